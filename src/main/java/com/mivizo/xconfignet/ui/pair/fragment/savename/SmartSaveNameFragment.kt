/*
 * Lets the user name a newly bound smart device and then leaves the pairing flow. The Next button
 * passes the binding uuid and the typed name to SaveNameViewModel, which writes its outcome into
 * renameLoadingState. The observer on that state either opens the device's bound jump URL or falls
 * back to the home page, and then finishes the activity. Tapping a recommended name fills the
 * editor.
 */
package com.mivizo.xconfignet.ui.pair.fragment.savename

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import coil.load
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwFragmentSmartSaveNameBinding
import com.mivizo.xconfignet.ui.pair.viewdelegate.RecommendedNameViewDelegate
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.b
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.enableWhenOtherTextNotEmpty

/** 智能设备命名页 */
class SmartSaveNameFragment :
    BaseComponentFragment<CfgnwFragmentSmartSaveNameBinding>(),
    OnItemClickListener<Int> {

    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()
    /**
     * Scoped to the activity, so this state is shared with the other pairing fragments.
     */
    private val viewModel: SaveNameViewModel by activityViewModels()
    /**
     * Owned by this fragment and handed to the view model, which writes the rename result into it.
     */
    private val renameLoadingState = MutableLiveData<ScopeTaskResult<Boolean>>()

    /**
     * Each Int item is a string resource id shown by RecommendedNameViewDelegate, which reports
     * taps to onItemClick.
     */
    private val adapter = MultiTypeAdapter().apply {
        register(
            Int::class.javaObjectType,
            RecommendedNameViewDelegate(this@SmartSaveNameFragment)
        )
    }

    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    private fun gotoNextPage(uuid: String, haveNetwork: Boolean) {
        if (haveNetwork) {
            // Calls the middle service with the bound jump URL, or an empty string if none is set.
            // Any code other than 1000, including a null response, sends the user home instead.
            var bindingResp = YRMiddleServiceManager.request(
                cfgSharedViewModel.deviceConfigModel.boundJumpUrl ?: "", mutableMapOf<String, Any>(
                    "uuid" to uuid,
                )
            )
            if (bindingResp?.code != 1000) {
                CfgnwConfigureManager.gotoHomePage()
            }
        } else {
            CfgnwConfigureManager.gotoHomePage()
        }
        activity?.finish()
    }

    private fun onNextBtnClick(uuid: String, name: String) {
        // Second guard: the button is also disabled while the editor is empty.
        if (name.isEmpty()) return
        viewModel.startRenameTyDevice(uuid, name, renameLoadingState)
    }

    private fun setupUI() {
        b {
            t(getString(R.string.key_confignet_save_name_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_SMART_DEVICE_ICON"]?.run {
            binding.cfgnwFragmentSmartSaveNameIcon.load(this)
        }
        binding.cfgnwFragmentSmartSaveNameEditor.setTitleStatus(false)
        binding.cfgnwFragmentSmartSaveNameNextBtn.enableWhenOtherTextNotEmpty(
            binding.cfgnwFragmentSmartSaveNameEditor.editText
        )
        binding.cfgnwFragmentSmartSaveNameNextBtn.setOnClickListener {
            onNextBtnClick(
                cfgSharedViewModel.cfgnwBindingUuid, binding.cfgnwFragmentSmartSaveNameEditor.text
            )
        }

        // A true result moves on; a false or null result takes the error path.
        renameLoadingState.observe(viewLifecycleOwner) { renameResult: ScopeTaskResult<Boolean>? ->
            if (renameResult?.data == true) {
                gotoNextPage(cfgSharedViewModel.cfgnwBindingUuid, true)
            } else {
                showUploadNameError()
            }
        }
    }

    private fun showUploadNameError() {
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    override fun onItemClick(item: Int, position: Int) {
        // The item is a resource id, so it is resolved to text before being set.
        binding.cfgnwFragmentSmartSaveNameEditor.setText(getString(item))
    }
}
