/*
 * Help panel for an invalid product that inflates its layout and reports a tap on its next button
 * to listener as an ACTION map.
 */
package com.mivizo.xconfignet.ui.pair.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.mivizo.xconfignet.databinding.CfgnwLayoutSmartInvalidProductHelpBinding

class SmartInvalidProductHelpView : BaseLayoutView<CfgnwLayoutSmartInvalidProductHelpBinding> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setupUI() {
        super.setupUI()
        // With no listener set, the tap is dropped.
        binding.cfgnwSmartInvalidProductHelpNextBtn.setOnClickListener {
            listener?.invoke(
                mapOf(
                    "ACTION" to "SMART_INVALID_PRODUCT_HELP_NEXT"
                )
            )
        }
    }

    override fun initBinding() {
        // attachToParent is false because the base constructor adds the root itself, and a root
        // that already had a parent would make that addView fail.
        binding = CfgnwLayoutSmartInvalidProductHelpBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    override fun refreshUI(uiMap: Map<String, Any>?) {
        uiMap?.let {
            it.isEmpty()
        }
    }
}
