/*
 * Shows an alarm as a high-priority system notification and starts an alert sound through
 * MediaUtils; closeAlarmAlert stops the sound and removes the notification. playAlarm drives three
 * steps in order: assembleNotification fetches the NotificationManager and, on Android O and
 * later, creates a channel keyed by the alarm's identify; notificationBuilder stores the built
 * Notification in a field; showNotification posts it and starts playback. The notificationManager
 * and notification fields are shared across these steps, so each step relies on the one before.
 * Post and cancel both derive the notification id from identify.hashCode(), which ties them to the
 * same alarm.
 */
package com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.rnplugin.tyrctlocalalarmmanager.R;
import com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.bean.AlarmBean;
import com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.receiver.OpenPanelReceiver;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.component.media.MediaUtils;
import com.tuyasmart.stencil.component.media.PlayMediaEnum;

import java.lang.ref.WeakReference;

public class FindAlarmNotifyInstance {

    private static final String TAG = "FindNotifyInstance";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile FindAlarmNotifyInstance instance;

    private Notification notification;
    private NotificationManager notificationManager;
    private WeakReference<MediaPlayer> wrfMediaPlayer;


    private void alarmPause() {
        L.d(TAG, "alarmPause called.");
        // Does nothing when no player is referenced or the weak reference has been cleared.
        if (wrfMediaPlayer != null && wrfMediaPlayer.get() != null) {
            L.d(TAG, "mediaPlayer lived.");
            wrfMediaPlayer.get().pause();
        }
    }

    private void assembleNotification(Context context, AlarmBean alarmBean) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the alarm's identify, and notificationBuilder uses the same id, so
            // each alarm posts into its own channel.
            String channelId = alarmBean.getIdentify();
            NotificationChannel mChannel = new NotificationChannel(channelId,
                    TuyaSdk.getApplication().getString(R.string.push_channel_common),
                    NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.WHITE);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }
    }


    public static FindAlarmNotifyInstance getInstance() {
        if (instance == null) {
            synchronized (FindAlarmNotifyInstance.class) {
                if (instance == null) {
                    instance = new FindAlarmNotifyInstance();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否有蓝牙头戴式设备连接,audiomanager对蓝牙设置音量好像有问题，这里处理下
     */
    @SuppressLint("MissingPermission")
    private boolean isBluetoothHeadsetConnected() {
        try {
            // Connecting, connected and disconnecting all count as connected; only
            // STATE_DISCONNECTED returns false. Any exception, such as a missing Bluetooth
            // permission, also gives false.
            return BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothHeadset.HEADSET) != BluetoothHeadset.STATE_DISCONNECTED;
        } catch (Exception e) {
            return false;
        }
    }


    private void notificationBuilder(Context context,AlarmBean alarmBean,String title) {
        Intent intent = new Intent();
        String action = alarmBean.getIdentify();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());

        PendingIntent pendingIntent = null;
        // On Android 12 and later a tap opens an activity named by class string and passes a url
        // carrying the action. Earlier versions send a broadcast to OpenPanelReceiver. Android 12
        // requires a PendingIntent to declare its mutability, hence FLAG_IMMUTABLE on that branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intent.setComponent(new ComponentName(context, "com.tuya.smart.hometab.activity.local.alarm"));
            intent.putExtra("url", "tuyaSmart://rn_local_alarm?action=" + action);
            int flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            // The request code is always 1, but the action differs per identify, so separate
            // alarms get separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras when
            // the same alarm fires again.
            pendingIntent = PendingIntent.getActivity(context, 1, intent, flag);
        } else {
            intent.setComponent(new ComponentName(context, OpenPanelReceiver.class));
            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            pendingIntent = PendingIntent.getBroadcast(context, 1, intent, flag);
        }

        // The same PendingIntent is both the content and the delete intent, so tapping and swiping
        // the notification away both fire it. Auto-cancel removes the notification on tap.
        notification = new NotificationCompat.Builder(context, alarmBean.getIdentify())
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_launcher_48)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_CALL)
                .setContentTitle(alarmBean.getName())
                .setContentText(alarmBean.getContent())
                .setWhen(System.currentTimeMillis())
                .build();
    }

    /**
     * 设置最大铃声音
     */
    private void setMaxAlarmVolume(Context context) {
        if (context == null) {
            return;
        }
        // Skipped while a Bluetooth headset is connected, following the method note on how
        // AudioManager handles Bluetooth volume.
        if (isBluetoothHeadsetConnected()) {
            return;
        }
        AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        if (audioManager == null) {
            return;
        }
        //设置铃声音量
        int maxVloume = audioManager.getStreamMaxVolume(
                AudioManager.STREAM_ALARM);
        int currentVolume = audioManager.getStreamVolume(
                AudioManager.STREAM_ALARM);
        // Example: with a max of 7 and a current volume of 3, the alarm stream is set to 7. Flag 0
        // changes the volume without showing the system volume UI.
        if (currentVolume != maxVloume) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                    maxVloume, 0);
        }
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        }


    }

    /**
     * 显示通知
     */
    private void showNotification(AlarmBean alarmBean) {
        // A null bean or empty identify posts nothing and plays no sound. A second post with the
        // same identify replaces the first notification, because the id is identify.hashCode();
        // for example "abc" gives 96354.
        if (alarmBean != null &&
                !TextUtils.isEmpty(alarmBean.getIdentify())) {
            String identify = alarmBean.getIdentify();
            int notifyId = identify.hashCode();
            notificationManager.notify(notifyId, notification);
            Context context = TuyaSdk.getApplication();
            alarmPlay(context);
        }
    }

    /**
     * Media is stopped even when alarmBean is null. The notification is cancelled only if this
     * instance has posted one, because notificationManager stays null until playAlarm runs.
     */
    public void closeAlarmAlert(AlarmBean alarmBean) {
        Context context = TuyaSdk.getApplication();
        MediaUtils.stopMedia(context);
        if (alarmBean != null &&
                !TextUtils.isEmpty(alarmBean.getIdentify())) {
            String identify = alarmBean.getIdentify();
            int notifyId = identify.hashCode();
            if (notificationManager != null) {
                notificationManager.cancel(notifyId);
            }
        }
    }


    /**
     * alarmBean must be non-null. notificationBuilder dereferences it before showNotification's
     * null check is reached.
     */
    public void playAlarm(AlarmBean alarmBean, Context context) {
        assembleNotification(context, alarmBean);
        notificationBuilder(context, alarmBean, alarmBean.getContent());
        showNotification(alarmBean);

    }

    private void alarmPlay(Context context) {
        // The passed context is not used. Playback runs on the application context, the same one
        // closeAlarmAlert passes to stopMedia.
        MediaUtils.playMedia(TuyaSdk.getApplication(), true, PlayMediaEnum.to(15));
    }

}
