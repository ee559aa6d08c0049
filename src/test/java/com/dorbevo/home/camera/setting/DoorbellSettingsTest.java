/*
 * Drives the doorbell settings screens under Robolectric by tapping views with Screens.tap and
 * taking the activity each tap started with Screens.follow. Each test first calls settings, which
 * signs in fresh, registers a hub and one doorbell on CloudServer under the test's own uuid, and
 * opens the doorbell's settings from home. Device answers arrive asynchronously, so results are
 * awaited with CameraScreens.until, which polls a condition for up to the given milliseconds.
 * Results are then checked by reopening a screen or by reading DorbevoDeviceHelper, not by
 * trusting the screen that made the change.
 */
package com.dorbevo.home.camera.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.camera.setting.doorbell.activity.CustomQuickResponseActivity;
import com.dorbevo.home.camera.setting.doorbell.activity.CustomRecordNameActivity;
import com.dorbevo.home.camera.setting.doorbell.activity.DoorBellAudioAndVideoActivity;
import com.dorbevo.home.camera.setting.doorbell.activity.DoorbellInfoActivity;
import com.dorbevo.home.camera.setting.doorbell.activity.DoorbellPirDetectionActivity;
import com.dorbevo.home.camera.setting.doorbell.activity.QuickResponseActivity;
import com.dorbevo.home.camera.setting.doorbell.activity.RecordingLengthActivity;
import com.dorbevo.home.camera.setting.doorbell.activity.RenameBellActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoCreateDetectionScheduleActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoDetectionScheduleActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoDeviceSettingActivity;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.standin.cloud.CloudServer;
import com.contrarywind.view.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A doorbell's settings under its hub: info and rename, audio and video, recording length, PIR schedules, quick responses. */
@RunWith(RobolectricTestRunner.class)
public class DoorbellSettingsTest {
    @BeforeClass
    public static void startStandins() {
        // Runs once for the class rather than per test, so whatever it starts stays up across all
        // tests here.
        Standins.start();
    }

    /** Signs in with a doorbell under a hub and opens the doorbell's settings as its live view does. */
    private static Activity settings(String uuid) {
        // Must come before the hub is added, because the hub is registered on
        // CameraScreens.account as fresh leaves it.
        CameraScreens.fresh();
        // The hub id is built from the doorbell's, e.g. uuid BELLAV1 gives HUBBELLAV1, the name
        // the audio test later disconnects.
        CloudServer.addHub(CameraScreens.account, "HUB" + uuid, "Hub", "IPC300-HUB");
        // The model IPC300-CAM given here is the one infoOffering releases firmware for, so the
        // offer applies to this doorbell.
        CloudServer.addSubDevice("HUB" + uuid, uuid, "Porch", "IPC300-CAM");
        Activity home = CameraScreens.home();
        // The uuid, hub id and model passed to launch must match what was registered above for the
        // screen to find the device.
        DorbevoDeviceSettingActivity.launch(home, uuid, false, true, "HUB" + uuid, true, "IPC300-CAM");
        // Returns the settings activity that launch started from home.
        return Screens.follow(home);
    }

    /** Offers the doorbell's model that firmware, opens its info from its settings and waits for the offer. */
    private static Activity infoOffering(Activity settings, String version) {
        // Released before info opens, so the check the info screen makes on opening can find this
        // version.
        CloudServer.releaseFirmware("IPC300-CAM", version);
        Screens.tap(settings, "livInfo");
        Activity info = Screens.follow(settings);
        // Every assertion passes the screen's text as its message, so a failure shows what was on
        // screen.
        assertTrue(Screens.text(info), info instanceof DoorbellInfoActivity);
        // The update state becoming visible marks that the offer has arrived; up to 20 s is
        // allowed.
        CameraScreens.until(() -> info.findViewById(R.id.tvUpdateState).isShown(), 20_000);
        return info;
    }

    @Test
    public void aDoorbellIsRenamedFromItsInfo() {
        Activity info = infoOffering(settings("BELLINFO1"), "1.1.0");
        assertTrue(Screens.text(info), Screens.text(info).contains(info.getString(R.string.camera_settings_hub_firmware)));
        assertTrue(Screens.text(info), info.findViewById(R.id.tvUpdateState).isShown());
        // Only the doorbell's own update state is shown; the hub's base station row must not be
        // visible here.
        assertTrue(Screens.text(info), info.findViewById(R.id.tvBaseStationUpdateState).getVisibility() != android.view.View.VISIBLE);
        Screens.tap(info, "livName");
        Activity rename = Screens.follow(info);
        assertTrue(Screens.text(rename), rename instanceof RenameBellActivity);
        ((InputFrameView) rename.findViewById(R.id.ipvName)).setEtInputText("Side gate");
        // Saving sends the new name; the result is checked on the device record, not on this
        // screen.
        Screens.tap(rename, "btnSave");
        CameraScreens.handBack(info, rename);
        // Reads the name back from DorbevoDeviceHelper, so the wait ends only once the saved name
        // has reached the device record.
        CameraScreens.until(() -> "Side gate".equals(DorbevoDeviceHelper.getDeviceInfo("BELLINFO1").getDorbevoDevice().getName()), 20_000);
        assertEquals("Side gate", DorbevoDeviceHelper.getDeviceInfo("BELLINFO1").getDorbevoDevice().getName());
    }

