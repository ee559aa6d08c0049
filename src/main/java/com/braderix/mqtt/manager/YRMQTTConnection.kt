/*
 * Wraps one MQTT client connection built from a ConnectionModel, and reports each outcome as a
 * one-item flow map. The init block builds the server URI, the Android client and the connect
 * options, including an optional TLS socket factory built from a certificate asset. Connect,
 * subscribe, unsubscribe and publish take callbacks; each is wrapped in a callbackFlow that emits
 * one map with "status" and usually "clientHandle" and then closes. The public retry flows call
 * those wrappers up to three times, pausing 200 ms after each failure. The subscriptions map and
 * multiplesListen are the shared state: one records topics to resubscribe after a reconnect, the
 * other decides when a network subscribe or unsubscribe is really needed.
 */
package com.braderix.mqtt.manager

import android.content.Context
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import com.braderix.mqtt.bean.ConnectionModel
import com.braderix.mqtt.bean.PublishModel
import com.braderix.mqtt.bean.Subscription
import com.braderix.mqtt.callback.MQTTCallbackHandler
import com.braderix.mqtt.callback.MQTTTraceCallbackHandler
import info.mqtt.android.service.MqttAndroidClient
import info.mqtt.android.service.MqttTraceHandler
import java.io.BufferedInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.Security
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage

class YRMQTTConnection(context: Context, connectionModel: ConnectionModel) {

    /**
     * Set once from the model; it is handed back as the second argument of every callback and as
     * the "clientHandle" entry of the result maps.
     */
    var identifier: String = ""
        private set

    private var clientId = ""

    private var serverHostName = ""

    /**
     * Has no initializer, so the init block must assign it before the object is usable.
     */
    private var serverPort: Int

    /**
     * Only ever written through setConnectionStatus; the connected checks in this class ask the
     * client's isConnected() instead of reading this field.
     */
    private var connectionStatus = ConnectionStatus.NONE

    /**
     * Keeps retrySubscribeWhenConnectionLost to one pass at a time; cleared by that pass's
     * onCompletion or through setRetrying.
     */
    private var retrying = false

    /**
     * Applied to the client on every connect attempt in connectClient.
     */
    private var traceEnabled = true

    private var tlsConnection: Boolean

    /**
     * Keyed by topic, so a second subscribe to the same topic replaces the earlier entry. An entry
     * is added before the subscribe request is sent and removed only after a successful
     * unsubscribe. Disconnect and destroyConnection clear it all.
     */
    val subscriptions = ConcurrentHashMap<String, Subscription>()

    /**
     * Per-topic listener bookkeeping. Its firstAddListen and lastRemoveListen results decide
     * whether the retry flows with listeners touch the broker at all.
     */
    val multiplesListen = YRMultiplesListen()

    /**
     * Built once in init and reused for every connect attempt. Changing the model afterwards has
     * no effect on it.
     */
    private var connectOptions: MqttConnectOptions? = null

    /**
     * Creates new callback handlers for each attempt and marks the status CONNECTING before
     * connecting. Any exception thrown while building the handlers is reported as a failed attempt
     * through the callback.
     */
    private fun connect(callback: ((Boolean, String) -> Unit)?) {
        try {
            val mqttCallback = MQTTCallbackHandler(identifier)
            val mqttTraceCallback = MQTTTraceCallbackHandler()
            setConnectionStatus(ConnectionStatus.CONNECTING)
            connectClient(mqttCallback, mqttTraceCallback, callback)
        } catch (e: Exception) {
            callback?.invoke(false, identifier)
        }
    }

