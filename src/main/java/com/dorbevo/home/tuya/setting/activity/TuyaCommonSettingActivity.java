/*
 * Settings screen for one Tuya device, opened through open() with a device id and a shared flag.
 * initData reads the launch extras, hides rows by ownership and admin role, creates the presenter
 * and registers a device listener on the Tuya SDK. Data-point updates from the intent, from the
 * loaded DeviceBean and from the live listener all pass through updateDps, which keeps the
 * reset-state label and child-lock switch in step. User actions go to the presenter, which answers
 * through the IDeviceSettingView callbacks. OTA progress flows back through the nested
 * OtaListener, which shares the activity's presenter and two one-shot flags.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.SerializableMap;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.TuyaManager;
import com.dorbevo.home.tuya.plug.presenter.DeviceSettingPresenterImpl;
import com.dorbevo.home.tuya.plug.presenter.IDeviceSettingPresenter;
import com.dorbevo.home.tuya.plug.view.IDeviceSettingView;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.CustomResetStatePw;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.util.SwitchButtonUtil;
import com.suke.widget.SwitchButton;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TuyaCommonSettingActivity extends BaseActivity implements IDeviceSettingView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.containerGeneral)
    View containerGeneral;
    @BindView(R.id.nameDivider)
    View nameDivider;
    @BindView(R.id.btnDeviceRemove)
    FButton btnDeviceRemove;
    @BindView(R.id.tvResetFactory)
    TextView tvResetFactory;
    @BindView(R.id.shareDivider)
    View shareDivider;
    @BindView(R.id.containerSharing)
    View containerSharing;
    @BindView(R.id.tvResetState)
    TextView tvResetState;
    @BindView(R.id.resetState_divider)
    View resetState_divider;
    @BindView(R.id.containerResetState)
    View containerResetState;
    @BindView(R.id.containerLightState)
    View containerLightState;
    @BindView(R.id.btnLightStateSwitch)
    SwitchButton btnLightStateSwitch;
    @BindView(R.id.containerChildrenLock)
    View containerChildrenLock;
    @BindView(R.id.btnChildLockSwitch)
    SwitchButton btnChildLockSwitch;
    @BindView(R.id.childLock_divider)
    View childLock_divider;
    @BindView(R.id.tvFirmware)
    TextView tvFirmware;
    @BindView(R.id.tvCurrentFirmware)
    TextView tvCurrentFirmware;
    @BindView(R.id.containerFirmware)
    View containerFirmware;
    @BindView(R.id.firmwareDivider)
    View firmwareDivider;
    @BindView(R.id.tvFirmwareDate)
    TextView tvFirmwareDate;
    @BindView(R.id.containerThirdControl)
    View containerThirdControl;
    /**
     * Created in initData and used by every click handler and OtaListener callback, so it must
     * exist before any of them can fire.
     */
    IDeviceSettingPresenter presenter;
    private CustomResetStatePw resetStatePopup;
    /**
     * Raw map from Integer reset codes to their labels; filled by initResetItemMap and used both
     * to fill the reset popup and to accept a confirmed key.
     */
    Map resetItemMap = new HashMap();
    /**
     * Last child-lock value read from the data points, compared with the switch to decide whether
     * the switch must flip.
     */
    private boolean childLockOn;
    private AlertDialog removeDialog;
    private AlertDialog firmwareDialog;
    private AlertDialog resetDialog;
    private String deviceName;
    /**
     * deviceId comes from the launch intent; devId is filled only when showDeviceInfo receives the
     * loaded bean, and is what removeShareDevice is given.
     */
    private String deviceId;
    private String productId;
    private String devId;
    /**
     * Current data-point map; replaced by updateDps and merged in place by onDpUpdate, then read
     * when the reset popup opens.
     */
    private Map dpsMap;
    private boolean isShare;
    /**
     * Last non-null upgrade info from the presenter; stays null until loadOtaInfo answers, so
     * firmware taps do nothing before then.
     */
    private UpgradeInfoBean upgradeInfo;
    private boolean isAdmin;
    private ITuyaDevice tuyaDevice;
    /**
     * Set while a sendRnCommand request is open so repeated taps start no second request; any
     * response clears it.
     */
    private boolean rnRequestPending = false;
    /**
     * One-shot guards read by OtaListener: failure is cleared on each upgrade confirm, progress is
     * set on the first progress event and is never cleared here.
     */
    boolean otaFailureReported;
    boolean otaProgressReported;

    /**
     * The Boolean goes in as a Serializable extra; getBooleanExtra reads it back, and a null value
     * reads as false, the default used in initData.
     */
    public static void open(Activity activity, String deviceId, Boolean isShare) {
        Intent intent = new Intent(activity, TuyaCommonSettingActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_IS_SHARE", isShare);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_common_setting);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissRemoveDialog();
        dismissFirmwareDialog();
        dismissResetDialog();
        tuyaDevice.unRegisterDevListener();
        presenter.release();
    }

    /**
     * Visibility matrix: shared devices keep only the remove button and the rows not listed; owned
     * devices seen by a non-admin lose sharing, firmware and remove; owned devices seen by an
     * admin keep the layout as is.
     */
    private void initView() {
        tvTitle.setText(R.string.dorbevo_settings);
        containerThirdControl.setVisibility(View.VISIBLE);

        if (isShare) {
            containerGeneral.setVisibility(View.GONE);
            nameDivider.setVisibility(View.GONE);
            containerSharing.setVisibility(View.GONE);
            shareDivider.setVisibility(View.GONE);
            containerFirmware.setVisibility(View.GONE);
            firmwareDivider.setVisibility(View.GONE);
            btnDeviceRemove.setVisibility(View.VISIBLE);
            containerResetState.setVisibility(View.GONE);
            resetState_divider.setVisibility(View.GONE);
            containerChildrenLock.setVisibility(View.GONE);
            childLock_divider.setVisibility(View.GONE);
            tvResetFactory.setVisibility(View.GONE);
        } else {
            if (!isAdmin) {
                containerSharing.setVisibility(View.GONE);
                shareDivider.setVisibility(View.GONE);
                containerFirmware.setVisibility(View.GONE);
                firmwareDivider.setVisibility(View.GONE);
                btnDeviceRemove.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order matters: isShare and isAdmin must be set before initView, the presenter before the
     * OtaListener that calls it, and the intent data points applied before the live listener
     * starts merging into them.
     */
    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        isShare = getLaunchIntent().getBooleanExtra("INTENT_KEY_DEVICE_IS_SHARE", false);
        // A missing current home counts as not admin, which hides the admin-only rows.
        isAdmin = FamilyManager.getInstance().getCurrentHome() != null ? FamilyManager.getInstance().getCurrentHome().isAdmin() : false;
        initView();
        setupResetFactoryLink();
        presenter = new DeviceSettingPresenterImpl(this, deviceId);
        OtaListener otaListener = new OtaListener();
        otaListener.activity = this;
        presenter.setOtaListener(otaListener);
        presenter.loadDeviceBean(deviceId);
        // The firmware row shows only for owned devices when the user is admin (initView).
        if (!isShare && isAdmin) {
            presenter.loadOtaInfo();
        }
        // Initial data points may come with the intent so the rows show values before the device
        // bean loads.
        SerializableMap dpsMapObject = (SerializableMap) getLaunchIntent().getExtras().get("INTENT_KEY_DEVICE_DPS");
        if (dpsMapObject != null) {
            dpsMap = dpsMapObject.getMap();
            updateDps(dpsMap);
        }
        registerDevListener();
        bindSwitchListeners();
        initResetItemMap();
    }

    private void bindSwitchListeners() {
        // The light-state switch gets a listener that does nothing.
        btnLightStateSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });
        // A user toggle of the child-lock switch sends the new state to the device; the presenter
        // answers through onChildLockResult.
        btnChildLockSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                presenter.setChildLock(isChecked);
            }
        });
    }

    // 0: turn the device off, 2: restore the previous status
    private void initResetItemMap(){
        // Keys are autoboxed to Integer, which matches the int key that onConfirmClick checks with
        // containsKey.
        resetItemMap.put(0, getResources().getString(R.string.turn_device_off));
        resetItemMap.put(2, getResources().getString(R.string.restore_to_previous_status));
    }

    private void setupResetFactoryLink() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String factorySettings = getString(R.string.factory_settings);
        // The factory-settings name is formatted into the tip sentence.
        String tipInfo = String.format(getString(R.string.reset_factory_settings), factorySettings);

        spannableStringBuilder.append(tipInfo);
        // tipInfo.indexOf(tipInfo) is always 0, so the span runs from 0 to the full length; for a
        // 40-character tip it covers [0, 40) and the whole sentence is clickable, not only the
        // inserted name.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                showResetDialog();
            }
        }, tipInfo.indexOf(tipInfo), tipInfo.indexOf(tipInfo) + tipInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvResetFactory.setText(spannableStringBuilder);

        // The grey color span is added to the same builder, so both spans apply to the whole
        // sentence in the second setText.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_999999)), tipInfo.indexOf(tipInfo), tipInfo.indexOf(tipInfo) + tipInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan; without it
        // the link shows but does not respond.
        tvResetFactory.setMovementMethod(LinkMovementMethod.getInstance());
        tvResetFactory.setText(spannableStringBuilder);
    }

    /**
     * Replaces the stored map and refreshes only the rows whose data points DeviceHelper finds; a
     * null map changes nothing on screen.
     */
    private void updateDps(Map dps) {
        this.dpsMap = dps;
        if (dpsMap != null) {
            // Reset-state label is updated only when the data points carry a reset state.
            if (DeviceHelper.getInstance().hasPowerResetState(dps)) {
                String powerStatus = DeviceHelper.getInstance().getPowerResetState(dps);
                showResetState(powerStatus);
            }
            if (DeviceHelper.getInstance().hasChildLock(dps)) {
                childLockOn = DeviceHelper.getInstance().isChildLockOn(dps);
                if (childLockOn != btnChildLockSwitch.isChecked()) {
                    // setChecked flips the switch without firing the listener. A plain toggle
                    // would send setChildLock back to the device.
                    SwitchButtonUtil.toggleNoCallback(btnChildLockSwitch);
                }
            }
        }
    }

    /**
     * Power strips lose the child-lock and reset-state rows; other devices keep what initView
     * left.
     */
    private void hideUnsupportedSettings(DeviceBean deviceBean) {
        if (PowerStripHelper.getInstance().isPowerStrip(deviceBean)) {
            containerChildrenLock.setVisibility(View.GONE);
            childLock_divider.setVisibility(View.GONE);
            containerResetState.setVisibility(View.GONE);
            resetState_divider.setVisibility(View.GONE);
        }
    }

    private void registerDevListener() {
        // The device instance is kept in a field so onDestroy can unregister the same listener.
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId);
        tuyaDevice.registerDevListener(new IDevListener() {

            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // A null parse result leaves the map untouched and skips the refresh.
                Map subDps = DeviceHelper.getInstance().parseDps(dpStr);
                if (subDps != null) {
                    // Before any map exists, the first delta becomes the whole map; after that a
                    // delta can only change known keys. Example: map {"1": true, "9": "0"} with
                    // delta {"9": "2", "20": 5} becomes {"1": true, "9": "2"}.
                    if (dpsMap == null) {
                        dpsMap = subDps;
                    } else {
                        // only keys that are already known get updated
                        for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) subDps.entrySet()) {
                            String entryKey = entry.getKey();
                            if (dpsMap.containsKey(entryKey)) {
                                dpsMap.put(entry.getKey(), subDps.get(entry.getKey()));
                            }
                        }
                    }
                }
                if (subDps != null) {
                    updateDps(dpsMap);
                }
            }

            @Override
            public void onRemoved(String devId) {
                // Only acts when isPause() reports false: it returns to home with a refresh
                // request and closes this screen.
                if (!isPause()) {
                    HomeActivity.startHomeWithRefresh(TuyaCommonSettingActivity.this, "TYPE_REMOVE_DEVICE");
                    finish();
                }

            }

            @Override
            public void onDevInfoUpdate(String devId) {
                // Device info changes are handed to the presenter, which may call
                // updateDeviceTitle or showDeviceInfo.
                presenter.onDevInfoUpdate(devId);
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
            }
        });
    }

    private void dismissRemoveDialog() {
        if (removeDialog != null) {
            removeDialog.dismiss();
            removeDialog = null;
        }
    }

    private void dismissResetDialog() {
        if (resetDialog != null) {
            resetDialog.dismiss();
            resetDialog = null;
        }
    }

    private void dismissFirmwareDialog() {
        if (firmwareDialog != null) {
            firmwareDialog.dismiss();
            firmwareDialog = null;
        }
    }

    @OnClick({R.id.ivLeft, R.id.btnDeviceRemove, R.id.containerSharing, R.id.containerGeneral, R.id.tvFirmware, R.id.containerResetState, R.id.llSupportAlexa, R.id.llSupportGoogle})
    public void onViewClick(View view) {
        // The Alexa and Google rows open their panels through sendRnCommand with 2 and 6.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnDeviceRemove:
                showRemoveDialog();
                break;
            case R.id.containerSharing:
                TuyaCommonShareActivity.start(this, deviceId, deviceName);
                break;
            case R.id.tvFirmware:
                // Only status 1 acts on a tap; status 0 or 2, or info not yet loaded, leave the
                // tap without effect.
                if (upgradeInfo != null) {
                    // 1: a new firmware version is available
                    if (1 == upgradeInfo.getUpgradeStatus()) {
                        DeviceBean deviceBead = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
                        // Devices that allow direct OTA get the in-screen confirm dialog; others
                        // open the upgrade screen from TuyaManager.
                        if (PowerStripHelper.getInstance().supportsDirectOta(deviceBead)) {
                            showFirmwareDialog();
                        } else {
                            TuyaManager.INSTANCE.goFirmwareUpgrade(this, deviceId);
                        }
                    }
                }
                break;
            case R.id.containerGeneral:
                TuyaCommonGeneralActivity.start(this, deviceId);
                break;
            case R.id.containerResetState:
                showResetStatePopup();
                break;
            case R.id.llSupportAlexa:
                sendRnCommand(2);
                break;
            case R.id.llSupportGoogle:
                sendRnCommand(6);
                break;
        }
    }

    private void showResetStatePopup() {
        // Only keys in resetItemMap, 0 and 2, are sent to the device; any other selection is
        // dropped.
        resetStatePopup = new CustomResetStatePw(this, new CustomResetStatePw.CustomResetStateListener() {
            @Override
            public void onConfirmClick(int selectedKey) {
                if (resetItemMap.containsKey(selectedKey)) {
                    presenter.setPowerResetState(selectedKey);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        // Clearing the field on dismiss lets the next tap build a fresh popup.
        resetStatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStatePopup = null;
            }
        });
        resetStatePopup.setItemMap(resetItemMap);

        // The current reset value preselects the matching item; a value other than "0" or "2"
        // leaves nothing preselected.
        String resetStateNow = PowerStripHelper.getInstance().getResetState(dpsMap);
        if (resetStateNow.equals("0")) {
            resetStatePopup.setSelected(0);
        } else if (resetStateNow.equals("2")) {
            resetStatePopup.setSelected(2);
        }
        // The popup is anchored to the bottom center of the containerDeviceSetting view.
        resetStatePopup.showAtLocation((View) findViewById(R.id.containerDeviceSetting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showRemoveDialog() {
        // Any earlier remove dialog is closed first so only one is ever held in the field; the
        // same pattern is used for the reset and firmware dialogs.
        dismissRemoveDialog();
        removeDialog = DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this, R.string.remove_access,
                String.format(this.getResources().getString(R.string.device_remove_tip), deviceName),
                R.string.cancel, R.string.confirm, new DialogNewStyleUtil.OnClickConfirmButtonListener() {

                    @Override
                    public void onConfirm4() {
                        // Owned devices are removed by the presenter's own id; shared devices use
                        // devId from the loaded bean. Both answer through onRemoveDeviceResult.
                        if (!isShare) {
                            presenter.removeDevice();
                        } else {
                            presenter.removeShareDevice(devId);
                        }
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    private void showResetDialog() {
        dismissResetDialog();
        resetDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(this, getResources().getString(R.string.device_settings_reset),
                getResources().getString(R.string.device_settings_reset_info),
                R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {

                    @Override
                    public void onConfirm4() {
                        // The loading dialog stays up until a presenter callback that hides it,
                        // such as onResetFactoryResult.
                        showLoadingDialog();
                        presenter.resetToFactory();
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    private void showFirmwareDialog() {
        dismissFirmwareDialog();
        // The message shows the version from upgradeInfo, which is non-null here because only the
        // firmware tap handler calls this method.
        firmwareDialog = DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this, R.string.firmware_update_title,
                String.format(this.getResources().getString(R.string.firmware_update_tip), upgradeInfo.getVersion()),
                R.string.ignore, R.string.upgrade_upper, new DialogNewStyleUtil.OnClickConfirmButtonListener() {

                    @Override
                    public void onConfirm4() {
                        showLoadingDialog();
                        // The loading dialog is hidden when a reloaded status 2 reaches
                        // showUpgradeInfo.
                        presenter.startOta();
                        // Clearing the flag lets the next OTA failure for this attempt show one
                        // toast.
                        otaFailureReported = false;
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    @Override
    public void onChildLockResult(String errorCode) {
        // Any code other than "SUCCESS", in any case and including null, counts as failure.
        if (!"SUCCESS".equalsIgnoreCase(errorCode)) {
            ErrorHandleUtil.showNetworkErrorToast(this);
        }
    }

    @Override
    public void onResetFactoryResult(String errorCode) {
        // Hides the loading dialog shown when the factory reset was confirmed, whatever the
        // result.
        hideLoadingDialog();
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            // On success the device is gone, so the user returns to home with a refresh and this
            // screen closes.
            HomeActivity.startHomeWithRefresh(this, "TYPE_REMOVE_DEVICE");
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, errorCode);
        }
    }

    @Override
    public void updateDeviceTitle(DeviceBean deviceBean) {
        // The stored name is used by the share screen and the remove dialog text.
        deviceName = deviceBean.getName();
    }

    @Override
    public void showDeviceInfo(DeviceBean deviceBean) {
        if (deviceBean != null) {
            // The bean is pushed to DeviceHelper before its fields and data points are read here.
            DeviceHelper.getInstance().updateDevice(deviceBean);
            deviceName = deviceBean.getName();
            devId = deviceBean.getDevId();
            productId = deviceBean.productId;
            // Replaces the stored data-point map with the bean's and refreshes the rows, then
            // hides rows the device type does not support.
            updateDps(deviceBean.getDps());
            hideUnsupportedSettings(deviceBean);
        }
    }

    @Override
    public void showStatus(String errorCode) {
        if (!"SUCCESS".equalsIgnoreCase(errorCode)) {
            // Failures show a request-error toast; success shows nothing.
            ErrorHandleUtil.toastRequestError(this, errorCode);
        }
    }

    @Override
    public void onRemoveDeviceResult(String errorCode) {
        // Same flow as a successful factory reset: back to home with a refresh, then finish.
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            HomeActivity.startHomeWithRefresh(this, "TYPE_REMOVE_DEVICE");
            finish();
        } else {
            ErrorHandleUtil.showNetworkErrorToast(this);
        }
    }

    /**
     * The powerResetState value is not used. Success only shows the fixed "works in twenty seconds"
     * toast.
     */
    @Override
    public void onPowerResetStateResult(String errorCode, int powerResetState) {
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            ToastUtil.showToast(this, getString(R.string.status_work_in_twenty_seconds));
        } else {
            ErrorHandleUtil.showNetworkErrorToast(this);
        }
    }

    @Override
    public void onOtaInfoLoadFailed(String errorCode) {
        // Only a toast; the firmware row keeps whatever it showed before.
        ErrorHandleUtil.showNetworkErrorToast(this);
    }

    @Override
    public void showUpgradeInfo(UpgradeInfoBean upgradeInfoBean) {
        // A null bean leaves upgradeInfo and the row unchanged.
        if (upgradeInfoBean != null) {
            this.upgradeInfo = upgradeInfoBean;
            int upgradeStatus = upgradeInfoBean.getUpgradeStatus();
            // 0: up to date, 1: new version available, 2: upgrading
            switch (upgradeStatus) {
                // During an upgrade the loading dialog from the confirm step is hidden and the row
                // shows only the updating text.
                case 2:
                    hideLoadingDialog();
                    tvCurrentFirmware.setVisibility(View.GONE);
                    tvFirmwareDate.setVisibility(View.GONE);
                    tvFirmware.setText(R.string.updating);
                    break;
                case 1:
                    tvFirmware.setText(R.string.update);
                    tvCurrentFirmware.setText(String.format(getResources().getString(R.string.ty_firmware_new_version), upgradeInfo.getVersion()));
                    tvCurrentFirmware.setVisibility(View.VISIBLE);
                    // Deploy time is multiplied by 1000 to get milliseconds, and the long literal
                    // keeps the product in long range.
                    tvFirmwareDate.setText(DateTimeUtil.formatDate(upgradeInfo.getFirmwareDeployTime() * 1000L, "MMMM d, yyyy"));
                    tvFirmwareDate.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    // When up to date, the row shows the current version itself.
                    tvFirmware.setText(upgradeInfo.getCurrentVersion());
                    break;
                default:
                    break;

            }
        }
    }

    private void showResetState(String resetState) {
        // Values other than "0" and "2" leave the label as it was.
        switch (resetState) {
            case "0":
                tvResetState.setText(getResources().getString(R.string.turn_device_off));
                break;
            case "2":
                tvResetState.setText(getResources().getString(R.string.restore_to_previous_status));
                break;
        }
    }

    private void sendRnCommand(int type){
        // A second tap while a request is open is ignored.
        if(rnRequestPending) return;
        rnRequestPending = true;
        showLoading();
        DorbevoRNManager.INSTANCE.openSmart(type, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse yrMiddleServiceResponse) {
                // Code 1000 counts as success and only clears the loading state; any other code
                // does the same and also shows a failure toast.
                if(yrMiddleServiceResponse.getCode() == 1000){
                    hideLoading();
                    rnRequestPending = false;
                }else{
                    hideLoading();
                    rnRequestPending = false;
                    ToastUtil.showToast(TuyaCommonSettingActivity.this, getString(R.string.open_panel_fail_tip));
                }
            }
        });
    }

    /**
     * OTA callbacks for the activity. Each one asks the presenter to reload OTA info so the firmware row
     * reflects the new state.
     */
    static class OtaListener implements IOtaListener {
        TuyaCommonSettingActivity activity;

        @Override
        public void onFailure(int type, String code, String error) {
            DorbevoLog.errorCaller("-->> debug IOtaListener onFailure otaType " + type + " code " + code + " error " + error);
            // Only the first failure after a confirm reloads OTA info and shows the error text;
            // later failures in the same attempt are only logged.
            if (!this.activity.otaFailureReported) {
                this.activity.otaFailureReported = true;
                this.activity.presenter.loadOtaInfo();
                ErrorHandleUtil.toastTuyaError(this.activity, error);
            }
        }

        @Override
        public void onFailureWithText(int type, String code, OTAErrorMessageBean otaErrorMessageBean) {
            // Only logged; no state changes.
            DorbevoLog.errorCaller("-->> debug onFailureWithText onFailure otaType " + type + " code " + code);
        }

        @Override
        public void onProgress(int otaType, int progress) {
            DorbevoLog.errorCaller("-->> debug onProgress  otaType " + otaType + " progress " + progress);
            // The first progress event reloads OTA info, which can report status 2 and switch the
            // row to the updating text; later events are only logged.
            if (!this.activity.otaProgressReported) {
                this.activity.otaProgressReported = true;
                this.activity.presenter.loadOtaInfo();
            }
        }

        @Override
        public void onSuccess(int otaType) {
            DorbevoLog.errorCaller("-->> debug IOtaListener onSuccess otaType " + otaType);
            // Every success reloads OTA info so the row can show the new state.
            this.activity.presenter.loadOtaInfo();
        }

        @Override
        public void onStatusChanged(int otaType, int status) {
        }

        @Override
        public void onTimeout(int type) {
            // A timeout is only logged; the loading dialog and row stay as they were.
            DorbevoLog.errorCaller("-->> debug onTimeout  otaType " + type);
        }
    }
}
