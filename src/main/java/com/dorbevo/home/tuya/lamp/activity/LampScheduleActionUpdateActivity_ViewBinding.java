/*
 * Connects the update screen's layout to its fields. The constructor finds each view by id, stores
 * it in the activity field and wires both on/off buttons to onViewClick through a debouncing
 * listener. unbind nulls every field and detaches the two click listeners. The binding holds its
 * own references to the two clickable views so their listeners can be removed after the activity's
 * fields are cleared.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.SelectWeekView;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public class LampScheduleActionUpdateActivity_ViewBinding implements Unbinder {
    private LampScheduleActionUpdateActivity target;

    private View btnCreateScheduleOnView;

    private View btnCreateScheduleOffView;

    /**
     * Each required lookup throws if its id is missing from the layout, and the quoted field
     * description goes into the message. The cast checks the view is of the expected type.
     */
    @UiThread
    public LampScheduleActionUpdateActivity_ViewBinding(final LampScheduleActionUpdateActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        view = Utils.findRequiredView(source, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn' and method 'onViewClick'");
        target.btnCreateScheduleOn = Utils.castView(view, R.id.btnCreateScheduleOn, "field 'btnCreateScheduleOn'", TextView.class);
        // Kept so unbind can remove this listener after the activity field has been nulled.
        btnCreateScheduleOnView = view;
        // The debouncing listener filters rapid repeated taps, and the two buttons share one
        // handler that sorts them by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff' and method 'onViewClick'");
        target.btnCreateScheduleOff = Utils.castView(view, R.id.btnCreateScheduleOff, "field 'btnCreateScheduleOff'", TextView.class);
        btnCreateScheduleOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.wheelStartHour = Utils.findRequiredViewAsType(source, R.id.wheelStartHour, "field 'wheelStartHour'", WheelView.class);
        target.wheelStartMinutes = Utils.findRequiredViewAsType(source, R.id.wheelStartMinutes, "field 'wheelStartMinutes'", WheelView.class);
        target.swvCreateSchedule = Utils.findRequiredViewAsType(source, R.id.swvCreateSchedule, "field 'swvCreateSchedule'", SelectWeekView.class);
        target.tvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFromLabel, "field 'tvFromLabel'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    }

    @Override
    public void unbind() {
        LampScheduleActionUpdateActivity target = this.target;
        // A binding can be cleared only once; a second call throws instead of acting on null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.btnCreateScheduleOn = null;
        target.btnCreateScheduleOff = null;
        target.wheelStartHour = null;
        target.wheelStartMinutes = null;
        target.swvCreateSchedule = null;
        target.tvFromLabel = null;
        target.tvDay = null;

        // The listeners are detached through the views kept here, because the target's fields were
        // just set to null.
        btnCreateScheduleOnView.setOnClickListener(null);
        btnCreateScheduleOnView = null;
        btnCreateScheduleOffView.setOnClickListener(null);
        btnCreateScheduleOffView = null;
    }
}
