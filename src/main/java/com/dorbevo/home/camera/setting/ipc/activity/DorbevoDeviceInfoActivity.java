/*
 * Shows a camera's details and lets its owner rename it, sync its clock, switch its status light
 * and update its firmware. onCreate fills the screen from the locally held device, then asks the
 * presenter for fresh info, the update status and the light state. Each answer comes back through
 * a show method that first checks the activity is still alive. pendingName holds a chosen name
 * until the rename result arrives, and newFirmware holds the offered update until it is tapped.
 * Update polling is stopped on a final status and in onDestroy.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.DorbevoDevice;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.camera.setting.ipc.presenter.DorbevoDeviceInfoPresenterImpl;
import com.dorbevo.home.camera.setting.ipc.presenter.IDorbevoDeviceInfoPresenter;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoDeviceInfoView;
import com.dorbevo.home.common.cache.DeviceListCache;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.databinding.ActivityCamInfoBinding;
import com.dorbevo.home.util.SwitchButtonUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.network.base.bean.entity.AppVersionResult;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;
import com.dorbevo.common.utils.network.IPv4IntTransformer;

/**
 * Camera information: name (renamed here by its owner), id, model, network, owner, status light,
 * device time and firmware, with the update offered when a newer firmware exists.
 */
public class DorbevoDeviceInfoActivity extends BaseActivity implements IDorbevoDeviceInfoView {
    /**
     * Request code of the rename screen, matched in onActivityResult.
     */
    private static final int REQUEST_RENAME = 1;
    private ActivityCamInfoBinding binding;
    private IDorbevoDeviceInfoPresenter presenter;
    private String deviceId;
    /**
     * Written when the rename screen returns and shown only once the rename reports SUCCESS.
     */
    private String pendingName;
    /**
     * Set by showDevice when a newer firmware exists and cleared once an update is accepted;
     * tapping the update text does nothing while it is null.
     */
    private AppVersionResult newFirmware;

