/*
 * Tests the tools reached from the camera list: reordering cameras, choosing a camera for cloud
 * plan management, and router help during Wi-Fi setup. Each test starts with CameraScreens.fresh,
 * so it sees only the cameras it seeds into CloudServer. The reorder test records the order the
 * cloud first gives and expects the opposite after saving, so it does not depend on that first
 * order. Reflection reaches two private fields: the sort screen's sortComponent, to move a row
 * without a drag gesture, and PanelInfoHelper's static panelSaveTime, to age the app's saved list
 * of panels.
 */
package com.dorbevo.home.camera.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.CameraListTest;
import com.dorbevo.home.camera.device.Component.DeviceSortComponent;
import com.dorbevo.home.camera.device.activity.CloudDeviceSelectActivity;
import com.dorbevo.home.camera.device.activity.DorbevoDeviceSortActivity;
import com.dorbevo.home.camera.device.activity.DorbevoNoCloudActivity;
import com.dorbevo.home.camera.device.activity.InputWiFiPsdActivity;
import com.dorbevo.home.camera.device.activity.RouterConfigureActivity;
import com.dorbevo.home.camera.device.activity.RouterSettingActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;
import com.dorbevo.standin.cloud.PanelRoutes;
import com.obtafen.yrbridge.PanelInfoHelper;
import com.mivizo.yrpannelkit.activity.YRReactActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** Tools around the camera list: reordering, the cloud plan entry, and router help. */
@RunWith(RobolectricTestRunner.class)
public class CameraListToolsTest {
    /**
     * Runs Standins.start once, before any test of the class.
     */
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void camerasAreReorderedFromTheList() throws Exception {
        CameraScreens.fresh();
        CloudServer.addCamera(CameraScreens.account, "SORT1", "Attic", "IPC100");
        CloudServer.addCamera(CameraScreens.account, "SORT2", "Basement", "IPC100");
        Activity home = CameraScreens.home();
        // CameraListTest.cameras gives the names home lists, in their order; both seeded cameras
        // must be among them before sorting.
        List<String> list = CameraListTest.cameras(home);
        assertTrue(list.toString(), list.contains("Attic") && list.contains("Basement"));
        // The starting order is recorded rather than assumed, and the later checks expect its
        // opposite.
        boolean atticFirst = list.indexOf("Attic") < list.indexOf("Basement");
        Screens.tap(home, "ivSort");
        Activity sort = Screens.follow(home);
        assertTrue(Screens.text(sort), sort instanceof DorbevoDeviceSortActivity);
        // a long press and drag moves the first row below the second
        Field component = DorbevoDeviceSortActivity.class.getDeclaredField("sortComponent");
        component.setAccessible(true);
        ((DeviceSortComponent) component.get(sort)).moveItem(0, 1);
        // ivRight saves the new order, and the sort screen then finishes.
        Screens.tap(sort, "ivRight");
        Activity saved = sort;
        CameraScreens.until(saved::isFinishing, 20_000);
        assertTrue(saved.isFinishing());
        sort = null;
        // Started again, the app brings its home back, which reloads the list from the cloud.
        Activity again = CameraScreens.home();
        CameraScreens.until(() -> {
            List<String> reloaded = CameraListTest.cameras(again);
            // Comparison binds before !=, so this holds once the order differs from the start:
            // with atticFirst true and [Basement, Attic] reloaded, 1 < 0 is false, and false !=
            // true gives true.
            return reloaded.indexOf("Attic") < reloaded.indexOf("Basement") != atticFirst;
        }, 10_000);
        list = CameraListTest.cameras(again);
        // Asserted after the wait, because until returns quietly when 10 s pass without the flip.
        assertEquals(list.toString(), !atticFirst, list.indexOf("Attic") < list.indexOf("Basement"));
    }

