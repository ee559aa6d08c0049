/*
 * Lists schedules and timers in a RecyclerView, where each row is a PowerStripScheduleBean that
 * wraps either a Timer or a Schedule. onBindViewHolder picks bindTimerItem or bindScheduleItem.
 * Both set every row view explicitly, show one of the switch, delete or confirm controls according
 * to the bean's schedule state, bring the switch in line with the data, and send taps to the
 * ScheduleAdapterListener. The bean list is shared state: setData replaces it,
 * updateAllScheduleStates rewrites every state, and the delete controls move one row to the
 * confirm state, each followed by a notify so the rows rebind.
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
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.tuya.PowerStripScheduleBean;
import com.dorbevo.home.bean.tuya.Schedule;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.widget.listener.CustomClickListener;
import com.dorbevo.home.util.SwitchButtonUtil;
import com.suke.widget.SwitchButton;
import com.tuya.smart.sdk.bean.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LampScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds PowerStripScheduleBean items; binding casts each entry to that type.
     */
    private List schedules = new ArrayList();
    /**
     * May be null; each callback site checks it first, and the schedule switch leaves the hex
     * string unchanged while it is null.
     */
    private ScheduleAdapterListener listener;

    /**
     * Sets the same state on every bean and rebinds all rows; for example 1 moves each row to its
     * delete control and 0 moves it back to its switch.
     */
    public void updateAllScheduleStates(int newState) {
        for (PowerStripScheduleBean scheduleBean : (List<PowerStripScheduleBean>) schedules) {
            scheduleBean.setScheduleState(newState);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ScheduleViewHolder) {
            ScheduleViewHolder holder = (ScheduleViewHolder) viewHolder;
            // The row type is chosen per bean: isTimerBean selects the timer binding, otherwise
            // the schedule binding is used.
            if (((PowerStripScheduleBean) schedules.get(position)).isTimerBean()) {
                bindTimerItem(position, holder);
            }
            else {
                bindScheduleItem(position, holder);
            }
        }
    }

    /**
     * Binds a timer row, which shows only the from time, the weekday loop text and the from state;
     * the to-time half and the cycle icon stay hidden.
     */
    private void bindTimerItem(int position, ScheduleViewHolder holder) {
        Timer timer = ((PowerStripScheduleBean) schedules.get(position)).getTimerBean();
        holder.tvItemScheduleFromTime.setText(timer.getTime());
        holder.tvItemScheduleWeekDays.setText(ScheduleHelper.getInstance().getLoopsDescription(timer.getLoops()));

        // The parsed value is keyed by data point id. An empty or null result clears the text.
        Map map = ScheduleHelper.getInstance().parseTimerValue(timer.getValue());
        if (map != null && map.size() != 0) {
            boolean bool = (Boolean) map.get(timer.getDpId());
            holder.tvItemScheduleFromState.setText(bool ? "ON" : "OFF");
        } else {
            holder.tvItemScheduleFromState.setText("");
        }

        // Recycled holders may keep visibility from a previous row, so every control is hidden
        // first and the state switch below shows one pair again; a state outside 0 to 2 leaves all
        // of them hidden.
        holder.btnItemScheduleSwitch.setVisibility(View.GONE);
        holder.btnItemScheduleDelete.setVisibility(View.GONE);
        holder.btnItemScheduleConfirm.setVisibility(View.GONE);

        holder.vSwitch.setVisibility(View.GONE);
        holder.vConfirm.setVisibility(View.GONE);
        holder.vDelete.setVisibility(View.GONE);

        holder.vItemScheduleCenter.setVisibility(View.GONE);
        holder.tvItemScheduleToTime.setVisibility(View.GONE);
        holder.tvItemScheduleToState.setVisibility(View.GONE);
        holder.ivCycleTime.setVisibility(View.GONE);

        // 0: switch shown, 1: delete shown, 2: confirm shown
        switch (((PowerStripScheduleBean) schedules.get(position)).getScheduleState()) {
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

        // The timer counts as on only when its status is 1. The switch is flipped, with its
        // animation effect turned off, only when its checked state differs; for example status 0
        // with a checked switch flips it to unchecked. This sync runs before this binding sets its
        // checked-change listener.
        boolean isOpen = timer.getStatus() == 1;
        boolean isChecked = holder.btnItemScheduleSwitch.isChecked();
        if (isChecked != isOpen) {
            holder.btnItemScheduleSwitch.setEnableEffect(false);
            SwitchButtonUtil.toggleNoCallback(holder.btnItemScheduleSwitch);
            holder.btnItemScheduleSwitch.setEnableEffect(true);
        }

        // The overlay view turns a single tap into a toggle of the switch; taps handled as fast
        // clicks do nothing.
        CustomClickListener customClickListener = new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                holder.btnItemScheduleSwitch.toggle();
            }

            @Override
            protected void onFastClick() {

            }
        };

        holder.vSwitch.setOnClickListener(customClickListener);
        // Deleting takes two steps. The delete control only moves this row to state 2 and rebinds
        // it, which shows the confirm control; confirming then reports the timer and the position
        // captured at bind time.
        holder.vDelete.setOnClickListener(v -> {
            ((PowerStripScheduleBean) schedules.get(position)).setScheduleState(2);
            notifyItemChanged(position);
        });
        holder.vConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimerConfirm(position, timer);
            }
        });

        // Tapping the row itself reports the timer and its bound position.
        holder.rootView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimerClick(position, timer);
            }
        });

        holder.btnItemScheduleDelete.setOnClickListener(v -> {
            ((PowerStripScheduleBean) schedules.get(position)).setScheduleState(2);
            notifyItemChanged(position);
        });
        holder.btnItemScheduleConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimerConfirm(position, timer);
            }
        });
        // Clicks on the switch itself only log; state changes reach the listener through the
        // checked-change listener below.
        holder.btnItemScheduleSwitch.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                DorbevoLog.debugCaller("--->>> onSingleClick  position " + position);

            }

            @Override
            protected void onFastClick() {
                DorbevoLog.debugCaller("--->>> onFastClick  position " + position);

            }
        });
        // Reports each checked change with the timer and position. It is replaced on every bind,
        // so a recycled switch reports for the row it currently shows.
        holder.btnItemScheduleSwitch.setOnCheckedChangeListener((SwitchButton view, boolean isChecked1) -> {
            DorbevoLog.debugCaller("--->>> onCheckedChanged " + isChecked1);

            if (listener != null) {
                listener.onTimerSwitchChanged(timer, isChecked1, position);
            }
        });
    }

    /**
     * Binds a schedule row: the on time and off time with fixed ON and OFF labels, the description
     * text, and both halves of the row visible.
     */
    private void bindScheduleItem(int position, ScheduleViewHolder viewHolder) {
        viewHolder.tvItemScheduleFromTime.setText(((PowerStripScheduleBean) schedules.get(position)).getScheduleBean().getTimeOn());
        viewHolder.tvItemScheduleToTime.setText(((PowerStripScheduleBean) schedules.get(position)).getScheduleBean().getTimeOff());
        viewHolder.tvItemScheduleWeekDays.setText(((PowerStripScheduleBean) schedules.get(position)).getScheduleBean().getDes());
        viewHolder.tvItemScheduleFromState.setText("ON");
        viewHolder.tvItemScheduleToState.setText("OFF");

        // As for timers, every control pair is hidden before the state switch shows one again.
        viewHolder.btnItemScheduleSwitch.setVisibility(View.GONE);
        viewHolder.btnItemScheduleDelete.setVisibility(View.GONE);
        viewHolder.btnItemScheduleConfirm.setVisibility(View.GONE);

        viewHolder.vSwitch.setVisibility(View.GONE);
        viewHolder.vConfirm.setVisibility(View.GONE);
        viewHolder.vDelete.setVisibility(View.GONE);

        viewHolder.vItemScheduleCenter.setVisibility(View.VISIBLE);
        viewHolder.tvItemScheduleToTime.setVisibility(View.VISIBLE);
        viewHolder.tvItemScheduleToState.setVisibility(View.VISIBLE);

        Schedule scheduleBean = ((PowerStripScheduleBean) schedules.get(position)).getScheduleBean();
        // The cycle icon appears only when both isCycleTime and isShowCycleTime are true.
        if (scheduleBean.isCycleTime() && scheduleBean.isShowCycleTime()) {
            viewHolder.ivCycleTime.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivCycleTime.setVisibility(View.GONE);
        }

        // Uses the same state-to-control mapping as bindTimerItem.
        switch (((PowerStripScheduleBean) schedules.get(position)).getScheduleState()) {
            case 0:
                viewHolder.btnItemScheduleSwitch.setVisibility(View.VISIBLE);
                viewHolder.vSwitch.setVisibility(View.VISIBLE);
                break;
            case 1:
                viewHolder.btnItemScheduleDelete.setVisibility(View.VISIBLE);
                viewHolder.vDelete.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.btnItemScheduleConfirm.setVisibility(View.VISIBLE);
                viewHolder.vConfirm.setVisibility(View.VISIBLE);
                break;
        }

        // The open state comes from the Schedule rather than from a status code; the sync itself
        // works as in the timer version.
        boolean isOpen = ((PowerStripScheduleBean) schedules.get(position)).getScheduleBean().isOpen();
        boolean isChecked = viewHolder.btnItemScheduleSwitch.isChecked();
        if (isChecked != isOpen) {
            viewHolder.btnItemScheduleSwitch.setEnableEffect(false);
            SwitchButtonUtil.toggleNoCallback(viewHolder.btnItemScheduleSwitch);
            viewHolder.btnItemScheduleSwitch.setEnableEffect(true);
        }

        viewHolder.rootView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onScheduleClick(((PowerStripScheduleBean) schedules.get(position)).getScheduleBean());
            }
        });

        CustomClickListener customClickListener = new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                viewHolder.btnItemScheduleSwitch.toggle();
            }

            @Override
            protected void onFastClick() {

            }
        };

        viewHolder.vSwitch.setOnClickListener(customClickListener);
        // Delete and confirm follow the same two-step flow as timer rows, but confirm passes the
        // Schedule instead of the Timer.
        viewHolder.vDelete.setOnClickListener(v -> {
            ((PowerStripScheduleBean) schedules.get(position)).setScheduleState(2);
            notifyItemChanged(position);
        });
        viewHolder.vConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onScheduleConfirm(((PowerStripScheduleBean) schedules.get(position)).getScheduleBean());
            }
        });

        viewHolder.btnItemScheduleDelete.setOnClickListener(v -> {
            ((PowerStripScheduleBean) schedules.get(position)).setScheduleState(2);
            notifyItemChanged(position);
        });
        viewHolder.btnItemScheduleConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onScheduleConfirm(((PowerStripScheduleBean) schedules.get(position)).getScheduleBean());
            }
        });
        viewHolder.btnItemScheduleSwitch.setOnCheckedChangeListener((SwitchButton view, boolean isChecked1) -> {
            if (listener != null) {
                // The first two hex characters flip within pairs, 00 with 01, 02 with 03 and so on
                // up to 08 with 09, and the characters from index 2 on are copied unchanged; for
                // example "04AB" becomes "05AB".
                String oldHex = ((PowerStripScheduleBean) schedules.get(position)).getScheduleBean().getHexStr();
                StringBuilder hexBuilder = new StringBuilder();

                if (oldHex.substring(0, 2).equals("00")) {
                    hexBuilder.append("01");
                }
                else if (oldHex.substring(0, 2).equals("01")) {
                    hexBuilder.append("00");
                }
                else if (oldHex.substring(0, 2).equals("02")) {
                    hexBuilder.append("03");
                }
                else if (oldHex.substring(0, 2).equals("03")) {
                    hexBuilder.append("02");
                }
                else if (oldHex.substring(0, 2).equals("04")) {
                    hexBuilder.append("05");
                }
                else if (oldHex.substring(0, 2).equals("05")) {
                    hexBuilder.append("04");
                }
                else if (oldHex.substring(0, 2).equals("06")) {
                    hexBuilder.append("07");
                }
                else if (oldHex.substring(0, 2).equals("07")) {
                    hexBuilder.append("06");
                }
                else if (oldHex.substring(0, 2).equals("08")) {
                    hexBuilder.append("09");
                }
                else if (oldHex.substring(0, 2).equals("09")) {
                    hexBuilder.append("08");
                }

                hexBuilder.append(oldHex.substring(2, oldHex.length()));
                String newHex = hexBuilder.toString();
                ((PowerStripScheduleBean) schedules.get(position)).getScheduleBean().setHexStr(newHex);

                listener.onScheduleSwitchChanged(((PowerStripScheduleBean) schedules.get(position)).getScheduleBean(), oldHex, newHex, isChecked1);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context and passes the parent only for layout parameters,
        // without attaching; every row uses this layout and holder, whatever the view type.
        View itemView = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_lamp_schedule, parent, false);
        return new ScheduleViewHolder(itemView);
    }

    /**
     * Copies the given items into the adapter's own list and rebinds every row; data must not be
     * null and must hold PowerStripScheduleBean entries.
     */
    public void setData(List data) {
        schedules.clear();
        schedules.addAll(data);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return CollectionUtil.isEmpty(schedules) ? 0 : schedules.size();
    }

    /**
     * Empties the list but does not notify the RecyclerView.
     */
    public void clear() {
        schedules.clear();
    }

    public void setListener(ScheduleAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The fields are package-private so the view binding class in this package can assign them;
     * rootView is the item view itself and receives row taps.
     */
    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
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
        View rootView;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Schedule callbacks receive the Schedule. Timer callbacks receive the Timer together with the
     * row position captured when the row was bound.
     */
    public interface ScheduleAdapterListener {
        void onScheduleClick(Schedule schedule);

        void onScheduleSwitchChanged(Schedule schedule, String oldHex, String newHex, boolean isChecked);

        void onScheduleConfirm(Schedule schedule);

        void onTimerSwitchChanged(Timer timer, boolean isChecked, int position);

        void onTimerConfirm(int position, Timer timer);

        void onTimerClick(int position, Timer timer);
    }

}
