package com.dorbevo.home.camera;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.device.activity.DorbevoAddDeviceSelectActivity;
import com.dorbevo.home.camera.hub.activity.GatewayModeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CAM-ADD: from home, the camera types are listed and a doorbell, with no hub yet, leads to the hub setup. */
@RunWith(RobolectricTestRunner.class)
public class CameraAddTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aDoorbellWithNoHubStartsTheHubSetup() {
        Activity home = CameraListTest.signedIn("add@example.com");
        Screens.tap(home, "ivSecondRight");
        Activity select = Screens.await(home, 5000);
        assertTrue(String.join("\n", Screens.describe(select)), select instanceof DorbevoAddDeviceSelectActivity);
        Screens.tap(select, select.getString(R.string.add_dorbevo_cam_doorbell));
        Activity mode = Screens.await(select, 5000);
        assertTrue(String.join("\n", Screens.describe(mode)), mode instanceof GatewayModeActivity);
    }
}
