/*
 * Binds seven day TextViews of a DorbevoSelectWeekView layout to the view's fields and sends a
 * click on any of them to the view's single onViewClick handler, which receives the clicked View
 * and so can tell the days apart. The constructor looks up each view in source, casts it, stores
 * it both in the target and in a private field, then attaches a debounced listener. unbind
 * reverses this using those private references. The binding works once: after unbind the target
 * reference is gone, and a second unbind throws.
 */
package com.dorbevo.home.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DorbevoSelectWeekView_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind, and null here also marks the binding as already unbound.
	 */
	private DorbevoSelectWeekView target;

	/**
	 * These view references are kept apart from the target's fields, so unbind can still detach
	 * the listeners after it has nulled those fields.
	 */
	private View btnSelectMonView;
	private View btnSelectTuesView;
	private View btnSelectWedView;
	private View btnSelectThurView;
	private View btnSelectFriView;
	private View btnSelectSatView;
	private View btnSelectSunView;

	@UiThread
	public DorbevoSelectWeekView_ViewBinding(DorbevoSelectWeekView target) {
		// Uses the custom view itself as the root to search, for when the view has inflated its
		// own children.
		this(target, target);
	}

	@UiThread
	public DorbevoSelectWeekView_ViewBinding(final DorbevoSelectWeekView target, View source) {
		this.target = target;

		View view;
		// Throws IllegalStateException naming this field and method if the ID is absent from
		// source, so a layout missing any day button fails at bind time rather than on the first
		// click.
		view = Utils.findRequiredView(source, R.id.btnSelectMon, "field 'btnSelectMon' and method 'onViewClick'");
		target.btnSelectMon = Utils.castView(view, R.id.btnSelectMon, "field 'btnSelectMon'", TextView.class);
		btnSelectMonView = view;
		// Butter Knife's debouncing listener drops clicks from any debounced view until a
		// main-thread post enables them again, so a quick double tap reaches onViewClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnSelectTues, "field 'btnSelectTues' and method 'onViewClick'");
		target.btnSelectTues = Utils.castView(view, R.id.btnSelectTues, "field 'btnSelectTues'", TextView.class);
		btnSelectTuesView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnSelectWed, "field 'btnSelectWed' and method 'onViewClick'");
		target.btnSelectWed = Utils.castView(view, R.id.btnSelectWed, "field 'btnSelectWed'", TextView.class);
		btnSelectWedView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnSelectThur, "field 'btnSelectThur' and method 'onViewClick'");
		target.btnSelectThur = Utils.castView(view, R.id.btnSelectThur, "field 'btnSelectThur'", TextView.class);
		btnSelectThurView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnSelectFri, "field 'btnSelectFri' and method 'onViewClick'");
		target.btnSelectFri = Utils.castView(view, R.id.btnSelectFri, "field 'btnSelectFri'", TextView.class);
		btnSelectFriView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnSelectSat, "field 'btnSelectSat' and method 'onViewClick'");
		target.btnSelectSat = Utils.castView(view, R.id.btnSelectSat, "field 'btnSelectSat'", TextView.class);
		btnSelectSatView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnSelectSun, "field 'btnSelectSun' and method 'onViewClick'");
		target.btnSelectSun = Utils.castView(view, R.id.btnSelectSun, "field 'btnSelectSun'", TextView.class);
		btnSelectSunView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copied to a local so the target's fields can still be cleared after this.target is
		// nulled.
		DorbevoSelectWeekView target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulled before any other cleanup, so a repeated call fails at the check above.
		this.target = null;

		target.btnSelectMon = null;
		target.btnSelectTues = null;
		target.btnSelectWed = null;
		target.btnSelectThur = null;
		target.btnSelectFri = null;
		target.btnSelectSat = null;
		target.btnSelectSun = null;

		// Removing each listener drops its captured reference to the target, so a click after
		// unbind no longer reaches onViewClick.
		btnSelectMonView.setOnClickListener(null);
		btnSelectMonView = null;
		btnSelectTuesView.setOnClickListener(null);
		btnSelectTuesView = null;
		btnSelectWedView.setOnClickListener(null);
		btnSelectWedView = null;
		btnSelectThurView.setOnClickListener(null);
		btnSelectThurView = null;
		btnSelectFriView.setOnClickListener(null);
		btnSelectFriView = null;
		btnSelectSatView.setOnClickListener(null);
		btnSelectSatView = null;
		btnSelectSunView.setOnClickListener(null);
		btnSelectSunView = null;
	}
}
