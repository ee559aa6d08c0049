/*
 * Top-level constants for the device configuration flow: parameter map keys, Tuya category and
 * activator mode names, animator state labels, bind-query result codes, router type codes, and
 * keys, actions and types for help screens. They hold no logic. Their values only work while every
 * side that writes or reads them uses the same constant.
 */
package com.mivizo.xconfignet.contants

/**
 *  客户端处理
 */
const val CLIENT_HANDLE_IOT = "client_handle_iot"
const val TUYA_PRODUCT_CATEGORY_PLUG = "plug"
const val TUYA_PRODUCT_CATEGORY_LAMP = "lamp"
const val TUYA_PRODUCT_CATEGORY_FEEDER = "feeder"
const val TUYA_PRODUCT_CATEGORY_POWER_STRIP = "power_strip"
const val TUYA_PRODUCT_CATEGORY_AIR_PURIFIER = "air_purifier"

/**
 * Keys for a parameter map; activator_mode and activator_model are separate keys that differ by
 * one letter.
 */
const val KEY_TUYA_PARAM_STATE = "state"
const val KEY_TUYA_PARAM_ERROR = "error"
const val KEY_TUYA_PARAM_NAME = "name"
const val KEY_TUYA_PARAM_UUID = "uuid"
const val KEY_TUYA_PARAM_PRODUCT_ID = "product_id"
const val KEY_TUYA_PARAM_PRODUCT_CATEGORY = "product_category"
const val KEY_TUYA_PARAM_HOME_ID = "home_id"
const val KEY_TUYA_PARAM_DEV_ID = "dev_id"
const val KEY_TUYA_PARAM_ACTIVATOR_MODE = "activator_mode"
const val KEY_TUYA_PARAM_ACTIVATOR_MODEL = "activator_model"


/**
 * Activator mode values; each is the activator_ prefix followed by ap, ec or ble.
 */
const val TUYA_ACTIVATOR_MODE_AP = "activator_ap"
const val TUYA_ACTIVATOR_MODE_EC = "activator_ec"
const val TUYA_ACTIVATOR_MODE_BLE = "activator_ble"

const val ANIMATOR_STATE_START = "START"
const val ANIMATOR_STATE_REPEAT = "REPEAT"
const val ANIMATOR_STATE_END = "END"
const val ANIMATOR_STATE_CANCEL = "CANCEL"


/**
 * Only the online status value has a constant; no offline value is defined here.
 */
const val ONLINE_STATUS_ON = 1

/**
 * 搜索未绑定的设备结果
 * NONE:未搜索到
 * SUCCESS:成功
 * BOUND_BY_OTHER:被其他人绑定
 * FAIL:失败
 */
const val QUERY_BIND_TYPE_NONE = 0
const val QUERY_BIND_TYPE_SUCCESS = 1
const val QUERY_BIND_TYPE_BOUND_BY_OTHER = 2
const val QUERY_BIND_TYPE_FAIL = 3
/**
 * Result code 4 is not covered by the list above; the five codes run from 0 to 4 with no gaps.
 */
const val QUERY_BIND_TYPE_REPEAT = 4

/**
 * 路由器类型
 * NET_GEAR:路由器-网件
 * ASUS:路由器-华硕
 * D_LINK:路由器-友讯
 * TP_LINK:路由器-TP-LINK
 */
const val ROUTER_TYPE_NET_GEAR = 1
const val ROUTER_TYPE_ASUS = 2
const val ROUTER_TYPE_D_LINK = 3
const val ROUTER_TYPE_TP_LINK = 4

/**
 * Keys for entries in a UI map: action, content, icon and button.
 */
const val UI_HANDLE_KEY_ACTION = "ACTION"
const val UI_KEY_CONTENT = "CONTENT"
const val UI_KEY_ICON = "ICON"
const val UI_KEY_BTN = "BTN"

/**
 * Each help action value is a help type name from below with _NEXT added, except the
 * bound-by-other link action, which adds _NEXT_LINK.
 */
const val UI_ACTION_KEY_SMART_SCANNING_FAIL_HELP_NEXT =
    "SMART_SCANNING_FAIL_HELP_NEXT"

const val UI_ACTION_KEY_SCANNING_BOUND_BY_OTHER_HELP_NEXT =
    "SCANNING_BOUND_BY_OTHER_HELP_NEXT"

const val UI_ACTION_KEY_SCANNING_BOUND_REPEAT_HELP_NEXT =
    "SCANNING_BOUND_REPEAT_HELP_NEXT"

const val UI_ACTION_KEY_SMART_INVALID_PRODUCT_HELP_NEXT =
    "SMART_INVALID_PRODUCT_HELP_NEXT"

const val UI_ACTION_KEY_SCANNING_BOUND_BY_OTHER_HELP_NEXT_LINK =
    "SCANNING_BOUND_BY_OTHER_HELP_NEXT_LINK"

const val UI_TYPE_SMART_INVALID_PRODUCT_HELP =
    "SMART_INVALID_PRODUCT_HELP"

const val UI_TYPE_SMART_SCANNING_FAIL_HELP =
    "SMART_SCANNING_FAIL_HELP"

const val UI_TYPE_SCANNING_BOUND_BY_OTHER_HELP =
    "SCANNING_BOUND_BY_OTHER_HELP"

const val UI_TYPE_SCANNING_BOUND_REPEAT_HELP =
    "SCANNING_BOUND_REPEAT_HELP"

const val UI_PARAM_KEY_MODEL = "model"
const val UI_PARAM_KEY_ACCOUNT = "account"
const val UI_PARAM_KEY_UUID = "uuid"

/**
 * 从Activity获取返回值的键
 */
const val START_ACTIVITY_RESULT_KEY_ACTION = "result_action"

/**
 * A value that may be stored under START_ACTIVITY_RESULT_KEY_ACTION.
 */
const val START_ACTIVITY_RESULT_ACTION_GO_TO_HOME_FAIL = "go_to_home_fail"
