/*
 * Fills a RecyclerView with device rows, each showing an icon, a name and a selection mark that
 * toggles when tapped, or with one placeholder row when there are no devices. getItemCount and
 * getItemViewType both check whether devices is empty, so onCreateViewHolder inflates the matching
 * layout and onBindViewHolder casts to the matching holder. The selection is a list of device ids
 * in selectedIds, shared with callers through addSelectedId and getSelectedIds. A tap on the row
 * itself is passed to the registered DeviceItemListener.
 */
package com.dorbevo.home.tuya.group.adapter;

import android.view.LayoutInflater;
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
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps its own list; setData replaces the contents instead of holding on to the
     * caller's list.
     */
    private List<DeviceBean> devices = new ArrayList<>();
    /**
     * A List, so the same id can be added twice; List.remove(Object) in the click handler takes
     * out only the first match.
     */
    private List<String> selectedIds = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DeviceViewHolder) {
            final DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
            final DeviceBean device = devices.get(position);
            // Cross-fades over 300 ms from the plug placeholder to the loaded icon; the same
            // drawable shows while loading and after a failed load.
            DrawableCrossFadeFactory factory =
                    new DrawableCrossFadeFactory.Builder(300)
                            .setCrossFadeEnabled(true)
                            .build();
            Glide.with(BaseApplication.mCtx)
                    .load(device.getIconUrl())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.dorbevo_plug)
                            .error(R.drawable.dorbevo_plug))
                    .transition(DrawableTransitionOptions.with(factory))
                    .into(viewHolder.ivDeviceIcon);
            viewHolder.tvDeviceName.setText(device.getName());
            // The mark is set from selectedIds on every bind, so a recycled holder never keeps the
            // previous row's mark.
            if (selectedIds.contains(device.getDevId())) {
                viewHolder.ivSelect.setImageResource(R.drawable.circle_selected);
            } else {
                viewHolder.ivSelect.setImageResource(R.drawable.circle);
            }
            viewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips this device id in or out of selectedIds and swaps the image at once.
                    // notifyItemChanged then rebinds the row, and the rebind draws the mark from
                    // selectedIds again.
                    if (selectedIds.contains(device.getDevId())) {
                        viewHolder.ivSelect.setImageResource(R.drawable.circle);
                        selectedIds.remove(device.getDevId());
                        notifyItemChanged(position);
                    } else {
                        viewHolder.ivSelect.setImageResource(R.drawable.circle_selected);
                        selectedIds.add(device.getDevId());
                        notifyItemChanged(position);
                    }
                }
            });
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; row taps do nothing until setDeviceItemListener
                    // has been called.
                    if (listener != null) {
                        listener.onDeviceClick(device);
                    }
                }
            });
        } else {
            // View type 2 is only returned while devices is empty, so this holder is always the
            // placeholder.
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder)holder;
            emptyViewHolder.tvContent.setText(R.string.selected_device_empty);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType whenever devices holds at least one item.
        if (viewType == 1) {
            View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_selected_device, parent, false);
            return new DeviceViewHolder(view);
        }
        View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_message_empty, parent, false);
        return new EmptyViewHolder(view);
    }

    /**
     * Rebinds every row but keeps selectedIds as they are; a null list would fail in addAll.
     */
    public void setData(List<DeviceBean> data) {
        devices.clear();
        devices.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so rows already on screen show the new mark only after their
     * next bind.
     */
    public void addSelectedId(String id) {
        selectedIds.add(id);
    }

    /**
     * Returns the live list rather than a copy; changes made by the caller show up on the next
     * bind.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public void setDeviceItemListener(DeviceItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty list still gives one row for the placeholder: 0 devices → 1, 3 devices → 3.
        return CollectionUtil.isEmpty(devices) ? 1 : devices.size();
    }

    // 1 = device item, 2 = empty placeholder
    @Override
    public int getItemViewType(int position) {
        return CollectionUtil.isEmpty(devices) ? 2 : 1;
    }

    /**
     * Holds one device row. The fields are filled by ButterKnife.bind from the ids in
     * item_selected_device.
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDeviceIcon)
        ImageView ivDeviceIcon;

        @BindView(R.id.tvDeviceName)
        TextView tvDeviceName;

        @BindView(R.id.ivSelect)
        ImageView ivSelect;

        /**
         * The whole row view, kept so the row-tap listener can be attached in onBindViewHolder.
         */
        View rootView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Holds the placeholder row; its text is set to the empty-list message on every bind.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives row taps; it stays null until setDeviceItemListener is called.
     */
    private DeviceItemListener listener;

    public interface DeviceItemListener {
        void onDeviceClick(DeviceBean deviceBean);
    }
}
