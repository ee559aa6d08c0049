// Stand-in for the Tuya SDK (not served here): device-list filter that hides the sub-devices of cameras. The in-memory cloud has no cameras with sub-devices, so the list passes on as it is.
package com.tuya.smart.homepage.model.manager.chain;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class IPCSubDeviceDisplayFilter implements IDeviceFilter<DeviceBean> {
    private final Long homeId;

    public IPCSubDeviceDisplayFilter(Long homeId) {
        this.homeId = homeId;
    }

    @Override
    public List<DeviceBean> apply(List<DeviceBean> list, Chain<DeviceBean> chain) {
        return ChainSupport.next(list, chain);
    }
}
