/*
 * Connects a DoorbellTestingActivity to its layout. The constructor fills four view fields and
 * attaches debouncing listeners to tvNoFlashing, ivLeft and btnDone, all of which forward to
 * onViewClicked. unbind clears the fields and listeners, and throws if it is called twice.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DoorbellTestingActivity_ViewBinding implements Unbinder {
  private DoorbellTestingActivity target;

  /**
   * The three View fields hold the clickable views so unbind can detach their listeners. ivLeft
   * and btnDone are not stored anywhere else.
   */
  private View tvNoFlashingView;

  private View ivLeftView;

  private View btnDoneView;

  @UiThread
  public DoorbellTestingActivity_ViewBinding(final DoorbellTestingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // tvNoFlashing is both a field and a click target. castView checks that the view found is a
    // TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tvNoFlashing, "field 'tvNoFlashing' and method 'onViewClicked'");
    target.tvNoFlashing = Utils.castView(view, R.id.tvNoFlashing, "field 'tvNoFlashing'", TextView.class);
    tvNoFlashingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivLeft is bound only for its click, which finishes the screen.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The btnDone handler starts GatewayNameActivity. Debouncing keeps a fast double tap from
    // launching it twice.
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoorbellTestingActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of dereferencing null views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.container = null;
    target.tvNoFlashing = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    tvNoFlashingView.setOnClickListener(null);
    tvNoFlashingView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
