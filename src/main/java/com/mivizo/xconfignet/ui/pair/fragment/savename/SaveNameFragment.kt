/*
 * Lets the user name a newly paired device, then leaves the pairing flow. The view shows the
 * device icon and a name editor, and its next button is enabled only while the editor has text.
 * Next sends the uuid and name to the activity-scoped SaveNameViewModel and reads back a
 * colon-separated list of completed steps. From that list it opens the bound jump page, falls back
 * to the home page, or reports an error. The isUploading flag and the exception observer together
 * keep one request running at a time.
 */
package com.mivizo.xconfignet.ui.pair.fragment.savename

import android.view.View
import androidx.fragment.app.activityViewModels
import coil.load
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwFragmentSaveNameBinding
import com.mivizo.xconfignet.ui.pair.viewdelegate.RecommendedNameViewDelegate
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.enableWhenOtherTextNotEmpty

class SaveNameFragment : BaseComponentFragment<CfgnwFragmentSaveNameBinding>(), OnItemClickListener<Int> {
    /**
     * Both view models are activity-scoped, so their state is shared with the activity's other
     * fragments and outlives this fragment's view.
     */
    private val cfgSharedViewModel by activityViewModels<CfgSharedViewModel>()
    private val viewModel by activityViewModels<SaveNameViewModel>()

    private val adapter: MultiTypeAdapter = MultiTypeAdapter().apply {
        register(RecommendedNameViewDelegate(this@SaveNameFragment))
    }

    /**
     * This is the default back action for the toolbar's left button, and it pops the navigation
     * stack.
     */
    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    /**
     * Blocks a second upload while one is in flight. It is reset in onViewCreated because the
     * fragment instance can outlive its view.
     */
    private var isUploading = false

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onViewCreated(root: View) {
        isUploading = false
        setupUI()
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_save_name_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }

        // The map may lack this key; then no image is loaded.
        val iconResId = cfgSharedViewModel.cfgnwIconMap["CFGNW_ICON_KEY_DEVICE_ICON"]
        iconResId?.let {
            binding.cfgnwFragmentSaveNameIcon.load(it)
        }

        binding.cfgnwFragmentSaveNameEditor.apply {
           setTitleStatus(false)
           setHint(getString(R.string.key_confignet_save_name_hint))
        }

        binding.cfgnwFragmentSaveNameNextBtn.apply {
            enableWhenOtherTextNotEmpty(binding.cfgnwFragmentSaveNameEditor.getEditText())
            setOnClickListener {
                onNextBtnClick(cfgSharedViewModel.cfgnwBindingUuid, binding.cfgnwFragmentSaveNameEditor.getText())
            }
        }
    }

    /**
     * Items are string resource ids, and the chosen one replaces the editor text.
     */
    override fun onItemClick(item: Int, position: Int) {
        binding.cfgnwFragmentSaveNameEditor.setText(getString(item))
    }

    private fun onNextBtnClick(uuid: String, name: String) {
        // An empty name or a pending request returns without doing anything.
        if (name.isEmpty() || isUploading) {
            return
        }
        isUploading = true
        // The activity-scoped exception LiveData keeps observers from earlier taps, so they are
        // removed here to avoid duplicate error handling.
        viewModel.exception.removeObservers(viewLifecycleOwner)
        // A new LiveData observer receives the current value at once. Capturing it lets the
        // identity check below ignore an exception left over from an earlier attempt.
        val staleException = viewModel.exception.value

        viewModel.startUploadNameAndConnection(uuid, name).observe(viewLifecycleOwner) {
            isUploading = false
            // The result lists the completed steps, separated by ':'
            val result = it?.split(":") ?: emptyList()
            // For example, "upload_name:connect" means connected, "upload_name" alone means not
            // connected, and a null result becomes an empty list, which shows the error.
            if (result.contains("upload_name")) {
                val isConnected = result.contains("connect")
                gotoNextPage(uuid, isConnected)

            } else {
                showUploadNameError()
            }
        }
        viewModel.exception.observe(viewLifecycleOwner) {
            if (it !== staleException) {
                isUploading = false
                showUploadNameError()
            }
        }
    }

    private fun showUploadNameError() {
    }


    private fun gotoNextPage(uuid: String, isConnected: Boolean) {
        XLogHelper.b(javaClass.name, "-->> SaveNameFragment gotoNextPage uuid ${uuid} isConnected ${isConnected} url ${cfgSharedViewModel.deviceConfigModel.boundJumpUrl}")
        if (isConnected) {
            val params = mutableMapOf<String, Any>()
            params["uuid"] = uuid
            // The uuid goes to the middle service under the bound jump url, and a null url becomes
            // an empty string.
            val response = YRMiddleServiceManager.request(cfgSharedViewModel.deviceConfigModel.boundJumpUrl.orEmpty(), params)
            XLogHelper.b(javaClass.name, "-->> SaveNameFragment gotoNextPage response ${response}")
            // Any code other than 1000, including a null response, falls back to the home page.
            if (response?.code != 1000) {
                CfgnwConfigureManager.gotoHomePage()
            }
        } else {
            CfgnwConfigureManager.gotoHomePage()
        }
        // The activity is finished in every branch, which ends the pairing flow.
        activity?.finish()
    }
}
