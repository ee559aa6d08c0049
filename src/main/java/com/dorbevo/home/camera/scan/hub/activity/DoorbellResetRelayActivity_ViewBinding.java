/*
 * Connects DoorbellResetRelayActivity to the views under the given root. Three fields are looked
 * up and cast, and the back arrow and the done button get listeners that forward clicks to
 * onViewClicked. unbind clears the fields and listeners and can run only once.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

/**
 * {@link DoorbellResetRelayActivity}'s ViewBinding.
 */
public class DoorbellResetRelayActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private DoorbellResetRelayActivity target;

    /**
     * Held only so unbind can remove their listeners; these views are not fields of the activity.
     */
    private View ivLeftView;

    private View btnDoneView;

    @UiThread
    public DoorbellResetRelayActivity_ViewBinding(final DoorbellResetRelayActivity activity, View source) {
        this.target = activity;
        View view;
        // Each required lookup throws IllegalStateException if the id is missing or the view is
        // not of the expected class.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activity.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        activity.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        ivLeftView = view;
        // Collapses rapid repeated taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
        btnDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DoorbellResetRelayActivity activity = this.target;
        // A second unbind call reaches this check and throws.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        activity.tvTitle = null;
        activity.ivRight = null;
        activity.container = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
    }
}
