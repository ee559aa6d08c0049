package com.mivizo.xconfignet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageView;

import com.dorbevo.home.R;

import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;
import com.mivizo.router.ARouterUtils;
import com.mivizo.xconfignet.repository.PairRepository;
import com.mivizo.xconfignet.ui.iotpair.IotPairModeActivity;
import com.mivizo.xconfignet.ui.pair.PairModeActivity;
import com.mivizo.xconfignet.ui.pair.SmartPairModeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older pairing flows, opened by their routes: each reaches its Wi-Fi step from its first one;
 * in the QR code mode the waiting page sees the printer that binds a few seconds later and the printer
 * is named, and a second printer's page keeps waiting while it doesn't bind, then fails at the limit.
 */
@RunWith(RobolectricTestRunner.class)
public class PairModesTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /** Opens the printer pairing in QR code mode from that screen and goes through to the waiting page. */
    private static Activity qrCodeMode(Activity from) {
        ARouterUtils.startActivity("/yrxconfignetwork/pairmode");
        Activity printer = Screens.follow(from);
        Screens.tap(printer, "QR code mode");
        Screens.tap(printer, "cfgnw_device_tip_next_btn");
        // Without the location permission the page can't read the Wi-Fi name: once it has looked, the
        // user chooses to type it.
        Screens.await(printer, 1000);
        Screens.tap(printer, printer.getString(R.string.key_confignet_input_wifi_enter_ssid));
        Screens.type(printer, "cfgnw_fragment_input_wifi_ssid", "home");
        Screens.type(printer, "cfgnw_fragment_input_wifi_password", "secret99");
        Screens.tap(printer, "cfgnw_fragment_input_wifi_next_btn");
        Screens.tap(printer, "cfgnw_fragment_create_qrcode_next_btn");
        return printer;
    }

    private static String shown(Activity screen) {
        return Screens.text(screen);
    }

    @Test
    public void eachFlowLeadsFromItsFirstStepToTheWifiStep() {
        Activity home = Screens.signIn("modes@example.com", "secret1");

        ARouterUtils.startActivity("/yrxconfignetwork/smartpairmode");
        Activity smart = Screens.follow(home);
        assertTrue(shown(smart), smart instanceof SmartPairModeActivity);
        Screens.tap(smart, "cfgnw_smart_device_tip_next_btn");
        Screens.find(smart, "cfgnw_fragment_smart_input_wifi_next_btn");

        Activity printer = qrCodeMode(smart);
        assertTrue(shown(printer), printer instanceof PairModeActivity);
        Screens.find(printer, "cfgnw_fragment_waiting_online_count_down");
        // The printer reads the code and binds to the account a few seconds later.
        new Thread(() -> {
            try {
                Thread.sleep(3_000);
            } catch (InterruptedException e) {
                return;
            }
            CloudServer.addCamera("modes@example.com", "printer-1", "Printer", "P1");
        }).start();
        View waiting = printer.findViewById(R.id.cfgnw_fragment_waiting_online_content);
        for (int i = 0; i < 60 && waiting.getVisibility() == View.VISIBLE; i++) {
            Screens.await(printer, 300);
        }
        assertFalse(shown(printer), shown(printer).contains(printer.getString(R.string.key_confignet_waiting_online_fail_title)));
        // The page moves on when its success animation ends. Robolectric's windows report
        // themselves gone, so an ImageView never starts its animation: it is started as a shown
        // window would.
        ((Animatable) ((ImageView) Screens.find(printer, "cfgnw_fragment_waiting_online_loading_frame")).getDrawable()).start();
        for (int i = 0; i < 20 && printer.findViewById(R.id.cfgnw_fragment_save_name_editor) == null; i++) {
            Screens.await(printer, 300);
        }
        Screens.type(printer, "cfgnw_fragment_save_name_editor", "Lab printer");
        Screens.tap(printer, "cfgnw_fragment_save_name_next_btn");
        Activity named = Screens.await(printer, 10_000);
        assertTrue(shown(named), printer.isFinishing());
        // One home: the naming goes back to the home the user signed in to.
        assertSame(home, named);
        for (int i = 0; i < 20 && !shown(named).contains("Lab printer"); i++) {
            Screens.await(named, 300);
        }
        assertTrue(shown(named), shown(named).contains("Lab printer"));

        ARouterUtils.startActivity("/yrxconfignetwork/iotpairmode");
        Activity iot = Screens.follow(named);
        assertTrue(shown(iot), iot instanceof IotPairModeActivity);
        // The page loads the models under its loading dialog first.
        Screens.await(iot, 2000);
        Screens.tap(iot, "Hotspot mode");
        Screens.tap(iot, "cfgnw_device_tip_next_btn");
        Screens.find(iot, "cfgnw_fragment_input_wifi_next_btn");

        // A second printer that never binds: its page keeps waiting, the first printer's bind is not taken for it,
        // until the time limit (180 s in the app, 15 s here) is over.
        PairRepository.INSTANCE.setSCANNING_TIME_LIMIT(15);
        Activity second = qrCodeMode(iot);
        View stillWaiting = Screens.find(second, "cfgnw_fragment_waiting_online_content");
        for (int i = 0; i < 20 && stillWaiting.getVisibility() == View.VISIBLE; i++) {
            Screens.await(second, 300);
        }
        assertTrue(shown(second), stillWaiting.getVisibility() == View.VISIBLE);
        String failed = second.getString(R.string.key_confignet_waiting_online_fail_title);
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end && !shown(second).contains(failed); ) {
            Screens.await(second, 300);
        }
        assertTrue(shown(second), shown(second).contains(failed));
    }
}
