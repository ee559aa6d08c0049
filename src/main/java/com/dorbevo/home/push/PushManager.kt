/*
 * Singleton that implements IPushManager with Firebase Cloud Messaging, plus thin public wrappers
 * that forward to the interface methods. Token fetching is asynchronous, and every path reports
 * through the callback with type 2 and provider "fcm". The token is null on failure.
 */
package com.dorbevo.home.push

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.dorbevo.common.utils.log.DorbevoLog

object PushManager : IPushManager {
    /**
     * Lets Java code reach the singleton as PushManager.instance.
     */
    @JvmField val instance = this

    fun initialize(context: Context) = initPush(context)

    fun onPushData(pushData: Bundle) = handlePushMessage(pushData)

    fun broadcastMessage(message: String?) = broadcastPushMessage(message)

    fun fetchPushToken(callback: IPushManager.Callback) = getPushToken(callback)

    fun deletePushToken() = deleteToken()

    fun initializeFirebase(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    override fun getPushToken(callback: IPushManager.Callback) {
        DorbevoLog.debugCaller("-->> debug getPushToken begin 01 ")
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onTokenTaskComplete(callback, task) }
        } catch (e: Exception) {
            DorbevoLog.debugCaller("-->> debug getPushToken begin 03")
            // A thrown exception still answers the callback, with a null token, so the caller is
            // not left waiting.
            callback.onPushToken(null, 2, "fcm")
            e.printStackTrace()
            DorbevoLog.errorCaller("-->> debug getPushToken " + Unit)
        }
    }

    private fun onTokenTaskComplete(callback: IPushManager.Callback, task: Task<String>) {
        // The result is read only on success, because reading the result of a failed Task throws.
        val token = if (task.isSuccessful) task.result else null
        DorbevoLog.debugCaller("-->> debug getPushToken token $token 02 ")
        callback.onPushToken(token, 2, "fcm")
    }

    override fun deleteToken() {
        try {
            FirebaseMessaging.getInstance().deleteToken()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setDebugMode(context: Context, isDebug: Boolean) {
    }
}
