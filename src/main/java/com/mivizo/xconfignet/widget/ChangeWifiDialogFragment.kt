package com.mivizo.xconfignet.widget

/**
 * Values for wifiListScanType; the view model defaults to system.
 */
const val WIFI_LIST_SCAN_TYPE_SYSTEM = "system"
const val WIFI_LIST_SCAN_TYPE_IOT_BLE = "iot_ble"
