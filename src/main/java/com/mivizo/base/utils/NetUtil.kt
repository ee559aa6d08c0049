package com.mivizo.base.utils

import android.content.Context
import android.net.wifi.WifiManager

object NetUtil {

    private const val UNKNOWN_SSID = "<unknown ssid>"

    fun isWifiEnable(context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return wifiManager?.isWifiEnabled == true
    }

    /**
     * The SSID of the Wi-Fi the phone is on, without quotes; "" when it has none or may not read it.
     */
    @Suppress("DEPRECATION")
    fun getSSIDAuto(context: Context): String {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val ssid = wifiManager?.connectionInfo?.ssid?.removeSurrounding("\"") ?: return ""
        return if (ssid == UNKNOWN_SSID) "" else ssid
    }
}
