/*
 * Binds the schedule screen's views: the constructor finds each required view in source by id,
 * stores it in the activity's fields, and forwards clicks on the back, add and option views to
 * onViewClick through debouncing listeners. unbind clears those fields and listeners and may run
 * only once.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class PowerStripScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PowerStripScheduleActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivRightView;

  private View btnOptionView;

  private View ivLeftView;

  @UiThread
  public PowerStripScheduleActivity_ViewBinding(final PowerStripScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the layout lacks the id, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvDeviceScheduleName = Utils.findRequiredViewAsType(source, R.id.tvDeviceScheduleName, "field 'tvDeviceScheduleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption' and method 'onViewClick'");
    target.btnDeviceScheduleOption = Utils.castView(view, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption'", TextView.class);
    btnOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.rcvDeviceSchedule = Utils.findRequiredViewAsType(source, R.id.rcvDeviceSchedule, "field 'rcvDeviceSchedule'", RecyclerView.class);
    // The back view gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PowerStripScheduleActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvDeviceScheduleName = null;
    target.btnDeviceScheduleOption = null;
    target.rcvDeviceSchedule = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnOptionView.setOnClickListener(null);
    btnOptionView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
