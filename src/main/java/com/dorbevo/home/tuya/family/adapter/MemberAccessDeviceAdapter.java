/*
 * Shows the devices shared with one member as icon-and-name cells, reusing the home manager device
 * layout. A caller fills it with setData, can fetch an item by position or collect all device ids,
 * and gets taps through a listener. A tap on the icon and a tap on the row go to separate listener
 * methods. The dragEnabled flag gates both kinds of tap and is switched back on by each setData.
 */
package com.dorbevo.home.tuya.family.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.home.R;
import com.tuya.smart.home.sdk.bean.DeviceShareBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices shared with one member, as a grid. While dragging is disabled the rows take no taps.
 */
public class MemberAccessDeviceAdapter extends RecyclerView.Adapter<MemberAccessDeviceAdapter.DeviceViewHolder> {

    private final List<DeviceShareBean> devices = new ArrayList<>();
    private MemberAccessDeviceListener listener;
    /**
     * Starts true; while it is false, both tap handlers ignore taps.
     */
    private boolean dragEnabled = true;

    public void setData(List<DeviceShareBean> data) {
        devices.clear();
        if (data != null) devices.addAll(data);
        // Fresh data always accepts taps again, whatever setDragEnabled set before.
        dragEnabled = true;
        notifyDataSetChanged();
    }

    public List<DeviceShareBean> getData() {
        return devices;
    }

    /**
     * Out-of-range positions such as -1 give null rather than throwing.
     */
    public DeviceShareBean getItem(int position) {
        return position >= 0 && position < devices.size() ? devices.get(position) : null;
    }

    /**
     * One id per device in list order, duplicates kept.
     */
    public List<String> getDevIds() {
        List<String> ids = new ArrayList<>();
        for (DeviceShareBean device : devices) ids.add(device.getDevId());
        return ids;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setListener(MemberAccessDeviceListener listener) {
        this.listener = listener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_manager_device, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        DeviceShareBean device = devices.get(position);
        // Holders are recycled, so visibility is set back on every bind.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.tvName.setText(device.getDeviceName());
        Glide.with(holder.itemView.getContext())
                .load(device.getIconUrl())
                .apply(new RequestOptions().placeholder(R.drawable.dorbevo_home_plug_net).error(R.drawable.dorbevo_home_plug_net))
                .into(holder.ivIcon);
        // The icon has its own click handler, so a tap on it goes to onDeviceClick rather than to
        // the row's handler.
        holder.ivIcon.setOnClickListener(v -> {
            if (listener != null && dragEnabled) listener.onDeviceClick(device);
        });
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not bind time, so it follows later moves; it can
            // be RecyclerView.NO_POSITION if the row no longer maps to data.
            if (listener != null && dragEnabled) listener.onDeviceItemClick(device, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public interface MemberAccessDeviceListener {
        void onDeviceClick(DeviceShareBean bean);

        void onDeviceItemClick(DeviceShareBean bean, int position);
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        DeviceViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivHomeManagerDeviceIcon);
            tvName = itemView.findViewById(R.id.tvHomeManagerDeviceName);
        }
    }
}
