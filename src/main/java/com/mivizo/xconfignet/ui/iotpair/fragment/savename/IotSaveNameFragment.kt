/*
 * Lets the user name a freshly paired device, uploads that name, then leaves the pairing flow. The
 * Next button passes the shared binding uuid and the typed name to the activity-scoped view model.
 * The returned result string chooses between the error path and gotoNextPage, which either
 * requests the bound jump URL or goes home. Tapping a recommended name fills the editor.
 * isUploading blocks overlapping uploads until a result or a new exception arrives.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.savename

import android.view.View
import androidx.fragment.app.activityViewModels
import coil.load
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwFragmentSaveNameBinding
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.viewdelegate.RecommendedNameViewDelegate
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.b
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.enableWhenOtherTextNotEmpty

class IotSaveNameFragment : BaseComponentFragment<CfgnwFragmentSaveNameBinding>(),
    OnItemClickListener<Int> {

    private val cfgSharedViewModel by activityViewModels<IotCfgSharedViewModel>()

    /**
     * Scoped to the activity, so its exception LiveData can still hold a value from an earlier
     * attempt or an earlier fragment instance, which onNextBtnClick accounts for.
     */
    private val viewModel by activityViewModels<IotSaveNameViewModel>()

    private val adapter = MultiTypeAdapter().apply {
        // Items are Int string resource ids, and a tap calls back into onItemClick with that id.
        register(Int::class.javaObjectType, RecommendedNameViewDelegate(this@IotSaveNameFragment))
    }

    private var isUploading = false

    private fun onNextBtnClick(uuid: String, name: String) {
        // The button is enabled only for non-empty text, but a blank name is still ignored here as
        // a guard. A tap while an upload runs is ignored too.
        if (name.isEmpty() || isUploading) {
            return
        }
        isUploading = true
        viewModel.startUploadNameAndConnection(uuid, name).observe(viewLifecycleOwner) {
            isUploading = false
            // The result lists completed steps joined by ':'. For example, "upload_name:connect"
            // splits to [upload_name, connect] and leads to gotoNextPage(uuid, true), while null
            // gives an empty list and the error path.
            val result = it?.split(":") ?: listOf()
            if (result.contains("upload_name")) {
                gotoNextPage(uuid, result.contains("connect"))
            } else {
                showUploadNameError()
            }
        }
        // Removing earlier observers keeps repeated taps from stacking duplicate error handlers.
        viewModel.exception.removeObservers(viewLifecycleOwner)
        // LiveData hands its current value to a new observer at once, so the old exception is
        // captured and skipped by reference. Without this, a stale failure would be reported.
        val staleException = viewModel.exception.value
        viewModel.exception.observe(viewLifecycleOwner) {
            if (it !== staleException) {
                isUploading = false
                showUploadNameError()
            }
        }
    }


    private fun gotoNextPage(uuid: String, isConnected: Boolean) {
        XLogHelper.b(
            javaClass.name,
            "-->> SaveNameFragment gotoNextPage uuid $uuid isConnected $isConnected url ${cfgSharedViewModel.deviceConfigModel.boundJumpUrl}"
        )
        if (isConnected) {
            val param = LinkedHashMap<String, Any>()
            param["uuid"] = uuid
            val response =
                YRMiddleServiceManager.request(cfgSharedViewModel.deviceConfigModel.boundJumpUrl.orEmpty(), param)
            XLogHelper.b(
                javaClass.name,
                "-->> SaveNameFragment gotoNextPage response $response"
            )
            // Only a missing response or a code other than 1000 leads to the home page here.
            if (response == null || response.code != 1000) {
                CfgnwConfigureManager.gotoHomePage()
            }
        }else{
            CfgnwConfigureManager.gotoHomePage()
        }

        // Runs on every branch, closing the pairing flow after navigation has been started.
        activity?.finish()
    }


    private fun setupUI() {
        b {
            t(getString(R.string.key_confignet_save_name_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        // The icon is loaded only when the shared map holds an entry for this key.
        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_DEVICE_ICON"]?.also {
            binding.cfgnwFragmentSaveNameIcon.load(it)
        }
        binding.cfgnwFragmentSaveNameEditor.setTitleStatus(false)
        binding.cfgnwFragmentSaveNameEditor.setHint(getString(R.string.key_confignet_save_name_hint))
        binding.cfgnwFragmentSaveNameNextBtn.enableWhenOtherTextNotEmpty(binding.cfgnwFragmentSaveNameEditor.editText)
        binding.cfgnwFragmentSaveNameNextBtn.setOnClickListener {
            onNextBtnClick(
                cfgSharedViewModel.cfgnwBindingUuid,
                binding.cfgnwFragmentSaveNameEditor.text
            )
        }
    }


    /*** recommend name clicked */
    override fun onItemClick(item: Int, position: Int) {
        this.binding.cfgnwFragmentSaveNameEditor.setText(getString(item))
    }

    private fun showUploadNameError() {

    }

    private var onLeftBtnClickListener: (View) -> Unit = {
        this.navigateUp()
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

    }

    override fun onViewCreated(root: View) {
        // The field belongs to the fragment instance, which can outlive its view, so it is cleared
        // before the UI is rebuilt.
        isUploading = false
        setupUI()
    }
}
