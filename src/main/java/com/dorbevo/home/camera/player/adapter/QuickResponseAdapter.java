/*
 * Shows QuickResponseResult entries as rows of names and reports the row the user lifts a finger
 * on. setData copies a list in and redraws all rows. onCreateViewHolder inflates
 * item_quick_response. onBindViewHolder writes the name and attaches a touch listener that
 * recolours the text and passes the row's item to the listener from setListener.
 */
package com.dorbevo.home.camera.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.network.base.bean.entity.QuickResponseResult;

import java.util.ArrayList;
import java.util.List;

public class QuickResponseAdapter extends RecyclerView.Adapter<QuickResponseAdapter.DeviceSelectViewHolder> {

    public interface QuickResponseSelectListener {
        void onItemClick(QuickResponseResult quickResponseResult);
    }

    /**
     * The list is only refilled by setData and never reassigned, so it is never null here.
     */
    private List<QuickResponseResult> data = new ArrayList<>();

    private Context context;

    private QuickResponseSelectListener listener;

    public QuickResponseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does nothing while no listener has been set, so rows can be touched before setListener is
     * called.
     */
    private void dispatchItemClick(QuickResponseResult quickResponseResult) {
        if (listener == null) {
            return;
        }
        listener.onItemClick(quickResponseResult);
    }

    @Override
    public void onBindViewHolder(QuickResponseAdapter.DeviceSelectViewHolder holder, int position) {
        QuickResponseResult item = data.get(position);
        holder.tvName.setText(item.getName());
        holder.tvName.setTextColor(context.getResources().getColor(R.color.theme_text));
        // The listener is replaced on every bind so a recycled row reports its current item. It
        // returns true for each event, consuming the whole gesture: a press turns the text
        // theme_blue, a release turns it grey_999999 and reports the item, and a cancel, as when
        // the list scrolls, restores theme_text.
        holder.rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    holder.tvName.setTextColor(context.getResources().getColor(R.color.theme_blue));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    holder.tvName.setTextColor(context.getResources().getColor(R.color.grey_999999));
                    if (listener != null) {
                        dispatchItemClick(item);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    holder.tvName.setTextColor(context.getResources().getColor(R.color.theme_text));
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void setData(List<QuickResponseResult> cityList) {
        // A null list is ignored and the old rows stay. Otherwise the entries are copied, so later
        // changes to the caller's list do not show until setData runs again.
        if (cityList == null) return;
        data.clear();
        data.addAll(cityList);
        notifyDataSetChanged();
    }

    @Override
    public QuickResponseAdapter.DeviceSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new QuickResponseAdapter.DeviceSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quick_response, viewGroup, false));
    }

    /**
     * ButterKnife.bind fills tvName; rootView keeps the whole row so onBindViewHolder can put the
     * touch listener on it.
     */
    public static class DeviceSelectViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.tvName)
        TextView tvName;

        public DeviceSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    public void setListener(QuickResponseSelectListener listener) {
        this.listener = listener;
    }
}
