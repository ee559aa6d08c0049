/*
 * Covers sign-in from a fresh start: a known account reaches home through Screens.signIn. A
 * five-character password stays on the sign-in form, shows the length tip as a toast and leaves
 * the sign-up fields hidden.
 */
package com.dorbevo.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.SignActivity;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start and signing in: the splash screen leads to sign-in, and a known account reaches home. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aKnownAccountSignsInAndReachesHome() {
        // Screens.signIn starts the app and signs in; the screen's text is the failure message.
        Activity home = Screens.signIn("me@example.com", "secret1");
        assertTrue(Screens.text(home), home instanceof HomeActivity);
    }

    @Test
    public void aShortPasswordIsRefusedBeforeAnyRequest() {
        // Marking the app as already opened makes the launch show the plain sign-in form, which
        // the loop below relies on.
        BasisData.getInstance().setAppFirstOpen(false);
        // "12345" is five characters, which the app refuses with its length tip.
        Activity screen = Screens.signInAs("me@example.com", "12345");
        assertTrue(screen instanceof SignActivity);
        // A sign-in screen after the first start shows no sign-up fields.
        for (int signUp : new int[]{R.id.ipvRegisterEmail, R.id.ipvRegisterName, R.id.cbPrivacy}) {
            // Each sign-up view must be present but not shown.
            assertFalse(Screens.text(screen), screen.findViewById(signUp).isShown());
        }
        assertFalse(Screens.text(screen), Screens.text(screen).contains("??"));
        assertEquals(screen.getString(R.string.psd_length_tip), ShadowToast.getTextOfLatestToast());
    }
}
