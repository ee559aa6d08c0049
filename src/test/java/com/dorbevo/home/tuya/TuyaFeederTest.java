/*
 * Signs in, pairs a pet feeder into the current home and opens its settings from the Appliances
 * tab through the panel helpers of TuyaPanelTest. It then checks that one tap on the indicator
 * switch changes the value held under "19" and that a reopened settings screen shows the new
 * state.
 */
package com.dorbevo.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.petfeeder.activity.PetFeederSettingActivity;
import com.suke.widget.SwitchButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pet feeder's settings: its data points as the screen reads and sets them. */
@RunWith(RobolectricTestRunner.class)
public class TuyaFeederTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aFeedersIndicatorLightIsSetAndReadBack() {
        Activity home = TuyaListTest.signedInHome("feeder@example.com");
        String feeder = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "9eo0qllaxz3tyaoa");
        Screens.idle(1000);
        TuyaListTest.homeTab(home, "Appliances");
        Activity panel = TuyaPanelTest.panel(home, "Pet Feeder");
        Activity settings = TuyaPanelTest.settings(panel);
        assertTrue(settings instanceof PetFeederSettingActivity);
        assertTrue(Screens.text(settings), Screens.describe(settings).contains("AC power"));
        SwitchButton light = (SwitchButton) Screens.find(settings, "switch_button");
        // A newly paired feeder starts with this switch on, so the tap below has to turn it off.
        assertTrue(light.isChecked());

        TuyaListTest.touch(light);
        Screens.idle(1000);
        // After the idle, the value under "19" for the feeder's id must be false, matching the
        // tap.
        assertEquals(false, TuyaListTest.dp(feeder, "19"));

        // The first settings screen is finished so the second one builds its switch anew rather
        // than reusing the old view.
        settings.finish();
        Activity again = TuyaPanelTest.settings(panel);
        assertFalse(((SwitchButton) Screens.find(again, "switch_button")).isChecked());
    }
}
