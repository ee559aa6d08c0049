// Stand-in for the Tuya SDK (not served here): the pairing bundle's entry points. The app pairs devices with its own screens, so these
// answer at once: nothing to discover, no device to re-pair, no Wi-Fi to change.
package com.tuya.smart.activator.config.api;

import android.app.Activity;
import android.content.Context;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public final class TuyaDeviceActivatorManager {
    /** Activates devices that were paired over BLE only. */
    public static final class ActivatorManager {
        public void startActivator(Activity activity, List<DeviceBean> devices, IResponse response) {
            if (response != null) response.onResponse();
        }
    }

    /** Shows what an auto-scan found. */
    public static final class DiscoverManager {
        public void popResponseView(Context context) {
        }
    }

    /** Moves a device to another Wi-Fi. */
    public static final class WifiOperateManager {
        public void startWifiChangeOperate(Activity activity, String devId, ITyWifiOperateCallback callback) {
            if (callback != null) callback.onFailure("NOT_SUPPORTED", "Changing a device's Wi-Fi is not available");
        }
    }

    private static ITuyaDeviceActiveListener listener;

    private TuyaDeviceActivatorManager() {}

    public static void setListener(ITuyaDeviceActiveListener activeListener) {
        listener = activeListener;
    }

    public static ActivatorManager getActivatorManager() {
        return new ActivatorManager();
    }

    public static DiscoverManager getDiscoverManager() {
        return new DiscoverManager();
    }

    public static WifiOperateManager getWifiOperateManager() {
        return new WifiOperateManager();
    }
}
