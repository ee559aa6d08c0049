/*
 * Binds the feedback-help screen's layout, a LinearLayout root holding one DeviceFeedbackView, to
 * typed references. Both inflate overloads inflate the layout and pass it to bind, and bind can
 * also wrap an existing root.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;
import com.mivizo.xconfignet.widget.DeviceFeedbackView;

public final class CfgnwActivityIotSmartFeedbackHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceFeedbackView cfgnwIotSmartDeviceFeedbackView;

  private CfgnwActivityIotSmartFeedbackHelpBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceFeedbackView cfgnwIotSmartDeviceFeedbackView) {
    this.rootView = rootView;
    this.cfgnwIotSmartDeviceFeedbackView = cfgnwIotSmartDeviceFeedbackView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSmartFeedbackHelpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSmartFeedbackHelpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_feedback_help, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSmartFeedbackHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cfgnw_iot_smart_device_feedback_view;
      // This is the only lookup, so any missing-view exception from bind always names this id.
      DeviceFeedbackView cfgnwIotSmartDeviceFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSmartDeviceFeedbackView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new CfgnwActivityIotSmartFeedbackHelpBinding((LinearLayout) rootView,
          cfgnwIotSmartDeviceFeedbackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
