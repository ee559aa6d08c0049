package com.mivizo.yrlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorbevo.home.testing.Screens;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.yrpannelkit.PanelOpenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * KIT-SKILLS: an account-linking link coming back from Alexa opens the YRSkills panel (shipped in
 * the app's assets) with the link in its init params; the link type is told from its path.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillLinkTest {
    @Test
    public void aLinkBackOpensTheSkillsPanel() throws InterruptedException {
        String link = "https://link.example/dorbevo/auth?code=abc";
        Screens.startApp();
        Intent back = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).setData(Uri.parse(link));
        Activity auth = Screens.start(back);
        assertTrue(auth.isFinishing());
        Activity panel = PanelOpenTest.awaitPanel(auth);
        assertEquals("YRSkills", panel.getTitle().toString());
        assertTrue(panel.getIntent().getStringExtra("initParams").contains("\"type\":2"));

        assertEquals(3, YRMiddleServiceManager.INSTANCE.request("yrcx://yrskills/getlinkurltype",
                java.util.Collections.singletonMap("linkUrl", "https://link.example/google/auth")).getResponsed());
        assertEquals(1002, YRMiddleServiceManager.INSTANCE.request("yrcx://yrskills/getlinkurltype",
                java.util.Collections.singletonMap("linkUrl", "https://link.example/other")).getCode());
    }
}
