/*
 * Shows a mixed list of MixScheduleBean rows in one layout, where each row wraps either a Tuya
 * Timer or a Schedule. onBindViewHolder sends each row to bindTimerView or bindScheduleView
 * depending on isTimerBean. Both use the row's scheduleState to pick one trailing control: 0 shows
 * the switch, 1 shows delete and 2 shows the delete confirmation. A delete tap moves the row to
 * state 2 and redraws only that row. Toggles, row taps and confirmed deletes go to the one
 * ScheduleAdapterListener set through setScheduleListener.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.tuya.MixScheduleBean;
import com.dorbevo.home.bean.tuya.Schedule;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.widget.listener.CustomClickListener;
import com.dorbevo.home.util.SwitchButtonUtil;
import com.suke.widget.SwitchButton;
import com.tuya.smart.sdk.bean.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MixScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter's own list. setData copies items into it, and getData hands out this same list.
     */
    private List<MixScheduleBean> data = new ArrayList<>();
    /**
     * May be null; every handler checks it before calling.
     */
    private ScheduleAdapterListener scheduleListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through BaseApplication.mCtx rather than parent.getContext(), so the row is
        // styled from that context.
        View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_device_schedule, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ScheduleViewHolder, so this check passes for every
        // holder it produced.
        if(holder instanceof ScheduleViewHolder){
            ScheduleViewHolder viewHolder = (ScheduleViewHolder) holder;
            if(data.get(position).isTimerBean()) {
                bindTimerView(position, viewHolder);
            } else {
                bindScheduleView(position, viewHolder);
            }
        }
    }

    /**
     * A holder may have been used for a timer row, which hides the To-time views. For that reason
     * every optional control is first set to GONE and the on/off pair is set VISIBLE again before
     * the state switch shows the one control this row needs.
     */
    private void bindScheduleView(final int position, ScheduleViewHolder holder) {
        holder.tvItemScheduleFromTime.setText(data.get(position).getScheduleBean().getTimeOn());
        holder.tvItemScheduleToTime.setText(data.get(position).getScheduleBean().getTimeOff());
        holder.tvItemScheduleWeekDays.setText(data.get(position).getScheduleBean().getDes());
        holder.tvItemScheduleFromState.setText("ON");
        holder.tvItemScheduleToState.setText("OFF");
        holder.vSwitch.setVisibility(View.GONE);
        holder.vConfirm.setVisibility(View.GONE);
        holder.vDelete.setVisibility(View.GONE);
        holder.btnItemScheduleSwitch.setVisibility(View.GONE);
        holder.btnItemScheduleDelete.setVisibility(View.GONE);
        holder.btnItemScheduleConfirm.setVisibility(View.GONE);
        holder.vItemScheduleCenter.setVisibility(View.VISIBLE);
        holder.tvItemScheduleToTime.setVisibility(View.VISIBLE);
        holder.tvItemScheduleToState.setVisibility(View.VISIBLE);

        Schedule schedule = data.get(position).getScheduleBean();
        // The repeat icon shows only when both flags are true.
        if(schedule.isCycleTime() && schedule.isShowCycleTime()) {
            holder.ivCycleTime.setVisibility(View.VISIBLE);
        } else {
            holder.ivCycleTime.setVisibility(View.GONE);
        }

        // state 0 shows the switch, 1 the delete button, 2 the delete confirmation
        switch (data.get(position).getScheduleState()) {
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
            // Any other state leaves the switch, delete and confirm controls all hidden.
            default:
                break;
        }

        boolean isOpen = data.get(position).getScheduleBean().isOpen();
        // Flips the switch only when its checked state differs from the schedule's isOpen, and
        // does so before this row's change listener is attached further down.
        if(holder.btnItemScheduleSwitch.isChecked() != isOpen) SwitchButtonUtil.toggleNoCallback(holder.btnItemScheduleSwitch);
        // Every handler below uses the position captured at bind time. They stay correct only
        // because setData and setAllScheduleStates rebind all rows after a change.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(scheduleListener != null) {
                    scheduleListener.onScheduleClick(data.get(position).getScheduleBean());
                }
            }
        });
        // A single tap on the switch cover toggles the switch, which in turn fires the
        // OnCheckedChangeListener set below. Because onFastClick is empty, taps that
        // CustomClickListener treats as fast are ignored.
        CustomClickListener clickListener = new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                holder.btnItemScheduleSwitch.toggle();
            }

            @Override
            protected void onFastClick() {

            }
        };
        holder.vSwitch.setOnClickListener(clickListener);
        // Moves the row from state 1 to 2 and rebinds only this row, so the confirm control
        // replaces the delete icon.
        holder.vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data != null && position >= 0 && position < data.size()) {
                    data.get(position).setScheduleState(2);
                    notifyItemChanged(position);
                }
            }
        });
        holder.btnItemScheduleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data != null && position >= 0 && position < data.size()) {
                    data.get(position).setScheduleState(2);
                    notifyItemChanged(position);
                }
            }
        });
        // Only reports the confirmed delete; removing the schedule from data is left to the
        // listener.
        holder.vConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(scheduleListener != null && data != null && position >= 0 && position < data.size()) {
                    scheduleListener.onScheduleDeleteConfirm(data.get(position).getScheduleBean());
                }
            }
        });
        holder.btnItemScheduleConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(scheduleListener != null && data != null && position >= 0 && position < data.size()) {
                    scheduleListener.onScheduleDeleteConfirm(data.get(position).getScheduleBean());
                }
            }
        });
        holder.btnItemScheduleSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                DorbevoLog.debugCaller("-->> debug updateScheduleView btnItemScheduleSwitch  isChecked " + isChecked);
                // Skips the update when the position is no longer inside data or the row has no
                // Schedule.
                if(scheduleListener != null && data != null && data.size() > position && data.get(position) != null && data.get(position).getScheduleBean() != null) {
                    Schedule schedule = data.get(position).getScheduleBean();
                    String oldHexStr = schedule.getHexStr();
                    // the first byte of the hex string holds the on/off state
                    String newHexStr = (isChecked ? "01" : "00") + oldHexStr.substring(2);
                    // The Schedule is updated before the listener call, and oldHexStr is passed
                    // with it so the listener has both values.
                    schedule.setHexStr(newHexStr);
                    scheduleListener.onScheduleSwitch(schedule, oldHexStr, newHexStr, isChecked);
                }
            }
        });
    }

    /**
     * A timer row shows one time point, its loops text and an ON/OFF state taken from the timer's
     * dp value. The To-time, centre and repeat views are all hidden.
     */
    private void bindTimerView(final int position, ScheduleViewHolder holder) {
        final Timer timer = data.get(position).getTimerBean();
        holder.tvItemScheduleFromTime.setText(timer.getTime());
        holder.tvItemScheduleWeekDays.setText(ScheduleHelper.getInstance().getLoopsText(timer.getLoops()));
        holder.tvItemScheduleFromState.setText("");
        // parseDpValues maps the timer's value by dp id. The From-state stays blank unless that
        // map is non-empty, and in that case the entry for the timer's own dp id is unboxed as a
        // Boolean.
        Map values = ScheduleHelper.getInstance().parseDpValues(timer.getValue());
        if(values != null && values.size() != 0) {
            boolean isOn = (Boolean) values.get(timer.getDpId());
            holder.tvItemScheduleFromState.setText(isOn ? "ON" : "OFF");
        }
        holder.btnItemScheduleSwitch.setVisibility(View.GONE);
        holder.vSwitch.setVisibility(View.GONE);
        holder.vConfirm.setVisibility(View.GONE);
        holder.vDelete.setVisibility(View.GONE);
        holder.btnItemScheduleDelete.setVisibility(View.GONE);
        holder.btnItemScheduleConfirm.setVisibility(View.GONE);
        holder.vItemScheduleCenter.setVisibility(View.GONE);
        holder.tvItemScheduleToTime.setVisibility(View.GONE);
        holder.tvItemScheduleToState.setVisibility(View.GONE);
        holder.ivCycleTime.setVisibility(View.GONE);

        switch (data.get(position).getScheduleState()) {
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
            default:
                break;
        }

        // Only status 1 counts as enabled; any other status shows the switch off.
        boolean isOpen = timer.getStatus() == 1;
        if(holder.btnItemScheduleSwitch.isChecked() != isOpen) SwitchButtonUtil.toggleNoCallback(holder.btnItemScheduleSwitch);

        CustomClickListener clickListener = new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                holder.btnItemScheduleSwitch.toggle();
            }

            @Override
            protected void onFastClick() {

            }
        };
        holder.vSwitch.setOnClickListener(clickListener);
        // Moves the row to state 2 and redraws it, so confirm replaces the delete control.
        holder.vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.get(position).setScheduleState(2);
                notifyItemChanged(position);
            }
        });
        holder.vConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(scheduleListener != null) {
                    // Hands the listener the Timer captured at bind time, together with its
                    // position.
                    scheduleListener.onTimerDeleteConfirm(position, timer);
                }
            }
        });
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(scheduleListener != null) {
                    scheduleListener.onTimerClick(position, timer);
                }
            }
        });
        holder.btnItemScheduleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.get(position).setScheduleState(2);
                notifyItemChanged(position);
            }
        });
        holder.btnItemScheduleConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(scheduleListener != null) {
                    scheduleListener.onTimerDeleteConfirm(position, timer);
                }
            }
        });
        // Only forwards the new checked state. The Timer itself is not changed here, unlike the
        // hex update in the schedule branch.
        holder.btnItemScheduleSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(scheduleListener != null) {
                    DorbevoLog.infoCaller("-->> debug btnItemScheduleSwitch  isChecked " + isChecked);
                    scheduleListener.onTimerSwitch(timer, isChecked, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // data is set at construction and only ever cleared or refilled, never replaced, so in
        // practice this is data.size().
        return CollectionUtil.isEmpty(data) ? 0 : data.size();
    }

    /**
     * The raw List is copied, so later changes to the caller's list have no effect. Every element
     * must be a MixScheduleBean, because onBindViewHolder reads each row as one.
     */
    public void setData(List data) {
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Puts every row in the same state and redraws all of them, for example 1 to show delete on
     * all rows or 0 to go back to switches.
     */
    public void setAllScheduleStates(int state) {
        for(MixScheduleBean bean : data) {
            bean.setScheduleState(state);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Sends no notification; the caller must notify or call setData before the list is next laid
     * out.
     */
    public void clearData() {
        this.data.clear();
    }

    public void setScheduleListener(ScheduleAdapterListener scheduleListener) {
        this.scheduleListener = scheduleListener;
    }

    /**
     * Returns the live backing list, so changes through it show on the next bind.
     */
    public List getData() {
        return data;
    }

    /**
     * rootView keeps the whole row for row taps, and ButterKnife.bind fills the annotated fields
     * through the matching ViewBinding class.
     */
    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        @BindView(R.id.btnItemScheduleSwitch)
        SwitchButton btnItemScheduleSwitch;
        @BindView(R.id.btnItemScheduleDelete)
        ImageView btnItemScheduleDelete;
        @BindView(R.id.btnItemScheduleConfirm)
        TextView btnItemScheduleConfirm;
        @BindView(R.id.tvItemScheduleFromTime)
        TextView tvItemScheduleFromTime;
        @BindView(R.id.tvItemScheduleToTime)
        TextView tvItemScheduleToTime;
        @BindView(R.id.tvItemScheduleWeekDays)
        TextView tvItemScheduleWeekDays;
        @BindView(R.id.ivCycleTime)
        ImageView ivCycleTime;
        @BindView(R.id.tvItemScheduleFromState)
        TextView tvItemScheduleFromState;
        @BindView(R.id.vItemScheduleCenter)
        TextView vItemScheduleCenter;
        @BindView(R.id.tvItemScheduleToState)
        TextView tvItemScheduleToState;
        @BindView(R.id.vSwitch)
        View vSwitch;
        @BindView(R.id.vConfirm)
        View vConfirm;
        @BindView(R.id.vDelete)
        View vDelete;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Timer callbacks receive the position and Timer captured at bind time; schedule callbacks
     * receive the row's Schedule.
     */
    public interface ScheduleAdapterListener {
        void onTimerDeleteConfirm(int position, Timer timer);
        void onTimerClick(int position, Timer timer);
        void onTimerSwitch(Timer timer, boolean isChecked, int position);
        void onScheduleDeleteConfirm(Schedule schedule);
        void onScheduleSwitch(Schedule scheduleBean, String oldHex, String newHex, boolean isOpen);
        void onScheduleClick(Schedule scheduleBean);
    }
}
