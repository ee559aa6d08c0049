/*
 * Wires the views of a schedule screen's layout into fields of PsScheduleRandomUpdateActivity and
 * routes taps on four views to the activity's single onViewClick handler. The constructor finds
 * each view by id under the given root, casts it to the field's type and stores it on the target,
 * keeping its own reference to each clickable view. unbind later nulls the target's fields and
 * detaches those listeners. Construction must finish before the activity reads its view fields,
 * and unbind may run only once per binding.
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

public class PsScheduleRandomUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private PsScheduleRandomUpdateActivity target;
  /**
   * Clickable views are held here rather than read back from the target, because ivLeft has no
   * target field and unbind must reach every view whose listener it clears.
   */
  private View viewIvRight;
  private View viewBtnCreateScheduleOn;
  private View viewBtnCreateScheduleOff;
  private View viewIvLeft;

  @UiThread
  public PsScheduleRandomUpdateActivity_ViewBinding(final PsScheduleRandomUpdateActivity target,
      View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing under source or the view is not a
    // TextView, so a layout lacking any required view fails here rather than later on a null
    // field.
    target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view is looked up once and used both for the field and for the listener; the description
    // string is what the lookup's error message names if the view is missing.
    View view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = (ImageView) Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    this.viewIvRight = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current click has been
    // handled, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        // All four clickable views share this handler, which must tell them apart by the passed
        // view's id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn' and method 'onViewClick'");
    target.btnCreateScheduleOn = (TextView) Utils.castView(view, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn'", TextView.class);
    this.viewBtnCreateScheduleOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff' and method 'onViewClick'");
    target.btnCreateScheduleOff = (TextView) Utils.castView(view, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff'", TextView.class);
    this.viewBtnCreateScheduleOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These wheels and labels are only assigned; no listener is attached here, so the activity
    // reads or observes them itself.
    target.wheelCsFromStartHour = (WheelView) Utils.findRequiredViewAsType(source, R.id.wheelCsFromStartHour, "field 'wheelCsFromStartHour'", WheelView.class);
    target.wheelCsFromStartMinutes = (WheelView) Utils.findRequiredViewAsType(source, R.id.wheelCsFromStartMinutes, "field 'wheelCsFromStartMinutes'", WheelView.class);
    target.wheelCsToStartHour = (WheelView) Utils.findRequiredViewAsType(source, R.id.wheelCsToStartHour, "field 'wheelCsToStartHour'", WheelView.class);
    target.wheelCsToStartMinutes = (WheelView) Utils.findRequiredViewAsType(source, R.id.wheelCsToStartMinutes, "field 'wheelCsToStartMinutes'", WheelView.class);
    target.tvFromLabel = (TextView) Utils.findRequiredViewAsType(source, R.id.tvFromLabel, "field 'tvFromLabel'", TextView.class);
    target.tvToLabel = (TextView) Utils.findRequiredViewAsType(source, R.id.tvToLabel, "field 'tvToLabel'", TextView.class);
    target.tvDay1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tvDay1, "field 'tvDay1'", TextView.class);
    target.tvDay2 = (TextView) Utils.findRequiredViewAsType(source, R.id.tvDay2, "field 'tvDay2'", TextView.class);
    target.swvCreateSchedule = (SelectWeekView) Utils.findRequiredViewAsType(source, R.id.swvCreateSchedule, "field 'swvCreateSchedule'", SelectWeekView.class);
    // ivLeft is bound only for its click, so the activity has no field for it and only this
    // binding holds the view.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    this.viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if a previous unbind already ran; otherwise it nulls every field
   * it assigned and detaches the four listeners.
   */
  public void unbind() {
    PsScheduleRandomUpdateActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing target first makes any later unbind take the exception branch above.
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
      // Listeners are removed because each anonymous listener captures target and would otherwise
      // keep the activity reachable from its views.
      this.viewIvRight.setOnClickListener(null);
      this.viewIvRight = null;
      this.viewBtnCreateScheduleOn.setOnClickListener(null);
      this.viewBtnCreateScheduleOn = null;
      this.viewBtnCreateScheduleOff.setOnClickListener(null);
      this.viewBtnCreateScheduleOff = null;
      this.viewIvLeft.setOnClickListener(null);
      this.viewIvLeft = null;
    }
  }
}
