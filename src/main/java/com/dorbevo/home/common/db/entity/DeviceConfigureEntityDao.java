/*
 * Maps DeviceConfigureEntity objects to and from rows of the DEVICE_CONFIGURE_ENTITY SQLite table
 * through greenDAO's AbstractDao, keyed by a Long id. Properties fixes each field's ordinal and
 * column name, createTable lays the columns out in that ordinal order, bindValues writes an entity
 * into statement parameter ordinal plus one, and readKey and both readEntity methods read a cursor
 * row at offset plus ordinal. These orders must agree, so adding, removing or moving a column
 * means changing Properties, the CREATE TABLE text, both bindValues overloads and both readEntity
 * methods together. Booleans are stored as INTEGER 1 or 0, and the row id SQLite assigns on insert
 * is copied back into the entity.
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
 * The Long type argument is the primary key type; a null id marks an entity not yet inserted,
 * which bindValues, hasKey and updateKeyAfterInsert all depend on.
 */
public class DeviceConfigureEntityDao extends AbstractDao<DeviceConfigureEntity, Long> {

    /**
     * The same table name is spelled out literally inside the SQL in createTable and dropTable, so
     * renaming the table means changing those strings as well as this constant.
     */
    public static final String TABLENAME = "DEVICE_CONFIGURE_ENTITY";

    /**
     * The first Property argument is the ordinal, used as the cursor column offset and, plus one,
     * as the bind index. The boolean argument marks the primary key and is true only for Id. The
     * last argument is the SQL column name, which must match the quoted names in createTable.
     */
    public static class Properties{
        /**
         * Id is the only primary key property and is a boxed Long so it can be null before the row
         * exists; its column is "_id" rather than an upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        /**
         * The device_id column is declared NOT NULL UNIQUE, so the table can hold at most one row
         * per deviceId, and inserting a second row with the same value violates the constraint.
         */
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public final static Property UpgradeTime = new Property(3, long.class, "upgradeTime", false, "upgrade_time");
        /**
         * This column keeps the camel-case name ignoreVersion, unlike its neighbours, and must
         * stay spelled that way because the table is created with exactly that quoted name.
         */
        public final static Property IgnoreVersion = new Property(4, String.class, "ignoreVersion", false, "ignoreVersion");
        /**
         * Properties declared as boolean.class, such as this one, are stored as INTEGER 1 or 0
         * rather than as a SQL boolean type.
         */
        public final static Property IsActive = new Property(5, boolean.class, "isActive", false, "is_active");
        public final static Property Puuid = new Property(6, String.class, "puuid", false, "PUUID");
        public final static Property Model = new Property(7, String.class, "model", false, "MODEL");
        public final static Property Version = new Property(8, String.class, "version", false, "VERSION");
        public final static Property Sn = new Property(9, String.class, "sn", false, "SN");
        public final static Property Mac = new Property(10, String.class, "mac", false, "MAC");
        public final static Property BindType = new Property(11, int.class, "bindType", false, "bind_type");
        public final static Property IsNotice = new Property(12, int.class, "isNotice", false, "is_notice");
        public final static Property PModel = new Property(13, String.class, "pModel", false, "p_model");
        public final static Property PVersion = new Property(14, String.class, "pVersion", false, "p_version");
        public final static Property ModelType = new Property(15, int.class, "modelType", false, "model_type");
        public final static Property IsTheft = new Property(16, int.class, "isTheft", false, "is_theft");
        public final static Property EndTime = new Property(17, long.class, "endTime", false, "end_time");
        public final static Property TotalTime = new Property(18, long.class, "totalTime", false, "total_time");
        public final static Property Status = new Property(19, int.class, "status", false, "STATUS");
        public final static Property Total = new Property(20, int.class, "total", false, "TOTAL");
        public final static Property Free = new Property(21, int.class, "free", false, "FREE");
        public final static Property FormatStatus = new Property(22, int.class, "formatStatus", false, "format_status");
        public final static Property Rotate = new Property(23, boolean.class, "rotate", false, "ROTATE");
        public final static Property AudioRecord = new Property(24, boolean.class, "audioRecord", false, "AUDIO_RECORD");
        public final static Property Led = new Property(25, boolean.class, "led", false, "LED");
        public final static Property LoopRecord = new Property(26, boolean.class, "loopRecord", false, "LOOP_RECORD");
        public final static Property Sleep = new Property(27, boolean.class, "sleep", false, "SLEEP");
        public final static Property Icr = new Property(28, int.class, "icr", false, "ICR");
        public final static Property MotionTracking = new Property(29, boolean.class, "motionTracking", false, "motion_tracking");
        public final static Property BatteryLevel = new Property(30, int.class, "batteryLevel", false, "battery_level");
        public final static Property BatteryStatus = new Property(31, int.class, "batteryStatus", false, "battery_status");
        public final static Property Ai = new Property(32, boolean.class, "ai", false, "AI");
        public final static Property Ir = new Property(33, int.class, "ir", false, "IR");
        public final static Property PirEnable = new Property(34, boolean.class, "pirEnable", false, "pir_enable");
        public final static Property PirDuration = new Property(35, int.class, "pirDuration", false, "pir_duration");
        public final static Property PirSensitivityLevel = new Property(36, int.class, "pirSensitivityLevel", false, "pir_sensitivity_level");
        public final static Property PirDelay = new Property(37, int.class, "pirDelay", false, "pir_delay");
        public final static Property PirSiren = new Property(38, boolean.class, "pirSiren", false, "pir_siren");
    }

