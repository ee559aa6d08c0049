/*
 * Shows a feedback bottom sheet on a device-pairing screen, building it on first use and reusing
 * it until it is released. In CN mode, tryToOpenFeedbackHelp only starts a subject load on the
 * view model, and the sheet opens when observeOpenFeedbackHelp sees that load succeed. Otherwise
 * the sheet opens at once and loads a feedback web page. DeviceFeedbackView reports close, submit
 * and album requests back through callbacks set here, and releaseDeviceFeedbackDialog detaches the
 * sheet callback and drops the dialog and view references.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.selectmodel

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.quickui.alerter.alertInfo
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBaseBleActivity
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgnwViewModel
import com.mivizo.xconfignet.webapi.FeedbackProductResult
import com.mivizo.xconfignet.widget.DeviceFeedbackView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken

abstract class AbstractFeedbackHelpActivity<VB : ViewBinding>
    : IotSmartBaseBleActivity<VB>() {

    abstract fun getIotCfgnwViewModel(): IotCfgnwViewModel

    private var deviceFeedbackView: DeviceFeedbackView? = null
    private var feedbackHelpDialog: BottomSheetDialog? = null
    /**
     * A nullable var so releaseDeviceFeedbackDialog can remove it from the behavior and then drop
     * it.
     */
    var feedbackHelpDialogBehaviorCallback: BottomSheetBehavior.BottomSheetCallback? = object: BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Collapsing the sheet closes the dialog
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                feedbackHelpDialog?.dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    fun tryToOpenFeedbackHelp(isCN: Boolean) {
        // In CN the subjects are loaded first; observeOpenFeedbackHelp shows the sheet with them.
        if (isCN) {
            showLoading()
            getIotCfgnwViewModel().loadFeedbackProduct()
        } else {
            showDeviceFeedback(isCN = false)
        }
    }

    private fun showDeviceFeedback(subjects: List<FeedbackProductResult> = emptyList(), isCN: Boolean) {
        // Inflating, wiring callbacks and creating the dialog happen only while no dialog exists.
        // Later calls reuse it and only expand, show and refresh its content.
        if (feedbackHelpDialog == null) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.cfgnw_layout_device_feedback_dialog, null, false)
            if (deviceFeedbackView == null) {
                deviceFeedbackView = contentView.findViewById(R.id.cfgnw_device_feedback_dialog_view)
            }

            deviceFeedbackView?.also {
                it.init(lifecycleScope)
                it.closeFeedbackCallback = {
                    hideDeviceFeedback()
                }
                it.submitFeedbackCallback = {
                    handleFeedbackResult(it)
                }
                it.openAlbumCallback = {
                    handleOpenAlbumCallback()
                }
            }

            feedbackHelpDialog = BottomSheetDialog(this).apply {
                setContentView(contentView)
            }
            // With dragging off, the user cannot drag the sheet into the collapsed state that the
            // callback treats as a close.
            feedbackHelpDialog?.behavior?.isDraggable = false
            feedbackHelpDialogBehaviorCallback?.also {
                feedbackHelpDialog?.behavior?.addBottomSheetCallback(it)
            }
        }

        // Set before show so the sheet opens fully expanded rather than at its peek height.
        feedbackHelpDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        feedbackHelpDialog?.show()
        // The non-CN path loads the web page with the stored nick name and account. The CN path
        // only passes the subjects, which may be an empty list.
        if (!isCN) {
            deviceFeedbackView?.loadFeedbackWebPage(CfgnwConfigureManager.obtainNickName(), CfgnwConfigureManager.obtainAccount(), 2)
        } else {
            deviceFeedbackView?.updateSubjects(subjects)
        }
    }

    fun handleOpenAlbumCallback() {
        // Response code 1000 counts as success. The "data" field is read as a JSON array of
        // strings, blank entries are dropped and the rest become Uris. Any other code, a null
        // response or a failed parse gives null, which becomes an empty list, so the feedback view
        // always receives a list.
        YRMiddleServiceManager.requestAsync("yrcx://yrplatformbridge/open_select_album", mapOf()) {
            if (it?.code == 1000) {
                @Suppress("UNCHECKED_CAST")
                val resultMap = it.responsed  as? Map<*, *>
                DataFormatUtil.parseParamAsString(resultMap, "state")
                val dataStr = DataFormatUtil.parseParamAsString(resultMap, "data")
                JsonConvertUtil.convertData(dataStr, object : TypeToken<List<String>>() {})
                    ?.filter { urlString -> urlString.isNotEmpty() }
                    ?.map { urlString -> Uri.parse(urlString) }
            } else {
                null
            }.let { _serverUrlList ->
                deviceFeedbackView?.updateMediaOnFeedbackWeb(_serverUrlList ?: emptyList())
            }
        }
    }

    fun handleFeedbackResult(result: String) {
        // The three known results close the sheet before the message is shown. Any other string
        // leaves the sheet open and shows a network error, so the user can submit again.
        when (result) {
            "success" -> {
                hideDeviceFeedback()
                alertInfo(layoutId = R.layout.cfgnw_layout_normal_alerter) { getString(R.string.key_base_success) }
            }
            "feedback_too_much" -> {
                hideDeviceFeedback()
                alertInfo(layoutId = R.layout.cfgnw_layout_normal_alerter) { getString(R.string.key_confignet_device_feedback_submit_too_much) }
            }
            "feedback_type_id_error" -> {
                hideDeviceFeedback()
                alertInfo(layoutId = R.layout.cfgnw_layout_normal_alerter) { getString(R.string.key_confignet_device_feedback_submit_type_id_error) }
            }
            else -> {
                alertInfo(layoutId = R.layout.cfgnw_layout_normal_alerter) { getString(R.string.key_base_network_error) }
            }
        }
    }

    fun hideDeviceFeedback() {
        feedbackHelpDialog?.dismiss()
    }

    fun observeOpenFeedbackHelp() {
        // "SUCCESS" hides the loading indicator and opens the sheet with the loaded subjects, or
        // with none if data is null. "ERROR" hides the indicator and shows a network error. Any
        // other state, including null, leaves the loading indicator showing.
        getIotCfgnwViewModel().feedbackProductLoadingState.observe(this) { result ->
            if (result?.state == "SUCCESS") {
                dismissLoading()
                showDeviceFeedback(subjects = result.data ?: emptyList(), isCN = true)
            } else if (result?.state == "ERROR") {
                dismissLoading()
                alertInfo(layoutId = R.layout.cfgnw_layout_normal_alerter) { getString(R.string.key_base_network_error) }
            }
        }
    }

    fun releaseDeviceFeedbackDialog() {
        // The callback is removed while it is still referenced, then cleared. After this, a later
        // showDeviceFeedback builds a new dialog and view with no behavior callback attached.
        feedbackHelpDialogBehaviorCallback?.also {
            feedbackHelpDialog?.behavior?.removeBottomSheetCallback(it)
        }
        feedbackHelpDialogBehaviorCallback = null
        feedbackHelpDialog?.dismiss()
        this@AbstractFeedbackHelpActivity.deviceFeedbackView = null
        this.feedbackHelpDialog = null
    }
}
