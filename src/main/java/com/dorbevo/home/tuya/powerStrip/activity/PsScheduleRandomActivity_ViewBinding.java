/*
 * Wires a PsScheduleRandomActivity to the views under a given root: the constructor finds each
 * view by resource id, stores it in the activity's fields, and routes clicks on four of them to
 * the activity's single onViewClick handler. The constructor must run before unbind, and unbind
 * may run only once. unbind reverses every step, nulling the fields and detaching the click
 * listeners through the views it kept in its own fields.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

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

public class PsScheduleRandomActivity_ViewBinding implements Unbinder {
  private PsScheduleRandomActivity target;

  /**
   * The clickable views are kept here as well, so unbind can detach their listeners even where the
   * activity holds no field, as with ivLeft.
   */
  private View ivRightView;

  private View btnCreateScheduleOnView;

  private View btnCreateScheduleOffView;

  private View ivLeftView;

  @UiThread
  public PsScheduleRandomActivity_ViewBinding(PsScheduleRandomActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so a fast double tap does not reach onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click listeners call this same method, so onViewClick must tell the sources
        // apart by the id of v.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn' and method 'onViewClick'");
    target.btnCreateScheduleOn = Utils.castView(view, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn'", TextView.class);
    btnCreateScheduleOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff' and method 'onViewClick'");
    target.btnCreateScheduleOff = Utils.castView(view, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff'", TextView.class);
    btnCreateScheduleOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.wheelCsFromStartHour = Utils.findRequiredViewAsType(source, R.id.wheelCsFromStartHour, "field 'wheelCsFromStartHour'", WheelView.class);
    target.wheelCsFromStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelCsFromStartMinutes, "field 'wheelCsFromStartMinutes'", WheelView.class);
    target.wheelCsToStartHour = Utils.findRequiredViewAsType(source, R.id.wheelCsToStartHour, "field 'wheelCsToStartHour'", WheelView.class);
    target.wheelCsToStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelCsToStartMinutes, "field 'wheelCsToStartMinutes'", WheelView.class);
    target.tvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFromLabel, "field 'tvFromLabel'", TextView.class);
    target.tvToLabel = Utils.findRequiredViewAsType(source, R.id.tvToLabel, "field 'tvToLabel'", TextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tvDay1, "field 'tvDay1'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tvDay2, "field 'tvDay2'", TextView.class);
    target.swvCreateSchedule = Utils.findRequiredViewAsType(source, R.id.swvCreateSchedule, "field 'swvCreateSchedule'", SelectWeekView.class);
    // ivLeft is bound only for its click, so it is found as a plain View with no cast and no
    // activity field.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PsScheduleRandomActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling an already released
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer references the bound views once they are
    // released.
    target.tvTitle = null;
    target.ivRight = null;
    target.btnCreateScheduleOn = null;
    target.btnCreateScheduleOff = null;
    target.wheelCsFromStartHour = null;
    target.wheelCsFromStartMinutes = null;
    target.wheelCsToStartHour = null;
    target.wheelCsToStartMinutes = null;
    target.tvFromLabel = null;
    target.tvToLabel = null;
    target.tvDay1 = null;
    target.tvDay2 = null;
    target.swvCreateSchedule = null;

    // Removing each listener before dropping the reference stops later taps from calling back into
    // an activity that has been unbound.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnCreateScheduleOnView.setOnClickListener(null);
    btnCreateScheduleOnView = null;
    btnCreateScheduleOffView.setOnClickListener(null);
    btnCreateScheduleOffView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
