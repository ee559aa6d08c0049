/*
 * Exercises the app's MQTT path for IoT plugs against a local MqttBroker, with an IotPlug
 * connected to it as the device. The first test connects a middle-service client named iot,
 * registers a device model whose switch schema starts false, subscribes to the plug's attribute
 * topic, and sends setOnOff; the plug must switch on and its report must set the schema value to
 * true. A second command with a blank client handle must be refused without reaching the plug. The
 * second test checks that removing a topic never subscribed does not hold up a later subscribe.
 */
package com.dorbevo.home.platformbridge.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.braderix.YRCXSDK;
import com.braderix.mqtt.MqttBroker;
import com.braderix.mqtt.YRMQTT;
import com.dorbevo.home.platformbridge.iot.bean.PlatformDeviceModel;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.util.TestManager;
import com.dorbevo.network.base.core.APIConfig;
import com.mivizo.business.apisdk.ApiManager;
import com.dorbevo.home.xiotcore.middleservice.IotMiddleServiceProcessor;
import com.dorbevo.standin.iot.IotPlug;
import com.dylanc.longan.ApplicationKt;
import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.lib.yriotcore.YRIotCore;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Switching an IoT plug over MQTT: the command reaches the plug and its report updates the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IotControlTest {
    /**
     * Set once in startStandins and shared by both tests for the plug and the connect requests.
     */
    private static int port;

    @BeforeClass
    public static void startStandins() {
        Standins.start();
        port = MqttBroker.start();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds; each idles the app for 50 ms and sleeps 25 ms so background MQTT
        // threads can progress, at least 5 s of real sleep in all.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Screens.idle(50);
            Thread.sleep(25);
        }
        // Checked once more after the loop, so a timeout fails with this message.
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void switchesThePlugAndRefusesACommandWithoutConnection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationKt.setApplication(app);
        new YRMQTT().registerSelf(app);
        new YRIotCore().registerSelf(app);
        MMKV.initialize(app);
        TestManager.INSTANCE.applyServerConfig();
        ApiManager.INSTANCE.initBaseUrl(APIConfig.BRAIN_BASE_URL);
        // A set-up activity serves as the lifecycle owner for the subscribe and the commands.
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The id plug1 and product 12 match the device model's uuid and product id and the topic
        // icv1/dev/12/plug1 subscribed below.
        IotPlug plug = new IotPlug("plug1", 12, "Plug");
        plug.connect("127.0.0.1", port);

        List<YRMiddleServiceResponse<?>> answers = new ArrayList<>();
        Map<String, Object> connect = new HashMap<>();
        connect.put("identifier", "iot");
        connect.put("host", "127.0.0.1");
        connect.put("port", port);
        // The client is named iot, the same value later sent as client_handle; the test waits for
        // its single answer.
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/connect", connect, answers::add);
        await(() -> answers.size() == 1);
        YRCXSDK.INSTANCE.setDeviceId("iot");

        PlatformDeviceModel device = new PlatformDeviceModel();
        device.setUuid("plug1");
        device.setProductId("12");
        Map<String, Object> switchEntry = new HashMap<>();
        switchEntry.put("url", "yrcx://yrxiotcore/switch_event");
        // The schema value starts false, so a later true can only come from the plug's report.
        switchEntry.put("value", false);
        device.setEventSchema(Collections.singletonMap("switch", switchEntry));
        IotCorePlatformDeviceManager.INSTANCE.setDevices(Collections.singletonList(device));
        // The plug reports on this topic; without the subscription the schema value would not
        // change.
        IotCoreMqttProcessor.INSTANCE.subscribeDeviceTopic("icv1/dev/12/plug1/atr/post", owner);
        Screens.idle(500);

        Map<String, Object> command = new HashMap<>();
        command.put("client_handle", "iot");
        command.put("uuid", "plug1");
        command.put("model_id", "12");
        command.put("value", true);
        List<YRMiddleServiceResponse<?>> results = new ArrayList<>();
        // The callback returns Unit because it is a Kotlin function type.
        IotMiddleServiceProcessor.INSTANCE.setOnOff(owner, command, r -> { results.add(r); return kotlin.Unit.INSTANCE; });
        // Waits for both the command's answer and the schema update from the plug's report.
        await(() -> results.size() == 1 && Boolean.TRUE.equals(
                IotCorePlatformDeviceManager.INSTANCE.getDevices().get(0).getEventSchema().get("switch").get("value")));
        assertEquals(1, plug.onOff());
        // The raw response must contain "code":1 for the command to count as done.
        assertTrue(String.valueOf(results.get(0).getResponsed()), String.valueOf(results.get(0).getResponsed()).contains("\"code\":1"));

        // Without a client handle the command is refused before anything is published.
        command.put("client_handle", "");
        // Had this reached the plug, onOff would read 0; it must stay 1.
        command.put("value", false);
        IotMiddleServiceProcessor.INSTANCE.setOnOff(owner, command, r -> { results.add(r); return kotlin.Unit.INSTANCE; });
        await(() -> results.size() == 2);
        assertEquals(YRMiddleServiceResponse.CODE_PARAMETERS_ERROR, results.get(1).getCode());
        assertEquals(1, plug.onOff());
        plug.disconnect();
    }

    @Test
    public void removingATopicNoOneListensToLeavesTheNextSubscribeFree() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationKt.setApplication(app);
        new YRMQTT().registerSelf(app);
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<YRMiddleServiceResponse<?>> answers = new ArrayList<>();
        Map<String, Object> topic = new HashMap<>();
        topic.put("identifier", "iot");
        topic.put("host", "127.0.0.1");
        topic.put("port", port);
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/connect", topic, answers::add);
        await(() -> answers.size() == 1);

        // Removed before anyone listened to it, the topic keeps no lock over the next subscribe.
        topic.put("topic", "icv1/user/nobody");
        // The remove is sent before any subscribe to this topic has been made.
        YRMiddleServiceManager.listening("yrcx://yrmqtt/subscribe/remove", owner, topic, answers::add);
        // Gives the remove time to be handled before the timed subscribe starts.
        Thread.sleep(200);
        long start = System.currentTimeMillis();
        List<YRMiddleServiceResponse<?>> subscribed = new ArrayList<>();
        // The subscribe result arrives through the scCallBack_ listener put in the map; the
        // callback given to listening is ignored.
        topic.put("scCallBack_", (YRMiddleServiceListener) subscribed::add);
        YRMiddleServiceManager.listening("yrcx://yrmqtt/subscribe/add", owner, topic, r -> { });
        await(() -> subscribed.size() == 1);
        // The subscribe must complete within 2 s of starting.
        assertTrue("the subscribe waited " + (System.currentTimeMillis() - start) + " ms", System.currentTimeMillis() - start < 2000);
    }
}
