package com.braderix.cropiwa;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.braderix.yrrnbridge.RNBridgeTest;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.testing.Standins;
import com.mivizo.yrpannelkit.PanelOpenTest;
import com.obtafen.react.ReactInstanceManager;
import com.obtafen.react.bridge.Arguments;
import com.obtafen.react.bridge.ReactContext;
import com.obtafen.react.bridge.ReadableMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RN-VIEWS: a panel's crop view (YRImageCrop) takes the detection zone as grid cells and gives the
 * cells back to JS; before any zone is set it answers nothing. The WebRTC player view's snapshot
 * answers JS with an empty path when no WebRTC service takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelViewsTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
        PanelOpenTest.release("app_help_center", "HelpCenter", "1.0.0", "1.0.0");
    }

    @Test
    public void theZoneSetInCellsComesBackToJs() throws Exception {
        Activity home = PanelOpenTest.signIn("crop@example.com");
        DorbevoRNManager.INSTANCE.openHelpCenter(new HashMap<>(), null);
        Activity panel = PanelOpenTest.awaitPanel(home);
        ReactInstanceManager react = RNBridgeTest.instanceOf(panel);
        ReactContext context = react.getCurrentReactContext();

        View crop = react.createView("YRImageCrop", Arguments.makeNativeMap(Collections.singletonMap("isEdit", true)));
        crop.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 320, 180);
        int before = context.getJSCalls().size();
        react.dispatchViewManagerCommand(crop, "getCropImgPoint", null);
        assertEquals(before, context.getJSCalls().size());

        Map<String, Object> cells = new HashMap<>();
        cells.put("lx", 8);
        cells.put("ly", 6);
        cells.put("rx", 31);
        cells.put("ry", 23);
        react.dispatchViewManagerCommand(crop, "setCropImgPoint", Arguments.makeNativeArray(Collections.singletonList(cells)));
        react.dispatchViewManagerCommand(crop, "getCropImgPoint", null);

        List<ReactContext.JSCall> calls = context.getJSCalls();
        ReactContext.JSCall result = calls.get(calls.size() - 1);
        assertEquals("onCropResult", result.args[1]);
        assertEquals(cells, ((ReadableMap) result.args[2]).toHashMap().entrySet().stream().collect(
                java.util.stream.Collectors.toMap(Map.Entry::getKey, e -> ((Number) e.getValue()).intValue())));

        Map<String, Object> camera = new HashMap<>();
        camera.put("deviceId", "cam-1");
        camera.put("model", "C1");
        View player = react.createView("YRRNWebRTCPlayer", Arguments.makeNativeMap(null));
        react.dispatchViewManagerCommand(player, "initCamera", Arguments.makeNativeArray(Collections.singletonList(camera)));
        react.dispatchViewManagerCommand(player, "snapShot", null);
        ReactContext.JSCall snapshot = calls.get(calls.size() - 1);
        assertEquals("onSnapShot", snapshot.args[1]);
        assertEquals("", ((ReadableMap) snapshot.args[2]).getString("imgPath"));
    }
}
