/*
 * Robolectric test that opens a camera's cloud purchase page through DorbevoDeviceHelper and
 * checks the web screen's title and the URL it loaded. It then fetches that URL itself to see the
 * camera and its plan listed. Last, it drives the screen's WebViewClient: the close link finishes
 * the activity, while an ordinary https link is left to the WebView.
 */
package com.dorbevo.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.hybrid.webview.HybridWebViewActivity;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CAM-WEB: a camera's cloud page opens in the app's web screen, and the page can close it. */
@RunWith(RobolectricTestRunner.class)
public class CameraWebTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void theCloudPageOpensAndClosesOnThePagesRequest() throws Exception {
        // registerAccount returns the account's uid, which the helper takes along with the camera
        // id.
        String uid = CloudServer.registerAccount("web@example.com", "secret1");
        CloudServer.addCamera("web@example.com", "WEB0001", "Attic", "IPC100");
        CloudServer.setCloudPlan("WEB0001", true);
        Activity home = CameraListTest.signedIn("web@example.com");
        DorbevoDeviceHelper.openCloudBuyPage(home, uid, "WEB0001");
        Activity web = Screens.await(home, 3000);
        assertTrue(Screens.text(web), web instanceof HybridWebViewActivity);
        Screens.find(web, web.getString(R.string.dorbevo_cloud));
        WebView view = web.findViewById(R.id.webView);
        // The shadow records the last URL passed to loadUrl; the model query must match the IPC100
        // camera added above.
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.contains("/pack/list?") && url.endsWith("&model=IPC100"));
        // the page the screen loads lists the camera with its plan
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Attic: until "));
        // Calls the client's handler as the WebView would on a navigation; the idle lets the
        // resulting finish run.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "nooieapp://close");
        Screens.idle(100);
        assertTrue(web.isFinishing());
        // false means the screen does not take over other links and the WebView loads them itself.
        assertEquals(false, shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/next"));
    }
}
