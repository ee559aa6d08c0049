/*
 * Shows the details of one doorbell and its base station, and lets the user rename the bell, copy
 * either id, sync the base station's clock and start firmware upgrades for each part. onCreate
 * binds the views, fills them from the locally cached device record, then asks the presenter for
 * fresh data. The presenter answers through the view callbacks, which feed bindDevice and the two
 * upgrade-state methods. Upgrade type 1 stands for the bell (child) and type 2 for the base
 * station (gateway). The tag on each update-state view holds that part's last upgrade state code
 * and is read again before any new upgrade or time sync. An upgrade goes from a status check,
 * through an optional release-notes dialog and a confirm dialog, to the presenter call, and status
 * polling is stopped on failure, completion or destroy.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.data.DataHelper;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.IPv4IntTransformer;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.DorbevoDevice;
import com.dorbevo.home.camera.setting.doorbell.presenter.DoorBellInfoPresenterImpl;
import com.dorbevo.home.camera.setting.doorbell.presenter.IDoorBellInfoPresenter;
import com.dorbevo.home.camera.setting.doorbell.view.IDoorBellInfoView;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.test.DoorbellFirewareTestActivity;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.StringUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.widget.LabelTextArrowItemView;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;
import com.dorbevo.network.base.bean.entity.DoorbellAppVersionResult;

public class DoorbellInfoActivity extends BaseActivity implements IDoorBellInfoView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.containerSyncTime)
    View containerSyncTime;
    @BindView(R.id.lineSyncTime)
    View lineSyncTime;
    @BindView(R.id.containerFirmware)
    ConstraintLayout containerFirmware;
    @BindView(R.id.tvBellId)
    TextView tvBellId;
    @BindView(R.id.tvChimeId)
    TextView tvChimeId;
    @BindView(R.id.tvFwVersion)
    TextView tvFwVersion;
    @BindView(R.id.tvUpdateState)
    TextView tvUpdateState;
    @BindView(R.id.tvChimeFwVersion)
    TextView tvChimeFwVersion;
    @BindView(R.id.tvBaseStationUpdateState)
    TextView tvBaseStationUpdateState;

    @BindView(R.id.tvIp)
    TextView tvIp;
    @BindView(R.id.tvMac)
    TextView tvMac;
    @BindView(R.id.livName)
    LabelTextArrowItemView livName;
    @BindView(R.id.livOwer)
    LabelTextArrowItemView livOwer;
    @BindView(R.id.livModel)
    LabelTextArrowItemView livModel;
    @BindView(R.id.livWifi)
    LabelTextArrowItemView livWifi;
    @BindView(R.id.ivBattery)
    ImageView ivBattery;
    @BindView(R.id.tvBatteryPercent)
    TextView tvBatteryPercent;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    /**
     * True when the device record's bind_type is 1. Only then are the rename arrow and the two
     * tap-to-update views shown, and openRenameActivity does nothing otherwise.
     */
    private boolean isBindType = false;
    /**
     * Id of the bell itself, taken from the launch intent; used for bell upgrades, renaming and
     * every reload of device data.
     */
    private String deviceId;
    /**
     * Id of the parent base station, read from the cached device record; base-station upgrades and
     * the time sync are sent to this id.
     */
    private String pDeviceId;
    private String deviceType;
    /**
     * Current bell firmware string, with pFirmwareVersion for the base station; both are set in
     * showBindDeviceInfo and compared in updateVersionInfo against the offered versions.
     */
    private String firmwareVersion;
    private String pFirmwareVersion;
    private String pModel;
    private IDoorBellInfoPresenter presenter;
    /**
     * Package details of an offered bell firmware, filled only by updateVersionInfo when it finds
     * an update. The confirm dialog and checkUpgradeAvailable send nothing unless model, version
     * code, key and md5 are all non-empty.
     */
    private String childModel;
    private String childVersionCode;
    private String childLog = "";
    private String childKey;
    private String childMd5;
    /**
     * Same package details for an offered base-station firmware, filled the same way and checked
     * the same way before any base-station upgrade request.
     */
    private String gatewayModel;
    private String gatewayVersionCode;
    private String gatewayLog = "";
    private String gatewayKey;
    private String gatewayMd5;

    /**
     * Set true once updateVersionInfo finds a newer version; nothing in this class sets them back
     * to false.
     */
    private boolean childUpdateAvailable = false;
    private boolean gatewayUpdateAvailable = false;
    /**
     * Stops a second rename screen from opening on a quick double tap; set on click and cleared in
     * onResume when the user comes back.
     */
    private boolean isRenaming = false;
    /**
     * Set when an upgrade request succeeds. While it is true, leaving by the back arrow or the
     * back key restarts the home screen with a refresh instead of only closing. Cleared by state 6
     * or by an unknown state code.
     */
    private boolean isUpgradeFinished = false;
    /**
     * Raised together with isUpgradeFinished so that the first completion report (state 6)
     * triggers exactly one reload of device data.
     */
    private boolean isPendingRequest = false;

    /**
     * Each dialog is kept in a field so its show method can dismiss an older copy first and
     * onDestroy can close any that is still open.
     */
    private AlertDialog syncTimeDialog = null;
    private AlertDialog upgradeInfoDialog = null;
    private AlertDialog firstHubDialog = null;
    private AlertDialog confirmResetDialog = null;
    private AlertDialog copyIdDialog = null;
    private AlertDialog restartDialog;
    /**
     * Makes checkUpgradeAvailable start an automatic upgrade at most once per screen, even though
     * bindDevice runs again on every reload.
     */
    private boolean isUpgradeChecked = false;

    /**
     * dataType is read back only in checkUpgradeAvailable, where 1 allows an automatic bell
     * upgrade and 2 an automatic base-station upgrade; any other value allows neither.
     */
    public static void start(Context context, String deviceId, int dataType) {
        Intent intent = new Intent(context, DoorbellInfoActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DATA_TYPE", dataType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_info);
        ButterKnife.bind(this);
        // initData must run before the request because it creates the presenter and sets pModel
        // and deviceType, which requestUpgradeInfo passes on.
        initView();
        initData();
        requestUpgradeInfo();
    }

    private void initView() {
        tvTitle.setText(R.string.camera_settings_cam_info);
        ivRight.setVisibility(View.INVISIBLE);
        tvUpdateState.setVisibility(View.GONE);
        // The tag on each update-state view stores the last upgrade state code for that part; -1
        // marks that no state has been reported yet.
        tvUpdateState.setTag(-1);
        tvBaseStationUpdateState.setVisibility(View.GONE);
        tvBaseStationUpdateState.setTag(-1);
        livWifi.setArrowRes(R.drawable.wifi_info);
        // The base-station id row stays hidden, but its text is still filled in showBindDeviceInfo
        // and used by the copy dialog.
        tvChimeId.setVisibility(View.GONE);
    }

    private void initData() {
        // Without a launch intent there is no device id to show, so the screen closes.
        if (null == getLaunchIntent()) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        presenter = new DoorBellInfoPresenterImpl(DoorbellInfoActivity.this);
        // Reads the locally cached record so the screen shows data before the presenter answers;
        // the parent id, parent model and type stored here are needed by later requests.
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null) {
            showBindDeviceInfo(deviceInfo.getDorbevoDevice());
            pDeviceId = deviceInfo.getDorbevoDevice().getPuuid();
            pModel = deviceInfo.getDorbevoDevice().getP_model();
            deviceType = deviceInfo.getDorbevoDevice().getType();
        }
    }

    private void requestUpgradeInfo() {
        // The presenter's answer comes back through showDeviceInfo, which hands it to bindDevice.
        presenter.loadDeviceInfo(deviceId, pModel, deviceType);
    }

    @Override
    public void showDeviceInfo(DorbevoDevice device) {
        bindDevice(device);
    }

    @Override
    public void showUpdateStatus(DeviceUpdateStatusResult result, int upgradeType) {
        // Late answers after the activity is destroyed are dropped. For upgradeType 1 the status
        // code updates the bell row, for 2 the base-station row; other values are ignored.
        if (isDestroyed() || hasNullArgument(result)) {
            return;
        }
        if (upgradeType == 1) {
            updateChildUpgradeState(result.getType());
        } else if (upgradeType == 2) {
            updateGatewayUpgradeState(result.getType());
        }
    }

    @Override
    public void showUpdateStatusError(String result, int upgradeType) {
        // Only shows the message; both upgrade rows keep their current state.
        if (!TextUtils.isEmpty(result)) {
            ToastUtil.showToast(DoorbellInfoActivity.this, result);
        }
    }

    /**
     * A part counts as updatable only when its current version number is non-zero and lower than
     * the offered one; for example a current number of 5 against an offered 7 marks it available,
     * while a current number of 0 never does. Must run after showBindDeviceInfo, which sets
     * firmwareVersion and pFirmwareVersion.
     */
    public void updateVersionInfo(DoorbellAppVersionResult result) {
        if (null != result) {
            if (result.getChild() != null) {
                childUpdateAvailable = Util.getVersionNum(firmwareVersion) != 0
                        && Util.getVersionNum(firmwareVersion) < Util.getVersionNum(result.getChild().getVersion_code());
            }
            if (childUpdateAvailable) {
                // State -2 makes the bell's update view visible so the user can tap it; the
                // package fields copied below are what a later bell upgrade sends.
                updateChildUpgradeState(-2);
                if (null != result.getChild()) {
                    childModel = result.getChild().getModel();
                    childVersionCode = result.getChild().getVersion_code();
                    childKey = result.getChild().getKey();
                    childLog = result.getChild().getLog();
                    childMd5 = result.getChild().getMd5();
                }
            }
            if (result.getGateway() != null) {
                gatewayUpdateAvailable = Util.getVersionNum(pFirmwareVersion) != 0 && Util.getVersionNum(pFirmwareVersion) < Util
                        .getVersionNum(result.getGateway().getVersion_code());
            }
            if (gatewayUpdateAvailable) {
                // Same as for the bell: the base-station update view becomes tappable and the
                // gateway package fields are stored for the upgrade request.
                updateGatewayUpgradeState(-2);
                if (null != result.getGateway()) {
                    gatewayModel = result.getGateway().getModel();
                    gatewayVersionCode = result.getGateway().getVersion_code();
                    gatewayKey = result.getGateway().getKey();
                    gatewayLog = result.getGateway().getLog();
                    gatewayMd5 = result.getGateway().getMd5();
                }
            }
        }
    }

    @Override
    public void showUpgradeCheckResult(String result, int upgradeType, int state, boolean directUpgrade) {
        if (isDestroyed()) {
            return;
        }
        // Hides the spinner that doUpgradeByType showed, whatever the result; a result other than
        // SUCCESS ends here without any message.
        hideLoading();
        if ("SUCCESS".equalsIgnoreCase(result)) {
            boolean isUpdating = false;
            boolean isBaseStationUpdating = false;
            // Both flags come from the same state value, so for upgrade type 1 or 2 a state that
            // isValidConnState accepts returns at the first check below.
            isUpdating = DorbevoDeviceHelper.isValidConnState(state);
            isBaseStationUpdating = DorbevoDeviceHelper.isValidConnState(state);
            DorbevoLog.debugCaller("-->> DoorbellInfoActivity doUpgradeByType result=" + result + " upgradeType=" + upgradeType + " type=" + state + " isDirect=" + directUpgrade + " isBellUpgrading=" + isUpdating + " isBaseStationUpgrading=" + isBaseStationUpdating);
            if ((upgradeType == 1 && isUpdating) || (upgradeType == 2 && isBaseStationUpdating)) {
                return;
            }
            if ((upgradeType == 1 && isBaseStationUpdating) || (upgradeType == 2 && isUpdating)) {
                ToastUtil.showToast(DoorbellInfoActivity.this, getString(upgradeType == 1
                        ? R.string.camera_setting_base_station_upgrading_tip : R.string.camera_setting_bell_upgrading_tip));
                return;
            }
            // directUpgrade comes from checkUpgradeAvailable and skips the release-notes step; a
            // tap on an update view passes false and goes through showUpgradeInfoDialog first.
            if (directUpgrade) {
                showConfirmResetDialog(upgradeType);
            } else {
                showUpgradeInfoDialog(upgradeType);
            }
        }
    }

    @Override
    public void showSyncTimeResult(String result) {
        if (isDestroyed()) return;
        hideLoading();
        if ("SUCCESS".equalsIgnoreCase(result)) {
            // A successful sync opens the restart dialog and shows a success toast; any other
            // result only shows a failure toast.
            showRestartDialog();
            ToastUtil.showToast(DoorbellInfoActivity.this, R.string.dorbevo_success);
        } else {
            ToastUtil.showToast(DoorbellInfoActivity.this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void showUpgradeResult(String result, int upgradeType) {
        if (isDestroyed()) return;
        hideLoading();
        if ("SUCCESS".equalsIgnoreCase(result)) {
            // isUpgradeFinished changes how the screen is left, and isPendingRequest lets the
            // state-6 branch reload device data once.
            isUpgradeFinished = true;
            isPendingRequest = true;
            // State 1 shows the downloading text right away, before polling reports any progress.
            if (upgradeType == 1) {
                updateChildUpgradeState(1);
            } else {
                updateGatewayUpgradeState(1);
            }
        }
    }

    @Override
    public void showRenameResult(String result) {
        if ("SUCCESS".equalsIgnoreCase(result)) {
            // Sends a local broadcast with this action so other parts of the app can pick up the
            // new name. The label was already changed in onActivityResult, so a failure only shows
            // the returned text.
            Intent intent = new Intent("BROADCAST.KEY.UPDATE.CAMERA");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            ToastUtil.showToast(DoorbellInfoActivity.this, result);
        }
    }

    /**
     * Maps a bell upgrade state code to the bell firmware text and to whether the bell's update
     * view is shown. It starts from the current text and visibility, so codes that leave them
     * alone keep them. Codes 1 to 4 show progress text and hide the view, 5 is failure, 6 is
     * completion, and any unlisted code clears the text.
     */
    private void updateChildUpgradeState(int type) {
        String content = tvFwVersion.getText().toString();
        boolean isVisible = tvUpdateState.getVisibility() == View.VISIBLE;
        // The previous code is read before the tag is overwritten so that case 0 can compare
        // against it.
        int oldState = tvUpdateState != null && tvUpdateState.getTag() != null ? (int) tvUpdateState.getTag() : 0;
        tvUpdateState.setTag(type);
        switch (type) {
            case -2:
                // an update is available
                isVisible = true;
                break;
            case 0:
                // A 0 reported after 1 puts the tag back to 1, so the checks that read the tag
                // still see 1 rather than 0.
                if (oldState == 1) {
                    tvUpdateState.setTag(1);
                }
                break;
            case 1:
                isVisible = false;
                content = getResources().getString(R.string.camera_settings_downloading);
                break;
            case 2:
                isVisible = false;
                content = getResources().getString(R.string.camera_settings_downloaded);
                break;
            case 3:
                isVisible = false;
                content = getResources().getString(R.string.camera_settings_installing);
                break;
            case 4:
                isVisible = false;
                content = getResources().getString(R.string.camera_settings_update_success);
                break;
            case 5:
                // Failure shows the update view again so the user can tap it to retry, and stops
                // status polling.
                isVisible = true;
                content = getResources().getString(R.string.camera_settings_update_fail);
                if (presenter != null) {
                    presenter.stopUpdatePolling();
                }
                break;
            case 6:
                // Completion clears isUpgradeFinished, stops polling and, if an upgrade was
                // started from this screen, reloads device data once.
                isUpgradeFinished = false;
                isVisible = false;
                content = getResources().getString(R.string.camera_settings_update_finish);
                ToastUtil.showToast(DoorbellInfoActivity.this, R.string.dorbevo_upgrade_success);
                if (presenter != null) {
                    presenter.stopUpdatePolling();
                }
                resumePendingUpgrade();
                break;
            default:
                // Any unlisted code, including -1, empties the bell firmware text and hides the
                // update view.
                isUpgradeFinished = false;
                isVisible = false;
                content = "";
                break;
        }
        tvUpdateState.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        tvFwVersion.setText(content);
        // When bind_type isn't 1 the update view stays hidden whatever the code.
        if (!isBindType) tvUpdateState.setVisibility(View.GONE);
    }

    /**
     * Does for the base station what updateChildUpgradeState does for the bell, writing the
     * base-station version text, its update view and its tag; both methods share isUpgradeFinished
     * and the one pending reload.
     */
    private void updateGatewayUpgradeState(int type) {
        String content = tvChimeFwVersion.getText().toString();
        boolean isVisible = tvBaseStationUpdateState.getVisibility() == View.VISIBLE;
        int oldState = tvBaseStationUpdateState != null && tvBaseStationUpdateState.getTag() != null ? (int) tvBaseStationUpdateState.getTag() : 0;
        tvBaseStationUpdateState.setTag(type);
        switch (type) {
            case -2:
                // an update is available
                isVisible = true;
                break;
            case 0:
                // A 0 after 1 keeps the base-station tag at 1, which the time-sync and upgrade
                // checks read.
                if (oldState == 1) {
                    tvBaseStationUpdateState.setTag(1);
                }
                break;
            case 1:
                isVisible = false;
                content = getResources().getString(R.string.camera_settings_downloading);
                break;
            case 2:
                isVisible = false;
                content = getResources().getString(R.string.camera_settings_downloaded);
                break;
            case 3:
                isVisible = false;
                content = getResources().getString(R.string.camera_settings_installing);
                break;
            case 4:
                isVisible = false;
                content = getResources().getString(R.string.camera_settings_update_success);
                break;
            case 5:
                // Failure leaves the base-station update view visible for a retry and stops
                // polling.
                isVisible = true;
                content = getResources().getString(R.string.camera_settings_update_fail);
                if (presenter != null) {
                    presenter.stopUpdatePolling();
                }
                break;
            case 6:
                isUpgradeFinished = false;
                isVisible = false;
                content = getResources().getString(R.string.camera_settings_update_finish);
                ToastUtil.showToast(DoorbellInfoActivity.this, R.string.dorbevo_upgrade_success);
                if (presenter != null) {
                    presenter.stopUpdatePolling();
                }
                resumePendingUpgrade();
                break;
            default:
                // An unlisted code empties the base-station firmware text.
                isUpgradeFinished = false;
                isVisible = false;
                content = "";
                break;
        }

        tvBaseStationUpdateState.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        tvChimeFwVersion.setText(content);
        if (!isBindType) tvBaseStationUpdateState.setVisibility(View.GONE);
    }

    /**
     * The order matters: showBindDeviceInfo sets the firmware strings and isBindType,
     * updateVersionInfo then fills the package fields, the status results set the tags, and only
     * after all that can checkUpgradeAvailable decide whether to start an upgrade.
     */
    private void bindDevice(DorbevoDevice dorbevoDevice) {
        if (isDestroyed()) return;
        if (hasNullArgument(dorbevoDevice)) return;
        showBindDeviceInfo(dorbevoDevice.getDevice());
        updateVersionInfo(dorbevoDevice.getDoorbellAppVersionResult());
        if (dorbevoDevice.getDeviceUpdateStatusResult() != null) {
            updateChildUpgradeState(dorbevoDevice.getDeviceUpdateStatusResult().getType());
        }
        if (dorbevoDevice.getPDeviceUpdateStatusResult() != null) {
            updateGatewayUpgradeState(dorbevoDevice.getPDeviceUpdateStatusResult().getType());
        }
        checkUpgradeAvailable(dorbevoDevice);
    }

    private void showBindDeviceInfo(BindDevice device) {
        if (null == device) {
            return;
        }
        livName.setLabelContent(device.getName());
        // A level below 2800 shows 0% with the icon for 2800. Otherwise the level minus 2800 is
        // passed with 1500 to formatPercentage; for example a level of 3550 passes 750 and 1500.
        if (device.getBattery_level() < 2800) {
            tvBatteryPercent.setText("0%");
            ivBattery.setImageResource(DorbevoDeviceHelper.getBatteryIcon(2800, device.getOnline() == 1));
        } else {
            int quantity = device.getBattery_level();
            int percent = device.getBattery_level() - 2800 * 1;
            int week = 1500;
            tvBatteryPercent.setText(StringUtil.formatPercentage(percent, week));
            ivBattery.setImageResource(DorbevoDeviceHelper
                    .getBatteryIcon(device.getBattery_level(), device.getOnline() == 1));
        }
        livOwer.setLabelContent(device.getNickname());
        // The model row shows only the first segment of the type string, as DorbevoDeviceHelper
        // splits it.
        livModel.setLabelContent(DorbevoDeviceHelper.getFirstSegment(device.getType()));
        tvFwVersion.setText(String.valueOf(device.getVersion()));
        tvChimeFwVersion.setText(String.valueOf(device.getP_version()));
        tvBellId.setText(device.getUuid());
        tvChimeId.setText(device.getPuuid());
        tvIp.setText(IPv4IntTransformer.longToReversedIpAddress(device.getLocal_ip()));
        tvMac.setText(device.getMac());
        // Set here after the rows are filled, and read by both upgrade-state methods and by
        // openRenameActivity.
        isBindType = device.getBind_type() == 1;
        firmwareVersion = device.getVersion();
        pFirmwareVersion = device.getP_version();
        livName.displayArrow(isBindType ? View.VISIBLE : View.GONE);

        int wifiLevel = device.getWifi_level();
        // Levels in (-50, 0] read good, [-70, 50] fair and [-100, -70) weak, and anything else
        // falls back to good; for example -60 is fair, -85 weak and -120 good.
        if (wifiLevel <= 0 && wifiLevel > -50) {
            livWifi.setArrowRes(R.drawable.wifi_info);
            livWifi.setLabelContent(getString(R.string.wifi_level_good));
        } else if ((wifiLevel >= -70 && wifiLevel <= 50)) {
            livWifi.setArrowRes(R.drawable.wifi_info);
            livWifi.setLabelContent(getString(R.string.wifi_level_fair));
        } else if (wifiLevel >= -100 && wifiLevel < -70) {
            livWifi.setArrowRes(R.drawable.wifi_info);
            livWifi.setLabelContent(getString(R.string.wifi_level_weak));
        } else {
            // invalid value
            livWifi.setArrowRes(R.drawable.wifi_info);
            livWifi.setLabelContent(getString(R.string.wifi_level_good));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Request code 16 matches the one passed to RenameBellActivity.launch. The label is
        // updated first, and the rename is sent only when the name changed, with the answer
        // arriving in showRenameResult.
        if (null != result && resultCode == RESULT_OK) {
            if (requestCode == 16) {
                String deviceName = result.getStringExtra("INTENT_KEY_DEVICE_NAME");
                if (!deviceName.equals(livName.getTextLabelContent())) {
                    livName.setLabelContent(deviceName);
                    presenter.renameDevice(deviceId, deviceName);
                }
            }
        }
    }

    @OnClick({R.id.ivRight, R.id.livName, R.id.containerFirmware, R.id.tvUpdateState, R.id.tvBaseStationUpdateState, R.id.ivLeft, R.id.containerBaseStationFirmware, R.id.btnSyncTime, R.id.tvIdCopy, R.id.containerChimeId})
    public void onViewClick(View view) {
        // Ids in the click list without a case here, such as the two firmware containers, do
        // nothing.
        switch (view.getId()) {
            case R.id.ivLeft:
                // After a successful upgrade the home screen is restarted with a refresh before
                // this screen closes.
                if (isUpgradeFinished) {
                    HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
                }
                finish();
                break;
            case R.id.ivRight:
                DoorbellFirewareTestActivity.launch(this, deviceId);
                break;
            case R.id.tvIdCopy:
                // Argument 0 copies the bell id and 1 the base-station id.
                showCopyIdDialog(0);
                break;
            case R.id.containerChimeId:
                showCopyIdDialog(1);
                break;
            case R.id.btnSyncTime:
                // The time sync targets the base station, so it is refused while the base
                // station's stored state passes isValidConnState.
                boolean isGatewayUpgrading = tvBaseStationUpdateState != null && tvBaseStationUpdateState.getTag() != null ? DorbevoDeviceHelper.isValidConnState((int) tvBaseStationUpdateState.getTag()) : false;
                if (isGatewayUpgrading) {
                    ToastUtil.showToast(DoorbellInfoActivity.this, getString(R.string.camera_setting_base_station_upgrading_tip));
                    return;
                }
                showSyncTimeDialog();
                break;
            case R.id.livName:
                // The flag is set even if openRenameActivity returns early, and onResume clears
                // it.
                if (isRenaming) return;
                openRenameActivity();
                isRenaming = true;
                break;
            case R.id.tvUpdateState:
                doUpgradeByType(1, deviceId, pDeviceId, false);
                break;
            case R.id.tvBaseStationUpdateState:
                doUpgradeByType(2, deviceId, pDeviceId, false);
                break;
        }
    }

    /**
     * Decides whether an upgrade may start, whether from a tap or from checkUpgradeAvailable. It
     * reads both tags, does nothing if the requested part is already busy, warns if the other part
     * is, and holds a bell upgrade back while the base station still has an offer. The presenter's
     * check comes back in showUpgradeCheckResult, which checks the reported state again.
     */
    private void doUpgradeByType(int type, String deviceId, String pDeviceId, boolean isDirectly) {
        boolean isBellUpdating = tvUpdateState != null && tvUpdateState.getTag() != null ? DorbevoDeviceHelper.isValidConnState((int) tvUpdateState.getTag()) : false;
        boolean isBaseStationUpdating = tvBaseStationUpdateState != null && tvBaseStationUpdateState.getTag() != null ? DorbevoDeviceHelper.isValidConnState((int) tvBaseStationUpdateState.getTag()) : false;
        DorbevoLog.debugCaller("-->> DoorbellInfoActivity doUpgradeByType"
                + " deviceId=" + deviceId
                + " pDeviceId=" + pDeviceId
                + " upgradeType=" + type
                + " isDirect=" + isDirectly
                + " isBellUpgrading=" + isBellUpdating
                + " isBaseStationUpgrading=" + isBaseStationUpdating);
        if ((type == 1 && isBellUpdating) || (type == 2 && isBaseStationUpdating)) {
            return;
        }
        // the other part is upgrading: ask the user to wait
        if ((type == 1 && isBaseStationUpdating) || (type == 2 && isBellUpdating)) {
            ToastUtil.showToast(DoorbellInfoActivity.this, getString(type == 1
                    ? R.string.camera_setting_base_station_upgrading_tip : R.string.camera_setting_bell_upgrading_tip));
            return;
        }
        // the base station has to be updated before the bell
        if (type == 1 && tvBaseStationUpdateState.getVisibility() == View.VISIBLE) {
            showFirstHubDialog();
            return;
        }
        if (null != presenter) {
            showLoading();
            // Bell checks are sent with the bell id and base-station checks with the parent id;
            // the spinner is hidden in showUpgradeCheckResult.
            presenter.checkUpgradeStatus(type == 1 ? deviceId : pDeviceId, type, isDirectly);
        }
    }

    private void openRenameActivity() {
        // Only users with bind_type 1 may rename; for others no screen opens.
        if (!isBindType) {
            return;
        }
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        // Prefers the cached model and falls back to childModel, which is set only when a bell
        // update was offered.
        String deviceModel = deviceInfo != null ? deviceInfo.getModel() : this.childModel;
        // 16 is the request code that onActivityResult checks for.
        RenameBellActivity.launch(this, livName.getTextLabelContent(), deviceModel, 16);
    }

    private void showCopyIdDialog(final int type) {
        // Closing any earlier copy dialog first keeps at most one open.
        dismissCopyIdDialog();
        copyIdDialog = DialogNewStyleUtil
                .showConfirmCancelDialogButtonRes(
                        this,
                        getString(type == 1 ? R.string.base_station_id : R.string.camera_settings_cam_info_device_id),
                        (type == 1 ? tvChimeId : tvBellId).getText().toString().trim(),
                        R.string.cancel_upper_case, R.string.copy,
                        new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                            @Override
                            public void onConfirm4() {
                                ClipboardManager clipboardManager = getClipboardManager();
                                // Copies the same trimmed text that the dialog shows.
                                ClipData clipData = ClipData.newPlainText("deviceId", (type == 1 ? tvChimeId : tvBellId).getText().toString().trim());
                                clipboardManager.setPrimaryClip(clipData);
                                ToastUtil.showToast(DoorbellInfoActivity.this, R.string.copy_finish_tip);
                            }

                            @Override
                            public void onCancel3() {

                            }
                        });
    }

    private void showFirstHubDialog() {
        dismissFirstHubDialog();
        // Only informs the user; the base station has to be updated before a bell upgrade is tried
        // again.
        firstHubDialog = DialogNewStyleUtil.showSingleButtonDialogRes(this,
                R.string.camera_settings_cam_firmware_update,
                R.string.camera_settings_cam_firmware_update_first_hub,
                R.string.confirm,
                new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {

                    }
                });
    }

    private void showSyncTimeDialog() {
        dismissSyncTimeDialog();
        syncTimeDialog = DialogNewStyleUtil
                .showConfirmDialogWithTitleRes(
                        DoorbellInfoActivity.this,
                        R.string.cam_setting_sync_time_title,
                        R.string.cam_setting_sync_time_content,
                        R.string.cancel_upper_case, R.string.ok,
                        new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                            @Override
                            public void onConfirm4() {
                                if (null != presenter) {
                                    try {
                                        float timeZone = 0;
                                        // The zone string is parsed with parseFloatOrZero, and the
                                        // offset is turned from milliseconds into seconds, so
                                        // 3600000 becomes 3600.
                                        timeZone = DataHelper.parseFloatOrZero(CountryUtil.getCurrentTimeZone());
                                        int timeOffset = (int) (CountryUtil.getCurrentTimeOffsetMillis() / 1000);
                                        DorbevoLog.debugCaller("-->> debug DoorbellInfoActivity showSyncTimeDialog timeZone=" + timeZone + " timeoffset= " + timeOffset);
                                        showLoading();
                                        // Sent to the base-station id with the result arriving in
                                        // showSyncTimeResult; any exception while computing or
                                        // sending is printed and nothing else happens.
                                        presenter.syncTime(pDeviceId, 1, timeZone, timeOffset);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onCancel3() {

                            }
                        });
    }

    private void showRestartDialog() {
        dismissRestartDialog();
        // Informational only; its button callback is empty.
        restartDialog = DialogNewStyleUtil.showSingleButtonDialogResButton(this,
                getResources().getString(R.string.restart_camera),
                getResources().getString(R.string.cam_setting_sync_time_content_success),
                R.string.ok,
                false,
                new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {
                    }
                });
    }

    /**
     * Last step before an upgrade request, reached from the release-notes dialog or straight from
     * an automatic check.
     */
    private void showConfirmResetDialog(int upgradeType) {
        dismissConfirmResetDialog();
        confirmResetDialog = DialogNewStyleUtil.showSingleButtonDialogStrings(this,
                getResources().getString(R.string.camera_settings_cam_firmware_update),
                getResources().getString(R.string.camera_settings_cam_update_confirm_reset_info),
                getResources().getString(R.string.confirm),
                new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {
                        // A request needs the part's id and all four package fields; if any is
                        // empty, nothing is sent.
                        boolean bellPart = !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(childModel) && !TextUtils.isEmpty(childVersionCode)
                                && !TextUtils.isEmpty(childKey) && !TextUtils.isEmpty(childMd5);
                        boolean gatewayPart = !TextUtils.isEmpty(pDeviceId) && !TextUtils.isEmpty(gatewayModel) && !TextUtils.isEmpty(gatewayVersionCode)
                                && !TextUtils.isEmpty(gatewayKey) && !TextUtils.isEmpty(gatewayMd5);
                        if (upgradeType == 1 && bellPart) {
                            showLoading();
                            presenter.upgradeCamera(deviceId, childModel, childVersionCode, childKey, childMd5);
                            // Shows downloading right away; showUpgradeResult sets the same state
                            // again on success.
                            updateChildUpgradeState(1);
                        } else if (upgradeType == 2 && gatewayPart) {
                            showLoading();
                            presenter.upgradeHub(pDeviceId, gatewayModel, gatewayVersionCode, gatewayKey, gatewayMd5);
                            updateGatewayUpgradeState(1);
                        }
                    }
                });
    }

    /**
     * The message combines the offered version and its log for the chosen part; Next opens the
     * confirm dialog and cancel does nothing.
     */
    private void showUpgradeInfoDialog(int upgradeType) {
        dismissUpgradeInfoDialog();
        upgradeInfoDialog = DialogNewStyleUtil.showUpgradeDialog(this,
                getString(R.string.camera_settings_cam_firmware_update),
                upgradeType == 1 ? String.format(getString(R.string.camera_settings_cam_firmware_update_info), childVersionCode, childLog) :
                        String.format(getString(R.string.camera_settings_cam_firmware_update_info), gatewayVersionCode, gatewayLog),
                getString(R.string.dorbevo_cancel),
                getString(R.string.dorbevo_next),
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        showConfirmResetDialog(upgradeType);
                    }

                    @Override
                    public void onCancel3() {

                    }
                },
                null);
    }

    /**
     * The field is cleared after dismissing, so repeated calls do nothing.
     */
    private void dismissCopyIdDialog() {
        if (copyIdDialog != null) {
            copyIdDialog.dismiss();
            copyIdDialog = null;
        }
    }

    private void dismissFirstHubDialog() {
        if (firstHubDialog != null) {
            firstHubDialog.dismiss();
            firstHubDialog = null;
        }
    }

    private void dismissSyncTimeDialog() {
        if (syncTimeDialog != null) {
            syncTimeDialog.dismiss();
            syncTimeDialog = null;
        }
    }

    /**
     * Unlike the other dismiss helpers, this one keeps the reference after dismissing.
     */
    private void dismissRestartDialog() {
        if (restartDialog != null) {
            restartDialog.dismiss();
        }
    }

    private void dismissConfirmResetDialog() {
        if (confirmResetDialog != null) {
            confirmResetDialog.dismiss();
            confirmResetDialog = null;
        }
    }

    private void dismissUpgradeInfoDialog() {
        if (upgradeInfoDialog != null) {
            upgradeInfoDialog.dismiss();
            upgradeInfoDialog = null;
        }
    }

    private ClipboardManager getClipboardManager() {
        return (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    /**
     * Starts at most one automatic upgrade, and only when the screen was opened for it through the
     * data-type extra. It needs the fields that updateVersionInfo fills, so it runs last in
     * bindDevice.
     */
    private void checkUpgradeAvailable(DorbevoDevice dorbevoDevice) {
        if (isDestroyed() || hasNullArgument(dorbevoDevice, getLaunchIntent())) {
            return;
        }
        // Here the current version is the server's currentVersionCode, not firmwareVersion as in
        // updateVersionInfo; a current number of 5 against an offered 7 qualifies, and a current
        // number of 0 never does.
        boolean isNeedChildUpdate = dorbevoDevice != null && dorbevoDevice.getDoorbellAppVersionResult() != null
                && dorbevoDevice.getDoorbellAppVersionResult().getChild() != null
                && Util.getVersionNum(dorbevoDevice.getDoorbellAppVersionResult().getChild().getCurrentVersionCode()) != 0
                && (Util.getVersionNum(dorbevoDevice.getDoorbellAppVersionResult().getChild().getCurrentVersionCode())
                < Util.getVersionNum(dorbevoDevice.getDoorbellAppVersionResult().getChild().getVersion_code()));
        // It also needs launch data type 1, a bell status that is missing or rejected by
        // isValidConnState, and all the bell package fields.
        isNeedChildUpdate = isNeedChildUpdate
                && getLaunchIntent().getIntExtra("INTENT_KEY_DATA_TYPE", 0) == 1
                && (dorbevoDevice.getDeviceUpdateStatusResult() == null
                || !DorbevoDeviceHelper.isValidConnState(dorbevoDevice.getDeviceUpdateStatusResult().getType()))
                && !TextUtils.isEmpty(childModel) && !TextUtils.isEmpty(childVersionCode)
                && !TextUtils.isEmpty(childKey) && !TextUtils.isEmpty(childMd5);
        boolean isNeedGatewayUpdate = dorbevoDevice != null && dorbevoDevice.getDoorbellAppVersionResult() != null
                && dorbevoDevice.getDoorbellAppVersionResult().getGateway() != null
                && Util.getVersionNum(dorbevoDevice.getDoorbellAppVersionResult().getGateway().getCurrentVersionCode()) != 0
                && (Util.getVersionNum(dorbevoDevice.getDoorbellAppVersionResult().getGateway().getCurrentVersionCode())
                < Util.getVersionNum(dorbevoDevice.getDoorbellAppVersionResult().getGateway().getVersion_code()));
        isNeedGatewayUpdate = isNeedGatewayUpdate
                && getLaunchIntent().getIntExtra("INTENT_KEY_DATA_TYPE", 0) == 2
                && (dorbevoDevice.getDeviceUpdateStatusResult() == null
                || !DorbevoDeviceHelper.isValidConnState(dorbevoDevice.getDeviceUpdateStatusResult().getType()))
                && !TextUtils.isEmpty(gatewayModel) && !TextUtils.isEmpty(gatewayVersionCode)
                && !TextUtils.isEmpty(gatewayKey) && !TextUtils.isEmpty(gatewayMd5);
        // The base station is chosen when both parts qualify, and passing true for isDirectly
        // skips the release-notes dialog.
        if (isNeedGatewayUpdate && !isUpgradeChecked) {
            doUpgradeByType(2, deviceId, pDeviceId, true);
        } else if (isNeedChildUpdate && !isUpgradeChecked) {
            doUpgradeByType(1, deviceId, pDeviceId, true);
        }
        // Set even when nothing started, so only the first bindDevice call can start an automatic
        // upgrade.
        isUpgradeChecked = true;
    }

    private void resumePendingUpgrade() {
        if (isPendingRequest) {
            // The flag is cleared before reloading so that a second state-6 report doesn't reload
            // again; the reload ends in bindDevice, which refreshes the versions and offers.
            isPendingRequest = false;
            presenter.loadDeviceInfo(deviceId, pModel, deviceType);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // After a successful upgrade the back key takes the same home-with-refresh exit as the
        // back arrow; other keys get the default handling.
        if (isUpgradeFinished) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
                finish();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the rename screen, or from anywhere else, allows renaming again.
        isRenaming = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open dialogs are closed along with the activity, and the presenter's status polling is
        // stopped.
        dismissSyncTimeDialog();
        dismissConfirmResetDialog();
        dismissUpgradeInfoDialog();
        dismissFirstHubDialog();
        dismissCopyIdDialog();
        dismissRestartDialog();
        if (presenter != null) {
            presenter.stopUpdatePolling();
        }
    }
}
