/*
 * Robolectric tests of a power strip paired into a signed-in home and opened from the Plug tab of
 * the home list. They switch sockets from the strip's page, from a socket's page and from the
 * strip's list row, then read the results back with TuyaListTest.dp, which takes the id returned
 * by pair and a data point key. The first test does its own setup. The other two go through
 * socket3WithCountdown, which also stores the id in the strip field, so that field is only valid
 * after the helper has run in the same test. Screens.idle and await calls between steps let
 * pending work settle before each check.
 */
package com.dorbevo.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.contrarywind.view.WheelView;

import com.dorbevo.home.R;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.device.activity.ScheduleSelectActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PowerStripActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PowerStripPlugActivity;
import com.dorbevo.home.tuya.setting.activity.PsTimerSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** A power strip: its sockets switch from its page and from a socket's own page, and all of them from its list row. */
@RunWith(RobolectricTestRunner.class)
public class TuyaStripTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aStripsSocketsSwitchFromItsPageAndASocketsPage() {
        Activity home = TuyaListTest.signedInHome("strip@example.com");
        // pair returns the new strip's id, which every dp lookup below needs.
        String strip = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "ay2ung983p4qiz6j");
        Screens.idle(1000);
        // The strip is listed under the Plug tab by its name, Power Strip.
        TuyaListTest.homeTab(home, "Plug");
        Screens.tap(home, "Power Strip");
        Activity page = Screens.follow(home);
        assertTrue(page instanceof PowerStripActivity);
        Screens.idle(1000);
        // A new strip's sockets go by their default names.
        assertTrue(Screens.text(page), Screens.describe(page).containsAll(Arrays.asList("Socket 1", "Socket 4", "USB")));

        // The dp keys follow the sockets used: btnPlugSwitch2 sets key "2", and socket 3's toggle
        // below sets key "3".
        TuyaListTest.touch(Screens.find(page, "btnPlugSwitch2"));
        Screens.idle(1000);
        assertEquals(true, TuyaListTest.dp(strip, "2"));

        // Opens socket 3's own page rather than switching it.
        Screens.tap(page, "rlContainerSwitch3");
        Activity socket = Screens.follow(page);
        assertTrue(socket instanceof PowerStripPlugActivity);
        Screens.idle(1000);
        Screens.tap(socket, "btnDeviceToggle");
        Screens.idle(1000);
        assertEquals(true, TuyaListTest.dp(strip, "3"));

        Screens.tap(socket, "btnDeviceTimer");
        Activity timer = Screens.follow(socket);
        assertTrue(Screens.text(timer), timer instanceof PsTimerSettingActivity);
        // ivRight confirms the timer, and the screen must have finished after 2000 of idling.
        Screens.tap(timer, "ivRight");
        Screens.idle(2000);
        assertTrue(timer.isFinishing());

        Screens.tap(socket, "btnDeviceSchedule");
        Activity schedule = Screens.follow(socket);
        assertTrue(schedule instanceof ScheduleSelectActivity);

        // Two sockets on: the strip's row on the list shows it on, and its switch turns it off.
        Screens.tap(TuyaListTest.all(TuyaGroupTest.homeFragment(home).getView(), "vSwitch").get(0));
        // vSwitch index 0 is the row of the only device this test pairs; with sockets 2 and 3 on,
        // that switch turns both off.
        Screens.idle(1000);
        assertEquals(false, TuyaListTest.dp(strip, "2"));
        assertEquals(false, TuyaListTest.dp(strip, "3"));
    }

    @Test
    public void aSocketChosenFromTheTitleDropsTheLastSocketsCountdown() {
        Activity socket = socket3WithCountdown("sockets@example.com");
        // The helper started a countdown on socket 3, so its countdown button shows.
        assertEquals(View.VISIBLE, socket.findViewById(R.id.btnDeviceCountDown).getVisibility());

        // Socket 1 has no countdown running, so none shows once it is chosen.
        Screens.tap(socket, "tvTitle");
        // Tapping tvTitle offers the sockets, and choosing Socket 1 moves the page to that socket.
        Screens.tap(socket, "Socket 1");
        Screens.idle(2000);
        assertEquals(Screens.text(socket), View.GONE, socket.findViewById(R.id.btnDeviceCountDown).getVisibility());
    }

    @Test
    public void aRandomTimerOverASocketsCountdownStopsThatCountdown() {
        Activity socket = socket3WithCountdown("random@example.com");
        // strip was set by socket3WithCountdown on the line above; dp key "11" reads above zero
        // while the helper's countdown runs.
        assertTrue(((Number) TuyaListTest.dp(strip, "11")).intValue() > 0);

        // A random timer from now to two hours on, confirmed over the conflict, stops socket 3's countdown.
        Screens.tap(socket, "btnDeviceSchedule");
        Activity select = Screens.follow(socket);
        Screens.tap(select, "llTravelContainer");
        Activity random = Screens.follow(select);
        // The end hour is two after the start hour, wrapping at 24: a start of 23 gives 1.
        int from = ((WheelView) random.findViewById(R.id.wheelCsFromStartHour)).getCurrentItem();
        ((WheelView) random.findViewById(R.id.wheelCsToStartHour)).setCurrentItem((from + 2) % 24);
        Screens.tap(random, "ivRight");
        // Confirming over the running countdown raises a conflict dialog, and its first btnOk
        // accepts it.
        Dialog conflict = ShadowDialog.getLatestDialog();
        Screens.tap(TuyaListTest.all(conflict.getWindow().getDecorView(), "btnOk").get(0));
        Screens.idle(2000);
        // Once accepted, key "11" reads zero.
        assertEquals(0, ((Number) TuyaListTest.dp(strip, "11")).intValue());
    }

    /** The strip that socket3WithCountdown paired. */
    private String strip;

    /** Signs in, pairs a power strip and opens its socket 3 with a countdown started; returns that screen. */
    private Activity socket3WithCountdown(String account) {
        Activity home = TuyaListTest.signedInHome(account);
        // Keeps the id in the strip field for the calling test's dp checks.
        strip = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "ay2ung983p4qiz6j");
        Screens.idle(1000);
        TuyaListTest.homeTab(home, "Plug");
        Screens.tap(home, "Power Strip");
        Activity page = Screens.follow(home);
        Screens.idle(1000);
        Screens.tap(page, "rlContainerSwitch3");
        Activity socket = Screens.follow(page);
        Screens.idle(1000);
        Screens.tap(socket, "btnDeviceTimer");
        // follow returns the timer screen, and its ivRight confirms the timer, which starts socket
        // 3's countdown.
        Screens.tap(Screens.follow(socket), "ivRight");
        Screens.idle(2000);
        // Returns the socket page, still open under the closed timer screen.
        return socket;
    }
}
