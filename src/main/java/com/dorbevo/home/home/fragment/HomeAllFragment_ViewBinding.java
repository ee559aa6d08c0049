/*
 * Binds HomeAllFragment's four view fields to views found by id in the inflated layout, three of
 * them checked against their field type. unbind sets all four fields to null. The fragment keeps
 * the returned Unbinder and calls it in onDestroyView, after which its null checks skip view work.
 */
package com.dorbevo.home.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeAllFragment_ViewBinding implements Unbinder {
	private HomeAllFragment target;

	@UiThread
	public HomeAllFragment_ViewBinding(HomeAllFragment target, View source) {
		this.target = target;

		target.swipeToLoadLayout =
				Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
		target.rcvDevices = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rcvDevices'", RecyclerView.class);
		target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
		target.tvActivateTitle = Utils.findRequiredViewAsType(source, R.id.tv_activate_title, "field 'tvActivateTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		HomeAllFragment target = this.target;
		// Because the first call clears target, a second unbind throws instead of silently doing
		// nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.swipeToLoadLayout = null;
		target.rcvDevices = null;
		target.bottomLayout = null;
		target.tvActivateTitle = null;
	}
}
