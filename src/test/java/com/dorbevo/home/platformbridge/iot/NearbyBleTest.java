/*
 * Drives the home screen's BLE discovery by feeding hand-built advertisements to every scan
 * callback registered on Robolectric's LE scanner. advertise packs the service data and the name
 * into raw advertising structures, parses them with the framework's hidden parser and delivers the
 * result synchronously. The test grants the Bluetooth, location and notification permissions and
 * enables the adapter before sign-in. It then checks that a model outside the plug range raises no
 * popup, that the popup's link opens the nearby list, and that the popup's add button opens the
 * Wi-Fi step with the plug's address.
 */
package com.dorbevo.home.platformbridge.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorbevo.home.R;

import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** A pairable IoT plug advertising nearby is offered on the home screen's popup, which leads to its Wi-Fi step. */
@RunWith(RobolectricTestRunner.class)
public class NearbyBleTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /**
     * What a plug waiting to be paired advertises: service data under the pairing service's UUID,
     * which the app reads reversed as discriminator, vendor "NO" and model id.
     */
    public static void advertise(String address, String name, int modelId, int discriminator) {
        // Seven bytes: a leading zero, the discriminator big-endian, the vendor letters and the
        // model id big-endian; for example, discriminator 0xF01 and model 12 give 0, 0x0F, 0x01,
        // 'N', 'O', 0x00, 0x0C.
        byte[] data = {0, (byte) (discriminator >> 8), (byte) discriminator, 'N', 'O', (byte) (modelId >> 8), (byte) modelId};
        byte[] uuid = {0x00, 0x50, (byte) 0xeb, 0x37, 0x6f, 0x26, 0x15, (byte) 0xb7, 0x17, 0x42, 0x56, 0x56, 0x58, 0x11, 0x3d, 0x3e};
        // Two length-prefixed structures, 2 + 16 + 7 bytes for the service data and 2 + name
        // length for the name, which makes 33 bytes for "NSP11E".
        byte[] record = new byte[2 + uuid.length + data.length + 2 + name.length()];
        // Each length byte counts its type byte and payload but not itself, here 1 + 16 + 7 = 24.
        record[0] = (byte) (1 + uuid.length + data.length);
        record[1] = 0x21;
        System.arraycopy(uuid, 0, record, 2, uuid.length);
        for (int i = 0; i < data.length; i++) {
            // Written back to front, so the example above lands in the record as 0x0C, 0x00, 'O',
            // 'N', 0x01, 0x0F, 0.
            record[2 + uuid.length + i] = data[data.length - 1 - i];
        }
        int at = 2 + uuid.length + data.length;
        record[at] = (byte) (1 + name.length());
        record[at + 1] = 0x09;
        // Copies name.length() bytes of the default-charset encoding, which equals the character
        // count only for single-byte names such as the ones used here.
        System.arraycopy(name.getBytes(), 0, record, at + 2, name.length());
        // parseFromBytes is not public API, so it is called by reflection.
        ScanRecord scanRecord = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, record));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ScanResult result = new ScanResult(adapter.getRemoteDevice(address), scanRecord, -50, System.nanoTime());
        // Walks a copy of the registered callbacks, so a callback that starts or stops a scan
        // while handling the result does not change the list being iterated.
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    @Test
    public void aPlugAdvertisingNearbyIsOfferedOnHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity home = Screens.signIn("ble@example.com", "secret1");
        // A device of a model outside the plug range is not offered.
        advertise("12:34:56:78:9A:BD", "Other", 30, 0xA01);
        Screens.idle(5000);
        // A null latest popup means no popup window was created at all for the out-of-range model.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // Two plugs: the popup links the nearby list; back from it, home's scan finds the next plug.
        advertise("12:34:56:78:9A:BE", "NSP11E", 12, 0xF01);
        Screens.idle(5000);
        advertise("12:34:56:78:9A:BF", "NSP11E", 12, 0xF02);
        Screens.idle(1000);
        // The popup raised by the two plugs holds the link to the nearby list; the tap starts a
        // screen, and Screens.back closes it to return to home.
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvMoreDevice));
        Screens.back(Screens.follow(home));
        // Advertised only after coming back, this plug is the one that home's scan must offer in
        // the popup checked below.
        advertise("12:34:56:78:9A:BC", "NSP11E", 12, 0xF00);
        Screens.idle(5000);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        View sheet = popup.getContentView();
        assertEquals("NSP11E", ((TextView) sheet.findViewById(R.id.tvName)).getText().toString());
        Screens.tap(sheet.findViewById(R.id.btnAddDevice));
        Activity next = Screens.follow(home);
        assertTrue(Screens.text(next), next instanceof IotSmartInputWifiActivity);
        // The address extra equals the last advertised address, so the Wi-Fi step targets this
        // plug and not the two earlier ones.
        assertEquals("12:34:56:78:9A:BC", next.getIntent().getStringExtra("address"));
    }
}
