package com.dorbevo.home.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.ForgotPsdActivity;
import com.dorbevo.home.account.activity.InputVerifyCodeActivity;
import com.dorbevo.home.account.activity.SetPasswordActivity;
import com.dorbevo.home.account.activity.SignActivity;
import com.dorbevo.home.home.activity.HomeActivity;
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

/** Forgot password: from sign-in, a code mailed to the account sets a new password that then signs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /**
     * Runs both before and after each test, so no test inherits a stored login or leaves one
     * behind.
     */
    @Before
    @After
    public void signedOut() {
        StartTest.signOut();
    }

    @Test
    public void aMailedCodeSetsANewPasswordThatSignsIn() {
        // Used before (so its Tuya account holds the old password too), then signed out.
        assertTrue(StartTest.signIn("forgot@example.com", "oldpass1") instanceof HomeActivity);
        // Signing out here leaves the account registered, so the forgot flow below works on an
        // existing account.
        StartTest.signOut();
        // Signed out, the launch passes the splash screen and lands on sign-in.
        Activity screen = StartTest.launch();
        // btnSignInTag switches the screen to its sign-in form, which holds the account field
        // filled next.
        Screens.tap(screen, "btnSignInTag");
        ((InputFrameView) screen.findViewById(R.id.ipvAccount)).setEtInputText("forgot@example.com");
        Screens.tap(screen, "tvForgetPsd");
        // follow returns the activity that the tap started.
        screen = Screens.follow(screen);
        assertTrue(screen instanceof ForgotPsdActivity);

        // Done on the forgot screen makes the cloud issue a code; the next screen may take up to
        // 10 s to appear.
        Screens.tap(screen, "btnDone");
        screen = Screens.await(screen, 10_000);
        // The screen's text is the assertion message, so a failure shows where the flow stopped.
        assertTrue(Screens.text(screen), screen instanceof InputVerifyCodeActivity);
        SignUpTest.input(screen, R.id.ipvVerifyCode, CloudServer.lastCodeFor("forgot@example.com"));
        Screens.tap(screen, "btnDone");
        screen = Screens.await(screen, 10_000);
        assertTrue(Screens.text(screen), screen instanceof SetPasswordActivity);

        SignUpTest.input(screen, R.id.ipvCreatePsd, "newpass1");
        SignUpTest.input(screen, R.id.ipvConfirmPsd, "newpass1");
        Screens.tap(screen, "btnDone");
        // A new password leads back to sign-in rather than straight home, so signing in is a
        // separate step.
        assertTrue(Screens.await(screen, 10_000) instanceof SignActivity);
        assertTrue(StartTest.signIn("forgot@example.com", "newpass1") instanceof HomeActivity);
    }
}
