/*
 * RecyclerView adapter that lists Bluetooth LE devices, with a pair action on each row.
 * onCreateViewHolder inflates item_tuya_ble_device, and the view holder binds its views with
 * ButterKnife. onBindViewHolder fills the row from items and wires tvPair to record the tapped
 * position, redraw every row and pass the item to the listener held in extra. A row shows a fixed
 * plug label and image plus the advertised name when the item carries a scanned BLE bean. It shows
 * the product name and icon when the item has only product info, and blank content otherwise.
 */
package com.dorbevo.home.tuya.scan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

public class TuYaBluetoothDevice1Adapter extends BaseAdapter<DeviceBleInfoBean, TuYaBluetoothDevice1Adapter.TuyaBluetoothDeviceListener, TuYaBluetoothDevice1Adapter.ScanBluetoothDeviceVH> {
    private DeviceBleInfoBean selectedDevice = null;
    /**
     * Index of the last row whose pair button was tapped; it stays at -1 until the first tap.
     */
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(final ScanBluetoothDeviceVH holder, final int position) {
        final DeviceBleInfoBean item = items.get(position);
        // A null entry is skipped, so the row keeps the views and pair listener from its previous
        // binding.
        if (item == null) {
            return;
        }
        if (holder == null) {
            return;
        }
        if (null != item.iotBleDeviceBean) {
            // Falls back to an empty string when there is no scan record or the record has no
            // device name, so tvMark is then visible but empty.
            String mac = "";
            if (item.iotBleDeviceBean.getScanRecord() != null && !TextUtils.isEmpty(item.iotBleDeviceBean.getScanRecord().getDeviceName())) {
                mac = item.iotBleDeviceBean.getScanRecord().getDeviceName();
            }
            holder.tvName.setText(BaseApplication.mCtx.getString(R.string.dorbevo_plug));
            holder.tvMark.setText(mac);
            holder.tvMark.setVisibility(View.VISIBLE);
            // Builds a 300 ms fade between the placeholder and the loaded image, with cross-fade
            // turned on.
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(
                    300)
                    .setCrossFadeEnabled(true)
                    .build();
            // The same local drawable serves as source, placeholder and error image, so the row
            // shows it whether the load succeeds or fails.
            Glide.with(BaseApplication.mCtx)
                    .load(R.drawable.dorbevo_home_plug_net)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.dorbevo_home_plug_net)
                            .error(R.drawable.dorbevo_home_plug_net))
                    .transition(DrawableTransitionOptions.with(factory))
                    .into(holder.ivItemSmartDevice);
        } else {
            if (item.getConfigProductInfoBean() != null) {
                holder.tvName.setText(item.getConfigProductInfoBean().getName());
                holder.tvMark.setVisibility(View.GONE);
                DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(
                        300)
                        .setCrossFadeEnabled(true)
                        .build();
                // Loads the product icon from getIcon, showing the local plug drawable while it
                // loads or if the load fails.
                Glide.with(BaseApplication.mCtx)
                        .load(item.getConfigProductInfoBean().getIcon())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.dorbevo_home_plug_net)
                                .error(R.drawable.dorbevo_home_plug_net))
                        .transition(DrawableTransitionOptions.with(factory))
                        .into(holder.ivItemSmartDevice);
            } else {
                holder.tvName.setText("");
                holder.tvMark.setText("");
                holder.tvMark.setVisibility(View.GONE);
                // Clearing cancels any Glide request still bound to this recycled ImageView, so a
                // late load for an earlier item cannot fill the blank row.
                Glide.with(BaseApplication.mCtx).clear(holder.ivItemSmartDevice);
                holder.ivItemSmartDevice.setImageDrawable(null);
            }
        }
        // Each bind sets a fresh listener, replacing the one from the row's previous item; it
        // captures this bind's item and position.
        holder.tvPair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder == null) {
                    return;
                }
                selectedPosition = position;
                // Every row is rebound, which also rebuilds every pair listener.
                notifyDataSetChanged();
                // The listener is optional; with none set, a tap only updates selectedPosition and
                // redraws the list.
                if (extra != null) {
                    extra.onDeviceClicked(item);
                }
            }
        });
    }

    @Override
    public ScanBluetoothDeviceVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflateItemView(R.layout.item_tuya_ble_device, parent);
        return new ScanBluetoothDeviceVH(itemView);
    }

    public interface TuyaBluetoothDeviceListener {
        void onDeviceClicked(DeviceBleInfoBean item);
    }

    /**
     * The fields are package-visible so the matching binding class can assign them during
     * ButterKnife.bind.
     */
    public static class ScanBluetoothDeviceVH extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivItemSmartDevice;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvMark)
        TextView tvMark;
        @BindView(R.id.tvPair)
        TextView tvPair;
        @BindView(R.id.root)
        ConstraintLayout root;

        public ScanBluetoothDeviceVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
