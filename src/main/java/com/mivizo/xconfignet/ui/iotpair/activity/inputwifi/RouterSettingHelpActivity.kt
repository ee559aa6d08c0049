/*
 * Shows the router setting help screen. Before the base activity's onCreate runs, it writes a
 * fixed platform, an empty title and type 1 into the shared router view model. Once the view
 * exists it tints the container when the platform matches, and it passes up-navigation to the nav
 * host fragment's controller.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.Navigation
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivityRouterSettingHelpBinding
import com.mivizo.xconfignet.ui.pair.vm.RouterSharedViewModel
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.dylanc.longan.getCompatColor

/**
 * Router settings help screen.
 * 配网帮助与支持
 */
class RouterSettingHelpActivity :
    BaseComponentActivity<CfgnwActivityRouterSettingHelpBinding>() {

    private val routerSharedViewModel: RouterSharedViewModel by viewModels()

    private fun initCfg() {
        routerSharedViewModel.apply {
            platform = "dorbevo"
            routerConfigureTitle = ""
            routerConfigureType = 1
        }
    }

    private fun setupUI() {
        // initCfg always sets platform to "dorbevo", so on this screen the background is recoloured
        // unless the value changes in between.
        if (routerSharedViewModel.platform == "dorbevo") {
            binding.cfgnwActivityRouterSettingHelpContainer.setBackgroundColor(
                getCompatColor(
                    R.color.dorbevo_theme_background_color
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initCfg runs before super.onCreate, so the view model values are already set for
        // anything the base onCreate sets off.
        initCfg()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupUI()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController =
            Navigation.findNavController(this, R.id.cfgnw_router_setting_help_nav_host_fragment)
        // Returns false when the nav stack is at its start destination, which leaves the up action
        // unhandled.
        return navController.navigateUp()
    }
}
