/*
 * Binds three id-bearing views of menu_home_cam, two images and a title text, to final fields
 * under a ConstraintLayout root. inflate builds the layout and passes the root to bind. bind
 * resolves each id in sequence and either returns the binding or throws with the first missing
 * one.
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

public final class MenuHomeCamBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's top element to be a ConstraintLayout or subclass.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSecondRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once all three lookups have succeeded.
   */
  private MenuHomeCamBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivMessage,
      @NonNull ImageView ivSecondRight, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivMessage = ivMessage;
    this.ivSecondRight = ivSecondRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuHomeCamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomeCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params alone; false leaves attaching to the addView below.
    View root = inflater.inflate(R.layout.menu_home_cam, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an id but with a different class fails with ClassCastException on
   * assignment rather than with the missing-view error.
   */
  @NonNull
  public static MenuHomeCamBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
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

      // A root of another type throws ClassCastException here after every child was found.
      return new MenuHomeCamBinding((ConstraintLayout) rootView, ivMessage, ivSecondRight,
          tvTitle);
    }
    // If ivMessage is absent, the first lookup breaks out, so the message names ivMessage whatever
    // else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
