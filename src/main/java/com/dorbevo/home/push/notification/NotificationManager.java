package com.dorbevo.home.push.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.dorbevo.common.bean.push.PushNormalMessageExtras;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;

/**
 * Posts the app's notifications on its one channel. A notification's id is its push code, so a
 * newer push of the same kind replaces the older one.
 */
public class NotificationManager {
    private static final String CHANNEL_ID = "dorbevo_push";

    private static final NotificationManager instance = new NotificationManager();

    public static NotificationManager getInstance() {
        return instance;
    }

    public static String getChannelId() {
        return CHANNEL_ID;
    }

    public static String getChannelName() {
        return BaseApplication.mCtx.getString(R.string.push_channel_common);
    }

    /**
     * A tap opens the app at its launch screen, which reads the push's fields from the extras.
     */
    public void showNotification(Context context, int id, String title, String content, Bundle extras) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            launch = new Intent();
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null) {
            launch.putExtras(extras);
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, launch, flags))
                .build();
        system(context).notify(id, notification);
    }

    /**
     * A notice made on the phone itself, such as the login-expired one.
     */
    public void showNotification(Context context, PushNormalMessageExtras extras) {
        showNotification(context, extras.getCode(), context.getString(R.string.app_name), extras.getMsg(), null);
    }

    public void cancelNotification(int id) {
        system(BaseApplication.mCtx).cancel(id);
    }

    public void cancelAllNotifications() {
        system(BaseApplication.mCtx).cancelAll();
    }

    public void clearAll() {
        cancelAllNotifications();
    }

    public void clearAllNotifications() {
        cancelAllNotifications();
    }

    public void clearNotifications() {
        cancelAllNotifications();
    }

    private static android.app.NotificationManager system(Context context) {
        return (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
