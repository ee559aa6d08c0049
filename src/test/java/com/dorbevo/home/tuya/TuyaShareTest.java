/*
 * Robolectric tests that drive a plug's settings screens through sharing it with another account.
 * friend registers the receiving account with both CloudServer and TuyaCloud. plugSettings signs
 * in the sharing account, pairs a plug into the current home and opens its settings. shows polls a
 * screen's described text until a string appears or disappears. The tests tap, type and follow
 * screens through the Screens helpers, then check screen classes, visible text, toasts and whether
 * screens finish. Each test signs in with its own accounts.
 */
package com.dorbevo.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.dorbevo.home.R;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.family.activity.AddMemberActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceInfoActivity;
import com.dorbevo.home.tuya.plug.activity.SingleDeviceShareActivity;
import com.dorbevo.home.tuya.setting.activity.TuyaCommonShareActivity;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.standin.cloud.CloudServer;
import com.tuya.smart.home.sdk.TuyaCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A plug's information and its sharing with another account, from its settings. */
@RunWith(RobolectricTestRunner.class)
public class TuyaShareTest {
    @BeforeClass
    public static void startStandins() {
        // Runs once for the class, before the first test, so every test starts with these already
        // running.
        Standins.start();
    }

    /** An account of the app's cloud that also has its Tuya user, as a sign-in would have made. */
    private static void friend(String account) {
        // The account is registered on CloudServer first, and that result goes to TuyaCloud's
        // register with the same password, so the sharing screens can find the account by its
        // email.
        TuyaCloud.get().register("1", CloudServer.registerAccount(account, "secret1"), "secret1");
    }

    /** Signs in, pairs a plug and opens its settings from its page; returns the settings screen. */
    private static Activity plugSettings(String account) {
        Activity home = TuyaListTest.signedInHome(account);
        // Pairs into whatever home FamilyManager reports as current, so this only works after the
        // sign-in above; the plug is then opened by its listed name.
        TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "3yhfkdoo1lvvmyti");
        return TuyaSettingTest.plugSettings(home, "Smart Plug");
    }

    /** Lets the app and the stand-ins work until the screen shows (or no longer shows) that text. */
    private static boolean shows(Activity screen, String text, boolean shown) {
        // Polls at most 40 rounds of Screens.await(screen, 300), stopping early once the text's
        // presence matches shown; with shown false it waits for the text to vanish.
        for (int i = 0; i < 40 && Screens.describe(screen).toString().contains(text) != shown; i++) {
            Screens.await(screen, 300);
        }
        // Checks once more after the loop, so a timeout yields false rather than throwing, and the
        // caller's assert reports it.
        return Screens.describe(screen).toString().contains(text) == shown;
    }

    @Test
    public void aPlugShowsItsInformationAndIsSharedAndUnshared() {
        friend("friend@example.com");
        Activity settings = plugSettings("sharer@example.com");

        Screens.tap(settings, "containerInformation");
        Activity info = Screens.follow(settings);
        assertTrue(info instanceof DeviceInfoActivity);
        // The information page must show PA10 before going back.
        assertTrue(shows(info, "PA10", true));
        // Returns to settings, so the next tap lands on the settings screen again.
        Screens.back(info);

        Screens.tap(settings, "containerSharing");
        Activity share = Screens.follow(settings);
        assertTrue(share instanceof TuyaCommonShareActivity);
        Screens.type(share, "ipvShareDeviceAccount", "friend@example.com");
        Screens.tap(share, "btnDone");
        // The screen's text is the failure message, so a missing Remove row shows what was on
        // screen instead.
        assertTrue(Screens.text(share), shows(share, "Remove", true));
        // Two tvAction views are present once the share is listed.
        assertEquals(2, TuyaListTest.all(share.getWindow().getDecorView(), "tvAction").size());

        // Taps the second of the two tvAction views, which opens a dialog.
        Screens.tap(TuyaListTest.all(share.getWindow().getDecorView(), "tvAction").get(1));
        // The latest dialog shown is the one that tap opened; its first btnOk confirms.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.tap(TuyaListTest.all(confirm.getWindow().getDecorView(), "btnOk").get(0));
        // Waits for Remove to vanish, after which one tvAction view is left.
        assertTrue(shows(share, "Remove", false));
        assertEquals(1, TuyaListTest.all(share.getWindow().getDecorView(), "tvAction").size());
    }

    @Test
    public void anOwnerIsNotInvitedWithoutAName() {
        friend("coowner@example.com");
        Activity home = TuyaListTest.signedInHome("inviter@example.com");
        Screens.tap(home, "llBottomHome");
        // ivSecondRight is looked up in the home fragment's view, after the bottom Home tab has
        // been chosen.
        Screens.tap(TuyaGroupTest.homeFragment(home).getView().findViewById(R.id.ivSecondRight));
        Activity center = Screens.follow(home);
        Screens.tap(center, "btnControlManagerHome");
        Activity manager = Screens.follow(center);
        // Gives the manager screen a second to load before its add-owner button is tapped.
        Screens.idle(1000);
        Screens.tap(manager, "btnHomeManagerOwnerAdd");
        Activity add = Screens.follow(manager);
        assertTrue(add instanceof AddMemberActivity);
        Screens.type(add, "ipvEmail", "coowner@example.com");
        Screens.type(add, "ipvConfirmEmail", "coowner@example.com");
        // The keyboard's action on the last field goes ahead even while Done is off for the empty name.
        ((InputFrameView) add.findViewById(R.id.ipvConfirmEmail)).getEtInput().onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The name field is never typed, so after 3000 of waiting the add screen must still be
        // open, since no invite finished it.
        Screens.await(add, 3000);
        assertFalse(add.isFinishing());
    }

    @Test
    public void theSingleShareScreenSharesOnlyToAWellFormedMatchingAccount() {
        friend("buddy@example.com");
        Activity settings = plugSettings("lender@example.com");
        // The plug's id comes from the extra that the settings screen was itself started with.
        String plug = settings.getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        // Nothing in the app opens this screen yet: it is started with the extras it reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleDeviceShareActivity.class)
                .putExtra("INTENT_KEY_DEVICE_ID", plug).putExtra("INTENT_KEY_DEVICE_NAME", "Smart Plug");

        // Both fields hold the same address with no dot after the @, so only the format check can
        // refuse it.
        Activity mistyped = Screens.start(intent);
        Screens.type(mistyped, "ipvEmail", "buddy@example");
        Screens.type(mistyped, "ipvConfirmEmail", "buddy@example");
        Screens.tap(mistyped, "btnDone");
        Screens.idle(1000);
        // The refusal is a toast with the invalid-address string, and the screen stays open.
        assertEquals(mistyped.getString(R.string.email_address_is_not_valid), ShadowToast.getTextOfLatestToast());
        assertFalse(mistyped.isFinishing());
        // Closing it lets the same intent start a fresh screen with empty fields.
        Screens.back(mistyped);

        Activity share = Screens.start(intent);
        Screens.type(share, "ipvEmail", "buddy@example.com");
        Screens.type(share, "ipvConfirmEmail", "buddy@example.com");
        Screens.tap(share, "btnDone");
        // Waits up to 40 rounds of 300 for the accepted share to finish the screen.
        for (int i = 0; i < 40 && !share.isFinishing(); i++) {
            Screens.await(share, 300);
        }
        assertTrue(share.isFinishing());

        // The sharing list opened from the plug's settings must then name the account.
        Screens.tap(settings, "containerSharing");
        Activity list = Screens.follow(settings);
        assertTrue(shows(list, "buddy@example.com", true));
    }
}
