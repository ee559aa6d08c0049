/*
 * Binds the activity's title, right icon and timer grid to their views, and routes clicks on the
 * left and right icons to onViewClick; unbind reverses all of it.
 */
package com.dorbevo.home.tuya.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class PlugTimerSettingActivity_ViewBinding implements Unbinder {
    private PlugTimerSettingActivity target;

    private View ivRightView;
    private View ivLeftView;

    /**
     * findRequiredView throws with the given description if the layout lacks the view. The left
     * icon has no field in the activity, so only its view is kept here, for unbind.
     */
    @UiThread
    public PlugTimerSettingActivity_ViewBinding(final PlugTimerSettingActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View ivRightView = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
        target.ivRight = Utils.castView(ivRightView, R.id.ivRight, "field 'ivRight'", ImageView.class);
        this.ivRightView = ivRightView;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap on the right icon starts only one save.
        ivRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.rcvSelectTimer = Utils.findRequiredViewAsType(source, R.id.rcvSelectTimer, "field 'rcvSelectTimer'", RecyclerView.class);
        // Both icons share onViewClick, which tells them apart by view id.
        ivLeftView = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    /**
     * Target is nulled before anything else, so a second unbind throws. The activity fields and
     * both click listeners are then cleared so the views no longer call back into it.
     */
    @Override
    public void unbind() {
        PlugTimerSettingActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.rcvSelectTimer = null;

        ivRightView.setOnClickListener(null);
        ivRightView = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
