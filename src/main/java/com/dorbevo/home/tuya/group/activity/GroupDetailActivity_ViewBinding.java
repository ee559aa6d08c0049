/*
 * Wires a GroupDetailActivity to its layout: required views are looked up by id and stored into
 * the activity's annotated fields. ivRight, btnGroupScheduleOption, btnAddGroupSchedule and ivLeft
 * get click listeners that all call onViewClick. Every lookup is required, so the constructor must
 * run after the content view is set. unbind then nulls the fields and detaches the listeners, and
 * it may be called only once.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null so that a repeat call is detected.
     */
    private GroupDetailActivity target;

    /**
     * Clickable views are kept here only so that unbind can remove their listeners.
     */
    private View ivRightView;

    private View btnGroupScheduleOptionView;

    private View btnAddGroupScheduleView;

    private View ivLeftView;

    @UiThread
    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Throws when the id is missing from source; the description string names the field and
        // method in the error.
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        // Debouncing filters rapid repeat clicks before forwarding them to onViewClick, whose
        // switch on the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rcvGroupDevice = Utils.findRequiredViewAsType(source, R.id.rcvGroupDevice, "field 'rcvGroupDevice'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnGroupScheduleOption, "field 'btnGroupScheduleOption' and method 'onViewClick'");
        target.btnGroupScheduleOption = Utils.castView(view, R.id.btnGroupScheduleOption, "field 'btnGroupScheduleOption'", TextView.class);
        btnGroupScheduleOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rcvGroupSchedule = Utils.findRequiredViewAsType(source, R.id.rcvGroupSchedule, "field 'rcvGroupSchedule'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnAddGroupSchedule, "field 'btnAddGroupSchedule' and method 'onViewClick'");
        target.btnAddGroupSchedule = Utils.castView(view, R.id.btnAddGroupSchedule, "field 'btnAddGroupSchedule'", TextView.class);
        btnAddGroupScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // vLine is typed as a plain View in the activity, so the lookup result is stored without a
        // cast.
        target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
        // ivLeft has no field in the activity; it is bound only for its click, which finishes the
        // screen.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupDetailActivity target = this.target;
        // Fails fast on a second unbind instead of repeating the clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.rcvGroupDevice = null;
        target.btnGroupScheduleOption = null;
        target.rcvGroupSchedule = null;
        target.btnAddGroupSchedule = null;
        target.vLine = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        btnGroupScheduleOptionView.setOnClickListener(null);
        btnGroupScheduleOptionView = null;
        btnAddGroupScheduleView.setOnClickListener(null);
        btnAddGroupScheduleView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
