package com.dorbevo.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.dorbevo.home.platformbridge.iot.NearbyBleTest;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CAM-ADD: from home, the camera types are listed; a doorbell leads to the hub setup, or to the hub list once there is a hub. */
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity home = CameraListTest.signedIn("addble@example.com");
        Screens.tap(home, "ivSecondRight");
        Activity select = Screens.await(home, 5000);
        assertTrue(((TextView) select.findViewById(R.id.tvTopInfoScan)).getText().toString().contains(select.getString(R.string.pairing_mode_title)));
        NearbyBleTest.advertise("12:34:56:78:9A:BE", "NSP11E", 12, 0xF01);
        Screens.idle(1000);
        RecyclerView nearby = select.findViewById(R.id.recycler_bluetooth);
        assertTrue(Screens.text(select), nearby.isShown());
        assertEquals(1, nearby.getAdapter().getItemCount());
    }

    @Test
    public void aDoorbellWithNoHubStartsTheHubSetup() {
        Activity mode = doorbellChosen("add@example.com");
        assertTrue(Screens.text(mode), mode instanceof GatewayModeActivity);
    }

    @Test
    public void aDoorbellWithAHubGoesToTheHubList() {
        CloudServer.registerAccount("addhub@example.com", "secret1");
        CloudServer.addHub("addhub@example.com", "HUB0009", "Hall hub", "IPC300-HUB");
        Activity list = doorbellChosen("addhub@example.com");
        assertTrue(Screens.text(list), list instanceof GatewayListActivity);
    }
}
