/*
 * Lists devices by name and reports a tapped row's device id to a click listener. setData copies
 * the given list into the adapter's own list and refreshes every row, but it ignores an empty
 * input, so the rows shown before stay. Each name comes from the DeviceInfo's DorbevoDevice.
 */
package com.dorbevo.home.camera.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.camera.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class DorbevoPlayerDevicesAdapter extends RecyclerView.Adapter<DorbevoPlayerDevicesAdapter.LiveDeviceViewHolder> {
    /**
     * Stays null when the constructor gets an empty list; getItemCount then answers 0.
     */
    private List devices;
    private OnClickLiveDeviceItemListener clickListener;

    public DorbevoPlayerDevicesAdapter(List dataList) {
        setData(dataList);
    }

    @NonNull
    @Override
    public LiveDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_live_device, parent, false);
        LiveDeviceViewHolder vh = new LiveDeviceViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull LiveDeviceViewHolder holder, int position) {
        // Null entries get no name or click listener, so a recycled row keeps its old ones. A
        // DeviceInfo without a DorbevoDevice shows an empty name.
        if (devices.get(position) != null) {
            String deviceName = "";
            if (((DeviceInfo) devices.get(position)).getDorbevoDevice() != null) {
                deviceName = ((DeviceInfo) devices.get(position)).getDorbevoDevice().getName();
            }
            holder.tvName.setText(deviceName);
            holder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The listener receives the id of the item at the position captured when
                        // this row was bound.
                        clickListener.onDeviceClick(((DeviceInfo) devices.get(position)).getDeviceId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public void setData(List dataList) {
        // An empty list is ignored instead of clearing the rows, so setData never empties the
        // adapter.
        if (CollectionUtil.isEmpty(dataList)) {
            return;
        }

        // Created on the first non-empty data. Later calls clear and refill this same list, so the
        // caller's list is copied, not shared.
        if (devices == null) {
            devices = new ArrayList();
        }
        devices.clear();
        devices.addAll(dataList);
        // notifyDataSetChanged rebinds all rows, with no per-item change animations.
        notifyDataSetChanged();
    }

    public void setOnClickLiveDeviceItemListener(OnClickLiveDeviceItemListener listener) {
        clickListener = listener;
    }

    /**
     * Holds the row's container and name views; containerView is the whole item view, and it takes
     * the row click.
     */
    static class LiveDeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        ConstraintLayout itemContainer;
        @BindView(R.id.tvName)
        TextView tvName;
        View containerView;

        public LiveDeviceViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            containerView = itemView;
        }
    }

    public interface OnClickLiveDeviceItemListener {
        void onDeviceClick(String deviceId);
    }
}
