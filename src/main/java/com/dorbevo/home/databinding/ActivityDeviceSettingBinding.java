/*
 * Holds typed references to the views of the activity_device_setting layout, so an activity can
 * reach its switches, rows, dividers and text fields without doing its own lookups. Callers get an
 * instance either from one of the two inflate methods, which both end in bind, or by calling bind
 * on a view tree they already have. bind checks every required child id in a fixed order and
 * builds the object only when all of them are present; otherwise it throws and names the first
 * missing id. After construction the instance never changes, and the included menu bar is held as
 * its own nested MenuBarDorbevoBinding.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Because the
 * constructor is private, every instance comes from bind and has passed all of its checks.
 */
public final class ActivityDeviceSettingBinding implements ViewBinding {
  /**
   * Outermost view of the layout. The same object is also exposed publicly as containerRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Not found by an id lookup: bind casts the root itself into this field, so it is always the
   * same object as rootView.
   */
  @NonNull
  public final LinearLayout containerRoot;

  @NonNull
  public final ConstraintLayout containerFirmware;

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

  @NonNull
  public final ConstraintLayout containerThirdControl;

  /**
   * Holds a nested binding built from the included menu bar view, rather than the view itself.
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
  public final TextView tvNickName;

  @NonNull
  public final TextView tvResetFactory;

  @NonNull
  public final TextView tvResetState;

  @NonNull
  public final TextView tvSupportThirdTitle;

  /**
   * Only stores references that bind has already checked and does no validation of its own. Every
   * argument must therefore be non-null, as the annotations require.
   */
  private ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton btnChildLockSwitch, @NonNull FButton btnDeviceRemove,
      @NonNull SwitchButton btnLightStateSwitch, @NonNull View childLockDivider,
      @NonNull LinearLayout containerChildrenLock, @NonNull LinearLayout containerRoot,
      @NonNull ConstraintLayout containerFirmware, @NonNull LinearLayout containerInformation,
      @NonNull LinearLayout containerLightState, @NonNull LinearLayout containerNickname,
      @NonNull LinearLayout containerResetState, @NonNull LinearLayout containerSharing,
      @NonNull ConstraintLayout containerThirdControl,
      @NonNull MenuBarDorbevoBinding deviceSettingMenuBar, @NonNull View firmwareDivider,
      @NonNull View infoDivider, @NonNull ImageView ivNickNameArrow,
      @NonNull LinearLayout llSupportAlexa, @NonNull LinearLayout llSupportGoogle,
      @NonNull View nameDivider, @NonNull View resetStateDivider, @NonNull View shareDivider,
      @NonNull TextView tvCurrentFirmware, @NonNull TextView tvFirmware,
      @NonNull TextView tvFirmwareDate, @NonNull TextView tvFirmwareTitle,
      @NonNull TextView tvNickName, @NonNull TextView tvResetFactory,
      @NonNull TextView tvResetState, @NonNull TextView tvSupportThirdTitle) {
    this.rootView = rootView;
    this.btnChildLockSwitch = btnChildLockSwitch;
    this.btnDeviceRemove = btnDeviceRemove;
    this.btnLightStateSwitch = btnLightStateSwitch;
    this.childLockDivider = childLockDivider;
    this.containerChildrenLock = containerChildrenLock;
    this.containerRoot = containerRoot;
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
    this.shareDivider = shareDivider;
    this.tvCurrentFirmware = tvCurrentFirmware;
    this.tvFirmware = tvFirmware;
    this.tvFirmwareDate = tvFirmwareDate;
    this.tvFirmwareTitle = tvFirmwareTitle;
    this.tvNickName = tvNickName;
    this.tvResetFactory = tvResetFactory;
    this.tvResetState = tvResetState;
    this.tvSupportThirdTitle = tvSupportThirdTitle;
  }

  /**
   * Returns the LinearLayout that was passed to bind, which is also containerRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot where it is needed.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and adds the view afterwards, so the parent is used only to build
   * matching layout params. The parent may be null only when attachToParent is false; otherwise
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    // The view is attached before bind runs, so if bind then throws, the view stays added to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in declaration order and returns a binding only when every lookup succeeds.
   * For example, if btnDeviceRemove exists but btnLightStateSwitch does not, id last holds
   * R.id.btnLightStateSwitch and the exception names that resource.
   */
  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The labeled block lets a single break jump past all remaining lookups. A full success
    // returns from inside the block, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnChildLockSwitch;
      // findChildViewById searches the children of rootView, not rootView itself. The generic
      // return is cast to the local's type, so a view of the wrong class at this id fails with
      // ClassCastException rather than a null.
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

      // Layout ids with underscores map to camel-case fields, so childLock_divider becomes
      // childLockDivider. The error message reports the resource name, not the field name.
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

      // The root is used directly instead of being looked up, which makes containerRoot and
      // rootView one object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout containerRoot = (LinearLayout) rootView;

      id = R.id.containerFirmware;
      ConstraintLayout containerFirmware = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.deviceSettingMenuBar;
      // Taken as a plain View because the next step wraps it in its own binding instead of using
      // its widget type.
      View deviceSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingMenuBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing menu bar is reported under
      // deviceSettingMenuBar.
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

      id = R.id.tvSupportThirdTitle;
      TextView tvSupportThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportThirdTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast repeats the one used for
      // containerRoot, so both fields hold the same view.
      return new ActivityDeviceSettingBinding((LinearLayout) rootView, btnChildLockSwitch,
          btnDeviceRemove, btnLightStateSwitch, childLockDivider, containerChildrenLock,
          containerRoot, containerFirmware, containerInformation, containerLightState,
          containerNickname, containerResetState, containerSharing, containerThirdControl,
          binding_deviceSettingMenuBar, firmwareDivider, infoDivider, ivNickNameArrow,
          llSupportAlexa, llSupportGoogle, nameDivider, resetStateDivider, shareDivider,
          tvCurrentFirmware, tvFirmware, tvFirmwareDate, tvFirmwareTitle, tvNickName,
          tvResetFactory, tvResetState, tvSupportThirdTitle);
    }
    // Runs only after a break, while id still holds the first missing view's resource.
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare none. If the layout and this class
    // fall out of step, every inflate fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
