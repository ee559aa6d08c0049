package com.dorbevo.home.camera;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.player.activity.DorbevoLiveActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CAM-LIVE: a tap on a camera of the home list opens its live view. */
@RunWith(RobolectricTestRunner.class)
public class CameraLiveTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aCameraOpensItsLiveView() {
        CloudServer.registerAccount("live@example.com", "secret1");
        CloudServer.addCamera("live@example.com", "LIVE0001", "Kitchen", "IPC100");
        Activity home = CameraListTest.signedIn("live@example.com");
        Screens.tap(home, "Kitchen");
        Activity live = Screens.await(home, 5000);
        assertTrue(Screens.text(live), live instanceof DorbevoLiveActivity);
        // the landscape camera list stays hidden, off the title bar's back arrow
        assertTrue(Screens.text(live), !live.findViewById(R.id.rvDeviceListLand).isShown());
    }
}
