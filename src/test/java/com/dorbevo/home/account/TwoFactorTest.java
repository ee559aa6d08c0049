package com.dorbevo.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.InputVerifyCodeActivity;
import com.dorbevo.home.account.activity.ManageAccountActivity;
import com.dorbevo.home.account.activity.TwoAuthActivity;
import com.dorbevo.home.account.activity.TwoAuthDeviceInfoActivity;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Two-factor sign-in: an untrusted phone needs the mailed code; the account screen turns it on. */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    @After
    public void signedOut() {
        StartTest.signOut();
    }

    /** From home, the mine tab's account entry: the account screen. */
    public static Activity accountScreen(Activity home) {
        // The mine tab is tapped by id, then its account entry by its shown text; follow returns
        // the screen that entry started.
        Screens.tap(home, "llBottomMine");
        Screens.tap(home, home.getString(R.string.dorbevo_account));
        Activity screen = Screens.follow(home);
        assertTrue(Screens.text(screen), screen instanceof ManageAccountActivity);
        // The 1 s wait lets the account screen load the profile before callers read it.
        return Screens.await(screen, 1_000);
    }

    @Test
    public void anUntrustedPhoneSignsInWithTheMailedCodeOnly() {
        CloudServer.registerAccount("two@example.com", "secret1");
        CloudServer.enableTwoFactor("two@example.com");
        Activity screen = StartTest.signIn("two@example.com", "secret1");
        assertTrue(Screens.text(screen), screen instanceof InputVerifyCodeActivity);

        // The wrong code is picked to differ from the real one: "111111" if the cloud's code is
        // "000000", otherwise "000000".
        SignUpTest.input(screen, R.id.ipvVerifyCode, "000000".equals(CloudServer.lastCodeFor("two@example.com")) ? "111111" : "000000");
        Screens.tap(screen, "btnDone");
        // A refused code keeps the user on the code screen and shows the code-error toast.
        assertTrue(Screens.await(screen, 3_000) instanceof InputVerifyCodeActivity);
        assertEquals(screen.getString(R.string.two_auth_sms_code_error), ShadowToast.getTextOfLatestToast());

        SignUpTest.input(screen, R.id.ipvVerifyCode, CloudServer.lastCodeFor("two@example.com"));
        Screens.tap(screen, "btnDone");
        assertTrue(Screens.await(screen, 10_000) instanceof HomeActivity);
    }

    @Test
    public void theAccountScreenTurnsItOnAndAnotherPhoneCanRemoveThisOne() {
        Activity account = accountScreen(StartTest.signIn("twoset@example.com", "secret1"));
        Screens.tap(account, account.getString(R.string.two_auth_tilte));
        Activity screen = Screens.follow(account);
        assertTrue(Screens.text(screen), screen instanceof TwoAuthActivity);
        // While two-factor is off, the trusted device list is hidden.
        assertFalse("trusted devices listed while off", screen.findViewById(R.id.rcvDevice).isShown());

        ((SwitchButton) screen.findViewById(R.id.switchTwoAuth)).setChecked(true);
        // Turning the switch on goes to the cloud; the 2 s wait lets the screen show this phone's
        // name.
        Screens.await(screen, 2_000);
        String thisPhone = ((TextView) screen.findViewById(R.id.tvCurrentDeviceName)).getText().toString();
        assertTrue(Screens.text(screen), thisPhone.length() > 0);

        // Seen from another phone, this one is listed as a trusted device, and can be removed there.
        StartTest.prefs().setPhoneCode("another-phone");
        // The two-factor screen is reopened through its static starter from the account screen, so
        // follow on account finds it.
        TwoAuthActivity.startTwoAuthActivity(account, 1, 326);
        screen = Screens.await(Screens.follow(account), 1_000);
        // The row is found by the name read earlier for this phone.
        Screens.tap(screen, thisPhone);
        Activity info = Screens.follow(screen);
        assertTrue(Screens.text(info), info instanceof TwoAuthDeviceInfoActivity);
        Screens.tap(info, "btnRemove");
        // Removing finishes the info screen and returns to the same two-factor screen instance.
        assertTrue(Screens.await(info, 2_000) == screen);
        Screens.await(screen, 2_000);
        // After the reload, the list holds no trusted devices at all.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rcvDevice)).getAdapter().getItemCount());
    }
}
