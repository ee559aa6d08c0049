/*
 * Shows a list of lamp wake-up schedules in a RecyclerView, one row per LampScheduleBean. Taps,
 * switch changes and confirmations are reported to one optional ScheduleAdapterListener. Each
 * bean's scheduleState picks which single control its row shows: a switch, a delete button or a
 * confirm button. setAllScheduleStates changes every row at once, while a delete tap moves only
 * its own row to the confirm state. setData copies the caller's items into the adapter's own list,
 * so adding or removing items in the caller's list later has no effect until setData is called
 * again. Every listener is reattached on each bind and captures that bind's position and bean.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.tuya.LampScheduleBean;
import com.dorbevo.home.widget.listener.CustomClickListener;
import com.dorbevo.home.util.SwitchButtonUtil;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class LampWakeupScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May stay null. Every callback checks for null before reporting, so rows still render and
     * delete taps still work without a listener.
     */
    private ScheduleAdapterListener scheduleListener;
    /**
     * Never null. setData clears and refills it rather than replacing it.
     */
    private List<LampScheduleBean> schedules = new ArrayList<>();

    /**
     * Fills one row from schedules[position] and wires its controls. The controls are then in step
     * with that bean's scheduleState and isScheduleValid.
     */
    private void bindSchedule(final int position, final ScheduleViewHolder holder) {
        // Captured by the click closures below, so their reports carry this bean even if the row
        // is not rebound.
        final LampScheduleBean schedule = schedules.get(position);
        holder.tvItemScheduleFromTime.setText(schedule.getTimeStr());
        holder.tvItemScheduleWeekDays.setText(schedule.getWeekStr());
        holder.tvItemScheduleFromState.setText(schedule.getStatus());
        holder.tvInfo.setText(schedule.getSchduleInfoDes());
        // Every control is hidden first because a recycled holder may still show the control from
        // its previous row. The switch below then turns on only the one for this state.
        holder.btnItemScheduleSwitch.setVisibility(View.GONE);
        holder.btnItemScheduleDelete.setVisibility(View.GONE);
        holder.btnItemScheduleConfirm.setVisibility(View.GONE);
        holder.vSwitch.setVisibility(View.GONE);
        holder.vConfirm.setVisibility(View.GONE);
        holder.vDelete.setVisibility(View.GONE);
        // 0: show the switch, 1: show the delete button, 2: show the confirm button
        switch (schedules.get(position).getScheduleState()) {
            // A scheduleState outside 0 to 2 matches no case and leaves all three controls hidden.
            case 0:
                holder.btnItemScheduleSwitch.setVisibility(View.VISIBLE);
                holder.vSwitch.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.btnItemScheduleDelete.setVisibility(View.VISIBLE);
                holder.vDelete.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.btnItemScheduleConfirm.setVisibility(View.VISIBLE);
                holder.vConfirm.setVisibility(View.VISIBLE);
                break;
        }
        // setChecked with the effect off brings the switch in line with the stored value without firing a
        // listener. On a recycled holder the listener from its previous bind is still attached, so
        // a plain toggle would report a change against another schedule.
        final boolean isChecked = schedule.isScheduleValid();
        if (holder.btnItemScheduleSwitch.isChecked() != isChecked) {
            // The effect is re-enabled after the silent toggle, so later taps by the user behave
            // as usual.
            holder.btnItemScheduleSwitch.setEnableEffect(false);
            SwitchButtonUtil.toggleNoCallback(holder.btnItemScheduleSwitch);
            holder.btnItemScheduleSwitch.setEnableEffect(true);
        }
        // Tapping anywhere else on the row reports onScheduleClick.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != scheduleListener) {
                    scheduleListener.onScheduleClick(schedule, position);
                }
            }
        });
        // The overlay toggles the switch in onSingleClick and does nothing in onFastClick. Any
        // report then goes through the checked-change listener set at the end of this method.
        CustomClickListener schListener = new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                holder.btnItemScheduleSwitch.toggle();
            }

            @Override
            protected void onFastClick() {
            }
        };
        holder.vSwitch.setOnClickListener(schListener);
        // Delete only flips this row to the confirm state (2) and rebinds it. Nothing is reported
        // until the user confirms.
        holder.vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schedules.get(position).setScheduleState(2);
                notifyItemChanged(position);
            }
        });
        // Confirm reports the captured bean and position. Removing the item is left to the
        // listener.
        holder.vConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != scheduleListener) {
                    scheduleListener.onScheduleConfirm(schedule, position);
                }
            }
        });
        // The delete icon does the same as its overlay, so a tap on either reaches state 2.
        holder.btnItemScheduleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schedules.get(position).setScheduleState(2);
                notifyItemChanged(position);
            }
        });
        holder.btnItemScheduleConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != scheduleListener) {
                    scheduleListener.onScheduleConfirm(schedule, position);
                }
            }
        });
        // Replaced on every bind, so it always reports the bean this holder currently shows. The
        // new checked value is reported, but the bean is not updated here.
        holder.btnItemScheduleSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (null != scheduleListener) {
                    scheduleListener.onScheduleSwitched(schedule, position, isChecked);
                }
            }
        });
    }

    /**
     * Gives every schedule the same state, then refreshes all rows. For example, 1 puts a delete
     * button on each row and 0 brings back the switches.
     */
    public void setAllScheduleStates(int state) {
        for (LampScheduleBean scheduleBean : schedules) {
            scheduleBean.setScheduleState(state);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only ScheduleViewHolder is ever created, so this check never skips a row in practice.
        if (viewHolder instanceof ScheduleViewHolder) {
            bindSchedule(position, (ScheduleViewHolder)viewHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the application context rather than the parent's. attachToRoot is false
        // because RecyclerView adds the row itself.
        View rootView = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_lamp_wakeup_schedule, viewGroup, false);
        return new ScheduleViewHolder(rootView);
    }

    /**
     * The argument must not be null, because addAll throws on null. Any previous items are
     * discarded.
     */
    public void setData(List<LampScheduleBean> schedules) {
        this.schedules.clear();
        this.schedules.addAll(schedules);
        notifyDataSetChanged();
    }

    public void setScheduleListener(ScheduleAdapterListener listener) {
        this.scheduleListener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(schedules) ? 0 : schedules.size();
    }

    /**
     * Every callback passes the bean captured at bind time together with the adapter position it
     * was bound at.
     */
    public interface ScheduleAdapterListener {
        void onScheduleSwitched(LampScheduleBean schedule, int position, boolean isChecked);
        void onScheduleConfirm(LampScheduleBean schedule, int position);
        void onScheduleClick(LampScheduleBean schedule, int position);
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row view, kept for the row-click listener. It is not filled by ButterKnife.
         */
        View rootView;
        @BindView(R.id.btnItemScheduleSwitch)
        SwitchButton btnItemScheduleSwitch;
        @BindView(R.id.btnItemScheduleDelete)
        ImageView btnItemScheduleDelete;
        @BindView(R.id.btnItemScheduleConfirm)
        TextView btnItemScheduleConfirm;
        @BindView(R.id.tvItemScheduleFromTime)
        TextView tvItemScheduleFromTime;
        @BindView(R.id.tvItemScheduleWeekDays)
        TextView tvItemScheduleWeekDays;
        @BindView(R.id.tvItemScheduleFromState)
        TextView tvItemScheduleFromState;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.vSwitch)
        View vSwitch;
        @BindView(R.id.vConfirm)
        View vConfirm;
        @BindView(R.id.vDelete)
        View vDelete;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills the @BindView fields through the generated binding for this class, which
            // ButterKnife finds by its name. Until this runs they are null.
            ButterKnife.bind(this, itemView);
        }
    }
}
