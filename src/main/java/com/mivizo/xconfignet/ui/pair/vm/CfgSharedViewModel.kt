package com.mivizo.xconfignet.ui.pair.vm

import androidx.lifecycle.ViewModel
import com.mivizo.xconfignet.bean.DeviceConfigureModel

/**
 * Pairing state shared by the screens. Strings start empty and the maps start with no entries, so
 * a lookup returns null until a screen fills it.
 */
class CfgSharedViewModel : ViewModel() {

    val deviceConfigModel = DeviceConfigureModel()
    var pairMode :String = ""
    val cfgnwStrMap: MutableMap<String, String> = mutableMapOf()   // <key, str>
    val cfgnwIconMap: MutableMap<String, Int> = mutableMapOf()  // <key, iconRes>
    var cfgnwSsid: String = ""
    var cfgnwPassword: String = ""
    var cfgnwToken: String = ""
    var routerConfigureTitle: String? = ""
    var routerConfigureType: Int = 1
    var cfgnwBindingUuid: String = "" // 绑定设备uuid
    var cfgnwBindingModel: String = "" // 绑定设备model
    var cfgnwBindingAccount: String = "" //绑定账号
    val cfgnwBindingHelpUrlMap: MutableMap<String, String> = mutableMapOf()  // 帮助链接 <key, url>
    /**
     * Values are untyped maps, so a reader must cast each entry itself.
     */
    val cfgnwUIStateMap:  MutableMap<String, Map<String, Any>> = mutableMapOf()
    var cfgnwUITypeScanningHelp: String = ""
}
