/*
 * Maps DeviceEntity objects to and from the DEVICE_ENTITY SQLite table for greenDAO's AbstractDao,
 * keyed by a nullable Long id stored in _id. The same column list appears five times in one fixed
 * order: the Properties descriptors, the CREATE TABLE text, the two bindValues overloads that fill
 * 1-based statement parameters, and the two readEntity overloads that read a row from a 0-based
 * cursor offset. The base class calls bindValues for inserts and updates, readKey and readEntity
 * to load rows, and updateKeyAfterInsert to copy a new row id back into the entity. Positions, not
 * names, tie these together, so a column change must touch all of them.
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
 * The Long key type lets an entity exist with no id before its first insert; getKey, hasKey and
 * updateKeyAfterInsert all work on that boxed id.
 */
public class DeviceEntityDao extends AbstractDao<DeviceEntity, Long> {

    /**
     * Holds the same table name that createTable and dropTable spell out inside their own SQL
     * strings, so a rename must change those strings too.
     */
    public static final String TABLENAME = "DEVICE_ENTITY";

    /**
     * Each Property records an ordinal, the Java type, the entity field name, a primary-key flag
     * and the column name. The ordinal is the column's cursor offset and one less than its bind
     * index: DeviceId has ordinal 2, is read at offset + 2 and is bound at parameter 3. Query code
     * can use these constants to name columns without writing the raw column strings.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key; its column _id is declared INTEGER
         * PRIMARY KEY, which SQLite treats as the row id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property User = new Property(1, String.class, "user", false, "USER");
        public static final Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public static final Property Platform = new Property(3, int.class, "platform", false, "PLATFORM");
        public static final Property Version = new Property(4, String.class, "version", false, "VERSION");
        public static final Property Model = new Property(5, String.class, "model", false, "MODEL");
        /**
         * OpenCloud, IsSubscribeCloud and HasSdCard are the only booleans; they are stored as
         * INTEGER 1 or 0 and turned back into booleans when read.
         */
        public static final Property OpenCloud = new Property(6, boolean.class, "openCloud", false, "open_cloud");
        public static final Property IsSubscribeCloud = new Property(7, boolean.class, "isSubscribeCloud", false, "is_subscribe_cloud");
        public static final Property HasSdCard = new Property(8, boolean.class, "hasSdCard", false, "has_sd_card");
        public static final Property CloudTime = new Property(9, long.class, "cloudTime", false, "cloud_time");
        public static final Property Name = new Property(10, String.class, "name", false, "NAME");
        public static final Property BindType = new Property(11, int.class, "bindType", false, "bind_type");
        public static final Property Account = new Property(12, String.class, "account", false, "ACCOUNT");
        public static final Property UpgradeState = new Property(13, int.class, "upgradeState", false, "upgrade_state");
        public static final Property Sort = new Property(14, int.class, "sort", false, "SORT");
        public static final Property Is_google = new Property(15, int.class, "is_google", false, "IS_GOOGLE");
        public static final Property Is_alexa = new Property(16, int.class, "is_alexa", false, "IS_ALEXA");
        public static final Property Puuid = new Property(17, String.class, "puuid", false, "PUUID");
        public static final Property Wifi_level = new Property(18, int.class, "wifi_level", false, "WIFI_LEVEL");
        public static final Property Battery_level = new Property(19, int.class, "battery_level", false, "BATTERY_LEVEL");
        public static final Property BindId = new Property(20, int.class, "bindId", false, "bind_id");
        public static final Property Nickname = new Property(21, String.class, "nickname", false, "NICKNAME");
        public static final Property Uid = new Property(22, String.class, "uid", false, "UID");
        public static final Property Sn = new Property(23, String.class, "sn", false, "SN");
        public static final Property Mac = new Property(24, String.class, "mac", false, "MAC");
        public static final Property LocalIp = new Property(25, long.class, "localIp", false, "local_ip");
        public static final Property WanIp = new Property(26, long.class, "wanIp", false, "wan_ip");
        public static final Property Online = new Property(27, int.class, "online", false, "ONLINE");
        public static final Property Time = new Property(28, long.class, "time", false, "TIME");
        public static final Property HbDomain = new Property(29, String.class, "hbDomain", false, "hb_domain");
        public static final Property HbServer = new Property(30, long.class, "hbServer", false, "hb_server");
        public static final Property HbPort = new Property(31, int.class, "hbPort", false, "hb_port");
        public static final Property OpenStatus = new Property(32, int.class, "openStatus", false, "open_status");
        /**
         * Zone is the only float property; it is stored in a REAL column, bound with bindDouble
         * and read back with getFloat.
         */
        public static final Property Zone = new Property(33, float.class, "zone", false, "ZONE");
        public static final Property Region = new Property(34, String.class, "region", false, "REGION");
        public static final Property PModel = new Property(35, String.class, "pModel", false, "p_model");
        public static final Property PVersion = new Property(36, String.class, "pVersion", false, "p_version");
        public static final Property ModelType = new Property(37, int.class, "modelType", false, "model_type");
        public static final Property Secret = new Property(38, String.class, "secret", false, "SECRET");
        public static final Property IsTheft = new Property(39, int.class, "isTheft", false, "is_theft");
        public static final Property IsNotice = new Property(40, int.class, "isNotice", false, "is_notice");
        public static final Property DelayRelay = new Property(41, int.class, "delayRelay", false, "delay_relay");
    }

    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public DeviceEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument form, but also attaches the DaoSession the DAO belongs to.
     */
    public DeviceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates DEVICE_ENTITY with 42 columns in Properties ordinal order.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing; with false, the second CREATE fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER and device_id are TEXT NOT NULL, and device_id is also UNIQUE, so a second row with
        // the same device id breaks the constraint. Every column backed by a primitive Java field
        // is NOT NULL, while every other String column may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"USER\" TEXT NOT NULL ," +
                "\"device_id\" TEXT NOT NULL UNIQUE ," +
                "\"PLATFORM\" INTEGER NOT NULL ," +
                "\"VERSION\" TEXT," +
                "\"MODEL\" TEXT," +
                "\"open_cloud\" INTEGER NOT NULL ," +
                "\"is_subscribe_cloud\" INTEGER NOT NULL ," +
                "\"has_sd_card\" INTEGER NOT NULL ," +
                "\"cloud_time\" INTEGER NOT NULL ," +
                "\"NAME\" TEXT," +
                "\"bind_type\" INTEGER NOT NULL ," +
                "\"ACCOUNT\" TEXT," +
                "\"upgrade_state\" INTEGER NOT NULL ," +
                "\"SORT\" INTEGER NOT NULL ," +
                "\"IS_GOOGLE\" INTEGER NOT NULL ," +
                "\"IS_ALEXA\" INTEGER NOT NULL ," +
                "\"PUUID\" TEXT," +
                "\"WIFI_LEVEL\" INTEGER NOT NULL ," +
                "\"BATTERY_LEVEL\" INTEGER NOT NULL ," +
                "\"bind_id\" INTEGER NOT NULL ," +
                "\"NICKNAME\" TEXT," +
                "\"UID\" TEXT," +
                "\"SN\" TEXT," +
                "\"MAC\" TEXT," +
                "\"local_ip\" INTEGER NOT NULL ," +
                "\"wan_ip\" INTEGER NOT NULL ," +
                "\"ONLINE\" INTEGER NOT NULL ," +
                "\"TIME\" INTEGER NOT NULL ," +
                "\"hb_domain\" TEXT," +
                "\"hb_server\" INTEGER NOT NULL ," +
                "\"hb_port\" INTEGER NOT NULL ," +
                "\"open_status\" INTEGER NOT NULL ," +
                "\"ZONE\" REAL NOT NULL ," +
                "\"REGION\" TEXT," +
                "\"p_model\" TEXT," +
                "\"p_version\" TEXT," +
                "\"model_type\" INTEGER NOT NULL ," +
                "\"SECRET\" TEXT," +
                "\"is_theft\" INTEGER NOT NULL ," +
                "\"is_notice\" INTEGER NOT NULL ," +
                "\"delay_relay\" INTEGER NOT NULL );");
    }

    /**
     * Drops the table. With ifExists false the statement fails when the table is absent; with true
     * it does nothing in that case.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Quoting the name matches the quoted form used in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into a prepared insert or update statement through
     * greenDAO's DatabaseStatement. Parameter n receives the column with ordinal n - 1, so the
     * order here must follow Properties and createTable.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceEntity entity) {
        // The statement is reused across entities, and nullable fields that are null are skipped
        // rather than bound. Clearing first resets every parameter to NULL, so a skipped field is
        // written as NULL instead of keeping the value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns a new row id to _id on insert;
        // updateKeyAfterInsert then stores that id in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // User and deviceId are bound with no null check, so both must be non-null; their columns
        // are NOT NULL as well.
        stmt.bindString(2, entity.getUser());
        stmt.bindString(3, entity.getDeviceId());
        stmt.bindLong(4, entity.getPlatform());
 
        // Each nullable String follows this pattern: bound only when non-null, otherwise left as
        // the NULL set by clearBindings.
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(6, model);
        }
        // Booleans become 1L for true and 0L for false, which readEntity turns back with a != 0
        // test.
        stmt.bindLong(7, entity.getOpenCloud() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsSubscribeCloud() ? 1L: 0L);
        stmt.bindLong(9, entity.getHasSdCard() ? 1L: 0L);
        stmt.bindLong(10, entity.getCloudTime());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }
        stmt.bindLong(12, entity.getBindType());
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(13, account);
        }
        stmt.bindLong(14, entity.getUpgradeState());
        stmt.bindLong(15, entity.getSort());
        stmt.bindLong(16, entity.getIs_google());
        stmt.bindLong(17, entity.getIs_alexa());
 
        String puuid = entity.getPuuid();
        if (puuid != null) {
            stmt.bindString(18, puuid);
        }
        stmt.bindLong(19, entity.getWifi_level());
        stmt.bindLong(20, entity.getBattery_level());
        stmt.bindLong(21, entity.getBindId());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(22, nickname);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(23, uid);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(24, sn);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(25, mac);
        }
        stmt.bindLong(26, entity.getLocalIp());
        stmt.bindLong(27, entity.getWanIp());
        stmt.bindLong(28, entity.getOnline());
        stmt.bindLong(29, entity.getTime());
 
        String hbDomain = entity.getHbDomain();
        if (hbDomain != null) {
            stmt.bindString(30, hbDomain);
        }
        stmt.bindLong(31, entity.getHbServer());
        stmt.bindLong(32, entity.getHbPort());
        stmt.bindLong(33, entity.getOpenStatus());
        // The float zone widens to a double for binding; readEntity narrows it again with
        // getFloat.
        stmt.bindDouble(34, entity.getZone());
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(35, region);
        }
 
        String pModel = entity.getPModel();
        if (pModel != null) {
            stmt.bindString(36, pModel);
        }
 
        String pVersion = entity.getPVersion();
        if (pVersion != null) {
            stmt.bindString(37, pVersion);
        }
        stmt.bindLong(38, entity.getModelType());
 
        String secret = entity.getSecret();
        if (secret != null) {
            stmt.bindString(39, secret);
        }
        stmt.bindLong(40, entity.getIsTheft());
        stmt.bindLong(41, entity.getIsNotice());
        stmt.bindLong(42, entity.getDelayRelay());
    }

    /**
     * Same column-to-parameter mapping as the DatabaseStatement overload, applied to an Android
     * SQLiteStatement directly. Both overloads have to stay identical; a column changed in one but
     * not the other would write different data depending on which statement type the base class
     * uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceEntity entity) {
        // Clears the previous entity's values so skipped null fields are written as NULL, as in
        // the other overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUser());
        stmt.bindString(3, entity.getDeviceId());
        stmt.bindLong(4, entity.getPlatform());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(6, model);
        }
        stmt.bindLong(7, entity.getOpenCloud() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsSubscribeCloud() ? 1L: 0L);
        stmt.bindLong(9, entity.getHasSdCard() ? 1L: 0L);
        stmt.bindLong(10, entity.getCloudTime());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }
        stmt.bindLong(12, entity.getBindType());
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(13, account);
        }
        stmt.bindLong(14, entity.getUpgradeState());
        stmt.bindLong(15, entity.getSort());
        stmt.bindLong(16, entity.getIs_google());
        stmt.bindLong(17, entity.getIs_alexa());
 
        String puuid = entity.getPuuid();
        if (puuid != null) {
            stmt.bindString(18, puuid);
        }
        stmt.bindLong(19, entity.getWifi_level());
        stmt.bindLong(20, entity.getBattery_level());
        stmt.bindLong(21, entity.getBindId());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(22, nickname);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(23, uid);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(24, sn);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(25, mac);
        }
        stmt.bindLong(26, entity.getLocalIp());
        stmt.bindLong(27, entity.getWanIp());
        stmt.bindLong(28, entity.getOnline());
        stmt.bindLong(29, entity.getTime());
 
        String hbDomain = entity.getHbDomain();
        if (hbDomain != null) {
            stmt.bindString(30, hbDomain);
        }
        stmt.bindLong(31, entity.getHbServer());
        stmt.bindLong(32, entity.getHbPort());
        stmt.bindLong(33, entity.getOpenStatus());
        stmt.bindDouble(34, entity.getZone());
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(35, region);
        }
 
        String pModel = entity.getPModel();
        if (pModel != null) {
            stmt.bindString(36, pModel);
        }
 
        String pVersion = entity.getPVersion();
        if (pVersion != null) {
            stmt.bindString(37, pVersion);
        }
        stmt.bindLong(38, entity.getModelType());
 
        String secret = entity.getSecret();
        if (secret != null) {
            stmt.bindString(39, secret);
        }
        stmt.bindLong(40, entity.getIsTheft());
        stmt.bindLong(41, entity.getIsNotice());
        stmt.bindLong(42, entity.getDelayRelay());
    }

    /**
     * Reads only the key, from the first column at offset; a NULL _id returns null instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row. The constructor arguments follow the Properties
        // ordinals, so column offset + k goes to the field with ordinal k; a row read at offset 3
        // takes its deviceId from cursor column 5.
        DeviceEntity entity = new DeviceEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // user
            cursor.getString(offset + 2), // deviceId
            cursor.getInt(offset + 3), // platform
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // version
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // model
            cursor.getShort(offset + 6) != 0, // openCloud
            cursor.getShort(offset + 7) != 0, // isSubscribeCloud
            cursor.getShort(offset + 8) != 0, // hasSdCard
            cursor.getLong(offset + 9), // cloudTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // name
            cursor.getInt(offset + 11), // bindType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // account
            cursor.getInt(offset + 13), // upgradeState
            cursor.getInt(offset + 14), // sort
            cursor.getInt(offset + 15), // is_google
            cursor.getInt(offset + 16), // is_alexa
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // puuid
            cursor.getInt(offset + 18), // wifi_level
            cursor.getInt(offset + 19), // battery_level
            cursor.getInt(offset + 20), // bindId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // nickname
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // uid
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // sn
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // mac
            cursor.getLong(offset + 25), // localIp
            cursor.getLong(offset + 26), // wanIp
            cursor.getInt(offset + 27), // online
            cursor.getLong(offset + 28), // time
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // hbDomain
            cursor.getLong(offset + 30), // hbServer
            cursor.getInt(offset + 31), // hbPort
            cursor.getInt(offset + 32), // openStatus
            cursor.getFloat(offset + 33), // zone
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // region
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // pModel
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // pVersion
            cursor.getInt(offset + 37), // modelType
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // secret
            cursor.getInt(offset + 39), // isTheft
            cursor.getInt(offset + 40), // isNotice
            cursor.getInt(offset + 41) // delayRelay
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.getString(offset + 1));
        entity.setDeviceId(cursor.getString(offset + 2));
        entity.setPlatform(cursor.getInt(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOpenCloud(cursor.getShort(offset + 6) != 0);
        entity.setIsSubscribeCloud(cursor.getShort(offset + 7) != 0);
        entity.setHasSdCard(cursor.getShort(offset + 8) != 0);
        entity.setCloudTime(cursor.getLong(offset + 9));
        entity.setName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBindType(cursor.getInt(offset + 11));
        entity.setAccount(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpgradeState(cursor.getInt(offset + 13));
        entity.setSort(cursor.getInt(offset + 14));
        entity.setIs_google(cursor.getInt(offset + 15));
        entity.setIs_alexa(cursor.getInt(offset + 16));
        entity.setPuuid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWifi_level(cursor.getInt(offset + 18));
        entity.setBattery_level(cursor.getInt(offset + 19));
        entity.setBindId(cursor.getInt(offset + 20));
        entity.setNickname(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUid(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSn(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMac(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLocalIp(cursor.getLong(offset + 25));
        entity.setWanIp(cursor.getLong(offset + 26));
        entity.setOnline(cursor.getInt(offset + 27));
        entity.setTime(cursor.getLong(offset + 28));
        entity.setHbDomain(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setHbServer(cursor.getLong(offset + 30));
        entity.setHbPort(cursor.getInt(offset + 31));
        entity.setOpenStatus(cursor.getInt(offset + 32));
        entity.setZone(cursor.getFloat(offset + 33));
        entity.setRegion(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setPModel(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPVersion(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setModelType(cursor.getInt(offset + 37));
        entity.setSecret(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setIsTheft(cursor.getInt(offset + 39));
        entity.setIsNotice(cursor.getInt(offset + 40));
        entity.setDelayRelay(cursor.getInt(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DeviceEntity entity, long rowId) {
        // SQLite returns the row id of the inserted row, which for this table is the _id value.
        // Storing it means an entity inserted with a null id has one afterwards: if the insert
        // returns 5, getId then gives 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceEntity entity) {
        // A null entity yields a null key rather than a failure.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeviceEntity entity) {
        // True once the entity holds an id, whether it was set by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that DeviceEntity rows may be updated through this
        // DAO; the setter-based readEntity overload works with that.
        return true;
    }
    
}
