/*
 * Lets a developer choose which cloud panel version, 1, 2 or 3, is stored in BasisData. On open,
 * the stored value checks the matching button. Each button's listener writes its own number only
 * when that button becomes checked, so unchecking a button stores nothing.
 */
package com.dorbevo.home.test

import android.os.Bundle
import com.dorbevo.common.kv.BasisData
import com.dorbevo.home.base.activity.BaseBindingActivity
import com.dorbevo.home.databinding.ActivityTestPanelModeBinding

class TestPanelModelActivity : BaseBindingActivity<ActivityTestPanelModeBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar("app 版本号选择")
        with(binding) {
            // Any stored value other than 1 or 2 checks the version 3 button, so 3 acts as the
            // default. This runs before the listeners exist, so it writes nothing back.
            when (BasisData.getInstance().getCloudPanelVersion()) {
                1 -> appVersion1Button.isChecked = true
                2 -> appVersion2Button.isChecked = true
                3 -> appVersion3Button.isChecked = true
                else -> appVersion3Button.isChecked = true
            }

            appVersion1Button.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    BasisData.getInstance().setCloudPanelVersion(1)
                }
            }
            appVersion2Button.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    BasisData.getInstance().setCloudPanelVersion(2)
                }
            }
            appVersion3Button.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    BasisData.getInstance().setCloudPanelVersion(3)
                }
            }
        }
    }

    companion object
}
