package com.mivizo.xconfignet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.braderix.qrcode.zxing.ZXingView;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.home.fragment.HomePlugFragment;
import com.dorbevo.home.platformbridge.iot.IotCorePlatformDeviceManager;
import com.dorbevo.home.platformbridge.iot.IotHomeTest;
import com.dorbevo.home.testing.IotBleDevice;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.mivizo.xconfignet.ui.iotpair.activity.ble.IotSmartBleConnectionActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.savename.IotSmartSaveNameActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void aPlugPairedOverBleGetsTheWifiAndComesOnline() throws Exception {
        Activity home = IotPairTest.signInToPair("bleplug@example.com");
        IotBleDevice plug = new IotBleDevice("12:34:56:78:9A:B1", "bleplug1", "NSP11E", 12, 0xF01)
                .network("Neighbours", "other-secret").network("HomeNet", "wifi-secret");
        Activity select = IotPairTest.plugModels(home);
        Screens.tap(select, "NSP11E, NSP01E");
        Activity scan = Screens.follow(select);
        ((ZXingView) scan.findViewById(R.id.cfgnw_iot_smart_scan_code_view)).decodeQRCode(IotPairTest.qr(plug.qrCode()));
        Activity ble = Screens.follow(scan);
        assertTrue(Screens.text(ble), ble instanceof IotSmartBleConnectionActivity);

        plug.advertise();
        Activity wifi = Screens.await(ble, 5000);
        assertTrue(Screens.text(wifi), wifi instanceof IotSmartInputWifiActivity);

        // The page can't read the phone's Wi-Fi name: once it has looked, the user closes its prompt.
        String enterName = wifi.getString(R.string.key_confignet_iot_smart_input_wifi_enter_ssid);
        CameraScreens.until(() -> Screens.text(wifi).contains(enterName), 5000);
        Screens.tap(wifi, enterName);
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
        // The plug registers over the cloud stand-in's threads: the wait is in real time, and keeps
        // the screen's clock (120 s) from running out first.
        Activity name = wifi;
        for (int i = 0; i < 150 && !(name instanceof IotSmartSaveNameActivity); i++) {
            name = Screens.follow(name);
            Thread.sleep(150);
        }
        assertEquals("HomeNet", plug.ssid);
        assertEquals("wifi-secret", plug.password);
        assertTrue(plug.registered);
        assertTrue(Screens.text(name), name instanceof IotSmartSaveNameActivity);
        Screens.type(name, "cfgnw_fragment_save_name_editor", "Kitchen plug");
        Screens.tap(name, "cfgnw_fragment_save_name_next_btn");
        // Saved: the plug's panel opens; back on home, a pull lists the plug under its new name.
        Activity panel = Screens.await(name, 10000);
        assertTrue(name.isFinishing() && panel != name);
        HomePlugFragment list = IotHomeTest.plugList((FragmentActivity) home);
        for (int i = 0; i < 40 && findText(list.getView(), "Kitchen plug") == null; i++) {
            list.onRefresh(null);
            Screens.idle(500);
            Thread.sleep(50);
        }
        assertTrue(findText(list.getView(), "Kitchen plug") != null);
        // On its network and the broker, it is listed online.
        assertTrue(IotCorePlatformDeviceManager.INSTANCE.getDevices().get(0).getOnline());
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
