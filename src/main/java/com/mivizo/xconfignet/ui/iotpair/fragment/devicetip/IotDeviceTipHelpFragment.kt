/*
 * Shows a help page for the device tip step, filling its icon, body and button label from the maps
 * in the activity-scoped IotCfgSharedViewModel. Both the toolbar return icon and the button only
 * navigate up, so this screen changes no shared state.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.devicetip

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import coil.load

import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentDeviceTipHelpBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar

class IotDeviceTipHelpFragment : BaseComponentFragment<CfgnwFragmentDeviceTipHelpBinding>() {
    private val cfgSharedViewModel: IotCfgSharedViewModel by activityViewModels()


    private var onLeftBtnClickListener: (v: View) -> Unit = {
        navigateUp()
    }

    @SuppressLint("CheckResult")
    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_light_help_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        // Loaded only when the key exists; otherwise the image view is left as it is.
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_DEVICE_TIP_HELP_DEVICE_ICON"]?.let {
            binding.cfgnwDeviceTipHelpIcon.load(it)
        }

        // An absent key gives empty text instead of null, for the body and the button label alike.
        binding.cfgnwDeviceTipHelpContent.text = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_HELP_CONTENT"] ?: ""

        binding.cfgnwDeviceTipHelpNextBtn.apply {
            text = cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_DEVICE_TIP_HELP_NEXT_BTN"] ?: ""
            // Works as a close button, with the same back navigation as the toolbar icon.
            setOnClickListener {
                navigateUp()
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