    /** dataType 1 comes from the live view's update prompt, 0 from the settings. */
    public static void start(Context context, String deviceId, int dataType) {
        Intent intent = new Intent(context, DorbevoDeviceInfoActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DATA_TYPE", dataType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCamInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without a device id the screen closes and returns before any view or presenter is set
        // up, which is why onDestroy tests presenter for null.
        deviceId = getLaunchIntent() == null ? null : getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        if (TextUtils.isEmpty(deviceId)) {
            finish();
            return;
        }
        binding.include.tvTitle.setText(R.string.camera_settings_cam_info);
        binding.include.ivLeft.setOnClickListener(v -> finish());
        // Hidden until showDevice offers a firmware or showUpdateStatus reports progress.
        binding.tvUpdateState.setVisibility(View.GONE);
        presenter = new DorbevoDeviceInfoPresenterImpl(this);
        DeviceInfo info = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        // Fills the screen at once from the locally held record; showDevice overwrites it when
        // fresh info arrives.
        showBindDevice(info == null ? null : info.getDorbevoDevice());
        // The rename screen gets data type 1, the title, and the model and name now shown.
        binding.containerName.setOnClickListener(v -> CustomNameActivity.startForResult(this, REQUEST_RENAME, 1,
                getString(R.string.rename), binding.tvModel.getText().toString(), binding.tvCameraAlias.getText().toString()));
        binding.btnSyncTime.setOnClickListener(v -> {
            showLoading();
            // Offset in whole minutes: a +8 hour offset is 28,800,000 ms, which gives 480.
            presenter.syncTime(deviceId, (int) (CountryUtil.getCurrentTimeOffsetMillis() / 60000), 0f, 0);
        });
        // Each flip goes to the device straight away; showStatusLightResult flips it back on
        // failure.
        binding.switchStatusLight.setOnCheckedChangeListener((button, isChecked) -> presenter.setStatusLight(savedRegion, deviceId, isChecked));
        binding.tvUpdateState.setOnClickListener(v -> {
            if (newFirmware != null) {
                presenter.upgradeFirmware(deviceId, newFirmware.getModel(), newFirmware.getVersion_code(), newFirmware.getKey());
            }
        });
        presenter.refreshDeviceInfo(deviceId);
        presenter.loadUpdateStatus(deviceId);
        presenter.loadStatusLight(savedRegion, deviceId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, missing data or an empty name sends no rename.
        if (requestCode == REQUEST_RENAME && resultCode == Activity.RESULT_OK && data != null) {
            pendingName = data.getStringExtra("INTENT_KEY_NICK_NAME");
            if (!TextUtils.isEmpty(pendingName)) {
                presenter.renameDevice(deviceId, pendingName);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Ends update polling so it does not outlive the screen; skipped when onCreate
            // finished early.
            presenter.stopUpdatePolling();
        }
        super.onDestroy();
    }

    private void showBindDevice(BindDevice device) {
        // With no record, the fields keep their layout text.
        if (device == null) {
            return;
        }
        binding.tvCameraAlias.setText(device.getName());
        binding.tvDeviceId.setText(device.getUuid());
        binding.tvModel.setText(device.getType());
        binding.tvMac.setText(device.getMac());
        binding.tvIp.setText(IPv4IntTransformer.longToReversedIpAddress(device.getLocal_ip()));
        binding.tvOwner.setText(device.getAccount());
        binding.tvFwVersion.setText(device.getVersion());
        // Only bind type 1 may rename: other users see no chevron, and the name row ignores taps.
        boolean owner = device.getBind_type() == 1;
        binding.ivNameNext.setVisibility(owner ? View.VISIBLE : View.GONE);
        binding.containerName.setEnabled(owner);
    }

    /**
     * The firmware is offered when the newest version parses higher than the device's. The app's
     * record and its saved copy, which a list refresh reads first, take the version shown, so the
     * live view compares with the firmware the camera runs.
     */
    @Override
    public void showDevice(DorbevoDevice dorbevoDevice) {
        if (isDestroyed() || dorbevoDevice == null || dorbevoDevice.getDevice() == null) {
            return;
        }
        BindDevice device = dorbevoDevice.getDevice();
        showBindDevice(device);
        // Skipped when the device is not in the list cache.
        ListDeviceItem item = DeviceListCache.getInstance().get(deviceId);
        if (item != null && item.getBindDevice() != null) {
            item.getBindDevice().setVersion(device.getVersion());
            DeviceListCache.getInstance().mergeItem(item);
            DeviceListCache.getInstance().persistAll(savedUserId);
        }
        AppVersionResult latest = dorbevoDevice.getAppVersionResult();
        // Offered only to the owner (bind type 1) and only when both version strings are
        // non-empty, so a missing version never shows an update.
        boolean newer = latest != null && device.getBind_type() == 1 && !TextUtils.isEmpty(latest.getVersion_code())
                && !TextUtils.isEmpty(device.getVersion())
                && Util.getVersionNum(device.getVersion()) < Util.getVersionNum(latest.getVersion_code());
        // Reset on each refresh so a stale offer cannot be sent.
        newFirmware = newer ? latest : null;
        if (newer) {
            binding.tvUpdateState.setText(getString(R.string.ty_firmware_new_version, latest.getVersion_code()));
            binding.tvUpdateState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCmdResult(boolean isSuccess, int cmdType, DeviceCmdResultEntity resultEntity) {
        // Only a successful result with data changes the switch; a failure leaves it as it is.
        if (isDestroyed() || !isSuccess || resultEntity == null) {
            return;
        }
        // Without its animation, SwitchButton's setChecked doesn't tell the listener.
        binding.switchStatusLight.setEnableEffect(false);
        binding.switchStatusLight.setChecked(resultEntity.isLedOn());
        // The effect is turned back on so later taps animate and reach the listener again.
        binding.switchStatusLight.setEnableEffect(true);
    }

    /** The result of the time sync. */
    @Override
    public void showSyncTimeResult(String result) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        // Only the exact text SUCCESS counts; any other result gets the generic failure toast.
        ToastUtil.showToast(this, "SUCCESS".equals(result) ? R.string.cam_setting_sync_time_content_success : R.string.get_fail);
    }

    @Override
    public void showDeviceInfoError(String error) {
        DorbevoLog.errorCaller("-->> DorbevoDeviceInfoActivity device info " + error);
    }

    /** The result of the rename: "SUCCESS" or the failure text. */
    @Override
    public void showRenameResult(String result) {
        if (isDestroyed()) {
            return;
        }
        if ("SUCCESS".equals(result)) {
            // The name shown comes from pendingName, the one sent in the rename.
            binding.tvCameraAlias.setText(pendingName);
        } else {
            // The failure text itself is shown as the toast.
            ToastUtil.showToast(this, result);
        }
    }

    /** 1 to 3 while a firmware is loaded and installed, 4 done, 5 failed. */
    @Override
    public void showUpdateStatus(DeviceUpdateStatusResult result) {
        if (isDestroyed() || result == null) {
            return;
        }
        int type = result.getType();
        // Other types, such as 0, leave the update text as it is.
        if (type >= 1 && type <= 3) {
            binding.tvUpdateState.setText(R.string.camera_settings_updating);
            binding.tvUpdateState.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            // Polling is stopped first, and the refresh lets showDevice read the newly installed
            // version and recheck for an offer.
            presenter.stopUpdatePolling();
            binding.tvUpdateState.setVisibility(View.GONE);
            ToastUtil.showToast(this, R.string.dorbevo_upgrade_success);
            presenter.refreshDeviceInfo(deviceId);
        } else if (type == 5) {
            // A failure ends the same way, with the device info read again.
            presenter.stopUpdatePolling();
            binding.tvUpdateState.setVisibility(View.GONE);
            ToastUtil.showToast(this, R.string.camera_settings_update_fail);
            presenter.refreshDeviceInfo(deviceId);
        }
    }

    /** The result of switching the status light; a failure puts the switch back. */
    @Override
    public void showStatusLightResult(boolean success) {
        if (isDestroyed() || success) {
            return;
        }
        // Flipped back without the listener, so the revert does not send another change.
        SwitchButtonUtil.toggleNoCallback(binding.switchStatusLight);
        ToastUtil.showToast(this, R.string.fail);
    }

    /** The result of the firmware update command; once accepted the presenter polls its progress. */
    @Override
    public void showUpgradeResult(String result) {
        if (isDestroyed()) {
            return;
        }
        if ("SUCCESS".equals(result)) {
            // Cleared so a second tap cannot send the update again; the text stays visible as
            // updating.
            newFirmware = null;
            binding.tvUpdateState.setText(R.string.camera_settings_updating);
        } else {
            ToastUtil.showToast(this, R.string.camera_settings_update_fail);
        }
    }

    @Override
    public void showUpdateStatusError(String error) {
        DorbevoLog.errorCaller("-->> DorbevoDeviceInfoActivity update status " + error);
    }
}
