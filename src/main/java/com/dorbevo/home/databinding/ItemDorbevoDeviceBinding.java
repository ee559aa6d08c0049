/*
 * Wraps one inflated item_dorbevo_device row so callers reach its child views through final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind resolves every required child in a fixed order and stops at the first one that is absent.
 * Fields are set once in the private constructor and never reassigned.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.suke.widget.SwitchHomeButton;

/**
 * Binds item_dorbevo_device. It has a ConstraintLayout root and thirteen required descendant views
 * covering both the single-device and the group variants.
 */
public final class ItemDorbevoDeviceBinding implements ViewBinding {
  /**
   * Same object that bind received, exposed through getRoot and typed as ConstraintLayout because
   * bind casts the root to that class.
   */
  private final ConstraintLayout rootView;

  public final View offlineBackground;

  public final SwitchHomeButton deviceSwitch;

  public final TextView groupOffButton;

  public final TextView groupOnButton;

  public final RelativeLayout deviceContainer;

  public final ConstraintLayout groupContainer;

  public final ImageView deviceIcon;

  public final TextView deviceNameText;

  public final TextView groupNameText;

  public final TextView offlineText;

  public final TextView updateStateText;

  public final View lineView;

  public final View switchView;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed binding is null.
   */
  private ItemDorbevoDeviceBinding(ConstraintLayout rootView, View offlineBackground,
      SwitchHomeButton deviceSwitch, TextView groupOffButton, TextView groupOnButton,
      RelativeLayout deviceContainer, ConstraintLayout groupContainer, ImageView deviceIcon,
      TextView deviceNameText, TextView groupNameText, TextView offlineText,
      TextView updateStateText, View lineView, View switchView) {
    this.rootView = rootView;
    this.offlineBackground = offlineBackground;
    this.deviceSwitch = deviceSwitch;
    this.groupOffButton = groupOffButton;
    this.groupOnButton = groupOnButton;
    this.deviceContainer = deviceContainer;
    this.groupContainer = groupContainer;
    this.deviceIcon = deviceIcon;
    this.deviceNameText = deviceNameText;
    this.groupNameText = groupNameText;
    this.offlineText = offlineText;
    this.updateStateText = updateStateText;
    this.lineView = lineView;
    this.switchView = switchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from any container; use the
   * three-argument form when the row will sit inside a ViewGroup.
   */
  @NonNull
  public static ItemDorbevoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a non-null parent only supplies layout params
   * for the root; attaching, if requested, happens afterwards.
   */
  @NonNull
  public static ItemDorbevoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dorbevo_device, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so when a lookup returns null and breaks out, id still
   * holds the ID of the view that was missing.
   */
  @NonNull
  public static ItemDorbevoDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor call and lands on the throw below, so a binding is built
    // only when all lookups succeed.
    missingId: {
      id = R.id.background_offline;
      View offlineBackground = ViewBindings.findChildViewById(rootView, id);
      if (offlineBackground == null) {
        break missingId;
      }

      id = R.id.btnDeviceSwitch;
      SwitchHomeButton deviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitch == null) {
        break missingId;
      }

      id = R.id.btnGroupOff;
      TextView groupOffButton = ViewBindings.findChildViewById(rootView, id);
      if (groupOffButton == null) {
        break missingId;
      }

      id = R.id.btnGroupOn;
      TextView groupOnButton = ViewBindings.findChildViewById(rootView, id);
      if (groupOnButton == null) {
        break missingId;
      }

      id = R.id.deviceContainer;
      RelativeLayout deviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.groupContainer;
      ConstraintLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.tvUpdateState;
      TextView updateStateText = ViewBindings.findChildViewById(rootView, id);
      if (updateStateText == null) {
        break missingId;
      }

      id = R.id.vLine;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.vSwitch;
      View switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed; a root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new ItemDorbevoDeviceBinding((ConstraintLayout) rootView, offlineBackground,
          deviceSwitch, groupOffButton, groupOnButton, deviceContainer, groupContainer, deviceIcon,
          deviceNameText, groupNameText, offlineText, updateStateText, lineView, switchView);
    }
    // getResourceName gives the full package:type/entry form, so a missing btnGroupOn yields a
    // message ending in id/btnGroupOn; throwing means callers never receive a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
