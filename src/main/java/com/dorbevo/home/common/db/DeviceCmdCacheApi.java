/*
 * Caches per-user, per-device settings in local storage through DeviceCmdResultService and reads
 * them back. Every update method follows one pattern. It rejects an empty user or device id, then
 * fills a fresh DeviceCmdResultParam with the user, the device id and one setting (several for
 * updateAllSettings and updateDoorbellInfo). With asyn false it saves at once and returns null;
 * with asyn true it returns a cold Observable that saves when subscribed and then emits TRUE. A
 * caller passing asyn true must subscribe, and choose a scheduler, before anything is written.
 * getCache and getCacheList read entries back, and deleteCache and deleteAll remove them.
 */
package com.dorbevo.home.common.db;

import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.db.bean.DetectPlanResult;
import com.dorbevo.home.common.db.bean.DeviceCmdResultParam;
import com.dorbevo.home.common.db.bean.PDZoneResult;
import com.dorbevo.home.common.db.dao.DeviceCmdResultService;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.sdk.device.bean.AlertPlanItem;
import com.dorbevo.sdk.device.bean.DevAllSettingsV2;
import com.dorbevo.sdk.device.bean.ICRMode;
import com.dorbevo.sdk.device.bean.MTAreaInfo;
import com.dorbevo.sdk.device.bean.hub.DoorbellInfo;
import com.dorbevo.sdk.device.bean.hub.IRMode;
import com.dorbevo.sdk.device.bean.hub.PirState;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Has no fields of its own, so every value written or read lives behind DeviceCmdResultService;
 * the class only builds parameter objects and decides when the save runs.
 */
public class DeviceCmdCacheApi {

    /**
     * Lazy holder: the JVM initializes this nested class once, on the first getInstance call, so
     * the instance is created on demand and no locking is needed.
     */
    private static class DeviceApiHolder {
        /**
         * The single instance shared by all callers of getInstance.
         */
        private static final DeviceCmdCacheApi INSTANCE = new DeviceCmdCacheApi();
    }

    /**
     * Returns the same instance on every call; the first call triggers DeviceApiHolder's class
     * initialization.
     */
    public static DeviceCmdCacheApi getInstance() {
        return DeviceApiHolder.INSTANCE;
    }

    /**
     * Queries the service right away on the caller's thread and returns its raw List unchanged.
     * Unlike the update methods, it does not check user for emptiness first.
     */
    public List getCacheList(final String user) {
        return DeviceCmdResultService.getInstance().queryDeviceCmdResultsByUser(user);
    }

