package com.dorbevo.home.tuya

/**
 * Only the string values matter at runtime. Keep each one distinct so no two actions share a name.
 */
const val YRTUYA_MIDDLE_SERVICE_TUYA_OPEN_TUYA_DEVICE_PANEL = "open_tuya_device_panel"
const val YRTUYA_MIDDLE_SERVICE_TUYA_UPDATE_DEVICE_NAME = "update_device_name"
const val YRTUYA_MIDDLE_SERVICE_QUERY_TUYA_CURRENT_HOME_ID =
    "query_current_home_id"
const val YRTUYA_MIDDLE_SERVICE_START_TUYA_ACTIVATOR = "start_tuya_activator"
const val YRTUYA_MIDDLE_SERVICE_STOP_TUYA_ACTIVATOR = "stop_tuya_activator"
const val YRTUYA_MIDDLE_SERVICE_START_BLE_DEVICE_SCAN = "start_ble_device_scan"
const val YRTUYA_MIDDLE_SERVICE_STOP_BLE_DEVICE_SCAN = "stop_ble_device_scan"
