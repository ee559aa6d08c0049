/*
 * Lists devices by name for the landscape player, showing the selected device's name in blue and
 * the rest in white. Selection is matched against selectedDeviceId by device id, ignoring case.
 * setData copies the given list into the adapter's own list, ignores an empty one and refreshes
 * all rows. A row tap passes that row's device id to the click listener.
 */
package com.dorbevo.home.camera.player.adapter;

import android.text.TextUtils;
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
import com.dorbevo.network.base.bean.entity.BindDevice;

import java.util.ArrayList;
import java.util.List;

public class DorbevoPlayerDevicesLandAdapter extends RecyclerView.Adapter<DorbevoPlayerDevicesLandAdapter.LiveDeviceViewHolder> {
    private List devices;
    private OnClickLiveDeviceItemListener clickListener;
    /**
     * setSelectedDeviceId changes this without refreshing rows, so colors update only when rows
     * are bound again, for example after setData.
     */
    private String selectedDeviceId;

    public DorbevoPlayerDevicesLandAdapter(List dataList, String deviceId) {
        this.selectedDeviceId = deviceId;
        setData(dataList);
    }

    @NonNull
    @Override
    public LiveDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_live_door_bell, parent, false);
        LiveDeviceViewHolder vh = new LiveDeviceViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull LiveDeviceViewHolder holder, int position) {
        // Null entries are skipped entirely, so a recycled row keeps the name, color and click
        // listener from its previous binding.
        if (devices.get(position) != null) {
            String deviceName = "";
            BindDevice deviceItem = ((DeviceInfo) devices.get(position)).getDorbevoDevice();
            if (deviceItem != null) {
                deviceName = ((DeviceInfo) devices.get(position)).getDorbevoDevice().getName();
            }
            holder.tvName.setText(deviceName);
            String deviceId = "";
            if (devices.get(position) != null) {
                deviceId = ((DeviceInfo) devices.get(position)).getDeviceId();
            }
            // A row is highlighted only when both ids are non-empty and equal ignoring case. For
            // example, selected "AB12" matches device "ab12", while an empty selectedDeviceId
            // highlights no row.
            if (!TextUtils.isEmpty(selectedDeviceId) && !TextUtils.isEmpty(deviceId) && selectedDeviceId.equalsIgnoreCase(deviceId)) {
                holder.tvName.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_blue));
            } else {
                holder.tvName.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_white));
            }
            holder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The id sent is read from the item at the position captured when the row
                        // was bound.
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
        // An empty list leaves the current rows in place. If the first call is empty, devices
        // stays null and getItemCount answers 0.
        if (CollectionUtil.isEmpty(dataList)) {
            return;
        }

        if (devices == null) {
            // Created once; later calls clear and refill this list, so the caller's list is
            // copied, not shared.
            devices = new ArrayList();
        }
        devices.clear();
        devices.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setSelectedDeviceId(String deviceId) {
        this.selectedDeviceId = deviceId;
    }

    public void setOnClickLiveDeviceItemListener(OnClickLiveDeviceItemListener listener) {
        clickListener = listener;
    }

    /**
     * Holds the row's container and name views; containerView is the whole item view, which
     * receives the click listener.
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
