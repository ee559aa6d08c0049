/*
 * Connects the schedule-cycle screen's layout to its activity: the constructor looks up each
 * required view by id, stores it in the matching activity field, and attaches a click listener to
 * seven of them. All seven listeners forward to the activity's single onViewClick method, so that
 * method tells the buttons apart by the clicked view. The binding keeps its own references to the
 * clickable views so that unbind can detach their listeners after the activity fields are cleared.
 * Construct once per inflated layout, then call unbind exactly once.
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

public class ScheduleCycleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared and makes a second
   * unbind fail.
   */
  private ScheduleCycleActivity target;

  /**
   * Clickable views are kept here as well as on the activity, because two of them have no activity
   * field at all and unbind must still reach each one to remove its listener.
   */
  private View ivRightView;

  private View btnCreateScheduleOnView;

  private View btnCreateScheduleOffView;

  private View btnCreateLooperView;

  private View tvCreateLooperView;

  private View ivLeftView;

  private View btnShowLooperDescView;

  @UiThread
  public ScheduleCycleActivity_ViewBinding(ScheduleCycleActivity target, View source) {
    this.target = target;
    // A missing id or a view of another type fails at once with an exception, and the quoted
    // description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // Each clickable view is found once, cast into its typed field, remembered for unbind, and
    // then given its listener. The description names both the field and the method so a lookup
    // error points at either use.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener drops further taps that arrive before the current click has been
    // handled, so a quick double tap runs onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view sends its clicks here, so onViewClick must branch on the view's id.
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
    // The wheels, labels, day texts and week selector are only stored; they get no listener from
    // this binding.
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
    // The back view only needs a click handler, so the activity holds no field for it and only
    // this binding keeps its reference.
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
    // Read into a local before clearing the field so the fields below can still be reached.
    ScheduleCycleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind throws instead of touching views
    // again.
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
    // Listeners are removed because the anonymous listeners hold the activity. Otherwise a click
    // after unbind would call onViewClick while its view fields are already null.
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