    @Test
    public void onlyCamerasWithAPlanAreOfferedForCloudManagement() throws Exception {
        CameraScreens.fresh();
        CloudServer.addCamera(CameraScreens.account, "CLOUD1", "Driveway", "IPC100");
        CloudServer.addCamera(CameraScreens.account, "CLOUD2", "Nursery", "IPC100");
        // Only CLOUD1 has a plan; CLOUD2 stays without one and must not be offered.
        CloudServer.setCloudPlan("CLOUD1", true);
        // Done before home starts, so the plan panel is published and the app's saved panel list
        // is already aged when the app next reads it.
        releasePlanPage();
        Activity home = CameraScreens.home();
        // The no-cloud screen is started by intent directly from home.
        home.startActivity(new android.content.Intent(home, DorbevoNoCloudActivity.class));
        Activity noCloud = Screens.follow(home);
        Screens.tap(noCloud, "btnDone");
        // After btnDone the next screen is awaited for up to 3 s.
        Activity select = Screens.await(noCloud, 3000);
        assertTrue(Screens.text(select), select instanceof CloudDeviceSelectActivity);
        CameraScreens.until(() -> Screens.text(select).contains("Driveway"), 20_000);
        String shown = Screens.text(select);
        assertTrue(shown, shown.contains("Driveway"));
        // Nursery, the camera without a plan, is left out of the list.
        assertFalse(shown, shown.contains("Nursery"));
        // the row tells the days of recordings its plan keeps
        assertTrue(shown, shown.contains(String.format(select.getString(R.string.cloud_storage_file_date), "30")));
        // and its arrow shows
        assertTrue(select.findViewById(R.id.ivArrow).getWidth() > 0);
        Screens.tap(select, "Driveway");
        Activity plan = Screens.await(select, 8000);
        // Tapping the planned camera opens the plan page as a YRReactActivity panel.
        assertTrue(Screens.text(plan), plan instanceof YRReactActivity);
    }

    /** The cloud releases the plan page (a panel); the app's list of releases, kept for a while, is let expire. */
    private static void releasePlanPage() throws ReflectiveOperationException {
        // Publishes the "app_subscriber" panel in the cloud's panel routes.
        PanelRoutes.publishPanel("app_subscriber", "Subscriber", "1.0.0", "1.0.0");
        Field saved = PanelInfoHelper.class.getDeclaredField("panelSaveTime");
        saved.setAccessible(true);
        // panelSaveTime is static, so setLong takes null as its object; setting it to 0 is how the
        // app's kept list is let expire.
        saved.setLong(null, 0L);
    }

    @Test
    public void routerHelpShowsTheStepsOfTheChosenBrand() {
        CameraScreens.fresh();
        Activity home = CameraScreens.home();
        // The Wi-Fi screen is started straight from home for an IPC100, with 2 passed as shown.
        InputWiFiPsdActivity.start(home, 2, "IPC100");
        Activity wifi = Screens.follow(home);
        // Without the location permission the page can't read the Wi-Fi name: the user will type it.
        CameraScreens.until(() -> Screens.text(wifi).contains("btnLeft"), 5000);
        Screens.tap(wifi, "btnLeft");
        Screens.tap(wifi, wifi.getString(R.string.key_confignet_input_wifi_learn_more));
        Activity routers = Screens.follow(wifi);
        assertTrue(Screens.text(routers), routers instanceof RouterSettingActivity);
        // tapRow finds the TP-Link text and taps vRouterLinkContainer in the same parent, the
        // row's click target.
        CameraScreens.tapRow(routers, routers.getString(R.string.key_confignet_router_setting_tp_link), R.id.vRouterLinkContainer);
        Activity steps = Screens.follow(routers);
        assertTrue(Screens.text(steps), steps instanceof RouterConfigureActivity);
        // The fourth step must be the TP-Link string, which proves the chosen brand reached the
        // steps screen.
        assertEquals(steps.getString(R.string.key_confignet_router_configure_step_tp_link_4),
                ((TextView) steps.findViewById(R.id.tvRouterConfigureStep_4)).getText().toString());
        assertEquals(View.VISIBLE, steps.findViewById(R.id.tvRouterConfigureTopTip_1).getVisibility());
    }
}
