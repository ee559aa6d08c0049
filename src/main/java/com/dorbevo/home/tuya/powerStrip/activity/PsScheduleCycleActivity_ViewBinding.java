/*
 * Wires a PsScheduleCycleActivity to its layout through the ButterKnife Unbinder contract. The
 * constructor looks up each view by id in the given root, stores it in the activity's matching
 * field, and attaches a click listener to seven of them. Every listener forwards to the single
 * target.onViewClick, so that method must tell the buttons apart by the clicked view. unbind
 * reverses this once: it clears the activity's fields and detaches every listener.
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

public class PsScheduleCycleActivity_ViewBinding implements Unbinder {
  private PsScheduleCycleActivity target;

  /**
   * These fields hold only the clickable views, so unbind can detach their listeners later,
   * including ivLeft and btnShowLooperDesc, which have no field on the activity.
   */
  private View viewIvRight;

  private View viewBtnCreateScheduleOn;

  private View viewBtnCreateScheduleOff;

  private View viewTvCreateLooper;

  private View viewIvLeft;

  private View viewBtnCreateLooper;

  private View viewBtnShowLooperDesc;

  @UiThread
  public PsScheduleCycleActivity_ViewBinding(final PsScheduleCycleActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view, because that view is needed both for the
    // cast into the field and for attaching the listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the quoted description names the field in that error, so a layout change
    // fails fast here and not later in the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap on this view reaches onViewClick only once.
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
    // The four wheels, the two labels, the day texts and the week selector are bound with no
    // listener, so the activity reads or changes them directly.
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
    // ivLeft is only found and given a listener; no activity field is set, so the error text
    // mentions only the method.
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
   * Must be called at most once, and the activity must not touch any bound view after this call
   * because each field becomes null.
   */
  @Override
  public void unbind() {
    PsScheduleCycleActivity target = this.target;
    // A second call finds target already null and throws, rather than silently running the nulling
    // code again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so the binding no longer holds the activity even
    // though the local copy is still used for the rest of this method.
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

    // Each anonymous listener captures the activity, so passing null to setOnClickListener drops
    // that reference from the view, and the stored view is then released too.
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
