/*
 * Holds the mutable state of a pairing flow in one ViewModel, so it outlives configuration changes
 * of its owner. That state covers the device model, pairing mode, SSID, password, token, binding
 * fields and register code, plus keyed maps of strings, icon ids, binding help entries and UI
 * state. The top-level constants are the keys for the string and icon maps. Callers write and read
 * the fields directly, and nothing here enforces an order.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import androidx.lifecycle.ViewModel
import com.mivizo.xconfignet.bean.DeviceConfigureModel

/**
 * Constant names carry IOT but their values omit it, so lookups match on these strings and any
 * other key with the same text would share an entry.
 */
const val CFGNW_STR_KEY_IOT_DEVICE_TIP_CONTENT = "CFGNW_STR_KEY_DEVICE_TIP_CONTENT"
const val CFGNW_STR_KEY_IOT_DEVICE_TIP_CONTENT_1 = "CFGNW_STR_KEY_DEVICE_TIP_CONTENT_1"
const val CFGNW_STR_KEY_IOT_DEVICE_TIP_LINK_HELP = "CFGNW_STR_KEY_DEVICE_TIP_LINK_HELP"
const val CFGNW_STR_KEY_IOT_DEVICE_TIP_NEXT_BTN = "CFGNW_STR_KEY_DEVICE_TIP_NEXT_BTN"

const val CFGNW_ICON_KEY_IOT_DEVICE_TIP_DEVICE_ICON = "CFGNW_ICON_KEY_DEVICE_TIP_DEVICE_ICON"

const val CFGNW_STR_KEY_IOT_DEVICE_TIP_HELP_CONTENT = "CFGNW_STR_KEY_DEVICE_TIP_HELP_CONTENT"
const val CFGNW_STR_KEY_IOT_DEVICE_TIP_HELP_CONTENT_1 = "CFGNW_STR_KEY_DEVICE_TIP_HELP_CONTENT_1"
const val CFGNW_STR_KEY_IOT_DEVICE_TIP_HELP_NEXT_BTN = "CFGNW_STR_KEY_DEVICE_TIP_HELP_NEXT_BTN"

const val CFGNW_ICON_KEY_IOT_DEVICE_TIP_HELP_DEVICE_ICON = "CFGNW_ICON_KEY_DEVICE_TIP_HELP_DEVICE_ICON"

const val CFGNW_STR_KEY_IOT_CREATE_CODE_CONTENT = "CFGNW_STR_KEY_CREATE_CODE_CONTENT"
const val CFGNW_STR_KEY_IOT_CREATE_CODE_CONTENT_1 = "CFGNW_STR_KEY_CREATE_CODE_CONTENT_1"

const val CFGNW_STR_KEY_IOT_CREATE_CODE_HELP_CONTENT = "CFGNW_STR_KEY_CREATE_CODE_HELP_CONTENT"
const val CFGNW_STR_KEY_IOT_CREATE_CODE_HELP_NEXT_BTN = "CFGNW_STR_KEY_CREATE_CODE_HELP_NEXT_BTN"

const val CFGNW_STR_KEY_IOT_CHECK_SSID_PREFIX = "CFGNW_STR_KEY_CHECK_SSID_PREFIX"
const val CFGNW_STR_KEY_IOT_CHECK_SSID_CONTENT = "CFGNW_STR_KEY_CHECK_SSID_CONTENT"

const val CFGNW_ICON_KEY_IOT_CREATE_CODE_HELP_DEVICE_ICON = "CFGNW_ICON_KEY_CREATE_CODE_HELP_DEVICE_ICON"

const val CFGNW_ICON_KEY_IOT_DEVICE_ICON = "CFGNW_ICON_KEY_DEVICE_ICON"

class IotCfgSharedViewModel : ViewModel() {
    val deviceConfigModel = DeviceConfigureModel()
    var pairMode = ""

    val cfgnwStrMap: MutableMap<String, String> = mutableMapOf()
    val cfgnwIconMap: MutableMap<String, Int> = mutableMapOf()

    var cfgnwSsid: String = ""
    var cfgnwPassword: String = ""
    var cfgnwToken: String = ""
    /**
     * Unlike the other strings this one is nullable, though it starts as an empty string.
     */
    var routerConfigureTitle: String? = ""
    var routerConfigureType: Int = 1

    var cfgnwBindingUuid: String = ""
    var cfgnwBindingModel: String = ""
    var cfgnwBindingAccount: String = ""

    val cfgnwBindingHelpUrlMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Inner maps are nullable, so a key can be present with a null value, which is distinct from
     * an absent key.
     */
    val cfgnwUIStateMap: MutableMap<String, MutableMap<String, Any>?> = mutableMapOf()

    var cfgnwUITypeScanningHelp: String = ""

    var cfgnwRegisterCode = ""
}
