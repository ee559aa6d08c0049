/*
 * Shows a list of timer durations as selectable items. onBindViewHolder labels each TimerSelect
 * using formatTime and colours it by its selected flag. A tap calls selectItem, which clears every
 * other flag, sets this one and rebinds all rows, and then passes the item's minutes to the
 * OnTimerItemSelectListener. After a tap, only the tapped item is selected.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.tuya.TimerSelect;

import java.util.ArrayList;
import java.util.List;

public class LampTimerSelectAdapter extends RecyclerView.Adapter<LampTimerSelectAdapter.TimerSelectViewHolder> {
    /**
     * Without a listener, taps neither change the selection nor report anything.
     */
    private OnTimerItemSelectListener listener;
    private List timerItems = new ArrayList();

    /**
     * 60 and 120 print as whole hours, "1h" and "2h"; any other value prints in minutes, for
     * example 90 gives "90m" and 180 gives "180m".
     */
    private String formatTime(int minutes) {
        StringBuilder timeBuilder = new StringBuilder();
        if (minutes == 60) {
            timeBuilder.append("1h");
        }
        else if (minutes == 120) {
            timeBuilder.append("2h");
        }
        else {
            timeBuilder.append(minutes + "m");
        }
        return timeBuilder.toString();
    }

    public void onBindViewHolder(LampTimerSelectAdapter.TimerSelectViewHolder viewHolder, int position) {
        TimerSelect timeSelectItem = (TimerSelect) timerItems.get(position);
        viewHolder.tvTimerSelect.setText(formatTime(timeSelectItem.getTime()));

        // Each branch sets both background and text colour, so a recycled holder drops the
        // previous row's look.
        if (timeSelectItem.isSelected()) {
            viewHolder.timerSelectContainer.setBackgroundResource(R.drawable.button_auto_round_blue_state);
            viewHolder.tvTimerSelect.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_white));
        }
        else {
            viewHolder.timerSelectContainer.setBackgroundResource(R.drawable.button_auto_round_white_state);
            viewHolder.tvTimerSelect.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.dorbevo_text_assistant15));
        }

        // Selects the item and reports its time and whether it is the last one.
        viewHolder.timerSelectContainer.setOnClickListener(v -> {
            if (listener != null) {
                selectItem(position);
                listener.onTimerSelected(timeSelectItem.getTime(), position == timerItems.size() - 1);
            }
        });
    }

    public LampTimerSelectAdapter.TimerSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_timer_select, viewGroup, false);
        return new TimerSelectViewHolder(itemView);
    }

    public void setData(List data) {
        timerItems.clear();
        timerItems.addAll(data);
        notifyDataSetChanged();
    }

    private void selectItem(int position) {
        // A position at or past the end is ignored without a rebind. Otherwise all rows rebind,
        // because the previously selected row also changes.
        if (position < timerItems.size()) {
            for (int i = 0; i < timerItems.size(); i++) {
                if (i != position) ((TimerSelect) timerItems.get(i)).setSelected(false);
                else ((TimerSelect) timerItems.get(i)).setSelected(true);
            }
            notifyDataSetChanged();
        }
    }

    public int getItemCount() {
        return timerItems != null? timerItems.size() : 0;
    }

    public void setListener(OnTimerItemSelectListener listener) {
        this.listener = listener;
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

    public interface OnTimerItemSelectListener {
        /**
         * isOther is true when the tapped item is the last one in the list.
         */
        void onTimerSelected(int minutes, boolean isOther);
    }

}
