/*
 * Signs in, then calls yrnative functions synchronously through YRMiddleServiceManager.request and
 * checks the results. Brightness 50 must become a window brightness of 0.5. Volume 100 must be
 * accepted, volume 150 refused, and volume/get must read back 100 both times. An unknown function
 * must return CODE_NO_FUNCTION. It then opens the help-center panel, grants only CAMERA, and sends
 * a permission list through the panel's YRRNBridgeManager, which must answer granted, denied and
 * unavailable.
 */
package com.braderix.yrnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.braderix.yrrnbridge.RNBridgeTest;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.yrpannelkit.PanelOpenTest;
import com.obtafen.react.bridge.PromiseImpl;
import com.obtafen.react.bridge.ReadableMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The phone utilities a panel asks for over the bus once signed in: screen brightness and volume,
 * and the state of each permission in a list the panel's JS sends.
 */
@RunWith(RobolectricTestRunner.class)
public class YRNativeTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
        // Done once before the test, for the help-center panel that openHelpCenter opens near the
        // end.
        PanelOpenTest.release("app_help_center", "HelpCenter", "1.0.0", "1.0.0");
    }

    private static YRMiddleServiceResponse<?> ask(String function, String key, Object value) {
        // A null key sends null parameters rather than an empty map, as volume/get and the unknown
        // function use.
        return YRMiddleServiceManager.request("yrcx://yrnative/" + function,
                key == null ? null : Collections.singletonMap(key, value));
    }

    @Test
    public void setsTheScreenBrightnessAndVolumeAndRefusesAVolumeOutOfRangeAndAnswersEachPermissionOfAPanelsList() throws Exception {
        Activity home = Screens.signIn("native@example.com", "secret1");
        assertTrue(home instanceof HomeActivity);

        assertEquals(YRMiddleServiceResponse.CODE_OK, ask("brightness/set", "brightness", 50).getCode());
        // Idles the main loop before the window attributes are read. The expected value follows 50
        // / 100 = 0.5.
        Screens.idle(100);
        assertEquals(0.5f, home.getWindow().getAttributes().screenBrightness, 0.001f);

        assertEquals(true, ask("volume/set", "volume", 100).getResponsed());
        assertEquals(100f, (Float) ((Map<?, ?>) ask("volume/get", null, null).getResponsed()).get("currentVolume"), 0.01f);
        // 150 is past the accepted range, so the answer is false, and the following get still
        // reads 100.
        assertEquals(false, ask("volume/set", "volume", 150).getResponsed());
        assertEquals(100f, (Float) ((Map<?, ?>) ask("volume/get", null, null).getResponsed()).get("currentVolume"), 0.01f);

        assertEquals(YRMiddleServiceResponse.CODE_NO_FUNCTION, ask("no_such_thing", null, null).getCode());

        DorbevoRNManager.INSTANCE.openHelpCenter(new HashMap<>(), null);
        Activity panel = PanelOpenTest.awaitPanel(home);
        // Only CAMERA is granted, so RECORD_AUDIO is expected to read "denied" and the made-up
        // name "unavailable".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        PromiseImpl answer = (PromiseImpl) RNBridgeTest.reactContextOf(panel).callNativeModule("YRRNBridgeManager", "request",
                "yrcx://yrnative/checkpermission", Collections.singletonMap("permissions",
                        Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, "no.such.permission")));
        // The promise value is the full response, and its "responsed" map holds one state per
        // requested permission.
        ReadableMap states = ((ReadableMap) answer.getValue()).getMap("responsed");
        assertEquals("granted", states.getString(Manifest.permission.CAMERA));
        assertEquals("denied", states.getString(Manifest.permission.RECORD_AUDIO));
        assertEquals("unavailable", states.getString("no.such.permission"));
    }
}
