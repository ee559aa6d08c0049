package com.dorbevo.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.camera.player.activity.DorbevoDayActivity;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** CAM-PLAYBACK: a camera's cloud recordings of today, on the timeline and in the day view. */
@RunWith(RobolectricTestRunner.class)
public class CameraDayTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /** Signs in with a camera on a cloud plan and opens its playback from its live view. */
    private static Activity playback(String account, String uuid) {
        CloudServer.registerAccount(account, "secret1");
        CloudServer.addCamera(account, uuid, "Garden", "IPC100");
        CloudServer.setCloudPlan(uuid, true);
        Activity home = CameraListTest.signedIn(account);
        Activity live = CameraScreens.live(home, "Garden");
        Screens.tap(live, "containerPlayBack");
        Activity playback = Screens.await(live, 5000);
        Screens.idle(2000);
        return playback;
    }

    @Test
    public void todaysRecordingShowsOnTheTimelineAndPlaysInTheDayView() {
        // The app asks for the UTC date of its local midnight; the cloud counts from that date's start.
        long asked = DateTimeUtil.getTodayStartMillis() / 1000;
        long today = asked - Math.floorMod(asked, 24 * 3600);
        CloudServer.addRecording("DAY0001", today + 3600, 30, "m");
        CloudServer.addRecording("DAY0001", today - 3600, 30, "m");
        Activity playback = playback("day@example.com", "DAY0001");
        // The event list opens from the title bar's menu, as it starts hidden.
        Screens.tap(playback, "ivRight");
        CameraScreens.until(() -> Screens.text(playback).contains("Motion\n01:00\n30s"), 20_000);
        String shown = Screens.text(playback);
        assertTrue(shown, shown.contains("Cloud playback · DAY0001"));
        assertTrue(shown, shown.contains("Motion\n01:00\n30s"));
        assertTrue(shown, !shown.contains("23:00"));

        Screens.tap(playback, "ivDorbevoDay");
        Activity day = Screens.await(playback, 5000);
        CameraScreens.until(() -> Screens.text(day).contains("Cloud playback · DAY0001 · x2.0"), 20_000);
        shown = Screens.text(day);
        assertTrue(shown, day instanceof DorbevoDayActivity);
        assertTrue(shown, shown.contains("Cloud playback · DAY0001 · x2.0"));
    }

    @Test
    public void aDayWithoutRecordingsShowsTheEmptyState() {
        Activity playback = playback("empty@example.com", "DAY0002");
        String shown = Screens.text(playback);
        assertTrue(shown, shown.contains("No recordings found."));
        assertTrue(shown, !shown.contains("ivDorbevoDay"));
        assertEquals("No recordings found.", ShadowToast.getTextOfLatestToast());
    }
}
