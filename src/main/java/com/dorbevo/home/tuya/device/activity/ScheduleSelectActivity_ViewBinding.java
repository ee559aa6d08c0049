/*
 * Binds ScheduleSelectActivity to its layout. The title TextView is assigned to the activity's
 * tvTitle field. The back icon and the action, period and travel option rows each get a click
 * listener that calls onViewClick. These four views are kept so unbind can detach their listeners;
 * unbind clears everything once and throws if called again.
 */
package com.dorbevo.home.tuya.device.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class ScheduleSelectActivity_ViewBinding implements Unbinder {
  private ScheduleSelectActivity target;

  private View ivLeftView;

  private View actionContainerView;

  private View periodContainerView;

  private View travelContainerView;

  /**
   * Runs on the UI thread; a missing id in source stops binding with an exception naming the
   * expected field or method.
   */
  @UiThread
  public ScheduleSelectActivity_ViewBinding(final ScheduleSelectActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The four clickable views have no field in the activity, so only this class keeps them, for
    // unbind.
    View view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llActionContainer, "method 'onViewClick'");
    actionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPeriodContainer, "method 'onViewClick'");
    periodContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTravelContainer, "method 'onViewClick'");
    travelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleSelectActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    actionContainerView.setOnClickListener(null);
    actionContainerView = null;
    periodContainerView.setOnClickListener(null);
    periodContainerView = null;
    travelContainerView.setOnClickListener(null);
    travelContainerView = null;
  }
}
