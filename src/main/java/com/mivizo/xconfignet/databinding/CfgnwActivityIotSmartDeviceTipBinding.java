/*
 * Binds the device-tip screen's layout to typed view references: a ConstraintLayout root holding a
 * text, an icon image and a next button. The inflate overloads inflate the layout and pass its
 * root to bind, and bind also accepts a root inflated elsewhere. bind checks the three children in
 * declaration order. It returns a new instance only when none is missing, and otherwise throws
 * naming the first absent id.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

public final class CfgnwActivityIotSmartDeviceTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwIotSmartDeviceTip1;

  @NonNull
  public final ImageView cfgnwIotSmartDeviceTipIcon;

  @NonNull
  public final Button cfgnwIotSmartDeviceTipNextBtn;

  private CfgnwActivityIotSmartDeviceTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cfgnwIotSmartDeviceTip1, @NonNull ImageView cfgnwIotSmartDeviceTipIcon,
      @NonNull Button cfgnwIotSmartDeviceTipNextBtn) {
    this.rootView = rootView;
    this.cfgnwIotSmartDeviceTip1 = cfgnwIotSmartDeviceTip1;
    this.cfgnwIotSmartDeviceTipIcon = cfgnwIotSmartDeviceTipIcon;
    this.cfgnwIotSmartDeviceTipNextBtn = cfgnwIotSmartDeviceTipNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSmartDeviceTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSmartDeviceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_device_tip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSmartDeviceTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first failure, so with the icon and the button both missing, only the
      // icon's id is reported.
      id = R.id.cfgnw_iot_smart_device_tip_1;
      TextView cfgnwIotSmartDeviceTip1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartDeviceTip1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_device_tip_icon;
      ImageView cfgnwIotSmartDeviceTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartDeviceTipIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_device_tip_next_btn;
      Button cfgnwIotSmartDeviceTipNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartDeviceTipNextBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CfgnwActivityIotSmartDeviceTipBinding((ConstraintLayout) rootView,
          cfgnwIotSmartDeviceTip1, cfgnwIotSmartDeviceTipIcon, cfgnwIotSmartDeviceTipNextBtn);
    }
    // id still carries the failed lookup; a missing next button, for example, yields its
    // package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
