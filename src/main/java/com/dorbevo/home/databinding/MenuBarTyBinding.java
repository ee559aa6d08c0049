/*
 * Binds three id-bearing views of menu_bar_ty, two images and a title text, to final fields under
 * a ConstraintLayout root. Callers use inflate to build the layout, or bind to wrap a tree they
 * already have. bind checks each id in order and throws with the first one it cannot find.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class MenuBarTyBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout or subclass.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSecondRight;

  @NonNull
  public final TextView tvTitle;

  private MenuBarTyBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivRight,
      @NonNull ImageView ivSecondRight, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivRight = ivRight;
    this.ivSecondRight = ivSecondRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuBarTyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBarTyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below, and only when asked.
    View root = inflater.inflate(R.layout.menu_bar_ty, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so later ids go unchecked once one fails.
   */
  @NonNull
  public static MenuBarTyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSecondRight;
      ImageView ivSecondRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MenuBarTyBinding((ConstraintLayout) rootView, ivRight, ivSecondRight, tvTitle);
    }
    // With ivSecondRight missing, ivRight passes, id holds R.id.ivSecondRight, and the error names
    // it; tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
