package com.dorbevo.home.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.dorbevo.home.application.AppMenuTest;
import com.dorbevo.home.base.widget.DorbevoHomeWidgetManager;
import com.dorbevo.home.base.widget.DorbevoHomeWidgetProvider;
import com.dorbevo.home.bean.tuya.MixDeviceBean;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.tuya.smart.home.sdk.TuyaCloud;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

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

    /** Pairs a simulated Wi-Fi device of the product into the home through the Tuya stand-in's activator; returns its id. */
    private static String pair(long homeId, String productId) {
        TuyaCloud.get().setPairingProduct(productId);
        String[] token = new String[1];
        String[] devId = new String[1];
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String t) {
                token[0] = t;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        Screens.idle(100);
        TuyaHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder().setSsid("home").setPassword("secret99")
                .setToken(token[0]).setContext(RuntimeEnvironment.getApplication()).setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        throw new AssertionError(errorMsg);
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean device) {
                        devId[0] = device.devId;
                    }

                    @Override
                    public void onStep(String step, Object data) {
                    }
                })).start();
        Screens.idle(TuyaHomeSdk.PAIRING_DELAY_MILLIS + 500);
        assertNotNull(devId[0]);
        return devId[0];
    }

    @Test
    public void tappingAPlugOnTheWidgetSwitchesIt() {
        AppMenuTest.signIn("widget@example.com");
        Screens.idle(1000);
        String plug = pair(FamilyManager.getInstance().getCurrentHomeId(), "3yhfkdoo1lvvmyti");
        Screens.idle(2000);
        Object before = TuyaCloud.get().device(plug).getDps().get("1");

        new DorbevoHomeWidgetProvider().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(DorbevoHomeWidgetProvider.COLLECTION_VIEW_ACTION).putExtra(DorbevoHomeWidgetProvider.COLLECTION_VIEW_EXTRA, 0));
        Screens.idle(1000);
        assertEquals(!Boolean.TRUE.equals(before), TuyaCloud.get().device(plug).getDps().get("1"));
    }

    /** Taps the widget's cell of that device, as the widget's click template sends it. */
    private static void tapCell(String devId) {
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
        String strip = pair(FamilyManager.getInstance().getCurrentHomeId(), "ay2ung983p4qiz6j");
        String lamp = pair(FamilyManager.getInstance().getCurrentHomeId(), "lqo71fvxmaugesup");
        Screens.idle(2000);
        Object lampBefore = TuyaCloud.get().device(lamp).getDps().get("20");

        tapCell(strip);
        assertEquals(true, TuyaCloud.get().device(strip).getDps().get("1"));
        tapCell(lamp);
        assertEquals(!Boolean.TRUE.equals(lampBefore), TuyaCloud.get().device(lamp).getDps().get("20"));
    }
}
