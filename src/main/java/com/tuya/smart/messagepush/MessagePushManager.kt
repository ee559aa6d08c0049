/*
 * Gives the whole process one entry point that forwards start and stop requests to a single
 * MessagePushImpl, created on first use under a lock.
 */
package com.tuya.smart.messagepush

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.tuya.smart.messagepush.impl.MessagePushImpl

object MessagePushManager : IMessagePushManager {

    private val messagePushImpl: MessagePushImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        MessagePushImpl()
    }

    /**
     * Callers must be on API 18 or higher.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun startService(context: Context) {
        messagePushImpl.startService(context)
    }

    override fun stopService(context: Context) {
        messagePushImpl.stopService(context)
    }
}
