// Stand-in for the Tuya SDK (not served here): the Bluetooth and location permissions the home page needs for Bluetooth devices: checks, requests (answered in the activity's onRequestPermissionsResult) and the state of Bluetooth and location.
package com.tuya.smart.homepage.utils
import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

object LocationPermissionUtils {
    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Bluetooth scan and connect permissions (Android 12 on); before that they need no asking. */
    @JvmStatic
    fun hasBlePermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            (granted(context, Manifest.permission.BLUETOOTH_SCAN) && granted(context, Manifest.permission.BLUETOOTH_CONNECT))

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        granted(context, Manifest.permission.ACCESS_FINE_LOCATION) || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Whether the phone's location is switched on, so asking for the permission is worth it. */
    @JvmStatic
    fun isLocationPermissionAllowed(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /** Asks for the location permission when it is missing. */
    @JvmStatic
    fun checkLocationPermission(activity: Activity, requestCode: Int) {
        if (hasLocationPermission(activity)) return
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            requestCode
        )
    }

    /** Asks for the Bluetooth permissions when they are missing (Android 12 on). */
    @JvmStatic
    fun requestBluePermission(activity: Activity, requestCode: Int) {
        if (hasBlePermission(activity)) return
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            requestCode
        )
    }

    @JvmStatic
    fun isBLEOpen(context: Context): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager ?: return false
        return runCatching { manager.adapter?.isEnabled == true }.getOrDefault(false)
    }
}
