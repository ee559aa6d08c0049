package com.dorbevo.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.SignActivity;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Logging out from the account screen, and being sent to sign-in when the token has expired. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    @After
    public void signedOut() {
        StartTest.signOut();
        // 7 × 24 × 3600 = 604800 seconds; the long literal 7L keeps the product in long
        // arithmetic.
        CloudServer.setTokenLifetimeSeconds(7L * 24 * 3600);
    }

    @Test
    public void aConfirmedLogoutOpensSignInWithTheAccountAndForgetsTheLogin() {
        CloudServer.registerAccount("logout@example.com", "secret1");
        CloudServer.addCamera("logout@example.com", "LOGOUT1", "Porch", "IPC100");
        // closeTips dismisses the tips home shows for this camera account, and the 2 s wait lets
        // home settle before the account screen is opened.
        Activity account = TwoFactorTest.accountScreen(CameraScreens.closeTips(Screens.await(StartTest.signIn("logout@example.com", "secret1"), 2_000)));
        Screens.tap(account, "btnLogout");
        // Logout asks for confirmation in an alert dialog; its OK button is tapped through the
        // latest dialog Robolectric recorded.
        Screens.tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk));
        Activity sign = Screens.await(account, 10_000);
        assertTrue(Screens.text(sign), sign instanceof SignActivity);
        // The sign-in screen keeps the account that just logged out filled in.
        assertEquals("logout@example.com", ((InputFrameView) sign.findViewById(R.id.ipvAccount)).getInputText());
        assertEquals("", StartTest.prefs().getApiToken());
        // A fresh launch must stay on sign-in, showing the login was not kept anywhere the splash
        // screen reads.
        assertTrue(StartTest.launch() instanceof SignActivity);

        // Another account signed in there sees its own cameras alone: the first one's home closed.
        CloudServer.registerAccount("logout2@example.com", "secret2");
        CloudServer.addCamera("logout2@example.com", "LOGOUT2", "Garage", "IPC100");
        // The home reached is read as text, so its camera names can be checked.
        String home = Screens.text(StartTest.signIn("logout2@example.com", "secret2"));
        assertTrue(home, home.contains("Garage") && !home.contains("Porch"));
    }

    @Test
    public void anExpiredTokenSendsTheUserToSignIn() throws InterruptedException {
        // Tokens now last 2 s; the 2.5 s sleep below leaves the one issued at sign-in expired.
        CloudServer.setTokenLifetimeSeconds(2);
        Activity home = StartTest.signIn("expired@example.com", "secret1");
        Thread.sleep(2_500);
        // The account screen reads the profile: the cloud refuses the token (or home's own requests
        // were refused already).
        for (String control : new String[] {"llBottomMine", home.getString(R.string.dorbevo_account)}) {
            // Each round first takes the screen now in front, because an earlier refusal may
            // already have switched to sign-in. The tap is then skipped there. In order, the
            // rounds tap the mine tab and then the account entry.
            home = Screens.follow(home);
            if (!(home instanceof SignActivity)) {
                Screens.tap(home, control);
            }
        }
        // A last follow and a wait of up to 10 s pick up sign-in if the refusal arrives only after
        // the account screen's request.
        home = Screens.await(Screens.follow(home), 10_000);
        assertTrue(Screens.text(home), home instanceof SignActivity);
        assertEquals("", StartTest.prefs().getApiToken());
    }
}
