/*
 * Binds layout_icon_anim: inflate creates the tree, and bind finds the one ImageView by id and
 * wraps it with the RelativeLayout root, throwing if the image view is absent.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutIconAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconAnim;

  @NonNull
  public final RelativeLayout container;

  private LayoutIconAnimBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIconAnim,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.ivIconAnim = ivIconAnim;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the view to parent happens below when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_icon_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIconAnim;
      ImageView ivIconAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAnim == null) {
        break missingId;
      }

      // The root itself is used here with no id lookup, so this step cannot fail, and only
      // ivIconAnim can trigger the exception.
      RelativeLayout container = (RelativeLayout) rootView;

      return new LayoutIconAnimBinding((RelativeLayout) rootView, ivIconAnim, container);
    }
    // This is reached only by the break, with id equal to R.id.ivIconAnim, the only id ever looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
