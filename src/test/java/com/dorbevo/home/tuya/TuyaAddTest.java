package com.dorbevo.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.device.activity.InputWiFiPsdActivity;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.scan.activity.ConnectInApModeActivity;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceAddSelectActivity;
import com.dorbevo.home.tuya.scan.activity.TuYaDeviceScanActivity;
import com.dorbevo.home.tuya.scan.activity.TuyaDeviceAddActivity;
import com.dorbevo.home.tuya.scan.activity.TuyaScanDeviceNameActivity;
import com.dorbevo.home.widget.InputFrameView;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TUYA-ADD: the add-device screen lists the products and a device is paired, named and listed. */
@RunWith(RobolectricTestRunner.class)
public class TuyaAddTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aLampIsChosenFromTheProductList() {
        Activity home = Screens.await(Screens.signIn("tuyaadd@example.com", "secret1"), 2000);
        TuYaDeviceAddSelectActivity.launch(home);
        Activity select = Screens.follow(home);
        assertTrue(Screens.text(select), select instanceof TuYaDeviceAddSelectActivity);
        Screens.tap(select, select.getString(R.string.dorbevo_light));
        Activity add = Screens.await(select, 5000);
        assertTrue(Screens.text(add), add instanceof TuyaDeviceAddActivity);
    }

    /**
     * From the control centre, adds the product under that label: its EZ pairing finds nothing (the
     * device waits in hotspot mode), the hotspot steps pair it, and the naming screen names it.
     */
    private static Activity addOverHotspot(Activity home, int product, String productId, String name, String title) {
        TuyaCloud.get().setPairingProduct(productId);
        TuyaCloud.get().setPairingMode(ActivatorModelEnum.TY_AP);
        Screens.tap(home, "llBottomHome");
        Screens.tap(TuyaGroupTest.homeFragment(home).getView().findViewById(R.id.ivSecondRight));
        Activity center = Screens.follow(home);
        Screens.tap(center, "btnControlAddDevice");
        Activity select = Screens.follow(center);
        Screens.tap(select, select.getString(product));
        Activity add = Screens.await(select, 5000);
        Screens.tap(add, "btnDone");
        Activity wifi = Screens.follow(add);
        assertTrue(Screens.text(wifi), wifi instanceof InputWiFiPsdActivity);
        // Without the location permission the page can't read the Wi-Fi name: once it has looked, the
        // user chooses to type it.
        CameraScreens.until(() -> Screens.text(wifi).contains("btnLeft"), 5000);
        Screens.tap(wifi, "btnLeft");
        ((InputFrameView) wifi.findViewById(R.id.ipvSsid)).setEtInputText("home");
        ((InputFrameView) wifi.findViewById(R.id.ipvPsd)).setEtInputText("secret99");
        Screens.tap(wifi, "btnDone");
        Activity ez = Screens.follow(wifi);
        assertTrue(Screens.text(ez), ez instanceof TuYaDeviceScanActivity);
        // The failure guide shows only once the search has run out.
        assertTrue(Screens.text(ez), !Screens.text(ez).contains("btnScanConnectAp"));
        Screens.idle(103_000);
        Screens.tap(ez, "btnScanConnectAp");
        Activity ap = Screens.follow(ez);
        assertTrue(Screens.text(ap), ap instanceof ConnectInApModeActivity);
        Screens.tap(ap, "btnNext");
        Screens.tap(ap, "btnDone");
        Activity scan = Screens.follow(ap);
        Activity naming = Screens.await(scan, 10_000);
        assertTrue(Screens.text(scan), naming instanceof TuyaScanDeviceNameActivity);
        assertEquals(title, ((TextView) naming.findViewById(R.id.tvTitle)).getText().toString());
        ((InputFrameView) naming.findViewById(R.id.ipvDeviceName)).setEtInputText(name);
        Screens.tap(naming, "btnRename");
        Activity back = Screens.await(naming, 5000);
        assertTrue(Screens.text(back), back instanceof HomeActivity);
        return back;
    }

    @Test
    public void aStripAndABulbPairedOverTheHotspotAreNamedAndListed() {
        Activity first = TuyaListTest.signedInHome("hotspot@example.com");
        Activity home = addOverHotspot(first, R.string.dorbevo_strip, "ay2ung983p4qiz6j", "Kettle", first.getString(R.string.name_your_plugs));
        home = addOverHotspot(home, R.string.dorbevo_light, "lqo71fvxmaugesup", "Desk lamp", home.getString(R.string.name_your_light));
        Screens.idle(8000);
        // One home: the naming goes back to the home the user started from, with nothing left above it.
        assertSame(first, home);
        assertTrue(Screens.text(home), Screens.text(home).contains("Kettle") && Screens.text(home).contains("Desk lamp"));
        // Home asks for a second Back before it leaves the app.
        Screens.back(home);
        assertNull(Screens.back(home));
    }
}
