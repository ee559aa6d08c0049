/*
 * Sets up handling for share messages. loadShareMessages makes sure the push notification channel
 * exists and passes localized device-sharing texts, under fixed keys, to YRMessageHelper. It then
 * registers one PushReceiver for the local "message_push" broadcast. The receiver is created once
 * and reused. It is unregistered before each registration so that it is never registered twice.
 */
package com.dorbevo.home.platformbridge.xmessage

import android.content.Context
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dylanc.longan.application
import com.dorbevo.home.R
import com.dorbevo.home.platformbridge.xmessage.push.PushHelper
import com.dorbevo.home.platformbridge.xmessage.push.PushReceiver
import com.dorbevo.home.platformbridge.xmessage.util.YRMessageHelper

object YRXMessageManager {

    /**
     * A single receiver lives as long as this object, and registering and unregistering both act
     * on this same instance.
     */
    private val pushReceiver = PushReceiver()

    fun loadShareMessages(context: Context) {
        PushHelper.createNotificationChannel()
        // Each key pairs with a string resource read from the given context, so the texts follow
        // that context's locale.
        YRMessageHelper.addNonEmptyPairs(
            listOf(
                "SYS_MSG_TITLE_DEVICE_SHARING" to context.getString(R.string.share_dialog_title),
                "SYS_MSG_CONTENT_DEVICE_SHARING_NORMAL" to context.getString(R.string.share_dialog_content),
                "SYS_MSG_CONTENT_DEVICE_SHARING_REJECT" to context.getString(R.string.share_dialog_content_reject),
                "SYS_MSG_CONTENT_DEVICE_SHARING_ACCEPT" to context.getString(R.string.share_dialog_content_agree),
                "SYS_MSG_CONTENT_DEVICE_SHARING_DELETED" to context.getString(R.string.share_dialog_content_cancel),
                "SYS_MSG_CONTENT_REMOVE_SHARING_DEVICE" to context.getString(R.string.share_dialog_content_remove)
            )
        )
        registerPushReceiver()
    }

    fun registerPushReceiver() {
        // Removing any earlier registration first means that repeated calls to loadShareMessages
        // leave the receiver registered only once.
        unregisterPushReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("message_push")
        try {
            LocalBroadcastManager.getInstance(application)
                .registerReceiver(pushReceiver, intentFilter)
        } catch (e: Exception) {
        }
    }

    fun unregisterPushReceiver() {
        pushReceiver ?: return
        try {
            LocalBroadcastManager.getInstance(application).unregisterReceiver(pushReceiver)
        } catch (e: Exception) {
        }
    }
}
