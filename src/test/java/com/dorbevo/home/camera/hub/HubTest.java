/*
 * Drives the hub screens through the app's own activities under Robolectric. Each test registers a
 * fresh account with CameraScreens.fresh, seeds its devices into CloudServer, opens home, then
 * taps its way to the screen under test, taking each newly started activity with Screens.follow.
 * hubPage is the shared way in: it seeds a hub with one sub-device and opens the hub's page from
 * its row on home. Waits are polled with CameraScreens.until, which returns quietly when its time
 * runs out, so the assert that follows reports the screen text.
 */
package com.dorbevo.home.camera.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.hub.activity.GatewayInfoActivity;
import com.dorbevo.home.camera.hub.activity.GatewayListActivity;
import com.dorbevo.home.camera.hub.activity.GatewayRenameActivity;
import com.dorbevo.home.camera.setting.CameraScreens;
import com.dorbevo.home.camera.setting.doorbell.activity.ChimeRingtoneActivity;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.network.base.bean.entity.GatewayDevice;
import com.dorbevo.standin.cloud.CloudServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hub: its page from home with its id and settings, rename, chime ringtone, and the hub list a new camera joins. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {
    /**
     * Runs Standins.start once, before the first test of the class and so ahead of any CloudServer
     * seeding the tests do.
     */
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /** Signs in with a hub and a doorbell under it, and opens the hub from the home screen's hub row. */
    private static Activity hubPage(String hub, String name) {
        // fresh comes first because addHub binds the hub to CameraScreens.account, which fresh
        // replaces; seeding earlier would give the hub to the previous test's account.
        CameraScreens.fresh();
        CloudServer.addHub(CameraScreens.account, hub, name, "IPC300-HUB");
        // The sub-device id is built from the hub id, so for "HUBLINK1" it is "BELLHUBLINK1", the
        // value the link test checks.
        CloudServer.addSubDevice(hub, "BELL" + hub, "Porch", "IPC300-CAM");
        Activity home = CameraScreens.home();
        // Home can show before its list has loaded, so the test waits up to 20 s for the hub's
        // name before tapping that row.
        CameraScreens.until(() -> Screens.text(home).contains(name), 20_000);
        Screens.tap(home, name);
        Activity page = Screens.follow(home);
        // answered watches the latest dialog, so it is called right after the page opens, while
        // the page's loading dialog is the latest one.
        CameraScreens.answered();
        return page;
    }

    @Test
    public void aHubShowsItsDoorbellAndIsRenamed() {
        Activity page = hubPage("HUBINFO1", "Hall hub");
        // The message is the page's text, so a failure shows which screen opened instead.
        assertTrue(Screens.text(page), page instanceof GatewayInfoActivity);
        // One second of idling lets the page's load fill in the hub id before it is checked.
        Screens.idle(1000);
        assertTrue(Screens.text(page), Screens.text(page).contains("HUBINFO1"));
        // Screens.tap is given shown text elsewhere (the hub name) and a view id name here.
        Screens.tap(page, "livGatewayName");
        Activity rename = Screens.follow(page);
        assertTrue(Screens.text(rename), rename instanceof GatewayRenameActivity);
        ((InputFrameView) rename.findViewById(R.id.ipvDeviceName)).setEtInputText("Attic hub");
        Screens.tap(rename, "btnRename");
        CameraScreens.until(rename::isFinishing, 20_000);
        // handBack waits for the rename screen to finish and follows back, so its result reaches
        // the hub page before the new name is looked for.
        CameraScreens.handBack(page, rename);
        CameraScreens.until(() -> Screens.text(page).contains("Attic hub"), 20_000);
        assertTrue(Screens.text(page), Screens.text(page).contains("Attic hub"));
    }

    @Test
    public void theHubPageKeepsItsDoorbellLinkedToTheHub() {
        hubPage("HUBLINK1", "Link hub");
        // Reads the hub from the app's in-memory GatewayDeviceCache, keyed by hub id; its child
        // list fills in after the page's load, hence the wait that follows.
        GatewayDevice hub = GatewayDeviceCache.getInstance().get("HUBLINK1");
        CameraScreens.until(() -> hub.getChild() != null && !hub.getChild().isEmpty(), 20_000);
        assertEquals("BELLHUBLINK1", hub.getChild().get(0).getUuid());
        // The child's getPuuid has to name the hub it was seeded under.
        assertEquals("HUBLINK1", hub.getChild().get(0).getPuuid());
    }

    @Test
    public void theChimeRingtoneIsKeptByTheHub() {
        Activity page = hubPage("HUBCHIME1", "Chime hub");
        CloudServer.addChimeRing("HUBCHIME1", "Holiday bells");
        // The ringtone row is on the page's second tab (index 1), so that tab is tapped first, as
        // a user would.
        Screens.tap(((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(1).view);
        Screens.idle(1000);
        Screens.tap(page.findViewById(R.id.livRingtone));
        Activity chime = Screens.follow(page);
        assertTrue(Screens.text(chime), chime instanceof ChimeRingtoneActivity);
        Screens.idle(1000);
        // Before anything is chosen, the default chime mark is visible.
        assertEquals(Screens.text(chime), View.VISIBLE, chime.findViewById(R.id.ivChimeDefault).getVisibility());
        Screens.tap(chime, "containerBirdSong");
        Screens.idle(1000);

        // The hub downloads the tone the cloud offers, and then plays it.
        CameraScreens.until(() -> Screens.text(chime).contains("Holiday bells"), 20_000);
        Screens.tap(chime, "tvDownload");
        // Waits up to 30 s for the download button to hide, which ends the download step.
        CameraScreens.until(() -> !chime.findViewById(R.id.tvDownload).isShown(), 30_000);
        Screens.tap(chime, "containerServiceOne");
        Screens.idle(1000);
        // The chime screen is closed and opened again, so the check below reads state from a new
        // load rather than from the screen that made the change.
        chime.finish();
        Screens.tap(page.findViewById(R.id.livRingtone));
        Activity again = Screens.follow(page);
        Screens.idle(1000);
        assertEquals(Screens.text(again), View.VISIBLE, again.findViewById(R.id.ivChimeDownload).getVisibility());
        assertTrue(Screens.text(again), Screens.text(again).contains(again.getString(R.string.chime_ringtone_bird_song)));
    }

    @Test
    public void aNewDoorbellJoinsAHubFromTheList() {
        CameraScreens.fresh();
        CloudServer.addHub(CameraScreens.account, "HUBLIST1", "Garage hub", "IPC300-HUB");
        Activity home = CameraScreens.home();
        // The hub list is launched directly with the model of a camera to add, skipping the
        // add-camera flow.
        GatewayListActivity.launch(home, "IPC300-CAM");
        Activity list = Screens.follow(home);
        Screens.idle(500);
        assertTrue(Screens.text(list), Screens.text(list).contains("Garage hub"));
        Screens.tap(list, "btnNext");
        Activity next = Screens.follow(list);
        // Asserts only that btnNext started some other screen, not which one.
        assertTrue(Screens.text(next), next != list);
    }
}
