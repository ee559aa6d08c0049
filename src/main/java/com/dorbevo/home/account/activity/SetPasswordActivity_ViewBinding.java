/*
 * Connects SetPasswordActivity's five annotated fields to views under a root view, and sends
 * clicks on btnDone and ivLeft to onViewClicked. The clickable views are kept in fields so that
 * unbind can remove their listeners later.
 */
package com.dorbevo.home.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.widget.InputFrameView;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means unbind has already run.
     */
    private SetPasswordActivity target;

    private View viewBtnDone;

    private View viewIvLeft;

    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // ivTitle has to be bound even though only the sign-up branch of initData changes it.
        target.ivTitle = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.ivTitle, "field 'ivTitle'", ImageView.class);
        target.ipvCreatePsd = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.ipvCreatePsd, "field 'ipvCreatePsd'", InputFrameView.class);
        target.ipvConfirmPsd = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.ipvConfirmPsd, "field 'ipvConfirmPsd'", InputFrameView.class);
        view = Utils.findRequiredView(source, com.dorbevo.home.R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, com.dorbevo.home.R.id.btnDone, "field 'btnDone'", Button.class);
        viewBtnDone = view;
        // Debouncing drops a second click while the first is still being handled. This adds to the
        // activity's own isLoading guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivLeft is looked up only to receive clicks and is not stored on the activity.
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
        SetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivTitle = null;
        target.ipvCreatePsd = null;
        target.ipvConfirmPsd = null;
        target.btnDone = null;

        // Removing the listeners stops clicks from reaching an activity that has been unbound.
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}
