/*
 * Wraps an inflated item_speed_cancel layout, a ConstraintLayout root with one ImageView and one
 * TextView, so callers use final fields instead of repeated view lookups. Both inflate overloads
 * end in bind. bind resolves each child by id and either returns a binding or throws, naming the
 * first id it could not find.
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

public final class ItemSpeedCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancelIcon;

  @NonNull
  public final TextView tvCancel;

  private ItemSpeedCancelBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView ivCancelIcon, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivCancelIcon = ivCancelIcon;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedCancelBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by the next step instead. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.item_speed_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedCancelBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the id that returned null. For
    // example, with no tvCancel child the message ends with a name of the form
    // package:id/tvCancel.
    missingId: {
      id = R.id.ivCancelIcon;
      ImageView ivCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new ItemSpeedCancelBinding((ConstraintLayout) rootView, ivCancelIcon, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
