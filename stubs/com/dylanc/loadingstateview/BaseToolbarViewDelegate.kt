// Stand-in for LoadingStateView (com.dylanc.loadingstateview, not served here): a header view built and bound from a ToolbarConfig.
package com.dylanc.loadingstateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseToolbarViewDelegate : LoadingStateView.ViewDelegate(ViewType.TITLE) {
    lateinit var config: ToolbarConfig
        internal set

    var title: String?
        get() = config.title
        set(value) {
            config.title = value
        }

    fun rightIcon(icon: Int, onClick: View.OnClickListener) {
        config.rightIcon = icon
        config.onRightClickListener = onClick
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        onCreateToolbar(inflater, parent).also { onBindToolbar(config) }

    abstract fun onCreateToolbar(inflater: LayoutInflater, parent: ViewGroup): View

    abstract fun onBindToolbar(config: ToolbarConfig)
}
