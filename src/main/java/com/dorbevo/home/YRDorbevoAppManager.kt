/*
 * Opens native screens on request: live view, doorbell playback and a help web page are started
 * from the application context, and the first two return YRMiddleServiceResponse values.
 * openLiveView and openPlaybackView read a DeviceInfo from DorbevoDeviceHelper and fall back to
 * fixed values when it has no dorbevoDevice. init shows a loading dialog over the current activity
 * and opens the help center panel through DorbevoRNManager. When the panel's response arrives, the
 * dialog is hidden and isLoading is cleared; that flag is the only state this object keeps.
 * getWifiEncryptionString builds a length-prefixed Wi-Fi setup string from parameters and stored
 * preferences.
 */
package com.dorbevo.home

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.obtafen.yrbridge.PanelInfoHelper
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.mivizo.quickui.superdialog.LoadingDialog
import com.dylanc.longan.TAG
import com.dylanc.longan.application
import com.dylanc.longan.topActivity
import com.dorbevo.common.utils.configure.CountryUtil
import com.dorbevo.common.utils.data.StringHelper
import com.dorbevo.common.utils.network.IPv4IntTransformer
import com.dorbevo.home.application.activity.WebViewActivity
import com.dorbevo.home.base.ActivityStack
import com.dorbevo.home.base.BaseApplication
import com.dorbevo.home.bean.camera.DeviceInfo
import com.dorbevo.home.bean.camera.IpcType
import com.dorbevo.home.camera.player.activity.DoorbellLiveActivity
import com.dorbevo.home.camera.player.activity.DorbevoDoorbellPlaybackActivity
import com.dorbevo.home.camera.player.activity.DorbevoLiveActivity
import com.dorbevo.home.common.helper.camera.IpcControlHelper
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper
import com.dorbevo.home.util.TestManager
import com.dorbevo.home.util.ToastUtil
import com.dorbevo.home.util.preference.GlobalPrefs
import java.util.Locale

object YRDorbevoAppManager {
    /**
     * Set by showLoading and cleared only in handlePanelResponse, so a second init call is ignored
     * until the first panel's response arrives.
     */
    private var isLoading = false
    /**
     * If reading topActivity throws, the top entry of ActivityStack is returned instead.
     */
    fun getCurrentActivity(): Activity {
        return try {
            topActivity
        } catch (e: java.lang.Exception) {
            ActivityStack.getInstance().topActivity
        }
    }

    fun openHelpCenter(parameters: Map<String, Any?>?) {
        val deviceType: String = DataFormatUtil.parseString(parameters?.get("deviceType"))
        val deviceTypeEnum: IpcType? = IpcType.getIpcType(deviceType)
        var webUrl = "https://help.vendor.example/hc/en-us/articles/7461405284247-How-to-solve-your-Indoor-Cam-s-connectivity-issue-"
        // The default page is used for any device type other than IPC_100 and IPC_200, including a
        // missing or unknown deviceType.
        if (deviceTypeEnum == IpcType.IPC_100) {
            webUrl =
                "https://help.vendor.example/hc/en-us/articles/4411497712279-How-to-solve-your-camera-s-connectivity-issue-"
        } else if (deviceTypeEnum == IpcType.IPC_200) {
            webUrl =
                "https://help.vendor.example/hc/en-us/articles/7461438609815-How-to-solve-your-Outdoor-Cam-s-connectivity-issue-"
        }
        // Started from the application context, not from an activity, with the help center string
        // as its title.
        WebViewActivity.start(
            application,
            webUrl,
            application.getString(R.string.dorbevo_help_center),
            true
        )
    }

    fun openLiveView(deviceId: String, actionType: Int): YRMiddleServiceResponse<*> {
        val deviceInfo: DeviceInfo? = DorbevoDeviceHelper.getDeviceInfo(deviceId)
        // Needs a non-empty deviceId that DorbevoDeviceHelper knows; otherwise nothing is launched
        // and a parameter error response is returned.
        return if (!deviceId.isNullOrEmpty() && deviceInfo != null) {
            val dorbevoDevice = deviceInfo.dorbevoDevice
            // With no dorbevoDevice the fallbacks are: not a doorbell, a fixed server address and
            // port, and IPC_1080.
            val isDoorBell: Boolean =
                if (dorbevoDevice != null) DorbevoDeviceHelper.isIpc300Or500Cam(dorbevoDevice.type) else false
            // The server address comes from hb_server, converted from a number to dotted text by
            // IPv4IntTransformer.
            val serverIp: String =
                if (dorbevoDevice != null) IPv4IntTransformer.longToIpAddress(dorbevoDevice.hb_server) else "10.5.2.239"
            val serverPort: Int =
                if (dorbevoDevice != null) dorbevoDevice.hb_port else 6116
            val ipcType: IpcType? =
                if (dorbevoDevice != null) IpcType.getIpcType(
                    dorbevoDevice.type
                ) else IpcType.IPC_1080
            // Types for which isIpc300Or500Cam is true open the doorbell screen; every other type,
            // and the no-dorbevoDevice fallback, opens the general live screen with the same
            // arguments.
            if (isDoorBell) {
                DoorbellLiveActivity.launch(
                    application,
                    deviceId,
                    ipcType,
                    serverIp,
                    serverPort,
                    null,
                    actionType
                )
            } else {
                DorbevoLiveActivity.launch(
                    application,
                    deviceId,
                    ipcType,
                    serverIp,
                    serverPort,
                    null,
                    actionType
                )
            }
            YRMiddleService.okResponse(null)
        } else {
            YRMiddleService.errorParametersResponse("deviceId.isNotEmpty() ")
        }
    }

