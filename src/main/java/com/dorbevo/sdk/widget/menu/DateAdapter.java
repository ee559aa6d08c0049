/*
 * Binds a list of DateItem objects to fixed-width RecyclerView cells, each showing a week label
 * and a day label, and tracks which day is picked. Selection lives in each DateItem's own selected
 * flag, so every change is a flag update followed by a full notifyDataSetChanged. A tap, when
 * enabled, reports the tapped item to the listener and then makes it the only selected one.
 * setSelectItem picks by year, month and day without calling the listener, and clearSelectedStatus
 * deselects everything.
 */
package com.dorbevo.sdk.widget.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victure.dorbevo_widget.R;

import java.util.ArrayList;
import java.util.List;

/** @noinspection ALL*/
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    private Context ctx;
    private int layout;
    private OnSelectDateItemListener listener;
    /**
     * setDatas copies the entries into this list, but the DateItem objects are shared with the
     * caller, so selection flags set here are visible to whoever built them.
     */
    private List<DateItem> list = new ArrayList<>();
    /**
     * Drawable resource id for the selected day background; a normalDrawable of zero or less means
     * unselected days get no background at all.
     */
    private int selectDrawable;
    private int dayColor;
    private int normalDrawable;
    private int weekColor;
    /**
     * Width in pixels forced on every inflated cell, overriding the width in the layout.
     */
    private int itemFixWidth;
    /**
     * Gates taps only; setSelectItem and clearSelectedStatus still change the selection while
     * disabled.
     */
    private boolean enable = true;

    public void clearSelectedStatus() {
        for(int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(false);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the first item with its flag set, or null when none is selected or the list is
     * empty.
     */
    public DateItem getSelectItem() {
        for(int i = 0; i < list.size(); i++) {
            DateItem selectedItem = list.get(i);
            if(selectedItem.isSelected()) {
                return selectedItem;
            }
        }
        return null;
    }

    /**
     * Returns 0 both when the first item is selected and when nothing is selected.
     */
    public int getSelectItemPos() {
        for(int i = 0; i < list.size(); i++) {
            DateItem selectedItem = list.get(i);
            if(selectedItem.isSelected()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Null or empty input leaves the adapter empty; otherwise the old entries are replaced
     * wholesale, and any selected flags already set on the new items are kept.
     */
    public void setDatas(List<DateItem> list) {
        this.list.clear();
        if(null != list && list.size() > 0) {
            this.list.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Needs an exact match on all three fields; each non-matching item is cleared, so if nothing
     * matches nothing stays selected, and duplicates of the same date would all be selected.
     */
    public void setSelectItem(int y, int m, int d) {
        for(int i = 0; i < list.size(); i++) {
            DateItem item = list.get(i);
            if((item.getD() == d) && (item.getM() == m) && (item.getY() == y)) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            list.get(i).setSelected(item.isSelected());
        }
        this.notifyDataSetChanged();
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {

        View root;
        TextView tvWeek;
        TextView tvDay;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView;
            tvWeek = itemView.findViewById(R.id.tvWeek);
            tvDay = itemView.findViewById(R.id.tvDay);
        }
    }

    public DateAdapter(Context ctx, int layoutRes, int selectDrawable, int normalDrawable, int weekColor, int dayColor, int itemFixWidth) {
        this.layout = layoutRes;
        this.ctx = ctx;
        this.itemFixWidth = itemFixWidth;
        this.selectDrawable = selectDrawable;
        this.normalDrawable = normalDrawable;
        this.weekColor = weekColor;
        this.dayColor = dayColor;
        this.enable = true;
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        final DateItem  item = list.get(position);
        // Stores the position so the click handler can tell which row was tapped; it is rewritten
        // on every bind because recycled views move between positions.
        holder.root.setTag(position);
        holder.tvWeek.setTextColor(weekColor);
        holder.tvWeek.setText(item.getWeek());
        holder.tvDay.setTextColor(dayColor);
        holder.tvDay.setText(item.getDay());
        // The background follows the item's flag, so a selection change only shows after a rebind.
        if (item.isSelected()) {
            holder.tvDay.setBackgroundResource(selectDrawable);
        } else {
            if (normalDrawable <= 0) {
                holder.tvDay.setBackground(null);
            } else {
                holder.tvDay.setBackgroundResource(normalDrawable);
            }
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!enable) {
                    return;
                }
                // Uses the position saved at bind time; the listener runs before the selection
                // loop, so it sees the flags as they were before this tap.
                int pos = (int) v.getTag();
                if(null != listener) {
                    listener.onSelectDateItem(list.get(pos));
                }
                // Makes the tapped index the only selected one, even if it already was, then
                // rebinds every row.
                for(int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(i == pos);
                }
                DateAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the view layout params from the
        // parent, which the next lines need in order to override the width.
        final View view = LayoutInflater.from(ctx).inflate(layout, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = itemFixWidth;
        view.setLayoutParams(params);
        return new DateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setListener(OnSelectDateItemListener listener) {
        this.listener = listener;
    }

    public interface OnSelectDateItemListener {
        void onSelectDateItem(DateItem item);
    }
}
