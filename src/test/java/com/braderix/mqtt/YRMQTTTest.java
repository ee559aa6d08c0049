/*
 * Drives the yrmqtt service end to end over a local MQTT broker that is started once per class. A
 * client named "phone" connects, subscribes to a topic and publishes on it, and the listener must
 * then receive the published payload. A last publish under an identifier that never connected must
 * be refused. Every answer arrives asynchronously into the shared answers list, so each step polls
 * with await before it reads the next index. The steps depend on their order because subscribe and
 * publish reuse the connection that connect opened.
 */
package com.braderix.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dylanc.longan.ApplicationKt;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The yrmqtt service over the real paho client and the test broker: connect, subscribe, publish. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YRMQTTTest {
    /**
     * Port that MqttBroker.start returned; it is set once in startBroker and sent as the connect
     * request's "port".
     */
    private static int port;

    @BeforeClass
    public static void startBroker() {
        Standins.start();
        // Started after Standins.start, before any test runs, so the port is known when the
        // connect map is built.
        port = MqttBroker.start();
    }

    /**
     * Checks done up to 200 times, each round calling Screens.idle(50) and sleeping 25 ms. That
     * makes at least 5 s of real sleep before the final assertTrue fails with "no answer in time".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Screens.idle(50);
            Thread.sleep(25);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    private static String state(YRMiddleServiceResponse<?> response) {
        // String.valueOf turns a null payload into "null", so the contains checks fail and show
        // that text as their message.
        return String.valueOf(response.getResponsed());
    }

    @Test
    public void deliversAPublishToTheSubscriberAndRefusesAnUnknownConnection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationKt.setApplication(app);
        new YRMQTT().registerSelf(app);
        List<YRMiddleServiceResponse<?>> answers = new ArrayList<>();
        List<Object> messages = new ArrayList<>();

        Map<String, Object> connect = new HashMap<>();
        connect.put("identifier", "phone");
        connect.put("host", "127.0.0.1");
        connect.put("port", port);
        connect.put("keepAlive", 30);
        // The connect answer becomes answers index 0; state 1000 marks success in every check
        // here.
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/connect", connect, answers::add);
        await(() -> answers.size() == 1);
        assertTrue(state(answers.get(0)), state(answers.get(0)).contains("\"state\":1000"));

        Map<String, Object> subscribe = new HashMap<>();
        subscribe.put("identifier", "phone");
        subscribe.put("topic", "icv1/user/u1");
        // The subscribe's own answer goes through this callback into answers, as index 1, while
        // the listening callback below gets each delivered message.
        subscribe.put("scCallBack_", (com.mivizo.base.middleservice.YRMiddleServiceListener) answers::add);
        YRMiddleServiceManager.listening("yrcx://yrmqtt/subscribe/add", this, subscribe,
                response -> messages.add(response.getResponsed()));
        await(() -> answers.size() == 2);
        assertTrue(state(answers.get(1)), state(answers.get(1)).contains("\"state\":1000"));

        Map<String, Object> publish = new HashMap<>();
        publish.put("identifier", "phone");
        publish.put("topic", "icv1/user/u1");
        publish.put("payload", "{\"type\":\"register_device_update\"}");
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/publish", publish, answers::add);
        // The publish answer and the delivered message arrive independently, so the wait covers
        // both lists.
        await(() -> answers.size() == 3 && messages.size() == 1);
        assertTrue(state(answers.get(2)), state(answers.get(2)).contains("\"state\":1000"));
        // The delivered message is a map holding the topic and the payload string as data,
        // compared through its toString form.
        assertEquals("{topic=icv1/user/u1, data={\"type\":\"register_device_update\"}}", String.valueOf(messages.get(0)));

        // A publish over a connection that was never made is refused, not sent.
        publish.put("identifier", "unknown");
        // Reuses the publish map with only the identifier changed, so the topic and payload are
        // the same as in the accepted publish.
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/publish", publish, answers::add);
        await(() -> answers.size() == 4);
        // State 1001 is the refusal, and no second message is expected.
        assertTrue(state(answers.get(3)), state(answers.get(3)).contains("\"state\":1001"));
    }
}
