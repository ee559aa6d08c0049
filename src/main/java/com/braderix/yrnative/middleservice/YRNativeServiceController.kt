/*
 * Handles native service calls that mostly take loosely typed parameter maps, read values from
 * them through DataFormatUtil, and pass the work to helpers for permissions, settings pages,
 * Wi-Fi, audio and system info, all against the application context. Each method stands alone, and
 * no state is shared between calls. Wi-Fi connection progress comes back through the caller's
 * callback as maps with a "state" and a "msg" entry. Most lookups turn exceptions into a neutral
 * result such as false, "" or an empty map, so callers receive a value rather than an exception.
 */
package com.braderix.yrnative.middleservice

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.NetUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.TAG
import com.dylanc.longan.application
import com.braderix.yrnative.permission.NativePermissionManager
import com.braderix.yrnative.utils.PhoneAudioUtil
import com.braderix.yrnative.utils.SystemToolUtil
import com.braderix.yrnative.utils.network.ConnectWiFiProcessCallBack
import com.braderix.yrnative.utils.network.WifiScanHelper
import com.braderix.yrnative.utils.network.WifiScanManager
import com.braderix.yrnative.utils.network.WifiTools

object YRNativeServiceController {
    /**
     * Used as the log tag by XLogHelper in isLocationServiceEnable.
     */
    val className = this::class.java.name

    fun isLocationServiceEnable(): Boolean {
        XLogHelper.e(className, "-->> isLocationServiceEnable 001 application $application")
        try {
            val locationManager =
                application.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            XLogHelper.e(className, "-->> isLocationServiceEnable 002 locationManager $locationManager ")
            // From API 28, isLocationEnabled reflects the device's overall location switch. Below
            // that, only the GPS provider is checked, so a device with only network location on
            // reports false. A missing service or any exception also yields false.
            if (Build.VERSION.SDK_INT >= 28) {
                XLogHelper.e(className, "-->> isLocationServiceEnable 003")
                return locationManager?.isLocationEnabled ?: false
            } else {
                XLogHelper.e(className, "-->> isLocationServiceEnable 004")
                return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    ?: false
            }
        } catch (e: Exception) {
            XLogHelper.e(className, "-->> isLocationServiceEnable 005 ${e.message}")
            return false
        }
    }

    fun requestPermissions(
        parameters: Map<String, Any?>?,
        callback: (Any?) -> Unit,
    ) {
        val permissions = DataFormatUtil.parseParamAsList(parameters, "permissions")
        NativePermissionManager.requestPermissionOnCurrentActivity(permissions, callback)
    }

    fun checkPermissions(parameters: Map<String, Any?>?): Map<*, *> {
        val permissions = DataFormatUtil.parseParamAsList(parameters, "permissions")
        // A null result from the permission checker becomes an empty map, so callers always
        // receive a map.
        return NativePermissionManager.checkCurrentActivityPermissions(permissions) ?: emptyMap<String, String>()
    }

    fun openSettingPage(parameters: Map<String, Any?>?): Boolean {
        var uri = DataFormatUtil.parseParamAsString(parameters, "uri")
        // An empty uri becomes the main settings action, which matches no alias below and is
        // therefore launched through the else branch as a raw action.
        if (uri.isEmpty()) {
            uri = Settings.ACTION_SETTINGS
        }
        // Short aliases map to Settings actions. Any other string is used directly as an intent
        // action. The Boolean returned is whatever startActivityByAction reports.
        when (uri) {
            "location_source" -> {
                return SystemToolUtil.startActivityByAction(application, "${Settings.ACTION_LOCATION_SOURCE_SETTINGS}") {}
            }

            "setting_home" -> {
                return SystemToolUtil.startActivityByAction(application, "${Settings.ACTION_SETTINGS}") {}
            }

            "setting_wifi" -> {
                return SystemToolUtil.startActivityByAction(application, "${Settings.ACTION_WIFI_SETTINGS}") {}
            }

            "app_detail" -> {
                return SystemToolUtil.startActivityByAction(
                    application,
                    "${Settings.ACTION_APPLICATION_DETAILS_SETTINGS}"
                ) { data = Uri.fromParts("package", application.packageName, null) }
            }

            else -> {
                return SystemToolUtil.startActivityByAction(application, uri) {}
            }
        }
    }

