/*
 * Binds a layout whose root is a RelativeLayout with no children exposed, so the binding carries
 * only that root; inflate builds it from item_add_device and bind wraps a given view.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorbevo.home.R;

public final class ItemAddDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemAddDeviceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceBinding bind(@NonNull View rootView) {
    // Without this check the cast below would pass null through and the binding would hold a null
    // root; instead the call fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so any RelativeLayout or subclass binds, while any other view
    // throws ClassCastException.
    return new ItemAddDeviceBinding((RelativeLayout) rootView);
  }
}
