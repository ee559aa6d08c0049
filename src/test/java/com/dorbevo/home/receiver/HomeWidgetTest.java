/*
 * Checks that the widget provider's collection-click broadcast toggles a paired Tuya device's
 * switch data point in TuyaCloud. Each test signs in and pairs devices into the current home by
 * product id through TuyaListTest.pair. It then idles so the widget list can load, and calls
 * onReceive directly with a cell index, as the widget's click template would. tapCell maps a
 * device id to its index in the list held by DorbevoHomeWidgetManager.
 */
package com.dorbevo.home.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorbevo.home.application.AppMenuTest;
import com.dorbevo.home.base.widget.DorbevoHomeWidgetManager;
import com.dorbevo.home.base.widget.DorbevoHomeWidgetProvider;
import com.dorbevo.home.bean.tuya.MixDeviceBean;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.TuyaListTest;
import com.tuya.smart.home.sdk.TuyaCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The home-screen widget: a tap on a device's cell switches it. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void tappingAPlugOnTheWidgetSwitchesIt() {
        AppMenuTest.signIn("widget@example.com");
        Screens.idle(1000);
        // The only device paired in this test, so it is expected at cell 0, the index sent below.
        String plug = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "3yhfkdoo1lvvmyti");
        Screens.idle(2000);
        // before may be null when the point has no value yet.
        Object before = TuyaCloud.get().device(plug).getDps().get("1");

        new DorbevoHomeWidgetProvider().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(DorbevoHomeWidgetProvider.COLLECTION_VIEW_ACTION).putExtra(DorbevoHomeWidgetProvider.COLLECTION_VIEW_EXTRA, 0));
        Screens.idle(1000);
        // The expected value is the toggled one: true before gives false, while false or null
        // gives true.
        assertEquals(!Boolean.TRUE.equals(before), TuyaCloud.get().device(plug).getDps().get("1"));
    }

    /** Taps the widget's cell of that device, as the widget's click template sends it. */
    private static void tapCell(String devId) {
        // Group cells are skipped, and the loop index is the position sent to the provider; a
        // device with no cell fails the test with an AssertionError.
        List<MixDeviceBean> cells = DorbevoHomeWidgetManager.getInstance().getDeviceList();
        for (int i = 0; i < cells.size(); i++) {
            if (!cells.get(i).isGroupBean() && devId.equals(cells.get(i).getDeviceBean().getDevId())) {
                new DorbevoHomeWidgetProvider().onReceive(RuntimeEnvironment.getApplication(),
                        new Intent(DorbevoHomeWidgetProvider.COLLECTION_VIEW_ACTION).putExtra(DorbevoHomeWidgetProvider.COLLECTION_VIEW_EXTRA, i));
                Screens.idle(1000);
                return;
            }
        }
        throw new AssertionError("no widget cell for " + devId);
    }

    @Test
    public void tappingAPowerStripOrALampOnTheWidgetSwitchesItsMainSwitch() {
        AppMenuTest.signIn("widgetstrip@example.com");
        Screens.idle(1000);
        String strip = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "ay2ung983p4qiz6j");
        String lamp = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "lqo71fvxmaugesup");
        Screens.idle(2000);
        Object lampBefore = TuyaCloud.get().device(lamp).getDps().get("20");

        tapCell(strip);
        // The strip's point 1 must be true after the tap, so the test expects the strip to start
        // switched off.
        assertEquals(true, TuyaCloud.get().device(strip).getDps().get("1"));
        tapCell(lamp);
        // The lamp's point 20 is compared with its earlier value using the same null rule as the
        // plug test.
        assertEquals(!Boolean.TRUE.equals(lampBefore), TuyaCloud.get().device(lamp).getDps().get("20"));
    }
}
