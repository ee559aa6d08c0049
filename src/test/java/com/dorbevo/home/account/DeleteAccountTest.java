package com.dorbevo.home.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.AccountActivity;
import com.dorbevo.home.account.activity.DeleteAccountActivity;
import com.dorbevo.home.account.activity.DeleteAccountReasonActivity;
import com.dorbevo.home.account.activity.DeleteAccountSuccessActivity;
import com.dorbevo.home.account.activity.DeleteAccountVerifyActivity;
import com.dorbevo.home.account.activity.SignActivity;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Deleting the account: a mailed code, a reason, the three agreements, then signed out; signing in again cancels it. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    @After
    public void signedOut() {
        StartTest.signOut();
    }

    /**
     * Waits up to 10 s for the screen after the given one and fails with that screen's text if its
     * class differs.
     */
    private static Activity next(Activity screen, Class<? extends Activity> expected) {
        Activity reached = Screens.await(screen, 10_000);
        assertTrue(Screens.text(reached), expected.isInstance(reached));
        return reached;
    }

    @Test
    public void aVerifiedReasonedRequestDeletesTheAccountAndSignsOut() {
        Activity screen = TwoFactorTest.accountScreen(StartTest.signIn("delete@example.com", "secret1"));
        Screens.tap(screen, screen.getString(R.string.delete_account_manage_account_title));
        screen = next(screen, AccountActivity.class);

        Screens.tap(screen, "btn_delete_account");
        screen = next(screen, DeleteAccountVerifyActivity.class);
        ((EditText) screen.findViewById(R.id.et_code)).setText(CloudServer.lastCodeFor("delete@example.com"));
        Screens.tap(screen, "btn_verify");
        screen = next(screen, DeleteAccountReasonActivity.class);

        // The reason is tapped by its shown text; btn_next only moves on after this choice.
        Screens.tap(screen, screen.getString(R.string.delete_account_reason_2));
        Screens.tap(screen, "btn_next");
        screen = next(screen, DeleteAccountActivity.class);
        // The warning must read the tip and the first action joined by one space, matched against
        // the screen's description.
        String means = screen.getString(R.string.delete_account_action_tip) + " " + screen.getString(R.string.delete_account_action_1);
        assertTrue(Screens.text(screen), Screens.describe(screen).contains(means));
        // All three checkboxes are set directly before the delete button is tapped.
        for (int id : new int[]{R.id.checkBox, R.id.checkBox2, R.id.checkBox3}) {
            ((CheckBox) screen.findViewById(id)).setChecked(true);
        }
        Screens.tap(screen, "btn_delete_account");
        screen = next(screen, DeleteAccountSuccessActivity.class);

        Screens.tap(screen, "btn_complete");
        next(screen, SignActivity.class);

        // Signing in again while the deletion waits offers to cancel it; continuing cancels and signs in.
        Activity sign = StartTest.signIn("delete@example.com", "secret1");
        // While the deletion waits, signing in stays on SignActivity instead of reaching home.
        assertTrue(sign instanceof SignActivity);
        // Taps btnOk in the latest alert dialog, the offer to cancel the deletion.
        Screens.tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk));
        next(sign, HomeActivity.class);
    }
}
