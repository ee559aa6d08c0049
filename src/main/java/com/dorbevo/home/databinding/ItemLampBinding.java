/*
 * Wraps the item_lamp layout, whose ConstraintLayout root holds fifteen required children:
 * containers, a SeekBar, a SwitchHomeButton, text views, an image and plain views. inflate builds
 * the view tree and passes its root to bind, which finds each child by id in a fixed order, then
 * hands them with the root to the private constructor. Because the constructor is reached only
 * after all fifteen lookups succeed, every public field is non-null for the life of the object,
 * and getRoot returns the root that holds them.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.suke.widget.SwitchHomeButton;

public final class ItemLampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View backgroundOffline;

  @NonNull
  public final SeekBar brightBar;

  @NonNull
  public final SwitchHomeButton btnDeviceSwitch;

  @NonNull
  public final TextView btnGroupOff;

  @NonNull
  public final TextView btnGroupOn;

  @NonNull
  public final RelativeLayout deviceContainer;

  @NonNull
  public final ConstraintLayout groupContainer;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vSwitch;

  /**
   * Private and called from bind alone; the parameter order must match the argument list in bind,
   * since several parameters share a type (six TextView or View slots in a row) and a swap would
   * still compile.
   */
  private ItemLampBinding(@NonNull ConstraintLayout root, @NonNull View backgroundOffline,
      @NonNull SeekBar brightBar, @NonNull SwitchHomeButton btnDeviceSwitch,
      @NonNull TextView btnGroupOff, @NonNull TextView btnGroupOn,
      @NonNull RelativeLayout deviceContainer, @NonNull ConstraintLayout groupContainer,
      @NonNull ImageView ivDeviceIcon, @NonNull RelativeLayout rlTop, @NonNull TextView tvDeviceName,
      @NonNull TextView tvGroupName, @NonNull TextView tvOffline, @NonNull View vLine,
      @NonNull View vLine1, @NonNull View vSwitch) {
    this.root = root;
    this.backgroundOffline = backgroundOffline;
    this.brightBar = brightBar;
    this.btnDeviceSwitch = btnDeviceSwitch;
    this.btnGroupOff = btnGroupOff;
    this.btnGroupOn = btnGroupOn;
    this.deviceContainer = deviceContainer;
    this.groupContainer = groupContainer;
    this.ivDeviceIcon = ivDeviceIcon;
    this.rlTop = rlTop;
    this.tvDeviceName = tvDeviceName;
    this.tvGroupName = tvGroupName;
    this.tvOffline = tvOffline;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vSwitch = vSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLampBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams for the layout's root,
    // and the item is added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added below, which
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_lamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLampBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one breaks out with its id.
    int id;
    // A break to this label jumps past the whole block to the throw code after it, so the return
    // inside is the only normal exit.
    missingId: {
      id = R.id.background_offline;
      View backgroundOffline = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOffline == null) {
        break missingId;
      }

      id = R.id.brightBar;
      // findChildViewById returns a type inferred from the assignment, so a view with this id that
      // is not a SeekBar throws ClassCastException here instead of being reported missing.
      SeekBar brightBar = ViewBindings.findChildViewById(rootView, id);
      if (brightBar == null) {
        break missingId;
      }

      id = R.id.btnDeviceSwitch;
      SwitchHomeButton btnDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.btnGroupOff;
      TextView btnGroupOff = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupOff == null) {
        break missingId;
      }

      id = R.id.btnGroupOn;
      TextView btnGroupOn = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupOn == null) {
        break missingId;
      }

      id = R.id.deviceContainer;
      RelativeLayout deviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.groupContainer;
      // groupContainer is a ConstraintLayout nested inside the root; it is found by id among the
      // root's children, unlike the root itself, which is cast.
      ConstraintLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vSwitch;
      View vSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vSwitch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after all
      // fifteen children were found.
      return new ItemLampBinding((ConstraintLayout) rootView, backgroundOffline, brightBar,
          btnDeviceSwitch, btnGroupOff, btnGroupOn, deviceContainer, groupContainer, ivDeviceIcon,
          rlTop, tvDeviceName, tvGroupName, tvOffline, vLine, vLine1, vSwitch);
    }
    // id is rewritten before each lookup, so it names the first one that failed in the order
    // above; for example, with both tvOffline and vSwitch absent, tvOffline is reported and
    // vSwitch is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
