/*
 * Finds the single title TextView in a device manual row and stores it on the holder. unbind
 * clears it and the link to the holder.
 */
package com.dorbevo.home.application.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DeviceManualAdapter$DevcieManualeViewHolder_ViewBinding implements Unbinder {
  private DeviceManualAdapter.DevcieManualeViewHolder target;

  @UiThread
  public DeviceManualAdapter$DevcieManualeViewHolder_ViewBinding(
      DeviceManualAdapter.DevcieManualeViewHolder target, View source) {
    this.target = target;

    // Throws if R.id.tvNormalItemTitle is missing from the row or is not a TextView.
    target.tvNormalItemTitle = Utils.findRequiredViewAsType(source, R.id.tvNormalItemTitle, "field 'tvNormalItemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManualAdapter.DevcieManualeViewHolder target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNormalItemTitle = null;
  }
}
