/*
 * Binds a list of pair-mode entries to rows that show a name and an icon, highlights the row whose
 * position matches one stored index, and reports taps to a listener. Items come from the base
 * adapter's items list, and the listener is read from its extra field on each tap, cast to this
 * adapter's listener interface. setSelectedPosition drives the highlight, because onBindViewHolder
 * compares each row's position with the stored index.
 */
package com.dorbevo.home.tuya.scan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.adapter.BaseAdapter;
import com.dorbevo.home.bean.tuya.DeviceBleInfoBean;

public class TuYaPairModeHelpAdapter extends BaseAdapter<TuyaPairModeModel, TuYaPairModeHelpAdapter.TuYaPairModeHelpListener, TuYaPairModeHelpAdapter.TuyaPairModeVH> {

    private DeviceBleInfoBean deviceBleInfo = null;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is selected until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public interface TuYaPairModeHelpListener {
        void onItemClick(int position, TuyaPairModeModel deviceInfo);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Setting the same index again skips the redraw; any other value, including -1 to clear,
        // redraws every visible row.
        if (selectedPosition != this.selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(TuyaPairModeVH holder, int position) {
        TuyaPairModeModel item = this.items.get(position);
        // A null item or holder returns before any view is reset.
        if (item == null || holder == null) return;
        // Text, image and click listener are cleared first so a recycled row carries nothing over
        // from its previous item.
        holder.tvName.setText("");
        holder.ivItemSmartDevice.setImageDrawable(null);
        holder.root.setOnClickListener(null);
        if (selectedPosition == position) {
            holder.root.setSelected(true);
        } else {
            holder.root.setSelected(false);
        }

        holder.tvName.setText(item.name);
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();
        // Loads the icon resource id with the application context, showing the plug drawable while
        // loading or if the load fails, and cross-fades over 300 ms when the image arrives.
        Glide.with(BaseApplication.mCtx)
                .load(Integer.valueOf(item.iconRes))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.home_plug_icon)
                        .error(R.drawable.home_plug_icon))
                .transition(DrawableTransitionOptions.with(factory))
                .into(holder.ivItemSmartDevice);
        // 点击事件
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding is still used; a
                // null extra makes the tap do nothing.
                TuYaPairModeHelpAdapter.TuYaPairModeHelpListener listener = (TuYaPairModeHelpAdapter.TuYaPairModeHelpListener)extra;
                if(listener != null) {
                    // Reports the position captured when the row was bound, not the holder's
                    // current adapter position.
                    listener.onItemClick(position, item);
                }
            }
        });
    }

    @Override
    public TuyaPairModeVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the item_blue_tooth layout, whatever the view type.
        return new TuyaPairModeVH(inflateItemView(R.layout.item_blue_tooth, viewGroup));
    }

    public static class TuyaPairModeVH extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        public View root;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.ivHub)
        ImageView ivItemSmartDevice;

        public TuyaPairModeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
