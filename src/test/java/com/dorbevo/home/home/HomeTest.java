/*
 * Checks the home screen reached through StartTest sign-in: the tab pager and its rows, the user
 * info kept in GlobalPrefs, the tab restored on the next launch, and that a closed offer stays
 * closed. signedOut runs before and after every test, so each starts signed out with no saved tab
 * and leaves none behind.
 */
package com.dorbevo.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorbevo.home.R;
import com.dorbevo.home.account.StartTest;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The home shell: its four tabs, the signed-in user read from the cloud, the tab kept for the next start, and an offer shown once. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /**
     * Annotated with both Before and After, so a test that fails midway still leaves the next one
     * signed out.
     */
    @Before
    @After
    public void signedOut() {
        StartTest.signOut();
        // Clearing the saved page makes the pager open on tab 0 at sign-in instead of a tab kept
        // by an earlier test.
        GlobalPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserSelectedPage("");
    }

    @Test
    public void theTabsSwitchAndTheLastOneOpensAtTheNextStart() {
        Activity home = StartTest.signIn("home@example.com", "secret1");
        assertTrue(Screens.text(home), home instanceof HomeActivity);
        ViewPager pager = home.findViewById(R.id.viewPage);
        // A fresh sign-in with no saved page opens on the first tab.
        assertEquals(0, pager.getCurrentItem());
        Screens.find(home, home.getString(R.string.add_device));
        // The stored user info must contain the signed-in address, showing it was read and saved
        // after sign-in.
        assertTrue(GlobalPrefs.getInstance(home).getUserInfo(), GlobalPrefs.getInstance(home).getUserInfo().contains("home@example.com"));

        Screens.tap(home, "llBottomHome");
        assertEquals(1, pager.getCurrentItem());
        Screens.tap(home, "llBottomStore");
        assertEquals(2, pager.getCurrentItem());
        WebView store = home.findViewById(R.id.webView);
        // Only checks that the store page loaded a web address, not which one.
        assertTrue(shadowOf(store).getLastLoadedUrl(), shadowOf(store).getLastLoadedUrl().startsWith("http"));
        Screens.tap(home, "llBottomMine");
        assertEquals(3, pager.getCurrentItem());
        // Each tab and each row of the mine tab shows its word.
        for (String tab : new String[]{"tvBottomCam", "tvBottomHome", "tvBottomStore", "tvBottomMine"}) {
            assertTrue(tab, ((TextView) Screens.find(home, tab)).length() > 0);
        }
        List<String> shown = Screens.describe(home);
        for (int row : new int[]{R.string.dorbevo_account, R.string.inbox, R.string.key_cloud_dorbevo_plug, R.string.skills,
                R.string.community, R.string.app_settings, R.string.support, R.string.home_Legal, R.string.dorbevo_about}) {
            assertTrue(home.getString(row), shown.contains(home.getString(row)));
        }

        // Launching again must reopen on tab 3, the last one tapped before the restart.
        Activity again = StartTest.launch();
        assertTrue(again instanceof HomeActivity);
        assertEquals(3, ((ViewPager) again.findViewById(R.id.viewPage)).getCurrentItem());
    }

    @Test
    public void anOfferClosedOnceDoesNotComeBackWithHome() {
        CloudServer.registerAccount("offer@example.com", "secret1");
        CloudServer.addSystemMessage("offer@example.com", 14, Collections.singletonMap("msg", "Half price today"));
        Activity home = StartTest.signIn("offer@example.com", "secret1");
        // Waits up to 10 s for the offer text to show on home.
        CameraScreens.until(() -> Screens.text(home).contains("Half price today"), 10_000);
        Screens.tap(CameraScreens.closeTips(home), "ivClose");
        Activity again = StartTest.launch();
        // The offer should not appear, so this waits out the full 5 s before asserting it is
        // absent.
        CameraScreens.until(() -> Screens.text(again).contains("Half price today"), 5_000);
        assertFalse(Screens.text(again), Screens.text(again).contains("Half price today"));
    }
}
