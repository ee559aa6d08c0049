/*
 * Handles the results of Bluetooth and location permission requests made from the home page,
 * choosing a branch by the request code in the Bundle passed to run. When a Bluetooth result still
 * lacks location, the block starts a location request under the paired location code, and that
 * result comes back through run as well. Once both permissions are granted, a refresh flow re-runs
 * the home data analysis and a click flow opens the device panel for the UI id held by the guide
 * manager. On a denial the block shows a tip or the guide instead.
 */
package com.tuya.smart.homepage.common.block.inner

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.service.R
import com.tuya.smart.homepage.common.block.BlueAndLocationPermissionGudieManager
import com.tuya.smart.homepage.common.block.base.ObservableBaseLogicBlock
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager
import com.tuya.smart.homepage.utils.LocationPermissionUtils
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.uispecs.component.toast.TYToast
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil

class BlueAndLocationPermissionResultBlock(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner
) : ObservableBaseLogicBlock<Any?>(lifecycleOwner, "ble_and_location_permission_result") {


    /**
     * These request codes are shared with the code that starts the requests. The refresh pair
     * (111, 112) and the click pair (113, 114) are handled in run, while the device list pair
     * (123, 124) matches a branch that does nothing.
     */
    companion object {
        val HOME_REFRESH_REQUST_BLUE_PERMISSION_CODE = 111
        val HOME_REFRESH_REQUST_LOCATION_PERMISSION_CODE = 112
        val HOME_CLICK_REQUST_BLUE_PERMISSION_CODE = 113
        val HOME_CLICK_REQUST_LOCATION_PERMISSION_CODE = 114
        val DEVICELIST_CLICK_REQUST_BLUE_PERMISSION_CODE = 123
        val DEVICELIST_CLICK__REQUST_LOCATION_PERMISSION_CODE = 124
    }

    /**
     * The service is looked up from MicroContext on first use, which happens only when a click
     * branch reaches goPanel.
     */
    private val panelCallerService: AbsPanelCallerService by lazy {
        MicroContext.findServiceByInterface<AbsPanelCallerService>(AbsPanelCallerService::class.java.name)
    }

    override fun run(t: Bundle?) {
        // A null Bundle gives a null code, and a missing key gives 0 from getInt, so neither
        // matches a branch and nothing happens.
        val requestCode = t?.getInt("requestCode")
        L.d(
            "BlueAndLocationPermissionResultBlock",
            "onRequestPermissionsResult:$requestCode"
        )
        when (requestCode) {
            HOME_REFRESH_REQUST_BLUE_PERMISSION_CODE -> {
                if (LocationPermissionUtils.hasBlePermission(activity) && LocationPermissionUtils.hasLocationPermission(
                        activity
                    )
                ) {
                    L.d(
                        "BlueAndLocationPermissionResultBlock",
                        "has BluePermission and location ")

                    updateBleStatus()
                } else {
                    L.d(
                        "BlueAndLocationPermissionResultBlock",
                        "no BluePermission and location ")
                    // Only location is requested again here; if location is granted but Bluetooth
                    // is not, this branch ends with no further step.
                    if (!LocationPermissionUtils.hasLocationPermission(activity)) {
                        LocationPermissionUtils.checkLocationPermission(
                            activity,
                            HOME_REFRESH_REQUST_LOCATION_PERMISSION_CODE
                        )
                    }

                }
            }
            // This branch is also reached as the second step when the Bluetooth refresh branch
            // asked for location.
            HOME_REFRESH_REQUST_LOCATION_PERMISSION_CODE -> {
                if (LocationPermissionUtils.hasBlePermission(activity) && LocationPermissionUtils.hasLocationPermission(
                        activity
                    )
                ) {
                    L.d(
                        "BlueAndLocationPermissionResultBlock",
                        "has BluePermission and location ")
                    updateBleStatus()
                } else {
                    // The tip shows only on the first denial, because the flag is set after every
                    // denial here. For example, a first denial with the flag false shows the toast
                    // and stores true, and the next denial skips it.
                    if (!PreferencesGlobalUtil.getBoolean("HAS_CHOOSE_PROHIBIT_BLE_LOCATE")) {
                        // API level 31 and above gets the combined Bluetooth and location tip,
                        // while older levels get the Bluetooth tip.
                        if (Build.VERSION.SDK_INT > 30) {
                            TYToast.show(
                                activity,
                                activity.getString(R.string.ty_home_ble_location_no_permission_tip),
                                Toast.LENGTH_LONG
                            )
                        } else {
                            TYToast.show(
                                activity,
                                activity.getString(R.string.ty_ble_permission_tip),
                                Toast.LENGTH_LONG
                            )
                        }
                    }
                    PreferencesGlobalUtil.set("HAS_CHOOSE_PROHIBIT_BLE_LOCATE", true)
                }
            }
            HOME_CLICK_REQUST_BLUE_PERMISSION_CODE -> {
                if (LocationPermissionUtils.hasBlePermission(activity) && LocationPermissionUtils.hasLocationPermission(
                        activity
                    )
                ) {
                    L.d(
                        "BlueAndLocationPermissionResultBlock",
                        "has BluePermission  LocationPermission")
                    // The UI id was stored on the guide manager before the request began. Only a
                    // DeviceBean opens a panel, and any other or null result is ignored.
                    val bean =
                        FamilyHomeDataManager.getInstance()
                            .getOriginalDataByUIId(BlueAndLocationPermissionGudieManager.getInstance().currentCheckPermissionUid)
                    if (bean is DeviceBean) {
                        panelCallerService.goPanel(activity, bean)
                    }
                } else {
                    L.d(
                        "BlueAndLocationPermissionResultBlock",
                        "no BluePermission  LocationPermission")
                    // If location is missing, a second request is made and its result lands in the
                    // click location branch. Otherwise Bluetooth is the missing permission, so the
                    // guide is shown for the same UI id.
                    if (!LocationPermissionUtils.hasLocationPermission(activity)) {
                        LocationPermissionUtils.checkLocationPermission(
                            activity,
                            HOME_CLICK_REQUST_LOCATION_PERMISSION_CODE
                        )
                    } else {
                        BlueAndLocationPermissionGudieManager.getInstance().panelGiduePermission(
                            activity,
                            BlueAndLocationPermissionGudieManager.getInstance().currentCheckPermissionUid
                        )
                    }
                }
            }
            HOME_CLICK_REQUST_LOCATION_PERMISSION_CODE -> {
                if (LocationPermissionUtils.hasBlePermission(activity) && LocationPermissionUtils.hasLocationPermission(
                        activity
                    )
                ) {
                    L.d(
                        "BlueAndLocationPermissionResultBlock",
                        "has BluePermission  LocationPermission")
                    val bean =
                        FamilyHomeDataManager.getInstance()
                            .getOriginalDataByUIId(BlueAndLocationPermissionGudieManager.getInstance().currentCheckPermissionUid)
                    if (bean is DeviceBean) {
                        panelCallerService.goPanel(activity, bean)
                    }
                } else {
                    L.d(
                        "BlueAndLocationPermissionResultBlock",
                        "no  BluePermission  LocationPermission")
                    // Unlike the Bluetooth click branch, this shows the guide without asking
                    // again, because the location request has already been answered.
                    BlueAndLocationPermissionGudieManager.getInstance().panelGiduePermission(
                        activity,
                        BlueAndLocationPermissionGudieManager.getInstance().currentCheckPermissionUid
                    )
                    // This sets the same flag the refresh location branch reads, so after a click
                    // denial the refresh flow no longer shows its toast.
                    PreferencesGlobalUtil.set("HAS_CHOOSE_PROHIBIT_BLE_LOCATE", true)
                }
            }
            // Device list requests need no handling here
            DEVICELIST_CLICK_REQUST_BLUE_PERMISSION_CODE -> {
            }
            DEVICELIST_CLICK__REQUST_LOCATION_PERMISSION_CODE -> {
            }
        }
    }

    /**
     * Calls FamilyHomeDataManager.analysisData with a null argument, and the empty callback
     * discards any result.
     */
    fun updateBleStatus() {
        FamilyHomeDataManager.getInstance().analysisData(null) { }
    }
}
