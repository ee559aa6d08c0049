/*
 * Routes incoming push payloads, by event code, to dialogs, toasts, event-bus posts, cache writes
 * or network refreshes. handlePushMessage reads the JSON extras string from the bundle and drops
 * any message not addressed to the signed-in account. It then parses the string into the extras
 * type that matches the code and hands it to one private handler. Network and database work runs
 * on the IO scheduler, and the results come back on the main thread before any UI is touched.
 * Implementers supply token fetching, token deletion and debug mode, while message handling comes
 * as default methods.
 */
package com.dorbevo.home.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dylanc.longan.activityList
import com.dylanc.longan.application
import com.dylanc.longan.topActivity
import com.dorbevo.common.bean.push.PushActiveMessageExtras
import com.dorbevo.common.bean.push.PushBellCallingMessageExtras
import com.dorbevo.common.bean.push.PushDetectMessageExtras
import com.dorbevo.common.bean.push.PushMessageBaseExtras
import com.dorbevo.common.bean.push.PushShareMessageExtras
import com.dorbevo.common.bean.push.PushUpdateMessageExtras
import com.dorbevo.common.kv.BasisData
import com.dorbevo.common.utils.json.GsonHelper
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.home.R
import com.dorbevo.home.base.ActivityStack
import com.dorbevo.home.base.BaseApplication
import com.dorbevo.home.base.DorbevoApplication
import com.dorbevo.home.base.activity.BaseActivity
import com.dorbevo.home.bean.eventBus.UserCloudUpdateEvent
import com.dorbevo.home.common.cache.UserCache
import com.dorbevo.home.common.db.dao.DeviceCacheService
import com.dorbevo.home.common.helper.camera.DorbevoCallingHelper
import com.dorbevo.home.push.helper.DorbevoPushMsgHelper
import com.dorbevo.home.util.DialogUtils
import com.dorbevo.home.util.ToastUtil
import com.dorbevo.home.util.preference.GlobalPrefs
import com.dorbevo.network.account.AccountService
import com.dorbevo.network.base.bean.BaseResponse
import com.dorbevo.network.base.bean.PushCode
import com.dorbevo.network.base.bean.StateCode
import com.dorbevo.network.base.bean.entity.BindDevice
import com.dorbevo.network.base.bean.entity.UserInfoResult
import com.dorbevo.network.device.DeviceService
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

interface IPushManager {
    interface Callback {
        /**
         * The token is null when fetching it failed. PushManager always passes 2 and "fcm" as the
         * type and provider.
         */
        fun onPushToken(token: String?, pushType: Int, pushProvider: String)
    }

    /**
     * Empty by default, so an implementer needing setup has to override it.
     */
    fun initPush(context: Context) {

    }

    fun getPushToken(callback: Callback)

    fun deleteToken()

