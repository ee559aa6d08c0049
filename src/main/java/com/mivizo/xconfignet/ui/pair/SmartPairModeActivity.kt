/*
 * Hosts a navigation graph for pairing a smart plug and presets the shared configuration its
 * screens read. initCfg fills the activity-scoped CfgSharedViewModel with the product type, the
 * model, the two offered modes and the post-binding jump target. It also fills maps of display
 * strings, icons, a help page and UI-state texts, each keyed by fixed names. It runs before
 * super.onCreate, and Up navigation is handed to the nav host's controller.
 */
package com.mivizo.xconfignet.ui.pair

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.Navigation
import com.alibaba.android.arouter.facade.annotation.Route
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivitySmartPairModeBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.yruibusiness.base.BaseComponentActivity

@Route(path = "/yrxconfignetwork/smartpairmode")
class SmartPairModeActivity :
    BaseComponentActivity<CfgnwActivitySmartPairModeBinding>() {
    /**
     * Created with viewModels() on this activity, so fragments that use activityViewModels() get
     * this same instance and its maps.
     */
    private val cfgSharedViewModel: CfgSharedViewModel by viewModels()

    /**
     * Runs on every onCreate, so after recreation the surviving view model just has the same
     * values written again.
     */
    private fun initCfg(){
        val deviceConfigModel = cfgSharedViewModel.deviceConfigModel
        deviceConfigModel.productType = "Plug"
        deviceConfigModel.model = "sp01"
        // mutableSetOf keeps insertion order, so smart_ez comes first whenever the set is
        // iterated.
        deviceConfigModel.configNetworkMode =
            mutableSetOf("smart_ez", "smart_ap")
        deviceConfigModel.boundJumpUrl = "yrcx://yrplatformbridge/open_home_page"
        // Starts on "smart_ez", the first mode in the set above; a recreated activity keeps the
        // chosen mode.
        if (cfgSharedViewModel.pairMode.isEmpty()) cfgSharedViewModel.pairMode = "smart_ez"
        // Titles are keyed by the same mode strings that configNetworkMode and pairMode hold;
        // smart_ble gets a title too.
        cfgSharedViewModel.cfgnwStrMap["smart_ez"] = getString(
            R.string.key_confignet_smart_pair_mode_wifi_title)
        cfgSharedViewModel.cfgnwStrMap["smart_ap"] = getString(
            R.string.key_confignet_smart_pair_mode_ap_title)
        cfgSharedViewModel.cfgnwStrMap["smart_ble"] = getString(
            R.string.key_confignet_smart_pair_mode_ble_title)

        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_CONTENT"] = getString(
            R.string.key_confignet_smart_device_tip_content)
        // The _1 and _2 variants map to the same resources as their base keys; the three help icon
        // keys below also share one drawable.
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_CONTENT_1"] = getString(
            R.string.key_confignet_smart_device_tip_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_NEXT_BTN"] = getString(
            R.string.key_confignet_smart_device_tip_next_btn_ez)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_LINK_HELP"] = getString(
            R.string.key_confignet_smart_device_tip_help_ez)

        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT"] = getString(
            R.string.key_confignet_smart_light_help_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT_1"] = getString(
            R.string.key_confignet_smart_light_help_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT_2"] = getString(
            R.string.key_confignet_smart_light_help_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_NEXT_BTN"] = getString(
            R.string.key_confignet_smart_light_help_next_btn)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_CHECK_SSID_CONTENT"] = getString(
            R.string.key_confignet_smart_check_ssid_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_CHECK_SSID_CONTENT_1"] = getString(
            R.string.key_confignet_smart_check_ssid_content_1)
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_TIP_DEVICE_ICON"] =
            R.drawable.cfgnw_connect_power_3dprinter
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON"] =
            R.drawable.cfgnw_printer_wifi_reset
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON_1"] =
            R.drawable.cfgnw_printer_wifi_reset
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON_2"] =
            R.drawable.cfgnw_printer_wifi_reset
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_ICON"] =
            R.drawable.cfgnw_connect_3dprinter
        // Maps a name to a page bundled in the app's assets, which is loaded through a file URL.
        cfgSharedViewModel.cfgnwBindingHelpUrlMap["OdinSmart"] = "file:///android_asset/html/solve/cfgnw_printer_connection_failed_odinsmart.html"

        // Each UI-state key holds its own map of text parts, here CONTENT and BTN.
        cfgSharedViewModel.cfgnwUIStateMap["SMART_SCANNING_FAIL_HELP"] = mutableMapOf(
            "CONTENT" to getString(R.string.key_confignet_smart_scanning_fail_help_content),
            "BTN" to getString(R.string.key_confignet_qr_code_help_next_btn)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay before super.onCreate so the shared model is filled before anything started by
        // the superclass's onCreate can read it.
        initCfg()
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {

    }

    /**
     * Delegates Up to the NavController of the nav host fragment and returns its result, so Up
     * steps back through the graph.
     */
    override fun onSupportNavigateUp(): Boolean =
        Navigation.findNavController(this, R.id.cfgnw_smart_pair_mode_nav_host_fragment)
            .navigateUp()

}
