/*
 * Binds a layout's views to the fields of ScheduleCycleUpdateActivity and sends their clicks to
 * its onViewClick method. The constructor looks up each view by id inside the given root and
 * stores it on the activity. For clickable views it also keeps its own reference so the listener
 * can be removed later. unbind reverses both steps, and it may run only once for each binding.
 * Until unbind runs, the activity's bound fields and listeners stay live.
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

/**
 * One instance serves one target activity; the target field going null is the marker that the
 * bindings were cleared.
 */
public class ScheduleCycleUpdateActivity_ViewBinding implements Unbinder {
  private ScheduleCycleUpdateActivity target;

  /**
   * These hold the views that got a click listener, including ivLeft and btnShowLooperDesc, which
   * have no field on the target, so unbind can detach every listener.
   */
  private View viewIvRight;
  private View viewBtnCreateScheduleOn;
  private View viewBtnCreateScheduleOff;
  private View viewBtnCreateLooper;
  private View viewTvCreateLooper;
  private View viewIvLeft;
  private View viewBtnShowLooperDesc;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks any listed id
   * makes the constructor throw and leaves the activity partly bound.
   */
  @UiThread
  public ScheduleCycleUpdateActivity_ViewBinding(final ScheduleCycleUpdateActivity target, View source) {
    this.target = target;

    // This one variable is reused for each clickable view: it is looked up once, cast into the
    // target field, and stored in the matching view field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // The debouncing listener swallows rapid repeat taps, so one burst of clicks reaches
    // onViewClick once and the activity does not, for example, save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn' and method 'onViewClick'");
    target.btnCreateScheduleOn = Utils.castView(view, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn'", TextView.class);
    viewBtnCreateScheduleOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff' and method 'onViewClick'");
    target.btnCreateScheduleOff = Utils.castView(view, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff'", TextView.class);
    viewBtnCreateScheduleOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The wheels, labels and week selector are only stored on the target; they get no click
    // handling here.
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
    viewBtnCreateLooper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateLooper, "field 'tvCreateLooper' and method 'onViewClick'");
    target.tvCreateLooper = Utils.castView(view, R.id.tvCreateLooper, "field 'tvCreateLooper'", TextView.class);
    viewTvCreateLooper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // ivLeft and btnShowLooperDesc are looked up only to attach the shared click handler. The
    // target has no field for them.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowLooperDesc, "method 'onViewClick'");
    viewBtnShowLooperDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  /**
   * Clears the target first, so a second call fails fast and any later use of this binding finds
   * no activity.
   */
  @Override
  public void unbind() {
    ScheduleCycleUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after the layout is gone. Code
    // that reads these fields after unbind will get null.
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

    // Each clickable view has its listener removed before the reference is dropped, because the
    // listener captures the target activity.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewBtnCreateScheduleOn.setOnClickListener(null);
    viewBtnCreateScheduleOn = null;
    viewBtnCreateScheduleOff.setOnClickListener(null);
    viewBtnCreateScheduleOff = null;
    viewBtnCreateLooper.setOnClickListener(null);
    viewBtnCreateLooper = null;
    viewTvCreateLooper.setOnClickListener(null);
    viewTvCreateLooper = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnShowLooperDesc.setOnClickListener(null);
    viewBtnShowLooperDesc = null;
  }
}
