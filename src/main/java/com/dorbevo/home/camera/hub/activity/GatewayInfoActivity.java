/*
 * Shows one gateway's name, online state, firmware version and id, with tabs for its sub-devices
 * and settings, and drives its firmware upgrade. Data arrives from the presenter through the
 * IGatewayInfoView callbacks: onGatewayInfoLoaded binds the device and compares firmware versions,
 * and update-status results go to updateFirmwareState. That method stores the state code in the
 * firmware row's tag and posts it on EventBus. An upgrade goes from a click on the firmware row
 * through an optional notice dialog and a confirmation dialog to presenter.upgradeHub, then polls
 * status until a finishing, failing or unknown code. onDestroy tears down the dialogs and the
 * polling.
 */
package com.dorbevo.home.camera.hub.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DorbevoDevice;
import com.dorbevo.home.bean.eventBus.GatewayRefresh;
import com.dorbevo.home.bean.eventBus.GatewayUpdateEvent;
import com.dorbevo.home.camera.hub.adapter.GatewayFragmentAdapter;
import com.dorbevo.home.camera.hub.fragment.GatewaySettingFragment;
import com.dorbevo.home.camera.hub.fragment.GatewaySubDeviceFragment;
import com.dorbevo.home.camera.hub.presenter.GatewayInfoPresenterImpl;
import com.dorbevo.home.camera.hub.presenter.IGatewayInfoPresenter;
import com.dorbevo.home.camera.hub.view.IGatewayInfoView;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.LabelArrowItemView;
import com.dorbevo.home.widget.LabelGatewayItemView;
import com.dorbevo.home.widget.LabelTextArrowItemView;
import com.dorbevo.network.base.bean.entity.AppVersionResult;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GatewayInfoActivity extends BaseActivity implements IGatewayInfoView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.livGatewayFirmware)
    LabelGatewayItemView livGatewayFirmware;
    @BindView(R.id.livGatewayName)
    LabelTextArrowItemView livGatewayName;
    @BindView(R.id.livGatewayStatus)
    LabelArrowItemView livGatewayStatus;
    @BindView(R.id.livGatewayId)
    LabelGatewayItemView livGatewayId;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    /**
     * Taken from GatewayDeviceCache when the activity starts. Responses from the presenter do not
     * replace it, and the rename screen reads its name from here.
     */
    private GatewayDevice gatewayDevice;
    private String deviceId;
    private IGatewayInfoPresenter presenter;
    private String currentVersion;
    private String deviceKey;
    private AlertDialog idDialog;
    private AlertDialog firmwareDialog;
    private AlertDialog resetDialog;
    private String firmwareLog = "";
    private String firmwareModel;
    private String versionCode;
    private String firmwareMd5;
    /**
     * Set only by checkFirmwareVersion. The firmware row's click does nothing until this is true.
     */
    private boolean hasNewFirmware = false;
    private boolean online;
    /**
     * Guards startUpgradePolling, so repeated in-progress codes ask the presenter to poll only
     * once.
     */
    private boolean upgradePolling = false;

    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, GatewayInfoActivity.class);
        // initData reads this same extra key back.
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway_info);
        ButterKnife.bind(this);
        // initData must run first: initView and setupViewPager use deviceId and the cached device,
        // and loadGatewayInfo needs the presenter it creates.
        initData();
        initView();
        setupViewPager();
        loadGatewayInfo();
    }

    private void initData() {
        Intent intent = getLaunchIntent();
        if (intent != null) {
            deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
            // A cache miss leaves gatewayDevice null, and the header then stays empty until
            // loadGatewayInfo answers.
            gatewayDevice = (GatewayDevice) GatewayDeviceCache.getInstance().get(deviceId);
        }
        presenter = new GatewayInfoPresenterImpl(this);
    }

    private void initView() {
        tvTitle.setText(R.string.base_station);
        // Seeds the tag with an Integer (-1) so that isUpdateIdle can cast it and report idle
        // before any status has arrived.
        livGatewayFirmware.setTag(-1);
        bindDevice(gatewayDevice);

        livGatewayId.setLabelRightListener(v -> showCopyIdDialog());
        livGatewayFirmware.setLabelRightListener(v -> onFirmwareClicked());
    }

    private void bindDevice(GatewayDevice device) {
        if (device == null) {
            return;
        }
        // Only an online value of exactly 1 counts as online; the firmware row's right side is
        // enabled only then.
        online = device.getOnline() == 1;

        String nickName = "";
        if (!TextUtils.isEmpty(device.getName())) {
            nickName = device.getName();
        }
        // Reset on every bind so that a device with no version leaves "" rather than the previous
        // value; checkFirmwareVersion compares against this.
        currentVersion = "";
        if (!TextUtils.isEmpty(device.getVersion())) {
            currentVersion = device.getVersion();
        }
        String deviceId = "";
        if (!TextUtils.isEmpty(device.getUuid())) {
            deviceId = device.getUuid();
        }

        livGatewayName.setLabelContent(nickName);
        livGatewayStatus.setLabelContent(getString(online ? R.string.online : R.string.offline));
        livGatewayFirmware.setLabelContent(currentVersion);
        livGatewayFirmware.setLabelRightEnable(online);
        livGatewayId.setLabelContent(deviceId);
    }

    private void onFirmwareClicked() {
        // The preference key is per device, e.g. "abc_upgrade_tip_off" for id "abc", and is read
        // under savedRegion.
        final String tipOffPsdKey = deviceId + "_upgrade_tip_off";
        boolean hasTipOff = GlobalPrefs.getBoolean(BaseApplication.mCtx, savedRegion, tipOffPsdKey, false);
        // A click acts only when no upgrade is running and newer firmware is known. If the user
        // ticked "do not remind", the notice is skipped and the reset confirmation opens directly.
        if (isUpdateIdle() && hasNewFirmware) {
            if (!hasTipOff) {
                showFirmwareUpdateDialog();
            } else {
                showResetDialog();
            }
        }
    }

    private void showCopyIdDialog() {
        // Any previous dialog is dismissed first, so at most one copy dialog exists.
        dismissIdDialog();
        idDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(this, getResources().getString(R.string.base_station_id), livGatewayId.getTextLabelContent(), R.string.cancel_upper_case, R.string.copy_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                // Copies the text currently shown in the id row, which is the uuid or "" when the
                // device had none.
                getClipboardManager().setPrimaryClip(ClipData.newPlainText("deviceId", livGatewayId.getTextLabelContent()));
                ToastUtil.showToast(GatewayInfoActivity.this, R.string.copy_finish_tip);
            }

            @Override
            public void onCancel3() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses all three dialogs and stops status polling before the activity is gone.
        dismissIdDialog();
        dismissFirmwareDialog();
        dismissResetDialog();
        stopUpgradePolling();
    }

    private void dismissIdDialog() {
        if (idDialog != null) {
            idDialog.dismiss();
            idDialog = null;
        }
    }

    private void dismissFirmwareDialog() {
        if(firmwareDialog!=null) {
            firmwareDialog.dismiss();
            firmwareDialog = null;
        }
    }

    private void dismissResetDialog() {
        if (resetDialog != null) {
            resetDialog.dismiss();
            resetDialog = null;
        }
    }

    private void showFirmwareUpdateDialog() {
        dismissFirmwareDialog();
        // The notice shows versionCode and the trimmed changelog that checkFirmwareVersion stored.
        firmwareDialog = DialogNewStyleUtil.showCheckBoxConfirmDialogRes(this,
                R.string.camera_settings_cam_firmware_update, String.format(getString(R.string.camera_settings_cam_firmware_update_info), versionCode, firmwareLog.trim()),
                R.string.do_not_remind_me_again, R.string.dorbevo_cancel, R.string.confirm,
                new DialogNewStyleUtil.OnClickCheckBoxConfirmButtonListener() {
                    @Override
                    public void onCancel2(boolean isChecked) {

                    }

                    @Override
                    public void onConfirm3(boolean isChecked) {
                        final String tipOffPsdKey = deviceId + "_upgrade_tip_off";
                        // Confirming saves the checkbox state, so a ticked box makes later clicks
                        // skip this notice, and then moves on to the reset confirmation.
                        GlobalPrefs.putBoolean(BaseApplication.mCtx, savedRegion, tipOffPsdKey, isChecked);

                        showResetDialog();
                    }
                });


    }

    private void setupViewPager() {
        List fragments = new ArrayList<>(2);
        // Tab order matters: setTabTitle labels position 0 as devices and every other position as
        // settings.
        fragments.add(GatewaySubDeviceFragment.newInstance(deviceId));
        fragments.add(GatewaySettingFragment.newInstance(deviceId));
        GatewayFragmentAdapter adapter = new GatewayFragmentAdapter(this, fragments);
        viewPager.setAdapter(adapter);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabTitle(tab, position)).attach();
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        String title = getString(position == 0 ? R.string.devices : R.string.dorbevo_settings);
        tab.setText(title);
    }

    // Idle unless an upgrade is in progress or has just finished
    private boolean isUpdateIdle() {
        // Codes 1 to 4 and 6 count as busy. The seed -1, 0, the update-available -2, the retry 5
        // and any other code count as idle, so the user can start an upgrade again after a
        // failure.
        boolean isIdle = !(livGatewayFirmware.getTag() != null
                && (((int) livGatewayFirmware.getTag()) == 1 || (((int) livGatewayFirmware.getTag()) == 2) || (((int) livGatewayFirmware.getTag()) == 3) || (((int) livGatewayFirmware.getTag()) == 4) || (((int) livGatewayFirmware.getTag()) == 6)));
        return isIdle;
    }

    private void loadGatewayInfo() {
        if (presenter == null) {
            return;
        }
        // The loading indicator shown here is hidden in onGatewayInfoLoaded.
        showLoading();
        presenter.loadGatewayInfo(savedRegion, deviceId);
    }

    private void updateFirmwareState(int code) {
        if (checkNull(this.livGatewayFirmware)) {
            return;
        }
        final String currentInfo = livGatewayFirmware.getTextLabelRightContent();
        String nextInfo = currentInfo;
        // The tag is set and the event posted for every code, known or not, before the label text
        // is chosen.
        livGatewayFirmware.setTag(code);
        EventBus.getDefault().post(new GatewayUpdateEvent(code));
        switch (code) {
            // Code 0 keeps whatever text the row already shows.
            case 0:
                break;
            // Code -2 comes only from checkFirmwareVersion and shows the update prompt without
            // polling.
            case -2:
                nextInfo = getResources().getString(R.string.camera_settings_update);
                break;
            case 1:
                nextInfo = getResources().getString(R.string.camera_settings_downloading);
                // Codes 1 to 4 are in-progress states; each keeps polling running, and the flag
                // makes repeats harmless.
                startUpgradePolling();
                break;
            case 2:
                nextInfo = getResources().getString(R.string.camera_settings_downloaded);
                startUpgradePolling();
                break;
            case 3:
                nextInfo = getResources().getString(R.string.camera_settings_installing);
                startUpgradePolling();
                break;
            case 4:
                nextInfo = getResources().getString(R.string.camera_settings_update_success);
                startUpgradePolling();
                break;
            case 6:
                // Code 6 ends the upgrade: polling stops and the info is reloaded, so the new
                // version is shown and compared again.
                nextInfo = getResources().getString(R.string.camera_settings_update_finish);
                ToastUtil.showToast(this, R.string.dorbevo_upgrade_success);
                stopUpgradePolling();
                loadGatewayInfo();
                break;
            case 5:
                // Code 5 stops polling and shows a retry label; because 5 counts as idle, the row
                // can be clicked again.
                nextInfo = getResources().getString(R.string.camera_settings_update_retry);
                stopUpgradePolling();
                break;
            default:
                // Any unknown code stops polling and clears the label.
                stopUpgradePolling();
                nextInfo = "";
                break;
        }
        livGatewayFirmware.setLabelRightContent(nextInfo);
    }

    @OnClick({R.id.ivLeft, R.id.livGatewayName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.livGatewayName:
                GatewayDevice device = gatewayDevice;
                // Request code 16 ties this launch to the onActivityResult branch that updates the
                // name row.
                GatewayRenameActivity.start(this, deviceId, device == null ? "" : device.getName(), 16);
                break;
        }
    }

    @Override
    public void onSubDevicesLoaded(List subDevices) {
        // Only a GatewayRefresh event is posted; the list itself is not used here.
        EventBus.getDefault().post(new GatewayRefresh());
    }

    @Override
    public void onSubDeviceListResult(String state, List subDevices) {
        if (isDestroyed()) {
            return;
        }
    }

    @Override
    public void onUpdateStatusResult(String state, DeviceUpdateStatusResult result) {
        if (isDestroyed()) {
            return;
        }
        if ("SUCCESS".equalsIgnoreCase(state)) {
            if (result != null) {
                updateFirmwareState(result.getType());
            }
        }
    }

    @Override
    public void onGatewayInfoLoaded(String state, DorbevoDevice device) {
        if (isDestroyed()) {
            return;
        }
        // The spinner is hidden before the null check, so it clears even when no device came back.
        hideLoading();
        if (checkNull(device)) {
            return;
        }
        bindDevice(device.getGatewayDevice());
        // Version comparison runs before the status is applied, so a live status such as 1
        // (downloading) overwrites the -2 update prompt that checkFirmwareVersion may have set.
        checkFirmwareVersion(device.getAppVersionResult());

        if (device.getDeviceUpdateStatusResult() != null) {
            updateFirmwareState(device.getDeviceUpdateStatusResult().getType());
        }
    }

    public void checkFirmwareVersion(AppVersionResult appVersionResult) {
        if (appVersionResult == null) {
            return;
        }
        // When the current version reads as 0, no update is offered whatever the server reports.
        // Otherwise a server number greater than the current one, e.g. 7 against 5, gives true.
        boolean compareRel = Util.getVersionNum(currentVersion) == 0
                ? false
                : Util.getVersionNum(currentVersion) < Util.getVersionNum(appVersionResult.getVersion_code());
        hasNewFirmware = compareRel;
        if (hasNewFirmware) {
            // The upgrade parameters are stored only when an update exists; isResetInputValid
            // later needs every one of them to be non-empty.
            firmwareModel = appVersionResult.getModel();
            versionCode = appVersionResult.getVersion_code();
            deviceKey = appVersionResult.getKey();
            firmwareLog = appVersionResult.getLog();
            firmwareMd5 = appVersionResult.getMd5();
            updateFirmwareState(-2);
        } else {
            // Clears any earlier update prompt when the device is up to date.
            livGatewayFirmware.setLabelRightContent("");
        }
    }

    private void startUpgradePolling() {
        if (upgradePolling) {
            return;
        }
        // The flag is set after the presenter call, and stopUpgradePolling clears it, which allows
        // a later restart.
        presenter.pollUpdateStatus(savedRegion, deviceId);
        upgradePolling = true;
    }

    private void stopUpgradePolling() {
        upgradePolling = false;
        // The presenter is always told to stop, even if no polling was started, as happens when
        // the activity is destroyed.
        presenter.stopUpdatePolling();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the sub-device list
        // refreshes whenever the screen returns.
        presenter.loadSubDevices(savedRegion, savedUserId, deviceId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with data for request 16 updates the name row, from the
        // "INTENT_KEY_NICK_NAME" extra.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 16) {
                    String nickName = data.getStringExtra("INTENT_KEY_NICK_NAME");
                    if (livGatewayName != null) {
                        livGatewayName.setLabelContent(nickName);
                    }
                }
            }
        }
    }

    @Override
    public void onUpgradeResult(String state) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if ("SUCCESS".equalsIgnoreCase(state)) {
            // updateFirmwareState(1) already starts polling, so the following call returns at once
            // on the flag.
            updateFirmwareState(1);
            startUpgradePolling();
        } else {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }

    private void showResetDialog() {
        dismissResetDialog();
        resetDialog = DialogNewStyleUtil.showConfirmDialogWithTitleRes(this,
                R.string.camera_settings_cam_firmware_update, R.string.camera_settings_cam_update_confirm_reset_info,
                R.string.dorbevo_cancel, R.string.confirm,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {

                    @Override
                    public void onCancel3() {

                    }

                    @Override
                    public void onConfirm4() {
                        // A confirmation that is missing any upgrade parameter shows a failure
                        // toast and sends nothing.
                        if (isResetInputValid()) {
                            showLoading();
                            presenter.upgradeHub(savedRegion, deviceId, firmwareModel,
                                versionCode, deviceKey,
                                firmwareMd5);
                        } else {
                            ToastUtil.showToast(GatewayInfoActivity.this, R.string.dorbevo_fail);
                        }
                    }
                });
    }

    private ClipboardManager getClipboardManager() {
        return (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private boolean isResetInputValid() {
        return !TextUtils.isEmpty(deviceId)
                && !TextUtils.isEmpty(firmwareModel)
                && !TextUtils.isEmpty(versionCode)
                && !TextUtils.isEmpty(deviceKey)
                && !TextUtils.isEmpty(firmwareMd5);
    }

    /**
     * True as soon as one of args is null (a view not bound, or no device loaded).
     */
    private boolean checkNull(Object... args) {
        // With no arguments the loop does not run and the result is false.
        for (Object obj : args) {
            if (obj == null) {
                return true;
            }
        }
        return false;
    }
}
