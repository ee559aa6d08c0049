package com.dorbevo.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.SetNameActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.util.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The account screen shows the profile the cloud keeps; a new nickname and avatar are saved there. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    @After
    public void signedOut() {
        StartTest.signOut();
    }

    @Test
    public void aNewNicknameIsSavedAndShownOnTheAccountScreen() {
        Activity account = TwoFactorTest.accountScreen(StartTest.signIn("profile@example.com", "secret1"));
        TextView nickname = account.findViewById(R.id.tvNickName);
        // signIn registers this address fresh, and the cloud's nickname for it is expected to be
        // "profile".
        assertEquals("profile", nickname.getText().toString());

        Screens.tap(account, "containerNickname");
        // Tapping the nickname row starts the set-name screen, picked up here by follow.
        Activity setName = Screens.follow(account);
        assertTrue(setName instanceof SetNameActivity);
        SignUpTest.input(setName, R.id.ipvSetName, "Robin");
        Screens.tap(setName, "btnDone");
        // Done closes the screen, and the account screen comes back with the new name.
        assertTrue(Screens.await(setName, 2_000) == account);
        // A second wait lets the account screen's refresh land before the same TextView is read
        // again.
        Screens.await(account, 2_000);
        assertEquals("Robin", nickname.getText().toString());
    }

    @Test
    public void aPickedPictureIsCroppedAndBecomesTheAvatar() throws Exception {
        Activity account = TwoFactorTest.accountScreen(StartTest.signIn("avatar@example.com", "secret1"));
        // Storage permissions are granted up front, so the avatar tap goes straight to its choice
        // popup with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonUtil.getStoragePermissions());
        Screens.tap(account, "ivImgAvatar");
        // Camera or album is offered in a popup window, the latest one the application recorded.
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tap(choice.getContentView().findViewById(R.id.btnAlbum));

        // The gallery hands back the picture picked; no other app crops, so the app opens the crop screen.
        ShadowActivity.IntentForResult pick = shadowOf(account).getNextStartedActivityForResult();
        // The album choice asks for a document with ACTION_OPEN_DOCUMENT; the test answers it
        // itself.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        File picture = new File(account.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 32 × 32 JPEG at quality 90 is written to the cache, so the crop screen has an
            // image file to read.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Once the pick result arrives, the app starts its own crop screen for a result;
        // Screens.start runs that screen.
        ShadowActivity.IntentForResult crop = shadowOf(account).getNextStartedActivityForResult();
        Activity cropScreen = Screens.start(crop.intent);
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());

        // The crop screen's code and intent go back to the account screen as the answer to the
        // crop request.
        shadowOf(account).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        // Saving the avatar finishes off the main thread, so the test polls at most 40 rounds.
        // Each round calls Screens.idle(250) and sleeps 100 ms, and the loop stops once the stored
        // avatar URL starts with "file:".
        for (int i = 0; i < 40 && !StartTest.prefs().getAvatarUrl().startsWith("file:"); i++) {
            Screens.idle(250);
            Thread.sleep(100);
        }
        // The confirmation toast must be the app's set-portrait text.
        assertEquals(account.getString(R.string.account_set_portrait), ShadowToast.getTextOfLatestToast());
        assertTrue(StartTest.prefs().getAvatarUrl(), StartTest.prefs().getAvatarUrl().startsWith("file:"));
    }
}
