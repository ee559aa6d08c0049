/*
 * Shared holder of a nullable ConnectivityManager and a log tag, read by RequestNetworkCallback,
 * plus the callback interface that reports connection success or failure.
 */
package com.braderix.yrnative.utils.network

import android.net.ConnectivityManager

object WifiConnectUtil {
    private var connectivityManager: ConnectivityManager? = null
    private var TAG = "WifiConnectUtil"

    fun getConnectivityManager(): ConnectivityManager? {
        return connectivityManager
    }

    fun getTag(): String {
        return TAG
    }

    interface ConnectWiFiProcessCallBack {
        fun onConnected(netWorkid: Int)

        fun onConnectFail()
    }
}
