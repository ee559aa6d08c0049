/*
 * Builds a help screen for smart device tips. It shows a toolbar with a title and a return icon,
 * three icon and text pairs, and a button. All icons and texts come from icon and string maps in a
 * view model shared at activity scope. setupUI fills the views once the view is created. Both the
 * return icon and the button call navigateUp.
 */
package com.mivizo.xconfignet.ui.pair.fragment.devicetip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import coil.load
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentSmartDeviceTipHelpBinding
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar

class SmartDeviceTipHelpFragment : BaseComponentFragment<CfgnwFragmentSmartDeviceTipHelpBinding>() {
    /**
     * Scoped to the host activity, so this fragment reads the same instance and maps as other
     * fragments of that activity.
     */
    private val cfgSharedViewModel by activityViewModels<CfgSharedViewModel>()

    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_smart_light_help_title))
            n(
                R.drawable.common_ic_nav_return_off,
                onLeftBtnClickListener
            )
        }
        val smartDeviceTipHelpScreenBinding = binding
        // Icon keys are optional. With no map entry, apply is skipped and the image view keeps
        // whatever its layout sets.
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON"]?.apply {
            smartDeviceTipHelpScreenBinding.cfgnwSmartDeviceTipHelpIcon.load(this)
        }
        // A missing string key falls back to an empty string, so the view shows blank text rather
        // than null.
        smartDeviceTipHelpScreenBinding.cfgnwSmartDeviceTipHelpContent.text =
            cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT"] ?: ""
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON_1"]?.apply {
            smartDeviceTipHelpScreenBinding.cfgnwSmartDeviceTipHelpIcon1.load(this)
        }
        smartDeviceTipHelpScreenBinding.cfgnwSmartDeviceTipHelpContent1.text =
            cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT_1"] ?: ""
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_TIP_HELP_DEVICE_ICON_2"]?.apply {
            smartDeviceTipHelpScreenBinding.cfgnwSmartDeviceTipHelpIcon2.load(this)
        }
        smartDeviceTipHelpScreenBinding.cfgnwSmartDeviceTipHelpContent2.text =
            cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_CONTENT_2"] ?: ""
        smartDeviceTipHelpScreenBinding.cfgnwSmartDeviceTipHelpNextBtn.text =
            cfgSharedViewModel.cfgnwStrMap["CFGNW_STR_KEY_SMART_DEVICE_TIP_HELP_NEXT_BTN"] ?: ""
        // Does the same as the toolbar's return icon.
        smartDeviceTipHelpScreenBinding.cfgnwSmartDeviceTipHelpNextBtn.setOnClickListener {
            navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * setupUI runs here because the binding must exist before its views can be filled.
     */
    override fun onViewCreated(root: View) {
        setupUI()
    }
}