    /**
     * The ownership check comes before any dispatch. Any exception from parsing or from the UI
     * calls is caught and printed, so a bad payload cannot reach the caller. Codes not listed here
     * are ignored.
     */
    fun handlePushMessage(pushData: Bundle) {
        val code: String? =
            pushData.getString(DorbevoPushMsgHelper.KEY_PUSH_EXTRAS)
        // The message is dropped when user_account cannot be parsed, is empty, or differs from the
        // stored account. The comparison ignores case, so "A@x" matches "a@x".
        if (!isOwnAccountMessage(code)) return
        try {
            val eventType: Int = DorbevoPushMsgHelper.getPushCode(code)
            if (eventType == PushCode.PUSH_SHARE_MSG_TO_SHARER.code
                || eventType == PushCode.PUSH_SHARE_STATUS_TO_OWNER.code
                || eventType == PushCode.OWNER_REMOVE_SHARE_NOTIFY_SHARER.code
                || eventType == PushCode.SHARER_REMOVER_SHARE_NOTIFY_OWNER.code
            ) {
                // The parsed value may be null; showShareNotice returns early in that case.
                showShareNotice(GsonHelper.convertJson(code, PushShareMessageExtras::class.java))
            } else if (eventType == PushCode.DEVICE_UPDATE_START.code
                || eventType == PushCode.DEVICE_UPDATE_SUCCESS.code
                || eventType == PushCode.DEVICE_UPDATE_FAILED.code
            ) {
                val entity =
                    GsonHelper.convertJson(code, PushUpdateMessageExtras::class.java) ?: return
                if (TextUtils.isEmpty(entity.getUuid())) return
                // The device type is fixed at 1. The push code is stored as 1 only for an update
                // start, and as 0 for success or failure. This lets the cache show an upgrade in
                // progress only between those events.
                cacheDeviceForUser(
                    entity.getUuid(),
                    1,
                    if (eventType == PushCode.DEVICE_UPDATE_START.code) 1 else 0
                )
            } else if (eventType == PushCode.PUSH_ACTIVE.code) {
                EventBus.getDefault()
                    .post(GsonHelper.convertJson(code, PushActiveMessageExtras::class.java))
            } else if (eventType == PushCode.PUSH_LOW_BATTERY.code) {
                // With no activity there is nothing to host the dialog, so the warning is skipped.
                if (activityList.isEmpty()) return
                DialogUtils.createInfoDialogWithConfirm(
                    topActivity,
                    topActivity.getString(R.string.low_battery),
                    topActivity.getString(R.string.bell_low_battery_tip),
                    topActivity.getString(R.string.confirm_upper),
                    true
                ) { doNothing() }
            } else if (eventType == PushCode.PUSH_DOORBELL_CALLING.code) {
                // Narrows code to a non-null String for handleDoorbellCalling.
                if (code == null) return
                handleDoorbellCalling(code)
            } else if (eventType == PushCode.MOTION_DETECT.code
                || eventType == PushCode.SOUND_DETECT.code
                || eventType == PushCode.PIR_DETECT.code
                || eventType == PushCode.CRYING_DETECT.code
            ) {
                EventBus.getDefault()
                    .post(GsonHelper.convertJson(code, PushDetectMessageExtras::class.java))
            } else if (eventType == PushCode.FREE_CLOUD_TRIAL_STORAGE.code) {
                // The payload itself is not read here. The current user info is fetched again, and
                // applyUserInfo spreads it.
                fetchUserInfo()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the raw message in extra "message" under action "message_push", to receivers inside
     * this process only. An activity is used as the context, so nothing is sent while the activity
     * list is empty.
     */
    fun broadcastPushMessage(message: String?) {
        if (activityList.isEmpty()) return
        val activity: Activity = topActivity
        val broadcastIntent = Intent("message_push")
        broadcastIntent.putExtra("message", message)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent)
    }

    private fun handleDoorbellCalling(code: String) {
        DorbevoLog.debugCaller(
            "-->> debug isLiveOrCallingActivity  " + DorbevoCallingHelper.getInstance()
                .isCallingActivityShowing() + " isOnFront " + DorbevoApplication.getInstance().isFront()
        )
        // An open calling screen means a call is already being shown, so a second push must not
        // start another one.
        if (DorbevoCallingHelper.getInstance().isCallingActivityShowing()) {
            DorbevoLog.debugCaller("-->> debug isLiveOrCallingActivity  ")
            return
        }
        val entity = GsonHelper.convertJson(code, PushBellCallingMessageExtras::class.java)
        if (entity == null || TextUtils.isEmpty(entity.getUuid())) {
            DorbevoLog.debugCaller("-->> debug push msg null")
            return
        }
        checkPushOnline(entity)
    }

    fun setDebugMode(context: Context, isDebug: Boolean)

    /**
     * Asks the server for the device's state on the IO scheduler and handles the reply on the main
     * thread, because showCallingIfOnline opens UI. Only a SUCCESS response continues. A response
     * without data counts as offline (0), so no calling screen opens. Errors are only logged.
     */
    private fun checkPushOnline(extras: PushBellCallingMessageExtras?) {
        if (extras == null) {
            return
        }
        DeviceService.getInstance().getDeviceInfo(extras.getUuid()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse<BindDevice?>?> {
                override fun onNext(bindDeviceBaseResponse: BaseResponse<BindDevice?>?) {
                    if (bindDeviceBaseResponse != null && bindDeviceBaseResponse.getCode() == StateCode.SUCCESS.code) {
                        val online =
                            if (bindDeviceBaseResponse.getData() == null) 0 else bindDeviceBaseResponse.getData()!!
                                .getOnline()
                        DorbevoLog.debugCaller("---->> view.get().checkPushOnline online $online")
                        extras.setOnline(online)
                        showCallingIfOnline(extras)
                    }
                }

                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    DorbevoLog.debugCaller("---->> view.get().checkPushOnline onError ")
                }
            })
    }

    private fun fetchUserInfo() {
        AccountService.getInstance().getUserInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse<UserInfoResult?>?> {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    DorbevoLog.errorCaller("-->> debug  getUserInfo " + e.message)
                }

                override fun onNext(userInfoResultBaseResponse: BaseResponse<UserInfoResult?>?) {
                    if (userInfoResultBaseResponse != null && userInfoResultBaseResponse.getCode() == StateCode.SUCCESS.code && userInfoResultBaseResponse.getData() != null) {
                        val userInfoResult = userInfoResultBaseResponse.getData()
                        applyUserInfo("SUCCESS", userInfoResult)
                    }
                }
            })
    }

    /**
     * All three must hold: extras present, the top screen not already a doorbell calling activity,
     * and online equal to 1. For example, online 0 from checkPushOnline ends here silently. The
     * call is opened over the top activity with the uid from GlobalPrefs.
     */
    private fun showCallingIfOnline(extras: PushBellCallingMessageExtras?) {
        DorbevoLog.debugCaller(
            "-->> debug BaseActivity isLiveOrCallingActivity() " + ActivityStack.getInstance()
                .isTopDoorbellCallingActivity() + " online " + (extras?.getOnline())
        )
        if (extras != null && !ActivityStack.getInstance()
                .isTopDoorbellCallingActivity() && extras.getOnline() == 1
        ) {
            DorbevoCallingHelper.getInstance().handlePushCalling(
                topActivity,
                extras, GlobalPrefs.getInstance(BaseApplication.mCtx).getUid()
            )
        }
    }

    /**
     * Ties the cache entry to the account currently stored in preferences.
     */
    private fun cacheDeviceForUser(uuid: String, deviceType: Int, devicePushCode: Int) {
        saveDeviceCache(getUserAccount(), uuid, deviceType, devicePushCode)
    }

    private fun isOwnAccountMessage(message: String?): Boolean {
        val messageBaseExtras = GsonHelper.convertJson(message, PushMessageBaseExtras::class.java)
        return messageBaseExtras != null && !TextUtils.isEmpty(
            messageBaseExtras.getUser_account()
        ) && messageBaseExtras.getUser_account().equals(
            getUserAccount(),
            ignoreCase = true
        )
    }

    /**
     * Wraps the synchronous database write in an Observable so that it runs on the IO scheduler.
     * The seed "" only starts the chain. The result and any error are both discarded.
     */
    private fun saveDeviceCache(
        userAccount: String?,
        deviceUuid: String,
        deviceType: Int,
        devicePushCode: Int
    ) {
        Observable.just("")
            .flatMap { cacheDeviceStatus(userAccount, deviceUuid, deviceType, devicePushCode, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Boolean?> {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {}
                override fun onNext(aBoolean: Boolean?) {}
            })
    }

    /**
     * Performs the write when subscribed and then emits true. If the write throws inside flatMap,
     * the error goes to saveDeviceCache's empty onError.
     */
    private fun cacheDeviceStatus(
        userAccount: String?,
        deviceUuid: String,
        deviceType: Int,
        devicePushCode: Int,
        item: String?
    ): Observable<Boolean?>? {
        DeviceCacheService.getInstance().updateDeviceUpgradeState(
            userAccount,
            deviceUuid,
            deviceType,
            devicePushCode
        )
        return Observable.just(true)
    }

    private fun applyUserInfo(status: String?, userInfoResult: UserInfoResult?) {
        // Acts only on the "SUCCESS" status with a non-null result. The free cloud status is
        // stored under the current uid before the event is posted, so subscribers reading
        // BasisData see the new value.
        if ("SUCCESS" == status && userInfoResult != null) {
            BasisData.getInstance()
                .setFreeCloudStatus(getUserId(), userInfoResult.getFree_cloud_status())
            EventBus.getDefault().post(UserCloudUpdateEvent(userInfoResult.getFree_cloud_status()))
            UserCache.getInstance().updateUser(
                userInfoResult.getAccount(), userInfoResult.getNickname(),
                userInfoResult.getPhoto(), userInfoResult.getCountry(),
                userInfoResult.getLevel(), true
            )
        }
    }

    /**
     * Picks one of the share outcomes from the code, and for owner status messages also from the
     * status. Status 3 gives the accepted toast plus a removal broadcast, status 2 gives the
     * rejected toast, and other statuses show nothing. An activity must exist, because every
     * string and toast uses it.
     */
    private fun showShareNotice(extras: PushShareMessageExtras?) {
        if (activityList.isEmpty()) return
        val activity: Activity = topActivity
        if (extras == null) return
        val title = activity.getString(R.string.share_dialog_title)
        val msgId = extras.getMsg_id()
        val shareId = extras.getShare_id()
        if (extras.getCode() == PushCode.PUSH_SHARE_MSG_TO_SHARER.code) {
            val message = String.format(
                activity.getString(R.string.share_dialog_content),
                extras.getAccount(),
                extras.getDevice()
            )
            val subMessage = String.format(
                activity.getString(R.string.share_device_sub_message),
                extras.getDevice()
            )
            // The confirm dialog exists only on BaseActivity. If the top activity is another type,
            // the invitation shows nothing.
            val baseActivity = getTopBaseActivity()
            baseActivity?.showConfirmDialog(msgId, shareId, title, message, subMessage)
        } else if (extras.getCode() == PushCode.PUSH_SHARE_STATUS_TO_OWNER.code && extras.getStatus() == 3) {
            val message = String.format(
                activity.getString(R.string.share_dialog_content_agree),
                extras.getAccount(),
                extras.getDevice()
            )
            ToastUtil.showToast(activity, message)
            // Lets in-process receivers of this action react to the changed share.
            val broadcastIntent = Intent("BROADCAST.KEY.REMOVE.CAMERA")
            LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent)
        } else if (extras.getCode() == PushCode.PUSH_SHARE_STATUS_TO_OWNER.code && extras.getStatus() == 2) {
            val message = String.format(
                activity.getString(R.string.share_dialog_content_reject),
                extras.getAccount(),
                extras.getDevice()
            )
            ToastUtil.showToast(activity, message)
        } else if (extras.getCode() == PushCode.OWNER_REMOVE_SHARE_NOTIFY_SHARER.code) {
            val message = String.format(
                activity.getString(R.string.share_dialog_content_cancel),
                extras.getAccount(),
                extras.getDevice()
            )
            ToastUtil.showToast(activity, message)
            val broadcastIntent = Intent("BROADCAST.KEY.REMOVE.CAMERA")
            LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent)
            // After the owner revokes a share, the top BaseActivity also gets the device uuid.
            getTopBaseActivity()?.handleAddDeviceResult(extras.getUuid())
        } else if (extras.getCode() == PushCode.SHARER_REMOVER_SHARE_NOTIFY_OWNER.code) {
            val message = String.format(
                activity.getString(R.string.share_dialog_content_remove),
                extras.getAccount(),
                extras.getDevice()
            )
            ToastUtil.showToast(activity, message)
            val broadcastIntent = Intent("BROADCAST.KEY.REMOVE.CAMERA")
            LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcastIntent)
        }
    }

    /**
     * Returns null when no activity exists or when the top one is not a BaseActivity.
     */
    private fun getTopBaseActivity(): BaseActivity? {
        return if (activityList.isEmpty()) return null
        else if (topActivity is BaseActivity) topActivity as BaseActivity else null
    }

    /**
     * Confirm handler for the low-battery dialog. Nothing happens beyond what the dialog itself
     * does on confirm.
     */
    private fun doNothing() {}

    private fun getUserId(): String? {
        return GlobalPrefs.getInstance(application).getUid()
    }

    /**
     * Read with the application context, so it works without any activity. The value may be null,
     * and then isOwnAccountMessage rejects every message.
     */
    private fun getUserAccount(): String? {
        return GlobalPrefs.getInstance(application).getAccount()
    }
}
