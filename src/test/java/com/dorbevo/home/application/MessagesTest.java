/*
 * Tests the inbox three ways: the native system message list and its delete-all, a device's event
 * list with rows that swipe open to delete, and the system message panel, which lists and deletes
 * messages through the bridge. Class setup registers one account with one camera and releases the
 * system message panel. Each test seeds its messages before signing in, so the screens load what
 * was seeded. settle pumps the main looper and sleeps in turns, so work on other threads can post
 * its results back.
 */
package com.dorbevo.home.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.DeviceMessageActivity;
import com.dorbevo.home.application.activity.MessageActivity;
import com.dorbevo.home.application.activity.SystemMessageActivity;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.testing.Screens;
import com.braderix.yrrnbridge.RNBridgeTest;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;
import com.mivizo.yrpannelkit.PanelOpenTest;
import com.obtafen.react.bridge.PromiseImpl;
import com.obtafen.react.bridge.ReactContext;
import com.obtafen.react.bridge.ReadableArray;
import com.obtafen.react.bridge.ReadableMap;
import com.tuya.smart.home.sdk.TuyaCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The inbox: the account's system messages and each device's event messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * One account for the setup and every test.
     */
    private static final String ACCOUNT = "inbox@example.com";

    @BeforeClass
    public static void startStandins() {
        Standins.start();
        CloudServer.registerAccount(ACCOUNT, "secret1");
        CloudServer.addCamera(ACCOUNT, "cam-inbox", "Front door", "DB1");
        // The panel is released here so that PanelOpenTest.awaitPanel can find it when the inbox
        // is opened from the Mine tab.
        PanelOpenTest.release("app_system_message", "SystemMessage", "1.0.0", "1.0.0");
    }

    /** Signs in, waits for home to list the camera, and opens the inbox, which lists the system messages and each device with its unread count. */
    private static Activity openInbox() {
        Activity home = AppMenuTest.signIn(ACCOUNT);
        // Waits up to 20 s until home lists the camera, so the inbox has a device row to show.
        CameraScreens.until(() -> Screens.text(home).contains("Front door"), 20_000);
        Activity inbox = Screens.start(new Intent(home, MessageActivity.class));
        settle();
        return inbox;
    }

    /**
     * Three rounds, each a Screens.idle(1000) followed by a 300 ms real sleep; an interrupt is
     * rethrown unchecked so that callers need no throws clause.
     */
    private static void settle() {
        for (int i = 0; i < 3; i++) {
            Screens.idle(1000);
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void systemMessagesAreListedAndCanAllBeDeleted() {
        CloudServer.addSystemMessage(ACCOUNT, 1, Collections.singletonMap("content", "Welcome home"));
        // Two share messages of type 2, in statuses 0 and 3, make three system messages in all
        // with the welcome message.
        CloudServer.addSystemMessage(ACCOUNT, 2, share("0"));
        CloudServer.addSystemMessage(ACCOUNT, 2, share("3"));
        Activity inbox = openInbox();
        List<String> lines = Screens.describe(inbox);
        // The described line right after the system message label is its count: "3" for the three
        // messages seeded above.
        assertTrue(String.join("\n", lines), lines.get(lines.indexOf(inbox.getString(R.string.system_message)) + 1).equals("3"));

        Activity system = AppMenuTest.tapAndAwait(inbox, inbox.getString(R.string.system_message));
        assertTrue(system instanceof SystemMessageActivity);
        settle();
        List<String> shown = Screens.describe(system);
        ((RecyclerView) system.findViewById(R.id.swipe_target)).scrollToPosition(2);
        Screens.idle(100);
        shown.addAll(Screens.describe(system));
        assertTrue(Screens.text(system), shown.contains("Welcome home"));
        assertTrue(Screens.text(system), shown.contains("owner1@example.com wants to share Garden cam with you"));
        assertTrue(Screens.text(system), shown.contains("You accepted the invitation from owner1@example.com to share Garden cam"));

        // ivRight asks for a confirmation, and the dialog's btnOk deletes every message.
        Screens.tap(system, "ivRight");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        settle();
        assertFalse(Screens.text(system), Screens.describe(system).contains("Welcome home"));
    }

    /** A device share offered to this account, in the given share status (0 offered, 3 accepted). */
    private static Map<String, Object> share(String status) {
        Map<String, Object> msg = new HashMap<>();
        msg.put("account", "owner1@example.com");
        msg.put("device", "Garden cam");
        msg.put("share_status", status);
        msg.put("share_id", 7);
        return msg;
    }

    @Test
    public void aDeviceInboxListsItsEvents() {
        // Two type-1 events with an empty third argument; the list shows them as "Motion
        // detected".
        CloudServer.addDeviceMessage("cam-inbox", 1, "");
        CloudServer.addDeviceMessage("cam-inbox", 1, "");
        Activity inbox = openInbox();
        Activity device = AppMenuTest.tapAndAwait(inbox, "Front door");
        assertTrue(device instanceof DeviceMessageActivity);
        settle();
        assertTrue(Screens.text(device), Screens.describe(device).contains("Motion detected"));

        // The delete-mode bar, and each row's delete until the row is swiped, stay out of sight.
        assertFalse(Screens.text(device), device.findViewById(R.id.tvDeleteRight).isShown());
        // A false return means no part of the row's delete button lies on screen while the row is
        // closed.
        assertFalse(device.findViewById(R.id.btnDevMsgDelete).getGlobalVisibleRect(new Rect()));

        // A row swiped open is deleted; the row that takes its place shows closed.
        View row = device.findViewById(R.id.smlContainer);
        // A left swipe on the first row: down at x=300, then three moves and an up, each 70 px
        // further left and 16 ms later (300, 230, 160, 90, 20), for 280 px in all at y=20.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 300 - 70 * i, 20, 0));
        }
        // The swiped row's delete button can now be tapped.
        Screens.tap(device, "btnDevMsgDelete");
        settle();
        // One of the two events is left.
        assertEquals(1, ((RecyclerView) device.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        // The row now in that slot has a scroll of 0, so it shows closed.
        assertEquals(0, device.findViewById(R.id.smlContainer).getScrollX());
        // ivRight turns on delete mode: the delete-mode bar shows and ivRight hides.
        Screens.tap(device, "ivRight");
        assertTrue(device.findViewById(R.id.tvDeleteRight).isShown());
        assertFalse(device.findViewById(R.id.ivRight).isShown());
    }

    /** A message the Tuya cloud leaves for the signed-in user, as another user's invitation or share does. */
    private static void tuyaMessage(String title) throws Exception {
        // Reaches TuyaCloud's declared uid and message methods by reflection and makes them
        // accessible, then leaves a message for the current uid with the title, the title plus "
        // for you", and 0L.
        Method uid = TuyaCloud.class.getDeclaredMethod("uid");
        Method message = TuyaCloud.class.getDeclaredMethod("message", String.class, String.class, String.class, long.class);
        uid.setAccessible(true);
        message.setAccessible(true);
        message.invoke(TuyaCloud.get(), uid.invoke(TuyaCloud.get()), title, title + " for you", 0L);
    }

    /** The panel's JS asks the bus and waits for the answer's data. */
    private static ReadableMap ask(ReactContext react, String protocol, Map<String, Object> params) throws InterruptedException {
        // The bridge call returns a promise, polled up to 20 times with a 100 ms idle and a 100 ms
        // await each, about 4 s at most; the answer's data sits under "responsed".
        PromiseImpl answer = (PromiseImpl) react.callNativeModule("YRRNBridgeManager", "requestAsyn", protocol, params);
        for (int i = 0; i < 20 && !answer.isSettled(); i++) {
            Screens.idle(100);
            answer.await(100);
        }
        return ((ReadableMap) answer.getValue()).getMap("responsed");
    }

    @Test
    public void theSystemMessagePanelDeletesMessagesByAListOfTheirIds() throws Exception {
        // Signs in directly, without the native inbox, and seeds two Tuya messages before the Mine
        // tab's inbox opens the panel.
        Activity home = AppMenuTest.signIn(ACCOUNT);
        settle();
        tuyaMessage("Home invitation");
        tuyaMessage("Device sharing");
        Screens.tap(home, "llBottomMine");
        Screens.tap(home, "llInbox");
        ReactContext react = RNBridgeTest.reactContextOf(PanelOpenTest.awaitPanel(home));

        Map<String, Object> page = new HashMap<>();
        page.put("offset", 0);
        page.put("limit", 20);
        // A page from offset 0 with a limit of 20 holds both seeded messages.
        ReadableArray listed = ask(react, "yrcx://yrxtuya/getsysmsglist", page).getArray("data");
        assertEquals(2, listed.size());
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < listed.size(); i++) {
            ids.add(listed.getMap(i).getString("msgId"));
        }
        // Only the first listed id is sent for deletion, so the list that follows must hold the
        // second id alone.
        assertEquals("ok", ask(react, "yrcx://yrxtuya/deletesysmsg", Collections.singletonMap("msgIds", ids.subList(0, 1))).getString("data"));
        ReadableArray left = ask(react, "yrcx://yrxtuya/getsysmsglist", page).getArray("data");
        assertEquals(1, left.size());
        assertEquals(ids.get(1), left.getMap(0).getString("msgId"));
    }
}
