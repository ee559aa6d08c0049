/*
 * Holds pairing state in a ViewModel, so it survives configuration changes. It keeps network
 * credentials, binding details, and maps of display text, icon resources, help URLs and UI state,
 * all looked up by string key. Nothing here computes anything. Callers write and read the fields
 * directly, so a value is present only after some caller has set it. Every string starts empty,
 * and routerConfigureType starts at 1. The top-level constants are string keys whose values repeat
 * their own names, grouped into text keys and icon keys.
 */
package com.mivizo.xconfignet.ui.pair.vm

import androidx.lifecycle.ViewModel
import com.mivizo.xconfignet.bean.DeviceConfigureModel

class CfgSharedViewModel : ViewModel() {

    /**
     * The reference is fixed for the ViewModel's lifetime, so any change has to go through the
     * object itself.
     */
    val deviceConfigModel = DeviceConfigureModel()
    /**
     * Non-null and starts empty, so readers get "" until a caller assigns a mode.
     */
    var pairMode :String = ""
    /**
     * Starts empty, and a lookup for a key never put returns null, so readers need a fallback.
     */
    val cfgnwStrMap: MutableMap<String, String> = mutableMapOf()   // <key, str>
    /**
     * Values are Int resource ids, with the same empty start and null on a missing key as the text
     * map.
     */
    val cfgnwIconMap: MutableMap<String, Int> = mutableMapOf()  // <key, iconRes>
    /**
     * These three are plain vars with no validation, so any string a caller sets is kept exactly
     * as given.
     */
    var cfgnwSsid: String = ""
    var cfgnwPassword: String = ""
    var cfgnwToken: String = ""
    /**
     * Unlike its neighbours this is nullable, so it can hold null even though it starts as an
     * empty string.
     */
    var routerConfigureTitle: String? = ""
    /**
     * No range is checked here. RouterSharedViewModel has a field with the same name and default,
     * but the two are separate values.
     */
    var routerConfigureType: Int = 1
    var cfgnwBindingUuid: String = "" // 绑定设备uuid
    var cfgnwBindingModel: String = "" // 绑定设备model
    var cfgnwBindingAccount: String = "" //绑定账号
    /**
     * Only keys that a caller has put will have a URL.
     */
    val cfgnwBindingHelpUrlMap: MutableMap<String, String> = mutableMapOf()  // 帮助链接 <key, url>
    /**
     * The outer map is mutable, but each inner Map type offers no mutation methods, so changing
     * one entry means putting a whole new inner map.
     */
    val cfgnwUIStateMap:  MutableMap<String, Map<String, Any>> = mutableMapOf()
    var cfgnwUITypeScanningHelp: String = ""
}

/**
 * 文案 key
 */
const val CFGNW_STR_KEY_DEVICE_TIP_CONTENT = "CFGNW_STR_KEY_DEVICE_TIP_CONTENT"
const val CFGNW_STR_KEY_DEVICE_TIP_CONTENT_1 = "CFGNW_STR_KEY_DEVICE_TIP_CONTENT_1"
const val CFGNW_STR_KEY_DEVICE_TIP_HELP_CONTENT = "CFGNW_STR_KEY_DEVICE_TIP_HELP_CONTENT"
const val CFGNW_STR_KEY_DEVICE_TIP_HELP_CONTENT_1 = "CFGNW_STR_KEY_DEVICE_TIP_HELP_CONTENT_1"
const val CFGNW_STR_KEY_DEVICE_TIP_NEXT_BTN = "CFGNW_STR_KEY_DEVICE_TIP_NEXT_BTN"
const val CFGNW_STR_KEY_DEVICE_TIP_HELP_NEXT_BTN = "CFGNW_STR_KEY_DEVICE_TIP_HELP_NEXT_BTN"
const val CFGNW_STR_KEY_SMART_DEVICE_TIP_CONTENT = "CFGNW_STR_KEY_SMART_DEVICE_TIP_CONTENT"
const val CFGNW_STR_KEY_SMART_DEVICE_TIP_CONTENT_1 = "CFGNW_STR_KEY_SMART_DEVICE_TIP_CONTENT_1"
const val CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT = "CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT"
const val CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT_1 = "CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT_1"
const val CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT_2 = "CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT_2"
const val CFGNW_STR_KEY_SMART_DEVICE_TIP_NEXT_BTN = "CFGNW_STR_KEY_SMART_DEVICE_TIP_NEXT_BTN"
const val CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_NEXT_BTN = "CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_NEXT_BTN"
const val CFGNW_STR_KEY_SMART_DEVICE_TIP_LINK_HELP = "CFGNW_STR_KEY_SMART_DEVICE_TIP_LINK_HELP"
const val CFGNW_STR_KEY_DEVICE_TIP_LINK_HELP = "CFGNW_STR_KEY_DEVICE_TIP_LINK_HELP"

