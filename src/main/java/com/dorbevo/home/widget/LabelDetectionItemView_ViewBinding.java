/*
 * Wires LabelDetectionItemView's fifteen view fields to the views carrying the same ids inside a
 * source hierarchy, checking each against its declared type, and sets them all to null on unbind.
 * LabelDetectionItemView reaches the two-argument constructor through ButterKnife.bind, with its
 * inflated layout root as the source, before that root is attached. The binding holds the target
 * until unbind, which can run only once.
 */
package com.dorbevo.home.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.suke.widget.SwitchStateButton;

public class LabelDetectionItemView_ViewBinding implements Unbinder {
  private LabelDetectionItemView target;

  @UiThread
  public LabelDetectionItemView_ViewBinding(LabelDetectionItemView target) {
    // Uses the target itself as the search root, so the ids must already be among its descendants.
    this(target, target);
  }

  @UiThread
  public LabelDetectionItemView_ViewBinding(LabelDetectionItemView target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type. A layout edit that drops or retypes one of these views therefore breaks construction
    // of LabelDetectionItemView.
    target.tvDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.tvDetectionSwitch, "field 'tvDetectionSwitch'", TextView.class);
    target.sbDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.sbDetectionSwitch, "field 'sbDetectionSwitch'", SwitchStateButton.class);
    target.tvMotionDetectionDes = Utils.findRequiredViewAsType(source, R.id.tvMotionDetectionDes, "field 'tvMotionDetectionDes'", TextView.class);
    // vLine is declared as a plain View, so it uses the lookup without a type check.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.vDetectionSensitivityContainer = Utils.findRequiredViewAsType(source, R.id.vDetectionSensitivityContainer, "field 'vDetectionSensitivityContainer'", ConstraintLayout.class);
    target.tvDetectionSensitivity = Utils.findRequiredViewAsType(source, R.id.tvDetectionSensitivity, "field 'tvDetectionSensitivity'", TextView.class);
    target.tvDetectionLow = Utils.findRequiredViewAsType(source, R.id.tvDetectionLow, "field 'tvDetectionLow'", TextView.class);
    target.tvDetectionMedium = Utils.findRequiredViewAsType(source, R.id.tvDetectionMedium, "field 'tvDetectionMedium'", TextView.class);
    target.tvDetectionHigh = Utils.findRequiredViewAsType(source, R.id.tvDetectionHigh, "field 'tvDetectionHigh'", TextView.class);
    target.vDetectionZoneContainer = Utils.findRequiredViewAsType(source, R.id.vDetectionZoneContainer, "field 'vDetectionZoneContainer'", ConstraintLayout.class);
    target.tvDetectionZone = Utils.findRequiredViewAsType(source, R.id.tvDetectionZone, "field 'tvDetectionZone'", TextView.class);
    target.tvDetectionZoneState = Utils.findRequiredViewAsType(source, R.id.tvDetectionZoneState, "field 'tvDetectionZoneState'", TextView.class);
    target.vDetectionScheduleContainer = Utils.findRequiredViewAsType(source, R.id.vDetectionScheduleContainer, "field 'vDetectionScheduleContainer'", ConstraintLayout.class);
    target.tvDetectionSchedule = Utils.findRequiredViewAsType(source, R.id.tvDetectionSchedule, "field 'tvDetectionSchedule'", TextView.class);
    target.tvDetectionScheduleTime = Utils.findRequiredViewAsType(source, R.id.tvDetectionScheduleTime, "field 'tvDetectionScheduleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelDetectionItemView target = this.target;
    // A null target means unbind already ran, so a second call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards, the view's null-guarded setters do nothing. updateVisible, updateEnableView and
    // updateSensitivityView use their views without checks, so they must not run while unbound.
    target.tvDetectionSwitch = null;
    target.sbDetectionSwitch = null;
    target.tvMotionDetectionDes = null;
    target.vLine = null;
    target.vDetectionSensitivityContainer = null;
    target.tvDetectionSensitivity = null;
    target.tvDetectionLow = null;
    target.tvDetectionMedium = null;
    target.tvDetectionHigh = null;
    target.vDetectionZoneContainer = null;
    target.tvDetectionZone = null;
    target.tvDetectionZoneState = null;
    target.vDetectionScheduleContainer = null;
    target.tvDetectionSchedule = null;
    target.tvDetectionScheduleTime = null;
  }
}
