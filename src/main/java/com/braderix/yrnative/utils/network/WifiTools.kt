/*
 * A single shared instance drives a Wi-Fi join. connectWifi chooses the path by Android version,
 * and each path classes the network's security with cipherOf before building its request. The
 * caller hears the result twice: once as a yes or no on scCallback, then as steps on
 * ConnectWiFiProcessCallBack. The only state is the network callback of the latest request, and a
 * new request releases the previous one first.
 */
package com.braderix.yrnative.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.MacAddress
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import com.dylanc.longan.application

/**
 * Joins a Wi-Fi network the user picked. From Android 10 the network is requested with a
 * specifier and stays joined until disconnectWifi releases it; before that it is added to the
 * saved networks and enabled.
 */
class WifiTools private constructor() {
    /**
     * Null while no request is held; set once requestNetwork has filed a request, and cleared by
     * disconnectWifi.
     */
    private var networkCallback: RequestNetworkCallback? = null

    /**
     * scCallback hears once whether the request could be made; callback follows its progress.
     * capabilities is the network's scan capabilities text, e.g. "[WPA2-PSK-CCMP][ESS]".
     */
    fun connectWifi(
        ssid: String,
        bssid: String,
        password: String,
        capabilities: String,
        scCallback: (Any?) -> Unit,
        callback: ConnectWiFiProcessCallBack,
    ) {
        callback.onConnectStart()
        // An exception from either path, such as a malformed bssid rejected by
        // MacAddress.fromString, counts as not started.
        val started = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requestNetwork(ssid, bssid, password, capabilities, callback)
            } else {
                enableNetwork(ssid, password, capabilities, callback)
            }
        } catch (e: Exception) {
            false
        }
        scCallback.invoke(started)
        if (started) {
            callback.onConnecting()
            // Before Android 10, success is reported as soon as the network is enabled; from 10 on
            // it comes from the wrapper callback set up in requestNetwork.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                callback.onConnectSuccess()
            }
        } else {
            callback.onConnectFailed()
        }
    }

    private fun requestNetwork(
        ssid: String,
        bssid: String,
        password: String,
        capabilities: String,
        callback: ConnectWiFiProcessCallBack,
    ): Boolean {
        val specifier = WifiNetworkSpecifier.Builder().setSsid(ssid)
        if (bssid.isNotEmpty()) {
            specifier.setBssid(MacAddress.fromString(bssid))
        }
        // WPA with "SAE" in capabilities takes a WPA3 passphrase, e.g. "[SAE][ESS]"; other WPA,
        // e.g. "[WPA2-PSK-CCMP][ESS]", takes WPA2; an open network sets none.
        when (cipherOf(capabilities, password)) {
            WifiCapability.WIFI_CIPHER_WPA -> if (capabilities.contains("SAE")) {
                specifier.setWpa3Passphrase(password)
            } else {
                specifier.setWpa2Passphrase(password)
            }
            // Android 10 and later cannot join a WEP network from an app.
            WifiCapability.WIFI_CIPHER_WEP -> return false
            WifiCapability.WIFI_CIPHER_NO_PASS -> Unit
        }
        // Removing INTERNET means the matched Wi-Fi network need not offer internet access.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier.build())
            .build()
        // Drops any earlier request, so its callback cannot report into this attempt.
        disconnectWifi()
        val networkCallback = RequestNetworkCallback().apply {
            this.callback = object : WifiConnectUtil.ConnectWiFiProcessCallBack {
                override fun onConnected(netWorkid: Int) {
                    callback.onConnectSuccess()
                }

                override fun onConnectFail() {
                    callback.onConnectFailed()
                }
            }
        }
        // The system keeps the network only while this callback stays registered, which is why it
        // is stored for disconnectWifi.
        connectivityManager().requestNetwork(request, networkCallback)
        this.networkCallback = networkCallback
        return true
    }

    @Suppress("DEPRECATION")
    private fun enableNetwork(
        ssid: String,
        password: String,
        capabilities: String,
        callback: ConnectWiFiProcessCallBack,
    ): Boolean {
        val config = WifiConfiguration().apply {
            SSID = "\"$ssid\""
            when (cipherOf(capabilities, password)) {
                WifiCapability.WIFI_CIPHER_WPA -> preSharedKey = "\"$password\""
                WifiCapability.WIFI_CIPHER_WEP -> {
                    wepKeys[0] = "\"$password\""
                    wepTxKeyIndex = 0
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                }
                WifiCapability.WIFI_CIPHER_NO_PASS -> allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }
        }
        val wifiManager = application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val netId = wifiManager.addNetwork(config)
        // addNetwork gives -1 when the config is refused; passing true asks enableNetwork to
        // disable the other networks.
        if (netId == -1 || !wifiManager.enableNetwork(netId, true)) {
            return false
        }
        return true
    }

    /**
     * WEP is checked first. Empty capabilities with a password mean WPA, so ("", "secret") gives
     * WPA, while ("[ESS]", "x") gives open.
     */
    private fun cipherOf(capabilities: String, password: String): WifiCapability = when {
        capabilities.contains("WEP") -> WifiCapability.WIFI_CIPHER_WEP
        capabilities.contains("WPA") || capabilities.contains("SAE") -> WifiCapability.WIFI_CIPHER_WPA
        capabilities.isEmpty() && password.isNotEmpty() -> WifiCapability.WIFI_CIPHER_WPA
        else -> WifiCapability.WIFI_CIPHER_NO_PASS
    }

    /**
     * Releases the network joined by the last connectWifi; the phone goes back to its usual one.
     */
    fun disconnectWifi() {
        // The field is cleared before unregistering, so a second call returns at once.
        val callback = networkCallback ?: return
        networkCallback = null
        try {
            connectivityManager().unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            // Already released.
        }
    }

    private fun connectivityManager(): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    companion object {
        /**
         * Created on the first getInstance and shared after that, so every caller sees the same
         * held request.
         */
        private val tools by lazy { WifiTools() }

        @JvmStatic
        fun getInstance(): WifiTools = tools
    }
}
