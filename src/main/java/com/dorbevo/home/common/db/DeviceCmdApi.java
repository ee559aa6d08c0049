/*
 * Wraps DeviceCmdService calls for camera and doorbell settings with a local cache kept by
 * DeviceCmdCacheApi for each user and device id. Each getter first loads the cached
 * DeviceCmdResultEntity through fetchCachedResult and answers from it with code 101 when that
 * setting's saved flag is set. Otherwise it asks the device, writes the reply into an entity, logs
 * it and updates the cache before replying. Most getters update the cached entity, while
 * getAllSettingsV2 starts from a new one. Each setter sends the command to the device, updates the
 * cache only when the device returns 0, then forwards the device's code unchanged.
 */
package com.dorbevo.home.common.db;

import android.content.Context;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.common.db.bean.DetectPlanResult;
import com.dorbevo.home.common.db.bean.PDZoneResult;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.network.base.utils.RxUtil;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.DevAllSettingsV2;
import com.dorbevo.sdk.device.bean.ICRMode;
import com.dorbevo.sdk.device.bean.MTAreaInfo;
import com.dorbevo.sdk.device.bean.MotionDetectLevel;
import com.dorbevo.sdk.device.bean.SoundDetectLevel;
import com.dorbevo.sdk.device.bean.hub.DoorbellInfo;
import com.dorbevo.sdk.device.bean.hub.IRMode;
import com.dorbevo.sdk.device.bean.hub.PirState;
import com.dorbevo.sdk.device.bean.hub.ZoneRect;
import com.dorbevo.sdk.device.listener.OnMotionDetectLevelListener;
import com.dorbevo.sdk.device.listener.OnMotionDetectPlanListener;
import com.dorbevo.sdk.device.listener.OnSoundDetectPlanListener;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnGetAllSettingsV2Listener;
import com.dorbevo.sdk.listener.OnGetDoorbellInfoListener;
import com.dorbevo.sdk.listener.OnGetMTAreaListener;
import com.dorbevo.sdk.listener.OnGetPirStateListener;
import com.dorbevo.sdk.listener.OnGetStateListener;
import com.dorbevo.sdk.listener.OnGetZoneInfoListener;

import java.util.List;

import rx.Observer;

/**
 * Holds no fields, so the one shared instance can serve any user and device; each call keeps its
 * state in the parameters that its anonymous callbacks capture.
 */
public class DeviceCmdApi {
    /**
     * Writes one debug line for each answered get request; entity.toString() is called directly,
     * so callers must pass a non-null entity, which every caller here does.
     */
    final void logRequest(String user, String deviceId, String action, int code, DeviceCmdResultEntity entity) {
        DorbevoLog.debugCaller("{DORBEVO- req: " + action + "} -> {user:" + user + ", deviceId:" + deviceId + ", code:" + code + " ," +
                "entity: " + entity.toString());
    }

    /**
     * Copies the full settings bundle into the entity and derives the motion-track flag from it; a
     * null bundle returns the entity untouched, without even setting user or device id.
     */
    final DeviceCmdResultEntity fillSettingsV2(String user, String deviceId, DeviceCmdResultEntity entity, DevAllSettingsV2 devAllSettings) {
        if(devAllSettings == null) {
            return entity;
        }
        entity.setUser(user);
        entity.setDeviceId(deviceId);
        entity.setDevAllSettingsV2(devAllSettings);
        // Without commSettings the bundle is still stored, but the motion-track flag keeps
        // whatever value the entity already had.
        if(devAllSettings.commSettings == null) {
            return entity;
        }
        // Only the value 1 means on: motTrack 1 gives true, and 0 or any other number gives false.
        entity.setMotionTrack(devAllSettings.commSettings.motTrack == 1);
        return entity;
    }

    /**
     * Spreads one doorbell reply over several entity fields at once: press audio, the IR mode as
     * its int value, the PIR state and the PD flag. A null reply returns the entity unchanged.
     */
    final DeviceCmdResultEntity fillDoorbellInfo(String user, String deviceId, DeviceCmdResultEntity entity, DoorbellInfo doorbellInfo) {
        if(doorbellInfo == null) {
            return entity;
        }
        entity.setUser(user);
        entity.setDeviceId(deviceId);
        entity.setDoorbellInfo(doorbellInfo);
        entity.setDoorbellPressAudioOn(doorbellInfo.pressKeyHaveAudio);
        // doorbellInfo.ir is dereferenced without a check, so a non-null reply must carry a
        // non-null ir.
        entity.setIrMode(doorbellInfo.ir.getIntValue());
        entity.setPirState(doorbellInfo.pir);
        entity.setPd(doorbellInfo.pd);
        return entity;
    }
    /**
     * Supplies the application context kept statically on BaseApplication to the DeviceCmdService
     * lookups; the alert-plan getters read the same field directly.
     */
    final Context getContext() {
        return BaseApplication.mCtx;
    }

