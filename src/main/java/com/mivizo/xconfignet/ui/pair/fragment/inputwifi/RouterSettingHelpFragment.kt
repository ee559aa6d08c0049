/*
 * Shows a list of router brands with setup help and opens a detailed help screen for the brand the
 * user taps. When the view is created, setupUI fills the toolbar, loads four fixed entries into a
 * MultiTypeAdapter and attaches it to the list. Taps come back through onItemClick, which writes
 * the chosen title and type into the activity-scoped RouterSharedViewModel and only then
 * navigates. The destination screen can read the choice from that shared model.
 */
package com.mivizo.xconfignet.ui.pair.fragment.inputwifi

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.bean.RouterConfigureLink
import com.mivizo.xconfignet.databinding.CfgnwFragmentRouterSettingHelpBinding
import com.mivizo.xconfignet.ui.pair.viewdelegate.RouterConfigureLinkViewDelegate
import com.mivizo.xconfignet.ui.pair.vm.RouterSharedViewModel
import com.mivizo.xconfignet.utils.navigate
import com.mivizo.xconfignet.utils.navigateUpOrFinish
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar
import com.mivizo.yruibusiness.utils.viewbinding.OnItemClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.getCompatColor

/**
 * The fragment is its own item click listener, so the row delegate built with it reports taps
 * straight to onItemClick.
 */
class RouterSettingHelpFragment : BaseComponentFragment<CfgnwFragmentRouterSettingHelpBinding>(), OnItemClickListener<RouterConfigureLink> {
    /**
     * Scoped to the activity, so fragments in the same activity share this instance and the choice
     * survives navigation.
     */
    private val cfgSharedViewModel: RouterSharedViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * Types 1 to 4 follow list order, so tapping the third row yields type 3. getString needs an
     * attached context, so this runs from setupUI and not at construction.
     */
    private fun createRouterConfigureLink(): List<RouterConfigureLink> {
        val links: ArrayList<RouterConfigureLink> = ArrayList()
        links.add(RouterConfigureLink(getString(R.string.key_confignet_router_setting_netgear), 1))
        links.add(RouterConfigureLink(getString(R.string.key_confignet_router_setting_asus), 2))
        links.add(RouterConfigureLink(getString(R.string.key_confignet_router_setting_d_link), 3))
        links.add(RouterConfigureLink(getString(R.string.key_confignet_router_setting_tp_link), 4))
        return links
    }

    /**
     * Built when the fragment is constructed; items are added later, in setupUI.
     */
    private val adapter = MultiTypeAdapter().apply {
        register(RouterConfigureLink::class.java, RouterConfigureLinkViewDelegate(this@RouterSettingHelpFragment))
    }


    override fun onViewCreated(root: View) {
        setupUI()
    }

    private var onLeftBtnClickListener: (View) -> Unit = {
        navigateUpOrFinish()
    }

    private fun setupUI() {
        setToolbar {
            t(getString(R.string.key_confignet_router_setting_title))
            n(R.drawable.common_ic_nav_return_off, onLeftBtnClickListener)
        }
        adapter.items = createRouterConfigureLink()
        binding.cfgnwFragmentRouterSettingHelpConfigureList.adapter = adapter

        // Only the "dorbevo" platform restyles the toolbar, status bar, text colour and top line;
        // any other value keeps the layout defaults.
        if(cfgSharedViewModel.platform == "dorbevo") {
            updateToolbar {
                q(getCompatColor(R.color.dorbevo_theme_background_color))
            }
            // The status bar belongs to the activity window, so it is coloured there rather than
            // through the binding.
            activity?.window?.statusBarColor = getCompatColor(R.color.dorbevo_theme_background_color)
            binding.cfgnwFragmentRouterSettingHelpContent.setTextColor(getCompatColor(R.color.dorbevo_theme_text_color))
            binding.cfgnwFragmentRouterSettingHelpTopLine.visibility = View.VISIBLE
        }


    }

    /**
     * The title and type are stored before navigate, so the next screen finds them already set.
     */
    override fun onItemClick(item: RouterConfigureLink, position: Int) {
        cfgSharedViewModel.routerConfigureTitle = item.title
        cfgSharedViewModel.routerConfigureType = item.type
        navigate(R.id.cfgnw_action_cfgnw_routersettinghelpfragment_to_cfgnw_routerconfigurehelpfragment)
    }
}
