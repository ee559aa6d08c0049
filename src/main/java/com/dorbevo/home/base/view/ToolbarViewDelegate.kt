/*
 * Supplies the app's own toolbar layout to the loading-state view library. The library first asks
 * it to inflate the bar, then binds a ToolbarConfig onto it, setting the title, background, left
 * navigation button and right text or icon.
 */
package com.dorbevo.home.base.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dylanc.loadingstateview.BaseToolbarViewDelegate
import com.dylanc.loadingstateview.NavBtnType
import com.dylanc.loadingstateview.ToolbarConfig
import com.dylanc.loadingstateview.toolbarExtras
import com.dylanc.longan.getCompatColor
import com.dorbevo.home.R
import com.dorbevo.home.databinding.MenuBarDorbevoBinding

class ToolbarViewDelegate : BaseToolbarViewDelegate() {

    /**
     * Set only in onCreateToolbar, so onBindToolbar must run after it or the lateinit access
     * throws.
     */
    private lateinit var binding: MenuBarDorbevoBinding

    override fun onCreateToolbar(inflater: LayoutInflater, parent: ViewGroup): View {
        // Passing false returns the bar's own root rather than parent, and that root is what this
        // method must return.
        binding = MenuBarDorbevoBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onBindToolbar(config: ToolbarConfig) {
        binding.tvTitle.text = config.title
        binding.root.setBackgroundColor(binding.root.context.getCompatColor(R.color.dorbevo_home_backgroud))
        // Types other than ICON and NONE fall to the empty branch and leave the left icon as it
        // was.
        when (config.navBtnType) {
            NavBtnType.ICON -> {
                config.navIcon?.let { binding.ivLeft.setImageResource(it) }
                binding.ivLeft.setOnClickListener(config.onNavClickListener)
                binding.ivLeft.visibility = View.VISIBLE
            }
            NavBtnType.NONE -> {
                // INVISIBLE rather than GONE, so the hidden button still takes its space in the
                // layout.
                binding.ivLeft.visibility = View.INVISIBLE
            }
            else -> {}
        }
        if (config.rightText != null) {
            binding.tvRight.text = config.rightText
            binding.tvRight.setOnClickListener(config.onRightClickListener)
            binding.tvRight.visibility = View.VISIBLE
            // A null colour keeps the layout's own text colour; it is set through the
            // rightTextColor extra below.
            config.rightTextColor?.let { binding.tvRight.setTextColor(it) }
        } else {
            binding.tvRight.visibility = View.INVISIBLE
        }

        if (config.rightIcon != null) {
            binding.ivRight.setImageResource(config.rightIcon!!)
            // The right text and the right icon share one listener, so when both are shown they
            // fire the same action.
            binding.ivRight.setOnClickListener(config.onRightClickListener)
            binding.ivRight.visibility = View.VISIBLE
        } else {
            binding.ivRight.visibility = View.INVISIBLE
        }
    }
}

/**
 * Extension properties have no backing field, so the colour is kept in the config's extras through
 * the library's delegate.
 */
var ToolbarConfig.rightTextColor by toolbarExtras<Int?>()
