/*
 * Runs the settings screen for a multi-socket power strip device, showing a reduced set of rows
 * when the device is shared rather than owned. User actions go to an IPowerStripSettingPresenter,
 * and results come back through the IPowerStripSettingView callbacks, which update views, show
 * toasts or return to the home screen. For owned devices, a Tuya device listener streams dp
 * changes into a cached dps map that drives the child lock switch and the reset state label. An
 * OTA listener re-runs the firmware check at key points of an upgrade. Setup must follow the order
 * in initData, and each registration is paired with a release in onDestroy.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.PlugRenameEvent;
import com.dorbevo.home.bean.tuya.PowerStripName;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceInfoActivity;
import com.dorbevo.home.tuya.powerStrip.adapter.PowerStripNameListAdapter;
import com.dorbevo.home.tuya.powerStrip.presenter.IPowerStripSettingPresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PowerStripSettingPresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripSettingView;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Result strings passed to the view callbacks are compared case-insensitively with "SUCCESS", and
 * any other value is treated as a failure.
 */
public class PowerStripSettingActivity extends BaseActivity implements IPowerStripSettingView {
    @BindView(R.id.containerNickname) View containerNickname;
    @BindView(R.id.tvNickName) TextView tvNickName;
    @BindView(R.id.ivNickNameArrow) ImageView ivNickNameArrow;
    @BindView(R.id.nameDivider) View nameDivider;
    @BindView(R.id.rvNameList) RecyclerView rvNameList;
    @BindView(R.id.containerSharing) View containerSharing;
    @BindView(R.id.shareDivider) View shareDivider;
    @BindView(R.id.containerInformation) View containerInformation;
    @BindView(R.id.infoDivider) View infoDivider;
    @BindView(R.id.containerFirmware) View containerFirmware;
    @BindView(R.id.tvFirmware) TextView tvFirmware;
    @BindView(R.id.tvCurrentFirmware) TextView tvCurrentFirmware;
    @BindView(R.id.ivRight) ImageView ivRight;
    @BindView(R.id.firwareDivider) View firwareDivider;
    @BindView(R.id.containerLightState)
    View containerLightState;
    @BindView(R.id.btnLightStateSwitch)
    SwitchButton btnLightStateSwitch;
    @BindView(R.id.containerResetState) View containerResetState;
    @BindView(R.id.tvResetState)
    TextView tvResetState;
    @BindView(R.id.resetState_divider) View resetState_divider;
    @BindView(R.id.containerChildrenLock)
    View containerChildrenLock;
    @BindView(R.id.btnChildLockSwitch) SwitchButton btnChildLockSwitch;
    @BindView(R.id.childLock_divider) View childLock_divider;
    @BindView(R.id.tvResetFactory) TextView tvResetFactory;
    @BindView(R.id.btnDeviceRemove) FButton btnDeviceRemove;
    @BindView(R.id.containerThirdControl) View containerThirdControl;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Created in initData for shared and owned devices alike, so every click handler and callback
     * below can use it once onCreate has run.
     */
    private IPowerStripSettingPresenter presenter;

    /**
     * Only registerDeviceListener assigns this, so it stays null for shared devices, and onDestroy
     * checks for null before unregistering.
     */
    private ITuyaDevice tuyaDevice;

    /**
     * Holds the latest non-null report from showUpgradeInfo. A firmware tap does nothing while
     * this is still null.
     */
    private UpgradeInfoBean upgradeInfo;
    /**
     * Set on the first OTA progress event so the firmware check is re-run once, not on every
     * progress tick. The shown code only ever sets it to true.
     */
    private boolean otaProgressStarted;
    /**
     * Stops repeated OTA failure callbacks from toasting more than once. Confirming an upgrade
     * sets it back to false.
     */
    private boolean otaFailureHandled;

    private boolean isShared;
    /**
     * Taken from DeviceBean.getDevId in showDeviceDetail and used only when removing a shared
     * device.
     */
    private String sharedDeviceId;
    private String deviceId;

