/*
 * Feeds cloud messages to FirebaseMessageService the way Firebase would: deliver builds a
 * RemoteMessage bundle and calls onMessageReceived on a service that Robolectric creates. Each
 * test signs in through AppMenuTest first, because whether a message is acted on depends on its
 * user_account matching the signed-in account. Results are read from the shadowed
 * NotificationManager, the latest dialog or toast, and a local broadcast receiver. deliver idles
 * the main looper after each message, so posted UI work has run before the assertions.
 */
package com.dorbevo.home.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.SplashActivity;
import com.dorbevo.home.application.AppMenuTest;
import com.dorbevo.home.testing.Standins;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Cloud messages as Firebase hands them to the app: notifications and the dialogs they open. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /** Hands a cloud message (its data fields, with a notification when a title is given) to the app's service. */
    static void deliver(String title, String... fields) {
        // fields alternate key and value, so an odd count throws on the missing value; every value
        // is stored as a string.
        Bundle bundle = new Bundle();
        for (int i = 0; i < fields.length; i += 2) {
            bundle.putString(fields[i], fields[i + 1]);
        }
        if (title != null) {
            // These gcm.n. keys carry the notification part in a RemoteMessage bundle, giving it
            // this title and a body made of the title plus " body".
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", title + " body");
        }
        // setupService creates the service and runs its onCreate before the message is handed
        // over.
        Robolectric.setupService(FirebaseMessageService.class).onMessageReceived(new RemoteMessage(bundle));
        com.dorbevo.home.testing.Screens.idle(500);
    }

    @Test
    public void aMotionPushIsShownAndItsTapOpensTheAppAtTheDevice() {
        Activity home = AppMenuTest.signIn("push@example.com");
        assertNotNull(FirebaseApp.getInstance());
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);

        deliver("Motion", "code", "2001", "user_account", "someone@example.com", "device_id", "cam-9", "device", "Garage");
        // The notification is looked up under id 2001, the same number as the code field; this
        // message's user_account is not the signed-in one, so nothing is there.
        assertNull("a push for another account shows nothing", shadowOf(notifications).getNotification(2001));

        // This account differs from the signed-in one only in letter case and is still shown, so
        // the account match ignores case.
        deliver("Motion", "code", "2001", "user_account", "Push@example.com", "device_id", "cam-9", "device", "Garage", "time", "1700000000");
        Notification shown = shadowOf(notifications).getNotification(2001);
        assertEquals("Motion", shadowOf(shown).getContentTitle());
        // The saved intent behind the content PendingIntent is what a tap starts: SplashActivity
        // with the device id and code as extras.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("cam-9", tap.getStringExtra("device_id"));
        assertEquals("2001", tap.getStringExtra("code"));
    }

    @Test
    public void sharePushesOpenTheirDialogsOrUpdateTheDevicesAndLowBatteryWarns() {
        Activity home = AppMenuTest.signIn("sharer@example.com");
        // Code 2003 opens an invitation dialog worded with the sharing account and the device
        // name; it is answered with Cancel before the next push.
        deliver(null, "code", "2003", "user_account", "sharer@example.com", "account", "owner@example.com",
                "device", "Porch", "msg_id", "7", "share_id", "8");
        Dialog invite = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.share_dialog_content, "owner@example.com", "Porch"),
                ((TextView) invite.findViewById(R.id.tvMessage)).getText().toString());
        com.dorbevo.home.testing.Screens.tap(invite.findViewById(R.id.btnCancel));

        // With status 3, code 2004 gives a toast naming the accepting account and the device.
        deliver(null, "code", "2004", "user_account", "sharer@example.com", "account", "friend@example.com",
                "device", "Porch", "status", "3");
        assertEquals(home.getString(R.string.share_dialog_content_agree, "friend@example.com", "Porch"), ShadowToast.getTextOfLatestToast());

        List<String> changes = new ArrayList<>();
        // Registered just before the 4005 push, so it counts only the broadcasts that push causes,
        // and exactly one is expected.
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changes.add(intent.getStringExtra("device_changed_data"));
            }
        }, new IntentFilter("device_changed"));
        deliver("Sharing ended", "code", "4005", "user_account", "sharer@example.com", "uuid", "plug-5");
        assertEquals(1, changes.size());
        // The change payload is checked only by substring: it must contain "remove" and the device
        // uuid.
        assertTrue(changes.get(0), changes.get(0).contains("\"remove\"") && changes.get(0).contains("plug-5"));

        // Code 2021 comes with no notification title, yet its dialog must be open and showing the
        // low-battery tip.
        deliver(null, "code", "2021", "user_account", "sharer@example.com", "device", "Porch");
        Dialog battery = ShadowDialog.getLatestDialog();
        assertTrue(battery.isShowing());
        assertEquals(home.getString(R.string.bell_low_battery_tip), ((TextView) battery.findViewById(R.id.tvMessage)).getText().toString());
    }
}