    /**
     * Unlike openLiveView, this does not check deviceId or DeviceInfo: an unknown device is played
     * back as IPC_1080, and the response is always ok.
     */
    fun openPlaybackView(
        deviceId: String, bindType: Int, openCloud: Boolean,
        timeStamp: Int, actionType: Int
    ): YRMiddleServiceResponse<*> {
        val deviceInfo: DeviceInfo? = DorbevoDeviceHelper.getDeviceInfo(deviceId)
        val dorbevoDevice = deviceInfo?.dorbevoDevice
        val deviceType: String? = if (dorbevoDevice != null) dorbevoDevice.type else IpcType.IPC_1080.type
        val type: IpcType = IpcType.getIpcType(deviceType)
        // The playback screen receives a model code derived from the IpcType, not the type itself.
        val modelCode: Int = IpcControlHelper.getModelCode(type)
        DorbevoDoorbellPlaybackActivity.launchPlayback(
            application, deviceId, modelCode,
            openCloud, timeStamp, bindType, 1
        )
        return YRMiddleService.okResponse(null)
    }

    fun getPanelInfo(
        paramsMap: Map<String, Any?>?,
        callback: (List<Map<String, Any>>) -> Unit
    ) {
        val appVersion: String = DorbevoDeviceHelper.getAppVersion()
        // The unchecked cast lets the nullable-valued map through as Map<String, Any>; values are
        // not checked. The callback gets the same list that is logged.
        @Suppress("UNCHECKED_CAST")
        PanelInfoHelper.getPanelInfoListForPanel(
            paramsMap as Map<String, Any>?,
            appVersion
        ) { value: List<Map<String, Any>> ->
            YRLog.log(TAG, "-->> getPanelInfo $value ")
            callback.invoke(value)
        }
    }

    /**
     * context is unused; the only effect is showLoading.
     */
    fun init(context: Context) {
        showLoading()
    }

    /**
     * The result is "L:<password bytes>;<ssid bytes>;<payload bytes>;" followed by the payload.
     * For example, ssid "Home" and password "abc12345" begin the prefix with "L:8;4;".
     */
    fun getWifiEncryptionString(parameters: Map<String, Any?>?): String? {
        val ssid: String = DataFormatUtil.parseString(parameters?.get("ssid"))
        val pwd: String = DataFormatUtil.parseString(parameters?.get("password"))
        val prefs = GlobalPrefs.getInstance(BaseApplication.mCtx)
        // The time zone text from CountryUtil with ".00" appended.
        val countryId: String = "${CountryUtil.getCurrentTimeZone()}.00"
        var region: String? = prefs.region
        // A stored region is upper-cased with the default locale, so "us" becomes "US". An empty
        // one is kept as stored.
        if (!TextUtils.isEmpty(prefs.region)) {
            region = prefs.region
                .uppercase(Locale.getDefault())
        }
        // In test mode the region is always replaced by the test marker, whatever is stored.
        if (TestManager.isTest) {
            region = "T_"
        }
        // The password is quoted in the payload, but the ssid is not.
        val qrcodeStr: String = String.format(
            "WIFI:U:%s;Z:%s;R:%s;T:WPA;P:\"%s\";S:%s;",
            prefs.uid, countryId, region, pwd, ssid
        )
        // Byte lengths of password, ssid and payload, put in front of the payload
        val qrcodeStrLen: String = String.format(
            Locale.ENGLISH, "L:%d;%d;%d;", StringHelper.getByteLength(pwd, "UTF-8"),
            StringHelper.getByteLength(ssid, "UTF-8"),
            StringHelper.getByteLength(qrcodeStr, "UTF-8")
        )
        var buffer = StringBuffer()
        buffer = buffer.append(qrcodeStrLen).append(qrcodeStr)
        // Only the length prefix is logged, not the payload that holds the password and ssid.
        YRLog.log(TAG, "getEncryptionWifi result=$qrcodeStrLen")
        return buffer.toString()
    }

    private fun showLoading() {
        // Returns at once while a previous panel request is still waiting, so only one dialog is
        // shown at a time.
        if (isLoading) {
            return
        }
        isLoading = true
        val loading: LoadingDialog = LoadingDialog(getCurrentActivity())
        loading.show()
        val parameters: HashMap<String, Any?> = HashMap()
        // The dialog is handed to the response callback, which must dismiss it, because the object
        // keeps no reference to it.
        DorbevoRNManager.openHelpCenter(parameters) {
            handlePanelResponse(loading, it)
        }
    }

    private fun handlePanelResponse(
        loading: LoadingDialog,
        result: YRMiddleServiceResponse<*>
    ) {
        // hideLoading swallows any exception from dismiss, so the flag reset and toast below still
        // run.
        hideLoading(loading)
        isLoading = false
        // Any code other than 1000 shows the failure toast over the top activity.
        if (result.code != 1000) {
            ToastUtil.showToast(
                topActivity,
                BaseApplication.mCtx.getString(R.string.open_panel_fail_tip)
            )
        }
    }

    /**
     * A null dialog is skipped; a dismiss failure is logged instead of thrown.
     */
    private fun hideLoading(loading: LoadingDialog?) {
        try {
            loading?.dismiss()
        } catch (e: java.lang.Exception) {
            YRLog.log(TAG, "-->> hideLoading " + e.message + " ")
        }
    }
}
