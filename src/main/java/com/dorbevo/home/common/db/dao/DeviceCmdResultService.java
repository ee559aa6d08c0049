/*
 * Caches device command results in a greenDAO table, one DeviceCmdResultEntity looked up per user
 * and deviceId. saveCmdResult loads the existing row or starts a new one, copies only the settings
 * whose command key the parameter marks valid, flags each copied setting as saved, then inserts or
 * updates the row and notifies the listener. queryDeviceCmdResult and queryDeviceCmdResultsByUser
 * read rows back; deleteDeviceCmdResult and clearAll remove one row or all of them. The service is
 * a lazily created singleton holding a single DAO.
 */
package com.dorbevo.home.common.db.dao;

import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.db.base.core.DbManager;
import com.dorbevo.home.common.db.bean.DeviceCmdResultParam;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntityDao;

import java.util.List;

public class DeviceCmdResultService {
    /**
     * Obtained once in the constructor and left null if that fails.
     */
    private DeviceCmdResultEntityDao entityDao;

    /**
     * Notified after each successful write in saveCmdResult. While it is null, saves happen
     * without notification.
     */
    private DeviceCmdResultChangeListener changeListener;

    /**
     * Holder idiom: the instance is created on the first getInstance call, thread-safely and
     * without locking.
     */
    private static class DevCmdServiceHolder {
        private static final DeviceCmdResultService instance = new DeviceCmdResultService();
    }

    /**
     * Built only by the holder. A failure to fetch the DAO is logged.
     */
    private DeviceCmdResultService() {
        try {
            entityDao = DbManager.getInstance().getDaoSession().getDeviceCmdResultEntityDao();
        } catch(Exception e) {
            DorbevoLog.printException(e);
        }
    }

    public static DeviceCmdResultService getInstance() {
        return DevCmdServiceHolder.instance;
    }

