/*
 * Stores one configuration record per pair of device id and user through a generated DAO taken
 * from the shared DbManager session, and tells one optional listener after writes. queryEntity
 * finds a record by that pair, saveEntity inserts or replaces a whole record, and mergeEntity
 * copies fields onto a stored record or falls back to saveEntity when none exists.
 * updateFromBundle builds or patches an entity from a keyed Bundle and then always hands it to
 * mergeEntity, so bundle updates and direct merges end in the same write-and-notify path. The data
 * methods catch every Exception, so failures show up only as null results or skipped writes.
 */
package com.dorbevo.home.common.db.dao;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.db.base.core.DbManager;
import com.dorbevo.home.common.db.entity.DeviceConfigureEntity;
import com.dorbevo.home.common.db.entity.DeviceConfigureEntityDao;

public class DeviceConfigureService {
    /**
     * Stays null if the constructor's lookup throws; later calls then fail inside their own try
     * blocks and are caught, so the service returns null or does nothing instead of crashing.
     */
    private DeviceConfigureEntityDao entityDao;

    // callback for db change
    private DeviceConfigureChangeListener changeListener;

    /**
     * Fetches the DAO once; the caught exception is logged through DorbevoLog, while the other
     * methods only print stack traces.
     */
    private DeviceConfigureService() {
        try {
            entityDao = DbManager.getInstance().getDaoSession()
                    .getDeviceConfigureEntityDao();
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    /**
     * The holder class is initialised by the JVM on the first getInstance call, so the service and
     * its DAO lookup are created lazily and exactly once.
     */
    private static final class SingleTon {
        private static DeviceConfigureService instance = new DeviceConfigureService();
    }

    public static DeviceConfigureService getInstance() {
        return SingleTon.instance;
    }

    /**
     * Replaces any earlier listener; passing null has the same effect as clearChangeListener.
     */
    public void setChangeListener(DeviceConfigureChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void clearChangeListener() {
        this.changeListener = null;
    }

    /**
     * The listener call sits after insertOrReplace in the same try block, so it fires only when
     * the write did not throw.
     */
    public void saveEntity(DeviceConfigureEntity entity) {
        try {
            entityDao.insertOrReplace(entity);
            if (this.changeListener != null) {
                this.changeListener.onConfigureChanged(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no row has this device id and user, when entityDao is null, or when the
     * query throws.
     */
    public DeviceConfigureEntity queryEntity(String deviceId, String user) {
        DeviceConfigureEntity entity = null;
        try {
            entity = entityDao.queryBuilder().where(DeviceConfigureEntityDao.Properties.DeviceId.eq(deviceId),
                    DeviceConfigureEntityDao.Properties.User.eq(user)).build().unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public void updateFromBundle(Bundle data) {
        // A null or empty bundle is a no-op, with no write and no listener call.
        if (data == null || data.isEmpty()) {
            return;
        }
        String deviceId = data.getString("KEY_DEVICE_ID");
        String user = data.getString("KEY_USER");
        // Both identifying keys are required; if either is missing or empty the bundle is ignored
        // silently.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(user)) {
            return;
        }

        try {
            // The stored row is read first so that only keys present in the bundle overwrite it
            // and every other column keeps its stored value.
            DeviceConfigureEntity entity = queryEntity(deviceId, user);
            if (entity != null) {
                // Each field is set only when its key is present; if a key holds a value of the
                // wrong type, Bundle returns its default (0, false or null), and that default is
                // written.
                if (data.containsKey("KEY_UPDATE_TIME")) {
                    entity.setUpgradeTime(data.getLong("KEY_UPDATE_TIME"));
                }
                if (data.containsKey("KEY_IGNORE_VERSION")) {
                    entity.setIgnoreVersion(data.getString("KEY_IGNORE_VERSION"));
                }
                if (data.containsKey("KEY_IS_ACTIVE")) {
                    entity.setActive(data.getBoolean("KEY_IS_ACTIVE"));
                }
                if (data.containsKey("KEY_PUUID")) {
                    entity.setPuuid(data.getString("KEY_PUUID"));
                }
                if (data.containsKey("KEY_MODEL")) {
                    entity.setModel(data.getString("KEY_MODEL"));
                }
                if (data.containsKey("KEY_VERSION")) {
                    entity.setVersion(data.getString("KEY_VERSION"));
                }
                if (data.containsKey("KEY_SN")) {
                    entity.setSn(data.getString("KEY_SN"));
                }
                if (data.containsKey("KEY_MAC")) {
                    entity.setMac(data.getString("KEY_MAC"));
                }
                if (data.containsKey("KEY_BIND_TYPE")) {
                    entity.setBindType(data.getInt("KEY_BIND_TYPE"));
                }
                if (data.containsKey("KEY_IS_NOTICE")) {
                    entity.setIsNotice(data.getInt("KEY_IS_NOTICE"));
                }
                if (data.containsKey("KEY_P_MODEL")) {
                    entity.setPModel(data.getString("KEY_P_MODEL"));
                }
                if (data.containsKey("KEY_P_VERSION")) {
                    entity.setPVersion(data.getString("KEY_P_VERSION"));
                }
                if (data.containsKey("KEY_MODEL_TYPE")) {
                    entity.setModelType(data.getInt("KEY_MODEL_TYPE"));
                }
                if (data.containsKey("KEY_IS_THEFT")) {
                    entity.setIsTheft(data.getInt("KEY_IS_THEFT"));
                }
                if (data.containsKey("KEY_END_TIME")) {
                    entity.setEndTime(data.getLong("KEY_END_TIME"));
                }
                if (data.containsKey("KEY_TOTAL_TIME")) {
                    entity.setTotalTime(data.getLong("KEY_TOTAL_TIME"));
                }
                if (data.containsKey("KEY_STATUS")) {
                    entity.setStatus(data.getInt("KEY_STATUS"));
                }
                if (data.containsKey("KEY_TOTAL")) {
                    entity.setTotal(data.getInt("KEY_TOTAL"));
                }
                if (data.containsKey("KEY_FREE")) {
                    entity.setFree(data.getInt("KEY_FREE"));
                }
                if (data.containsKey("KEY_FORMAT_STATUS")) {
                    entity.setFormatStatus(data.getInt("KEY_FORMAT_STATUS"));
                }
                if (data.containsKey("KEY_ROTATE")) {
                    entity.setRotate(data.getBoolean("KEY_ROTATE"));
                }
                if (data.containsKey("KEY_AUDIO_RECORD")) {
                    entity.setAudioRecord(data.getBoolean("KEY_AUDIO_RECORD"));
                }
                if (data.containsKey("KEY_LED")) {
                    entity.setLed(data.getBoolean("KEY_LED"));
                }
                if (data.containsKey("KEY_LOOP_RECORD")) {
                    entity.setLoopRecord(data.getBoolean("KEY_LOOP_RECORD"));
                }
                if (data.containsKey("KEY_SLEEP")) {
                    entity.setSleep(data.getBoolean("KEY_SLEEP"));
                }
                if (data.containsKey("KEY_ICR")) {
                    entity.setIcr(data.getInt("KEY_ICR"));
                }
                if (data.containsKey("KEY_MOTION_TRACKING")) {
                    entity.setMotionTracking(data.getBoolean("KEY_MOTION_TRACKING"));
                }
                if (data.containsKey("KEY_BATTERY_LEVEL")) {
                    entity.setBatteryLevel(data.getInt("KEY_BATTERY_LEVEL"));
                }
                if (data.containsKey("KEY_BATTERY_STATUS")) {
                    entity.setBatteryStatus(data.getInt("KEY_BATTERY_STATUS"));
                }
                if (data.containsKey("KEY_AI")) {
                    entity.setAi(data.getBoolean("KEY_AI"));
                }
                if (data.containsKey("KEY_IR")) {
                    entity.setIr(data.getInt("KEY_IR"));
                }
                if (data.containsKey("KEY_PIR_ENABLE")) {
                    entity.setPirEnable(data.getBoolean("KEY_PIR_ENABLE"));
                }
                if (data.containsKey("KEY_PIR_DURATION")) {
                    entity.setPirDuration(data.getInt("KEY_PIR_DURATION"));
                }
                if (data.containsKey("KEY_PIR_SENSITIVITY_LEVEL")) {
                    entity.setPirSensitivityLevel(data.getInt("KEY_PIR_SENSITIVITY_LEVEL"));
                }
                if (data.containsKey("KEY_PIR_DELAY")) {
                    entity.setPirDelay(data.getInt("KEY_PIR_DELAY"));
                }
                if (data.containsKey("KEY_PIR_SIREN")) {
                    entity.setPirSiren(data.getBoolean("KEY_PIR_SIREN"));
                }
                // The patched stored row is written here, then mergeEntity below queries it again,
                // writes it a second time and notifies the listener, so the listener fires once
                // per bundle.
                entityDao.update(entity);
            } else {
                // No row exists yet, so a fresh entity is filled; fields whose keys are absent
                // keep the entity's own defaults.
                entity = new DeviceConfigureEntity();
                entity.setDeviceId(data.getString("KEY_DEVICE_ID"));
                entity.setUser(!TextUtils.isEmpty(data.getString("KEY_USER")) ? data.getString("KEY_USER") : "DEFAULT_USER");
                if (data.containsKey("KEY_UPDATE_TIME")) {
                    entity.setUpgradeTime(data.getLong("KEY_UPDATE_TIME"));
                }
                if (data.containsKey("KEY_IGNORE_VERSION")) {
                    entity.setIgnoreVersion(data.getString("KEY_IGNORE_VERSION"));
                }
                if (data.containsKey("KEY_IS_ACTIVE")) {
                    entity.setActive(data.getBoolean("KEY_IS_ACTIVE"));
                }
                if (data.containsKey("KEY_PUUID")) {
                    entity.setPuuid(data.getString("KEY_PUUID"));
                }
                if (data.containsKey("KEY_MODEL")) {
                    entity.setModel(data.getString("KEY_MODEL"));
                }
                if (data.containsKey("KEY_VERSION")) {
                    entity.setVersion(data.getString("KEY_VERSION"));
                }
                if (data.containsKey("KEY_SN")) {
                    entity.setSn(data.getString("KEY_SN"));
                }
                if (data.containsKey("KEY_MAC")) {
                    entity.setMac(data.getString("KEY_MAC"));
                }
                if (data.containsKey("KEY_BIND_TYPE")) {
                    entity.setBindType(data.getInt("KEY_BIND_TYPE"));
                }
                if (data.containsKey("KEY_IS_NOTICE")) {
                    entity.setIsNotice(data.getInt("KEY_IS_NOTICE"));
                }
                if (data.containsKey("KEY_P_MODEL")) {
                    entity.setPModel(data.getString("KEY_P_MODEL"));
                }
                if (data.containsKey("KEY_P_VERSION")) {
                    entity.setPVersion(data.getString("KEY_P_VERSION"));
                }
                if (data.containsKey("KEY_MODEL_TYPE")) {
                    entity.setModelType(data.getInt("KEY_MODEL_TYPE"));
                }
                if (data.containsKey("KEY_IS_THEFT")) {
                    entity.setIsTheft(data.getInt("KEY_IS_THEFT"));
                }
                if (data.containsKey("KEY_END_TIME")) {
                    entity.setEndTime(data.getLong("KEY_END_TIME"));
                }
                if (data.containsKey("KEY_TOTAL_TIME")) {
                    entity.setTotalTime(data.getLong("KEY_TOTAL_TIME"));
                }
                if (data.containsKey("KEY_STATUS")) {
                    entity.setStatus(data.getInt("KEY_STATUS"));
                }
                if (data.containsKey("KEY_TOTAL")) {
                    entity.setTotal(data.getInt("KEY_TOTAL"));
                }
                if (data.containsKey("KEY_FREE")) {
                    entity.setFree(data.getInt("KEY_FREE"));
                }
                if (data.containsKey("KEY_FORMAT_STATUS")) {
                    entity.setFormatStatus(data.getInt("KEY_FORMAT_STATUS"));
                }
                if (data.containsKey("KEY_ROTATE")) {
                    entity.setRotate(data.getBoolean("KEY_ROTATE"));
                }
                if (data.containsKey("KEY_AUDIO_RECORD")) {
                    entity.setAudioRecord(data.getBoolean("KEY_AUDIO_RECORD"));
                }
                if (data.containsKey("KEY_LED")) {
                    entity.setLed(data.getBoolean("KEY_LED"));
                }
                if (data.containsKey("KEY_LOOP_RECORD")) {
                    entity.setLoopRecord(data.getBoolean("KEY_LOOP_RECORD"));
                }
                if (data.containsKey("KEY_SLEEP")) {
                    entity.setSleep(data.getBoolean("KEY_SLEEP"));
                }
                if (data.containsKey("KEY_ICR")) {
                    entity.setIcr(data.getInt("KEY_ICR"));
                }
                if (data.containsKey("KEY_MOTION_TRACKING")) {
                    entity.setMotionTracking(data.getBoolean("KEY_MOTION_TRACKING"));
                }
                if (data.containsKey("KEY_BATTERY_LEVEL")) {
                    entity.setBatteryLevel(data.getInt("KEY_BATTERY_LEVEL"));
                }
                if (data.containsKey("KEY_BATTERY_STATUS")) {
                    entity.setBatteryStatus(data.getInt("KEY_BATTERY_STATUS"));
                }
                if (data.containsKey("KEY_AI")) {
                    entity.setAi(data.getBoolean("KEY_AI"));
                }
                if (data.containsKey("KEY_IR")) {
                    entity.setIr(data.getInt("KEY_IR"));
                }
                if (data.containsKey("KEY_PIR_ENABLE")) {
                    entity.setPirEnable(data.getBoolean("KEY_PIR_ENABLE"));
                }
                if (data.containsKey("KEY_PIR_DURATION")) {
                    entity.setPirDuration(data.getInt("KEY_PIR_DURATION"));
                }
                if (data.containsKey("KEY_PIR_SENSITIVITY_LEVEL")) {
                    entity.setPirSensitivityLevel(data.getInt("KEY_PIR_SENSITIVITY_LEVEL"));
                }
                if (data.containsKey("KEY_PIR_DELAY")) {
                    entity.setPirDelay(data.getInt("KEY_PIR_DELAY"));
                }
                if (data.containsKey("KEY_PIR_SIREN")) {
                    entity.setPirSiren(data.getBoolean("KEY_PIR_SIREN"));
                }
            }
            // Worked case: a bundle with device id "d1", user "u1" and KEY_LED true and no stored
            // row builds a new entity with led true; mergeEntity finds nothing for ("d1", "u1")
            // and calls saveEntity, which inserts it and passes it to the listener.
            mergeEntity(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every listed field from the argument onto the stored row, including nulls and zeros,
     * so a sparse entity blanks those columns. The device id, the user and the active flag are not
     * copied, so a direct merge cannot change active on an existing row.
     */
    public void mergeEntity(DeviceConfigureEntity entity) {
        if (entity == null) {
            return;
        }

        try {
            // The match uses the argument's own device id and user, so both must already be set
            // for an existing row to be found.
            DeviceConfigureEntity storedEntity = queryEntity(entity.getDeviceId(), entity.getUser());
            if (storedEntity != null) {
                storedEntity.setUpgradeTime(entity.getUpgradeTime());
                storedEntity.setIgnoreVersion(entity.getIgnoreVersion());
                storedEntity.setPuuid(entity.getPuuid());
                storedEntity.setModel(entity.getModel());
                storedEntity.setVersion(entity.getVersion());
                storedEntity.setMac(entity.getMac());
                storedEntity.setSn(entity.getSn());
                storedEntity.setBindType(entity.getBindType());
                storedEntity.setIsNotice(entity.getIsNotice());
                storedEntity.setPModel(entity.getPModel());
                storedEntity.setPVersion(entity.getPVersion());
                storedEntity.setModelType(entity.getModelType());
                storedEntity.setIsTheft(entity.getIsTheft());
                storedEntity.setEndTime(entity.getEndTime());
                storedEntity.setTotalTime(entity.getTotalTime());
                storedEntity.setStatus(entity.getStatus());
                storedEntity.setTotal(entity.getTotal());
                storedEntity.setFree(entity.getFree());
                storedEntity.setFormatStatus(entity.getFormatStatus());
                storedEntity.setRotate(entity.getRotate());
                storedEntity.setAudioRecord(entity.getAudioRecord());
                storedEntity.setLed(entity.getLed());
                storedEntity.setLoopRecord(entity.getLoopRecord());
                storedEntity.setSleep(entity.getSleep());
                storedEntity.setIcr(entity.getIcr());
                storedEntity.setMotionTracking(entity.getMotionTracking());
                storedEntity.setBatteryLevel(entity.getBatteryLevel());
                storedEntity.setBatteryStatus(entity.getBatteryStatus());
                storedEntity.setAi(entity.getAi());
                storedEntity.setIr(entity.getIr());
                storedEntity.setPirEnable(entity.getPirEnable());
                storedEntity.setPirDuration(entity.getPirDuration());
                storedEntity.setPirSensitivityLevel(entity.getPirSensitivityLevel());
                storedEntity.setPirDelay(entity.getPirDelay());
                storedEntity.setPirSiren(entity.getPirSiren());

                // Updating the stored row instead of the argument keeps that row's identity in the
                // table.
                entityDao.update(storedEntity);

                // The listener receives the stored row with the merged values, not the argument
                // object.
                if (this.changeListener != null) {
                    this.changeListener.onConfigureChanged(storedEntity);
                }
            } else {
                // With no stored match the argument is inserted whole, and saveEntity itself
                // notifies the listener.
                saveEntity(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by callers that react to configuration writes; onConfigureChanged runs
     * synchronously on the thread that performed the write.
     */
    public interface DeviceConfigureChangeListener {
        void onConfigureChanged(DeviceConfigureEntity entity);
    }
}