    /** The dialog shown after the one given, once the device's answer has brought it. */
    private static android.app.Dialog nextDialog(android.app.Dialog before) {
        // The earlier dialog is passed so a dialog already on screen is ignored; the wait ends
        // when a different one with a btnOk appears, and passing null takes the first.
        CameraScreens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOk) != null, 20_000);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void anUpgradedDoorbellShowsItsNewVersionWhenItsInfoIsOpenedAgain() {
        // Kept so the info screen can be reopened from the same settings after the upgrade.
        Activity settings = settings("BELLUP1");
        Activity info = infoOffering(settings, "2.0.1");
        Screens.tap(info, "tvUpdateState");
        // The first dialog is the upgrade offer; confirming it brings a second dialog, found by
        // passing the first to nextDialog.
        android.app.Dialog offer = nextDialog(null);
        Screens.tap(offer.findViewById(R.id.btnOk));
        Screens.tap(nextDialog(offer).findViewById(R.id.btnOk));
        String finished = info.getString(R.string.camera_settings_update_finish);
        // The upgrade gets a longer 40 s limit than the other waits.
        CameraScreens.until(() -> Screens.text(info).contains(finished), 40_000);
        assertTrue(Screens.text(info), Screens.text(info).contains(finished));
        // Closed so that the later tap opens a new info activity that loads its state anew.
        info.finish();
        // opened again a while after the doorbell restarted on 2.0.1: the version, not the finished event
        CameraScreens.until(() -> false, 25_000);
        Screens.tap(settings, "livInfo");
        Activity again = Screens.follow(settings);
        TextView version = again.findViewById(R.id.tvFwVersion);
        CameraScreens.until(() -> "2.0.1".contentEquals(version.getText()), 20_000);
        assertEquals(Screens.text(again), "2.0.1", version.getText().toString());
        // Idles two more seconds so a late finished message would have time to show before
        // asserting it is absent.
        Screens.idle(2000);
        assertFalse(Screens.text(again), Screens.text(again).contains(finished));
    }

    @Test
    public void theBellSoundAndRecordingLengthAreKeptByTheDoorbell() {
        Activity settings = settings("BELLAV1");
        Screens.tap(settings, "livAudioAndVideo");
        Activity av = Screens.follow(settings);
        assertTrue(Screens.text(av), av instanceof DoorBellAudioAndVideoActivity);
        // Gives the screen a second to load the doorbell's current values before the switch is
        // read.
        Screens.idle(1000);
        // The starting state is recorded and later checks compare against its negation, so the
        // test holds whichever way the switch began.
        boolean before = ((Checkable) Screens.find(av, "switchBellSound")).isChecked();
        CameraScreens.flip(av, "switchBellSound");

        Screens.tap(av, "containerRecordingLength");
        Activity length = Screens.follow(av);
        assertTrue(Screens.text(length), length instanceof RecordingLengthActivity);
        Screens.idle(1000);
        // Picks the middle length; reopening later must show this row's selected icon.
        Screens.tap(length, "ivMiddleLength");
        Screens.idle(1000);
        // Both screens are closed so reopening them reads the values back from the doorbell.
        length.finish();
        av.finish();

        Screens.tap(settings, "livAudioAndVideo");
        Activity again = Screens.follow(settings);
        Screens.idle(1000);
        assertEquals(!before, ((Checkable) Screens.find(again, "switchBellSound")).isChecked());
        Screens.tap(again, "containerRecordingLength");
        Activity lengthAgain = Screens.follow(again);
        Screens.idle(1000);
        ImageView middle = lengthAgain.findViewById(R.id.ivMiddleLength);
        // The shadow reports which drawable resource the middle row's image was created from, here
        // the selected icon.
        assertEquals(R.drawable.selected_icon, shadowOf(middle.getDrawable()).getCreatedFromResId());
        lengthAgain.finish();

        // Offline, one tap gives one "Failed" and the switch settles back.
        DeviceCmdService.getInstance(again).removeConnDevice("HUBBELLAV1");
        Screens.idle(100);
        // The toast count is taken first so exactly one new toast can be checked, however many
        // earlier steps showed.
        int toasts = ShadowToast.shownToastCount();
        CameraScreens.flip(again, "switchBellSound");
        Screens.idle(3000);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(again.getString(R.string.dorbevo_fail), ShadowToast.getTextOfLatestToast());
        // After the failure the switch must be back at the value saved while online.
        assertEquals(!before, ((Checkable) Screens.find(again, "switchBellSound")).isChecked());
    }

    @Test
    public void aPirScheduleIsAdded() {
        Activity settings = settings("BELLPIR1");
        Screens.tap(settings, "livPirMotionDetection");
        Activity pir = Screens.follow(settings);
        assertTrue(Screens.text(pir), pir instanceof DoorbellPirDetectionActivity);
        Screens.idle(1000);
        Screens.tap(pir, "containerSchedule");
        Activity schedules = Screens.follow(pir);
        assertTrue(Screens.text(schedules), schedules instanceof DorbevoDetectionScheduleActivity);
        // Waits for the add button to appear before counting, so the count is taken from the
        // loaded list.
        CameraScreens.until(() -> schedules.findViewById(R.id.ivRight).getVisibility() == android.view.View.VISIBLE, 20_000);
        // The existing count is kept so the check after adding is count plus one, whatever
        // schedules were already there.
        int count = ((RecyclerView) schedules.findViewById(R.id.rcvDetectionSchedule)).getAdapter().getItemCount();
        Screens.tap(schedules, "ivRight");
        Activity create = Screens.follow(schedules);
        assertTrue(Screens.text(create), create instanceof DorbevoCreateDetectionScheduleActivity);
        ((WheelView) create.findViewById(R.id.wheelCsToStartHour)).setCurrentItem(8);
        // With the start hour wheel at item 8 and Monday chosen, ivRight saves the new schedule.
        Screens.tap(create, "btnSelectMon");
        Screens.tap(create, "ivRight");
        // The create screen finishing marks that the save was accepted.
        CameraScreens.until(create::isFinishing, 20_000);
        assertTrue(Screens.text(create), create.isFinishing());
        // Closed so that reopening schedules loads the list again.
        schedules.finish();
        Screens.tap(pir, "containerSchedule");
        Activity again = Screens.follow(pir);
        RecyclerView list = again.findViewById(R.id.rcvDetectionSchedule);
        CameraScreens.until(() -> list.getAdapter().getItemCount() == count + 1, 20_000);
        assertEquals(count + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void aRecordedQuickResponseIsNamedAndListed() {
        Activity settings = settings("BELLQR1");
        Screens.tap(settings, "livAudioAndVideo");
        Activity av = Screens.follow(settings);
        Screens.idle(1000);
        Screens.tap(av, "containerQuickResponse");
        Activity quick = Screens.follow(av);
        assertTrue(Screens.text(quick), quick instanceof QuickResponseActivity);
        Screens.tap(quick, "containerCustomOne");
        Activity record = Screens.follow(quick);
        assertTrue(Screens.text(record), record instanceof CustomQuickResponseActivity);
        // Storage and microphone permissions are granted before the record button is first tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The first tap starts recording and the tap after three seconds stops it; confirming then
        // opens the naming screen.
        Screens.tap(record, "ivOperate");
        Screens.idle(3000);
        Screens.tap(record, "ivOperate");
        Screens.idle(500);
        Screens.tap(record, "ivConfirm");
        Activity name = Screens.follow(record);
        assertTrue(Screens.text(name), name instanceof CustomRecordNameActivity);

        ((InputFrameView) name.findViewById(R.id.ipvCustomName)).setEtInputText("Leave it here!");
        // The 14-character "Leave it here!" is refused with the name_too_long toast and no new
        // screen follows.
        Screens.tap(name, "btnDone");
        assertEquals(name.getString(R.string.name_too_long), ShadowToast.getTextOfLatestToast());
        ((InputFrameView) name.findViewById(R.id.ipvCustomName)).setEtInputText("Leave parcel");
        // The 12-character name is accepted and Done returns to the quick response list.
        Screens.tap(name, "btnDone");
        Activity listed = Screens.follow(name);
        assertTrue(Screens.text(listed), listed instanceof QuickResponseActivity);
        // Waits for the list to show the new name after it has been saved.
        CameraScreens.until(() -> Screens.text(listed).contains("Leave parcel"), 20_000);
        assertTrue(Screens.text(listed), Screens.text(listed).contains("Leave parcel"));
    }
}
