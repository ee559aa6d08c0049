// Stand-in for the Tuya SDK (not served here): where the activation tip reads a home's devices from.
package com.tuya.smart.homepage.activationtip.api;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IDeviceDataSource {
    List<DeviceBean> getHomeDeviceList(long homeId);
}
