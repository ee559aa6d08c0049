/*
 * Binds the activity_doorbell_info layout to typed, final references: its row containers, divider
 * views, LabelTextArrowItemView entries, text views and a nested menu bar binding. A caller either
 * uses one of the two inflate overloads, which inflate the layout and hand the new root to bind,
 * or passes an already inflated root straight to bind. bind looks up every child by resource id
 * and stops at the first one it cannot find. A binding is therefore only ever constructed with all
 * of its views present. The root must be a ConstraintLayout, and bind casts it only after every
 * lookup has succeeded.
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
import com.dorbevo.home.widget.LabelTextArrowItemView;

public final class ActivityDoorbellInfoBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is the same object that was handed to bind, cast to
   * ConstraintLayout, not a separate lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseStationFirmwareContainer;

  /**
   * Bound from R.id.containerBattryPercent. The field name and the resource id differ, and a
   * missing-view error reports the id, not this field name.
   */
  @NonNull
  public final RelativeLayout batteryPercentContainer;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final RelativeLayout bellIdContainer;

  @NonNull
  public final ImageView chimeNextIcon;

  @NonNull
  public final RelativeLayout chimeIdContainer;

  @NonNull
  public final ConstraintLayout firmwareContainer;

  @NonNull
  public final RelativeLayout ipContainer;

  @NonNull
  public final RelativeLayout macContainer;

  @NonNull
  public final LinearLayout syncTimeContainer;

  /**
   * This is a nested binding, not a view. It is built by MenuBarDorbevoBinding.bind from the view
   * found under R.id.include.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final View baseStationFirmwareLine;

  /**
   * Bound from R.id.lineBatteryPrecent, so an error for this view names that id.
   */
  @NonNull
  public final View batteryPercentLine;

  @NonNull
  public final View bellIdLine;

  @NonNull
  public final View chimeIdLine;

  @NonNull
  public final View firmwareLine;

  @NonNull
  public final View ipLine;

  @NonNull
  public final View macLine;

  @NonNull
  public final View syncTimeLine;

  @NonNull
  public final LabelTextArrowItemView modelItem;

  @NonNull
  public final LabelTextArrowItemView nameItem;

  /**
   * Bound from R.id.livOwer.
   */
  @NonNull
  public final LabelTextArrowItemView ownerItem;

  @NonNull
  public final LabelTextArrowItemView wifiItem;

  @NonNull
  public final TextView baseStationFirmwareLabel;

  @NonNull
  public final TextView baseStationUpdateState;

  @NonNull
  public final TextView batteryPercent;

  /**
   * Bound from R.id.tvBattryTitle.
   */
  @NonNull
  public final TextView batteryTitle;

  @NonNull
  public final TextView bellId;

  @NonNull
  public final TextView bellIdTitle;

  @NonNull
  public final TextView chimeFwVersion;

  @NonNull
  public final TextView chimeId;

  @NonNull
  public final TextView chimeIdTitle;

  @NonNull
  public final TextView firmwareLabel;

  @NonNull
  public final TextView fwVersion;

  @NonNull
  public final TextView idCopy;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView ipTitle;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView macTitle;

  /**
   * Bound from R.id.btnSyncTime, which is the first id bind checks.
   */
  @NonNull
  public final TextView syncTimeButton;

  @NonNull
  public final TextView updateState;

  /**
   * Private, so instances come only from bind. Every argument is positional and many share a type
   * (TextView, View), so swapping two of them in the call from bind still compiles but wires
   * fields to the wrong views. A new view must be added to the fields, these parameters and that
   * call at matching positions.
   */
  private ActivityDoorbellInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseStationFirmwareContainer,
      @NonNull RelativeLayout batteryPercentContainer, @NonNull ImageView batteryIcon,
      @NonNull RelativeLayout bellIdContainer, @NonNull ImageView chimeNextIcon,
      @NonNull RelativeLayout chimeIdContainer, @NonNull ConstraintLayout firmwareContainer,
      @NonNull RelativeLayout ipContainer, @NonNull RelativeLayout macContainer,
      @NonNull LinearLayout syncTimeContainer, @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull View baseStationFirmwareLine, @NonNull View batteryPercentLine,
      @NonNull View bellIdLine, @NonNull View chimeIdLine, @NonNull View firmwareLine,
      @NonNull View ipLine, @NonNull View macLine, @NonNull View syncTimeLine,
      @NonNull LabelTextArrowItemView modelItem, @NonNull LabelTextArrowItemView nameItem,
      @NonNull LabelTextArrowItemView ownerItem, @NonNull LabelTextArrowItemView wifiItem,
      @NonNull TextView baseStationFirmwareLabel, @NonNull TextView baseStationUpdateState,
      @NonNull TextView batteryPercent, @NonNull TextView batteryTitle, @NonNull TextView bellId,
      @NonNull TextView bellIdTitle, @NonNull TextView chimeFwVersion, @NonNull TextView chimeId,
      @NonNull TextView chimeIdTitle, @NonNull TextView firmwareLabel,
      @NonNull TextView fwVersion, @NonNull TextView idCopy, @NonNull TextView ip,
      @NonNull TextView ipTitle, @NonNull TextView mac, @NonNull TextView macTitle,
      @NonNull TextView syncTimeButton, @NonNull TextView updateState) {
    this.rootView = rootView;
    this.baseStationFirmwareContainer = baseStationFirmwareContainer;
    this.batteryPercentContainer = batteryPercentContainer;
    this.batteryIcon = batteryIcon;
    this.bellIdContainer = bellIdContainer;
    this.chimeNextIcon = chimeNextIcon;
    this.chimeIdContainer = chimeIdContainer;
    this.firmwareContainer = firmwareContainer;
    this.ipContainer = ipContainer;
    this.macContainer = macContainer;
    this.syncTimeContainer = syncTimeContainer;
    this.menuBar = menuBar;
    this.baseStationFirmwareLine = baseStationFirmwareLine;
    this.batteryPercentLine = batteryPercentLine;
    this.bellIdLine = bellIdLine;
    this.chimeIdLine = chimeIdLine;
    this.firmwareLine = firmwareLine;
    this.ipLine = ipLine;
    this.macLine = macLine;
    this.syncTimeLine = syncTimeLine;
    this.modelItem = modelItem;
    this.nameItem = nameItem;
    this.ownerItem = ownerItem;
    this.wifiItem = wifiItem;
    this.baseStationFirmwareLabel = baseStationFirmwareLabel;
    this.baseStationUpdateState = baseStationUpdateState;
    this.batteryPercent = batteryPercent;
    this.batteryTitle = batteryTitle;
    this.bellId = bellId;
    this.bellIdTitle = bellIdTitle;
    this.chimeFwVersion = chimeFwVersion;
    this.chimeId = chimeId;
    this.chimeIdTitle = chimeIdTitle;
    this.firmwareLabel = firmwareLabel;
    this.fwVersion = fwVersion;
    this.idCopy = idCopy;
    this.ip = ip;
    this.ipTitle = ipTitle;
    this.mac = mac;
    this.macTitle = macTitle;
    this.syncTimeButton = syncTimeButton;
    this.updateState = updateState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than looking anything up again.
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. LayoutInflater then ignores the root element's layout_
    // attributes, because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards. The returned view is then
    // the layout's own root, which bind needs, rather than parent, which inflate would return if
    // it attached itself. The parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_doorbell_info, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup and left unchanged on a break, so after the labeled block
    // it still holds the id of the view that came back null. The lookups run in alphabetical order
    // of the id names, from btnSyncTime to tvUpdateState. The success path returns from inside the
    // block and never reaches the code after it.
    missingId: {
      id = R.id.btnSyncTime;
      // findChildViewById returns null when no child with this id is found. Every lookup below
      // follows the same pattern: set id, look up, break on null.
      TextView syncTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (syncTimeButton == null) {
        break missingId;
      }

      id = R.id.containerBaseStationFirmware;
      ConstraintLayout baseStationFirmwareContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseStationFirmwareContainer == null) {
        break missingId;
      }

      id = R.id.containerBattryPercent;
      RelativeLayout batteryPercentContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentContainer == null) {
        break missingId;
      }

      id = R.id.containerBellId;
      RelativeLayout bellIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bellIdContainer == null) {
        break missingId;
      }

      id = R.id.containerChimeId;
      RelativeLayout chimeIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (chimeIdContainer == null) {
        break missingId;
      }

      id = R.id.containerFirmware;
      ConstraintLayout firmwareContainer = ViewBindings.findChildViewById(rootView, id);
      if (firmwareContainer == null) {
        break missingId;
      }

      id = R.id.containerIp;
      RelativeLayout ipContainer = ViewBindings.findChildViewById(rootView, id);
      if (ipContainer == null) {
        break missingId;
      }

      id = R.id.containerMac;
      RelativeLayout macContainer = ViewBindings.findChildViewById(rootView, id);
      if (macContainer == null) {
        break missingId;
      }

      id = R.id.containerSyncTime;
      LinearLayout syncTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncTimeContainer == null) {
        break missingId;
      }

      id = R.id.idChimeNext;
      ImageView chimeNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (chimeNextIcon == null) {
        break missingId;
      }

      id = R.id.include;
      // The view under R.id.include becomes the root of the nested menu bar binding, not a field
      // of its own.
      View menuBarDorbevo = ViewBindings.findChildViewById(rootView, id);
      if (menuBarDorbevo == null) {
        break missingId;
      }
      // Built right away, before the remaining lookups. Anything MenuBarDorbevoBinding.bind throws
      // therefore propagates ahead of a missing-view error for any later id, such as ivBattery or
      // the tv ids.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBarDorbevo);

      id = R.id.ivBattery;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.lineBaseStationFirmware;
      View baseStationFirmwareLine = ViewBindings.findChildViewById(rootView, id);
      if (baseStationFirmwareLine == null) {
        break missingId;
      }

      id = R.id.lineBatteryPrecent;
      View batteryPercentLine = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentLine == null) {
        break missingId;
      }

      id = R.id.lineBellId;
      View bellIdLine = ViewBindings.findChildViewById(rootView, id);
      if (bellIdLine == null) {
        break missingId;
      }

      id = R.id.lineChimeId;
      View chimeIdLine = ViewBindings.findChildViewById(rootView, id);
      if (chimeIdLine == null) {
        break missingId;
      }

      id = R.id.lineFirmware;
      View firmwareLine = ViewBindings.findChildViewById(rootView, id);
      if (firmwareLine == null) {
        break missingId;
      }

      id = R.id.lineIp;
      View ipLine = ViewBindings.findChildViewById(rootView, id);
      if (ipLine == null) {
        break missingId;
      }

      id = R.id.lineMac;
      View macLine = ViewBindings.findChildViewById(rootView, id);
      if (macLine == null) {
        break missingId;
      }

      id = R.id.lineSyncTime;
      View syncTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (syncTimeLine == null) {
        break missingId;
      }

      id = R.id.livModel;
      LabelTextArrowItemView modelItem = ViewBindings.findChildViewById(rootView, id);
      if (modelItem == null) {
        break missingId;
      }

      id = R.id.livName;
      LabelTextArrowItemView nameItem = ViewBindings.findChildViewById(rootView, id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.livOwer;
      LabelTextArrowItemView ownerItem = ViewBindings.findChildViewById(rootView, id);
      if (ownerItem == null) {
        break missingId;
      }

      id = R.id.livWifi;
      LabelTextArrowItemView wifiItem = ViewBindings.findChildViewById(rootView, id);
      if (wifiItem == null) {
        break missingId;
      }

      id = R.id.tvBaseStationFirmwareLabel;
      TextView baseStationFirmwareLabel = ViewBindings.findChildViewById(rootView, id);
      if (baseStationFirmwareLabel == null) {
        break missingId;
      }

      id = R.id.tvBaseStationUpdateState;
      TextView baseStationUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (baseStationUpdateState == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercent;
      TextView batteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercent == null) {
        break missingId;
      }

      id = R.id.tvBattryTitle;
      TextView batteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (batteryTitle == null) {
        break missingId;
      }

      id = R.id.tvBellId;
      TextView bellId = ViewBindings.findChildViewById(rootView, id);
      if (bellId == null) {
        break missingId;
      }

      id = R.id.tvBellIdTitle;
      TextView bellIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (bellIdTitle == null) {
        break missingId;
      }

      id = R.id.tvChimeFwVersion;
      TextView chimeFwVersion = ViewBindings.findChildViewById(rootView, id);
      if (chimeFwVersion == null) {
        break missingId;
      }

      id = R.id.tvChimeId;
      TextView chimeId = ViewBindings.findChildViewById(rootView, id);
      if (chimeId == null) {
        break missingId;
      }

      id = R.id.tvChimeIdTitle;
      TextView chimeIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (chimeIdTitle == null) {
        break missingId;
      }

      id = R.id.tvFirmwareLabel;
      TextView firmwareLabel = ViewBindings.findChildViewById(rootView, id);
      if (firmwareLabel == null) {
        break missingId;
      }

      id = R.id.tvFwVersion;
      TextView fwVersion = ViewBindings.findChildViewById(rootView, id);
      if (fwVersion == null) {
        break missingId;
      }

      id = R.id.tvIdCopy;
      TextView idCopy = ViewBindings.findChildViewById(rootView, id);
      if (idCopy == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.tvIpTitle;
      TextView ipTitle = ViewBindings.findChildViewById(rootView, id);
      if (ipTitle == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.tvMacTitle;
      TextView macTitle = ViewBindings.findChildViewById(rootView, id);
      if (macTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateState;
      TextView updateState = ViewBindings.findChildViewById(rootView, id);
      if (updateState == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. A root that is not a ConstraintLayout fails
      // at this cast with ClassCastException rather than with the missing-view message.
      return new ActivityDoorbellInfoBinding((ConstraintLayout) rootView,
          baseStationFirmwareContainer, batteryPercentContainer, batteryIcon, bellIdContainer,
          chimeNextIcon, chimeIdContainer, firmwareContainer, ipContainer, macContainer,
          syncTimeContainer, binding_menuBar, baseStationFirmwareLine, batteryPercentLine,
          bellIdLine, chimeIdLine, firmwareLine, ipLine, macLine, syncTimeLine, modelItem, nameItem,
          ownerItem, wifiItem, baseStationFirmwareLabel, baseStationUpdateState, batteryPercent,
          batteryTitle, bellId, bellIdTitle, chimeFwVersion, chimeId, chimeIdTitle, firmwareLabel,
          fwVersion, idCopy, ip, ipTitle, mac, macTitle, syncTimeButton, updateState);
    }
    // Reached only through a break. Example: if containerIp and tvMac are both absent, containerIp
    // is checked first, so id still holds R.id.containerIp when the loop exits. getResourceName
    // then returns its full name in package:type/entry form, ending in id/containerIp.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that resource name. The exception type is
    // NullPointerException, and the message is what identifies the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
