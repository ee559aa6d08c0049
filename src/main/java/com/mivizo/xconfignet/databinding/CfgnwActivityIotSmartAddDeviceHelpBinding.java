/*
 * Binds the add-device help screen's layout to typed view references: a ConstraintLayout root
 * holding two buttons and two TipStepView steps. Either inflate overload inflates the layout and
 * passes the root to bind, and bind can also be called on a root that was inflated elsewhere. bind
 * looks up each required child by id in a fixed order and builds the object only when all four are
 * found. If any one is absent, it throws with that view's resource name instead.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;
import com.mivizo.xconfignet.widget.TipStepView;

public final class CfgnwActivityIotSmartAddDeviceHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cfgnwIotSmartAddDeviceHelpAsk;

  @NonNull
  public final Button cfgnwIotSmartAddDeviceHelpRetry;

  @NonNull
  public final TipStepView cfgnwIotSmartAddDeviceHelpTipStep1;

  @NonNull
  public final TipStepView cfgnwIotSmartAddDeviceHelpTipStep2;

  private CfgnwActivityIotSmartAddDeviceHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cfgnwIotSmartAddDeviceHelpAsk, @NonNull Button cfgnwIotSmartAddDeviceHelpRetry,
      @NonNull TipStepView cfgnwIotSmartAddDeviceHelpTipStep1,
      @NonNull TipStepView cfgnwIotSmartAddDeviceHelpTipStep2) {
    this.rootView = rootView;
    this.cfgnwIotSmartAddDeviceHelpAsk = cfgnwIotSmartAddDeviceHelpAsk;
    this.cfgnwIotSmartAddDeviceHelpRetry = cfgnwIotSmartAddDeviceHelpRetry;
    this.cfgnwIotSmartAddDeviceHelpTipStep1 = cfgnwIotSmartAddDeviceHelpTipStep1;
    this.cfgnwIotSmartAddDeviceHelpTipStep2 = cfgnwIotSmartAddDeviceHelpTipStep2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSmartAddDeviceHelpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from any container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSmartAddDeviceHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout parameters for the root, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_add_device_help, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSmartAddDeviceHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the first one
      // checked; with both buttons missing, the ask button is reported.
      id = R.id.cfgnw_iot_smart_add_device_help_ask;
      Button cfgnwIotSmartAddDeviceHelpAsk = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartAddDeviceHelpAsk == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_add_device_help_retry;
      Button cfgnwIotSmartAddDeviceHelpRetry = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartAddDeviceHelpRetry == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_add_device_help_tip_step_1;
      TipStepView cfgnwIotSmartAddDeviceHelpTipStep1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartAddDeviceHelpTipStep1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_smart_add_device_help_tip_step_2;
      TipStepView cfgnwIotSmartAddDeviceHelpTipStep2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartAddDeviceHelpTipStep2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CfgnwActivityIotSmartAddDeviceHelpBinding((ConstraintLayout) rootView,
          cfgnwIotSmartAddDeviceHelpAsk, cfgnwIotSmartAddDeviceHelpRetry,
          cfgnwIotSmartAddDeviceHelpTipStep1, cfgnwIotSmartAddDeviceHelpTipStep2);
    }
    // Reached only through a break, and id still holds the failed lookup's value. For example, if
    // the retry lookup returned null, getResourceName turns that id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
