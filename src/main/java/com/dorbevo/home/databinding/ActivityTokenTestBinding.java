/*
 * Gathers the token test layout, whose only bound child is the TextView tv_token_info under a
 * ConstraintLayout root. inflate builds the layout, and bind either returns the holder or throws
 * naming tv_token_info.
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

public final class ActivityTokenTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id tv_token_info. The binding only holds it and writes no text.
   */
  @NonNull
  public final TextView tokenInfo;

  private ActivityTokenTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tokenInfo) {
    this.rootView = rootView;
    this.tokenInfo = tokenInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. With attachToParent true, it must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_token_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_token_info;
      TextView tokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (tokenInfo == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ActivityTokenTestBinding((ConstraintLayout) rootView, tokenInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
