/*
 * Connects the schedule-cycle screen's layout to its activity: the constructor looks up each view
 * by resource id in `source`, casts it and stores it in a field of `target`. It also sends clicks
 * from seven views to one `onViewClick` method. `unbind` undoes both steps. The constructor should
 * run once, after the layout exists, and `unbind` only once, since a second call throws.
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

public class PsScheduleCycleUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by `unbind`. The null value is what tells `unbind` it has
   * already run.
   */
  private PsScheduleCycleUpdateActivity target;

  /**
   * This and the six fields below hold the clickable views, so `unbind` can remove their listeners
   * after the matching `target` fields are nulled. Two of those views never get a `target` field
   * at all.
   */
  private View ivRightView;

  private View btnCreateScheduleOnView;

  private View btnCreateScheduleOffView;

  private View btnCreateLooperView;

  private View tvCreateLooperView;

  private View ivLeftView;

  private View btnShowLooperDescView;

  @UiThread
  public PsScheduleCycleUpdateActivity_ViewBinding(PsScheduleCycleUpdateActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One local is reused for every clickable view. Its value is copied into the matching private
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled on the
    // main thread. A quick double tap therefore calls `onViewClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, so `onViewClick` must tell the buttons apart
        // by `v.getId()`.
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
    // The wheels, labels, day texts and week selector are bound as fields only. They get no
    // listener and no private field, so `unbind` just nulls them on `target`.
    target.wheelCsFromStartHour = Utils.findRequiredViewAsType(source, R.id.wheelCsFromStartHour, "field 'wheelCsFromStartHour'", WheelView.class);
    target.wheelCsFromStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelCsFromStartMinutes, "field 'wheelCsFromStartMinutes'", WheelView.class);
    target.wheelCsToStartHour = Utils.findRequiredViewAsType(source, R.id.wheelCsToStartHour, "field 'wheelCsToStartHour'", WheelView.class);
    target.wheelCsToStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelCsToStartMinutes, "field 'wheelCsToStartMinutes'", WheelView.class);
    target.tvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFromLabel, "field 'tvFromLabel'", TextView.class);
    target.tvToLabel = Utils.findRequiredViewAsType(source, R.id.tvToLabel, "field 'tvToLabel'", TextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tvDay1, "field 'tvDay1'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tvDay2, "field 'tvDay2'", TextView.class);
    target.swvCreateSchedule = Utils.findRequiredViewAsType(source, R.id.swvCreateSchedule, "field 'swvCreateSchedule'", SelectWeekView.class);
    view = Utils.findRequiredView(source, R.id.btnCreateLooper, "field 'btnCreateLooper' and method 'onViewClick'");
    target.btnCreateLooper = Utils.castView(view, R.id.btnCreateLooper, "field 'btnCreateLooper'", ImageView.class);
    btnCreateLooperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateLooper, "field 'tvCreateLooper' and method 'onViewClick'");
    target.tvCreateLooper = Utils.castView(view, R.id.tvCreateLooper, "field 'tvCreateLooper'", TextView.class);
    tvCreateLooperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // `ivLeft` and `btnShowLooperDesc` are bound for clicks only: `target` has no field for them.
    // `ivLeftView` and `btnShowLooperDescView` are the only references kept.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowLooperDesc, "method 'onViewClick'");
    btnShowLooperDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PsScheduleCycleUpdateActivity target = this.target;
    // A second call finds `this.target` already null and throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so even a partial failure leaves this binder
    // marked as used. The local copy keeps the activity reachable for the nulling steps.
    this.target = null;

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
    target.btnCreateLooper = null;
    target.tvCreateLooper = null;

    // Each anonymous listener refers to `target`. Removing the listeners stops these views from
    // keeping the activity alive, and then the private fields are dropped as well.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnCreateScheduleOnView.setOnClickListener(null);
    btnCreateScheduleOnView = null;
    btnCreateScheduleOffView.setOnClickListener(null);
    btnCreateScheduleOffView = null;
    btnCreateLooperView.setOnClickListener(null);
    btnCreateLooperView = null;
    tvCreateLooperView.setOnClickListener(null);
    tvCreateLooperView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnShowLooperDescView.setOnClickListener(null);
    btnShowLooperDescView = null;
  }
}
