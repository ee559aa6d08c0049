/*
 * Ties ten DAO classes to one database. The constructor registers each one, so that every session
 * gets a DaoConfig per table. The static createAllTables and dropAllTables go through the same ten
 * table helpers in the same order. OpenHelper builds every table when the database file is new and
 * leaves upgrades to subclasses. The two static methods have the signatures that MigrationHelper's
 * listener expects.
 */
package com.dorbevo.home.common.db.entity;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and hands out sessions on one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the open helper; raising it sends an older database file down the upgrade path.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE fails if its table exists, which is what onCreate
        // wants on a new file.
        CountryCodeEntityDao.createTable(db, ifNotExists);
        DanaleDevReportEntityDao.createTable(db, ifNotExists);
        DeviceCmdResultEntityDao.createTable(db, ifNotExists);
        DeviceConfigureEntityDao.createTable(db, ifNotExists);
        DeviceEntityDao.createTable(db, ifNotExists);
        DeviceGuideEntityDao.createTable(db, ifNotExists);
        GatewayDeviceEntityDao.createTable(db, ifNotExists);
        LogEntityDao.createTable(db, ifNotExists);
        ServerNodeEntityDao.createTable(db, ifNotExists);
        UserInfoEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true lets the drop run on a database where some tables were never created.
        CountryCodeEntityDao.dropTable(db, ifExists);
        DanaleDevReportEntityDao.dropTable(db, ifExists);
        DeviceCmdResultEntityDao.dropTable(db, ifExists);
        DeviceConfigureEntityDao.dropTable(db, ifExists);
        DeviceEntityDao.dropTable(db, ifExists);
        DeviceGuideEntityDao.dropTable(db, ifExists);
        GatewayDeviceEntityDao.dropTable(db, ifExists);
        LogEntityDao.dropTable(db, ifExists);
        ServerNodeEntityDao.dropTable(db, ifExists);
        UserInfoEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap, which every new session receives.
        registerDaoClass(CountryCodeEntityDao.class);
        registerDaoClass(DanaleDevReportEntityDao.class);
        registerDaoClass(DeviceCmdResultEntityDao.class);
        registerDaoClass(DeviceConfigureEntityDao.class);
        registerDaoClass(DeviceEntityDao.class);
        registerDaoClass(DeviceGuideEntityDao.class);
        registerDaoClass(GatewayDeviceEntityDao.class);
        registerDaoClass(LogEntityDao.class);
        registerDaoClass(ServerNodeEntityDao.class);
        registerDaoClass(UserInfoEntityDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key within the session, so one row read twice yields
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the cache scope, for example IdentityScopeType.None to turn the
        // cache off.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables on a new database; subclasses decide how to upgrade an older one.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false: a new file has no tables, so plain CREATE TABLE is enough, and a leftover
            // table would fail loudly.
            createAllTables(db, false);
        }
    }
}
