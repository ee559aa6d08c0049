/*
 * Changes the password from the account screen. A wrong old password must raise the old_psd_wrong
 * toast. The correct old password must lead to the sign-in screen with the success toast, and
 * pressing back there must leave the app. Signing in with the new password must then reach the
 * home screen. Signing out both before and after the test keeps it independent of other tests.
 */
package com.dorbevo.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.ChangePasswordActivity;
import com.dorbevo.home.account.activity.SignActivity;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the password on the account screen: a wrong old password is refused; a new one signs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    @After
    public void signedOut() {
        // Runs before and after the test, so it never starts signed in and leaves no session for
        // other tests.
        StartTest.signOut();
    }

    private static void fill(Activity screen, String old, String password, String confirm) {
        // Fills the old, new and confirm fields through SignUpTest's input helper, then taps the
        // confirm button by its id name.
        SignUpTest.input(screen, R.id.ipvOldPsd, old);
        SignUpTest.input(screen, R.id.ipvNewPsd, password);
        SignUpTest.input(screen, R.id.ipvConfirmPsd, confirm);
        Screens.tap(screen, "btnConfirm");
    }

    @Test
    public void theNewPasswordReplacesTheOldOne() {
        Activity account = TwoFactorTest.accountScreen(StartTest.signIn("change@example.com", "oldpass1"));
        Screens.tap(account, account.getString(R.string.account_change_password));
        Activity screen = Screens.follow(account);
        assertTrue(screen instanceof ChangePasswordActivity);

        // Only the old password is wrong, so the refusal can only come from that field.
        fill(screen, "wrongpass", "newpass1", "newpass1");
        assertEquals(screen.getString(R.string.old_psd_wrong), ShadowToast.getTextOfLatestToast());

        fill(screen, "oldpass1", "newpass1", "newpass1");
        // Waits up to 10 s for the screen after the accepted change, which must be the sign-in
        // screen.
        Activity sign = Screens.await(screen, 10_000);
        assertTrue(Screens.text(sign), sign instanceof SignActivity);
        assertEquals(screen.getString(R.string.account_change_psd_success), ShadowToast.getTextOfLatestToast());
        // A null result means the back press left the app with no screen.
        assertNull("Back on sign-in leaves the app", Screens.back(sign));
        Activity home = StartTest.signIn("change@example.com", "newpass1");
        assertTrue(Screens.text(home), home instanceof HomeActivity);
    }
}
