/*
 * Maps the one-column report entity to its table. The only column is the INTEGER PRIMARY KEY _id,
 * so binding, reading and key handling all deal with that one value, at cursor offset 0 and bind
 * index 1. DaoMaster calls createTable and dropTable when it builds or tears down the whole
 * schema.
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
 * Maps DanaleDevReportEntity to the DANALE_DEV_REPORT_ENTITY table with a Long key.
 */
public class DanaleDevReportEntityDao extends AbstractDao<DanaleDevReportEntity, Long> {

    /**
     * DaoConfig reads this name, and the SQL below must use the same one.
     */
    public static final String TABLENAME = "DANALE_DEV_REPORT_ENTITY";

    /**
     * Properties of entity DanaleDevReportEntity. Each ordinal is the column's position in createTable,
     * its cursor offset in readEntity and, plus one, its bind index.
     */
    public static class Properties {
        /**
         * Ordinal 0, with the key flag set.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DanaleDevReportEntityDao(DaoConfig config) {
        super(config);
    }

    public DanaleDevReportEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false the prefix is empty, so CREATE fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table holds only _id, so each inserted row just gets the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"DANALE_DEV_REPORT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DANALE_DEV_REPORT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DanaleDevReportEntity entity) {
        // Clearing first leaves _id NULL when id is null, so SQLite picks the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DanaleDevReportEntity entity) {
        // Mirror of the overload above for a plain SQLiteStatement; the two must match.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset + 0, and a NULL there reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DanaleDevReportEntity readEntity(Cursor cursor, int offset) {
        // Builds through the one-argument constructor; a NULL _id gives a null id.
        DanaleDevReportEntity entity = new DanaleDevReportEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DanaleDevReportEntity entity, int offset) {
        // Refills an existing entity instead of making a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(DanaleDevReportEntity entity, long rowId) {
        // The returned rowid is the _id, and storing it in the entity lets later updates and
        // deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DanaleDevReportEntity entity) {
        // A null entity has no key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DanaleDevReportEntity entity) {
        // No id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
