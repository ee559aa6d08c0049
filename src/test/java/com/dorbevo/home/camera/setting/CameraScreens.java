package com.dorbevo.home.camera.setting;

import android.app.Activity;
import android.app.AlertDialog;

import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.SignActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.standin.cloud.CloudServer;
import com.suke.widget.SwitchButton;

import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** Steps the camera and hub tests share: one account signed in, dialogs confirmed, results handed back. */
final class CameraScreens {
    static final String ACCOUNT = "cams@example.com";

    private CameraScreens() {
    }

    /**
     * Home for the camera account. The first test of a class signs in on the sign-in screen; later
     * ones start where the app's own stored session leads, signing in again automatically.
     */
    static Activity home() {
        CloudServer.registerAccount(ACCOUNT, "secret1");
        Activity screen = Screens.startApp();
        screen = screen instanceof SignActivity ? Screens.signIn(ACCOUNT, "secret1") : Screens.await(screen, 10_000);
        Screens.idle(2000);
        return screen;
    }

    /** Slides a switch over, as a swipe or tap on it does. */
    static void flip(Activity screen, String id) {
        ((SwitchButton) Screens.find(screen, id)).toggle();
        Screens.idle(1000);
    }

    /** Taps the confirm button of the dialog shown last. */
    static void confirmDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btnOk).performClick();
        Screens.idle(100);
    }

    /** Closes a screen started for a result and hands its result to the screen that started it. */
    static void handBack(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        Screens.idle(100);
    }
}
