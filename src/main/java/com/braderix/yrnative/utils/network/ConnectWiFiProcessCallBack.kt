package com.braderix.yrnative.utils.network

/**
 * Progress of a Wi-Fi connect request made through WifiTools: start, connecting, then success or
 * failure.
 */
interface ConnectWiFiProcessCallBack {
    fun onConnectStart()

    fun onConnecting()

    fun onConnectSuccess()

    fun onConnectFailed()
}