    /**
     * Reports failure at once when the client or the options are missing; otherwise the result
     * arrives later through the action listener.
     */
    private fun connectClient(mqttCallback: MqttCallback, mqttTraceCallback: MqttTraceHandler, callback: ((Boolean, String) -> Unit)?) {
        if (mqttClient == null || connectOptions == null) {
            callback?.invoke(false, identifier)
            return
        }
        try {
            // The message and trace handlers are installed before connect() so that events right
            // after the connection opens reach them.
            mqttClient?.setCallback(mqttCallback)
            mqttClient?.setTraceCallback(mqttTraceCallback)
            mqttClient?.setTraceEnabled(traceEnabled)

            // The returned token is kept so that disconnect and destroyConnection can later swap
            // its listener for a no-op. The !! relies on the null check at the top of this method.
            connectToken = mqttClient?.connect(connectOptions!!, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    YRLog.d(tag, "MQTT connect result onSuccess=$asyncActionToken")
                    setConnectionStatus(ConnectionStatus.CONNECTED)
                    callback?.invoke(true, identifier)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    YRLog.d(tag, "MQTT connect result onFailure=$asyncActionToken,exception=$exception")
                    // On failure only the status is updated, so stored subscriptions and listen
                    // state remain for a later attempt.
                    setConnectionStatus(ConnectionStatus.DISCONNECTED)
                    callback?.invoke(false, identifier)
                }
            })
        } catch (e: Exception) {
            callback?.invoke(false, identifier)
        }

    }

    /**
     * Created in init and never reassigned after that; the null checks in the methods cover only
     * the declared type.
     */
    var mqttClient: MqttAndroidClient? = null
        private set

    /**
     * Token of the most recent connect call; replacing its actionCallback stops a late connect
     * result from reaching the caller's callback.
     */
    var connectToken: IMqttToken? = null
        private set

    /**
     * Initialized before the init block runs, so buildConnectOptions can already log with it.
     */
    val tag: String = YRMQTTConnection::class.java.simpleName

    /**
     * Order matters here: tlsConnection and the other plain fields are set from the model, and
     * buildConnectOptions runs last. The client gets the URI built from the host, the port and the
     * TLS flag.
     */
    init {
        this.identifier = connectionModel.identifier
        this.clientId = connectionModel.clientId
        this.serverHostName = connectionModel.serverHostName
        this.serverPort = connectionModel.serverPort
        this.mqttClient = MqttAndroidClient(
            context, buildServerUri(
                connectionModel.serverHostName,
                connectionModel.serverPort,
                connectionModel.tlsConnection
            ),
            connectionModel.clientId
        )
        this.tlsConnection = connectionModel.tlsConnection
        this.connectOptions = buildConnectOptions(connectionModel)
    }

    /**
     * An empty username or password is left unset, and a will is only set when both its topic and
     * its message are non-empty. The certificate is looked up at cerPath whatever the TLS flag
     * says.
     */
    private fun buildConnectOptions(
        connectionModel: ConnectionModel
    ): MqttConnectOptions {
        val connectOptions = MqttConnectOptions()

        if (connectionModel.username.isNotEmpty()) {
            connectOptions.userName = connectionModel.username
        }

        if (connectionModel.password.isNotEmpty()) {
            val passwordChars = connectionModel.password.toCharArray()
            connectOptions.password = passwordChars
        }

        if (connectionModel.lwtTopic.isNotEmpty() && connectionModel.lwtMessage.isNotEmpty()) {
            // The will payload is the message's bytes in Kotlin's default UTF-8 encoding, with the
            // model's QoS and retain flag.
            connectOptions.setWill(connectionModel.lwtTopic, connectionModel.lwtMessage.toByteArray(), connectionModel.lwtQos, connectionModel.lwtRetain)
        }

        try {
            YRLog.i(tag, "cerpath:" + connectionModel.cerPath)
            // use closes the asset stream even if building the socket factory throws. Any
            // exception, such as a missing asset, is swallowed below, so the connection goes ahead
            // without a custom socket factory.
            application.resources.assets.open(connectionModel.cerPath).use { inputStream ->
                connectOptions.socketFactory = createSocketFactory(inputStream)
            }
        } catch (e: Exception) {
            // Without a readable certificate the default socket factory is kept
        }

        // The remaining settings are copied from the model unchanged, including the client
        // library's own automatic reconnect.
        connectOptions.isCleanSession = connectionModel.cleanSession
        connectOptions.connectionTimeout = connectionModel.timeout
        connectOptions.keepAliveInterval = connectionModel.keepAlive
        connectOptions.isAutomaticReconnect = connectionModel.automaticReconnect

        return connectOptions
    }

    private fun buildServerUri(host: String, port: Int, tlsConnection: Boolean): String {
        return if (tlsConnection) {
            "ssl://$host:$port"
        } else {
            "tcp://$host:$port"
        }
    }

    /**
     * Tears down locally only when the client already reports itself disconnected, and then
     * returns true. It returns false if the client is still connected or if an exception occurs.
     * The steps match disconnect's success path.
     */
    private fun destroyConnection(): Boolean {
        try {
            if (!isConnected()) {
                // Detach the listeners so late events of the old connection are ignored
                connectToken?.actionCallback = object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    }
                }
                mqttClient?.setCallback(object : MqttCallback {
                    override fun connectionLost(cause: Throwable?) {
                    }

                    override fun messageArrived(topic: String?, message: MqttMessage?) {
                    }

                    override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    }
                })
                // Removes the trace handler so trace output from this client stops reaching the
                // old handler.
                mqttClient?.setTraceCallback(null)
                setConnectionStatus(ConnectionStatus.DISCONNECTED)
                // Once these are cleared, a later retryConnectFlow has no topics left to
                // resubscribe.
                subscriptions.clear()
                multiplesListen.resetListen()
                return true
            }
        }catch (e: Exception) {

        }
        return false
    }

    /**
     * Builds a TLS 1.2 socket factory that trusts only the CA read from the stream. No key
     * managers are given, so no client certificate is presented. The BouncyCastle provider is
     * added again on every call.
     */
    private fun createSocketFactory(caCrtFileInputStream: InputStream): SSLSocketFactory {
        Security.addProvider(BouncyCastleProvider())
        val buffer = BufferedInputStream(caCrtFileInputStream)
        val certificateFactory = CertificateFactory.getInstance("X.509")
        var certificate: X509Certificate? = null
        // Parses certificates until the stream is exhausted; each one overwrites the previous, so
        // with two certificates in the file only the second is trusted.
        while (buffer.available() > 0) {
            certificate = certificateFactory.generateCertificate(buffer) as X509Certificate
        }
        val caKeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null initializes an empty in-memory keystore; without this step
        // setCertificateEntry throws.
        caKeyStore.load(null, null)
        caKeyStore.setCertificateEntry("cert-certificate", certificate)
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm)
        trustManagerFactory.init(caKeyStore)
        val context = SSLContext.getInstance("TLSv1.2")
        context.init(null, trustManagerFactory.trustManagers, null)
        return context.socketFactory
    }

    /**
     * Needs a live connection and a non-empty topic; otherwise the callback reports failure at
     * once and nothing is recorded.
     */
    private fun subscribeTopic(subscription: Subscription, callback: ((Boolean, String) -> Unit)?) {
        if (!isConnected()) {
            callback?.invoke(false, identifier)
            return
        }
        if (mqttClient == null || subscription.topic.isEmpty()) {
            callback?.invoke(false, identifier)
            return
        }
        try {
            // Recorded before the broker answers, so even a failed subscribe stays in the set that
            // the reconnect and connection-loss paths retry.
            subscriptions[subscription.topic] = subscription

            mqttClient?.subscribe(subscription.topic, subscription.qos, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    YRLog.d(tag, "MQTT subscribe ${subscription.topic} result onSuccess=$asyncActionToken")
                    callback?.invoke(true, identifier)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    YRLog.d(tag, "MQTT subscribe ${subscription.topic} result onFailure=$asyncActionToken,exception=$exception")
                    callback?.invoke(false, identifier)
                }
            })
        }catch (e: Exception) {
            callback?.invoke(false, identifier)
        }

    }

    /**
     * Unlike the other calls, this one is public. It fails fast when there is no connection or the
     * topic is empty, and it leaves multiplesListen untouched.
     */
    fun unsubscribe(subscription: Subscription, callback: ((Boolean, String) -> Unit)?) {
        if (!isConnected()) {
            callback?.invoke(false, identifier)
            return
        }
        if (mqttClient == null || subscription.topic.isEmpty()) {
            callback?.invoke(false, identifier)
            return
        }
        try {
            mqttClient?.unsubscribe(subscription.topic, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    // Removing only after the broker acknowledges keeps the topic in the
                    // resubscribe set when the unsubscribe fails.
                    if (subscriptions.isNotEmpty() && subscriptions.containsKey(subscription.topic)) {
                        subscriptions.remove(subscription.topic)
                    }

                    YRLog.d(tag, "MQTT unsubscribe ${subscription.topic} result onSuccess=$asyncActionToken")
                    callback?.invoke(true, identifier)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    YRLog.d(tag, "MQTT unsubscribe ${subscription.topic} result onFailure=$asyncActionToken,exception=$exception")
                    callback?.invoke(false, identifier)
                }
            })
        } catch (e: Exception) {
            callback?.invoke(false, identifier)
        }

    }

    /**
     * Needs a live connection. Published messages are not stored, so nothing here resends them
     * after a reconnect.
     */
    private fun publishMessage(publishModel: PublishModel, callback: ((Boolean, String) -> Unit)?) {
        if (!isConnected()) {
            callback?.invoke(false, identifier)
            return
        }

        if (mqttClient == null) {
            callback?.invoke(false, identifier)
            return
        }

        try {
            mqttClient?.publish(
                publishModel.topic,
                publishModel.message.toByteArray(),
                publishModel.qos,
                publishModel.retain,
                null,
                object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        YRLog.d(tag, "MQTT publish topic=${publishModel.topic},body= ${publishModel.message} result onSuccess=$asyncActionToken")
                        callback?.invoke(true, identifier)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        YRLog.d(tag, "MQTT publish topic=${publishModel.topic},body= ${publishModel.message} result onFailure=$asyncActionToken,exception=$exception")
                        callback?.invoke(false, identifier)
                    }
                }
            )
        } catch (e: Exception) {
            callback?.invoke(false, identifier)
        }
    }

    /**
     * Fire-and-forget: it starts a coroutine in a new Default scope and returns at once. Each
     * stored topic gets up to three subscribe attempts in turn, and the results are thrown away.
     * Nothing happens when the map is empty or a pass is already running.
     */
    fun retrySubscribeWhenConnectionLost() {
        if (subscriptions.isNotEmpty() && !retrying) {
            retrying = true
            CoroutineScope(Dispatchers.Default).launch {
                flow {
                    // filter takes a snapshot list, so the subscribeTopic calls can rewrite map
                    // entries during the pass without disturbing the loop; topics added after this
                    // point wait for the next pass.
                    for (subscription in subscriptions.values.filter { it.topic.isNotEmpty() }) {
                        emit(retrySubscribeFlow(subscription).first())
                    }
                }
                    .flowOn(Dispatchers.IO)
                    .onCompletion { retrying = false }
                    .collect { }
            }
        }
    }

    /**
     * When already disconnected, it only tears down locally and reports destroyConnection's
     * result. Otherwise it asks the broker first; on failure it falls back to the local teardown,
     * which succeeds only if the client now reports itself disconnected.
     */
    fun disconnect(callback: ((Boolean, String) -> Unit)?) {
        if (!isConnected()) {
            val isDestroy = destroyConnection()
            callback?.invoke(isDestroy, identifier)
            return
        }

        try {
            mqttClient?.disconnect(null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    YRLog.d(tag, "MQTT disconnect result onSuccess=$asyncActionToken")
                    // The no-op listener and callbacks stop late connect results and incoming
                    // messages from reaching the old handlers.
                    connectToken?.actionCallback = object : IMqttActionListener {
                        override fun onSuccess(asyncActionToken: IMqttToken?) {
                        }

                        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        }
                    }
                    mqttClient?.setCallback(object : MqttCallback {
                        override fun connectionLost(cause: Throwable?) {
                        }

                        override fun messageArrived(topic: String?, message: MqttMessage?) {
                        }

                        override fun deliveryComplete(token: IMqttDeliveryToken?) {
                        }
                    })
                    mqttClient?.setTraceCallback(null)
                    setConnectionStatus(ConnectionStatus.DISCONNECTED)
                    subscriptions.clear()
                    multiplesListen.resetListen()
                    callback?.invoke(true, identifier)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    YRLog.d(tag, "MQTT disconnect result onFailure=$asyncActionToken,exception=$exception")
                    val isDestroy = destroyConnection()
                    callback?.invoke(isDestroy, identifier)
                }

            })
        } catch (e: Exception) {
            // Only a synchronous exception from the disconnect call reaches this branch; an
            // asynchronous failure goes through onFailure above.
            callback?.invoke(false, identifier)
        }
    }

    /**
     * Logs the client id and username on every check. An exception from the client counts as not
     * connected.
     */
    fun isConnected(): Boolean {
        try {
            YRLog.d(tag, "clientId=${mqttClient?.getClientId()} user=${connectOptions?.userName}")
            return mqttClient?.isConnected() == true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Emits exactly one map and then closes the channel from inside the callback. If
     * publishMessage throws, the default map with status false is sent instead. awaitClose keeps
     * the producer alive until that close.
     */
    private fun publishFlow(publishModel: PublishModel): Flow<Map<String, Any>> = callbackFlow {
        var publishResult = mutableMapOf<String, Any>("status" to false, "clientHandle" to identifier)
        var publishCallback: ((Boolean, String) -> Unit)? = { status, clientHandle ->
            publishResult["status"] = status
            publishResult["clientHandle"] = clientHandle
            trySendBlocking(publishResult)
            close()
        }
        try {
            publishMessage(publishModel, publishCallback)
        } catch (e: Exception) {
            trySendBlocking(publishResult)
            close()
        }
        awaitClose {
            publishCallback = null
        }
    }

    /**
     * Same one-shot pattern as publishFlow, wrapped around subscribeTopic, so a successful result
     * also means the topic was recorded in subscriptions.
     */
    private fun subscribeFlow(subscription: Subscription): Flow<Map<String, Any>> = callbackFlow {
        var subscribeResult = mutableMapOf<String, Any>("status" to false, "clientHandle" to identifier)
        var subscribeCallback: ((Boolean, String) -> Unit)? = { status, clientHandle ->
            subscribeResult["status"] = status
            subscribeResult["clientHandle"] = clientHandle
            trySendBlocking(subscribeResult)
            close()
        }

        try {
            subscribeTopic(subscription, subscribeCallback)
        } catch (e: Exception) {
            trySendBlocking(subscribeResult)
            close()
        }
        awaitClose {
            subscribeCallback = null
        }
    }

    /**
     * Same one-shot pattern as publishFlow, wrapped around unsubscribe.
     */
    private fun unsubscribeFlow(subscription: Subscription): Flow<Map<String, Any>> = callbackFlow {
        var unsubscribeResult = mutableMapOf<String, Any>("status" to false, "clientHandle" to identifier)
        var unsubscribeCallback: ((Boolean, String) -> Unit)? = { status, clientHandle ->
            unsubscribeResult["status"] = status
            unsubscribeResult["clientHandle"] = clientHandle
            trySendBlocking(unsubscribeResult)
            close()
        }
        try {
            unsubscribe(subscription, unsubscribeCallback)
        } catch (e: Exception) {
            trySendBlocking(unsubscribeResult)
            close()
        }
        awaitClose {
            unsubscribeCallback = null
        }
    }

    private fun setConnectionStatus(status: ConnectionStatus) {
        connectionStatus = status
    }

    /**
     * The starting map has no "clientHandle", so a result that comes from the exception branch
     * holds only status false.
     */
    private fun connectFlow(): Flow<Map<String, Any>> = callbackFlow {
        var connectionResult = mutableMapOf<String, Any>("status" to false)
        var connectBlock: ((Boolean, String) -> Unit)? = { status, clientHandle ->
            connectionResult["status"] = status
            connectionResult["clientHandle"] = clientHandle
            trySendBlocking(connectionResult)
            close()
        }
        try {
            connect(connectBlock)
        } catch (e: Exception) {
            trySendBlocking(connectionResult)
            close()
        }
        awaitClose {
            connectBlock = null
        }
    }

    /**
     * Up to three connect attempts, with a 200 ms delay after each failure, the third included.
     * For example, fail, fail, succeed means three connect calls and two delays, and the result is
     * status true. On success, every stored topic with a non-empty name is resubscribed in turn.
     */
    fun retryConnectFlow(): Flow<Map<String, Any>> = flow {
        var connectionRetryTime = 0
        val connectionRetryResult = mutableMapOf<String, Any>("status" to false)
        do {
            // first() waits for the single map from connectFlow and then cancels that flow's
            // collection.
            val connectionResult = connectFlow().first()
            XLogHelper.d(tag, "-->> debug retryConnectFlow connectionResult $connectionResult")
            val result = DataFormatUtil.parseParamAsBoolean(connectionResult, "status")
            connectionRetryResult["status"] = result
            if (result) {
                break
            }
            connectionRetryTime++
            delay(200)
        } while (connectionRetryTime < 3)

        if (DataFormatUtil.parseBoolean(connectionRetryResult["status"])) {
            // Copied into a list first, because each subscribe rewrites its entry in the live map
            // during the loop.
            val newSubscriptions = mutableMapOf<String, Subscription>()
            subscriptions.forEach { (key, value) ->
                if (value.topic.isNotEmpty()) {
                    newSubscriptions[key] = value
                }
            }
            val subscriptionRetryList = newSubscriptions.values.toList()
            for (subscription in subscriptionRetryList) {
                // The subscribe results are ignored. The emitted map reflects only the connect
                // outcome and carries only "status".
                retrySubscribeFlow(subscription).first()
            }
        }
        emit(connectionRetryResult)
    }

    /**
     * Up to three publish attempts; the count goes up before the status check, so three failures
     * end the loop after its third delay. "clientHandle" is always this connection's identifier.
     */
    fun retryPublishFlow(publishModel: PublishModel): Flow<Map<String, Any>> = flow {
        var publishRetryResult = mutableMapOf<String, Any>("status" to false, "clientHandle" to identifier)
        var publishRetryTime = 0
        do {
            val publishResult = publishFlow(publishModel).first()
            publishRetryTime++
            val result = DataFormatUtil.parseParamAsBoolean(publishResult, "status")
            publishRetryResult["status"] = result
            if (result) {
                break
            }
            delay(200)
        } while (publishRetryTime < 3)

        emit(publishRetryResult)
    }

    /**
     * Same three-attempt loop as retryPublishFlow, wrapped around subscribeFlow; each attempt
     * re-records the topic in subscriptions.
     */
    fun retrySubscribeFlow(subscription: Subscription): Flow<Map<String, Any>> = flow {
        var subscribeRetryResult = mutableMapOf<String, Any>("status" to false, "clientHandle" to identifier)
        var subscribeRetryTime = 0
        do {
            val subscribeResult = subscribeFlow(subscription).first()
            subscribeRetryTime++
            val result = DataFormatUtil.parseParamAsBoolean(subscribeResult, "status")
            subscribeRetryResult["status"] = result
            if (result) {
                YRLog.i(tag, "retrySubscribe successful!!!")
                break
            }
            delay(200)
        } while (subscribeRetryTime < 3)

        emit(subscribeRetryResult)
    }

    /**
     * Registers the listener first. Only when firstAddListen reports the first listener for the
     * topic does a network subscribe happen; later listeners succeed at once without one. If all
     * three attempts fail, the topic's listen entry is dropped through removeListenKey.
     */
    fun retrySubscribeFlowWithListener(subscription: Subscription, lifeCycle: Any, listener: YRMiddleServiceListener): Flow<Map<String, Any>> = flow {
        var subscribeRetryResult = mutableMapOf<String, Any>("status" to false, "clientHandle" to identifier)
        var subscribeRetryTime = 0
        val isFirstListener = multiplesListen.firstAddListen(subscription.topic,lifeCycle, listener)
        do {
            val subscribeResult = if (isFirstListener) {
                subscribeFlow(subscription).first()
            } else {
                // Treated as an instant success, so the loop ends on its first pass.
                mutableMapOf<String, Any>("status" to true)
            }
            subscribeRetryTime++
            val result = DataFormatUtil.parseParamAsBoolean(subscribeResult, "status")
            subscribeRetryResult["status"] = result
            if (result) {
                YRLog.i(tag, "retrySubscribe successful!!!")
                break
            }
            delay(200)
        } while (subscribeRetryTime < 3)

        if (!DataFormatUtil.parseBoolean(subscribeRetryResult["status"])) {
            multiplesListen.removeListenKey(subscription.topic)
        }
        emit(subscribeRetryResult)
    }

    /**
     * Removes this lifeCycle's listener before trying anything. The broker unsubscribe is sent
     * only when lastRemoveListen reports the last listener. A failed unsubscribe does not put the
     * listener back.
     */
    fun retryUnsubscribeFlow(subscription: Subscription, lifeCycle: Any): Flow<Map<String, Any>> = flow {
        var subscribeRetryResult = mutableMapOf<String, Any>("status" to false, "clientHandle" to identifier)
        var subscribeRetryTime = 0
        val isLastListener = multiplesListen.lastRemoveListen(subscription.topic, lifeCycle)
        do {
            val subscribeResult = if (isLastListener) {
                unsubscribeFlow(subscription).first()
            } else {
                mutableMapOf<String, Any>("status" to true)
            }
            subscribeRetryTime++
            val result = DataFormatUtil.parseParamAsBoolean(subscribeResult, "status")
            subscribeRetryResult["status"] = result
            if (result) {
                break
            }
            delay(200)
        } while (subscribeRetryTime < 3)

        emit(subscribeRetryResult)
    }

    /**
     * Lets callers set the guard directly; while it is true, retrySubscribeWhenConnectionLost does
     * nothing.
     */
    fun setRetrying(value: Boolean) { retrying = value }
}
