/*
 * Drives the home manager, reached from the control centre. It checks the new account's default
 * home and owner, adds a home named Cabin, confirms both homes through FamilyManager, then removes
 * the first home from its settings. The steps run in order on one manager activity, which stays
 * under the naming and settings screens. At the end, the manager's title must have moved to the
 * remaining home, and no toast may have appeared during the removal.
 */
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
import com.dorbevo.home.tuya.family.activity.HomeSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Homes: the control centre's home manager shows the signed-in user's home, adds another and removes the first. */
@RunWith(RobolectricTestRunner.class)
public class TuyaHomeTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void theHomeManagerShowsTheHomeAddsAnotherAndRemovesTheFirst() {
        Activity home = TuyaListTest.signedInHome("homes@example.com");
        Screens.tap(home, "llBottomHome");
        Screens.tap(TuyaGroupTest.homeFragment(home).getView().findViewById(R.id.ivSecondRight));
        Activity center = Screens.follow(home);
        assertTrue(center instanceof ControlCenterActivity);
        Screens.tap(center, "btnControlManagerHome");
        Activity manager = Screens.follow(center);
        assertTrue(manager instanceof HomeManagerActivity);
        Screens.idle(1000);
        // A new account starts with a single home titled "My home".
        assertEquals("My home", ((TextView) Screens.find(manager, "tvTitle")).getText().toString());
        // The owner is listed by the name the account was made with.
        assertTrue(Screens.text(manager), Screens.describe(manager).contains("homes"));

        // A tap on the title opens the home list, where "Add" is offered.
        Screens.tap(manager, "tvTitle");
        Screens.tap(manager, "Add");
        Activity name = Screens.follow(manager);
        assertTrue(name instanceof NameHomeActivity);
        ((InputFrameView) name.findViewById(R.id.ipvHomeName)).setEtInputText("Cabin");
        Screens.tap(name, "btnDone");
        Screens.idle(1000);
        // After Done, the naming screen finishes itself once the idle has let the save complete.
        assertTrue(name.isFinishing());
        // The query's callback fills this list, and the idle below lets it run before the
        // comparison. onError leaves the list empty, so a failed query shows up as a mismatch with
        // the two expected names.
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
        // Order counts: the first home comes first and the new one second.
        assertEquals(Arrays.asList("My home", "Cabin"), homes);

        // Removing the current home leaves the other one current; the removed home is not loaded,
        // so no error (such as its raw code) is shown.
        int toasts = ShadowToast.shownToastCount();
        Screens.tap(manager, "ivRight");
        Activity settings = Screens.follow(manager);
        assertTrue(settings instanceof HomeSettingActivity);
        // Removal asks for confirmation. The OK button is taken from the latest dialog shown,
        // which is the one this tap opened.
        Screens.tap(settings, "btnHomeRemove");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        Screens.idle(1000);
        assertTrue(settings.isFinishing());
        // As on a phone, the manager comes back from under the settings with their result.
        Screens.follow(settings);
        Screens.idle(1000);
        // The title must now name the remaining home, Cabin.
        assertEquals("Cabin", ((TextView) Screens.find(manager, "tvTitle")).getText().toString());
        // The toast count must be the same as before the removal. The message carries the last
        // toast's text so a failure shows what was shown.
        assertEquals("toasted: " + ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());
    }
}
