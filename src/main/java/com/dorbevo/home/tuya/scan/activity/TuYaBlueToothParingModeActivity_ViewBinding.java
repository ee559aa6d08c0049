/*
 * Binds the pairing-mode activity to its inflated layout with ButterKnife. The constructor looks
 * up six required views by id, casts them and stores them in the activity's fields, then attaches
 * a debounced click listener to the ivLeft view that forwards to onViewClicked. unbind undoes all
 * of this once, nulling the fields and detaching the listener.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class TuYaBlueToothParingModeActivity_ViewBinding implements Unbinder {
    private TuYaBlueToothParingModeActivity target;

    /**
     * Kept only so that unbind can detach the listener from the ivLeft view.
     */
    private View ivLeftView;

    @UiThread
    public TuYaBlueToothParingModeActivity_ViewBinding(final TuYaBlueToothParingModeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.selectorRv = Utils.findRequiredViewAsType(source, R.id.tuya_blue_tooth_pairing_mode_top_selector, "field 'selectorRv'", RecyclerView.class);
        target.tvBlueTooth1 = Utils.findRequiredViewAsType(source, R.id.tvBlueTooth1, "field 'tvBlueTooth1'", TextView.class);
        target.tvBlueTooth2 = Utils.findRequiredViewAsType(source, R.id.tvBlueTooth2, "field 'tvBlueTooth2'", TextView.class);
        target.tvBlueTooth3 = Utils.findRequiredViewAsType(source, R.id.tvBlueTooth3, "field 'tvBlueTooth3'", TextView.class);
        target.tryAgainBtn = Utils.findRequiredViewAsType(source, R.id.tuya_blue_tooth_pairing_mode_try_again_btn, "field 'tryAgainBtn'", TextView.class);

        // The description string names the target method, so a missing view is reported against
        // onViewClicked rather than against a field.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TuYaBlueToothParingModeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call throw at the check above
        // instead of running twice.
        this.target = null;

        target.tvTitle = null;
        target.selectorRv = null;
        target.tvBlueTooth1 = null;
        target.tvBlueTooth2 = null;
        target.tvBlueTooth3 = null;
        target.tryAgainBtn = null;

        // Removing the listener drops the anonymous class, which captures target, so the view no
        // longer holds the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
