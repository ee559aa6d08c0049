/*
 * Binds the detection zone screen's layout: an included menu bar, a target image, a
 * SelectAreaIwaView for an area, a SwitchButton with its label and container, and a tip text. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves each child by id
 * and builds the binding only if every one exists. Field names differ from the layout ids, for
 * example selectAreaView comes from iwaSelectArea and zoneSwitch from sbDetectionZoneSwitch, so
 * search by id when editing the layout.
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
import com.steelkiwi.cropiwa.SelectAreaIwaView;
import com.suke.widget.SwitchButton;

public final class ActivityDetectionZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuBarDorbevoBinding detectionZoneMenuBar;

  @NonNull
  public final ImageView detectionTargetImage;

  /**
   * A view from the cropiwa library; the binding only stores the reference to it.
   */
  @NonNull
  public final SelectAreaIwaView selectAreaView;

  @NonNull
  public final SwitchButton zoneSwitch;

  @NonNull
  public final TextView zoneSwitchLabel;

  @NonNull
  public final TextView zoneTipText;

  @NonNull
  public final ConstraintLayout zoneSwitchContainer;

  private ActivityDetectionZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarDorbevoBinding detectionZoneMenuBar,
      @NonNull ImageView detectionTargetImage, @NonNull SelectAreaIwaView selectAreaView,
      @NonNull SwitchButton zoneSwitch, @NonNull TextView zoneSwitchLabel,
      @NonNull TextView zoneTipText, @NonNull ConstraintLayout zoneSwitchContainer) {
    this.rootView = rootView;
    this.detectionZoneMenuBar = detectionZoneMenuBar;
    this.detectionTargetImage = detectionTargetImage;
    this.selectAreaView = selectAreaView;
    this.zoneSwitch = zoneSwitch;
    this.zoneSwitchLabel = zoneSwitchLabel;
    this.zoneTipText = zoneTipText;
    this.zoneSwitchContainer = zoneSwitchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectionZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectionZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to parent below only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_detection_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectionZoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the view being searched for, so after a break it names the first missing
    // view in lookup order.
    missingId: {
      id = R.id.detectionZoneMenuBar;
      View detectionZoneMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (detectionZoneMenuBar == null) {
        break missingId;
      }
      // The menu bar is bound before any other lookup, so an exception from its own bind is raised
      // even if later ids are also missing.
      MenuBarDorbevoBinding binding_detectionZoneMenuBar = MenuBarDorbevoBinding.bind(detectionZoneMenuBar);

      // Looked up by ivDetectionTarget but stored as detectionTargetImage.
      id = R.id.ivDetectionTarget;
      ImageView detectionTargetImage = ViewBindings.findChildViewById(rootView, id);
      if (detectionTargetImage == null) {
        break missingId;
      }

      id = R.id.iwaSelectArea;
      SelectAreaIwaView selectAreaView = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaView == null) {
        break missingId;
      }

      id = R.id.sbDetectionZoneSwitch;
      SwitchButton zoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zoneSwitch == null) {
        break missingId;
      }

      id = R.id.tvDetectionZoneSwitch;
      TextView zoneSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (zoneSwitchLabel == null) {
        break missingId;
      }

      id = R.id.tvDetectionZoneTip;
      TextView zoneTipText = ViewBindings.findChildViewById(rootView, id);
      if (zoneTipText == null) {
        break missingId;
      }

      id = R.id.vDetectionZoneSwitchContainer;
      ConstraintLayout zoneSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (zoneSwitchContainer == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityDetectionZoneBinding((ConstraintLayout) rootView,
          binding_detectionZoneMenuBar, detectionTargetImage, selectAreaView, zoneSwitch,
          zoneSwitchLabel, zoneTipText, zoneSwitchContainer);
    }
    // Reached only through a break, with id set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
