/*
 * Connects a NormalTextIconView to its icon ImageView and title TextView, and clears both fields
 * again on unbind.
 */
package com.dorbevo.home.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class NormalTextIconView_ViewBinding implements Unbinder {
	private NormalTextIconView target;

	@UiThread
	public NormalTextIconView_ViewBinding(NormalTextIconView target) {
		this(target, target);
	}

	@UiThread
	public NormalTextIconView_ViewBinding(NormalTextIconView target, View source) {
		this.target = target;

		// Each lookup throws IllegalStateException if the ID is missing from source or if the view
		// found is not of the requested type.
		target.ivTextIcon = Utils.findRequiredViewAsType(source, R.id.ivTextIcon, "field 'ivTextIcon'", ImageView.class);
		target.tvTextTitle = Utils.findRequiredViewAsType(source, R.id.tvTextTitle, "field 'tvTextTitle'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NormalTextIconView target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling the target first makes any second unbind fail with the exception above.
		this.target = null;

		target.ivTextIcon = null;
		target.tvTextTitle = null;
	}
}
