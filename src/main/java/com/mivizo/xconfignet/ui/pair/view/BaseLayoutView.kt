/*
 * Base for LinearLayout help panels that inflate a view binding, add its root as the only child
 * and then wire clicks in setupUI.
 */
package com.mivizo.xconfignet.ui.pair.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

abstract class BaseLayoutView<VB : ViewBinding> : LinearLayout {

    constructor(context: Context) : this(context, null)
    /**
     * Order matters: initBinding must assign binding before addView reads it, or the lateinit
     * access throws.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
        addView(binding.root)
        setupUI()
    }

    lateinit var binding: VB

    var listener: ((Map<String, Any>) -> Unit)? = null

    open fun setupUI() {
    }

    abstract fun refreshUI(uiMap:Map<String, Any>?)
    abstract fun initBinding()
}
