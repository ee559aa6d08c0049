package com.braderix.yrnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/** The phone utilities a panel asks for over the bus once signed in: screen brightness and volume. */
@RunWith(RobolectricTestRunner.class)
public class YRNativeTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    private static YRMiddleServiceResponse<?> ask(String function, String key, Object value) {
        return YRMiddleServiceManager.request("yrcx://yrnative/" + function,
                key == null ? null : Collections.singletonMap(key, value));
    }

    @Test
    public void setsTheScreenBrightnessAndVolumeAndRefusesAVolumeOutOfRange() {
        Activity home = Screens.signIn("native@example.com", "secret1");
        assertTrue(home instanceof HomeActivity);

        assertEquals(YRMiddleServiceResponse.CODE_OK, ask("brightness/set", "brightness", 50).getCode());
        Screens.idle(100);
        assertEquals(0.5f, home.getWindow().getAttributes().screenBrightness, 0.001f);

        assertEquals(true, ask("volume/set", "volume", 100).getResponsed());
        assertEquals(100f, (Float) ((Map<?, ?>) ask("volume/get", null, null).getResponsed()).get("currentVolume"), 0.01f);
        assertEquals(false, ask("volume/set", "volume", 150).getResponsed());
        assertEquals(100f, (Float) ((Map<?, ?>) ask("volume/get", null, null).getResponsed()).get("currentVolume"), 0.01f);

        assertEquals(YRMiddleServiceResponse.CODE_NO_FUNCTION, ask("no_such_thing", null, null).getCode());
    }
}