    // Loads the cached command result and hands it to the listener with code 101.
    private void fetchCachedResult(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        RxUtil.subscribeWithLogging("DeviceCmdApi getDeviceCmdResult", DeviceCmdCacheApi.getInstance().getCache(user, deviceId),
                new Observer<DeviceCmdResultEntity>() {
                    // Completion does nothing, so if the cache observable completes without
                    // emitting, the listener is never called and the getter sends no reply.
                    @Override
                    public void onCompleted() {

                    }

                    // A failed cache read is reported as (false, 101, null). Every getter's
                    // callback treats this like a miss and goes on to ask the device.
                    @Override
                    public void onError(Throwable e) {
                        if(listener != null) {
                            listener.onResult(false, 101, null);
                        }
                    }

                    // Each emitted entity is forwarded with success and code 101, even if it lacks
                    // the requested setting; that is why the callbacks test the setting's saved
                    // flag and not the success flag.
                    @Override
                    public void onNext(DeviceCmdResultEntity entity) {
                        if(listener != null) {
                            listener.onResult(true, 101, entity);
                        }
                    }
                });
    }

    /**
     * Returns the single instance built by the holder class below; the JVM initialises the holder
     * on first access, so the instance is created lazily and only once.
     */
    public static DeviceCmdApi getInstance() {
        return DeviceCmdApi.DeviceCmdApiHolder.instance;
    }

    private static class DeviceCmdApiHolder {
        private static final DeviceCmdApi instance = new DeviceCmdApi();
    }

