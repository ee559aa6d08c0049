/*
 * Gives typed access to the views of layout_lable_detection_item: a SwitchStateButton, two
 * ImageViews, ten TextViews, four ConstraintLayout containers and one plain View. The inflate
 * overloads create the layout and hand its root to bind. bind resolves each id once, in the fixed
 * order written below, and either returns a binding holding them all or throws a
 * NullPointerException naming the first id it could not find. Every field is final and non-null
 * once a binding exists, so callers never need to query the hierarchy again.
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
import com.suke.widget.SwitchStateButton;

public final class LayoutLableDetectionItemBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to ConstraintLayout. It is a different view from the four
   * container fields, which are children found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchStateButton detectionSwitch;

  /**
   * Bound to the id tvDestinationScheduleArrow but typed as ImageView, so the layout's view must
   * match the type, not the id prefix. destinationZoneArrow follows the same pattern with
   * tvDestinationZoneArrow.
   */
  @NonNull
  public final ImageView destinationScheduleArrow;

  @NonNull
  public final ImageView destinationZoneArrow;

  @NonNull
  public final TextView detectionHigh;

  @NonNull
  public final TextView detectionLow;

  @NonNull
  public final TextView detectionMedium;

  @NonNull
  public final TextView detectionSchedule;

  @NonNull
  public final TextView detectionScheduleTime;

  @NonNull
  public final TextView detectionSensitivity;

  /**
   * Bound to tvDetectionSwitch, while detectionSwitch is bound to sbDetectionSwitch, so the two
   * fields are resolved from different ids.
   */
  @NonNull
  public final TextView detectionSwitchText;

  @NonNull
  public final TextView detectionZone;

  @NonNull
  public final TextView detectionZoneState;

  @NonNull
  public final TextView motionDetectionDescription;

  @NonNull
  public final ConstraintLayout detectionScheduleContainer;

  @NonNull
  public final ConstraintLayout detectionSensitivityContainer;

  @NonNull
  public final ConstraintLayout detectionSwitchContainer;

  @NonNull
  public final ConstraintLayout detectionZoneContainer;

  /**
   * Typed as plain View, so any widget carrying the vLine id satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View line;

  /**
   * Called only from bind once all eighteen lookups succeed, so none of these arguments is null.
   */
  private LayoutLableDetectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchStateButton detectionSwitch, @NonNull ImageView destinationScheduleArrow,
      @NonNull ImageView destinationZoneArrow, @NonNull TextView detectionHigh,
      @NonNull TextView detectionLow, @NonNull TextView detectionMedium,
      @NonNull TextView detectionSchedule, @NonNull TextView detectionScheduleTime,
      @NonNull TextView detectionSensitivity, @NonNull TextView detectionSwitchText,
      @NonNull TextView detectionZone, @NonNull TextView detectionZoneState,
      @NonNull TextView motionDetectionDescription,
      @NonNull ConstraintLayout detectionScheduleContainer,
      @NonNull ConstraintLayout detectionSensitivityContainer,
      @NonNull ConstraintLayout detectionSwitchContainer,
      @NonNull ConstraintLayout detectionZoneContainer, @NonNull View line) {
    this.rootView = rootView;
    this.detectionSwitch = detectionSwitch;
    this.destinationScheduleArrow = destinationScheduleArrow;
    this.destinationZoneArrow = destinationZoneArrow;
    this.detectionHigh = detectionHigh;
    this.detectionLow = detectionLow;
    this.detectionMedium = detectionMedium;
    this.detectionSchedule = detectionSchedule;
    this.detectionScheduleTime = detectionScheduleTime;
    this.detectionSensitivity = detectionSensitivity;
    this.detectionSwitchText = detectionSwitchText;
    this.detectionZone = detectionZone;
    this.detectionZoneState = detectionZoneState;
    this.motionDetectionDescription = motionDetectionDescription;
    this.detectionScheduleContainer = detectionScheduleContainer;
    this.detectionSensitivityContainer = detectionSensitivityContainer;
    this.detectionSwitchContainer = detectionSwitchContainer;
    this.detectionZoneContainer = detectionZoneContainer;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLableDetectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLableDetectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root. With true it would return
    // parent, and bind would receive the wrong view. Passing parent still yields layout params
    // that fit it.
    View root = inflater.inflate(R.layout.layout_lable_detection_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLableDetectionItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup that returns null breaks out here, skipping the constructor call and leaving id
    // on the failing id for the message below.
    missingId: {
      // findChildViewById is generic, so each assignment casts its result to the declared type. A
      // view that exists but has the wrong class throws ClassCastException here instead of
      // reaching the missing-view message.
      id = R.id.sbDetectionSwitch;
      SwitchStateButton detectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (detectionSwitch == null) {
        break missingId;
      }

      id = R.id.tvDestinationScheduleArrow;
      ImageView destinationScheduleArrow = ViewBindings.findChildViewById(rootView, id);
      if (destinationScheduleArrow == null) {
        break missingId;
      }

      id = R.id.tvDestinationZoneArrow;
      ImageView destinationZoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (destinationZoneArrow == null) {
        break missingId;
      }

      id = R.id.tvDetectionHigh;
      TextView detectionHigh = ViewBindings.findChildViewById(rootView, id);
      if (detectionHigh == null) {
        break missingId;
      }

      id = R.id.tvDetectionLow;
      TextView detectionLow = ViewBindings.findChildViewById(rootView, id);
      if (detectionLow == null) {
        break missingId;
      }

      id = R.id.tvDetectionMedium;
      TextView detectionMedium = ViewBindings.findChildViewById(rootView, id);
      if (detectionMedium == null) {
        break missingId;
      }

      id = R.id.tvDetectionSchedule;
      TextView detectionSchedule = ViewBindings.findChildViewById(rootView, id);
      if (detectionSchedule == null) {
        break missingId;
      }

      id = R.id.tvDetectionScheduleTime;
      TextView detectionScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (detectionScheduleTime == null) {
        break missingId;
      }

      id = R.id.tvDetectionSensitivity;
      TextView detectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (detectionSensitivity == null) {
        break missingId;
      }

      id = R.id.tvDetectionSwitch;
      TextView detectionSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (detectionSwitchText == null) {
        break missingId;
      }

      id = R.id.tvDetectionZone;
      TextView detectionZone = ViewBindings.findChildViewById(rootView, id);
      if (detectionZone == null) {
        break missingId;
      }

      id = R.id.tvDetectionZoneState;
      TextView detectionZoneState = ViewBindings.findChildViewById(rootView, id);
      if (detectionZoneState == null) {
        break missingId;
      }

      id = R.id.tvMotionDetectionDes;
      TextView motionDetectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (motionDetectionDescription == null) {
        break missingId;
      }

      // Each of the four containers is a child found by id and must be a ConstraintLayout, the
      // same class as the root but a different view.
      id = R.id.vDetectionScheduleContainer;
      ConstraintLayout detectionScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (detectionScheduleContainer == null) {
        break missingId;
      }

      id = R.id.vDetectionSensitivityContainer;
      ConstraintLayout detectionSensitivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (detectionSensitivityContainer == null) {
        break missingId;
      }

      id = R.id.vDetectionSwitchContainer;
      ConstraintLayout detectionSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (detectionSwitchContainer == null) {
        break missingId;
      }

      id = R.id.vDetectionZoneContainer;
      ConstraintLayout detectionZoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (detectionZoneContainer == null) {
        break missingId;
      }

      id = R.id.vLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A root of the wrong class is
      // therefore reported by ClassCastException, never by the missing-view message.
      return new LayoutLableDetectionItemBinding((ConstraintLayout) rootView, detectionSwitch,
          destinationScheduleArrow, destinationZoneArrow, detectionHigh, detectionLow,
          detectionMedium, detectionSchedule, detectionScheduleTime, detectionSensitivity,
          detectionSwitchText, detectionZone, detectionZoneState, motionDetectionDescription,
          detectionScheduleContainer, detectionSensitivityContainer, detectionSwitchContainer,
          detectionZoneContainer, line);
    }
    // Names only the first missing id in the order above. For example, with both tvDetectionZone
    // and vLine absent, the message names tvDetectionZone because the checks stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
