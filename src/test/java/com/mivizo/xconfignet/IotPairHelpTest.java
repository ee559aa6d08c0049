/*
 * Robolectric test that follows pairing help from the model list. It opens the list by its ARouter
 * path, clicks the first link in the list's tip text, taps the help page's ask button and inspects
 * the feedback screen's WebView. The decoded URL must carry the signed-in account's email. Calling
 * onFeedbackSuccess on the page's feedback JavaScript interface must then hide the form and show
 * the thank-you panel.
 */
package com.mivizo.xconfignet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.mivizo.router.ARouterUtils;
import com.mivizo.xconfignet.ui.iotpair.activity.selectmodel.IotSelectModelHelpActivity;
import com.mivizo.xconfignet.ui.iotpair.activity.selectmodel.IotSmartFeedbackHelpActivity;
import com.mivizo.xconfignet.widget.FeedBack;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

/** Pairing help: the model list's help link, its "ask us" button and the feedback form for the account. */
@RunWith(RobolectricTestRunner.class)
public class IotPairHelpTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void theHelpLinkLeadsToTheFeedbackFormOfTheSignedInAccount() throws Exception {
        Activity home = Screens.signIn("help@example.com", "secret1");
        // The route starts the model list over the home screen, so follow is asked from home.
        ARouterUtils.startActivity("/yrxconfignetwork/iotselectmodel");
        Activity select = Screens.follow(home);

        TextView tip = select.findViewById(R.id.cfgnw_iot_select_model_tip);
        Spanned text = (Spanned) tip.getText();
        // The tip text is spanned, and its first ClickableSpan is the help link, which is clicked
        // directly.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(tip);
        Activity help = Screens.follow(select);
        assertTrue(Screens.text(help), help instanceof IotSelectModelHelpActivity);

        Screens.tap(help, "cfgnw_iot_select_model_help_ask");
        Activity feedback = Screens.follow(help);
        assertTrue(Screens.text(feedback), feedback instanceof IotSmartFeedbackHelpActivity);
        WebView form = findWebView(feedback.getWindow().getDecorView());
        // Decoding first lets the check match a plain @ even if the loaded URL encodes it.
        String url = URLDecoder.decode(shadowOf(form).getLastLoadedUrl(), "UTF-8");
        assertTrue(url, url.contains("email=help@example.com"));

        // The web form shows alone; once the page reports success, the thank-you panel replaces it.
        assertFalse(Screens.text(feedback), feedback.findViewById(R.id.cfgnw_device_feedback_send_btn).isShown());
        ((FeedBack) shadowOf(form).getJavascriptInterface("feedback")).onFeedbackSuccess();
        // Lets the view changes made by the callback run before visibility is checked.
        Screens.idle(100);
        assertFalse(form.isShown());
        assertTrue(Screens.text(feedback), feedback.findViewById(R.id.cfgnw_device_feedback_help_next_btn).isShown());
    }

    /**
     * Depth-first search from the given view that returns the first WebView found, or null if
     * there is none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
