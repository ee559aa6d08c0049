/*
 * Wraps the activity_cam_info layout in a typed holder whose final fields point at each required
 * child view, so callers reach them without repeated id lookups. Either inflate overload inflates
 * the layout, optionally attaches it, and hands it to bind. bind looks up every view by id, builds
 * the included menu bar's binding through MenuBarDorbevoBinding, and passes everything to the
 * private constructor. bind either returns a fully populated instance or throws, so no instance
 * ever holds a missing view. The holder keeps no other state and adds no behavior to the views.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.suke.widget.SwitchButton;

public final class ActivityCamInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSyncTime;

  @NonNull
  public final RelativeLayout containerDeviceId;

  @NonNull
  public final ConstraintLayout containerFirmware;

  @NonNull
  public final RelativeLayout containerName;

  @NonNull
  public final LinearLayout containerStatusLight;

  @NonNull
  public final LinearLayout containerSyncTime;

  @NonNull
  public final View headerLine;

  /**
   * Holds the nested binding that MenuBarDorbevoBinding.bind built from the view found under
   * R.id.include, not that view itself, so the menu bar's own views are reached through this
   * object.
   */
  @NonNull
  public final MenuBarDorbevoBinding include;

  @NonNull
  public final ImageView ivNameNext;

  @NonNull
  public final View lineStatusLight;

  @NonNull
  public final View lineSyncTime;

  @NonNull
  public final LabelTextArrowItemView livWifi;

  @NonNull
  public final FrameLayout relUpdateState;

  @NonNull
  public final SwitchButton switchStatusLight;

  @NonNull
  public final TextView tvCameraAlias;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceIdTitle;

  @NonNull
  public final TextView tvFirmwareLabel;

  @NonNull
  public final TextView tvFwVersion;

  @NonNull
  public final TextView tvIdCopy;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvIpTitle;

  @NonNull
  public final TextView tvLocationNameTitle;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMacCopy;

  @NonNull
  public final TextView tvMacTitle;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvModelTitle;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerTitle;

  @NonNull
  public final TextView tvUpdateState;

  /**
   * view1, view4, view8 and view10 are typed RelativeLayout, while view2, view3, view5, view6,
   * view7, view9 and view11 are plain View. If a view's tag in the layout changes, the type here
   * and the variable type in bind must change to match.
   */
  @NonNull
  public final RelativeLayout view1;

  @NonNull
  public final RelativeLayout view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final RelativeLayout view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final RelativeLayout view8;

  @NonNull
  public final View view9;

  /**
   * Arguments are positional and many share the TextView or View type, so the call in bind must
   * list them in exactly this order. A swap of two same-typed arguments still compiles but wires
   * fields to the wrong views.
   */
  private ActivityCamInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSyncTime,
      @NonNull RelativeLayout containerDeviceId, @NonNull ConstraintLayout containerFirmware,
      @NonNull RelativeLayout containerName, @NonNull LinearLayout containerStatusLight,
      @NonNull LinearLayout containerSyncTime, @NonNull View headerLine,
      @NonNull MenuBarDorbevoBinding include, @NonNull ImageView ivNameNext,
      @NonNull View lineStatusLight, @NonNull View lineSyncTime,
      @NonNull LabelTextArrowItemView livWifi, @NonNull FrameLayout relUpdateState,
      @NonNull SwitchButton switchStatusLight, @NonNull TextView tvCameraAlias,
      @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceIdTitle,
      @NonNull TextView tvFirmwareLabel, @NonNull TextView tvFwVersion, @NonNull TextView tvIdCopy,
      @NonNull TextView tvIp, @NonNull TextView tvIpTitle, @NonNull TextView tvLocationNameTitle,
      @NonNull TextView tvMac, @NonNull TextView tvMacCopy, @NonNull TextView tvMacTitle,
      @NonNull TextView tvModel, @NonNull TextView tvModelTitle, @NonNull TextView tvOwner,
      @NonNull TextView tvOwnerTitle, @NonNull TextView tvUpdateState,
      @NonNull RelativeLayout view1, @NonNull RelativeLayout view10, @NonNull View view11,
      @NonNull View view2, @NonNull View view3, @NonNull RelativeLayout view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull RelativeLayout view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.btnSyncTime = btnSyncTime;
    this.containerDeviceId = containerDeviceId;
    this.containerFirmware = containerFirmware;
    this.containerName = containerName;
    this.containerStatusLight = containerStatusLight;
    this.containerSyncTime = containerSyncTime;
    this.headerLine = headerLine;
    this.include = include;
    this.ivNameNext = ivNameNext;
    this.lineStatusLight = lineStatusLight;
    this.lineSyncTime = lineSyncTime;
    this.livWifi = livWifi;
    this.relUpdateState = relUpdateState;
    this.switchStatusLight = switchStatusLight;
    this.tvCameraAlias = tvCameraAlias;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIdTitle = tvDeviceIdTitle;
    this.tvFirmwareLabel = tvFirmwareLabel;
    this.tvFwVersion = tvFwVersion;
    this.tvIdCopy = tvIdCopy;
    this.tvIp = tvIp;
    this.tvIpTitle = tvIpTitle;
    this.tvLocationNameTitle = tvLocationNameTitle;
    this.tvMac = tvMac;
    this.tvMacCopy = tvMacCopy;
    this.tvMacTitle = tvMacTitle;
    this.tvModel = tvModel;
    this.tvModelTitle = tvModelTitle;
    this.tvOwner = tvOwner;
    this.tvOwnerTitle = tvOwnerTitle;
    this.tvUpdateState = tvUpdateState;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top-level view, the same one bind received.
    return rootView;
  }

  @NonNull
  public static ActivityCamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so parent only supplies layout parameters for the root
    // here; any attachment happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_cam_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // A layout lacking any required id fails here with the exception bind throws, possibly after
    // root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCamInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported below.
    int id;
    // The labeled block is a single exit for every failed lookup: a break skips the constructor
    // call and lands on the error path, with id still holding the id that was not found. For
    // example, if btnSyncTime exists but containerDeviceId does not, id equals
    // R.id.containerDeviceId when control leaves the block.
    missingId: {
      id = R.id.btnSyncTime;
      // The view's type comes from the variable declaration. If the view under this id has another
      // class, a ClassCastException is thrown here instead of taking the null path.
      TextView btnSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncTime == null) {
        break missingId;
      }

      id = R.id.containerDeviceId;
      RelativeLayout containerDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (containerDeviceId == null) {
        break missingId;
      }

      id = R.id.containerFirmware;
      ConstraintLayout containerFirmware = ViewBindings.findChildViewById(rootView, id);
      if (containerFirmware == null) {
        break missingId;
      }

      id = R.id.containerName;
      RelativeLayout containerName = ViewBindings.findChildViewById(rootView, id);
      if (containerName == null) {
        break missingId;
      }

      id = R.id.containerStatusLight;
      LinearLayout containerStatusLight = ViewBindings.findChildViewById(rootView, id);
      if (containerStatusLight == null) {
        break missingId;
      }

      id = R.id.containerSyncTime;
      LinearLayout containerSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (containerSyncTime == null) {
        break missingId;
      }

      id = R.id.headerLine;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because it is the include's root. The null check covers only
      // that view, not the views inside the menu bar layout.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception from MenuBarDorbevoBinding.bind propagates directly rather than going
      // through the missing-id path below.
      MenuBarDorbevoBinding binding_include = MenuBarDorbevoBinding.bind(include);

      id = R.id.ivNameNext;
      ImageView ivNameNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNameNext == null) {
        break missingId;
      }

      id = R.id.lineStatusLight;
      View lineStatusLight = ViewBindings.findChildViewById(rootView, id);
      if (lineStatusLight == null) {
        break missingId;
      }

      id = R.id.lineSyncTime;
      View lineSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (lineSyncTime == null) {
        break missingId;
      }

      id = R.id.livWifi;
      LabelTextArrowItemView livWifi = ViewBindings.findChildViewById(rootView, id);
      if (livWifi == null) {
        break missingId;
      }

      id = R.id.relUpdateState;
      FrameLayout relUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (relUpdateState == null) {
        break missingId;
      }

      id = R.id.switchStatusLight;
      SwitchButton switchStatusLight = ViewBindings.findChildViewById(rootView, id);
      if (switchStatusLight == null) {
        break missingId;
      }

      id = R.id.tvCameraAlias;
      TextView tvCameraAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAlias == null) {
        // The order of these lookups decides which id is reported when several views are missing:
        // only the first missing one in this sequence reaches the error message.
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDeviceIdTitle;
      TextView tvDeviceIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdTitle == null) {
        break missingId;
      }

      id = R.id.tvFirmwareLabel;
      TextView tvFirmwareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareLabel == null) {
        break missingId;
      }

      id = R.id.tvFwVersion;
      TextView tvFwVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFwVersion == null) {
        break missingId;
      }

      id = R.id.tvIdCopy;
      TextView tvIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCopy == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvIpTitle;
      TextView tvIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIpTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationNameTitle;
      TextView tvLocationNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNameTitle == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tvMacCopy;
      TextView tvMacCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMacCopy == null) {
        break missingId;
      }

      id = R.id.tvMacTitle;
      TextView tvMacTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMacTitle == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvModelTitle;
      TextView tvModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTitle == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvOwnerTitle;
      TextView tvOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateState;
      TextView tvUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateState == null) {
        break missingId;
      }

      id = R.id.view1;
      RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view10;
      RelativeLayout view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      RelativeLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      RelativeLayout view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root given to bind to be a
      // ConstraintLayout; any other root throws ClassCastException here, after all the lookups
      // have run.
      return new ActivityCamInfoBinding((ConstraintLayout) rootView, btnSyncTime, containerDeviceId,
          containerFirmware, containerName, containerStatusLight, containerSyncTime, headerLine,
          binding_include, ivNameNext, lineStatusLight, lineSyncTime, livWifi, relUpdateState,
          switchStatusLight, tvCameraAlias, tvDeviceId, tvDeviceIdTitle, tvFirmwareLabel,
          tvFwVersion, tvIdCopy, tvIp, tvIpTitle, tvLocationNameTitle, tvMac, tvMacCopy,
          tvMacTitle, tvModel, tvModelTitle, tvOwner, tvOwnerTitle, tvUpdateState, view1, view10,
          view11, view2, view3, view4, view5, view6, view7, view8, view9);
    }
    // Converts the numeric id left by the last assignment into its package:type/name resource name
    // for the message. getResourceName throws Resources.NotFoundException if rootView's resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so callers of inflate or bind see this
    // exception type when the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
