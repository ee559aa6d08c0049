package com.dorbevo.home.camera.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.device.activity.InputWiFiPsdActivity;
import com.dorbevo.home.camera.hub.activity.GatewayInfoActivity;
import com.dorbevo.home.camera.hub.activity.GatewayModeActivity;
import com.dorbevo.home.camera.hub.activity.GatewayNameActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorBellWireActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellAPActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellInstallActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellJudgeSubActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellScanActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellScanSuccessActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellTestingActivity;
import com.dorbevo.home.camera.scan.hub.activity.GatewayAddActivity;
import com.dorbevo.home.camera.scan.hub.activity.SubDeviceAddSelectActivity;
import com.dorbevo.home.camera.scan.ipc.activity.DorbevoWifiScanActivity;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.APNetCfg;
import com.dorbevo.standin.cloud.CloudServer;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * CAM-HUB-ADD: a wired hub is paired (after a wrong hotspot is refused), named and listed on home;
 * a doorbell joins a hub and shows under it.
 */
@RunWith(RobolectricTestRunner.class)
public class HubAddTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /** The phone joins the hub's own hotspot, as the user does in the Wi-Fi settings. */
    private static void joinHotspot(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        Intent changed = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        changed.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(changed);
        Screens.idle(500);
    }

    @Test
    public void aWiredHubIsPairedNamedAndListed() throws InterruptedException {
        CameraScreens.fresh();
        Activity home = Screens.await(Screens.signIn(CameraScreens.account, "secret1"), 2000);
        Screens.tap(home, "ivSecondRight");
        Activity select = Screens.await(home, 5000);
        Screens.tap(select, select.getString(R.string.add_dorbevo_cam_doorbell));
        Activity mode = Screens.await(select, 5000);
        assertTrue(Screens.text(mode), mode instanceof GatewayModeActivity);
        RecyclerView modes = mode.findViewById(R.id.recycler_view);
        modes.getLayoutManager().findViewByPosition(1).performClick();
        Screens.tap(mode, "btn_next");
        Activity wire = Screens.follow(mode);
        assertTrue(Screens.text(wire), wire instanceof DoorBellWireActivity);
        // The help sheet for a hub whose light does not flash blue.
        Screens.tap(wire, "tvNoFlashing");
        DialogFragment help = (DialogFragment) ((FragmentActivity) wire).getSupportFragmentManager().findFragmentByTag("not_flahsing_blue");
        assertTrue(Screens.text(wire), help != null && help.getDialog().isShowing());
        help.dismiss();
        Screens.tap(wire, "btnDone");
        Activity ap = Screens.follow(wire);
        assertTrue(Screens.text(ap), ap instanceof DoorbellAPActivity);
        // The home network instead of the hub's hotspot: the screen says so and stays.
        Screens.tap(ap, "btnDone");
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(ap).getNextStartedActivity().getAction());
        joinHotspot("\"HomeWifi\"");
        assertEquals(ap.getString(R.string.connection_to_wifi_find_no_ap), ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.await(ap, 1000) == ap);
        Screens.tap(ap, "btnDone");
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(ap).getNextStartedActivity().getAction());
        joinHotspot("\"dorbevo-hub\"");
        Activity scan = Screens.await(ap, 3000);
        assertTrue(Screens.text(scan), scan instanceof DoorbellScanActivity);
        hubNamedAndListed(scan, "Garden hub");
    }

    /** From the hub's page a doorbell is added: the doorbell joins the hub, rings, is named and shows under it. */
    @Test
    public void aDoorbellJoinsTheHubAndShowsUnderIt() {
        CameraScreens.fresh();
        CloudServer.addHub(CameraScreens.account, "HUBADD1", "Porch hub", "IPC500-HUB");
        Activity page = hubPage("Porch hub");
        assertTrue(Screens.text(page), page instanceof GatewayInfoActivity);
        Screens.tap(page, "tvAddDevice");
        Activity select = Screens.follow(page);
        assertTrue(Screens.text(select), select instanceof SubDeviceAddSelectActivity);
        Screens.tap(select, "ctlDoorbell");
        Activity ready = Screens.follow(select);
        Screens.tap(ready, "btnNext");
        Activity judge = Screens.follow(ready);
        assertTrue(Screens.text(judge), judge instanceof DoorbellJudgeSubActivity);
        // The doorbell's pairing button is pressed: the hub takes it and reports it to the cloud.
        CloudServer.addSubDevice("HUBADD1", "BELLADD1", "IPC300-CAM_V2", "IPC300-CAM_V2");
        Screens.tap(judge, "btnNext");
        Activity testing = Screens.await(judge, 5000);
        assertTrue(Screens.text(testing), testing instanceof DoorbellTestingActivity);
        Screens.tap(testing, "btnDone");
        Activity name = Screens.follow(testing);
        assertTrue(Screens.text(name), name instanceof GatewayNameActivity);
        ((InputFrameView) name.findViewById(R.id.ipvName)).setEtInputText("Front door");
        Screens.tap(name, "btnSave");
        Activity install = Screens.await(name, 5000);
        assertTrue(Screens.text(install), install instanceof DoorbellInstallActivity);
        Activity again = hubPage("Porch hub");
        CameraScreens.until(() -> Screens.text(again).contains("Front door"), 20_000);
        assertTrue(Screens.text(again), Screens.text(again).contains("Front door"));
    }

    /** The wireless hub: the home network is taken from the phone, the password checked, and the hub's network looked for. */
    @Test
    public void aWirelessHubJoinsTheHomeNetwork() throws Exception {
        CameraScreens.fresh();
        Activity home = Screens.await(Screens.signIn(CameraScreens.account, "secret1"), 2000);
        joinHotspot("HomeWifi");
        Screens.tap(home, "ivSecondRight");
        Activity select = Screens.await(home, 5000);
        Screens.tap(select, select.getString(R.string.add_dorbevo_cam_doorbell));
        Activity mode = Screens.await(select, 5000);
        Screens.tap(mode, "btn_next");
        Activity add = Screens.follow(mode);
        assertTrue(Screens.text(add), add instanceof GatewayAddActivity);
        Screens.tap(add, "btnNext");
        Activity wifi = Screens.follow(add);
        assertTrue(Screens.text(wifi), wifi instanceof InputWiFiPsdActivity);
        InputFrameView ssid = wifi.findViewById(R.id.ipvSsid);
        InputFrameView psd = wifi.findViewById(R.id.ipvPsd);
        CameraScreens.until(() -> "HomeWifi".equals(ssid.getInputTextNoTrim()), 20_000);
        assertEquals(Screens.text(wifi), "HomeWifi", ssid.getInputTextNoTrim());
        // A password of under eight characters, or no network name, keeps Done off.
        psd.setEtInputText("short1");
        assertTrue(!wifi.findViewById(R.id.btnDone).isEnabled());
        psd.setEtInputText("homepass1");
        ssid.setEtInputText("");
        assertTrue(!wifi.findViewById(R.id.btnDone).isEnabled());
        ssid.setEtInputText("HomeWifi");
        android.net.wifi.ScanResult hub = new android.net.wifi.ScanResult();
        hub.SSID = "Dorbevo-HUB7";
        hub.frequency = 2437;
        shadowOf((WifiManager) wifi.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setScanResults(java.util.Arrays.asList(hub));
        Screens.tap(wifi, "btnDone");
        Activity scan = Screens.follow(wifi);
        // The phone's scan finishes.
        scan.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
        Screens.idle(1000);
        // The hub's own 2.4 GHz network is found: the list to connect to it replaces the search.
        assertTrue(Screens.text(scan), scan instanceof DorbevoWifiScanActivity && Screens.text(scan).contains("btn_connect"));
        // Connecting from the app is not allowed on this Android: the user joins the hub's network himself.
        Screens.tap(scan, "btn_connect");
        Activity ap = Screens.follow(scan);
        assertTrue(Screens.text(ap), ap instanceof DoorbellAPActivity);
        Screens.tap(ap, "btnDone");
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(ap).getNextStartedActivity().getAction());
        joinHotspot("Dorbevo-HUB7");
        Activity pair = Screens.await(ap, 3000);
        assertTrue(Screens.text(pair), pair instanceof DoorbellScanActivity);
        // The hub is sent the home network the user typed.
        java.lang.reflect.Field sent = DeviceCmdService.class.getDeclaredField("apNetCfg");
        sent.setAccessible(true);
        APNetCfg cfg = (APNetCfg) sent.get(DeviceCmdService.getInstance(pair));
        assertEquals("HomeWifi homepass1", cfg.ssid + " " + cfg.psd);
        hubNamedAndListed(pair, "Attic hub");
    }

    /** The hub, given the account on its hotspot, goes online in the cloud; the scan screen finds it, it is named and home lists it. */
    private static void hubNamedAndListed(Activity scan, String hubName) throws InterruptedException {
        String[] hubId = new String[1];
        DeviceCmdService.getInstance(scan).getAPHttpPairStatus(false, (code, status, id) -> hubId[0] = id);
        Screens.idle(500);
        assertTrue(Screens.text(scan), hubId[0] != null);
        CloudServer.addHub(CameraScreens.account, hubId[0], "IPC300-HUB", "IPC300-HUB");
        // The scan screen asks the cloud about the hub every five seconds.
        Activity name = scan;
        for (int i = 0; i < 150 && name == scan; i++) {
            name = Screens.await(scan, 300);
            Thread.sleep(100);
        }
        assertTrue(Screens.text(name), name instanceof GatewayNameActivity);
        ((InputFrameView) name.findViewById(R.id.ipvName)).setEtInputText(hubName);
        Screens.tap(name, "btnSave");
        Activity next = Screens.await(name, 5000);
        assertTrue(Screens.text(next), next instanceof DoorbellScanSuccessActivity);
        Activity again = CameraScreens.home();
        CameraScreens.until(() -> Screens.text(again).contains(hubName), 20_000);
        assertTrue(Screens.text(again), Screens.text(again).contains(hubName));
    }

    /** Home for the test's account, then the hub's page from its row. */
    private static Activity hubPage(String hubName) {
        Activity home = CameraScreens.home();
        CameraScreens.until(() -> Screens.text(home).contains(hubName), 20_000);
        CameraScreens.tapRow(home, hubName, R.id.root);
        Activity page = Screens.follow(home);
        Screens.idle(1000);
        return page;
    }
}
