// Stand-in for the paho Android service (info.mqtt.android.service, not served here): the served paho MqttAsyncClient, with its callbacks and action results delivered on the main thread and optional tracing.
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The library's client is a BroadcastReceiver that hands its work to its MqttService. This one
 * instead extends paho's MqttAsyncClient, so the context is ignored, no service is bound and
 * in-flight messages live only in this process's memory.
 */
public class MqttAndroidClient extends MqttAsyncClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MqttTraceHandler traceHandler;
    private boolean traceEnabled;

    public MqttAndroidClient(Context context, String serverURI, String clientId) throws MqttException {
        super(serverURI, clientId, new MemoryPersistence());
    }

    public void setTraceCallback(MqttTraceHandler traceHandler) {
        this.traceHandler = traceHandler;
    }

    public void setTraceEnabled(boolean traceEnabled) {
        this.traceEnabled = traceEnabled;
    }

    private void traceDebug(String message) {
        MqttTraceHandler handler = traceHandler;
        if (traceEnabled && handler != null) handler.traceDebug(message);
    }

    /** Runs the caller's listener on the main thread, tracing each outcome. */
    private IMqttActionListener onMain(String action, IMqttActionListener listener) {
        traceDebug(action + " " + getClientId());
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                traceDebug(action + " succeeded");
                if (listener != null) mainHandler.post(() -> listener.onSuccess(asyncActionToken));
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                MqttTraceHandler handler = traceHandler;
                if (traceEnabled && handler != null) {
                    handler.traceException(action + " failed", exception instanceof Exception ? (Exception) exception : new Exception(exception));
                }
                if (listener != null) mainHandler.post(() -> listener.onFailure(asyncActionToken, exception));
            }
        };
    }

    @Override
    public void setCallback(MqttCallback callback) {
        if (callback == null) {
            super.setCallback(null);
            return;
        }
        super.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                if (callback instanceof MqttCallbackExtended) {
                    mainHandler.post(() -> ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI));
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                MqttTraceHandler handler = traceHandler;
                if (traceEnabled && handler != null) handler.traceError("connection lost: " + cause);
                mainHandler.post(() -> callback.connectionLost(cause));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                traceDebug("message arrived on " + topic);
                mainHandler.post(() -> {
                    try {
                        callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        MqttTraceHandler handler = traceHandler;
                        if (handler != null) handler.traceException("messageArrived failed", e);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                mainHandler.post(() -> callback.deliveryComplete(token));
            }
        });
    }

    @Override
    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) throws MqttException {
        return super.connect(options, userContext, onMain("connect", callback));
    }

    @Override
    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) throws MqttException {
        return super.subscribe(topic, qos, userContext, onMain("subscribe " + topic, callback));
    }

    @Override
    public IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener callback) throws MqttException {
        return super.unsubscribe(topic, userContext, onMain("unsubscribe " + topic, callback));
    }

    @Override
    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained, Object userContext, IMqttActionListener callback) throws MqttException {
        return super.publish(topic, payload, qos, retained, userContext, onMain("publish " + topic, callback));
    }

    @Override
    public IMqttToken disconnect(Object userContext, IMqttActionListener callback) throws MqttException {
        return super.disconnect(userContext, onMain("disconnect", callback));
    }
}
