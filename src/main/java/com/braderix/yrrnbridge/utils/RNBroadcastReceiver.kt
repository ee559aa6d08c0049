/*
 * Forwards each received broadcast intent to the callback given through setCallback. That call
 * must come before the first broadcast, because reading the unset lateinit mCallback throws.
 * ACTION_RN_SEND_POSTEVENT holds the action string.
 */
package com.braderix.yrrnbridge.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RNBroadcastReceiver : BroadcastReceiver() {
    private val TAG = RNBroadcastReceiver::class.java.name
    companion object {
        val ACTION_RN_SEND_POSTEVENT = "com.braderix.yrrnbridge.sendpostevent"
    }
    lateinit var mCallback : RNCallback
    override fun onReceive(context: Context?, intent: Intent?) {
        if(mCallback != null) {
            mCallback.onReceive(intent)
        }
    }
    interface RNCallback {
        abstract fun onReceive(intent: Intent?)

    }

    fun setCallback(callback: RNCallback) {
        this.mCallback = callback
    }
}
