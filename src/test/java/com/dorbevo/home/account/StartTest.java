package com.dorbevo.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.home.account.activity.SignActivity;
import com.dorbevo.home.account.activity.SplashActivity;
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

/** The start with a stored login: SplashActivity goes straight home, refreshing a token near expiry. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /**
     * GlobalPrefs is a static singleton that outlives Robolectric's per-test application, so a login
     * stored by one test would start the next one signed in: each test starts and ends signed out.
     */
    @Before
    @After
    public void signedOut() {
        Screens.closeAll();
        signOut();
        CloudServer.setTokenLifetimeSeconds(7L * 24 * 3600);
    }

    public static void signOut() {
        prefs().clearUserData();
    }

    public static GlobalPrefs prefs() {
        return GlobalPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts the app and waits while the splash screen checks the stored login on its threads. */
    public static Activity launch() {
        Activity screen = Screens.startApp();
        return screen instanceof SplashActivity ? Screens.await(screen, 10_000) : screen;
    }

    /** From the start, signs in with that account (registered first if new); returns the screen reached. */
    public static Activity signIn(String account, String password) {
        return Screens.signIn(account, password);
    }

    @Test
    public void aFirstLaunchAsksForConsentToThePrivacyPolicyBeforeSignIn() {
        Activity splash = Screens.launchApp();
        assertTrue(Screens.text(splash), splash instanceof SplashActivity && Screens.text(splash).contains("btnOk"));
        Screens.tap(splash, "btnOk");
        assertTrue(BasisData.getInstance().isSplashShowPrivacyPolicy());
        Activity screen = Screens.await(splash, 10_000);
        assertTrue(Screens.text(screen), screen instanceof SignActivity);
    }

    @Test
    public void aStoredValidLoginStartsStraightAtHome() {
        Activity home = signIn("start@example.com", "secret1");
        assertTrue(Screens.text(home), home instanceof HomeActivity);
        String token = prefs().getApiToken();

        Activity screen = launch();
        assertTrue(Screens.text(screen), screen instanceof HomeActivity);
        assertEquals(token, prefs().getApiToken());
    }

    @Test
    public void aTokenNearItsExpiryIsRefreshedAtStart() {
        CloudServer.setTokenLifetimeSeconds(3600);
        Activity home = signIn("refresh@example.com", "secret1");
        assertTrue(Screens.text(home), home instanceof HomeActivity);
        String token = prefs().getApiToken();

        Activity screen = launch();
        assertTrue(Screens.text(screen), screen instanceof HomeActivity);
        assertNotEquals(token, prefs().getApiToken());
    }

    @Test
    public void aRefusedRefreshLeadsToSignIn() {
        CloudServer.setTokenLifetimeSeconds(3600);
        Activity home = signIn("stale@example.com", "secret1");
        assertTrue(Screens.text(home), home instanceof HomeActivity);
        prefs().updateToken(prefs().getApiToken(), "not-a-refresh-token", prefs().getTokenExpireTime());

        Activity screen = launch();
        assertTrue(Screens.text(screen), screen instanceof SignActivity);
    }
}
