/*
 * Help panel for a device that is already bound: refreshUI fills the icon, model and uuid lines
 * from a map, and setupUI wires the next button and a clickable span inside the content text. Both
 * the button and the span send SCANNING_BOUND_REPEAT_HELP_NEXT, so the listener cannot tell which
 * one was tapped.
 */
package com.mivizo.xconfignet.ui.pair.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import coil.load
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwLayoutSmartScanningBoundRepeatHelpBinding
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import java.util.Locale

class SmartScanningBoundRepeatHelpView : BaseLayoutView<CfgnwLayoutSmartScanningBoundRepeatHelpBinding> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun refreshUI(uiMap: Map<String, Any>?) {
        uiMap?.let {
            // An empty map returns early and leaves the previous values shown, and a null map is
            // skipped by the let.
            if (it.isEmpty()) {
                return
            }

            binding.cfgnwSmartScanningBoundRepeatHelpIcon.load(DataFormatUtil.parseParamAsInt(it, "ICON"))
            binding.cfgnwSmartScanningBoundRepeatHelpModel.text = "${
                resources.getString(R.string.key_confignet_scanning_bound_repeat_help_model_label)
            }:${DataFormatUtil.parseParamAsString(it, "model")}"
            // This uses the same label:value form as the model line, with the value read from the
            // uuid key.
            binding.cfgnwSmartScanningBoundRepeatHelpUuid.text = "${
                resources.getString(R.string.key_confignet_scanning_bound_repeat_help_uuid_label)
            }:${DataFormatUtil.parseParamAsString(it, "uuid")}"
        }
    }

    override fun initBinding() {
        binding = CfgnwLayoutSmartScanningBoundRepeatHelpBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }


    override fun setupUI() {
        super.setupUI()
        binding.cfgnwSmartScanningBoundRepeatHelpNextBtn.setOnClickListener {
            listener?.invoke(
                mapOf(
                    "ACTION" to "SCANNING_BOUND_REPEAT_HELP_NEXT"
                )
            )
        }
        // The content template's placeholders are filled, in order, with the next button text and
        // the support email string, with Locale.ENGLISH fixed as the format locale.
        val defaultEnableContactUsCopy = String.format(
            Locale.ENGLISH,
            resources.getString(R.string.key_confignet_scanning_bound_repeat_help_content),
            resources.getString(R.string.key_confignet_scanning_bound_repeat_help_next_btn),
            resources.getString(R.string.key_confignet_scanning_bound_repeat_help_support_email_address),
        )
        // The next button's text is passed as the span text together with the formatted copy and
        // the link color, and the trailing lambda sends the same action as the button.
        binding.cfgnwSmartScanningBoundRepeatHelpContent.setupSpanClickableTv(
            R.color.theme_link_color,
            resources.getString(R.string.key_confignet_scanning_bound_repeat_help_next_btn),
            defaultEnableContactUsCopy,
        ) {
            listener?.invoke(
                mapOf(
                    "ACTION" to "SCANNING_BOUND_REPEAT_HELP_NEXT"
                )
            )
        }
    }
}
