// Stand-in for the Tuya SDK (not served here): what the message push manager offers: starting and stopping the service that reads out new messages.
package com.tuya.smart.messagepush
import android.content.Context

interface IMessagePushManager {
    fun startService(context: Context)

    fun stopService(context: Context)
}
