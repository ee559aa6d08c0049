/*
 * Binds FAQActivity's ivLeft, tvTitle, ivRight and rcvFAQ fields from a root view and sends ivLeft
 * taps through a debouncing listener to onViewClicked. unbind clears those fields and the
 * listener, and throws IllegalStateException if it is called twice.
 */
package com.dorbevo.home.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class FAQActivity_ViewBinding implements Unbinder {
    private FAQActivity target;

    /**
     * Only ivLeft takes taps here; its View is kept so unbind can remove the listener.
     */
    private View ivLeftView;

    @UiThread
    public FAQActivity_ViewBinding(final FAQActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // ivRight is bound but gets no listener here, so taps on it do not reach onViewClicked.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.rcvFAQ = Utils.findRequiredViewAsType(source, R.id.rcvFAQ, "field 'rcvFAQ'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FAQActivity target = this.target;
        // target is set to null right after this check, so the next call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rcvFAQ = null;

        // The listener holds the captured target, so it is removed before the view reference is
        // dropped.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
