package com.dorbevo.home.camera.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.SignActivity;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.standin.cloud.CloudServer;
import com.suke.widget.SwitchButton;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;


/** Steps the camera and hub tests share: one account signed in, dialogs confirmed, results handed back. */
public final class CameraScreens {
    private static int accounts;
    /** The account of the running test. */
    public static String account = "cams@example.com";

    private CameraScreens() {
    }

    /**
     * Registers a new account for the running test, so it sees only the devices it seeds; the app
     * forgets the session an earlier test left (its preferences outlive a test).
     */
    public static void fresh() {
        account = "cams" + (++accounts) + "@example.com";
        CloudServer.registerAccount(account, "secret1");
        GlobalPrefs.getInstance(RuntimeEnvironment.getApplication()).clearUserData();
    }

    /**
     * Home for the camera account, from the start. A session the app kept from an earlier test is
     * tried first, as the app does; once the cloud has forgotten it, the app asks to sign in again.
     */
    public static Activity home() {
        Activity screen = Screens.startApp();
        for (int attempt = 0; attempt < 3 && !(screen instanceof HomeActivity); attempt++) {
            if (!(screen instanceof SignActivity)) {
                screen = Screens.await(screen, 10_000);
            }
            if (screen instanceof SignActivity) {
                Screens.tap(screen, "btnSignInTag");
                ((InputFrameView) screen.findViewById(R.id.ipvAccount)).setEtInputText(account);
                ((InputFrameView) screen.findViewById(R.id.ipvPsd)).setEtInputText("secret1");
                Screens.tap(screen, "btnSignIn");
                screen = Screens.await(screen, 10_000);
            }
            Screens.idle(2000);
            screen = Screens.follow(screen);
        }
        return closeTips(screen);
    }

    /**
     * Closes what home shows over its list at first, as the user does: the safety tip over an online
     * camera, then the notifications request, which the user puts off.
     */
    public static Activity closeTips(Activity home) {
        if (Screens.text(home).contains(home.getString(R.string.baby_cam_tip_title))) {
            Screens.tap(home, home.getString(R.string.add_camera_guide_got_it));
        }
        if (Screens.text(home).contains(home.getString(R.string.home_notification_request_title))) {
            Screens.tap(home, "btnCancel");
        }
        return home;
    }

    /**
     * Opens the camera's live view from its row on home and, the first time, agrees to the privacy
     * policy it shows once it has connected, as the user does (its controls wait for that).
     */
    public static Activity live(Activity home, String name) {
        Screens.tap(home, name);
        Activity live = Screens.await(home, 5000);
        until(() -> Screens.text(live).contains("cbTip"), 5000);
        Screens.tap(live, "cbTip");
        Screens.tap(live, "btnOk");
        return live;
    }

    /** Slides a switch over, as a swipe or tap on it does. */
    public static void flip(Activity screen, String id) {
        ((SwitchButton) Screens.find(screen, id)).toggle();
        Screens.idle(1000);
    }

    /** Lets the app work until the condition holds, or the time is up. */
    public static void until(BooleanSupplier condition, long millis) {
        for (long waited = 0; waited < millis && !condition.getAsBoolean(); waited += 100) {
            Screens.idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the screen shown last work until the cloud or the camera has answered its query: its loading dialog is gone. */
    public static void answered() {
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing(), 20_000);
    }

    /** Taps the row of a list whose text is given: its item's click target is the view with that id. */
    public static void tapRow(Activity screen, String text, int targetId) {
        Screens.tap(((View) Screens.find(screen, text).getParent()).findViewById(targetId));
    }

    /** Taps the confirm button of the dialog shown last. */
    public static void confirmDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Screens.tap(dialog.findViewById(R.id.btnOk));
    }

    /** Waits until a screen started for a result finishes: it closes and the screen that started it has its result. */
    public static void handBack(Activity caller, Activity callee) {
        until(callee::isFinishing, 20_000);
        Screens.follow(callee);
    }
}
