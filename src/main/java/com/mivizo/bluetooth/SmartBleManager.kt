/*
 * Holds the BleCore shared through the core property and checks whether device location is
 * switched on. initCore must run before core is read, since core is lateinit and reading it first
 * throws.
 */
package com.mivizo.bluetooth

import android.content.Context
import android.location.LocationManager
import android.os.Build
import com.mivizo.bluetooth.core.BleCore
import com.dylanc.longan.application

object SmartBleManager {
    private val TAG = SmartBleManager::class.java.simpleName
    lateinit var core: BleCore

    fun initCore(context: Context): BleCore {
        core = BleCore(context)
        return core
    }


    fun isLocationEnabled(context: Context): Boolean {
        return try {
            val locationManager = application
                .getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            // This is a new method provided in API 28
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // API 28 and later ask the system-wide location switch; older versions check only
                // the GPS provider, and any exception yields false.
                locationManager?.isLocationEnabled == true
            } else {
                locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
            }
        } catch (e: java.lang.Exception) {
            false
        }
    }


}
