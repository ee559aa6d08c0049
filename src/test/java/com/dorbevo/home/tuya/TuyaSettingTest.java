/*
 * Robolectric tests of a plug's settings screen and of an outlet's common settings opened from the
 * Tuya panel, each on its own signed-in account with a freshly paired device. plugSettings leads
 * from the home list to the plug page and on to its settings, and TuyaPanelTest reuses it. mark
 * reads the colour of a row's marker in the power-on popup, so a test can tell the chosen row from
 * the rest. Outcomes are checked in TuyaCloud, for names and removal, and on screen, for popup
 * selection, the firmware label and the toast.
 */
package com.dorbevo.home.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.home.tuya.plug.activity.DeviceActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceSettingActivity;
import com.dorbevo.home.tuya.plug.activity.RenameDeviceActivity;
import com.dorbevo.home.tuya.setting.activity.TuyaCommonGeneralActivity;
import com.dorbevo.home.tuya.setting.activity.TuyaCommonRenameDeviceActivity;
import com.dorbevo.home.tuya.setting.activity.TuyaCommonSettingActivity;
import com.dorbevo.home.widget.InputFrameView;
import com.tuya.smart.home.sdk.TuyaCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A plug's settings: it is renamed, then removed from the home; it upgrades; an outlet's common settings. */
@RunWith(RobolectricTestRunner.class)
public class TuyaSettingTest {
    @BeforeClass
    public static void startStandins() {
        // Runs once before any test, so the shared sign-in and pairing helpers work.
        Standins.start();
    }

    /** The plug page of a plug picked on the home list's Plug tab, then its settings screen. */
    static Activity plugSettings(Activity home, String plugName) {
        // The idle lets a just-paired device reach the list before the Plug tab is opened.
        Screens.idle(1000);
        TuyaListTest.homeTab(home, "Plug");
        Screens.tap(home, plugName);
        Activity page = Screens.follow(home);
        assertTrue(page instanceof DeviceActivity);
        Screens.idle(1000);
        // ivRight on the plug page opens its settings.
        Screens.tap(page, "ivRight");
        Activity settings = Screens.follow(page);
        assertTrue(settings instanceof DeviceSettingActivity);
        Screens.idle(1000);
        return settings;
    }

    /** The colour of a power-on row's mark, as it shows now. */
    private static int mark(PopupWindow popup, int row) {
        // row is a view id inside the popup's content.
        TextView text = popup.getContentView().findViewById(row);
        // Index 2 of getCompoundDrawablesRelative is the end drawable, and getCurrent resolves it
        // for the view's current state. That drawable must be a GradientDrawable or the cast
        // throws; the default colour of its colour list is returned.
        return ((GradientDrawable) text.getCompoundDrawablesRelative()[2].getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void aPlugIsRenamedAndRemovedFromItsSettings() {
        Activity home = TuyaListTest.signedInHome("settings@example.com");
        String plug = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "3yhfkdoo1lvvmyti");
        Activity settings = plugSettings(home, "Smart Plug");
        // A new plug comes back as before after a power cut; its power-on state shows it chosen.
        Screens.tap(settings, "containerResetState");
        // The popup is taken from the application shadow as the most recently shown one.
        PopupWindow resetState = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(resetState.getContentView().findViewById(R.id.btnPowerRemember).isSelected());
        // the chosen row wears the selected mark, the others the plain one
        assertNotEquals(mark(resetState, R.id.btnPowerOff), mark(resetState, R.id.btnPowerRemember));
        // Cancel closes the popup without changing the state.
        Screens.tap(resetState.getContentView().findViewById(R.id.btnResetStateCancel));

        Screens.tap(settings, "containerNickname");
        Activity rename = Screens.follow(settings);
        assertTrue(rename instanceof RenameDeviceActivity);
        ((InputFrameView) rename.findViewById(R.id.ipvDeviceName)).setEtInputText("Kettle");
        Screens.tap(rename, "btnRename");
        Screens.idle(1000);
        assertTrue(rename.isFinishing());
        // The new name is checked in TuyaCloud, which proves it was sent and not only shown.
        assertEquals("Kettle", TuyaCloud.get().device(plug).getName());

        Screens.tap(settings, "btnDeviceRemove");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's OK button is found by id inside its window's decor view.
        Screens.tap(TuyaListTest.all(confirm.getWindow().getDecorView(), "btnOk").get(0));
        Screens.idle(1000);
        // Once the plug is removed, TuyaCloud has no device under that id.
        assertNull(TuyaCloud.get().device(plug));
    }

    /**
     * With 1.1.0 released, the firmware row first reads as updating and then shows the new
     * version.
     */
    @Test
    public void aPlugWithAReleasedFirmwareUpgradesAndShowsItsNewVersion() {
        Activity home = TuyaListTest.signedInHome("upgrade@example.com");
        String plug = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "3yhfkdoo1lvvmyti");
        TuyaCloud.get().releaseFirmware(plug, "1.1.0");
        Activity settings = plugSettings(home, "Smart Plug");

        Screens.tap(settings, "tvFirmware");
        // When an update exists, tapping the firmware row first asks for confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.tap(TuyaListTest.all(confirm.getWindow().getDecorView(), "btnOk").get(0));
        Screens.idle(1000);
        // One second after confirming, the label reads updating; three seconds later it must show
        // 1.1.0.
        assertEquals(settings.getString(R.string.updating), ((TextView) Screens.find(settings, "tvFirmware")).getText().toString());
        Screens.idle(3000);
        assertEquals("1.1.0", ((TextView) Screens.find(settings, "tvFirmware")).getText().toString());
    }

