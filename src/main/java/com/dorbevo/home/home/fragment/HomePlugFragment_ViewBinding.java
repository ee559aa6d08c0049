/*
 * Binds the views of a HomePlugFragment layout into the fragment's fields and sends clicks on the
 * activate button to its onClick. unbind undoes both steps. The constructor must run on the UI
 * thread before the fields are used, and after unbind the fields are null and a second unbind
 * throws.
 */
package com.dorbevo.home.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomePlugFragment_ViewBinding implements Unbinder {
  private HomePlugFragment target;

  /**
   * Kept only so unbind can detach the click listener; the button itself is never stored on the
   * fragment.
   */
  private View viewActivate;

  @UiThread
  public HomePlugFragment_ViewBinding(final HomePlugFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, so a layout missing any of
    // these views fails here rather than at first use.
    target.slContentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'slContentFrame'", SmartRefreshLayout.class);
    target.rcvDevices = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rcvDevices'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.tvActivateTitle = Utils.findRequiredViewAsType(source, R.id.tv_activate_title, "field 'tvActivateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_activate, "method 'onClick'");
    viewActivate = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomePlugFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.slContentFrame = null;
    target.rcvDevices = null;
    target.bottomLayout = null;
    target.tvActivateTitle = null;

    viewActivate.setOnClickListener(null);
    viewActivate = null;
  }
}
