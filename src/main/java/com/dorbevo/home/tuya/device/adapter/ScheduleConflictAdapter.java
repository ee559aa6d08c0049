/*
 * Lists the Schedule entries passed to setData, one TextView line per row. A countdown conflict
 * shows a fixed label, and every other schedule shows its time range as "on-off". A tap on a row
 * calls the ConflictListener only when one is present.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.tuya.Schedule;

import java.util.ArrayList;
import java.util.List;

public class ScheduleConflictAdapter extends RecyclerView.Adapter<ScheduleConflictAdapter.ScheduleConflictViewHolder> {

    private List<Schedule> data = new ArrayList<>();

    private ConflictListener conflictListener;

    @Override
    public ScheduleConflictViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_schedule_conflict, parent, false);
        return new ScheduleConflictViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleConflictViewHolder holder, int position) {
        // The countdown check comes first, so it wins over isCycleTime. Both remaining branches
        // build the same text, for example "08:00-18:00".
        StringBuffer sb = new StringBuffer();
        Schedule schedule = data.get(position);
        if(schedule.isCountDownConflict()) {
            sb.append("倒计时冲突");
        } else if(schedule.isCycleTime()) {
            sb.append(schedule.getTimeOn()).append("-").append(schedule.getTimeOff());
        } else {
            sb.append(schedule.getTimeOn()).append("-").append(schedule.getTimeOff());
        }
        holder.tvConflict.setText(sb.toString());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(conflictListener != null) {
                    // The listener always receives an empty info string.
                    String info = "";
                    conflictListener.onConflictClick(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The raw List is copied. Every element must be a Schedule, because onBindViewHolder reads
     * each row as one.
     */
    public void setData(List data) {
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    public static class ScheduleConflictViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        @BindView(R.id.tvConflict)
        TextView tvConflict;

        public ScheduleConflictViewHolder(View itemView) {
            super(itemView);
            // Binding only fills tvConflict, so assigning rootView afterwards is safe in either
            // order.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    public interface ConflictListener {
        void onConflictClick(String info);
    }
}
