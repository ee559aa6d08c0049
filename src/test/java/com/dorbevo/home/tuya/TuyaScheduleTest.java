package com.dorbevo.home.tuya;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.contrarywind.view.WheelView;

import com.dorbevo.home.R;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.device.activity.DeviceScheduleActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleActionActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleSelectActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Schedules of a plug: the first is made from the schedule choice, then the plug lists its schedules. */
@RunWith(RobolectricTestRunner.class)
public class TuyaScheduleTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aPlugsFirstScheduleIsMadeAndThenListed() {
        Activity home = TuyaListTest.signedInHome("schedule@example.com");
        String plug = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "3yhfkdoo1lvvmyti");
        Screens.idle(1000);
        tap(home, "Plug");
        tap(home, "Smart Plug");
        Activity page = Screens.follow(home);
        assertTrue(page instanceof DeviceActivity);
        Screens.idle(1000);

        tap(page, "btnDeviceSchedule");
        Activity select = Screens.await(page, 3000);
        assertTrue(select instanceof ScheduleSelectActivity);
        tap(select, "llActionContainer");
        Activity action = Screens.follow(select);
        assertTrue(action instanceof ScheduleActionActivity);
        // A minute under ten: the schedule's time must still go out as HH:mm.
        ((WheelView) action.findViewById(R.id.wheelStartMinutes)).setCurrentItem(5);
        tap(action, "ivRight");
        Activity after = Screens.await(action, 3000);
        assertTrue(after instanceof DeviceScheduleActivity);
        assertTrue(Screens.describe(after).contains("Once"));

        tap(page, "btnDeviceSchedule");
        Activity list = Screens.await(page, 3000);
        assertTrue(list.getClass().getName(), list instanceof DeviceScheduleActivity);
        assertTrue(Screens.describe(list).contains("Once"));
    }

    /** Taps once the app's double-tap guard (half a second of wall-clock time) lets a tap through. */
    private static void tap(Activity screen, String idOrText) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Screens.tap(screen, idOrText);
    }
}
