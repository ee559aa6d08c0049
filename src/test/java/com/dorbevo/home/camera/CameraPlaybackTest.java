package com.dorbevo.home.camera;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.camera.player.activity.DorbevoDoorbellPlaybackActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CAM-PLAYBACK: a camera's recordings open from its live view, on today's timeline. */
@RunWith(RobolectricTestRunner.class)
public class CameraPlaybackTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void thePlaybackOpensFromLiveViewOnTodaysTimeline() {
        CloudServer.registerAccount("play@example.com", "secret1");
        CloudServer.addCamera("play@example.com", "PLAY0001", "Study", "IPC100");
        Activity home = CameraListTest.signedIn("play@example.com");
        Screens.tap(home, "Study");
        Activity live = Screens.await(home, 5000);
        Screens.tap(live, "containerPlayBack");
        Activity playback = Screens.await(live, 5000);
        String shown = Screens.text(playback);
        assertTrue(shown, playback instanceof DorbevoDoorbellPlaybackActivity);
        assertTrue(shown, shown.contains("SD card playback · PLAY0001"));
        assertTrue(shown, shown.contains("Today "));
    }
}
