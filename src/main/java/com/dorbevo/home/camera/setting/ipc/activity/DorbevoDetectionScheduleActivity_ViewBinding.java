/*
 * Binds the detection-schedule list screen into the target activity. That is a header whose two
 * icons both call onViewClick, a device icon and name, an option label, a RecyclerView and a tip
 * text. Each id is looked up under source and cast to its field type. unbind then clears the
 * activity fields and detaches the two header listeners.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DorbevoDetectionScheduleActivity_ViewBinding implements Unbinder {
  private DorbevoDetectionScheduleActivity target;

  /**
   * Kept so unbind can remove this view's listener after it has set target.ivLeft to null.
   */
  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public DorbevoDetectionScheduleActivity_ViewBinding(
      final DorbevoDetectionScheduleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Rapid repeated taps on the back icon are debounced before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivRight calls the same onViewClick as ivLeft, so the activity has to distinguish the two by
    // the view's id.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.btnDetectionScheduleOption = Utils.findRequiredViewAsType(source, R.id.btnDetectionScheduleOption, "field 'btnDetectionScheduleOption'", TextView.class);
    // Only the RecyclerView is bound here; setting its adapter and layout manager is left to the
    // activity.
    target.rcvDetectionSchedule = Utils.findRequiredViewAsType(source, R.id.rcvDetectionSchedule, "field 'rcvDetectionSchedule'", RecyclerView.class);
    target.tvDetectionScheduleTip = Utils.findRequiredViewAsType(source, R.id.tvDetectionScheduleTip, "field 'tvDetectionScheduleTip'", TextView.class);
  }

  @Override
  public void unbind() {
    DorbevoDetectionScheduleActivity target = this.target;
    // Throws when unbind is called twice, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivDeviceIcon = null;
    target.tvDeviceName = null;
    target.btnDetectionScheduleOption = null;
    target.rcvDetectionSchedule = null;
    target.tvDetectionScheduleTip = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
