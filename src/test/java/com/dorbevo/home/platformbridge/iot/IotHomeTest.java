package com.dorbevo.home.platformbridge.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.braderix.mqtt.MqttBroker;
import com.dorbevo.home.R;
import com.dorbevo.home.home.fragment.HomePlugFragment;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.iot.IotPlug;
import com.mivizo.lib.yriotcore.processor.IotCoreProcessor;
import com.mivizo.xconfignet.repository.IotPairRepository;
import com.suke.widget.SwitchHomeButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A plug paired to the account shows on the home plug list and its switch turns it on and off over MQTT;
 * the list shows it offline when it drops off the broker, and online and still on when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class IotHomeTest {
    private static int port;

    @BeforeClass
    public static void startStandins() {
        Standins.start();
        port = MqttBroker.start();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Screens.idle(50);
            Thread.sleep(25);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    public static HomePlugFragment plugList(FragmentActivity home) {
        List<Fragment> all = new ArrayList<>(home.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof HomePlugFragment) {
                return (HomePlugFragment) all.get(i);
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no plug list on home");
    }

    @Test
    public void aPairedPlugIsListedAndSwitchedOnOffAndOn() throws Exception {
        Activity home = Screens.signIn("iot@example.com", "secret1");
        // The register code the app hands the plug during pairing.
        List<String> codes = new ArrayList<>();
        IotCoreProcessor.INSTANCE.createDeviceRegisterCode((FragmentActivity) home, code -> { codes.add(code); return kotlin.Unit.INSTANCE; });
        await(() -> !codes.isEmpty());
        IotPlug plug = new IotPlug("plug7", 12, "Desk plug");
        assertTrue(codes.get(0), plug.pair(new com.google.gson.Gson().fromJson(codes.get(0), java.util.Map.class).get("register_code").toString()));
        plug.connect("127.0.0.1", port);

        // Pulled to refresh: the plug joins the IoT list, and the next pull shows it beside the Tuya devices.
        HomePlugFragment list = plugList((FragmentActivity) home);
        list.onRefresh(null);
        await(() -> IotCorePlatformDeviceManager.INSTANCE.hasDevice("plug7"));
        list.onRefresh(null);
        await(() -> findText(list.getView(), "Desk plug") != null);
        assertEquals(0, plug.onOff());
        Screens.tap(home, "llBottomHome");
        Screens.tap(home, "Plug");
        // Switched on, off and on again: the plug answers each command, and the list keeps what it reported.
        for (int on : new int[] {1, 0, 1}) {
            Screens.tap(row(list).findViewById(R.id.vSwitch));
            await(() -> plug.onOff() == on);
            await(() -> Boolean.valueOf(on == 1).equals(IotCorePlatformDeviceManager.INSTANCE.getDevices().get(0).getEventSchema().get("switch").get("value")));
        }
        // It drops off the broker: the cloud tells the app, and the list shows it offline without a pull.
        plug.disconnect();
        await(() -> row(list).findViewById(R.id.tvOffline).getVisibility() == View.VISIBLE);
        // Back on the broker it reports itself online, and the next pull lists it online again, still on.
        plug.connect("127.0.0.1", port);
        await(() -> IotCorePlatformDeviceManager.INSTANCE.getDevices().get(0).getOnline());
        list.onRefresh(null);
        await(() -> row(list).findViewById(R.id.tvOffline).getVisibility() != View.VISIBLE);
        assertTrue("the plug that is on shows off", ((SwitchHomeButton) row(list).findViewById(R.id.btnDeviceSwitch)).isChecked());
        plug.disconnect();
    }

    @Test
    public void aSharingChangeRefreshesThePlugsForTheHomeOfTheLatestSignIn() throws Exception {
        // As in a new process: no home screen has registered for sharing changes yet.
        IotCoreDeviceProcessor.INSTANCE.release();
        ReflectionHelpers.setStaticField(IotCoreDeviceProcessor.class, "sharingDeviceReceiver", null);
        Activity first = Screens.signIn("again@example.com", "secret1");
        List<String> codes = new ArrayList<>();
        IotCoreProcessor.INSTANCE.createDeviceRegisterCode((FragmentActivity) first, code -> { codes.add(code); return kotlin.Unit.INSTANCE; });
        await(() -> !codes.isEmpty());
        assertTrue(new IotPlug("plug8", 12, "Hall plug").pair(new com.google.gson.Gson().fromJson(codes.get(0), java.util.Map.class).get("register_code").toString()));
        // Signed out and in again: the first home screen is gone and the new one registers.
        first.finish();
        Activity home = Screens.signInAs("again@example.com", "secret1");
        await(() -> IotCorePlatformDeviceManager.INSTANCE.hasDevice("plug8"));
        // Renamed elsewhere; the change is told in-process, as a sharing push tells it.
        assertEquals("upload_name", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, next) -> FlowKt.first(IotPairRepository.INSTANCE.uploadName("plug8", "Porch plug"), next)));
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("device_changed"));
        await(() -> "Porch plug".equals(IotCorePlatformDeviceManager.INSTANCE.getDevices().get(0).getName()));
    }

    private static View row(HomePlugFragment list) {
        View row = findText(list.getView(), "Desk plug");
        while (row.findViewById(R.id.vSwitch) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
