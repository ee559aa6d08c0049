/*
 * Connects a DoorbellWirelessActivity to its layout. The constructor fills five view fields and
 * attaches debouncing listeners to ivLeft, tvNoFlashing and btnDone, all of which forward to
 * onViewClicked. unbind nulls the fields, removes the three listeners and throws if the binding
 * has already been cleared.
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

public class DoorbellWirelessActivity_ViewBinding implements Unbinder {
  private DoorbellWirelessActivity target;

  /**
   * ivLeftView, tvNoFlashingView and btnDoneView hold the clickable views so unbind can remove
   * their listeners even after the activity's fields are nulled.
   */
  private View ivLeftView;

  private View tvNoFlashingView;

  private View btnDoneView;

  @UiThread
  public DoorbellWirelessActivity_ViewBinding(final DoorbellWirelessActivity target, View source) {
    this.target = target;

    View view;
    // ivLeft is both a field and a click target. The lookup fails with a message naming both when
    // the id is missing from source.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are fields only and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNoFlashing, "field 'tvNoFlashing' and method 'onViewClicked'");
    target.tvNoFlashing = Utils.castView(view, R.id.tvNoFlashing, "field 'tvNoFlashing'", TextView.class);
    tvNoFlashingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btnDone has no field on the activity, so this binding keeps the only reference to it.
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
    DoorbellWirelessActivity target = this.target;
    // The null check detects a second unbind, because target is cleared straight after it.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.container = null;
    target.tvNoFlashing = null;

    // Each anonymous listener holds target, so detaching them releases the activity from the
    // views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvNoFlashingView.setOnClickListener(null);
    tvNoFlashingView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
