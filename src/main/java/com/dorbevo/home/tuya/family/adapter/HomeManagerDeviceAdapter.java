/*
 * Shows a list of Tuya devices as rows of icon and name, fading offline ones, and reports a tapped
 * device to one listener. setData replaces the contents wholesale and redraws. onBindViewHolder
 * loads each icon with Glide, with a plug drawable shown while loading or on failure.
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
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of devices, each with its icon and name; offline devices are dimmed.
 */
public class HomeManagerDeviceAdapter extends RecyclerView.Adapter<HomeManagerDeviceAdapter.DeviceViewHolder> {

    /**
     * Owned by the adapter: setData copies into it, so later changes to the caller's list are not
     * shown; a null argument just clears it.
     */
    private final List<DeviceBean> devices = new ArrayList<>();
    private HomeManagerDeviceListener listener;

    public void setData(List<DeviceBean> data) {
        devices.clear();
        if (data != null) devices.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy, so changing it bypasses notifyDataSetChanged.
     */
    public List<DeviceBean> getData() {
        return devices;
    }

    public void setListener(HomeManagerDeviceListener listener) {
        this.listener = listener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_manager_device, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        DeviceBean device = devices.get(position);
        holder.tvName.setText(device.getName());
        Glide.with(holder.itemView.getContext())
                .load(device.getIconUrl())
                .apply(new RequestOptions().placeholder(R.drawable.dorbevo_home_plug_net).error(R.drawable.dorbevo_home_plug_net))
                .into(holder.ivIcon);
        // getIsOnline is a Boolean: true gives full opacity, while false and null both give 0.5.
        holder.itemView.setAlpha(Boolean.TRUE.equals(device.getIsOnline()) ? 1f : 0.5f);
        // The lambda keeps the device bound at this position; with no listener set, a tap does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onDeviceClick(device);
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public interface HomeManagerDeviceListener {
        void onDeviceClick(DeviceBean data);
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
