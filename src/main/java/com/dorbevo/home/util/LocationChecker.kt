/*
 * Runs a check that ends with onChecked(true) only when the GPS provider is on and fine-location
 * permission is held, and with onChecked(false) on every other path. checkLocationService is the
 * entry point. If location is off, it asks the user to turn it on through enableLocationLauncher.
 * requestLocationPermission then shows an explanation dialog before permissionLauncher asks the
 * system. The persisted isRefusedLocationPermission flag decides whether a denial reports false or
 * opens the app settings page, after which checkPermissionResult re-reads the grant. All launchers
 * are registered during construction, so the checker must be created before the activity is
 * started.
 */
package com.dorbevo.home.util

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dylanc.longan.activityresult.AppSettingsScope
import com.dylanc.longan.activityresult.PermissionScope
import com.dylanc.longan.activityresult.RequestPermissionContract
import com.dylanc.longan.activityresult.launch
import com.dylanc.longan.activityresult.registerForEnableLocationResult
import com.dylanc.longan.activityresult.registerForLaunchAppSettingsResult
import com.dylanc.longan.application
import com.dylanc.longan.topActivity
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.dorbevo.home.R

class LocationChecker private constructor(
    private val activity: AppCompatActivity,
    private val onChecked: ((Boolean) -> Unit)) : MMKVOwner{
    companion object {
        @JvmStatic
        fun createChecker(activity: AppCompatActivity, onChecked: ((Boolean) -> Unit)) =
            LocationChecker(activity, onChecked)
    }

    /**
     * Stored through MMKVOwner, so it outlives this object. Nothing here sets it back to false, so
     * once one denial has been recorded, every later denial opens the settings page.
     */
    private var isRefusedLocationPermission by mmkvBool()

    /**
     * The settings page returns no data, so checkPermissionResult queries the permission itself.
     */
    private val appSettingsLauncher = activity.registerForLaunchAppSettingsResult {
        checkPermissionResult(it)
    }

    private val permissionLauncher = activity.registerPermissionLauncher({
        onChecked.invoke(true)
    },{
        // No rationale callback is passed, so every denial lands here. The AppSettingsScope
        // received is ignored; the class's appSettingsLauncher is used instead, so its result goes
        // through checkPermissionResult.
        val isFirstRequest = !isRefusedLocationPermission
        if (isFirstRequest) {
            onChecked.invoke(false)
            isRefusedLocationPermission = true
        } else {
            appSettingsLauncher.launch()
        }
    })

    /**
     * Turning location on continues to the permission step, and backing out reports false.
     */
    private val enableLocationLauncher =
        activity.registerForEnableLocationResult { enabled ->
            if (enabled) {
                requestLocationPermission()            }else {
                onChecked.invoke(false)
            }
        }

    fun checkLocationService() {
        val isLocationEnable = isLocationOpen()
        if (!isLocationEnable) {
            DialogUtils.createConfirmWithSubmessageDialogFromResource(activity, R.string.dialog_tip_title,
                R.string.add_camera_input_wifi_psd_location_enable, R.string.cancel_upper_case, R.string.settings,
                object : DialogUtils.OnClickConfirmButtonListener {
                    override fun onOkClick() {
                        enableLocationLauncher.launch()
                    }

                    override fun onCancelClick() {
                        onChecked.invoke(false)
                    }
                }).setCancelable(false)
        } else {
            requestLocationPermission()
        }
    }

    private fun requestLocationPermission() {
        // When the permission is already granted, the dialog is skipped and true is reported at
        // once.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            DialogUtils.createConfirmWithSubmessageDialog(activity,
                activity.getString(R.string.scan_wifi_dialog_turn_on_location_title),
                activity.getString(R.string.scan_wifi_dialog_turn_on_location_msg),
                R.string.dorbevo_cancel, R.string.ok, object : DialogUtils.OnClickConfirmButtonListener {
                    override fun onOkClick() {
                        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }

                    override fun onCancelClick() {
                        onChecked.invoke(false)
                    }
                }).setCancelable(false)
        } else {
            onChecked.invoke(true)
        }
    }
    @Suppress("UNUSED_PARAMETER")
    private fun checkPermissionResult(unit: Unit) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            onChecked.invoke(true)
        } else {
            onChecked.invoke(false)
        }
    }
    private fun isLocationOpen(): Boolean {
        return try {
            val locationManager = ContextCompat.getSystemService(application, LocationManager::class.java)
            // Only the GPS provider counts; a missing LocationManager or any exception reads as
            // location off.
            locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    // Requests a permission; on denial either shows the rationale or offers the app settings page.
    private fun ActivityResultCaller.registerPermissionLauncher(
        onGranted: () -> Unit,
        onDenied: AppSettingsScope.() -> Unit,
        onShowRequestRationale: (PermissionScope.() -> Unit)? = null
    ): ActivityResultLauncher<String> {
        // Declared before registration so the callbacks below can launch the request again; the
        // also block fills it in once registerForActivityResult returns.
        var permissionLauncher: ActivityResultLauncher<String>? = null
        // Keeps the last requested permission so a retry from the rationale scope or the settings
        // page asks for the same one.
        var permission: String? = null
        val launchAppSettingsLauncher = registerForLaunchAppSettingsResult {
            permissionLauncher?.launch(permission)
        }
        return registerForActivityResult(RequestPermissionContract()) { (requestedPermission, isGranted) ->
            permission = requestedPermission
            if (isGranted) {
                onGranted()
            } else {
                // The rationale path needs a non-empty permission, a callback, and a true answer
                // for the current top activity; otherwise the denial goes to onDenied.
                if (!permission.isNullOrEmpty() && onShowRequestRationale != null &&
                    ActivityCompat.shouldShowRequestPermissionRationale(topActivity, permission!!)) {
                    onShowRequestRationale.invoke(PermissionScope { permissionLauncher?.launch(permission) })
                } else {
                    onDenied.invoke(AppSettingsScope { launchAppSettingsLauncher.launch() })
                }
            }
        }.also { permissionLauncher = it }
    }
}
