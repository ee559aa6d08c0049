/*
 * Shows a confirmation screen whose title comes from a string resource; tapping either the right
 * icon or the done button only finishes the activity.
 */
package com.dorbevo.home.application.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dylanc.longan.topActivity
import com.dorbevo.home.R
import com.dorbevo.home.base.activity.BaseBindingActivity
import com.dorbevo.home.databinding.ActivityFeedbackSuccessBinding

class FeedBackSuccessActivity : BaseBindingActivity<ActivityFeedbackSuccessBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleText.text = getString(R.string.alert_title_send_a_message)
        binding.rightIcon.setOnClickListener { onConfirmClick(it) }
        binding.btnDone.setOnClickListener { onCloseClick(it) }
    }

    private fun onConfirmClick(view: View) {
        finish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    companion object {
        @JvmStatic
        fun start(

        ) {
            // start() takes no arguments because it uses topActivity as the Context; the extras
            // bundle is empty, so the screen reads no input.
            val context: Context = topActivity
            val intent = Intent(context, FeedBackSuccessActivity::class.java).putExtras(bundleOf())
            context.startActivity(intent)
        }
    }
}
