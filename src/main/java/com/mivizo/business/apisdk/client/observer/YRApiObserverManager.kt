/*
 * Sends each API error key to two listeners in turn: first a local broadcast that carries only the
 * key, then the single registered observer, which also gets the params bundle. The only state is
 * one mutable observer slot, so setting it replaces any earlier observer.
 */
package com.mivizo.business.apisdk.client.observer

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mivizo.business.apisdk.client.define.API_RESPONSE_CODE
import com.mivizo.business.apisdk.client.define.API_RESPONSE_INTENT_FILTER
import com.dylanc.longan.application

object YRApiObserverManager {
    var observer: IApiGlobalObserver? = null

    fun notifyObserver(errorKey: String?, params: Bundle?) {
        sendErrorCodeBroadcast(errorKey)
        observer?.onApiResponse(errorKey, params)
    }

    /**
     * 接口返回错误码通过广播发送给本地广播监听
     */
    fun sendErrorCodeBroadcast(errorKey: String?) {
        // Null or empty keys send no broadcast, but notifyObserver still passes them on to the
        // observer.
        if (errorKey.isNullOrEmpty()) {
            return
        }
        val intent = Intent()
        intent.action = API_RESPONSE_INTENT_FILTER
        intent.putExtra(API_RESPONSE_CODE, errorKey)
        // Any Exception from the broadcast is swallowed, so the observer call in notifyObserver
        // still runs.
        try {
            val localBroadcastManager = LocalBroadcastManager.getInstance(application)
            localBroadcastManager.sendBroadcast(intent)
        } catch (e: Exception) {
        }
    }
}
