/*
 * Reads and writes DeviceGuideEntity rows in a four-column table keyed by _id, with a unique index
 * over UUID and ACCOUNT. createTable builds both. bindValues fills insert and update statements at
 * indexes 1 to 4, and readEntity and readKey read the same columns from cursor offsets 0 to 3,
 * turning SQL NULL into null for each. After an insert, the new row's id is written back into its
 * entity.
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
 * Maps DeviceGuideEntity to the DEVICE_GUIDE_ENTITY table with a Long key.
 */
public class DeviceGuideEntityDao extends AbstractDao<DeviceGuideEntity, Long> {

    /**
     * DaoConfig reads this name, and the SQL below must use the same one.
     */
    public static final String TABLENAME = "DEVICE_GUIDE_ENTITY";

    /**
     * Properties of entity DeviceGuideEntity. Each ordinal is the column's position in createTable,
     * its cursor offset in readEntity and, plus one, its bind index.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public static final Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        /**
         * Integer rather than int, so a NULL USED reads back as null and a null used binds NULL.
         */
        public static final Property Used = new Property(3, Integer.class, "used", false, "USED");
    }

    public DeviceGuideEntityDao(DaoConfig config) {
        super(config);
    }

    public DeviceGuideEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the index, so with ifNotExists both statements skip what already
        // exists. SQLite treats NULLs as distinct in a unique index, so rows whose uuid or account
        // is null never clash on the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on UUID and ACCOUNT makes insertOrReplace replace the row of the same
        // pair.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_GUIDE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"ACCOUNT\" TEXT," + // 2: account
                "\"USED\" INTEGER);"); // 3: used
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DEVICE_GUIDE_ENTITY_UUID_ACCOUNT ON \"DEVICE_GUIDE_ENTITY\"" +
                " (\"UUID\" ASC,\"ACCOUNT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table drops its index with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_GUIDE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceGuideEntity entity) {
        // Clearing first means each null field skipped below binds NULL, not a value left from the
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite assigns the next rowid.
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        Integer used = entity.getUsed();
        if (used != null) {
            // bindLong takes the Integer as a long; USED is an INTEGER column.
            stmt.bindLong(4, used);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceGuideEntity entity) {
        // Mirror of the overload above for a plain SQLiteStatement; the two must match.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        Integer used = entity.getUsed();
        if (used != null) {
            stmt.bindLong(4, used);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DeviceGuideEntity readEntity(Cursor cursor, int offset) {
        // Every column is null-checked because none is NOT NULL; without the check, getInt would
        // turn a NULL USED into 0.
        DeviceGuideEntity entity = new DeviceGuideEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // account
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // used
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceGuideEntity entity, int offset) {
        // Refills an existing entity in place, with the same offsets as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsed(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(DeviceGuideEntity entity, long rowId) {
        // The rowid of an INTEGER PRIMARY KEY table is the _id, so the entity now holds its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceGuideEntity entity) {
        // A null entity has no key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceGuideEntity entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
