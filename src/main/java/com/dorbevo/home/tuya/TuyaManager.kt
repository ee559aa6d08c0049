/*
 * Sets up the Tuya SDKs and opens their panel, firmware and family screens for the app. init must
 * run before the other calls. It starts image loading, the home SDK and the optimus SDK, and turns
 * SDK login requests into a local broadcast. It also installs a router fallback that picks a
 * settings screen from the device kind, and registers BizBundleFamilyServiceImpl, which stores the
 * home that setHomeId later shifts to. goFirmwareUpgrade and goPanel look up their bundle service
 * on each call and skip the work or show an error toast when that service is absent.
 */
package com.dorbevo.home.tuya

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dylanc.longan.topActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.home.base.BaseApplication
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper
import com.dorbevo.home.tuya.petfeeder.activity.PetFeederSettingActivity
import com.dorbevo.home.tuya.plug.activity.DeviceSettingActivity
import com.dorbevo.home.tuya.setting.activity.TuyaCommonSettingActivity
import com.dorbevo.home.util.showToastMessage
import com.tuya.smart.android.network.TuyaSmartNetWork
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.optimus.sdk.TuyaOptimusSdk
import com.tuya.smart.panel.ota.service.AbsOtaCallerService
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.wrapper.api.TuyaWrapper

object TuyaManager {

    /**
     * Returns the password unchanged, so the login password is the one the caller passes in.
     */
    fun getTyLoginPassword(password: String): String {
        return password
    }

    fun init(application: Application) {
        //初始化pipeline
        Fresco.initialize(application)

        TuyaHomeSdk.init(application)

        // The network layer reads its context from this static field, so it is set to the
        // application instance here, during init.
        TuyaSmartNetWork.mAppContext = application

        // Runs on every SDK login request: it logs, then sends the action string through the
        // LocalBroadcastManager for BaseApplication.mCtx, so only receivers registered with that
        // local manager see it.
        TuyaSdk.setOnNeedLoginListener {
            DorbevoLog.errorCaller("-->> debug TuYaSdk onNeedLogin ")
            //涂鸦Token 过期会执行此处通知 APP 切换登录
            val intent = Intent()
            intent.action = "com.dorbevo.token_expire"
            LocalBroadcastManager.getInstance(BaseApplication.mCtx).sendBroadcast(intent)
        }

        // The first lambda handles routes the wrapper cannot resolve; the second only logs router
        // exceptions.
        TuyaWrapper.init(application, { _, urlBuilder ->
            //this is fallback code(可选), you could jump to low level page
            if (urlBuilder.params != null && urlBuilder.params.containsKey("extra_panel_dev_id")) {
                val devId = urlBuilder.params.getString("extra_panel_dev_id")
                if (devId != null) {
                    val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)

                    // Order decides the screen: a device that counts both as a plug and as a
                    // common-setting device opens DeviceSettingActivity, and anything that is
                    // neither falls through to PetFeederSettingActivity.
                    if (deviceBean != null && PowerStripHelper.getInstance().isPlugDevice(deviceBean)) {
                        DeviceSettingActivity.launch(
                            urlBuilder.context as Activity?,
                            38,
                            deviceBean.devId,
                            deviceBean.isShare,
                            null
                        )
                    } else if (deviceBean != null && PowerStripHelper.getInstance().isCommonSettingDevice(deviceBean)) {
                        TuyaCommonSettingActivity.open(
                            urlBuilder.context as Activity?,
                            deviceBean.devId,
                            deviceBean.isShare
                        )
                    } else if (deviceBean != null) {
                        // The dev id is read from params again; the outer checks have already
                        // shown it to be non-null.
                        PetFeederSettingActivity.launch(
                            urlBuilder.params.getString("extra_panel_dev_id")!!,
                            deviceBean?.productId!!
                        )
                    }
                }
            }

            // Runs on every fallback call, including those that launched a screen above.
            DorbevoLog.debugCaller("-->> debug router not implement " + urlBuilder.target + urlBuilder.params)
        }
        ) { exception -> DorbevoLog.errorCaller(exception) }

        //init optimus sdk
        TuyaOptimusSdk.init(application)

        // Registered after the wrappers are initialised; setHomeId and the bundles that ask for
        // the current home depend on this instance.
        TuyaWrapper.registerService(
                AbsBizBundleFamilyService::class.java,
                BizBundleFamilyServiceImpl()
            )
    }

    /**
     * Forwards the login and logout events to the wrapper unchanged.
     */
    fun onLogin() {
        TuyaWrapper.onLogin()
    }

    fun onLogout(context: Context) {
        TuyaWrapper.onLogout(context)
    }

    /**
     * 设置App当前家ID
     */
    fun setHomeId(homeBean: HomeBean) {
        // A homeId of 0 is treated as unset: it is logged and dropped, so the family service keeps
        // its previous home.
        if (homeBean.homeId == 0L) {
            DorbevoLog.errorCaller("-->> TuyaManager setHomeId homeId is ${homeBean.homeId}")
            return
        }
        try {
            // If no family service is found, the safe call skips the shift, and any throwable is
            // swallowed, so callers never learn whether the switch happened.
            MicroServiceManager.getInstance()
                .findServiceByInterface<AbsBizBundleFamilyService>(AbsBizBundleFamilyService::class.java.name)?.shiftCurrentFamily(
                homeBean.homeId,
                homeBean.name
            )
        } catch (t: Throwable) {
            // failures are ignored
        }
    }

    /**
     * 固件升级界面
     */
    fun goFirmwareUpgrade(context: Context, deviceId: String) {
        val service =
            MicroContext.getServiceManager()
                .findServiceByInterface<AbsOtaCallerService>(AbsOtaCallerService::class.java.name)
        // A missing OTA service ends the call silently; an unsupported device is only logged.
        if (service != null) {
            if (service.isSupportUpgrade(deviceId)) {
                service.goFirmwareUpgrade(context, deviceId)
            } else {
                DorbevoLog.debugCaller("-->> debug This device can not support ota")
            }
        }
    }

    /**
     * TuyaSmart Bundle
     */
    fun goPanel(activity: Activity, deviceId: String) {
        try {
            val service =
                MicroContext.getServiceManager()
                    .findServiceByInterface<AbsPanelCallerService>(AbsPanelCallerService::class.java.name)

            // Errors are shown on topActivity, not on the activity passed in.
            if (service != null) {
                service.goPanelWithCheckAndTip(activity, deviceId)
            } else {
                topActivity.showToastMessage("OPEN ERROR")
            }
        } catch (t: Throwable) {
            // failures are logged and reported to the user
            DorbevoLog.errorCaller("-->> TuyaManager goPanel failed: $t")
            topActivity.showToastMessage("OPEN ERROR")
        }
    }

    /**
     * Keeps the current family in memory after letting the base class handle the shift;
     * getCurrentHomeId returns 0 until the first shiftCurrentFamily call.
     */
    class BizBundleFamilyServiceImpl : AbsBizBundleFamilyService() {
        private var homeId = 0L
        private var currentName: String? = null
        override fun shiftCurrentFamily(familyId: Long, curName: String) {
            super.shiftCurrentFamily(familyId, curName)
            homeId = familyId
            currentName = curName
        }

        override fun getCurrentHomeId(): Long {
            return homeId
        }
    }

}
