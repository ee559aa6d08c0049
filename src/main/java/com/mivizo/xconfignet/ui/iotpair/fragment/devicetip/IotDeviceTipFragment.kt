/*
 * Shows the device tip screen, taking its icon, body text and button labels from string and icon
 * maps in the activity-scoped IotCfgSharedViewModel, so another screen in the same activity
 * supplies the content. The next button clears the stored SSID and password before opening the
 * Wi-Fi input screen. The help link opens the help screen, and the toolbar return icon navigates
 * back.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.devicetip

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import coil.load

import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentDeviceTipBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar

class IotDeviceTipFragment: BaseComponentFragment<CfgnwFragmentDeviceTipBinding>() {
    private val cfgSharedViewModel: IotCfgSharedViewModel by activityViewModels()

    /**
     * Kept as a field so the same back-navigation lambda is passed to the toolbar builder.
     */
    private var onLeftBtnClickListener: (v: View) -> Unit = {
        navigateUp()
    }

    @SuppressLint("CheckResult")
    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_device_tip_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        // If the icon key is missing, the image view is left as it is instead of loading null.
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_DEVICE_TIP_DEVICE_ICON"]?.let {
            binding.cfgnwDeviceTipIcon.load(it)
        }

        // A missing key gives empty text rather than null; the button labels below use the same
        // fallback.
        binding.cfgnwDeviceTipContent.text = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_CONTENT"] ?: ""

        binding.cfgnwDeviceTipNextBtn.apply {
            text = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_NEXT_BTN"] ?: ""
            setOnClickListener {
                // Reset before navigating, so credentials from an earlier attempt are no longer
                // held in the shared view model.
                cfgSharedViewModel.cfgnwSsid = ""
                cfgSharedViewModel.cfgnwPassword = ""
                navigate(R.id.cfgnw_action_cfgnw_iotdevicetipfragment_to_cfgnw_iotinputwififragment)
            }
        }

        binding.cfgnwDeviceTipHelpLink.apply {
            text = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_LINK_HELP"] ?: ""
            setOnClickListener {
                navigate(R.id.cfgnw_action_cfgnw_iotdevicetipfragment_to_cfgnw_iotdevicetiphelpfragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }
}
