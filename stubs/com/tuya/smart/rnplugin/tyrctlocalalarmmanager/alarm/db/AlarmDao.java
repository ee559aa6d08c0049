// Stand-in for the Tuya SDK (not served here): the local alarms in the alarm database's table_alarm.
package com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.bean.AlarmBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AlarmDao {
    private static final String TABLE = "table_alarm";

    private AlarmDao() {}

    public static void insertAlarm(AlarmBean alarm) {
        insertAlarm(Collections.singletonList(alarm));
    }

    public static void insertAlarm(List<AlarmBean> alarms) {
        SQLiteDatabase db = AlarmDbHelper.getInstance().openDatabase();
        try {
            for (AlarmBean alarm : alarms) {
                ContentValues values = new ContentValues();
                values.put("identify", alarm.getIdentify());
                values.put("name", alarm.getName());
                values.put("notifyTime", alarm.getNotifyTime());
                values.put("countdown", alarm.getCountdown());
                values.put("bizId", alarm.getBizId());
                values.put("content", alarm.getContent());
                values.put("isPause", alarm.getIsPause());
                values.put("isPush", alarm.getIsPush());
                values.put("type", alarm.getType());
                values.put("homeId", alarm.getHomeId());
                values.put("id", alarm.getId());
                values.put("pauseTime", alarm.getPauseTime());
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        } finally {
            AlarmDbHelper.getInstance().closeDatabase();
        }
    }

    public static void deleteAlarm(String identify) {
        SQLiteDatabase db = AlarmDbHelper.getInstance().openDatabase();
        try {
            db.delete(TABLE, "identify = ?", new String[]{identify});
        } finally {
            AlarmDbHelper.getInstance().closeDatabase();
        }
    }

    public static void deleteAlarms(String devId) {
        SQLiteDatabase db = AlarmDbHelper.getInstance().openDatabase();
        try {
            db.delete(TABLE, "bizId = ?", new String[]{devId});
        } finally {
            AlarmDbHelper.getInstance().closeDatabase();
        }
    }

    public static AlarmBean queryAlarmByIdentify(String identify) {
        List<AlarmBean> list = query("identify = ?", identify);
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<AlarmBean> queryAlarmOfDevice(String devId) {
        return query("bizId = ?", devId);
    }

    private static List<AlarmBean> query(String where, String arg) {
        List<AlarmBean> list = new ArrayList<>();
        SQLiteDatabase db = AlarmDbHelper.getInstance().openDatabase();
        try (Cursor c = db.query(TABLE, null, where, new String[]{arg}, null, null, "notifyTime")) {
            while (c.moveToNext()) {
                AlarmBean alarm = new AlarmBean();
                alarm.setIdentify(c.getString(c.getColumnIndexOrThrow("identify")));
                alarm.setName(c.getString(c.getColumnIndexOrThrow("name")));
                alarm.setNotifyTime(c.getLong(c.getColumnIndexOrThrow("notifyTime")));
                alarm.setCountdown(c.getInt(c.getColumnIndexOrThrow("countdown")));
                alarm.setBizId(c.getString(c.getColumnIndexOrThrow("bizId")));
                alarm.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                alarm.setIsPause(c.getInt(c.getColumnIndexOrThrow("isPause")));
                alarm.setIsPush(c.getInt(c.getColumnIndexOrThrow("isPush")));
                alarm.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                alarm.setHomeId(c.getLong(c.getColumnIndexOrThrow("homeId")));
                alarm.setId(c.getString(c.getColumnIndexOrThrow("id")));
                alarm.setPauseTime(c.getLong(c.getColumnIndexOrThrow("pauseTime")));
                list.add(alarm);
            }
        } finally {
            AlarmDbHelper.getInstance().closeDatabase();
        }
        return list;
    }
}
