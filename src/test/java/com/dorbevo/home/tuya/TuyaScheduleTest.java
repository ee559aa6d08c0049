package com.dorbevo.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import com.dorbevo.home.R;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.device.activity.DeviceScheduleActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleActionActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleCycleActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleSelectActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceActivity;
import com.tuya.smart.home.sdk.TuyaCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Schedules of a plug: the first is made from the schedule choice, then the plug lists its schedules, a
 * cycle's loop is set, and the cycle saved comes back on the same list, where its switch answers.
 */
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
        TuyaListTest.homeTab(home, "Plug");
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
        // On is chosen already: tapping it again keeps the schedule an On one.
        tap(action, "btnCreateScheduleOn");
        tap(action, "ivRight");
        Activity after = Screens.await(action, 3000);
        assertTrue(after instanceof DeviceScheduleActivity);
        assertTrue(Screens.describe(after).contains("Once"));
        assertEquals("ON", ((TextView) TuyaListTest.all(after.findViewById(R.id.rcvDeviceSchedule), "tvItemScheduleFromState").get(0)).getText().toString());
        assertSame(page, Screens.back(after));

        tap(page, "btnDeviceSchedule");
        Activity list = Screens.await(page, 3000);
        assertTrue(list.getClass().getName(), list instanceof DeviceScheduleActivity);
        assertTrue(Screens.describe(list).contains("Once"));

        // A cycle schedule's loop of 20 min on and 10 min off reads so.
        tap(list, "ivRight");
        Activity more = Screens.follow(list);
        tap(more, "llPeriodContainer");
        Activity cycle = Screens.follow(more);
        assertTrue(cycle instanceof ScheduleCycleActivity);
        tap(cycle, "btnCreateLooper");
        Activity loop = Screens.follow(cycle);
        pick(loop.findViewById(R.id.rcvOnSelectTimer), "20m");
        pick(loop.findViewById(R.id.rcvOffSelectTimer), "10m");
        tap(loop, "ivRight");
        Screens.follow(loop);
        assertEquals("On 20 min, off 10 min", ((TextView) cycle.findViewById(R.id.tvCreateLooper)).getText().toString());

        // Saved, the cycle shows on the list it was opened from; its switch's loading dialog goes when the plug answers.
        // It ends two hours after it starts (now): an end at the start's own time is refused.
        int from = ((WheelView) cycle.findViewById(R.id.wheelCsFromStartHour)).getCurrentItem();
        ((WheelView) cycle.findViewById(R.id.wheelCsToStartHour)).setCurrentItem((from + 2) % 24);
        tap(cycle, "ivRight");
        assertSame(list, Screens.await(cycle, 3000));
        assertTrue(Screens.text(list), Screens.describe(list).contains("Every day"));
        Screens.tap(TuyaListTest.all(list.findViewById(R.id.rcvDeviceSchedule), "vSwitch").get(0));
        Screens.idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertSame(page, Screens.back(list));
    }

    @Test
    public void theListBroughtBackForAnotherPlugShowsThatPlugsSchedules() {
        Activity home = TuyaListTest.signedInHome("two-plugs@example.com");
        String first = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "3yhfkdoo1lvvmyti");
        String second = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "3yhfkdoo1lvvmyti");
        // The first plug keeps a random schedule (08:30 to 09:15); the second keeps none.
        TuyaCloud.get().device(first).getDps().put("43", "AQAB/gIr");
        DeviceScheduleActivity.start(home, first, false);
        Activity list = Screens.follow(home);
        Screens.idle(1000);
        assertEquals(1, TuyaListTest.all(list.findViewById(R.id.rcvDeviceSchedule), "vSwitch").size());

        DeviceScheduleActivity.start(list, second, false);
        assertSame(list, Screens.follow(list));
        Screens.idle(1000);
        assertEquals(0, TuyaListTest.all(list.findViewById(R.id.rcvDeviceSchedule), "vSwitch").size());
    }

    /** Taps the cell of that grid that reads the text. */
    private static void pick(View grid, String text) {
        for (View label : TuyaListTest.all(grid, "tvTimerSelect")) {
            if (text.contentEquals(((TextView) label).getText())) Screens.tap((View) label.getParent());
        }
        Screens.idle(100);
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
