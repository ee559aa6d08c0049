/*
 * Shows playback speed choices in a RecyclerView, each row inflated from a layout the caller
 * supplies and forced to a fixed height. setDatas replaces the backing list. Binding sets each
 * row's label and shows a check icon on selected items. Tapping a row reports that item to the
 * listener, then marks it as the only selected item and redraws every row.
 */
package com.dorbevo.sdk.widget.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victure.dorbevo_widget.R;

import java.util.ArrayList;
import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.SpeedViewHolder> {
    private Context mCtx;
    private int mLayout;
    private int mItemFixHeight;
    private List<SpeedItem> mSpeedList = new ArrayList<>();
    private OnSelectSpeedItemListener listener;

    public SpeedAdapter(Context ctx, int speedLayout, int itemFixHeight) {
        mLayout = speedLayout;
        mCtx = ctx;
        mItemFixHeight = itemFixHeight;
    }

    /**
     * Clears first, so null or an empty list leaves the adapter empty. The list holds the caller's
     * SpeedItem objects, so later taps change their selected flags.
     */
    public void setDatas(List<SpeedItem> newData) {
        mSpeedList.clear();
        if (newData != null && newData.size() > 0) {
            mSpeedList.addAll(newData);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final SpeedViewHolder holder, int position) {
        SpeedItem item = mSpeedList.get(position);
        // The position stored in the tag is read back on click. notifyDataSetChanged runs after
        // every tap and rebinds the rows, which keeps each tag current.
        holder.root.setTag(position);
        holder.tvSpeed.setText(item.speed);
        if (item.selected) {
            holder.selectIcon.setImageResource(R.drawable.confirm_white);
        } else {
            // Resource id 0 clears the icon, so a recycled row does not keep the check mark.
            holder.selectIcon.setImageResource(0);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int)v.getTag();
                // The listener runs before the flags change, so it still sees the previous
                // selection state on the items.
                if (listener != null) {
                    listener.onSelectSpeedItem(mSpeedList.get(pos));
                }
                for (int i = 0; i < mSpeedList.size(); i++) {
                    mSpeedList.get(i).selected = i == pos;
                }
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public SpeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(mLayout, parent, false);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Inflating with the parent yields layout params, and their height is replaced with the
        // fixed height passed to the constructor.
        params.height = mItemFixHeight;
        itemView.setLayoutParams(params);
        return new SpeedViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mSpeedList.size();
    }

    public void setListener(OnSelectSpeedItemListener listener) {
        this.listener = listener;
    }

    static class SpeedViewHolder extends RecyclerView.ViewHolder {
        View root;
        ImageView selectIcon;
        TextView tvSpeed;

        public SpeedViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView;
            selectIcon = itemView.findViewById(R.id.ivSelectIcon);
            tvSpeed = itemView.findViewById(R.id.tvSpeed);
        }
    }

    public interface OnSelectSpeedItemListener {
        void onSelectSpeedItem(SpeedItem item);
    }
}
