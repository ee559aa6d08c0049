/*
 * Connects the schedule list's layout to its fields: the title bar, name label, option button and
 * recycler view. Clicks on the option button reach onViewClick through a debouncing listener.
 * unbind may run only once: it nulls the fields and detaches that listener through the view
 * reference the binding keeps.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public class LampScheduleActivity_ViewBinding implements Unbinder {
    private LampScheduleActivity target;

    private View btnDeviceScheduleOptionView;

    @UiThread
    public LampScheduleActivity_ViewBinding(final LampScheduleActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        target.tvDeviceScheduleName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvDeviceScheduleName'", TextView.class);
        // The lookup throws if this id is missing from the layout, and the quoted field
        // description goes into the message.
        view = Utils.findRequiredView(source, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption' and method 'onViewClick'");
        target.btnDeviceScheduleOption = Utils.castView(view, R.id.btnDeviceScheduleOption, "field 'btnDeviceScheduleOption'", TextView.class);
        btnDeviceScheduleOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.rcvDeviceSchedule = Utils.findRequiredViewAsType(source, R.id.rcvDeviceSchedule, "field 'rcvDeviceSchedule'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LampScheduleActivity target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tvDeviceScheduleName = null;
        target.btnDeviceScheduleOption = null;
        target.rcvDeviceSchedule = null;

        btnDeviceScheduleOptionView.setOnClickListener(null);
        btnDeviceScheduleOptionView = null;
    }
}
