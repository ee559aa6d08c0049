/*
 * Shows hour labels in a RecyclerView with fixed-width rows. The selected label is coloured with
 * the given colour, and rows with event recordings show a dot. Only positions 4 through 27 act as
 * hours. updataEventListInfo maps each recording's start hour onto that range in reverse order and
 * sets the record flags. Only taps in that range change the selection and reach the listener.
 * getSelectItem and getSelectItemPos let callers read back the current choice.
 */
package com.dorbevo.sdk.widget.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.sdk.widget.scroller.bean.RecFragment;
import com.victure.dorbevo_widget.R;

import java.util.ArrayList;
import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {
    private Context ctx;
    private int layout;
    private int itemFixWidth;
    private List<TimeItem> timeList = new ArrayList<>();
    private OnSelectTimeItemListener listener;
    private int timeColor;

    public TimeAdapter(Context ctx, int timeLayout, int timeColor, int itemFixWidth) {
        layout = timeLayout;
        this.ctx = ctx;
        this.itemFixWidth = itemFixWidth;
        this.timeColor = timeColor;
    }

    /**
     * Returns the first selected item, or null when no item is selected.
     */
    public TimeItem getSelectItem() {
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).selected) {
                return timeList.get(i);
            }
        }
        return null;
    }

    /**
     * Returns 0, not -1, when nothing is selected, so callers cannot tell that case apart from the
     * first row being selected.
     */
    public int getSelectItemPos() {
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).selected) {
                return i;
            }
        }
        return 0;
    }

    public void setDatas(List<TimeItem> newData) {
        timeList.clear();
        if (newData != null && newData.size() > 0) {
            timeList.addAll(newData);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks only the row at position as selected. A position outside the list clears every
     * selection.
     */
    public void setSelectTimeItemColor(int position) {
        for (int i = 0; i < timeList.size(); i++) {
            TimeItem item = timeList.get(i);
            if (i == position) {
                item.selected = true;
            } else {
                item.selected = false;
            }
            timeList.get(i).selected = item.selected;
        }
        notifyDataSetChanged();
    }

    /**
     * Requires at least 28 items, since rows 4 through 27 are first reset by index. Each recording
     * then sets flags on row 27 minus its start hour. A start time of 7200 (hour 2) lands on row
     * 25, and hour 23 lands on row 4. Start times of 24 hours or more give rows below 4 and are
     * skipped.
     */
    public void updataEventListInfo(List<RecFragment> eventList) {
        if (timeList == null) {
            return;
        } else {
            for (int i = 4; i < 28; i++) {
                timeList.get(i).record = false;
                timeList.get(i).eventRecord = false;
            }
            if (eventList != null && eventList.size() > 0) {
                for (int i = 0; i < eventList.size(); i++) {
                    int pos = 27 - (eventList.get(i).getStartTime() / 3600);
                    if (pos >= 4 && pos < 28) {
                        timeList.get(pos).record = true;
                        if (eventList.get(i).isEventShow()) {
                            timeList.get(pos).eventRecord = true;
                        }
                    }
                }
                notifyDataSetChanged();
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final TimeViewHolder holder, int position) {
        TimeItem item = timeList.get(position);
        holder.root.setTag(position);
        // INVISIBLE rather than GONE keeps the row layout the same whether or not the dot shows.
        holder.vTimeDots.setVisibility(item.eventRecord ? View.VISIBLE : View.INVISIBLE);
        holder.tvTime.setTextColor(item.selected ? timeColor : ContextCompat.getColor(ctx, R.color.time_hour_normal_color));
        holder.tvTime.setText(item.time);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int)v.getTag();
                if (CollectionUtil.isNotEmpty(timeList) && CollectionUtil.isIndexSafe(pos, timeList.size())) {
                    // Taps outside rows 4 to 27 are ignored, so those rows can never become
                    // selected by touch.
                    if (pos >= 4 && pos < 28) {
                        setSelectTimeItemColor(pos);
                        if (listener != null) {
                            listener.onSelectTimeItem(timeList.get(pos));
                        }
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(ctx).inflate(layout, parent, false);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = itemFixWidth;
        itemView.setLayoutParams(params);
        return new TimeViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder at the position
        // it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return timeList == null ? 0 : timeList.size();
    }

    public void setListener(OnSelectTimeItemListener listener) {
        this.listener = listener;
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView tvTime;
        View vTimeDots;

        public TimeViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView;
            vTimeDots = itemView.findViewById(R.id.vTimeDots);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }

    public interface OnSelectTimeItemListener {
        void onSelectTimeItem(TimeItem item);
    }
}
