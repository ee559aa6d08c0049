/*
 * Holds mutable IoT product configuration: a protocol, a set of modes and a set of models, plus
 * constants for protocol names and IoT configuration modes.
 */
package com.mivizo.xconfignet.bean

class IotDeviceConfigureModel {
    var protocol: String? = ""

    var configNetworkMode: Set<String>? = null
    var models: Set<String>? = null  //设备型号列表

    var productType: String? = null

    /**
     * Holds a single mode string, unlike the configNetworkMode set above.
     */
    var cfgnwMode: String? = "" // 产品所支持的配网模式

    var boundJumpUrl: String? = "" // 绑定完成后的跳转到的活动页的地址。


    companion object {
        const val CFGNW_PROTOCOL_IOT = "iot"
        const val CFGNW_PROTOCOL_TUYA = "tuya"

        //smart_iot_ble
        const val CFGNW_MODE_IOT_SMART_BLE = "smart_iot_ble"

        //smart_ez_ap
        const val CFGNW_MODE_IOT_SMART_EZ_AP = "smart_ez_ap"

        //smart_iot_scan_code_ble
        const val CFGNW_MODE_IOT_SMART_SCAN_CODE_BLE = "smart_iot_scan_code_ble"

    }
}
