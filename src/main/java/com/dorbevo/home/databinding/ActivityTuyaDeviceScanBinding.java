/*
 * Gives typed, non-null access to the views of a device-scan screen whose root is a
 * ConstraintLayout. The screen has one container for scanning and three scroll panels: scan
 * failed, AP mode and Bluetooth mode. The binding holds all of these at once, and any choice of
 * which one to show is left to the caller. Callers reach an instance through either inflate method
 * or through bind on an existing root. bind looks up all twenty-seven children in field order,
 * wraps the included menu bar in its own binding, and builds the instance only when every view is
 * present.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityTuyaDeviceScanBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one for binding
   * to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * The four FButton fields are the custom button type; bind only requires that the view carrying
   * each ID is of that type.
   */
  @NonNull
  public final FButton btnBlueToothTryAgain;
  @NonNull
  public final FButton btnDone;
  @NonNull
  public final FButton btnScanConnectAp;
  @NonNull
  public final FButton btnScanReset;
  @NonNull
  public final ImageView ivScanSuccessDevice;
  @NonNull
  public final ImageView ivStateStep6;
  @NonNull
  public final LinearLayout scanDeviceContainer;
  /**
   * Nested binding for the included menu bar; unlike the other fields it is not a View, and
   * getRoot on it gives the bar itself.
   */
  @NonNull
  public final MenuBarDorbevoBinding scanDeviceMenuBar;
  /**
   * The three ScrollView panels are separate views, and the binding exposes each one whether or
   * not it is currently visible.
   */
  @NonNull
  public final ScrollView scanFailedContainer;
  @NonNull
  public final ScrollView svApMode;
  @NonNull
  public final ScrollView svBlueToothMode;
  /**
   * Fields tv1 to tv4 come from IDs tv_1 to tv_4; the underscore is dropped in the field name.
   */
  @NonNull
  public final TextView tv1;
  @NonNull
  public final TextView tv2;
  @NonNull
  public final TextView tv3;
  @NonNull
  public final TextView tv4;
  @NonNull
  public final TextView tvApModeStep5;
  @NonNull
  public final TextView tvApModeStep6;
  @NonNull
  public final TextView tvBlueToothFailedInfo1;
  @NonNull
  public final TextView tvBlueToothFailedInfo2;
  @NonNull
  public final TextView tvBlueToothFailedInfo3;
  @NonNull
  public final TextView tvBlueToothFailedInfo4;
  @NonNull
  public final TextView tvNum;
  @NonNull
  public final TextView tvScanFailedGuideInfo1;
  @NonNull
  public final TextView tvScanFailedGuideInfo2;
  @NonNull
  public final TextView tvScanFailedGuideInfo3;
  @NonNull
  public final TextView tvScanFailedGuideInfo4;
  @NonNull
  public final TextView tvScanFailedGuideInfo5;
  /**
   * All arguments are positional, and many share the TextView type, so swapping two in bind's call
   * still compiles but assigns the wrong view to a field.
   */
  private ActivityTuyaDeviceScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnBlueToothTryAgain, @NonNull FButton btnDone,
      @NonNull FButton btnScanConnectAp, @NonNull FButton btnScanReset,
      @NonNull ImageView ivScanSuccessDevice, @NonNull ImageView ivStateStep6,
      @NonNull LinearLayout scanDeviceContainer, @NonNull MenuBarDorbevoBinding scanDeviceMenuBar,
      @NonNull ScrollView scanFailedContainer, @NonNull ScrollView svApMode,
      @NonNull ScrollView svBlueToothMode, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvApModeStep5,
      @NonNull TextView tvApModeStep6, @NonNull TextView tvBlueToothFailedInfo1,
      @NonNull TextView tvBlueToothFailedInfo2, @NonNull TextView tvBlueToothFailedInfo3,
      @NonNull TextView tvBlueToothFailedInfo4, @NonNull TextView tvNum,
      @NonNull TextView tvScanFailedGuideInfo1, @NonNull TextView tvScanFailedGuideInfo2,
      @NonNull TextView tvScanFailedGuideInfo3, @NonNull TextView tvScanFailedGuideInfo4,
      @NonNull TextView tvScanFailedGuideInfo5) {
    this.rootView = rootView;
    this.btnBlueToothTryAgain = btnBlueToothTryAgain;
    this.btnDone = btnDone;
    this.btnScanConnectAp = btnScanConnectAp;
    this.btnScanReset = btnScanReset;
    this.ivScanSuccessDevice = ivScanSuccessDevice;
    this.ivStateStep6 = ivStateStep6;
    this.scanDeviceContainer = scanDeviceContainer;
    this.scanDeviceMenuBar = scanDeviceMenuBar;
    this.scanFailedContainer = scanFailedContainer;
    this.svApMode = svApMode;
    this.svBlueToothMode = svBlueToothMode;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvApModeStep5 = tvApModeStep5;
    this.tvApModeStep6 = tvApModeStep6;
    this.tvBlueToothFailedInfo1 = tvBlueToothFailedInfo1;
    this.tvBlueToothFailedInfo2 = tvBlueToothFailedInfo2;
    this.tvBlueToothFailedInfo3 = tvBlueToothFailedInfo3;
    this.tvBlueToothFailedInfo4 = tvBlueToothFailedInfo4;
    this.tvNum = tvNum;
    this.tvScanFailedGuideInfo1 = tvScanFailedGuideInfo1;
    this.tvScanFailedGuideInfo2 = tvScanFailedGuideInfo2;
    this.tvScanFailedGuideInfo3 = tvScanFailedGuideInfo3;
    this.tvScanFailedGuideInfo4 = tvScanFailedGuideInfo4;
    this.tvScanFailedGuideInfo5 = tvScanFailedGuideInfo5;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout, for use with
   * setContentView or as a fragment's view.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is added to it after
   * inflating with attach set to false.
   */
  @NonNull
  public static ActivityTuyaDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tuya_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing, the message names the earliest
   * one in that order.
   */
  @NonNull
  public static ActivityTuyaDeviceScanBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Falling out of this block through any break skips the constructor and goes straight to the
    // error path with id set to the failed lookup.
    missingId: {
      id = R.id.btnBlueToothTryAgain;
      // findChildViewById returns its result cast to the declared type; if the view with this ID
      // is of another type, the assignment throws ClassCastException instead of reaching the
      // missing-ID path.
      FButton btnBlueToothTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBlueToothTryAgain == null) {
        break missingId;
      }

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnScanConnectAp;
      FButton btnScanConnectAp = ViewBindings.findChildViewById(rootView, id);
      if (btnScanConnectAp == null) {
        break missingId;
      }

      id = R.id.btnScanReset;
      FButton btnScanReset = ViewBindings.findChildViewById(rootView, id);
      if (btnScanReset == null) {
        break missingId;
      }

      id = R.id.ivScanSuccessDevice;
      ImageView ivScanSuccessDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSuccessDevice == null) {
        break missingId;
      }

      id = R.id.ivStateStep6;
      ImageView ivStateStep6 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep6 == null) {
        break missingId;
      }

      id = R.id.scanDeviceContainer;
      LinearLayout scanDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceContainer == null) {
        break missingId;
      }

      // The menu bar is first found as a plain View, because it is handed to the nested binding
      // rather than stored directly.
      id = R.id.scanDeviceMenuBar;
      View scanDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceMenuBar == null) {
        break missingId;
      }
      // This bind runs before the later lookups, so an error inside the menu bar's layout is
      // raised ahead of any missing view further down the list.
      MenuBarDorbevoBinding binding_scanDeviceMenuBar = MenuBarDorbevoBinding.bind(scanDeviceMenuBar);

      id = R.id.scanFailedContainer;
      ScrollView scanFailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanFailedContainer == null) {
        break missingId;
      }

      id = R.id.svApMode;
      ScrollView svApMode = ViewBindings.findChildViewById(rootView, id);
      if (svApMode == null) {
        break missingId;
      }

      id = R.id.svBlueToothMode;
      ScrollView svBlueToothMode = ViewBindings.findChildViewById(rootView, id);
      if (svBlueToothMode == null) {
        break missingId;
      }

      // ID tv_1 maps to field tv1; renaming the ID in the layout changes which constant is looked
      // up here.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvApModeStep5;
      TextView tvApModeStep5 = ViewBindings.findChildViewById(rootView, id);
      if (tvApModeStep5 == null) {
        break missingId;
      }

      id = R.id.tvApModeStep6;
      TextView tvApModeStep6 = ViewBindings.findChildViewById(rootView, id);
      if (tvApModeStep6 == null) {
        break missingId;
      }

      id = R.id.tvBlueToothFailedInfo1;
      TextView tvBlueToothFailedInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueToothFailedInfo1 == null) {
        break missingId;
      }

      id = R.id.tvBlueToothFailedInfo2;
      TextView tvBlueToothFailedInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueToothFailedInfo2 == null) {
        break missingId;
      }

      id = R.id.tvBlueToothFailedInfo3;
      TextView tvBlueToothFailedInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueToothFailedInfo3 == null) {
        break missingId;
      }

      id = R.id.tvBlueToothFailedInfo4;
      TextView tvBlueToothFailedInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueToothFailedInfo4 == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvScanFailedGuideInfo1;
      TextView tvScanFailedGuideInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailedGuideInfo1 == null) {
        break missingId;
      }

      id = R.id.tvScanFailedGuideInfo2;
      TextView tvScanFailedGuideInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailedGuideInfo2 == null) {
        break missingId;
      }

      id = R.id.tvScanFailedGuideInfo3;
      TextView tvScanFailedGuideInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailedGuideInfo3 == null) {
        break missingId;
      }

      id = R.id.tvScanFailedGuideInfo4;
      TextView tvScanFailedGuideInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailedGuideInfo4 == null) {
        break missingId;
      }

      id = R.id.tvScanFailedGuideInfo5;
      TextView tvScanFailedGuideInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailedGuideInfo5 == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list exactly, with the menu bar
      // binding in eighth position.
      return new ActivityTuyaDeviceScanBinding((ConstraintLayout) rootView, btnBlueToothTryAgain,
          btnDone, btnScanConnectAp, btnScanReset, ivScanSuccessDevice, ivStateStep6,
          scanDeviceContainer, binding_scanDeviceMenuBar, scanFailedContainer, svApMode,
          svBlueToothMode, tv1, tv2, tv3, tv4, tvApModeStep5, tvApModeStep6, tvBlueToothFailedInfo1,
          tvBlueToothFailedInfo2, tvBlueToothFailedInfo3, tvBlueToothFailedInfo4, tvNum,
          tvScanFailedGuideInfo1, tvScanFailedGuideInfo2, tvScanFailedGuideInfo3,
          tvScanFailedGuideInfo4, tvScanFailedGuideInfo5);
    }
    // For example, if tvNum is absent while every earlier view exists, the exception text ends in
    // :id/tvNum, as resolved by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
