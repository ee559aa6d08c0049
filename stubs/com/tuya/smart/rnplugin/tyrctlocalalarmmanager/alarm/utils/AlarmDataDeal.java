// Stand-in for the Tuya SDK (not served here): sets and cancels a local alarm with the system alarm clock.
package com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.bean.AlarmBean;
import com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.receiver.OpenPanelReceiver;

public class AlarmDataDeal {
    private final Context context;
    private final AlarmBean alarm;

    public AlarmDataDeal(Context context, AlarmBean alarm) {
        this.context = context;
        this.alarm = alarm;
    }

    private PendingIntent intent() {
        Intent intent = new Intent(context, OpenPanelReceiver.class)
                .setAction(alarm.getIdentify())
                .putExtra(OpenPanelReceiver.EXTRA_DEV_ID, alarm.getBizId());
        return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Rings at the alarm's time, unless it is paused or already past. */
    public void setAlarm() {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null) return;
        manager.cancel(intent());
        if (alarm.getIsPause() == 0 && alarm.getNotifyTime() > System.currentTimeMillis()) {
            manager.set(AlarmManager.RTC_WAKEUP, alarm.getNotifyTime(), intent());
        }
    }

    public void cancelAlarm() {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) manager.cancel(intent());
    }
}
