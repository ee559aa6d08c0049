/*
 * Wraps the detection settings screen's layout as typed final references: a ConstraintLayout root,
 * motion and sound detection rows, their divider views, a header line and an included menu bar.
 * Callers either inflate the layout through one of the inflate methods, which both end in bind, or
 * pass an already inflated root straight to bind. bind looks up every required child once, so
 * later code reads the fields without repeated id searches or null checks.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityDetectionSettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerMotionDetection;

  @NonNull
  public final LinearLayout containerSoundDetection;

  @NonNull
  public final View headerLine;

  @NonNull
  public final View lineMotionDetection;

  @NonNull
  public final View lineSoundDetection;

  /**
   * A nested binding rather than a View, so the menu bar's own children are reached through it.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  private ActivityDetectionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerMotionDetection,
      @NonNull LinearLayout containerSoundDetection, @NonNull View headerLine,
      @NonNull View lineMotionDetection, @NonNull View lineSoundDetection,
      @NonNull MenuBarDorbevoBinding menuBar) {
    this.rootView = rootView;
    this.containerMotionDetection = containerMotionDetection;
    this.containerSoundDetection = containerSoundDetection;
    this.headerLine = headerLine;
    this.lineMotionDetection = lineMotionDetection;
    this.lineSoundDetection = lineSoundDetection;
    this.menuBar = menuBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent. parent is still passed so the root's layout params
    // are built for it. When attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_detection_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectionSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup writes id before searching, so a break leaves id on the view that was not found.
    // For example, if lineSoundDetection is absent, the first four checks pass and the exception
    // names that id.
    missingId: {
      id = R.id.containerMotionDetection;
      LinearLayout containerMotionDetection = ViewBindings.findChildViewById(rootView, id);
      if (containerMotionDetection == null) {
        break missingId;
      }

      id = R.id.containerSoundDetection;
      LinearLayout containerSoundDetection = ViewBindings.findChildViewById(rootView, id);
      if (containerSoundDetection == null) {
        break missingId;
      }

      id = R.id.headerLine;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.lineMotionDetection;
      View lineMotionDetection = ViewBindings.findChildViewById(rootView, id);
      if (lineMotionDetection == null) {
        break missingId;
      }

      id = R.id.lineSoundDetection;
      View lineSoundDetection = ViewBindings.findChildViewById(rootView, id);
      if (lineSoundDetection == null) {
        break missingId;
      }

      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Runs only after the five other views were found.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDetectionSettingBinding((ConstraintLayout) rootView,
          containerMotionDetection, containerSoundDetection, headerLine, lineMotionDetection,
          lineSoundDetection, binding_menuBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
