/*
 * Looks up each required child view of a schedule list row by its id and stores it in the matching
 * field of a MixScheduleAdapter.ScheduleViewHolder, then clears those fields again on unbind. The
 * constructor must run before the holder's fields are read. unbind may run only once: after the
 * first call the target is null, and a second call throws IllegalStateException.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public class MixScheduleAdapter$ScheduleViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it is set to null in unbind, which is how a repeated unbind is
     * detected.
     */
    private MixScheduleAdapter.ScheduleViewHolder target;

    @UiThread
    public MixScheduleAdapter$ScheduleViewHolder_ViewBinding(MixScheduleAdapter.ScheduleViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if source has no view with this id or the view is not of
        // the given class, and the quoted field name labels that failure. vSwitch, vConfirm and
        // vDelete below use findRequiredView because they are plain View fields.
        target.btnItemScheduleSwitch = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleSwitch, "field 'btnItemScheduleSwitch'", SwitchButton.class);
        target.btnItemScheduleDelete = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleDelete, "field 'btnItemScheduleDelete'", ImageView.class);
        target.btnItemScheduleConfirm = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleConfirm, "field 'btnItemScheduleConfirm'", TextView.class);
        target.tvItemScheduleFromTime = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleFromTime, "field 'tvItemScheduleFromTime'", TextView.class);
        target.tvItemScheduleToTime = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleToTime, "field 'tvItemScheduleToTime'", TextView.class);
        target.tvItemScheduleWeekDays = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleWeekDays, "field 'tvItemScheduleWeekDays'", TextView.class);
        target.ivCycleTime = Utils.findRequiredViewAsType(source, R.id.ivCycleTime, "field 'ivCycleTime'", ImageView.class);
        target.tvItemScheduleFromState = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleFromState, "field 'tvItemScheduleFromState'", TextView.class);
        // The cast is to TextView despite the "v" prefix, so the layout must put a TextView, or a
        // subclass of it, at this id.
        target.vItemScheduleCenter = Utils.findRequiredViewAsType(source, R.id.vItemScheduleCenter, "field 'vItemScheduleCenter'", TextView.class);
        target.tvItemScheduleToState = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleToState, "field 'tvItemScheduleToState'", TextView.class);
        target.vSwitch = Utils.findRequiredView(source, R.id.vSwitch, "field 'vSwitch'");
        target.vConfirm = Utils.findRequiredView(source, R.id.vConfirm, "field 'vConfirm'");
        target.vDelete = Utils.findRequiredView(source, R.id.vDelete, "field 'vDelete'");
    }

    @Override
    public void unbind() {
        MixScheduleAdapter.ScheduleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.btnItemScheduleSwitch = null;
        target.btnItemScheduleDelete = null;
        target.btnItemScheduleConfirm = null;
        target.tvItemScheduleFromTime = null;
        target.tvItemScheduleToTime = null;
        target.tvItemScheduleWeekDays = null;
        target.ivCycleTime = null;
        target.tvItemScheduleFromState = null;
        target.vItemScheduleCenter = null;
        target.tvItemScheduleToState = null;
        target.vSwitch = null;
        target.vConfirm = null;
        target.vDelete = null;
    }
}
