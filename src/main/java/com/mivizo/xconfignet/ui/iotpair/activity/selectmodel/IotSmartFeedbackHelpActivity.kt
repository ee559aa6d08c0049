/*
 * Shows a device feedback view whose toolbar arrow closes the screen, then loads the feedback web
 * page using the nickname and account from CfgnwConfigureManager. The view talks back through four
 * callbacks: close, submit result, album request and loading start/stop. The activity turns these
 * into finishing, alerts, toolbar changes and spinner toggling. Album picks go through
 * YRMiddleServiceManager and return to the view as URIs. A second path, fed by the view model's
 * feedback product state, shows a subject list instead of the web page.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.selectmodel

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwActivityIotSmartFeedbackHelpBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.xconfignet.webapi.FeedbackProductResult
import com.mivizo.yruibusiness.base.BaseComponentActivity
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar
import com.dylanc.longan.getCompatColor
import com.google.gson.reflect.TypeToken
import com.mivizo.xconfignet.R

class IotSmartFeedbackHelpActivity: BaseComponentActivity<CfgnwActivityIotSmartFeedbackHelpBinding>() {

    private val viewModel by viewModels<IotPairViewModel>()

    /**
     * Finishes the activity. It is bound to the left arrow at setup and to the cancel icon after a
     * submit succeeds, so both close the screen the same way.
     */
    private var onLeftBtnClickListener: (View) -> Unit = { finish() }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupUI()
    }

    private fun setupUI() {
        binding.cfgnwIotSmartDeviceFeedbackView.displayTitleBar(false)
        binding.cfgnwIotSmartDeviceFeedbackView.displayFeedbackTip(false)
        setToolbar {
            t(getString(R.string.key_confignet_device_feedback_title))
            q(getCompatColor(this@IotSmartFeedbackHelpActivity, R.color.dorbevo_theme_background_color))
            n(R.drawable.common_dorbevo_ic_public_arrow_left_on, onLeftBtnClickListener)
        }
        val statusBarColor = getCompatColor(this, R.color.dorbevo_theme_background_color)
        window.setStatusBarColor(statusBarColor)
        // setupUI passes only isCN = false, so the web page branch runs here. The subject list
        // branch is reached only through observeOpenFeedbackHelp.
        showDeviceFeedback(isCN = false)
    }

    private fun showDeviceFeedback(subjects: List<FeedbackProductResult> = listOf(), isCN: Boolean) {
        binding.cfgnwIotSmartDeviceFeedbackView.init(lifecycleScope)
        binding.cfgnwIotSmartDeviceFeedbackView.closeFeedbackCallback = {
            hideDeviceFeedback()
        }
        binding.cfgnwIotSmartDeviceFeedbackView.submitFeedbackCallback = {
            handleFeedbackResult(it)
        }
        binding.cfgnwIotSmartDeviceFeedbackView.openAlbumCallback = {
            handleOpenAlbumCallback()
        }
        // Signals may arrive off the main thread, so spinner changes are posted with
        // runOnUiThread. Any string other than these two exact values is ignored.
        binding.cfgnwIotSmartDeviceFeedbackView.feedbackWebViewCallback = {
            if (it == "DEVICE_FEEDBACK_LOADING_START") {
                runOnUiThread {
                    showLoading()
                }
            } else if (it == "DEVICE_FEEDBACK_LOADING_STOP") {
                runOnUiThread {
                    dismissLoading()
                }
            }
        }

        if (isCN) {
            binding.cfgnwIotSmartDeviceFeedbackView.updateSubjects(subjects)
        } else {
            binding.cfgnwIotSmartDeviceFeedbackView.loadFeedbackWebPage(
                CfgnwConfigureManager.obtainNickName(),
                CfgnwConfigureManager.obtainAccount(),
                2
            )
        }
    }

    fun handleFeedbackResult(result: String) {
        // Results are matched by exact string. "success" and both error codes call finish, and the
        // two errors show their alert while finishing. "feeback_submit_success" keeps the screen
        // open. Any unknown result leaves the screen open with a network error alert.
        when (result) {
            "success" -> {
                hideDeviceFeedback()
            }
            "feedback_type_id_error" -> {
                hideDeviceFeedback()
                alertInfo(R.layout.cfgnw_layout_normal_alerter) {
                    getString(R.string.key_confignet_device_feedback_submit_type_id_error)
                }
            }
            "feedback_too_much" -> {
                hideDeviceFeedback()
                alertInfo(R.layout.cfgnw_layout_normal_alerter) {
                    getString(R.string.key_confignet_device_feedback_submit_too_much)
                }
            }
            "feeback_submit_success" -> {
                // Once the web page confirms submission, the left slot gets an empty drawable with
                // a no-op click, and the cancel icon takes over closing.
                updateToolbar {
                    n(R.drawable.cfgnw_empty_bg) {

                    }
                    o(R.drawable.common_dorbevo_ic_public_cancel_on, onLeftBtnClickListener)
                }
                val statusBarColor = getCompatColor(this, R.color.dorbevo_theme_background_color)
                window.setStatusBarColor(statusBarColor)

                alertInfo(R.layout.cfgnw_layout_normal_alerter) {
                    getString(R.string.key_base_success)
                }
            }
            else -> {
                alertInfo(R.layout.cfgnw_layout_normal_alerter) {
                    getString(R.string.key_base_network_error)
                }
            }
        }
    }

    fun handleOpenAlbumCallback() {
        // The request is asynchronous, and the lambda runs when the bridge responds.
        YRMiddleServiceManager.requestAsync(
            "yrcx://yrplatformbridge/open_select_album",
            mapOf()
        ) { response ->
            val imageList = if (response?.code == 1000) {
                val responseData = response.responsed as? Map<String, Any>
                DataFormatUtil.parseParamAsString(responseData, "state")
                val dataStr = DataFormatUtil.parseParamAsString(responseData, "data")
                // "data" is read as a JSON string array. Empty entries are dropped, so
                // ["a","","b"] yields two URIs. A conversion that returns null also ends up as an
                // empty list.
                JsonConvertUtil.convertData(
                    dataStr,
                    typeToken = object : TypeToken<List<String>>() {}
                )?.filter { it.isNotEmpty() }?.map {
                    Uri.parse(it)
                }
            } else {
                null
            }
            // The view always receives a list, even if it is empty, so it can clear or finish its
            // pending picker request.
            binding?.cfgnwIotSmartDeviceFeedbackView?.updateMediaOnFeedbackWeb(imageList ?: emptyList())
        }
    }

    fun hideDeviceFeedback() {
        finish()
    }

    fun observeOpenFeedbackHelp() {
        // Both SUCCESS and ERROR dismiss the spinner. Any other state, or a null value, changes
        // nothing.
        viewModel.feedbackProductLoadingState.observe(this) {
            if (it?.state == "SUCCESS") {
                dismissLoading()
                // Null data falls back to an empty subject list rather than skipping the view.
                val subjects: List<FeedbackProductResult> = it.data as List<FeedbackProductResult>? ?: listOf()
                showDeviceFeedback(subjects, isCN = true)
            } else if (it?.state == "ERROR") {
                dismissLoading()
                alertInfo(R.layout.cfgnw_layout_normal_alerter) {
                    getString(R.string.key_base_network_error)
                }
            }
        }
    }

}
