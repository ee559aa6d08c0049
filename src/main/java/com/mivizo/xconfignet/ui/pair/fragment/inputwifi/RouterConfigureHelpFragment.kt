/*
 * Shows a help page with router setup steps for one router type, read from a view model shared
 * with the host activity. When the view is ready, onViewCreated calls setupUI. setupUI fills the
 * toolbar and passes the stored type to setupConfigureView, which shows or hides up to four step
 * rows, a top tip and two bottom tips, then sets their strings and images. If the shared platform
 * string matches one literal, setupUI recolors the toolbar, status bar and texts, and shows a top
 * divider. The title, type and platform must already be in the shared view model when the view is
 * created, because each is read only once.
 */
package com.mivizo.xconfignet.ui.pair.fragment.inputwifi

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwFragmentRouterConfigureHelpBinding
import com.mivizo.xconfignet.ui.pair.vm.RouterSharedViewModel
import com.mivizo.xconfignet.utils.navigateUp
import com.mivizo.yruibusiness.base.BaseComponentFragment
import com.mivizo.yruibusiness.ui.toolbar.setToolbar
import com.mivizo.yruibusiness.ui.toolbar.updateToolbar
import com.dylanc.longan.getCompatColor

/**
 * Lays out its content through a generated view binding supplied by BaseComponentFragment, and
 * reads its settings from the shared view model.
 */