    /**
     * Builds the DAO from a DaoConfig alone, which supplies the database and table metadata the
     * base class works with.
     */
    public DeviceConfigureEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also hands the owning DaoSession to the base
     * class.
     */
    public DeviceConfigureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS
        // \"DEVICE_CONFIGURE_ENTITY\" (", so calling it against an existing table does nothing;
        // with false a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives, plus USER and device_id, are NOT NULL; only _id and
        // the TEXT columns without NOT NULL accept the NULLs that bindValues can leave behind. _id
        // is INTEGER PRIMARY KEY, so SQLite assigns the row id when it is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_CONFIGURE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER\" TEXT NOT NULL ," + // 1: user
                "\"device_id\" TEXT NOT NULL UNIQUE ," + // 2: deviceId
                "\"upgrade_time\" INTEGER NOT NULL ," + // 3: upgradeTime
                "\"ignoreVersion\" TEXT," + // 4: ignoreVersion
                "\"is_active\" INTEGER NOT NULL ," + // 5: isActive
                "\"PUUID\" TEXT," + // 6: puuid
                "\"MODEL\" TEXT," + // 7: model
                "\"VERSION\" TEXT," + // 8: version
                "\"SN\" TEXT," + // 9: sn
                "\"MAC\" TEXT," + // 10: mac
                "\"bind_type\" INTEGER NOT NULL ," + // 11: bindType
                "\"is_notice\" INTEGER NOT NULL ," + // 12: isNotice
                "\"p_model\" TEXT," + // 13: pModel
                "\"p_version\" TEXT," + // 14: pVersion
                "\"model_type\" INTEGER NOT NULL ," + // 15: modelType
                "\"is_theft\" INTEGER NOT NULL ," + // 16: isTheft
                "\"end_time\" INTEGER NOT NULL ," + // 17: endTime
                "\"total_time\" INTEGER NOT NULL ," + // 18: totalTime
                "\"STATUS\" INTEGER NOT NULL ," + // 19: status
                "\"TOTAL\" INTEGER NOT NULL ," + // 20: total
                "\"FREE\" INTEGER NOT NULL ," + // 21: free
                "\"format_status\" INTEGER NOT NULL ," + // 22: formatStatus
                "\"ROTATE\" INTEGER NOT NULL ," + // 23: rotate
                "\"AUDIO_RECORD\" INTEGER NOT NULL ," + // 24: audioRecord
                "\"LED\" INTEGER NOT NULL ," + // 25: led
                "\"LOOP_RECORD\" INTEGER NOT NULL ," + // 26: loopRecord
                "\"SLEEP\" INTEGER NOT NULL ," + // 27: sleep
                "\"ICR\" INTEGER NOT NULL ," + // 28: icr
                "\"motion_tracking\" INTEGER NOT NULL ," + // 29 motionTracking
                "\"battery_level\" INTEGER NOT NULL ," + // 30: batteryLevel
                "\"battery_status\" INTEGER NOT NULL ," + // 31: batteryStatus
                "\"AI\" INTEGER NOT NULL ," + //32: ai
                "\"IR\" INTEGER NOT NULL ," + //33: ir
                "\"pir_enable\" INTEGER NOT NULL ," + //34: pirEnable
                "\"pir_duration\" INTEGER NOT NULL ," + //35: pirDuration
                "\"pir_sensitivity_level\" INTEGER NOT NULL ," + //36: pirSensitivityLevel
                "\"pir_delay\" INTEGER NOT NULL ," + //37: pirDelay
                "\"pir_siren\" INTEGER NOT NULL );"); // 38: pirSiren
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_CONFIGURE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceConfigureEntity entity) {
        // Resetting every parameter to NULL first means a nullable field skipped below is stored
        // as NULL, instead of keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // A null id is left unbound, so parameter 1 stays NULL and SQLite picks a fresh row id on
        // insert, which updateKeyAfterInsert then writes back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // user and deviceId are bound without a null check because their columns are NOT NULL, so
        // callers must set both before inserting or updating.
        stmt.bindString(2, entity.getUser());
        stmt.bindString(3, entity.getDeviceId());
        // Each parameter index is the Property ordinal plus one because statement parameters count
        // from 1; upgradeTime has ordinal 3 and is bound at 4.
        stmt.bindLong(4, entity.getUpgradeTime());
 
        String ignoreVersion = entity.getIgnoreVersion();
        if (ignoreVersion != null) {
            stmt.bindString(5, ignoreVersion);
        }
        // Booleans are written as 1L or 0L; readEntity turns any nonzero value back into true.
        stmt.bindLong(6, entity.getIsActive() ? 1L: 0L);
 
        String puuid = entity.getPuuid();
        if (puuid != null) {
            stmt.bindString(7, puuid);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(8, model);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(9, version);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(10, sn);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(11, mac);
        }
        // int fields are widened to long for bindLong and read back with getInt, so values
        // round-trip unchanged.
        stmt.bindLong(12, entity.getBindType());
        stmt.bindLong(13, entity.getIsNotice());
 
        String pModel = entity.getPModel();
        if (pModel != null) {
            stmt.bindString(14, pModel);
        }
 
        String pVersion = entity.getPVersion();
        if (pVersion != null) {
            stmt.bindString(15, pVersion);
        }
        stmt.bindLong(16, entity.getModelType());
        stmt.bindLong(17, entity.getIsTheft());
        stmt.bindLong(18, entity.getEndTime());
        stmt.bindLong(19, entity.getTotalTime());
        stmt.bindLong(20, entity.getStatus());
        stmt.bindLong(21, entity.getTotal());
        stmt.bindLong(22, entity.getFree());
        stmt.bindLong(23, entity.getFormatStatus());
        stmt.bindLong(24, entity.getRotate() ? 1L: 0L);
        stmt.bindLong(25, entity.getAudioRecord() ? 1L: 0L);
        stmt.bindLong(26, entity.getLed() ? 1L: 0L);
        stmt.bindLong(27, entity.getLoopRecord() ? 1L: 0L);
        stmt.bindLong(28, entity.getSleep() ? 1L: 0L);
        stmt.bindLong(29, entity.getIcr());
        stmt.bindLong(30, entity.getMotionTracking() ? 1L: 0L);
        stmt.bindLong(31, entity.getBatteryLevel());
        stmt.bindLong(32, entity.getBatteryStatus());
        stmt.bindLong(33, entity.getAi() ? 1L: 0L);
        stmt.bindLong(34, entity.getIr());
        stmt.bindLong(35, entity.getPirEnable() ? 1L: 0L);
        stmt.bindLong(36, entity.getPirDuration());
        stmt.bindLong(37, entity.getPirSensitivityLevel());
        stmt.bindLong(38, entity.getPirDelay());
        // pirSiren has ordinal 38 and is bound at index 39, the last of the 39 parameters matching
        // the 39 columns in createTable.
        stmt.bindLong(39, entity.getPirSiren() ? 1L: 0L);
    }
    /**
     * Binds exactly as the DatabaseStatement overload does, but on Android's SQLiteStatement
     * directly; the two bodies must stay identical in index order and null handling or the two
     * paths would write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceConfigureEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUser());
        stmt.bindString(3, entity.getDeviceId());
        stmt.bindLong(4, entity.getUpgradeTime());
 
        String ignoreVersion = entity.getIgnoreVersion();
        if (ignoreVersion != null) {
            stmt.bindString(5, ignoreVersion);
        }
        stmt.bindLong(6, entity.getIsActive() ? 1L: 0L);
 
        String puuid = entity.getPuuid();
        if (puuid != null) {
            stmt.bindString(7, puuid);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(8, model);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(9, version);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(10, sn);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(11, mac);
        }
        stmt.bindLong(12, entity.getBindType());
        stmt.bindLong(13, entity.getIsNotice());
 
        String pModel = entity.getPModel();
        if (pModel != null) {
            stmt.bindString(14, pModel);
        }
 
        String pVersion = entity.getPVersion();
        if (pVersion != null) {
            stmt.bindString(15, pVersion);
        }
        stmt.bindLong(16, entity.getModelType());
        stmt.bindLong(17, entity.getIsTheft());
        stmt.bindLong(18, entity.getEndTime());
        stmt.bindLong(19, entity.getTotalTime());
        stmt.bindLong(20, entity.getStatus());
        stmt.bindLong(21, entity.getTotal());
        stmt.bindLong(22, entity.getFree());
        stmt.bindLong(23, entity.getFormatStatus());
        stmt.bindLong(24, entity.getRotate() ? 1L: 0L);
        stmt.bindLong(25, entity.getAudioRecord() ? 1L: 0L);
        stmt.bindLong(26, entity.getLed() ? 1L: 0L);
        stmt.bindLong(27, entity.getLoopRecord() ? 1L: 0L);
        stmt.bindLong(28, entity.getSleep() ? 1L: 0L);
        stmt.bindLong(29, entity.getIcr());
        stmt.bindLong(30, entity.getMotionTracking() ? 1L: 0L);
        stmt.bindLong(31, entity.getBatteryLevel());
        stmt.bindLong(32, entity.getBatteryStatus());
        stmt.bindLong(33, entity.getAi() ? 1L: 0L);
        stmt.bindLong(34, entity.getIr());
        stmt.bindLong(35, entity.getPirEnable() ? 1L: 0L);
        stmt.bindLong(36, entity.getPirDuration());
        stmt.bindLong(37, entity.getPirSensitivityLevel());
        stmt.bindLong(38, entity.getPirDelay());
        stmt.bindLong(39, entity.getPirSiren() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key sits in the
        // first of them; a NULL id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceConfigureEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from constructor arguments in ordinal order; the id and nullable
        // TEXT columns check isNull first, while NOT NULL columns are read directly. With offset
        // 0, batteryLevel comes from column 30 and pirSiren from column 38.
        DeviceConfigureEntity entity = new DeviceConfigureEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // user
            cursor.getString(offset + 2), // deviceId
            cursor.getLong(offset + 3), // upgradeTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ignoreVersion
            cursor.getShort(offset + 5) != 0, // isActive
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // puuid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // model
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // version
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sn
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mac
            cursor.getInt(offset + 11), // bindType
            cursor.getInt(offset + 12), // isNotice
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pModel
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pVersion
            cursor.getInt(offset + 15), // modelType
            cursor.getInt(offset + 16), // isTheft
            cursor.getLong(offset + 17), // endTime
            cursor.getLong(offset + 18), // totalTime
            cursor.getInt(offset + 19), // status
            cursor.getInt(offset + 20), // total
            cursor.getInt(offset + 21), // free
            cursor.getInt(offset + 22), // formatStatus
            cursor.getShort(offset + 23) != 0, // rotate
            cursor.getShort(offset + 24) != 0, // audioRecord
            cursor.getShort(offset + 25) != 0, // led
            cursor.getShort(offset + 26) != 0, // loopRecord
            cursor.getShort(offset + 27) != 0, // sleep
            cursor.getInt(offset + 28), // icr
            cursor.getShort(offset + 29) != 0, // motionTracking
            cursor.getInt(offset + 30), // batteryLevel
            cursor.getInt(offset + 31), // batteryStatus
            cursor.getShort(offset + 32) != 0, // ai
            cursor.getInt(offset + 33), // ir
            cursor.getShort(offset + 34) != 0, // pirEnable
            cursor.getInt(offset + 35), // pirDuration
            cursor.getInt(offset + 36), // pirSensitivityLevel
            cursor.getInt(offset + 37), // pirDelay
            cursor.getShort(offset + 38) != 0 // pirSiren
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceConfigureEntity entity, int offset) {
        // Refreshes an existing entity in place using the same column mapping as the constructing
        // readEntity; the two must change together so a reloaded entity matches a newly built one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.getString(offset + 1));
        entity.setDeviceId(cursor.getString(offset + 2));
        entity.setUpgradeTime(cursor.getLong(offset + 3));
        entity.setIgnoreVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsActive(cursor.getShort(offset + 5) != 0);
        entity.setPuuid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSn(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMac(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBindType(cursor.getInt(offset + 11));
        entity.setIsNotice(cursor.getInt(offset + 12));
        entity.setPModel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPVersion(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setModelType(cursor.getInt(offset + 15));
        entity.setIsTheft(cursor.getInt(offset + 16));
        entity.setEndTime(cursor.getLong(offset + 17));
        entity.setTotalTime(cursor.getLong(offset + 18));
        entity.setStatus(cursor.getInt(offset + 19));
        entity.setTotal(cursor.getInt(offset + 20));
        entity.setFree(cursor.getInt(offset + 21));
        entity.setFormatStatus(cursor.getInt(offset + 22));
        entity.setRotate(cursor.getShort(offset + 23) != 0);
        entity.setAudioRecord(cursor.getShort(offset + 24) != 0);
        entity.setLed(cursor.getShort(offset + 25) != 0);
        entity.setLoopRecord(cursor.getShort(offset + 26) != 0);
        entity.setSleep(cursor.getShort(offset + 27) != 0);
        entity.setIcr(cursor.getInt(offset + 28));
        entity.setMotionTracking(cursor.getShort(offset + 29) != 0);
        entity.setBatteryLevel(cursor.getInt(offset + 30));
        entity.setBatteryStatus(cursor.getInt(offset + 31));
        entity.setAi(cursor.getShort(offset + 32) != 0);
        entity.setIr(cursor.getInt(offset + 33));
        entity.setPirEnable(cursor.getShort(offset + 34) != 0);
        entity.setPirDuration(cursor.getInt(offset + 35));
        entity.setPirSensitivityLevel(cursor.getInt(offset + 36));
        entity.setPirDelay(cursor.getInt(offset + 37));
        entity.setPirSiren(cursor.getShort(offset + 38) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DeviceConfigureEntity entity, long rowId) {
        // rowId is the SQLite row id of the new row, which equals _id for an INTEGER PRIMARY KEY
        // table; storing it lets later updates and deletes find the row. Example: an entity
        // inserted with a null id that lands in row 5 comes back with id 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceConfigureEntity entity) {
        // Returns null both for a null entity and for an entity that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DeviceConfigureEntity entity) {
        // Dereferences entity, so it must be non-null; returns false for an entity that has not
        // been inserted, since its id is still null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that rows of this entity may be updated in place by
        // key.
        return true;
    }
    
}
