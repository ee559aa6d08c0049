/*
 * Checks the link in three steps. First, the package manager must resolve both a /dorbevo/auth
 * link and a /google/auth link to AuthActivity. Then AuthActivity is started with the first link,
 * and the panel it opens is inspected. Finally, the getlinkurltype route is asked directly about a
 * Google link and about a link that fits neither path.
 */
package com.mivizo.yrlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorbevo.home.testing.Screens;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.yrpannelkit.PanelOpenTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * KIT-SKILLS: an account-linking link coming back from Alexa or Google opens AuthActivity, which
 * opens the YRSkills panel (shipped in the app's assets) with the link and its code in its init
 * params; the link type is told from its path.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillLinkTest {
    @Test
    public void aLinkBackOpensTheSkillsPanel() throws Exception {
        String link = "https://link.example/dorbevo/auth?code=abc";
        Screens.startApp();
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving the browsable view intent matches it against the manifest's filters, so this
        // shows that the link itself would open AuthActivity.
        ResolveInfo opens = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0);
        assertEquals(AuthActivity.class.getName(), opens.activityInfo.name);
        assertEquals(AuthActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/google/auth?code=abc")), 0).activityInfo.name);
        // The resolved package and class are set explicitly, so the start goes to exactly that
        // activity.
        Activity auth = Screens.start(back.setClassName(opens.activityInfo.packageName, opens.activityInfo.name));
        assertTrue(auth.isFinishing());
        Activity panel = PanelOpenTest.awaitPanel(auth);
        assertEquals("YRSkills", panel.getTitle().toString());
        JSONObject initParams = new JSONObject(panel.getIntent().getStringExtra("initParams"));
        // Type 2 comes from the /dorbevo/auth path; the /google/auth path gives 3, as checked
        // below.
        assertEquals(2, initParams.getInt("type"));
        assertEquals(link, initParams.getString("linkUrl"));

        // Asked directly, the route gives the type in responsed for a known path, and code 1002
        // for a path that matches neither.
        assertEquals(3, YRMiddleServiceManager.INSTANCE.request("yrcx://yrskills/getlinkurltype",
                java.util.Collections.singletonMap("linkUrl", "https://link.example/google/auth")).getResponsed());
        assertEquals(1002, YRMiddleServiceManager.INSTANCE.request("yrcx://yrskills/getlinkurltype",
                java.util.Collections.singletonMap("linkUrl", "https://link.example/other")).getCode());
    }
}
