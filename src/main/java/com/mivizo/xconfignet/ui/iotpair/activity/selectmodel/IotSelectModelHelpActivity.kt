/*
 * Shows a help screen for choosing a device model. It gives the toolbar and status bar the theme
 * background color, fills two numbered tip views and an image, and wires two buttons: one closes
 * the screen and one opens the smart feedback help activity. It hands the pairing view model to
 * the base class and reports its own class name as the target. It releases the device feedback
 * dialog when destroyed.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.selectmodel

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import coil.load
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSelectModelHelpBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.dylanc.longan.getCompatColor

class IotSelectModelHelpActivity :
    AbstractFeedbackHelpActivity<CfgnwActivityIotSelectModelHelpBinding>() {
    /**
     * viewModels creates this lazily on first access, scoped to this activity, so it is shared
     * with whatever the base class does through getIotCfgnwViewModel.
     */
    private val viewModel by viewModels<IotPairViewModel>()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        this.setupUI()
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_iot_select_model_help_title))
            q(getCompatColor(R.color.dorbevo_theme_background_color))
            n(R.drawable.common_dorbevo_ic_public_arrow_left_on, onLeftBtnClickListener)
        }
        val statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)
        window.statusBarColor = statusBarColor
        with(binding) {
            cfgnwIotSelectModelHelpTipStep1.run {
                // Each tip view is configured with this activity before its number, text and icon
                // are set through update.
                setupConfigure(
                    this@IotSelectModelHelpActivity
                )
                update {
                    number = "1"
                    content = getString(R.string.key_confignet_iot_select_model_help_tip_step_1)
                    icon = R.drawable.cfgnw_ic_device_socket_help_1
                }
            }

            cfgnwIotSelectModelHelpTipStep2.run {
                setupConfigure(
                    this@IotSelectModelHelpActivity
                )
                update {
                    number = "2"
                    content = getString(R.string.key_confignet_iot_select_model_help_tip_step_2)

                    icon = R.drawable.cfgnw_ic_device_socket_help_2
                }
            }

            cfgnwIotSelectModelHelpTipStep2Icon.load(R.drawable.cfgnw_ic_device_socket_help_3)

            cfgnwIotSelectModelHelpRetry.setOnClickListener {
                finish()
            }

            cfgnwIotSelectModelHelpAsk.setOnClickListener {
                // The bundle is empty, so the feedback help screen starts with no extras.
                val bundle = bundleOf()
                val intent = Intent(
                    this@IotSelectModelHelpActivity,
                    IotSmartFeedbackHelpActivity::class.java
                ).putExtras(bundle)
                startActivity(intent)
            }
            observeOpenFeedbackHelp()
        }
    }

    /**
     * Property initializers run at construction, so this listener is already set when setupUI
     * passes it to the toolbar, even though it is declared later.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseDeviceFeedbackDialog()
    }

    override fun getIotCfgnwViewModel(): IotCfgnwViewModel {
        return viewModel
    }

    override fun getTargetClassName(): String {
        // Gives the fully qualified name of this activity class.
        return this::class.java.name
    }
}
