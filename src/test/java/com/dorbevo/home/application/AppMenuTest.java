/*
 * Walks the mine tab's entries after signing in: about and legal, help with its help centre and
 * user manuals, community, and clearing the cache in the app settings. openFromMine signs in,
 * opens the mine tab and taps an entry by its text through tapAndAwait. tapAndAwait sleeps 600 ms
 * before each tap to pass the app's double-tap guard, then waits up to 3 s for the next screen.
 * Web screens are checked by their title bar, and a manual's content by reading the asset file its
 * WebView loaded.
 */
package com.dorbevo.home.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.AboutActivity;
import com.dorbevo.home.application.activity.AppSettingsActivity;
import com.dorbevo.home.application.activity.CommunityActivity;
import com.dorbevo.home.application.activity.FeedBackWebActivity;
import com.dorbevo.home.application.activity.HelpActivity;
import com.dorbevo.home.application.activity.LegalActivity;
import com.dorbevo.home.application.activity.UserManualActivity;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The mine tab's entries: about and legal, help, community and the app settings. */
@RunWith(RobolectricTestRunner.class)
public class AppMenuTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /** Signs in, opens the mine tab and taps the entry that shows that word; returns the screen reached. */
    static Activity openFromMine(int word) {
        // Every call signs in the same account, so each test starts from its own home screen.
        Activity home = signIn("menu@example.com");
        Screens.tap(home, "llBottomMine");
        return tapAndAwait(home, home.getString(word));
    }

    /** Signs in from the start as a new account (the harness forgets an earlier test's login). */
    public static Activity signIn(String account) {
        return Screens.signIn(account, "secret1");
    }

    /** Taps a control once the app's double-tap guard (half a second, wall clock) lets it through. */
    static Activity tapAndAwait(Activity screen, String idOrText) {
        try {
            // 600 ms is 100 ms past the half-second guard, so a tap soon after the previous one
            // still registers.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        Screens.tap(screen, idOrText);
        return Screens.await(screen, 3000);
    }

    private static String title(Activity screen) {
        // Web screens show their page title in tvTitle, which the title checks below read.
        return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void aboutShowsTheVersionAndLegalOpensTheTerms() {
        Activity about = openFromMine(R.string.dorbevo_about);
        assertTrue(about instanceof AboutActivity);
        // The expected version is a literal; it has to match the app's version name.
        assertTrue(Screens.text(about).contains("Version 2.2.31"));
        // A finger on the Facebook line's words opens the address it shows.
        Screens.tap(about, "tvFacebookWebsite");
        Screens.follow(about);
        // openedOutside records intents sent out of the app; the first one's data must be exactly
        // the address shown on the Facebook line.
        assertEquals(((TextView) about.findViewById(R.id.tvFacebookWebsite)).getText().toString(), Screens.openedOutside().get(0).getDataString());

        // The legal screen is started directly with an intent instead of being reached by taps.
        Activity legal = Screens.start(new android.content.Intent(about, LegalActivity.class));
        Activity terms = tapAndAwait(legal, "containerTermsofService");
        assertTrue(terms instanceof WebViewActivity);
        assertEquals(about.getString(R.string.terms_of_service), title(terms));
    }

    @Test
    public void helpOpensTheHelpCentreAndTheUserManuals() throws IOException {
        Activity help = openFromMine(R.string.support);
        assertTrue(help instanceof HelpActivity);
        Activity centre = tapAndAwait(help, "helpFaq");
        assertTrue(centre instanceof FeedBackWebActivity);
        assertEquals(help.getString(R.string.dorbevo_help_center), title(centre));

        // Going back from the help centre returns to help before the manuals entry is tapped.
        Screens.back(centre);
        Activity manuals = tapAndAwait(help, "helpUserGuide");
        assertTrue(manuals instanceof UserManualActivity);
        Activity manual = tapAndAwait(manuals, "Video doorbell");
        assertTrue(manual instanceof WebViewActivity);
        assertEquals("Video doorbell", title(manual));
        // The page's content is checked through its asset file, since the shadow WebView renders
        // nothing.
        assertTrue(page(manual).contains("Video doorbell user manual"));
        // The 720 series (720p and 1080p) shares one page, which names both cameras.
        Screens.back(manual);
        assertTrue(page(tapAndAwait(manuals, "Indoor camera 720p")).contains("<title>Indoor camera 720p and 1080p"));
    }

    /** The text of the page that the manual's WebView loaded. */
    private static String page(Activity manual) throws IOException {
        String page = shadowOf((WebView) manual.findViewById(R.id.webView)).getLastLoadedUrl();
        try (InputStream in = manual.getAssets().open(page.replace("file:///android_asset/", ""))) {
            // The bytes are decoded with the platform default charset.
            return new String(in.readAllBytes());
        }
    }

    @Test
    public void communityListsTheForum() {
        Activity community = openFromMine(R.string.community);
        assertTrue(community instanceof CommunityActivity);
        // describe is searched here rather than text, for the forum's name.
        assertTrue(Screens.describe(community).contains("Users' forum"));
    }

    @Test
    public void clearingTheCacheEmptiesItAfterConfirming() throws IOException {
        Activity home = signIn("menu@example.com");
        try (FileOutputStream out = new FileOutputStream(new File(home.getCacheDir(), "picture.jpg"))) {
            // 4096 zero bytes in the cache give the settings a non-zero size, shown in kB.
            out.write(new byte[4096]);
        }
        Screens.tap(home, "llBottomMine");
        Activity settings = tapAndAwait(home, home.getString(R.string.app_settings));
        assertTrue(settings instanceof AppSettingsActivity);
        TextView size = settings.findViewById(R.id.tvCacheSize);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("kB"));

        Screens.tap(settings, "containerClearCache");
        // Clearing needs confirmation; the OK button of the latest dialog is tapped.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        // After a 100 ms idle, the size label must read "0 B".
        Screens.idle(100);
        assertEquals("0 B", size.getText().toString());
    }
}
