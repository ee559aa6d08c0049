/*
 * Holds typed references to the views of the lamp setting screen, resolved once from the
 * activity_lamp_setting layout. Callers either use one of the inflate overloads, which delegate to
 * bind, or pass an already inflated root straight to bind. bind looks up each required child by
 * resource id in a fixed order and builds the binding only when every lookup succeeds; otherwise
 * it throws, naming the first absent id. All fields are final, so once built the binding is a
 * read-only map from id to view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityLampSettingBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, exposed only through getRoot; rootLayout refers to the same
   * object, because bind passes the root, cast to RelativeLayout, for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton deviceRemoveButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout firmwareContainer;

  @NonNull
  public final LinearLayout informationContainer;

  @NonNull
  public final LinearLayout nicknameContainer;

  @NonNull
  public final LinearLayout sharingContainer;

  @NonNull
  public final ConstraintLayout thirdControlContainer;

  /**
   * Held as a wrapper around the included menu bar rather than as a raw View, so the bar's own
   * children are reached through this binding's fields.
   */
  @NonNull
  public final MenuBarDorbevoBinding deviceSettingMenuBar;

  @NonNull
  public final View firmwareDivider;

  @NonNull
  public final View infoDivider;

  @NonNull
  public final ImageView nicknameArrow;

  @NonNull
  public final LinearLayout alexaSupportLayout;

  @NonNull
  public final LinearLayout googleSupportLayout;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final TextView currentFirmwareText;

  @NonNull
  public final TextView firmwareText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView resetFactoryText;

  @NonNull
  public final TextView supportThirdTitleText;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor does no checking of its own.
   */
  private ActivityLampSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FButton deviceRemoveButton, @NonNull RelativeLayout rootView0,
      @NonNull LinearLayout firmwareContainer, @NonNull LinearLayout informationContainer,
      @NonNull LinearLayout nicknameContainer, @NonNull LinearLayout sharingContainer,
      @NonNull ConstraintLayout thirdControlContainer,
      @NonNull MenuBarDorbevoBinding deviceSettingMenuBar, @NonNull View firmwareDivider,
      @NonNull View infoDivider, @NonNull ImageView nicknameArrow,
      @NonNull LinearLayout alexaSupportLayout, @NonNull LinearLayout googleSupportLayout,
      @NonNull View nameDivider, @NonNull View shareDivider,
      @NonNull TextView currentFirmwareText, @NonNull TextView firmwareText,
      @NonNull TextView nicknameText, @NonNull TextView resetFactoryText,
      @NonNull TextView supportThirdTitleText) {
    this.rootView = rootView;
    this.deviceRemoveButton = deviceRemoveButton;
    this.rootLayout = rootView0;
    this.firmwareContainer = firmwareContainer;
    this.informationContainer = informationContainer;
    this.nicknameContainer = nicknameContainer;
    this.sharingContainer = sharingContainer;
    this.thirdControlContainer = thirdControlContainer;
    this.deviceSettingMenuBar = deviceSettingMenuBar;
    this.firmwareDivider = firmwareDivider;
    this.infoDivider = infoDivider;
    this.nicknameArrow = nicknameArrow;
    this.alexaSupportLayout = alexaSupportLayout;
    this.googleSupportLayout = googleSupportLayout;
    this.nameDivider = nameDivider;
    this.shareDivider = shareDivider;
    this.currentFirmwareText = currentFirmwareText;
    this.firmwareText = firmwareText;
    this.nicknameText = nicknameText;
    this.resetFactoryText = resetFactoryText;
    this.supportThirdTitleText = supportThirdTitleText;
  }

  /**
   * Returns the view that bind received, typed as RelativeLayout instead of the plain View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityLampSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // always false, so the returned view is this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_lamp_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that already contains these ids, whether it was inflated here or elsewhere.
   */
  @NonNull
  public static ActivityLampSettingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the id that was not found. For example, if btnDeviceRemove is present but
    // containerFirmware is not, id is left equal to R.id.containerFirmware and the message names
    // that entry.
    missingId: {
      id = R.id.btnDeviceRemove;
      FButton deviceRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceRemoveButton == null) {
        break missingId;
      }

      // The root is cast after the first lookup. A root of the wrong type therefore fails with
      // ClassCastException only if btnDeviceRemove was found; if the button is absent, the
      // missing-view error comes first.
      RelativeLayout rootView0 = (RelativeLayout) rootView;

      id = R.id.containerFirmware;
      LinearLayout firmwareContainer = ViewBindings.findChildViewById(rootView, id);
      if (firmwareContainer == null) {
        break missingId;
      }

      id = R.id.containerInformation;
      LinearLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.containerNickname;
      LinearLayout nicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.containerSharing;
      LinearLayout sharingContainer = ViewBindings.findChildViewById(rootView, id);
      if (sharingContainer == null) {
        break missingId;
      }

      id = R.id.containerThirdControl;
      ConstraintLayout thirdControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdControlContainer == null) {
        break missingId;
      }

      id = R.id.deviceSettingMenuBar;
      View deviceSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingMenuBar == null) {
        break missingId;
      }
      // The included bar is located as a plain View and then handed to MenuBarDorbevoBinding.bind,
      // which resolves the views inside it.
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
      ImageView nicknameArrow = ViewBindings.findChildViewById(rootView, id);
      if (nicknameArrow == null) {
        break missingId;
      }

      id = R.id.llSupportAlexa;
      LinearLayout alexaSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (alexaSupportLayout == null) {
        break missingId;
      }

      id = R.id.llSupportGoogle;
      LinearLayout googleSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleSupportLayout == null) {
        break missingId;
      }

      id = R.id.name_divider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.share_divider;
      View shareDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareDivider == null) {
        break missingId;
      }

      id = R.id.tvCurrentFirmware;
      TextView currentFirmwareText = ViewBindings.findChildViewById(rootView, id);
      if (currentFirmwareText == null) {
        break missingId;
      }

      id = R.id.tvFirmware;
      TextView firmwareText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareText == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tvResetFactory;
      TextView resetFactoryText = ViewBindings.findChildViewById(rootView, id);
      if (resetFactoryText == null) {
        break missingId;
      }

      id = R.id.tvSupportThirdTitle;
      TextView supportThirdTitleText = ViewBindings.findChildViewById(rootView, id);
      if (supportThirdTitleText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is passed twice, once as the
      // private rootView and once as rootLayout.
      return new ActivityLampSettingBinding((RelativeLayout) rootView, deviceRemoveButton,
          rootView0, firmwareContainer, informationContainer, nicknameContainer, sharingContainer,
          thirdControlContainer, binding_deviceSettingMenuBar, firmwareDivider, infoDivider,
          nicknameArrow, alexaSupportLayout, googleSupportLayout, nameDivider, shareDivider,
          currentFirmwareText, firmwareText, nicknameText, resetFactoryText, supportThirdTitleText);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable; callers who want to handle this failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
