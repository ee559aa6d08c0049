/*
 * Connects the activity's annotated view fields and its onViewClick handler to views found under
 * the given root, and removes them all again in unbind. The constructor needs the layout to be in
 * place already. unbind may run only once, because a second call finds target null and throws.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.SelectWeekView;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public class LampWakeupScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which also uses it to detect a repeated call.
   */
  private LampWakeupScheduleActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View containerTurnOffView;

  private View containerFedeInBeforeView;

  @UiThread
  public LampWakeupScheduleActivity_ViewBinding(final LampWakeupScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: if the layout lacks a view, Butter Knife throws, and the message
    // names the quoted field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.wheelStartHour = Utils.findRequiredViewAsType(source, R.id.wheelStartHour, "field 'wheelStartHour'", WheelView.class);
    target.wheelStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelStartMinutes, "field 'wheelStartMinutes'", WheelView.class);
    target.swvCreateSchedule = Utils.findRequiredViewAsType(source, R.id.swvCreateSchedule, "field 'swvCreateSchedule'", SelectWeekView.class);
    target.tvScheduleInfo = Utils.findRequiredViewAsType(source, R.id.tvScheduleInfo, "field 'tvScheduleInfo'", TextView.class);
    target.tvFedeInTime = Utils.findRequiredViewAsType(source, R.id.tvFedeInTime, "field 'tvFedeInTime'", TextView.class);
    // containerTurnOff is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.containerTurnOff, "field 'containerTurnOff' and method 'onViewClick'");
    target.containerTurnOff = view;
    containerTurnOffView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTurnOffTime = Utils.findRequiredViewAsType(source, R.id.tvTurnOffTime, "field 'tvTurnOffTime'", TextView.class);
    target.tvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFromLabel, "field 'tvFromLabel'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvTopDes = Utils.findRequiredViewAsType(source, R.id.tvTopDes, "field 'tvTopDes'", TextView.class);
    // containerFedeInBefore has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.containerFedeInBefore, "method 'onViewClick'");
    containerFedeInBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LampWakeupScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds these views after unbind.
    target.titlebar = null;
    target.container = null;
    target.wheelStartHour = null;
    target.wheelStartMinutes = null;
    target.swvCreateSchedule = null;
    target.tvScheduleInfo = null;
    target.tvFedeInTime = null;
    target.containerTurnOff = null;
    target.tvTurnOffTime = null;
    target.tvFromLabel = null;
    target.tvDay = null;
    target.tvTopDes = null;

    // The listeners are removed so the views stop calling into the released activity.
    containerTurnOffView.setOnClickListener(null);
    containerTurnOffView = null;
    containerFedeInBeforeView.setOnClickListener(null);
    containerFedeInBeforeView = null;
  }
}
