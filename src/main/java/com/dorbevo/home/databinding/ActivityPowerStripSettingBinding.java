/*
 * Gives typed access to the views of the activity_power_strip_setting layout. Its RelativeLayout
 * root holds switches, a remove button, several row containers, dividers, a RecyclerView and text
 * views. inflate builds the tree, and bind looks up 29 children by ID in a fixed order. Along the
 * way it wraps the menu bar include in its own binding and reuses the root itself as the content
 * container. The first missing ID stops the lookups and is reported by resource name in a
 * NullPointerException. Otherwise the private constructor stores every view in a final field.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.suke.widget.SwitchButton;

public final class ActivityPowerStripSettingBinding implements ViewBinding {
  /**
   * Same object as containerContent, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This switch and btnLightStateSwitch share the SwitchButton type, so bind tells them apart only
   * by ID.
   */
  @NonNull
  public final SwitchButton btnChildLockSwitch;

  @NonNull
  public final FButton btnDeviceRemove;

  @NonNull
  public final SwitchButton btnLightStateSwitch;

  /**
   * Dividers are typed as plain View, so any view class under their IDs is accepted. Typed fields
   * instead throw ClassCastException when the view under the ID has another class.
   */
  @NonNull
  public final View childLockDivider;

  @NonNull
  public final LinearLayout containerChildrenLock;

  /**
   * Not looked up by ID. It is the root passed to bind, so getRoot and this field return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout containerContent;

  @NonNull
  public final LinearLayout containerFirmware;

  @NonNull
  public final LinearLayout containerInformation;

  @NonNull
  public final LinearLayout containerLightState;

  @NonNull
  public final LinearLayout containerNickname;

  @NonNull
  public final LinearLayout containerResetState;

  @NonNull
  public final LinearLayout containerSharing;

  /**
   * A ConstraintLayout nested inside the RelativeLayout root; bind requires that exact type under
   * this ID.
   */
  @NonNull
  public final ConstraintLayout containerThirdControl;

  /**
   * Binding for the include rather than a View.
   */
  @NonNull
  public final MenuBarDorbevoBinding deviceSettingMenuBar;

  @NonNull
  public final View firmwareDivider;

  @NonNull
  public final View infoDivider;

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
  public final View rvDivider;

  @NonNull
  public final RecyclerView rvNameList;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final TextView tvCurrentFirmware;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvResetFactory;

  @NonNull
  public final TextView tvResetState;

  @NonNull
  public final TextView tvSupportThirdTitle;

  /**
   * Takes the root and containerContent as separate arguments, even though bind passes the same
   * object for both. It is private, so only bind creates instances.
   */
  private ActivityPowerStripSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton btnChildLockSwitch, @NonNull FButton btnDeviceRemove,
      @NonNull SwitchButton btnLightStateSwitch, @NonNull View childLockDivider,
      @NonNull LinearLayout containerChildrenLock, @NonNull RelativeLayout containerContent,
      @NonNull LinearLayout containerFirmware, @NonNull LinearLayout containerInformation,
      @NonNull LinearLayout containerLightState, @NonNull LinearLayout containerNickname,
      @NonNull LinearLayout containerResetState, @NonNull LinearLayout containerSharing,
      @NonNull ConstraintLayout containerThirdControl,
      @NonNull MenuBarDorbevoBinding deviceSettingMenuBar, @NonNull View firmwareDivider,
      @NonNull View infoDivider, @NonNull ImageView ivNickNameArrow,
      @NonNull LinearLayout llSupportAlexa, @NonNull LinearLayout llSupportGoogle,
      @NonNull View nameDivider, @NonNull View resetStateDivider, @NonNull View rvDivider,
      @NonNull RecyclerView rvNameList, @NonNull View shareDivider,
      @NonNull TextView tvCurrentFirmware, @NonNull TextView tvFirmware,
      @NonNull TextView tvNickName, @NonNull TextView tvResetFactory,
      @NonNull TextView tvResetState, @NonNull TextView tvSupportThirdTitle) {
    this.rootView = rootView;
    this.btnChildLockSwitch = btnChildLockSwitch;
    this.btnDeviceRemove = btnDeviceRemove;
    this.btnLightStateSwitch = btnLightStateSwitch;
    this.childLockDivider = childLockDivider;
    this.containerChildrenLock = containerChildrenLock;
    this.containerContent = containerContent;
    this.containerFirmware = containerFirmware;
    this.containerInformation = containerInformation;
    this.containerLightState = containerLightState;
    this.containerNickname = containerNickname;
    this.containerResetState = containerResetState;
    this.containerSharing = containerSharing;
    this.containerThirdControl = containerThirdControl;
    this.deviceSettingMenuBar = deviceSettingMenuBar;
    this.firmwareDivider = firmwareDivider;
    this.infoDivider = infoDivider;
    this.ivNickNameArrow = ivNickNameArrow;
    this.llSupportAlexa = llSupportAlexa;
    this.llSupportGoogle = llSupportGoogle;
    this.nameDivider = nameDivider;
    this.resetStateDivider = resetStateDivider;
    this.rvDivider = rvDivider;
    this.rvNameList = rvNameList;
    this.shareDivider = shareDivider;
    this.tvCurrentFirmware = tvCurrentFirmware;
    this.tvFirmware = tvFirmware;
    this.tvNickName = tvNickName;
    this.tvResetFactory = tvResetFactory;
    this.tvResetState = tvResetState;
    this.tvSupportThirdTitle = tvSupportThirdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerStripSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: no parent, no attaching and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerStripSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root itself rather than the
    // parent, and that root is what bind must receive. A given parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_power_strip_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerStripSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name the view that
    // was missing.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if info_divider is
    // missing, the first fourteen lookups succeed and the root cast and menu bar binding have
    // already run. The exception then names R.id.info_divider, and the views after it are never
    // checked.
    missingId: {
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

      // Several IDs use underscores (childLock_divider, firmware_divider, info_divider,
      // name_divider, resetState_divider, rv_divider, share_divider) while their fields are
      // camelCase, so search the layout by the ID, not the field name.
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

      // The root view itself is the content container.
      RelativeLayout containerContent = (RelativeLayout) rootView;

      id = R.id.containerFirmware;
      LinearLayout containerFirmware = ViewBindings.findChildViewById(rootView, id);
      if (containerFirmware == null) {
        break missingId;
      }

      id = R.id.containerInformation;
      LinearLayout containerInformation = ViewBindings.findChildViewById(rootView, id);
      if (containerInformation == null) {
        break missingId;
      }

      id = R.id.containerLightState;
      LinearLayout containerLightState = ViewBindings.findChildViewById(rootView, id);
      if (containerLightState == null) {
        break missingId;
      }

      id = R.id.containerNickname;
      LinearLayout containerNickname = ViewBindings.findChildViewById(rootView, id);
      if (containerNickname == null) {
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

      // The settings menu bar is an include, found as a plain View and wrapped in
      // MenuBarDorbevoBinding. That bind() throws its own exception if the include's children are
      // missing.
      id = R.id.deviceSettingMenuBar;
      View deviceSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingMenuBar == null) {
        break missingId;
      }
      // Any exception from this call leaves bind directly and skips all later lookups.
      MenuBarDorbevoBinding binding_deviceSettingMenuBar = MenuBarDorbevoBinding.bind(deviceSettingMenuBar);

      id = R.id.firmware_divider;
      View firmwareDivider = ViewBindings.findChildViewById(rootView, id);
      if (firmwareDivider == null) {
        break missingId;
      }

      id = R.id.info_divider;
      View infoDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoDivider == null) {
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

      id = R.id.rv_divider;
      View rvDivider = ViewBindings.findChildViewById(rootView, id);
      if (rvDivider == null) {
        break missingId;
      }

      id = R.id.rvNameList;
      RecyclerView rvNameList = ViewBindings.findChildViewById(rootView, id);
      if (rvNameList == null) {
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

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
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

      // Last check; once it passes, all 29 IDs have been found.
      id = R.id.tvSupportThirdTitle;
      TextView tvSupportThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportThirdTitle == null) {
        break missingId;
      }

      // containerContent fills both the root argument and the containerContent argument, so the
      // two fields share one object.
      return new ActivityPowerStripSettingBinding(containerContent, btnChildLockSwitch,
          btnDeviceRemove, btnLightStateSwitch, childLockDivider, containerChildrenLock,
          containerContent, containerFirmware, containerInformation, containerLightState,
          containerNickname, containerResetState, containerSharing, containerThirdControl,
          binding_deviceSettingMenuBar, firmwareDivider, infoDivider, ivNickNameArrow,
          llSupportAlexa, llSupportGoogle, nameDivider, resetStateDivider, rvDivider, rvNameList,
          shareDivider, tvCurrentFirmware, tvFirmware, tvNickName, tvResetFactory, tvResetState,
          tvSupportThirdTitle);
    }
    // id is still set to the lookup that failed, so this resource name belongs to that view, not
    // to the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a layout-specific error, so
    // code that catches it must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
