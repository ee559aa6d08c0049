/*
 * Connects a PowerStripPlugActivity to the views of its inflated layout. The constructor looks up
 * each required view by id under source and stores it in the activity's field. For clickable views
 * it also attaches a debouncing listener that forwards every click to the activity's single
 * onViewClick handler. Clickable views are kept in this object's own fields so that unbind can
 * detach their listeners after clearing the activity's fields. unbind must follow the constructor
 * and may run only once.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class PowerStripPlugActivity_ViewBinding implements Unbinder {
  private PowerStripPlugActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because unbind nulls those
   * fields first and still needs these references to remove the listeners.
   */
  private View viewTvTitle;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewBtnDeviceToggle;

  private View viewBtnDeviceSchedule;

  private View viewBtnDeviceTimer;

  private View viewBtnDeviceCountDown;

  private View viewFlPlugList;

  /**
   * Must run on the UI thread once the layout under source exists. A missing id makes
   * findRequiredView throw, and a view of the wrong class makes castView throw; each error names
   * the field from the description string, so binding fails at once rather than leaving a null
   * field.
   */
  @UiThread
  public PowerStripPlugActivity_ViewBinding(final PowerStripPlugActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // All eight clickable views share onViewClick, so the handler must tell them apart by v's id.
    // The debouncing wrapper ignores further clicks until the reset it posts to the main thread
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceToggle, "field 'btnDeviceToggle' and method 'onViewClick'");
    target.btnDeviceToggle = Utils.castView(view, R.id.btnDeviceToggle, "field 'btnDeviceToggle'", ImageView.class);
    viewBtnDeviceToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceSchedule, "field 'btnDeviceSchedule' and method 'onViewClick'");
    // No cast here: these three views are assigned as plain View, so the activity's fields for
    // them take any view type.
    target.btnDeviceSchedule = view;
    viewBtnDeviceSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceTimer, "field 'btnDeviceTimer' and method 'onViewClick'");
    target.btnDeviceTimer = view;
    viewBtnDeviceTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceCountDown, "field 'btnDeviceCountDown' and method 'onViewClick'");
    target.btnDeviceCountDown = view;
    viewBtnDeviceCountDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These views are bound for display only and get no click listener, so unbind keeps no
    // reference to clear for them.
    target.tvDeviceCountdown = Utils.findRequiredViewAsType(source, R.id.tvDeviceCountdown, "field 'tvDeviceCountdown'", TextView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flPlugList, "field 'flPlugList' and method 'onViewClick'");
    target.flPlugList = Utils.castView(view, R.id.flPlugList, "field 'flPlugList'", FrameLayout.class);
    viewFlPlugList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rcvPlugList = Utils.findRequiredViewAsType(source, R.id.rcvPlugList, "field 'rcvPlugList'", RecyclerView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
  }

  /**
   * The target is detached first so a second call is detected. Then the activity's fields are
   * cleared, and then the listeners are removed through the saved view references.
   */
  @Override
  public void unbind() {
    PowerStripPlugActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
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
    target.flPlugList = null;
    target.rcvPlugList = null;
    target.tvSwitch = null;

    // Removing listeners drops the anonymous listeners' captured references to the activity, so
    // the views no longer keep it reachable.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewBtnDeviceToggle.setOnClickListener(null);
    viewBtnDeviceToggle = null;
    viewBtnDeviceSchedule.setOnClickListener(null);
    viewBtnDeviceSchedule = null;
    viewBtnDeviceTimer.setOnClickListener(null);
    viewBtnDeviceTimer = null;
    viewBtnDeviceCountDown.setOnClickListener(null);
    viewBtnDeviceCountDown = null;
    viewFlPlugList.setOnClickListener(null);
    viewFlPlugList = null;
  }
}
