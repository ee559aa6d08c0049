/*
 * Looks up the icon, name and selection-mark views of a selected-device row by id and stores them
 * in the holder's fields. Each lookup fails at once if the id is missing or the view has another
 * type. unbind clears the three fields again so the holder no longer points at the row's views.
 */
package com.dorbevo.home.tuya.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class SelectedDeviceAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  private SelectedDeviceAdapter.DeviceViewHolder target;

  @UiThread
  public SelectedDeviceAdapter$DeviceViewHolder_ViewBinding(
      SelectedDeviceAdapter.DeviceViewHolder target, View source) {
    this.target = target;

    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectedDeviceAdapter.DeviceViewHolder target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind finds null and
    // throws. Each binding can therefore be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeviceIcon = null;
    target.tvDeviceName = null;
    target.ivSelect = null;
  }
}
