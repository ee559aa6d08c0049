/*
 * Binds a ManageLampDeviceActivity's view fields to views looked up by id under a source view, and
 * sends clicks on four views to the activity's single onViewClick method, which must tell them
 * apart by the clicked view. The constructor finds and casts each required view, so a missing id
 * or wrong type fails at bind time rather than on first use. References to the clickable views are
 * kept here so unbind can later detach their listeners.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class ManageLampDeviceActivity_ViewBinding implements Unbinder {
  private ManageLampDeviceActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the three View
   * fields below.
   */
  private View tvRightView;

  private View tvCancelView;

  private View tvConfirmView;

  private View ivLeftView;

  @UiThread
  public ManageLampDeviceActivity_ViewBinding(final ManageLampDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // One lookup feeds both the typed field and the listener; the description text is what appears
    // in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main looper resets
    // it, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.rcvSelectDevice = Utils.findRequiredViewAsType(source, R.id.rcvSelectDevice, "field 'rcvSelectDevice'", RecyclerView.class);
    target.tvNoDevice = Utils.findRequiredViewAsType(source, R.id.tvNoDevice, "field 'tvNoDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // ivLeft gets only a listener and no target field, so unbind clears its listener but nulls
    // nothing on the activity.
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
    ManageLampDeviceActivity target = this.target;
    // Unbind is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the bound state reads as gone even while the rest of
    // unbind runs.
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rcvSelectDevice = null;
    target.tvNoDevice = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
