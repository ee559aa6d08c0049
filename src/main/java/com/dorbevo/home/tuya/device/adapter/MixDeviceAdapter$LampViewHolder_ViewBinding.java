/*
 * Wires the views of a lamp row into a MixDeviceAdapter.LampViewHolder and detaches them again. It
 * binds the same ids as the device row plus a SeekBar, which is found under the id brightBar
 * although the field is named sbBrightBar. unbind clears every field and may run only once per
 * binding.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.suke.widget.SwitchHomeButton;

public class MixDeviceAdapter$LampViewHolder_ViewBinding implements Unbinder {
	private MixDeviceAdapter.LampViewHolder target;

	/**
	 * Must run on the UI thread. Each lookup fails with an exception naming the field when the id
	 * is missing or, for the typed lookups, when the view has another class.
	 */
	@UiThread
	public MixDeviceAdapter$LampViewHolder_ViewBinding(MixDeviceAdapter.LampViewHolder target,
			View source) {
		this.target = target;

		target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
		target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
		target.btnDeviceSwitch = Utils.findRequiredViewAsType(source, R.id.btnDeviceSwitch, "field 'btnDeviceSwitch'", SwitchHomeButton.class);
		target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
		// The brightBar view must be a SeekBar, or the whole binding fails.
		target.sbBrightBar = Utils.findRequiredViewAsType(source, R.id.brightBar, "field 'sbBrightBar'", SeekBar.class);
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
		// target is read and cleared before the fields, so a second unbind throws
		// IllegalStateException instead of touching a released holder.
		MixDeviceAdapter.LampViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivDeviceIcon = null;
		target.tvDeviceName = null;
		target.btnDeviceSwitch = null;
		target.tvOffline = null;
		target.sbBrightBar = null;
		target.tvGroupName = null;
		target.btnGroupOn = null;
		target.btnGroupOff = null;
		target.deviceContainer = null;
		target.groupContainer = null;
		target.backgroundOffline = null;
		target.vSwitch = null;
	}
}
