package com.mivizo.xconfignet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceAddSelectActivity;
import com.mivizo.xconfignet.repository.IotPairRepository;
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBleConnectionActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.devicetip.IotSmartAddDeviceHelpActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.devicetip.IotSmartDeviceTipActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity;
import com.tuya.smart.home.sdk.TuyaCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The way into BLE pairing without a printed code: the device tips, then the BLE scan. (A class of its
 * own: ARouter keeps the first test's application, so a second test of a class can't follow its routes.)
 */
@RunWith(RobolectricTestRunner.class)
public class IotBleTipPairTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /**
     * Without a code, the air purifier's device tips lead to the Tuya BLE scan. Nothing in reach when
     * the scan's time is up opens the help page; its retry scans again, which finds the purifier and
     * asks for the Wi-Fi.
     */
    @Test
    public void theDeviceTipsLeadThroughTheBleScanToTheWifiStep() throws Exception {
        Activity home = Screens.signIn("bletip@example.com", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        TuYaDeviceAddSelectActivity.launch(home);
        Activity add = Screens.follow(home);
        Screens.tap(add, add.getString(R.string.pairingmodeproduct_airpurifier));
        Activity tip = Screens.follow(add);
        assertTrue(Screens.text(tip), tip instanceof IotSmartDeviceTipActivity);
        Screens.find(tip, tip.getString(R.string.key_confignet_device_tip_content_air_purifier));
        // The scan gives up after 2 s instead of a minute (this class runs in a JVM of its own).
        IotPairRepository.INSTANCE.setBLE_SCANNING_TIME_LIMIT(2);
        Screens.tap(tip, "cfgnw_iot_smart_device_tip_next_btn");
        Activity ble = Screens.follow(tip);
        assertTrue(Screens.text(ble), ble instanceof IotSmartBleConnectionActivity);
        Activity help = ble;
        for (int i = 0; i < 40 && help == ble; i++) {
            help = Screens.await(ble, 300);
            Thread.sleep(100);
        }
        assertTrue(Screens.text(help), help instanceof IotSmartAddDeviceHelpActivity);

        // The user powers the purifier on and retries: back on the BLE screen, the scan finds it
        // and hands its uuid on to the Wi-Fi step.
        String uuid = TuyaCloud.get().addNearbyBleDevice("3yhfkdoo1lvvmyti");
        Screens.tap(help, "cfgnw_iot_smart_add_device_help_retry");
        assertTrue(help.isFinishing());
        // As on a phone, the BLE screen was paused under the help page and resumes when it closes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(ble);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(ble);
        Activity wifi = Screens.await(ble, 5000);
        assertTrue(Screens.text(wifi), wifi instanceof IotSmartInputWifiActivity);
        assertEquals(uuid, wifi.getIntent().getStringExtra("uuid"));
    }
}
