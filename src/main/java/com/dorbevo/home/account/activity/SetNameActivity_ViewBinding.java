/*
 * Connects SetNameActivity's annotated fields to views under a root view, and sends clicks on
 * btnDone and ivLeft to onViewClicked. The clickable views are kept in fields so that unbind can
 * remove their listeners and clear the activity's references.
 */
package com.dorbevo.home.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.widget.InputFrameView;

public class SetNameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private SetNameActivity target;

    private View viewBtnDone;

    private View viewIvLeft;

    @UiThread
    public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ipvSetName = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.ipvSetName, "field 'ipvSetName'", InputFrameView.class);
        view = Utils.findRequiredView(source, com.dorbevo.home.R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, com.dorbevo.home.R.id.btnDone, "field 'btnDone'", Button.class);
        viewBtnDone = view;
        // A debouncing listener ignores a click that arrives while an earlier click is still being
        // dispatched. This keeps a double tap from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivLeft has no field in the activity; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, com.dorbevo.home.R.id.ivLeft, "method 'onViewClicked'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ipvSetName = null;
        target.btnDone = null;

        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}