class RouterConfigureHelpFragment :
    BaseComponentFragment<CfgnwFragmentRouterConfigureHelpBinding>() {

    /**
     * Scoped to the activity rather than the fragment, so values written by other fragments of the
     * same activity are visible here; this class only reads them.
     */
    private val cfgSharedViewModel: RouterSharedViewModel by activityViewModels()

    /**
     * Kept as a property so the same lambda can be passed to the toolbar's return button in
     * setupUI; it calls the navigateUp helper with no extra checks.
     */
    private var onLeftBtnClickListener: (view: View) -> Unit =
        {
            navigateUp()
        }


    /**
     * 根据路由器类型显示对应的配置步骤
     */
    private fun setupConfigureView(type: Int) {
        // binding.apply lets the view names resolve against the binding. The when has no else
        // branch, so a type outside 1 to 4 changes nothing, and every view keeps its visibility
        // and text from the layout.
        binding.apply {
            // Each branch sets the visibility of all eleven views itself. Whatever the layout's
            // defaults are, the screen for a given type therefore looks the same.
            when (type) {
                // Type 1 shows three steps, each with its icon. Row 4 and the top tip are hidden.
                1 -> {
                    cfgnwFragmentRouterConfigureHelpContent1.visibility = View.GONE
                    cfgnwFragmentRouterConfigureHelpStep1.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon1.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStep2.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon2.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStep3.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon3.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStep4.visibility = View.GONE
                    cfgnwFragmentRouterConfigureHelpStepIcon4.visibility = View.GONE
                    cfgnwFragmentRouterConfigureHelpStepContent2.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepContent3.visibility = View.VISIBLE

                    // The hidden top tip is also emptied, so no earlier text stays in it.
                    cfgnwFragmentRouterConfigureHelpContent1.text = ""
                    cfgnwFragmentRouterConfigureHelpStep1.setText(R.string.key_confignet_router_configure_step_net_gear_1)
                    cfgnwFragmentRouterConfigureHelpStepIcon1.setImageResource(R.drawable.cfgnw_router_configure_netgear_1)
                    cfgnwFragmentRouterConfigureHelpStep2.setText(R.string.key_confignet_router_configure_step_net_gear_2)
                    cfgnwFragmentRouterConfigureHelpStepIcon2.setImageResource(R.drawable.cfgnw_router_configure_netgear_2)
                    cfgnwFragmentRouterConfigureHelpStep3.setText(R.string.key_confignet_router_configure_step_net_gear_3)
                    cfgnwFragmentRouterConfigureHelpStepIcon3.setImageResource(R.drawable.cfgnw_router_configure_netgear_3)
                    // All four branches give the two bottom tips the same pair of strings. Only
                    // the top tip and the step rows differ by type.
                    cfgnwFragmentRouterConfigureHelpStepContent2.setText(R.string.key_confignet_router_configure_bottom_tip_tp_link_1)
                    cfgnwFragmentRouterConfigureHelpStepContent3.setText(R.string.key_confignet_router_configure_bottom_tip_tp_link_2)
                }

                // Type 2 shows all four step rows with icons. The top tip is hidden and emptied.
                2 -> {
                    cfgnwFragmentRouterConfigureHelpContent1.visibility = View.GONE
                    cfgnwFragmentRouterConfigureHelpStep1.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon1.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStep2.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon2.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStep3.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon3.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStep4.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon4.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepContent2.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepContent3.visibility = View.VISIBLE

                    cfgnwFragmentRouterConfigureHelpContent1.text = ""
                    cfgnwFragmentRouterConfigureHelpStep1.setText(R.string.key_confignet_router_configure_step_asus_1)
                    cfgnwFragmentRouterConfigureHelpStepIcon1.setImageResource(R.drawable.cfgnw_router_configure_asus_1)
                    cfgnwFragmentRouterConfigureHelpStep2.setText(R.string.key_confignet_router_configure_step_asus_2)
                    cfgnwFragmentRouterConfigureHelpStepIcon2.setImageResource(R.drawable.cfgnw_router_configure_asus_2)
                    cfgnwFragmentRouterConfigureHelpStep3.setText(R.string.key_confignet_router_configure_step_asus_3)
                    cfgnwFragmentRouterConfigureHelpStepIcon3.setImageResource(R.drawable.cfgnw_router_configure_asus_3)
                    cfgnwFragmentRouterConfigureHelpStep4.setText(R.string.key_confignet_router_configure_step_asus_4)
                    cfgnwFragmentRouterConfigureHelpStepIcon4.setImageResource(R.drawable.cfgnw_router_configure_asus_4)

                    cfgnwFragmentRouterConfigureHelpStepContent2.setText(R.string.key_confignet_router_configure_bottom_tip_tp_link_1)
                    cfgnwFragmentRouterConfigureHelpStepContent3.setText(R.string.key_confignet_router_configure_bottom_tip_tp_link_2)
                }

                // Type 3 shows three step texts but only the first two icons. The step-3 icon and
                // the whole of row 4 are hidden.
                3 -> {
                    cfgnwFragmentRouterConfigureHelpContent1.visibility = View.GONE
                    cfgnwFragmentRouterConfigureHelpStep1.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon1.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStep2.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon2.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStep3.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon3.visibility = View.GONE
                    cfgnwFragmentRouterConfigureHelpStep4.visibility = View.GONE
                    cfgnwFragmentRouterConfigureHelpStepIcon4.visibility = View.GONE
                    cfgnwFragmentRouterConfigureHelpStepContent2.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepContent3.visibility = View.VISIBLE

                    cfgnwFragmentRouterConfigureHelpContent1.text = ""
                    cfgnwFragmentRouterConfigureHelpStep1.setText(R.string.key_confignet_router_configure_step_d_link_1)
                    cfgnwFragmentRouterConfigureHelpStepIcon1.setImageResource(R.drawable.cfgnw_router_configure_dlink_1)
                    cfgnwFragmentRouterConfigureHelpStep2.setText(R.string.key_confignet_router_configure_step_d_link_2)
                    cfgnwFragmentRouterConfigureHelpStepIcon2.setImageResource(R.drawable.cfgnw_router_configure_dlink_2)
                    // Step 3 gets a string, but no image is set for its icon because that view is
                    // hidden in this branch.
                    cfgnwFragmentRouterConfigureHelpStep3.setText(R.string.key_confignet_router_configure_step_d_link_3)
                    cfgnwFragmentRouterConfigureHelpStepContent2.setText(R.string.key_confignet_router_configure_bottom_tip_tp_link_1)
                    cfgnwFragmentRouterConfigureHelpStepContent3.setText(R.string.key_confignet_router_configure_bottom_tip_tp_link_2)

                }

                // Type 4 is the only branch that shows the top tip, along with all four step rows
                // and their icons.
                4 -> {
                    cfgnwFragmentRouterConfigureHelpContent1.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStep1.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon1.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStep2.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon2.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStep3.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon3.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStep4.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepIcon4.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepContent2.visibility = View.VISIBLE
                    cfgnwFragmentRouterConfigureHelpStepContent3.visibility = View.VISIBLE

                    // This is the only place the top tip gets text. The other branches set it to
                    // an empty string.
                    cfgnwFragmentRouterConfigureHelpContent1.setText(R.string.key_confignet_router_configure_top_tip_tp_link_1)
                    cfgnwFragmentRouterConfigureHelpStep1.setText(R.string.key_confignet_router_configure_step_tp_link_1)
                    cfgnwFragmentRouterConfigureHelpStepIcon1.setImageResource(R.drawable.cfgnw_router_configure_tplink_1)
                    cfgnwFragmentRouterConfigureHelpStep2.setText(R.string.key_confignet_router_configure_step_tp_link_2)
                    cfgnwFragmentRouterConfigureHelpStepIcon2.setImageResource(R.drawable.cfgnw_router_configure_tplink_2)
                    cfgnwFragmentRouterConfigureHelpStep3.setText(R.string.key_confignet_router_configure_step_tp_link_3)
                    cfgnwFragmentRouterConfigureHelpStepIcon3.setImageResource(R.drawable.cfgnw_router_configure_tplink_3)
                    cfgnwFragmentRouterConfigureHelpStep4.setText(R.string.key_confignet_router_configure_step_tp_link_4)
                    cfgnwFragmentRouterConfigureHelpStepIcon4.setImageResource(R.drawable.cfgnw_router_configure_tplink_4)
                    cfgnwFragmentRouterConfigureHelpStepContent2.setText(R.string.key_confignet_router_configure_bottom_tip_tp_link_1)
                    cfgnwFragmentRouterConfigureHelpStepContent3.setText(R.string.key_confignet_router_configure_bottom_tip_tp_link_2)
                }
            }
        }
    }

    /**
     * 页面效果
     */
    private fun setupUI() {
        // The block passed to setToolbar receives the view model's title and the return icon
        // paired with onLeftBtnClickListener.
        setToolbar(this) {
            t(cfgSharedViewModel.routerConfigureTitle)
            n(
                R.drawable.common_ic_nav_return_off,
                onLeftBtnClickListener
            )
        }
        // The type is read once, while the view is being set up. A later change in the view model
        // does not redraw the steps.
        setupConfigureView(cfgSharedViewModel.routerConfigureType)
        // This is an exact, case-sensitive string comparison. On any other platform value, the
        // toolbar, status bar and text colors stay as the layout and base class leave them.
        if (cfgSharedViewModel.platform == "dorbevo") {
            // updateToolbar runs after setToolbar, so it works on the toolbar that was just built.
            // It passes the theme background color to q.
            updateToolbar(this@RouterConfigureHelpFragment) {
                q(
                    getCompatColor(
                        R.color.dorbevo_theme_background_color
                    )
                )
            }
            // The safe calls skip the status bar when the fragment has no activity. The status bar
            // gets the same background color given to the toolbar.
            val color = getCompatColor(R.color.dorbevo_theme_background_color)
            activity?.window?.statusBarColor = color
            binding.apply {
                // Only text views are recolored; the step icons keep their images as they are.
                // Step 4 is recolored even when its row is hidden, so the text is ready if it is
                // shown.
                cfgnwFragmentRouterConfigureHelpContent1.setTextColor(getCompatColor(R.color.dorbevo_theme_text_color))
                cfgnwFragmentRouterConfigureHelpStep1.setTextColor(getCompatColor(R.color.dorbevo_theme_text_color))
                cfgnwFragmentRouterConfigureHelpStep2.setTextColor(getCompatColor(R.color.dorbevo_theme_text_color))
                cfgnwFragmentRouterConfigureHelpStep3.setTextColor(getCompatColor(R.color.dorbevo_theme_text_color))
                cfgnwFragmentRouterConfigureHelpStep4.setTextColor(getCompatColor(R.color.dorbevo_theme_text_color))
                cfgnwFragmentRouterConfigureHelpStepContent2.setTextColor(getCompatColor(R.color.dorbevo_theme_text_color))
                cfgnwFragmentRouterConfigureHelpStepContent3.setTextColor(getCompatColor(R.color.dorbevo_theme_text_color))
                // The top divider becomes visible only on this platform path. On any other path it
                // keeps its layout visibility.
                cfgnwFragmentRouterConfigureHelpTopLine.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Adds nothing to the base class. All setup happens in onViewCreated, once the views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * setupUI reaches into binding, so it has to run from this view-created hook. Moving it
     * earlier, into onCreate for example, would touch views that do not exist yet.
     */
    override fun onViewCreated(root: View) {
        setupUI()
    }

}
