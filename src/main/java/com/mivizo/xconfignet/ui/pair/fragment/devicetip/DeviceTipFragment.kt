/*
 * Shows the tip screen that comes before Wi-Fi entry in the pairing flow. Its icon, body text and
 * labels are looked up by key in maps on a view model shared with the host activity, so the
 * content can vary while the layout stays fixed. The next button clears the shared SSID and
 * password, then moves on to Wi-Fi input. The help link opens the help screen.
 */
package com.mivizo.xconfignet.ui.pair.fragment.devicetip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import coil.load
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentDeviceTipBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.b as setToolbar

class DeviceTipFragment : BaseComponentFragment<CfgnwFragmentDeviceTipBinding>() {
    /**
     * Scoped to the host activity, so every pairing screen reads and writes this same instance.
     */
    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()
    /**
     * Kept in a var so the back action can be swapped; by default it pops this screen.
     */
    private var onLeftBtnClickListener: (View) -> Unit = { navigateUp() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_device_tip_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        with(binding) {
            // A missing key skips the load, so the image view keeps its layout default.
            cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_DEVICE_TIP_DEVICE_ICON"]
                ?.let { iconResId ->
                    cfgnwDeviceTipIcon.load(iconResId) {
                    }
                }
            // Missing string keys fall back to empty text rather than failing.
            cfgnwDeviceTipContent.text =
                cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_CONTENT"]
                    ?: ""
            cfgnwDeviceTipNextBtn.text =
                cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_NEXT_BTN"]
                    ?: ""
            cfgnwDeviceTipNextBtn.setOnClickListener {
                // Both values are cleared so the Wi-Fi input screen does not show credentials left
                // from an earlier attempt in the shared model.
                cfgSharedViewModel.cfgnwSsid = ""
                cfgSharedViewModel.cfgnwPassword = ""
                navigate(R.id.cfgnw_action_cfgnw_devicetipfragment_to_cfgnw_inputwififragment)
            }
            cfgnwDeviceTipHelpLink.text =
                cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_LINK_HELP"]
                    ?: ""
            cfgnwDeviceTipHelpLink.setOnClickListener {
                navigate(R.id.cfgnw_action_cfgnw_devicetipfragment_to_cfgnw_devicetiphelpfragment)
            }
        }
    }
}
