/*
 * Filters one home's device list by passing it through an ordered filter chain. The constructor
 * installs three filters and callers may prepend more. Each sieve call starts a fresh chain at
 * index 0.
 */
package com.tuya.smart.homepage.model.manager.chain;

import androidx.annotation.NonNull;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealDeviceSieve implements IDeviceSieve {

    private static final String TAG = "RealDeviceSieve";
    private final List<IDeviceFilter<DeviceBean>> filters;
    private Long homeId;

    public RealDeviceSieve(Long homeId) {
        this.homeId = homeId;
        this.filters = new CopyOnWriteArrayList<>();
        // 设备过滤顺序很重要，下列相关功能的过滤应尽量优先于其它功能的过滤
        filters.add(new IPCSubDeviceDisplayFilter(homeId)); // 首先过滤IPC的子设备
        filters.add(new InfraredSubDevDisplayFilter(homeId));
        filters.add(new EndLogFilter()); // 最后总是走EndLogFilter
    }

    private List<DeviceBean> doWithResponsibilityChain(@NonNull List<DeviceBean> originalList) {
        // A new node per call means the per-node call counter starts at zero for every sieve.
        return new PredictableDeviceFilterChain(0, this.filters).proceed(originalList);
    }

    /**
     * Prepended filters run before the IPC filter. A filter already present by equals is ignored.
     * Because additions go only to the head, EndLogFilter stays last.
     */
    public void addFilterAtHead(IDeviceFilter<DeviceBean> filter) {
        if (filters != null && filter != null) {
            if (!filters.contains(filter)) {
                filters.add(0, filter);
            }
        }
    }

    @NonNull
    @Override
    public List<DeviceBean> sieve(@NonNull List<DeviceBean> originalList) {
        // Null input yields a new empty list, while empty input is returned as-is without running
        // any filter.
        if (originalList == null) return new ArrayList<>();
        L.d(TAG, "originalList.size: " + originalList.size());
        // defensive
        if (originalList.isEmpty()) return originalList;
        // do something with responsibility chain.
        return doWithResponsibilityChain(originalList);
    }

    public Long getHomeId() {
        return homeId;
    }

    /**
     * Only this field changes; the filters keep the id passed at construction.
     */
    public void setHomeId(Long homeId) {
        this.homeId = homeId;
    }
}
