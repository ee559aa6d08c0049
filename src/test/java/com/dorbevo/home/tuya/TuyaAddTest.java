package com.dorbevo.home.tuya;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.R;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceAddSelectActivity;
import com.dorbevo.home.tuya.scan.activity.TuyaDeviceAddActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TUYA-ADD: the add-device screen lists the products and a lamp leads to its add steps. */
@RunWith(RobolectricTestRunner.class)
public class TuyaAddTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aLampIsChosenFromTheProductList() {
        Activity home = Screens.await(Screens.signIn("tuyaadd@example.com", "secret1"), 2000);
        TuYaDeviceAddSelectActivity.launch(home);
        Activity select = Screens.follow(home);
        assertTrue(Screens.text(select), select instanceof TuYaDeviceAddSelectActivity);
        Screens.tap(select, select.getString(R.string.dorbevo_light));
        Activity add = Screens.await(select, 5000);
        assertTrue(Screens.text(add), add instanceof TuyaDeviceAddActivity);
    }
}
