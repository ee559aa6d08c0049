/*
 * Connects LampScheduleSelectActivity to its layout. It looks up tvTitle and four click targets in
 * the source view and sends each of their clicks to the activity's onViewClick, which switches on
 * the view id. Each click target is kept in a field so unbind can remove its listener.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class LampScheduleSelectActivity_ViewBinding implements Unbinder {
  private LampScheduleSelectActivity target;

  private View ivLeftView;

  private View containerWakeUpView;

  private View containerSleepTightView;

  private View containerActionView;

  @UiThread
  public LampScheduleSelectActivity_ViewBinding(LampScheduleSelectActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the layout has no view with this id, or if that view is not
    // a TextView.
    target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    // The debouncing listener drops clicks that come too soon after an earlier one, so a double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerWakeUp, "method 'onViewClick'");
    containerWakeUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerSleepTight, "method 'onViewClick'");
    containerSleepTightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerAction, "method 'onViewClick'");
    containerActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because the first one set target to null.
    LampScheduleSelectActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners breaks the link from the views back to the activity, so they no
    // longer hold it after unbinding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerWakeUpView.setOnClickListener(null);
    containerWakeUpView = null;
    containerSleepTightView.setOnClickListener(null);
    containerSleepTightView = null;
    containerActionView.setOnClickListener(null);
    containerActionView = null;
  }
}
