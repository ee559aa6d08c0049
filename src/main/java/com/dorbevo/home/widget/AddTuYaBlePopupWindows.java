/*
 * Collects BLE devices reported by a scan into a bottom sheet and drops repeats that share a
 * Bluetooth address or a scan UUID. The first accepted device fills in the name and icon and is
 * passed on to the listener. Later devices only raise the count in the title and reveal the link
 * to the whole list. Each of the three buttons dismisses the sheet before calling the listener,
 * and nothing is reported while no listener is set.
 */
package com.dorbevo.home.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.home.R;
import com.dorbevo.home.bean.tuya.DeviceBleInfoBean;
import com.dorbevo.home.common.helper.tuya.bluetooth.AddTuYaBleListener;
import com.dorbevo.home.databinding.LayoutPopTuyaAddBleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet offering a nearby BLE device that was just found: add it, see all nearby devices, or
 * close (which stops the offers). The listener decides where the sheet shows.
 */
public class AddTuYaBlePopupWindows extends PopupWindow {

    private final Activity activity;
    private final LayoutPopTuyaAddBleBinding binding;
    private AddTuYaBleListener listener;
    /**
     * Devices in the order found, with no repeats; index 0 is the one shown and the one offered by
     * the add button.
     */
    private final List<DeviceBleInfoBean> devices = new ArrayList<>();

    public AddTuYaBlePopupWindows(Activity activity) {
        super(activity);
        this.activity = activity;
        binding = LayoutPopTuyaAddBleBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.from_bottom_anim);
        binding.addDeviceButton.setText(R.string.add_device);
        binding.moreDeviceText.setText(R.string.devices);
        binding.addDeviceButton.setOnClickListener(v -> {
            dismiss();
            // The empty check keeps a tap from failing when no device has been accepted yet.
            if (listener != null && !devices.isEmpty()) listener.onSelectSmartClick(devices.get(0));
        });
        binding.moreDeviceText.setOnClickListener(v -> {
            dismiss();
            // Passes a copy, so devices found later don't change the list the listener holds.
            if (listener != null) listener.onMoreDevice(new ArrayList<>(devices));
        });
        binding.closeIcon.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.closePopView();
        });
    }

    public void setListener(AddTuYaBleListener listener) {
        this.listener = listener;
    }

    /**
     * The first device found is offered; later ones only add to the count and show the link to
     * all of them.
     */
    public void onFirstScanSuccess(DeviceBleInfoBean device) {
        // A duplicate leaves the title, the count and the listener untouched.
        if (device == null || contains(device)) return;
        devices.add(device);
        binding.titleText.setText(activity.getString(R.string.title_device_found, devices.size()));
        // Example: the first device gives a count of 1 and hides the link. A second device gives
        // 2, shows the link and returns at the next line without changing the name or calling the
        // listener.
        binding.moreDeviceText.setVisibility(devices.size() > 1 ? View.VISIBLE : View.GONE);
        if (devices.size() > 1) return;
        String name = "";
        // Stays the plug drawable when neither product info nor scan record gives anything; Glide
        // loads either this resource id or the product's icon value.
        Object icon = R.drawable.dorbevo_home_plug_net;
        if (device.getConfigProductInfoBean() != null) {
            name = device.getConfigProductInfoBean().getName();
            icon = device.getConfigProductInfoBean().getIcon();
        } else if (device.iotBleDeviceBean != null && device.iotBleDeviceBean.getScanRecord() != null) {
            name = device.iotBleDeviceBean.getScanRecord().getDeviceName();
        }
        binding.nameText.setText(name);
        Glide.with(activity).load(icon)
                .apply(new RequestOptions().placeholder(R.drawable.dorbevo_home_plug_net).error(R.drawable.dorbevo_home_plug_net))
                .into(binding.icon);
        if (listener != null) listener.onFirstScanSuccess(device);
    }

    /**
     * A match on either the Bluetooth address or the scan UUID counts as already known; each check
     * runs only when both beans carry the part being compared.
     */
    private boolean contains(DeviceBleInfoBean device) {
        for (DeviceBleInfoBean known : devices) {
            if (known.iotBleDeviceBean != null && device.iotBleDeviceBean != null
                    && known.iotBleDeviceBean.getDevice().getAddress().equals(device.iotBleDeviceBean.getDevice().getAddress())) {
                return true;
            }
            if (known.getScanDeviceBean() != null && device.getScanDeviceBean() != null
                    && known.getScanDeviceBean().getUuid().equals(device.getScanDeviceBean().getUuid())) {
                return true;
            }
        }
        return false;
    }
}
