/*
 * Displays a device's schedule entries as rows in a RecyclerView. Each `PowerStripScheduleBean` is
 * either Timer-backed or Schedule-backed, and `onBindViewHolder` sends it to `bindTimerItem` or
 * `bindScheduleItem` to fill the same row layout. A per-item scheduleState decides which trailing
 * control a row shows: 0 for the switch, 1 for delete, 2 for delete confirmation.
 * `setAllScheduleState` sets it for every row, and tapping delete moves a single row to 2. Taps,
 * toggles and confirmations go to one `ScheduleAdapterListener`. While no listener is set, those
 * events are dropped.
 */
package com.dorbevo.home.tuya.powerStrip.adapter;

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

public class PowerStripScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. `setData` copies entries into it, and every listener reads from it by
     * the position captured when the row was bound.
     */
    private List<PowerStripScheduleBean> items = new ArrayList<>();

    /**
     * May be null. Every callback checks it before use.
     */
    private ScheduleAdapterListener listener;

    /**
     * Values 0, 1 and 2 select the switch, delete or confirm control. Any other value falls to the
     * default branch and leaves all three hidden. Every row is redrawn afterwards.
     */
    public void setAllScheduleState(int scheduleState) {
        for(PowerStripScheduleBean bean : items) {
            bean.setScheduleState(scheduleState);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // `onCreateViewHolder` only creates `ScheduleViewHolder`, so this check passes for every
        // holder this adapter makes.
        if(holder instanceof ScheduleViewHolder) {
            final ScheduleViewHolder scheduleHolder = (ScheduleViewHolder) holder;
            if (items.get(position).isTimerBean()) {
                bindTimerItem(position, scheduleHolder);
            } else {
                bindScheduleItem(position, scheduleHolder);
            }
        }
    }

    /**
     * Fills a row from a `Schedule`: on time, off time, weekday description, and fixed ON/OFF
     * labels. Holders are recycled between timer rows and schedule rows, so every visibility this
     * method depends on is set explicitly rather than assumed.
     */
    private void bindScheduleItem(final int position, final ScheduleViewHolder holder) {
        // set text
        holder.tvItemScheduleFromTime.setText(items.get(position).getScheduleBean().getTimeOn());
        holder.tvItemScheduleToTime.setText(items.get(position).getScheduleBean().getTimeOff());
        holder.tvItemScheduleWeekDays.setText(items.get(position).getScheduleBean().getDes());
        holder.tvItemScheduleFromState.setText("ON");
        holder.tvItemScheduleToState.setText("OFF");

        // Hide all trailing controls first, so that the state switch below shows exactly one
        // control and its tap area.
        holder.btnItemScheduleSwitch.setVisibility(View.GONE);
        holder.btnItemScheduleDelete.setVisibility(View.GONE);
        holder.btnItemScheduleConfirm.setVisibility(View.GONE);
        holder.vSwitch.setVisibility(View.GONE);
        holder.vConfirm.setVisibility(View.GONE);
        holder.vDelete.setVisibility(View.GONE);

        // Timer rows hide these three views, so a recycled holder must get them back here.
        holder.vItemScheduleCenter.setVisibility(View.VISIBLE);
        holder.tvItemScheduleToTime.setVisibility(View.VISIBLE);
        holder.tvItemScheduleToState.setVisibility(View.VISIBLE);
        Schedule scheduleBean = items.get(position).getScheduleBean();
        // The cycle icon appears only when both flags are true.
        if(scheduleBean.isCycleTime() && scheduleBean.isShowCycleTime()) {
            holder.ivCycleTime.setVisibility(View.VISIBLE);
        } else {
            holder.ivCycleTime.setVisibility(View.GONE);
        }

        // 0: switch shown, 1: delete shown, 2: delete confirmation shown
        switch (items.get(position).getScheduleState()) {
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

        // The model's open state is the value the switch must show after binding.
        boolean bIsOpen = items.get(position).getScheduleBean().isOpen();
        if (holder.btnItemScheduleSwitch.isChecked() != bIsOpen) {
            // setChecked with the effect off syncs the switch to the model without firing the checked listener.
            // A recycled holder still carries the listener from its previous row, so a plain
            // toggle here would report a switch for the wrong item.
            holder.btnItemScheduleSwitch.setEnableEffect(false);
            SwitchButtonUtil.toggleNoCallback(holder.btnItemScheduleSwitch);
            holder.btnItemScheduleSwitch.setEnableEffect(true);
        }

        // A tap on the whole row reports this row's `Schedule`.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onScheduleClick(items.get(position).getScheduleBean());
                }
            }
        });

        // Only the single-click path acts. Its `toggle` goes through the switch's normal path, so
        // the checked listener set further down reports the change.
        CustomClickListener vSwitchListener = new CustomClickListener() {
            @Override
            protected void onFastClick() {
            }

            @Override
            protected void onSingleClick() {
                holder.btnItemScheduleSwitch.toggle();
            }
        };
        holder.vSwitch.setOnClickListener(vSwitchListener);

        // Tapping delete does not remove anything. It moves the row to state 2 and rebinds it, so
        // the confirm control replaces the delete control.
        holder.vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setScheduleState(2);
                PowerStripScheduleAdapter.this.notifyItemChanged(position);
            }
        });

        // Only confirmation reaches the listener. What is then removed is up to
        // `onScheduleConfirm`.
        holder.vConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onScheduleConfirm(items.get(position).getScheduleBean());
                }
            }
        });

        holder.btnItemScheduleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setScheduleState(2);
                PowerStripScheduleAdapter.this.notifyItemChanged(position);
            }
        });

        holder.btnItemScheduleConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onScheduleConfirm(items.get(position).getScheduleBean());
                }
            }
        });

        // Builds the new hex string by flipping the first byte within its even/odd pair, covering
        // 00 through 09. For example, "03" becomes "02", so "0312AB" becomes "0212AB".
        holder.btnItemScheduleSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (null != listener) {
                    String curHexStr = items.get(position).getScheduleBean().getHexStr();
                    StringBuilder sbHexStr = new StringBuilder();
                    // flip the on/off code in the first byte
                    if (curHexStr.substring(0, 2).equals("00")) {
                        sbHexStr.append("01");
                    } else if (curHexStr.substring(0, 2).equals("01")) {
                        sbHexStr.append("00");
                    } else if (curHexStr.substring(0, 2).equals("02")) {
                        sbHexStr.append("03");
                    } else if (curHexStr.substring(0, 2).equals("03")) {
                        sbHexStr.append("02");
                    } else if (curHexStr.substring(0, 2).equals("04")) {
                        sbHexStr.append("05");
                    } else if (curHexStr.substring(0, 2).equals("05")) {
                        sbHexStr.append("04");
                    } else if (curHexStr.substring(0, 2).equals("06")) {
                        sbHexStr.append("07");
                    } else if (curHexStr.substring(0, 2).equals("07")) {
                        sbHexStr.append("06");
                    } else if (curHexStr.substring(0, 2).equals("08")) {
                        sbHexStr.append("09");
                    } else if (curHexStr.substring(0, 2).equals("09")) {
                        sbHexStr.append("08");
                    }
                    // Everything after the first two characters is carried over unchanged.
                    sbHexStr.append(curHexStr.substring(2, curHexStr.length()));
                    // The bean is updated before the callback. The listener therefore sees the new
                    // value in the bean, and receives the old one only as `curHexStr`.
                    items.get(position).getScheduleBean().setHexStr(sbHexStr.toString());
                    listener.onScheduleSwitch(items.get(position).getScheduleBean(), curHexStr, sbHexStr.toString(), isChecked);
                }
            }
        });
    }

    /**
     * Fills a row from a `Timer`: a single time point, weekday text derived from loops, and one
     * ON/OFF state. The to-time column, the center view and the cycle icon stay hidden.
     */
    private void bindTimerItem(final int position, final ScheduleViewHolder holder) {
        final Timer timer = items.get(position).getTimerBean();
        String timeStr = timer.getTime();
        String loop = timer.getLoops();
        int status = timer.getStatus();
        String value = timer.getValue();
        holder.tvItemScheduleFromTime.setText(timeStr);
        holder.tvItemScheduleWeekDays.setText(ScheduleHelper.getInstance().getWeekDaysText(loop));
        // A null or empty map leaves the state label blank. Otherwise the Boolean stored under the
        // timer's dp id picks ON or OFF.
        Map<String, Boolean> map = ScheduleHelper.getInstance().parseDpValueMap(value);
        if (null != map && map.size() != 0) {
            String state = map.get(timer.getDpId()) ? "ON" : "OFF";
            holder.tvItemScheduleFromState.setText(state);
        } else {
            holder.tvItemScheduleFromState.setText("");
        }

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

        switch (items.get(position).getScheduleState()) {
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

        // Only status 1 counts as on. Any other status makes the switch show off.
        boolean bIsOpen = status ==1;
        if (holder.btnItemScheduleSwitch.isChecked() != bIsOpen) {
            holder.btnItemScheduleSwitch.setEnableEffect(false);
            SwitchButtonUtil.toggleNoCallback(holder.btnItemScheduleSwitch);
            holder.btnItemScheduleSwitch.setEnableEffect(true);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Timer callbacks pass the position and `Timer` captured at bind time.
                    listener.onTimerClick(position, timer);
                }
            }
        });

        CustomClickListener vSwitchListener = new CustomClickListener() {
            @Override
            protected void onFastClick() {
            }

            @Override
            protected void onSingleClick() {
                holder.btnItemScheduleSwitch.toggle();
            }
        };
        holder.vSwitch.setOnClickListener(vSwitchListener);

        holder.vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setScheduleState(2);
                PowerStripScheduleAdapter.this.notifyItemChanged(position);
            }
        });

        holder.vConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onTimerConfirm(position, timer);
                }
            }
        });

        holder.btnItemScheduleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setScheduleState(2);
                PowerStripScheduleAdapter.this.notifyItemChanged(position);
            }
        });

        holder.btnItemScheduleConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onTimerConfirm(position, timer);
                }
            }
        });

        // Unlike schedule rows, no hex string is rewritten here. The listener gets the timer as
        // is, along with the new checked state.
        holder.btnItemScheduleSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (null != listener) {
                    listener.onTimerSwitch(timer, isChecked, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one layout, and `viewType` is unused. `attachToRoot` is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_device_schedule, parent, false);
        return new ScheduleViewHolder(view);
    }

    /**
     * The list is raw, so its entries must be `PowerStripScheduleBean`. Any other type fails
     * later, when the for-each in `setAllScheduleState` or the binding code reads it.
     */
    public void setData(List data) {
        items.clear();
        items.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * No notify is issued here. The RecyclerView keeps its old rows until a later notify or
     * `setData`.
     */
    public void clearData() {
        items.clear();
    }

    public void setListener(ScheduleAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(items) ? 0 : items.size();
    }

    /**
     * `ButterKnife.bind` fills the annotated fields through the matching ViewBinding class.
     * `rootView` keeps the whole row for the row-level click.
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
            this.rootView = itemView;
            // The annotated fields stay null until this call, so nothing may touch them earlier in
            // the constructor.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Schedule callbacks carry only the bean, while timer callbacks also carry the row position.
     * `onScheduleSwitch` receives the hex string from before and after the flip; the bean already
     * holds the new one when it is called.
     */
    public interface ScheduleAdapterListener {
        void onTimerSwitch(Timer bean, boolean isChecked, int position);
        void onTimerConfirm(int position, Timer bean);
        void onTimerClick(int position, Timer bean);
        void onScheduleConfirm(Schedule bean);
        void onScheduleSwitch(Schedule bean, String oldHexStr, String newHexStr, boolean isChecked);
        void onScheduleClick(Schedule bean);
    }
}
