/*
 * Shows the help page opened from the device tip screen. It fills its icon, text and button label
 * from the shared view model's maps, using help-specific keys. The toolbar back action and the
 * button both just return, so this screen reads shared state but never changes it.
 */
package com.mivizo.xconfignet.ui.pair.fragment.devicetip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import coil.load
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentDeviceTipHelpBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.b as setToolbar

class DeviceTipHelpFragment: BaseComponentFragment<CfgnwFragmentDeviceTipHelpBinding>() {
    /**
     * The same activity-scoped instance as the tip screen, so both screens read from one set of
     * maps.
     */
    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()
    private var onLeftBtnClickListener: (View) -> Unit = { navigateUp() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_light_help_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        with(binding) {
            // With no entry for this key, nothing is loaded.
            cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_DEVICE_TIP_HELP_DEVICE_ICON"]
                ?.let { iconResId ->
                    cfgnwDeviceTipHelpIcon.load(iconResId) {
                    }
                }
            // Absent entries show as empty text.
            cfgnwDeviceTipHelpContent.text =
                cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_HELP_CONTENT"]
                    ?: ""
            cfgnwDeviceTipHelpNextBtn.text =
                cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_HELP_NEXT_BTN"]
                    ?: ""
            cfgnwDeviceTipHelpNextBtn.setOnClickListener {
                // Unlike the tip screen's button, this one only returns and leaves the SSID and
                // password as they are.
                navigateUp()
            }
        }
    }
}
