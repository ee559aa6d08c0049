/*
 * Holds typed references to the views of the common sharing layout, whose root is a
 * ConstraintLayout. The inflate methods create the tree and hand its root to bind, or a caller
 * passes an existing tree to bind directly. bind checks eight required ids in a fixed order and
 * converts the included menu bar into its own binding. It builds an instance only when all of them
 * are found, and otherwise throws with the name of the first missing id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityTuyaCommonSharingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout, so a tree with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final InputFrameView ipvShareDeviceAccount;

  /**
   * Kept as the included bar's binding rather than a View, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final MenuBarDorbevoBinding shareDeviceMenuBar;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final TextView tvCameraAlias;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvShareDeviceUserLabel;

  @NonNull
  public final View vDividerLine;

  private ActivityTuyaCommonSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnDone, @NonNull InputFrameView ipvShareDeviceAccount,
      @NonNull MenuBarDorbevoBinding shareDeviceMenuBar, @NonNull RecyclerView swipeTarget,
      @NonNull TextView tvCameraAlias, @NonNull TextView tvPrivacy,
      @NonNull TextView tvShareDeviceUserLabel, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ipvShareDeviceAccount = ipvShareDeviceAccount;
    this.shareDeviceMenuBar = shareDeviceMenuBar;
    this.swipeTarget = swipeTarget;
    this.tvCameraAlias = tvCameraAlias;
    this.tvPrivacy = tvPrivacy;
    this.tvShareDeviceUserLabel = tvShareDeviceUserLabel;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaCommonSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflating.
   */
  @NonNull
  public static ActivityTuyaCommonSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives root layout params for parent's type and
    // keeps root, not parent, as the returned view.
    View root = inflater.inflate(R.layout.activity_tuya_common_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaCommonSharingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ipvShareDeviceAccount;
      InputFrameView ipvShareDeviceAccount = ViewBindings.findChildViewById(rootView, id);
      if (ipvShareDeviceAccount == null) {
        break missingId;
      }

      id = R.id.shareDeviceMenuBar;
      View shareDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceMenuBar == null) {
        break missingId;
      }
      // Only the included bar's presence is checked here; its inner views are resolved by
      // MenuBarDorbevoBinding.
      MenuBarDorbevoBinding binding_shareDeviceMenuBar = MenuBarDorbevoBinding.bind(shareDeviceMenuBar);

      // The id is swipe_target while the field is swipeTarget, so a layout search must use the
      // snake_case name.
      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.tvCameraAlias;
      TextView tvCameraAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAlias == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvShareDeviceUserLabel;
      TextView tvShareDeviceUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDeviceUserLabel == null) {
        break missingId;
      }

      id = R.id.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; several arguments are TextViews in a row,
      // so a reordering would compile but mix up tvCameraAlias, tvPrivacy and
      // tvShareDeviceUserLabel.
      return new ActivityTuyaCommonSharingBinding((ConstraintLayout) rootView, btnDone,
          ipvShareDeviceAccount, binding_shareDeviceMenuBar, swipeTarget, tvCameraAlias, tvPrivacy,
          tvShareDeviceUserLabel, vDividerLine);
    }
    // Example: if tvPrivacy is missing, id still holds R.id.tvPrivacy, and the
    // NullPointerException message ends with a name of the form package:id/tvPrivacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
