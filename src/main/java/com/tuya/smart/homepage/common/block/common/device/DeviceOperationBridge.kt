/*
 * Hooks into FamilyHomeDataManager's device mapping pass to decide whether to prompt for bluetooth
 * or location permission. The manager is expected to call operationOnBeforeDataMap, then
 * operationOnDataMapping for each device, then operationOnDataMapped. The first call resets the
 * state, so one pass's findings don't carry into the next. The results of the requests made here
 * arrive at BlePermissionCallback through the request codes used below.
 */
package com.tuya.smart.homepage.common.block.common.device

import androidx.fragment.app.FragmentActivity

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.common.block.inner.BlueAndLocationPermissionResultBlock
import com.tuya.smart.homepage.model.manager.AbsHomeDataManager
import com.tuya.smart.homepage.utils.LocationPermissionUtils
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil

/**
 * Operation bridge for device data mapping.
 * If offline BLE or mesh devices were mapped and bluetooth is open,
 * it asks for the bluetooth / location permission.
 */
internal class DeviceOperationBridge(
        private val activity: FragmentActivity
) : AbsHomeDataManager.IOperationBridge<DeviceBean> {

    /**
     * Only whether this list is empty is read later; the ids themselves are not used afterwards.
     */
    private val bleOfflineDevIds by lazy { ArrayList<String>() }

    private var hasMeshDevice = false

    override fun operationOnBeforeDataMap() {
        bleOfflineDevIds.clear()
        hasMeshDevice = false
    }

    override fun operationOnDataMapping(manager: AbsHomeDataManager<DeviceBean>, origin: DeviceBean) {
        if (manager.isClientBLEAndOffline(origin)) {
            bleOfflineDevIds.add(manager.getClientId(origin))
        }
        if (manager.isMeshDevice(origin)) {
            hasMeshDevice = true;
        }
    }

    override fun operationOnDataMapped() {
        // For example, a pass with one offline BLE device and no mesh device qualifies, and so
        // does a pass with only a mesh device.
        if (bleOfflineDevIds.isNotEmpty() || hasMeshDevice) {
            if (isBLEOpen()) {

                // A stored true under this preference key suppresses every prompt.
                if (!PreferencesGlobalUtil.getBoolean("HAS_CHOOSE_PROHIBIT_BLE_LOCATE")) {
                    if (LocationPermissionUtils.hasBlePermission(activity)) {
                        L.d("TAG", "has BluePermission 1 ")
                        if (LocationPermissionUtils.isLocationPermissionAllowed(activity)) {
                            LocationPermissionUtils.checkLocationPermission(activity, BlueAndLocationPermissionResultBlock.HOME_REFRESH_REQUST_LOCATION_PERMISSION_CODE)
                        }
                    } else {
                        LocationPermissionUtils.requestBluePermission(activity, BlueAndLocationPermissionResultBlock.HOME_REFRESH_REQUST_BLUE_PERMISSION_CODE)
                    }
                }

            } else {
                L.d("TAG", "isBLEOpen flase")
            }
        }
    }

    override fun isBLEOpen(): Boolean {
        return LocationPermissionUtils.isBLEOpen(activity)
    }

    override fun isBLEPermissionAllowed(): Boolean {
        // Reports the location permission, not the bluetooth one.
        return LocationPermissionUtils.hasLocationPermission(activity)
    }
}
