/*
 * Holds the state of one device network-configuration flow in a single process-wide object. That
 * state is a configuration model, the pairing mode, Wi-Fi credentials and token, scan and binding
 * details, and text, icon and UI-state maps keyed by the constants declared below. Screens read
 * and write these fields directly, so a value set on one screen stays visible on later ones. A
 * flow that starts without calling initDefaultData sees whatever the previous flow left behind.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import androidx.lifecycle.ViewModel
import com.mivizo.lib.yriotcore.bean.IotQRCodeModel
import com.mivizo.xconfignet.bean.IotDeviceConfigureModel

/**
 * Being a Kotlin object, there is exactly one instance, not one per lifecycle owner, so its fields
 * last as long as the process.
 */
object IotSmartCfgSharedViewModel : ViewModel() {
    /**
     * Declared val and only changed in place, so code holding this reference still sees the same
     * model after a reset.
     */
    val deviceConfigModel: IotDeviceConfigureModel = IotDeviceConfigureModel()

    /**
     * Resets every field of this object to its declared starting value, and resets six fields of
     * deviceConfigModel. Nullable model fields go to null and string fields go to empty.
     */
    fun initDefaultData() {
        deviceConfigModel.productType = null
        deviceConfigModel.models = null
        deviceConfigModel.configNetworkMode = null
        deviceConfigModel.boundJumpUrl = ""
        deviceConfigModel.cfgnwMode = ""
        deviceConfigModel.protocol = ""
        pairMode = ""
        // The maps are val, so they are emptied in place rather than replaced, keeping any
        // reference other code already holds valid.
        cfgnwStrMap.clear()
        cfgnwIconMap.clear()
        cfgnwScanResult = null
        cfgnwSsid = ""
        cfgnwPassword = ""
        cfgnwToken = ""
        routerConfigureTitle = ""
        // This is reset to 1, not 0, matching the declared default below.
        routerConfigureType = 1
        cfgnwBindingUuid = ""
        cfgnwBindingModel = ""
        cfgnwBindingAccount = ""
        cfgnwBindingHelpUrl = ""
        cfgnwBindingProductCategory = ""
        cfgnwBindingProductId = ""
        cfgnwUIStateMap.clear()
        cfgnwUITypeScanningHelp = ""
        cfgnwRegisterCode = ""
        cfgnwTuyaScanDeviceUuid = ""
        cfgnwTuyaScanDeviceDeviceType = 0
        cfgnwTuyaScanDeviceAddress = ""
        cfgnwTuyaScanDeviceMac = ""
    }

    var pairMode: String = ""
    /**
     * Holds display strings looked up by the CFGNW_STR_KEY constants.
     */
    val cfgnwStrMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Maps a key string to an Int value.
     */
    val cfgnwIconMap: MutableMap<String, Int> = mutableMapOf()

    var cfgnwScanResult: IotQRCodeModel? = null
    var cfgnwSsid = ""
    var cfgnwPassword = ""
    var cfgnwToken = ""
    /**
     * This is nullable, but both the declaration and the reset use an empty string.
     */
    var routerConfigureTitle: String? = ""
    var routerConfigureType: Int = 1
    var cfgnwBindingUuid: String = ""
    var cfgnwBindingModel: String = ""
    var cfgnwBindingAccount: String = ""
    var cfgnwBindingHelpUrl: String = ""
    var cfgnwBindingProductCategory: String = ""
    var cfgnwBindingProductId: String = ""
    /**
     * Each key maps to a further map of untyped values, so readers must cast what they take out.
     */
    val cfgnwUIStateMap: MutableMap<String, Map<String, Any>> = mutableMapOf()
    var cfgnwUITypeScanningHelp: String = ""
    var cfgnwRegisterCode: String = ""

    var cfgnwTuyaScanDeviceUuid: String = ""
    var cfgnwTuyaScanDeviceDeviceType: Int = 0
    var cfgnwTuyaScanDeviceAddress: String = ""
    var cfgnwTuyaScanDeviceMac: String = ""
}

/**
 * Each key's text equals its constant name, so two keys collide only if two constants share a
 * name.
 */
const val CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_CONTENT = "CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_CONTENT"
const val CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_CONTENT_1 = "CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_CONTENT_1"
const val CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_NEXT_BTN = "CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_NEXT_BTN"
const val CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_LINK_HELP = "CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_LINK_HELP"
const val CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_HELP_CONTENT = "CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_HELP_CONTENT"
const val CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_HELP_CONTENT_1 = "CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_HELP_CONTENT_1"
const val CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_HELP_NEXT_BTN = "CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_HELP_NEXT_BTN"
const val CFGNW_STR_KEY_IOT_SMART_CREATE_CODE_CONTENT = "CFGNW_STR_KEY_IOT_SMART_CREATE_CODE_CONTENT"
const val CFGNW_STR_KEY_IOT_SMART_CREATE_CODE_CONTENT_1 = "CFGNW_STR_KEY_IOT_SMART_CREATE_CODE_CONTENT_1"
const val CFGNW_STR_KEY_IOT_SMART_CREATE_CODE_HELP_CONTENT =
    "CFGNW_STR_KEY_IOT_SMART_CREATE_CODE_HELP_CONTENT"
const val CFGNW_STR_KEY_IOT_SMART_CREATE_CODE_HELP_NEXT_BTN =
    "CFGNW_STR_KEY_IOT_SMART_CREATE_CODE_HELP_NEXT_BTN"
const val CFGNW_STR_KEY_IOT_SMART_CHECK_SSID_CONTENT = "CFGNW_STR_KEY_IOT_SMART_CHECK_SSID_CONTENT"
const val CFGNW_STR_KEY_IOT_SMART_CHECK_SSID_PREFIX = "CFGNW_STR_KEY_IOT_SMART_CHECK_SSID_PREFIX"

/**
 * These icon keys follow the same rule of using the constant name as the key text.
 */
const val CFGNW_ICON_KEY_IOT_SMART_DEVICE_TIP_DEVICE_ICON =
    "CFGNW_ICON_KEY_IOT_SMART_DEVICE_TIP_DEVICE_ICON"
const val CFGNW_ICON_KEY_IOT_SMART_DEVICE_TIP_HELP_DEVICE_ICON =
    "CFGNW_ICON_KEY_IOT_SMART_DEVICE_TIP_HELP_DEVICE_ICON"
const val CFGNW_ICON_KEY_IOT_SMART_CREATE_CODE_HELP_DEVICE_ICON =
    "CFGNW_ICON_KEY_IOT_SMART_CREATE_CODE_HELP_DEVICE_ICON"
const val CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME = "CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"
const val CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON = "CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"

/**
 * These keys share the ICON_KEY prefix even though their names also cover tip content and a
 * scanning animation.
 */
const val CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_1 = "CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_1"
const val CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_2 = "CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_2"
const val CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_1 = "CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_1"
const val CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_2 = "CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_2"
const val CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_SCANNING_ANIMATION = "CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_SCANNING_ANIMATION"
