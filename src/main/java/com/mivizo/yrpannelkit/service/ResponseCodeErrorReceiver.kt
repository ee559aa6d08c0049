/*
 * Reacts to a broadcast that reports a server error code. For the codes token_invalid and
 * login_elsewhere it asks the middle service to send a logout broadcast with the matching action,
 * then finishes the top activity. Any other action or code is ignored.
 */
package com.mivizo.yrpannelkit.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.topActivity

class ResponseCodeErrorReceiver : BroadcastReceiver() {

    private val tokenExpireAction = "com.dorbevo.token_expire"
    private val forceLogoutAction = "com.danale.video.force_logout"

    private val logTag = "ResponseCodeErrorReceiver"

    /**
     * The action is handed to the middle service route, which does the broadcasting.
     */
    private fun sendLogoutBroadcast(action: String){
        val params = mutableMapOf<String, Any?>()
        params["action"] = action
        YRMiddleServiceManager.request("yrcx://yrnooieapp/sendlogoutbroadcast", params)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        YRLog.d(logTag, "-->> debug ResponseCodeErrorReceiver $intent")
        when(intent?.action){
            "action_responsed_error_code" -> {
                // A missing extra gives null, which matches neither code, so nothing happens.
                val errorCode = intent.getStringExtra("responsed_error_code")
                if (errorCode == "token_invalid") {
                    sendLogoutBroadcast(tokenExpireAction)
                    topActivity.finish()
                }else if (errorCode == "login_elsewhere") {
                    sendLogoutBroadcast(forceLogoutAction)
                    topActivity.finish()
                }
            }
        }
    }
}
