/*
 * Wires ScheduleActionActivity to its layout: it looks up each annotated view by id, casts it to
 * the field's type and stores it on the activity. Four clickable views (ivRight, the two toggle
 * buttons and ivLeft) get a DebouncingOnClickListener that forwards the click to onViewClick.
 * Those four views are also kept here so unbind can detach their listeners. Lookups are the
 * required kind, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field. unbind clears every activity field and listener, and may run only once.
 */
package com.dorbevo.home.tuya.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.SelectWeekView;

public class ScheduleActionActivity_ViewBinding implements Unbinder {
  private ScheduleActionActivity target;

  /**
   * Kept only so unbind can detach the listener; ivRight is also stored on the activity.
   */
  private View ivRightView;

  private View btnOnView;

  private View btnOffView;

  /**
   * ivLeft has no field on the activity, so this reference is the only handle for removing its
   * click listener.
   */
  private View ivLeftView;

  @UiThread
  public ScheduleActionActivity_ViewBinding(final ScheduleActionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Used both as a field and as a click source, so it is fetched as a plain View, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    this.ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn' and method 'onViewClick'");
    target.btnCreateScheduleOn = Utils.castView(view, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn'", TextView.class);
    this.btnOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff' and method 'onViewClick'");
    target.btnCreateScheduleOff = Utils.castView(view, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff'", TextView.class);
    this.btnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.wheelStartHour = Utils.findRequiredViewAsType(source, R.id.wheelStartHour, "field 'wheelStartHour'", WheelView.class);
    target.wheelStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelStartMinutes, "field 'wheelStartMinutes'", WheelView.class);
    target.swvCreateSchedule = Utils.findRequiredViewAsType(source, R.id.swvCreateSchedule, "field 'swvCreateSchedule'", SelectWeekView.class);
    target.tvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFromLabel, "field 'tvFromLabel'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    // Looked up only to attach the back click, which finishes the activity through onViewClick.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    this.ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleActionActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing fields on
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.btnCreateScheduleOn = null;
    target.btnCreateScheduleOff = null;
    target.wheelStartHour = null;
    target.wheelStartMinutes = null;
    target.swvCreateSchedule = null;
    target.tvFromLabel = null;
    target.tvDay = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    this.ivRightView.setOnClickListener(null);
    this.ivRightView = null;
    this.btnOnView.setOnClickListener(null);
    this.btnOnView = null;
    this.btnOffView.setOnClickListener(null);
    this.btnOffView = null;
    this.ivLeftView.setOnClickListener(null);
    this.ivLeftView = null;
  }
}
