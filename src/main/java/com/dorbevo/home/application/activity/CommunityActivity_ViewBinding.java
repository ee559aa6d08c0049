/*
 * Connects CommunityActivity's tvTitle and rcvClub fields to views found under a given root view,
 * and sends ivLeft taps through a debouncing listener to onViewClick. unbind undoes this once: it
 * clears the fields and the listener, and a second call throws IllegalStateException.
 */
package com.dorbevo.home.application.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class CommunityActivity_ViewBinding implements Unbinder {
    private CommunityActivity target;

    /**
     * Kept only so unbind can remove the listener set on it, since the activity has no field for
     * ivLeft.
     */
    private View ivLeftView;

    @UiThread
    public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails when its id is missing, so the source must contain tvTitle,
        // rcvClub and ivLeft.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rcvClub = Utils.findRequiredViewAsType(source, R.id.rcvClub, "field 'rcvClub'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommunityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rcvClub = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
