package com.braderix.mqtt;

import com.dorbevo.standin.cloud.CloudServer;

import io.moquette.broker.Server;

import java.io.IOException;
import java.util.Properties;

/**
 * The MQTT broker of the tests: a Moquette broker on 127.0.0.1, started once per JVM, whose
 * address the cloud stand-in hands out (account/get-baseurl mq2, user/mqtt_endpoint). Cameras'
 * MQTT (mq2) always goes over TLS: the broker serves it on a second port with the certificate kept
 * beside this class (broker.p12, for 127.0.0.1), which the JVM is set to trust.
 */
public final class MqttBroker {
    private static final String PASSWORD = "standin";
    private static Server server;

    private MqttBroker() {
    }

    public static synchronized int start() {
        if (server == null) {
            String keystore = MqttBroker.class.getResource("broker.p12").getPath();
            System.setProperty("javax.net.ssl.trustStore", keystore);
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", "0");
            config.setProperty("ssl_port", "0");
            config.setProperty("jks_path", keystore);
            config.setProperty("key_store_type", "pkcs12");
            config.setProperty("key_store_password", PASSWORD);
            config.setProperty("key_manager_password", PASSWORD);
            config.setProperty("websocket_port", "disabled");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("allow_anonymous", "true");
            Server broker = new Server();
            try {
                broker.startServer(config);
                // The broker reads its bound ports on its own threads, after startServer returns.
                while (broker.getPort() == 0 || broker.getSslPort() == 0) {
                    Thread.sleep(10);
                }
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("the MQTT broker did not start", e);
            }
            server = broker;
        }
        CloudServer.setMqttAddress("127.0.0.1", server.getPort());
        CloudServer.setCameraMqttPort(server.getSslPort());
        return server.getPort();
    }
}
