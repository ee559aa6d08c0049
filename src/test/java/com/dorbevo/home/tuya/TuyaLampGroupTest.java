package com.dorbevo.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.R;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.group.activity.GroupSettingActivity;
import com.dorbevo.home.tuya.group.activity.LampGroupActivity;
import com.dorbevo.home.tuya.lamp.activity.LampWakeupScheduleActivity;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A lamp group: made of two bulbs, listed on the Light tab, it switches both, opens its settings (where Manage lamps leaves one out) and its first wake-up's editor. */
@RunWith(RobolectricTestRunner.class)
public class TuyaLampGroupTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aGroupOfTwoBulbsIsListedOnTheLightTabAndSwitchesBoth() {
        Activity home = TuyaListTest.signedInHome("lampgroup@example.com");
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        String first = TuyaListTest.pair(homeId, "lqo71fvxmaugesup");
        String second = TuyaListTest.pair(homeId, "lqo71fvxmaugesup");
        Screens.idle(1000);

        Activity back = TuyaGroupTest.createGroup(home, "Light", "Hall");

        TuyaListTest.homeTab(back, "Light");
        Screens.tap(back, "Hall");
        Activity group = Screens.follow(back);
        assertTrue(group instanceof LampGroupActivity);
        Screens.idle(1000);
        Screens.tap(group, "ivLampToggle");
        Screens.idle(1000);
        assertEquals(true, TuyaListTest.dp(first, "20"));
        assertEquals(true, TuyaListTest.dp(second, "20"));

        Screens.tap(group, "ivRight");
        Activity settings = Screens.follow(group);
        assertTrue(settings instanceof GroupSettingActivity);
        // Manage lamps: a tap on a lamp's name (inside its cell) leaves it out, and Confirm keeps the other.
        Screens.tap(settings, "Devices");
        Activity lamps = Screens.follow(settings);
        Screens.idle(1000);
        Screens.tap(lamps, TuyaHomeSdk.getDataInstance().getDeviceBean(first).getName());
        Screens.tap(lamps, "tvConfirm");
        Screens.await(lamps, 3000);
        assertEquals(1, TuyaCloud.get().homeGroups().get(0).getDevIds().size());
        Screens.back(settings);

        // A new group has no wake-up yet: Wake up opens the editor, not an empty list.
        Screens.tap(group, "btnLampSchedule");
        Activity select = Screens.follow(group);
        Screens.tap(select, "Wake up");
        assertTrue(Screens.await(select, 3000) instanceof LampWakeupScheduleActivity);
    }
}
