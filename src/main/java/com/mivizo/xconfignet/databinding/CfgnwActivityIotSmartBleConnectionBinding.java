/*
 * Binds the BLE connection screen's layout to typed view references: a ConstraintLayout root with
 * two TextViews, a LottieAnimationView and two TipStepView steps. Both inflate overloads inflate
 * the layout and hand the root to bind, which can also be used directly on an existing root. bind
 * resolves the five children by id in declaration order and builds the object only when every
 * lookup succeeds. If one fails, it throws a NullPointerException naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.mivizo.xconfignet.R;
import com.mivizo.xconfignet.widget.TipStepView;

public final class CfgnwActivityIotSmartBleConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwIotSmartBleConnectionTipDeviceFound;

  @NonNull
  public final LottieAnimationView cfgnwIotSmartBleConnectionTipIcon;

  @NonNull
  public final TipStepView cfgnwIotSmartBleConnectionTipStep1;

  @NonNull
  public final TipStepView cfgnwIotSmartBleConnectionTipStep2;

  @NonNull
  public final TextView cfgnwIotSmartBleConnectionTipTime;

  private CfgnwActivityIotSmartBleConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cfgnwIotSmartBleConnectionTipDeviceFound,
      @NonNull LottieAnimationView cfgnwIotSmartBleConnectionTipIcon,
      @NonNull TipStepView cfgnwIotSmartBleConnectionTipStep1,
      @NonNull TipStepView cfgnwIotSmartBleConnectionTipStep2,
      @NonNull TextView cfgnwIotSmartBleConnectionTipTime) {
    this.rootView = rootView;
    this.cfgnwIotSmartBleConnectionTipDeviceFound = cfgnwIotSmartBleConnectionTipDeviceFound;
    this.cfgnwIotSmartBleConnectionTipIcon = cfgnwIotSmartBleConnectionTipIcon;
    this.cfgnwIotSmartBleConnectionTipStep1 = cfgnwIotSmartBleConnectionTipStep1;
    this.cfgnwIotSmartBleConnectionTipStep2 = cfgnwIotSmartBleConnectionTipStep2;
    this.cfgnwIotSmartBleConnectionTipTime = cfgnwIotSmartBleConnectionTipTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSmartBleConnectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root is neither attached nor sized by
    // a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSmartBleConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so attaching is done only in the
    // explicit step below.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_ble_connection, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSmartBleConnectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for error reporting: if the device-found text and the time text are both
      // absent, only the device-found id appears in the exception.
      id = R.id.cfgnw_iot_smart_ble_connection_tip_device_found;
      TextView cfgnwIotSmartBleConnectionTipDeviceFound = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartBleConnectionTipDeviceFound == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_ble_connection_tip_icon;
      // findChildViewById returns its result unchecked, so a view with this id that is not a
      // LottieAnimationView fails with ClassCastException on assignment rather than with the
      // missing-view error.
      LottieAnimationView cfgnwIotSmartBleConnectionTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartBleConnectionTipIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_ble_connection_tip_step_1;
      TipStepView cfgnwIotSmartBleConnectionTipStep1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartBleConnectionTipStep1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_ble_connection_tip_step_2;
      TipStepView cfgnwIotSmartBleConnectionTipStep2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartBleConnectionTipStep2 == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_ble_connection_tip_time;
      TextView cfgnwIotSmartBleConnectionTipTime = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartBleConnectionTipTime == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new CfgnwActivityIotSmartBleConnectionBinding((ConstraintLayout) rootView,
          cfgnwIotSmartBleConnectionTipDeviceFound, cfgnwIotSmartBleConnectionTipIcon,
          cfgnwIotSmartBleConnectionTipStep1, cfgnwIotSmartBleConnectionTipStep2,
          cfgnwIotSmartBleConnectionTipTime);
    }
    // id holds whichever lookup broke out. For example, if only the time text is missing, all four
    // earlier lookups pass and the fifth id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
