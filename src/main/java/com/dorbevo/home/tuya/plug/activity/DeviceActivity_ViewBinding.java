/*
 * Wires DeviceActivity's fields to the views of its inflated layout and routes clicks on six of
 * them to onViewClick. Those six views are also kept so unbind can detach their listeners. The
 * constructor fills every field in one pass; unbind reverses it and may run only once.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DeviceActivity_ViewBinding implements Unbinder {
  private DeviceActivity target;

  private View ivLeftView;

  private View ivRightView;

  private View btnDeviceToggleView;

  private View btnDeviceScheduleView;

  private View btnDeviceTimerView;

  private View btnDeviceCountDownView;

  @UiThread
  public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing or of the wrong
    // type, so every bound view must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // A DebouncingOnClickListener drops a click that comes right after another one, so a fast
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceToggle, "field 'btnDeviceToggle' and method 'onViewClick'");
    target.btnDeviceToggle = Utils.castView(view, R.id.btnDeviceToggle, "field 'btnDeviceToggle'", ImageView.class);
    btnDeviceToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceSchedule, "field 'btnDeviceSchedule' and method 'onViewClick'");
    // The schedule, timer and countdown fields are declared as plain View, so no cast is needed.
    target.btnDeviceSchedule = view;
    btnDeviceScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceTimer, "field 'btnDeviceTimer' and method 'onViewClick'");
    target.btnDeviceTimer = view;
    btnDeviceTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceCountDown, "field 'btnDeviceCountDown' and method 'onViewClick'");
    target.btnDeviceCountDown = view;
    btnDeviceCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvDeviceCountdown = Utils.findRequiredViewAsType(source, R.id.tvDeviceCountdown, "field 'tvDeviceCountdown'", TextView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.btnDeviceToggle = null;
    target.btnDeviceSchedule = null;
    target.btnDeviceTimer = null;
    target.btnDeviceCountDown = null;
    target.tvDeviceCountdown = null;
    target.tvOffline = null;
    target.tvSwitch = null;

    // Removing the listeners stops the views from calling back into the activity once the fields
    // are cleared.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnDeviceToggleView.setOnClickListener(null);
    btnDeviceToggleView = null;
    btnDeviceScheduleView.setOnClickListener(null);
    btnDeviceScheduleView = null;
    btnDeviceTimerView.setOnClickListener(null);
    btnDeviceTimerView = null;
    btnDeviceCountDownView.setOnClickListener(null);
    btnDeviceCountDownView = null;
  }
}
