/*
 * Runs the login privacy notice check when the block runs, then removes itself from the
 * container's auto-start list.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle
import android.os.Handler

import androidx.fragment.app.FragmentActivity

import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.loginapi.LoginPrivacyService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.common.LogicContainer

class PrivacyAndLogOffLogic(
    private val container: LogicContainer,
    private val activity: FragmentActivity
) : BaseLogicBlock(activity, "privacy_and_logoff") {
    override fun run(args: Bundle?) {
        MicroContext.findServiceByInterface<LoginPrivacyService>(LoginPrivacyService::class.java.name)
            ?.checkNoticeTip(activity)
        // The removal is posted to the current thread's looper instead of done inline, so it
        // happens after run has returned.
        Handler().post {
            container.removeFromAutoStart("privacy_and_logoff")
        }
    }
}
