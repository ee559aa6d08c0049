/*
 * Shows one of four scanning-help views, chosen by the UI type string held in the activity-scoped
 * IotCfgSharedViewModel. setupUI clears the container and adds the matching view. It copies
 * binding details from the shared model into that view's entry in the shared UI state map, then
 * refreshes the view from that entry. Each help view reports clicks through handleViewListener,
 * which either steps back with navigateUp or goes to the home page and finishes the activity. A
 * private LiveData is observed for the view's lifetime, and any non-null value it delivers also
 * leads home.
 */
package com.mivizo.xconfignet.ui.iotpair.fragment.waitingonline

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
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairViewModel
import com.mivizo.xconfignet.ui.pair.view.SmartInvalidProductHelpView
import com.mivizo.xconfignet.ui.pair.view.SmartScanningBoundByOtherHelpView
import com.mivizo.xconfignet.ui.pair.view.SmartScanningBoundRepeatHelpView
import com.mivizo.xconfignet.ui.pair.view.SmartScanningFailHelpView
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.b
import com.mivizo.yruibusiness.ui.toolbar.d

class IotDeviceScanningHelpFragment : BaseComponentFragment<CfgnwFragmentSmartScanningHelpBinding>() {
    /**
     * Activity-scoped, so it is the same instance the other pairing fragments use; it supplies the
     * UI type, the state map and the binding account, model and uuid.
     */
    private val cfgSharedViewModel: IotCfgSharedViewModel by activityViewModels()

    private val viewModel: IotPairViewModel by viewModels()
    /**
     * Observed in setupUI; each value it emits is passed to onRemoveDevice.
     */
    private val removeTyDeviceLoadingState = MutableLiveData<ScopeTaskResult<Boolean>>()

    /**
     * Reads the ACTION entry from the map a help view sends. The fail and bound-by-other "next"
     * actions go back one step. The bound-by-other link and the repeat "next" go home. The
     * invalid-product action and any unknown value do nothing.
     */
    private val handleViewListener: (Map<String, Any>?) -> Unit = { map ->
        val msg = DataFormatUtil.parseParamAsString(map, "ACTION")
        when (msg) {
            "SMART_SCANNING_FAIL_HELP_NEXT" -> {
                navigateUp()
            }

            "SCANNING_BOUND_BY_OTHER_HELP_NEXT" -> {
                navigateUp()
            }

            "SCANNING_BOUND_BY_OTHER_HELP_NEXT_LINK" -> {
                gotoHomePage()
            }

            "SCANNING_BOUND_REPEAT_HELP_NEXT" -> {
                gotoHomePage()
            }

            "SMART_INVALID_PRODUCT_HELP_NEXT" -> {
            }

            else -> {}
        }
    }

    /**
     * The home call always runs; finishing the host activity is skipped if the fragment is
     * detached.
     */
    private fun gotoHomePage() {
        CfgnwConfigureManager.gotoHomePage()
        activity?.run {
            finish()
        }
    }

