/*
 * Continues a doorbell press-audio lookup once a cached DeviceCmdResultEntity arrives. If the
 * cached value's saved flag is set, it answers straight away with code 101. Otherwise it queries
 * the device through DeviceCmdService and, on a reply of 0, stores the value in the cached entity
 * (or a new one), logs it and writes it back to the cache. The fields user, deviceId, listener and
 * api must be set before onResult runs, because api is read on the device path even when listener
 * is null.
 */
package com.dorbevo.home.common.db;

import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.network.base.utils.RxUtil;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;

class CachedDoorbellPressAudioLookup implements OnGetDeviceCmdResultListener {
    OnGetDeviceCmdResultListener listener;
    String user;
    String deviceId;
    DeviceCmdApi api;

    @Override
    public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity result) {
        // Only the entity and its saved flag decide a cache hit; the incoming isSuccess and code
        // are not consulted.
        if(result != null && result.isDoorbellPressAudioOnSaved()) {
            if(listener != null) {
                api.logRequest(user, deviceId, "camGetDoorbellPressAudio", 101, result);
                listener.onResult(true, 101, result);
            }
            return;
        }
        DeviceCmdService.getInstance(api.getContext()).camGetDoorbellPressAudio(deviceId, new OnSwitchStateListener() {
            @Override
            public void onStateInfo(int resultCode, boolean isOpen) {
                DeviceCmdResultEntity entity = result;
                // A null result, from a cache miss or a failed cache read, starts from an empty
                // entity, so the listener still receives a non-null entity.
                if(entity == null) {
                    entity= new DeviceCmdResultEntity();
                }
                if(resultCode == 0) {
                    entity.setDoorbellPressAudioOn(isOpen);
                    api.logRequest(user, deviceId, "camGetDoorbellPressAudio", resultCode, entity);
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateDoorbellPressAudioOn(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    // Success follows the device code, so resultCode 2 gives (false, 2, entity)
                    // and the entity does not get the new value.
                    listener.onResult(resultCode == 0, resultCode, entity);
                }
            }
        });
    }
}
