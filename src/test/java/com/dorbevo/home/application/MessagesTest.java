package com.dorbevo.home.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.DeviceMessageActivity;
import com.dorbevo.home.application.activity.MessageActivity;
import com.dorbevo.home.application.activity.SystemMessageActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** The inbox: the account's system messages and each device's event messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private static final String ACCOUNT = "inbox@example.com";

    @BeforeClass
    public static void startStandins() {
        Standins.start();
        CloudServer.registerAccount(ACCOUNT, "secret1");
        CloudServer.addCamera(ACCOUNT, "cam-inbox", "Front door", "DB1");
    }

    /** Signs in and opens the inbox, which lists the system messages and each device with its unread count. */
    private static Activity openInbox() {
        Activity home = AppMenuTest.signIn(ACCOUNT);
        Activity inbox = Screens.start(new Intent(home, MessageActivity.class));
        settle();
        return inbox;
    }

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
        Activity inbox = openInbox();
        List<String> lines = Screens.describe(inbox);
        assertTrue(String.join("\n", lines), lines.get(lines.indexOf(inbox.getString(R.string.system_message)) + 1).equals("1"));

        Activity system = AppMenuTest.tapAndAwait(inbox, inbox.getString(R.string.system_message));
        assertTrue(system instanceof SystemMessageActivity);
        settle();
        assertTrue(Screens.describe(system).contains("Welcome home"));

        Screens.tap(system, "ivRight");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        settle();
        assertFalse(Screens.text(system), Screens.describe(system).contains("Welcome home"));
    }

    @Test
    public void aDeviceInboxListsItsEvents() {
        CloudServer.addDeviceMessage("cam-inbox", 1, "");
        Activity inbox = openInbox();
        Activity device = AppMenuTest.tapAndAwait(inbox, "Front door");
        assertTrue(device instanceof DeviceMessageActivity);
        settle();
        assertTrue(Screens.text(device), Screens.describe(device).contains("Motion detected"));
    }
}
