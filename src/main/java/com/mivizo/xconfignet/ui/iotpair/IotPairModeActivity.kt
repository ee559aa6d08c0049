/*
 * Entry activity for pairing a 3D printer by QR code or hotspot, reached through its route path.
 * Before the base onCreate runs, it writes printer settings into two view models scoped to this
 * activity, where other parts of the pairing flow can read them. These include product type,
 * model, pairing modes, the post-binding jump URL, UI strings, icons, a help page and router
 * settings. The pairing mode defaults to "qr_code" only when none is set yet. Up navigation is
 * handed to the navigation host's controller.
 */
package com.mivizo.xconfignet.ui.iotpair

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.Navigation
import com.alibaba.android.arouter.facade.annotation.Route
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivityIotPairModeBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.RouterSharedViewModel
import com.mivizo.yruibusiness.base.BaseComponentActivity

@Route(path = "/yrxconfignetwork/iotpairmode")
class IotPairModeActivity : BaseComponentActivity<CfgnwActivityIotPairModeBinding>() {

    /**
     * Both view models live in this activity's store, so they survive configuration changes. The
     * pairMode check in initCfg relies on that to keep a mode chosen before recreation.
     */
    private val cfgSharedViewModel by viewModels<IotCfgSharedViewModel>()
    private val routerSharedViewModel by viewModels<RouterSharedViewModel>()

    private fun initCfg() {
        // These fields are reassigned on every creation, recreation included.
        cfgSharedViewModel.deviceConfigModel.apply {
            //  产品type
            productType = "3dPrinter"
            //  产品model
            model = "OdinSmart"
            //  配网模式
            configNetworkMode = mutableSetOf("qr_code", "hot_spot")
            //  配网成功后，跳转到设备首页
            boundJumpUrl = "yrcx://yrxprinter/openprinter"
        }
        // 设置默认配对方式; a recreated activity keeps the chosen mode.
        if (cfgSharedViewModel.pairMode.isEmpty()) cfgSharedViewModel.pairMode = "qr_code"

        // Keys are plain strings that readers must match exactly. The _1 variants of
        // DEVICE_TIP_CONTENT and DEVICE_TIP_HELP_CONTENT reuse their base key's resource, while
        // CREATE_CODE_CONTENT_1 has its own. Because put overwrites, a rerun leaves one entry per
        // key.
        cfgSharedViewModel.cfgnwStrMap.apply {
            put("CFGNW_STR_KEY_DEVICE_TIP_CONTENT", getString(R.string.key_confignet_device_tip_content))
            put("CFGNW_STR_KEY_DEVICE_TIP_CONTENT_1", getString(R.string.key_confignet_device_tip_content))
            put("CFGNW_STR_KEY_DEVICE_TIP_NEXT_BTN", getString(R.string.key_confignet_device_tip_next_btn))
            put("CFGNW_STR_KEY_DEVICE_TIP_LINK_HELP", getString(R.string.key_confignet_device_tip_help))
            put("CFGNW_STR_KEY_DEVICE_TIP_HELP_CONTENT", getString(R.string.key_confignet_light_help_content))
            put("CFGNW_STR_KEY_DEVICE_TIP_HELP_CONTENT_1", getString(R.string.key_confignet_light_help_content))
            put("CFGNW_STR_KEY_DEVICE_TIP_HELP_NEXT_BTN", getString(R.string.key_confignet_light_help_next_btn))
            put("CFGNW_STR_KEY_CREATE_CODE_CONTENT", getString(R.string.key_confignet_create_qr_code_printer_content))
            put("CFGNW_STR_KEY_CREATE_CODE_CONTENT_1", getString(R.string.key_confignet_create_qr_code_printer_content_1))
            put("CFGNW_STR_KEY_CREATE_CODE_HELP_CONTENT", getString(R.string.key_confignet_qr_code_help_content))
            put("CFGNW_STR_KEY_CREATE_CODE_HELP_NEXT_BTN", getString(R.string.key_confignet_qr_code_help_next_btn))
            put("CFGNW_STR_KEY_CHECK_SSID_CONTENT", getString(R.string.key_confignet_check_ssid_content))
            put("CFGNW_STR_KEY_CHECK_SSID_PREFIX", getString(R.string.key_confignet_check_ssid_prefix_fokoos))
        }

        // The values mix resource kinds: the create-code help entry is a raw resource, and the
        // others are drawables.
        cfgSharedViewModel.cfgnwIconMap.apply {
            put("CFGNW_ICON_KEY_DEVICE_TIP_DEVICE_ICON", R.drawable.cfgnw_connect_power_3dprinter)
            put("CFGNW_ICON_KEY_DEVICE_TIP_HELP_DEVICE_ICON", R.drawable.cfgnw_printer_wifi_reset)
            put("CFGNW_ICON_KEY_CREATE_CODE_HELP_DEVICE_ICON", R.raw.cfgnw_scan_qr_code_help_step)
            put("CFGNW_ICON_KEY_DEVICE_ICON", R.drawable.cfgnw_connect_3dprinter)
        }

        cfgSharedViewModel.cfgnwBindingHelpUrlMap.apply {
            // The key is the same model string assigned to deviceConfigModel above.
            put("OdinSmart", "file:///android_asset/html/solve/cfgnw_printer_connection_failed_odinsmart.html")
        }

        cfgSharedViewModel.cfgnwUIStateMap.apply {
            // Each UI state gets its own attribute map. Both states here set only ICON, and both
            // use the same printer drawable.
            put("SCANNING_BOUND_REPEAT_HELP", mutableMapOf("ICON" to R.drawable.cfgnw_connect_3dprinter))
            put("SCANNING_BOUND_BY_OTHER_HELP", mutableMapOf("ICON" to R.drawable.cfgnw_connect_3dprinter))
        }

        // Platform and title stay empty strings; only the configure type gets a value.
        routerSharedViewModel.apply {
            // 平台服务
            platform = ""
            // 路由器配置页面title
            routerConfigureTitle = ""
            // 路由器配置类型
            routerConfigureType = 1
        }
    }

    /**
     * Left empty because all setup happens in onCreate.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the shared data is already in place for anything the base
        // class or restored fragments do during creation.
        initCfg()
        super.onCreate(savedInstanceState)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when the controller has nothing to pop.
        return Navigation.findNavController(this, R.id.cfgnw_iot_pair_mode_nav_host_fragment).navigateUp()
    }
}
