/*
 * Gives typed access to a dialog layout whose LinearLayout root holds one DeviceFeedbackView.
 * Inflating from the layout resource and binding an existing view both end in bind. bind finds
 * that child by id and wraps it together with the root, or throws with the id's name when the
 * child is absent.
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

public final class CfgnwLayoutDeviceFeedbackDialogBinding implements ViewBinding {
  /**
   * Unlike the other layouts in this package, the root here is a LinearLayout, so getRoot and the
   * cast in bind use that type, and a root of any other class fails that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceFeedbackView cfgnwDeviceFeedbackDialogView;

  private CfgnwLayoutDeviceFeedbackDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceFeedbackView cfgnwDeviceFeedbackDialogView) {
    this.rootView = rootView;
    this.cfgnwDeviceFeedbackDialogView = cfgnwDeviceFeedbackDialogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwLayoutDeviceFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwLayoutDeviceFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfgnw_layout_device_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwLayoutDeviceFeedbackDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cfgnw_device_feedback_dialog_view;
      // The lookup matches by id only; if a view with this id exists but is not a
      // DeviceFeedbackView, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      DeviceFeedbackView cfgnwDeviceFeedbackDialogView = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackDialogView == null) {
        break missingId;
      }

      return new CfgnwLayoutDeviceFeedbackDialogBinding((LinearLayout) rootView,
          cfgnwDeviceFeedbackDialogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
