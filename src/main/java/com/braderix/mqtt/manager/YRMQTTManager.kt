/*
 * Turns service calls, each carrying a parameter map, into operations on MQTT connections held in
 * a map keyed by identifier. The companion's entry points forward to one lazily built instance.
 * connect registers a connection and sets lastIdentifier, which publish, subscribe and unsubscribe
 * fall back to when the call names no identifier. Publish, subscribe, unsubscribe and a fresh
 * connect run the connection's retry flow on an IO coroutine scope. Each takes the flow's first
 * result and passes its "status" entry to reply.
 */
package com.braderix.mqtt.manager

import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.dylanc.longan.application
import com.dylanc.longan.mainThread
import com.braderix.mqtt.bean.ConnectionModel
import com.braderix.mqtt.bean.PublishModel
import com.braderix.mqtt.bean.Subscription
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Keeps one [YRMQTTConnection] per identifier and carries out the yrmqtt service calls on them.
 * Every answer is delivered on the main thread as an ok response whose data is the JSON of
 * {"state": 1000 on success, else [STATE_FAILED], "clientHandle": identifier}; a call without an
 * identifier uses the newest connection.
 */
class YRMQTTManager private constructor() {

    /**
     * A concurrent map is used because callers read it on their own thread while connect
     * coroutines write it on IO threads.
     */
    private val connections = ConcurrentHashMap<String, YRMQTTConnection>()

    /**
     * Volatile, so a value written by a connect coroutine is seen on other threads. It stays blank
     * until a connect, so a lookup without an identifier finds nothing before then.
     */
    @Volatile
    private var lastIdentifier = ""

    /**
     * SupervisorJob keeps one call's failure from cancelling other calls' coroutines. Nothing here
     * cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun getConnection(identifier: String): YRMQTTConnection? = connections[identifier]

    /**
     * An explicit identifier wins, and an empty one falls back to lastIdentifier. After connecting
     * "a" and then "b", a publish without an identifier goes to "b".
     */
    private fun findConnection(parameters: Map<String, Any>?): YRMQTTConnection? {
        val identifier = DataFormatUtil.parseParamAsString(parameters, "identifier")
        return connections[identifier.ifEmpty { lastIdentifier }]
    }

    private fun reply(listener: YRMiddleServiceListener?, status: Boolean, identifier: String) {
        // Only the status and the identifier go out, so any other entries in a flow's result map
        // are not passed on.
        val data = mapOf("state" to if (status) STATE_OK else STATE_FAILED, "clientHandle" to identifier)
        mainThread { listener?.onCall(YRMiddleService.okResponse(JsonConvertUtil.convertToJson(data))) }
    }

    private fun replyResult(listener: YRMiddleServiceListener?, result: Map<String, Any>, identifier: String) {
        // Reads the "status" entry of a flow result map. The catch block in connectWith builds a
        // map of the same shape.
        reply(listener, DataFormatUtil.parseParamAsBoolean(result, "status"), identifier)
    }

    private fun connectWith(parameters: Map<String, Any>?, listener: YRMiddleServiceListener) {
        val host = DataFormatUtil.parseParamAsString(parameters, "host")
        val port = DataFormatUtil.parseParamAsInt(parameters, "port")
        // Without an identifier the connection is keyed as host:port. Host "broker" and port 1883
        // give "broker:1883", and that key is sent back as clientHandle.
        val identifier = DataFormatUtil.parseParamAsString(parameters, "identifier").ifEmpty { "$host:$port" }
        // This check runs before any lookup, so a bad call answers with a parameter error instead
        // of a state reply.
        if (host.isEmpty() || port <= 0) {
            mainThread { listener.onCall(YRMiddleService.errorParametersResponse("host or port missing")) }
            return
        }
        // An entry that is already connected is reused and made the default again. One that exists
        // but is not connected falls through and is replaced by a new connection with a fresh
        // random client id.
        connections[identifier]?.takeIf { it.isConnected() }?.let {
            lastIdentifier = identifier
            reply(listener, true, identifier)
            return
        }
        // The timeout is fixed at CONNECT_TIMEOUT_SECONDS and automatic reconnect is always on.
        // Credentials, TLS, keepAlive and cerPath come from the call.
        val model = ConnectionModel(
            identifier = identifier,
            clientId = UUID.randomUUID().toString(),
            serverHostName = host,
            serverPort = port,
            username = DataFormatUtil.parseParamAsString(parameters, "user"),
            password = DataFormatUtil.parseParamAsString(parameters, "pass"),
            tlsConnection = DataFormatUtil.parseParamAsBoolean(parameters, "tlsConnection"),
            timeout = CONNECT_TIMEOUT_SECONDS,
            keepAlive = DataFormatUtil.parseParamAsInt(parameters, "keepAlive"),
            automaticReconnect = true,
            cerPath = DataFormatUtil.parseParamAsString(parameters, "cerPath")
        )
        // The connection is stored and made the default before its connect flow finishes, so calls
        // made in the meantime already find it. If the flow throws, the caller gets a failed state
        // and the stored entry stays in the map.
        scope.launch {
            val result = try {
                val connection = YRMQTTConnection(application, model)
                connections[identifier] = connection
                lastIdentifier = identifier
                connection.retryConnectFlow().first()
            } catch (e: Exception) {
                YRLog.e(TAG, "connect $identifier failed: $e")
                mapOf<String, Any>("status" to false)
            }
            replyResult(listener, result, identifier)
        }
    }

