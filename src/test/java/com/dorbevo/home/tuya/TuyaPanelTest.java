/*
 * Robolectric tests for devices that open the Tuya panel instead of an app device page. They reuse
 * TuyaListTest's sign-in, pairing and tab helpers, then follow the panel into the SDK's timer
 * screens, or reach the SDK's firmware page through TuyaSettingTest's plug settings. The panel and
 * settings helpers are static so that TuyaSettingTest's outlet test can reach the same screens.
 * Checks cover the type of activity each tap starts, what the screens show, and dialogs read
 * through Robolectric shadows.
 */
package com.dorbevo.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.dorbevo.home.R;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.newota.activity.OTAUpdateActivity;
import com.tuya.smart.panelcaller.activity.TuyaPanelActivity;
import com.tuya.smart.timer.ui.activity.TimerActivity;
import com.tuya.smart.timer.ui.activity.TimerOptionActivity;
import com.tuya.smart.timer.ui.activity.TimerSettingActivity;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Devices without a page of their own open the Tuya panel; its timers page; the SDK's firmware page. */
@RunWith(RobolectricTestRunner.class)
public class TuyaPanelTest {
    @BeforeClass
    public static void startStandins() {
        // Runs once before any test, so the sign-in and pairing helpers work.
        Standins.start();
    }

    /** Opens the named device from the home list: the Tuya panel. */
    static Activity panel(Activity home, String device) {
        Screens.tap(home, device);
        Activity panel = Screens.follow(home);
        // Fails unless tapping the device started the panel activity.
        assertTrue(panel instanceof TuyaPanelActivity);
        return panel;
    }

    /** The panel's Settings button: the screen the app's route fallback opens. */
    static Activity settings(Activity panel) {
        Screens.tap(panel, "Settings");
        Activity settings = Screens.follow(panel);
        // The idle lets the settings screen load before it is returned; callers check its type
        // themselves.
        Screens.idle(1000);
        return settings;
    }

    /**
     * A timer added from the feeder's panel is listed; once 30 timers exist, adding another shows
     * a limit dialog instead of opening a screen.
     */
    @Test
    public void aFeederOpensItsPanelWhoseTimersPageListsAnAddedTimerUpToTheLimit() {
        Activity home = TuyaListTest.signedInHome("panel@example.com");
        String feeder = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "9eo0qllaxz3tyaoa");
        Screens.idle(1000);
        TuyaListTest.homeTab(home, "Appliances");
        Activity panel = panel(home, "Pet Feeder");
        // The panel must show the device's light state.
        assertTrue(Screens.describe(panel).contains("light: true"));

        Screens.tap(panel, "Timer");
        Activity timers = Screens.follow(panel);
        assertTrue(timers instanceof TimerActivity);
        // On an empty timers page, tv_empty_func is the entry that adds a timer.
        Screens.tap(timers, "tv_empty_func");
        Activity add = Screens.follow(timers);
        assertTrue(add instanceof TimerSettingActivity);
        Screens.tap(add, "rl_add_alarm_repeat_layout");
        Activity days = Screens.follow(add);
        assertTrue(days instanceof TimerOptionActivity);
        // Tapping M and going back sets the repeat day that the list later reads as Mon.
        Screens.tap(days, "M");
        Screens.back(days);
        // Saving closes the add screen, and follow(add) then comes back to the timers page.
        Screens.tap(add, "action_menu_save");
        Screens.idle(1000);
        assertTrue(add.isFinishing());
        Screens.follow(add);
        assertTrue(Screens.text(timers), Screens.describe(timers).contains("Mon  light: On"));

        // The page takes 30 timers: with 30 set, adding one more only tells of the limit.
        for (int i = 1; i < 30; i++) {
            // Adds 29 timers through the SDK, at 09:01 to 09:29 on every day of the mask; with the
            // one made on screen, that reaches the limit of 30.
            TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask("timer", feeder, "1111111",
                    Collections.singletonMap("101", false), String.format("09:%02d", i), null);
        }
        // Leaving and reopening the timers page makes it load all 30 timers.
        Screens.back(timers);
        Screens.tap(panel, "Timer");
        Activity full = Screens.follow(panel);
        Screens.idle(500);
        Screens.tap(full, "tv_add_clock_time");
        // At the limit, tapping add starts no activity and shows a dialog with the limit message
        // instead.
        assertNull(shadowOf(full).getNextStartedActivity());
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(limit.isShowing());
        assertEquals(full.getString(R.string.timer_add_out_limited), shadowOf(limit).getMessage().toString());
    }

    /**
     * A plug of this product is upgraded from its settings through the SDK's firmware page, which
     * then reports the new version.
     */
    @Test
    public void anotherMakersPlugUpgradesThroughTheFirmwarePage() {
        Activity home = TuyaListTest.signedInHome("firmware@example.com");
        String plug = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "wq2npmcgd8bkl7hx");
        // Releases 1.1.0 in TuyaCloud, so the firmware page finds a version newer than the
        // module's 1.0.0.
        TuyaCloud.get().releaseFirmware(plug, "1.1.0");
        // The plug is listed as Wall Socket and is reached through the Plug tab's device page and
        // its settings.
        Activity settings = TuyaSettingTest.plugSettings(home, "Wall Socket");

        Screens.tap(settings, "tvFirmware");
        Activity firmware = Screens.follow(settings);
        assertTrue(firmware instanceof OTAUpdateActivity);
        Screens.idle(500);
        String shown = Screens.text(firmware);
        assertTrue(shown, shown.contains("Wi-Fi module 1.0.0: version 1.1.0 available"));

        Screens.tap(firmware, "Upgrade");
        // The upgrade gets 2.5 s before the page must report 1.1.0 as current.
        Screens.idle(2500);
        shown = Screens.text(firmware);
        assertTrue(shown, shown.contains("Wi-Fi module 1.1.0: up to date"));
    }
}
