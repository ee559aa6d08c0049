/*
 * Robolectric tests that sign in a fresh account, pair simulated Tuya devices into its current
 * home, and then drive the home list and device screens with taps and touches. Each test checks
 * results by reading the device's data points back from TuyaCloud, not only from what the screen
 * shows. The static helpers signedInHome, pair, homeTab, all and dp are shared with the panel,
 * schedule and setting tests, and these tests call them in that order: sign in first so a home id
 * exists, pair into that home, then idle before looking at the list. Every wait goes through
 * Screens.idle, sized from TuyaHomeSdk.PAIRING_DELAY_MILLIS wherever pairing is involved, so that
 * SDK callbacks have fired before the assertions run.
 */
package com.dorbevo.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.tuya.device.activity.DeviceActivationActivity;
import com.dorbevo.home.tuya.device.activity.PlugTimerSettingActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceActivity;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.home.testing.Standins;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.IMultiModeActivatorListener;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.MultiModeActivatorBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Smart devices on the home screen: the signed-in Tuya user's home lists its devices. */
@RunWith(RobolectricTestRunner.class)
public class TuyaListTest {
    /**
     * Runs once before any test in the class, so sign-in and pairing work in every test.
     */
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /** Pairs a simulated Wi-Fi device of the product into the home (the Tuya stand-in's EZ activator); returns its id. */
    public static String pair(long homeId, String productId) {
        // Sets the product that the next pairing produces, so a later call with another id gives a
        // device of that other product.
        TuyaCloud.get().setPairingProduct(productId);
        // One-element arrays let the anonymous callbacks store results that the method reads after
        // the callbacks have run.
        String[] token = new String[1];
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String t) {
                token[0] = t;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A failed token request fails the test at once, rather than going on to pair with
                // a null token.
                throw new AssertionError(errorMsg);
            }
        });
        // Lets the token callback arrive, because token[0] is read in the next statement; without
        // this idle the activator would get a null token.
        Screens.idle(100);
        String[] devId = new String[1];
        // The SSID and password here are the same ones typed on the Wi-Fi page in the activation
        // test.
        TuyaHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder().setSsid("home").setPassword("secret99")
                .setToken(token[0]).setContext(RuntimeEnvironment.getApplication()).setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        throw new AssertionError(errorMsg);
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean device) {
                        // Only the device id is kept from the returned bean.
                        devId[0] = device.devId;
                    }

                    @Override
                    public void onStep(String step, Object data) {
                    }
                })).start();
        // Waits out the pairing delay plus a 500 ms margin, so onActiveSuccess has fired before
        // devId is checked.
        Screens.idle(TuyaHomeSdk.PAIRING_DELAY_MILLIS + 500);
        // Fails here if neither success nor error arrived within the wait.
        assertNotNull(devId[0]);
        return devId[0];
    }

    /** Signs in as a new account and returns the home screen; the app gives the Tuya user a home. */
    static Activity signedInHome(String account) {
        // Every test passes its own account address, so devices paired in one test never show in
        // another's home.
        Activity home = Screens.signIn(account, "secret1");
        // Screens.text(home) is the failure message, so a sign-in that lands on another screen
        // reports what that screen shows.
        assertTrue(Screens.text(home), home instanceof HomeActivity);
        // The idle lets the home be set up after sign-in before the check that its id is non-zero.
        Screens.idle(1000);
        assertTrue(FamilyManager.getInstance().getCurrentHomeId() != 0);
        return home;
    }

    /** Opens the home tab and its page of that kind (Appliances, Plug, Light) as a finger does. */
    static void homeTab(Activity home, String kind) {
        // The bottom bar's home entry is tapped first, so the kind's page label is on screen to be
        // tapped.
        Screens.tap(home, "llBottomHome");
        Screens.tap(home, kind);
    }

    /** A finger's tap on the view's centre (for switches that answer touches, not clicks). */
    static void touch(View view) {
        // Both events share one down time, and the up event is stamped 80 ms later, like a short
        // press.
        long t = SystemClock.uptimeMillis();
        // Touch coordinates are relative to the view, so the centre is half its size: a 200×100
        // view is touched at (100, 50).
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // The events go straight to dispatchTouchEvent instead of performClick, because these
        // switches react to touches.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        // The idle lets any request sent by the switch complete before the caller checks.
        Screens.idle(500);
    }

    /** Every visible view with that id name under root, in layout order. */
    static List<View> all(View root, String idName) {
        List<View> found = new ArrayList<>();
        // A view that is not VISIBLE stops the search for its whole subtree, so children of hidden
        // rows are never returned.
        if (root.getVisibility() != View.VISIBLE) return found;
        // Views without a positive id are skipped before their id name is looked up.
        if (root.getId() > 0 && idName.equals(Screens.idName(root))) found.add(root);
        if (root instanceof ViewGroup) {
            // Depth-first walk, with the parent before its children and children in index order;
            // callers rely on this order when they take get(0).
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), idName));
            }
        }
        return found;
    }

    /**
     * Reads the data point straight from the device in TuyaCloud, so a check sees what the app
     * sent rather than what the screen shows.
     */
    static Object dp(String devId, String dpId) {
        return TuyaCloud.get().device(devId).getDps().get(dpId);
    }

    /**
     * The paired plug is listed on the Plug tab; the list switch and the page toggle flip data
     * point 1, and a 15-minute countdown is written and then cancelled.
     */
    @Test
    public void aPairedPlugIsListedAndSwitchesFromTheListAndItsPage() {
        Activity home = signedInHome("plug@example.com");
        // Pairs into the home whose id signedInHome has just checked is non-zero.
        String plug = pair(FamilyManager.getInstance().getCurrentHomeId(), "3yhfkdoo1lvvmyti");
        Screens.idle(1000);
        homeTab(home, "Plug");
        assertTrue(Screens.text(home), Screens.describe(home).contains("Smart Plug"));

        // The list row's switch is tapped once, and the check below expects data point 1 to read
        // true afterwards.
        Screens.tap(home, "vSwitch");
        Screens.idle(1000);
        assertEquals(true, dp(plug, "1"));
        // Home's loading dialog over the list goes once the plug has answered (it stayed 40 s).

        Screens.tap(home, "Smart Plug");
        // follow returns the activity that the tap started.
        Activity page = Screens.follow(home);
        assertTrue(page instanceof DeviceActivity);
        Screens.idle(1000);
        // The page's own toggle must flip the same data point back to false.
        Screens.tap(page, "btnDeviceToggle");
        Screens.idle(1000);
        assertEquals(false, dp(plug, "1"));

        Screens.tap(page, "btnDeviceTimer");
        Activity countdown = Screens.follow(page);
        assertTrue(countdown instanceof PlugTimerSettingActivity);
        // Choosing 15m and confirming with ivRight writes 15 × 60 = 900 to data point 9, a count
        // in seconds.
        Screens.tap(countdown, "15m");
        Screens.tap(countdown, "ivRight");
        Screens.idle(2000);
        assertEquals(900, ((Number) dp(plug, "9")).intValue());
        // The countdown screen closes itself once the value is saved.
        assertTrue(countdown.isFinishing());
        // After 900 s was set and a little time idled, the remaining time still begins 00:1, so a
        // reading such as 00:14:58 passes.
        assertTrue(((TextView) Screens.find(page, "tvDeviceCountdown")).getText().toString().startsWith("00:1"));

        // Cancelling sets data point 9 back to 0, shows the timer button again and hides the
        // countdown button.
        Screens.tap(page, "btnDeviceCountDown");
        Screens.idle(1000);
        assertEquals(0, ((Number) dp(plug, "9")).intValue());
        assertEquals(View.VISIBLE, Screens.find(page, "btnDeviceTimer").getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btnDeviceCountDown).getVisibility());
    }

    /** Pairs a device of the product over Bluetooth alone: it waits for activation (no Wi-Fi yet). */
    static void pairOverBluetoothOnly(long homeId, String productId) {
        // The bean carries the nearby device's uuid now, and the home's token once the token
        // callback has run.
        MultiModeActivatorBean bean = new MultiModeActivatorBean();
        // Registers a nearby Bluetooth device of the product with TuyaCloud and keeps the uuid it
        // returns for the activator.
        bean.uuid = TuyaCloud.get().addNearbyBleDevice(productId);
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                bean.token = token;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        // Lets the token arrive before the activator is started with the bean.
        Screens.idle(100);
        // onSuccess is left empty; the outcome is checked through the home list and the device
        // list instead.
        TuyaHomeSdk.getActivator().newMultiModeActivator().startActivator(bean, new IMultiModeActivatorListener() {
            @Override
            public void onSuccess(DeviceBean device) {
            }

            @Override
            public void onFailure(int code, String msg, Object handle) {
                throw new AssertionError(msg);
            }
        });
        // Same wait as in pair; the device ends up in the home, still waiting for Wi-Fi.
        Screens.idle(TuyaHomeSdk.PAIRING_DELAY_MILLIS + 500);
    }

    /**
     * Three devices are listed; the activation page counts the ticked waiting devices, and only
     * the unticked device stays without Wi-Fi.
     */
    @Test
    public void devicesWaitingForActivationAreListedAndOneIsLeftOutOfTheActivation() {
        Activity home = signedInHome("activate@example.com");
        long homeId = FamilyManager.getInstance().getCurrentHomeId();
        // One plug is paired over Wi-Fi, and two devices of different products are paired over
        // Bluetooth only, so two devices wait for activation.
        pair(homeId, "3yhfkdoo1lvvmyti");
        pairOverBluetoothOnly(homeId, "3yhfkdoo1lvvmyti");
        pairOverBluetoothOnly(homeId, "ay2ung983p4qiz6j");
        Screens.idle(1000);
        // The first visible swipe_target under the home fragment is taken as the device list.
        RecyclerView list = (RecyclerView) all(TuyaGroupTest.homeFragment(home).getView(), "swipe_target").get(0);
        // Every one of the three paired devices needs a row.
        assertTrue(list.getAdapter().getItemCount() >= 3);
        // Every adapter item must have a laid-out child, so no row is left unbound off-screen.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());

        Screens.tap(home, "btn_activate");
        Activity activation = Screens.follow(home);
        assertTrue(Screens.text(activation), activation instanceof DeviceActivationActivity);
        // Both waiting devices start ticked, so the page reads Activate(2); unticking the strip
        // leaves Activate(1).
        assertTrue(Screens.text(activation), Screens.text(activation).contains("Activate(2)"));
        Screens.tap(activation, "Power Strip");
        assertTrue(Screens.text(activation), Screens.text(activation).contains("Activate(1)"));
        // Activated with the strip unticked: the plug joins the Wi-Fi and the strip still waits.
        Screens.tap(activation, "btn_activate");
        Activity wifi = Screens.follow(activation);
        // Without the location permission the page can't read the Wi-Fi name: once it has looked, the
        // user chooses to type it.
        CameraScreens.until(() -> Screens.text(wifi).contains("btnLeft"), 5000);
        Screens.tap(wifi, "btnLeft");
        ((InputFrameView) wifi.findViewById(R.id.ipvSsid)).setEtInputText("home");
        ((InputFrameView) wifi.findViewById(R.id.ipvPsd)).setEtInputText("secret99");
        // The typed name and password match the ones pair uses.
        Screens.tap(wifi, "btnDone");
        Screens.follow(wifi);
        // Waits twice the pairing delay plus 500 ms before the home's device list is read.
        Screens.idle(2 * TuyaHomeSdk.PAIRING_DELAY_MILLIS + 500);
        List<String> waiting = new ArrayList<>();
        for (DeviceBean device : TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId)) {
            // A Wi-Fi enable state of 0 is treated as still waiting for activation.
            if (device.getWifiEnableState() == 0) waiting.add(device.getProductId());
        }
        // Only the unticked device must be left: the Wi-Fi plug and the activated device both drop
        // out.
        assertEquals(List.of("ay2ung983p4qiz6j"), waiting);
    }

    /**
     * A tap at the middle of the list's brightness bar must send the value the test expects on
     * data point 22.
     */
    @Test
    public void halfALampsBrightnessBarOnTheListSendsHalfItsBrightness() {
        Activity home = signedInHome("bright@example.com");
        String lamp = pair(FamilyManager.getInstance().getCurrentHomeId(), "lqo71fvxmaugesup");
        Screens.idle(1000);
        // brightBar is the first such view found on the home screen.
        SeekBar bar = (SeekBar) Screens.find(home, "brightBar");
        long t = SystemClock.uptimeMillis();
        // x is the middle of the track inside the padding: for a width of 300 with 20 px of
        // padding on each side, x = 20 + 260 / 2 = 150.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        Screens.idle(1000);
        // The midpoint tap must write 500 to data point 22.
        assertEquals(500, ((Number) dp(lamp, "22")).intValue());
    }
}
