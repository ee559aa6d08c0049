/*
 * Reads A/B values through the middle-service route the app uses and checks them against values
 * published to remote config. The remote values are published once for the class and put back
 * after the test that changes them, so the other test sees the same set. The manual-priority flag
 * kept in MMKV is switched off again in a finally block for the same reason.
 */
package com.braderix.abtestkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.braderix.abtestkit.utils.FirebaseRemoteConfigUtils;
import com.braderix.abtestkit.utils.MMKVUtils;
import com.dorbevo.home.testing.Screens;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mivizo.base.middleservice.YRMiddleServiceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * KIT-ABTEST: the A/B values come from remote config; on the config page, with manual values
 * turned on, a value switched by hand is the one the app reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ABTestConfigTest {
    @BeforeClass
    public static void publishValues() {
        Map<String, String> values = new HashMap<>();
        values.put("new_player", "0");
        values.put("ab_banner", "1");
        FirebaseRemoteConfig.setRemoteValues(values);
    }

    private static Object value(String key) {
        // Asks the kit for a key's value over the remote-value route; the response map carries the
        // value under "value".
        Map<?, ?> answer = (Map<?, ?>) YRMiddleServiceManager.INSTANCE.request("yrcx://yrabtestkit/remotevalue",
                Collections.singletonMap("key", key)).getResponsed();
        return answer.get("value");
    }

    /** A tap on the switch as a finger makes it: down and up at one spot. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Sends a down event at (5, 5) in the view's own coordinates, then an up event at the same
        // spot 50 ms later.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Screens.idle(1_000);
    }

    @Test
    public void aKeyTheRemoteConfigNewlyBringsReadsItsRemoteValueWhileManualValuesAreOn() {
        Screens.startApp();
        Map<String, String> values = new HashMap<>();
        values.put("new_player", "0");
        values.put("ab_banner", "1");
        // ab_new_entry is not among the values published for the class, so it reaches the kit only
        // through this fetch.
        values.put("ab_new_entry", "1");
        FirebaseRemoteConfig.setRemoteValues(values);
        // Manual values are switched on before the fetch, to show that a newly added remote key
        // still comes through while they are on.
        MMKVUtils.INSTANCE.updateState(MMKVUtils.IS_Manual_Priority, true);
        try {
            FirebaseRemoteConfigUtils.INSTANCE.fetchFRemoteConfig();
            Screens.idle(500);
            // The published string "1" is read back as the Long 1.
            assertEquals(1L, value("ab_new_entry"));
        } finally {
            // Switches manual values off and republishes the class's two keys, so the other test
            // starts from the same state whatever this one did.
            MMKVUtils.INSTANCE.updateState(MMKVUtils.IS_Manual_Priority, false);
            publishValues();
        }
    }

    @Test
    public void aValueSwitchedByHandWinsOnceManualValuesAreOn() {
        Screens.startApp();
        // The kit fetches once, when it starts; an earlier test of this JVM may have started it.
        FirebaseRemoteConfigUtils.INSTANCE.fetchFRemoteConfig();
        Screens.idle(500);
        // new_player was published as "0", which reads back as the Long 0.
        assertEquals(0L, value("new_player"));
        // A key that remote config doesn't hold answers -9999.
        assertEquals(-9999L, value("no_such_key"));

        Map<?, ?> page = (Map<?, ?>) YRMiddleServiceManager.INSTANCE.request("yrcx://yrabtestkit/showconfiglist",
                Collections.emptyMap()).getResponsed();
        // The config-list route answers with an Intent under "vc", which is started here as the
        // config page.
        Activity config = Screens.start((Intent) page.get("vc"));
        // The switch is looked up in the parent of the view found for new_player, which holds that
        // key's row.
        View row = (View) Screens.find(config, "new_player").getParent();
        View rowSwitch = row.findViewById(com.mivizo.abtestkit.R.id.switchButton);
        assertEquals(false, ((Checkable) rowSwitch).isChecked());
        // Locked while the remote values rule.
        touch(rowSwitch);
        assertEquals(false, ((Checkable) rowSwitch).isChecked());
        assertEquals(0L, value("new_player"));

        ViewGroup manual = (ViewGroup) Screens.find(config, "labelTextSwitchBtnView1");
        // Tapping the first child of the manual-values switch turns manual values on.
        Screens.tap(manual.getChildAt(0));
        Screens.idle(100);
        row = (View) Screens.find(config, "new_player").getParent();
        touch(row.findViewById(com.mivizo.abtestkit.R.id.switchButton));
        Screens.idle(100);
        assertTrue(((Checkable) row.findViewById(com.mivizo.abtestkit.R.id.switchButton)).isChecked());
        // With manual values on, the value switched by hand wins over the remote "0".
        assertEquals(1L, value("new_player"));

        // Off and on again: the row, bound again while it was locked, shows its own value.
        Screens.tap(manual.getChildAt(0));
        Screens.tap(manual.getChildAt(0));
        Screens.idle(1_000);
        row = (View) Screens.find(config, "new_player").getParent();
        assertTrue(((Checkable) row.findViewById(com.mivizo.abtestkit.R.id.switchButton)).isChecked());
    }
}
