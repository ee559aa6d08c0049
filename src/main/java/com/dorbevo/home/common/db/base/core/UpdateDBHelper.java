/*
 * Opens the app database through greenDAO and decides what happens when the schema version
 * changes. On upgrade it logs both versions and hands the work to MigrationHelper.migrate. It
 * passes a listener whose create and drop callbacks forward to DaoMaster, plus ten DAO classes.
 */
package com.dorbevo.home.common.db.base.core;

import android.content.Context;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.db.entity.CountryCodeEntityDao;
import com.dorbevo.home.common.db.entity.DanaleDevReportEntityDao;
import com.dorbevo.home.common.db.entity.DaoMaster;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntityDao;
import com.dorbevo.home.common.db.entity.DeviceConfigureEntityDao;
import com.dorbevo.home.common.db.entity.DeviceEntityDao;
import com.dorbevo.home.common.db.entity.DeviceGuideEntityDao;
import com.dorbevo.home.common.db.entity.GatewayDeviceEntityDao;
import com.dorbevo.home.common.db.entity.LogEntityDao;
import com.dorbevo.home.common.db.entity.ServerNodeEntityDao;
import com.dorbevo.home.common.db.entity.UserInfoEntityDao;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the database named by the constructor argument; DbManager passes "dorbevo".
 */
public class UpdateDBHelper extends DaoMaster.OpenHelper {

    public UpdateDBHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * Runs when the open helper finds a stored version older than the schema's.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DorbevoLog.debugCaller("-->> debug UpdateDBHelper onUpgrade: oldVersion=" + oldVersion + " newVersion=" + newVersion);
        // Only the DAO classes listed after the listener are handed to migrate, so a new entity
        // DAO must be appended there to be included.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // The ifNotExists flag comes from MigrationHelper and is forwarded unchanged; the
                // drop callback does the same with ifExists.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, CountryCodeEntityDao.class, DanaleDevReportEntityDao.class, DeviceCmdResultEntityDao.class,
                DeviceConfigureEntityDao.class, DeviceEntityDao.class, DeviceGuideEntityDao.class,
                GatewayDeviceEntityDao.class, LogEntityDao.class, ServerNodeEntityDao.class, UserInfoEntityDao.class);
    }

}