    fun getPermissions(): Map<String, List<String>> {
        val requred = mutableMapOf<String, List<String>>()
        // Runtime permissions start at Android 6.0, so older devices get an empty map and nothing
        // needs requesting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0 才用动态权限
            return requred
        } else {
            // Before Android 12, Bluetooth scanning is gated by location permissions. From Android
            // 12 on, BLUETOOTH_CONNECT and BLUETOOTH_SCAN are used instead, so the "bluetooth"
            // group may overlap with "location".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                requred["bluetooth"] = listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } else {
                requred["bluetooth"] = listOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                )
            }
        }
        requred["camera"] = listOf(Manifest.permission.CAMERA)
        requred["location"] = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return requred
    }

    fun isWifiEnabled(): Boolean {
        return try {
            // Any exception from the lookup is reported as Wi-Fi disabled.
            NetUtil.isWifiEnable(application)
        } catch (e: Exception) {
            false
        }
    }

    fun getSsid(): String {
        return try {
            // An exception is reported as an empty SSID, which callers can't distinguish from "not
            // connected".
            NetUtil.getSSIDAuto(application)
        } catch (e: Exception) {
            ""
        }
    }

    fun connectWifi(
        parameters: Map<String, Any?>?,
        scCallback: (Any?) -> Unit,
        callback: (Any?) -> Unit,
    ) {
        val ssid = DataFormatUtil.parseParamAsString(parameters, "ssid")
        val bssid = DataFormatUtil.parseParamAsString(parameters, "bssid")
        val password = DataFormatUtil.parseParamAsString(parameters, "password")
        var capabilities = ""
        // Reading capabilities is wrapped on its own, so a failure there leaves it empty and the
        // connection attempt still goes ahead.
        try {
            capabilities = DataFormatUtil.parseParamAsString(parameters, "capabilities")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Without an SSID, scCallback receives false and WifiTools is never called, so callback
        // gets no state map at all.
        if (ssid.isEmpty()) {
            scCallback.invoke(false)
            return
        }
        // scCallback is handed to WifiTools unchanged. Each ConnectWiFiProcessCallBack event is
        // turned into a map whose "state" is "start", "connecting", "connected" or "failed" and
        // passed to callback.
        WifiTools.getInstance().connectWifi(
            ssid,
            bssid,
            password,
            capabilities,
            scCallback,
            object : ConnectWiFiProcessCallBack {
                override fun onConnectFailed() {
                    YRLog.i(TAG, "-->> debug connectFailed")
                    val result = mutableMapOf(
                        "state" to "failed",
                        "msg" to "xxx"
                    )
                    callback?.invoke(result)
                }

                override fun onConnectSuccess() {
                    YRLog.i(TAG, "-->> debug connectSuccess")
                    val result = mutableMapOf(
                        "state" to "connected",
                        "msg" to ""
                    )
                    callback?.let {
                        YRLog.i(TAG, "-->> debug connectSuccess  $it")
                        it.invoke(
                            result
                        )
                    }
                }

                override fun onConnecting() {
                    YRLog.i(TAG, "-->> debug connecting")
                    val result = mutableMapOf(
                        "state" to "connecting",
                        "msg" to ""
                    )
                    callback?.let {
                        YRLog.i(TAG, "-->> debug connecting  $it")
                        it.invoke(
                            result
                        )
                    }
                }

                override fun onConnectStart() {
                    YRLog.i(TAG, "-->> debug connectStart")
                    val result = mutableMapOf(
                        "state" to "start",
                        "msg" to ""
                    )
                    callback?.let {
                        YRLog.i(TAG, "-->> debug connectStart  $it")
                        it.invoke(
                            result
                        )
                    }
                }
            })
    }

    fun disconnectWifi() {
        WifiTools.getInstance().disconnectWifi()
    }

    fun startWifiScan(
        parameters: Map<String, Any?>?,
        scCallback: (Any?) -> Unit,
        callback: WifiScanHelper.WifiScanResultCallback,
    ) {
        // Scanning and result delivery are left entirely to WifiScanManager, with scCallback and
        // the result callback passed straight through.
        WifiScanManager.startScanWithCallback(scCallback, callback)
    }

    fun isWifiScanning(parameters: Map<String, Any?>?): Boolean {
        // Returns whatever startScan reports.
        return WifiScanManager.startScan()
    }

    fun getAudioInfo(parameters: Map<String, Any?>?): Map<*, *> {
        // The returned map's contents are defined by PhoneAudioUtil.getVolumeInfo.
        return PhoneAudioUtil.getVolumeInfo(application)
    }

    fun setVolume(parameters: Map<String, Any?>?): Boolean {
        // The volume is read as a float and truncated toward zero, so 37.9 becomes 37 before being
        // passed to PhoneAudioUtil.setVolume.
        val volPercent = DataFormatUtil.parseParamAsFloat(parameters, "volume").toInt()
        return PhoneAudioUtil.setVolume(application, volPercent)
    }

    fun getDeviceInfo(): Map<*, *> {
        // When YRActivityManager has no application, an empty map is returned instead of calling
        // getSystemInfo.
        return YRActivityManager.application?.let { SystemToolUtil.getSystemInfo(it) } ?: mapOf<Any?, Any?>()
    }
}
