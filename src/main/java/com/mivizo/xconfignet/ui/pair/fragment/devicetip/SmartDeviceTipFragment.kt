/*
 * Shows the tip screen for a device's one-tap network setup and lets the user switch between the
 * device's pairing modes. onCreate calls initData, which builds a per-mode table of button and
 * help-link texts and turns the device's mode set into PairModeType rows. onViewCreated then calls
 * setupUI, which wires the views, shows texts for the current pairMode and fills the mode list. A
 * row click comes back through onItemClick, which stores the new mode in the activity-scoped
 * CfgSharedViewModel, refreshes the texts and hides the list. initData must run before setupUI,
 * because pairModeTypeList is lateinit.
 */
package com.mivizo.xconfignet.ui.pair.fragment.devicetip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import coil.load
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentSmartDeviceTipBinding
import com.mivizo.xconfignet.ui.pair.viewdelegate.PairModeType
import com.mivizo.xconfignet.ui.pair.viewdelegate.SmartPairModeViewDelegate
import com.mivizo.xconfignet.ui.pair.vm.CfgSharedViewModel
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.b
import com.mivizo.yruibusiness.ui.toolbar.d
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter

/**
 * @Description: 设备一键配网，提示界面
 */
class SmartDeviceTipFragment : BaseComponentFragment<CfgnwFragmentSmartDeviceTipBinding>(),
    OnItemClickListener<PairModeType> {
    /**
     * Keys into the inner maps of deviceTipStrMap, used by initData and the two obtain methods.
     */
    val STR_KEY_SMART_DEVICE_TIP_NEXT_BTN = "STR_KEY_SMART_DEVICE_TIP_NEXT_BTN"
    val STR_KEY_SMART_DEVICE_TIP_LINK_HELP = "STR_KEY_SMART_DEVICE_TIP_LINK_HELP"

    private val cfgSharedViewModel: CfgSharedViewModel by activityViewModels()

    /**
     * Outer key is a mode code ("smart_ez", "smart_ap" or "smart_ble"), and each value holds the
     * next-button and help-link texts for that mode.
     */
    private val deviceTipStrMap = mutableMapOf<String, Map<String, String>>()

    private val adapter: MultiTypeAdapter
    /**
     * Assigned only in initData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pairModeTypeList: List<PairModeType>
    private var onLeftBtnClickListener: (View) -> Unit = {
        activity?.finish()
    }

    private var onRightBtnClickListener: (View) -> Unit = {
        togglePairModeMenu()
    }

    /**
     * Runs at construction, before any view exists. The delegate receives this fragment as its
     * OnItemClickListener, which routes row clicks to onItemClick.
     */
    init {
        val smartPairModeViewDelegate = SmartPairModeViewDelegate(this)
        adapter = MultiTypeAdapter().apply {
            register(
                PairModeType::class.java,
                smartPairModeViewDelegate
            )
        }
    }

    /**
     * 设备配网模式（一个或者多个），创建 PairModeType 集合
     */
    private fun createPairModeTypeList(modeList: Set<String>?): List<PairModeType> {
        // A null set gives an empty list, and rows follow the set's iteration order.
        return modeList?.map {
            PairModeType().apply {
                // When cfgnwStrMap has no entry for a code, the code itself is the title, so
                // "smart_ap" alone shows as "smart_ap".
                title = cfgSharedViewModel.cfgnwStrMap[it] ?: it
                cfgnwMode = it
            }
        } ?: emptyList()
    }

    private fun hidePairModeMenu() {
        binding.cfgnwSmartDeviceTipPairModeListContainer.visibility = View.GONE
    }

    private fun initData() {
        deviceTipStrMap["smart_ez"] = mapOf(
            STR_KEY_SMART_DEVICE_TIP_NEXT_BTN to getString(R.string.key_confignet_smart_device_tip_next_btn_ez),
            STR_KEY_SMART_DEVICE_TIP_LINK_HELP to getString(R.string.key_confignet_smart_device_tip_help_ez)
        )
        deviceTipStrMap["smart_ap"] = mapOf(
            STR_KEY_SMART_DEVICE_TIP_NEXT_BTN to getString(R.string.key_confignet_smart_device_tip_next_btn_ap),
            STR_KEY_SMART_DEVICE_TIP_LINK_HELP to getString(R.string.key_confignet_smart_device_tip_help_ap),
        )
        deviceTipStrMap["smart_ble"] = mapOf(
            STR_KEY_SMART_DEVICE_TIP_NEXT_BTN to getString(R.string.key_confignet_smart_device_tip_next_btn_sound),
            STR_KEY_SMART_DEVICE_TIP_LINK_HELP to getString(R.string.key_confignet_smart_device_tip_help_sound),
        )
        val deviceConfigModel = cfgSharedViewModel.deviceConfigModel
        pairModeTypeList = createPairModeTypeList(deviceConfigModel.configNetworkMode)
    }

    private fun obtainLinkHelpStr(mode: String): String {
        // Any mode outside the three filled in initData yields "", so "smart_xyz" leaves the link
        // text empty.
        return if (deviceTipStrMap.containsKey(mode)) {
            deviceTipStrMap[mode]?.get(STR_KEY_SMART_DEVICE_TIP_LINK_HELP).orEmpty()
        } else {
            ""
        }
    }

    private fun obtainNextBtnStr(mode: String): String {
        return if (deviceTipStrMap.containsKey(mode)) {
            deviceTipStrMap[mode]?.get(STR_KEY_SMART_DEVICE_TIP_NEXT_BTN).orEmpty()
        } else {
            ""
        }
    }

    private fun obtainPairModeTitle(mode: String):String {
        // Takes the first row with a matching mode, or "" when none matches.
        return pairModeTypeList.firstOrNull { it.cfgnwMode == mode }?.title?:""
    }

    /**
     * Called once from setupUI and again on each mode pick, so the title, button and link always
     * follow the latest mode.
     */
    private fun refreshUI(mode: String) {
        d {
            t(
                obtainPairModeTitle(mode)
            )
        }
        binding.apply {
            cfgnwSmartDeviceTipNextBtn.text = obtainNextBtnStr(mode)
            cfgnwSmartDeviceTipHelpLink.text = obtainLinkHelpStr(mode)
        }
    }

    private fun setupUI() {
        b {
            n(
                R.drawable.common_ic_nav_return_off,
                onLeftBtnClickListener
            )
            o(
                R.drawable.common_ic_nav_switch,
                onRightBtnClickListener
            )
        }

        binding.apply {
            // The as? cast gives null for a missing or non-Int value, and then no image is loaded.
            val smartDeviceTipIcon: Int? =
                cfgSharedViewModel.cfgnwIconMap.get("CFGNW_ICON_KEY_SMART_DEVICE_TIP_DEVICE_ICON") as? Int
            smartDeviceTipIcon?.let {
                cfgnwSmartDeviceTipIcon.load(it)
            }
            cfgnwSmartDeviceTipContent.text =
                cfgSharedViewModel.cfgnwStrMap.get("CFGNW_STR_KEY_SMART_DEVICE_TIP_CONTENT")
                    ?: ""
            // Empties the stored SSID and password in the shared view model before moving to the
            // Wi-Fi input screen.
            cfgnwSmartDeviceTipNextBtn.setOnClickListener {
                cfgSharedViewModel.cfgnwSsid =
                    ""
                cfgSharedViewModel.cfgnwPassword =
                    ""
                navigate(R.id.cfgnw_action_cfgnw_smartdevicetipfragment_to_cfgnw_smartinputwififragment)
            }
            cfgnwSmartDeviceTipHelpLink.setOnClickListener {
                navigate(R.id.cfgnw_action_cfgnw_smartdevicetipfragment_to_cfgnw_smartdevicetiphelpfragment)
            }
        }
        // Uses the stored pairMode as is. If no row matches it, the title and both texts come out
        // empty.
        refreshUI(cfgSharedViewModel.pairMode)
        adapter.apply {
            items = pairModeTypeList
            binding.cfgnwSmartDeviceTipPairModeList.adapter = this
        }
    }

    private fun togglePairModeMenu() {
        // Flips between VISIBLE and GONE. An INVISIBLE container becomes VISIBLE.
        binding.cfgnwSmartDeviceTipPairModeListContainer.visibility =
            if (binding.cfgnwSmartDeviceTipPairModeListContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * 创建 Fragment 时，初始化数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so pairModeTypeList is set before setupUI reads it. getString
        // works here because the fragment is attached.
        initData()
    }

    override fun onItemClick(item: PairModeType, position: Int) {
        // A row without a mode is ignored, and the menu stays open.
        item.cfgnwMode?.let {
            // Writing to the activity-scoped view model keeps the choice for other fragments of
            // the same activity.
            cfgSharedViewModel.pairMode = it
            refreshUI(it)
            hidePairModeMenu()
        }
    }

    /**
     *  Fragment 加载完成后，初始化 View
     */
    override fun onViewCreated(root: View) {
        setupUI()
    }
}
