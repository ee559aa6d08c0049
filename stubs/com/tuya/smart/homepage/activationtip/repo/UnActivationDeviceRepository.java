// Stand-in for the Tuya SDK (not served here): the devices of a home that still wait for activation: those paired over Bluetooth whose Wi-Fi is not enabled yet (meta "wifiEnable" false).
package com.tuya.smart.homepage.activationtip.repo;
import com.tuya.smart.homepage.activationtip.api.IDeviceDataSource;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class UnActivationDeviceRepository {
    private static volatile UnActivationDeviceRepository instance;

    private final IDeviceDataSource dataSource;

    private UnActivationDeviceRepository(IDeviceDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** The first call's data source is kept until destoryInstance. */
    public static UnActivationDeviceRepository getInstance(IDeviceDataSource dataSource) {
        if (instance == null) {
            synchronized (UnActivationDeviceRepository.class) {
                if (instance == null) instance = new UnActivationDeviceRepository(dataSource);
            }
        }
        return instance;
    }

    public static void destoryInstance() {
        synchronized (UnActivationDeviceRepository.class) {
            instance = null;
        }
    }

    /** The home's devices waiting for activation; empty when there are none or the source has no devices. */
    public List<DeviceBean> getHomeDeviceList(long homeId) {
        List<DeviceBean> result = new ArrayList<>();
        List<DeviceBean> devices = dataSource == null ? null : dataSource.getHomeDeviceList(homeId);
        if (devices == null) return result;
        for (DeviceBean device : devices) {
            if (device != null && device.getWifiEnableState() == 0) result.add(device);
        }
        return result;
    }
}
