package com.dorbevo.home.camera;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.player.activity.DorbevoLiveActivity;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CAM-LIVE: a tap on a camera of the home list opens its live view; each camera asks its owner's consent once. */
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
        CloudServer.addCamera("live@example.com", "LIVE0002", "Porch", "IPC100");
        Activity home = CameraListTest.signedIn("live@example.com");
        Screens.tap(home, "Kitchen");
        Activity live = Screens.await(home, 5000);
        assertTrue(Screens.text(live), live instanceof DorbevoLiveActivity);

        // Another camera picked from the title's list asks its own consent, and OK leaves none.
        CameraScreens.until(() -> CameraBellLiveTest.privacyNotice(live) != null, 5000);
        Screens.tap(live, "btnOk");
        Screens.tap(live, "tvTitle");
        Screens.idle(700);
        Screens.tap(live, "Porch");
        CameraScreens.until(() -> CameraBellLiveTest.privacyNotice(live) != null, 5000);
        Screens.tap(live, "btnOk");
        assertNull(Screens.text(live), CameraBellLiveTest.privacyNotice(live));
        // the landscape camera list stays hidden, off the title bar's back arrow
        assertTrue(Screens.text(live), !live.findViewById(R.id.rvDeviceListLand).isShown());
    }
}
