/*
 * Keeps the local alarm table (AlarmDao) and the system-scheduled alarms (AlarmDataDeal) in step.
 * Each call writes or reads the database and then sets or cancels the matching schedule. Every
 * method gives up with false or null when TuyaSdk has no application. A single instance is created
 * lazily with double-checked locking.
 */
package com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.bean.AlarmBean;
import com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.db.AlarmDao;
import com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.utils.AlarmDataDeal;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;

public class LocalAlarmManager {

    private static volatile LocalAlarmManager instance;

    public static LocalAlarmManager getInstance() {
        if (instance == null) {
            synchronized (LocalAlarmManager.class) {
                if (instance == null) {
                    instance = new LocalAlarmManager();
                }
            }
        }
        return instance;
    }


    public boolean deleteAlarm(String identity) {
        // The alarm is read before its row is deleted, because cancelling the schedule needs the
        // stored bean. The method returns true even when no alarm had this identity.
        if (TuyaSdk.getApplication() == null) return false;
        AlarmBean alarmBean = AlarmDao.queryAlarmByIdentify(identity);
        AlarmDao.deleteAlarm(identity);
        if (alarmBean != null) {
            AlarmDataDeal alarmDataDeal = new AlarmDataDeal(TuyaSdk.getApplication(), alarmBean);
            alarmDataDeal.cancelAlarm();
        }
        return true;
    }


    public boolean editAlarm(AlarmBean alarmBean) {
        if (TuyaSdk.getApplication() != null) {
            // The row is written first and then scheduled from the same bean. The database and the
            // schedule therefore describe the same alarm.
            AlarmDao.insertAlarm(alarmBean);
            AlarmDataDeal alarmDataDeal = new AlarmDataDeal(TuyaSdk.getApplication(), alarmBean);
            alarmDataDeal.setAlarm();
            return true;
        } else {
            return false;
        }
    }

    /**
     * An empty devId returns null. An empty list leaves stored alarms untouched and just returns
     * them. A non-empty list replaces every stored alarm of the device: cancel and delete, insert,
     * then schedule each one. The result is the device's stored alarms as JSON.
     */
    public String setAllAlarm(String devId, String alarmRnPluginsList) {
        if (TextUtils.isEmpty(devId)) {
            return null;
        }
        if (!TextUtils.isEmpty(alarmRnPluginsList)) {
            // fastjson throws on malformed JSON, before any stored alarm is touched. The text "[]"
            // is not empty, so it parses to an empty list and clears every alarm of the device.
            List<AlarmBean> alarmBeans = JSON.parseArray(alarmRnPluginsList, AlarmBean.class);
            if (TuyaSdk.getApplication() != null) {
                //set local db data
                List<AlarmBean> oldBeans = AlarmDao.queryAlarmOfDevice(devId);
                // Old schedules are cancelled while their beans can still be read, before
                // deleteAlarms removes the rows.
                if (oldBeans != null) {
                    for (AlarmBean oldBean : oldBeans) {
                        new AlarmDataDeal(TuyaSdk.getApplication(), oldBean).cancelAlarm();
                    }
                }
                AlarmDao.deleteAlarms(devId);
                AlarmDao.insertAlarm(alarmBeans);
                for (AlarmBean alarmBean : alarmBeans) {
                    AlarmDataDeal alarmDataDeal = new AlarmDataDeal(TuyaSdk.getApplication(), alarmBean);
                    alarmDataDeal.setAlarm();
                }
            }
        }
        if (TuyaSdk.getApplication() != null) {
            // The result is read back from the database, not from the parsed list, so it shows
            // exactly what was stored.
            List<AlarmBean> res = AlarmDao.queryAlarmOfDevice(devId);
            return JSON.toJSONString(res);
        } else {
            return null;
        }

    }

    private LocalAlarmManager() {
    }
}