/**
 * Each value repeats its constant's name exactly, so two keys clash only if their names do.
 */
const val CFGNW_STR_KEY_CREATE_CODE_CONTENT = "CFGNW_STR_KEY_CREATE_CODE_CONTENT"
const val CFGNW_STR_KEY_CREATE_CODE_CONTENT_1 = "CFGNW_STR_KEY_CREATE_CODE_CONTENT_1"
const val CFGNW_STR_KEY_CREATE_CODE_HELP_CONTENT = "CFGNW_STR_KEY_CREATE_CODE_HELP_CONTENT"
const val CFGNW_STR_KEY_SMART_CREATE_CODE_CONTENT = "CFGNW_STR_KEY_SMART_CREATE_CODE_CONTENT"
const val CFGNW_STR_KEY_SMART_CREATE_CODE_CONTENT_1 = "CFGNW_STR_KEY_SMART_CREATE_CODE_CONTENT_1"
const val CFGNW_STR_KEY_SMART_CREATE_CODE_HELP_CONTENT = "CFGNW_STR_KEY_SMART_CREATE_CODE_HELP_CONTENT"
const val CFGNW_STR_KEY_CREATE_CODE_HELP_NEXT_BTN = "CFGNW_STR_KEY_CREATE_CODE_HELP_NEXT_BTN"
const val CFGNW_STR_KEY_SMART_CREATE_CODE_HELP_NEXT_BTN = "CFGNW_STR_KEY_SMART_CREATE_CODE_HELP_NEXT_BTN"
const val CFGNW_STR_KEY_CHECK_SSID_CONTENT = "CFGNW_STR_KEY_CHECK_SSID_CONTENT"
const val CFGNW_STR_KEY_CHECK_SSID_PREFIX = "CFGNW_STR_KEY_CHECK_SSID_PREFIX"
const val CFGNW_STR_KEY_SMART_CHECK_SSID_CONTENT = "CFGNW_STR_KEY_SMART_CHECK_SSID_CONTENT"
const val CFGNW_STR_KEY_SMART_CHECK_SSID_CONTENT_1 = "CFGNW_STR_KEY_SMART_CHECK_SSID_CONTENT_1"


/**
 * 图片 key
 */
const val CFGNW_ICON_KEY_DEVICE_ICON  = "CFGNW_ICON_KEY_DEVICE_ICON"
/**
 * Each value contains ICON_KEY where the text keys contain STR_KEY, so no icon key equals any text
 * key.
 */
const val CFGNW_ICON_KEY_DEVICE_TIP_DEVICE_ICON  = "CFGNW_ICON_KEY_DEVICE_TIP_DEVICE_ICON"
const val CFGNW_ICON_KEY_DEVICE_TIP_HELP_DEVICE_ICON  = "CFGNW_ICON_KEY_DEVICE_TIP_HELP_DEVICE_ICON"
const val CFGNW_ICON_KEY_SMART_DEVICE_ICON  = "CFGNW_ICON_KEY_SMART_DEVICE_ICON"
const val CFGNW_ICON_KEY_SMART_DEVICE_TIP_DEVICE_ICON  = "CFGNW_ICON_KEY_SMART_DEVICE_TIP_DEVICE_ICON"
const val CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON  = "CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON"
const val CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON_1  = "CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON_1"
const val CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON_2  = "CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON_2"
const val CFGNW_ICON_KEY_CREATE_CODE_HELP_DEVICE_ICON  = "CFGNW_ICON_KEY_CREATE_CODE_HELP_DEVICE_ICON"
const val CFGNW_ICON_KEY_SMART_CREATE_CODE_HELP_DEVICE_ICON  = "CFGNW_ICON_KEY_SMART_CREATE_CODE_HELP_DEVICE_ICON"
