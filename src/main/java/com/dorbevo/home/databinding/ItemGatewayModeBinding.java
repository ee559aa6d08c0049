/*
 * Wraps the item_gateway_mode layout, exposing its root twice (as container and through getRoot)
 * plus an image and two text views. The inflate overloads produce the tree and delegate to bind,
 * which casts the root, looks up the three children in order and builds the instance. A missing
 * child stops binding with a NullPointerException that names its resource.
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

public final class ItemGatewayModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and supplies the root for both rootView and container.
   */
  private ItemGatewayModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image, @NonNull TextView msg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params here, but attaching is left to the next step so the item
    // root, not the parent, is bound.
    View root = inflater.inflate(R.layout.item_gateway_mode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayModeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if all children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in this order, and id keeps the last one tried; e.g. if iv_image is found but
      // tv_msg is not, the error names tv_msg and tv_title is never checked.
      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGatewayModeBinding((ConstraintLayout) rootView, container, image, msg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
