/*
 * Help screen shown after adding a device does not succeed, with two numbered tips, a retry
 * button, an ask button and a toolbar close button. Retry only finishes the screen. Ask opens
 * IotSmartFeedbackHelpActivity. Close first calls CfgnwConfigureManager.gotoHomePage, and if that
 * returns false it sets an OK result with result_action "go_to_home_fail" before finishing, so the
 * caller learns that the home page could not be reached. The inherited feedback logic gets
 * IotPairViewModel through getIotCfgnwViewModel, and the feedback dialog is released when the
 * activity is destroyed.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.devicetip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartAddDeviceHelpBinding
import com.mivizo.xconfignet.ui.iotpair.activity.selectmodel.AbstractFeedbackHelpActivity
import com.mivizo.xconfignet.ui.iotpair.activity.selectmodel.IotSmartFeedbackHelpActivity
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.getCompatColor

class IotSmartAddDeviceHelpActivity : AbstractFeedbackHelpActivity<CfgnwActivityIotSmartAddDeviceHelpBinding>() {
    /**
     * Scoped to this activity and handed to the base class as its IotCfgnwViewModel.
     */
    private val viewModel: IotPairViewModel by viewModels()
    // region - internal

        private var onLeftBtnClickListener: (view: View) -> Unit = {
        if (!CfgnwConfigureManager.gotoHomePage()) {
            // The result is set only when going home fails; on success the screen finishes without
            // setting a result.
            val intent = Intent()
            intent.putExtra("result_action", "go_to_home_fail")
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    // endregion - internal

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupUI()
    }

    private fun setupUI() {
        initToolbar()
        initView()
        setUiEvent()
        observeOpenFeedbackHelp()
    }

    private fun setUiEvent() {
        binding.cfgnwIotSmartAddDeviceHelpRetry.setOnClickListener {
            finish()
        }
        binding.cfgnwIotSmartAddDeviceHelpAsk.setOnClickListener {
            // The bundle is empty, so the feedback screen starts with no extras.
            val bundle = bundleOf()
            startActivity(Intent(this, IotSmartFeedbackHelpActivity::class.java).putExtras(bundle))
        }
    }

    private fun initView() {
        binding.cfgnwIotSmartAddDeviceHelpTipStep1.setupConfigure(this)
        binding.cfgnwIotSmartAddDeviceHelpTipStep1.update {
            // Tip numbers are plain strings shown as labels, paired with their step texts.
            number = "1"
            content = getString(R.string.key_confignet_iot_smart_add_device_help_tip_step_1)
        }

        binding.cfgnwIotSmartAddDeviceHelpTipStep2.setupConfigure(this)
        binding.cfgnwIotSmartAddDeviceHelpTipStep2.update {
            number = "2"
            content = getString(R.string.key_confignet_iot_smart_add_device_help_tip_step_2)
        }
    }

    private fun initToolbar() {
        setToolbar {
            t(getString(R.string.key_confignet_iot_smart_add_device_help_title))
            q(getCompatColor(R.color.dorbevo_theme_background_color))
            o(R.drawable.cfgnw_empty_bg) {
            }
            n(R.drawable.common_dorbevo_ic_public_cancel_on, onLeftBtnClickListener)
        }
        // The status bar gets the same color as the toolbar background.
        window.statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so the dialog held by the feedback base class is not left
        // behind.
        releaseDeviceFeedbackDialog()
    }

    override fun getIotCfgnwViewModel(): IotCfgnwViewModel {
        return viewModel
    }
    /**
     * Returns the runtime class's fully qualified name, so each subclass instance registers its
     * BLE callbacks under its own key.
     */
    override fun getTargetClassName(): String = this.javaClass.name
}
