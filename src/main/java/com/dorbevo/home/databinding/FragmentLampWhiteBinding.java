/*
 * Gives typed access to the 24 child views of the fragment_lamp_white layout: two toggle images,
 * two custom progress bars, image and text views, guidelines, a title bar and two clickable rows.
 * inflate produces the tree and calls bind, which looks up each id under the root in a fixed
 * order. Any missing view aborts with an exception carrying its resource name. The binding only
 * stores references, so reading or changing those views is left to whoever holds it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.DorbevoProgressbar;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public final class FragmentLampWhiteBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an ImageView even though the name suggests a button. Code that treats it as a Button
   * would fail at the cast in bind.
   */
  @NonNull
  public final ImageView btnDeviceToggle;

  @NonNull
  public final LinearLayout btnLampSchedule;

  @NonNull
  public final LinearLayout btnLampThemes;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineIcon;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivLampToggle;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivThemes;

  @NonNull
  public final ImageView ivWhiteCenter;

  @NonNull
  public final ImageView ivWhiteLeft;

  @NonNull
  public final ImageView ivWhiteRight;

  @NonNull
  public final DorbevoProgressbar myWhiteBright;

  @NonNull
  public final DorbevoProgressbar myWhiteTemperature;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvShedule;

  @NonNull
  public final TextView tvThemes;

  /**
   * Reachable only from bind, once every one of the 24 views has been found. The assignments do no
   * validation.
   */
  private FragmentLampWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDeviceToggle, @NonNull LinearLayout btnLampSchedule,
      @NonNull LinearLayout btnLampThemes, @NonNull Guideline guideline10,
      @NonNull Guideline guideline12, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineIcon, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivLampToggle,
      @NonNull ImageView ivSchedule, @NonNull ImageView ivThemes, @NonNull ImageView ivWhiteCenter,
      @NonNull ImageView ivWhiteLeft, @NonNull ImageView ivWhiteRight,
      @NonNull DorbevoProgressbar myWhiteBright, @NonNull DorbevoProgressbar myWhiteTemperature,
      @NonNull TitleBarView titlebar, @NonNull TextView tvOffline, @NonNull TextView tvShedule,
      @NonNull TextView tvThemes) {
    this.rootView = rootView;
    this.btnDeviceToggle = btnDeviceToggle;
    this.btnLampSchedule = btnLampSchedule;
    this.btnLampThemes = btnLampThemes;
    this.guideline10 = guideline10;
    this.guideline12 = guideline12;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.guidelineCenter = guidelineCenter;
    this.guidelineIcon = guidelineIcon;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivLampToggle = ivLampToggle;
    this.ivSchedule = ivSchedule;
    this.ivThemes = ivThemes;
    this.ivWhiteCenter = ivWhiteCenter;
    this.ivWhiteLeft = ivWhiteLeft;
    this.ivWhiteRight = ivWhiteRight;
    this.myWhiteBright = myWhiteBright;
    this.myWhiteTemperature = myWhiteTemperature;
    this.titlebar = titlebar;
    this.tvOffline = tvOffline;
    this.tvShedule = tvShedule;
    this.tvThemes = tvThemes;
  }

  /**
   * Declaring ConstraintLayout instead of View saves callers a cast when they need the layout
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLampWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is not attached anywhere and its layout params
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLampWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent.
    // That is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_lamp_white, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so a true flag with a null parent throws here before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLampWhiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids are checked in character order of their names. For example, ivLampToggle comes
      // before ivSchedule and ivWhiteCenter, so when several are absent the first in this order is
      // the one reported.
      id = R.id.btnDeviceToggle;
      ImageView btnDeviceToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceToggle == null) {
        break missingId;
      }

      id = R.id.btnLampSchedule;
      LinearLayout btnLampSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnLampSchedule == null) {
        break missingId;
      }

      id = R.id.btnLampThemes;
      LinearLayout btnLampThemes = ViewBindings.findChildViewById(rootView, id);
      if (btnLampThemes == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineIcon;
      Guideline guidelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIcon == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivLampToggle;
      // The declared type decides the expected class. A view with this id of another class throws
      // ClassCastException here instead of taking the break.
      ImageView ivLampToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLampToggle == null) {
        break missingId;
      }

      id = R.id.ivSchedule;
      ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.ivThemes;
      ImageView ivThemes = ViewBindings.findChildViewById(rootView, id);
      if (ivThemes == null) {
        break missingId;
      }

      id = R.id.ivWhiteCenter;
      ImageView ivWhiteCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteCenter == null) {
        break missingId;
      }

      id = R.id.ivWhiteLeft;
      ImageView ivWhiteLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteLeft == null) {
        break missingId;
      }

      id = R.id.ivWhiteRight;
      ImageView ivWhiteRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteRight == null) {
        break missingId;
      }

      id = R.id.myWhiteBright;
      DorbevoProgressbar myWhiteBright = ViewBindings.findChildViewById(rootView, id);
      if (myWhiteBright == null) {
        break missingId;
      }

      id = R.id.myWhiteTemperature;
      DorbevoProgressbar myWhiteTemperature = ViewBindings.findChildViewById(rootView, id);
      if (myWhiteTemperature == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvShedule;
      TextView tvShedule = ViewBindings.findChildViewById(rootView, id);
      if (tvShedule == null) {
        break missingId;
      }

      id = R.id.tvThemes;
      TextView tvThemes = ViewBindings.findChildViewById(rootView, id);
      if (tvThemes == null) {
        break missingId;
      }

      // Reaching this line means all 24 null checks passed, so the constructor gets only non-null
      // views. The root must also be a ConstraintLayout, or the cast throws.
      return new FragmentLampWhiteBinding((ConstraintLayout) rootView, btnDeviceToggle,
          btnLampSchedule, btnLampThemes, guideline10, guideline12, guideline7, guideline8,
          guideline9, guidelineCenter, guidelineIcon, guidelineLeft, guidelineRight, ivLampToggle,
          ivSchedule, ivThemes, ivWhiteCenter, ivWhiteLeft, ivWhiteRight, myWhiteBright,
          myWhiteTemperature, titlebar, tvOffline, tvShedule, tvThemes);
    }
    // id still holds the first id whose lookup returned null. getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding is ever returned. A layout without a required view always ends in
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
