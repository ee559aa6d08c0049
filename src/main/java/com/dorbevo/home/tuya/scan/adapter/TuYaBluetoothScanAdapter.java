/*
 * RecyclerView adapter for the Bluetooth scan list, inflating item_blue_tooth rows whose views the
 * holder binds with ButterKnife. onBindViewHolder first resets the row, then fills it from one of
 * two sources. A scan device bean shows the product name and icon when product info exists.
 * Failing that, a BLE bean carrying an Android BluetoothDevice shows the device's name or address.
 * In both cases tapping the row records its position, redraws the list and sends the item to the
 * listener kept in extra. Items with neither source, or with a BLE bean but no device, stay blank
 * and cannot be tapped.
 */
package com.dorbevo.home.tuya.scan.adapter;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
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

public class TuYaBluetoothScanAdapter extends BaseAdapter<DeviceBleInfoBean, TuYaBluetoothScanAdapter.TuyaBluetoothDeviceListener, TuYaBluetoothScanAdapter.ScanBluetoothDeviceVH> {
    private DeviceBleInfoBean selectedDevice = null;
    /**
     * Position of the last tapped row; -1 until a row is tapped.
     */
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(final ScanBluetoothDeviceVH holder, final int position) {
        final DeviceBleInfoBean item = items.get(position);
        if (item == null) {
            return;
        }
        if (holder == null) {
            return;
        }
        // Rows are recycled, so text, image and listener are reset first; any path below that sets
        // nothing leaves the row blank instead of showing the previous item.
        holder.tvName.setText("");
        Glide.with(BaseApplication.mCtx).clear(holder.ivItemSmartDevice);
        holder.ivItemSmartDevice.setImageDrawable(null);
        holder.root.setOnClickListener(null);
        if (null != item.getScanDeviceBean()) {
            // Without product info the row stays blank, but the listener below still makes it
            // tappable.
            if (item.getConfigProductInfoBean() != null) {
                holder.tvName.setText(item.getConfigProductInfoBean().getName());
                // Builds a 300 ms cross-fade between the placeholder and the loaded icon.
                DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(
                        300)
                        .setCrossFadeEnabled(true)
                        .build();
                Glide.with(BaseApplication.mCtx)
                        .load(item.getConfigProductInfoBean().getIcon())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.home_plug_icon)
                                .error(R.drawable.home_plug_icon))
                        .transition(DrawableTransitionOptions.with(factory))
                        .into(holder.ivItemSmartDevice);
            }
            // This listener captures this bind's item and position and replaces the null listener
            // set by the reset above.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder == null) {
                        return;
                    }
                    selectedPosition = position;
                    // Rebinds all rows, which resets and reattaches every listener.
                    notifyDataSetChanged();
                    if (extra != null) {
                        extra.onDeviceClicked(item);
                    }
                }
            });
        } else if (null != item.iotBleDeviceBean) {
            if (item.iotBleDeviceBean.getDevice() != null) {
                BluetoothDevice device = item.iotBleDeviceBean.getDevice();
                // The device name is preferred; a null or empty name falls back to the hardware
                // address from getAddress.
                String mac = !TextUtils.isEmpty(device.getName()) ? device.getName() : device.getAddress();
                holder.tvName.setText(mac);
                DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(
                        300)
                        .setCrossFadeEnabled(true)
                        .build();
                // This branch always loads dorbevo_home_plug_net, with home_plug_icon as placeholder
                // and error image. The other branch loads the product icon instead.
                Glide.with(BaseApplication.mCtx)
                        .load(R.drawable.dorbevo_home_plug_net)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.home_plug_icon)
                                .error(R.drawable.home_plug_icon))
                        .transition(DrawableTransitionOptions.with(factory))
                        .into(holder.ivItemSmartDevice);
                // A listener is attached only when a BluetoothDevice is present; otherwise the row
                // keeps the null listener from the reset.
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder == null) {
                            return;
                        }
                        selectedPosition = position;
                        notifyDataSetChanged();
                        if (extra != null) {
                            extra.onDeviceClicked(item);
                        }
                    }
                });
            }
        }
    }

    @Override
    public ScanBluetoothDeviceVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflateItemView(R.layout.item_blue_tooth, parent);
        return new ScanBluetoothDeviceVH(itemView);
    }

    public interface TuyaBluetoothDeviceListener {
        void onDeviceClicked(DeviceBleInfoBean item);
    }

    /**
     * The constructor binds these fields through the matching binding class; root must be public
     * for the adapter's listener wiring.
     */
    public static class ScanBluetoothDeviceVH extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHub)
        ImageView ivItemSmartDevice;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.root)
        public View root;

        public ScanBluetoothDeviceVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
