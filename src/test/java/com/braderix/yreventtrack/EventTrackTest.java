package com.braderix.yreventtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;
import com.dorbevo.standin.cloud.PanelRoutes;
import com.mivizo.yrpannelkit.PanelOpenTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * KIT-TRACK: signing in records the login event (type 10000) and a camera's connection (10010) in
 * the Room table, and the upload that runs every 30 s sends them to the tracking server named by the
 * account's data-collection URL.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTrackTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void theLoginAndCameraConnectionEventsAreUploadedAfterSigningIn() throws InterruptedException {
        int before = PanelRoutes.trackedEvents().size();
        CloudServer.registerAccount("track@example.com", "secret1");
        CloudServer.addCamera("track@example.com", "TRACK001", "Hall", "IPC100");
        Activity home = PanelOpenTest.signIn("track@example.com");
        assertTrue(home instanceof HomeActivity);
        List<Map<String, Object>> events = PanelRoutes.trackedEvents();
        for (int i = 0; i < 40 && events.size() == before; i++) {
            Screens.idle(30_000);
            Thread.sleep(250);
            events = PanelRoutes.trackedEvents();
        }
        assertTrue("nothing uploaded", events.size() > before);
        Map<String, Object> login = events.get(before);
        assertEquals(10000, ((Number) login.get("typ")).intValue());
        assertTrue(String.valueOf(login.get("ext")), String.valueOf(login.get("ext")).contains("\"plf\":\"0\""));
        // The camera bound to the account connects, and its connection time is tracked as well.
        assertTrue(String.valueOf(events), events.stream().anyMatch(e -> ((Number) e.get("typ")).intValue() == 10010 && "TRACK001".equals(e.get("uuid"))));
    }
}