    /**
     * Unlike the other getters, the device path here starts from a fresh entity and drops the
     * cached one. The reply carries only the user, device id, settings bundle and motion-track
     * flag that fillSettingsV2 sets.
     */
    public void getAllSettingsV2(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                // As in every getter callback below, the incoming success flag and code are
                // ignored for the hit decision; only a non-null entity with the right saved flag
                // counts.
                if(result != null && result.isDevAllSettingsV2Saved()) {
                    if(listener != null) {
                        // On a hit the log line and the reply are both skipped when listener is
                        // null; a hit always reports success true with the fixed code 101.
                        logRequest(user, deviceId, "getCamAllSettingsV2", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                // Reached on a cache miss, on a failed cache read, or when the cached entity never
                // saved the settings bundle.
                DeviceCmdService.getInstance(getContext()).getCamAllSettingsV2(deviceId, new OnGetAllSettingsV2Listener() {
                    @Override
                    public void onGetAllSettingsV2(int code, DevAllSettingsV2 devAllSettings) {
                        // The fresh entity is used even on failure, so code 5 reaches the listener
                        // as (false, 5, entity) with no fields set.
                        DeviceCmdResultEntity entity = new DeviceCmdResultEntity();
                        if(code == 0) {
                            entity = fillSettingsV2(user, deviceId, entity, devAllSettings);
                            logRequest(user, deviceId, "getCamAllSettingsV2", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            // devAllSettings is handed to the cache as received, even if null. The
                            // write is subscribed with its result ignored, and the listener call
                            // below does not depend on it.
                            RxUtil.subscribeIgnoringResult("", cacheApi.updateAllSettings(true, user, deviceId, devAllSettings));
                        }
                        if(listener != null) {
                            listener.onResult(code == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the cry-detection switch. The cache is checked with isCryDetectOpenSaved and refreshed
     * with updateCryDetectOpen, the same call setDetectCry2 uses.
     */
    public void getDetectCry(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.isCryDetectOpenSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "getDetectCry", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(getContext()).getDetectCry(deviceId, new OnSwitchStateListener() {
                    @Override
                    public void onStateInfo(int code, boolean isOpen) {
                        // Reusing the cached entity keeps its other saved fields in the reply, as
                        // in most getters here; a null result starts from an empty entity instead.
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        if(code == 0) {
                            entity.setIsCryDetectOpen(isOpen);
                            logRequest(user, deviceId, "getDetectCry", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updateCryDetectOpen(true, user, deviceId, isOpen));
                        }
                        if(listener != null) {
                            // Success comes from the device code: code 0 gives (true, 0, entity)
                            // with the new isOpen, and any other code returns the entity without
                            // it.
                            listener.onResult(code == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Same cache-then-device flow for the LED switch; setLed writes through the same cache call,
     * updateLedOn.
     */
    public void getLed(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.isLedOnSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "getLED", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(getContext()).getLED(deviceId, new OnSwitchStateListener() {
                    @Override
                    public void onStateInfo(int code, boolean isOpen) {
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        if(code == 0) {
                            // Example: the device answers code 0 with isOpen false, so the LED
                            // flag becomes false, the log shows code 0 and the cache is given
                            // false.
                            entity.setLedOn(isOpen);
                            logRequest(user, deviceId, "getLED", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updateLedOn(true, user, deviceId, isOpen));
                        }
                        if(listener != null) {
                            listener.onResult(code == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches the motion-tracking area; the MTAreaInfo object goes into the entity and the cache
     * as received, with no conversion here.
     */
    public void getMTAreaInfo(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.isMtAreaInfoSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "getMTAreaInfo", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(getContext()).getMTAreaInfo(deviceId, new OnGetMTAreaListener() {
                    @Override
                    public void onGetAreaInfoResult(int resultCode, MTAreaInfo info) {
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        // Logs and reports the code of the cache lookup, not the device's result code.
                        if(resultCode == 0) {
                            entity.setMtAreaInfo(info);
                            logRequest(user, deviceId, "getMTAreaInfo", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updateMtAreaInfo(true, user, deviceId, info));
                        }
                        if(listener != null) {
                            // fetchCachedResult always passes 101, both when it emits and when it
                            // fails, so the reported code here is 101 whatever the device returns.
                            // Only the success flag carries the device outcome; resultCode 7 gives
                            // (false, 101, entity).
                            listener.onResult(resultCode == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the record-with-audio switch. Its cache check uses isRecordAudioOnSaved, and its
     * refresh goes through updateRecordAudioState, the call setRecordWithAudio2 also uses.
     */
    public void getRecordWithAudio(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.isRecordAudioOnSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "getRecordWithAudio", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(getContext()).getRecordWithAudio(deviceId, new OnSwitchStateListener() {
                    @Override
                    public void onStateInfo(int code, boolean isOpen) {
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        if(code == 0) {
                            entity.setRecordAudioOn(isOpen);
                            logRequest(user, deviceId, "getRecordWithAudio", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updateRecordAudioState(true, user, deviceId, isOpen));
                        }
                        if(listener != null) {
                            listener.onResult(code == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the camera record-with-audio switch and, on code 0, stores it through
     * updateRecordAudioOn; any other code leaves the cache alone and is passed on as is.
     */
    public void setCamRecordWithAudio2(String user, String deviceId, boolean isOpen, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setCamRecordWithAudio(deviceId, isOpen, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                // As in every setter here, the cache is touched only after the device confirms
                // with 0, so this method never writes a value the device rejected.
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateRecordAudioOn(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Sets cry detection and mirrors it through updateCryDetectOpen, the cache call that
     * getDetectCry refreshes after a device read.
     */
    public void setDetectCry2(String user, String deviceId, boolean isOpen, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setDetectCry(deviceId, isOpen, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateCryDetectOpen(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Caches the ICRMode object itself through updateIcrMode; setIr further down uses a separate
     * cache call that takes an IRMode.
     */
    public void setIcrMode(String user, String deviceId, ICRMode mode, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setIcr(deviceId, mode, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateIcrMode(true, user, deviceId, mode));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Switches the LED and, on code 0, mirrors isOpen into the cache with updateLedOn.
     */
    public void setLed(String user, String deviceId, boolean isOpen, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setLED(deviceId, isOpen, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateLedOn(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Sends the area and, on code 0, caches the same MTAreaInfo instance that was passed in,
     * through the updateMtAreaInfo call that getMTAreaInfo also uses.
     */
    public void setMtAreaInfo(String user, String deviceId, MTAreaInfo info, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setMTAreaInfo(deviceId, info, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateMtAreaInfo(true, user, deviceId, info));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Motion tracking has no single getter here. The entity's motion-track flag is otherwise
     * derived in fillSettingsV2 from motTrack, while this method writes the cache through
     * updateMotionTrack.
     */
    public void setMotionTrack2(String user, String deviceId, boolean isOpen, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setMotionTrack(deviceId, isOpen, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateMotionTrack(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Switches audio playback at power-on; the confirmed value goes to the cache through
     * updatePowerOnAudioPlayOn, and this class has no matching getter.
     */
    public void setPowerOnAudioPlay2(String user, String deviceId, boolean isOpen, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setPowerOnAudioPlay(deviceId, isOpen, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updatePowerOnAudioPlayOn(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Writes through updateRecordAudioState, the call getRecordWithAudio uses after a device read,
     * whereas setCamRecordWithAudio2 uses updateRecordAudioOn.
     */
    public void setRecordWithAudio2(String user, String deviceId, boolean isOpen, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setRecordWithAudio(deviceId, isOpen, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateRecordAudioState(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * This method and setVidRotate both update the cache through updateRotate, though they send
     * different device commands, setRotateImg and camSetVidRotate.
     */
    public void setRotateImg2(String user, String deviceId, boolean isOpen, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setRotateImg(deviceId, isOpen, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateRotate(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Pairs with CachedSleepLookup, which refreshes the cache through the same updateSleep call
     * after reading the device.
     */
    public void setSleep(String user, String deviceId, boolean isOpen, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setSleep(deviceId, isOpen, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateSleep(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Reads the doorbell info bundle. On code 0, fillDoorbellInfo spreads it across several entity
     * fields, while the cache receives the raw DoorbellInfo through updateDoorbellInfo.
     */
    public void getDoorbellInfo(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.isDoorbellInfoSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "camGetDoorbellInfoV2", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(getContext()).camGetDoorbellInfoV2(deviceId, new OnGetDoorbellInfoListener() {
                    @Override
                    public void onInfo(int code, DoorbellInfo info) {
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        if(code == 0) {
                            // info is not checked here: a null info with code 0 leaves the entity
                            // unchanged, yet the entity is still logged and the null is still
                            // passed to the cache.
                            entity = fillDoorbellInfo(user, deviceId, entity, info);
                            logRequest(user, deviceId, "camGetDoorbellInfoV2", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updateDoorbellInfo(true, user, deviceId, info));
                        }
                        if(listener != null) {
                            listener.onResult(code == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * The zone array is wrapped in a PDZoneResult before storing, the same wrapping setPdZone
     * applies, so both paths hand the cache the same type.
     */
    public void getPdZone(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.isPdZoneSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "camGetPDZone", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(getContext()).camGetPDZone(deviceId, new OnGetZoneInfoListener() {
                    @Override
                    public void onGetZoneResult(int code, ZoneRect[] pdZones) {
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        if(code == 0) {
                            PDZoneResult pdZoneResult = new PDZoneResult();
                            pdZoneResult.setRects(pdZones);
                            entity.setPdZone(pdZoneResult);
                            logRequest(user, deviceId, "camGetPDZone", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updatePdZone(true, user, deviceId, pdZoneResult));
                        }
                        if(listener != null) {
                            listener.onResult(code == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the PIR state; the PirState object goes into the entity and the cache unchanged, and
     * setPirMode writes through the same updatePirState call.
     */
    public void getPirMode(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.isPirStateSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "camGetPIRMode", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(getContext()).camGetPIRMode(deviceId, new OnGetPirStateListener() {
                    @Override
                    public void onGetPirState(int resultCode, PirState info) {
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        // Logs and reports the code of the cache lookup, not the device's result code.
                        if(resultCode == 0) {
                            entity.setPirState(info);
                            logRequest(user, deviceId, "camGetPIRMode", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updatePirState(true, user, deviceId, info));
                        }
                        if(listener != null) {
                            // Since code comes from fetchCachedResult, it is 101 in every case; a
                            // device reply of 0 yields (true, 101, entity).
                            listener.onResult(resultCode == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the power-line frequency as a plain int and stores it without any range check; a reply
     * of 50 is set, logged and cached as 50.
     */
    public void getPowerFreq(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.isPowerFreqSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "camGetPowerFreq", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(getContext()).camGetPowerFreq(deviceId, new OnGetStateListener() {
                    @Override
                    public void onGetStateResult(int resultCode, int freq) {
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        // Logs and reports the code of the cache lookup, not the device's result code.
                        if(resultCode == 0) {
                            entity.setPowerFreq(freq);
                            logRequest(user, deviceId, "camGetPowerFreq", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updatePowerFreq(true, user, deviceId, freq));
                        }
                        if(listener != null) {
                            // Only the success flag reflects the device here; resultCode 3 still
                            // arrives as (false, 101, entity).
                            listener.onResult(resultCode == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads the tamper switch; setTamper writes through the same updateTamperOn call.
     */
    public void getTamper(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.isTamperOnSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "camGetTamper", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(getContext()).camGetTamper(deviceId, new OnSwitchStateListener() {
                    @Override
                    public void onStateInfo(int code, boolean isOpen) {
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        if(code == 0) {
                            entity.setTamperOn(isOpen);
                            logRequest(user, deviceId, "camGetTamper", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updateTamperOn(true, user, deviceId, isOpen));
                        }
                        if(listener != null) {
                            listener.onResult(code == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads video rotation and refreshes the updateRotate cache call, which setVidRotate and
     * setRotateImg2 also use.
     */
    public void getVidRotate(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.isRotateSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "camGetVidRotate", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(getContext()).camGetVidRotate(deviceId, new OnSwitchStateListener() {
                    @Override
                    public void onStateInfo(int code, boolean isOpen) {
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        if(code == 0) {
                            entity.setRotate(isOpen);
                            logRequest(user, deviceId, "camGetVidRotate", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updateRotate(true, user, deviceId, isOpen));
                        }
                        if(listener != null) {
                            listener.onResult(code == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * The level is reduced to its int value before storing, so the entity and the cache hold a
     * number, not the MotionDetectLevel object.
     */
    public void getMotionDetectLevel(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.getMotionDetectLevelSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "getMotionDetectLevel", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(getContext()).getMotionDetectLevel(deviceId, new OnMotionDetectLevelListener() {
                    @Override
                    public void onMotionDetectInfo(int code, MotionDetectLevel level) {
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        if(code == 0) {
                            // level is read only when code is 0, so a failed reply is passed on
                            // without touching level at all.
                            entity.setMotionDetectLevel(level.getIntValue());
                            logRequest(user, deviceId, "getMotionDetectLevel", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updateMotionDetectLevel(true, user, deviceId, level.getIntValue()));
                        }
                        if(listener != null) {
                            listener.onResult(code == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Caches level.getIntValue(), the same int form the getter stores, so both paths write the
     * cache in one form.
     */
    public void setMotionDetectLevel2(String user, String deviceId, MotionDetectLevel level, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setMotionDetectLevel(deviceId, level, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateMotionDetectLevel(true, user, deviceId, level.getIntValue()));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Mirrors the sound level as its int value through updateSoundDetectLevel, the call
     * CachedSoundDetectLevelLookup also uses.
     */
    public void setSoundDetectLevel2(String user, String deviceId, SoundDetectLevel level, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setSoundDetectLevel(deviceId, level, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateSoundDetectLevel(true, user, deviceId, level.getIntValue()));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Reads the motion alert schedule. The raw plan list is wrapped in a DetectPlanResult for both
     * the entity and the cache, and the context is read straight from BaseApplication.mCtx, the
     * value getContext returns.
     */
    public void getMotionAlertPlan(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.getMotionDetectPlanResultSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "getMotionAlertPlanV2", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(BaseApplication.mCtx).getMotionAlertPlanV2(deviceId, new OnMotionDetectPlanListener() {
                    @Override
                    public void onMotionDetectPlanInfo(int code, List plans) {
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        if(code == 0) {
                            DetectPlanResult planResult = new DetectPlanResult();
                            planResult.setPlans(plans);
                            entity.setMotionDetectPlanResult(planResult);
                            logRequest(user, deviceId, "getMotionAlertPlanV2", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updateMotionDetectPlan(true, user, deviceId, planResult));
                        }
                        if(listener != null) {
                            listener.onResult(code == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sound counterpart of getMotionAlertPlan: it checks getSoundDetectPlanResultSaved and caches
     * through updateSoundDetectPlan.
     */
    public void getSoundAlertPlan(String user, String deviceId, OnGetDeviceCmdResultListener listener) {
        fetchCachedResult(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity result) {
                if(result != null && result.getSoundDetectPlanResultSaved()) {
                    if(listener != null) {
                        logRequest(user, deviceId, "getSoundAlertPlanV2", 101, result);
                        listener.onResult(true, 101, result);
                    }
                    return;
                }
                DeviceCmdService.getInstance(BaseApplication.mCtx).getSoundAlertPlanV2(deviceId, new OnSoundDetectPlanListener() {
                    @Override
                    public void onSoundDetectPlanInfo(int code, List plans) {
                        DeviceCmdResultEntity entity = result;
                        if(entity == null) {
                            entity= new DeviceCmdResultEntity();
                        }
                        if(code == 0) {
                            DetectPlanResult planResult = new DetectPlanResult();
                            planResult.setPlans(plans);
                            entity.setSoundDetectPlanResult(planResult);
                            logRequest(user, deviceId, "getMotionAlertPlanV2", code, entity);
                            DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                            RxUtil.subscribeIgnoringResult("", cacheApi.updateSoundDetectPlan(true, user, deviceId, planResult));
                        }
                        if(listener != null) {
                            listener.onResult(code == 0, code, entity);
                        }
                    }
                });
            }
        });
    }

    /**
     * On code 0 the list that was sent is wrapped in a new DetectPlanResult, the same shape the
     * getter stores, before it is cached.
     */
    public void setMotionAlertPlan(String user, String deviceId, List plans, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setMotionAlertPlanV2(deviceId, plans, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DetectPlanResult planResult = new DetectPlanResult();
                    planResult.setPlans(plans);
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateMotionDetectPlan(true, user, deviceId, planResult));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Same as setMotionAlertPlan for the sound schedule, caching through updateSoundDetectPlan.
     */
    public void setSoundAlertPlan(String user, String deviceId, List plans, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).setSoundAlertPlanV2(deviceId, plans, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DetectPlanResult planResult = new DetectPlanResult();
                    planResult.setPlans(plans);
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateSoundDetectPlan(true, user, deviceId, planResult));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Pairs with CachedDoorbellPressAudioLookup; both write the cache through
     * updateDoorbellPressAudioOn.
     */
    public void setDoorbellPressAudio(String user, String deviceId, boolean isOpen, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).camSetDoorbellPressAudio(deviceId, isOpen, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateDoorbellPressAudioOn(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Caches the IRMode through updateIrMode; fillDoorbellInfo sets the entity's IR mode from an
     * int value instead.
     */
    public void setIr(String user, String deviceId, IRMode mode, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).camSetIR(deviceId, mode, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateIrMode(true, user, deviceId, mode));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Pairs with CachedPdModeLookup through the shared updatePd cache call.
     */
    public void setPdMode(String user, String deviceId, boolean isOpen, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).camSetPDMode(deviceId, isOpen, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updatePd(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Wraps the zones array in a PDZoneResult, as getPdZone does, before caching it on code 0.
     */
    public void setPdZone(String user, String deviceId, ZoneRect[] zones, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).camSetPDZone(deviceId, zones, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    PDZoneResult pdZoneResult = new PDZoneResult();
                    pdZoneResult.setRects(zones);
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updatePdZone(true, user, deviceId, pdZoneResult));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * On code 0, caches the same PirState instance through updatePirState, the call getPirMode
     * uses.
     */
    public void setPirMode(String user, String deviceId, PirState pirState, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).camSetPIRMode(deviceId, pirState, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updatePirState(true, user, deviceId, pirState));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * The int frequency goes to the device and the cache unchanged, with no range check here.
     */
    public void setPowerFreq(String user, String deviceId, int freq, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).camSetPowerFreq(deviceId, freq, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updatePowerFreq(true, user, deviceId, freq));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * Switches tamper detection and, on code 0, mirrors it through updateTamperOn.
     */
    public void setTamper(String user, String deviceId, boolean isOpen, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).camSetTamper(deviceId, isOpen, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateTamperOn(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

    /**
     * On code 0, updates the same rotate cache field that setRotateImg2 and getVidRotate write.
     */
    public void setVidRotate(String user, String deviceId, boolean isOpen, OnActionResultListener listener) {
        DeviceCmdService.getInstance(getContext()).camSetVidRotate(deviceId, isOpen, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if(code == 0) {
                    DeviceCmdCacheApi cacheApi = DeviceCmdCacheApi.getInstance();
                    RxUtil.subscribeIgnoringResult("", cacheApi.updateRotate(true, user, deviceId, isOpen));
                }
                if(listener != null) {
                    listener.onResult(code);
                }
            }
        });
    }

}
