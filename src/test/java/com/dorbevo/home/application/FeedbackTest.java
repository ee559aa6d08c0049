/*
 * Drives the feedback form through Robolectric. The test signs in, opens the form from home and
 * waits until the issue list has an adapter. It then checks that sending stays disabled until an
 * issue type and a product are picked, that typed text is capped at 500 characters, and that
 * sending opens the success screen. Class setup starts the Standins once, before any test runs.
 */
package com.dorbevo.home.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.FeedBackSuccessActivity;
import com.dorbevo.home.application.activity.FeedbackActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.util.CommonUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feedback form: an issue type and a product from the cloud's lists, the text, and sending it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void feedbackIsSentAfterPickingAnIssueAndAProduct() throws InterruptedException {
        Activity home = AppMenuTest.signIn("feedback@example.com");
        CommonUtil.openFeedback(home);
        // Waits up to 3000 ms for the screen that home opens, which must be the feedback form.
        Activity form = Screens.await(home, 3000);
        assertTrue(form instanceof FeedbackActivity);
        RecyclerView issues = form.findViewById(R.id.rvIssue);
        // Polls up to 50 rounds, each idling the main looper 100 ms and sleeping 100 ms, so the
        // wait is about 10 s at most; the taps below need the issue options to be bound first.
        for (int i = 0; i < 50 && issues.getAdapter() == null; i++) {
            Screens.idle(100);
            Thread.sleep(100);
        }
        // Checked before any choice is made.
        assertTrue("sending waits for a type and a product", !form.findViewById(R.id.btnSend).isEnabled());

        // Each header tap opens its choice list and the option is then tapped by its text; after
        // the picks, the issue title shows the chosen type.
        Screens.tap(form, form.getString(R.string.feedback_issue_type));
        Screens.tap(form, "App issue");
        Screens.tap(form, form.getString(R.string.feedback_product));
        Screens.tap(form, "App");
        assertEquals("App issue", ((TextView) form.findViewById(R.id.tvIssueTitle)).getText().toString());
        // the counter reads x/500, so the text stops there
        Screens.type(form, "etContent", "x".repeat(525));
        // 525 characters are typed but the counter reads 500/500, so 25 were dropped.
        assertEquals("500/500", ((TextView) form.findViewById(R.id.tvNum)).getText().toString());
        Screens.type(form, "etContent", "The light does not turn on");
        // With a type, a product and text all set, sending becomes enabled.
        assertTrue(form.findViewById(R.id.btnSend).isEnabled());

        Screens.tap(form, "btnSend");
        // Waits up to 5000 ms for the screen the form opens after sending.
        assertTrue(Screens.await(form, 5000) instanceof FeedBackSuccessActivity);
    }
}
