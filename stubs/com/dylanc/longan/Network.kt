// Stand-in for Longan (com.dylanc.longan, not served here): whether the device has a connected network.
@file:JvmName("NetworkKt")

package com.dylanc.longan

import android.content.Context
import android.net.ConnectivityManager

@Suppress("DEPRECATION")
fun isNetworkAvailable(): Boolean {
    val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}
