package com.mivizo.xconfignet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braderix.qrcode.zxing.ZXingView;
import com.dorbevo.home.home.fragment.HomePlugFragment;
import com.dorbevo.home.testing.IotBleDevice;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceAddSelectActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBleConnectionActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.savename.IotSmartSaveNameActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairing an IoT plug over BLE from its printed code: the plug lists its Wi-Fi networks over GATT, gets
 * the chosen one and a register code, registers with the cloud, comes online and is named.
 */
@RunWith(RobolectricTestRunner.class)
public class IotBlePairTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Test
    public void aPlugPairedOverBleGetsTheWifiAndComesOnline() throws Exception {
        Activity home = Screens.signIn("bleplug@example.com", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        IotBleDevice plug = new IotBleDevice("12:34:56:78:9A:B1", "bleplug1", "NSP11E", 12, 0xF01)
                .network("Neighbours", "other-secret").network("HomeNet", "wifi-secret");
        TuYaDeviceAddSelectActivity.launch(home);
        Activity add = Screens.follow(home);
        Screens.tap(add, add.getString(R.string.dorbevo_plug));
        Activity select = Screens.follow(add);
        Screens.tap(select, "NSP11E, NSP01E");
        Activity scan = Screens.follow(select);
        ((ZXingView) scan.findViewById(R.id.cfgnw_iot_smart_scan_code_view)).decodeQRCode(qr(plug.qrCode()));
        Activity ble = Screens.follow(scan);
        assertTrue(String.join("\n", Screens.describe(ble)), ble instanceof IotSmartBleConnectionActivity);

        plug.advertise();
        Activity wifi = Screens.await(ble, 5000);
        assertTrue(String.join("\n", Screens.describe(wifi)), wifi instanceof IotSmartInputWifiActivity);

        // "Change" asks the plug over BLE which networks it sees; the user picks one from its list.
        Screens.tap(wifi, "Change");
        AlertDialog networks = null;
        for (int i = 0; i < 80 && networks == null; i++) {
            Screens.idle(100);
            Thread.sleep(100);
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                networks = (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        ListView choices = networks.getListView();
        for (int i = 0; i < choices.getCount(); i++) {
            if (String.valueOf(choices.getItemAtPosition(i)).startsWith("HomeNet")) {
                choices.performItemClick(choices, i, i);
            }
        }
        Screens.idle(500);
        assertEquals("HomeNet", ((TextView) Screens.find(wifi, "HomeNet")).getText().toString());

        // A password longer than 64 characters is refused on the spot: nothing goes to the plug.
        Screens.type(wifi, "cfgnw_fragment_input_wifi_password", new String(new char[65]).replace('\0', 'x'));
        Screens.tap(wifi, "cfgnw_fragment_input_wifi_next_btn");
        Screens.find(wifi, wifi.getString(R.string.key_confignet_iot_smart_input_wifi_password_over_range));
        assertSame(wifi, Screens.await(wifi, 3000));
        assertEquals("", plug.ssid);

        // The app connects, hands over the Wi-Fi and a register code; the plug joins, registers and is named.
        Screens.type(wifi, "cfgnw_fragment_input_wifi_password", "wifi-secret");
        Screens.tap(wifi, "cfgnw_fragment_input_wifi_next_btn");
        // It waits for the plug to come online (IotSmartWaitingOnlineActivity), then asks for a name.
        Activity name = wifi;
        for (int i = 0; i < 10 && !(name instanceof IotSmartSaveNameActivity); i++) {
            name = Screens.await(name, 3000);
        }
        assertEquals("HomeNet", plug.ssid);
        assertEquals("wifi-secret", plug.password);
        assertTrue(plug.registered);
        assertTrue(String.join("\n", Screens.describe(name)), name instanceof IotSmartSaveNameActivity);
        Screens.type(name, "cfgnw_fragment_save_name_editor", "Kitchen plug");
        Screens.tap(name, "cfgnw_fragment_save_name_next_btn");
        // Saved: the plug's panel opens; back on home, a pull lists the plug under its new name.
        Activity panel = Screens.await(name, 10000);
        assertTrue(name.isFinishing() && panel != name);
        HomePlugFragment list = plugList((FragmentActivity) home);
        for (int i = 0; i < 40 && findText(list.getView(), "Kitchen plug") == null; i++) {
            list.onRefresh(null);
            Screens.idle(500);
            Thread.sleep(50);
        }
        assertTrue(findText(list.getView(), "Kitchen plug") != null);
    }

    private static HomePlugFragment plugList(FragmentActivity home) {
        List<Fragment> all = new ArrayList<>(home.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof HomePlugFragment) {
                return (HomePlugFragment) all.get(i);
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no plug list on home");
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