    /**
     * Cached dp values with String keys, as the cast in onDpUpdate shows. updateFromDps stores the
     * map reference it receives, and onDpUpdate merges later values into that same object.
     */
    private Map dpsMap;
    /**
     * initData replaces this with the list passed to launch. showPlugList clears and refills it in
     * place, so the adapter keeps working on the same list object.
     */
    private List nameList = new ArrayList();
    private PowerStripNameListAdapter nameListAdapter;
    private CustomResetStatePw resetStatePopup;
    /**
     * Maps Integer reset types 0 and 2 to their labels. It fills the popup and also decides which
     * confirmed types reach the presenter.
     */
    private Map resetItemMap = new HashMap();
    private boolean childLockOn;
    /**
     * Set by setThirdPartyControl and cleared in its response callback.
     */
    private boolean commandInProgress = false;

    /**
     * The dialog fields are kept so that each one can be dismissed before it is reopened and again
     * in onDestroy.
     */
    private AlertDialog removeDialog;
    private AlertDialog firmwareDialog;
    private AlertDialog resetDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_strip_setting);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * The extra keys must match the ones initData reads. The cast to Serializable throws
     * ClassCastException if the caller passes a List type that is not serializable.
     */
    public static void launch(Activity activity, String deviceId, Boolean isShare, List nameList) {
        Intent intent = new Intent(activity, PowerStripSettingActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_IS_SHARE", isShare);
        intent.putExtra("INTENT_KEY_DEVICE_NAME_LIST", (Serializable) nameList);
        activity.startActivity(intent);
    }

    private void initData() {
        // Without a launch intent the screen closes before any view or presenter setup runs.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        isShared = getLaunchIntent().getBooleanExtra("INTENT_KEY_DEVICE_IS_SHARE", false);
        nameList = (List) getLaunchIntent().getSerializableExtra("INTENT_KEY_DEVICE_NAME_LIST");

        // Must run after isShared is read, because it hides rows based on that value.
        initView();

        presenter = new PowerStripSettingPresenterImpl(this, deviceId);
        presenter.loadDeviceInfo(deviceId);
        // Shared devices skip all of this setup, so the OTA listener, the device listener, the
        // switch listeners and nameListAdapter are never created for them.
        if (!isShared) {
            initFactoryResetText();
            registerOtaListener();
            presenter.checkFirmware();
            initNameList();
            registerDeviceListener();
            bindSwitchListeners();
            initResetItems();
        }
    }

    private void initView() {
        tvTitle.setText(R.string.dorbevo_settings);
        containerThirdControl.setVisibility(View.VISIBLE);
        // A shared device hides the rename, share, info, firmware, reset state, child lock and
        // factory reset rows, and leaves the remove button and the third-party row visible.
        if (isShared) {
            containerNickname.setVisibility(View.GONE);
            nameDivider.setVisibility(View.GONE);
            rvNameList.setVisibility(View.GONE);
            containerSharing.setVisibility(View.GONE);
            shareDivider.setVisibility(View.GONE);
            containerInformation.setVisibility(View.GONE);
            infoDivider.setVisibility(View.GONE);
            containerFirmware.setVisibility(View.GONE);
            firwareDivider.setVisibility(View.GONE);
            btnDeviceRemove.setVisibility(View.VISIBLE);
            containerResetState.setVisibility(View.GONE);
            resetState_divider.setVisibility(View.GONE);
            containerChildrenLock.setVisibility(View.GONE);
            childLock_divider.setVisibility(View.GONE);
            tvResetFactory.setVisibility(View.GONE);
        }
    }

    private void bindSwitchListeners() {
        btnLightStateSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });
        // Every user toggle of the child lock goes straight to the presenter. updateFromDps flips
        // this switch without a callback, so state reported by the device does not echo back as a
        // command.
        btnChildLockSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    presenter.setChildLock(isChecked);
            }
        });
    }

    /**
     * Only updates fields whose dp is present, as judged by PowerStripHelper. For example, a map
     * reporting the child lock on while the switch is unchecked flips the switch silently, and if
     * the switch is already checked nothing changes.
     */
    private void updateFromDps(Map dpsMap) {
        this.dpsMap = dpsMap;
        if (null != dpsMap) {

            // The label only changes for the values "0" and "2", which updateResetStateText
            // handles.
            if (PowerStripHelper.getInstance().hasResetState(dpsMap)) {
                String resetState = PowerStripHelper.getInstance().getResetState(dpsMap);
                updateResetStateText(resetState);
            }

            if (PowerStripHelper.getInstance().hasChildLock(dpsMap)) {
               boolean childLock = PowerStripHelper.getInstance().isChildLockOn(dpsMap);
               childLockOn = childLock;
               // setChecked with the effect off flips the switch without firing its OnCheckedChangeListener, so
               // mirroring device state never sends a command back. It only runs when the states
               // differ, because a toggle always inverts.
               if (childLock != btnChildLockSwitch.isChecked()) {
                   btnChildLockSwitch.setEnableEffect(false);
                   SwitchButtonUtil.toggleNoCallback(btnChildLockSwitch);
                   btnChildLockSwitch.setEnableEffect(true);
               }
            }
        }
    }

    /**
     * Runs on the main thread. Any PlugRenameEvent posted while this screen is registered triggers
     * a fresh dp request for this device, whichever screen posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlugRenameEvent(PlugRenameEvent event) {
        presenter.requestDpState(deviceId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs are closed as the activity goes away, and the dismiss helpers tolerate ones that
        // were never shown.
        dismissRemoveDialog();
        dismissFirmwareDialog();
        dismissResetDialog();
        if (null != tuyaDevice) {
            tuyaDevice.unRegisterDevListener();
        }
        // This mirrors initData, where only owned devices get the OTA listener attached through
        // presenter.
        if (!isShared) {
            presenter.release();
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({
            R.id.containerNickname,
            R.id.containerSharing,
            R.id.containerInformation,
            R.id.btnDeviceRemove,
            R.id.tvFirmware,
            R.id.containerResetState,
            R.id.llSupportGoogle,
            R.id.llSupportAlexa,
            R.id.ivLeft
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
        case R.id.containerNickname:
            // Renaming the whole device passes an empty dp id and mode 0. The per-socket rename in
            // initNameList passes a dp id and mode 1.
            PowerStripRenameActivity.start(this, deviceId, tvNickName.getText().toString(), "", 0);
            break;
        case R.id.containerSharing:
            TuyaCommonShareActivity.start(this, deviceId, tvNickName.getText().toString());
            break;
        case R.id.containerInformation:
            DeviceInfoActivity.start(this, deviceId);
            break;
        case R.id.tvFirmware:
            // Taps are ignored until firmware info has arrived. Only status 1, the state in which
            // showUpgradeInfo shows the update label, opens the upgrade dialog.
            if (null == upgradeInfo) break;
            if (upgradeInfo.getUpgradeStatus() == 1) {
                showFirmwareUpdateDialog();
            }
            break;
        case R.id.btnDeviceRemove:
            showRemoveDialog();
            break;
        case R.id.containerResetState:
            showResetStatePopup();
            break;
            // The Google row passes 6 and the Alexa row passes 2 to openSmart.
            case R.id.llSupportGoogle:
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

    /**
     * Clearing the field makes repeated calls harmless, which onDestroy relies on.
     */
    private void dismissRemoveDialog() {
        if (null != removeDialog) {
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

    /**
     * Confirming shows a loading dialog before the reset starts, and onResetFactoryResult hides
     * it. Cancel does nothing.
     */
    private void showResetFactoryDialog() {
        dismissResetDialog();

        resetDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(this, getResources().getString(R.string.device_settings_reset),
                getResources().getString(R.string.device_settings_reset_info),
                R.string.cancel_upper_case,
                R.string.confirm_upper_case,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        showLoadingDialog();
                        presenter.resetToFactory();
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    /**
     * The tip text is formatted with upgradeInfo.getVersion, so this may only be called once
     * upgradeInfo is set, which the tvFirmware click checks.
     */
    private void showFirmwareUpdateDialog() {
        dismissFirmwareDialog();

        firmwareDialog = DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this,
                R.string.firmware_update_title,
                String.format(getResources().getString(R.string.firmware_update_tip), upgradeInfo.getVersion()),
                R.string.ignore,
                R.string.upgrade_upper,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // This loading dialog is hidden when showUpgradeInfo later receives status
                        // 2, for example after the first OTA progress event triggers
                        // checkFirmware.
                        showLoadingDialog();
                        presenter.startOta();
                        // Re-arms the single failure toast for the new upgrade attempt.
                        otaFailureHandled = false;
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    @Override
    public void onChildLockResult(String result) {
        // Only a failure has any visible effect here: a network error toast.
        if ("SUCCESS".equalsIgnoreCase(result)) {

        } else {
            ErrorHandleUtil.showNetworkErrorToast(this);
        }
    }

    @Override
    public void onPlugListLoadFailed(String errorMsg) {
        // Results can arrive after the screen has closed, so they are dropped once it is
        // destroyed.
        if(isDestroyed()) return;
       ErrorHandleUtil.showNetworkErrorToast(this);
    }

    @Override
    public void onResetFactoryResult(String result) {
        if (isDestroyed()) return;

        hideLoadingDialog();
        // A successful reset leaves this device's settings, so the user goes home with the
        // remove-device refresh flag and this screen finishes, the same path removal takes.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            HomeActivity.startHomeWithRefresh(this, "TYPE_REMOVE_DEVICE");
            finish();
        } else {
            // The raw result string is passed on for the error toast.
            ErrorHandleUtil.toastTuyaError(this, result);
        }
    }

    @Override
    public void onOtaInfoLoadFailed(String code, String errorMsg) {
    }

    /**
     * Sets the name shown in the header and remove dialog, keeps the device id for shared removal,
     * and seeds the dps cache through updateFromDps.
     */
    @Override
    public void showDeviceDetail(DeviceBean deviceBean) {
        if (null != deviceBean) {
            tvNickName.setText(deviceBean.getName());
            sharedDeviceId = deviceBean.getDevId();
            updateFromDps(deviceBean.getDps());
        }
    }

    @Override
    public void showDeviceId(String result) {
        // Only failures produce any output.
        if (!"SUCCESS".equalsIgnoreCase(result)) {
            ErrorHandleUtil.showNetworkErrorToast(this);
        }
    }

    @Override
    public void onPowerResetStateResult(String result, int state) {
        // On success only a toast is shown. The reset state label changes only when the device
        // reports the new dp through onDpUpdate.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            ToastUtil.showToast(this, getString(R.string.status_work_in_twenty_seconds));
        } else {
            ErrorHandleUtil.toastRequestError(this, result);
        }
    }

    @Override
    public void onRemoveDeviceResult(String result) {
        // Follows the same home-with-refresh path as a successful factory reset.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            HomeActivity.startHomeWithRefresh(this, "TYPE_REMOVE_DEVICE");
            finish();
        } else {
            ErrorHandleUtil.showNetworkErrorToast(this);
        }
    }

    @Override
    public void onDeviceUpdated(DeviceBean deviceBean) {
        if(isDestroyed()) return;
        tvNickName.setText(deviceBean.getName());
    }

    @Override
    public void showPlugList(List list) {
        // Keeps entries whose code contains "switch", except the exact code "switch_all". For
        // example, codes switch_1, switch_2, switch_all and countdown_1 leave switch_1 and
        // switch_2. Filling the shared list in place keeps the adapter's list object the same.
        if(isDestroyed()) return;

        nameList.clear();
        if (CollectionUtil.isNotEmpty(list)) {
            for (Object object : list) {
                PowerStripName powerStripName = (PowerStripName) object;
                if (powerStripName.getCode().contains("switch") && !powerStripName.getCode().equals("switch_all")) {
                    nameList.add(powerStripName);
                }
            }
        }
        nameListAdapter.setData(nameList);
    }

    @Override
    public void showUpgradeInfo(UpgradeInfoBean upgradeInfo) {
        // A null report is ignored and the previous upgradeInfo is kept.
        if (null != upgradeInfo) {
            this.upgradeInfo = upgradeInfo;
            // Status 1 shows the update label with the current version beside it, status 2 hides
            // the loading dialog and shows the updating label, status 0 shows the current version
            // as the row text, and any other value leaves the views unchanged.
            switch(this.upgradeInfo.getUpgradeStatus()) {
                case 1:
                    tvFirmware.setText(R.string.update_upper);
                    tvCurrentFirmware.setText(this.upgradeInfo.getCurrentVersion());
                    tvCurrentFirmware.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    hideLoadingDialog();
                    tvCurrentFirmware.setVisibility(View.GONE);
                    tvFirmware.setText(R.string.updating);
                    break;
                case 0:
                    tvFirmware.setText(upgradeInfo.getCurrentVersion());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The keys match the dp values "0" and "2" that updateResetStateText and showResetStatePopup
     * compare against.
     */
    private void initResetItems() {
        resetItemMap.put(0, getResources().getString(R.string.turn_device_off));
        resetItemMap.put(2, getResources().getString(R.string.restore_to_previous_status));
    }

    private void setThirdPartyControl(int type) {
        // The loading view is shown only after the guard passes, so a rejected tap leaves the
        // screen unchanged.
        if (commandInProgress) { // If there is a command in progress, discard any subsequent commands until the current command is completed
            return;
        }
        commandInProgress = true;
        showLoading();
        DorbevoRNManager.INSTANCE.openSmart(
                type,
                new YRMiddleServiceListener() {
                    @Override
                    public void onCall(YRMiddleServiceResponse response) {
                        // Both branches clear the flag and hide the loading view. Only a code
                        // other than 1000 adds the failure toast.
                        if (response.getCode() == 1000) {
                            hideLoading();
                            commandInProgress = false;
                        } else {
                            hideLoading();
                            commandInProgress = false;
                            ToastUtil.showToast(PowerStripSettingActivity.this, getString(R.string.open_panel_fail_tip));
                        }
            }
        });

    }

    private void registerDeviceListener() {
        // Creates the device handle whose listener onDestroy unregisters.
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId);
        // Device events drive live updates: info changes go to presenter, dp changes go into the
        // cached map, and removal returns the user home.
        tuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDevInfoUpdate(String devId) {
                // Device events can arrive after the screen has closed, so each handler returns
                // early once it is destroyed.
                if (isDestroyed()) return;
                if (null != presenter) {
                    presenter.onDevInfoUpdate(devId);
                }
            }

            @Override
            public void onDpUpdate(String devId, String dpStr) {
                if (isDestroyed()) return;
                DorbevoLog.debugCaller("-->> debug onDpUpdate devId " + devId + "  dps " + dpStr);
                // The first map that parses becomes the cache as it is. For example, with a cache
                // of {a, b}, a later update of {b, c} replaces b and drops c.
                Map dpsMap = DeviceHelper.getInstance().parseDps(dpStr);
                if (null != dpsMap) {
                    if (null == PowerStripSettingActivity.this.dpsMap) {
                        PowerStripSettingActivity.this.dpsMap = dpsMap;
                    } else {
                        // Only existing dps are updated with the new values
                        for (Map.Entry entry : ((Set<Map.Entry>) dpsMap.entrySet())) {
                            if (PowerStripSettingActivity.this.dpsMap.containsKey(entry.getKey())) {
                                PowerStripSettingActivity.this.dpsMap.put((String) entry.getKey(), dpsMap.get(entry.getKey()));
                            }
                        }
                    }
                }
                // The label and switch are refreshed from the merged cache, not the raw update, so
                // dps missing from a partial update keep their last values.
                if (null != dpsMap) {
                    updateFromDps(PowerStripSettingActivity.this.dpsMap);
                }
            }

            @Override
            public void onRemoved(String devId) {
                if(isDestroyed()) return;
                // When the device is removed elsewhere, this screen sends the user home with the
                // same refresh flag it uses after its own removal.
                HomeActivity.startHomeWithRefresh(PowerStripSettingActivity.this, "TYPE_REMOVE_DEVICE");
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

    /**
     * Only "0" and "2" change the text, and any other value leaves the current label in place.
     */
    private void updateResetStateText(String dps) {
        switch(dps) {
            case "0":
                tvResetState.setText(getResources().getString(R.string.turn_device_off));
                break;
            case "2":
                tvResetState.setText(getResources().getString(R.string.restore_to_previous_status));
                break;
        }
    }
    /**
     * Tapping a socket opens the rename screen with that socket's dp id and mode 1. The adapter
     * starts with the list passed to launch until showPlugList refills it.
     */
    private void initNameList() {
        nameListAdapter = new PowerStripNameListAdapter();
        nameListAdapter.setListener(new PowerStripNameListAdapter.PowerStripListListener() {
            @Override
            public void onItemClick(PowerStripName powerStripName) {
                PowerStripRenameActivity.start(PowerStripSettingActivity.this, deviceId, powerStripName.getName(), powerStripName.getDpId(), 1);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvNameList.setLayoutManager(linearLayoutManager);
        rvNameList.setAdapter(nameListAdapter);
        nameListAdapter.setData(nameList);
    }

    private void showResetStatePopup() {
        // A new popup is built on each tap, and its dismiss listener drops the reference
        // afterwards.
        resetStatePopup = new CustomResetStatePw(PowerStripSettingActivity.this, new CustomResetStatePw.CustomResetStateListener() {
            @Override
            public void onConfirmClick(int type) {
                // Confirmed types that are not keys of resetItemMap, that is anything other than 0
                // or 2, are not sent to the presenter.
                if (resetItemMap.containsKey(type)) {
                    presenter.setPowerResetState(type);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        resetStatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStatePopup = null;
            }
        });
        resetStatePopup.setItemMap(resetItemMap);
        // Preselects the item matching the cached reset dp, so a value of "2" selects item 2. Any
        // other value leaves no item preselected.
        String resetState = PowerStripHelper.getInstance().getResetState(dpsMap);
        if (resetState.equals("0")) {
            resetStatePopup.setSelected(0);
        } else if (resetState.equals("2")) {
            resetStatePopup.setSelected(2);
        }
        // The popup is anchored at the bottom centre of the containerDeviceSetting view.
        resetStatePopup.showAtLocation((View) findViewById(R.id.containerDeviceSetting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Builds the reset sentence by formatting the word from factory_settings into
     * reset_factory_settings. The click and colour spans both cover the first occurrence of that
     * word, from its indexOf position to that position plus its length.
     */
    private void initFactoryResetText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String factory = getString(R.string.factory_settings);
        String resetFactory = String.format(getString(R.string.reset_factory_settings),factory);
        builder.append(resetFactory);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showResetFactoryDialog();
            }
        }, resetFactory.indexOf(factory), resetFactory.indexOf(factory)+factory.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvResetFactory.setText(builder);

        // The colour span is added to the same builder, and the second setText shows the text with
        // both spans. LinkMovementMethod is what lets the ClickableSpan receive taps.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme)), resetFactory.indexOf(factory), resetFactory.indexOf(factory)+factory.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvResetFactory.setMovementMethod(LinkMovementMethod.getInstance());
        tvResetFactory.setText(builder);
    }

    private void showRemoveDialog() {
        dismissRemoveDialog();

        removeDialog = DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(
                this,
                R.string.remove_device,
                String.format(getResources().getString(R.string.device_remove_tip), tvNickName.getText().toString()),
                R.string.cancel_upper_case,
                R.string.confirm_upper_case,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // A shared device is removed by the id saved in showDeviceDetail, and an
                        // owned device through the presenter's own device id.
                        if (isShared) {
                            presenter.removeShareDevice(sharedDeviceId);
                        } else {
                            presenter.removeDevice();
                        }
                    }

                    @Override
                    public void onCancel3() {

                    }
                }
        );
    }

    private void registerOtaListener() {
        // Success re-runs the firmware check. A failure re-checks and toasts once per upgrade
        // attempt. The first progress event re-checks, which can move the row into its updating
        // state. Timeouts are only logged.
        presenter.setOtaListener(new IOtaListener() {
            @Override
            public void onSuccess(int devType) {
                DorbevoLog.errorCaller("-->> debug IOtaListener onSuccess otaType " + devType);
                presenter.checkFirmware();
            }

            @Override
            public void onFailureWithText(int otaType, String code, OTAErrorMessageBean bean) {
                DorbevoLog.errorCaller("-->> debug onFailureWithText onFailure otaType " + otaType + " code " + code);
            }

            @Override
            public void onFailure(int otaType, String code, String error) {
                DorbevoLog.errorCaller("-->> debug IOtaListener onFailure otaType " + otaType + " code " + code + " error " + error);
                if (!otaFailureHandled) {
                    otaFailureHandled = true;
                    presenter.checkFirmware();
                    ErrorHandleUtil.toastTuyaError(PowerStripSettingActivity.this, error);
                }
            }

            @Override
            public void onProgress(int type, int progress) {
                DorbevoLog.errorCaller("-->> debug onProgress  otaType " + type + " progress " + progress);
                if(!otaProgressStarted) {
                    otaProgressStarted = true;
                    presenter.checkFirmware();
                }
            }

            @Override
            public void onTimeout(int type) {
                DorbevoLog.errorCaller("-->> debug onTimeout  otaType " + type);
            }

            @Override
            public void onStatusChanged(int type, int status) {

            }
        });
    }
}
