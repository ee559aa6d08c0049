package com.dorbevo.home.testing;

import com.braderix.mqtt.MqttBroker;
import com.dorbevo.standin.cloud.CloudServer;
import com.dorbevo.standin.webrtc.WebRTCPlayerService;

import java.io.IOException;
import java.net.URI;

/**
 * Starts the stand-ins the program talks to, once per JVM, and points the app's settings at them:
 * "dorbevo.server" is the cloud's base URL, and plain HTTP to an address that the code names goes
 * through the cloud stand-in as a proxy; the MQTT broker runs beside it.
 */
public final class Standins {
    private Standins() {
    }

    public static synchronized void start() {
        try {
            String base = CloudServer.start(0);
            System.setProperty("dorbevo.server", base);
            URI uri = URI.create(base);
            System.setProperty("http.proxyHost", uri.getHost());
            System.setProperty("http.proxyPort", String.valueOf(uri.getPort()));
            MqttBroker.start();
            new WebRTCPlayerService().registerSelf(null);
        } catch (IOException e) {
            throw new IllegalStateException("the cloud stand-in did not start", e);
        }
    }
}
