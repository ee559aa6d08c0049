/*
 * Opens the app's hidden test screens through YRMiddleServiceManager routes and checks what each
 * one changes in shared state. open sends the route and returns the activity it started, and
 * StartTest supplies sign-in, launch, sign-out and the stored prefs. The token, the test-mode flag
 * and the server choice persist across tests, so signedOut resets them before and after each test.
 */
package com.dorbevo.home.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.home.R;
import com.dorbevo.home.account.StartTest;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.util.TestManager;
import com.braderix.manager.YRCXSDKConfigure;
import com.mivizo.base.middleservice.YRMiddleServiceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The test screens the app's bus opens: the token page expires the stored token; the server switch; the panel version. */
@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    @After
    public void signedOut() {
        StartTest.signOut();
        TestManager.INSTANCE.setTest(false);
    }

    private static Activity open(Activity from, String page) {
        // The page name is appended to the route and no parameters are sent; Screens.follow then
        // returns the screen started from the given activity.
        YRMiddleServiceManager.INSTANCE.request("yrcx://yrnooieapp/" + page, null);
        return Screens.follow(from);
    }

    @Test
    public void theTokenPageExpiresTheStoredTokenSoTheNextStartRefreshesIt() {
        Activity home = StartTest.signIn("tokens@example.com", "secret1");
        String token = StartTest.prefs().getApiToken();
        Activity page = open(home, "opentokentestpage");
        assertTrue(page instanceof TokenTestActivity);

        TextView info = page.findViewById(R.id.tv_token_info);
        Spanned text = (Spanned) info.getText();
        // The span that expires the token sits on the "expire_time" label, so it is found at the
        // label's offset and clicked directly.
        int at = text.toString().indexOf("expire_time");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(info);
        assertTrue(info.getText().toString().contains("expire_time : 0"));

        // A fresh launch with the expired token still reaches home, and the stored token changing
        // shows that it was refreshed.
        Activity again = StartTest.launch();
        assertTrue(again instanceof HomeActivity);
        assertNotEquals(token, StartTest.prefs().getApiToken());
    }

    @Test
    public void theServerSwitchPicksTheTestServersWhenSignedOut() {
        // Launched while signed out, so the page is opened from the sign-in screen; Release is the
        // default choice.
        Activity sign = StartTest.launch();
        Activity page = open(sign, "opensettingpage");
        assertTrue(page instanceof TestModeActivity);
        assertTrue(((RadioButton) page.findViewById(R.id.rb_release)).isChecked());

        ((RadioButton) page.findViewById(R.id.rb_test)).setChecked(true);
        // Checking Test switches the app to test mode, sets the SDK environment to "test" and
        // finishes the page.
        assertTrue(TestManager.INSTANCE.isTest());
        assertEquals("test", YRCXSDKConfigure.INSTANCE.getEnvironment());
        assertTrue(page.isFinishing());

        // Opened again, it shows Test chosen, and Release can be chosen back.
        page = open(sign, "opensettingpage");
        assertTrue(((RadioButton) page.findViewById(R.id.rb_test)).isChecked());
        Screens.tap(page, "rb_release");
        assertFalse(TestManager.INSTANCE.isTest());
        assertFalse(((RadioButton) page.findViewById(R.id.rb_test)).isChecked());
    }

    @Test
    public void thePanelVersionPageKeepsOneVersionChosen() {
        Activity page = open(StartTest.launch(), "openpanelpage");
        assertTrue(page instanceof TestPanelModelActivity);
        // Choosing version 1 stores 1 as the cloud panel version and unchecks version 3, so only
        // one choice stays checked.
        Screens.tap(page, "rb_app_version_1");
        assertEquals(1, BasisData.getInstance().getCloudPanelVersion());
        assertFalse(((RadioButton) page.findViewById(R.id.rb_app_version_3)).isChecked());
    }
}
