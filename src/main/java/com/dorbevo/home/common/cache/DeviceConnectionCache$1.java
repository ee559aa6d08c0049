package com.dorbevo.home.common.cache;

import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.DeviceConnInfo;

import rx.Observable;
import rx.functions.Func1;

/**
 * Rx step: when the incoming sub uuids match the cached entry, it removes the device's connection
 * from the command service and emits the info.
 */
class DeviceConnectionCache$1 implements Func1<DeviceConnInfo, Observable<DeviceConnInfo>> {
    DeviceConnectionCache cache;

    DeviceConnectionCache$1(DeviceConnectionCache cache) {
        this.cache = cache;
    }

    @Override
    public Observable<DeviceConnInfo> call(DeviceConnInfo info) {
        // A null info yields false from isSameSubUuids, so it falls through to the null branch.
        if (cache.isSameSubUuids(info)) {
            DeviceCmdService.getInstance(BaseApplication.mCtx).removeConnDevice(info.getUuid());
            return Observable.just(info);
        } else {
            // Emits a single null item rather than completing empty, so the downstream must accept
            // null.
            return Observable.just(null);
        }
    }
}
