// Stand-in for the Tuya SDK (not served here): device-list filter that hides the remotes learnt by infrared hubs. The in-memory cloud has no infrared hubs, so the list passes on as it is.
package com.tuya.smart.homepage.model.manager.chain;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class InfraredSubDevDisplayFilter implements IDeviceFilter<DeviceBean> {
    private final Long homeId;

    public InfraredSubDevDisplayFilter(Long homeId) {
        this.homeId = homeId;
    }

    @Override
    public List<DeviceBean> apply(List<DeviceBean> list, Chain<DeviceBean> chain) {
        return ChainSupport.next(list, chain);
    }
}
