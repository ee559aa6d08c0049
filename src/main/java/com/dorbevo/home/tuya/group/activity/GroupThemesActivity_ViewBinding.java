/*
 * Connects GroupThemesActivity's layout to its fields. The constructor looks up the title bar, the
 * theme grid and the back image by id, and fails at bind time if one is missing. Clicks on the
 * back image go through a debouncing listener to onViewClick. unbind throws if called twice;
 * otherwise it nulls the three fields and detaches the listener.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public class GroupThemesActivity_ViewBinding implements Unbinder {
	private GroupThemesActivity target;

	/**
	 * This view is kept only so unbind can remove its click listener.
	 */
	private View ivThemeBackView;

	@UiThread
	public GroupThemesActivity_ViewBinding(final GroupThemesActivity target, View source) {
		this.target = target;

		View view;
		target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
		target.rcvTheme = Utils.findRequiredViewAsType(source, R.id.theme_select, "field 'rcvTheme'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.ivThemeBack, "field 'ivThemeBack' and method 'onViewClick'");
		// The same view is both the bound field and the click source, so it is looked up once and
		// then cast.
		target.ivThemeBack = Utils.castView(view, R.id.ivThemeBack, "field 'ivThemeBack'", ImageView.class);
		ivThemeBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		GroupThemesActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titlebar = null;
		target.rcvTheme = null;
		target.ivThemeBack = null;

		ivThemeBackView.setOnClickListener(null);
		ivThemeBackView = null;
	}
}
