/*
 * Backs a RecyclerView of time rows built from TimeItem objects, coloring the selected row and
 * showing a dot on rows flagged with an event. Callers load rows with setDatas, then mark hours
 * from recording fragments with updataEventListInfo and move the selection with setSelectedItem or
 * setSelectTimeItemColor. Each of these calls redraws the whole list. Only indexes 3 through 26
 * take record flags or clicks, so the list must hold at least 27 items before the flag methods
 * run. A click selects its row and then reports the item and index to the listener.
 */
package com.dorbevo.sdk.widget.scroller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.sdk.widget.menu.TimeItem;
import com.dorbevo.sdk.widget.scroller.bean.RecFragment;
import com.victure.dorbevo_widget.R;

import java.util.ArrayList;
import java.util.List;

public class TimeListAdapter extends RecyclerView.Adapter<TimeListAdapter.TimeListViewHolder> {

    private Context ctx;
    /**
     * setDatas copies the caller's items into this list rather than keeping the caller's list, but
     * the TimeItem objects themselves are shared and changed in place.
     */
    List<TimeItem> mTimeList = new ArrayList();
    private OnSetRecyTimeClickListener mListener;
    private int timeSelectColor;
    private int timeNormalColor;
    /**
     * Applied as the row height in onCreateViewHolder.
     */
    private int itemFixWidth;

    public TimeListAdapter(Context context, int timeSelectColor, int timeNormalColor, int itemFixWidth) {
        ctx = context;
        this.timeSelectColor = timeSelectColor;
        this.timeNormalColor = timeNormalColor;
        this.itemFixWidth = itemFixWidth;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearData(){
        if (mTimeList == null) return;
        // Resets indexes 3 to 26 only, the same band that updataEventListInfo fills; rows outside
        // it keep their flags.
        for (int i = 3; i < 27; i++){
            mTimeList.get(i).record = false;
            mTimeList.get(i).eventRecord = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected index, or 0 when none is selected, so a result of 0 cannot tell
     * row 0 apart from no selection.
     */
    public int getSelectItemPos(){
        for (int i = 0; i < mTimeList.size(); i++){
            if (mTimeList.get(i).selected){
                return i;
            }
        }
        return 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDatas(List<TimeItem> datas){
        mTimeList.clear();
        if (datas != null) {
            mTimeList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectTimeItemColor(int drawPos){
        // Selects exactly drawPos and clears every other row; a drawPos outside the list clears
        // every selection.
        for (int i = 0; i < mTimeList.size(); i++){
            TimeItem timeItem = mTimeList.get(i);
            if (i == drawPos){
                timeItem.selected = true;
            } else {
                timeItem.selected = false;
            }
            mTimeList.get(i).selected = timeItem.selected;
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedItem(int pos){
        if (mTimeList == null || mTimeList.size() <= 0) return;
        for (int i = 0; i < mTimeList.size(); i++){
            if (i == pos){
                mTimeList.get(i).selected = true;
            } else {
                mTimeList.get(i).selected = false;
            }
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updataEventListInfo(List<RecFragment> list){
        if (mTimeList == null) return;
        // Clears the whole band first, so hours missing from the new list lose their marks even
        // when the list is null or empty.
        for (int i = 3; i < 27; i++){
            mTimeList.get(i).record = false;
            mTimeList.get(i).eventRecord = false;
        }
        if (list == null || list.size() <= 0) {
            notifyDataSetChanged();
            return;
        }

        for (int i = 0; i < list.size(); i++){
            // Counts whole hours back from row 26 by integer division: startTime 0 gives row 26,
            // 5400 gives 5400/3600 = 1 and so row 25, 82800 gives row 3, while 86400 gives row 2
            // and -3600 gives row 27, both skipped.
            int pos = 26 - list.get(i).getStartTime() / 60 / 60;
            if (pos < 3 || pos >= 27) continue;
            mTimeList.get(pos).record = true;
            // eventRecord, the flag shown as a dot, is only raised here and never cleared, so one
            // event fragment in an hour keeps the dot even if other fragments in that hour have
            // none.
            if (list.get(i).isEventShow()){
                mTimeList.get(pos).eventRecord = true;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TimeListViewHolder holder, int position) {
        TimeItem timeItem = mTimeList.get(position);
        // The click handler reads the position from this tag on the view it receives, not from
        // this call's parameter.
        holder.root.setTag(position);
        holder.timeItem.setTextColor(timeItem.selected ? timeSelectColor : timeNormalColor);
        holder.timeItem.setText(timeItem.time);
        // INVISIBLE rather than GONE keeps the dot's space, so rows keep the same layout with or
        // without an event.
        holder.timeDots.setVisibility(timeItem.eventRecord ? View.VISIBLE : View.INVISIBLE);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int)view.getTag();
                if (!CollectionUtil.isNotEmpty(mTimeList)) return;
                if (!CollectionUtil.isIndexSafe(pos, mTimeList.size())) return;
                // Clicks outside rows 3 to 26 are dropped before selection, so those rows never
                // become selected by touch.
                if (pos < 3 || pos >= 27) return;
                // Selection changes before the listener runs, so the listener already sees the new
                // selected state.
                setSelectedItem(pos);
                if (mListener != null){
                    mListener.onSelectTimeItem(mTimeList.get(pos), pos);
                }
            }
        });
    }

    @NonNull
    @Override
    public TimeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.recy_time_item, parent, false);
        // Inflating with the parent and attachToRoot false gives the view layout params from that
        // parent, so lp is present here; its height is then forced to itemFixWidth for every row.
        ViewGroup.LayoutParams lp =  view.getLayoutParams();
        lp.height = itemFixWidth;
        view.setLayoutParams(lp);
        return new TimeListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mTimeList.size() > 0 ? mTimeList.size() : 0;
    }

    static class TimeListViewHolder extends RecyclerView.ViewHolder{

        View root;
        TextView timeItem;
        View timeDots;

        public TimeListViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            timeDots = itemView.findViewById(R.id.timeDots);
            timeItem = itemView.findViewById(R.id.timeItem);
        }
    }

    public interface OnSetRecyTimeClickListener{
        void onSelectTimeItem(TimeItem timeItem, int pos);
    }

    /**
     * Only one listener is kept; passing null stops click reports while clicks still change the
     * selection.
     */
    public void setRecyTimeListener(OnSetRecyTimeClickListener listener){
        mListener = listener;
    }

}