    private val onLeftBtnClickListener: (View) -> Unit = {
        navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    /**
     * A null result is ignored; any other result ends in gotoHomePage, whatever its state or data.
     */
    private fun onRemoveDevice(result: ScopeTaskResult<Boolean>?) {
        if (result == null) {
            return
        }
        if (result.state == "SUCCESS" && result.data == true) {
        }
        gotoHomePage()
    }

    private fun setupUI() {
        b {
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        // Drops any existing children, so only the single help view added below is shown.
        binding.cfgnwFragmentSmartScanningHelpContainer.removeAllViews()
        // Without a context, no help view is added, but the observer below is still registered.
        context?.run {
            val uiType = cfgSharedViewModel.cfgnwUITypeScanningHelp
            // Only these four strings are handled; any other value leaves the container empty and
            // calls neither d nor any refresh.
            when (uiType) {
                "SCANNING_BOUND_BY_OTHER_HELP" -> {
                    d {
                        t(this@IotDeviceScanningHelpFragment.getString(R.string.key_confignet_smart_scanning_fail_title))
                    }
                    val smartScanningBoundByOtherHelpView = SmartScanningBoundByOtherHelpView(this)
                    smartScanningBoundByOtherHelpView.listener = handleViewListener
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(smartScanningBoundByOtherHelpView)
                    (cfgSharedViewModel.cfgnwUIStateMap?.get("SCANNING_BOUND_BY_OTHER_HELP") as MutableMap<String, Any?>?)?.run {
                        put("account", cfgSharedViewModel.cfgnwBindingAccount)
                    }
                    (cfgSharedViewModel.cfgnwUIStateMap?.get("SCANNING_BOUND_BY_OTHER_HELP") as MutableMap<String, Any?>?)?.run {
                        put("model", cfgSharedViewModel.cfgnwBindingModel)
                    }
                    // Falls back to an empty map, so refreshUI always receives a non-null map even
                    // when no entry exists for this type.
                    var mapData: Map<String, Any>? =
                        cfgSharedViewModel.cfgnwUIStateMap?.get("SCANNING_BOUND_BY_OTHER_HELP")
                    smartScanningBoundByOtherHelpView.refreshUI(mapData ?: mapOf())
                }
                "SMART_SCANNING_FAIL_HELP" -> {
                    d {
                        t(this@IotDeviceScanningHelpFragment.getString(R.string.key_confignet_smart_scanning_fail_title))
                    }
                    val smartScanningFailHelpView = SmartScanningFailHelpView(this)
                    smartScanningFailHelpView.listener = handleViewListener
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(smartScanningFailHelpView)
                    var mapData: Map<String, Any>? =
                        cfgSharedViewModel.cfgnwUIStateMap?.get("SMART_SCANNING_FAIL_HELP")
                    smartScanningFailHelpView.refreshUI(mapData ?: mapOf())
                }
                "SMART_INVALID_PRODUCT_HELP" -> {
                    d {
                        t(this@IotDeviceScanningHelpFragment.getString(R.string.key_confignet_smart_scanning_fail_title))
                    }
                    val smartInvalidProductHelpView = SmartInvalidProductHelpView(this)
                    smartInvalidProductHelpView.listener = handleViewListener
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(smartInvalidProductHelpView)
                    var mapData: Map<String, Any>? =
                        cfgSharedViewModel.cfgnwUIStateMap?.get("SMART_INVALID_PRODUCT_HELP")
                    smartInvalidProductHelpView.refreshUI(mapData ?: mapOf())
                }
                "SCANNING_BOUND_REPEAT_HELP" -> {
                    d {
                        t(this@IotDeviceScanningHelpFragment.getString(R.string.key_confignet_scanning_bound_repeat_help_title))
                    }
                    val smartScanningBoundRepeatHelpView = SmartScanningBoundRepeatHelpView(this)
                    smartScanningBoundRepeatHelpView.listener = handleViewListener
                    binding.cfgnwFragmentSmartScanningHelpContainer.addView(
                        smartScanningBoundRepeatHelpView
                    )
                    (cfgSharedViewModel.cfgnwUIStateMap?.get("SCANNING_BOUND_REPEAT_HELP") as MutableMap<String, Any?>?)?.run {
                        put("uuid", cfgSharedViewModel.cfgnwBindingUuid)
                    }
                    (cfgSharedViewModel.cfgnwUIStateMap?.get("SCANNING_BOUND_REPEAT_HELP") as MutableMap<String, Any?>?)?.run {
                        put(
                            "model",
                            cfgSharedViewModel.cfgnwBindingModel
                        )
                    }
                    var mapData: Map<String, Any>? =
                        cfgSharedViewModel.cfgnwUIStateMap?.get("SCANNING_BOUND_REPEAT_HELP")
                    smartScanningBoundRepeatHelpView.refreshUI(mapData ?: mapOf())
                }
            }
        }

        // viewLifecycleOwner removes this observer when the view is destroyed. The next
        // onViewCreated registers a fresh one instead of stacking duplicates.
        removeTyDeviceLoadingState.observe(viewLifecycleOwner) {
            onRemoveDevice(it)
        }
    }

}
