/*
 * Holds references to the activity_device_information layout: a LinearLayout root, seven
 * LinearLayout rows, seven TextViews, a plain View and an included menu bar wrapped in
 * MenuBarDorbevoBinding. inflate creates the view tree and hands its root to bind. bind resolves
 * all sixteen ids in a fixed order and calls the private constructor only after every one is
 * found. The fields are final, so a binding keeps the same view objects for its whole lifetime. A
 * missing id fails the whole bind with a NullPointerException that names that id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityDeviceInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerFirmware;

  @NonNull
  public final LinearLayout containerInfoDeviceId;

  @NonNull
  public final LinearLayout containerInfoIp;

  @NonNull
  public final LinearLayout containerInfoModel;

  @NonNull
  public final LinearLayout containerInfoName;

  @NonNull
  public final LinearLayout containerInfoOwner;

  @NonNull
  public final LinearLayout containerMac;

  /**
   * Exposes the wrapper rather than the included root view; bind builds the wrapper from the view
   * it finds under the deviceInfoMenuBar id.
   */
  @NonNull
  public final MenuBarDorbevoBinding deviceInfoMenuBar;

  /**
   * Typed as plain View, so bind accepts any view class under the id model_thin and applies no
   * cast to it.
   */
  @NonNull
  public final View modelThin;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvInfoDeviceId;

  @NonNull
  public final TextView tvInfoIp;

  @NonNull
  public final TextView tvInfoModel;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoOwner;

  @NonNull
  public final TextView tvMac;

  /**
   * Private, so instances come only from bind, and only after each argument has been found
   * non-null.
   */
  private ActivityDeviceInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerFirmware, @NonNull LinearLayout containerInfoDeviceId,
      @NonNull LinearLayout containerInfoIp, @NonNull LinearLayout containerInfoModel,
      @NonNull LinearLayout containerInfoName, @NonNull LinearLayout containerInfoOwner,
      @NonNull LinearLayout containerMac, @NonNull MenuBarDorbevoBinding deviceInfoMenuBar,
      @NonNull View modelThin, @NonNull TextView tvFirmware, @NonNull TextView tvInfoDeviceId,
      @NonNull TextView tvInfoIp, @NonNull TextView tvInfoModel, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoOwner, @NonNull TextView tvMac) {
    this.rootView = rootView;
    this.containerFirmware = containerFirmware;
    this.containerInfoDeviceId = containerInfoDeviceId;
    this.containerInfoIp = containerInfoIp;
    this.containerInfoModel = containerInfoModel;
    this.containerInfoName = containerInfoName;
    this.containerInfoOwner = containerInfoOwner;
    this.containerMac = containerMac;
    this.deviceInfoMenuBar = deviceInfoMenuBar;
    this.modelThin = modelThin;
    this.tvFirmware = tvFirmware;
    this.tvInfoDeviceId = tvInfoDeviceId;
    this.tvInfoIp = tvInfoIp;
    this.tvInfoModel = tvInfoModel;
    this.tvInfoName = tvInfoName;
    this.tvInfoOwner = tvInfoOwner;
    this.tvMac = tvMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root for bind; attaching happens
    // afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInformationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in field order and stop at the first failure. If both tvInfoIp and tvMac are
    // missing, id still holds the tvInfoIp id when the block is left, so the message names only
    // tvInfoIp.
    missingId: {
      id = R.id.containerFirmware;
      LinearLayout containerFirmware = ViewBindings.findChildViewById(rootView, id);
      if (containerFirmware == null) {
        break missingId;
      }

      id = R.id.containerInfoDeviceId;
      LinearLayout containerInfoDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoDeviceId == null) {
        break missingId;
      }

      id = R.id.containerInfoIp;
      LinearLayout containerInfoIp = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoIp == null) {
        break missingId;
      }

      id = R.id.containerInfoModel;
      LinearLayout containerInfoModel = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoModel == null) {
        break missingId;
      }

      id = R.id.containerInfoName;
      LinearLayout containerInfoName = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoName == null) {
        break missingId;
      }

      id = R.id.containerInfoOwner;
      LinearLayout containerInfoOwner = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoOwner == null) {
        break missingId;
      }

      id = R.id.containerMac;
      LinearLayout containerMac = ViewBindings.findChildViewById(rootView, id);
      if (containerMac == null) {
        break missingId;
      }

      id = R.id.deviceInfoMenuBar;
      View deviceInfoMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoMenuBar == null) {
        break missingId;
      }
      // The menu bar binding is built here from the included view found above, before any of the
      // lookups that follow.
      MenuBarDorbevoBinding binding_deviceInfoMenuBar = MenuBarDorbevoBinding.bind(deviceInfoMenuBar);

      // The resource id is model_thin while the field is modelThin, so a failure here reports a
      // name ending in id/model_thin.
      id = R.id.model_thin;
      View modelThin = ViewBindings.findChildViewById(rootView, id);
      if (modelThin == null) {
        break missingId;
      }

      id = R.id.tvFirmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tvInfoDeviceId;
      TextView tvInfoDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDeviceId == null) {
        break missingId;
      }

      id = R.id.tvInfoIp;
      TextView tvInfoIp = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoIp == null) {
        break missingId;
      }

      id = R.id.tvInfoModel;
      TextView tvInfoModel = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoModel == null) {
        break missingId;
      }

      id = R.id.tvInfoName;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tvInfoOwner;
      TextView tvInfoOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOwner == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Most of the arguments are
      // LinearLayout or TextView, so swapping two views of the same type would still compile and
      // would bind the wrong view.
      return new ActivityDeviceInformationBinding((LinearLayout) rootView, containerFirmware,
          containerInfoDeviceId, containerInfoIp, containerInfoModel, containerInfoName,
          containerInfoOwner, containerMac, binding_deviceInfoMenuBar, modelThin, tvFirmware,
          tvInfoDeviceId, tvInfoIp, tvInfoModel, tvInfoName, tvInfoOwner, tvMac);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example one ending in id/tvMac, and concat appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
