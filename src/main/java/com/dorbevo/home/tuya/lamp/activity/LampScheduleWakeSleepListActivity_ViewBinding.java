/*
 * Connects LampScheduleWakeSleepListActivity to its layout by filling the title bar, name label,
 * option button and schedule list fields. Only the option button gets a click listener, which
 * sends clicks to onViewClick. unbind sets those fields to null and removes the listener.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public class LampScheduleWakeSleepListActivity_ViewBinding implements Unbinder {
  private LampScheduleWakeSleepListActivity target;

  private View scheduleOptionView;

  @UiThread
  public LampScheduleWakeSleepListActivity_ViewBinding(LampScheduleWakeSleepListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = (TitleBarView) Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.tvName = (TextView) Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // This view fills a field and also takes clicks, so it is looked up once, cast to TextView and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption' and method 'onViewClick'");
    target.btnDeviceScheduleOption = (TextView) Utils.castView(view, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption'", TextView.class);
    scheduleOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rcvDeviceSchedule = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rcvDeviceSchedule, "field 'rcvDeviceSchedule'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LampScheduleWakeSleepListActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titlebar = null;
    target.tvName = null;
    target.btnDeviceScheduleOption = null;
    target.rcvDeviceSchedule = null;

    scheduleOptionView.setOnClickListener(null);
    scheduleOptionView = null;
  }
}
