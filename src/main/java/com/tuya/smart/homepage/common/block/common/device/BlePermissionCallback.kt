/*
 * Relays permission-request results to the "ble_and_location_permission_result" logic block, so
 * that block can react after DeviceOperationBridge asks for bluetooth or location permission. Both
 * overrides end in the same path: empty results are dropped, only the two request codes from
 * BlueAndLocationPermissionResultBlock pass, and the code travels in a Bundle under "requestCode".
 */
package com.tuya.smart.homepage.common.block.common.device

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.common.block.inner.BlueAndLocationPermissionResultBlock
import com.tuya.smart.homepage.trigger.api.listener.PermissionResultCallback

/**
 * Forwards bluetooth / location permission results to the
 * "ble_and_location_permission_result" block.
 */
class BlePermissionCallback(private var block: HomeDeviceBlock, activity: FragmentActivity) : PermissionResultCallback(activity) {
    override fun onRequestPermissionsResult(activity: FragmentActivity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        L.d("HomeDeviceBlock", "onRequestPermissionsResult" + requestCode + "," + !(grantResults == null || grantResults.size == 0))
        if (!(grantResults == null || grantResults.size == 0)) {
            // Results for other request codes are ignored. If the host block found no
            // AbsHomeCommonLogicService, the event is dropped without notice.
            if (requestCode == BlueAndLocationPermissionResultBlock.HOME_REFRESH_REQUST_LOCATION_PERMISSION_CODE || requestCode == BlueAndLocationPermissionResultBlock.HOME_REFRESH_REQUST_BLUE_PERMISSION_CODE) {
                val bundle = Bundle()
                bundle.putInt("requestCode", requestCode)
                val service: AbsHomeCommonLogicService? = block.mAbsHomeCommonLogicService
                service?.executeBlock("ble_and_location_permission_result", bundle)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Fills in the owning block's activity so both callback forms share one path.
        onRequestPermissionsResult(block.activity, requestCode, permissions, grantResults)
    }
}
