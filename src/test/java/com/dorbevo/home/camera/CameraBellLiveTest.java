package com.dorbevo.home.camera;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.camera.player.activity.DoorbellLiveActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CAM-BELL-LIVE: a tap on a hub's doorbell in the home list opens the doorbell live view. */
@RunWith(RobolectricTestRunner.class)
public class CameraBellLiveTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aDoorbellOpensTheDoorbellLiveView() {
        CloudServer.registerAccount("bell@example.com", "secret1");
        CloudServer.addHub("bell@example.com", "BHUB0001", "Base", "IPC300-HUB");
        CloudServer.addSubDevice("BHUB0001", "BBELL0001", "Gate", "IPC300-CAM");
        Activity home = CameraListTest.signedIn("bell@example.com");
        Screens.tap(home, "Gate");
        Activity live = Screens.await(home, 5000);
        assertTrue(Screens.text(live), live instanceof DoorbellLiveActivity);
    }
}
