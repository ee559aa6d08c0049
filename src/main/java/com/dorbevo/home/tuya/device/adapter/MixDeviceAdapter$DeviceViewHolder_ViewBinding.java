/*
 * Wires the views of a device row into a MixDeviceAdapter.DeviceViewHolder and detaches them
 * again. The constructor finds each view by its resource id inside the row and stores it in the
 * matching holder field. unbind clears those fields and may run only once per binding.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.suke.widget.SwitchHomeButton;

public class MixDeviceAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
	private MixDeviceAdapter.DeviceViewHolder target;

	/**
	 * Must run on the UI thread. Each lookup fails with an exception naming the field if the id is
	 * missing from source, or, for the typed lookups, if the view has another class. The plain
	 * View fields skip the type check.
	 */
	@UiThread
	public MixDeviceAdapter$DeviceViewHolder_ViewBinding(MixDeviceAdapter.DeviceViewHolder target, View source) {
		this.target = target;

		target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
		target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
		target.btnDeviceSwitch = Utils.findRequiredViewAsType(source, R.id.btnDeviceSwitch, "field 'btnDeviceSwitch'", SwitchHomeButton.class);
		target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
		target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
		target.btnGroupOn = Utils.findRequiredViewAsType(source, R.id.btnGroupOn, "field 'btnGroupOn'", TextView.class);
		target.btnGroupOff = Utils.findRequiredViewAsType(source, R.id.btnGroupOff, "field 'btnGroupOff'", TextView.class);
		target.deviceContainer = Utils.findRequiredView(source, R.id.deviceContainer, "field 'deviceContainer'");
		target.groupContainer = Utils.findRequiredView(source, R.id.groupContainer, "field 'groupContainer'");
		target.backgroundOffline = Utils.findRequiredView(source, R.id.background_offline, "field 'backgroundOffline'");
		target.vSwitch = Utils.findRequiredView(source, R.id.vSwitch, "field 'vSwitch'");
	}

	@Override
	public void unbind() {
		// target is read and cleared before the fields are nulled, so a second unbind throws
		// IllegalStateException instead of touching a released holder.
		MixDeviceAdapter.DeviceViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivDeviceIcon = null;
		target.tvDeviceName = null;
		target.btnDeviceSwitch = null;
		target.tvOffline = null;
		target.tvGroupName = null;
		target.btnGroupOn = null;
		target.btnGroupOff = null;
		target.deviceContainer = null;
		target.groupContainer = null;
		target.backgroundOffline = null;
		target.vSwitch = null;
	}
}
