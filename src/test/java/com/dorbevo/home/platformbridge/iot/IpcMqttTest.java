/*
 * Checks end to end that a camera online message published over MQTT reaches the signed-in app and
 * makes it open a relay connection. The test registers an account and a camera with CloudServer
 * and signs in. It then publishes a JSON message from its own Paho client to the per-user command
 * topic on the broker that MqttBroker starts. Success is read from DeviceConnectionCache through
 * relayed, which is polled between publishes while the main looper is idled. Standins.start runs
 * once before any test.
 */
package com.dorbevo.home.platformbridge.iot;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braderix.mqtt.MqttBroker;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.common.cache.DeviceConnectionCache;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.base.core.SharedData;
import com.dorbevo.sdk.device.bean.DeviceConnInfo;
import com.dorbevo.standin.cloud.CloudServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** MQTT: the app's camera link (TLS) gets a camera's online message on the phone's topic and connects to the relay it names. */
@RunWith(RobolectricTestRunner.class)
public class IpcMqttTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aCameraOnlineMessageReachesTheApp() throws Exception {
        CloudServer.registerAccount("ipc@example.com", "secret1");
        CloudServer.addCamera("ipc@example.com", "IPCMQ001", "Hall", "IPC100");
        Activity home = Screens.signIn("ipc@example.com", "secret1");
        assertTrue(Screens.text(home), home instanceof HomeActivity);
        // Built after signIn so that it uses that account's uid, joined with the phone code stored
        // in GlobalPrefs.
        String topic = "/slow/user/" + SharedData.getInstance().getUid() + "/" + GlobalPrefs.getInstance(BaseApplication.mCtx).getPhoneCode() + "/cmd";
        // server_ip and port name the relay; port 7010 here is the value relayed looks for.
        String online = "{\"uuid\":\"IPCMQ001\",\"cmd\":1,\"online\":1,\"server_ip\":\"127.0.0.1\",\"port\":7010,\"secret\":\"s1\",\"model_type\":\"IPC100\",\"delay_relay\":0}";
        // MqttBroker.start() supplies the port the client connects to; memory persistence keeps no
        // files.
        MqttClient cloud = new MqttClient("tcp://127.0.0.1:" + MqttBroker.start(), "cloud_ipc", new MemoryPersistence());
        cloud.connect();
        // Sent again each second until the app, once its TLS link has subscribed, connects to that relay.
        for (int i = 0; i < 20 && !relayed("IPCMQ001", 7010); i++) {
            // QoS 1 and not retained, so a copy published before the app subscribes is lost, which
            // is why it is resent.
            cloud.publish(topic, online.getBytes(StandardCharsets.UTF_8), 1, false);
            // At most 20 publishes with up to 4 waits each of 100 ms idle plus 250 ms sleep, so
            // the test gives up after roughly 28 s of waiting.
            for (int j = 0; j < 4 && !relayed("IPCMQ001", 7010); j++) {
                Screens.idle(100);
                Thread.sleep(250);
            }
        }
        cloud.disconnect();
        assertTrue("no online message reached the app", relayed("IPCMQ001", 7010));
    }

    /**
     * True when any cached connection has this uuid and a heartbeat port equal to the given one;
     * an empty cache gives false.
     */
    private static boolean relayed(String uuid, int port) {
        for (DeviceConnInfo info : DeviceConnectionCache.getInstance().getConnInfos()) {
            if (uuid.equals(info.getUuid()) && info.getHbPort() == port) {
                return true;
            }
        }
        return false;
    }
}
