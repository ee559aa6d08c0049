package com.dorbevo.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.tuya.family.activity.NameHomeActivity;
import com.dorbevo.home.widget.InputFrameView;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.dorbevo.home.R;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.device.activity.ControlCenterActivity;
import com.dorbevo.home.tuya.family.activity.HomeManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Homes: the control centre's home manager shows the signed-in user's home and adds another. */
@RunWith(RobolectricTestRunner.class)
public class TuyaHomeTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void theHomeManagerShowsTheHomeAndAddsAnother() {
        Activity home = TuyaListTest.signedInHome("homes@example.com");
        TuyaGroupTest.homeFragment(home).getView().findViewById(R.id.ivSecondRight).performClick();
        Activity center = Screens.follow(home);
        assertTrue(center instanceof ControlCenterActivity);
        Screens.tap(center, "btnControlManagerHome");
        Activity manager = Screens.follow(center);
        assertTrue(manager instanceof HomeManagerActivity);
        Screens.idle(1000);
        assertEquals("My home", ((TextView) Screens.find(manager, "tvTitle")).getText().toString());
        // The owner is listed by the name the account was made with.
        assertTrue(Screens.text(manager), Screens.describe(manager).contains("homes"));

        Screens.tap(manager, "tvTitle");
        Screens.tap(manager, "Add");
        Activity name = Screens.follow(manager);
        assertTrue(name instanceof NameHomeActivity);
        ((InputFrameView) name.findViewById(R.id.ipvHomeName)).setEtInputText("Cabin");
        Screens.tap(name, "btnDone");
        Screens.idle(1000);
        assertTrue(name.isFinishing());
        List<String> homes = new ArrayList<>();
        FamilyManager.getInstance().queryHomeList2(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                for (HomeBean bean : list) homes.add(bean.getName());
            }

            @Override
            public void onError(String code, String error) {
            }
        });
        Screens.idle(500);
        assertEquals(Arrays.asList("My home", "Cabin"), homes);
    }
}
