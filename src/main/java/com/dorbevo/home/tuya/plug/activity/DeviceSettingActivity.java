/*
 * Shows and edits the settings of one device: name, sharing, information, firmware, power-on reset
 * state, child lock, voice assistants, removal and factory reset. The activity is the view side of
 * a presenter pair. It reads the device id, the share flag and a first data-point map from its
 * launch intent, hands each action to an IDeviceSettingPresenter, and gets results back through
 * the IDeviceSettingView callbacks. Data points come from three sources: the launch extras, the
 * loaded DeviceBean and live IDevListener updates. Each of them reaches the rows through
 * refreshDps, which keeps the latest map in deviceDps. Firmware upgrades run through an
 * IOtaListener whose handled events reload the upgrade info that showUpgradeInfo then draws.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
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
import com.dorbevo.home.tuya.setting.activity.TuyaCommonShareActivity;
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

public class DeviceSettingActivity extends BaseActivity implements IDeviceSettingView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.containerNickname)
    View containerNickname;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.containerSharing)
    View containerSharing;
    @BindView(R.id.containerInformation)
    View containerInformation;
    @BindView(R.id.containerFirmware)
    View containerFirmware;
    @BindView(R.id.tvResetFactory)
    TextView tvResetFactory;
    @BindView(R.id.btnDeviceRemove)
    FButton btnDeviceRemove;
    @BindView(R.id.ivNickNameArrow)
    ImageView ivNickNameArrow;
    @BindView(R.id.containerResetState)
    View containerResetState;
    @BindView(R.id.tvResetState)
    TextView tvResetState;
    @BindView(R.id.btnLightStateSwitch)
    SwitchButton btnLightStateSwitch;
    @BindView(R.id.btnChildLockSwitch)
    SwitchButton btnChildLockSwitch;
    @BindView(R.id.tvFirmware)
    TextView tvFirmware;
    @BindView(R.id.containerThirdControl)
    View containerThirdControl;
    @BindView(R.id.containerLightState)
    View containerLightState;
    @BindView(R.id.shareDivider)
    View shareDivider;
    @BindView(R.id.nameDivider)
    View nameDivider;
    @BindView(R.id.infoDivider)
    View infoDivider;
    @BindView(R.id.firmwareDivider)
    View firmwareDivider;
    @BindView(R.id.childLock_divider)
    View childLock_divider;
    @BindView(R.id.resetState_divider)
    View resetState_divider;
    @BindView(R.id.containerChildrenLock)
    View containerChildrenLock;
    @BindView(R.id.tvFirmwareDate)
    TextView tvFirmwareDate;
    @BindView(R.id.tvCurrentFirmware)
    TextView tvCurrentFirmware;

    /**
     * Each dialog field holds the dialog now on screen, or null. The matching dismiss helper
     * closes it and clears the field, so calling a helper twice does nothing the second time. Each
     * show method first dismisses any earlier dialog of its kind.
     */
    private AlertDialog removeDialog;
    private AlertDialog firmwareDialog;
    private AlertDialog resetDialog;
    /**
     * Latest known data-point map. refreshDps replaces it and onDpUpdate merges into it; it stays
     * null until some source supplies a map. showResetStatePopup reads the current reset state
     * from it.
     */
    private Map deviceDps;
    private String deviceId;
    /**
     * Id taken from the loaded DeviceBean, kept apart from deviceId, which comes from the intent.
     */
    private String currentDevId;
    private String productId;
    private boolean isShareDevice;
    private IDeviceSettingPresenter presenter;
    private CustomResetStatePw resetStatePopup;
    /**
     * Options offered in the reset-state popup, keyed by Integer codes 0 and 2 with their display
     * strings. initResetStateItems fills it at the end of initData, and resetStateListener accepts
     * only codes that are keys here.
     */
    Map resetStateItems = new HashMap();

    private UpgradeInfoBean upgradeInfo;
    private ITuyaDevice tuyaDevice;
    /**
     * Flags for one OTA attempt, both cleared in showFirmwareDialog. progressReported lets only
     * the first onProgress event reload the upgrade info. otaFailed lets only the first onFailure
     * hide the dialog, reload and toast.
     */
    private boolean progressReported;
    private boolean otaFailed;
    private boolean isAdmin;
    private boolean childLockOn;
    /**
     * Stays true while a voice-assistant request is outstanding, so repeated taps do not start a
     * second request.
     */
    private boolean isRequestingVoice = false;

    /**
     * Starts this screen for a result under requestCode. The data-point map is wrapped in
     * SerializableMap so it can travel as a Serializable bundle extra. initData reads all three
     * extras back under these same keys, so the keys must stay in step on both sides.
     */
    public static void launch(Activity activity, int requestCode, String deviceId, Boolean isShareDevice, Map devDps) {
        Intent intent = new Intent(activity, DeviceSettingActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_IS_SHARE", isShareDevice);
        Bundle bundle = new Bundle();
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(devDps);
        bundle.putSerializable("INTENT_KEY_DEVICE_DPS", serializableMap);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);
        // Views must be bound before initData runs, because initData reads and changes them.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Called near the end of initData, after the presenter exists and the first data points are
     * applied. Each user toggle of the child lock sends the new value through
     * presenter.setChildLock, and the reply arrives in onChildLockResult.
     */
    private void initSwitchListeners(){
        btnLightStateSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });

        btnChildLockSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                presenter.setChildLock(isChecked);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open dialogs so they do not outlive the window. It then stops the device
        // events set up in registerDeviceListener and lets the presenter release what it holds.
        dismissRemoveDialog();
        dismissFirmwareDialog();
        dismissResetDialog();
        tuyaDevice.unRegisterDevListener();
        presenter.release();
    }

    /**
     * Stores dps as the current map even when it is null, then updates only the rows whose data
     * points the map holds. A map with no reset-state or child-lock entry leaves that row as it
     * was.
     */
    private void refreshDps(Map dps) {
        this.deviceDps = dps;
        if (dps != null) {
            // The reset-state text changes only for the codes that updateResetState knows.
            if (DeviceHelper.getInstance().hasResetState(dps)) {
                String resetState = DeviceHelper.getInstance().getResetState(dps);
                updateResetState(resetState);
            }

            if (DeviceHelper.getInstance().hasChildLock(dps)) {
                boolean childLock = DeviceHelper.getInstance().isChildLockOn(dps);
                this.childLockOn = childLock;
                // setChecked with the effect off flips the switch without firing its listener. A change reported
                // by the device therefore never calls presenter.setChildLock and is not sent
                // back to the device.
                if (childLock != btnChildLockSwitch.isChecked()) {
                    btnChildLockSwitch.setEnableEffect(false);
                    SwitchButtonUtil.toggleNoCallback(btnChildLockSwitch);
                    btnChildLockSwitch.setEnableEffect(true);
                }
            }
        }


    }

    /**
     * Order matters here. isShareDevice and isAdmin must be set before initView chooses which rows
     * to hide. The presenter must exist before the OTA listener, the device listener and the
     * child-lock listener use it. Without a launch intent the activity finishes at once.
     */
    @SuppressLint("WrongConstant")
    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        isShareDevice = getLaunchIntent().getBooleanExtra("INTENT_KEY_DEVICE_IS_SHARE", false);
        // A missing current home counts as not admin, which hides the admin-only rows.
        isAdmin = FamilyManager.getInstance().getCurrentHome() != null ? FamilyManager.getInstance().getCurrentHome().isAdmin() : false;
        initView();
        initResetFactoryText();
        presenter = new DeviceSettingPresenterImpl(this, deviceId);
        presenter.loadDeviceBean(deviceId);
        // OTA info is loaded only for a device the user owns and only when the user is admin of
        // the current home. That is the same case in which initView keeps the firmware row
        // visible.
        if (!isShareDevice && isAdmin) {
            setupOtaListener();
            presenter.loadOtaInfo();
        }
        // The map from the launch extras also goes through refreshDps, which gives the rows a
        // first state. showDeviceInfo and onDpUpdate feed the same method as well.
        Bundle bundle = getLaunchIntent().getExtras();
        SerializableMap serializableMap = (SerializableMap) bundle.get("INTENT_KEY_DEVICE_DPS");
        if (serializableMap != null) {
            Map devDps = serializableMap.getMap();
            refreshDps(devDps);
        }
        registerDeviceListener();
        initSwitchListeners();
        initResetStateItems();
    }

    /**
     * For a shared device, only the third-party control row and the remove button stay visible.
     * For an owned device, a non-admin user loses the rename arrow, sharing, firmware and the
     * remove button. For an admin, initView hides nothing; hideUnsupportedItems may still hide
     * rows afterwards.
     */
    private void initView() {
        tvTitle.setText(R.string.dorbevo_settings);
        containerThirdControl.setVisibility(View.VISIBLE);
        if (isShareDevice) {
            containerNickname.setVisibility(View.GONE);
            nameDivider.setVisibility(View.GONE);

            containerSharing.setVisibility(View.GONE);
            shareDivider.setVisibility(View.GONE);


            containerInformation.setVisibility(View.GONE);
            infoDivider.setVisibility(View.GONE);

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
                ivNickNameArrow.setVisibility(View.GONE);
                containerSharing.setVisibility(View.GONE);
                shareDivider.setVisibility(View.GONE);
                containerFirmware.setVisibility(View.GONE);
                firmwareDivider.setVisibility(View.GONE);
                btnDeviceRemove.setVisibility(View.GONE);
            }

        }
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

    @OnClick({R.id.ivLeft, R.id.containerNickname, R.id.containerSharing, R.id.containerInformation,
            R.id.tvFirmware, R.id.btnDeviceRemove, R.id.containerResetState, R.id.llSupportAlexa, R.id.llSupportGoogle})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.containerNickname:
                // Renaming is allowed only for admins, matching the arrow that initView hides for
                // others. productId is whatever showDeviceInfo last stored, so it is null until
                // the device bean has arrived.
                if (isAdmin) {
                    RenameDeviceActivity.start(this, deviceId, productId, tvNickName.getText().toString());
                }
                break;
            case R.id.containerInformation:
                DeviceInfoActivity.start(this, deviceId);
                break;
            case R.id.tvFirmware:
                // The firmware row reacts only after showUpgradeInfo has stored upgrade info. A
                // device that passes isDirectOtaSupported gets the confirm dialog on this screen;
                // any other device goes to TuyaManager's upgrade flow.
                if (upgradeInfo != null) {
                    int status = upgradeInfo.getUpgradeStatus();
                    // 1: a newer firmware is available
                    if (status == 1) {
                        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
                        if (PowerStripHelper.getInstance().isDirectOtaSupported(deviceBean)) {
                            showFirmwareDialog();
                        } else {
                            TuyaManager.INSTANCE.goFirmwareUpgrade(this, deviceId);
                        }
                    }
                }
                break;
            case R.id.containerSharing:
                TuyaCommonShareActivity.start(this, deviceId, tvNickName.getText().toString());
                break;
            case R.id.btnDeviceRemove:
                showRemoveDialog();
                break;
            case R.id.containerResetState:
                showResetStatePopup();
                break;
            // Both voice-assistant rows pass a fixed channel code to setVoiceAssistant.
            case R.id.llSupportAlexa:
                setVoiceAssistant(2);
                break;
            case R.id.llSupportGoogle:
                setVoiceAssistant(6);
                break;
        }
    }

    private void initResetStateItems(){
        // Keys are autoboxed Integers, matching the int codes that resetStateListener checks with
        // containsKey. updateResetState and showResetStatePopup instead compare the device value
        // as the strings "0" and "2".
        resetStateItems.put(0, getResources().getString(R.string.turn_device_off));
        resetStateItems.put(2, getResources().getString(R.string.restore_to_previous_status));

    }

    /**
     * Sets the busy flag and shows loading before calling DorbevoRNManager.openSmart. The callback
     * clears both whatever the outcome. Any response code other than 1000 also shows a failure
     * toast.
     */
    private void setVoiceAssistant(int channel) {
        if (isRequestingVoice) {
            return;
        }
        isRequestingVoice = true;
        showLoading();
        DorbevoRNManager.INSTANCE.openSmart(channel, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                if (response.getCode() == 1000) {
                    hideLoading();
                    isRequestingVoice = false;
                } else {
                    hideLoading();
                    isRequestingVoice = false;
                    ToastUtil.showToast(DeviceSettingActivity.this, getString(R.string.open_panel_fail_tip));
                }
            }
        });
    }

    @Override
    public void onRemoveDeviceResult(String result) {
        // The result is compared without regard to case. On success the device is gone, so the
        // user returns to the home screen with the removal refresh type and this screen closes.
        // Any other result is reported as a network error.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            HomeActivity.startHomeWithRefresh(this, "TYPE_REMOVE_DEVICE");
            finish();
        } else {
            ErrorHandleUtil.showNetworkErrorToast(this);
        }
    }

    @Override
    public void onPowerResetStateResult(String result, int powerResetState) {
        // A successful change only shows a toast. The row text changes only when new data points
        // come through refreshDps.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            ToastUtil.showToast(this, getString(R.string.status_work_in_twenty_seconds));
        } else {
            ErrorHandleUtil.showNetworkErrorToast(this);
        }
    }

    @Override
    public void onChildLockResult(String result) {
        // Only failures produce feedback; a success changes nothing on screen.
        if (!"SUCCESS".equalsIgnoreCase(result)) {
            ErrorHandleUtil.showNetworkErrorToast(this);
        }
    }

    @Override
    public void showDeviceInfo(DeviceBean deviceBean) {
        // A null bean is ignored. hideUnsupportedItems runs after refreshDps, so a row may be
        // refreshed first and then hidden.
        if (deviceBean != null) {
            DeviceHelper.getInstance().updateDeviceCache(deviceBean);
            tvNickName.setText(deviceBean.getName());
            // currentDevId comes from the loaded DeviceBean. Removing a shared device needs it, so
            // that removal depends on loadDeviceBean having returned.
            currentDevId = deviceBean.getDevId();
            this.productId = deviceBean.productId;
            refreshDps(deviceBean.getDps());
            hideUnsupportedItems(deviceBean);
        }
    }

    @Override
    public void updateDeviceTitle(DeviceBean deviceBean) {
        tvNickName.setText(deviceBean.getName());
    }

    private void hideUnsupportedItems(DeviceBean deviceBean) {
        // One capability check hides both the child-lock and the reset-state rows together with
        // their dividers. Nothing here makes them visible again.
        if(PowerStripHelper.getInstance().isChildLockUnsupported(deviceBean)){
            containerChildrenLock.setVisibility(View.GONE);
            childLock_divider.setVisibility(View.GONE);
            containerResetState.setVisibility(View.GONE);
            resetState_divider.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResetFactoryResult(String result) {
        // Hides the loading dialog that was opened when the user confirmed the reset. As with
        // removal, success returns to the refreshed home screen. On failure, the result string is
        // passed to toastTuyaError.
        hideLoadingDialog();
        if ("SUCCESS".equalsIgnoreCase(result)) {
            HomeActivity.startHomeWithRefresh(this, "TYPE_REMOVE_DEVICE");
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, result);
        }
    }

    @Override
    public void onOtaInfoLoadFailed(String result) {
        ErrorHandleUtil.showNetworkErrorToast(this);
    }

    @Override
    public void showStatus(String result) {
        // Only a result other than success produces a toast.
        if (!"SUCCESS".equalsIgnoreCase(result)) {
            ErrorHandleUtil.toastRequestError(this, result);
        }
    }

    /**
     * Only codes 0 and 2 reach the presenter, and only when they are also keys of resetStateItems.
     * Any other code from the popup does nothing. Cancelling does nothing either.
     */
    private CustomResetStatePw.CustomResetStateListener resetStateListener = new CustomResetStatePw.CustomResetStateListener() {
        @Override
        public void onConfirmClick(int resetState) {
            switch (resetState) {
                case 0:
                case 2:
                    if (resetStateItems.containsKey(resetState)) {
                        presenter.setPowerResetState(resetState);
                    }
                    break;
            }
        }

        @Override
        public void onCancelClick() {

        }
    };

    /**
     * Maps the device's string code to its label; for example, "2" shows
     * restore_to_previous_status. Any other code leaves the current text unchanged.
     */
    private void updateResetState(String resetState) {
        switch (resetState) {
            case "0":
                tvResetState.setText(getResources().getString(R.string.turn_device_off));
                break;
            case "2":
                tvResetState.setText(getResources().getString(R.string.restore_to_previous_status));
                break;
        }
    }

    /**
     * Builds the factory-reset hint by inserting the factory_settings string into the
     * reset_factory_settings template. The first occurrence of that inserted text is then made
     * clickable and colored. For example, if the formatted text is 20 characters long and the key
     * is 8 characters starting at index 12, both spans cover 12 to 20.
     */
    private void initResetFactoryText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String keyStr = getString(R.string.factory_settings);
        String normalStr = String.format(getString(R.string.reset_factory_settings), keyStr);
        builder.append(normalStr);
        builder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                showResetDialog();
            }

        }, normalStr.indexOf(keyStr), normalStr.indexOf(keyStr) + keyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvResetFactory.setText(builder);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_assistant16)),
                normalStr.indexOf(keyStr), normalStr.indexOf(keyStr) + keyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpan receive taps. The final setText shows the
        // builder carrying both spans.
        tvResetFactory.setMovementMethod(LinkMovementMethod.getInstance());

        tvResetFactory.setText(builder);

    }

    /**
     * A new popup is built on each open, and its dismiss listener clears the field. The
     * preselected item comes from deviceDps; only the codes "0" and "2" preselect anything. The
     * popup is anchored at the bottom center of the root layout.
     */
    private void showResetStatePopup() {

        resetStatePopup = new CustomResetStatePw(this, resetStateListener);
        resetStatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStatePopup = null;
            }
        });
        resetStatePopup.setItemMap(resetStateItems);
        String resetState = PowerStripHelper.getInstance().getResetState(deviceDps);
        if(resetState.equals("0")){
            resetStatePopup.setSelected(0);
        }else if(resetState.equals("2")){
            resetStatePopup.setSelected(2);
        }
        resetStatePopup.showAtLocation((View) findViewById(R.id.containerDeviceSetting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private void showRemoveDialog() {
        dismissRemoveDialog();
        // The message includes the current nickname. On confirm, an owned device is removed
        // through presenter.removeDevice, and a shared one through removeShareDevice with
        // currentDevId.
        removeDialog = DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this, R.string.remove_device,
                String.format(getResources().getString(R.string.device_remove_tip), tvNickName.getText().toString()),
                R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        if(!isShareDevice){
                            presenter.removeDevice();
                        }else {
                            presenter.removeShareDevice(currentDevId);
                        }
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    private void showResetDialog() {
        dismissResetDialog();
        // Opened from the clickable span in the factory-reset hint built by initResetFactoryText.
        resetDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(this,
                getResources().getString(R.string.device_settings_reset), getResources().getString(R.string.device_settings_reset_info),
                R.string.cancel_upper_case, R.string.confirm_upper_case, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // The loading dialog stays until the presenter reports back through
                        // onResetFactoryResult, which hides it.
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
        // Reached only from the firmware row when upgradeInfo is set and reports status 1, so
        // getVersion is read from stored info.
        firmwareDialog = DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this, R.string.firmware_update_title,
                String.format(getResources().getString(R.string.firmware_update_tip), upgradeInfo.getVersion()),
                R.string.ignore, R.string.upgrade_upper, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // The loading dialog is hidden when showUpgradeInfo later reports status 2
                        // (updating), or when the attempt fails.
                        showLoadingDialog();
                        // Clearing the flags for a new attempt makes the listener handle that
                        // attempt's first progress event and first failure again.
                        progressReported = false;
                        presenter.startOta();
                        otaFailed = false;
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
    @Override
    public void showUpgradeInfo(UpgradeInfoBean upgradeInfo) {
        if (upgradeInfo != null) {
            // Stores the info so the firmware row's click handler can use it, then draws by
            // status. Any other status only updates the stored info.
            this.upgradeInfo = upgradeInfo;
            int status = upgradeInfo.getUpgradeStatus();
            // 0: up to date, 1: update available, 2: updating
            switch (status) {
                case 0:
                    tvFirmware.setText(upgradeInfo.getCurrentVersion());
                    break;
                case 1:
                    tvFirmware.setText(R.string.update);
                    tvCurrentFirmware.setText(String.format(getResources().getString(R.string.ty_firmware_new_version)
                            , upgradeInfo.getVersion()));
                    tvCurrentFirmware.setVisibility(View.VISIBLE);

                    // The long literal keeps the multiplication in long arithmetic. For example, a
                    // deploy time of 1,700,000,000 becomes 1,700,000,000,000.
                    tvFirmwareDate.setText(DateTimeUtil.formatDate(upgradeInfo.getFirmwareDeployTime() * 1000L, "MMMM d, yyyy"));
                    tvFirmwareDate.setVisibility(View.VISIBLE);


                    break;
                case 2:
                    // Status 2 means a started upgrade is running, so the loading dialog opened in
                    // showFirmwareDialog closes here.
                    hideLoadingDialog();
                    tvCurrentFirmware.setVisibility(View.GONE);
                    tvFirmwareDate.setVisibility(View.GONE);
                    tvFirmware.setText(R.string.updating);
                    break;
            }
        }
    }

    /**
     * Each acted-on event ends in presenter.loadOtaInfo, so the firmware row is redrawn from fresh
     * info through showUpgradeInfo rather than from the event itself. Only failure, first progress
     * and success are acted on. Timeouts and text failures are only logged, and status changes are
     * ignored.
     */
    private void setupOtaListener() {
        presenter.setOtaListener(new IOtaListener() {
            @Override
            public void onFailure(int type, String code, String error) {
                DorbevoLog.errorCaller("-->> debug IOtaListener onFailure otaType " + type + " code " + code + " error " + error);
                // Guarded by otaFailed, so repeated failure callbacks in one attempt hide the
                // dialog, reload and toast only once. The reload lets the row show the info
                // returned after the failure.
                if (!otaFailed) {
                    otaFailed = true;
                    hideLoadingDialog();
                    presenter.loadOtaInfo();
                    ErrorHandleUtil.toastTuyaError(DeviceSettingActivity.this, error);
                }
            }

            @Override
            public void onProgress(int type, int progress) {
                DorbevoLog.errorCaller("-->> debug onProgress  otaType " + type + " progress " + progress);
                // The first progress event reloads the info so showUpgradeInfo can switch the row
                // to updating. Later progress events are only logged.
                if (!progressReported) {
                    progressReported = true;
                    presenter.loadOtaInfo();
                }
            }

            @Override
            public void onStatusChanged(int type, int status) {

            }

            @Override
            public void onSuccess(int type) {
                DorbevoLog.errorCaller("-->> debug IOtaListener onSuccess otaType " + type);
                // Every success reloads the info, so the row shows whatever version the reload
                // returns.
                presenter.loadOtaInfo();
            }

            @Override
            public void onTimeout(int type) {
                DorbevoLog.errorCaller("-->> debug onTimeout  otaType " + type);
            }

            @Override
            public void onFailureWithText(int type, String code, OTAErrorMessageBean error) {
                DorbevoLog.errorCaller("-->> debug onFailureWithText onFailure otaType " + type + " code " + code);
            }
        });
    }

    private void registerDeviceListener() {
        // The handle is kept in tuyaDevice so that onDestroy can unregister this same listener.
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId);
        tuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                Map devDps = DeviceHelper.getInstance().parseDps(dpStr);
                if (devDps != null) {
                    if (deviceDps == null) {
                        // The first parsed update becomes the whole map.
                        deviceDps = devDps;
                    } else {
                        // only merge dps the device already reported
                        Set<Map.Entry> set = devDps.entrySet();
                        // For example, with deviceDps {"1": true, "2": "0"} and an update {"2":
                        // "2", "9": 5}, only key "2" changes and key "9" is dropped. The result is
                        // {"1": true, "2": "2"}, and the map is changed in place.
                        for (Map.Entry entry : set) {
                            if (deviceDps.containsKey(entry.getKey())) {
                                deviceDps.put((String) entry.getKey(), devDps.get(entry.getKey()));
                            }
                        }
                    }
                }

                // A dp string that parses to null leaves both deviceDps and the screen untouched.
                if (devDps != null) {
                    refreshDps(deviceDps);
                }

            }

            @Override
            public void onRemoved(String devId) {
                // Navigation happens only while this screen is not paused; a removal event that
                // arrives while it is paused is ignored here.
                if (!isPause()) {
                    HomeActivity.startHomeWithRefresh(DeviceSettingActivity.this, "TYPE_REMOVE_DEVICE");
                    finish();
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {
                // Changes to device info are forwarded to the presenter, which was created with
                // this view.
                presenter.onDevInfoUpdate(devId);
            }
        });
    }

}
