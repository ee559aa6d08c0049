/*
 * Binds the sub-device-add layout to seven typed fields: two ConstraintLayout containers, two
 * images, two text views, and an included menu bar held as a MenuBarDorbevoBinding. inflate loads
 * R.layout.activity_sub_device_add and calls bind. bind finds each view by ID in field order and
 * either builds the binding or throws naming the first ID it could not find.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivitySubDeviceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlDoorbell;

  @NonNull
  public final ConstraintLayout ctlSuperCam;

  @NonNull
  public final ImageView ivDoorbell;

  @NonNull
  public final ImageView ivSuperCam;

  /**
   * A binding, not a view; the bar's own views are reached through it, and its root is the view
   * found under R.id.menuBar.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final TextView tvDoorbell;

  @NonNull
  public final TextView tvSuperCam;

  /**
   * Private; only bind creates instances, after every lookup has returned non-null.
   */
  private ActivitySubDeviceAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlDoorbell, @NonNull ConstraintLayout ctlSuperCam,
      @NonNull ImageView ivDoorbell, @NonNull ImageView ivSuperCam,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull TextView tvDoorbell,
      @NonNull TextView tvSuperCam) {
    this.rootView = rootView;
    this.ctlDoorbell = ctlDoorbell;
    this.ctlSuperCam = ctlSuperCam;
    this.ivDoorbell = ivDoorbell;
    this.ivSuperCam = ivSuperCam;
    this.menuBar = menuBar;
    this.tvDoorbell = tvDoorbell;
    this.tvSuperCam = tvSuperCam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root even when a parent is given;
    // the parent only supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_sub_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubDeviceAddBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, which is the one reported if that lookup
    // returns null.
    int id;
    missingId: {
      id = R.id.ctlDoorbell;
      ConstraintLayout ctlDoorbell = ViewBindings.findChildViewById(rootView, id);
      if (ctlDoorbell == null) {
        break missingId;
      }

      id = R.id.ctlSuperCam;
      ConstraintLayout ctlSuperCam = ViewBindings.findChildViewById(rootView, id);
      if (ctlSuperCam == null) {
        break missingId;
      }

      id = R.id.ivDoorbell;
      ImageView ivDoorbell = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorbell == null) {
        break missingId;
      }

      id = R.id.ivSuperCam;
      ImageView ivSuperCam = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperCam == null) {
        break missingId;
      }

      id = R.id.menuBar;
      // Looked up as a plain View; MenuBarDorbevoBinding checks and types the included layout's
      // root.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Done before the tvDoorbell and tvSuperCam lookups, so those run only after the nested bind
      // returns.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.tvDoorbell;
      TextView tvDoorbell = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorbell == null) {
        break missingId;
      }

      id = R.id.tvSuperCam;
      TextView tvSuperCam = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCam == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivitySubDeviceAddBinding((ConstraintLayout) rootView, ctlDoorbell, ctlSuperCam,
          ivDoorbell, ivSuperCam, binding_menuBar, tvDoorbell, tvSuperCam);
    }
    // For example, with ctlDoorbell, ctlSuperCam and ivDoorbell present but ivSuperCam absent, id
    // is R.id.ivSuperCam and the message ends with package:id/ivSuperCam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
