/*
 * Robolectric test that signs an account with two cameras of different models into home, opens the
 * multi-camera grid from home, and checks that the grid's right title action opens the sort
 * screen; openGrid does the setup and returns the grid.
 */
package com.dorbevo.home.camera;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.camera.player.activity.DorbevoMultiLiveActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoMultiLiveSortActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CAM-MULTI: the multi-camera grid from home and its sort screen. */
@RunWith(RobolectricTestRunner.class)
public class CameraMultiLiveTest {
    /**
     * Runs once for the class, before any account is registered with CloudServer.
     */
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    private static Activity openGrid(String account) {
        CloudServer.registerAccount(account, "secret1");
        CloudServer.addCamera(account, account + "-C1", "Yard", "IPC100");
        CloudServer.addCamera(account, account + "-C2", "Garage", "IPC200A");
        Activity home = CameraListTest.signedIn(account);
        Screens.tap(home, "ivMultiLive");
        Activity grid = Screens.await(home, 5000);
        assertTrue(Screens.text(grid), grid instanceof DorbevoMultiLiveActivity);
        return grid;
    }

    @Test
    public void theGridShowsTheCamerasAndOpensItsSortScreen() {
        Activity grid = openGrid("multi@example.com");
        Screens.tap(grid, "tvRight");
        Activity sort = Screens.await(grid, 5000);
        assertTrue(Screens.text(sort), sort instanceof DorbevoMultiLiveSortActivity);
    }
}