    /**
     * Stores the motion detection level. With asyn true the returned Observable emits FALSE for an
     * empty user or device id, or TRUE once the save has run. With asyn false it returns null
     * either way. Example: user "" and asyn false returns null and writes nothing; user "" and
     * asyn true returns an Observable that emits FALSE and also writes nothing.
     */
    public Observable updateMotionDetectLevel(boolean asyn, final String user, final String deviceId, final int motionDetectLevel) {
        // TextUtils.isEmpty is true for both null and "", so either one skips the save. A caller
        // that wants a result must pass asyn true to see the FALSE.
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        // A new param is built on every call with only user, device id and this one level set;
        // every other field keeps DeviceCmdResultParam's default.
        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setMotionDetectLevel(motionDetectLevel);

        if (asyn) {
            // Observable.just captures params now, but the flatMap body runs only on subscription:
            // subscribing twice saves twice, and not subscribing saves nothing. No scheduler is
            // applied, so the save runs on whichever thread subscribes.
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    // TRUE is emitted only after saveCmdResult returns; an exception thrown inside
                    // this function is delivered to the subscriber's onError instead.
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            // The synchronous path writes on the caller's thread and returns null, so callers
            // passing false cannot chain on the result.
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Same contract as updateMotionDetectLevel, but it sets only the sound detection level;
     * updateAllSettings fills this same field from audDetect.
     */
    public Observable updateSoundDetectLevel(boolean asyn, final String user, final String deviceId, final int soundDetectLevel) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setSoundDetectLevel(soundDetectLevel);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the LED flag alone; updateAllSettings sets the same field to true only when
     * commSettings.led equals 1.
     */
    public Observable updateLedOn(boolean asyn, final String user, final String deviceId, final boolean ledOn) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setLedOn(ledOn);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the sleep flag alone, following the same empty-check and asyn rules as the other
     * update methods.
     */
    public Observable updateSleep(boolean asyn, final String user, final String deviceId, final boolean sleep) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setSleep(sleep);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the rotate flag; updateAllSettings writes this same field from commSettings.flip.
     */
    public Observable updateRotate(boolean asyn, final String user, final String deviceId, final boolean rotate) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setRotate(rotate);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the motion tracking flag; updateAllSettings derives it from commSettings.motTrack
     * equal to 1.
     */
    public Observable updateMotionTrack(boolean asyn, final String user, final String deviceId, final boolean motionTrack) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setMotionTrack(motionTrack);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the audio recording flag, using the same setter as updateRecordAudioState and
     * updateAllSettings' audioRec mapping.
     */
    public Observable updateRecordAudioOn(boolean asyn, final String user, final String deviceId, final boolean recordAudioOn) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setRecordAudioOn(recordAudioOn);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the given DetectPlanResult as the motion plan. The guard checks only user and device
     * id, so a null plan still reaches the save.
     */
    public Observable updateMotionDetectPlan(boolean asyn, final String user, final String deviceId, final DetectPlanResult motionDetectPlan) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setMotionDetectPlanResult(motionDetectPlan);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Same as updateMotionDetectPlan, but the object goes into the sound plan field instead.
     */
    public Observable updateSoundDetectPlan(boolean asyn, final String user, final String deviceId, final DetectPlanResult soundDetectPlan) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setSoundDetectPlanResult(soundDetectPlan);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Spreads one full settings snapshot across many param fields at once, so a single save covers
     * the flags, levels and plan lists. Other update methods otherwise write these fields one at a
     * time.
     */
    public Observable updateAllSettings(boolean asyn, final String user, final String deviceId, final DevAllSettingsV2 allSettings) {
        // Unlike the single-field methods, a null snapshot is rejected here too, with the same
        // FALSE or null result as an empty id.
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId) || allSettings == null) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        // The whole snapshot is stored as well as the individual fields derived from it below.
        params.setDevAllSettingsV2(allSettings);

        // If commSettings is null, none of these fields are set and they keep their defaults. Each
        // flag becomes true only for the exact value 1, so led 1 gives true, while led 0 or 2 both
        // give false.
        if(allSettings.commSettings != null) {
            params.setMotionTrack((allSettings.commSettings.motTrack == 1));
            params.setLedOn((allSettings.commSettings.led == 1));
            params.setRecordAudioOn((allSettings.commSettings.audioRec == 1));
            params.setRotate((allSettings.commSettings.flip == 1));
            params.setIsPowerOnAudioPlayOn((allSettings.commSettings.powerOnWithAudioPlay == 1));
            // ICR mode and both detection levels are copied as raw ints, with no range check and
            // no enum conversion.
            params.setIcrMode(allSettings.commSettings.icr);
            params.setSleep((allSettings.commSettings.sleep == 1));
            params.setMotionDetectLevel(allSettings.commSettings.motDetect);
            params.setSoundDetectLevel(allSettings.commSettings.audDetect);
        }

        // A null motionPlans array leaves the motion plan unset, while an empty array stores a
        // DetectPlanResult with an empty list. The loop keeps order and shares element references,
        // so an array of three items yields a list of the same three objects.
        if(allSettings.motionPlans != null) {
            DetectPlanResult motionDetectPlanResult = new DetectPlanResult();
            List<AlertPlanItem> motionPlans = new ArrayList<>();
            for(int i = 0; i < allSettings.motionPlans.length; i++) {
                motionPlans.add(allSettings.motionPlans[i]);
            }
            motionDetectPlanResult.setPlans(motionPlans);
            params.setMotionDetectPlanResult(motionDetectPlanResult);
        }
        // Sound plans are handled the same way as the motion plans just above, going into the
        // separate sound plan field.
        if(allSettings.soundPlans != null) {
            DetectPlanResult soundDetectPlanResult = new DetectPlanResult();
            List<AlertPlanItem> soundPlans = new ArrayList<>();
            for(int i = 0; i < allSettings.soundPlans.length; i++) {
                soundPlans.add(allSettings.soundPlans[i]);
            }
            soundDetectPlanResult.setPlans(soundPlans);
            params.setSoundDetectPlanResult(soundDetectPlanResult);
        }

        // The fully populated param is saved here, with the same asyn behaviour as every other
        // update method.
        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Writes the same recordAudioOn field as updateRecordAudioOn, so whichever of the two is saved
     * last decides the stored value.
     */
    public Observable updateRecordAudioState(boolean asyn, final String user, final String deviceId, final boolean recordAudioOn) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setRecordAudioOn(recordAudioOn);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the power-on audio playback flag; updateAllSettings sets it from powerOnWithAudioPlay
     * equal to 1.
     */
    public Observable updatePowerOnAudioPlayOn(boolean asyn, final String user, final String deviceId, final boolean powerOnAudioPlayOn) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setIsPowerOnAudioPlayOn(powerOnAudioPlayOn);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the PirState object as given. updateDoorbellInfo fills the same field from
     * doorbellInfo.pir.
     */
    public Observable updatePirState(boolean asyn, final String user, final String deviceId, final PirState pirState) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setPirState(pirState);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the pd flag alone; updateDoorbellInfo copies doorbellInfo.pd into the same field.
     */
    public Observable updatePd(boolean asyn, final String user, final String deviceId, final boolean pd) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setPd(pd);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the PDZoneResult object as given; a null value is not rejected by the guard.
     */
    public Observable updatePdZone(boolean asyn, final String user, final String deviceId, final PDZoneResult pdZoneResult) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setPdZone(pdZoneResult);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the MTAreaInfo object as given, with the usual empty-id guard and asyn handling.
     */
    public Observable updateMtAreaInfo(boolean asyn, final String user, final String deviceId, final MTAreaInfo mtAreaInfo) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setMtAreaInfo(mtAreaInfo);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Converts the ICRMode to its int form before storing, giving the same int field that
     * updateAllSettings fills from commSettings.icr.
     */
    public Observable updateIcrMode(boolean asyn, final String user, final String deviceId, final ICRMode icrMode) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        // getIntValue runs at call time, before the asyn branch, so the conversion happens even
        // when the save itself is deferred.
        params.setIcrMode(icrMode.getIntValue());

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Converts the IRMode to its int form; updateDoorbellInfo writes the same field from
     * doorbellInfo.ir.
     */
    public Observable updateIrMode(boolean asyn, final String user, final String deviceId, final IRMode irMode) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setIrMode(irMode.getIntValue());

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the whole DoorbellInfo and also copies four of its parts into their own fields. A
     * single save therefore updates the same fields that updateIrMode, updateDoorbellPressAudioOn,
     * updatePirState and updatePd write one at a time.
     */
    public Observable updateDoorbellInfo(boolean asyn, final String user, final String deviceId, final DoorbellInfo doorbellInfo) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setDoorbellInfo(doorbellInfo);
        // These copies read doorbellInfo directly, and ir through getIntValue, when the method is
        // called, before the asyn branch is chosen.
        params.setIrMode(doorbellInfo.ir.getIntValue());
        params.setDoorbellPressAudioOn(doorbellInfo.pressKeyHaveAudio);
        params.setPirState(doorbellInfo.pir);
        params.setPd(doorbellInfo.pd);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the doorbell key-press audio flag, which updateDoorbellInfo fills from
     * pressKeyHaveAudio.
     */
    public Observable updateDoorbellPressAudioOn(boolean asyn, final String user, final String deviceId, final boolean doorbellPressAudioOn) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setDoorbellPressAudioOn(doorbellPressAudioOn);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the cry detection flag alone, with the same guard and asyn behaviour as the other
     * flag methods.
     */
    public Observable updateCryDetectOpen(boolean asyn, final String user, final String deviceId, final boolean cryDetectOpen) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setCryDetectOpen(cryDetectOpen);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the tamper flag alone, with the same guard and asyn behaviour as the other flag
     * methods.
     */
    public Observable updateTamperOn(boolean asyn, final String user, final String deviceId, final boolean tamperOn) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setTamperOn(tamperOn);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Stores the power frequency as a raw int, with no range check on the value.
     */
    public Observable updatePowerFreq(boolean asyn, final String user, final String deviceId, final int powerFreq) {
        if(TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return asyn ? Observable.just(Boolean.FALSE) : null;
        }

        final DeviceCmdResultParam params = new DeviceCmdResultParam();
        params.setUser(user);
        params.setDeviceId(deviceId);
        params.setPowerFreq(powerFreq);

        if (asyn) {
            Observable<Boolean> obs = Observable.just(params).flatMap(new Func1<DeviceCmdResultParam, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(DeviceCmdResultParam param) {
                    DeviceCmdResultService.getInstance().saveCmdResult(param);
                    return Observable.just(Boolean.TRUE);
                }
            });
            return obs;
        }
        else {
            DeviceCmdResultService.getInstance().saveCmdResult(params);
            return null;
        }
    }

