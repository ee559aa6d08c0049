/*
 * Robolectric tests that open a signed-in camera's live view and follow its playback control. The
 * first checks the SD-card title and today's label, the widths of the hour strip against the
 * timeline, and that the control row opened from the settings icon follows the orientation. The
 * second gives the camera a cloud plan and waits for the day strip to move from its starting 7
 * days to 30.
 */
package com.dorbevo.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.player.activity.DorbevoDoorbellPlaybackActivity;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Activity live = CameraScreens.live(home, "Study");
        Screens.tap(live, "containerPlayBack");
        Activity playback = Screens.await(live, 5000);
        String shown = Screens.text(playback);
        assertTrue(shown, playback instanceof DorbevoDoorbellPlaybackActivity);
        // The title carries the camera id given to addCamera, here PLAY0001.
        assertTrue(shown, shown.contains("SD card playback · PLAY0001"));
        assertTrue(shown, shown.contains("Today "));
        // the hour strip takes its labels' width, the timeline the rest
        View hours = playback.findViewById(R.id.rcvTimeSelect);
        // Widths are only non-zero after layout, so the hour list must have been measured and stay
        // narrower than the scroller beside it.
        assertTrue(shown, hours.getWidth() > 0 && playback.findViewById(R.id.verticalScroller).getWidth() > hours.getWidth());
        // the control row opened from More is the portrait one: gone when the phone is turned, back upright
        Screens.tap(playback, "player");
        Screens.tap(playback, "ivSetting");
        // setQualifiers only changes the resources; onConfigurationChanged is called by hand so
        // the activity reacts as it would to a real rotation.
        RuntimeEnvironment.setQualifiers("+land");
        playback.onConfigurationChanged(playback.getResources().getConfiguration());
        assertTrue(shown, !playback.findViewById(R.id.containerCtrl).isShown());
        // Going back to +port with the same call must bring the control row back.
        RuntimeEnvironment.setQualifiers("+port");
        playback.onConfigurationChanged(playback.getResources().getConfiguration());
        assertTrue(shown, playback.findViewById(R.id.containerCtrl).isShown());
    }

    @Test
    public void aCameraWithAPlanOpensItsCloudPlaybackWithThePlansDays() {
        CloudServer.registerAccount("plan@example.com", "secret1");
        CloudServer.addCamera("plan@example.com", "PLAY0002", "Porch", "IPC100");
        // The camera is marked as having a cloud plan before the account is signed in and the
        // camera opened.
        CloudServer.setCloudPlan("PLAY0002", true);
        Activity home = CameraListTest.signedIn("plan@example.com");
        Activity live = CameraScreens.live(home, "Porch");
        Screens.tap(live, "containerPlayBack");
        Activity playback = Screens.await(live, 5000);
        // the day strip offers the days of recordings the plan keeps (7 until the cloud has told them)
        RecyclerView days = (RecyclerView) ((ViewGroup) playback.findViewById(R.id.titleBar)).getChildAt(0);
        // Waits up to 5000 ms for the count to leave 7; if it never does, the next assertion fails
        // against the expected 30.
        CameraScreens.until(() -> days.getAdapter().getItemCount() != 7, 5000);
        assertEquals(Screens.text(playback), 30, days.getAdapter().getItemCount());
    }
}
