/*
 * Shows a help screen for scan pairing that failed, involved an invalid product, or found the
 * device already bound. onViewCreated calls setupUI, which picks one of four help panels using the
 * type string in the activity-shared view model and fills that panel from the shared state map.
 * Each panel reports taps back through handleViewListener. The action in the tap decides whether
 * the screen goes back, returns to the home page, or asks PairViewModel to remove the device. When
 * removal is requested, removeTyDeviceLoadingState carries the result to onRemoveDevice, which
 * then goes home.
 */
package com.mivizo.xconfignet.ui.pair.fragment.waitingonline

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.databinding.CfgnwFragmentSmartScanningHelpBinding
import com.mivizo.xconfignet.ui.pair.view.SmartInvalidProductHelpView
import com.mivizo.xconfignet.ui.pair.view.SmartScanningBoundByOtherHelpView
import com.mivizo.xconfignet.ui.pair.view.SmartScanningBoundRepeatHelpView
import com.mivizo.xconfignet.ui.pair.view.SmartScanningFailHelpView
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.ui.pair.vm.PairViewModel
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar

/**
 * 智能配网（扫码）提示页面
 */
class SmartScanningHelpFragment : BaseComponentFragment<CfgnwFragmentSmartScanningHelpBinding>() {

    /**
     * Scoped to the activity, so the UI type, state map, uuid, model and account set by earlier
     * pairing screens are readable here.
     */
    private val cfgSharedViewModel by activityViewModels<CfgSharedViewModel>()
    /**
     * Fragment-scoped and used only to start device removal.
     */
    private val viewModel by viewModels<PairViewModel>()

    /**
     * Written by startRemoveTyDevice and observed with viewLifecycleOwner in setupUI, so results
     * arriving after the view is destroyed are not delivered.
     */
    private val removeTyDeviceLoadingState = MutableLiveData<ScopeTaskResult<Boolean>>()

    // 处理界面上的事件
    private val handleViewListener: (Map<String, Any?>?) -> Unit = result@{
        // An action that matches none of the branches below is ignored.
        val action = DataFormatUtil.parseParamAsString(it, "ACTION")
        when (action) {
            "SCANNING_BOUND_REPEAT_HELP_NEXT",
            "SCANNING_BOUND_BY_OTHER_HELP_NEXT_LINK" -> {
                // 回到首页
                gotoHomePage()
            }
            "SMART_INVALID_PRODUCT_HELP_NEXT" -> {
                // 删除平台设备
                viewModel.startRemoveTyDevice(cfgSharedViewModel.cfgnwBindingUuid, removeTyDeviceLoadingState)
            }
            "SMART_SCANNING_FAIL_HELP_NEXT",
            "SCANNING_BOUND_BY_OTHER_HELP_NEXT" -> {
                navigateUp()
            }
        }
    }

    /**
     * Toolbar back button; pops this screen just as the fail and bound-by-other panels do.
     */
    private val onLeftBtnClickListener: (v: View) -> Unit = {
        navigateUp()
    }

    private fun gotoHomePage() {
        CfgnwConfigureManager.gotoHomePage()
        // Closes the hosting activity after starting the home page, so the pairing flow does not
        // stay behind it.
        activity?.finish()
    }

    private fun onRemoveDevice(it: ScopeTaskResult<Boolean>?) {
        it ?: return
        // Every non-null result reaches gotoHomePage below, whatever its state or data, so this
        // check does not change the outcome.
        if (it.state == "SUCCESS") {
            if (it.data == true) {
                // 删除成功或失败，都回到首页
            }
        }
        gotoHomePage()
    }

    private fun setupUI() {
        setToolbar {
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        // Cleared first so a recreated view does not end up with two panels stacked in the
        // container.
        binding.cfgnwFragmentSmartScanningHelpContainer.removeAllViews()
        // With no context, no panel is added, but the removal observer below is still registered.
        context?.let { safeContext ->
            // 添加对应type的提示页面
            when (cfgSharedViewModel.cfgnwUITypeScanningHelp) {
                "SMART_SCANNING_FAIL_HELP" -> {
                    // 设置标题
                    updateToolbar {
                        t(getString(R.string.key_confignet_smart_scanning_fail_title))
                    }
                    // 添加扫码一直绑定轮询方案试配方案
                    val view = SmartScanningFailHelpView(safeContext)
                    view.listener = handleViewListener
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(view)

                    // The entry is cast without a check; a missing entry gives an empty map, but a
                    // non-map value would throw ClassCastException.
                    val builder = cfgSharedViewModel.cfgnwUIStateMap["SMART_SCANNING_FAIL_HELP"] as MutableMap<String, Any>?
                    view.refreshUI(builder ?: emptyMap())
                }
                "SMART_INVALID_PRODUCT_HELP" -> {
                    // 设置标题
                    updateToolbar {
                        t(getString(R.string.key_confignet_smart_scanning_fail_title))
                    }
                    // 添加无效产品型态试配方案
                    val view = SmartInvalidProductHelpView(safeContext)
                    view.listener = handleViewListener
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(view)

                    val builder = cfgSharedViewModel.cfgnwUIStateMap["SMART_INVALID_PRODUCT_HELP"] as MutableMap<String, Any>?
                    view.refreshUI(builder ?: emptyMap())
                }
                "SCANNING_BOUND_REPEAT_HELP" -> {
                    // 设置标题
                    updateToolbar {
                        t(getString(R.string.key_confignet_scanning_bound_repeat_help_title))
                    }
                    // 添加绑定重复试配方案
                    val view = SmartScanningBoundRepeatHelpView(safeContext)
                    view.listener = handleViewListener
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(view)

                    // The shared map is changed in place, so uuid and model remain in
                    // cfgnwUIStateMap after this screen; if the entry is absent, the puts are
                    // skipped and the panel gets an empty map.
                    val builder = cfgSharedViewModel.cfgnwUIStateMap["SCANNING_BOUND_REPEAT_HELP"] as MutableMap<String, Any>?
                    builder?.put("uuid", cfgSharedViewModel.cfgnwBindingUuid)
                    builder?.put("model", cfgSharedViewModel.cfgnwBindingModel)
                    view.refreshUI(builder ?: emptyMap())
                }
                "SCANNING_BOUND_BY_OTHER_HELP" -> {
                    // 设置标题
                    updateToolbar {
                        t(getString(R.string.key_confignet_smart_scanning_fail_title))
                    }
                    // 添加他人已绑定方案
                    val view = SmartScanningBoundByOtherHelpView(safeContext)
                    view.listener = handleViewListener
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(view)

                    // As above, account and model are written into the shared map itself.
                    val builder = cfgSharedViewModel.cfgnwUIStateMap["SCANNING_BOUND_BY_OTHER_HELP"] as MutableMap<String, Any>?
                    builder?.put("account", cfgSharedViewModel.cfgnwBindingAccount)
                    builder?.put("model", cfgSharedViewModel.cfgnwBindingModel)
                    view.refreshUI(builder ?: emptyMap())
                }
            }
        }

        // 观察移除涂鸦设备状态
        removeTyDeviceLoadingState.observe(viewLifecycleOwner) { onRemoveDevice(it) }
    }

    /**
     * Only calls super.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * setupUI runs each time the base class creates the view.
     */
    override fun onViewCreated(root: View) {
        setupUI()
    }

}
