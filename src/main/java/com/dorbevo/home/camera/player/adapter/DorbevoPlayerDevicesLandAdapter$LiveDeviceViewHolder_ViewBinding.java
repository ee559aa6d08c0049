/*
 * Binds a landscape device row's container and name views into its LiveDeviceViewHolder by
 * resource id. It fails with an exception naming the field if a view is missing or has the wrong
 * type, and nulls both fields on unbind.
 */
package com.dorbevo.home.camera.player.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DorbevoPlayerDevicesLandAdapter$LiveDeviceViewHolder_ViewBinding implements Unbinder {
  private DorbevoPlayerDevicesLandAdapter.LiveDeviceViewHolder target;

  @UiThread
  public DorbevoPlayerDevicesLandAdapter$LiveDeviceViewHolder_ViewBinding(
      DorbevoPlayerDevicesLandAdapter.LiveDeviceViewHolder target, View source) {
    this.target = target;

    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'itemContainer'", ConstraintLayout.class);
    // Looks up the name view by R.id.tvName and requires it to be a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DorbevoPlayerDevicesLandAdapter.LiveDeviceViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.tvName = null;
  }
}
