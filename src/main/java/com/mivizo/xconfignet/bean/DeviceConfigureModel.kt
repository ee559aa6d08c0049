/*
 * Holds mutable binding settings for one device and string constants for network configuration
 * modes; every field has a default, so an instance can start empty and be filled in later.
 */
package com.mivizo.xconfignet.bean

class DeviceConfigureModel {
    var productType: String? = null

    companion object {
        const val CFGNW_MODE_SMART_EZ = "smart_ez"

        const val CFGNW_MODE_SMART_BLE = "smart_ble"

        const val CFGNW_MODE_GATEWAY_CHILD = "gateway_child"

        const val CFGNW_MODE_BLE = "ble"

        const val CFGNW_MODE_HOT_SPOT = "hot_spot"

        const val CFGNW_MODE_SMART_AP = "smart_ap"

        const val CFGNW_MODE_QR_CODE = "qr_code"

        const val CFGNW_MODE_P2P_NET_SPOT = "p2p_net_spot"

        const val CFGNW_MODE_TCP_NET_SPOT = "tcp_net_spot"

        const val CFGNW_MODE_GATEWAY = "gateway"

        const val CFGNW_MODE_LOW_POWER = "low_power"

        const val CFGNW_MODE_WLAN_SCAN_QR_CODE = "wlan_scan_qr_code"
    }

    var connType: Int = 0 //绑定设备的网络连接的方式。
    /**
     * Being a Set, each mode string appears at most once; null is a different state from an empty
     * set.
     */
    var configNetworkMode: Set<String>? = null
    var playConfig: Map<String, Any>? = null // 绑定设备的配网的配置信息
    var model: String? = null //绑定设备的型号。
    var cmdType: Int = 0 // 绑定设备内网使用的cmdType值。

    var modelType: Int = 0

    /**
     * Defaults to an empty string, not null, so an unset value may be either.
     */
    var boundJumpUrl: String? = "" // 绑定完成后的跳转到的活动页的地址。
}
