/*
 * Wraps the layout_blue_tooth_scan_device layout, whose LinearLayout root is the only view it
 * keeps; it exposes no child fields. The inflate overloads inflate the layout and pass the root to
 * bind, which throws a NullPointerException on null and otherwise casts.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorbevo.home.R;

public final class LayoutBlueToothScanDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBlueToothScanDeviceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlueToothScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlueToothScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_blue_tooth_scan_device, parent, false);
    // When attachToParent is true, the root is added to the parent here, after inflation. The
    // inflater itself is never told to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlueToothScanDeviceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout. Because no children are
    // checked, any view of that type binds.
    return new LayoutBlueToothScanDeviceBinding((LinearLayout) rootView);
  }
}
