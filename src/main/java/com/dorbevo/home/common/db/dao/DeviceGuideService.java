/*
 * Records a guide marker for each pair of uuid and account, with an integer used value, through a
 * DAO taken from the shared DbManager session. saveGuide writes a freshly built row with
 * insertOrReplace and queryGuide reads one back by the same pair. Both methods discard exceptions
 * without logging, so a failed write leaves no trace and a failed read returns null.
 */
package com.dorbevo.home.common.db.dao;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.db.base.core.DbManager;
import com.dorbevo.home.common.db.entity.DeviceGuideEntity;
import com.dorbevo.home.common.db.entity.DeviceGuideEntityDao;

public class DeviceGuideService {
    private DeviceGuideEntityDao guideDao;

    private DeviceGuideService() {
        try {
            guideDao = DbManager.getInstance().getDaoSession()
                    .getDeviceGuideEntityDao();
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    private static final class SingleTon {
        private static final DeviceGuideService instance = new DeviceGuideService();
    }

    public static DeviceGuideService getInstance() {
        return SingleTon.instance;
    }

    /**
     * Each call builds a new entity with only uuid, account and used set; whether an earlier row
     * is replaced depends on the entity's key.
     */
    public void saveGuide(String uuid, String account, int used) {
        try {
            DeviceGuideEntity entity = new DeviceGuideEntity();
            entity.setUuid(uuid);
            entity.setAccount(account);
            entity.setUsed(used);
            guideDao.insertOrReplace(entity);
        } catch (Exception e) {

        }
    }

    /**
     * Returns null both when no row matches and when the query throws, including when guideDao is
     * null.
     */
    public DeviceGuideEntity queryGuide(String uuid, String account) {
        DeviceGuideEntity entity = null;

        try {
            entity = guideDao.queryBuilder().where(DeviceGuideEntityDao.Properties.Uuid.eq(uuid),
                    DeviceGuideEntityDao.Properties.Account.eq(account)).build().unique();
        } catch (Exception e) {

        }

        return entity;
    }
}
