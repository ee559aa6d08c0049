/*
 * Persists signed-in account records in SQLite through greenDAO's AbstractDao, one row per account
 * across nine columns. Both bindValues overloads write the entity into an insert or update
 * statement by 1-based index, both readEntity overloads read it back by 0-based offset, and
 * updateKeyAfterInsert hands SQLite's row id back so that hasKey then reports the entity as
 * stored. The column order in Properties, createTable, bindValues and readEntity must stay
 * identical.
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
 * Maps UserInfoEntity to the USER_INFO_ENTITY table with a Long key.
 */
public class UserInfoEntityDao extends AbstractDao<UserInfoEntity, Long> {

    /**
     * Must match the table name written into createTable and dropTable, which do not use this
     * constant.
     */
    public static final String TABLENAME = "USER_INFO_ENTITY";

    /**
     * Properties of entity UserInfoEntity. Each ordinal is the column's position in createTable,
     * its cursor offset in readEntity and, plus one, its bind index.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property and maps to _id, declared INTEGER PRIMARY KEY, so
         * the key equals SQLite's row id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public static final Property Psd = new Property(2, String.class, "psd", false, "PSD");
        public static final Property Uid = new Property(3, String.class, "uid", false, "UID");
        public static final Property ApiToken = new Property(4, String.class, "apiToken", false, "api_token");
        public static final Property RefreshToken = new Property(5, String.class, "refreshToken", false, "refresh_token");
        /**
         * ExpireTime, LoginStatus and LoginTime are primitives in NOT NULL INTEGER columns; the
         * entity cannot hold null for them, so bindValues binds them every time.
         */
        public static final Property ExpireTime = new Property(6, long.class, "expireTime", false, "expire_time");
        public static final Property LoginStatus = new Property(7, int.class, "loginStatus", false, "login_status");
        public static final Property LoginTime = new Property(8, long.class, "loginTime", false, "login_time");
    }

    public UserInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public UserInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this against a database that already has the table makes
        // SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ACCOUNT is UNIQUE, so insertOrReplace of an account already stored replaces its
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCOUNT\" TEXT NOT NULL UNIQUE ," + // 1: account
                "\"PSD\" TEXT," + // 2: psd
                "\"UID\" TEXT," + // 3: uid
                "\"api_token\" TEXT," + // 4: apiToken
                "\"refresh_token\" TEXT," + // 5: refreshToken
                "\"expire_time\" INTEGER NOT NULL ," + // 6: expireTime
                "\"login_status\" INTEGER NOT NULL ," + // 7: loginStatus
                "\"login_time\" INTEGER NOT NULL );"); // 8: loginTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds through greenDAO's DatabaseStatement; parameter n carries Property ordinal n-1, e.g.
     * apiToken (ordinal 4) goes to parameter 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoEntity entity) {
        // Clearing resets every parameter to NULL, so a null psd, uid or token skipped below is
        // stored as NULL rather than whatever an earlier entity bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // account is bound without a null check because its column is NOT NULL; it must be set
        // before the entity is stored.
        stmt.bindString(2, entity.getAccount());
 
        String psd = entity.getPsd();
        if (psd != null) {
            stmt.bindString(3, psd);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String apiToken = entity.getApiToken();
        if (apiToken != null) {
            stmt.bindString(5, apiToken);
        }
 
        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(6, refreshToken);
        }
        stmt.bindLong(7, entity.getExpireTime());
        // loginStatus is an int widened to long for binding; readEntity narrows it back with
        // getInt.
        stmt.bindLong(8, entity.getLoginStatus());
        stmt.bindLong(9, entity.getLoginTime());
    }

    /**
     * Mirrors the DatabaseStatement overload on Android's SQLiteStatement; both must bind the same
     * indices, or the two paths would store fields in different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // SQLiteStatement.bindString throws IllegalArgumentException for null, so an entity
        // without an account fails here before any SQL runs.
        stmt.bindString(2, entity.getAccount());
 
        String psd = entity.getPsd();
        if (psd != null) {
            stmt.bindString(3, psd);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String apiToken = entity.getApiToken();
        if (apiToken != null) {
            stmt.bindString(5, apiToken);
        }
 
        String refreshToken = entity.getRefreshToken();
        if (refreshToken != null) {
            stmt.bindString(6, refreshToken);
        }
        stmt.bindLong(7, entity.getExpireTime());
        stmt.bindLong(8, entity.getLoginStatus());
        stmt.bindLong(9, entity.getLoginTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from nine columns starting at offset. account and the three numeric
     * columns are NOT NULL and read directly; psd, uid and both tokens go through isNull so NULL
     * stays null.
     */
    @Override
    public UserInfoEntity readEntity(Cursor cursor, int offset) {
        UserInfoEntity entity = new UserInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // psd
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // apiToken
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // refreshToken
            cursor.getLong(offset + 6), // expireTime
            cursor.getInt(offset + 7), // loginStatus
            cursor.getLong(offset + 8) // loginTime
        );
        return entity;
    }

    /**
     * Overwrites all nine fields of an existing instance in the same order, so an entity callers
     * already hold is refreshed in place.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.getString(offset + 1));
        entity.setPsd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setApiToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRefreshToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpireTime(cursor.getLong(offset + 6));
        entity.setLoginStatus(cursor.getInt(offset + 7));
        entity.setLoginTime(cursor.getLong(offset + 8));
     }

    /**
     * rowId is the _id SQLite assigned. If insertOrReplace with a null id met an account already
     * stored, the old row was deleted and this is the new row's _id.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means the entity was never inserted; the entity itself must not be null, since
     * getId is called on it directly.
     */
    @Override
    public boolean hasKey(UserInfoEntity entity) {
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
