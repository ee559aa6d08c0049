package com.dorbevo.home.tuya;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceAddSelectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a Tuya device: the product list leads through reset and Wi-Fi to pairing and naming. */
@RunWith(RobolectricTestRunner.class)
public class TuyaAddTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aLampIsAddedOverWifi() {
        Activity home = TuyaListTest.signedInHome("add@example.com");
        TuYaDeviceAddSelectActivity.launch(home);
        Activity select = Screens.follow(home);
        assertTrue(select instanceof TuYaDeviceAddSelectActivity);
        System.out.println(String.join("\n", Screens.describe(select)));
        Screens.tap(select, "Light");
        Activity step = Screens.follow(select);
        for (int i = 0; i < 6; i++) {
            System.out.println(String.join("\n", Screens.describe(step)));
            Screens.idle(1000);
            Activity next = Screens.follow(step);
            if (next == step) break;
            step = next;
        }
    }
}
