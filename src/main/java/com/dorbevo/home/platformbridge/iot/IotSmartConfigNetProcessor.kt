/*
 * Opens network-configuration screens through ARouterUtils routes and reports the outcome to an
 * optional callback. Each method passes a map with state true after starting its route. The two
 * Wi-Fi entry points pass null instead when no device is given.
 */
package com.dorbevo.home.platformbridge.iot

import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import com.mivizo.router.ARouterUtils
import com.dorbevo.home.tuya.YRTuyaSdkHelper
import com.tuya.smart.android.ble.api.ScanDeviceBean

object IotSmartConfigNetProcessor {

    fun openSmartDeviceTip(params: Map<String, Any?>?, callback: ((Map<String, Any?>?) -> Unit)?) {
        val bundle = params ?: emptyMap()
        // Each map entry becomes one key-value argument, and a null params map opens the route
        // with no extras.
        ARouterUtils.startActivity("/yrxconfignetwork/iotsmartdevicetip", *bundle.toList().toTypedArray())
        callback?.invoke(mapOf("state" to true))
    }

    fun openPlugInputWifi(device: BluetoothDevice?, callback: ((Map<String, Any?>?) -> Unit)?) {
        if (device != null) {
            // Plug extras use a fixed model id and the iot protocol, and a null address is sent as
            // an empty string.
            ARouterUtils.startActivity(
                "/yrxconfignetwork/iotsmartinputwifi",
                "quick_connect" to true,
                "address" to (device.address ?: ""),
                "model_id" to "000a",
                "cfgnw_protocol" to "iot",
                "cfgnw_mode" to "smart_iot_ble",
                "product_type" to "plug"
            )
            callback?.invoke(mapOf("state" to true))
        } else {
            callback?.invoke(null)
        }
    }

    fun openTuyaInputWifi(device: ScanDeviceBean?, callback: ((Map<String, Any?>?) -> Unit)?) {
        if (device != null) {
            // Tuya extras send uuid and mac with empty-string fallbacks, and the product id is
            // mapped to a product type through YRTuyaSdkHelper.
            ARouterUtils.startActivity(
                "/yrxconfignetwork/iotsmartinputwifi",
                "quick_connect" to true,
                "address" to if (!TextUtils.isEmpty(device.address)) device.address else "",
                "device_type" to device.deviceType,
                "uuid" to (device.uuid ?: ""),
                "mac" to (device.mac ?: ""),
                "cfgnw_protocol" to "tuya",
                "cfgnw_mode" to "smart_iot_ble",
                "product_type" to YRTuyaSdkHelper.convertTuyaProductCategory(device.productId)
            )
            callback?.invoke(mapOf("state" to true))
        } else {
            callback?.invoke(null)
        }
    }
}
