/*
 * Persists gateway device records in an SQLite table through greenDAO's AbstractDao. createTable
 * defines 19 columns. The two bindValues overloads write an entity's fields into an insert or
 * update statement by 1-based parameter index, and the two readEntity overloads rebuild or refill
 * an entity from a cursor row by 0-based offset. Properties, createTable, both bindValues and both
 * readEntity list the columns in one order, so adding or moving a column means editing all of them
 * together. After an insert, updateKeyAfterInsert copies SQLite's row id into the entity, and
 * hasKey then reports that entity as stored.
 */
package com.dorbevo.home.common.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps GatewayDeviceEntity to the GATEWAY_DEVICE_ENTITY table with a Long key.
 */
public class GatewayDeviceEntityDao extends AbstractDao<GatewayDeviceEntity, Long> {

    /**
     * Must match the table name written out in createTable and dropTable, which do not use this
     * constant.
     */
    public static final String TABLENAME = "GATEWAY_DEVICE_ENTITY";

    /**
     * Properties of entity GatewayDeviceEntity. Each ordinal is the column's position in createTable,
     * its cursor offset in readEntity and, plus one, its bind index.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property (fourth argument true) and maps to _id. createTable
         * declares _id INTEGER PRIMARY KEY, so this key and SQLite's row id are the same value.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property User = new Property(1, String.class, "user", false, "USER");
        /**
         * The last argument is the column name, and these mix upper case and snake_case; each must
         * match the column created in createTable exactly, or queries built from the property name
         * a column that does not exist.
         */
        public static final Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public static final Property Name = new Property(3, String.class, "name", false, "NAME");
        public static final Property HbDomain = new Property(4, String.class, "hbDomain", false, "hb_domain");
        /**
         * hbServer, localIp and wanIp are primitive longs in NOT NULL INTEGER columns; a primitive
         * cannot be null, so bindValues binds them unconditionally.
         */
        public static final Property HbServer = new Property(5, long.class, "hbServer", false, "hb_server");
        public static final Property HbPort = new Property(6, int.class, "hbPort", false, "hb_port");
        public static final Property Sn = new Property(7, String.class, "sn", false, "SN");
        public static final Property Mac = new Property(8, String.class, "mac", false, "MAC");
        public static final Property Version = new Property(9, String.class, "version", false, "VERSION");
        public static final Property LocalIp = new Property(10, long.class, "localIp", false, "local_ip");
        public static final Property WanIp = new Property(11, long.class, "wanIp", false, "wan_ip");
        public static final Property Type = new Property(12, String.class, "type", false, "TYPE");
        public static final Property OpenStatus = new Property(13, int.class, "openStatus", false, "open_status");
        public static final Property Online = new Property(14, int.class, "online", false, "ONLINE");
        public static final Property Time = new Property(15, long.class, "time", false, "TIME");
        /**
         * Zone is a float in a REAL column: bindValues widens it to double and readEntity narrows
         * it back, which returns the same float, e.g. 5.3f widens to 5.300000190734863 and
         * getFloat yields 5.3f again.
         */
        public static final Property Zone = new Property(16, float.class, "zone", false, "ZONE");
        public static final Property Region = new Property(17, String.class, "region", false, "REGION");
        public static final Property Secret = new Property(18, String.class, "secret", false, "SECRET");
    }

    /**
     * config supplies the table metadata the base DAO works from; the second constructor also ties
     * this DAO to a DaoSession.
     */
    public GatewayDeviceEntityDao(DaoConfig config) {
        super(config);
    }

    public GatewayDeviceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call does nothing when the table already exists; with false
        // SQLite raises an error in that case, so false suits only a fresh database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // device_id is UNIQUE, so insertOrReplace of a gateway already stored replaces its row.
        db.execSQL("CREATE TABLE " + constraint + "\"GATEWAY_DEVICE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER\" TEXT NOT NULL ," + // 1: user
                "\"device_id\" TEXT NOT NULL UNIQUE ," + // 2: deviceId
                "\"NAME\" TEXT," + // 3: name
                "\"hb_domain\" TEXT," + // 4: hbDomain
                "\"hb_server\" INTEGER NOT NULL ," + // 5: hbServer
                "\"hb_port\" INTEGER NOT NULL ," + // 6: hbPort
                "\"SN\" TEXT," + // 7: sn
                "\"MAC\" TEXT," + // 8: mac
                "\"VERSION\" TEXT," + // 9: version
                "\"local_ip\" INTEGER NOT NULL ," + // 10: localIp
                "\"wan_ip\" INTEGER NOT NULL ," + // 11: wanIp
                "\"TYPE\" TEXT," + // 12: type
                "\"open_status\" INTEGER NOT NULL ," + // 13: openStatus
                "\"ONLINE\" INTEGER NOT NULL ," + // 14: online
                "\"TIME\" INTEGER NOT NULL ," + // 15: time
                "\"ZONE\" REAL NOT NULL ," + // 16: zone
                "\"REGION\" TEXT," + // 17: region
                "\"SECRET\" TEXT);"); // 18: secret
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite fail with an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GATEWAY_DEVICE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement through greenDAO's DatabaseStatement abstraction; parameter n carries the
     * column whose Property ordinal is n-1, e.g. deviceId (ordinal 2) goes to parameter 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GatewayDeviceEntity entity) {
        // Bindings stay on a statement between executions, so clearing first resets every
        // parameter to NULL; a nullable field skipped below then stores NULL instead of a value
        // bound for an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, and SQLite assigns a row id on insert. With
        // insertOrReplace, a null id plus a device_id already stored deletes the old row and
        // inserts one with a newly chosen _id, which updateKeyAfterInsert writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // user and deviceId are bound without a null check because their columns are NOT NULL;
        // both must be set before the entity is stored.
        stmt.bindString(2, entity.getUser());
        stmt.bindString(3, entity.getDeviceId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String hbDomain = entity.getHbDomain();
        if (hbDomain != null) {
            stmt.bindString(5, hbDomain);
        }
        stmt.bindLong(6, entity.getHbServer());
        stmt.bindLong(7, entity.getHbPort());
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(8, sn);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(9, mac);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(10, version);
        }
        stmt.bindLong(11, entity.getLocalIp());
        stmt.bindLong(12, entity.getWanIp());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
        stmt.bindLong(14, entity.getOpenStatus());
        stmt.bindLong(15, entity.getOnline());
        stmt.bindLong(16, entity.getTime());
        stmt.bindDouble(17, entity.getZone());
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(18, region);
        }
 
        String secret = entity.getSecret();
        if (secret != null) {
            stmt.bindString(19, secret);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement; both
     * overloads must use identical indices, or one path would store fields in the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GatewayDeviceEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // SQLiteStatement.bindString throws IllegalArgumentException for null, so a null user or
        // deviceId fails here before any SQL runs.
        stmt.bindString(2, entity.getUser());
        stmt.bindString(3, entity.getDeviceId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String hbDomain = entity.getHbDomain();
        if (hbDomain != null) {
            stmt.bindString(5, hbDomain);
        }
        stmt.bindLong(6, entity.getHbServer());
        stmt.bindLong(7, entity.getHbPort());
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(8, sn);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(9, mac);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(10, version);
        }
        stmt.bindLong(11, entity.getLocalIp());
        stmt.bindLong(12, entity.getWanIp());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
        stmt.bindLong(14, entity.getOpenStatus());
        stmt.bindLong(15, entity.getOnline());
        stmt.bindLong(16, entity.getTime());
        stmt.bindDouble(17, entity.getZone());
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(18, region);
        }
 
        String secret = entity.getSecret();
        if (secret != null) {
            stmt.bindString(19, secret);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL _id yields a null key rather than whatever getLong
        // returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from 19 columns starting at offset, which is 0 for a plain select of
     * this table and larger when these columns follow others in a joined row. Nullable TEXT
     * columns go through isNull so NULL stays null; NOT NULL columns are read directly.
     */
    @Override
    public GatewayDeviceEntity readEntity(Cursor cursor, int offset) {
        GatewayDeviceEntity entity = new GatewayDeviceEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // user
            cursor.getString(offset + 2), // deviceId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hbDomain
            cursor.getLong(offset + 5), // hbServer
            cursor.getInt(offset + 6), // hbPort
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sn
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mac
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // version
            cursor.getLong(offset + 10), // localIp
            cursor.getLong(offset + 11), // wanIp
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // type
            cursor.getInt(offset + 13), // openStatus
            cursor.getInt(offset + 14), // online
            cursor.getLong(offset + 15), // time
            cursor.getFloat(offset + 16), // zone
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // region
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // secret
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row at offset, in the same column
     * order as the other readEntity, so an instance callers already hold is refreshed in place.
     */
    @Override
    public void readEntity(Cursor cursor, GatewayDeviceEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.getString(offset + 1));
        entity.setDeviceId(cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHbDomain(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHbServer(cursor.getLong(offset + 5));
        entity.setHbPort(cursor.getInt(offset + 6));
        entity.setSn(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMac(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLocalIp(cursor.getLong(offset + 10));
        entity.setWanIp(cursor.getLong(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOpenStatus(cursor.getInt(offset + 13));
        entity.setOnline(cursor.getInt(offset + 14));
        entity.setTime(cursor.getLong(offset + 15));
        entity.setZone(cursor.getFloat(offset + 16));
        entity.setRegion(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSecret(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }

    /**
     * Receives SQLite's row id after an insert, which equals _id because _id is INTEGER PRIMARY
     * KEY; once it is written into the entity, hasKey is true, so a later save updates this row
     * instead of inserting another.
     */
    @Override
    protected final Long updateKeyAfterInsert(GatewayDeviceEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GatewayDeviceEntity entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id marks an entity never inserted; the entity itself must not be null, since getId is
     * called on it directly.
     */
    @Override
    public boolean hasKey(GatewayDeviceEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true; the entity has a setter for every column, which the in-place readEntity
     * overload relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
