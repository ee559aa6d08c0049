/*
 * Connects TuyaDeviceResetActivity's annotated fields to views in its layout and sends clicks on
 * the back icon and the reset button to onViewClicked. Neither clickable view is stored on the
 * activity. Their only references live here, kept so unbind can detach the listeners. Every lookup
 * is required, so a layout lacking any of these ids fails at bind time.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class TuyaDeviceResetActivity_ViewBinding implements Unbinder {
  private TuyaDeviceResetActivity target;

  private View ivLeftView;

  private View btnResetView;

  @UiThread
  public TuyaDeviceResetActivity_ViewBinding(final TuyaDeviceResetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvResetStep1 = Utils.findRequiredViewAsType(source, R.id.tvResetStep1, "field 'tvResetStep1'", TextView.class);
    target.ivStateStep1 = Utils.findRequiredViewAsType(source, R.id.ivStateStep1, "field 'ivStateStep1'", ImageView.class);
    target.tvStep1info1 = Utils.findRequiredViewAsType(source, R.id.tvStep1info1, "field 'tvStep1info1'", TextView.class);
    target.tvResetStep2 = Utils.findRequiredViewAsType(source, R.id.tvResetStep2, "field 'tvResetStep2'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.ivStateStep2 = Utils.findRequiredViewAsType(source, R.id.ivStateStep2, "field 'ivStateStep2'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    // Only the click method needs this view, so the description names no field and no cast is
    // done.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onViewClicked'");
    btnResetView = view;
    // Clicks pass through the debouncing listener, so a second tap on reset that arrives before
    // clicks are re-enabled is dropped rather than running proceed again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuyaDeviceResetActivity target = this.target;
    // A second call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvResetStep1 = null;
    target.ivStateStep1 = null;
    target.tvStep1info1 = null;
    target.tvResetStep2 = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.ivStateStep2 = null;
    target.container = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
