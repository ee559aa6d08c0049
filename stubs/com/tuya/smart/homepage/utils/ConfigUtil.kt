// Stand-in for the Tuya SDK (not served here): the home page's device capabilities.
package com.tuya.smart.homepage.utils
import android.content.Context
import android.content.pm.PackageManager

object ConfigUtil {
    /** Whether the phone has Bluetooth Low Energy. */
    @JvmStatic
    fun hasSupportBLE(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
}
