/*
 * Opens the SQLite database that holds the table_alarm table, creating it on first use with one
 * row per alarm keyed by identify. A single helper is built on the SDK application, and the open
 * connection lives in a static field shared by all callers. openDatabase and closeDatabase count
 * references: each open adds one user, and the connection is closed only when the last user
 * releases it. Every openDatabase call therefore needs a matching closeDatabase.
 */
package com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.tuya.smart.sdk.TuyaSdk;

import java.util.concurrent.atomic.AtomicInteger;

public class AlarmDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "tuyasmart_alarm_panel";
    private static final int DATABASE_VERSION = 1;
    /**
     * Counts current users of mDatabase. The connection is closed only when this count reaches
     * zero.
     */
    private volatile AtomicInteger mReference = new AtomicInteger(0);
    private static SQLiteDatabase mDatabase;
    private static AlarmDbHelper dbHelper;

    public static AlarmDbHelper getInstance() {
        if (dbHelper == null) {
            synchronized (AlarmDbHelper.class) {
                if (dbHelper == null) {
                    dbHelper = new AlarmDbHelper(TuyaSdk.getApplication());
                }
            }
        }
        return dbHelper;
    }


    public AlarmDbHelper(@Nullable Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void closeDatabase() {
        // The decrement happens outside the lock. The zero check is repeated inside the lock, so
        // an openDatabase that runs in between keeps the connection open.
        mReference.decrementAndGet();
        if (mReference.get() == 0 && mDatabase != null) {
            synchronized (AlarmDbHelper.class) {
                if (mReference.get() == 0 && mDatabase != null) {
                    mDatabase.close();
                    mDatabase = null;
                }
            }
        }
    }

    public SQLiteDatabase openDatabase() {
        synchronized (AlarmDbHelper.class) {
            // Also reopens a connection that was closed elsewhere, not only one that was never
            // opened.
            if (mDatabase == null || !mDatabase.isOpen()) {
                mDatabase = this.getWritableDatabase();
            }
            mReference.incrementAndGet();
            return mDatabase;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // identify is the primary key, so two alarms cannot share an identify.
        String sql = "CREATE TABLE IF NOT EXISTS table_alarm (" +
                "identify text PRIMARY KEY," +
                "name text DEFAULT ''," +
                "notifyTime INTEGER  DEFAULT 0," +
                "countdown INTEGER  DEFAULT 0," +
                "bizId text DEFAULT ''," +
                "content text DEFAULT ''," +
                "isPause INTEGER DEFAULT 0," +
                "isPush INTEGER DEFAULT 1," +
                "type INTEGER DEFAULT 0," +
                "homeId INTEGER DEFAULT ''," +
                "id text DEFAULT ''," +
                "pauseTime INTEGER DEFAULT 0);";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The SQLiteOpenHelper default throws an SQLiteException, so opening a database with a
        // higher version than 1 fails.
        super.onDowngrade(db, oldVersion, newVersion);
    }
}
