/*
 * Lists the pairing modes a device supports and records the one the user taps. The mode strings
 * come from deviceConfigModel in a CfgSharedViewModel that is shared with the host activity.
 * setupUI maps them through createPairModeList into rows of a MultiTypeAdapter and fills the
 * toolbar and tip text. A tap reaches onItemClick, which stores the mode in the shared pairMode
 * before navigating.
 */
package com.mivizo.xconfignet.ui.pair

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentPairModeBinding
import com.mivizo.xconfignet.ui.pair.viewdelegate.PairModeType
import com.mivizo.xconfignet.ui.pair.viewdelegate.PairModeViewDelegate
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter

class PairModeFragment : BaseComponentFragment<CfgnwFragmentPairModeBinding>(),
    OnItemClickListener<PairModeType> {
    /**
     * Activity scoped, so this is the same instance the host activity and sibling fragments see.
     */
    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()

    private val adapter = MultiTypeAdapter().apply {
        // This fragment is passed as the delegate's click listener, which is how row taps reach
        // onItemClick.
        register(PairModeType::class.java, PairModeViewDelegate(this@PairModeFragment))
    }

    /**
     * The back arrow closes the whole activity rather than popping a fragment, and does nothing if
     * the fragment has no activity.
     */
    private var onLeftBtnClickListener: ((View) -> Unit) = {
        activity?.finish()
    }


    /**
     * A null set gives an empty list; otherwise there is one row per mode, in the set's iteration
     * order. Only qr_code and hot_spot get an image and texts. Any other string still becomes a
     * row, with drawable 0 and empty title and content. For example, {"qr_code", "hot_spot"} gives
     * two filled rows.
     */
    private fun createPairModeList(source: Set<String>?): List<PairModeType> {
        return source?.map {
            var drawable = 0
            var title = ""
            var content = ""
            when (it) {
                "qr_code" -> {
                    drawable = R.drawable.cfgnw_connect_scanning_3dprinter
                    title = getString(R.string.key_confignet_pair_mode_qr_code_title)
                    content = getString(R.string.key_confignet_pair_mode_qr_code_content)
                }

                "hot_spot" -> {
                    drawable = R.drawable.cfgnw_connect_network_3dprinter
                    title = getString(R.string.key_confignet_pair_mode_hot_spot_title)
                    content = getString(R.string.key_confignet_pair_mode_hot_spot_content)
                }

                else -> {}
            }
            PairModeType(drawable, title, content, it)
        } ?: emptyList()
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_pair_mode_title))
            n(
                drawable = R.drawable.common_ic_nav_return_off,
                onBtnClick = onLeftBtnClickListener
            )
        }
        // A null mode set counts as 0; with two modes, 2 goes into the tip's format placeholder.
        val count = cfgSharedViewModel.deviceConfigModel.configNetworkMode?.size ?: 0
        binding.cfgnwPairModeTip.text = String
            .format(getString(R.string.key_confignet_pair_mode_content), count)
        adapter.items = createPairModeList(cfgSharedViewModel.deviceConfigModel.configNetworkMode)
        binding.cfgnwPairModeList.adapter = adapter
    }


    override fun onItemClick(item: PairModeType, position: Int) {
        // A null mode is stored as an empty string. Both known modes go to the same destination.
        // Any other mode is stored, but nothing navigates.
        cfgSharedViewModel.pairMode = item.cfgnwMode ?: ""
        when (item.cfgnwMode) {
            "qr_code" -> {
                navigate(R.id.cfgnw_action_cfgnw_pairmodefragment_to_cfgnw_devicetipfragment)
            }

            "hot_spot" -> {
                navigate(R.id.cfgnw_action_cfgnw_pairmodefragment_to_cfgnw_devicetipfragment)
            }

            else -> {}
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(root: View) {
        setupUI()
    }
}
