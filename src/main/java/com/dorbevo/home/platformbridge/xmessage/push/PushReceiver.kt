/*
 * Receives push broadcasts whose "message" extra holds JSON of string pairs, parses it into a map
 * and acts on the numeric code read from it. Every push can first close the held sharing dialog.
 * After that, only codes in removeCodes that are addressed to the account the SDK reports as
 * signed in get a notification and go through handleMessage. Device-list changes leave as
 * in-process "device_changed" broadcasts. The companion functions send answers to sharing
 * invitations through this receiver's presenter and refresh the list when an observed result
 * reports SUCCESS.
 */
package com.dorbevo.home.platformbridge.xmessage.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.superdialog.SmartDialog
import com.dylanc.longan.application
import com.dylanc.longan.topActivity
import com.google.gson.reflect.TypeToken
import com.dorbevo.home.platformbridge.xmessage.util.YRMessageHelper
import com.braderix.YRCXSDK
import kotlinx.coroutines.CoroutineScope

class PushReceiver : BroadcastReceiver() {
    /**
     * Only the companion functions use it, and they reach it through the receiver instance passed
     * to them.
     */
    private val presenter = PushPresenter()
    /**
     * Gate in onReceive: a push goes on to the account check, the notification and handleMessage
     * only when its code is one of these.
     */
    private val removeCodes = listOf<Int>(4003, 4004, 4005)
    /**
     * Codes that close sharingDialog. They are checked before the gate, so they act even when the
     * code is not in removeCodes, as with 2003.
     */
    private val dismissCodes = listOf<Int>(2003)
    private var sharingDialog: SmartDialog? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing extra gives null here, and that null is passed to the parser
        // as it is.
        val messageJson = intent?.getStringExtra("message")
        val message = JsonConvertUtil.convertData<Map<String, String>>(
            messageJson,
            object : TypeToken<Map<String, String>>() {}
        )
        XLogHelper.v(javaClass.name, "-->> debug MessagePushReceiver messageData $messageJson")
        val code = PushHelper.getCode(message)

        // This runs before any filtering, so a dismiss code closes the dialog whichever account
        // the push names.
        dialogDismiss(code)
        if (!isRemovePushCode(code)) {
            return
        }
        // A null, empty or different account ends handling here, before any notification is
        // posted.
        val userAccount = PushHelper.getUserAccount(message)
        if (!isUserAccountActive(userAccount)) {
            return
        }

