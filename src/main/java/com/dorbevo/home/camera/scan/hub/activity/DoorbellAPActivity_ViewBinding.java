/*
 * Connects DoorbellAPActivity to the views under the given root. The constructor looks up the back
 * arrow, the title and tip text views and the done button, stores the views the activity keeps as
 * fields, and routes clicks on the arrow and the button to the activity's onViewClicked. unbind
 * undoes this once: it clears the activity's fields and removes the listeners, so the views no
 * longer reference the activity.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

/**
 * {@link DoorbellAPActivity}'s ViewBinding.
 */
public class DoorbellAPActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; null marks the bindings as already cleared.
     */
    private DoorbellAPActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View ivLeftView;

    private View btnDoneView;

    @UiThread
    public DoorbellAPActivity_ViewBinding(final DoorbellAPActivity activity, View source) {
        this.target = activity;
        View view;
        // If the layout lacks ivLeft, this throws IllegalStateException naming the field and
        // method; castView does the same if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        activity.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // Rapid repeated taps are collapsed into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activity.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // btnDone only gets a listener; the activity has no field for it.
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
        DoorbellAPActivity activity = this.target;
        // A second unbind call reaches this check and throws.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        activity.ivLeft = null;
        activity.tvTitle = null;
        activity.tvTip = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
    }
}
