/*
 * Connects a help screen's views to its fields, and removes those connections again when unbind is
 * called. The constructor looks up each required view by id in the given source view and stores it
 * on the target activity; if an id is missing, ButterKnife's lookup throws. The left image view is
 * both stored and given a debouncing click listener that forwards to onViewClicked. unbind clears
 * every stored field and the listener, and may run only once per binding.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

/** @noinspection ALL*/
public class DeviceHelpActivity_ViewBinding implements Unbinder {
  private DeviceHelpActivity target;

  private View ivLeftView;

  @UiThread
  public DeviceHelpActivity_ViewBinding(final DeviceHelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // The view is also kept here because unbind needs it later to remove the click listener.
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvSupportEmail = Utils.findRequiredViewAsType(source, R.id.tvSupportEmail, "field 'tvSupportEmail'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceHelpActivity target = this.target;
    // Clearing this.target first makes a second unbind call fail fast instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvSupportEmail = null;
    target.tvReset = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
