/*
 * Drives native views and modules through a panel's React instance the way JS would. Views are
 * made with createView and commands go through dispatchViewManagerCommand. Every answer sent back
 * to JS is read from the context's recorded JS calls, newest last. The first test opens the
 * help-center panel as a signed-in account with two cameras. The second test pairs a Tuya device
 * and reaches the panel's plugin instance through a private field.
 */
package com.braderix.cropiwa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderix.yrrnbridge.RNBridgeTest;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.TuyaListTest;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.standin.cloud.CloudServer;
import com.mivizo.yrpannelkit.PanelOpenTest;
import com.obtafen.react.ReactInstanceManager;
import com.obtafen.react.bridge.Arguments;
import com.obtafen.react.bridge.ReactContext;
import com.obtafen.react.bridge.ReadableMap;
import com.tuya.smart.panelcaller.activity.TuyaPanelActivity;
import com.tuya.smart.rnplugin.tyrctcurvechartview.R;
import com.tuya.smart.sdk.TuyaSdk;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * RN-VIEWS: a panel's crop view (YRImageCrop) takes the detection zone as grid cells, by command
 * or prop, and gives the same cells back to JS; before any zone is set it answers nothing. WebRTC
 * player views of the account's two cameras play, and each snapshot is a picture file of its own
 * camera; one of an id that no device has neither plays nor snaps. A Tuya
 * device's panel gets its plug-ins: a curve chart takes its axes, an LED grid draws its colour
 * cells, and the local alarm manager keeps an alarm for the device.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelViewsTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
        PanelOpenTest.release("app_help_center", "HelpCenter", "1.0.0", "1.0.0");
    }

    /**
     * Builds the zone in grid cells as the crop view takes it. The values are Integers, so a map
     * made here equals one returned by lastCells.
     */
    private static Map<String, Object> cells(int lx, int ly, int rx, int ry) {
        Map<String, Object> cells = new HashMap<>();
        cells.put("lx", lx);
        cells.put("ly", ly);
        cells.put("rx", rx);
        cells.put("ry", ry);
        return cells;
    }

    /** A crop view laid out at the zone's own size, so that a cell is 60 by 45 pixels. */
    private static View crop(ReactInstanceManager react, Map<String, Object> props) {
        View crop = react.createView("YRImageCrop", Arguments.makeNativeMap(props));
        // At 1920 by 1080 px with 60 by 45 px cells, the grid is 32 columns by 24 rows.
        crop.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 1920, 1080);
        return crop;
    }

    /** The cells JS last got back from the crop view. */
    private static Map<String, Object> lastCells(List<ReactContext.JSCall> calls) {
        // Takes the newest recorded call, whose second argument is the event name and whose third
        // is its payload.
        ReactContext.JSCall result = calls.get(calls.size() - 1);
        assertEquals("onCropResult", result.args[1]);
        // Turns each number into an int, whatever numeric type the map holds, so the result
        // compares equal to a map from cells.
        return ((ReadableMap) result.args[2]).toHashMap().entrySet().stream().collect(
                Collectors.toMap(Map.Entry::getKey, e -> ((Number) e.getValue()).intValue()));
    }

    @Test
    public void theZoneSetInCellsComesBackToJsAndTwoCamerasEachSnapTheirOwnPicture() throws Exception {
        CloudServer.registerAccount("crop@example.com", "secret1");
        CloudServer.addCamera("crop@example.com", "CROP1", "Porch", "IPC100");
        CloudServer.addCamera("crop@example.com", "CROP2", "Garage", "IPC100");
        Activity home = PanelOpenTest.signIn("crop@example.com");
        DorbevoRNManager.INSTANCE.openHelpCenter(new HashMap<>(), null);
        Activity panel = PanelOpenTest.awaitPanel(home);
        ReactInstanceManager react = RNBridgeTest.instanceOf(panel);
        List<ReactContext.JSCall> calls = react.getCurrentReactContext().getJSCalls();

        View crop = crop(react, Collections.singletonMap("isEdit", true));
        // Before any zone is set, asking for it adds no JS call, so the count stays the same.
        int before = calls.size();
        react.dispatchViewManagerCommand(crop, "getCropImgPoint", null);
        assertEquals(before, calls.size());
        // The command's arguments are an array whose single element is the zone map.
        react.dispatchViewManagerCommand(crop, "setCropImgPoint", Arguments.makeNativeArray(Collections.singletonList(cells(0, 0, 15, 11))));
        react.dispatchViewManagerCommand(crop, "getCropImgPoint", null);
        assertEquals(cells(0, 0, 15, 11), lastCells(calls));

        // Here the zone comes in as a prop instead of a command, and is read back the same way.
        View cropByProp = crop(react, Collections.singletonMap("setCropImgPoint", cells(4, 4, 7, 9)));
        react.dispatchViewManagerCommand(cropByProp, "getCropImgPoint", null);
        assertEquals(cells(4, 4, 7, 9), lastCells(calls));

        // the account's two cameras play once the device layer has connected them; an id that no account has doesn't
        DeviceCmdService devices = DeviceCmdService.getInstance(RuntimeEnvironment.getApplication());
        // Waits up to 20000 ms until the device layer reports both of the account's cameras as
        // connected.
        CameraScreens.until(() -> devices.isConnected("CROP1") && devices.isConnected("CROP2"), 20_000);
        List<String> pictures = new ArrayList<>();
        // NOPE0001 belongs to no account, so it stays stopped and its snapshot has no file.
        for (String camera : Arrays.asList("CROP1", "CROP2", "NOPE0001")) {
            Map<String, Object> init = new HashMap<>();
            init.put("deviceId", camera);
            init.put("model", "C1");
            ViewGroup player = (ViewGroup) react.createView("YRRNWebRTCPlayer", Arguments.makeNativeMap(null));
            react.dispatchViewManagerCommand(player, "initCamera", Arguments.makeNativeArray(Collections.singletonList(init)));
            react.dispatchViewManagerCommand(player, "startLive", null);
            Screens.idle(100);
            // The player's first child is a label: "Live · CROP1" for a connected camera and
            // "Stopped · NOPE0001" for the unknown id.
            assertEquals((camera.startsWith("CROP") ? "Live · " : "Stopped · ") + camera, ((TextView) player.getChildAt(0)).getText().toString());
            react.dispatchViewManagerCommand(player, "snapShot", null);
            Screens.idle(100);
            ReactContext.JSCall snapshot = calls.get(calls.size() - 1);
            assertEquals("onSnapShot", snapshot.args[1]);
            // The snapshot event carries the player's own view id, so each answer is tied to the
            // player that took it.
            assertEquals(player.getId(), snapshot.args[0]);
            pictures.add(((ReadableMap) snapshot.args[2]).getString("imgPath"));
        }
        for (int i = 0; i < 2; i++) {
            File picture = new File(pictures.get(i));
            // Picture i lies in a folder named after its camera, index 0 in CROP1 and index 1 in
            // CROP2, and each must decode to a bitmap.
            assertTrue(picture.getPath(), picture.getParentFile().getName().equals("CROP" + (i + 1)));
            assertNotNull(picture.getPath(), BitmapFactory.decodeFile(picture.getPath()));
        }
        // The unknown camera's snapshot answers with an empty path.
        assertEquals("", pictures.get(2));
    }

    @Test
    public void aTuyaDevicePanelMakesItsChartAndAlarmPlugins() throws Exception {
        Activity home = PanelOpenTest.signIn("plugins@example.com");
        Screens.idle(1000);
        // Pairs a device into the signed-in account's current home; the returned id is used as the
        // alarms' bizId below.
        String feeder = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "9eo0qllaxz3tyaoa");
        Screens.idle(1000);
        Screens.tap(home, "llBottomHome");
        Screens.tap(home, "Pet Feeder");
        Activity panel = Screens.follow(home);
        // On failure, the message shows the page's text, which tells which screen opened instead.
        assertTrue(Screens.text(panel), panel instanceof TuyaPanelActivity);
        // The panel keeps its React instance in a private plugins field, which is read here by
        // reflection.
        Field plugins = TuyaPanelActivity.class.getDeclaredField("plugins");
        plugins.setAccessible(true);
        ReactInstanceManager react = (ReactInstanceManager) plugins.get(panel);

        Map<String, Object> axes = new HashMap<>();
        axes.put("xAxisWidth", 60);
        axes.put("xAxisTitleArray", Arrays.asList("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"));
        axes.put("yAxisHeight", 200);
        axes.put("pointArray", Arrays.asList("36.5", "37.0", "38.4", "36.9", "36.6", "36.7", "36.8"));
        View curve = react.createView("TYRCTCurveChartView", Arguments.makeNativeMap(axes)).findViewById(R.id.curveLineChart);
        curve.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Seven x-axis titles at 60 px each give 420 px of width; the height is the yAxisHeight of
        // 200 px.
        assertEquals(7 * 60, curve.getMeasuredWidth());
        assertEquals(200, curve.getMeasuredHeight());

        // The LED grid spreads one row's cells to its right edge; a short row's missing cells, an unreadable colour and no rows draw nothing.
        List<RectF> cells = new ArrayList<>();
        // Records a copy of each rounded rectangle instead of drawing it, so the LED cells can be
        // compared by position.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                cells.add(new RectF(rect));
            }
        };
        // Three grids: one row of three colours; a row whose second colour is unreadable, above a
        // one-cell row; and no rows at all.
        for (List<?> grid : Arrays.asList(Collections.singletonList(Arrays.asList("#FF0000", "#00FF00", "#0000FF")),
                Arrays.asList(Arrays.asList("#FF0000", "#F00"), Collections.singletonList("#0000FF")), Collections.emptyList())) {
            View led = react.createView("TYRCTDigitalFunBitmapView", Arguments.makeNativeMap(Collections.<String, Object>singletonMap("bitmapColorDataMap", grid)));
            led.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            led.draw(canvas);
        }
        // At 300 by 100 px with 10 px cells, the first grid's cells land at x 0, 145 and 290,
        // spaced (300 - 10) / 2 apart out to the right edge. The second grid gives only its
        // readable first cell and its bottom row's cell at y 90. The empty grid adds nothing, so
        // there are five cells in all.
        assertEquals(Arrays.asList(new RectF(0, 0, 10, 10), new RectF(145, 0, 155, 10), new RectF(290, 0, 300, 10),
                new RectF(0, 0, 10, 10), new RectF(0, 90, 10, 100)), cells);

        // One alarm for the paired device, due an hour (3,600,000 ms) from now.
        String alarm = "[{\"identify\":\"breakfast\",\"bizId\":\"" + feeder + "\",\"name\":\"Breakfast\",\"notifyTime\":"
                + (System.currentTimeMillis() + 3_600_000L) + "}]";
        // A one-slot array, because a Java lambda can't assign to a local variable.
        Object[] kept = new Object[1];
        react.getCurrentReactContext().callNativeModule("TYRCTLocalAlarmManager", "setAllAlarm", feeder, alarm,
                (com.facebook.react.bridge.Callback) answer -> kept[0] = answer[0]);
        // The callback's first argument must mention the breakfast alarm.
        assertTrue(String.valueOf(kept[0]), String.valueOf(kept[0]).contains("\"identify\":\"breakfast\""));

        // A new list replaces breakfast: it no longer rings, dinner does.
        react.getCurrentReactContext().callNativeModule("TYRCTLocalAlarmManager", "setAllAlarm", feeder,
                alarm.replace("breakfast", "dinner"), (com.facebook.react.bridge.Callback) answer -> kept[0] = answer[0]);
        AlarmManager clock = (AlarmManager) TuyaSdk.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Keeps only alarms that carry a PendingIntent and maps each one to the action of the
        // intent it will fire, which the check below compares against the alarm's identify value.
        List<String> ringing = Shadows.shadowOf(clock).getScheduledAlarms().stream().filter(a -> a.operation != null)
                .map(a -> Shadows.shadowOf(a.operation).getSavedIntent().getAction()).collect(Collectors.toList());
        assertTrue(ringing.toString(), ringing.contains("dinner") && !ringing.contains("breakfast"));
    }
}
