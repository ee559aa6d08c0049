/*
 * Sets up an activity that fills two activity-scoped shared view models with a fixed printer
 * pairing setup before its base class is created. The setup covers the product type, the model,
 * the allowed pairing modes, a jump URL, a default pair mode, string resources and icon resources
 * keyed by constant names, a help page for the model, and router settings. Up navigation goes to
 * the NavController of the pair-mode nav host fragment.
 */
package com.mivizo.xconfignet.ui.pair

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.Navigation
import com.alibaba.android.arouter.facade.annotation.Route
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivityPairModeBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.RouterSharedViewModel
import com.mivizo.yruibusiness.base.BaseComponentActivity

/**
 * ARouter registers this path, so other code can open the activity by this string.
 */
@Route(path= "/yrxconfignetwork/pairmode")
class PairModeActivity : BaseComponentActivity<CfgnwActivityPairModeBinding>() {

    /**
     * viewModels() scopes both models to this activity, so their contents survive recreation until
     * the activity finishes.
     */
    private val cfgSharedViewModel: CfgSharedViewModel by viewModels()
    private val routerSharedViewModel: RouterSharedViewModel by viewModels()

    /**
     * Runs on every onCreate, so each field here is overwritten each time, except pairMode.
     */
    private fun initCfg() {
        cfgSharedViewModel.deviceConfigModel.productType = "3dPrinter"
        cfgSharedViewModel.deviceConfigModel.model = "OdinSmart"
        // The two modes allowed for this model; the default pair mode set below is taken from this
        // set.
        cfgSharedViewModel.deviceConfigModel.configNetworkMode = mutableSetOf("qr_code", "hot_spot")
        cfgSharedViewModel.deviceConfigModel.boundJumpUrl= "yrcx://yrxprinter/openprinter"
        // qr_code is one of the modes listed in configNetworkMode; a recreated activity keeps the
        // chosen mode.
        if (cfgSharedViewModel.pairMode.isEmpty()) cfgSharedViewModel.pairMode = "qr_code"
        // strings
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_CONTENT"] = getString(R.string.key_confignet_device_tip_content)
        // The _1 key gets the same string resource as the key above it.
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_CONTENT_1"] = getString(R.string.key_confignet_device_tip_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_NEXT_BTN"] = getString(R.string.key_confignet_device_tip_next_btn)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_LINK_HELP"] = getString(R.string.key_confignet_device_tip_help)

        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_HELP_CONTENT"] = getString(R.string.key_confignet_light_help_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_HELP_CONTENT_1"] = getString(R.string.key_confignet_light_help_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_HELP_NEXT_BTN"] = getString(R.string.key_confignet_light_help_next_btn)

        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_CONTENT"] = getString(R.string.key_confignet_create_qr_code_printer_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_CONTENT_1"] = getString(R.string.key_confignet_create_qr_code_printer_content_1)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_HELP_CONTENT"] = getString(R.string.key_confignet_qr_code_help_content)
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CREATE_CODE_HELP_NEXT_BTN"] = getString(R.string.key_confignet_qr_code_help_next_btn)

        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CHECK_SSID_CONTENT"] = getString(R.string.key_confignet_check_ssid_content)
        // The SSID prefix comes from its own string resource, separate from the content text
        // above.
        cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_CHECK_SSID_PREFIX"] = getString(R.string.key_confignet_check_ssid_prefix_fokoos)
        // icons
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_DEVICE_TIP_DEVICE_ICON"] = R.drawable.cfgnw_connect_power_3dprinter
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_DEVICE_TIP_HELP_DEVICE_ICON"] = R.drawable.cfgnw_printer_wifi_reset
        // This entry holds a raw resource id, not a drawable, so whatever reads this key must load
        // it as raw.
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_CREATE_CODE_HELP_DEVICE_ICON"] = R.raw.cfgnw_scan_qr_code_help_step
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_DEVICE_ICON"] = R.drawable.cfgnw_connect_3dprinter
        // Keyed by the same model string assigned to deviceConfigModel.model above.
        cfgSharedViewModel.cfgnwBindingHelpUrlMap["OdinSmart"] = "file:///android_asset/html/solve/cfgnw_printer_connection_failed_odinsmart.html"
        // Each UI state maps to a nested map whose "ICON" entry holds a drawable id.
        cfgSharedViewModel.cfgnwUIStateMap["SCANNING_BOUND_REPEAT_HELP"] = mutableMapOf("ICON" to R.drawable.cfgnw_connect_3dprinter)
        cfgSharedViewModel.cfgnwUIStateMap["SCANNING_BOUND_BY_OTHER_HELP"] = mutableMapOf("ICON" to R.drawable.cfgnw_connect_3dprinter)

        // router configure
        routerSharedViewModel.platform = ""
        routerSharedViewModel.routerConfigureTitle = ""
        routerSharedViewModel.routerConfigureType = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initCfg runs before super.onCreate, so the models are filled before any fragments
        // restored during super.onCreate could read them.
        initCfg()
        super.onCreate(savedInstanceState)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when the nav host has nothing to pop.
        return Navigation.findNavController(this, R.id.cfgnw_pair_mode_nav_host_fragment).navigateUp()
    }

    /**
     * Left empty; all setup happens in initCfg.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
    }
}