    /**
     * Removes the cached entry for one user and device. The user and device id are not checked for
     * emptiness before deleting.
     */
    public Observable deleteCache(final String user, final String deviceId, boolean asyn) {
        if (asyn) {
            Observable.just(1)
                .flatMap(new Func1<Integer, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Integer integer) {
                        DorbevoLog.debugCaller("-->> debug  delete device cmd cache  user " + user + "  deviceId " + deviceId);
                        DeviceCmdResultService.getInstance().deleteDeviceCmdResult(user, deviceId);
                        return Observable.just(Boolean.TRUE);
                    }
                });
        }
        // This delete runs on the caller's thread for both values of asyn, and the method then
        // returns null.
        DeviceCmdResultService.getInstance().deleteDeviceCmdResult(user, deviceId);
        return null;
    }

    /**
     * Clears every cached entry for all users through the service's clearAll.
     */
    public Observable deleteAll(boolean asyn) {
        if (asyn) {
            Observable.just(1).flatMap(new Func1<Integer, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(Integer integer) {
                    DorbevoLog.debugCaller("-->> debug  delete all device cmd cache");
                    DeviceCmdResultService.getInstance().clearAll();
                    return Observable.just(Boolean.TRUE);
                }
            });
        }
        // Runs on the caller's thread for both values of asyn; the method returns null.
        DeviceCmdResultService.getInstance().clearAll();
        return null;
    }

    /**
     * Returns a cold Observable. Each subscription queries the service again on the subscribing
     * thread and emits that single result. No empty check is made on user or device id.
     */
    public Observable getCache(final String user, final String deviceId) {
        Observable<DeviceCmdResultEntity> obs = Observable.just(1)
                .flatMap(new Func1<Integer, Observable<DeviceCmdResultEntity>>() {
                    @Override
                    public Observable<DeviceCmdResultEntity> call(Integer integer) {
                        return Observable.just(DeviceCmdResultService.getInstance().queryDeviceCmdResult(user, deviceId));
                    }
                });
        return obs;
    }
}
