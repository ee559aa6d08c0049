/*
 * Shows and acts on the settings of one device, opened with its id and a flag marking it as shared
 * with this account. onCreate hides the name, sharing, information, firmware and reset rows for a
 * shared device and asks the presenter for the device. Only a device the account owns also gets
 * the reset link, the OTA and device listeners and a firmware check. The presenter answers through
 * the ILampSettingView methods at the end, and the OTA listener re-runs checkOtaUpdate so the
 * firmware row follows an upgrade.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.lamp.presenter.ILampSettingPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampSettingPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampSettingView;
import com.dorbevo.home.tuya.plug.activity.DeviceInfoActivity;
import com.dorbevo.home.tuya.setting.activity.TuyaCommonShareActivity;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

/**
 * Lamp settings: name, sharing, information, firmware, voice assistants, removal and factory reset.
 * A lamp shared with this account shows only the voice assistants and the remove button.
 */
public class LampSettingActivity extends BaseActivity implements ILampSettingView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.containerNickname)
    View containerNickname;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.ivNickNameArrow)
    ImageView ivNickNameArrow;
    @BindView(R.id.name_divider)
    View nameDivider;
    @BindView(R.id.containerSharing)
    View containerSharing;
    @BindView(R.id.share_divider)
    View shareDivider;
    @BindView(R.id.containerInformation)
    View containerInformation;
    @BindView(R.id.info_divider)
    View infoDivider;
    @BindView(R.id.containerFirmware)
    View containerFirmware;
    @BindView(R.id.tvFirmware)
    TextView tvFirmware;
    @BindView(R.id.tvCurrentFirmware)
    TextView tvCurrentFirmware;
    @BindView(R.id.firmware_divider)
    View firwareDivider;
    @BindView(R.id.btnDeviceRemove)
    FButton btnDeviceRemove;
    @BindView(R.id.tvResetFactory)
    TextView tvResetFactory;

    private ILampSettingPresenter presenter;
    /**
     * Set only for a device the account owns, by registerDeviceListener; stays null for a shared
     * one, hence the null check in onDestroy.
     */
    private ITuyaDevice tuyaDevice;
    /**
     * Latest firmware info from showUpgradeInfo; null until the first check answers.
     */
    private UpgradeInfoBean upgradeInfo;
    private String deviceId;
    private boolean isShare;
    /**
     * Lets onProgress re-check the firmware only on the first progress report of an upgrade;
     * cleared when the user confirms one.
     */
    private boolean otaProgressStarted;
    /**
     * Lets onFailure toast and re-check only once per upgrade attempt; cleared when the user
     * confirms one.
     */
    private boolean otaFailureHandled;
    /**
     * Blocks further voice-assistant taps until the pending openSmart call answers.
     */
    private boolean commandInProgress;
    /**
     * Each dialog is kept so a repeat tap replaces the open one and onDestroy can dismiss it,
     * which avoids a leaked window.
     */
    private AlertDialog removeDialog;
    private AlertDialog firmwareDialog;
    private AlertDialog resetDialog;

    public static void start(Context context, String deviceId, boolean isShare) {
        Intent intent = new Intent(context, LampSettingActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_IS_SHARE", isShare);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_setting);
        ButterKnife.bind(this);
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        // Defaults to false, so a missing extra treats the device as the account's own.
        isShare = getLaunchIntent().getBooleanExtra("INTENT_KEY_DEVICE_IS_SHARE", false);
        tvTitle.setText(R.string.dorbevo_settings);
        if (isShare) {
            setViewsVisible(false, containerNickname, nameDivider, containerSharing, shareDivider, containerInformation,
                    infoDivider, containerFirmware, firwareDivider, tvResetFactory);
        }
        presenter = new LampSettingPresenterImpl(this, deviceId);
        presenter.loadDeviceSettings(deviceId);
        // Everything in this block is skipped for a shared device, which is why onDestroy releases
        // the presenter and the device listener only when they were set up.
        if (!isShare) {
            initFactoryResetText();
            registerOtaListener();
            presenter.checkOtaUpdate();
            registerDeviceListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog(removeDialog);
        dismissDialog(firmwareDialog);
        dismissDialog(resetDialog);
        if (null != tuyaDevice) {
            tuyaDevice.unRegisterDevListener();
        }
        if (!isShare) {
            presenter.release();
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.containerNickname:
                LampRenameActivity.start(this, deviceId, tvNickName.getText().toString());
                break;
            case R.id.containerSharing:
                TuyaCommonShareActivity.start(this, deviceId, tvNickName.getText().toString());
                break;
            case R.id.containerInformation:
                DeviceInfoActivity.start(this, deviceId);
                break;
            case R.id.tvFirmware:
                // The upgrade dialog opens only once firmware info has arrived with status 1; any
                // other status makes the tap do nothing.
                if (null != upgradeInfo && upgradeInfo.getUpgradeStatus() == 1) {
                    showFirmwareUpdateDialog();
                }
                break;
            case R.id.btnDeviceRemove:
                showRemoveDialog();
                break;
            case R.id.llSupportGoogle:
                // Each assistant row passes its own type number to openSmart.
                setThirdPartyControl(6);
                break;
            case R.id.llSupportAlexa:
                setThirdPartyControl(2);
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    private void dismissDialog(AlertDialog dialog) {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    private void showRemoveDialog() {
        dismissDialog(removeDialog);
        // The message fills the current nickname into the removal tip.
        removeDialog = DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this, R.string.remove_device,
                String.format(getResources().getString(R.string.device_remove_tip), tvNickName.getText().toString()),
                R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // A shared device goes to removeShareDevice with its id, and a device the
                        // account owns goes to removeDevice.
                        if (isShare) {
                            presenter.removeShareDevice(deviceId);
                        } else {
                            presenter.removeDevice();
                        }
                    }

                    @Override
                    public void onCancel3() {
                    }
                });
    }

    private void showFirmwareUpdateDialog() {
        dismissDialog(firmwareDialog);
        // The message names the offered version; Ignore leaves the firmware and the row as they
        // are.
        firmwareDialog = DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this, R.string.firmware_update_title,
                String.format(getResources().getString(R.string.firmware_update_tip), upgradeInfo.getVersion()),
                R.string.ignore, R.string.upgrade_upper, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // The loading dialog stays up until onFailure, or a status 2 in
                        // showUpgradeInfo, hides it.
                        showLoadingDialog();
                        // Both OTA flags are cleared for the new attempt, so its first progress
                        // report and its first failure are each handled once.
                        otaProgressStarted = false;
                        presenter.startOta();
                        otaFailureHandled = false;
                    }

                    @Override
                    public void onCancel3() {
                    }
                });
    }

    private void showResetFactoryDialog() {
        dismissDialog(resetDialog);
        resetDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(this, getResources().getString(R.string.device_settings_reset),
                getResources().getString(R.string.device_settings_reset_info), R.string.cancel_upper_case, R.string.confirm_upper_case,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // Hidden again in onResetFactoryResult.
                        showLoadingDialog();
                        presenter.resetToFactory();
                    }

                    @Override
                    public void onCancel3() {
                    }
                });
    }

    private void initFactoryResetText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String factory = getString(R.string.factory_settings);
        // The phrase is the format argument, so the formatted text contains it whenever the format
        // string has its placeholder.
        String resetFactory = String.format(getString(R.string.reset_factory_settings), factory);
        builder.append(resetFactory);
        // indexOf finds the first occurrence; e.g. with "Tap Reset here" and the phrase "Reset",
        // start is 4 and the spans cover 4 to 9.
        int start = resetFactory.indexOf(factory);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showResetFactoryDialog();
            }
        }, start, start + factory.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme)), start, start + factory.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvResetFactory.setMovementMethod(LinkMovementMethod.getInstance());
        tvResetFactory.setText(builder);
    }

    private void setThirdPartyControl(int type) {
        // A tap while a call is pending is ignored; the flag clears only when onCall runs.
        if (commandInProgress) {
            return;
        }
        commandInProgress = true;
        showLoading();
        DorbevoRNManager.INSTANCE.openSmart(type, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                hideLoading();
                commandInProgress = false;
                // Any response code other than 1000 shows the failure toast; 1000 stays silent.
                if (response.getCode() != 1000) {
                    ToastUtil.showToast(LampSettingActivity.this, getString(R.string.open_panel_fail_tip));
                }
            }
        });
    }

    private void registerOtaListener() {
        presenter.registerOtaListener(new IOtaListener() {
            @Override
            public void onSuccess(int devType) {
                // A finished upgrade is re-checked so the firmware row shows the new state.
                presenter.checkOtaUpdate();
            }

            @Override
            public void onFailureWithText(int otaType, String code, OTAErrorMessageBean bean) {
                // Only logged; the toast comes from onFailure.
                DorbevoLog.errorCaller("-->> debug onFailureWithText otaType " + otaType + " code " + code);
            }

            @Override
            public void onFailure(int otaType, String code, String error) {
                // The loading dialog is hidden on every failure report, but the re-check and the
                // toast run only for the first one of an attempt.
                hideLoadingDialog();
                if (!otaFailureHandled) {
                    otaFailureHandled = true;
                    presenter.checkOtaUpdate();
                    ErrorHandleUtil.toastTuyaError(LampSettingActivity.this, error);
                }
            }

            @Override
            public void onProgress(int type, int progress) {
                // The first progress report re-checks so showUpgradeInfo can receive the new
                // status; later reports do nothing.
                if (!otaProgressStarted) {
                    otaProgressStarted = true;
                    presenter.checkOtaUpdate();
                }
            }

            @Override
            public void onTimeout(int type) {
                // Timeouts are only logged; the loading dialog is left as it is.
                DorbevoLog.errorCaller("-->> debug onTimeout otaType " + type);
            }

            @Override
            public void onStatusChanged(int type, int status) {
            }
        });
    }

    private void registerDeviceListener() {
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId);
        tuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDevInfoUpdate(String devId) {
                // Listener calls after destruction are dropped.
                if (isDestroyed()) return;
                presenter.onDevInfoUpdate(devId);
            }

            @Override
            public void onDpUpdate(String devId, String dpStr) {
            }

            @Override
            public void onRemoved(String devId) {
                if (isDestroyed()) return;
                // A removal made elsewhere returns home with the same refresh flag as a removal
                // from this screen.
                HomeActivity.startHomeWithRefresh(LampSettingActivity.this, "TYPE_REMOVE_DEVICE");
                finish();
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
            }
        });
    }

    @Override
    public void showDevice(DeviceBean data) {
        // Null data or a destroyed screen leaves the name as it was.
        if (isDestroyed() || null == data) return;
        tvNickName.setText(data.getName());
    }

    @Override
    public void showDeviceUpdate(DeviceBean data) {
        showDevice(data);
    }

    @Override
    public void onOtaInfoLoadFailed(String code) {
        // Only logged; the firmware row keeps its last state.
        DorbevoLog.errorCaller("-->> debug firmware info error " + code);
    }

    @Override
    public void onRemoveDeviceResult(String result) {
        if (isDestroyed()) return;
        // SUCCESS, in any letter case, returns home with the TYPE_REMOVE_DEVICE refresh flag; any
        // other result is toasted as a Tuya error and the screen stays.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            HomeActivity.startHomeWithRefresh(this, "TYPE_REMOVE_DEVICE");
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, result);
        }
    }

    @Override
    public void onResetFactoryResult(String result) {
        if (isDestroyed()) return;
        // The loading dialog from the reset confirmation is hidden first, and the result then
        // follows the removal path, so a successful reset also returns home.
        hideLoadingDialog();
        onRemoveDeviceResult(result);
    }

    @Override
    public void showUpgradeInfo(UpgradeInfoBean upgradeInfo) {
        if (isDestroyed() || null == upgradeInfo) return;
        // Kept even for statuses that none of the cases handle, and read by the firmware row's
        // tap.
        this.upgradeInfo = upgradeInfo;
        switch (upgradeInfo.getUpgradeStatus()) {
            // Status 1 shows the update label with the current version beside it.
            case 1:
                tvFirmware.setText(R.string.update_upper);
                tvCurrentFirmware.setText(upgradeInfo.getCurrentVersion());
                tvCurrentFirmware.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Status 2 ends the loading dialog opened by confirming the upgrade and hides the
                // version line.
                hideLoadingDialog();
                tvCurrentFirmware.setVisibility(View.GONE);
                tvFirmware.setText(R.string.updating);
                break;
            case 0:
                // Status 0 shows the current version in the firmware row itself; the second line's
                // visibility is left untouched.
                tvFirmware.setText(upgradeInfo.getCurrentVersion());
                break;
            // Other statuses change no view.
            default:
                break;
        }
    }
}
