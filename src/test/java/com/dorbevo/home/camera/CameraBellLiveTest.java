/*
 * Opens sub-devices of a hub from the home list and checks the doorbell live view. It then drives
 * the spotlight switch and reads the light's status back through DeviceCmdService. Each test seeds
 * its own account, hub and sub-device before sign-in. privacyNotice finds the dialog that belongs
 * to this live screen, and light reads the status once per call; both are polled inside
 * CameraScreens.until.
 */
package com.dorbevo.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.player.activity.DoorbellLiveActivity;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** CAM-BELL-LIVE: a tap on a hub's doorbell in the home list opens the doorbell live view. */
@RunWith(RobolectricTestRunner.class)
public class CameraBellLiveTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aDoorbellOpensTheDoorbellLiveView() {
        CloudServer.registerAccount("bell@example.com", "secret1");
        CloudServer.addHub("bell@example.com", "BHUB0001", "Base", "IPC300-HUB");
        // A sub-device of model IPC300-CAM under the hub is listed by its name, and tapping that
        // name opens its live view.
        CloudServer.addSubDevice("BHUB0001", "BBELL0001", "Gate", "IPC300-CAM");
        Activity home = CameraListTest.signedIn("bell@example.com");
        Screens.tap(home, "Gate");
        Activity live = Screens.await(home, 5000);
        assertTrue(Screens.text(live), live instanceof DoorbellLiveActivity);
    }

    @Test
    public void aHubCamerasLightGoesOnAndOff() {
        CloudServer.registerAccount("light@example.com", "secret1");
        CloudServer.addHub("light@example.com", "LHUB0001", "Base", "IPC300-HUB");
        // A sub-device of model IPC500-CAM also opens DoorbellLiveActivity.
        CloudServer.addSubDevice("LHUB0001", "LCAM0001", "Yard", "IPC500-CAM");
        Activity home = CameraListTest.signedIn("light@example.com");
        Screens.tap(home, "Yard");
        Activity live = Screens.await(home, 5000);
        assertTrue(Screens.text(live), live instanceof DoorbellLiveActivity);
        // the owner agrees to the privacy notice and taps to watch; the light's state is read once it plays
        CameraScreens.until(() -> privacyNotice(live) != null, 5000);
        Screens.tap(privacyNotice(live).findViewById(R.id.btnOk));
        Screens.tap(live, live.getString(R.string.doorbell_begin_play));
        // Waits up to 10 s for ivSpotlightLand to carry a tag, which is taken as the sign that the
        // light's state has been read and the switch can act.
        CameraScreens.until(() -> live.findViewById(R.id.ivSpotlightLand).getTag() != null, 10_000);
        Screens.tap(live, "ivSwitchSpotlight");
        // Each tap flips the light: 1 after the first tap, 0 after the second.
        CameraScreens.until(() -> light("LCAM0001") == 1, 5000);
        assertEquals(1, light("LCAM0001"));
        Screens.tap(live, "ivSwitchSpotlight");
        CameraScreens.until(() -> light("LCAM0001") == 0, 5000);
        assertEquals(0, light("LCAM0001"));
    }

    /** The privacy notice this screen shows before it plays (an earlier test's screen may show its own late). */
    static Dialog privacyNotice(Activity live) {
        // Follows each shown dialog's context through its base contexts until it reaches this
        // activity or a context that is not a wrapper; only a dialog still showing on this
        // activity counts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != live) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == live && dialog.isShowing()) {
                return dialog;
            }
        }
        // A null result keeps the caller's CameraScreens.until loop polling.
        return null;
    }

    /** The light's status as the device stand-in answers it: 1 on, 0 off, -1 when not connected. */
    private static int light(String uuid) {
        // A one-element array lets the callback write the result; it stays -1 if the callback does
        // not run within the 10 ms idle, and a non-zero code also gives -1.
        int[] status = {-1};
        DeviceCmdService.getInstance(RuntimeEnvironment.getApplication()).getLightBrightness(uuid, (code, info) -> status[0] = code != 0 ? -1 : info.getStatus());
        Screens.idle(10);
        return status[0];
    }
}
