/*
 * Persists per-account server node records in SQLite through greenDAO's AbstractDao: eight
 * columns, made up of the key _id, a required account and six nullable TEXT fields. The bindValues
 * overloads copy the entity into a statement by 1-based index, the readEntity overloads copy a
 * cursor row back by 0-based offset, and updateKeyAfterInsert returns SQLite's row id to the
 * entity. Properties, createTable, both bindValues and both readEntity keep one column order, so
 * any column change must be made in all of them.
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
 * Maps ServerNodeEntity to the SERVER_NODE_ENTITY table with a Long key.
 */
public class ServerNodeEntityDao extends AbstractDao<ServerNodeEntity, Long> {

    /**
     * Must match the table name written into createTable and dropTable, which do not use this
     * constant.
     */
    public static final String TABLENAME = "SERVER_NODE_ENTITY";

    /**
     * Properties of entity ServerNodeEntity. Each ordinal is the column's position in createTable,
     * its cursor offset in readEntity and, plus one, its bind index.
     */
    public static class Properties {
        /**
         * Id is the only key property and maps to _id, which createTable makes INTEGER PRIMARY
         * KEY, so it equals SQLite's row id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Account is the only column other than _id that must be non-null, and because it is
         * UNIQUE, a query by account matches at most one row.
         */
        public static final Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public static final Property Web = new Property(2, String.class, "web", false, "WEB");
        public static final Property P2p = new Property(3, String.class, "p2p", false, "P2P");
        public static final Property S3 = new Property(4, String.class, "s3", false, "S3");
        public static final Property Region = new Property(5, String.class, "region", false, "REGION");
        public static final Property Ss = new Property(6, String.class, "ss", false, "SS");
        public static final Property Mq2 = new Property(7, String.class, "mq2", false, "MQ2");
    }

    public ServerNodeEntityDao(DaoConfig config) {
        super(config);
    }

    public ServerNodeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this on a database that already has the table makes
        // SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ACCOUNT is UNIQUE, so insertOrReplace of an account already stored replaces its
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVER_NODE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCOUNT\" TEXT NOT NULL UNIQUE ," + // 1: account
                "\"WEB\" TEXT," + // 2: web
                "\"P2P\" TEXT," + // 3: p2p
                "\"S3\" TEXT," + // 4: s3
                "\"REGION\" TEXT," + // 5: region
                "\"SS\" TEXT," + // 6: ss
                "\"MQ2\" TEXT);"); // 7: mq2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVER_NODE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds through greenDAO's DatabaseStatement; parameter n carries Property ordinal n-1, e.g.
     * s3 (ordinal 4) goes to parameter 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ServerNodeEntity entity) {
        // Clearing resets all parameters to NULL, so a null field skipped below is stored as NULL
        // rather than a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // account is bound without a null check because its column is NOT NULL; it must be set
        // before the entity is stored.
        stmt.bindString(2, entity.getAccount());
 
        String web = entity.getWeb();
        if (web != null) {
            stmt.bindString(3, web);
        }
 
        String p2p = entity.getP2p();
        if (p2p != null) {
            stmt.bindString(4, p2p);
        }
 
        String s3 = entity.getS3();
        if (s3 != null) {
            stmt.bindString(5, s3);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(6, region);
        }
 
        String ss = entity.getSs();
        if (ss != null) {
            stmt.bindString(7, ss);
        }
 
        String mq2 = entity.getMq2();
        if (mq2 != null) {
            stmt.bindString(8, mq2);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload on Android's SQLiteStatement; both must bind the same
     * indices, or the two paths would put fields in different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ServerNodeEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // SQLiteStatement.bindString throws IllegalArgumentException for null, so an entity
        // without an account fails here.
        stmt.bindString(2, entity.getAccount());
 
        String web = entity.getWeb();
        if (web != null) {
            stmt.bindString(3, web);
        }
 
        String p2p = entity.getP2p();
        if (p2p != null) {
            stmt.bindString(4, p2p);
        }
 
        String s3 = entity.getS3();
        if (s3 != null) {
            stmt.bindString(5, s3);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(6, region);
        }
 
        String ss = entity.getSs();
        if (ss != null) {
            stmt.bindString(7, ss);
        }
 
        String mq2 = entity.getMq2();
        if (mq2 != null) {
            stmt.bindString(8, mq2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from eight columns starting at offset; account is read without isNull
     * because its column is NOT NULL, while each other text column goes through isNull so NULL
     * stays null.
     */
    @Override
    public ServerNodeEntity readEntity(Cursor cursor, int offset) {
        ServerNodeEntity entity = new ServerNodeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // web
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // p2p
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // s3
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // region
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ss
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // mq2
        );
        return entity;
    }

    /**
     * Overwrites all eight fields of an existing instance in the same order, so callers can
     * refresh an entity they already hold.
     */
    @Override
    public void readEntity(Cursor cursor, ServerNodeEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.getString(offset + 1));
        entity.setWeb(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setP2p(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setS3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSs(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMq2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /**
     * rowId is the _id SQLite assigned. When insertOrReplace with a null id meets an account
     * already stored, the old row is deleted and this is the new row's _id, not the old one.
     */
    @Override
    protected final Long updateKeyAfterInsert(ServerNodeEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ServerNodeEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means the entity was never inserted; the entity itself must not be null.
     */
    @Override
    public boolean hasKey(ServerNodeEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
