/*
 * Connects HomeLampFragment's three view fields to views in the inflated layout, and clears them
 * again on unbind.
 */
package com.dorbevo.home.home.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeLampFragment_ViewBinding implements Unbinder {
  private HomeLampFragment target;

  @UiThread
  public HomeLampFragment_ViewBinding(HomeLampFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks any of the three IDs, or holds a view of the
    // wrong type, fails with an exception here.
    target.slContentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'slContentFrame'", SmartRefreshLayout.class);
    target.rcvDevices = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rcvDevices'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
  }

  @Override
  public void unbind() {
    HomeLampFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slContentFrame = null;
    target.rcvDevices = null;
    target.bottomLayout = null;
  }
}