    /**
     * Returns the single row for user and deviceId. Returns null for empty arguments, for no row,
     * or for any error, including greenDAO's unique() finding more than one match.
     */
    public DeviceCmdResultEntity queryDeviceCmdResult(String user, String deviceId) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return null;
        }

        try {
            return entityDao.queryBuilder().where(DeviceCmdResultEntityDao.Properties.DeviceId.eq(deviceId), DeviceCmdResultEntityDao.Properties.User.eq(user)).build().unique();
        } catch (Exception e) {
            DorbevoLog.printException(e);
            return null;
        }
    }

    /**
     * Returns all rows for the user. Null means an empty user or an error; no rows gives an empty
     * list.
     */
    public List queryDeviceCmdResultsByUser(String user) {
        if (TextUtils.isEmpty(user)) {
            return null;
        }

        try {
            return entityDao.queryBuilder().where(DeviceCmdResultEntityDao.Properties.User.eq(user)).build().list();
        } catch (Exception e) {
            DorbevoLog.printException(e);
            return null;
        }
    }

    /**
     * Merges a partial update: settings whose key isCmdKeyValid rejects keep their stored values,
     * so two saves carrying different keys both survive in one row. Returns silently on a null
     * param, an empty user or an empty deviceId.
     */
    public void saveCmdResult(DeviceCmdResultParam deviceCmdResultParam) {
        if (deviceCmdResultParam == null || TextUtils.isEmpty(deviceCmdResultParam.getUser()) || TextUtils.isEmpty(deviceCmdResultParam.getDeviceId()))
            return;

        try {
            String user = deviceCmdResultParam.getUser();
            String deviceId = deviceCmdResultParam.getDeviceId();

            // Records whether the row is new so the matching write call is chosen at the end.
            boolean insert = false;
            DeviceCmdResultEntity entity = queryDeviceCmdResult(user, deviceId);
            if (entity == null) {
                insert = true;
                entity  = new DeviceCmdResultEntity();
                entity.setUser(user);
                entity.setDeviceId(deviceId);
            }
            // Each block copies one setting and sets its Saved flag, which lets a reader tell a
            // stored false or 0 from a value never received. For example, a param valid only for
            // KEY_LED sets isLedOn and ledOnSaved and changes nothing else.
            if (deviceCmdResultParam.isCmdKeyValid("KEY_DEV_ALL_SETTINGS_V2")) {
                entity.setDevAllSettingsV2(deviceCmdResultParam.getDevAllSettingsV2());
                entity.setDevAllSettingsV2Saved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_RECORD_WITH_AUDIO")) {
                entity.setIsRecordAudioOn(deviceCmdResultParam.isRecordAudioOn());
                entity.setRecordAudioOnSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_LED")) {
                entity.setIsLedOn(deviceCmdResultParam.isLedOn());
                entity.setLedOnSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_ROTATE")) {
                entity.setIsRotate(deviceCmdResultParam.isRotate());
                entity.setRotateSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_LOOP_RECORD")) {
                entity.setIsLoopRecordOn(deviceCmdResultParam.isLoopRecordOn());
                entity.setLoopRecordOnSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_SLEEP")) {
                entity.setIsSleep(deviceCmdResultParam.isSleep());
                entity.setSleepSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_ICR")) {
                entity.setIcrMode(deviceCmdResultParam.getIcrMode());
                entity.setIcrModeSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_MOTION_TRACK")) {
                entity.setIsMotionTrack(deviceCmdResultParam.isMotionTrack());
                entity.setMotionTrackSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_MOTION_DETECT_LEVEL")) {
                entity.setMotionDetectLevel(deviceCmdResultParam.getMotionDetectLevel());
                entity.setMotionDetectLevelSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_SOUND_DETECT_LEVEL")) {
                entity.setSoundDetectLevel(deviceCmdResultParam.getSoundDetectLevel());
                entity.setSoundDetectLevelSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_CRY_DETECT_OPEN")) {
                entity.setIsCryDetectOpen(deviceCmdResultParam.isCryDetectOpen());
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_MOTION_DETECT_PLAN")) {
                entity.setMotionDetectPlanResult(deviceCmdResultParam.getMotionDetectPlanResult());
                entity.setMotionDetectPlanResultSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_SOUND_DETECT_PLAN")) {
                entity.setSoundDetectPlanResult(deviceCmdResultParam.getSoundDetectPlanResult());
                entity.setSoundDetectPlanResultSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_FORMAT_INFO")) {
                entity.setFormatInfo(deviceCmdResultParam.getFormatInfo());
                entity.setFormatInfoSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_RINGTONE_INDEX")) {
                entity.setRingtoneIndex(deviceCmdResultParam.getRingtoneIndex());
                entity.setRingtoneIndexSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_RINGTONE_VOLUME")) {
                entity.setRingtoneVolume(deviceCmdResultParam.getRingtoneVolume());
                entity.setRingtoneVolumeSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_DOORBELL_HUB_INFO")) {
                entity.setDoorbellHubInfo(deviceCmdResultParam.getDoorbellHubInfo());
                entity.setDoorbellHubInfoSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_PIR_MODE")) {
                entity.setPirState(deviceCmdResultParam.getPirState());
                entity.setPirStateSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_PIR_AI")) {
                entity.setIsPirAiOn(deviceCmdResultParam.isPirAiOn());
                entity.setPirAiOnSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_CAM_INFO")) {
                entity.setCameraInfo(deviceCmdResultParam.getCameraInfo());
                entity.setCameraInfoSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_DOORBELL_PRESS_AUDIO")) {
                entity.setIsDoorbellPressAudioOn(deviceCmdResultParam.isDoorbellPressAudioOn());
                entity.setDoorbellPressAudioOnSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_DOORBELL_INFO")) {
                entity.setDoorbellInfo(deviceCmdResultParam.getDoorbellInfo());
                entity.setDoorbellInfoSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_PIR_DISTANCE")) {
                entity.setPirDistance(deviceCmdResultParam.getPirDistance());
                entity.setPirDistanceSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_TAMPER")) {
                entity.setIsTamperOn(deviceCmdResultParam.isTamperOn());
                entity.setTamperOnSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_PD_ZONE")) {
                entity.setPdZone(deviceCmdResultParam.getPdZone());
                entity.setPdZoneSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_POWER_FREQ")) {
                entity.setPowerFreq(deviceCmdResultParam.getPowerFreq());
                entity.setPowerFreqSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_POWER_ON_AUDIO_PLAY")) {
                entity.setIsPowerOnAudioPlayOn(deviceCmdResultParam.getIsPowerOnAudioPlayOn());
                entity.setPowerOnAudioPlayOnSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_MT_AREA_INFO")) {
                entity.setMtAreaInfo(deviceCmdResultParam.getMtAreaInfo());
                entity.setMtAreaInfoSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_IR")) {
                entity.setIrMode(deviceCmdResultParam.getIrMode());
                entity.setIrModeSaved(true);
            }
            if (deviceCmdResultParam.isCmdKeyValid("KEY_PD")) {
                entity.setPd(deviceCmdResultParam.isPd());
                entity.setPdSaved(true);
            }

            // New rows go through insertOrReplace; loaded rows go through update, which writes by
            // the entity's key.
            if (insert) {
                entityDao.insertOrReplace(entity);
            } else {
                entityDao.update(entity);
            }

            // The listener receives the entity just written, on the caller's thread, and only when
            // nothing threw before this point.
            if (changeListener != null) {
                changeListener.onDeviceCmdResultChanged(entity);
            }
        } catch(Exception e) {
            DorbevoLog.printException(e);
        }
    }

    /**
     * Empty arguments or a missing row make this a no-op through queryDeviceCmdResult. Unlike the
     * query and save methods, this method catches no errors.
     */
    public void deleteDeviceCmdResult(String user, String deviceId) {
        DeviceCmdResultEntity deviceCmdResultEntity = queryDeviceCmdResult(user, deviceId);
        if (deviceCmdResultEntity != null) {
            entityDao.delete(deviceCmdResultEntity);
        }
    }

    /**
     * Removes every row for every user, with no filter and no error handling.
     */
    public void clearAll() {
        entityDao.deleteAll();
    }

    /**
     * Callback for saveCmdResult. It runs synchronously inside that method's try, so an exception
     * thrown by an implementation is logged and swallowed there.
     */
    public interface DeviceCmdResultChangeListener {
        void onDeviceCmdResultChanged(DeviceCmdResultEntity deviceCmdResultEntity);
    }
}
