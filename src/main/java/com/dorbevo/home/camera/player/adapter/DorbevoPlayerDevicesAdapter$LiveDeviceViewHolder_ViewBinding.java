/*
 * Binds a device-list row's container and name views into a LiveDeviceViewHolder by resource id,
 * throwing if either view is missing or has the wrong type, and clears both fields on unbind.
 */
package com.dorbevo.home.camera.player.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DorbevoPlayerDevicesAdapter$LiveDeviceViewHolder_ViewBinding implements Unbinder {
  private DorbevoPlayerDevicesAdapter.LiveDeviceViewHolder target;

  @UiThread
  public DorbevoPlayerDevicesAdapter$LiveDeviceViewHolder_ViewBinding(
      DorbevoPlayerDevicesAdapter.LiveDeviceViewHolder target, View source) {
    this.target = target;

    // The container comes from R.id.container, and the field name quoted here appears in any
    // lookup failure.
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'itemContainer'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DorbevoPlayerDevicesAdapter.LiveDeviceViewHolder target = this.target;
    // A second unbind throws, because the first call nulled target before it cleared the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.tvName = null;
  }
}
