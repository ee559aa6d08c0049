// Stand-in for the Tuya SDK (not served here): sieves a home's device list through its filters.
package com.tuya.smart.homepage.model.manager.chain;
import androidx.annotation.NonNull;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IDeviceSieve {
    @NonNull
    List<DeviceBean> sieve(@NonNull List<DeviceBean> originalList);

    interface Factory {
        IDeviceSieve make(Long homeId);
    }
}
