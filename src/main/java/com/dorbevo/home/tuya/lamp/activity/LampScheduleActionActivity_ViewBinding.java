/*
 * Binds the schedule action layout to the activity's fields. The constructor finds and casts each
 * required view by id, and wires the On and Off buttons to the activity's onViewClick through
 * ButterKnife's debouncing listener, so both buttons share one handler that tells them apart by
 * id. unbind clears the target, every bound field and both listeners, and keeps the button views
 * only long enough to detach them.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.SelectWeekView;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public class LampScheduleActionActivity_ViewBinding implements Unbinder {
  private LampScheduleActionActivity target;

  private View btnCreateScheduleOnView;

  private View btnCreateScheduleOffView;

  @UiThread
  public LampScheduleActionActivity_ViewBinding(final LampScheduleActionActivity target,
      View source) {
    // The target is kept so unbind can clear its fields and detect a repeated call.
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has the wrong class,
    // so the layout must contain all eight ids used here.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn' and method 'onViewClick'");
    target.btnCreateScheduleOn = Utils.castView(view, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn'", TextView.class);
    btnCreateScheduleOnView = view;
    // The debouncing listener ignores a click that arrives before the previous one's debounce has
    // reset, before the activity's own toggle check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff' and method 'onViewClick'");
    target.btnCreateScheduleOff = Utils.castView(view, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff'", TextView.class);
    btnCreateScheduleOffView = view;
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
  }

  @Override
  public void unbind() {
    LampScheduleActionActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.btnCreateScheduleOn = null;
    target.btnCreateScheduleOff = null;
    target.wheelStartHour = null;
    target.wheelStartMinutes = null;
    target.swvCreateSchedule = null;
    target.tvFromLabel = null;
    target.tvDay = null;

    // Detaching the listeners drops their references to the activity.
    btnCreateScheduleOnView.setOnClickListener(null);
    btnCreateScheduleOnView = null;
    btnCreateScheduleOffView.setOnClickListener(null);
    btnCreateScheduleOffView = null;
  }
}
