/*
 * Turns CountryCodeEntity objects into rows of a three-column table and back. createTable and
 * dropTable manage the table, and bindValues fills statement parameters from an entity. readEntity
 * and readKey rebuild values from a cursor row. All of them rely on one fixed order, _id, ACCOUNT,
 * country_code, at cursor offsets 0 to 2 and bind indexes 1 to 3. After an insert, the new row id
 * is written back into the entity's id.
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
 * Maps CountryCodeEntity to the COUNTRY_CODE_ENTITY table with a Long key.
 */
public class CountryCodeEntityDao extends AbstractDao<CountryCodeEntity, Long> {

    /**
     * DaoConfig reads this constant, as MigrationHelper does, so it must match the name in the SQL
     * below.
     */
    public static final String TABLENAME = "COUNTRY_CODE_ENTITY";

    /**
     * Properties of entity CountryCodeEntity. Each ordinal is the column's position in createTable,
     * its cursor offset in readEntity and, plus one, its bind index.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        /**
         * Its column name is lower-case country_code, so raw SQL on this table must use that
         * spelling.
         */
        public static final Property CountryCode = new Property(2, String.class, "countryCode", false, "country_code");
    }

    public CountryCodeEntityDao(DaoConfig config) {
        super(config);
    }

    public CountryCodeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false the prefix is empty, and CREATE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ACCOUNT is UNIQUE, so insertOrReplace of an account already stored replaces its
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNTRY_CODE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCOUNT\" TEXT NOT NULL UNIQUE ," + // 1: account
                "\"country_code\" TEXT);"); // 2: countryCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTRY_CODE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CountryCodeEntity entity) {
        // Clearing first makes every parameter NULL, so a null id or countryCode skipped below
        // binds NULL, not a value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL on insert, so SQLite assigns the next rowid.
            stmt.bindLong(1, id);
        }
        // Not null-checked. ACCOUNT is NOT NULL, and Android's bindString throws on a null value.
        stmt.bindString(2, entity.getAccount());
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(3, countryCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CountryCodeEntity entity) {
        // Same binding for the raw SQLiteStatement path; the two overloads must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getAccount());
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(3, countryCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CountryCodeEntity readEntity(Cursor cursor, int offset) {
        // account is read without an isNull check because its column is NOT NULL.
        CountryCodeEntity entity = new CountryCodeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // countryCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CountryCodeEntity entity, int offset) {
        // Refills an existing entity in place, reading the same offsets as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.getString(offset + 1));
        entity.setCountryCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(CountryCodeEntity entity, long rowId) {
        // An INTEGER PRIMARY KEY column is the rowid, so rowId is the new _id, and the entity now
        // knows its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CountryCodeEntity entity) {
        // A null entity has no key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CountryCodeEntity entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
