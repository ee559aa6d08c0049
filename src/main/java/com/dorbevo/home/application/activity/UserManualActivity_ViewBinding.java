/*
 * Stores the manual screen's title and list views into UserManualActivity's fields and sends
 * clicks on the left icon to onViewClick. unbind nulls those fields and removes the listener, and
 * a second unbind throws because the target is already cleared.
 */
package com.dorbevo.home.application.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class UserManualActivity_ViewBinding implements Unbinder {
  private UserManualActivity target;

  /**
   * The target has no field for the left icon, so this reference is kept only to remove its
   * listener in unbind.
   */
  private View ivLeftView;

  @UiThread
  public UserManualActivity_ViewBinding(final UserManualActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rcvDeviceManual = Utils.findRequiredViewAsType(source, R.id.rcvDeviceManual, "field 'rcvDeviceManual'", RecyclerView.class);
    // The message names the method, so a layout without ivLeft fails with an exception that points
    // at onViewClick.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onViewClick picks its action by the view's id.
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcvDeviceManual = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
