// Stand-in for an IoT-core plug (a device, not rebuilt here): it registers with the cloud stand-in
// under the register code the app handed it, then, once it connects to the broker, reports itself
// online on atr/post, listens on its MQTT command topic (icv1/dev/<model>/<device>/atr/set) and
// answers each OnOff command on atr/post with the state it switched to, as the app's device
// processor expects.
package com.dorbevo.standin.iot;

import com.dorbevo.standin.cloud.CloudServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

public final class IotPlug implements MqttCallback {
    private final String deviceId;
    private final int modelId;
    private final String name;
    private MqttClient client;
    private volatile int onOff;

    public IotPlug(String deviceId, int modelId, String name) {
        this.deviceId = deviceId;
        this.modelId = modelId;
        this.name = name;
    }

    /** Registers with the cloud under the app's register code; false for an unknown or expired code. */
    public boolean pair(String registerCode) {
        return CloudServer.registerIotDevice(registerCode, deviceId, modelId, name);
    }

    /** Goes online on the broker and waits for commands. */
    public void connect(String host, int port) throws MqttException {
        client = new MqttClient("tcp://" + host + ":" + port, "device_" + deviceId, new MemoryPersistence());
        client.setCallback(this);
        client.connect();
        client.subscribe(topic("atr/set"), 1);
        client.publish(topic("atr/post"), report("online", null), 0, false);
    }

    public void disconnect() throws MqttException {
        if (client != null && client.isConnected()) {
            client.disconnect(0);
        }
    }

    /** The switch state: 1 on, 0 off. */
    public int onOff() {
        return onOff;
    }

    private String topic(String cmd) {
        return "icv1/dev/" + modelId + "/" + deviceId + "/" + cmd;
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws MqttException {
        JsonObject command = new Gson().fromJson(new String(message.getPayload(), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject params = command == null ? null : command.getAsJsonObject("params");
        if (params == null || !params.has("OnOff")) {
            return;
        }
        onOff = params.get("OnOff").getAsInt();
        // Through the topic, which waits only until the report is sent: MqttClient.publish waits for
        // paho's callback thread, the one running this method, and would block every later command.
        client.getTopic(topic("atr/post")).publish(report("set", command.get("id")), 0, false);
    }

    /** Its switch state as it reports it on atr/post: the reason (set, online) and the command's id, if any. */
    private byte[] report(String reason, JsonElement id) {
        JsonObject state = new JsonObject();
        state.addProperty("OnOff", onOff);
        JsonObject report = new JsonObject();
        if (id != null) {
            report.add("id", id);
        }
        report.addProperty("reason", reason);
        report.add("params", state);
        return report.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
