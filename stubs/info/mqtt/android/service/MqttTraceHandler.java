// Stand-in for the paho Android service (info.mqtt.android.service, not served here): receives the client's trace lines when tracing is on.
package info.mqtt.android.service;

public interface MqttTraceHandler {
    void traceDebug(String message);

    void traceError(String message);

    void traceException(String message, Exception e);
}
