package com.dorbevo.home.camera.device.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.dorbevo.home.R
import com.dorbevo.home.base.activity.BaseBindingActivity
import com.dorbevo.home.databinding.ActivityCardStorageBinding

/**
 * "Learn more" of the live view's storage prompt: where a camera keeps its recordings (an SD card,
 * or a cloud plan) and what to do without either.
 */
class CardStorageActivity : BaseBindingActivity<ActivityCardStorageBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CardStorageActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.menuBar.tvTitle.setText(R.string.storage_no_sd_card)
        binding.menuBar.ivLeft.setOnClickListener { finish() }
        for (text in listOf(R.string.storage_no_sdcard_tip, R.string.reminder_message, R.string.alert_title_no_card_no_pack)) {
            binding.containerLayout.addView(TextView(this).apply { setText(text) })
        }
    }
}
