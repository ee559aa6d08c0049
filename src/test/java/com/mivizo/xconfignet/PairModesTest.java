package com.mivizo.xconfignet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.mivizo.router.ARouterUtils;
import com.mivizo.xconfignet.ui.iotpair.IotPairModeActivity;
import com.mivizo.xconfignet.ui.pair.PairModeActivity;
import com.mivizo.xconfignet.ui.pair.SmartPairModeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older pairing flows, opened by their routes: each reaches its Wi-Fi step from its first one. */
@RunWith(RobolectricTestRunner.class)
public class PairModesTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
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

        ARouterUtils.startActivity("/yrxconfignetwork/pairmode");
        Activity printer = Screens.follow(smart);
        assertTrue(shown(printer), printer instanceof PairModeActivity);
        Screens.tap(printer, "QR code mode");
        Screens.tap(printer, "cfgnw_device_tip_next_btn");
        Screens.find(printer, "cfgnw_fragment_input_wifi_next_btn");

        ARouterUtils.startActivity("/yrxconfignetwork/iotpairmode");
        Activity iot = Screens.follow(printer);
        assertTrue(shown(iot), iot instanceof IotPairModeActivity);
        Screens.tap(iot, "Hotspot mode");
        Screens.tap(iot, "cfgnw_device_tip_next_btn");
        Screens.find(iot, "cfgnw_fragment_input_wifi_next_btn");
    }
}
