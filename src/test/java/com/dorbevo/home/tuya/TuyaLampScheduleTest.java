/*
 * Pairs a bulb, opens its page from the Light tab and uses the schedule chooser twice. First it
 * goes to the on/off action screen, whose title-bar button must open the schedule list; then it
 * goes to the wake-up editor. wakeUpAt sets the editor's hour and minute wheels, picks a day,
 * saves and returns the list that opens. A second call, started from that list, must bring back
 * the same list instance, which then shows both times and a visible title.
 */
package com.dorbevo.home.tuya;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.dorbevo.home.R;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.lamp.activity.LampActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActionActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleSelectActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleWakeSleepListActivity;
import com.dorbevo.home.tuya.lamp.activity.LampWakeupScheduleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A lamp's schedules: an on/off schedule is saved from the title bar, and two wake-ups are listed. */
@RunWith(RobolectricTestRunner.class)
public class TuyaLampScheduleTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aLampsScheduleIsSavedAndItsWakeUpsAtTwoTimesAreListed() {
        Activity home = TuyaListTest.signedInHome("lampschedule@example.com");
        TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "lqo71fvxmaugesup");
        Screens.idle(1000);
        TuyaListTest.homeTab(home, "Light");
        Screens.tap(home, "Smart Bulb");
        Activity page = Screens.follow(home);
        assertTrue(page instanceof LampActivity);
        Screens.idle(1000);
        Screens.tap(page, "Schedule");
        Activity select = Screens.follow(page);
        assertTrue(select instanceof LampScheduleSelectActivity);

        Screens.tap(select, "containerAction");
        Activity action = Screens.await(select, 3000);
        assertTrue(action instanceof LampScheduleActionActivity);
        Screens.tap(action, "ivRight");
        Activity schedules = Screens.await(action, 3000);
        // The class name is the failure message, so a wrong screen is named in the report.
        assertTrue(schedules.getClass().getName(), schedules instanceof LampScheduleActivity);
        // Back returns to the chooser, which is used again below for the wake-ups.
        Screens.back(schedules);

        Screens.tap(select, "Wake up");
        // Wheels at items 6 and 30 with Monday chosen; the list later shows this as "06:30".
        Activity list = wakeUpAt(Screens.await(select, 3000), 6, 30, "btnSelectMon");
        // ivRight on the list opens the editor for a second wake-up.
        Screens.tap(list, "ivRight");
        // The second wake-up's save brings the same list back.
        assertSame(list, wakeUpAt(Screens.follow(list), 7, 15, "btnSelectTues"));
        String shown = Screens.text(list);
        assertTrue(shown, shown.contains("06:30") && shown.contains("07:15"));
        // The list's title shows: it has a size and a colour that can be seen.
        TextView title = list.findViewById(R.id.tvTitle);
        // Both a positive text size and a non-zero alpha are needed, since a title of zero size or
        // with a fully transparent colour would pass a text check yet not be seen.
        assertTrue(title.getTextSize() > 0 && Color.alpha(title.getCurrentTextColor()) > 0);
    }

    /** On the wake-up editor, saves a wake-up at that time on that day; returns the list it opens. */
    private static Activity wakeUpAt(Activity editor, int hour, int minute, String day) {
        assertTrue(editor instanceof LampWakeupScheduleActivity);
        ((WheelView) editor.findViewById(R.id.wheelStartHour)).setCurrentItem(hour);
        ((WheelView) editor.findViewById(R.id.wheelStartMinutes)).setCurrentItem(minute);
        Screens.tap(editor, day);
        Screens.tap(editor, "ivRight");
        // Waits up to five seconds for the screen that the save opens.
        Activity list = Screens.await(editor, 5000);
        assertTrue(list.getClass().getName(), list instanceof LampScheduleWakeSleepListActivity);
        return list;
    }
}
