/*
 * Holds typed references to the views of the device add layout, a ConstraintLayout root with a
 * menu bar, a button, two guidelines, an image and two text views. The inflate methods build the
 * tree and call bind on its root. bind resolves each id in order, starting with the included menu
 * bar, which becomes its own binding. It returns an instance only if all of them are present.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityTuyaDeviceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuBarDorbevoBinding addDeviceMenuBar;

  @NonNull
  public final FButton btnDone;

  /**
   * Guidelines are views inside the layout, so bind requires them like any other child; removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvAddDeviceGuideInfo;

  @NonNull
  public final TextView tvLightNoRight;

  private ActivityTuyaDeviceAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarDorbevoBinding addDeviceMenuBar, @NonNull FButton btnDone,
      @NonNull Guideline guideline0, @NonNull Guideline guideline1, @NonNull ImageView ivState,
      @NonNull TextView tvAddDeviceGuideInfo, @NonNull TextView tvLightNoRight) {
    this.rootView = rootView;
    this.addDeviceMenuBar = addDeviceMenuBar;
    this.btnDone = btnDone;
    this.guideline0 = guideline0;
    this.guideline1 = guideline1;
    this.ivState = ivState;
    this.tvAddDeviceGuideInfo = tvAddDeviceGuideInfo;
    this.tvLightNoRight = tvLightNoRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityTuyaDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params for parent's type and keeps
    // root as the returned view.
    View root = inflater.inflate(R.layout.activity_tuya_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaDeviceAddBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      // This lookup runs first, so when several views are missing, the error names the menu bar.
      id = R.id.addDeviceMenuBar;
      View addDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceMenuBar == null) {
        break missingId;
      }
      // The field holds the binding returned here rather than the raw include view, so callers
      // reach the bar's contents through that binding.
      MenuBarDorbevoBinding binding_addDeviceMenuBar = MenuBarDorbevoBinding.bind(addDeviceMenuBar);

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.guideline0;
      Guideline guideline0 = ViewBindings.findChildViewById(rootView, id);
      if (guideline0 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvAddDeviceGuideInfo;
      TextView tvAddDeviceGuideInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceGuideInfo == null) {
        break missingId;
      }

      id = R.id.tvLightNoRight;
      TextView tvLightNoRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLightNoRight == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; casting the root to ConstraintLayout throws
      // ClassCastException for a tree with another root type.
      return new ActivityTuyaDeviceAddBinding((ConstraintLayout) rootView, binding_addDeviceMenuBar,
          btnDone, guideline0, guideline1, ivState, tvAddDeviceGuideInfo, tvLightNoRight);
    }
    // Example: if guideline1 is missing, id holds R.id.guideline1, and the message names a
    // resource of the form package:id/guideline1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
