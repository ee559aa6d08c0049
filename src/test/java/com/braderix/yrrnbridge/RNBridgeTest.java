/*
 * Opens the help-center panel after signing in and reaches its ReactContext by reading private
 * fields. It then calls YRRNBridgeManager the way the panel's JS does. A synchronous request
 * returns the activity name, and a config-list request returns the remote value set in
 * startStandins once the kit has fetched it. An async call to an unknown function must resolve
 * with a code other than 1000. Finally, a native postevent must show up as the last JS call, an
 * "emit" of EventReminder. instanceOf and reactContextOf are public, so YRNativeTest reuses them.
 */
package com.braderix.yrrnbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braderix.abtestkit.utils.FirebaseRemoteConfigUtils;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.yrpannelkit.PanelOpenTest;
import com.mivizo.yrpannelkit.activity.YRReactActivity;
import com.obtafen.react.ReactInstanceManager;
import com.obtafen.react.bridge.PromiseImpl;
import com.obtafen.react.bridge.ReactContext;
import com.obtafen.react.bridge.ReadableMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** RN-BRIDGE: an open panel's JS reaches the app's services through YRRNBridgeManager, and back. */
@RunWith(RobolectricTestRunner.class)
public class RNBridgeTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
        PanelOpenTest.release("app_help_center", "HelpCenter", "1.0.0", "1.0.0");
        // Sets new_player to "1" so that the config list read later has that row first.
        FirebaseRemoteConfig.setRemoteValues(Collections.singletonMap("new_player", "1"));
    }

    /** The React instance that a panel screen runs. */
    public static ReactInstanceManager instanceOf(Activity panel) throws Exception {
        // Chains two private fields, mReactNativePreLoader on the activity and then
        // reactInstanceManager on that object. Renaming either field makes field throw
        // NoSuchFieldException.
        return (ReactInstanceManager) field(field(panel, "mReactNativePreLoader"), "reactInstanceManager");
    }

    public static ReactContext reactContextOf(Activity panel) throws Exception {
        return instanceOf(panel).getCurrentReactContext();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses, so each
        // field must be declared directly on that class.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void jsRequestsReachTheServicesAndPostedEventsReachJs() throws Exception {
        Activity home = PanelOpenTest.signIn("bridge@example.com");
        DorbevoRNManager.INSTANCE.openHelpCenter(new HashMap<>(), null);
        ReactContext react = reactContextOf(PanelOpenTest.awaitPanel(home));

        PromiseImpl sync = (PromiseImpl) react.callNativeModule("YRRNBridgeManager", "request",
                "yrcx://yrpannelkit/getactivityname", null);
        ReadableMap answer = (ReadableMap) sync.getValue();
        // 1000 is the success code here, the same value the other tests check as state 1000.
        assertEquals(1000, answer.getInt("code"));
        assertEquals(YRReactActivity.class.getName(), answer.getString("responsed"));

        // the panel reads the remote config list once the kit has fetched it
        FirebaseRemoteConfigUtils.INSTANCE.fetchFRemoteConfig();
        // Gives the fetch 500 ms of main-loop time before the list is read. Index 0 must be the
        // new_player row.
        Screens.idle(500);
        ReadableMap row = ((ReadableMap) ((PromiseImpl) react.callNativeModule("YRRNBridgeManager", "request",
                "yrcx://yrabtestkit/configlist", null)).getValue()).getArray("responsed").getMap(0);
        assertEquals("new_player", row.getString("settingKey"));
        // The string "1" set as the remote value comes back as a number, read here as 1.0 with no
        // tolerance.
        assertEquals(1, row.getDouble("settingValue"), 0);

        PromiseImpl async = (PromiseImpl) react.callNativeModule("YRRNBridgeManager", "requestAsyn",
                "yrcx://yrrnbridge/nosuchfunction", null);
        Screens.idle(100);
        // Idling alone may not resolve the promise, so await allows up to 2 s for the answer.
        assertTrue(async.await(2_000));
        assertTrue(((ReadableMap) async.getValue()).getInt("code") != 1000);

        Map<String, Object> event = new HashMap<>();
        event.put("deviceId", "cam-1");
        List<Integer> codes = new java.util.ArrayList<>();
        // Posted from the native side; its own answer must be exactly one code, 1000, after 100 ms
        // of idling.
        YRMiddleServiceManager.INSTANCE.requestAsync("yrcx://yrrnbridge/postevent", event, r -> codes.add(r.getCode()));
        Screens.idle(100);
        assertEquals(java.util.Collections.singletonList(1000), codes);
        List<ReactContext.JSCall> calls = react.getJSCalls();
        // Only the most recent JS call is inspected, so the event must be the last thing sent to
        // JS.
        ReactContext.JSCall last = calls.get(calls.size() - 1);
        assertEquals("emit", last.method);
        assertEquals("EventReminder", last.args[0]);
        assertEquals("cam-1", ((ReadableMap) last.args[1]).getString("deviceId"));
    }
}
