/*
 * Wires the views of a RouterSettingActivity layout into the activity's fields and sends clicks on
 * the left icon to its onViewClicked handler. The constructor looks up each view by id in the
 * source view and fails if any is missing. unbind undoes that work by clearing the fields and the
 * click listener, and it may run only once.
 */
package com.dorbevo.home.camera.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class RouterSettingActivity_ViewBinding implements Unbinder {
    private RouterSettingActivity target;

    /**
     * Kept here so unbind can detach the click listener after the target's ivLeft field has
     * already been nulled.
     */
    private View ivLeftView;

    @UiThread
    public RouterSettingActivity_ViewBinding(final RouterSettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException quoting this description if ivLeft is absent from source,
        // so a layout mismatch fails at bind time.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The debouncing listener drops a click that arrives before the previous one was handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rcvRouterConfigure = Utils.findRequiredViewAsType(source, R.id.rcvRouterConfigure, "field 'rcvRouterConfigure'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RouterSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes any second unbind call hit the
        // exception above.
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.rcvRouterConfigure = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
