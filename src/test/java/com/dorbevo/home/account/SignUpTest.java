/*
 * Drives sign-up from the sign-in screen. The signUpForm helper launches the app, switches to the
 * sign-up form, types a nickname and an email, and ticks the privacy box. From there, one test
 * follows the code and password screens to creating a home, one checks that a taken email is
 * refused, and one picks a country from the list screen.
 */
package com.dorbevo.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.InputVerifyCodeActivity;
import com.dorbevo.home.account.activity.SetPasswordActivity;
import com.dorbevo.home.account.activity.SignActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.device.activity.CreateHomeActivity;
import com.dorbevo.home.tuya.setting.activity.CountryListActivity;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing up from the sign-in screen: email, code, password, then the first home; and the country picker. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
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
     * Shared with the other account tests: after typing, it idles 100 ms so work triggered by the
     * text change runs before the next tap.
     */
    static void input(Activity screen, int id, String text) {
        ((InputFrameView) screen.findViewById(id)).setEtInputText(text);
        Screens.idle(100);
    }

    /** The sign-in screen from the start, switched to its sign-up form, with nickname and email typed. */
    private static Activity signUpForm(String email) {
        Activity screen = StartTest.launch();
        Screens.tap(screen, "btnSignUpTag");
        input(screen, R.id.ipvRegisterName, "Sam");
        input(screen, R.id.ipvRegisterEmail, email);
        ((CheckBox) screen.findViewById(R.id.cbPrivacy)).setChecked(true);
        return screen;
    }

    @Test
    public void aNewEmailIsVerifiedGivenAPasswordAndCreatesAHome() {
        Activity screen = signUpForm("new@example.com");
        // The sign-up form is submitted with the same btnSignIn button the sign-in form uses.
        Screens.tap(screen, "btnSignIn");
        screen = Screens.await(screen, 10_000);
        assertTrue(Screens.text(screen), screen instanceof InputVerifyCodeActivity);
        String resend = ((TextView) screen.findViewById(R.id.tvResendCode)).getText().toString();
        String word = screen.getString(R.string.input_verify_resend);
        // Equal first and last indexes mean the resend word appears at most once (both are -1 when
        // it is absent). For example, "Resend Resend" gives 0 and 7 and fails.
        assertEquals(resend, resend.indexOf(word), resend.lastIndexOf(word));

        input(screen, R.id.ipvVerifyCode, CloudServer.lastCodeFor("new@example.com"));
        Screens.tap(screen, "btnDone");
        screen = Screens.await(screen, 10_000);
        assertTrue(Screens.text(screen), screen instanceof SetPasswordActivity);

        input(screen, R.id.ipvCreatePsd, "secret1");
        input(screen, R.id.ipvConfirmPsd, "secret1");
        Screens.tap(screen, "btnDone");
        screen = Screens.await(screen, 10_000);
        // A newly created account ends on CreateHomeActivity to set up its first home.
        assertTrue(Screens.text(screen), screen instanceof CreateHomeActivity);
    }

    @Test
    public void anEmailAlreadyRegisteredIsRefused() {
        // Registering the address first makes the sign-up attempt hit an existing account.
        CloudServer.registerAccount("taken@example.com", "secret1");
        Activity screen = signUpForm("taken@example.com");
        Screens.tap(screen, "btnSignIn");
        // A refused sign-up stays on SignActivity, and the toast names the taken email.
        assertTrue(Screens.await(screen, 3_000) instanceof SignActivity);
        assertEquals(screen.getString(R.string.email_already_registered), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCountryPickedFromTheListFillsTheSignUpForm() {
        Activity sign = signUpForm("country@example.com");
        // The country field opens its list when its inner EditText is tapped, not the frame around
        // it.
        Screens.tap(((InputFrameView) sign.findViewById(R.id.ipvSelectCountry)).getEtInput());
        Activity list = Screens.follow(sign);
        // The class is compared by name rather than with instanceof.
        assertEquals(CountryListActivity.class.getName(), list.getClass().getName());
        Screens.type(list, "countrySearchInputQuery", "Germany");
        ListView countries = list.findViewById(R.id.lvCountrySearchCountry);
        // The first row of the filtered list is clicked, with no view, position 0 and id 0.
        countries.performItemClick(null, 0, 0);
        Intent result = shadowOf(list).getResultIntent();
        // The picked country returns to the form through a result intent carrying its phone code,
        // "49" for Germany.
        assertEquals("49", result.getStringExtra("INTENT_KEY_PHONE_CODE"));

        // Picking finishes the list, so the next screen in front is the same sign-in activity.
        assertTrue(Screens.follow(list) == sign);
        assertEquals("Germany", ((InputFrameView) sign.findViewById(R.id.ipvSelectCountry)).getInputText());
    }
}
