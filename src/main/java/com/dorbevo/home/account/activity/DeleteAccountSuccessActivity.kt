/*
 * Final screen of the deletion flow. The toolbar has no navigation button and back presses are
 * ignored, so the complete button is the only way out. That button finishes every open activity
 * and opens SignActivity.
 */
package com.dorbevo.home.account.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dylanc.loadingstateview.NavBtnType
import com.dylanc.longan.finishAllActivities
import com.dorbevo.home.R
import com.dorbevo.home.base.activity.BaseBindingActivity
import com.dorbevo.home.databinding.ActivityDeleteAccountSuccessBinding

class DeleteAccountSuccessActivity : BaseBindingActivity<ActivityDeleteAccountSuccessBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.delete_account_title, NavBtnType.NONE)

        binding.btnComplete.setOnClickListener {
            // All activities are finished before SignActivity starts, so it is the only screen
            // left from this flow.
            finishAllActivities()
            startActivity(Intent(this, SignActivity::class.java).putExtras(bundleOf()))

        }
    }

    // Back navigation is disabled; the user has to confirm with the button
    override fun onBackPressed() {
    }
}
