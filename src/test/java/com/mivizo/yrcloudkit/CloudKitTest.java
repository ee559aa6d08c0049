package com.mivizo.yrcloudkit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.braderix.yrrnbridge.RNBridgeTest;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.mivizo.yrpannelkit.PanelOpenTest;
import com.obtafen.react.bridge.PromiseImpl;
import com.obtafen.react.bridge.ReactContext;
import com.obtafen.react.bridge.ReadableMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * KIT-CLOUD: the cloud plans panel opens from the "mine" tab; its JS asks the kit whether plans
 * show as a panel, and a pay state that one panel reports reaches the panel listening for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudKitTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
        // Runs once before any test, so this CloudPlans release is already in place when the mine
        // tab's cloud entry opens the panel.
        PanelOpenTest.release("app_subscriber", "CloudPlans", "1.0.0", "1.0.0");
    }

    @Test
    public void thePlansPanelHearsThePayState() throws Exception {
        Activity home = PanelOpenTest.signIn("plans@example.com");
        Screens.tap(home, "llBottomMine");
        Screens.tap(home, "llCloud");
        Activity panel = PanelOpenTest.awaitPanel(home);
        assertEquals("CloudPlans", panel.getTitle().toString());
        ReactContext react = RNBridgeTest.reactContextOf(panel);

        PromiseImpl isPanel = (PromiseImpl) react.callNativeModule("YRRNBridgeManager", "request",
                "yrcx://yrcloudkit/isrnpannel", null);
        // No A/B value for "cloud_config" means plans show as a panel.
        assertEquals("1", ((ReadableMap) isPanel.getValue()).getMap("responsed").getString("data"));

        react.callNativeModule("YRRNBridgeManager", "listening", "yrcx://yrcloudkit/add/paystate",
                Collections.singletonMap("from", "plans"), "CloudPlans");
        // A short idle between registering the listener and sending the pay state keeps the
        // registration ahead of the event.
        Screens.idle(100);
        react.callNativeModule("YRRNBridgeManager", "request", "yrcx://yrcloudkit/paystate",
                Collections.singletonMap("state", 1));
        // The same route without params answers code 1002 instead of taking a pay state.
        PromiseImpl empty = (PromiseImpl) react.callNativeModule("YRRNBridgeManager", "request",
                "yrcx://yrcloudkit/paystate", null);
        assertEquals(1002, ((ReadableMap) empty.getValue()).getInt("code"));
        Screens.idle(100);

        // The last recorded JS call is taken as the event, so nothing else may reach JS after the
        // pay state. Its second argument holds the protocol and the response map.
        List<ReactContext.JSCall> calls = react.getJSCalls();
        ReadableMap event = (ReadableMap) calls.get(calls.size() - 1).args[1];
        assertEquals("yrcx://yrcloudkit/add/paystate", event.getString("protocol"));
        assertEquals(1, event.getMap("responseMap").getMap("responsed").getMap("data").getInt("state"));
    }
}
