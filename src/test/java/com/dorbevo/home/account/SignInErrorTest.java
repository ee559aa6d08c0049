/*
 * Checks how the sign-in screen handles input that the screen or the cloud refuses. A refusal
 * leaves the user on SignActivity with the matching toast. Using the keyboard's done action with
 * an empty account shows no toast at all, and a correct retry on the same screen reaches home. The
 * submit helper types both fields, taps sign-in and returns whatever screen is in front after its
 * wait.
 */
package com.dorbevo.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import com.dorbevo.home.R;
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
import org.robolectric.shadows.ShadowToast;

/** The cloud's refusals reach the sign-in screen: a wrong password, an unknown account; then a retry works. */
@RunWith(RobolectricTestRunner.class)
public class SignInErrorTest {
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
     * The caller picks the wait: 3 s where the screen should stay put, 10 s where a success must
     * travel on to home.
     */
    private static Activity submit(Activity screen, String account, String password, long millis) {
        ((InputFrameView) screen.findViewById(R.id.ipvAccount)).setEtInputText(account);
        ((InputFrameView) screen.findViewById(R.id.ipvPsd)).setEtInputText(password);
        Screens.tap(screen, "btnSignIn");
        return Screens.await(screen, millis);
    }

    @Test
    public void theKeyboardActionWithNoAccountSendsNothing() {
        Activity screen = StartTest.launch();
        Screens.tap(screen, "btnSignInTag");
        ((InputFrameView) screen.findViewById(R.id.ipvAccount)).setEtInputText("");
        InputFrameView password = screen.findViewById(R.id.ipvPsd);
        password.setEtInputText("secret1");
        // Toasts are reset so the null check below sees only toasts raised after this point.
        ShadowToast.reset();

        // IME_ACTION_DONE on the password's EditText acts like the keyboard's done key on that
        // field.
        password.getEtInput().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Screens.await(screen, 3_000) instanceof SignActivity);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordAndAnUnknownAccountAreShownAndARetrySignsIn() {
        CloudServer.registerAccount("refused@example.com", "secret1");
        Activity screen = StartTest.launch();
        Screens.tap(screen, "btnSignInTag");

        assertTrue(submit(screen, "refused@example.com", "wrongpass", 3_000) instanceof SignActivity);
        // A wrong password and an unknown account must give different messages, checked one after
        // the other on the same screen.
        assertEquals(screen.getString(R.string.error_psd_error), ShadowToast.getTextOfLatestToast());
        assertTrue(submit(screen, "nobody@example.com", "secret1", 3_000) instanceof SignActivity);
        assertEquals(screen.getString(R.string.shared_send_user_not_exist), ShadowToast.getTextOfLatestToast());

        // The same screen accepts a retry after two refusals; 10 s allows for the way on to home.
        Activity home = submit(screen, "refused@example.com", "secret1", 10_000);
        assertTrue(Screens.text(home), home instanceof HomeActivity);
    }
}
