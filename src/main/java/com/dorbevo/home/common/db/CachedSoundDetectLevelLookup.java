/*
 * Finishes a sound-detection-level lookup after the cache read. A cached entity whose sound level
 * is marked saved is answered immediately with code 101. Otherwise the level is requested from the
 * device, and a reply of 0 is reduced to its int value, stored in the entity, logged and cached
 * through updateSoundDetectLevel. The entity and the cache therefore hold a number, not the
 * SoundDetectLevel object. listener, user, deviceId and api must be set before onResult runs.
 */
package com.dorbevo.home.common.db;

import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.network.base.utils.RxUtil;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.SoundDetectLevel;
import com.dorbevo.sdk.device.listener.OnSoundDetectLevelListener;

class CachedSoundDetectLevelLookup implements OnGetDeviceCmdResultListener {
    OnGetDeviceCmdResultListener listener;
    String user;
    String deviceId;
    DeviceCmdApi api;

    @Override
    public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity result) {
        // Only a non-null entity whose sound-level saved flag is set counts as a hit; isSuccess
        // and code are not read.
        if(result != null && result.getSoundDetectLevelSaved()) {
            if(listener != null) {
                api.logRequest(user, deviceId, "getMotionDetectLevel", 101, result);
                listener.onResult(true, 101, result);
            }
            return;
        }
        DeviceCmdService.getInstance(api.getContext()).getSoundDetectLevel(deviceId, new OnSoundDetectLevelListener() {
            @Override
            public void OnSoundDetectLevelListener(int resultCode, SoundDetectLevel level) {
                DeviceCmdResultEntity entity = result;
                if(entity == null) {
                    entity= new DeviceCmdResultEntity();
                }
                // level is read only when resultCode is 0, so a failed reply is passed on without
                // touching level.
                if(resultCode == 0) {
                    entity.setSoundDetectLevel(level.getIntValue());
                    api.logRequest(user, deviceId, "getMotionDetectLevel", resultCode, entity);
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateSoundDetectLevel(true, user, deviceId, level.getIntValue()));
                }
                // Example: resultCode 4 reaches the listener as (false, 4, entity), with the
                // previous sound level left in the entity.
                if(listener != null) {
                    listener.onResult(resultCode == 0, resultCode, entity);
                }
            }
        });
    }
}
