package com.dorbevo.home.camera;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CAM-LIST: the cameras and hubs bound to the account on the home screen's camera tab. */
@RunWith(RobolectricTestRunner.class)
public class CameraListTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /**
     * Signs that account in from the start and returns home once its list has loaded.
     */
    static Activity signedIn(String account) {
        return Screens.await(Screens.signIn(account, "secret1"), 2000);
    }

    @Test
    public void boundCamerasAndHubsShowOnHome() {
        CloudServer.registerAccount("list@example.com", "secret1");
        CloudServer.addCamera("list@example.com", "CAM0001", "Porch", "IPC100");
        CloudServer.addHub("list@example.com", "HUB0001", "Hall hub", "IPC300-HUB");
        CloudServer.addSubDevice("HUB0001", "BELL0001", "Front door", "IPC300-CAM");
        Activity home = signedIn("list@example.com");
        String screen = Screens.text(home);
        assertTrue(screen, screen.contains("Porch") && screen.contains("Hall hub") && screen.contains("Front door"));
    }
}
