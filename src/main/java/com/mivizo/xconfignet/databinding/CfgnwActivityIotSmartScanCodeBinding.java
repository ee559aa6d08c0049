/*
 * Wraps the cfgnw_activity_iot_smart_scan_code layout in a binding that exposes a ZXingView and a
 * TextView beside its ConstraintLayout root. inflate produces the tree and bind verifies both ids,
 * throwing before construction if either is absent. Code holding an instance can therefore use the
 * fields without null checks.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braderix.qrcode.zxing.ZXingView;
import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_activity_iot_smart_scan_code.xml: its root and each view with an id.
 */
public final class CfgnwActivityIotSmartScanCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the library view type, so bind fails with ClassCastException if the layout puts
   * an unrelated view under this id.
   */
  @NonNull
  public final ZXingView cfgnwIotSmartScanCodeView;

  @NonNull
  public final TextView cfgnwIotIotSmartScanCodeAddDevice;

  private CfgnwActivityIotSmartScanCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ZXingView cfgnwIotSmartScanCodeView, @NonNull TextView cfgnwIotIotSmartScanCodeAddDevice) {
    this.rootView = rootView;
    this.cfgnwIotSmartScanCodeView = cfgnwIotSmartScanCodeView;
    this.cfgnwIotIotSmartScanCodeAddDevice = cfgnwIotIotSmartScanCodeAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSmartScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSmartScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return parent, so the root is added by hand afterwards
    // when attachToParent is set, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSmartScanCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, the scanner view's id is the one reported, since it is checked
      // first.
      id = R.id.cfgnw_iot_smart_scan_code_view;
      ZXingView cfgnwIotSmartScanCodeView = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartScanCodeView == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_iot_smart_scan_code_add_device;
      TextView cfgnwIotIotSmartScanCodeAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotIotSmartScanCodeAddDevice == null) {
        break missingId;
      }

      return new CfgnwActivityIotSmartScanCodeBinding((ConstraintLayout) rootView, cfgnwIotSmartScanCodeView, cfgnwIotIotSmartScanCodeAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
