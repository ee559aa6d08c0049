/*
 * Checks the multi-camera grid after a turn to landscape, and the swipe live screen opened from
 * it. Two cameras are seeded and the grid is opened from home. Then the qualifiers are switched to
 * landscape and the grid is given the new configuration. assertShown requires the pager to be
 * visible, taller than half the window and to start above the window's middle. A fake drag then
 * moves the pager one page, and the live title must switch from the first camera to the second.
 */
package com.dorbevo.home.camera;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.player.activity.DorbevoLandscapeLiveActivity;
import com.dorbevo.home.camera.player.activity.DorbevoMultiLiveActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CAM-LAND: the multi-camera grid turned to landscape, then the swipe live screen. */
@RunWith(RobolectricTestRunner.class)
public class CameraLandscapeTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /** The pager is on screen: visible, with room, and inside the window. */
    private static void assertShown(Activity screen, View pager) {
        View root = screen.getWindow().getDecorView();
        // For a 1920 px window, the pager needs a height above 960 and a top above 960.
        assertTrue(pager.getWidth() + "x" + pager.getHeight() + " at " + pager.getTop(),
                pager.isShown() && pager.getHeight() > root.getHeight() / 2 && pager.getTop() < root.getHeight() / 2);
    }

    @Test
    public void theTurnedGridOpensTheSwipeLiveAndASwipeShowsTheNextCamera() {
        String account = "land@example.com";
        CloudServer.registerAccount(account, "secret1");
        CloudServer.addCamera(account, "LAND-C1", "Yard", "IPC100");
        CloudServer.addCamera(account, "LAND-C2", "Garage", "IPC200A");
        Activity home = CameraListTest.signedIn(account);
        Screens.tap(home, "ivMultiLive");
        Activity grid = Screens.await(home, 5000);
        assertTrue(Screens.text(grid), grid instanceof DorbevoMultiLiveActivity);
        // the phone is turned: the grid's page of four players takes the screen
        RuntimeEnvironment.setQualifiers("+land");
        // The grid is handed the new configuration directly so that it lays itself out for
        // landscape.
        grid.onConfigurationChanged(grid.getResources().getConfiguration());
        Screens.idle(1000);
        assertShown(grid, grid.findViewById(R.id.viewPager));

        // player0 is the first camera's tile, so the live screen opens on LAND-C1.
        Screens.tap(grid, "player0");
        Activity live = Screens.await(grid, 5000);
        assertTrue(Screens.text(live), live instanceof DorbevoLandscapeLiveActivity);
        ViewPager pager = live.findViewById(R.id.view_page);
        assertShown(live, pager);
        String before = Screens.text(live);
        assertTrue(before, before.contains("Live · LAND-C1") && !before.contains("Live · LAND-C2"));

        // a swipe to the left: half a page, a moment for the frames between, then the rest
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() / 2f);
        Screens.idle(100);
        pager.fakeDragBy(-pager.getWidth() / 2f);
        pager.endFakeDrag();
        Screens.idle(1000);
        String after = Screens.text(live);
        assertTrue(after, pager.getCurrentItem() == 1 && after.contains("Live · LAND-C2") && !after.contains("Live · LAND-C1"));
    }
}
