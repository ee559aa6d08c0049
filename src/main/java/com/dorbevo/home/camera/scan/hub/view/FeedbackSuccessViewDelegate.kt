/*
 * Builds a custom "feedbackSuccess" state view for LoadingStateView. Its message embeds the user
 * manuals label as a theme-blue clickable span that calls onSpanClick, and its button calls
 * dismiss. All of its behaviour is handed back to the two callbacks the caller passes in.
 */
package com.dorbevo.home.camera.scan.hub.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.dylanc.longan.ClickableSpan
import com.dylanc.loadingstateview.LoadingStateView
import com.dorbevo.home.R
import com.dorbevo.home.databinding.LayoutFeedbackSuccessBinding

class FeedbackSuccessViewDelegate(
    private val dismiss: () -> Unit,
    private val onSpanClick: () -> Unit,
) : LoadingStateView.ViewDelegate("feedbackSuccess") {

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup) = LayoutFeedbackSuccessBinding.inflate(inflater, parent, false).apply {
        tvFeedbackInfo.text = SpannableStringBuilder().run {
            val user_manuals = parent.context.getString(R.string.user_manuals)
            val infoHtml = String.format(
                parent.context.getString(R.string.doorbell_feedback_success_info),
                user_manuals
            )
            // The user manual name inside the message becomes a clickable link
            val start = infoHtml.indexOf(user_manuals)
            // The formatted message must contain the manual label exactly as written, because
            // start comes from indexOf and the span ends at start plus the label length.
            append(infoHtml)
            setSpan(
                ClickableSpan(ContextCompat.getColor(parent.context, R.color.theme_blue)) {
                    onSpanClick()
                },
                start,
                start + user_manuals.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            SpannedString(this)
        }
        // The ClickableSpan only receives taps once LinkMovementMethod is set; without it the link
        // would show in blue but do nothing.
        tvFeedbackInfo.movementMethod = LinkMovementMethod.getInstance()

        btnFeedback.setOnClickListener {
            dismiss()
        }
    }.root
}
