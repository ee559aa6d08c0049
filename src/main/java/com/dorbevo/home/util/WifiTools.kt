package com.dorbevo.home.util

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import com.dorbevo.home.base.BaseApplication

/**
 * Moves the phone to a device's own Wi-Fi during pairing and back to the network it was on.
 * From Android 10 on apps can't switch the phone's Wi-Fi themselves; there the user is sent the
 * other way (onUnsupported).
 */
class WifiTools private constructor() {

    private var previousNetworkId = -1

    companion object {
        private val instance = WifiTools()

        @JvmStatic
        fun getInstance(): WifiTools = instance
    }

    private fun wifiManager(): WifiManager? =
        BaseApplication.mCtx.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager

    /**
     * Connects to ssid (an open network when password is empty) and answers whether the phone
     * took it; onUnsupported runs instead where the system doesn't let apps do this.
     */
    @Suppress("DEPRECATION")
    fun connectWifi(ssid: String, password: String, onResult: (Boolean) -> Unit, onUnsupported: () -> Unit) {
        val manager = wifiManager()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || manager == null) {
            onUnsupported()
            return
        }
        try {
            previousNetworkId = manager.connectionInfo?.networkId ?: -1
            val config = WifiConfiguration().apply {
                SSID = "\"" + ssid + "\""
                if (password.isEmpty()) {
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                } else {
                    preSharedKey = "\"" + password + "\""
                }
            }
            val networkId = manager.addNetwork(config)
            onResult(networkId != -1 && manager.enableNetwork(networkId, true))
        } catch (e: SecurityException) {
            onResult(false)
        }
    }

    /**
     * Goes back to the network the phone was on before connectWifi.
     */
    @Suppress("DEPRECATION")
    fun restoreNetwork() {
        val manager = wifiManager() ?: return
        try {
            if (previousNetworkId != -1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                manager.enableNetwork(previousNetworkId, true)
            }
            manager.reconnect()
        } catch (e: SecurityException) {
        }
        previousNetworkId = -1
    }
}
