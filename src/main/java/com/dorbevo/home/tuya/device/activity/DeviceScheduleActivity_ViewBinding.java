/*
 * Wires the activity's views to its fields and routes clicks on the left icon, right icon and
 * option button to onViewClick through debouncing listeners. The constructor looks up each
 * required view by id and fails with the quoted field description if a view is missing or of the
 * wrong type. It keeps the clickable views so unbind can detach their listeners. unbind nulls the
 * target's fields and listeners and may run only once.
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

public class DeviceScheduleActivity_ViewBinding implements Unbinder {
    private DeviceScheduleActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View viewIvRight;

    private View viewBtnDeviceScheduleOption;

    private View viewIvLeft;

    @UiThread
    public DeviceScheduleActivity_ViewBinding(final DeviceScheduleActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.ivDeviceScheduleIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceScheduleIcon, "field 'ivDeviceScheduleIcon'", ImageView.class);
        target.tvDeviceScheduleName = Utils.findRequiredViewAsType(source, R.id.tvDeviceScheduleName, "field 'tvDeviceScheduleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption' and method 'onViewClick'");
        target.btnDeviceScheduleOption = Utils.castView(view, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption'", TextView.class);
        viewBtnDeviceScheduleOption = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.rcvDeviceSchedule = Utils.findRequiredViewAsType(source, R.id.rcvDeviceSchedule, "field 'rcvDeviceSchedule'", RecyclerView.class);
        // The left icon has no field on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceScheduleActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.ivDeviceScheduleIcon = null;
        target.tvDeviceScheduleName = null;
        target.btnDeviceScheduleOption = null;
        target.rcvDeviceSchedule = null;

        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewBtnDeviceScheduleOption.setOnClickListener(null);
        viewBtnDeviceScheduleOption = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}
