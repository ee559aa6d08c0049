/*
 * Keeps a local greenDAO cache of bound devices, looked up by user and deviceId and filled from
 * BindDevice data. A lazily created singleton fetches the DAO once from DbManager. updateDevice is
 * the usual entry point: it reads the row through queryDevice, skips the write when isSameDevice
 * reports no change, merges into an existing row, or falls back to saveDevice for a new one.
 * updateDeviceSort and updateDeviceUpgradeState change one field of an existing row. Every method
 * that touches the DAO catches its exceptions, so callers see a failure only as missing data or a
 * skipped write.
 */
package com.dorbevo.home.common.db.dao;

import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.db.base.core.DbManager;
import com.dorbevo.home.common.db.entity.DeviceEntity;
import com.dorbevo.home.common.db.entity.DeviceEntityDao;
import com.dorbevo.network.base.bean.entity.BindDevice;

import java.util.List;

public class DeviceCacheService {
    /**
     * Stays null when the lookup in the constructor fails. Every use sits inside a try, so calls
     * then do nothing or return null.
     */
    private DeviceEntityDao deviceEntityDao;

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, which gives lazy,
     * thread-safe creation without locking.
     */
    private static final class SingleTon {
        private static DeviceCacheService instance = new DeviceCacheService();
    }

    /**
     * If DbManager cannot supply the session or DAO, the exception is logged and deviceEntityDao
     * stays null.
     */
    private DeviceCacheService() {
        try {
            deviceEntityDao = DbManager.getInstance().getDaoSession().getDeviceEntityDao();
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    public static DeviceCacheService getInstance() {
        return SingleTon.instance;
    }

    /**
     * Builds a new entity from the arguments plus the BindDevice fields and writes it without
     * reading any stored row. Returns silently for an empty user, an empty deviceId or a null
     * bindDevice. upgradeState is stored exactly as passed, which is why updateDevice turns -1
     * into 0 before delegating here.
     */
    public void saveDevice(String user, String deviceId, int platform, String version, String model, boolean isSubscribe, boolean cameraCap, long cloudExpireTime, int upgradeState, BindDevice bindDevice) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId) || bindDevice == null) {
            return;
        }
        try {
            DeviceEntity deviceEntity = new DeviceEntity();
            deviceEntity.setUser(user);
            deviceEntity.setDeviceId(deviceId);
            deviceEntity.setPlatform(platform);
            deviceEntity.setVersion(version);
            deviceEntity.setModel(model);
            deviceEntity.setOpenCloud(isSubscribe);
            deviceEntity.setHasSdCard(cameraCap);
            deviceEntity.setCloudTime(cloudExpireTime);
            deviceEntity.setName(bindDevice.getName());
            deviceEntity.setBindType(bindDevice.getBind_type());
            deviceEntity.setAccount(bindDevice.getAccount());
            deviceEntity.setUpgradeState(upgradeState);

            // These fields are copied straight from bindDevice with no empty checks, unlike the
            // merge in updateDevice.
            deviceEntity.setSort(bindDevice.getSort());
            deviceEntity.setIs_google(bindDevice.getIs_google());
            deviceEntity.setIs_alexa(bindDevice.getIs_alexa());
            deviceEntity.setPuuid(bindDevice.getPuuid());
            deviceEntity.setWifi_level(bindDevice.getWifi_level());
            deviceEntity.setBattery_level(bindDevice.getBattery_level());
            deviceEntity.setBindId(bindDevice.getId());
            deviceEntity.setNickname(bindDevice.getNickname());
            deviceEntity.setUid(bindDevice.getUid());
            deviceEntity.setSn(bindDevice.getSn());
            deviceEntity.setMac(bindDevice.getMac());
            deviceEntity.setLocalIp(bindDevice.getLocal_ip());
            deviceEntity.setWanIp(bindDevice.getWanip());
            deviceEntity.setOnline(bindDevice.getOnline());
            deviceEntity.setTime(bindDevice.getTime());
            deviceEntity.setHbDomain(bindDevice.getHb_domain());
            deviceEntity.setHbServer(bindDevice.getHb_server());
            deviceEntity.setHbPort(bindDevice.getHb_port());
            deviceEntity.setOpenStatus(bindDevice.getOpen_status());
            deviceEntity.setZone(bindDevice.getZone());
            deviceEntity.setRegion(bindDevice.getRegion());
            deviceEntity.setPModel(bindDevice.getP_model());
            deviceEntity.setPVersion(bindDevice.getP_version());
            deviceEntity.setModelType(bindDevice.getModel_type());
            deviceEntity.setSecret(bindDevice.getSecret());
            deviceEntity.setIsTheft(bindDevice.getIs_theft());
            deviceEntity.setIsNotice(bindDevice.getIs_notice());
            deviceEntity.setDelayRelay(bindDevice.getDelay_relay());
            // insertOrReplace overwrites a row with the same primary key instead of failing.
            // Errors are printed and dropped.
            deviceEntityDao.insertOrReplace(deviceEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the row first because greenDAO's delete takes an entity instance. A missing row is
     * ignored.
     */
    public void removeDevice(String user, String deviceId) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return;
        }
        try {
            DeviceEntity deviceEntity = queryDevice(user, deviceId);
            if (deviceEntity != null) {
                deviceEntityDao.delete(deviceEntity);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Returns the row matching both user and deviceId, or null when none exists. greenDAO's
     * unique() throws when more than one row matches, and that case also returns null here, as
     * does any other error.
     */
    public DeviceEntity queryDevice(String user, String deviceId) {
        try {
            return deviceEntityDao.queryBuilder()
                    .where(DeviceEntityDao.Properties.User.eq(user), DeviceEntityDao.Properties.DeviceId.eq(deviceId))
                    .build().unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs the same query as queryDevice. updateDeviceSort uses it.
     */
    public DeviceEntity findDevice(String user, String deviceId) {
        try {
            return deviceEntityDao.queryBuilder().where(DeviceEntityDao.Properties.User.eq(user), DeviceEntityDao.Properties.DeviceId.eq(deviceId)).build().unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the DeviceEntity rows cached for the user. Null signals an error, while a user with
     * no devices gets an empty list.
     */
    public List queryDevicesByUser(String user) {
        try {
            return deviceEntityDao.queryBuilder().where(DeviceEntityDao.Properties.User.eq(user)).build().forCurrentThread().list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns rows of this user whose puuid equals the argument, with the same null-versus-empty
     * contract as queryDevicesByUser.
     */
    public List queryDevicesByPuuid(String user, String puuid) {
        try {
            return deviceEntityDao.queryBuilder().where(DeviceEntityDao.Properties.User.eq(user), DeviceEntityDao.Properties.Puuid.eq(puuid)).build().forCurrentThread().list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // An upgradeState of -1 means the stored upgrade state is not compared
    public boolean isSameDevice(DeviceEntity deviceEntity, int platform, String version, String model, boolean isSubscribe, boolean cameraCap, long cloudExpireTime, String name, int bind_type, String account, int upgradeState) {
        // Returns false for a null entity, so updateDevice goes on to insert. Strings match
        // ignoring case, so a stored "V2.1" equals an incoming "v2.1". A stored null never
        // matches, even against a null argument. Only the listed fields count; BindDevice fields
        // such as sort or online are not compared.
        return deviceEntity != null
                && deviceEntity.getPlatform() == platform
                && deviceEntity.getVersion() != null && deviceEntity.getVersion().equalsIgnoreCase(version)
                && deviceEntity.getModel() != null && deviceEntity.getModel().equalsIgnoreCase(model)
                && deviceEntity.isOpenCloud() == isSubscribe
                && deviceEntity.isHasSdCard() == cameraCap
                && deviceEntity.getCloudTime() == cloudExpireTime
                && deviceEntity.getName() != null && deviceEntity.getName().equalsIgnoreCase(name)
                && deviceEntity.getBindType() == bind_type
                && deviceEntity.getAccount() != null && deviceEntity.getAccount().equalsIgnoreCase(account)
                && (upgradeState == -1 || deviceEntity.getUpgradeState() == upgradeState);
    }

    /**
     * Inserts or merges the cached row for user and deviceId. Returns silently on an empty user,
     * an empty deviceId or a null deviceInfo.
     */
    public void updateDevice(String user, String deviceId, int platform, String version, String model, boolean isSubscribe, boolean isSubscribeCloud, boolean cameraCap, long cloudExpireTime, int upgradeState, BindDevice deviceInfo) {
        if (TextUtils.isEmpty(user)
                || TextUtils.isEmpty(deviceId)
                || deviceInfo == null) {
            return;
        }

        // Any error here is logged and swallowed.
        try {
            DeviceEntity deviceEntity = queryDevice(user, deviceId);
            // Skips the write when the stored row already matches. A null row never matches, so
            // new devices fall through to the insert branch.
            if (isSameDevice(deviceEntity, platform, version, model, isSubscribe, cameraCap, cloudExpireTime, deviceInfo.getName(), deviceInfo.getBind_type(), deviceInfo.getAccount(), upgradeState)) {
                return;
            }

            // Merges into the loaded row. Version, model, name, account, nickname, uid, sn, mac
            // and region keep their stored value when the new one is empty, and upgradeState keeps
            // its stored value when the argument is -1. Most other fields take the new value as
            // is, even null or 0.
            if (deviceEntity != null) {
                deviceEntity.setPlatform(platform);
                deviceEntity.setVersion(TextUtils.isEmpty(version) ? deviceEntity.getVersion() : version);
                deviceEntity.setModel(TextUtils.isEmpty(model) ? deviceEntity.getModel() : model);
                deviceEntity.setOpenCloud(isSubscribe);
                deviceEntity.setIsSubscribeCloud(isSubscribeCloud);
                deviceEntity.setHasSdCard(cameraCap);
                deviceEntity.setCloudTime(cloudExpireTime);
                deviceEntity.setName(TextUtils.isEmpty(deviceInfo.getName()) ? deviceEntity.getName() : deviceInfo.getName());
                deviceEntity.setBindType(deviceInfo.getBind_type());
                deviceEntity.setAccount(TextUtils.isEmpty(deviceInfo.getAccount()) ? deviceEntity.getAccount() : deviceInfo.getAccount());
                // With a stored value of 2, an argument of -1 keeps 2, while an argument of 3
                // stores 3.
                deviceEntity.setUpgradeState(upgradeState == -1 ? deviceEntity.getUpgradeState() : upgradeState);

                deviceEntity.setSort(deviceInfo.getSort());
                deviceEntity.setIs_google(deviceInfo.getIs_google());
                deviceEntity.setIs_alexa(deviceInfo.getIs_alexa());
                deviceEntity.setPuuid(deviceInfo.getPuuid());
                deviceEntity.setWifi_level(deviceInfo.getWifi_level());
                deviceEntity.setBattery_level(deviceInfo.getBattery_level());
                deviceEntity.setBindId(deviceInfo.getId());
                deviceEntity.setNickname(TextUtils.isEmpty(deviceInfo.getNickname()) ? deviceEntity.getNickname() : deviceInfo.getNickname());
                deviceEntity.setUid(TextUtils.isEmpty(deviceInfo.getUid()) ? deviceEntity.getUid() : deviceInfo.getUid());
                deviceEntity.setSn(TextUtils.isEmpty(deviceInfo.getSn()) ? deviceEntity.getSn() : deviceInfo.getSn());
                deviceEntity.setMac(TextUtils.isEmpty(deviceInfo.getMac()) ? deviceEntity.getMac() : deviceInfo.getMac());
                deviceEntity.setLocalIp(deviceInfo.getLocal_ip());
                deviceEntity.setWanIp(deviceInfo.getWanip());
                deviceEntity.setOnline(deviceInfo.getOnline());
                deviceEntity.setTime(deviceInfo.getTime());
                deviceEntity.setHbDomain(deviceInfo.getHb_domain());
                deviceEntity.setHbServer(deviceInfo.getHb_server());
                deviceEntity.setHbPort(deviceInfo.getHb_port());
                deviceEntity.setOpenStatus(deviceInfo.getOpen_status());
                deviceEntity.setZone(deviceEntity.getZone());
                deviceEntity.setRegion(TextUtils.isEmpty(deviceInfo.getRegion()) ? deviceEntity.getRegion() : deviceInfo.getRegion());
                deviceEntity.setPModel(deviceInfo.getP_model());
                deviceEntity.setPVersion(deviceInfo.getP_version());
                deviceEntity.setModelType(deviceInfo.getModel_type());
                deviceEntity.setSecret(deviceInfo.getSecret());
                deviceEntity.setIsTheft(deviceInfo.getIs_theft());
                deviceEntity.setIsNotice(deviceInfo.getIs_notice());
                deviceEntity.setDelayRelay(deviceInfo.getDelay_relay());

                DorbevoLog.debugCaller("-->> debug DeviceCacheService updateDevice: " + deviceEntity);
                // Writes the loaded entity back by its key, so no new row is created.
                deviceEntityDao.update(deviceEntity);
            } else {
                // No cached row exists yet, so this inserts one through saveDevice. The -1 keep
                // marker becomes 0 because there is no stored value to keep.
                saveDevice(user, deviceId, platform, version, model, isSubscribe, cameraCap, cloudExpireTime, upgradeState == -1 ? 0 : upgradeState, deviceInfo);
            }
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    /**
     * Changes only the sort field of an existing row. A missing device is not created, and errors
     * are printed and dropped.
     */
    public void updateDeviceSort(String user, String deviceId, int sort) {
        if (TextUtils.isEmpty(user)
                || TextUtils.isEmpty(deviceId)) {
            return;
        }

        try {
            DeviceEntity deviceEntity = findDevice(user, deviceId);
            if (deviceEntity != null) {
                deviceEntity.setSort(sort);
                deviceEntityDao.update(deviceEntity);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Writes only when the row exists and its stored platform equals platform; otherwise nothing
     * happens. Passing -1 keeps the stored value, so the row is then rewritten unchanged.
     */
    public void updateDeviceUpgradeState(String user, String deviceId, int platform, int upgradeState) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(deviceId)) {
            return;
        }
        try {
            DeviceEntity deviceEntity = queryDevice(user, deviceId);
            boolean needUpdate = deviceEntity != null && deviceEntity.getPlatform() == platform;
            if (needUpdate) {
                deviceEntity.setUpgradeState(upgradeState == -1 ? deviceEntity.getUpgradeState() : upgradeState);
                deviceEntityDao.update(deviceEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
