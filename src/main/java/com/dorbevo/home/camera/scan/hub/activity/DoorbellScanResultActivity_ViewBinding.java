/*
 * Connects a DoorbellScanResultActivity to its inflated layout. The constructor looks up each
 * required view in source by id, stores typed references into the activity's view fields, and
 * attaches debouncing click listeners that all forward to target.onViewClicked. unbind reverses
 * this: it clears the activity's fields, removes the listeners and drops its own view references.
 * Calling unbind a second time throws.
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

public class DoorbellScanResultActivity_ViewBinding implements Unbinder {
  private DoorbellScanResultActivity target;

  /**
   * ivLeftView, ivRightView and btnDoneView hold the clickable views so that unbind can later
   * remove their listeners.
   */
  private View ivLeftView;

  private View ivRightView;

  private View btnDoneView;

  @UiThread
  public DoorbellScanResultActivity_ViewBinding(final DoorbellScanResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when source has no view
    // with this id. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Rapid repeat clicks are collapsed into a single call. ivLeft, ivRight and btnDone all share
    // the one onViewClicked handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tvGoHome = Utils.findRequiredViewAsType(source, R.id.tvGoHome, "field 'tvGoHome'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tvOwnerName, "field 'tvOwnerName'", TextView.class);
    // btnDone has a click handler but no field on the activity, so this binding holds its only
    // reference.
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
    DoorbellScanResultActivity target = this.target;
    // A second unbind finds target already nulled and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.container = null;
    target.tvGoHome = null;
    target.tvOwnerName = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // keep the activity reachable through the view.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
