/*
 * Shows the live stream of one camera, chosen by the device id in the launch intent, and mirrors
 * every control (alarm, talk, speaker, record, snapshot, rocker) in a portrait set and a landscape
 * set. onCreate binds the views, and initData reads the intent extras, builds the presenter and
 * fills the list of other online devices. Each onResume runs resumeData, which refreshes the
 * device record and asks the presenter for live info. It then gates playback behind a privacy
 * dialog before startPlay opens the stream. Presenter callbacks set the openCloud, hasSdCard and
 * hasPack flags, which decide how the playback entry behaves. onPause stops all media,
 * switchDevice swaps cameras in place, and an MQTT callback restarts playback when the current
 * camera reports online.
 */
package com.dorbevo.home.camera.player.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.dylanc.loadingstateview.LoadingStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.IPv4IntTransformer;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BasePlayerActivity;
import com.dorbevo.home.base.activity.DorbevoBasePlayerActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.camera.device.activity.CardStorageActivity;
import com.dorbevo.home.camera.player.adapter.DorbevoPlayerDevicesAdapter;
import com.dorbevo.home.camera.player.delegate.LiveErrorViewDelegate;
import com.dorbevo.home.camera.player.presenter.IDorbevoLivePresenter;
import com.dorbevo.home.camera.player.presenter.DorbevoLivePresenterImpl;
import com.dorbevo.home.camera.player.view.IDorbevoLiveView;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoDeviceInfoActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoDeviceSettingActivity;
import com.dorbevo.home.common.cache.DeviceInfoCache;
import com.dorbevo.home.common.db.dao.DeviceGuideService;
import com.dorbevo.home.common.db.entity.DeviceGuideEntity;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoCloudHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.platformbridge.iot.IpcCoreMqttProcessor;
import com.dorbevo.home.platformbridge.iot.bean.IpcConnectModel;
import com.dorbevo.home.util.ClickListenerUtil;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.RecyclerMarginClickHelper;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.DeviceGuideCtrlView;
import com.dorbevo.home.widget.IconAnimView;
import com.dorbevo.home.widget.RockerView;
import com.dorbevo.home.widget.component.CtrlComponent;
import com.dorbevo.home.widget.component.SettingComponent;
import com.dorbevo.network.base.bean.entity.AppVersionResult;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.dorbevo.sdk.media.listener.PlayerClickListener;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Fields used here but not declared, such as mediaPlayer, handler, deviceId, savedRegion,
 * recordFiles and recording, are inherited from DorbevoBasePlayerActivity. The IDorbevoLiveView
 * methods are the callbacks the presenter uses to report device state back to this screen.
 */
