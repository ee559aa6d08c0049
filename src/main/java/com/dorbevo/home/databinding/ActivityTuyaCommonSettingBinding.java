/*
 * Holds typed references to the views of the common setting layout, so callers reach them without
 * repeated id lookups. Either inflate method builds the view tree and passes its root to bind, or
 * a caller with an existing tree calls bind directly. bind looks up every required id in a fixed
 * order and turns the included menu bar into its own binding. Only after all of that succeeds does
 * it call the private constructor, so each public field of a returned instance refers to a view
 * that was found. If any id is absent, no instance is created and bind throws instead.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.suke.widget.SwitchButton;

public final class ActivityTuyaCommonSettingBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind also stores this same object in
   * containerContent, so the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barDivider;

  @NonNull
  public final SwitchButton btnChildLockSwitch;

  @NonNull
  public final FButton btnDeviceRemove;

  @NonNull
  public final SwitchButton btnLightStateSwitch;

  @NonNull
  public final View childLockDivider;

  @NonNull
  public final LinearLayout containerChildrenLock;

  /**
   * Not a child view: bind fills it with the root itself, so changing its children or layout
   * params changes the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final ConstraintLayout containerFirmware;

  @NonNull
  public final LinearLayout containerGeneral;

  @NonNull
  public final LinearLayout containerLightState;

  @NonNull
  public final LinearLayout containerResetState;

  @NonNull
  public final LinearLayout containerSharing;

  @NonNull
  public final ConstraintLayout containerThirdControl;

  /**
   * Stored as the included bar's own binding rather than as a View, so the bar's inner views are
   * reached through this object.
   */
  @NonNull
  public final MenuBarDorbevoBinding deviceSettingMenuBar;

  @NonNull
  public final View firmwareDivider;

  @NonNull
  public final ImageView ivNickNameArrow;

  @NonNull
  public final LinearLayout llSupportAlexa;

  @NonNull
  public final LinearLayout llSupportGoogle;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final View resetStateDivider;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final TextView tvCurrentFirmware;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvFirmwareDate;

  @NonNull
  public final TextView tvFirmwareTitle;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvResetFactory;

  @NonNull
  public final TextView tvResetState;

  @NonNull
  public final TextView tvSupportThirdTitle;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view of the declared class; the constructor itself stores the references without
   * checking them.
   */
  private ActivityTuyaCommonSettingBinding(@NonNull LinearLayout rootView, @NonNull View barDivider,
      @NonNull SwitchButton btnChildLockSwitch, @NonNull FButton btnDeviceRemove,
      @NonNull SwitchButton btnLightStateSwitch, @NonNull View childLockDivider,
      @NonNull LinearLayout containerChildrenLock, @NonNull LinearLayout containerContent,
      @NonNull ConstraintLayout containerFirmware, @NonNull LinearLayout containerGeneral,
      @NonNull LinearLayout containerLightState, @NonNull LinearLayout containerResetState,
      @NonNull LinearLayout containerSharing, @NonNull ConstraintLayout containerThirdControl,
      @NonNull MenuBarDorbevoBinding deviceSettingMenuBar, @NonNull View firmwareDivider,
      @NonNull ImageView ivNickNameArrow, @NonNull LinearLayout llSupportAlexa,
      @NonNull LinearLayout llSupportGoogle, @NonNull View nameDivider,
      @NonNull View resetStateDivider, @NonNull View shareDivider,
      @NonNull TextView tvCurrentFirmware, @NonNull TextView tvFirmware,
      @NonNull TextView tvFirmwareDate, @NonNull TextView tvFirmwareTitle,
      @NonNull TextView tvGeneral, @NonNull TextView tvResetFactory, @NonNull TextView tvResetState,
      @NonNull TextView tvSupportThirdTitle) {
    this.rootView = rootView;
    this.barDivider = barDivider;
    this.btnChildLockSwitch = btnChildLockSwitch;
    this.btnDeviceRemove = btnDeviceRemove;
    this.btnLightStateSwitch = btnLightStateSwitch;
    this.childLockDivider = childLockDivider;
    this.containerChildrenLock = containerChildrenLock;
    this.containerContent = containerContent;
    this.containerFirmware = containerFirmware;
    this.containerGeneral = containerGeneral;
    this.containerLightState = containerLightState;
    this.containerResetState = containerResetState;
    this.containerSharing = containerSharing;
    this.containerThirdControl = containerThirdControl;
    this.deviceSettingMenuBar = deviceSettingMenuBar;
    this.firmwareDivider = firmwareDivider;
    this.ivNickNameArrow = ivNickNameArrow;
    this.llSupportAlexa = llSupportAlexa;
    this.llSupportGoogle = llSupportGoogle;
    this.nameDivider = nameDivider;
    this.resetStateDivider = resetStateDivider;
    this.shareDivider = shareDivider;
    this.tvCurrentFirmware = tvCurrentFirmware;
    this.tvFirmware = tvFirmware;
    this.tvFirmwareDate = tvFirmwareDate;
    this.tvFirmwareTitle = tvFirmwareTitle;
    this.tvGeneral = tvGeneral;
    this.tvResetFactory = tvResetFactory;
    this.tvResetState = tvResetState;
    this.tvSupportThirdTitle = tvSupportThirdTitle;
  }

  /**
   * Returns the root under its LinearLayout type instead of plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is inflated without a parent's layout
   * params and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityTuyaCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityTuyaCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root's layout attributes become layout params for parent's
    // type; passing false here keeps root as the returned view, whereas inflating with true would
    // return parent itself.
    View root = inflater.inflate(R.layout.activity_tuya_common_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attaching, so if a view is missing, bind throws while the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaCommonSettingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      // Ids mix snake_case, as in bar_divider, with camelCase, while the fields are all camelCase,
      // so search by the id name when matching a field to the layout.
      id = R.id.bar_divider;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type at this assignment; a view with the right id but another class throws
      // ClassCastException here instead of reaching the break.
      View barDivider = ViewBindings.findChildViewById(rootView, id);
      if (barDivider == null) {
        break missingId;
      }

      id = R.id.btnChildLockSwitch;
      SwitchButton btnChildLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnChildLockSwitch == null) {
        break missingId;
      }

      id = R.id.btnDeviceRemove;
      FButton btnDeviceRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceRemove == null) {
        break missingId;
      }

      id = R.id.btnLightStateSwitch;
      SwitchButton btnLightStateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnLightStateSwitch == null) {
        break missingId;
      }

      id = R.id.childLock_divider;
      View childLockDivider = ViewBindings.findChildViewById(rootView, id);
      if (childLockDivider == null) {
        break missingId;
      }

      id = R.id.containerChildrenLock;
      LinearLayout containerChildrenLock = ViewBindings.findChildViewById(rootView, id);
      if (containerChildrenLock == null) {
        break missingId;
      }

      // The root is this container, so it is cast rather than searched for, because
      // findChildViewById looks only below rootView. It needs no null check because rootView is
      // the argument itself.
      LinearLayout containerContent = (LinearLayout) rootView;

      id = R.id.containerFirmware;
      ConstraintLayout containerFirmware = ViewBindings.findChildViewById(rootView, id);
      if (containerFirmware == null) {
        break missingId;
      }

      id = R.id.containerGeneral;
      LinearLayout containerGeneral = ViewBindings.findChildViewById(rootView, id);
      if (containerGeneral == null) {
        break missingId;
      }

      id = R.id.containerLightState;
      LinearLayout containerLightState = ViewBindings.findChildViewById(rootView, id);
      if (containerLightState == null) {
        break missingId;
      }

      id = R.id.containerResetState;
      LinearLayout containerResetState = ViewBindings.findChildViewById(rootView, id);
      if (containerResetState == null) {
        break missingId;
      }

      id = R.id.containerSharing;
      LinearLayout containerSharing = ViewBindings.findChildViewById(rootView, id);
      if (containerSharing == null) {
        break missingId;
      }

      id = R.id.containerThirdControl;
      ConstraintLayout containerThirdControl = ViewBindings.findChildViewById(rootView, id);
      if (containerThirdControl == null) {
        break missingId;
      }

      id = R.id.deviceSettingMenuBar;
      View deviceSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingMenuBar == null) {
        break missingId;
      }
      // Only the presence of the included menu bar is checked here. Its inner views are resolved
      // by MenuBarDorbevoBinding.bind, so a problem inside the bar surfaces from that call.
      MenuBarDorbevoBinding binding_deviceSettingMenuBar = MenuBarDorbevoBinding.bind(deviceSettingMenuBar);

      id = R.id.firmware_divider;
      View firmwareDivider = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDivider == null) {
        break missingId;
      }

      id = R.id.ivNickNameArrow;
      ImageView ivNickNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNickNameArrow == null) {
        break missingId;
      }

      id = R.id.llSupportAlexa;
      LinearLayout llSupportAlexa = ViewBindings.findChildViewById(rootView, id);
      if (llSupportAlexa == null) {
        break missingId;
      }

      id = R.id.llSupportGoogle;
      LinearLayout llSupportGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llSupportGoogle == null) {
        break missingId;
      }

      id = R.id.name_divider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.resetState_divider;
      View resetStateDivider = ViewBindings.findChildViewById(rootView, id);
      if (resetStateDivider == null) {
        break missingId;
      }

      id = R.id.share_divider;
      View shareDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareDivider == null) {
        break missingId;
      }

      id = R.id.tvCurrentFirmware;
      TextView tvCurrentFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFirmware == null) {
        break missingId;
      }

      id = R.id.tvFirmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tvFirmwareDate;
      TextView tvFirmwareDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareDate == null) {
        break missingId;
      }

      id = R.id.tvFirmwareTitle;
      TextView tvFirmwareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareTitle == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvResetFactory;
      TextView tvResetFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvResetFactory == null) {
        break missingId;
      }

      id = R.id.tvResetState;
      TextView tvResetState = ViewBindings.findChildViewById(rootView, id);
      if (tvResetState == null) {
        break missingId;
      }

      id = R.id.tvSupportThirdTitle;
      TextView tvSupportThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportThirdTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order, and since neighbouring parameters often share a type (View, LinearLayout,
      // TextView), a swap would still compile and silently put the wrong view in a field.
      return new ActivityTuyaCommonSettingBinding((LinearLayout) rootView, barDivider,
          btnChildLockSwitch, btnDeviceRemove, btnLightStateSwitch, childLockDivider,
          containerChildrenLock, containerContent, containerFirmware, containerGeneral,
          containerLightState, containerResetState, containerSharing, containerThirdControl,
          binding_deviceSettingMenuBar, firmwareDivider, ivNickNameArrow, llSupportAlexa,
          llSupportGoogle, nameDivider, resetStateDivider, shareDivider, tvCurrentFirmware,
          tvFirmware, tvFirmwareDate, tvFirmwareTitle, tvGeneral, tvResetFactory, tvResetState,
          tvSupportThirdTitle);
    }
    // Example: if tvFirmwareDate is absent but every earlier view is present, id still holds
    // R.id.tvFirmwareDate here, getResourceName gives a string of the form
    // package:id/tvFirmwareDate, and the message names that view; later missing views are not
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure comes as a NullPointerException carrying this message, and nothing is returned,
    // so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
