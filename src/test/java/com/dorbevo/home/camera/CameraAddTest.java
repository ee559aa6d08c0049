/*
 * Covers adding a camera from home: the camera type screen and its nearby-device block, where a
 * doorbell leads depending on whether the account has a hub, and the safety tip of the naming
 * screen. doorbellChosen is the shared path: it signs in, opens the type screen with
 * ivSecondRight, checks the block's opening Bluetooth state, taps the doorbell entry and returns
 * the next screen for the caller to check. The hub test seeds its hub before sign-in. The naming
 * test adds its camera after sign-in and reaches the naming screen through a middle-service
 * request.
 */
package com.dorbevo.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.device.activity.DorbevoAddDeviceSelectActivity;
import com.dorbevo.home.camera.hub.activity.GatewayListActivity;
import com.dorbevo.home.camera.hub.activity.GatewayModeActivity;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.platformbridge.iot.NearbyBleTest;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;
import com.mivizo.base.middleservice.YRMiddleServiceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * CAM-ADD: from home, the camera types are listed; a doorbell leads to the hub setup, or to the hub list once there is a hub;
 * the safety tip answered while naming a paired camera is not shown again on home.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAddTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /** Signs in, opens the camera types from home and taps the doorbell; returns the screen reached. */
    private static Activity doorbellChosen(String account) {
        Activity home = CameraListTest.signedIn(account);
        Screens.tap(home, "ivSecondRight");
        Activity select = Screens.await(home, 5000);
        assertTrue(Screens.text(select), select instanceof DorbevoAddDeviceSelectActivity);
        // The nearby-device block opens in one state: Bluetooth not allowed yet reads as off, with Turn on only.
        assertEquals(select.getString(R.string.nearby_device_bluetooth_off), ((TextView) select.findViewById(R.id.tvTopInfo)).getText().toString());
        assertFalse(select.findViewById(R.id.btnTryAgain).isShown());
        Screens.tap(select, select.getString(R.string.add_dorbevo_cam_doorbell));
        return Screens.await(select, 5000);
    }

    @Test
    public void aPlugAdvertisingNearbyIsListedOnTheNearbyBlock() {
        // Grants the scan, connect and fine location permissions and enables the adapter before
        // sign-in, so the type screen opens in its scanning state, titled with the pairing mode
        // text, rather than off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity home = CameraListTest.signedIn("addble@example.com");
        Screens.tap(home, "ivSecondRight");
        Activity select = Screens.await(home, 5000);
        assertTrue(((TextView) select.findViewById(R.id.tvTopInfoScan)).getText().toString().contains(select.getString(R.string.pairing_mode_title)));
        // One device advertises, and after a 1000 ms idle the nearby list must show with exactly
        // one item.
        NearbyBleTest.advertise("12:34:56:78:9A:BE", "NSP11E", 12, 0xF01);
        Screens.idle(1000);
        RecyclerView nearby = select.findViewById(R.id.recycler_bluetooth);
        assertTrue(Screens.text(select), nearby.isShown());
        assertEquals(1, nearby.getAdapter().getItemCount());
    }

    @Test
    public void aDoorbellWithNoHubStartsTheHubSetup() {
        // No hub is seeded for this account, so the doorbell opens the hub setup.
        Activity mode = doorbellChosen("add@example.com");
        assertTrue(Screens.text(mode), mode instanceof GatewayModeActivity);
    }

    @Test
    public void aDoorbellWithAHubGoesToTheHubList() {
        CloudServer.registerAccount("addhub@example.com", "secret1");
        // One hub bound before sign-in turns the same tap into the hub list.
        CloudServer.addHub("addhub@example.com", "HUB0009", "Hall hub", "IPC300-HUB");
        Activity list = doorbellChosen("addhub@example.com");
        assertTrue(Screens.text(list), list instanceof GatewayListActivity);
    }

    @Test
    public void theSafetyTipAnsweredWhileNamingACameraIsNotShownAgainOnHome() {
        Activity home = CameraListTest.signedIn("addname@example.com");
        CloudServer.addCamera("addname@example.com", "CAM0005", "CAM0005", "IPC100");
        // The pairing panel hands the paired camera to the naming screen.
        YRMiddleServiceManager.INSTANCE.request("yrcx://yrnooieapp/namedevice", Map.of("deviceId", "CAM0005", "type", "IPC100"));
        Activity name = Screens.await(home, 5000);
        // The guide is dismissed with "got it", then tvFrontDoor picks the name "Front door";
        // naming opens the live view.
        Screens.tap(name, name.getString(R.string.add_camera_guide_got_it));
        Screens.tap(name, "tvFrontDoor");
        Activity live = Screens.await(name, 5000);
        Screens.tap(live, "ivLeft");
        // Leaving the live view with ivLeft must return to the same home instance.
        assertSame(home, Screens.await(live, 5000));
        // Waits up to 10 s for the renamed camera, then idles 1000 ms so a late tip would be on
        // screen before the check.
        CameraScreens.until(() -> Screens.text(home).contains("Front door"), 10_000);
        Screens.idle(1000);
        String screen = Screens.text(home);
        assertTrue(screen, screen.contains("Front door"));
        assertFalse(screen, screen.contains(home.getString(R.string.baby_cam_tip_title)));
    }
}