public class DorbevoLiveActivity extends DorbevoBasePlayerActivity implements IDorbevoLiveView {
    /**
     * The simple class name is used as the key for registering the MQTT callback in
     * registerMqttCallback and for removing it in onDestroy, so both calls must use this same
     * value.
     */
    private String tag = DorbevoLiveActivity.class.getSimpleName();
    /**
     * Passed to HomeActivity.startHomeWithRefresh when the page was opened with data type 3, on
     * both the back arrow and the system back press.
     */
    private static final String TYPE_ADD_DEVICE = "TYPE_ADD_DEVICE";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLive)
    TextView tvLive;
    @BindView(R.id.tvBitrate)
    TextView tvBitrate;
    @BindView(R.id.tvFps)
    TextView tvFps;
    @BindView(R.id.ivAlarm)
    IconAnimView ivAlarm;
    @BindView(R.id.ivAlarmLand)
    IconAnimView ivAlarmLand;
    @BindView(R.id.ivTalk)
    IconAnimView ivTalk;
    @BindView(R.id.ivTalkLand)
    IconAnimView ivTalkLand;
    @BindView(R.id.ivRecord)
    ImageView ivRecord;
    @BindView(R.id.ivRecordLand)
    ImageView ivRecordLand;
    @BindView(R.id.ivSnapShot)
    ImageView ivSnapShot;
    @BindView(R.id.ivSnapShotLand)
    ImageView ivSnapShotLand;
    @BindView(R.id.ivAudioLand)
    ImageView ivAudioLand;
    @BindView(R.id.ivFullScreen)
    ImageView ivFullScreen;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.playerMenuBar)
    View playerMenuBar;
    @BindView(R.id.ivPanelComponent)
    ImageView ivPanelComponent;
    @BindView(R.id.tvPanelTip)
    TextView tvPanelTip;
    @BindView(R.id.ivTitleRightIcon)
    ImageView ivTitleRightIcon;
    @BindView(R.id.tvCurrentDeviceName)
    TextView tvCurrentDeviceName;
    @BindView(R.id.tvCameraNameLand)
    TextView tvCameraNameLand;
    @BindView(R.id.ivCameraNameLandIcon)
    ImageView ivCameraNameLandIcon;
    @BindView(R.id.rvDeviceList)
    RecyclerView rvDeviceList;
    @BindView(R.id.rvDeviceListLand)
    RecyclerView rvDeviceListLand;
    @BindView(R.id.containerPlayBack)
    View containerPlayBack;
    @BindView(R.id.deviceNameTitleLandContainer)
    View deviceNameTitleLandContainer;
    @BindView(R.id.deviceListContainer)
    RelativeLayout deviceListContainer;
    @BindView(R.id.containerCtrlLand)
    ViewGroup containerCtrlLand;
    @BindView(R.id.containerCtrlPortrait)
    ViewGroup containerCtrlPortrait;
    @BindView(R.id.cslRoot)
    ConstraintLayout cslRoot;
    @BindView(R.id.ivPortraitScreen)
    ImageView ivPortraitScreen;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.vDeviceGuideCtrlBg)
    View vDeviceGuideCtrlBg;
    @BindView(R.id.vDeviceGuideCtrl)
    DeviceGuideCtrlView vDeviceGuideCtrl;
    @BindView(R.id.vSettingComponentBg)
    View vSettingComponentBg;
    @BindView(R.id.vPanelComponentBg)
    View vPanelComponentBg;
    @BindView(R.id.landRockerView)
    RockerView landRockerView;
    @BindView(R.id.rockerView)
    RockerView rockerView;
    /**
     * One adapter instance is shared by the portrait and landscape device lists, so setData
     * refreshes both at once.
     */
    private DorbevoPlayerDevicesAdapter devicesAdapter;
    /**
     * True when the device record has bind_type 1. It chooses the owner or the shared privacy
     * flow, player mode 1 or 2, the playback entry rules and whether the guide and firmware checks
     * run.
     */
    private boolean isOwner = false;
    /**
     * Falls back to IPC_1080 when the model string is empty. It drives alarm support, the rocker
     * and the model code passed to the player.
     */
    private IpcType ipcType;
    /**
     * Holds the other online devices offered for switching, and never the one being shown, because
     * every filter here skips the current deviceId.
     */
    private List<DeviceInfo> deviceList = new ArrayList<>();
    /**
     * Reset to false by requestLiveInfo before each presenter request and set by showPackInfo. It
     * is only read when launching the settings page.
     */
    private boolean hasPack = false;
    /**
     * Set while the new-device guide flow runs. resumeData checks it and skips the privacy gate
     * and playback start until the flow ends.
     */
    private boolean inProgress = false;
    private Guide deviceGuide;
    private Guide settingGuide;
    private IDorbevoLivePresenter presenter;
    /**
     * Stream type passed to startDorbevoLive; nothing in this class changes it from 0.
     */
    private int streamType = 0;
    /**
     * Suppresses repeated reconnect toasts. onConnectError sets it, and a 2-minute delayed task
     * clears it through resetConnectTip.
     */
    private boolean connectTipShown = false;
    /**
     * Tracks whether the portrait device list is open. The hide and show animations set it only at
     * their end, so it stays stale while an animation runs.
     */
    private boolean deviceListExpanded = false;
    private LoadingStateView loadingStateView;
    private AlertDialog upgradeDialog;
    private AlertDialog ownerPrivacyDialog;
    private AlertDialog privacyDialog;
    /**
     * A single counter shared by the alarm and talk retry loops. Each fresh start resets it to 0
     * and each failed speaker-state query raises it, up to 3.
     */
    private int retryCount = 0;
    /**
     * At most one pending 500 ms retry. scheduleRetry cancels the previous one before storing the
     * next, and stopAllMedia cancels it.
     */
    private Subscription retrySubscription = null;
    /**
     * The 60-second timer that resets the alarm icons once the alarm's sounding time has passed.
     */
    public Subscription alarmSubscription = null;
    /**
     * Blocks a second openPanel request until the first response arrives.
     */
    private boolean openPanelPending = false;
    private AlertDialog storageDialog;
    private boolean hasSdCard;
    private boolean openCloud;

    /**
     * Starts the page from any context. FLAG_ACTIVITY_NEW_TASK allows a caller that is not an
     * activity. type must be non-null because getType is called on it. deviceListJson is parsed in
     * initData as a list of ListDeviceItem, and actionType picks the toast shown on arrival.
     */
    public static void launch(Context context, String deviceId, IpcType type, String ip, int port, String deviceListJson, int actionType) {
        Intent intent = new Intent(context, DorbevoLiveActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("IPC_MODEL", type.getType());
        intent.putExtra("INTENT_KEY_DEVICE_IP", ip);
        intent.putExtra("INTENT_KEY_DEVICE_PORT", port);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", deviceListJson);
        intent.putExtra("INTENT_KEY_ACTION_TYPE", actionType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Variant without ip, port or device list. A dataType of 3 makes back navigation reopen the
     * home screen with a refresh, and it lets checkDeviceGuide run the first-use guide.
     */
    public static void launchWithDataType(Context context, String deviceId, IpcType type, int dataType) {
        Intent intent = new Intent(context, DorbevoLiveActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("IPC_MODEL", type.getType());
        intent.putExtra("INTENT_KEY_DATA_TYPE", dataType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The order below matters. ButterKnife.bind must run before initView touches the bound
        // views, and initView assigns mediaPlayer before initData and setPlayerClick use it.
        super.onCreate(bundle);
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onClickItem dorbevo 1");
        ImmersionBar.with(this).statusBarColor(R.color.dorbevo_camera_background).init();
        setSlideable(false);
        setContentView(R.layout.activity_dorbevo_live);
        ButterKnife.bind(this);
        // Lock state 1 plus SCREEN_ORIENTATION_USER keeps the screen in its current orientation
        // until the privacy or guide flow unlocks it with state 0.
        setOrientationLockState(1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        initView();
        initData();
        setPlayerClick();
        registerMqttCallback();
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onClickItem dorbevo 2");
    }

    /**
     * Enables or disables both control containers and the alarm and talk icons, then sets the
     * speaker icons to match mediaPlayer.isWaveout(). It does nothing once release has nulled the
     * audio views or mediaPlayer is null.
     */
    private void refreshControls(boolean enable) {
        if (mediaPlayer != null && ivAudio != null && ivAudioLand != null) {
            DisplayUtil.setViewEnabled(containerCtrlLand, enable);
            DisplayUtil.setViewEnabled(containerCtrlPortrait, enable);
            ivAlarm.setIvIconEnable(enable);
            ivAlarmLand.setIvIconEnable(enable);
            ivTalk.setIvIconEnable(enable);
            ivTalkLand.setIvIconEnable(enable);
            if (mediaPlayer.isWaveout()) {
                ivAudio.setImageResource(R.drawable.audio_on_icon_state_list);
                ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
            } else {
                ivAudio.setImageResource(R.drawable.audio_off_icon_state_list);
                ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
            }
        }
    }

    /**
     * Shows the dropdown arrows only when at least one other device exists. It then collapses the
     * portrait list and restores the white title colour that updateDeviceListState switches to
     * blue while the list is open.
     */
    private void refreshDeviceListState() {
        if (!hasNullArgument(deviceList, tvTitle, ivTitleRightIcon, tvCameraNameLand, ivCameraNameLandIcon)) {
            if (deviceList != null && deviceList.size() > 0) {
                ivTitleRightIcon.setVisibility(View.VISIBLE);
                ivCameraNameLandIcon.setVisibility(View.VISIBLE);
            } else {
                ivTitleRightIcon.setVisibility(View.GONE);
                ivCameraNameLandIcon.setVisibility(View.GONE);
            }
            tvCameraNameLand.setTextColor(getResources().getColor(R.color.theme_white));
            tvTitle.setTextColor(getResources().getColor(R.color.theme_white));
            rvDeviceList.setVisibility(View.GONE);
            deviceListExpanded = false;
        }
    }

    /**
     * Stops the stream and every active control first, then puts the control icons back to their
     * idle, disabled look.
     */
    private void stopPlayback() {
        stopAllMedia();
        resetControlViews();
    }

    /**
     * Switches record, alarm, talk and speaker icons to off, stops the record timer and disables
     * the controls. The whole method is skipped after destroy or when any icon view is null, so a
     * partly released screen is left as it is.
     */
    private void resetControlViews() {
        if (!isDestroyed()) {
            if (ivRecord != null && ivRecordLand != null && ivSnapShot != null && ivSnapShotLand != null
                    && ivAlarm != null && ivAlarmLand != null && ivTalk != null && ivTalkLand != null && ivAudio != null
                    && ivAudioLand != null) {
                ivRecord.setImageResource(R.drawable.record_icon_state_list);
                ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
                ivAlarm.setIvIconOnOrOff(false);
                ivAlarmLand.setIvIconOnOrOff(false);
                ivTalk.setIvIconOnOrOff(false);
                ivTalkLand.setIvIconOnOrOff(false);
                ivAudio.setImageResource(R.drawable.audio_off_icon_state_list);
                ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
                stopRecordTimer();
                DisplayUtil.setViewEnabled(containerCtrlLand, false);
                DisplayUtil.setViewEnabled(containerCtrlPortrait, false);
                ivAlarm.setIvIconEnable(false);
                ivAlarmLand.setIvIconEnable(false);
                ivTalk.setIvIconEnable(false);
                ivTalkLand.setIvIconEnable(false);
            }
        }
    }

    /**
     * Waits 300 ms before startPlay and drops the restart if the activity has been destroyed in
     * the meantime. registerMqttCallback calls it after stopPlayback.
     */
    private void restartForOnline() {
        DorbevoLog.debugCaller("-->> debug restartForOnLine");
        CommonUtil.runDelayed(300, new CommonUtil.OnDelayTimeFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) return;
                startPlay();
            }
        });
    }

    /**
     * Called from onResume, the error view's retry and onStatusChanged. showContentView clears any
     * error page. refreshDeviceInfo finishes the activity if the device is gone, and controls stay
     * disabled until onVideoStart. The privacy gate, and with it playback, is skipped while
     * inProgress is set by the guide flow.
     */
    private void resumeData() {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity resumeData");
        loadingStateView.showContentView();
        refreshDeviceInfo();
        refreshControls(false);
        requestLiveInfo(true);
        if (inProgress) return;
        checkPrivacyAndStart();
    }

    private void initView() {
        // The guide overlays start hidden; showDeviceGuide and showSettingGuide make them visible
        // only while a guide is on screen.
        vDeviceGuideCtrl.setVisibility(View.INVISIBLE);
        vDeviceGuideCtrlBg.setVisibility(View.GONE);
        vSettingComponentBg.setVisibility(View.GONE);
        vPanelComponentBg.setVisibility(View.GONE);
        ivRight.setImageResource(R.drawable.settings_icon_state_list);
        // These views are inherited fields, so they are looked up by id here instead of through
        // ButterKnife annotations.
        mediaPlayer = findViewById(R.id.player);
        ivThumbnail = findViewById(R.id.ivThumbnail);
        tvRecordTime = findViewById(R.id.tvRecordTime);
        tvRecordTimeLand = findViewById(R.id.tvRecordTimeLand);
        // Playback and settings stay disabled until the privacy flow calls
        // setPlaybackEnabled(true).
        updatePlaybackVisibility(false);
        setPlaybackEnabled(false);
        setOrientationLockState(1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        setAngleChangeListener(new AngleChangeListener() {
            @Override
            public void onChange(int angle) {

            }

            @Override
            public void onAutoRotateChanged(boolean autoRotateOn) {
                // USER orientation is restored only when the new portraitAllowed value equals the
                // current landscape state, as the base player activity does.
                if (autoRotateOn != isLandscape()) return;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        });
        // Both rockers share one pair of listeners, so portrait and landscape drive the same
        // camera moves. They stay disabled until onVideoStart enables them.
        RockerView.OnRockerMoveListener onRockerMoveListener = () -> onRockerMove();
        RockerView.OnDirectionChangedListener onDirectionChangedListener = (direction) -> onDirectionChanged(direction);
        rockerView.setOnRockerMoveListener(onRockerMoveListener);
        landRockerView.setOnRockerMoveListener(onRockerMoveListener);
        rockerView.setOnDirectionChangedListener(onDirectionChangedListener);
        landRockerView.setOnDirectionChangedListener(onDirectionChangedListener);
        rockerView.setEnabled(false);
        landRockerView.setEnabled(false);
        bindClickListeners();
    }

    /**
     * Clears the reference after dismissing, so a later showStorageDialog or onDestroy does not
     * act on a stale dialog.
     */
    private void dismissStorageDialog() {
        if (storageDialog != null) {
            storageDialog.dismiss();
            storageDialog = null;
        }
    }

    /**
     * Enables the playback entry and the settings icon together. It returns early after release,
     * which sets ivRight to null.
     */
    private void setPlaybackEnabled(boolean isEnable) {
        if (hasNullArgument(containerPlayBack, ivRight)) return;
        containerPlayBack.setEnabled(isEnable);
        ivRight.setEnabled(isEnable);
    }

    /**
     * True only for IPC_200 devices whose firmware version, converted by Util.getVersionNum, is at
     * least that of "2.1.50". A missing device record counts as version 0 and gives false. The
     * result also decides whether talk checks speaker state first and whether controls exclude
     * each other.
     */
    private boolean isAlarmSupported() {
        final DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        int versionCode = deviceInfo != null ? Util.getVersionNum(deviceInfo.getVersionCode()) : 0;
        return ipcType == IpcType.IPC_200 && versionCode >= Util.getVersionNum("2.1.50");
    }

    /**
     * Tag 0 on ivAlarm means the alarm is idle and 1 means it is sounding. Only ivAlarm carries
     * the tag, and ivAlarmLand just mirrors its animations.
     */
    private void initAlarmViews() {
        ivAlarm.setTag(0);
        ivAlarm.setupView(R.drawable.alarm_audio_level_list);
        ivAlarmLand.setupView(R.drawable.alarm_audio_level_list);
        ivAlarm.setVisibility(isAlarmSupported() ? View.VISIBLE : View.GONE);
        ivAlarmLand.setVisibility(isAlarmSupported() ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        // Without a launch intent there is nothing to show, so the page closes.
        if (getLaunchIntent() == null) {
            finish();
        } else {
            // The device id and model are read from getIntent() while the action type and device
            // list come from getLaunchIntent(); both must hold the same extras for the values to
            // agree.
            showActionToast(getLaunchIntent().getIntExtra("INTENT_KEY_ACTION_TYPE", 0));
            deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
            ipcType = TextUtils.isEmpty(getIntent().getStringExtra("IPC_MODEL")) ? IpcType.IPC_1080 : IpcType.getIpcType(getIntent().getStringExtra("IPC_MODEL"));
            DeviceInfo device = DorbevoDeviceHelper.getDeviceInfo(deviceId);
            // A missing id or device record finishes the page before the presenter is created, so
            // the rest of setup runs only for a known device.
            if (TextUtils.isEmpty(deviceId) || device == null || device.getDorbevoDevice() == null) {
                finish();
            } else {
                presenter = new DorbevoLivePresenterImpl(this);
                if (device.getDorbevoDevice() != null) {
                    tvTitle.setText(device.getDorbevoDevice().getName());
                    tvCameraNameLand.setText(device.getDorbevoDevice().getName());
                    tvCurrentDeviceName.setText(device.getDorbevoDevice().getName());
                    isOwner = device.getDorbevoDevice().getBind_type() == 1;
                }
                // Gson returns null for a null JSON string, so a launch without a device list
                // leaves deviceList untouched here.
                String data = getLaunchIntent().getStringExtra("INTENT_KEY_DATA_PARAM_1");
                Gson gson = new Gson();
                Type type = new TypeToken<List<ListDeviceItem>>() {
                }.getType();
                List<ListDeviceItem> list = gson.fromJson(data, type);
                if (CollectionUtil.isNotEmpty(list)) {
                    deviceList.clear();
                    List<DeviceInfo> tempList = DorbevoDeviceHelper.toOtherDeviceInfos(list, deviceId);
                    deviceList.addAll(tempList);
                }
                // Fallback when the intent gave no usable list: every cached device with a
                // non-empty uuid, online flag 1 and a uuid different from the current one,
                // compared case-insensitively.
                if (CollectionUtil.isEmpty(deviceList)) {
                    for (DeviceInfo deviceInfo : CollectionUtil.safeFor((List<DeviceInfo>) DorbevoDeviceHelper.getAllDeviceInfos())) {
                        if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null
                            && !TextUtils.isEmpty(deviceInfo.getDorbevoDevice().getUuid())
                            && !deviceInfo.getDorbevoDevice().getUuid().equalsIgnoreCase(deviceId)
                            && deviceInfo.getDorbevoDevice().getOnline() == 1) {
                            deviceList.add(deviceInfo);
                        }
                    }
                }

                // refreshDeviceList(true) rebuilds deviceList from the platform-1 device cache
                // whenever that cache has entries, so the lists built above stay only when that
                // cache is empty. It also creates the shared adapter that later calls with false
                // depend on.
                refreshDeviceList(true);
                // Reloads the global preferences before isWaveoutEnabled and the other preference
                // reads use them.
                GlobalPrefs.getInstance(BaseApplication.mCtx).reload();
                initAlarmViews();
                final DorbevoLiveActivity that = this;
                // Wraps the container in a LoadingStateView whose error view retries by calling
                // resumeData.
                loadingStateView = new LoadingStateView(container);
                loadingStateView.register(new LiveErrorViewDelegate(this, ipcType, () -> that.resumeData()));
                // The portrait rocker is shown only for devices that isLandscapeSupported accepts;
                // updateRockerVisibility later handles orientation changes.
                if (isLandscapeSupported()) {
                    rockerView.setVisibility(View.VISIBLE);
                } else {
                    rockerView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected String getEventTag() {
        // Events are tagged with the current device id, so the tag follows switchDevice.
        return deviceId;
    }

    /**
     * Handles taps on the title, the device lists, back, playback, alarm, talk, speaker, the
     * orientation buttons and settings. Portrait and landscape ids share one branch, so both
     * control sets behave the same way.
     */
    @OnClick({R.id.tvTitle, R.id.ivTitleRightIcon, R.id.ivRight, R.id.ivAlarm, R.id.ivTalk, R.id.ivAudio, R.id.containerPlayBack, R.id.ivFullScreen, R.id.ivAlarmLand, R.id.ivTalkLand, R.id.ivAudioLand, R.id.ivPortraitScreen, R.id.tvCameraNameLand, R.id.ivCameraNameLandIcon, R.id.tvCurrentDeviceName, R.id.ivLeft, R.id.ivCloseIcon})
    public void onViewClicked(View view) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-sss");
        switch (view.getId()) {
            // The portrait title toggles the dropdown list under the title, while the landscape
            // names toggle the separate landscape list container.
            case R.id.tvTitle:
            case R.id.ivTitleRightIcon:
                updateDeviceListState(false);
                break;
            case R.id.tvCameraNameLand:
            case R.id.ivCameraNameLandIcon:
            case R.id.tvCurrentDeviceName:
                toggleDeviceList(false);
                break;
            case R.id.ivLeft:
                // A page opened after adding a device, with data type 3, returns to a refreshed
                // home screen instead of the previous page.
                if (getLaunchIntent() != null && getLaunchIntent().getIntExtra("INTENT_KEY_DATA_TYPE", 0) == 3) {
                    HomeActivity.startHomeWithRefresh(this, TYPE_ADD_DEVICE);
                }
                finish();
                break;
            case R.id.containerPlayBack:
                onPlaybackClick();
                break;
            case R.id.ivAlarm:
            case R.id.ivAlarmLand:
                // When the tag is 1 the alarm is sounding, so this branch cancels the 60-second
                // timer and sends the alarm-off command. Otherwise stopOtherControls first
                // silences talk and the speaker, the timer starts, and startAlarm(false) begins
                // with a fresh retry count.
                if (ivAlarm.getTag() != null && (Integer) ivAlarm.getTag() == 1) {
                    ivAlarm.setTag(0);
                    ivAlarm.runEndIconAnim();
                    ivAlarmLand.runEndIconAnim();
                    cancelAlarmTimer();
                    stopAlarm(deviceId, null);
                } else {
                    stopOtherControls(view.getId());
                    ivAlarm.setTag(1);
                    ivAlarm.runStartIconAnim();
                    ivAlarmLand.runStartIconAnim();
                    startAlarmTimer();
                    startAlarm(false);
                }
                break;
            case R.id.ivTalk:
            case R.id.ivTalkLand:
                // Without the audio permission the tap only requests it, and the user has to tap
                // again afterwards.
                if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, BasePlayerActivity.AUDIO_PERMISSIONS)) {
                    requestPermissionsIfNeeded(BasePlayerActivity.AUDIO_PERMISSIONS);
                } else {
                    if (mediaPlayer.isTalking()) {
                        DorbevoLog.debugCaller("-->> debug onViewClicked ivTalk ivTalkLand stopTalk");
                        ivTalk.runEndIconAnim();
                        ivTalkLand.runEndIconAnim();
                        mediaPlayer.stopTalk();
                        // After talk stops, the speaker is turned off again if the saved
                        // preference says off, because startTalking may have switched it on.
                        if (!isWaveoutEnabled(deviceId) && mediaPlayer.isWaveout()) {
                            mediaPlayer.setWaveoutState(false);
                        }
                    } else {
                        DorbevoLog.debugCaller("-->> debug onViewClicked ivTalk ivTalkLand start");
                        stopOtherControls(view.getId());
                        ivTalk.runStartIconAnim();
                        ivTalkLand.runStartIconAnim();
                        startTalking(false);
                    }
                }
                break;
            case R.id.ivAudioLand:
            case R.id.ivAudio:
                // saveAudioState stores the state the speaker is about to take. For example, if
                // waveout is on, 0 (off) is stored and the speaker is turned off; if it is off, 1
                // (on) is stored and it is turned on.
                saveAudioState(deviceId, mediaPlayer.isWaveout());
                if (mediaPlayer.isWaveout()) {
                    DorbevoLog.debugCaller("-->> debug onViewClicked ivAudio ivAudioLand setWaveoutState false");
                    ivAudio.setImageResource(R.drawable.audio_off_icon_state_list);
                    ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
                    mediaPlayer.setWaveoutState(false);
                } else {
                    DorbevoLog.debugCaller("-->> debug onViewClicked ivAudio ivAudioLand setWaveoutState true");
                    stopOtherControls(view.getId());
                    ivAudio.setImageResource(R.drawable.audio_on_icon_state_list);
                    ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
                    mediaPlayer.setWaveoutState(true);
                }
                break;
            case R.id.ivPortraitScreen:
                // Rotation is requested explicitly here; the layout switch itself happens in
                // onScreenOrientationChanged.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.ivFullScreen:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.ivRight:
                // Collapses the portrait list before leaving, so it is not left open when the user
                // comes back from settings.
                rvDeviceList.setVisibility(View.GONE);
                deviceListExpanded = false;
                DorbevoDeviceSettingActivity.launch(this, deviceId, hasPack, false, "",
                    isOwner, ipcType.getType());
                break;
            case R.id.ivCloseIcon:
                // Closes the landscape device list with a 500 ms slide.
                hideDeviceList(500, true);
                break;
            default:
                break;
        }
    }

    /**
     * Stores hasOn in openCloud and refreshes the playback entry. Reports about another device, or
     * arriving after destroy, are ignored.
     */
    @Override
    public void setSpeakerState(String uuid, boolean hasOn) {
        DorbevoLog.debugCaller("-->> debug notifyGetDeviceStorageState isOpenCloud " + hasOn);
        if (isDestroyed() || !isCurrentDevice(uuid)) return;
        openCloud = hasOn;
        updatePlaybackVisibility(openCloud);
    }

    /**
     * Also called by hand from onResume with the current configuration, so the rockers match the
     * orientation after returning to the page.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateRockerVisibility();
    }

    @Override
    public void onDeviceOnline(String uuid) {

    }

    /**
     * A result with request code 1 and result code 1 is handled like a new intent, which can
     * switch to another device.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            onNewIntent(data);
        }
    }

    /**
     * resumeData runs before the rocker and player state are restored, so the privacy gate decides
     * whether playback starts on this resume.
     */
    @Override
    public void onResume() {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onClickItem dorbevo 3");
        super.onResume();
        resumeData();
        onConfigurationChanged(getResources().getConfiguration());
        resumePlayerState();
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onClickItem dorbevo 4");
    }

    @Override
    protected void onPause() {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onClickItem dorbevo 5");
        super.onPause();
        // Clears the rate text and stops stream, recording, talk, speaker and alarm, so nothing
        // keeps streaming while the page is hidden.
        updateStatusViews(false);
        stopPlayback();

        pausePlayerState();
        // Files still in recordFiles had a successful start but no successful stop callback.
        // They are scanned 1 s after the pause.
        Util.delayTask(1000, new Util.OnDelayTaskFinishListener() {
            @Override
            public void onFinish() {
                for (String filePath : CollectionUtil.safeFor(recordFiles)) {
                    scanMediaFile(filePath);
                }
            }
        });
        // The rockers stay disabled until the next onVideoStart.
        rockerView.setEnabled(false);
        landRockerView.setEnabled(false);
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onClickItem dorbevo 6");
    }

    @Override
    public void onDestroy() {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onClickItem dorbevo 7");
        super.onDestroy();
        if (mediaPlayer != null) {
            // The listener is removed before destroy, so player callbacks cannot reach this
            // destroyed activity.
            mediaPlayer.setPlayerListener(null);
            mediaPlayer.destroy();
        }
        // Removes the pending refresh posted by switchDevice, so it cannot run after destroy.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        dismissUpgradeDialog();
        dismissStorageDialog();
        dismissOwnerPrivacyDialog();
        dismissPrivacyDialog();
        // release nulls several views, and the hasNullArgument and null checks elsewhere let late
        // callbacks return without touching them.
        release();
        // Unregisters with the same tag used in registerMqttCallback, so MQTT messages stop
        // arriving.
        IpcCoreMqttProcessor.IpcCoreMqttConnectManager.INSTANCE.unregisterCallback(tag);

        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onClickItem dorbevo 8");
    }

    @Override
    public void onVideoStart(DorbevoMediaPlayer player) {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onVideoStart");
        // A null player is ignored before the base class sees the event.
        if (isDestroyed() || player == null) return;
        super.onVideoStart(player);
        // updateStatusViews hides tvLive, so the live label is shown again right after it.
        updateStatusViews(true);
        tvLive.setVisibility(View.VISIBLE);
        refreshControls(true);
        // Each start saves a fresh frame to the device's thumbnail path and applies the saved
        // speaker preference.
        String imgFilePath = FileUtils.getThumbnailPath(BaseApplication.mCtx, deviceId);
        player.snapShot(imgFilePath);
        player.setWaveoutState(isWaveoutEnabled(deviceId));
        videoStartTime = System.currentTimeMillis();
        rockerView.setEnabled(true);
        landRockerView.setEnabled(true);
        updateRockerVisibility();
        // For owners without a known SD card this asks the presenter for card state; the answer
        // comes back in showSdCardState.
        reportLiveStart();
    }

    @Override
    public void onVideoStop(DorbevoMediaPlayer player) {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onVideoStop");
        if (isDestroyed()) return;
        super.onVideoStop(player);
        tvLive.setVisibility(View.INVISIBLE);
        updateStatusViews(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onNewIntent: deviceId=" + deviceId);
        if (getLaunchIntent() == null) return;
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onNewIntent: getLaunchIntent deviceId=" + getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID"));

        // The toast uses the action type from the new intent, while the device id is read from
        // getLaunchIntent(). A request for the device already shown does nothing more.
        showActionToast(intent.getIntExtra("INTENT_KEY_ACTION_TYPE", 0));
        if (isCurrentDevice(getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID"))) return;
        switchDevice(getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID"));
    }

    /**
     * Switches the page to another camera without recreating it. An empty id or the current id,
     * compared case-insensitively, changes nothing.
     */
    private void switchDevice(String uuid) {
        if (!TextUtils.isEmpty(uuid)
                && !deviceId.equalsIgnoreCase(uuid)) {
            // Stops everything on the old device before deviceId changes, because stopAllMedia
            // sends its alarm-off command to deviceId.
            stopPlayback();
            // deviceId must change before refreshDeviceList below, because that list leaves out
            // the current device.
            deviceId = uuid;

            DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(uuid);
            if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null) {
                tvTitle.setText(deviceInfo.getDorbevoDevice().getName());
                tvCameraNameLand.setText(deviceInfo.getDorbevoDevice().getName());
                tvCurrentDeviceName.setText(deviceInfo.getDorbevoDevice().getName());
                isOwner = deviceInfo.getDorbevoDevice().getBind_type() == 1;
                // The model is re-derived from the new device's type string, with IPC_1080 used
                // when that string is empty.
                ipcType = TextUtils.isEmpty(deviceInfo.getDorbevoDevice().getType()) ? IpcType.IPC_1080 : IpcType.getIpcType(deviceInfo.getDorbevoDevice().getType());
            }

            // Cameras of the 300 and 500 series open in DoorbellLiveActivity and this page closes.
            // The model comes from the device record or else DeviceInfoCache, and the heartbeat
            // server is converted from its long form to a dotted IPv4 string.
            if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null && DorbevoDeviceHelper.isIpc300Or500Cam(deviceInfo.getDorbevoDevice().getType())) {
                String model = TextUtils.isEmpty(deviceInfo.getModel()) ? DeviceInfoCache.getInstance().getDeviceModel(uuid) : deviceInfo.getModel();
                String ip = IPv4IntTransformer.longToIpAddress(deviceInfo.getDorbevoDevice().getHb_server());
                int port = deviceInfo.getDorbevoDevice().getHb_port();

                DoorbellLiveActivity.launch(this, uuid, IpcType.getIpcType(model), ip, port, null, 0);
                finish();
                return;
            }

            // The storage, cloud and pack flags belong to the previous device, so they are cleared
            // until the presenter reports again for the new one.
            openCloud = false;
            hasSdCard = false;
            hasPack = false;
            if (presenter != null) {
                presenter.stopLiveStream();
            }
            setPlaybackEnabled(false);
            updatePlaybackVisibility(openCloud);
            // In landscape the controls are hidden at once; in portrait the playback entry is
            // shown only for owners.
            if (isLandscape()) {
                hideLandControls(0);
            } else {
                containerPlayBack.setVisibility(isOwner ? View.VISIBLE : View.GONE);
            }
            // Calling with false reuses the adapter built in initData and only refreshes its data.
            refreshDeviceList(false);
            initAlarmViews();
            requestLiveInfo(true);

            updateStatusViews(false);
            // Any queued refresh is removed before reposting, so a burst of switches leaves one
            // refresh pending, 200 ms after the last switch.
            if (handler != null) {
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 200);
            }
            // The rockers stay disabled until onVideoStart for the new stream.
            rockerView.setEnabled(false);
            landRockerView.setEnabled(false);
            updateRockerVisibility();
        }
    }

    /**
     * With isAnim true it slides in the landscape list container from the top over 600 ms and
     * hides the landscape title. With false it animates the portrait list, and does nothing if
     * that list is already visible or not GONE.
     */
    private void showDeviceList(boolean isAnim) {
        if (isDestroyed()) return;
        if (deviceListContainer == null || rvDeviceList == null) return;
        if (isAnim) {
            if (deviceListContainer.isShown()) return;
            updateLandTitle(false);
            DialogUtils.showWithAnimation(deviceListContainer, DialogUtils.ShowFromType.TOP, 600);
        } else {
            if (rvDeviceList.isShown() || rvDeviceList.getVisibility() != View.GONE) {
                return;
            }
            showDeviceListAnim(rvDeviceList, ShowFromType.TOP, 600);
        }
    }

    private void refreshDeviceList(boolean isAdd) {
        // Rebuilds deviceList from the platform-1 cache, skipping null entries, entries with an
        // empty id, the current device and devices whose online flag is not 1. When the cache is
        // empty, the current list is kept.
        if (CollectionUtil.isNotEmpty(DeviceInfoCache.getInstance().getDeviceInfosByPlatform(1))) {
            deviceList.clear();
            for (DeviceInfo deviceInfo : CollectionUtil.safeFor(DeviceInfoCache.getInstance().getDeviceInfosByPlatform(1))) {
                if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getDeviceId())
                    || deviceInfo.getDeviceId().equalsIgnoreCase(deviceId)) {
                    continue;
                }
                if (deviceInfo.getDorbevoDevice() == null || deviceInfo.getDorbevoDevice().getOnline() != 1) {
                    continue;
                }
                deviceList.add(deviceInfo);
            }
        }
        // isAdd true builds the shared adapter, the layout managers and the click helper. With
        // false, setData is called on the existing adapter, so a false call needs an earlier true
        // call.
        if (isAdd) {
            devicesAdapter = new DorbevoPlayerDevicesAdapter(deviceList);
            devicesAdapter.setOnClickLiveDeviceItemListener(new DorbevoPlayerDevicesAdapter.OnClickLiveDeviceItemListener() {
                @Override
                public void onDeviceClick(String uuid) {
                    switchDevice(uuid);
                    // After switching, the list that was tapped is closed. In portrait, setting
                    // deviceListExpanded to true makes updateDeviceListState take its hide branch.
                    if (isLandscape()) {
                        toggleDeviceList(true);
                    } else {
                        deviceListExpanded = true;
                        updateDeviceListState(false);
                    }
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvDeviceList.setLayoutManager(manager);
            rvDeviceList.setAdapter(devicesAdapter);
            RecyclerMarginClickHelper recyclerMarginClickHelper = new RecyclerMarginClickHelper();
            // Clicks reported by the helper on rvDeviceList go to updateDeviceListState, which
            // closes the open portrait list.
            recyclerMarginClickHelper.attach(rvDeviceList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DorbevoLog.debugCaller("-->> debug DorbevoPlayActivity recyclerMarginClickHelper onClick: ");
                    updateDeviceListState(false);
                }
            });
            LinearLayoutManager managerLand = new LinearLayoutManager(this);
            rvDeviceListLand.setLayoutManager(managerLand);
            rvDeviceListLand.setAdapter(devicesAdapter);
        } else {
            devicesAdapter.setData(deviceList);
        }
        refreshDeviceListState();
    }

    @Override
    public void onBackPressed() {
        // Matches the back-arrow handling: data type 3 returns to a refreshed home screen instead
        // of the default back behaviour.
        if (getLaunchIntent() != null && getLaunchIntent().getIntExtra("INTENT_KEY_DATA_TYPE", 0) == 3) {
            HomeActivity.startHomeWithRefresh(this, TYPE_ADD_DEVICE);
            finish();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Clears the fps and bitrate text, hides fps and the live label, and shows the bitrate view
     * only when show is true. onVideoStart makes the live label visible again afterwards.
     */
    private void updateStatusViews(boolean show) {
        if (hasNullArgument(tvFps, tvBitrate, tvLive)) return;
        tvFps.setText("");
        tvBitrate.setText("");
        tvFps.setVisibility(View.GONE);
        tvLive.setVisibility(View.INVISIBLE);
        tvBitrate.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFps(DorbevoMediaPlayer player, int fps) {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onFps fps " + fps);
        if (isDestroyed()) return;
    }

    @Override
    public void onBitrate(DorbevoMediaPlayer player, double bitrate) {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onBitrate bitrate " + bitrate);
        if (isDestroyed() || tvBitrate == null) return;
        // Rounds to whole units, so a bitrate of 123.6 is shown as "124KB/s".
        tvBitrate.setText(String.format("%.0fKB/s", bitrate));
    }

    @Override
    public String getExpectedDeviceId() {
        return deviceId;
    }

    @Override
    public void onScreenOrientationChanged(boolean isPortrait) {
        if (hasNullArgument(cslRoot, mediaPlayer, tvLive)) return;
        updateStatusBar();
        resizePlayer();
        updateRecordTimeViews(recording);
        if (isLandscape()) {
            updateLandTitle(true);
            cslRoot.setBackgroundColor(getResources().getColor(R.color.black));
            tvLive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rvDeviceList.setVisibility(View.GONE);
            deviceListExpanded = false;
            ivFullScreen.setVisibility(View.GONE);
            ivPortraitScreen.setVisibility(View.VISIBLE);
            if (tvLive.getLayoutParams() != null) {
                ((ViewGroup.MarginLayoutParams) tvLive.getLayoutParams()).setMargins(0, (int) getResources().getDimension(R.dimen.dp_18), (int) getResources().getDimension(R.dimen.dp_12), 0);
            }
            setPortraitControlsVisible(false);
            ((ViewGroup.MarginLayoutParams) mediaPlayer.getLayoutParams()).setMargins(0, 0, 0, DisplayUtil.dpToPx(BaseApplication.mCtx, 0));
            adjustPortraitLayout(true);
        } else {
            cslRoot.setBackgroundColor(getResources().getColor(R.color.dorbevo_camera_background));
            updateLandTitle(false);
            ivFullScreen.setVisibility(View.VISIBLE);
            ivPortraitScreen.setVisibility(View.GONE);
            tvLive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            if (tvLive.getLayoutParams() != null) {
                ((ViewGroup.MarginLayoutParams) tvLive.getLayoutParams()).setMargins(0, (int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_12), 0);
            }
            adjustPortraitLayout(false);
            ((ViewGroup.MarginLayoutParams) mediaPlayer.getLayoutParams()).setMargins(0, 0, 0, DisplayUtil.dpToPx(BaseApplication.mCtx, 40f));
            setPortraitControlsVisible(true);
        }
        refreshDeviceListState();
    }

    /**
     * Shows the record time only in the view for the current orientation, and hides both views
     * when isShow is false.
     */
    private void updateRecordTimeViews(boolean isShow) {
        if (hasNullArgument(tvRecordTime, tvRecordTimeLand)) return;
        if (isShow) {
            if (isLandscape()) {
                tvRecordTime.setVisibility(View.GONE);
                tvRecordTimeLand.setVisibility(View.VISIBLE);
            } else {
                tvRecordTime.setVisibility(View.VISIBLE);
                tvRecordTimeLand.setVisibility(View.GONE);
            }
        } else {
            tvRecordTime.setVisibility(View.GONE);
            tvRecordTimeLand.setVisibility(View.GONE);
        }
    }

    /**
     * With true, the landscape name title is shown only in landscape while the landscape record
     * time is not visible; otherwise, and for false, it is hidden. This keeps the title and the
     * record time from showing together.
     */
    private void updateLandTitle(boolean isPortrait) {
        if (hasNullArgument(tvRecordTimeLand, deviceNameTitleLandContainer)) return;
        if (isPortrait) {
            if (isLandscape() && !tvRecordTimeLand.isShown()) {
                tvCameraNameLand.setVisibility(View.VISIBLE);
                deviceNameTitleLandContainer.setVisibility(View.VISIBLE);
            } else {
                tvCameraNameLand.setVisibility(View.GONE);
                deviceNameTitleLandContainer.setVisibility(View.GONE);
            }
        } else {
            tvCameraNameLand.setVisibility(View.GONE);
            deviceNameTitleLandContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onConnectError(String uuid, int state) {
        // connection states that show the reconnecting tip
        if (state == -105 || state == 1 || state == 7 || state == 9 || state == 17 || state == 101
            || state == 105 || state == 558) {
            // The device id is compared case-sensitively and the tip is shown at most once every 2
            // minutes (2 × 60 × 1000 = 120000 ms). uuid must be non-null.
            if (uuid.equals(deviceId) && !connectTipShown) {
                connectTipShown = true;
                final DorbevoLiveActivity that = this;
                Util.delayTask(2 * 60 * 1000, () -> that.resetConnectTip());
                ToastUtil.showToast(this, getString(R.string.trying_to_connect_tip));
            }
        }
    }

    /**
     * Part of the first-use guide flow. inProgress stays set so resumeData does not start the
     * privacy gate, and the screen is locked to portrait. For devices accepted by
     * isLandscapeSupported the flag is cleared at once with no guide; otherwise the device guide
     * starts and its chain clears the flag when it ends.
     */
    private void forcePortraitMode() {
        if (isDestroyed()) return;
        inProgress = true;
        setOrientationLockState(1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (isLandscapeSupported()) {
            inProgress = false;
        } else {
            showDeviceGuide();
        }
    }

    /**
     * Closes the landscape list first. Landscape then slides in its controls over 500 ms, and
     * portrait hides them and the list at once.
     */
    private void adjustPortraitLayout(boolean isLandscape) {
        hideDeviceList(500, true);
        if (isLandscape) {
            showLandControls(500);
        } else {
            hideLandControls(0);
            hideDeviceList(0, true);
        }
    }

    private void reportLiveStart() {
        // Only owners query SD card state, and only until a card has been reported, since
        // hasSdCard is cleared again by switchDevice.
        if (isOwner && !hasSdCard) {
            presenter.loadSdCardState(savedRegion, deviceId, true, getPlayerMode());
        }
    }

    @Override
    public void showFirmwareVersion(String uuid, AppVersionResult appVersionResult) {
        if (isDestroyed() || !isCurrentDevice(uuid)) return;
        // A newer version exists when getVersionNum of the current code is below that of the
        // offered code; either code being empty means no prompt.
        boolean isNewVersion = appVersionResult != null &&
            !TextUtils.isEmpty(appVersionResult.getCurrentVersionCode()) &&
            !TextUtils.isEmpty(appVersionResult.getVersion_code()) &&
            (Util.getVersionNum(appVersionResult.getCurrentVersionCode()) < Util.getVersionNum(appVersionResult.getVersion_code()));
        if (isNewVersion) {
            // The per-device "don't remind" key is stored through the upgrade dialog's checkbox.
            // When it holds true the dialog is skipped; when unset, the default false lets it
            // show.
            String cloudSwitchStr = deviceId + "_upgrade_tip_off";
            boolean isBandDone = !GlobalPrefs.getBoolean(BaseApplication.mCtx, savedRegion, cloudSwitchStr, false);
            if (!isBandDone) return;
            showUpgradeDialog(appVersionResult.getVersion_code(), TextUtils.isEmpty(appVersionResult.getLog()) ? "" : appVersionResult.getLog(), cloudSwitchStr);
        }
    }

    @Override
    public void showUpdateStatus(String uuid, int status) {
        if (isDestroyed() || !isCurrentDevice(uuid)) return;
        // Any earlier upgrade prompt is closed first, so only the dialog chosen here remains.
        dismissUpgradeDialog();
        // Status values 0 and 6 continue to the guide check. Any other value shows the updating
        // dialog, and confirming it closes the page.
        if (status == 0 || status == 6) {
            checkDeviceGuide();
        } else {
            // Unlocks rotation before showing the blocking updating dialog.
            setOrientationLockState(0);
            showUpdatingDialog();
        }
    }

    @Override
    public void showPackInfo(String uuid, PackInfoResult packInfoResult) {
        if (isDestroyed() || !isCurrentDevice(uuid)) return;
        // hasPack is true only when a pack result exists and DorbevoCloudHelper.isNonZero accepts
        // its status.
        hasPack = packInfoResult != null && DorbevoCloudHelper.isNonZero(packInfoResult.getStatus());
    }

    /**
     * Puts both alarm icons back to idle and clears the tag, so the next alarm tap starts the
     * alarm. Called when the 60-second timer fires or the alarm start fails.
     */
    public void resetAlarmIcons() {
        if (hasNullArgument(ivAlarm, ivAlarmLand)) return;
        ivAlarm.setTag(0);
        ivAlarm.resetIvIcon();
        ivAlarmLand.resetIvIcon();
    }

    public void resetTalkIcons() {
        if (hasNullArgument(ivTalk, ivTalkLand)) return;
        ivTalk.resetIvIcon();
        ivTalkLand.resetIvIcon();
    }

    /**
     * In portrait the player takes the full screen width at 16:9; for example a width of 1080 px
     * gives a height of 1080 / 1.778 ≈ 607 px. Landscape uses adjustAspectRatio. Any exception is
     * logged and the layout is left as it was.
     */
    public void resizePlayer() {
        if (hasNullArgument(mediaPlayer)) return;
        try {
            DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(BaseApplication.mCtx);
            int videoWidth = metrics.widthPixels;
            int videoHeight = metrics.heightPixels;
            if (getResources().getConfiguration().orientation == 1) {//port view
                ViewGroup.LayoutParams lp = mediaPlayer.getLayoutParams();
                lp.width = videoWidth;
                lp.height = (int) (videoWidth / (16f / 9));
                mediaPlayer.setLayoutParams(lp);
                ((ViewGroup.MarginLayoutParams) mediaPlayer.getLayoutParams()).setMargins(0, 0, 0, 0);
            } else if (getResources().getConfiguration().orientation == 2) {//land view
                ViewGroup.LayoutParams lp = adjustAspectRatio(mediaPlayer.getLayoutParams(), videoWidth, videoHeight);
                mediaPlayer.setLayoutParams(lp);
                ((ViewGroup.MarginLayoutParams) mediaPlayer.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        } catch (Exception e) {
            DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity resize fail");
            e.printStackTrace();
        }
    }

    /**
     * Fits a 16:9 box inside the display. For 2400×1080 the ratio 2.22 is wider than 1.778, so the
     * width becomes 1080 × 1.778 = 1920. For 1920×1200 the ratio 1.6 is narrower, so the height
     * becomes 1920 / 1.778 = 1080. A zero dimension or null params leave lp unchanged.
     */
    private ViewGroup.LayoutParams adjustAspectRatio(ViewGroup.LayoutParams lp, int displayWidth, int displayHeight) {
        if (lp != null) {
            if (displayWidth != 0 && displayHeight != 0) {
                float desiredAspect = (16f / 9f);
                if ((float) displayWidth / (float) displayHeight > desiredAspect) {
                    // display is wider than 16:9, fit to height
                    displayWidth = (int) ((float) displayHeight * desiredAspect);
                } else {
                    // otherwise fit to width
                    displayHeight = (int) ((float) displayWidth / desiredAspect);
                }
                lp.width = displayWidth;
                lp.height = displayHeight;
            }
        }
        return lp;
    }

    /**
     * Unsubscribes only a retry that is still pending, so a cancelled retry never calls startAlarm
     * or startTalking.
     */
    private void cancelRetry() {
        if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
            retrySubscription.unsubscribe();
            retrySubscription = null;
        }
    }

    private void stopAllMedia() {
        if (mediaPlayer != null) {
            // Each active part is stopped before mediaPlayer.stop, and pending alarm timers and
            // retries are cancelled so none of them fire afterwards.
            if (mediaPlayer.isRecording() == 1) {
                mediaPlayer.stopRecord();
            }
            if (mediaPlayer.isTalking()) {
                mediaPlayer.stopTalk();
            }
            if (mediaPlayer.isWaveout()) {
                mediaPlayer.setWaveoutState(false);
            }
            stopAlarm(deviceId, null);
            cancelAlarmTimer();
            cancelRetry();
            mediaPlayer.stop();
        }
    }

    /**
     * On an io thread it reads the guide record for this device and region. For owners it then
     * marks the guide as used, so it is offered once. It emits true only for an owner whose record
     * was not yet marked. The main thread then starts the portrait guide or goes straight on to
     * the firmware check.
     */
    public void checkDeviceGuide() {
        Observable.just(deviceId)
                .flatMap(new Func1<String, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(String uuid) {
                        DeviceGuideEntity deviceGuideEntity = DeviceGuideService.getInstance().queryGuide(uuid, savedRegion);
                        if (isOwner) {
                            DeviceGuideService.getInstance().saveGuide(uuid, savedRegion, 1);
                        }
                        if (deviceGuideEntity != null && deviceGuideEntity.getUsed() == 1) {
                            return Observable.just(false);
                        } else if (!isOwner) {
                            return Observable.just(false);
                        } else {
                            return Observable.just(true);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        inProgress = false;
                        setOrientationLockState(0);
                        fetchDeviceStatus();
                    }

                    @Override
                    public void onNext(Boolean isNew) {
                        // The guide runs only for pages opened with data type 3. The screen is
                        // locked to portrait and forcePortraitMode runs after 2 s, unless the page
                        // is destroyed by then.
                        if (isNew && getLaunchIntent() != null && getLaunchIntent().getIntExtra("INTENT_KEY_DATA_TYPE", 0) == 3) {
                            setOrientationLockState(1);
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            Util.delayTask(2 * 1000, new Util.OnDelayTaskFinishListener() {
                                @Override
                                public void onFinish() {
                                    if (isDestroyed()) return;
                                    forcePortraitMode();
                                }
                            });
                        } else {
                            // Without a guide the flow ends here: inProgress is cleared, rotation
                            // is unlocked and the firmware check runs. onError does the same, so a
                            // failed lookup does not leave the page locked.
                            inProgress = false;
                            setOrientationLockState(0);
                            fetchDeviceStatus();
                        }
                    }
                });
    }

    /**
     * Builds a highlight overlay around targetView with overlay alpha 150. It is not
     * auto-dismissed and ignores outside touches, so the component's next button is the way to
     * move on. The caller keeps the returned Guide so it can dismiss it.
     */
    public Guide showGuide(View targetView, GuideBuilder.OnVisibilityChangedListener listener,
                           Component component, Activity activity) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(targetView)
                .setAlpha(150)
                .setHighTargetCorner(1)
                .setHighTargetPadding(0)
                .setOverlayTarget(false)
                .setAutoDismiss(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(listener);
        builder.addComponent(component);
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(activity);
        return guide;
    }

    /**
     * A fresh start (isAgain false) resets retryCount, while retries keep counting. It requests
     * the alarm for 60 s at level 1, which matches startAlarmTimer's 60-second countdown. Any
     * non-zero result cancels that timer and resets the icons.
     */
    private void startAlarm(boolean isAgain) {
        if (!isAgain) {
            retryCount = 0;
        }
        startAlarmAudio(deviceId, true, 0, 60, 1, isAgain, new OnActionResultListener() {
            @Override
            public void onResult(int type) {
                if (type != 0) {
                    cancelAlarmTimer();
                    resetAlarmIcons();
                }
            }
        });
    }

    /**
     * The loading view appears only on the first attempt. The speaker state is queried first, and
     * only when the query succeeds with the speaker on is the alarm command sent. Otherwise it
     * retries after 500 ms while retryCount is below 3: counts 0, 1 and 2 retry, making four
     * queries in all, and the fourth failure reports -1.
     */
    private void startAlarmAudio(String uuid, boolean open, int type, int duration, int level, boolean isAgain, OnActionResultListener onActionResultListener) {
        if (presenter == null) return;
        if (!isAgain) {
            showLoading();
        }
        presenter.getSpeakerState(deviceId, new OnSwitchStateListener() {
            @Override
            public void onStateInfo(int result, boolean state) {
                DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity startAlarmAudio onStateInfo code=" + result + " enable=" + state);
                if (result == 0 && state) {
                    presenter.setAlarmSound(uuid, open, type, duration, level, new OnActionResultListener() {
                        @Override
                        public void onResult(int type) {
                            hideLoading();
                            if (onActionResultListener != null) {
                                onActionResultListener.onResult(type);
                            }
                        }
                    });
                } else {
                    if (retryCount < 3) {
                        retryCount++;
                        scheduleRetry(new Observer<Integer>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Integer payload) {
                                if (isDestroyed()) return;
                                startAlarm(true);
                            }
                        });
                    } else {
                        hideLoading();
                        if (onActionResultListener != null) {
                            onActionResultListener.onResult(-1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Cancels any pending retry, so only one retry is ever scheduled. The current count is emitted
     * on the main thread after 500 ms.
     */
    private void scheduleRetry(Observer<Integer> subscriber) {
        cancelRetry();
        retrySubscription = Observable.just(retryCount).delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Closes the page if the device has disappeared since the last resume; otherwise it refreshes
     * the three name labels.
     */
    private void refreshDeviceInfo() {
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        if (TextUtils.isEmpty(deviceId) || deviceInfo == null || deviceInfo.getDorbevoDevice() == null) {
            finish();
        } else {
            if (deviceInfo.getDorbevoDevice() != null) {
                tvTitle.setText(deviceInfo.getDorbevoDevice().getName());
                tvCameraNameLand.setText(deviceInfo.getDorbevoDevice().getName());
                tvCurrentDeviceName.setText(deviceInfo.getDorbevoDevice().getName());
            }
        }
    }

    /**
     * Action type 1 and 2 each show a storage or pack notice from string resources; any other
     * value shows nothing.
     */
    private void showActionToast(int actionType) {
        if (actionType == 1) {
            ToastUtil.showToast(this, R.string.alert_title_no_card_no_pack);
        } else if (actionType == 2) {
            ToastUtil.showToast(this, R.string.alert_title_has_pack_min_time);
        }
    }

    /**
     * The playback entry is GONE in landscape. In portrait it is VISIBLE for owners or when cloud
     * is open, and otherwise INVISIBLE so it keeps its space in the layout.
     */
    private void updatePlaybackVisibility(boolean isOpenCloud) {
        if (isDestroyed()) return;
        if (hasNullArgument(containerPlayBack)) return;
        DorbevoLog.debugCaller("-->> debug updatePlayBackType isOpenCloud " + isOpenCloud);
        if (this.isOwner || isOpenCloud) {
            this.containerPlayBack.setVisibility(isLandscape() ? View.GONE : View.VISIBLE);
        } else {
            this.containerPlayBack.setVisibility(isLandscape() ? View.GONE : View.INVISIBLE);
        }
    }

    private void requestLiveInfo(boolean hasAction) {
        // hasPack is cleared before the request, so a value from an earlier device or visit is not
        // reused while the presenter's answer is pending.
        hasPack = false;
        presenter.startTalkback(savedRegion, deviceId, hasAction, getPlayerMode());
    }

    /**
     * Owners with cloud or an SD card open the playback page, and owners with neither get the
     * storage dialog. Shared users open playback only with cloud; otherwise the tap is only
     * logged. The model code comes from the device type, with IPC_1080's type used when the record
     * is missing.
     */
    private void onPlaybackClick() {
        DorbevoLog.debugCaller("-->> debug doPlayBack mOpenCloud " + openCloud + " mHasSDCard " + hasSdCard + " mIsOwner " + isOwner);
        if (isOwner) {
            if (openCloud || hasSdCard) {
                DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
                String deviceType = deviceInfo != null && deviceInfo.getDorbevoDevice() != null ? deviceInfo.getDorbevoDevice().getType() : IpcType.IPC_1080.getType();
                int DeviceModelCode = IpcControlHelper.INSTANCE.getModelCode(IpcType.getIpcType(deviceType));
                DorbevoLog.debugCaller("-->> debug modelType " + DeviceModelCode);

                DorbevoDoorbellPlaybackActivity.startFromActivity(this, deviceId, DeviceModelCode, openCloud, getPlayerMode(), 0);
            } else {
                showStorageDialog();
            }
        } else {
            if (openCloud) {
                DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
                String deviceType = deviceInfo != null && deviceInfo.getDorbevoDevice() != null ? deviceInfo.getDorbevoDevice().getType() : IpcType.IPC_1080.getType();
                int DeviceModelCode = IpcControlHelper.INSTANCE.getModelCode(IpcType.getIpcType(deviceType));
                DorbevoLog.debugCaller("-->> debug modelType " + DeviceModelCode);
                DorbevoDoorbellPlaybackActivity.startFromActivity(this, deviceId, DeviceModelCode, openCloud, getPlayerMode(), 0);
            } else {
                DorbevoLog.debugCaller("-->> debug doPlayBack mOpenCloud " + openCloud);
            }
        }
    }

    /**
     * Closes any earlier storage dialog first, so only one is open. Confirming opens the
     * subscription panel, and the other button opens the card storage page.
     */
    private void showStorageDialog() {
        dismissStorageDialog();
        storageDialog = DialogNewStyleUtil.showStorageDialog(this, new DialogNewStyleUtil.OnClickStorageConfirmButtonListener() {

            @Override
            public void onConfirm8() {
                openPanel();
            }

            @Override
            public void onLearnMore() {
                CardStorageActivity.start(DorbevoLiveActivity.this);
            }
        });
    }

    /**
     * ClickListenerUtil throttles taps and the repeated-click callbacks are left empty, so fast
     * double taps on snapshot or record are ignored.
     */
    private void bindClickListeners() {
        ivSnapShot.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onThrottledClick(View v) {
                takeSnapshot();
            }

            @Override
            protected void onRepeatedClick() {

            }
        });
        ivSnapShotLand.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onThrottledClick(View v) {
                takeSnapshot();
            }

            @Override
            protected void onRepeatedClick() {

            }
        });
        ivRecord.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onThrottledClick(View v) {
                toggleRecording();
            }

            @Override
            protected void onRepeatedClick() {

            }
        });
        ivRecordLand.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onThrottledClick(View v) {
                toggleRecording();
            }

            @Override
            protected void onRepeatedClick() {

            }
        });
    }

    private void checkPrivacyAndStart() {
        // Returns if either privacy dialog is already showing, so repeated resumes do not stack
        // dialogs.
        if (isPrivacyDialogShowing()) return;
        if (isOwner) {
            // Owners and shared users keep separate acceptance flags per region and device. An
            // accepted flag unlocks rotation, enables playback and starts play at once. Otherwise
            // the screen is locked to portrait and the dialog appears after 1200 ms, unless the
            // page is destroyed first.
            if (BasisData.getInstance().isOwnerDevicePrivacy(savedRegion, deviceId)) {
                setOrientationLockState(0);
                setPlaybackEnabled(true);
                startPlay();
            } else {
                setOrientationLockState(1);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Util.delayTask(1200, new Util.OnDelayTaskFinishListener() {
                    @Override
                    public void onFinish() {
                        if (isDestroyed()) return;
                        showOwnerPrivacyDialog();
                    }
                });
            }
        } else {
            if (BasisData.getInstance().isSharedDevicePrivacy(savedRegion, deviceId)) {
                setPlaybackEnabled(true);
                setOrientationLockState(0);
                startPlay();
            } else {
                setOrientationLockState(1);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Util.delayTask(1200, new Util.OnDelayTaskFinishListener() {
                    @Override
                    public void onFinish() {
                        if (isDestroyed()) return;
                        showPrivacyDialog();
                    }
                });
            }
        }
    }

    /**
     * Closes the portrait list, shows or hides the portrait menu and controls, then re-applies the
     * playback entry rule for the current orientation.
     */
    private void setPortraitControlsVisible(boolean isShow) {
        if (hasNullArgument(playerMenuBar, containerCtrlPortrait)) return;
        hideDeviceList(500, false);
        playerMenuBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        containerCtrlPortrait.setVisibility(isShow ? View.VISIBLE : View.GONE);
        updatePlaybackVisibility(openCloud);
    }

    private void startPlay() {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity startPlay");
        // The listener is set before the stream starts, so onVideoStart and the other player
        // callbacks reach this activity.
        mediaPlayer.setPlayerListener(this);
        startVideo();
    }

    private void startVideo() {
        // The update-status request goes out even when the device is offline, so showUpdateStatus
        // can still prompt about a firmware update in progress.
        presenter.loadUpdateStatus(deviceId, savedRegion);
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        if (deviceInfo == null || deviceInfo.getDorbevoDevice() == null) {
            DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity deviceInfo null");
        }
        // Streaming starts only when the device is online (1) and its open status is 1; otherwise
        // it returns without starting a stream.
        boolean isOnline = deviceInfo != null && deviceInfo.getDorbevoDevice() != null && deviceInfo.getDorbevoDevice().getOnline() == 1 && deviceInfo.getDorbevoDevice().getOpen_status() == 1;
        if (!isOnline) {
            DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity startVideo offline ");
            return;
        }
        int modeType = IpcControlHelper.INSTANCE.getModelCode(ipcType);
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity startVideo modeType= " + modeType);
        trackEvent();
        // The result code is only logged; the page reacts to the actual start through
        // onVideoStart.
        mediaPlayer.startDorbevoLive(deviceId, streamType, modeType, 0, new OnActionResultListener() {
            @Override
            public void onResult(int type) {
                DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity startVideo code=" + type + " deviceId= " + deviceId);
            }
        });
    }

    /**
     * Needs storage permission, and without it only requests it. Recording state 1 stops the
     * recording and 2 starts a new mp4 under the device and region path; any other state does
     * nothing. The landscape title is hidden while recording so it does not overlap the record
     * time.
     */
    private void toggleRecording() {
        if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, CommonUtil.getStoragePermissions())) {
            requestPermissionsIfNeeded(CommonUtil.getStoragePermissions());
            return;
        }
        if (mediaPlayer.isRecording() == 1) {//stop record
            ivRecord.setImageResource(R.drawable.record_icon_state_list);
            ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
            stopRecordTimer();
            updateLandTitle(true);
            mediaPlayer.stopRecord();
        } else if (mediaPlayer.isRecording() == 2) {//start record
            ivRecord.setImageResource(R.drawable.recording_icon_state_list);
            ivRecordLand.setImageResource(R.drawable.recording_land_icon_state_list);
            updateLandTitle(false);
            startRecordTimer();
            String fileName = FileUtils.getRecordVideoPath(BaseApplication.mCtx, deviceId, "mp4", savedRegion);
            mediaPlayer.startRecord(fileName);
        }
    }

    private void setPlayerClick() {
        // A tap on the video toggles the landscape controls; toggleControls does nothing in
        // portrait.
        mediaPlayer.setPlayerClickListener(new PlayerClickListener() {
            @Override
            public void onClick(DorbevoMediaPlayer dorbevoMediaPlayer) {
                toggleControls();
            }
        });
    }

    /**
     * With isAnim true it slides out the landscape list container and restores the landscape
     * title, if the container is shown. With false it hides the portrait list over hideTime ms,
     * only when that list is visible.
     */
    private void hideDeviceList(int hideTime, boolean isAnim) {
        if (isDestroyed()) return;
        if (deviceListContainer == null || rvDeviceList == null) return;
        if (isAnim) {
            if (!deviceListContainer.isShown()) return;
            updateLandTitle(true);
            DialogUtils.animateHide(deviceListContainer, DialogUtils.ShowFromType.TOP, hideTime, false);
        } else {
            if (!rvDeviceList.isShown() || rvDeviceList.getVisibility() != View.VISIBLE) return;
            DorbevoLog.debugCaller("-->> debug rvDeviceList.isShown() " + rvDeviceList.isShown() + " rvDeviceList.getVisibility() " + rvDeviceList.getVisibility());
            hideDeviceListAnim(rvDeviceList, ShowFromType.TOP, hideTime);
        }
    }

    /**
     * Does nothing when there are no other devices. direct true closes the landscape list with no
     * animation time; otherwise it takes 500 ms.
     */
    private void toggleDeviceList(boolean direct) {
        if (deviceList.size() < 1) return;
        if (deviceListContainer.getVisibility() == View.VISIBLE) {
            hideDeviceList(direct ? 0 : 500, true);
        } else {
            showDeviceList(true);
        }
    }

    /**
     * Case-insensitive match against the current device; an empty id on either side never matches.
     */
    private boolean isCurrentDevice(String uuid) {
        return !TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(deviceId) && uuid.equalsIgnoreCase(deviceId);
    }

    /**
     * Makes alarm, talk and speaker exclusive: every control other than the one tapped is switched
     * off. On devices without alarm support it returns false and changes nothing, so those
     * controls can run together.
     */
    private boolean stopOtherControls(int viewId) {
        if (!isAlarmSupported()) return false;
        if (viewId != R.id.ivAlarm && viewId != R.id.ivAlarmLand) {
            if (ivAlarm.getTag() != null && (Integer) ivAlarm.getTag() == 1) {
                ivAlarm.setTag(0);
                ivAlarm.runEndIconAnim();
                ivAlarmLand.runEndIconAnim();
                stopAlarm(deviceId, null);
            }
        }
        if (viewId != R.id.ivTalk && viewId != R.id.ivTalkLand) {
            ivTalk.setIvIconOnOrOff(false);
            ivTalkLand.setIvIconOnOrOff(false);
            if (mediaPlayer.isTalking()) {
                mediaPlayer.stopTalk();
            }
        }
        if (viewId != R.id.ivAudio && viewId != R.id.ivAudioLand) {
            ivAudio.setImageResource(R.drawable.audio_off_icon_state_list);
            ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
            if (mediaPlayer.isWaveout()) {
                mediaPlayer.setWaveoutState(false);
            }
        }
        return true;
    }

    /**
     * Each tap restarts the auto-hide countdown, then slides the landscape controls out over 500
     * ms or in over 600 ms.
     */
    private void toggleControls() {
        if (isLandscape()) {
            resetAutoHide();
            if (containerCtrlLand.isShown()) {
                hideLandControls(500);
            } else {
                showLandControls(600);
            }
        }
    }

    /**
     * Needs at least one other device. An open list is hidden with a white title and the arrow
     * shown again; a closed list is opened with a blue title and the arrow hidden. direct true
     * closes it with no animation time.
     */
    private void updateDeviceListState(boolean direct) {
        if (hasNullArgument(deviceList, rvDeviceList, tvTitle, ivTitleRightIcon)) return;
        if (deviceList != null && deviceList.size() < 1) return;
        if (deviceListExpanded) {
            tvTitle.setTextColor(getResources().getColor(R.color.theme_white));
            ivTitleRightIcon.setVisibility(View.VISIBLE);
            hideDeviceListAnim(rvDeviceList, ShowFromType.TOP, direct ? 0 : 600);
        } else {
            tvTitle.setTextColor(getResources().getColor(R.color.theme_blue));
            ivTitleRightIcon.setVisibility(View.GONE);
            showDeviceList(false);
        }
    }

    /**
     * Shows the control guide, type 1 when alarm is supported and 0 otherwise. Its next button
     * stops the icon animation, dismisses the guide and chains to the settings guide.
     */
    private void showDeviceGuide() {
        if (vDeviceGuideCtrl != null) {
            vDeviceGuideCtrl.setType(isAlarmSupported() ? 1 : 0);
            vDeviceGuideCtrl.setVisibility(View.VISIBLE);
        }

        Component component1 = new CtrlComponent(DisplayUtil.screenWidth, new CtrlComponent.CtrlComponentListener() {
            @Override
            public void onNextClick(int guideType) {
                if (vDeviceGuideCtrl != null) {
                    vDeviceGuideCtrl.stopShowIconTask();
                }
                if (deviceGuide != null) {
                    deviceGuide.dismiss();
                }
                showSettingGuide();
            }
        });
        deviceGuide = showGuide(vDeviceGuideCtrl, new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                if (vDeviceGuideCtrl != null) {
                    vDeviceGuideCtrl.autoShowIcon();
                }
            }

            @Override
            public void onDismiss() {
                if (vDeviceGuideCtrlBg != null) {
                    vDeviceGuideCtrlBg.setVisibility(View.GONE);
                }
                if (vDeviceGuideCtrl != null) {
                    vDeviceGuideCtrl.setVisibility(View.GONE);
                }
            }
        }, component1, this);
    }

    /**
     * Highlights the settings icon. Dismissing it ends the guide flow: inProgress is cleared,
     * rotation is unlocked and the firmware check runs.
     */
    private void showSettingGuide() {
        Component component2 = new SettingComponent(ipcType, new SettingComponent.SettingComponentListener() {
            @Override
            public void onNextClick() {
                if (settingGuide != null) {
                    settingGuide.dismiss();
                }
            }
        });
        settingGuide = showGuide(ivRight, new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                if (vSettingComponentBg != null) {
                    vSettingComponentBg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDismiss() {
                if (vSettingComponentBg != null) {
                    vSettingComponentBg.setVisibility(View.GONE);
                }
                inProgress = false;
                setOrientationLockState(0);
                fetchDeviceStatus();
            }
        }, component2, this);
    }

    /**
     * Runs only while the page is not paused, for owners, and for a device that is online with
     * open status 1 and a non-empty type. The answer arrives in showFirmwareVersion.
     */
    private void fetchDeviceStatus() {
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        boolean isNormalDevice = deviceInfo != null && deviceInfo.getDorbevoDevice() != null && deviceInfo.getDorbevoDevice().getOnline() == 1 && deviceInfo.getDorbevoDevice().getOpen_status() == 1;
        boolean shouldFetchStatus = !isPause() && isOwner && isNormalDevice;
        if (!shouldFetchStatus) return;
        String deviceType = "";
        if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null) {
            deviceType = deviceInfo.getDorbevoDevice().getType();
        }
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(deviceType)) return;
        presenter.loadFirmwareVersion(deviceId, deviceType);
    }

    @Override
    protected void onPlayerAction(int action) {
        super.onPlayerAction(action);
    }

    @Override
    protected void onStatusChanged(String uuid, int status) {
        super.onStatusChanged(uuid, status);
        // Any status change reruns the whole resume path: device refresh, live info request and
        // the privacy gate.
        resumeData();
    }

    /**
     * Any running timer is cancelled first, so a new alarm restarts the 60-second countdown. The
     * delay runs on an io thread and the icons are reset on the main thread.
     */
    public void startAlarmTimer() {
        cancelAlarmTimer();
        alarmSubscription = Observable.just(System.currentTimeMillis())
                .delay(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        resetAlarmIcons();
                    }
                });
    }

    /**
     * Sends the alarm-off command with zero type, duration and level. Without a presenter nothing
     * is sent and the listener is not called.
     */
    public void stopAlarm(String uuid, OnActionResultListener onActionResultListener) {
        if (presenter != null) {
            presenter.setAlarmSound(uuid, false, 0, 0, 0, onActionResultListener);
        }
    }

    public void cancelAlarmTimer() {
        if (alarmSubscription != null && !alarmSubscription.isUnsubscribed()) {
            alarmSubscription.unsubscribe();
            alarmSubscription = null;
        }
    }

    /**
     * A fresh start resets retryCount. On success the speaker is turned on if it is off, but only
     * for devices without alarm support. A -1 result, after all retries have failed, resets the
     * talk icons.
     */
    private void startTalking(boolean isAgain) {
        if (!isAgain) {
            retryCount = 0;
        }
        startTalk(isAgain, new OnActionResultListener() {
            @Override
            public void onResult(int type) {
                DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onResult start talk code=" + type);
                if (type == 0 && !mediaPlayer.isWaveout() && !isAlarmSupported()) {
                    mediaPlayer.setWaveoutState(true);
                }
                if (type == -1) {
                    resetTalkIcons();
                }
            }
        });
    }

    /**
     * Devices with alarm support need the speaker on before talk starts, using the same up-to-3
     * retry scheme as the alarm. Other devices start talk at once and report 0.
     */
    private void startTalk(boolean isAgain, OnActionResultListener onActionResultListener) {
        if (mediaPlayer == null) {
            return;
        }
        if (isAlarmSupported() && presenter != null) {
            if (!isAgain) {
                showLoading();
            }
            presenter.getSpeakerState(deviceId, new OnSwitchStateListener() {
                @Override
                public void onStateInfo(int result, boolean state) {
                    if (result == 0 && state) {
                        hideLoading();
                        mediaPlayer.startTalk(null);
                        if (onActionResultListener != null) {
                            onActionResultListener.onResult(0);
                        }
                    } else {
                        if (retryCount < 3) {
                            retryCount++;
                            scheduleRetry(new Observer<Integer>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Integer payload) {
                                    startTalking(true);
                                }
                            });
                        } else {
                            hideLoading();
                            if (onActionResultListener != null) {
                                onActionResultListener.onResult(-1);
                            }
                        }
                    }
                }
            });
            return;
        }
        mediaPlayer.startTalk(null);
        if (onActionResultListener != null) {
            onActionResultListener.onResult(0);
        }
    }

    /**
     * Mode 1 for owners and 2 for shared users, passed to the presenter and the playback page.
     */
    private int getPlayerMode() {
        return isOwner ? 1 : 2;
    }

    @Override
    public void showSdCardState(String uuid, boolean has) {
        DorbevoLog.debugCaller("-->> debug notifyGetDeviceStorageState isHasSDCard " + has);
        if (isDestroyed() || !isCurrentDevice(uuid)) return;
        // Stores the card state and re-applies the playback entry rule. Reports about other
        // devices, or after destroy, are ignored.
        hasSdCard = has;
        updatePlaybackVisibility(openCloud);
    }

    /**
     * Keeps the speaker icons in step with the player's audio state when the player itself starts
     * or stops audio.
     */
    @Override
    public void onAudioStart(DorbevoMediaPlayer player) {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onAudioStart ");
        if (isDestroyed() || ivAudio == null || ivAudioLand == null) return;
        super.onAudioStart(player);
        ivAudio.setImageResource(R.drawable.audio_on_icon_state_list);
        ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
    }

    @Override
    public void onAudioStop(DorbevoMediaPlayer player) {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onAudioStop ");
        if (isDestroyed() || ivAudio == null || ivAudioLand == null) return;
        super.onAudioStop(player);
        ivAudio.setImageResource(R.drawable.audio_off_icon_state_list);
        ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
    }

    @Override
    public void onTalkingStart(DorbevoMediaPlayer player) {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onTalkingStart ");
        if (isDestroyed()) return;
        super.onTalkingStart(player);
    }

    @Override
    public void onTalkingStop(DorbevoMediaPlayer player) {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onTalkingStop ");
        if (isDestroyed()) return;
        super.onTalkingStop(player);
    }

    /**
     * All controls and both rockers are disabled while the stream buffers, so no commands are sent
     * on a stalled stream.
     */
    @Override
    public void onBufferingStart(DorbevoMediaPlayer player) {
        super.onBufferingStart(player);
        rockerView.setEnabled(false);
        landRockerView.setEnabled(false);
        DisplayUtil.setViewEnabled(containerCtrlLand, false);
        DisplayUtil.setViewEnabled(containerCtrlPortrait, false);
        ivAlarm.setIvIconEnable(false);
        ivAlarmLand.setIvIconEnable(false);
        ivTalk.setIvIconEnable(false);
        ivTalkLand.setIvIconEnable(false);
    }

    @Override
    public void onBufferingStop(DorbevoMediaPlayer player) {
        // Re-enables the controls. If talk survived the buffering, its animation is restarted
        // because the icons were disabled meanwhile.
        super.onBufferingStop(player);
        rockerView.setEnabled(true);
        landRockerView.setEnabled(true);
        DisplayUtil.setViewEnabled(containerCtrlLand, true);
        DisplayUtil.setViewEnabled(containerCtrlPortrait, true);
        ivAlarm.setIvIconEnable(true);
        ivAlarmLand.setIvIconEnable(true);
        ivTalk.setIvIconEnable(true);
        ivTalkLand.setIvIconEnable(true);
        if (player.isTalking()) {
            ivTalk.runStartIconAnim();
            ivTalkLand.runStartIconAnim();
        }
    }

    /**
     * In landscape, moving the rocker cancels the pending auto-hide of the controls.
     */
    private void onRockerMove() {
        if (isLandscape()) {
            handler.removeCallbacks(hideControlsRunnable);
        }
    }

    /**
     * Returning to CENTER in landscape schedules the auto-hide again after 3000 ms, and any other
     * direction cancels it. The directions are passed on mirrored: LEFT calls onMoveRight, RIGHT
     * onMoveLeft, UP onMoveDown and DOWN onMoveUp. CENTER calls onTouchUp.
     */
    private void onDirectionChanged(RockerView.Direction direction) {
        if (isLandscape()) {
            if (direction == RockerView.Direction.CENTER) {
                handler.postDelayed(hideControlsRunnable, 3000);
            } else {
                handler.removeCallbacks(hideControlsRunnable);
            }
        }
        switch (direction) {
            case LEFT:
                mediaPlayer.onMoveRight(mediaPlayer);
                break;
            case RIGHT:
                mediaPlayer.onMoveLeft(mediaPlayer);
                break;
            case UP:
                mediaPlayer.onMoveDown(mediaPlayer);
                break;
            case DOWN:
                mediaPlayer.onMoveUp(mediaPlayer);
                break;
            case CENTER:
                mediaPlayer.onTouchUp(mediaPlayer);
                break;
            default:
                break;
        }
    }

    /**
     * Devices not accepted by isLandscapeSupported get no rocker. In landscape the landscape
     * rocker copies the control container's visibility, so both hide and show together; in
     * portrait only the portrait rocker is shown.
     */
    private void updateRockerVisibility() {
        if (!isLandscapeSupported()) {
            rockerView.setVisibility(View.GONE);
            landRockerView.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rockerView.setVisibility(View.GONE);
            landRockerView.setVisibility(containerCtrlLand.getVisibility());
        } else {
            rockerView.setVisibility(View.VISIBLE);
            landRockerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void hideLandControls(int hideTime) {
        // The base class hides its parts first. Then the pending auto-hide is cancelled, the
        // rocker slides out to the left and the controls slide out to the right over hideTime ms.
        super.hideLandControls(hideTime);
        if (isDestroyed()) return;
        if (containerCtrlLand == null) return;
        handler.removeCallbacks(hideControlsRunnable);
        if (isLandscapeSupported()) {
            DialogUtils.animateHide(landRockerView, DialogUtils.ShowFromType.LEFT, hideTime, false);
        }
        DialogUtils.animateHide(containerCtrlLand, DialogUtils.ShowFromType.RIGHT, hideTime, false);
    }

    /**
     * The rocker slides in from the left and the controls from the right. The 3-second auto-hide
     * starts when the show animation ends, not when it starts.
     */
    private void showLandControls(int showTime) {
        if (isDestroyed()) return;
        if (tvCameraNameLand == null) return;
        handler.removeCallbacks(hideControlsRunnable);
        if (isLandscapeSupported()) {
            DialogUtils.showWithAnimation(landRockerView, DialogUtils.ShowFromType.LEFT, showTime);
        }
        DialogUtils.animateShow(containerCtrlLand, DialogUtils.ShowFromType.RIGHT, showTime, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.postDelayed(hideControlsRunnable, 3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Needs storage permission, and without it only requests it. Otherwise it saves a jpg under
     * the device and region path.
     */
    private void takeSnapshot() {
        if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, CommonUtil.getStoragePermissions())) {
            requestPermissionsIfNeeded(CommonUtil.getStoragePermissions());
            return;
        }
        String imgPath = FileUtils.getSnapshotPath(BaseApplication.mCtx, deviceId, "jpg", savedRegion);
        mediaPlayer.snapShot(imgPath);
    }

    /**
     * Returns isIpc100Series for the current model. That result gates the rockers and lets
     * forcePortraitMode skip the device guide.
     */
    private boolean isLandscapeSupported() {
        return IpcControlHelper.INSTANCE.isIpc100Series(ipcType);
    }

    /**
     * Run by the 2-minute task from onConnectError, so the reconnect toast can show again.
     */
    private void resetConnectTip() {
        connectTipShown = false;
    }

    /**
     * Confirming stores shared-device acceptance for this region and device, so later visits skip
     * the dialog, and then unlocks rotation and starts play. The two links open the terms and
     * privacy pages.
     */
    private void showPrivacyDialog() {
        dismissPrivacyDialog();
        privacyDialog = DialogNewStyleUtil.showPrivacyDialog(this, new DialogNewStyleUtil.OnClickPrivacyButtonListener() {

            @Override
            public void onConfirm7() {
                setOrientationLockState(0);
                BasisData.getInstance().setSharedDevicePrivacy(savedRegion, deviceId, true);
                startPlay();
                setPlaybackEnabled(true);
            }

            @Override
            public void onTermsClick() {
                openTermsOfService();
            }

            @Override
            public void onPrivacyPolicyClick() {
                openPrivacyPolicy();
            }
        });
    }

    private void dismissPrivacyDialog() {
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }

    /**
     * True when either the shared or the owner privacy dialog is on screen.
     */
    private boolean isPrivacyDialogShowing() {
        return privacyDialog != null && privacyDialog.isShowing() ||
            ownerPrivacyDialog != null && ownerPrivacyDialog.isShowing();
    }

    /**
     * Confirming always stores owner acceptance and stores the not-remind flag only when it is
     * ticked. It then unlocks rotation and starts play.
     */
    private void showOwnerPrivacyDialog() {
        dismissOwnerPrivacyDialog();
        ownerPrivacyDialog = DialogNewStyleUtil.showOwnerPrivacyDialog(this, new DialogNewStyleUtil.OnClickOwnerPrivacyButtonListener() {

            @Override
            public void onConfirm6(boolean isNotRemind) {
                setOrientationLockState(0);
                if (isNotRemind) {
                    BasisData.getInstance().setOwnerDeviceNotRemindPrivacy(savedRegion, deviceId, true);
                }
                BasisData.getInstance().setOwnerDevicePrivacy(savedRegion, deviceId, true);
                startPlay();
                setPlaybackEnabled(true);
            }

            @Override
            public void onTermsClick() {
                openTermsOfService();
            }

            @Override
            public void onPrivacyPolicyClick() {
                openPrivacyPolicy();
            }
        });
    }

    private void dismissOwnerPrivacyDialog() {
        if (ownerPrivacyDialog != null) {
            ownerPrivacyDialog.dismiss();
            ownerPrivacyDialog = null;
        }
    }

    private void dismissUpgradeDialog() {
        if (upgradeDialog != null) {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
    }

    /**
     * Closes any earlier prompt first. OK opens the device info page with mode 1, and the checkbox
     * writes the per-device "don't remind" flag that showFirmwareVersion reads.
     */
    private void showUpgradeDialog(String newVersion, String remark, String cloudSwitchStr) {
        dismissUpgradeDialog();
        upgradeDialog = DialogUtils.createFirmwareUpdateDialog(this, newVersion, remark,
            new DialogUtils.OnClickConfirmButtonListener() {
                @Override
                public void onOkClick() {
                    DorbevoDeviceInfoActivity.start(DorbevoLiveActivity.this, deviceId, 1);
                }

                @Override
                public void onCancelClick() {

                }
            },
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    GlobalPrefs.putBoolean(BaseApplication.mCtx, savedRegion, cloudSwitchStr, isChecked);
                }
            });
    }

    /**
     * Confirming the updating notice closes the live page.
     */
    private void showUpdatingDialog() {
        DialogUtils.showInfoDialogCancelable(this, getResources().getString(R.string.camera_settings_updating),
            getResources().getString(R.string.camera_settings_updating_tips), false, new DialogUtils.OnClickInformationDialogLisenter() {
                @Override
                public void onConfirmClick() {
                    finish();
                }
            });
    }

    private void openPrivacyPolicy() {
        // The privacy policy address is picked for the current country code.
        WebViewActivity.startWithDefaults(this, CommonUtil.getPrivacyPolicyUrlForRegion(CommonUtil.getCountryCode()), getString(R.string.privacy_policy));
    }

    private void openTermsOfService() {
        WebViewActivity.startWithDefaults(this, CommonUtil.getTermsOfServiceUrl(), getString(R.string.terms_of_service));
    }

    /**
     * A stored value of 1 means the speaker should be on when a stream starts.
     */
    private boolean isWaveoutEnabled(String uuid) {
        return GlobalPrefs.getInstance(BaseApplication.mCtx).getAudioState(uuid) == 1;
    }

    /**
     * Stores the opposite of open, because callers pass the state from before the toggle. For
     * example, open true stores 0, and isWaveoutEnabled then reads it as off.
     */
    private void saveAudioState(String uuid, boolean open) {
        GlobalPrefs.getInstance(BaseApplication.mCtx).setAudioState(uuid, open ? 0 : 1);
    }

    /**
     * Sends uuid, model, the title text as device name and type 2 to open the subscription panel.
     * A response code of 1000 closes the loading view quietly; any other code also shows a failure
     * toast. If the page is destroyed first, openPanelPending stays set.
     */
    private void openPanel() {
        if (openPanelPending) return;
        openPanelPending = true;
        showLoading();
        HashMap subMap = new HashMap();
        subMap.put("uuid", deviceId);
        subMap.put("model", ipcType.getType());
        subMap.put("deviceName", tvTitle.getText().toString());
        subMap.put("type", 2);
        DorbevoRNManager.INSTANCE.openSubscriber(subMap, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse payload) {
                if (isDestroyed()) return;
                if (payload.getCode() == 1000) {
                    hideLoading();
                    openPanelPending = false;
                } else {
                    hideLoading();
                    openPanelPending = false;
                    ToastUtil.showToast(DorbevoLiveActivity.this, BaseApplication.mCtx.getString(R.string.open_panel_fail_tip));
                }
            }
        });
    }

    /**
     * Releases the presenter and the custom icon views and nulls them, then runs the base release.
     * Callbacks that arrive later see null views and return early.
     */
    private void release() {
        if (presenter != null) {
            presenter.releaseResources();
        }
        ivRight = null;
        if (vDeviceGuideCtrl != null) {
            vDeviceGuideCtrl.release();
            vDeviceGuideCtrl = null;
        }
        if (ivAlarm != null) {
            ivAlarm.release();
            ivAlarm = null;
        }
        if (ivAlarmLand != null) {
            ivAlarmLand.release();
            ivAlarmLand = null;
        }
        if (ivTalk != null) {
            ivTalk.release();
            ivTalk = null;
        }
        if (ivTalkLand != null) {
            ivTalkLand.release();
            ivTalkLand = null;
        }
        releaseBaseResources();
    }

    /**
     * A successful start adds the file to recordFiles, so onPause can scan it if no successful
     * stop follows. A failed start stops the timer, resets the record icons and shows a failure
     * toast.
     */
    @Override
    public void onRecordStart(DorbevoMediaPlayer player, boolean result, String path) {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onRecordStart result " + result + "  file " + path + " recording " + recording);
        if (isDestroyed()) return;
        if (result) {
            recordFiles.add(path);
        } else {
            stopRecordTimer();
            ivRecord.setImageResource(R.drawable.record_icon_state_list);
            ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
            ToastUtil.showToast(this, R.string.get_fail);
        }
    }

    @Override
    public void onRecordTimer(DorbevoMediaPlayer dorbevoMediaPlayer, int time) {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onRecordTimer duration " + time + " recording " + recording);
        updateRecordTime(time);
    }

    @Override
    public void onRecordStop(DorbevoMediaPlayer player, boolean result, String path) {
        DorbevoLog.debugCaller("-->> debug DorbevoLiveActivity onRecordStop result " + result + "  file " + path + " recording " + recording);
        if (isDestroyed()) return;
        // A successful stop removes the path from recordFiles, so the onPause scan does not cover
        // it again, and shows the clip's thumbnail.
        super.onRecordStop(player, result, path);
        if (result) {
            if (recordFiles.contains(path)) {
                recordFiles.remove(path);
            }
            showSnapshotThumbnail(path, true);
        }
    }

    /**
     * Fades and slides v in from the given side by one own-size offset; for TOP it starts at -1 of
     * its height and ends at 0. rvDeviceList is made visible whichever view is animated. The title
     * and list are disabled during the animation, so taps cannot restart it, and
     * deviceListExpanded is set only at its end.
     */
    public void showDeviceListAnim(View v, ShowFromType start, int animTime) {
        DorbevoLog.debugCaller("-->> debug showDeviceListAnim begin");
        rvDeviceList.setVisibility(View.VISIBLE);
        float x = 0f;
        float y = 0f;
        AnimationSet set1 = new AnimationSet(true);
        set1.setDuration(animTime);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        if (start == ShowFromType.LEFT) {
            x = -1f;
            y = 0f;
        } else if (start == ShowFromType.TOP) {
            x = 0f;
            y = -1f;
        } else if (start == ShowFromType.RIGHT) {
            x = 1f;
            y = 0f;
        } else if (start == ShowFromType.BOTTOM) {
            x = 0f;
            y = 1f;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, 0,
            Animation.RELATIVE_TO_SELF, y, Animation.RELATIVE_TO_SELF, 0);
        set1.addAnimation(alpha);
        set1.addAnimation(translateAnimation);
        set1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                tvTitle.setEnabled(false);
                rvDeviceList.setEnabled(false);
                DorbevoLog.debugCaller("-->> debug showDeviceListAnim onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvTitle.setEnabled(true);
                rvDeviceList.setEnabled(true);
                rvDeviceList.setVisibility(View.VISIBLE);
                deviceListExpanded = true;
                DorbevoLog.debugCaller("-->> debug showDeviceListAnim onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(set1);
    }

    /**
     * Mirror of showDeviceListAnim. It fades and slides v out by one own-size offset toward the
     * given side, then sets rvDeviceList GONE and marks the list closed at the animation's end.
     */
    public void hideDeviceListAnim(View v, ShowFromType start, int animTime) {
        DorbevoLog.debugCaller("-->> debug hideDeviceListAnim begin");
        AnimationSet set1 = new AnimationSet(true);
        set1.setDuration(animTime);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        float x = 0f;
        float y = 0f;
        if (start == ShowFromType.LEFT) {
            x = -1f;
            y = 0f;
        } else if (start == ShowFromType.TOP) {
            x = 0f;
            y = -1f;
        } else if (start == ShowFromType.RIGHT) {
            x = 1f;
            y = 0f;
        } else if (start == ShowFromType.BOTTOM) {
            x = 0f;
            y = 1f;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, x,
            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, y);
        set1.addAnimation(alpha);
        set1.addAnimation(translateAnimation);
        set1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                tvTitle.setEnabled(false);
                rvDeviceList.setEnabled(false);
                DorbevoLog.debugCaller("-->> debug hideDeviceListAnim onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvTitle.setEnabled(true);
                rvDeviceList.setEnabled(true);
                rvDeviceList.setVisibility(View.GONE);
                deviceListExpanded = false;
                DorbevoLog.debugCaller("-->> debug hideDeviceListAnim onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(set1);
    }

    /**
     * Listens for device-connect messages. When the current device, compared case-sensitively,
     * reports online 1 while the page is not paused and its model is not one isHubOrCamera
     * accepts, playback stops after 500 ms. restartForOnline then starts it 300 ms later, about
     * 800 ms after the message.
     */
    private void registerMqttCallback() {
        IpcCoreMqttProcessor.IpcCoreMqttConnectManager.INSTANCE.registerCallback(tag,
            new IpcCoreMqttProcessor.IpcCoreMqttConnectManager.IpcCoreMqttConnectManagerCallback() {

                @Override
                public void onData(Map dataMap) {
                    IpcConnectModel model = IpcCoreMqttProcessor.INSTANCE.handleMqttMessage(dataMap);
                    if (model == null) return;
                    if (deviceId.equals(model.getUuid()) && !isPause() && model.getOnline() == 1
                            && !IpcControlHelper.INSTANCE.isHubOrCamera(IpcType.getIpcType(model.getModel_type()))) {
                        CommonUtil.runDelayed(500, new CommonUtil.OnDelayTimeFinishListener() {
                            @Override
                            public void onFinish() {
                                if (isDestroyed()) return;
                                stopPlayback();
                                restartForOnline();
                            }
                        });
                    }
                }

                @Override
                public void onConnectState(boolean status) {

                }
            });
    }
}
