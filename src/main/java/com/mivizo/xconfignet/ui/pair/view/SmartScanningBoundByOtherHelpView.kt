/*
 * Help panel for a scanned device that is bound by another account: refreshUI fills the icon,
 * account and model from a map, and two controls each report their own ACTION to listener. The
 * base constructor runs setupUI before any refreshUI call, so clicks are wired before any data
 * arrives.
 */
package com.mivizo.xconfignet.ui.pair.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import coil.load
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwLayoutSmartScanningBoundByOtherHelpBinding

class SmartScanningBoundByOtherHelpView : BaseLayoutView<CfgnwLayoutSmartScanningBoundByOtherHelpBinding> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)



    override fun refreshUI(uiMap: Map<String, Any>?) {
        uiMap?.let {
            // An empty map leaves the current fields unchanged, and a null map is skipped by the
            // let.
            if (it.isEmpty()) {
                return
            }

            // ICON is parsed as an int and handed to Coil's load, which treats an int as a
            // drawable resource id.
            binding.cfgnwSmartScanningBoundByOtherHelpIcon.load(DataFormatUtil.parseParamAsInt(it, "ICON"))
            binding.cfgnwSmartScanningBoundByOtherHelpAccount.text = DataFormatUtil.parseParamAsString(it, "account")
            // Label and value are joined by a colon with no space, so a label Model and a model X1
            // give Model:X1.
            binding.cfgnwSmartScanningBoundByOtherHelpModel.text = "${
                resources.getString(R.string.key_confignet_scanning_bound_repeat_help_model_label)
            }:${DataFormatUtil.parseParamAsString(it, "model")}"
        }
    }

    override fun initBinding() {
        binding = CfgnwLayoutSmartScanningBoundByOtherHelpBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }


    override fun setupUI() {
        super.setupUI()
        binding.cfgnwSmartScanningBoundByOtherHelpNextBtn.setOnClickListener {
            listener?.invoke(
                mapOf(
                    "ACTION" to "SCANNING_BOUND_BY_OTHER_HELP_NEXT"
                )
            )
        }
        // The link sends a different action than the button, so the host can tell the two taps
        // apart.
        binding.cfgnwSmartScanningBoundByOtherHelpNextLink.setOnClickListener {
            listener?.invoke(
                mapOf(
                    "ACTION" to "SCANNING_BOUND_BY_OTHER_HELP_NEXT_LINK"
                )
            )
        }
    }
}
