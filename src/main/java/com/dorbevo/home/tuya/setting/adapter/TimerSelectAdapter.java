/*
 * Shows timer durations as selectable items in a RecyclerView, where the last entry stands for a
 * custom duration. setData replaces the list. A tap or selectAndNotify marks one entry through
 * selectPosition, which redraws all rows, and then reports the entry's seconds to the listener
 * with a flag telling whether it was the last entry. updateCustomTime writes new seconds into the
 * last entry and selects it. Selected rows get the blue background and the rest the white one.
 */
package com.dorbevo.home.tuya.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.tuya.TimerSelect;

import java.util.ArrayList;
import java.util.List;

public class TimerSelectAdapter extends RecyclerView.Adapter<TimerSelectAdapter.TimerSelectViewHolder> {

    /**
     * Selection state lives on the TimerSelect items themselves; selectPosition leaves exactly one
     * of them marked.
     */
    private List timers = new ArrayList();
    private OnTimerItemSelectListener listener;

    /**
     * Turns seconds into a label: 0 shows the localized custom text, 5400 gives "1h30m", 7200
     * gives "2h" and 300 gives "5m"; seconds below a whole minute are dropped, so 30 yields an
     * empty string.
     */
    private String formatTime(int time) {
        StringBuilder sb = new StringBuilder();
        if (time == 0) {
            sb.append(BaseApplication.mCtx.getResources().getString(R.string.custom));
        }else {
            int hours = time / 3600;
            if (hours > 0) {
                sb.append(hours);
                sb.append("h");
                int minutes = time % 3600;
                if (minutes > 0) {
                    sb.append(minutes/60);
                    sb.append("m");
                }
            }else {
                int minutes = time / 60;
                if (minutes > 0) {
                    sb.append(minutes);
                    sb.append("m");
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void onBindViewHolder(TimerSelectViewHolder holder, final int position) {
        final TimerSelect timerSelect = (TimerSelect) timers.get(position);
        holder.tvTimerSelect.setText(formatTime(timerSelect.getTime()));
        if (timerSelect.isSelected()) {
            holder.timerSelectContainer.setBackgroundResource(R.drawable.button_auto_round_blue_state);
        }else {
            holder.timerSelectContainer.setBackgroundResource(R.drawable.button_auto_round_white_state);
        }
        holder.timerSelectContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // A zero-time entry is not selected on tap, but the listener is still told,
                    // with custom true when it is the last row.
                    if (timerSelect.getTime() != 0) {
                        selectPosition(position);
                    }
                    listener.onTimerSelected(timerSelect.getTime(),position == timers.size()-1);
                }
            }
        });
    }

    @Override
    public TimerSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_timer_select, parent, false);
        return new TimerSelectViewHolder(view);
    }

    /**
     * Selects and reports from code; when no listener is set, neither the selection nor the rows
     * change.
     */
    public void selectAndNotify(int position) {
        if (listener != null) {
            selectPosition(position);
            listener.onTimerSelected(((TimerSelect)timers.get(position)).getTime(),position == timers.size()-1);
        }
    }

    private void selectPosition(int position) {
        // Positions past the end are ignored; otherwise every other item is cleared so that only
        // the given one stays selected.
        if (position < timers.size()) {
            for (int i=0;i<timers.size();i++) {
                if (i != position) {
                    ((TimerSelect)timers.get(i)).setSelected(false);
                }else {
                    ((TimerSelect)timers.get(i)).setSelected(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void updateCustomTime(int time) {
        // On an empty list nothing happens; otherwise the last entry takes the new seconds and
        // becomes the selected one.
        if (CollectionUtil.isNotEmpty(timers)) {
            ((TimerSelect)timers.get(timers.size()-1)).setTime(time);
            selectPosition(timers.size()-1);
            notifyDataSetChanged();
        }
    }

    public void setData(List timers) {
        // The adapter keeps its own list, so adding or removing items in the caller's list
        // afterwards does not affect it.
        this.timers.clear();
        this.timers.addAll(timers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return timers != null?timers.size():0;
    }

    public void setOnTimerItemSelectListener(OnTimerItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTimerItemSelectListener {
        void onTimerSelected(int second,boolean custom);
    }

    public static class TimerSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTimerSelect)
        TextView tvTimerSelect;
        @BindView(R.id.timerSelectContainer)
        View timerSelectContainer;

        public TimerSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
