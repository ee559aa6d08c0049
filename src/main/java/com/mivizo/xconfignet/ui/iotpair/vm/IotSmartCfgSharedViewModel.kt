package com.mivizo.xconfignet.ui.iotpair.vm

import androidx.lifecycle.ViewModel
import com.mivizo.lib.yriotcore.bean.IotQRCodeModel
import com.mivizo.xconfignet.bean.IotDeviceConfigureModel

/**
 * A single process-wide instance, so every screen reads and writes the same fields, and values
 * persist from one pairing flow into the next until initDefaultData runs.
 */
object IotSmartCfgSharedViewModel : ViewModel() {
    val deviceConfigModel: IotDeviceConfigureModel = IotDeviceConfigureModel()

    /**
     * Returns each field to its declared starting value. The config model and the maps are cleared
     * in place rather than replaced, so references held elsewhere see the reset.
     */
    fun initDefaultData() {
        deviceConfigModel.productType = null
        deviceConfigModel.models = null
        deviceConfigModel.configNetworkMode = null
        deviceConfigModel.boundJumpUrl = ""
        deviceConfigModel.cfgnwMode = ""
        deviceConfigModel.protocol = ""
        pairMode = ""
        cfgnwStrMap.clear()
        cfgnwIconMap.clear()
        cfgnwScanResult = null
        cfgnwSsid = ""
        cfgnwPassword = ""
        cfgnwToken = ""
        routerConfigureTitle = ""
        // Default is 1 here, unlike the other Int field, which resets to 0.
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
    val cfgnwStrMap: MutableMap<String, String> = mutableMapOf()
    val cfgnwIconMap: MutableMap<String, Int> = mutableMapOf()

    var cfgnwScanResult: IotQRCodeModel? = null
    var cfgnwSsid = ""
    var cfgnwPassword = ""
    var cfgnwToken = ""
    var routerConfigureTitle: String? = ""
    var routerConfigureType: Int = 1
    var cfgnwBindingUuid: String = ""
    var cfgnwBindingModel: String = ""
    var cfgnwBindingAccount: String = ""
    var cfgnwBindingHelpUrl: String = ""
    var cfgnwBindingProductCategory: String = ""
    var cfgnwBindingProductId: String = ""
    val cfgnwUIStateMap: MutableMap<String, Map<String, Any>> = mutableMapOf()
    var cfgnwUITypeScanningHelp: String = ""
    var cfgnwRegisterCode: String = ""

    var cfgnwTuyaScanDeviceUuid: String = ""
    var cfgnwTuyaScanDeviceDeviceType: Int = 0
    var cfgnwTuyaScanDeviceAddress: String = ""
    var cfgnwTuyaScanDeviceMac: String = ""
}
