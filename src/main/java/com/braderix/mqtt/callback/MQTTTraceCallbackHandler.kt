/*
 * Routes the Android MQTT service's trace output into the debug log, naming the trace method in
 * each line. Errors and exceptions are logged at debug level as well, with the exception's
 * toString text.
 */
package com.braderix.mqtt.callback

import com.mivizo.logger.xlog.XLogHelper
import info.mqtt.android.service.MqttTraceHandler

class MQTTTraceCallbackHandler() : MqttTraceHandler {
    private val tag: String = MQTTTraceCallbackHandler::class.java.simpleName

    override fun traceDebug(message: String?) {
        XLogHelper.debug(tag, "-->> debug MQTTTraceCallbackHandler traceDebug message: \n $message")
    }

    override fun traceError(message: String?) {
        XLogHelper.debug(tag, "-->> debug MQTTTraceCallbackHandler traceError message: \n $message")
    }

    override fun traceException(message: String?, e: java.lang.Exception?) {
        XLogHelper.debug(tag, "-->> debug MQTTTraceCallbackHandler traceException message: \n $message e: \n ${e?.toString()}")
    }

}
