/*
 * Binds the activity_account layout. inflate creates the view tree and passes it to bind, which
 * requires R.id.btn_delete_account, R.id.tv_account and R.id.tv_label and wraps them, with the
 * ConstraintLayout root, in one object. The first missing view stops binding with a
 * NullPointerException naming its id.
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

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton deleteAccountButton;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView labelText;

  private ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton deleteAccountButton, @NonNull TextView accountText,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.deleteAccountButton = deleteAccountButton;
    this.accountText = accountText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the root is added to it in the next step when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it is the first one missing, for example
    // R.id.tv_label when only the label is absent.
    int id;
    missingId: {
      id = R.id.btn_delete_account;
      // The found view is cast to FButton on assignment, so a view of another type under this id
      // throws ClassCastException rather than the missing-view error.
      FButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ActivityAccountBinding((ConstraintLayout) rootView, deleteAccountButton,
          accountText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
