/*
 * Wraps the device-activating row, a ConstraintLayout root with three ImageViews and a TextView,
 * in typed references. inflate builds the tree and passes it to bind. bind looks up iv_device,
 * iv_status, iv_status_loading and tv_content in that order, then either returns a binding holding
 * all four or throws naming the first missing id.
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

public final class ItemDeviceActivatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivStatus;

  /**
   * A separate view from ivStatus under its own id; bind requires both, so dropping either from
   * the layout makes binding fail.
   */
  @NonNull
  public final ImageView ivStatusLoading;

  @NonNull
  public final TextView tvContent;

  private ItemDeviceActivatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDevice, @NonNull ImageView ivStatus,
      @NonNull ImageView ivStatusLoading, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivStatus = ivStatus;
    this.ivStatusLoading = ivStatusLoading;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceActivatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceActivatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the check below decides; a non-null parent still gives the
    // root its layout params.
    View root = inflater.inflate(R.layout.item_device_activating, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceActivatingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception names the missing one.
    int id;
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_status_loading;
      ImageView ivStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLoading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // All four children are non-null here, matching the @NonNull fields; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemDeviceActivatingBinding((ConstraintLayout) rootView, ivDevice, ivStatus,
          ivStatusLoading, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
