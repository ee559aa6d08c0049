/*
 * Lists the pairing modes the device reports and moves to the next setup screen when the user
 * picks one. Both view models are scoped to the activity, so the device config they hold, and the
 * mode written back here, stay with the activity rather than this fragment. The adapter is built
 * and registered in init, gets its items and list view in setupUI, and reports taps back through
 * onItemClick. A loading indicator is shown until the model-tag request reaches a final state.
 */
package com.mivizo.xconfignet.ui.iotpair

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.mivizo.logger.YRLog
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentPairModeBinding
import com.mivizo.xconfignet.ui.iotpair.viewdelegate.IotPairModeViewDelegate
import com.mivizo.xconfignet.ui.iotpair.vm.IotCfgSharedViewModel
import com.mivizo.xconfignet.ui.iotpair.vm.IotPairModeViewModel
import com.mivizo.xconfignet.ui.pair.viewdelegate.PairModeType
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter

class IotPairModeFragment : BaseComponentFragment<CfgnwFragmentPairModeBinding>(),
    OnItemClickListener<PairModeType> {
    private val cfgSharedViewModel:  IotCfgSharedViewModel by activityViewModels()
    private val iotPairModelViewModel by activityViewModels<IotPairModeViewModel>()

    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * Set in init; the toolbar's back button finishes the whole activity instead of popping this
     * fragment.
     */
    private var onLeftBtnClickListener: (View) -> Unit

    init {
        adapter.register(PairModeType::class.java, IotPairModeViewDelegate(this))

        onLeftBtnClickListener = {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * A null set gives an empty list; order follows the set's iteration, e.g. {"hot_spot"} yields
     * one item with the network icon and hot-spot texts.
     */
    private fun createPairModeList(modes: Set<String>?): List<PairModeType> {
        return modes?.map {
            val (imgRes, title, subTitle, cfgnwMode) = when (it) {
                "qr_code" -> listOf(
                    R.drawable.cfgnw_connect_scanning_3dprinter,
                    getString(R.string.key_confignet_pair_mode_qr_code_title),
                    getString(R.string.key_confignet_pair_mode_qr_code_content),
                    it
                )
                "hot_spot" -> listOf(
                    R.drawable.cfgnw_connect_network_3dprinter,
                    getString(R.string.key_confignet_pair_mode_hot_spot_title),
                    getString(R.string.key_confignet_pair_mode_hot_spot_content),
                    it
                )
                // Unknown modes keep their key but get no icon or texts
                else -> listOf(0, "", "", it)
            }
            PairModeType(
                imgRes as Int,
                title as String,
                subTitle as String,
                cfgnwMode as String,
            )
        } ?: emptyList()
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }

    private fun setupUI() {
        setToolbar { t(getString(R.string.key_confignet_pair_mode_title)); n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener) }

        val pairModes = cfgSharedViewModel.deviceConfigModel.configNetworkMode
        // A null mode set is counted as 0 for the tip text.
        val pairModesCount = pairModes?.size ?: 0
        binding.cfgnwPairModeTip.text = String.format(getString(R.string.key_confignet_pair_mode_content), pairModesCount)

        adapter.items = createPairModeList(cfgSharedViewModel.deviceConfigModel.configNetworkMode)
        binding.cfgnwPairModeList.adapter = adapter

        // Only SUCCESS or ERROR hides the loader; any other state leaves it showing.
        iotPairModelViewModel.productModelState.observe(viewLifecycleOwner) {
            if (it?.state == "SUCCESS" || it?.state == "ERROR") {
                hideLoading()
                if (it?.state == "SUCCESS") {
                    YRLog.d("-->> debug IotDeviceTipFragment productModel ${it.data}")
                }
            }
        }

        showLoading()

        // The observer is registered before the request starts, so its result reaches the
        // observer.
        iotPairModelViewModel.loadDeviceModelTags("1")
    }

    override fun onItemClick(item: PairModeType, position: Int) {
        // The chosen mode is stored before navigating, with null stored as an empty string.
        cfgSharedViewModel.pairMode = item.cfgnwMode?: ""
        // Both known modes open the same screen, and an unknown mode only updates pairMode.
        when (item.cfgnwMode) {
            "qr_code" -> navigate(
                R.id.cfgnw_action_cfgnw_iotpairmodefragment_to_cfgnw_iotdevicetipfragment
            )
            "hot_spot" -> navigate(
                R.id.cfgnw_action_cfgnw_iotpairmodefragment_to_cfgnw_iotdevicetipfragment
            )
            else -> {}
        }
    }
}
