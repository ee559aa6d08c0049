/*
 * BaseQuickAdapter list of Bluetooth LE devices, drawing its rows from item_iot_ble_device.
 * convert fills each row in one of three ways. Items holding a scanned BLE bean get a fixed plug
 * label and image with the advertised name, items holding only product info get the product name
 * and icon, and any other item gets a blank row. Tapping tvPair stores the item's index, refreshes
 * all rows and reports the item to the listener given through setListener, if one is set.
 */
package com.dorbevo.home.tuya.scan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.tuya.DeviceBleInfoBean;

import java.util.List;

public class TuYaBluetoothDeviceAdapter extends BaseQuickAdapter<DeviceBleInfoBean, BaseViewHolder> {
    private DeviceBleInfoBean selectedDevice = null;
    private int selectedPosition = -1;
    private TuyaBluetoothDeviceListener listener;

    /**
     * The list is passed to BaseQuickAdapter together with the row layout used for every item.
     */
    public TuYaBluetoothDeviceAdapter(List<DeviceBleInfoBean> data) {
        super(R.layout.item_iot_ble_device, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final DeviceBleInfoBean item) {
        // indexOf compares with equals, so an item equal to an earlier entry gets that earlier
        // index, and an item not found in getData() gets -1.
        final int position = getData().indexOf(item);
        if (null != item.iotBleDeviceBean && holder != null) {
            String mac = "";
            // Uses the advertised device name when the scan record has one; otherwise tvMark shows
            // an empty string.
            if (item.iotBleDeviceBean.getScanRecord() != null && !TextUtils.isEmpty(item.iotBleDeviceBean.getScanRecord().getDeviceName())) {
                mac = item.iotBleDeviceBean.getScanRecord().getDeviceName();
            }
            holder.setText(R.id.tvName, BaseApplication.mCtx.getString(R.string.dorbevo_plug));
            TextView tvMark = holder.getView(R.id.tvMark);
            tvMark.setText(mac);
            tvMark.setVisibility(View.VISIBLE);
            ImageView itemView = holder.getView(R.id.ivIcon);
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(
                    300)
                    .setCrossFadeEnabled(true)
                    .build();
            // The same drawable is source, placeholder and error image, so the row shows it even
            // if the load fails.
            Glide.with(BaseApplication.mCtx)
                    .load(R.drawable.dorbevo_home_plug_net)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.dorbevo_home_plug_net)
                            .error(R.drawable.dorbevo_home_plug_net))
                    .transition(DrawableTransitionOptions.with(factory))
                    .into(itemView);
        } else {
            if (item.getConfigProductInfoBean() != null) {
                holder.setText(R.id.tvName, item.getConfigProductInfoBean().getName());
                TextView tvMark = holder.getView(R.id.tvMark);
                tvMark.setVisibility(View.GONE);
                ImageView itemView = holder.getView(R.id.ivIcon);
                DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(
                        300)
                        .setCrossFadeEnabled(true)
                        .build();
                // Loads the product icon from getIcon, falling back to the local plug drawable
                // while it loads or on error.
                Glide.with(BaseApplication.mCtx)
                        .load(item.getConfigProductInfoBean().getIcon())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.dorbevo_home_plug_net)
                                .error(R.drawable.dorbevo_home_plug_net))
                        .transition(DrawableTransitionOptions.with(factory))
                        .into(itemView);
            } else {
                holder.setText(R.id.tvName, "");
                TextView tvMark = holder.getView(R.id.tvMark);
                tvMark.setText("");
                tvMark.setVisibility(View.GONE);
                ImageView itemView = holder.getView(R.id.ivIcon);
                // Cancels any pending Glide load on this reused ImageView before blanking it, so
                // an earlier item's image cannot arrive later.
                Glide.with(BaseApplication.mCtx).clear(itemView);
                itemView.setImageDrawable(null);
            }
        }
        TextView pair = holder.getView(R.id.tvPair);
        // A new listener replaces the old one on each convert, capturing this item and its indexOf
        // position.
        pair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedPosition = position;
                // Redraws all rows, so convert runs again for each of them and every pair listener
                // is rebuilt.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDeviceClicked(item);
                }
            }
        });
    }

    public interface TuyaBluetoothDeviceListener {
        void onDeviceClicked(DeviceBleInfoBean item);
    }

    /**
     * Taps read this field when they happen, so a listener set later also takes effect for rows
     * already shown.
     */
    public void setListener(TuyaBluetoothDeviceListener listener) {
        this.listener = listener;
    }
}
