/*
 * Finishes a PD-mode lookup after the cache read delivers an entity. A cached value whose saved
 * flag is set is returned at once with code 101. Otherwise the device is asked through
 * camGetPDMode, and a reply of 0 is written into the entity, logged and mirrored to the cache
 * through updatePd. Its four fields must be set before onResult is invoked, because api is needed
 * for the device call.
 */
package com.dorbevo.home.common.db;

import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.network.base.utils.RxUtil;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;

class CachedPdModeLookup implements OnGetDeviceCmdResultListener {
    OnGetDeviceCmdResultListener listener;
    String user;
    String deviceId;
    DeviceCmdApi api;

    @Override
    public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity result) {
        // A hit needs a non-null entity whose PD saved flag is set; the success flag and code
        // passed in play no part.
        if(result != null && result.isPdSaved()) {
            if(listener != null) {
                api.logRequest(user, deviceId, "camGetPDMode", 101, result);
                listener.onResult(true, 101, result);
            }
            return;
        }
        DeviceCmdService.getInstance(api.getContext()).camGetPDMode(deviceId, new OnSwitchStateListener() {
            @Override
            public void onStateInfo(int resultCode, boolean isOpen) {
                DeviceCmdResultEntity entity = result;
                // Reusing the cached entity keeps its other saved settings in the reply; only a
                // missing entity is replaced by a fresh one.
                if(entity == null) {
                    entity= new DeviceCmdResultEntity();
                }
                if(resultCode == 0) {
                    entity.setPd(isOpen);
                    api.logRequest(user, deviceId, "camGetPDMode", resultCode, entity);
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    // The cache write's outcome is ignored, and the listener call below does not
                    // wait on it.
                    RxUtil.subscribeIgnoringResult("", cacheApi.updatePd(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(resultCode == 0, resultCode, entity);
                }
            }
        });
    }
}
