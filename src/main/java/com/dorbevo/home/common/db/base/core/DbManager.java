/*
 * Keeps one shared greenDAO DaoSession for the app database. getInstance returns the single
 * DbManager, initDb must run before getDaoSession, and it opens the database "dorbevo" through
 * UpdateDBHelper.
 */
package com.dorbevo.home.common.db.base.core;

import android.content.Context;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.common.db.entity.DaoMaster;
import com.dorbevo.home.common.db.entity.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DbManager {

    private DaoSession daoSession;

    public static class SingleTon {
        /**
         * The JVM creates this instance once, when getInstance first touches the holder class.
         */
        private static final DbManager instance = new DbManager();
    }

    public void initDb(Context context) {
        try {
            UpdateDBHelper helper = new UpdateDBHelper(context, "dorbevo");
            Database db = helper.getWritableDb();
            this.daoSession = new DaoMaster(db).newSession();
        } catch (Exception e) {
            DorbevoLog.debugCaller("-->> DbManager init error " + e.getMessage());
        }
    }

    public static DbManager getInstance() {
        return SingleTon.instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
