package com.braderix.mqtt;

import com.dorbevo.standin.cloud.CloudServer;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * The MQTT broker of the tests: a Moquette broker on 127.0.0.1, started once per JVM, whose
 * address the cloud stand-in hands out (account/get-baseurl mq2, user/mqtt_endpoint). Cameras'
 * MQTT (mq2) always goes over TLS: the broker serves it on a second port with a certificate for
 * 127.0.0.1 that keytool makes at its start, and which the JVM is set to trust. It tells the cloud
 * stand-in when a client connects or leaves: an IoT-core device is online while it is connected;
 * and what a device reports of itself, which the cloud keeps.
 */
public final class MqttBroker {
    private static final String PASSWORD = "standin";
    private static Server server;

    private MqttBroker() {
    }

    public static synchronized int start() {
        if (server == null) {
            String keystore = certificate();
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
                for (int waited = 0; broker.getPort() == 0 || broker.getSslPort() == 0; waited += 10) {
                    if (waited > 10_000) {
                        throw new IOException("no bound port");
                    }
                    Thread.sleep(10);
                }
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("the MQTT broker did not start", e);
            }
            // The IoT core's devices are online while they are connected, and it keeps what they report.
            broker.addInterceptHandler(new AbstractInterceptHandler() {
                @Override
                public String getID() {
                    return "iot-core";
                }

                @Override
                public void onConnect(InterceptConnectMessage message) {
                    CloudServer.reportIotConnection(message.getClientID(), true);
                }

                @Override
                public void onDisconnect(InterceptDisconnectMessage message) {
                    CloudServer.reportIotConnection(message.getClientID(), false);
                }

                @Override
                public void onConnectionLost(InterceptConnectionLostMessage message) {
                    CloudServer.reportIotConnection(message.getClientID(), false);
                }

                @Override
                public void onPublish(InterceptPublishMessage message) {
                    try {
                        CloudServer.reportIotAttributes(message.getClientID(), message.getTopicName(), message.getPayload().toString(StandardCharsets.UTF_8));
                    } finally {
                        super.onPublish(message);
                    }
                }

                @Override
                public void onSessionLoopError(Throwable error) {
                }
            });
            server = broker;
        }
        CloudServer.setMqttAddress("127.0.0.1", server.getPort());
        CloudServer.setCameraMqttPort(server.getSslPort());
        return server.getPort();
    }

    /** A new key store holding a self-signed certificate for 127.0.0.1 and its key; returns its path. */
    private static String certificate() {
        try {
            File folder = Files.createTempDirectory("mqtt-broker").toFile();
            folder.deleteOnExit();
            File keystore = new File(folder, "broker.p12");
            keystore.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "broker", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "30",
                    "-storetype", "PKCS12", "-keystore", keystore.getPath(), "-storepass", PASSWORD).redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool made no certificate: " + output);
            }
            return keystore.getPath();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("keytool made no certificate", e);
        }
    }
}
