package com.dorbevo.home.camera.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.device.activity.InputWiFiPsdActivity;
import com.dorbevo.home.camera.hub.activity.GatewayInfoActivity;
import com.dorbevo.home.camera.hub.activity.GatewayListActivity;
import com.dorbevo.home.camera.hub.activity.GatewayModeActivity;
import com.dorbevo.home.camera.hub.activity.GatewayNameActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorBellWireActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellAPActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellInstallActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellJudgeSubActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellScanActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellTestingActivity;
import com.dorbevo.home.camera.scan.hub.activity.GatewayAddActivity;
import com.dorbevo.home.camera.scan.hub.activity.SubDeviceAddSelectActivity;
import com.dorbevo.home.camera.scan.ipc.activity.DorbevoWifiScanActivity;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.sdk.device.DeviceCmdService;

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

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * CAM-HUB-ADD: a wired hub is paired (after a wrong hotspot is refused), named and listed on home; a
 * second, wireless hub joins the home network once it is sent the right password; a doorbell joins
 * one of them from its page and shows under it. The hubs and the doorbell reach the cloud by
 * themselves (the device stand-in): the test only makes the account.
 */
@RunWith(RobolectricTestRunner.class)
public class HubAddTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /**
     * The hub's hotspot screen, opened by that button. On opening it asks on Rx's io threads which
     * network the phone is on; that runs in place here, so its answer (the home network) comes
     * before the user's Done and can't take it back when the machine is slow.
     */
    private static Activity hotspotScreen(Activity from, String button) {
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            Screens.tap(from, button);
            Activity ap = Screens.follow(from);
            assertTrue(Screens.text(ap), ap instanceof DoorbellAPActivity);
            return ap;
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    /** The phone joins a Wi-Fi network (the hub's own hotspot, or home), as the user does in the Wi-Fi settings. */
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
    public void twoHubsArePairedAndADoorbellJoinsOne() throws InterruptedException {
        CameraScreens.fresh();
        // The user let the app use the phone's location before: the pairing screens close without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity home = Screens.await(Screens.signIn(CameraScreens.account, "secret1"), 2000);
        Activity mode = doorbellChosen(home);
        assertTrue(Screens.text(mode), mode instanceof GatewayModeActivity);
        RecyclerView modes = mode.findViewById(R.id.recycler_view);
        Screens.tap(modes.getLayoutManager().findViewByPosition(1));
        Screens.tap(mode, "btn_next");
        Activity wire = Screens.follow(mode);
        assertTrue(Screens.text(wire), wire instanceof DoorBellWireActivity);
        // The help sheet for a hub whose light does not flash blue says how to reset it.
        Screens.tap(wire, "tvNoFlashing");
        DialogFragment help = (DialogFragment) ((FragmentActivity) wire).getSupportFragmentManager().findFragmentByTag("not_flahsing_blue");
        assertTrue(Screens.text(wire), help != null && help.getDialog().isShowing());
        ArrayList<View> words = new ArrayList<>();
        help.requireView().findViewsWithText(words, wire.getString(R.string.hub_not_flashing_blue_info), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size());
        help.dismiss();
        Activity ap = hotspotScreen(wire, "btnDone");
        // The home network instead of the hub's hotspot: the screen says so and stays.
        openWifiSettings(ap);
        joinHotspot("\"HomeWifi\"");
        assertEquals(ap.getString(R.string.connection_to_wifi_find_no_ap), ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.await(ap, 1000) == ap);
        openWifiSettings(ap);
        joinHotspot("\"dorbevo-hub\"");
        Activity scan = Screens.await(ap, 10_000);
        assertTrue(Screens.text(scan), scan instanceof DoorbellScanActivity);
        String wired = hubNamed(scan, "Garden hub");

        // The second hub, on Wi-Fi: with a hub on the account the doorbell leads to the hub list, and on to another hub.
        DeviceCmdService.getInstance(scan).addNetwork("HomeWifi", "homepass1");
        joinHotspot("HomeWifi");
        Activity list = doorbellChosen(homeWith("Garden hub"));
        assertTrue(Screens.text(list), list instanceof GatewayListActivity && Screens.text(list).contains("Garden hub"));
        Screens.tap(list, "btnOther");
        Activity other = Screens.follow(list);
        Screens.tap(other, "btn_next");
        Activity add = Screens.follow(other);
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
        psd.setEtInputText("homepass2");
        ssid.setEtInputText("");
        assertTrue(!wifi.findViewById(R.id.btnDone).isEnabled());
        ssid.setEtInputText("HomeWifi");
        // A wrong password: the hub can't join the network, and the pairing screen gives up after its three minutes.
        RxJavaHooks.setOnComputationScheduler(HubAddTest::fastClock);
        Activity failed;
        try {
            failed = hubHotspotJoined(wifi);
            Activity shown = failed;
            CameraScreens.until(() -> Screens.text(shown).contains("closeButton"), 60_000);
        } finally {
            RxJavaHooks.setOnComputationScheduler(null);
        }
        assertTrue(Screens.text(failed), Screens.text(failed).contains(failed.getString(R.string.add_baseStation_failed_title)));
        Screens.tap(failed, "closeButton");
        assertTrue(failed.isFinishing() && !wifi.isFinishing());
        // Back on the password screen, the right password.
        joinHotspot("HomeWifi");
        psd.setEtInputText("homepass1");
        String wireless = hubNamed(hubHotspotJoined(wifi), "Attic hub");
        assertNotEquals(wired, wireless);
        // Both hubs show on home, side by side and whole once home is scrolled down to them, and on the hub list.
        home = homeWith("Attic hub");
        assertTrue(Screens.text(home), Screens.text(home).contains("Garden hub"));
        View hubs = home.findViewById(R.id.gatewayRcv);
        hubs.requestRectangleOnScreen(new Rect(0, 0, hubs.getWidth(), hubs.getHeight()), true);
        Screens.idle(100);
        View garden = (View) Screens.find(home, "Garden hub").getParent();
        View attic = (View) Screens.find(home, "Attic hub").getParent();
        assertTrue(Screens.text(home), shownWhole(garden) && shownWhole(attic) && garden.getTop() == attic.getTop());
        Activity both = doorbellChosen(home);
        assertTrue(Screens.text(both), Screens.text(both).contains("Garden hub") && Screens.text(both).contains("Attic hub"));

        // From the wired hub's page a doorbell is added: it joins the hub, rings, is named and shows under it.
        Activity page = hubPage("Garden hub");
        assertTrue(Screens.text(page), page instanceof GatewayInfoActivity);
        Screens.tap(page, "tvAddDevice");
        Activity select = Screens.follow(page);
        assertTrue(Screens.text(select), select instanceof SubDeviceAddSelectActivity);
        Screens.tap(select, select.getString(R.string.add_doorbell));
        Activity ready = Screens.follow(select);
        Screens.tap(ready, "btnNext");
        Activity judge = Screens.follow(ready);
        assertTrue(Screens.text(judge), judge instanceof DoorbellJudgeSubActivity);
        // The user holds the doorbell's pairing button: the hub takes it in.
        DeviceCmdService.getInstance(judge).joinSubDevice(wired, "IPC300-CAM_V2");
        Screens.tap(judge, "btnNext");
        Activity testing = Screens.await(judge, 20_000);
        assertTrue(Screens.text(testing), testing instanceof DoorbellTestingActivity);
        Screens.tap(testing, "btnDone");
        Activity name = Screens.follow(testing);
        assertTrue(Screens.text(name), name instanceof GatewayNameActivity);
        ((InputFrameView) name.findViewById(R.id.ipvName)).setEtInputText("Front door");
        Screens.tap(name, "btnSave");
        Activity install = Screens.await(name, 20_000);
        assertTrue(Screens.text(install), install instanceof DoorbellInstallActivity);
        // The hub's page reads the devices home last read: once home lists the doorbell, so does the page.
        homeWith("Front door");
        Activity again = hubPage("Garden hub");
        assertTrue(Screens.text(again), Screens.text(again).contains("Front door"));
    }

    /** From home, the camera types, then the doorbell: the screen it leads to. */
    private static Activity doorbellChosen(Activity home) {
        Screens.tap(home, "ivSecondRight");
        Activity select = Screens.await(home, 5000);
        Screens.tap(select, select.getString(R.string.add_dorbevo_cam_doorbell));
        return Screens.await(select, 5000);
    }

    /** Done on the hotspot screen opens the phone's Wi-Fi settings (a screen the app started before is passed over). */
    private static void openWifiSettings(Activity ap) {
        Screens.tap(ap, "btnDone");
        boolean[] opened = new boolean[1];
        CameraScreens.until(() -> {
            Intent next = shadowOf(ap).getNextStartedActivity();
            return opened[0] = next != null && Settings.ACTION_WIFI_SETTINGS.equals(next.getAction());
        }, 10_000);
        assertTrue(Screens.text(ap), opened[0]);
    }

    /**
     * Done on the password screen: the phone's scan finds the hub's 2.4 GHz network, the user
     * joins its hotspot himself (connecting from the app is not allowed on this Android), and the
     * pairing screen sends the hub the home network.
     */
    private static Activity hubHotspotJoined(Activity wifi) {
        android.net.wifi.ScanResult hub = new android.net.wifi.ScanResult();
        hub.SSID = "Dorbevo-HUB7";
        hub.frequency = 2437;
        // The phone's scan finds it once the scan screen has started one.
        WifiManager phone = (WifiManager) wifi.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(phone).setScanResults(java.util.Collections.emptyList());
        Screens.tap(wifi, "btnDone");
        Activity scan = Screens.follow(wifi);
        shadowOf(phone).setScanResults(java.util.Arrays.asList(hub));
        scan.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
        CameraScreens.until(() -> Screens.text(scan).contains("btn_connect"), 10_000);
        assertTrue(Screens.text(scan), scan instanceof DorbevoWifiScanActivity && Screens.text(scan).contains("btn_connect"));
        Activity ap = hotspotScreen(scan, "btn_connect");
        openWifiSettings(ap);
        joinHotspot("Dorbevo-HUB7");
        Activity pair = Screens.await(ap, 10_000);
        assertTrue(Screens.text(pair), pair instanceof DoorbellScanActivity);
        return pair;
    }

    /** The hub goes online in the cloud by itself; the scan screen finds it and it is named. Returns its id. */
    private static String hubNamed(Activity scan, String hubName) throws InterruptedException {
        // The scan screen asks the cloud about the hub every five seconds.
        Activity name = scan;
        for (int i = 0; i < 150 && name == scan; i++) {
            name = Screens.await(scan, 300);
            Thread.sleep(100);
        }
        assertTrue(Screens.text(name), name instanceof GatewayNameActivity);
        String id = name.getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        ((InputFrameView) name.findViewById(R.id.ipvName)).setEtInputText(hubName);
        Screens.tap(name, "btnSave");
        // A second-generation hub goes on to what to add to it.
        Activity next = Screens.await(name, 20_000);
        assertTrue(Screens.text(next), next instanceof SubDeviceAddSelectActivity);
        return id;
    }

    /** Home for the test's account from the start, once it shows that hub. */
    private static Activity homeWith(String hubName) {
        Activity home = CameraScreens.home();
        CameraScreens.until(() -> Screens.text(home).contains(hubName), 20_000);
        return CameraScreens.closeTips(home);
    }

    /** Home, then the hub's page from its row. */
    private static Activity hubPage(String hubName) {
        Activity home = homeWith(hubName);
        Screens.tap(((View) Screens.find(home, hubName).getParent()).findViewById(R.id.root));
        Activity page = Screens.follow(home);
        Screens.idle(1000);
        return page;
    }

    /** Whether all of the view shows inside its window, where a finger can reach it without a swipe. */
    private static boolean shownWhole(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** Rx's computation clock running twenty times as fast: the pairing screen's three minutes pass in nine seconds. */
    private static Scheduler fastClock(Scheduler real) {
        long start = real.now();
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = real.createWorker();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        return worker.schedule(action);
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        return worker.schedule(action, unit.toMicros(delay) / 20, TimeUnit.MICROSECONDS);
                    }

                    @Override
                    public long now() {
                        return start + (worker.now() - start) * 20;
                    }

                    @Override
                    public void unsubscribe() {
                        worker.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return worker.isUnsubscribed();
                    }
                };
            }

            @Override
            public long now() {
                return start + (real.now() - start) * 20;
            }
        };
    }
}
