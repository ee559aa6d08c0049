/*
 * Connects the placeholder row's text and add-device button to a MixDeviceAdapter.EmptyViewHolder
 * by resource id, and clears both fields on unbind.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public class MixDeviceAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
	private MixDeviceAdapter.EmptyViewHolder target;

	@UiThread
	public MixDeviceAdapter$EmptyViewHolder_ViewBinding(MixDeviceAdapter.EmptyViewHolder target,
			View source) {
		this.target = target;

		// Fails with an exception naming the field if either id is missing, or if the button view
		// is not an FButton.
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
		target.btnAddDevice = Utils.findRequiredViewAsType(source, R.id.btnAddDevice, "field 'btnAddDevice'", FButton.class);
	}

	@Override
	public void unbind() {
		MixDeviceAdapter.EmptyViewHolder target = this.target;
		// Unbinding a second time throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvContent = null;
		target.btnAddDevice = null;
	}
}
