/*
 * Gathers helpers for push handling. One checks whether a named process is running, one creates
 * the high-importance channel that push notifications are posted to, and one tests whether push is
 * ready. Typed getters read fields from a push message map. Each getter reads one fixed key
 * through DataFormatUtil, and the numeric getters also pass that string through
 * DataFormatUtil.parseInt. PushNotificationHelper relies on the channel id created here and on
 * getCode to decide how a message is shown.
 */
package com.dorbevo.home.platformbridge.xmessage.push

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.dorbevo.common.utils.collection.CollectionUtil
import com.mivizo.base.utils.DataFormatUtil
import com.dylanc.longan.application
import com.braderix.YRCXSDK

object PushHelper {

    /**
     * Returns false for a null context or an empty name. Otherwise it compares the name, ignoring
     * case, against the processes that ActivityManager reports, and any exception also gives
     * false.
     */
    fun isProcessRunning(context: Context?, processName: String?): Boolean {
        context ?: return false
        if (processName.isNullOrEmpty()) {
            return false
        }
        try {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            for (processInfo in CollectionUtil.safeFor(activityManager?.runningAppProcesses)) {
                if (processInfo != null && processInfo.processName.equals(processName, true)) {
                    return true
                }
            }
        } catch (e: Exception) {

        }
        return false
    }

    fun createNotificationChannel() {
        try {
            val notificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // Channels exist only from Android O, so on older versions nothing is created here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                // This id must match the channel id passed to NotificationCompat.Builder in
                // PushNotificationHelper, or those notifications will not appear on O and later.
                val notificationChannel = NotificationChannel(
                    "PUSH_NOTIFY_ID",
                    "PUSH_NOTIFY_NAME",
                    importance
                )
                notificationManager?.createNotificationChannel(notificationChannel)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Ready only when a process named after this app's package is running and the SDK reports a
     * non-empty user country code and a non-empty app key. A null context gives false.
     */
    fun isPushReady(context: Context?): Boolean {
        return if (context?.let { isProcessRunning(it, context.packageName) } == true && !YRCXSDK.getUserCountryCode()
                .isNullOrEmpty() && !YRCXSDK.getAppKey().isNullOrEmpty()
        ) {
            true
        } else false
    }

    /**
     * Several map keys differ from the getter names. For example, getDeviceId reads "device_id"
     * and getUserAccount reads "user_account".
     */
    fun getAccount(messageMap: Map<String, Any>): String {
        return DataFormatUtil.parseParamAsString(messageMap, "account")
    }

    /**
     * Takes a nullable map. The resulting number selects the text and tap target in
     * PushNotificationHelper, and 2011 suppresses the notification entirely.
     */
    fun getCode(messageMap: Map<String, Any>?): Int {
        return DataFormatUtil.parseInt(DataFormatUtil.parseParamAsString(messageMap, "code"))
    }

    fun getDevice(messageMap: Map<String, Any>): String {
        return DataFormatUtil.parseParamAsString(messageMap, "device")
    }

    fun getDeviceId(messageMap: Map<String, Any>): String {
        return DataFormatUtil.parseParamAsString(messageMap, "device_id")
    }

    fun getMsgContent(messageMap: Map<String, Any>): String {
        return DataFormatUtil.parseParamAsString(messageMap, "msgContent")
    }

    fun getMsgId(messageMap: Map<String, Any>): Int {
        return DataFormatUtil.parseInt(DataFormatUtil.parseParamAsString(messageMap, "msg_id"))
    }

    fun getMsgTitle(messageMap: Map<String, Any>): String {
        return DataFormatUtil.parseParamAsString(messageMap, "msgTitle")
    }

    fun getName(messageMap: Map<String, Any>): String {
        return DataFormatUtil.parseParamAsString(messageMap, "name")
    }

    fun getOrder(messageMap: Map<String, Any>): String {
        return DataFormatUtil.parseParamAsString(messageMap, "order")
    }

    /**
     * For code 2020, PushNotificationHelper puts this value into the second placeholder of the
     * bound-device text.
     */
    fun getPuuid(messageMap: Map<String, Any>): String {
        return DataFormatUtil.parseParamAsString(messageMap, "puuid")
    }

    fun getPack(messageMap: Map<String, Any>): String {
        return DataFormatUtil.parseParamAsString(messageMap, "pack")
    }

    fun getShareId(messageMap: Map<String, Any>): Int {
        return DataFormatUtil.parseInt(DataFormatUtil.parseParamAsString(messageMap, "share_id"))
    }

    /**
     * Reads the same "status" key as getStatusText, but converts it through parseInt.
     */
    fun getStatusCode(messageMap: Map<String, Any>): Int {
        return DataFormatUtil.parseInt(DataFormatUtil.parseParamAsString(messageMap, "status"))
    }

    fun getStatusText(messageMap: Map<String, Any>): String {
        return DataFormatUtil.parseParamAsString(messageMap, "status")
    }

    /**
     * Like getCode, this getter takes a nullable map.
     */
    fun getUserAccount(messageMap: Map<String, Any>?): String {
        return DataFormatUtil.parseParamAsString(messageMap, "user_account")
    }

    fun getUuid(messageMap: Map<String, Any>): String {
        return DataFormatUtil.parseParamAsString(messageMap, "uuid")
    }
}
