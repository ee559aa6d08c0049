/*
 * Carries rows across a schema rebuild. For each given DAO class it resolves the table name and
 * copies any existing table into a temporary snapshot. It then lets the listener drop and recreate
 * every table, and copies back only the columns that the snapshot and the new table both have.
 * Temporary tables belong to one connection, so the whole call must run on one Database. A table
 * that did not exist before gets no snapshot and stays empty.
 */
package com.dorbevo.home.common.db.base.core;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Upgrades the schema and keeps the rows: each table is copied to a temporary table, all tables are
 * dropped and created anew, and the columns that the old and the new table share are copied back.
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig reads each DAO class's TABLENAME. A class passed twice gives the same name
            // twice; the second pass of the restore loop skips it, because the first pass already
            // dropped its snapshot.
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        for (String table : tables) {
            if (tableExists(db, false, table)) {
                // Clears a snapshot left by an earlier run that stopped midway, since the CREATE
                // below has no IF NOT EXISTS and would fail on it.
                db.execSQL("DROP TABLE IF EXISTS " + quote(tempName(table)));
                // CREATE ... AS SELECT copies the column names and rows but no key, constraint or
                // index.
                db.execSQL("CREATE TEMPORARY TABLE " + quote(tempName(table)) + " AS SELECT * FROM " + quote(table));
            }
        }
        // The drop comes before the create, and ifExists true keeps the drop from failing on
        // tables that never existed.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            String temp = tempName(table);
            // Snapshots are TEMPORARY, so only sqlite_temp_master is searched; a table without one
            // had nothing to restore.
            if (!tableExists(db, true, temp)) {
                continue;
            }
            List<String> columns = columns(db, temp);
            // Keeps, in snapshot order, the columns the new table also has. For example, old (_id,
            // A, B) and new (_id, A, C) give _id, A: B's data is lost and C starts empty.
            columns.retainAll(columns(db, table));
            if (!columns.isEmpty()) {
                StringBuilder names = new StringBuilder();
                for (String column : columns) {
                    // An empty builder means the first column, so no comma is written before it:
                    // _id, A gives "_id","A".
                    names.append(names.length() == 0 ? "" : ",").append(quote(column));
                }
                // The same list names both sides, so each value lands in the column of the same
                // name.
                db.execSQL("INSERT INTO " + quote(table) + " (" + names + ") SELECT " + names + " FROM " + quote(temp));
            }
            // The snapshot is dropped even when no column was shared.
            db.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static String tempName(String table) {
        return table + "_TEMP";
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static boolean tableExists(Database db, boolean temporary, String table) {
        String master = temporary ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            // COUNT(*) always yields one row; a count above zero means the table is there.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        // Table names can't be bound as parameters, so the name is quoted into the SQL; table_info
        // gives one row per column.
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