    /**
     * The outlet opens in the panel, its Settings lead to the common settings, the general page
     * shows PU13, and renames over 50 characters are refused.
     */
    @Test
    public void anOutletsCommonSettingsShowItsModelAndRenameItWithinFiftyCharacters() {
        Activity home = TuyaListTest.signedInHome("outletsettings@example.com");
        String outlet = TuyaListTest.pair(FamilyManager.getInstance().getCurrentHomeId(), "eimdzrehi6a6vixn");
        Screens.idle(1000);
        TuyaListTest.homeTab(home, "Plug");
        // The panel's Settings button must lead to the app's common settings activity.
        Activity settings = TuyaPanelTest.settings(TuyaPanelTest.panel(home, "Outlet"));
        assertTrue(settings instanceof TuyaCommonSettingActivity);
        // The outlet keeps no power-on state: the choice opens with none chosen.
        Screens.tap(settings, "containerResetState");
        PopupWindow resetState = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Off is checked as not selected.
        assertFalse(resetState.getContentView().findViewById(R.id.btnPowerOff).isSelected());
        Screens.tap(resetState.getContentView().findViewById(R.id.btnResetStateCancel));

        Screens.tap(settings, "containerGeneral");
        Activity general = Screens.follow(settings);
        assertTrue(general instanceof TuyaCommonGeneralActivity);
        Screens.idle(1000);
        // The general page needs a second to load before PU13 is looked for.
        assertTrue(Screens.text(general), Screens.describe(general).contains("PU13"));

        Screens.tap(general, "containerNickname");
        Activity rename = Screens.follow(general);
        assertTrue(rename instanceof TuyaCommonRenameDeviceActivity);
        ((InputFrameView) rename.findViewById(R.id.ipvDeviceName)).setEtInputText("x".repeat(51));
        Screens.tap(rename, "tvRight");
        Screens.idle(1000);
        assertEquals(rename.getString(R.string.name_too_long), ShadowToast.getTextOfLatestToast());
        assertEquals("Outlet", TuyaCloud.get().device(outlet).getName());

        ((InputFrameView) rename.findViewById(R.id.ipvDeviceName)).setEtInputText("Desk outlet");
        // A short name is accepted, the screen closes, and TuyaCloud holds the new name.
        Screens.tap(rename, "tvRight");
        Screens.idle(1000);
        assertTrue(rename.isFinishing());
        assertEquals("Desk outlet", TuyaCloud.get().device(outlet).getName());
    }
}
