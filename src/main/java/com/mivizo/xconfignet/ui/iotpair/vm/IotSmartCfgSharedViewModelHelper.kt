/*
 * Fills a shared view model with the settings, texts and images that a smart-device pairing flow
 * reads, based on the device being paired. createCfg does the full setup: it resets the view model
 * to defaults, copies fields from the pair model, writes generic strings and image ids into the
 * string and icon maps, then lets a branch on product type overwrite the entries that differ.
 * updateCfg later switches the product type and swaps only the default name and its icon. Every
 * map value is a string resolved from the given Context at call time or an Int resource id.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import android.content.Context
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.ui.iotpair.viewdelegate.IotPairDeviceModel

object IotSmartCfgSharedViewModelHelper {

    /**
     * initDefaultData runs first so that every write below lands on a freshly reset model; called
     * after the writes, it could undo them. Keys are written in two passes: the shared values
     * first, then the product-type branch overwrites some of the same keys. Later writes win.
     */
    fun createCfg(cfgSharedViewModel: IotSmartCfgSharedViewModel, context : Context, pairModel:IotPairDeviceModel){
      cfgSharedViewModel.initDefaultData()
      cfgSharedViewModel.deviceConfigModel.productType = pairModel.productType
      cfgSharedViewModel.deviceConfigModel.models = pairModel.deviceModels
      // The network mode is the same single-entry mutable set for every pair model and does not
      // depend on pairModel.
      cfgSharedViewModel.deviceConfigModel.configNetworkMode = mutableSetOf("smart_iot_scan_code_ble")
      cfgSharedViewModel.deviceConfigModel.cfgnwMode = pairModel.cfgnwMode
      cfgSharedViewModel.deviceConfigModel.protocol = pairModel.protocol

      //tip
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_CONTENT"] = context.getString(R.string.key_confignet_device_tip_content)
      // The "_1" key gets the same string resource as the key above it. The same pattern appears
      // in the help block.
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_CONTENT_1"] = context.getString(R.string.key_confignet_device_tip_content)
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_NEXT_BTN"] = context.getString(R.string.key_confignet_device_tip_next_btn)
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_LINK_HELP"] = context.getString(R.string.key_confignet_device_tip_help)

      //helpTip
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_HELP_CONTENT"] = context.getString(R.string.key_confignet_light_help_content)
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_HELP_CONTENT_1"] = context.getString(R.string.key_confignet_light_help_content)
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_HELP_NEXT_BTN"] = context.getString(R.string.key_confignet_light_help_next_btn)

      //scanCode
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_CREATE_CODE_CONTENT"] = context.getString(R.string.key_confignet_create_qr_code_printer_content)
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_CREATE_CODE_CONTENT_1"] = context.getString(R.string.key_confignet_create_qr_code_printer_content_1)
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_CREATE_CODE_HELP_CONTENT"] = context.getString(R.string.key_confignet_qr_code_help_content)
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_CREATE_CODE_HELP_NEXT_BTN"] = context.getString(R.string.key_confignet_qr_code_help_next_btn)

      //scanCheck ssid
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_CHECK_SSID_CONTENT"] = context.getString(R.string.key_confignet_check_ssid_content)
      cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_CHECK_SSID_PREFIX"] = context.getString(R.string.key_confignet_check_ssid_prefix_fokoos)

      //icon
      cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_TIP_DEVICE_ICON"] = R.drawable.cfgnw_connect_power_3dprinter
      cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_TIP_HELP_DEVICE_ICON"] = R.drawable.cfgnw_printer_wifi_reset
      // The icon map holds drawable and raw resource ids alike as plain Ints, so the key alone
      // decides which kind a value is.
      cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_CREATE_CODE_HELP_DEVICE_ICON"] = R.raw.cfgnw_scan_qr_code_help_step

      cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_1"] = context.getString(R.string.key_confignet_iot_smart_ble_connection_step_1)
      // The two BLE step icons start as 0 rather than a resource id. Only the air_purifier branch
      // replaces step 1 with a drawable; step 2 stays 0 in every branch.
      cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_1"] = 0

      cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_2"] = context.getString(R.string.key_confignet_iot_smart_ble_connection_step_2)
      cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_2"] = 0
      cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_SCANNING_ANIMATION"] = R.raw.cfgnw_socket_ble_scan_loop

      // The comparison is exact and case-sensitive. "iot" picks the first jump URL, and any other
      // value, including "IOT" or an empty string, gets the second.
      if(pairModel.protocol == "iot"){
        cfgSharedViewModel.deviceConfigModel.boundJumpUrl =  "yrcx://yrplugkit/openpage"
      }else {
        cfgSharedViewModel.deviceConfigModel.boundJumpUrl = "yrcx://yrtuya/open_tuya_device_panel"
      }

      //name
      when (pairModel.productType) {
        "feeder"  -> {
          // For "feeder", "lamp" and "power_strip" only the default name and its icon change; the
          // tip, help and BLE entries keep the shared values written above.
          cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"] = context.getString(R.string.key_confignet_iot_smart_save_name_dorbevo_smart_feeder)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"] = R.drawable.cfgnw_ic_device_pet_feeder_name_icon
        }
        "lamp" -> {
          cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"] = context.getString(R.string.key_confignet_iot_smart_save_name_dorbevo_smart_lamp)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"] = R.drawable.cfgnw_ic_device_light_bulb_name_icon
        }
        "power_strip" -> {
          cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"] = context.getString(R.string.key_confignet_iot_smart_save_name_dorbevo_smart_power_strip)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"] = R.drawable.cfgnw_ic_device_power_strip_name_icon
        }
        "air_purifier" -> {
          // air_purifier overwrites the most keys. For example, TIP_CONTENT becomes the
          // air-purifier string, the BLE step 1 icon becomes a drawable, and the scanning
          // animation switches to the air-purifier raw resource, replacing the values set above.
          cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_CONTENT"] = context.getString(R.string.key_confignet_device_tip_content_air_purifier)
          cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_NEXT_BTN"] = context.getString(R.string.key_confignet_device_tip_next_btn)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_TIP_DEVICE_ICON"] = R.drawable.cfgnw_ic_device_air_purifier_tip
          cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_1"] = context.getString(R.string.key_confignet_iot_smart_ble_connection_air_purifier_step_1)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_1"] = R.drawable.cfgnw_ic_iot_smart_ble_connection_step_1
          cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_CONTENT_2"] = context.getString(R.string.key_confignet_iot_smart_ble_connection_air_purifier_step_2)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_TIP_ICON_2"] = 0
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_BLE_CONNECTION_SCANNING_ANIMATION"] = R.raw.cfgnw_socket_ble_scan_loop_air_purifier

          cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"] = context.getString(R.string.key_confignet_iot_smart_save_name_dorbevo_smart_air_purifier)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"] = R.drawable.cfgnw_ic_device_air_purifier_name_icom
        }
        else                    ->{
          // Any product type not matched above, including an empty string, falls here and gets the
          // plug name and socket icon.
          cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"] = context.getString(R.string.key_confignet_iot_smart_save_name_dorbevo_smart_plug)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"] = R.drawable.cfgnw_ic_device_socket_name_icon
          //有变化，重新赋值
          cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_CONTENT"] = context.getString(R.string.key_confignet_device_tip_content)
          cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_IOT_SMART_DEVICE_TIP_NEXT_BTN"] = context.getString(R.string.key_confignet_device_tip_next_btn)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_TIP_DEVICE_ICON"] = R.drawable.cfgnw_connect_power_3dprinter
        }
      }
      //other
      cfgSharedViewModel.cfgnwBindingHelpUrl = "https://help.vendor.example/hc/en-us/articles/smart-plug-connection-help"

      //配网页面异常状态下，给默认全局规定的值
      cfgSharedViewModel.cfgnwUIStateMap["SCANNING_BOUND_REPEAT_HELP"] = mutableMapOf("ICON" to R.drawable.cfgnw_ic_device_socket_name_icon)
      cfgSharedViewModel.cfgnwUIStateMap["SCANNING_BOUND_BY_OTHER_HELP"] = mutableMapOf("ICON" to R.drawable.cfgnw_ic_device_socket_name_icon)

    }

    /**
     * Changes only the product type, the default name and the device icon, using the same mapping
     * as the name branch in createCfg. The tip texts, BLE steps, animation and jump URL from
     * createCfg stay as they were. For example, switching from a plug to "air_purifier" here gives
     * the air-purifier name and icon, but the tip text stays the generic one. It assumes createCfg
     * has already filled the maps, since it only overwrites two keys.
     */
    fun updateCfg(cfgSharedViewModel: IotSmartCfgSharedViewModel, context : Context, productType : String){
      // An empty type returns before anything is written, so the earlier product type and name
      // stay. Unlike createCfg, an empty value does not fall through to the plug default.
      if( productType.isEmpty()){
        return
      }
      cfgSharedViewModel.deviceConfigModel.productType = productType
      //name
      when (productType) {
        "feeder"  -> {
          cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"] = context.getString(R.string.key_confignet_iot_smart_save_name_dorbevo_smart_feeder)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"] = R.drawable.cfgnw_ic_device_pet_feeder_name_icon
        }
        "lamp" -> {
          cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"] = context.getString(R.string.key_confignet_iot_smart_save_name_dorbevo_smart_lamp)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"] = R.drawable.cfgnw_ic_device_light_bulb_name_icon
        }
        "power_strip" -> {
          cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"] = context.getString(R.string.key_confignet_iot_smart_save_name_dorbevo_smart_power_strip)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"] = R.drawable.cfgnw_ic_device_power_strip_name_icon
        }
        "air_purifier" -> {
          cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"] = context.getString(R.string.key_confignet_iot_smart_save_name_dorbevo_smart_air_purifier)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"] = R.drawable.cfgnw_ic_device_air_purifier_name_icom
        }
        else                  ->{
          cfgSharedViewModel.cfgnwStrMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_DEFAULT_NAME"] = context.getString(R.string.key_confignet_iot_smart_save_name_dorbevo_smart_plug)
          cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_IOT_SMART_DEVICE_ICON"] = R.drawable.cfgnw_ic_device_socket_name_icon
        }
      }
    }

}
