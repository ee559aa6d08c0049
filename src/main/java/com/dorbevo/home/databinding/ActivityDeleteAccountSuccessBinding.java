/*
 * Binds the deletion-success layout: one complete button and two text views under a
 * ConstraintLayout root. inflate creates the view tree and delegates to bind, which finds the
 * three children by id in order and throws on the first absent one instead of returning a partial
 * binding.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityDeleteAccountSuccessBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind; getRoot exposes it so it can be set as an activity's
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnComplete;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView15;

  private ActivityDeleteAccountSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnComplete, @NonNull TextView textView10, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.textView10 = textView10;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result is detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back for binding; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.activity_delete_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.btn_complete;
      FButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null values.
      return new ActivityDeleteAccountSuccessBinding((ConstraintLayout) rootView, btnComplete,
          textView10, textView15);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
