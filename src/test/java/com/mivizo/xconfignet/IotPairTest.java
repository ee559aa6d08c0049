package com.mivizo.xconfignet;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;

import com.braderix.qrcode.zxing.ZXingView;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceAddSelectActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBleConnectionActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.scancode.IotSmartScanCodeActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.selectmodel.IotSelectModelActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pairing an IoT plug: from the add-device screen to the model list, the QR scan and the BLE step. */
@RunWith(RobolectricTestRunner.class)
public class IotPairTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /** The code printed on the device, as the camera would read it from a picture. */
    static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** Signs in with the camera and Bluetooth permissions granted and Bluetooth on; returns home. */
    static Activity signInToPair(String account) {
        Activity home = Screens.signIn(account, "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return home;
    }

    /** Add device, then Plug: the plug models to pair. */
    static Activity plugModels(Activity home) {
        TuYaDeviceAddSelectActivity.launch(home);
        Activity add = Screens.follow(home);
        Screens.tap(add, add.getString(R.string.dorbevo_plug));
        return Screens.follow(add);
    }

    @Test
    public void aScannedPlugCodeLeadsToTheBleStepAndAForeignCodeIsRefused() throws Exception {
        Activity select = plugModels(signInToPair("pair@example.com"));
        assertTrue(Screens.text(select), select instanceof IotSelectModelActivity);

        Screens.tap(select, "NSP11E, NSP01E");
        Activity scan = Screens.follow(select);
        assertTrue(Screens.text(scan), scan instanceof IotSmartScanCodeActivity);

        // A code of another brand is refused: the screen stays and scans again.
        ZXingView camera = scan.findViewById(R.id.cfgnw_iot_smart_scan_code_view);
        camera.decodeQRCode(qr("XY:0000000000000000000"));
        assertSame(scan, Screens.follow(scan));
        assertTrue(!scan.isFinishing());

        camera.decodeQRCode(qr("NO:0000000000000000000"));
        Activity ble = Screens.follow(scan);
        assertTrue(Screens.text(ble), ble instanceof IotSmartBleConnectionActivity);
    }
}
