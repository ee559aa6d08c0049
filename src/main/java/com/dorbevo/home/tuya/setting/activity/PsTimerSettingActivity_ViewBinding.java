/*
 * Binds this screen's views and clicks onto a PsTimerSettingActivity. The constructor looks up the
 * title, finish button and list by id, and routes clicks on both toolbar icons to onViewClick
 * through debouncing listeners. unbind reverses all of it.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class PsTimerSettingActivity_ViewBinding implements Unbinder {
    private PsTimerSettingActivity target;

    private View ivRightView;

    private View ivLeftView;

    /**
     * findRequiredView fails if the id is missing from source; the description string names the
     * field or method for that error.
     */
    @UiThread
    public PsTimerSettingActivity_ViewBinding(final PsTimerSettingActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View viewRight = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
        target.ivRight = Utils.castView(viewRight, R.id.ivRight, "field 'ivRight'", ImageView.class);
        this.ivRightView = viewRight;
        viewRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.rcvSelectTimer = Utils.findRequiredViewAsType(source, R.id.rcvSelectTimer, "field 'rcvSelectTimer'", RecyclerView.class);
        // ivLeft has no field on the activity; only its view is kept so unbind can detach the
        // listener.
        View viewLeft = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        ivLeftView = viewLeft;
        viewLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PsTimerSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.rcvSelectTimer = null;

        ivRightView.setOnClickListener(null);
        this.ivRightView = null;
        ivLeftView.setOnClickListener(null);
        this.ivLeftView = null;
    }
}
