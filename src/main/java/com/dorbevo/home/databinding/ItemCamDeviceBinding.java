/*
 * Binds the camera-device list item, which holds a live thumbnail and an offline thumbnail, a
 * sleep switch and an offline sleep switch, battery and Wi-Fi marks with level texts, a name, an
 * offline tip and a video-history label. The inflate overloads hand the new root to bind, which
 * resolves thirteen children in a fixed order and stops at the first one it cannot find. Callers
 * reach every view through the public final fields and never repeat findViewById.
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

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public final class ItemCamDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryMarkIcon;

  @NonNull
  public final TextView batteryLevelText;

  /**
   * This is the root itself, since bind casts rootView and passes it both as the root and as this
   * field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  /**
   * The offline and live variants have the same widget types, so offlineThumbnail and thumbnail,
   * or offlineSleepSwitch and sleepSwitch, can be swapped in the constructor call without any
   * compile error.
   */
  @NonNull
  public final RoundedImageView offlineThumbnail;

  @NonNull
  public final TextView offlineTipText;

  @NonNull
  public final SwitchButton offlineSleepSwitch;

  @NonNull
  public final SwitchButton sleepSwitch;

  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final TextView videoHistoryText;

  @NonNull
  public final ImageView wifiMarkIcon;

  @NonNull
  public final TextView wifiLevelText;

  /**
   * Parameters follow neither the field order nor the lookup order in bind, so a new view must go
   * into this list and into the matching place in the call at the end of bind.
   */
  private ItemCamDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryMarkIcon, @NonNull TextView batteryLevelText,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout infoLayout,
      @NonNull TextView nameText, @NonNull RoundedImageView offlineThumbnail,
      @NonNull TextView offlineTipText, @NonNull SwitchButton offlineSleepSwitch,
      @NonNull SwitchButton sleepSwitch, @NonNull RoundedImageView thumbnail,
      @NonNull TextView videoHistoryText, @NonNull ImageView wifiMarkIcon,
      @NonNull TextView wifiLevelText) {
    this.rootView = rootView;
    this.batteryMarkIcon = batteryMarkIcon;
    this.batteryLevelText = batteryLevelText;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.offlineThumbnail = offlineThumbnail;
    this.offlineTipText = offlineTipText;
    this.offlineSleepSwitch = offlineSleepSwitch;
    this.sleepSwitch = sleepSwitch;
    this.thumbnail = thumbnail;
    this.videoHistoryText = videoHistoryText;
    this.wifiMarkIcon = wifiMarkIcon;
    this.wifiLevelText = wifiLevelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCamDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCamDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachment waits until after inflation; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_cam_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCamDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block leaves id at the failed lookup, so the message after it names the
    // first missing view in lookup order; for example, a layout without ivWifiMark reports
    // ivWifiMark even if later ids are also missing.
    missingId: {
      // Unlike most lookups, this cast runs before any child search, so a root that is not a
      // ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups run in alphabetical order of their id names, which decides which missing view gets
      // reported first.
      id = R.id.ivBatteryMark;
      ImageView batteryMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryMarkIcon == null) {
        break missingId;
      }

      id = R.id.ivOffLineThumbnail;
      RoundedImageView offlineThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (offlineThumbnail == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      RoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.ivWifiMark;
      ImageView wifiMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiMarkIcon == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.switchSleep;
      SwitchButton sleepSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sleepSwitch == null) {
        break missingId;
      }

      id = R.id.switchSleepOffLine;
      SwitchButton offlineSleepSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offlineSleepSwitch == null) {
        break missingId;
      }

      id = R.id.tvBatteryLevel;
      TextView batteryLevelText = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvOfflineTip;
      TextView offlineTipText = ViewBindings.findChildViewById(rootView, id);
      if (offlineTipText == null) {
        break missingId;
      }

      id = R.id.tvVideoHistory;
      TextView videoHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (videoHistoryText == null) {
        break missingId;
      }

      id = R.id.tvWifiLevel;
      TextView wifiLevelText = ViewBindings.findChildViewById(rootView, id);
      if (wifiLevelText == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup that returned null broke out of the
      // block before this point.
      return new ItemCamDeviceBinding((ConstraintLayout) rootView, batteryMarkIcon, batteryLevelText,
          contentLayout, infoLayout, nameText, offlineThumbnail, offlineTipText, offlineSleepSwitch,
          sleepSwitch, thumbnail, videoHistoryText, wifiMarkIcon, wifiLevelText);
    }
    // getResourceName returns the package:type/entry form of the id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
