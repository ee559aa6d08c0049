/*
 * Turns a push message map into a system notification. showNotification reads the code, title and
 * content through PushHelper and, for some codes, replaces the content with cached text from
 * YRMessageHelper. It drops login pushes and any message left without a title or content, then
 * posts to the "PUSH_NOTIFY_ID" channel. The tap target comes from buildContentIntent. The push
 * code serves as both the PendingIntent request code and the notification id, so a later push with
 * the same code replaces the earlier one.
 */
package com.dorbevo.home.platformbridge.xmessage.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import com.dorbevo.home.R
import com.dorbevo.home.account.activity.SplashActivity
import com.dorbevo.home.platformbridge.xmessage.util.YRMessageHelper

object PushNotificationHelper {

    /**
     * Only code 2011 counts as a login push. Such messages never produce a notification, even
     * though showNotification still works out their content first.
     */
    private fun isLoginPushCode(pushCode: Int): Boolean {
        val pushLoginList = listOf(2011)
        return pushLoginList.contains(pushCode)
    }

    /**
     * A null or empty map gives a bare Intent with no action, target or flags.
     */
    private fun buildContentIntent(messageMap: Map<String, Any>?): Intent {
        val intent = Intent()
        messageMap ?: return intent
        if (messageMap.isEmpty()) {
            return intent
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        when (PushHelper.getCode(messageMap)) {
            // For these codes the intent names the device screen only by action, and only when
            // both the device id and the name are non-empty. Otherwise it keeps just the flags.
            2001, 2002, 2013, 2022 -> {
                val deviceId = PushHelper.getDeviceId(messageMap)
                val deviceName = PushHelper.getDevice(messageMap)
                if (!deviceId.isNullOrEmpty() && !deviceName.isNullOrEmpty()) {
                    intent.action = "dorbevo.message.device"
                    intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId)
                    intent.putExtra("INTENT_KEY_DEVICE_NAME", deviceName)
                }
            }
            else -> {
                // Readiness is queried, but the launcher intent is built either way
                PushHelper.isPushReady(application)
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.setClass(application, SplashActivity::class.java)
                // Every other code launches SplashActivity as a launcher entry, marked with data
                // type 1.
                intent.putExtra("INTENT_KEY_DATA_TYPE", 1)
            }
        }
        return intent
    }

    fun showNotification(messageMap: Map<String, Any>?) {
        XLogHelper.log(javaClass.name, "-->> debug PushNotificationHelper showNotification messageMap $messageMap")
        messageMap ?: return
        if (messageMap.isEmpty()) {
            return
        }
        // Title and content start as the pushed values, and the branches below only overwrite the
        // content.
        val pushCode = PushHelper.getCode(messageMap)
        val pushUserAccount = PushHelper.getUserAccount(messageMap)
        val pushMsgTitle = PushHelper.getMsgTitle(messageMap)
        val pushMsgContent = PushHelper.getMsgContent(messageMap)
        XLogHelper.log(javaClass.name, "-->> debug PushNotificationHelper showNotification pushCode $pushCode pushUserAccount $pushUserAccount pushMsgTitle $pushMsgTitle pushMsgContent $pushMsgContent")
        var msgTitle = pushMsgTitle
        var msgContent = pushMsgContent
        // Codes not listed here keep the pushed content unchanged.
        when (pushCode) {
            2011 -> {
                // A missing cache entry becomes an empty string, which the check below turns into
                // no notification.
                msgContent = YRMessageHelper.getCache()["SYS_MSG_CONTENT_LOGIN"]
                    ?: ""
            }
            2013 -> {
                msgContent = YRMessageHelper.getCache()["SD_LEAK_CONTENT"]
                    ?: ""
            }
            2020 -> {
                val deviceId = PushHelper.getUuid(messageMap)
                val deviceName = PushHelper.getPuuid(messageMap)
                // The template is formatted with uuid and then puuid as its two arguments. An
                // empty or missing template gives empty content.
                msgContent = if (YRMessageHelper.getCache()["SYS_MSG_CONTENT_DEVICE_BOUND"].isNullOrEmpty()) {
                    ""
                } else {
                    String.format(
                        YRMessageHelper.getCache()["SYS_MSG_CONTENT_DEVICE_BOUND"]
                            ?: "", deviceId, deviceName
                    )
                }
            }
            2007 -> {
                val deviceName = PushHelper.getDevice(messageMap)
                val planId = PushHelper.getOrder(messageMap)
                val planType = PushHelper.getPack(messageMap)
                // The template receives the device name, order and pack, in that order.
                msgContent = if (YRMessageHelper.getCache()["SYS_MSG_CONTENT_ORDER_FINISH"].isNullOrEmpty()) {
                    ""
                } else {
                    String.format(
                        YRMessageHelper.getCache()["SYS_MSG_CONTENT_ORDER_FINISH"]
                            ?: "", deviceName, planId, planType
                    )
                }
            }
        }
        // For example, code 2011 returns here even when its cached content exists, and so does any
        // message with an empty title.
        if (isLoginPushCode(pushCode) || msgTitle.isNullOrEmpty() || msgContent.isNullOrEmpty()) {
            return
        }
        val builder = NotificationCompat.Builder(application, "PUSH_NOTIFY_ID")
        builder.setAutoCancel(true)
        builder.setContentTitle(msgTitle)
        builder.setContentText(msgContent)
        builder.setTicker(msgTitle)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From M, FLAG_IMMUTABLE is added, and FLAG_UPDATE_CURRENT lets a new push with the
            // same code refresh the extras of the existing PendingIntent.
            builder.setContentIntent(PendingIntent.getActivity(application, pushCode, buildContentIntent(messageMap), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        } else {
            // Below M, any existing PendingIntent with this request code is cancelled and replaced
            // instead.
            builder.setContentIntent(PendingIntent.getActivity(application, pushCode, buildContentIntent(messageMap), PendingIntent.FLAG_CANCEL_CURRENT))
        }
        try {
            val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            val notification = builder.build()
            // DEFAULT_ALL turns on the default sound, vibration and lights for this notification.
            notification.defaults = Notification.DEFAULT_ALL
            // For example, two 2007 pushes appear as one notification, with the second replacing
            // the first.
            notificationManager?.notify(pushCode, notification)
        } catch (e: Exception) {

        }
    }
}
