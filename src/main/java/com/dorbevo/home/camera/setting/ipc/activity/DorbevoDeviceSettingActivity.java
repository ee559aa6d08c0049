/*
 * Settings screen for one camera or sub-device. onCreate binds views, registers with EventBus and
 * calls initData, which reads the launch extras, takes the device record from the
 * DorbevoDeviceHelper cache and creates the presenter. It then calls initView, which builds the
 * rows from that record or asks the presenter to fetch it. Each onResume asks the presenter again
 * for current settings and cloud package info. Results come back through the
 * IDorbevoDeviceSettingView callbacks, which set the switches, show toasts or leave the screen.
 * Remove and reset go through confirmation dialogs, chosen by ownership, cloud subscription and
 * whether this is a sub-device.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.eventBus.UserCloudUpdateEvent;
import com.dorbevo.home.camera.device.activity.DorbevoShareDeviceActivity;
import com.dorbevo.home.camera.setting.doorbell.activity.DoorBellAudioAndVideoActivity;
import com.dorbevo.home.camera.setting.doorbell.activity.DoorbellInfoActivity;
import com.dorbevo.home.camera.setting.doorbell.activity.DoorbellPirDetectionActivity;
import com.dorbevo.home.camera.setting.doorbell.activity.SuperCamAudioAndVideoActivity;
import com.dorbevo.home.camera.setting.doorbell.activity.SuperCamNightVersionActivity;
import com.dorbevo.home.camera.setting.ipc.presenter.IDorbevoDeviceSettingPresenter;
import com.dorbevo.home.camera.setting.ipc.presenter.DorbevoDeviceSettingPresenterImpl;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoDeviceSettingView;
import com.dorbevo.home.common.db.DeviceCmdCacheApi;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoCloudHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.LabelSwItemView;
import com.dorbevo.home.widget.LabelTextArrowItemView;
import com.dorbevo.home.widget.NormalTextIconView;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DorbevoDeviceSettingActivity extends BaseActivity implements IDorbevoDeviceSettingView {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.livInfo)
    LabelTextArrowItemView livInfo;

    @BindView(R.id.livStorage)
    LabelTextArrowItemView livStorage;

    @BindView(R.id.containerStorage)
    LinearLayout containerStorage;

    @BindView(R.id.vStorageLine)
    View vStorageLine;

    @BindView(R.id.livDoorbellAlarm)
    LabelSwItemView livDoorbellAlarm;

    @BindView(R.id.livMotionTracking)
    LabelSwItemView livMotionTracking;

    @BindView(R.id.livAudioAndVideo)
    LabelTextArrowItemView livAudioAndVideo;

    @BindView(R.id.livPirMotionDetection)
    LabelTextArrowItemView livPirMotionDetection;

    @BindView(R.id.livDetection)
    LabelTextArrowItemView livDetection;

    @BindView(R.id.livNightVersion)
    LabelTextArrowItemView livNightVersion;

    @BindView(R.id.tivAlexa)
    NormalTextIconView tivAlexa;

    @BindView(R.id.tivAssistant)
    NormalTextIconView tivAssistant;

    @BindView(R.id.vThirdPartyControlContainer)
    View vThirdPartyControlContainer;

    @BindView(R.id.tvCamReset)
    TextView tvCamReset;

    @BindView(R.id.livShare)
    LabelTextArrowItemView livShare;

    @BindView(R.id.btnRemoveCamera)
    FButton btnRemoveCamera;

    @BindView(R.id.tvFreeTrail)
    TextView tvFreeTrail;

    /**
     * Created in initData and destroyed and nulled in onDestroy, so every use after that must
     * check for null, as the listeners and dialogs do.
     */
    private IDorbevoDeviceSettingPresenter presenter;

    private String deviceId;
    /**
     * Parent id from the launch intent, passed on for sub-device removal, sub-device reset and the
     * storage screen.
     */
    private String parentId;
    /**
     * Device record: seeded from the DorbevoDeviceHelper cache in initData and replaced by
     * showBindDevice. It drives row visibility, the dialogs and the audio/video screen choice.
     */
    private BindDevice bindDevice;
    private AlertDialog removeDialog;
    private AlertDialog resetDialog;

    /**
     * Starts from the IPC_MODEL extra, defaulting to IPC_1080. updateDeviceUi overwrites it from
     * the record's type, using IPC_UNKNOWN when that type is empty.
     */
    private IpcType ipcType;

    /**
     * Comes from the launch intent first and is then overwritten by showPackInfo. onRemoveClicked
     * uses it to pick which removal dialog to show.
     */
    private boolean isSubscribedCloud = false;
    private boolean isSubDevice = false;
    private boolean isOwnDevice = false;
    /**
     * Only ever set to false in initData. While it is true, refreshFreeTrialState does nothing.
     */
    private boolean isPendingInit = false;
    /**
     * Set true at the end of initData. Until then the free-trial banner stays hidden and
     * refreshFreeTrialState skips its work.
     */
    private boolean isLoaded;
    private boolean isFreeTrial;



    /**
     * Blocks repeated taps on the third-party entries until the openSmart callback clears it.
     */
    private boolean isPanelOpening = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam_settings);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // initData must run before initView, because initView reads bindDevice and may call
        // presenter.getDevice.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed screen gets no more events.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            // After this the field is null, so listener and dialog handlers that fire late skip
            // their presenter calls.
            presenter.destroy();
            presenter = null;
        }
        dismissResetDialog();
        dismissRemoveDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes made in the sub-screens it opens show up
        // in the switches.
        syncDeviceState();
        refreshFreeTrialState();
    }

    /**
     * Delivered on the main thread, so the banner can be changed directly; null events and a
     * destroyed screen are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserCloudUpdateEvent(UserCloudUpdateEvent event) {
        if (event == null || isDestroyed()) {
            return;
        }
        refreshFreeTrialState();
    }


    @Override
    public String getExpectedDeviceId() {
        return deviceId;
    }

    @Override
    public void showUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            ToastUtil.showToast(this, url);
        }
    }

    /**
     * A subscription counts only when cmd equals "SUCCESS" (any letter case), the result is
     * non-null and DorbevoCloudHelper.isNonZero accepts its status. Any other answer clears the
     * flag, so onRemoveClicked falls back to the plain removal dialog.
     */
    @Override
    public void showPackInfo(String cmd, PackInfoResult result) {
        if ("SUCCESS".equalsIgnoreCase(cmd)) {
            isSubscribedCloud = result != null && DorbevoCloudHelper.isNonZero(result.getStatus());
        } else {
            isSubscribedCloud = false;
        }
    }

    @Override
    public void showSubDeviceSetting(boolean isSuccess, int code, DeviceCmdResultEntity entity) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
    }

    /**
     * Any result other than exactly "SUCCESS" flips the switch back through toggleNoCallback and
     * shows the result text as a toast. The result must not be null.
     */
    @Override
    public void showMotionTrackingResult(String result) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (!result.equals("SUCCESS")) {
            livMotionTracking.toggleNoCallback();
            ToastUtil.showToast(this, result);
        }
    }

    /**
     * Only a successful read changes the switch, and only when it differs from the device state; a
     * failed read leaves the switch as it is.
     */
    @Override
    public void showDoorbellAlarm(boolean isSuccess, boolean checked) {
        if (isDestroyed()) {
            return;
        }
        if (livDoorbellAlarm != null && isSuccess && livDoorbellAlarm != null) {
            if (livDoorbellAlarm.isChecked() != checked) {
                livDoorbellAlarm.toggleNoCallback();
            }
        }
    }

    /**
     * The loading indicator is hidden even when the read fails. On success the motion-tracking
     * switch is brought into line with entity.isMotionTrack().
     */
    @Override
    public void showDeviceSetting(boolean isSuccess, int code, DeviceCmdResultEntity entity) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (hasNullArgument(livMotionTracking)) {
            return;
        }
        if (isSuccess && entity != null) {
            if (livMotionTracking.isChecked() != entity.isMotionTrack()) {
                livMotionTracking.toggleNoCallback();
            }
        }
    }

    /**
     * On failure the alarm switch is flipped back so it again shows the state before the tap.
     */
    @Override
    public void showDoorbellAlarmResult(boolean resultOk) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (!resultOk) {
            ToastUtil.showToast(this, getString(R.string.dorbevo_fail));
            livDoorbellAlarm.toggleNoCallback();
        }
    }

    /**
     * On "SUCCESS" a local broadcast tells other screens about the removal, the cached command
     * results for this user and device are deleted, and home is restarted with a refresh before
     * this screen finishes. Any other text is shown as a toast. The result must not be null.
     */
    @Override
    public void showRemoveResult(String result) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (result.equals("SUCCESS")) {
            sendRemoveBroadcast();
            DeviceCmdCacheApi.getInstance().deleteCache(savedUserId, deviceId, true);
            HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
            finish();
        } else {
            ToastUtil.showToast(this, result);
        }
    }

    /**
     * Ignores cmd and always shows the cloud-removal failure message.
     */
    @Override
    public void showTitle(String cmd) {
        if (isDestroyed()) {
            return;
        }
        ToastUtil.showToast(this, getResources().getString(R.string.camera_setting_remove_cloud_fail));
    }

    /**
     * Shows a success string for "SUCCESS", otherwise the result text itself; the result must not
     * be null.
     */
    @Override
    public void showResetResult(String result) {
        if (isDestroyed()) {
            return;
        }
        if (result.equals("SUCCESS")) {
            ToastUtil.showToast(this, getResources().getString(R.string.dorbevo_success));
        } else {
            ToastUtil.showToast(this, result);
        }
    }

    /**
     * A null record is ignored, which keeps the previous record and the UI built from it.
     */
    @Override
    public void showBindDevice(BindDevice bindDevice) {
        if (bindDevice != null) {
            this.bindDevice = bindDevice;
            updateDeviceUi(bindDevice);
        }
    }

    // Settings are only queried for the user's own devices while they are online
    private void syncDeviceState() {
        if (!isOwnDevice) {
            return;
        }

        // Online state is read fresh from the helper cache through isDeviceOnline, not from
        // bindDevice.
        if (isSubDevice && isDeviceOnline()) {
            showLoading();
            presenter.loadSubDeviceSetting(savedUserId, deviceId);
            presenter.loadPackInfo(deviceId, 1);
            if (IpcControlHelper.INSTANCE.isSupportDoorbellAlarm(ipcType)) {
                presenter.loadDoorbellAlarm(savedUserId, deviceId);
            }
        } else if (isDeviceOnline()) {
            showLoading();
            presenter.loadDeviceSetting(savedUserId, deviceId);
            presenter.loadPackInfo(deviceId, 1);
        }

    }

    private void updateFreeTrialView() {
        // Shown only when initData has finished (isLoaded) and the user counts as being on a free
        // trial.
        tvFreeTrail.setVisibility(isLoaded && isFreeTrial ? View.VISIBLE : View.GONE);
    }

    private void refreshFreeTrialState() {
        if (isPendingInit || !isLoaded) {
            return;
        }

        // A free-cloud status of -1 means no trial; any other value shows the banner.
        isFreeTrial = BasisData.getInstance().getFreeCloudStatus(savedUserId) != -1;
        updateFreeTrialView();
    }

    @OnClick({R.id.ivLeft, R.id.livInfo, R.id.livDetection, R.id.livAudioAndVideo, R.id.livPirMotionDetection,
            R.id.livShare, R.id.btnRemoveCamera, R.id.livMotionTracking, R.id.tivAlexa, R.id.tivAssistant,
            R.id.livStorage, R.id.containerStorage, R.id.livNightVersion})
    public void onViewClicked(View view) {
        // Each clickable row opens its sub-screen with deviceId. Info and storage also branch on
        // isSubDevice.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.livInfo:
                if (isSubDevice) {
                    DoorbellInfoActivity.start(this, deviceId, 0);
                } else {
                    DorbevoDeviceInfoActivity.start(this, deviceId, 0);
                }
                break;
            case R.id.livStorage:
            case R.id.containerStorage:
                openStorage();
                break;
            case R.id.livMotionTracking:
                // Tapping the row calls toggle(true) on the switch. The motion-tracking request
                // itself is sent by the change listener set in initListeners.
                livMotionTracking.toggle(true);
                break;
            case R.id.livAudioAndVideo:
                openAudioAndVideo();
                break;
            case R.id.livPirMotionDetection:
                DoorbellPirDetectionActivity.launch(this, deviceId, null);
                break;
            case R.id.livDetection:
                // ipcType is never null here, because initData always gives it a value.
                DorbevoDetectionActivity.launch(this, deviceId, ipcType.getType());
                break;
            case R.id.livNightVersion:
                SuperCamNightVersionActivity.launch(this, deviceId);
                break;
            case R.id.tivAlexa:
                // The panel type passed is 2 for tivAlexa and 3 for tivAssistant.
                openPanel(2);
                break;
            case R.id.tivAssistant:
                openPanel(3);
                break;
            case R.id.livShare:
                DorbevoShareDeviceActivity.start(this, deviceId);
                break;
            case R.id.btnRemoveCamera:
                onRemoveClicked();
                break;
            default:
                break;
        }

    }

    private boolean isDeviceOnline() {
        // A missing cache entry or a missing device record counts as offline; online means
        // getOnline() == 1.
        DeviceInfo deviceInfo = getDeviceInfo(deviceId);
        return deviceInfo != null
                && deviceInfo.getDorbevoDevice() != null
                && deviceInfo.getDorbevoDevice().getOnline() == 1;
    }

    /**
     * The flag is set before the asynchronous openSmart call and cleared in both branches of the
     * callback. For example, a second tap while the first is pending returns at once with no
     * second loading indicator. Response code 1000 just hides the loading indicator; any other
     * code also shows the failure toast.
     */
    private void openPanel(int type) {
        if (isPanelOpening) {
            return;
        }
        isPanelOpening = true;
        showLoading();
        DorbevoRNManager.INSTANCE.openSmart(type, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                if (response.getCode() == 1000) {
                    hideLoading();
                    isPanelOpening = false;
                } else {
                    hideLoading();
                    isPanelOpening = false;
                    ToastUtil.showToast(DorbevoDeviceSettingActivity.this, getString(R.string.open_panel_fail_tip));
                }
            }
        });
    }

    /**
     * Called at the end of initView, after the initial updateDeviceUi, so that initial UI setup
     * happens before any request listener exists. Only the motion-tracking listener also checks
     * isDestroyed.
     */
    private void initListeners(){
        livMotionTracking.setOnSwitchCheckedChangeListener(new LabelSwItemView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (presenter != null && !isDestroyed()) {
                    showLoading();
                    presenter.setMotionTracking(savedUserId, deviceId, isChecked);
                }
            }
        });

        livDoorbellAlarm.setOnSwitchCheckedChangeListener(new LabelSwItemView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (presenter != null) {
                    showLoading();
                    presenter.setDoorbellAlarm(savedUserId, deviceId, isChecked);
                }
            }
        });
    }

    private void initView() {

        tvTitle.setText(R.string.dorbevo_settings);
        ivRight.setVisibility(View.INVISIBLE);
        tivAlexa.setTextIcon(R.drawable.alexa_icon).setTextTitle(getString(R.string.camera_settings_third_party_control_alexa));
        tivAssistant.setTextIcon(R.drawable.google_assistant_icon).setTextTitle(getString(R.string.camera_settings_third_party_control_assistant));

        // A cached record builds the rows at once. Otherwise presenter.getDevice fetches the
        // record, and showBindDevice builds the rows later.
        if (bindDevice != null) {
            updateDeviceUi(bindDevice);
        } else {
            presenter.getDevice(deviceId);
        }
        updateFreeTrialView();

        initListeners();
    }

    /**
     * isOwnDevice and ipcType are recomputed from the record, overriding the values from the
     * intent. Owned (bind type 1) plus online is required for most rows, plus model support for
     * some. For example, an online shared device hides every one of those rows, but its
     * third-party entries still depend only on the is_alexa and is_google flags.
     */
    private void updateDeviceUi(BindDevice bindDevice) {
        if (bindDevice == null) {
            return;
        }
        isOwnDevice = bindDevice.getBind_type() == 1;
        boolean isCamOnline = bindDevice.getOnline() == 1;
        ipcType = TextUtils.isEmpty(bindDevice.getType()) ? IpcType.IPC_UNKNOWN : IpcType.getIpcType(bindDevice.getType());

        livAudioAndVideo.setVisibility(isOwnDevice && isCamOnline ? View.VISIBLE : View.GONE);
        livPirMotionDetection.setVisibility(isOwnDevice && isCamOnline && IpcControlHelper.INSTANCE.isSupportPirDetection(ipcType) ? View.VISIBLE : View.GONE);
        livDoorbellAlarm.setVisibility(isOwnDevice && isCamOnline && IpcControlHelper.INSTANCE.isSupportDoorbellAlarm(ipcType) ? View.VISIBLE : View.GONE);
        livMotionTracking.setVisibility(isOwnDevice && isCamOnline && IpcControlHelper.INSTANCE.isSupportMotionTracking(ipcType) ? View.VISIBLE : View.GONE);
        livDetection.setVisibility(isOwnDevice && isCamOnline && IpcControlHelper.INSTANCE.isSupportDetection(ipcType) ? View.VISIBLE : View.GONE);
        // Night vision appears only for the IPC500_CAM and IPC500A models.
        livNightVersion.setVisibility(isOwnDevice && isCamOnline && (ipcType == IpcType.IPC500_CAM || ipcType == IpcType.IPC500A) ? View.VISIBLE : View.GONE);
        // The third-party entries use INVISIBLE rather than GONE, so an entry that is not enabled
        // still keeps its space in the row.
        tivAlexa.setVisibility(bindDevice.getIs_alexa() == 1 ? View.VISIBLE : View.INVISIBLE);
        tivAssistant.setVisibility(bindDevice.getIs_google() == 1 ? View.VISIBLE : View.INVISIBLE);
        livShare.setVisibility(isOwnDevice && isCamOnline ? View.VISIBLE : View.GONE);

        containerStorage.setVisibility(isOwnDevice && isCamOnline ? View.VISIBLE : View.GONE);
        vStorageLine.setVisibility(isOwnDevice && isCamOnline ? View.VISIBLE : View.GONE);

        // Reset needs an owned device whose model supports it, but not an online one.
        updateResetView(isOwnDevice && IpcControlHelper.INSTANCE.isSupportReset(ipcType));

        // The version is read from the field, not the parameter; showBindDevice sets the field to
        // the same record first. With no record the version is 0.
        int versionCode = this.bindDevice != null ? Util.getVersionNum(this.bindDevice.getVersion()) : 0;
        // The container needs model and firmware support plus at least one enabled assistant flag.
        // With neither flag set it is hidden even on supported firmware.
        boolean isThirdPartyControl = IpcControlHelper.INSTANCE.isSupportThirdPartyControl(ipcType, versionCode) && (bindDevice.getIs_alexa() == 1 || bindDevice.getIs_google() == 1);
        vThirdPartyControlContainer.setVisibility(isThirdPartyControl ? View.VISIBLE : View.GONE);

    }

    private void sendRemoveBroadcast() {
        // Sent through LocalBroadcastManager, so only receivers registered with it in this app
        // process see it; the device id goes in INTENT_KEY_DEVICE_ID.
        Intent intent = new Intent("BROADCAST.KEY.REMOVE.CAMERA");
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        // These extra keys match the ones written by launch().
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        // Null when the helper cache has no entry or no device record. initView then fetches the
        // record through the presenter.
        bindDevice = getDeviceInfo(deviceId) == null || getDeviceInfo(deviceId).getDorbevoDevice() == null ? null : getDeviceInfo(deviceId).getDorbevoDevice();
        isSubscribedCloud = getLaunchIntent().getBooleanExtra("INTENT_KEY_DEVICE_PORT", false);
        parentId = getLaunchIntent().getStringExtra("INTENT_KEY_DATA_PARAM_2");
        isSubDevice = getLaunchIntent().getBooleanExtra("INTENT_KEY_DATA_PARAM_1", false);
        isOwnDevice = getLaunchIntent().getBooleanExtra("INTENT_KEY_DATA_PARAM_3", false);
        // The model is read from the IPC_MODEL extra. When it is missing or empty, IPC_1080 is
        // used until updateDeviceUi replaces it.
        ipcType = TextUtils.isEmpty(getIntent().getStringExtra("IPC_MODEL")) ? IpcType.IPC_1080 : IpcType.getIpcType(getIntent().getStringExtra("IPC_MODEL"));
        presenter = new DorbevoDeviceSettingPresenterImpl(this);

        isPendingInit = false;
        isLoaded = true;
        // Computed here directly because isLoaded has just been set, so updateFreeTrialView in
        // initView can show the banner at once.
        isFreeTrial = BasisData.getInstance().getFreeCloudStatus(savedUserId) != -1;
    }

    // Shows the reset hint with a clickable, highlighted "factory settings" part
    private void updateResetView(boolean isShow) {
        if (!isShow) {
            // INVISIBLE keeps the text's space in the layout when reset is not offered.
            tvCamReset.setVisibility(View.INVISIBLE);
        } else {
            tvCamReset.setVisibility(View.VISIBLE);
            ClickableSpan clickableSpan;
            SpannableStringBuilder valueSpanned = new SpannableStringBuilder();
            clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    showResetDialog();
                }
            };
            String highLightedString = getResources().getString(R.string.camera_settings_factory_settings);
            // The reset_to format string must contain the factory-settings text it inserts,
            // because both spans start at the first indexOf of that text.
            String text = String.format(getResources().getString(R.string.camera_settings_reset_to), highLightedString);
            valueSpanned.append(text);
            valueSpanned.setSpan(clickableSpan, text.indexOf(highLightedString), text.indexOf(highLightedString) + highLightedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvCamReset.setText(valueSpanned);
            // The colour span is added after the first setText; the second setText at the end
            // applies both spans.
            valueSpanned.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dorbevo_text_theme))
                    , text.indexOf(highLightedString),
                    text.indexOf(highLightedString) + highLightedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what passes taps on the text to the ClickableSpan, which opens
            // the reset dialog.
            tvCamReset.setMovementMethod(LinkMovementMethod.getInstance());
            tvCamReset.setText(valueSpanned);
        }
    }

    /**
     * Writes the extras that initData reads back: device id, cloud flag, sub-device flag, parent
     * id, ownership and model.
     */
    public static void launch(Context context, String deviceId, boolean isSubscribedCloud, boolean isSubDevice, String parentId, boolean isOwnDevice, String model) {
        Intent intent = new Intent(context, DorbevoDeviceSettingActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_PORT", isSubscribedCloud);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", isSubDevice);
        intent.putExtra("INTENT_KEY_DATA_PARAM_2", parentId);
        intent.putExtra("INTENT_KEY_DATA_PARAM_3", isOwnDevice);
        intent.putExtra("IPC_MODEL", model);
        context.startActivity(intent);
    }

    private void openStorage() {
        DorbevoStorageActivity.start(this, deviceId, parentId, isSubDevice, false);
    }

    private void openAudioAndVideo() {
        // Empty strings are passed when no record is loaded.
        String version = bindDevice != null ? bindDevice.getVersion() : "";
        String type = bindDevice != null ? bindDevice.getType() : "";

        // Uses a local model derived from the record, the same way updateDeviceUi does, rather
        // than the field.
        IpcType ipcType = (bindDevice == null || TextUtils.isEmpty(bindDevice.getType())) ? IpcType.IPC_UNKNOWN : IpcType.getIpcType(bindDevice.getType());

        // Doorbells open the doorbell screen, IPC500 cameras open the SuperCam screen, and
        // everything else opens the generic audio/video screen.
        if (IpcControlHelper.INSTANCE.isDoorBell(ipcType)) {
            DoorBellAudioAndVideoActivity.open(this, deviceId, type, version);
        } else if (IpcControlHelper.INSTANCE.isIpc500Camera(ipcType)) {
            SuperCamAudioAndVideoActivity.launch(this, deviceId);
        } else {
            DorbevoAudioAndVideoActivity.launch(this, deviceId, type, version);
        }
    }

    private void showRemoveDialog() {
        // Any open removal dialog is dismissed first, so the field only ever holds the one on
        // screen.
        dismissRemoveDialog();
        removeDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(this, getResources().getString(R.string.camera_settings_remove_camera),
                String.format(getString(R.string.camera_settings_remove_info_confirm), bindDevice == null ? "" : bindDevice.getName()),
                R.string.camera_settings_no_remove,
                R.string.camera_settings_remove,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // Online and ownership state are read when confirm is pressed, so a record
                        // replaced while the dialog was open is taken into account.
                        boolean isCamOnline = bindDevice != null && bindDevice.getOnline() == 1;
                        boolean isMyDevice = bindDevice != null && bindDevice.getBind_type() == 1;
                        showLoading();
                        if (presenter != null) {
                            // Only an owned sub-device is removed through its parent; every other
                            // case uses plain device removal.
                            if (isSubDevice && isMyDevice) {
                                presenter.removeSubDevice(parentId, deviceId, savedUserId, savedRegion, isCamOnline, isMyDevice);
                            } else {
                                presenter.removeDevice(deviceId, savedUserId, savedRegion, isCamOnline, isMyDevice);
                            }
                        }
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    private void onRemoveClicked() {

        boolean isMyDevice = bindDevice != null && bindDevice.getBind_type() == 1;
        String camName = "";
        if (bindDevice != null && !TextUtils.isEmpty(bindDevice.getName())) {
            camName = bindDevice.getName();
        }
        DorbevoLog.errorCaller("-->> debug mIsSubscribeCloud " + isSubscribedCloud + "  isMyDevice " + isMyDevice + " mIsSubDevice " + isSubDevice + " name " + camName);
        // Owned, cloud-subscribed sub-devices get a dialog whose confirm removes the device
        // together with its cloud service. For example, owned and subscribed but not a sub-device
        // gets a dialog that only opens storage. Every other combination gets the plain removal
        // dialog.
        if (isMyDevice && isSubscribedCloud && isSubDevice) {
            dismissRemoveDialog();
            removeDialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(this, getResources().getString(R.string.camera_settings_remove_camera),
                    String.format(getResources().getString(R.string.camera_setting_remove_device_cloud), camName),
                    R.string.camera_settings_no_remove,
                    R.string.camera_settings_remove,
                    new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                @Override
                public void onConfirm4() {
                    boolean isCamOnline = bindDevice != null && bindDevice.getOnline() == 1;
                    boolean isMyDevice = bindDevice != null && bindDevice.getBind_type() == 1;
                    showLoading();
                    if (presenter != null) {
                        if (isSubDevice) {
                            presenter.removeSubDeviceWithCloud(parentId, deviceId, savedUserId, savedRegion, isCamOnline);
                        } else {
                            presenter.removeDeviceWithCloud(deviceId, savedUserId, savedRegion, isCamOnline, isMyDevice);
                        }
                    }
                }

                @Override
                public void onCancel3() {

                }
            });

        } else if (isMyDevice && isSubscribedCloud) {
            dismissRemoveDialog();
            removeDialog = DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(this, R.string.unsubscribe,
                    String.format(getResources().getString(R.string.camera_setting_remove_device_cloud), camName),
                    R.string.ok,
                    R.string.camera_settings_remove,
                    new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                @Override
                public void onConfirm4() {
                    // Confirming here removes nothing; it opens the storage screen.
                    openStorage();
                }

                @Override
                public void onCancel3() {

                }
            });
        } else {
            showRemoveDialog();
        }
    }

    private void dismissRemoveDialog(){
        // Nulling the field after dismissing makes repeated calls, and the calls in onDestroy, do
        // nothing.
        if (removeDialog != null) {
            removeDialog.dismiss();
            removeDialog = null;
        }
    }

    /**
     * Opened from the clickable span in the reset text. Sub-devices are reset through parentId,
     * other devices by user and device id, and no loading indicator is shown.
     */
    public void showResetDialog() {
        dismissResetDialog();
        resetDialog = DialogNewStyleUtil.showConfirmDialogWithTitleRes(this,
                R.string.camera_settings_reset,
                R.string.camera_settings_reset_info,
                R.string.cancel_upper_case,
                R.string.confirm_upper,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                if (presenter != null) {
                    if (isSubDevice) {
                        presenter.resetSubDevice(parentId);
                    } else {
                        presenter.resetDevice(savedUserId, deviceId);
                    }
                }
            }

            @Override
            public void onCancel3() {

            }
        });
    }

    private void dismissResetDialog(){
        // Same pattern as dismissRemoveDialog: dismiss, then null, so a second call does nothing.
        if (resetDialog != null) {
            resetDialog.dismiss();
            resetDialog = null;
        }
    }

    /**
     * The parameter is the device id; each call looks it up again in DorbevoDeviceHelper.
     */
    public DeviceInfo getDeviceInfo(String uid) {
        return DorbevoDeviceHelper.getDeviceInfo(uid);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
