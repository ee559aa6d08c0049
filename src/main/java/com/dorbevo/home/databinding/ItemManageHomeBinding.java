/*
 * Wraps an inflated item_manage_home row with a ConstraintLayout root, an arrow ImageView and a
 * name TextView. The inflate overloads build the tree and call bind, which looks up both children
 * in order and throws if either is absent.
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

public final class ItemManageHomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowIcon;

  public final TextView nameText;

  private ItemManageHomeBinding(ConstraintLayout rootView, ImageView arrowIcon, TextView nameText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.nameText = nameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manage_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageHomeBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw with id holding the last ID tried; for
    // example, a missing tvManageHomeName leaves id set to that ID, because the arrow lookup had
    // already succeeded.
    missingId: {
      id = R.id.ivManageHomeArrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tvManageHomeName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when both lookups are non-null; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemManageHomeBinding((ConstraintLayout) rootView, arrowIcon, nameText);
    }
    // The message uses the full resource name of whichever ID failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
