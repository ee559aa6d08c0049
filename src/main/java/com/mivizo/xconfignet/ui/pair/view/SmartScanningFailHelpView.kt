/*
 * Help panel for a failed smart scan. setupUI builds the content text with a clickable FAQ phrase
 * that opens a bundled HTML page in SuperWebViewActivity. It also sets the next button's text and
 * reports taps on that button to listener.
 */
package com.mivizo.xconfignet.ui.pair.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.mivizo.quickui.webview.SuperWebViewActivity
import com.mivizo.xconfignet.R
import com.mivizo.xconfignet.databinding.CfgnwLayoutSmartScanningFailHelpBinding
import com.mivizo.xconfignet.utils.setupSpanClickableTv
import com.dylanc.longan.topActivity

class SmartScanningFailHelpView : BaseLayoutView<CfgnwLayoutSmartScanningFailHelpBinding> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setupUI() {
        super.setupUI()
        // The FAQ string both fills the content template's placeholder and is passed as the span
        // text, colored with theme_color.
        binding.cfgnwSmartScanningFailHelpContent.setupSpanClickableTv(
            R.color.theme_color,
            resources.getString(R.string.key_confignet_smart_scanning_fail_help_faq),
            String.format(
                resources.getString(R.string.key_confignet_smart_scanning_fail_help_content),
                resources.getString(R.string.key_confignet_smart_scanning_fail_help_faq)
            )
        ) {
            // Both the Intent and startActivity use topActivity, so the FAQ page opens from
            // whichever activity is currently on top rather than from this view's context. The
            // extras pass the asset URL, the title, the title color resource and the return icon
            // resource.
            topActivity.startActivity(
                Intent(
                    topActivity,
                    SuperWebViewActivity::class.java
                ).putExtras(
                    bundleOf(
                        "url" to "file:///android_asset/html/FQA.html",
                        "title" to resources.getString(R.string.key_confignet_smart_scanning_fail_help_faq),
                        "titleColor" to R.color.theme_text_color,
                        "nav_return_icon" to R.drawable.common_ic_nav_return_off
                    )
                )
            )
        }
        // The button text is set in code from the QR code help string, which overrides whatever
        // text the layout declares.
        binding.cfgnwSmartScanningFailHelpNextBtn.text =
            resources.getString(R.string.key_confignet_qr_code_help_next_btn)
        // Taps send SMART_SCANNING_FAIL_HELP_NEXT to listener, and nothing happens when no
        // listener is set.
        binding.cfgnwSmartScanningFailHelpNextBtn.setOnClickListener {
            listener?.invoke(
                mapOf(
                    "ACTION" to "SMART_SCANNING_FAIL_HELP_NEXT"
                )
            )
        }
    }

    override fun initBinding() {
        binding = CfgnwLayoutSmartScanningFailHelpBinding.inflate(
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
