package com.dorbevo.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.SetNameActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        assertEquals("profile", nickname.getText().toString());

        Screens.tap(account, "containerNickname");
        ShadowActivity.IntentForResult request = shadowOf(account).getNextStartedActivityForResult();
        Activity setName = Screens.start(request.intent);
        assertTrue(setName instanceof SetNameActivity);
        SignUpTest.input(setName, R.id.ipvSetName, "Robin");
        Screens.tap(setName, "btnDone");
        Screens.await(setName, 2_000);
        assertTrue(setName.isFinishing());

        shadowOf(account).receiveResult(request.intent, shadowOf(setName).getResultCode(), shadowOf(setName).getResultIntent());
        Screens.await(account, 2_000);
        assertEquals("Robin", nickname.getText().toString());
    }

    @Test
    public void aCroppedPictureBecomesTheAvatar() throws Exception {
        Activity account = TwoFactorTest.accountScreen(StartTest.signIn("avatar@example.com", "secret1"));
        // The crop app (started by the app after a gallery pick) leaves its picture at the avatar path.
        File picture = new File(FileUtils.getAvatarPath(account, "avatar@example.com"));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(account).callOnActivityResult(0x144, Activity.RESULT_OK, null);
        Screens.await(account, 2_000);
        assertEquals(account.getString(R.string.account_set_portrait), ShadowToast.getTextOfLatestToast());
        assertTrue(StartTest.prefs().getAvatarUrl(), StartTest.prefs().getAvatarUrl().startsWith("file:"));
    }
}
