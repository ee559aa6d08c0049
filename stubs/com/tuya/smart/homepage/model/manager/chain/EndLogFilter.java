// Stand-in for the Tuya SDK (not served here): the last filter of the device list: logs how many devices are left and ends the chain.
package com.tuya.smart.homepage.model.manager.chain;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class EndLogFilter implements IDeviceFilter<DeviceBean> {
    @Override
    public List<DeviceBean> apply(List<DeviceBean> list, Chain<DeviceBean> chain) {
        L.d("EndLogFilter", "devices after filters: " + (list == null ? 0 : list.size()));
        return list;
    }
}
