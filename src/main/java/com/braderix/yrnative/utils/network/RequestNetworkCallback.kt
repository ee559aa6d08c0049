/*
 * When a requested network becomes available, logs its id, binds the whole process to it and
 * reports the id through callback; unavailability reports failure instead.
 */
package com.braderix.yrnative.utils.network

import android.net.ConnectivityManager
import android.net.Network

import com.mivizo.logger.YRLog

class RequestNetworkCallback : ConnectivityManager.NetworkCallback() {

    /**
     * Must be assigned before either network callback fires, or the lateinit access throws.
     */
    lateinit var callback: WifiConnectUtil.ConnectWiFiProcessCallBack

    override fun onAvailable(network: Network) {
        val networkid = network.toString().toInt()
        YRLog.log(WifiConnectUtil.getTag(), "onAvailable success network id:$networkid")
        WifiConnectUtil.getConnectivityManager()?.bindProcessToNetwork(network)

        callback.onConnected(networkid)
    }

    override fun onUnavailable() {
        YRLog.log(WifiConnectUtil.getTag(), "onUnavailable fail")
        callback.onConnectFail()
    }
}
