/*
 * Shows the troubleshooting screen after a pet feeder fails to connect. The toolbar close button
 * simply finishes the screen. Retry opens TuyaDeviceResetActivity and then finishes this screen,
 * so Back does not return here. Steps 3 and 4 carry tappable text: an FAQ link that opens the web
 * view, and the support address inside step 4 that starts an email.
 */
package com.dorbevo.home.tuya.petfeeder.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.dylanc.longan.appendClickable
import com.dylanc.longan.email
import com.dylanc.longan.topActivity
import com.dylanc.longan.transparentHighlightColor
import com.dylanc.viewbinding.binding
import com.dorbevo.home.R
import com.dorbevo.home.application.activity.WebViewActivity
import com.dorbevo.home.databinding.ActivityPetFeederConnectFailBinding
import com.dorbevo.home.tuya.scan.activity.TuyaDeviceResetActivity
import com.dorbevo.home.util.CommonUtil

class PetFeederConnectFailActivity : AppCompatActivity() {

    private val binding: ActivityPetFeederConnectFailBinding by binding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.tvTitle.setText(R.string.connect_failed)
        binding.toolbar.ivLeft.setOnClickListener(::onCloseClick)
        binding.btnRetry.setOnClickListener(::onRetryClick)

        val spannableStringBuilder = SpannableStringBuilder()
        // The trailing space separates the step text from the FAQ link appended after it.
        spannableStringBuilder.append(getString(R.string.key_petfeeder_retry_connect_step3) + " ")
        spannableStringBuilder.appendClickable(getString(R.string.faq)) {
            WebViewActivity.startWithDefaults(this, CommonUtil.getFaqUrl(), getString(R.string.faq))
        }
        binding.tvStep3.text = SpannedString(spannableStringBuilder)

        val step4Builder = SpannableStringBuilder()
        val supportEmail = getString(R.string.support_email)
        // The support address is formatted into the step-4 sentence. Its position is then looked
        // up so that only those characters become clickable; for example, a 20-character address
        // found at index 15 gets a span over 15 to 35.
        val step4Text = getString(R.string.key_petfeeder_retry_connect_step4, supportEmail)
        val emailIndex = step4Text.indexOf(supportEmail)
        step4Builder.append(step4Text)
        step4Builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                email(supportEmail)
            }
        }, emailIndex, emailIndex + supportEmail.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvStep4.text = SpannedString(step4Builder)

        // Without LinkMovementMethod, taps never reach the ClickableSpans. The transparent
        // highlight keeps the tapped link from being tinted.
        binding.tvStep3.movementMethod = LinkMovementMethod.getInstance()
        binding.tvStep3.transparentHighlightColor()
        binding.tvStep4.movementMethod = LinkMovementMethod.getInstance()
        binding.tvStep4.transparentHighlightColor()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onRetryClick(view: View) {
        // Sends the user back to the reset steps for the pet-feeder flow, and closes this screen
        // so it is not left behind.
        TuyaDeviceResetActivity.start(this, "add_pet_feeder", false)
        finish()
    }

    companion object {
        @JvmStatic
        fun launch() {
            // Uses the current top activity as the context, so callers can launch this screen
            // without passing a context. The extras bundle is empty.
            val context: Context = topActivity
            val intent = Intent(context, PetFeederConnectFailActivity::class.java).putExtras(bundleOf())
            context.startActivity(intent)
        }
    }
}
