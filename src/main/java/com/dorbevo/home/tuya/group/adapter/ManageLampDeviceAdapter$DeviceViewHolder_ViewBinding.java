/*
 * Connects the four views of a lamp device row to a ManageLampDeviceAdapter.DeviceViewHolder and
 * later releases them. The constructor finds each view by id in the row and casts it to the
 * field's type. It fails with the field name if a view is missing or has another type.
 */
package com.dorbevo.home.tuya.group.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.SquareLinearLayout;

public class ManageLampDeviceAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  private ManageLampDeviceAdapter.DeviceViewHolder target;

  @UiThread
  public ManageLampDeviceAdapter$DeviceViewHolder_ViewBinding(ManageLampDeviceAdapter.DeviceViewHolder target,
      View source) {
    this.target = target;

    target.sllDevice = Utils.findRequiredViewAsType(source, R.id.sllDevice, "field 'sllDevice'", SquareLinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.cbDeviceSelected = Utils.findRequiredViewAsType(source, R.id.cbDeviceSelected, "field 'cbDeviceSelected'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ManageLampDeviceAdapter.DeviceViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call has already dropped the target;
    // the fields below are nulled only on that first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sllDevice = null;
    target.ivIcon = null;
    target.tvName = null;
    target.cbDeviceSelected = null;
  }
}
