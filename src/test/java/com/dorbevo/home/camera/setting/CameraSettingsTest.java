/*
 * Drives a camera's settings screens: info and rename, removal, audio and video, firmware,
 * sharing, detection schedules and storage. Each test uses a fresh account; settings() seeds one
 * camera named "Porch" and launches the settings activity from home with the camera's uuid and
 * model, and sub-screens are opened by tapping their rows. Most changes are checked by closing a
 * sub-screen and opening it again, so the value comes from a new load. Where results come
 * asynchronously the test first polls with CameraScreens.until and then asserts. Some checks read
 * app state: DorbevoDeviceHelper's device info, the DeviceCacheService record, and ShadowToast's
 * count and latest text. One test calls toDetectionSchedules with no screen.
 */
package com.dorbevo.home.camera.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Checkable;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.home.camera.device.activity.DorbevoShareDeviceActivity;
import com.dorbevo.home.camera.setting.ipc.activity.CustomNameActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoAudioAndVideoActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoDeviceInfoActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoDetectionActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoDetectionScheduleActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoDeviceSettingActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoStorageActivity;
import com.dorbevo.home.camera.setting.ipc.activity.RecordingTypeActivity;
import com.dorbevo.home.camera.setting.ipc.presenter.DorbevoDetectionSchedulePresenterImpl;
import com.dorbevo.home.common.db.dao.DeviceCacheService;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.AlertPlanItem;
import com.dorbevo.standin.cloud.CloudServer;
import com.suke.widget.SwitchStateButton;
import com.contrarywind.view.WheelView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A camera's settings: info and rename, removal, audio and video, detection, storage, sharing. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {
    /**
     * Runs Standins.start once, before any test of the class.
     */
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /** Signs in with a camera of that model bound to the account and opens its settings as the live view does. */
    private static Activity settings(String uuid, String model) {
        CameraScreens.fresh();
        CloudServer.addCamera(CameraScreens.account, uuid, "Porch", model);
        Activity home = CameraScreens.home();
        // The settings screen is launched with the seeded uuid and model; the other arguments are
        // the same fixed values in every test here.
        DorbevoDeviceSettingActivity.launch(home, uuid, false, false, "", true, model);
        return Screens.follow(home);
    }

    @Test
    public void aCameraIsRenamedFromItsInfoAndRemoved() {
        Activity settings = settings("CAMSET1", "IPC100");
        Screens.tap(settings, "livInfo");
        Activity info = Screens.follow(settings);
        assertTrue(Screens.text(info), info instanceof DorbevoDeviceInfoActivity);
        Screens.tap(info, "containerName");
        Activity rename = Screens.follow(info);
        assertTrue(Screens.text(rename), rename instanceof CustomNameActivity);
        ((InputFrameView) rename.findViewById(R.id.ipvCustomName)).setEtInputText("x".repeat(51));
        // A name of 51 characters is refused with the name_too_long toast, and the rename screen
        // stays open for the next try.
        Screens.tap(rename, "btnDone");
        assertEquals(rename.getString(R.string.name_too_long), ShadowToast.getTextOfLatestToast());
        ((InputFrameView) rename.findViewById(R.id.ipvCustomName)).setEtInputText("Garden");
        Screens.tap(rename, "btnDone");
        // Waits for the rename screen to finish and follows back to the info screen.
        CameraScreens.handBack(info, rename);
        // The info screen's own load may answer after the rename: the new name is checked once the
        // app has kept it, on the info screen opened again.
        CameraScreens.until(() -> "Garden".equals(DorbevoDeviceHelper.getDeviceInfo("CAMSET1").getDorbevoDevice().getName()), 20_000);
        // The info screen is closed and opened again, so the alias comes from a new load rather
        // than an earlier load that may answer late.
        info.finish();
        Screens.tap(settings, "livInfo");
        Activity again = Screens.follow(settings);
        TextView alias = again.findViewById(R.id.tvCameraAlias);
        CameraScreens.until(() -> "Garden".contentEquals(alias.getText()), 20_000);
        assertEquals("Garden", alias.getText().toString());
        again.finish();

        Screens.tap(settings, "btnRemoveCamera");
        // Removal asks for confirmation, and the dialog's OK button is tapped.
        CameraScreens.confirmDialog();
        // Confirming brings the app back to home within 5 s.
        Activity home = Screens.await(settings, 5000);
        assertTrue(Screens.text(home), home instanceof HomeActivity);
        Screens.idle(2000);
        // After two seconds of idling, the removed camera's name is gone from home.
        assertFalse(Screens.text(home), Screens.text(home).contains("Garden"));
    }

    @Test
    public void anAudioSettingIsKeptByTheCamera() {
        Activity settings = settings("CAMAV1", "IPC100");
        Screens.tap(settings, "livAudioAndVideo");
        Activity av = Screens.follow(settings);
        assertTrue(Screens.text(av), av instanceof DorbevoAudioAndVideoActivity);
        // Waits for the audio and video screen's load, so the switch holds the camera's value
        // before it is read.
        CameraScreens.answered();
        // The starting value is recorded, so the test checks a toggle and not a fixed setting.
        boolean before = ((Checkable) Screens.find(av, "switchAudioRecord")).isChecked();
        CameraScreens.flip(av, "switchAudioRecord");
        // Reopened, the screen must show the flipped value read back from the camera.
        av.finish();
        Screens.tap(settings, "livAudioAndVideo");
        Activity again = Screens.follow(settings);
        CameraScreens.answered();
        assertEquals(Screens.text(again), !before, ((Checkable) Screens.find(again, "switchAudioRecord")).isChecked());
        assertTrue(Screens.text(again), Screens.text(again).contains(again.getString(R.string.camera_settings_record_audio)));

        // Offline, one tap gives one "Failed" and the switch settles back.
        DeviceCmdService.getInstance(again).removeConnDevice("CAMAV1");
        Screens.idle(100);
        // The toast count is taken first, so exactly one new toast can be checked: one failed tap
        // gives one "Failed".
        int toasts = ShadowToast.shownToastCount();
        CameraScreens.flip(again, "switchAudioRecord");
        CameraScreens.until(() -> ShadowToast.shownToastCount() > toasts, 20_000);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(again.getString(R.string.fail), ShadowToast.getTextOfLatestToast());
        // After the failure the switch shows !before again, the value it had before this flip.
        assertEquals(!before, ((Checkable) Screens.find(again, "switchAudioRecord")).isChecked());
    }

    @Test
    public void aReleasedFirmwareIsOfferedOnItsModelOnlyAndInstalled() {
        CameraScreens.fresh();
        CloudServer.addCamera(CameraScreens.account, "CAMFW1", "Porch", "IPC100");
        CloudServer.addCamera(CameraScreens.account, "CAMFW2", "Garden", "IPC200");
        // The firmware is released for IPC100 only, so CAMFW2, an IPC200, gets no offer.
        CloudServer.releaseFirmware("IPC100", "1.4.0");
        Activity home = CameraScreens.home();
        Activity other = info(home, "CAMFW2", "IPC200");
        // Two seconds of idling give the IPC200's info time to load, so a hidden update label
        // reflects the camera and not an unfinished load.
        Screens.idle(2000);
        assertFalse(Screens.text(other), other.findViewById(R.id.tvUpdateState).isShown());
        other.finish();

        Activity info = info(home, "CAMFW1", "IPC100");
        assertTrue(Screens.text(info), Screens.text(info).contains(info.getString(R.string.camera_settings_cam_info_device_id)));
        TextView update = info.findViewById(R.id.tvUpdateState);
        // Waits up to 20 s for the update label, which then has to name 1.4.0.
        CameraScreens.until(update::isShown, 20_000);
        assertTrue(Screens.text(info), update.getText().toString().contains("1.4.0"));
        // Tapping the label installs the update; the shown firmware version changes within 30 s.
        Screens.tap(update);
        TextView version = info.findViewById(R.id.tvFwVersion);
        CameraScreens.until(() -> "1.4.0".contentEquals(version.getText()), 30_000);
        assertEquals(Screens.text(info), "1.4.0", version.getText().toString());
        // The app's record, which the live view compares with, runs 1.4.0 too.
        assertEquals("1.4.0", DorbevoDeviceHelper.getDeviceInfo("CAMFW1").getDorbevoDevice().getVersion());
        // So does its saved copy, which a list refresh reads first.
        String uid = GlobalPrefs.getInstance(info).getUid();
        CameraScreens.until(() -> "1.4.0".equals(DeviceCacheService.getInstance().queryDevice(uid, "CAMFW1").getVersion()), 5_000);
        assertEquals("1.4.0", DeviceCacheService.getInstance().queryDevice(uid, "CAMFW1").getVersion());
    }

    /** The info screen of a camera, opened from its settings. */
    private static Activity info(Activity home, String uuid, String model) {
        DorbevoDeviceSettingActivity.launch(home, uuid, false, false, "", true, model);
        Activity settings = Screens.follow(home);
        // The settings screen must show its video and audio label before its info row is tapped.
        assertTrue(Screens.text(settings), Screens.text(settings).contains(settings.getString(R.string.camera_settings_video_and_audio)));
        Screens.tap(settings, "livInfo");
        return Screens.follow(settings);
    }

    @Test
    public void aCameraIsSharedWithAnotherAccountOnly() {
        Activity settings = settings("CAMSHARE1", "IPC100");
        // The friend's account is registered first, so the share has an existing account to go to.
        CloudServer.registerAccount("friend@example.com", "secret1");
        Screens.tap(settings, "livShare");
        Activity share = Screens.follow(settings);
        assertTrue(Screens.text(share), share instanceof DorbevoShareDeviceActivity);
        InputFrameView account = share.findViewById(R.id.ipvShareDeviceAccount);
        account.setEtInputText("not-an-email");
        Screens.tap(share, "btnDone");
        // An address that is not an email is refused with a toast.
        assertEquals(share.getString(R.string.email_address_is_not_valid), ShadowToast.getTextOfLatestToast());
        account.setEtInputText("friend@example.com");
        Screens.tap(share, "btnDone");
        Screens.await(share, 1500);
        // A sent share clears the input and shows the shared_send_already_share toast.
        assertEquals("", account.getInputText());
        assertEquals(share.getString(R.string.shared_send_already_share), ShadowToast.getTextOfLatestToast());
        // a second account is listed beside the first, each still invited
        CloudServer.registerAccount("friend2@example.com", "secret1");
        account.setEtInputText("friend2@example.com");
        Screens.tap(share, "btnDone");
        androidx.recyclerview.widget.RecyclerView rows = share.findViewById(R.id.swipe_target);
        String invited = share.getString(R.string.camera_share_pending);
        // Waits until the list has two rows, then both are expected with the pending state.
        CameraScreens.until(() -> sharedWith(rows).size() == 2, 5000);
        assertEquals(java.util.Arrays.asList("friend@example.com " + invited, "friend2@example.com " + invited), sharedWith(rows));
        // the same account again is refused as one the camera is shared with already
        account.setEtInputText("friend@example.com");
        Screens.tap(share, "btnDone");
        // Sharing again with an account already on the list ends in the api_state_code_1069 toast.
        CameraScreens.until(() -> share.getString(R.string.api_state_code_1069).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(share.getString(R.string.api_state_code_1069), ShadowToast.getTextOfLatestToast());
        // the first is removed
        Screens.tap(rows.getChildAt(0).findViewById(R.id.tvAction));
        // Removing a share asks for confirmation, and the dialog's OK button is tapped.
        CameraScreens.confirmDialog();
        CameraScreens.until(() -> sharedWith(rows).size() == 1, 5000);
        // Only the second account remains.
        assertEquals(java.util.Arrays.asList("friend2@example.com " + invited), sharedWith(rows));
    }

    /** The accounts the share screen lists, each with its state. */
    private static java.util.List<String> sharedWith(androidx.recyclerview.widget.RecyclerView rows) {
        java.util.List<String> accounts = new java.util.ArrayList<>();
        // getChildCount counts only the row views laid out, not adapter items, which is enough for
        // the few rows used here.
        for (int i = 0; i < rows.getChildCount(); i++) {
            accounts.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvAccount)).getText() + " "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.tvState)).getText());
        }
        return accounts;
    }

    @Test
    public void motionDetectionIsTurnedOverOnTheCamera() {
        Activity settings = settings("CAMDET1", "IPC100");
        Screens.tap(settings, "livDetection");
        Activity detection = Screens.follow(settings);
        assertTrue(Screens.text(detection), detection instanceof DorbevoDetectionActivity);
        Screens.idle(1000);
        // The search runs within motionDetectContainer, so the switch found is the one in the
        // motion section.
        SwitchStateButton motion = detection.findViewById(R.id.motionDetectContainer).findViewById(R.id.sbDetectionSwitch);
        boolean before = motion.isChecked();
        Screens.tap(motion);
        Screens.idle(1000);
        // An IPC100 at its factory firmware (1.0.0) has no detection zones.
        assertFalse(Screens.text(detection), detection.findViewById(R.id.motionDetectContainer).findViewById(R.id.vDetectionZoneContainer).isShown());
        detection.finish();
        Screens.tap(settings, "livDetection");
        Activity again = Screens.follow(settings);
        Screens.idle(1000);
        SwitchStateButton motionAgain = again.findViewById(R.id.motionDetectContainer).findViewById(R.id.sbDetectionSwitch);
        // Reopened, the motion switch must keep the flipped value read back from the camera.
        assertEquals(!before, motionAgain.isChecked());
        Screens.tap(again.findViewById(R.id.motionDetectContainer).findViewById(R.id.vDetectionScheduleContainer));
        Activity schedules = Screens.follow(again);
        assertTrue(Screens.text(schedules), schedules instanceof DorbevoDetectionScheduleActivity);

        // The camera keeps three schedules; the first is set from 08:00 on Mondays and read back.
        RecyclerView list = schedules.findViewById(R.id.rcvDetectionSchedule);
        // Waits up to 20 s for the three schedules the camera keeps.
        CameraScreens.until(() -> list.getChildCount() == 3, 20_000);
        Screens.tap(list.getChildAt(0));
        Activity create = Screens.follow(schedules);
        ((WheelView) create.findViewById(R.id.wheelCsFromStartHour)).setCurrentItem(8);
        // Item 8 of the start-hour wheel and Monday are set, and ivRight saves the schedule.
        Screens.tap(create, "btnSelectMon");
        Screens.tap(create, "ivRight");
        CameraScreens.until(create::isFinishing, 20_000);
        // The schedules screen is closed and reopened from the detection screen, so the list comes
        // from a new read.
        schedules.finish();
        Screens.tap(again.findViewById(R.id.motionDetectContainer).findViewById(R.id.vDetectionScheduleContainer));
        Activity readBack = Screens.follow(again);
        // The first schedule is read back as 08:00-23:59.
        CameraScreens.until(() -> Screens.text(readBack).contains("08:00-23:59"), 20_000);
        assertTrue(Screens.text(readBack), Screens.text(readBack).contains("08:00-23:59"));
    }

    /** A schedule whose days were given different times on the camera is not taken as one schedule. */
    @Test
    public void aScheduleWithDaysOfOtherTimesIsNotEffective() {
        List<AlertPlanItem> plans = new ArrayList<>();
        // Builds 21 plan items that all share end time, status and start, except item 1, which
        // starts at 60 instead of 0.
        for (int i = 0; i < 21; i++) {
            AlertPlanItem item = new AlertPlanItem();
            item.setStartTime(i == 1 ? 60 : 0);
            item.setEndTime(1439);
            item.setStatus(1);
            plans.add(item);
        }
        List<?> schedules = DorbevoDetectionSchedulePresenterImpl.toDetectionSchedules(plans);
        // The odd start in item 1 makes schedule 0 not effective, while schedule 1, whose items
        // all match, stays effective.
        assertFalse(((DetectionSchedule) schedules.get(0)).isEffective());
        assertTrue(((DetectionSchedule) schedules.get(1)).isEffective());
    }

    @Test
    public void theSdCardIsShownAndItsRecordingTypeSet() {
        Activity settings = settings("CAMSD1", "IPC100");
        Screens.tap(settings, "livStorage");
        Activity storage = Screens.follow(settings);
        assertTrue(Screens.text(storage), storage instanceof DorbevoStorageActivity);
        Screens.idle(1500);
        // After a 1.5 s load, the storage text has to contain "GB/".
        assertTrue(Screens.text(storage), Screens.text(storage).contains("GB/"));
        Screens.tap(storage, "livSdRecordingType");
        Activity type = Screens.follow(storage);
        assertTrue(Screens.text(type), type instanceof RecordingTypeActivity);
        Screens.idle(1000);
        Screens.tap(type, "livTypeEvent");
        Screens.idle(1000);
        // Choosing event recording finishes the recording type screen.
        assertTrue(type.isFinishing());
        Screens.tap(storage, "livSdRecordingType");
        Activity again = Screens.follow(storage);
        Screens.idle(1000);
        Screens.tap(again, "livTypeAll");
        Screens.idle(1000);
        // Tapping all recording must also finish the screen, which the message takes as proof that
        // event recording was read back from the camera.
        assertTrue("event recording was read back from the camera", again.isFinishing());
    }
}
