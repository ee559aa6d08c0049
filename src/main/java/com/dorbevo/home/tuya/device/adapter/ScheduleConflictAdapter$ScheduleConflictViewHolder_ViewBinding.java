/*
 * Binds the single tvConflict TextView of a schedule conflict row into its holder and clears it
 * again on unbind. As with the other bindings, a second unbind finds the target null and throws
 * IllegalStateException.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class ScheduleConflictAdapter$ScheduleConflictViewHolder_ViewBinding implements Unbinder {
    private ScheduleConflictAdapter.ScheduleConflictViewHolder target;

    @UiThread
    public ScheduleConflictAdapter$ScheduleConflictViewHolder_ViewBinding(ScheduleConflictAdapter.ScheduleConflictViewHolder target, View source) {
        this.target = target;

        // Fails if source has no view with this id or that view is not a TextView.
        target.tvConflict = Utils.findRequiredViewAsType(source, R.id.tvConflict, "field 'tvConflict'", TextView.class);
    }

    @Override
    public void unbind() {
        ScheduleConflictAdapter.ScheduleConflictViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConflict = null;
    }
}