    private fun disconnectWith(parameters: Map<String, Any>?, listener: YRMiddleServiceListener) {
        val identifier = DataFormatUtil.parseParamAsString(parameters, "identifier")
        // With no identifier, every connection is closed and each answers separately, so the
        // listener may be called several times. With none open, it gets one success reply.
        val targets = if (identifier.isEmpty()) connections.keys.toList() else listOf(identifier)
        if (targets.isEmpty()) {
            reply(listener, true, identifier)
            return
        }
        targets.forEach { key ->
            val connection = connections.remove(key)
            if (connection == null) {
                reply(listener, false, key)
            } else {
                // The answer comes from the connection's own callback, with the status and
                // clientHandle it reports.
                connection.disconnect { status, clientHandle -> reply(listener, status, clientHandle) }
            }
        }
    }

    private fun publishWith(parameters: Map<String, Any>?, listener: YRMiddleServiceListener) {
        val connection = findConnection(parameters)
        if (connection == null) {
            // The failed reply sends back the identifier as given, which may be empty.
            reply(listener, false, DataFormatUtil.parseParamAsString(parameters, "identifier"))
            return
        }
        val model = PublishModel(
            topic = DataFormatUtil.parseParamAsString(parameters, "topic"),
            message = DataFormatUtil.parseParamAsString(parameters, "payload"),
            qos = DataFormatUtil.parseParamAsInt(parameters, "qos"),
            retain = DataFormatUtil.parseParamAsBoolean(parameters, "retain")
        )
        // The reply uses the resolved connection's identifier, even when the call gave none.
        scope.launch { replyResult(listener, connection.retryPublishFlow(model).first(), connection.identifier) }
    }

    private fun subscribeWith(parameters: Map<String, Any>?, lifeCycle: Any, listener: YRMiddleServiceListener) {
        // The state answer goes to the "scCallBack_" entry, and listener is handed to the
        // connection with the subscription. If that entry is missing or not a listener, reply
        // skips the state answer.
        val stateListener = parameters?.get("scCallBack_") as? YRMiddleServiceListener
        val connection = findConnection(parameters)
        if (connection == null) {
            reply(stateListener, false, DataFormatUtil.parseParamAsString(parameters, "identifier"))
            return
        }
        val subscription = subscriptionOf(parameters, connection)
        scope.launch {
            val result = connection.retrySubscribeFlowWithListener(subscription, lifeCycle, listener).first()
            replyResult(stateListener, result, connection.identifier)
        }
    }

    private fun unsubscribeWith(parameters: Map<String, Any>?, lifeCycle: Any, listener: YRMiddleServiceListener) {
        val connection = findConnection(parameters)
        if (connection == null) {
            reply(listener, false, DataFormatUtil.parseParamAsString(parameters, "identifier"))
            return
        }
        val subscription = subscriptionOf(parameters, connection)
        // Unlike subscribe, the state answer here goes to listener itself.
        scope.launch { replyResult(listener, connection.retryUnsubscribeFlow(subscription, lifeCycle).first(), connection.identifier) }
    }

    /**
     * Topic and qos come from the call. The identifier is taken from the resolved connection, so
     * it is set even when the call left it out.
     */
    private fun subscriptionOf(parameters: Map<String, Any>?, connection: YRMQTTConnection) = Subscription(
        topic = DataFormatUtil.parseParamAsString(parameters, "topic"),
        qos = DataFormatUtil.parseParamAsInt(parameters, "qos"),
        identifier = connection.identifier
    )

    companion object {
        private const val TAG = "YRMQTTManager"
        // STATE_OK and STATE_FAILED are the "state" values that reply sends.
        const val STATE_OK = 1000
        const val STATE_FAILED = 1001
        private const val CONNECT_TIMEOUT_SECONDS = 10

        // A lazy delegate is synchronized by default, so concurrent first calls still build only
        // one instance.
        val instance: YRMQTTManager by lazy { YRMQTTManager() }

        // These entry points return Unit; results arrive only through the listeners.
        fun connect(parameters: Map<String, Any>?, listener: YRMiddleServiceListener) =
            instance.connectWith(parameters, listener)

        fun disconnect(parameters: Map<String, Any>?, listener: YRMiddleServiceListener) =
            instance.disconnectWith(parameters, listener)

        fun publish(parameters: Map<String, Any>?, listener: YRMiddleServiceListener) =
            instance.publishWith(parameters, listener)

        fun subscribe(parameters: Map<String, Any>?, lifeCycle: Any, listener: YRMiddleServiceListener) =
            instance.subscribeWith(parameters, lifeCycle, listener)

        fun unsubscribe(parameters: Map<String, Any>?, lifeCycle: Any, listener: YRMiddleServiceListener) =
            instance.unsubscribeWith(parameters, lifeCycle, listener)
    }
}
