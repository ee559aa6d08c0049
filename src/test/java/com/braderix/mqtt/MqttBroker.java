package com.braderix.mqtt;

import com.dorbevo.standin.cloud.CloudServer;

import io.moquette.broker.Server;

import java.io.IOException;
import java.util.Properties;

/**
 * The MQTT broker of the tests: a Moquette broker on 127.0.0.1, started once per JVM, whose
 * address the cloud stand-in hands out (account/get-baseurl mq2, user/mqtt_endpoint).
 */
public final class MqttBroker {
    private static Server server;

    private MqttBroker() {
    }

    public static synchronized int start() {
        if (server == null) {
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", "0");
            config.setProperty("websocket_port", "disabled");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("allow_anonymous", "true");
            Server broker = new Server();
            try {
                broker.startServer(config);
            } catch (IOException e) {
                throw new IllegalStateException("the MQTT broker did not start", e);
            }
            server = broker;
        }
        CloudServer.setMqttAddress("127.0.0.1", server.getPort());
        return server.getPort();
    }
}