        PushNotificationHelper.showNotification(message)
        handleMessage(message)
    }

    private fun dialogDismiss(code: Int) {
        if (dismissCodes.contains(code)) {
            sharingDialog?.dismiss()
            sharingDialog = null
        }
    }

    /**
     * The comparison ignores case, so "ABC" matches "abc". A null or empty account returns false
     * without asking the SDK.
     */
    private fun isUserAccountActive(userAccount: String?): Boolean {
        return if (userAccount.isNullOrEmpty()) {
            false
        } else {
            userAccount.equals(YRCXSDK.getUserAccount(), true)
        }
    }

    private fun isRemovePushCode(code: Int): Boolean {
        return removeCodes.contains(code)
    }

    /**
     * Sends device_changed with a null data map, unlike sendBroadcastRemoveDevice, which names one
     * device.
     */
    private fun notifyDeviceListUpdate() {
        sendBroadcast()
    }

    private fun handleMessage(message: Map<String, String>?) {
        // The expression `?.isEmpty() != false` is true for null (null != false) and for an empty
        // map, so both return before the code is read again.
        if (message?.isEmpty() != false) {
            return
        }
        when (PushHelper.getCode(message)) {
            2011 -> {
                YRMiddleServiceManager.requestAsync(
                    "yrcx://yrplatformbridge/checklogin",
                    emptyMap()
                ) {

                }
            }
            2021 -> {
                val productName = PushHelper.getName(message)
                YRMessageHelper.getCache()["SYS_MSG_TITLE_LOW_BATTERY"]
                if (YRMessageHelper.getCache()["SYS_MSG_CONTENT_LOW_BATTERY"]?.isNotEmpty() == true) {
                    String.format(YRMessageHelper.getCache()["SYS_MSG_CONTENT_LOW_BATTERY"] ?: "", productName)
                }
            }
            2003 -> {
                val defaultMessageId = PushHelper.getMsgId(message)
                val defaultShareId = PushHelper.getShareId(message)
                val defaultAccountName = PushHelper.getAccount(message)
                val defaultProductName = PushHelper.getDevice(message)

                YRMessageHelper.getCache()["SYS_MSG_TITLE_DEVICE_SHARING"]
                val format = if (YRMessageHelper.getCache()["SYS_MSG_CONTENT_DEVICE_SHARING_NORMAL"]?.isNotEmpty() == true) {
                    String.format(YRMessageHelper.getCache()["SYS_MSG_CONTENT_DEVICE_SHARING_NORMAL"] ?: "", defaultAccountName, defaultProductName)
                } else {
                    null
                }
            }
            4003 -> {
                val defaultMessageId = PushHelper.getMsgId(message)
                val defaultShareId = PushHelper.getShareId(message)
                val defaultAccountName = PushHelper.getAccount(message)
                val defaultProductName = PushHelper.getDevice(message)
                val defaultTitle = PushHelper.getMsgTitle(message)
                val defaultContent = PushHelper.getMsgContent(message)

                YRMessageHelper.getCache()["SYS_MSG_TITLE_DEVICE_SHARING"]
                val format = if (YRMessageHelper.getCache()["SYS_MSG_CONTENT_DEVICE_SHARING_NORMAL"]?.isNotEmpty() == true) {
                    String.format(YRMessageHelper.getCache()["SYS_MSG_CONTENT_DEVICE_SHARING_NORMAL"] ?: "", defaultAccountName, defaultProductName)
                } else {
                    null
                }
                // 标题和内容只被读取, 不显示
                defaultTitle.length
                defaultContent.length
            }
            2004 -> {
                if (PushHelper.getStatusCode(message) == 3) {
                    // 更新设备列表
                    notifyDeviceListUpdate()
                }
            }
            4004 -> {
                // Only the exact lowercase text "accept" triggers a refresh; any other status
                // value sends nothing.
                if (PushHelper.getStatusText(message) == "accept") {
                    // 更新设备列表
                    notifyDeviceListUpdate()
                }
            }
            2005 -> {
                // 更新设备列表
                sendBroadcastRemoveDevice(PushHelper.getUuid(message), 2005)
            }
            2006 -> {
                // 更新设备列表
                notifyDeviceListUpdate()
            }
            4005 -> {
                // 更新设备列表
                sendBroadcastRemoveDevice(PushHelper.getUuid(message), 4005)
            }
        }
    }

    /**
     * Serializes data to JSON under "device_changed_data" and sends it through
     * LocalBroadcastManager, so only receivers in this process get it. Any Exception from the send
     * is caught and dropped, and the update is then skipped.
     */
    private fun sendBroadcast(data: Map<String, Any?>? = null) {
        val intent = Intent().apply {
            action = "device_changed"
            putExtra("device_changed_data", JsonConvertUtil.convertToJson(data))
        }
        try {
            LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
        } catch (t: Exception) {
        }
    }

    /**
     * The keys are fixed as option, uuid and code; a null uuid still goes into the map as a null
     * value.
     */
    private fun sendBroadcastRemoveDevice(uuid: String?, code: Int) {
        sendBroadcast(mapOf(
            "option" to "remove",
            "uuid" to uuid,
            "code" to code
        ))
    }

    companion object {

        /**
         * Returns without a request when scope is null or either id is null or empty. Otherwise
         * the presenter always gets the request. The observer that refreshes the list on SUCCESS
         * is attached only when the top activity is an AppCompatActivity; on any other screen data
         * stays null and no refresh starts from here.
         */
        fun respondToDeviceSharing(
            receiver: PushReceiver,
            scope: CoroutineScope?,
            msgId: String?,
            shareId: String?,
            accept: Boolean
        ) {
            if (scope == null || msgId.isNullOrEmpty() || shareId.isNullOrEmpty()) {
                return
            }
            var data: MutableLiveData<ScopeTaskResult<Any>>? = null
            if (topActivity != null && topActivity is AppCompatActivity) {
                val activity = topActivity as? AppCompatActivity
                if (activity != null) {
                    data = MutableLiveData(ScopeTaskResult<Any>())
                    // Binding the observer to the activity's lifecycle means it is removed when
                    // that activity is destroyed.
                    data.observe(activity) {
                        if ("SUCCESS" == it?.state) {
                            // 更新设备列表
                            receiver.notifyDeviceListUpdate()
                        }
                    }
                }
            }
            receiver.presenter.sendDeviceSharingFeedback(
                scope, msgId, shareId, accept, data
            )
        }

        /**
         * Follows the same flow as respondToDeviceSharing but needs only shareId; a null scope or
         * a null or empty shareId skips the request.
         */
        fun respondToIotDeviceSharing(
            receiver: PushReceiver,
            scope: CoroutineScope?,
            shareId: String?,
            isAccept: Boolean
        ) {
            if (scope == null || shareId.isNullOrEmpty()) {
                return
            }
            var data: MutableLiveData<ScopeTaskResult<Any>>? = null
            if (topActivity != null && topActivity is AppCompatActivity) {
                val activity = topActivity as? AppCompatActivity
                if (activity != null) {
                    data = MutableLiveData(ScopeTaskResult<Any>())
                    data.observe(activity) {
                        if ("SUCCESS" == it?.state) {
                            // 更新设备列表
                            receiver.notifyDeviceListUpdate()
                        }
                    }
                }
            }

            receiver.presenter.sendIotDeviceSharingFeedback(
                scope, shareId, isAccept, data
            )
        }

    }
}
