/*
 * Resolves the sleep switch for one device, first from the cached entity and then from the device.
 * When getIsSleepSaved reports a stored value, the cached entity goes to the listener with code
 * 101. Otherwise getSleep is sent to the device, and a reply of 0 sets the sleep flag, logs it and
 * refreshes the cache with updateSleep, the same call DeviceCmdApi.setSleep uses. All four fields
 * must be assigned before onResult is called.
 */
package com.dorbevo.home.common.db;

import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.network.base.utils.RxUtil;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;

class CachedSleepLookup implements OnGetDeviceCmdResultListener {
    OnGetDeviceCmdResultListener listener;
    String user;
    String deviceId;
    DeviceCmdApi api;

    @Override
    public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity result) {
        // The hit test reads only the entity's sleep saved flag; a failed cache read arrives here
        // as a null entity and so falls through to the device.
        if(result != null && result.getIsSleepSaved()) {
            if(listener != null) {
                api.logRequest(user, deviceId, "getSleep", 101, result);
                listener.onResult(true, 101, result);
            }
            return;
        }
        DeviceCmdService.getInstance(api.getContext()).getSleep(deviceId, new OnSwitchStateListener() {
            @Override
            public void onStateInfo(int resultCode, boolean isOpen) {
                // The cached entity is updated in place when present, so the reply keeps whatever
                // else the cache held.
                DeviceCmdResultEntity entity = result;
                if(entity == null) {
                    entity= new DeviceCmdResultEntity();
                }
                if(resultCode == 0) {
                    entity.setSleep(isOpen);
                    api.logRequest(user, deviceId, "getSleep", resultCode, entity);
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateSleep(true, user, deviceId, isOpen));
                }
                // Example: resultCode 0 with isOpen true gives (true, 0, entity) with sleep set to
                // true; any other code returns the entity unchanged with success false.
                if(listener != null) {
                    listener.onResult(resultCode == 0, resultCode, entity);
                }
            }
        });
    }
}
