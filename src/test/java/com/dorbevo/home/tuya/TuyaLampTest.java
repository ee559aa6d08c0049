/*
 * Pairs a bulb and drives its page from the Light tab through switching, white, colour, themes and
 * a custom theme, checking after each action the value the lamp holds under a key. All steps share
 * one lamp and one page, so each check rests on the ones before it. The colour page must be
 * showing for the centre tap, and the themes screen stays open for the custom theme and the
 * settings. The idles let each change land before it is read.
 */
package com.dorbevo.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorbevo.home.R;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.lamp.activity.CustomizeThemeActivity;
import com.dorbevo.home.tuya.lamp.activity.LampActivity;
import com.dorbevo.home.tuya.lamp.activity.LampSettingActivity;
import com.dorbevo.home.tuya.lamp.activity.ThemesSelectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A lamp: listed on the home's light tab, its page and its colour wheel's centre switch it, changes colour and white, takes a
 * theme and a custom theme, and opens its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class TuyaLampTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aLampFromTheLightTabSwitchesAndTakesWhiteAndColour() {
        Activity home = TuyaListTest.signedInHome("lamp@example.com");
        String lamp = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "lqo71fvxmaugesup");
        Screens.idle(1000);
        TuyaListTest.homeTab(home, "Light");
        Screens.tap(home, "Smart Bulb");
        Activity page = Screens.follow(home);
        assertTrue(page instanceof LampActivity);
        Screens.idle(1000);

        Screens.tap(page, "ivLampToggle");
        Screens.idle(1000);
        // The first toggle turns the newly paired bulb on, so "20" must read true.
        assertEquals(true, TuyaListTest.dp(lamp, "20"));
        Screens.tap(page, "ivWhiteLeft");
        Screens.idle(1000);
        // Compared through Number.intValue, so any numeric type stored under "23" matches 250.
        assertEquals(250, ((Number) TuyaListTest.dp(lamp, "23")).intValue());
        // A swipe to the colour page puts the lamp in colour mode.
        ViewPager pager = page.findViewById(R.id.viewpager);
        // A fake drag of half the pager's width changes the page. drawFrames then lets the pager
        // settle before the mode is read.
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() / 2f);
        pager.endFakeDrag();
        Screens.drawFrames(pager);
        Screens.idle(1000);
        assertEquals("colour", TuyaListTest.dp(lamp, "21"));
        Screens.tap(page, "ivColourCenter");
        Screens.idle(1000);
        // Lower-cased before comparing, so a hex value stored in either case matches.
        assertEquals("000b03e803e8", String.valueOf(TuyaListTest.dp(lamp, "24")).toLowerCase());
        // The wheel's centre switch turns the lamp off and on again.
        TuyaListTest.touch(Screens.find(page, "colorPicker"));
        // There is no idle between the two touches: each switch state is read straight after its
        // touch.
        assertEquals(false, TuyaListTest.dp(lamp, "20"));
        TuyaListTest.touch(Screens.find(page, "colorPicker"));
        assertEquals(true, TuyaListTest.dp(lamp, "20"));

        Screens.tap(page, "btnLampThemes");
        Activity themes = Screens.follow(page);
        assertTrue(themes instanceof ThemesSelectActivity);
        Screens.idle(1000);
        // Opening the themes screen by itself is expected to put the lamp's mode at "scene".
        assertEquals("scene", TuyaListTest.dp(lamp, "21"));
        Screens.tap(themes, "Calm");
        Screens.idle(1000);
        // Calm only has to store a scene longer than two characters, and the themes screen must
        // stay open for the steps below.
        assertTrue(String.valueOf(TuyaListTest.dp(lamp, "25")).length() > 2);
        assertFalse(themes.isFinishing());

        Screens.tap(themes, "Theme");
        Activity custom = Screens.follow(themes);
        assertTrue(custom instanceof CustomizeThemeActivity);
        Screens.type(custom, "etTitle", "Reading");
        // The brightness bar dragged to half saves a colour of half brightness (value 500 of 1000).
        View bar = Screens.find(custom, "npbBrightBar");
        // Down, move and up at the bar's centre make one whole gesture at half its width.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        }
        Screens.tap(custom, "ivRight");
        Screens.idle(1000);
        String scene = String.valueOf(TuyaListTest.dp(lamp, "25"));
        // The four hex digits from 12 to 8 characters before the end of the scene string are read
        // in base 16. They must be within 5 of 500, and the whole string is the failure message.
        assertEquals(scene, 500, Integer.parseInt(scene.substring(scene.length() - 12, scene.length() - 8), 16), 5);
        assertTrue(Screens.text(themes), Screens.describe(themes).contains("Reading"));
        Screens.tap(themes, "Calm");
        // After Calm, the cell at index 8 of all flTheme views is tapped, and the stored scene
        // must then begin with "08".
        Screens.tap(TuyaListTest.all(themes.getWindow().getDecorView(), "flTheme").get(8));
        Screens.idle(1000);
        assertTrue(String.valueOf(TuyaListTest.dp(lamp, "25")).startsWith("08"));

        Screens.tap(themes, "ivRight");
        // ivRight on the themes screen opens the lamp's settings.
        assertTrue(Screens.follow(themes) instanceof LampSettingActivity);
    }
}
