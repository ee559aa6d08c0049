/*
 * Connects GroupSettingActivity's layout to its fields and its click handler. The constructor
 * looks up the three text views by id and gives four clickable views a debouncing listener, and
 * each listener forwards to onViewClick. A lookup fails at bind time if the layout lacks one of
 * these ids. unbind reverses all of this, so the views stop holding the activity.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class GroupSettingActivity_ViewBinding implements Unbinder {
	/**
	 * Set back to null by unbind, so a second unbind throws.
	 */
	private GroupSettingActivity target;

	/**
	 * These views are kept only so unbind can detach their listeners.
	 */
	private View ivLeftView;
	private View containerGroupNameView;
	private View containerGroupManageDeviceView;
	private View btnGroupRemoveView;

	@UiThread
	public GroupSettingActivity_ViewBinding(final GroupSettingActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
		target.tvGroupDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvGroupDeviceNum, "field 'tvGroupDeviceNum'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
		ivLeftView = view;
		// The debouncing listener drops rapid repeat clicks, so a double tap does not open two
		// screens or two dialogs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.containerGroupName, "method 'onViewClick'");
		containerGroupNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.containerGroupManageDevice, "method 'onViewClick'");
		containerGroupManageDeviceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnGroupRemove, "method 'onViewClick'");
		btnGroupRemoveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		GroupSettingActivity target = this.target;
		// The target is cleared before anything else, so any later call fails at once instead of
		// running half the cleanup again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvGroupName = null;
		target.tvGroupDeviceNum = null;

		// Detaching each listener drops the anonymous class's reference to the activity.
		ivLeftView.setOnClickListener(null);
		ivLeftView = null;
		containerGroupNameView.setOnClickListener(null);
		containerGroupNameView = null;
		containerGroupManageDeviceView.setOnClickListener(null);
		containerGroupManageDeviceView = null;
		btnGroupRemoveView.setOnClickListener(null);
		btnGroupRemoveView = null;
	}
}
