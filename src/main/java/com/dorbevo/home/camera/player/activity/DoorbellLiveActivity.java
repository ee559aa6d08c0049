/*
 * Shows a live video stream from one camera device, with portrait and landscape control sets, a
 * list for switching to other devices, and actions for alarm, two-way talk, speaker audio,
 * snapshot, recording, spotlight and stream quality. onCreate binds views, and initData reads the
 * launch extras and cached device info and creates the presenter. onResume then calls resumeData,
 * which goes through the privacy gate in resumePlay and on to startPlayer, startVideo and
 * startLpLive. A live start is tagged with a random task id in lpCameraTaskId, and its result
 * comes back through handleStartLpLiveResult. devicePowerMode, the task id and the cloud and
 * storage flags are shared by the click handlers, the player callbacks, the presenter callbacks
 * and the MQTT callback, and resetDefault must run before a new start so the old streams and the
 * pending task are dropped.
 */
package com.dorbevo.home.camera.player.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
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
import com.dorbevo.home.camera.player.adapter.DorbevoPlayerDevicesLandAdapter;
import com.dorbevo.home.camera.player.delegate.LiveErrorViewDelegate;
import com.dorbevo.home.camera.player.delegate.PlayerDelegate;
import com.dorbevo.home.camera.player.presenter.DoorbellLivePlayerPresenterImpl;
import com.dorbevo.home.camera.player.presenter.IDoorbllLivePlayerPresenter;
import com.dorbevo.home.camera.player.view.IDoorbellLivePlayerView;
import com.dorbevo.home.camera.setting.doorbell.activity.DoorbellInfoActivity;
import com.dorbevo.home.camera.setting.ipc.activity.DorbevoDeviceSettingActivity;
import com.dorbevo.home.common.cache.DeviceInfoCache;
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
import com.dorbevo.home.widget.IconAnimView;
import com.dorbevo.home.widget.RelativePopupMenu;
import com.dorbevo.home.widget.SpotlightLandView;
import com.dorbevo.home.widget.SpotlightView;
import com.dorbevo.home.widget.bean.RelativePopMenuItem;
import com.dorbevo.network.base.bean.entity.DoorbellAppVersionResult;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.sdk.device.bean.LedBrightness;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.dorbevo.sdk.media.listener.PlayerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements IDoorbellLivePlayerView so the presenter created in initData can report stream, LED,
 * cloud, pack, version and storage results back here. Every such handler first returns if the
 * activity is destroyed. The handlers that carry a device id also ignore results for any id other
 * than deviceId, so a late answer for a device switched away from cannot change the screen.
 */
public class DoorbellLiveActivity extends DorbevoBasePlayerActivity implements IDoorbellLivePlayerView {
    /**
     * statusOn and statusOff are the spotlight LED states sent to the presenter, set on
     * LedBrightness, and stored as the tag of ivSpotlightLand.
     */
    private final int statusOn = 1;
    private final int statusOff = 0;

    private IDoorbllLivePlayerPresenter presenter;
    private boolean isLivePage;
    private boolean panelOpen;
    private LoadingStateView loadingStateView;
    private Drawable drawableOn;
    private Drawable drawableOff;
    private PlayerDelegate playerDelegate;
    private DorbevoPlayerDevicesAdapter devicesAdapter;
    private DorbevoPlayerDevicesLandAdapter landDevicesAdapter;
    private RelativePopupMenu qualityMenu;
    /**
     * Last LED state reported for the device. It stays null until showLedState or
     * onLedBrightnessSet succeeds, and refreshSpotlight does nothing while it is null.
     */
    private LedBrightness ledBrightness;
    /**
     * Parent uuid from the cached device info. onConnectError treats an error for either deviceId
     * or puuid as this device's, and it is passed along with the cloud info request, the live push
     * and the settings screen.
     */
    private String puuid;
    /**
     * Reset to false on every startLiveStream call, and set only by showPackInfo for the current
     * device. It is passed to the settings screen.
     */
    private boolean subscribeCloud = false;
    /**
     * openCloud and hasSdCard are stored by updateAudioState, read by doPlayBack and
     * showPortraitPlayer, and cleared on a device switch.
     */
    private boolean openCloud;
    private boolean hasSdCard;
    private boolean supportVideoQuality;
    private boolean supportSpotlight;
    /**
     * Random UUID of the live start in flight. It is empty when no start is pending, and
     * stopLpCameraTask clears it, which makes a delayed start still waiting in startLpLive give
     * up.
     */
    private String lpCameraTaskId;
    /**
     * Requested stream quality: 0 for full HD and 1 for HD, matching the quality menu ids. It goes
     * back to 0 on each device switch.
     */
    private int videoQuality = 0;
    private boolean owner = false;
    private IpcType ipcType;
    /**
     * Stays 0 in this class and is passed as the mode argument of startDorbevoLive.
     */
    private int liveMode = 0;
    /**
     * devices feeds the portrait list and never holds the current device; landDevices feeds the
     * landscape list and can hold the current device too, which that adapter marks as selected.
     */
    private List devices = new ArrayList();
    private List landDevices = new ArrayList();
    /**
     * Holds 1 after onResume or a failed start, 2 while a live start is in flight, and 3 when the
     * begin-play button should be shown. setBeginPlayVisible shows the button only for 3, and
     * onDevicePowerModeChanged restarts the stream only for 2.
     */
    private int devicePowerMode = 1;
    /**
     * Set on the first matching connect error and cleared by clearRetryFlag two minutes later, so
     * the connecting toast appears at most once in that window.
     */
    private boolean retryingConnect = false;
    /**
     * Number of alarm-start retries already made. startAlarm(false) resets it to 0, and
     * startAlarmRequest stops retrying once it reaches 3.
     */
    private int retryCount = 0;
    /**
     * The single pending 500 ms alarm retry. scheduleRetry cancels any earlier one before storing
     * the next.
     */
    private Subscription retrySubscription = null;
    /**
     * Pending 60 s timer that puts the alarm icons back to idle. It is cancelled when the alarm is
     * stopped, when the alarm start fails, and in resetDefault.
     */
    public Subscription liveTimeoutSubscription = null;
    /**
     * Set while an openSubscriber request is outstanding, so repeated taps on the storage dialog
     * do not send a second request.
     */
    private boolean requestingPanel = false;

    /**
     * Static, so every instance of this activity shares it. It is 4/3 for doorbell types and 16/9
     * otherwise, set in initData and switchDevice, and read when the player is sized.
     */
    private static float aspectRatio = 16f / 9f;

    /**
     * Its tag holds statusOn or statusOff as written by refreshSpotlight, and the landscape
     * spotlight click reads that tag to send the opposite state.
     */
    @BindView(R.id.ivSpotlightLand)
    ImageView ivSpotlightLand;

    @BindView(R.id.tvNameLand)
    TextView tvNameLand;

    @BindView(R.id.tvLive)
    TextView tvLive;

    @BindView(R.id.tvBitrate)
    TextView tvBitrate;

    @BindView(R.id.tvFps)
    TextView tvFps;

    /**
     * Begin-play button. setBeginPlayVisible shows it only while devicePowerMode is 3, and while
     * it is visible the quality labels stay hidden.
     */
    @BindView(R.id.containerBeginPlay)
    LinearLayout containerBeginPlay;

    /**
     * The tag of ivAlarm holds 1 while an alarm is running and 0 otherwise. The tag of ivAlarmLand
     * is not used, and both icons are animated together.
     */
    @BindView(R.id.ivAlarm)
    IconAnimView ivAlarm;

    @BindView(R.id.ivTalk)
    IconAnimView ivTalk;

    @BindView(R.id.ivSnapShot)
    ImageView ivSnapShot;

    @BindView(R.id.ivRecord)
    ImageView ivRecord;

    @BindView(R.id.ivAlarmLand)
    IconAnimView ivAlarmLand;

    @BindView(R.id.ivTalkLand)
    IconAnimView ivTalkLand;

    @BindView(R.id.ivSnapShotLand)
    ImageView ivSnapShotLand;

    @BindView(R.id.ivRecordLand)
    ImageView ivRecordLand;

    @BindView(R.id.ivAudio)
    ImageView ivAudio;

    @BindView(R.id.ivAudioLand)
    ImageView ivAudioLand;

    @BindView(R.id.ivTitleRightIcon)
    ImageView ivTitleRightIcon;

    @BindView(R.id.ivFullScreen)
    ImageView ivFullScreen;

    @BindView(R.id.ivPortraitScreen)
    ImageView ivPortraitScreen;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    /**
     * Landscape control panel that slides in from the right. It carries the auto-hide timer,
     * because hideControlsRunnable is re-armed when its show animation ends.
     */
    @BindView(R.id.containerCtrlLand)
    ViewGroup containerCtrlLand;

    /**
     * Landscape bottom bar, shown and hidden from the bottom together with spotlightLandView when
     * the spotlight is supported.
     */
    @BindView(R.id.containerContolLand)
    View containerContolLand;

    @BindView(R.id.containerCtrlPortrait)
    ViewGroup containerCtrlPortrait;

    @BindView(R.id.playerMenuBar)
    View playerMenuBar;

    @BindView(R.id.tvCurrentDeviceName)
    TextView tvCurrentDeviceName;

    @BindView(R.id.rvDeviceList)
    RecyclerView rvDeviceList;

    @BindView(R.id.rvDeviceListLand)
    RecyclerView rvDeviceListLand;

    @BindView(R.id.tvVideoQuality)
    TextView tvVideoQuality;

    @BindView(R.id.tvVideoQualityLand)
    TextView tvVideoQualityLand;

    @BindView(R.id.cslRoot)
    ConstraintLayout cslRoot;

    @BindView(R.id.deviceListContainer)
    RelativeLayout deviceListContainer;

    @BindView(R.id.vSettingComponentBg)
    View vSettingComponentBg;

    @BindView(R.id.containerPlayBack)
    View containerPlayBack;

    @BindView(R.id.spotlightView)
    SpotlightView spotlightView;

    @BindView(R.id.spotlightLandView)
    SpotlightLandView spotlightLandView;

    /**
     * Each show method dismisses its own earlier dialog before creating a new one, and onDestroy
     * dismisses all six.
     */
    private AlertDialog privacyDialog;
    private AlertDialog ownerPrivacyDialog;
    private AlertDialog storageDialog;
    private AlertDialog reminderDialog;
    private AlertDialog upgradeDialog;
    private AlertDialog updatingDialog;
    /**
     * Key for this screen's MQTT callback. The same key must be used in registerMqttCallback and
     * in the unregister call in onDestroy.
     */
    private final String tagName = DoorbellLiveActivity.class.getSimpleName();

    /**
     * Stops the presenter's live task when isSelf is true, when no task id is stored, or when
     * taskId matches the stored id ignoring case. For example, with "B" stored, a call for "A"
     * with isSelf false does nothing, so a stale result cannot stop a newer start.
     */
    private void stopLpCameraTask(String taskId, boolean isSelf) {
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity stopLpCameraCameraTask taskId=" + taskId + " mLpCameraTaskId=" + lpCameraTaskId);
        // The isEmpty test comes before equalsIgnoreCase, so a null stored id counts as empty
        // instead of throwing.
        boolean equals = isSelf || TextUtils.isEmpty(lpCameraTaskId) || lpCameraTaskId.equalsIgnoreCase(taskId);
        if (equals) {
            if (null != presenter) {
                presenter.stopLpTask();
                // Clearing the id invalidates any delayed start still waiting in startLpLive,
                // because that start compares its own id against this field.
                lpCameraTaskId = "";
            }
        }
    }

    /**
     * Clears subscribeCloud before asking the presenter for cloud info for this device, its parent
     * and region, with getOwnerType giving 1 for owners and 2 otherwise.
     */
    private void startLiveStream(boolean bFromStart) {
        subscribeCloud = false;
        presenter.loadCloudInfo(savedRegion, deviceId, puuid, bFromStart, getOwnerType());
    }

    private void cancelRetrySubscription() {
        if(null != retrySubscription && !retrySubscription.isUnsubscribed()) {
            retrySubscription.unsubscribe();
            retrySubscription = null;
        }
    }

    /**
     * Code 0 passes the task on to onLpLiveStarted. Any other code sets devicePowerMode back to 1,
     * keeps the begin-play button hidden and stops the task. Both paths then report state 1 with
     * code 2, after startLpLive reported code 1 at the start.
     */
    private void handleStartLpLiveResult(int code, String param2) {
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onStartLpLive deviceId=" +  deviceId + " code=" + code + " taskId=" + param2);
        if (code == 0) {
            onLpLiveStarted(param2);
        } else {
            devicePowerMode = 1;
            setBeginPlayVisible(false);
            stopLpCameraTask(param2, false);
        }
        reportPlayerState(1, 2);
    }

    /**
     * Hides both device lists at once, without animation, before switchDevice replaces the device.
     */
    private void hideDeviceLists() {
        rvDeviceListLand.setVisibility(View.GONE);
        rvDeviceList.setVisibility(View.GONE);
    }

    /**
     * Opens the subscription panel for this device through DorbevoRNManager. The map carries the
     * uuid, model code, the name shown in the title and a type of 2. The loading view stays up
     * until the callback arrives.
     */
    private void requestOpenPanel() {
        if(requestingPanel) {
            return;
        }
        requestingPanel = true;
        showLoading();
        HashMap map = new HashMap();
        map.put("uuid", deviceId);
        map.put("model", ipcType.getType());
        map.put("deviceName", tvTitle.getText().toString());
        map.put("type", 2);
        DorbevoRNManager.INSTANCE.openSubscriber(map, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse yrMiddleServiceResponse) {
                // A response arriving after destroy touches no views, and requestingPanel is left
                // set on that path.
                if(isDestroyed()) {
                    return;
                }
                // 1000 is the only code treated as success. Both branches hide loading and clear
                // requestingPanel, and only the failure branch shows a toast.
                if(yrMiddleServiceResponse.getCode() == 1000) {
                    hideLoading();
                    requestingPanel = false;
                } else {
                    hideLoading();
                    requestingPanel = false;
                    ToastUtil.showToast(DoorbellLiveActivity.this, BaseApplication.mCtx.getString(R.string.open_panel_fail_tip));
                }
            }
        });
    }

    /**
     * Starts the screen with a device id, a model code and a data type. A data type of 3 makes the
     * back paths open the home screen with a refresh. Unlike launch, it adds no
     * FLAG_ACTIVITY_NEW_TASK, so the context must be one that can start activities without it,
     * such as an Activity.
     */
    public static void start(Context context, String deviceId, IpcType ipcType, int dataType) {
        Intent intent = new Intent(context, DoorbellLiveActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);//设备uuid
        intent.putExtra("IPC_MODEL", ipcType.getType());//设备型号
        intent.putExtra("INTENT_KEY_DATA_TYPE", dataType);
        context.startActivity(intent);
    }

    /**
     * Action type 1 and 2 each show their own toast, and any other value shows nothing.
     */
    private void showActionTypeToast(int actionType){
        if (actionType == 1){
            ToastUtil.showToast(this, R.string.alert_title_no_card_no_pack);
        } else if (actionType == 2) {
            ToastUtil.showToast(this, R.string.alert_title_has_pack_min_time);
        }
    }

    /**
     * One ButterKnife handler serves every listed id, and the portrait and landscape twins of an
     * action share one case. The snapshot and record icons are excluded because they get throttled
     * listeners in bindSnapAndRecordClicks.
     */
    @OnClick({R.id.ivPortraitScreen, R.id.ivLeft,R.id.ivTitleRightIcon, R.id.tvTitle,R.id.cslRoot, R.id.ivCloseIcon, R.id.tvVideoQuality,
               R.id.tvVideoQualityLand, R.id.containerBeginPlay, R.id.ivAudio, R.id.ivAlarm,
               R.id.ivTalk, R.id.ivFullScreen, R.id.ivAudioLand, R.id.ivBackLand,
               R.id.ivAlarmLand, R.id.ivSpotlightLand,R.id.ivTalkLand, R.id.containerPlayBack, R.id.ivRight,R.id.llNameLand})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.llNameLand:
                // The landscape name toggles the landscape list only when there are at least two
                // devices to choose from. Showing the list cancels the control auto-hide so the
                // controls stay up while the user picks; hiding it hides the controls with a 500
                // ms animation.
                if(!CollectionUtil.isEmpty(landDevices) && landDevices.size() > 1){
                    if (hasNullArgument(rvDeviceListLand)) return;
                    if (rvDeviceListLand.getVisibility() == View.VISIBLE){
                        hideLandControls(500);
                        rvDeviceListLand.setVisibility(View.GONE);
                    } else {
                        cancelHideControls();
                        rvDeviceListLand.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ivRight:
                if (!panelOpen){
                    hideDeviceListAnimated(0, false);
                }
                // Opens device settings with the current cloud flag, parent uuid, owner flag and
                // model code.
                DorbevoDeviceSettingActivity.launch(this, deviceId, subscribeCloud, true, puuid, owner, ipcType.getType());
                break;
            case R.id.ivCloseIcon:
                hideDeviceListAnimated(500, true);
                break;
            case R.id.ivLeft:
                // With data type 3 the home screen is opened with a refresh before this screen
                // finishes, the same as onBackPressed.
                if (getLaunchIntent() != null && getLaunchIntent().getIntExtra("INTENT_KEY_DATA_TYPE",0) == 3) {
                    HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
                }
                finish();
                break;
            case R.id.containerBeginPlay://开始播放图标
                // resumeData(false, true, false) reaches startLpLive as onLine true and useAnim
                // false, so after the privacy gate the live start is sent at once, with no 1 s
                // delay.
                resumeData(false, true, false);
                break;
            case R.id.ivFullScreen:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.ivPortraitScreen:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.ivBackLand:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.ivSpotlightLand:
                // Returns when refreshSpotlight has not yet set a tag. Otherwise it asks for the
                // opposite of the tagged state, and the notice dialog stays up until
                // onLedBrightnessSet dismisses it.
                if (ivSpotlightLand == null || ivSpotlightLand.getTag() == null) return;
                int spotlightStatus = (int) ivSpotlightLand.getTag();
                if (null != presenter) {
                    showNoticeDialog();
                    presenter.setLedBrightness(deviceId, ledBrightness, spotlightStatus == statusOff ? statusOn : statusOff);
                }
                break;
            case R.id.ivAlarm:
            case R.id.ivAlarmLand:
                // Tag 1 means an alarm is running, so the tap stops it: the timeout is cancelled
                // and stopCamAlarm is sent. Otherwise talk and speaker are switched off, the icons
                // animate, the 60 s timeout starts and a fresh alarm request begins with a zeroed
                // retry count.
                if (ivAlarmLand == null && ivAlarm == null) return;
                if (ivAlarm != null && ivAlarm.getTag() != null && (int)ivAlarm.getTag() == 1 ) {
                    ivAlarm.setTag(0);
                    ivAlarm.runEndIconAnim();
                    ivAlarmLand.runEndIconAnim();
                    cancelLiveTimeout();
                    stopStream(deviceId, null);
                } else {
                    stopOtherModes(view.getId());
                    ivAlarm.setTag(1);
                    ivAlarm.runStartIconAnim();
                    ivAlarmLand.runStartIconAnim();
                    startLiveTimeout();
                    startAlarm(false);
                }

                break;
            case R.id.ivTalk:
            case R.id.ivTalkLand:
                //判断是否有权限
                if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, BasePlayerActivity.AUDIO_PERMISSIONS)) {
                    requestPermissionsIfNeeded(BasePlayerActivity.AUDIO_PERMISSIONS);
                    return;
                }
                if(hasNullArgument(mediaPlayer,ivTalk,ivTalkLand))return;

                // A second tap stops talking. The speaker, which startTalk switches on, is then
                // switched off unless the saved audio preference for this device says on.
                if (mediaPlayer.isTalking()) {
                    ivTalk.runEndIconAnim();
                    ivTalkLand.runEndIconAnim();
                    mediaPlayer.stopTalk();
                    if (!isWaveoutEnabled(deviceId) && mediaPlayer.isWaveout()) {
                        mediaPlayer.setWaveoutState(false);
                    }
                } else {
                    // Starting talk first stops a running alarm. Talk and speaker are left alone
                    // because the exclusion id is a talk id.
                    stopOtherModes(view.getId());
                    ivTalk.runStartIconAnim();
                    ivTalkLand.runStartIconAnim();
                    startTalk(false);
                }
                break;
            case R.id.ivAudio:
            case R.id.ivAudioLand:
                if(hasNullArgument(ivAudio,ivAudioLand,mediaPlayer))return;
                // The saved value is the state after this toggle. A playing speaker stores 0 and
                // is switched off; a silent speaker stores 1 and is switched on. isWaveoutEnabled
                // reads 1 as on, and onVideoStart restores that state.
                saveAudioState(deviceId, mediaPlayer.isWaveout());
                if (mediaPlayer.isWaveout()) {
                    ivAudio.setImageResource(R.drawable.audio_off_icon_state_list);
                    ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
                    mediaPlayer.setWaveoutState(false);
                } else {
                    stopOtherModes(view.getId());
                    ivAudio.setImageResource(R.drawable.audio_on_icon_state_list);
                    ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
                    mediaPlayer.setWaveoutState(true);
                }
                break;
            case R.id.tvVideoQuality:
                if(null == qualityMenu)return;
                // In portrait the menu opens 5 dp from the label.
                qualityMenu.showAtLocation(tvVideoQuality, DisplayUtil.dpToPx(BaseApplication.mCtx, 5.0F));
                break;
            case R.id.tvVideoQualityLand:
                // In landscape the device list is closed and the control auto-hide is cancelled so
                // the controls do not hide under the open menu. The menu's dismiss listener
                // schedules the hide again, and the offset is 20 dp.
                if (hasNullArgument(rvDeviceListLand, qualityMenu)) return;
                if (rvDeviceListLand.getVisibility() == View.VISIBLE) {
                    rvDeviceListLand.setVisibility(View.GONE);
                }
                if(null != handler) {
                    handler.removeCallbacks(hideControlsRunnable);
                }
                qualityMenu.showAtLocation(tvVideoQualityLand, DisplayUtil.dpToPx(BaseApplication.mCtx, 20.0F));
                break;
            case R.id.containerPlayBack:
                doPlayBack();
                break;
            case R.id.tvTitle://点击出现设备列表
            case R.id.ivTitleRightIcon://点击出现设备列表
                toggleDeviceList();
                break;
            // A tap on the root toggles the landscape controls, and toggleLandControls does
            // nothing in portrait.
            case R.id.cslRoot:
                toggleLandControls();
                break;
            default:
                break;
        }
    }

    /**
     * A user-started alarm (retry false) resets retryCount so it gets the full three retries.
     * Retries call back in with true and keep the count. Any non-zero final result cancels the 60
     * s timeout and puts the alarm icons back.
     */
    private void startAlarm(boolean retry) {
        if (!retry) {
            retryCount = 0;
        }
        startAlarmRequest(deviceId, retry, new OnActionResultListener() {
            @Override
            public void onResult(int resultCode) {
                if(resultCode != 0) {
                    cancelLiveTimeout();
                    resetAlarmIcon();
                }
            }
        });
    }

    /**
     * Finishes the screen if the id is empty or the device is no longer in the cache. Otherwise
     * the title, the list header and the landscape name all get the current device name.
     */
    private void refreshDeviceName() {
        DeviceInfo info = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        if (TextUtils.isEmpty(deviceId) || info == null || info.getDorbevoDevice() == null) {
            finish();
        } else {
            if (info.getDorbevoDevice() != null) {
                tvTitle.setText(info.getDorbevoDevice().getName());
                tvCurrentDeviceName.setText(info.getDorbevoDevice().getName());
                tvNameLand.setText(info.getDorbevoDevice().getName());
            }
        }
    }

    /**
     * startTalkLocal reports 0 right after asking the player to talk, so the speaker is switched
     * on together with the microphone. A result of -1 puts both talk icons back to idle.
     */
    private void startTalk(boolean retry) {
        if (!retry) {
            retryCount = 0;
        }
        startTalkLocal(retry, new OnActionResultListener() {
            @Override
            public void onResult(int resultCode) {
                DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onResult start talk code=" + resultCode);
                if(resultCode == 0) {
                    if(!mediaPlayer.isWaveout()) {
                        mediaPlayer.setWaveoutState(true);
                    }
                }
                if(resultCode == -1) {
                    resetTalkIcon();
                }
            }
        });
    }

    /**
     * Runs only when the player and every audio, alarm and talk icon are present. The enabled
     * state of each control follows isPlayingng, so nothing can be used before video plays, and
     * the audio icons mirror the speaker state.
     */
    private void refreshControls() {
        if (null != mediaPlayer && null != ivAudio && null != ivAudioLand && null != ivAlarm && null != ivAlarmLand && null != ivTalk && null != ivTalkLand) {
            DisplayUtil.setViewEnabled(containerCtrlLand, mediaPlayer.isPlayingng());
            DisplayUtil.setViewEnabled(containerCtrlPortrait, mediaPlayer.isPlayingng());
            setSpotlightEnabled(mediaPlayer.isPlayingng());
            ivAudio.setEnabled(mediaPlayer.isPlayingng());
            ivAudioLand.setEnabled(mediaPlayer.isPlayingng());
            ivAlarm.setIvIconEnable(mediaPlayer.isPlayingng());
            ivAlarmLand.setIvIconEnable(mediaPlayer.isPlayingng());
            ivTalk.setIvIconEnable(mediaPlayer.isPlayingng());
            ivTalkLand.setIvIconEnable(mediaPlayer.isPlayingng());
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
     * Owners always get the playback entry; other users get it only with cloud storage. In
     * landscape it is GONE. In portrait a hidden entry is INVISIBLE so it keeps its space, for
     * example for a shared device without cloud.
     */
    private void refreshPlaybackVisibility(boolean openCloud, boolean hasSdCard) {
        if (isDestroyed() || hasNullArgument(containerPlayBack)) return;
        // 非主账号只有开通了云存储才显示回放
        if (owner || openCloud) {
            containerPlayBack.setVisibility(isLandscape() ? View.GONE : View.VISIBLE);
        } else {
            containerPlayBack.setVisibility(isLandscape() ? View.GONE : View.INVISIBLE);
        }
    }

    /**
     * Needs the player and all three spotlight views present. It only changes enabled state, while
     * refreshSpotlightVisibility and showPortraitPlayer control whether they are shown.
     */
    private void setSpotlightEnabled(boolean enabled) {
        if (mediaPlayer == null || spotlightView == null || spotlightLandView == null || ivSpotlightLand == null) return;
        spotlightView.setSpotlightEnable(enabled);
        ivSpotlightLand.setEnabled(enabled);
        spotlightLandView.setSpotlightEnable(enabled);
    }

    /**
     * Forwards the state and code to the player delegate with the current time in milliseconds,
     * and does nothing when there is no delegate.
     */
    private void reportPlayerState(int state, int errorCode) {
        if (null == playerDelegate) return;
        playerDelegate.updatePlayState(state, errorCode, System.currentTimeMillis());
    }

    /**
     * Pushes ledBrightness into both spotlight views. The landscape icon is selected and tagged
     * statusOn only when the status equals statusOn; any other status tags it statusOff.
     */
    private void refreshSpotlight() {
        if (hasNullArgument(ledBrightness, spotlightLandView)) return;
        spotlightView.setSpotlightValue(ledBrightness);
        DorbevoLog.errorCaller("-->> debug ivSpotlightLand " + ivSpotlightLand.isEnabled());
        DorbevoLog.errorCaller("-->> debug ivSpotlightLand open " + (ledBrightness.getStatus() == statusOn));
        ivSpotlightLand.setSelected(null != ledBrightness && ledBrightness.getStatus() == statusOn);
        ivSpotlightLand.setTag(null != ledBrightness && ledBrightness.getStatus() == statusOn ? statusOn : statusOff);
        spotlightLandView.setSpotlightValue(ledBrightness);
    }

    /**
     * The title color is white in both branches; only the dropdown arrow depends on whether other
     * devices exist.
     */
    private void refreshTitleColor() {
        if (hasNullArgument(devices, tvTitle, ivTitleRightIcon)) return;
        if (null != devices && devices.size() > 0) {
            tvTitle.setTextColor(getResources().getColor(R.color.theme_white));
            ivTitleRightIcon.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextColor(getResources().getColor(R.color.theme_white));
            ivTitleRightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * With quality support, the label for the current orientation shows only when showBeginIcon is
     * true. For example, in portrait with support, true shows tvVideoQuality and hides the
     * landscape label. The full-screen icon uses INVISIBLE so the layout keeps its space.
     */
    private void refreshQualityViews(boolean showBeginIcon) {
        if (supportVideoQuality) {
            tvVideoQuality.setVisibility(showBeginIcon && !isLandscape() ? View.VISIBLE : View.GONE);
            tvVideoQualityLand.setVisibility(showBeginIcon && isLandscape() ? View.VISIBLE : View.GONE);
        } else {
            tvVideoQuality.setVisibility(View.GONE);
            tvVideoQualityLand.setVisibility(View.GONE);
        }
        ivFullScreen.setVisibility(showBeginIcon && !isLandscape() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Stops recording, talk and speaker before the alarm stream and the player, then cancels both
     * timers, resets the controls and stops the live task. Because stopLpCameraTask gets isSelf
     * true it always runs, which also cancels a delayed start that has not fired yet.
     */
    private void resetDefault(boolean stopStream) {
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity resetDefault 1");
        if (null != mediaPlayer) {
            if (mediaPlayer.isRecording() == 1) {
                mediaPlayer.stopRecord();
            }
            if (mediaPlayer.isTalking()) {
                mediaPlayer.stopTalk();
            }
            if (mediaPlayer.isWaveout()) {
                mediaPlayer.setWaveoutState(false);
            }
            stopStream(deviceId, null);
            cancelLiveTimeout();
            cancelRetrySubscription();
            mediaPlayer.stop();
        }
        resetControls();
        stopLpCameraTask(lpCameraTaskId, true);
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity resetDefault 2");
    }

    /**
     * The icon resets run only while every control view is still bound, so after release has
     * cleared some of them only the spotlight is disabled.
     */
    private void resetControls() {
        if (!isDestroyed() && null != ivRecord && null != ivRecordLand && null != ivSnapShot && null != ivSnapShotLand
                && null != ivAlarm && null != ivAlarmLand && null != ivTalk && null != ivTalkLand && null != ivAudio
                && null != ivAudioLand) {
            ivRecord.setImageResource(R.drawable.record_icon_state_list);
            ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
            ivAlarm.setIvIconEnable(false);
            ivAlarmLand.setIvIconOnOrOff(false);
            ivTalk.setIvIconEnable(false);
            ivTalkLand.setIvIconOnOrOff(false);
            ivAudio.setImageResource(R.drawable.audio_off_icon_state_list);
            ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
            stopRecordTimer();
            DisplayUtil.setViewEnabled(containerCtrlLand, false);
            DisplayUtil.setViewEnabled(containerCtrlPortrait, false);
            ivAudioLand.setEnabled(false);
        }
        setSpotlightEnabled(false);
    }

    /**
     * After 200 ms, and only if not destroyed, refreshes controls, hides the quality views and
     * calls startPlayer(false, true, false). That reaches startLpLive with onLine true and useAnim
     * false, so a new live request goes out at once without sending a push.
     */
    private void restartForOnline() {
        DorbevoLog.debugCaller("-->> debug restartForOnLine");
        CommonUtil.runDelayed(200, new CommonUtil.OnDelayTimeFinishListener() {

            @Override
            public void onFinish() {
                if (isDestroyed()) return;
                refreshControls();
                refreshQualityViews(false);
                startPlayer(false, true, false);
            }
        });
    }

    /**
     * The arguments keep their positions down the chain but change names. Here sendPush,
     * showFullScreen and delay become startLpLive's push flag, onLine and useAnim. So onResume's
     * (true, false, false) only shows the begin-play button, while a begin-play tap's (false,
     * true, false) starts the stream.
     */
    private void resumeData(boolean sendPush, boolean showFullScreen, boolean delay) {
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity resumeData");
        loadingStateView.showContentView();
        refreshDeviceName();
        refreshControls();
        refreshQualityViews(showFullScreen);
        resumePlay(sendPush, showFullScreen, delay);
    }

    /**
     * Stores the state the speaker is about to switch to: a playing speaker stores 0 and a silent
     * one stores 1, matching isWaveoutEnabled, which reads 1 as on.
     */
    private void saveAudioState(String deviceId, boolean isWaveout) {
        GlobalPrefs.getInstance(BaseApplication.mCtx).setAudioState(deviceId, isWaveout ? 0 : 1);
    }

    /**
     * An empty id, or the id already shown (ignoring case), only toggles the landscape controls.
     * Any other id rebuilds the screen around the new device. The new device is left waiting on
     * the begin-play button rather than started, because devicePowerMode is set to 3.
     */
    private void switchDevice(String deviceId) {
        if(!TextUtils.isEmpty(deviceId) && !this.deviceId.equalsIgnoreCase(deviceId)) {
            hideDeviceLists();
            this.deviceId = deviceId;
            DeviceInfo info = DorbevoDeviceHelper.getDeviceInfo(this.deviceId);
            if(info != null && info.getDorbevoDevice() != null) {
                tvTitle.setText(info.getDorbevoDevice().getName());
                tvCurrentDeviceName.setText(info.getDorbevoDevice().getName());
                tvNameLand.setText(info.getDorbevoDevice().getName());
                // bind_type 1 marks the signed-in user as owner, which decides the privacy dialog,
                // playback rules and the version check.
                owner = info.getDorbevoDevice().getBind_type() == 1;
                puuid = info.getDorbevoDevice().getPuuid();
                // An empty model string falls back to IPC_1080, the same default used in initData.
                ipcType = TextUtils.isEmpty(info.getDorbevoDevice().getType()) ? IpcType.IPC_1080 : IpcType.getIpcType(info.getDorbevoDevice().getType());
                aspectRatio = IpcControlHelper.INSTANCE.isDoorBell(ipcType) ? 4f / 3f : 16f / 9f;
                supportSpotlight = DorbevoDeviceHelper.isIpc500CamType(ipcType);
            }

            // Types that are not camera IPC types are handed to DorbevoLiveActivity with their
            // heartbeat server and port, and this screen finishes. ipcType is refreshed above only
            // when device info exists.
            if (info != null && info.getDorbevoDevice() != null && !DorbevoDeviceHelper.isCameraIpcType(ipcType)) {
                String model = TextUtils.isEmpty(info.getModel()) ? DeviceInfoCache.getInstance().getDeviceModel(deviceId) : info.getModel();
                String serverAddr = IPv4IntTransformer.longToIpAddress(info.getDorbevoDevice().getHb_server());
                int serverPort = info.getDorbevoDevice().getHb_port();
                DorbevoLiveActivity.launch(DoorbellLiveActivity.this, deviceId, IpcType.getIpcType(model), serverAddr, serverPort, null, 0);
                finish();
                return;
            }

            // Quality selection needs a p_version of at least 0.1.39 under Util.getVersionNum, and
            // an IPC300-family type.
            supportVideoQuality = info != null && info.getDorbevoDevice() != null && Util.getVersionNum(info.getDorbevoDevice().getP_version()) >= Util.getVersionNum("0.1.39") && isQualitySupported();
            // Mode 3 makes setBeginPlayVisible(true) below show the button. Operations stay
            // disabled until resumePlay passes the privacy gate.
            devicePowerMode = 3;
            setOperationEnabled(false);
            setupAlarmView();
            refreshSpotlightVisibility();
            refreshQualityVisibility();
            // The old device's recording, talk, speaker, player and task are stopped before the
            // cloud info for the new device is requested.
            resetDefault(true);
            refreshQualityViews(false);
            if (isLandscape()) {
                hideLandControls(0);
            } else {
                containerPlayBack.setVisibility(owner ? View.VISIBLE : View.GONE);
            }
            // Cloud and storage flags are cleared so playback stays hidden until fresh results
            // arrive for the new device.
            openCloud = false;
            hasSdCard = false;
            subscribeCloud = false;
            startLiveStream(true);
            // Quality goes back to full HD, so the landscape text below always resolves to the
            // full HD string here.
            videoQuality = 0;
            tvVideoQuality.setText(getString(R.string.fhd_upper));
            tvVideoQualityLand.setText(videoQuality != 0 ? getString(R.string.hd_upper) : getString(R.string.fhd_upper));
            rvDeviceListLand.setVisibility(View.GONE);
            tvVideoQualityLand.setVisibility(supportVideoQuality ? View.VISIBLE : View.GONE);
            resizePlayer();
            refreshPlaybackVisibility(false, false);
            setStatsVisible(false);
            refreshControls();
            if(null != presenter) {
                presenter.checkUpdateStatus();
            }
            // Rebuilds both lists through loadDeviceList(false), which updates the existing
            // adapters and moves the landscape selection to the new device.
            loadDeviceList(false);
            setBeginPlayVisible(true);
            refreshQualityViews(false);
            // refreshRunnable is removed before being posted again, so at most one run is queued,
            // 200 ms from now.
            if(null != handler) {
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 200);
            }
        } else {
            toggleLandControls();
        }
    }

    /**
     * Stores the cloud and SD-card flags for the current device and refreshes the playback entry
     * from them.
     */
    @Override
    public void updateAudioState(String deviceId, boolean isOpenCloud, boolean isHasSDCard) {
        if (isDestroyed()) return;
        boolean isCurrentDevice = isCurrentDevice(deviceId);
        if (isCurrentDevice) {
            DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity isOpenCloud " + isOpenCloud + " isHasSDCard " + isHasSDCard);
            this.openCloud = isOpenCloud;
            this.hasSdCard = isHasSDCard;
            refreshPlaybackVisibility(isOpenCloud, isHasSDCard);
        }
    }

    /**
     * The device counts as subscribed when a result exists and its status passes
     * DorbevoCloudHelper.isNonZero; a null result sets false.
     */
    @Override
    public void showPackInfo(String deviceId, PackInfoResult result) {
        if(isDestroyed()) return;
        boolean success = isCurrentDevice(deviceId);
        if(success) {
            this.subscribeCloud = result != null && DorbevoCloudHelper.isNonZero(result.getStatus());
            DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity mIsSubscribeCloud " + subscribeCloud);
        }
    }

    /**
     * Tapping the player toggles the landscape controls. Both spotlight views send the requested
     * switch state together with the current ledBrightness, and the notice dialog stays up until
     * onLedBrightnessSet.
     */
    private void bindPlayerListeners() {
        mediaPlayer.setPlayerClickListener(new PlayerClickListener() {
            @Override
            public void onClick(DorbevoMediaPlayer dorbevoMediaPlayer) {
                toggleLandControls();
            }
        });
        spotlightView.setOnSpotlightListener(new SpotlightView.OnSpotlightListener() {
            @Override
            public void onSpotlightSwitch(int switchStatus) {
                if(null != presenter) {
                    showNoticeDialog();
                    presenter.setLedBrightness(deviceId, ledBrightness, switchStatus);
                }
            }
        });
        spotlightLandView.setOnSpotlightListener(new SpotlightLandView.OnSpotlightListener() {
            @Override
            public void onSpotlightSwitch(int switchStatus) {
                if(null != presenter) {
                    showNoticeDialog();
                    presenter.setLedBrightness(deviceId, ledBrightness, switchStatus);
                }
            }
        });
    }

    /**
     * Gates the settings, begin-play and playback entries. initView and switchDevice disable them
     * until resumePlay or a privacy dialog confirm enables them.
     */
    private void setOperationEnabled(boolean enabled) {
        if (hasNullArgument(ivRight,containerPlayBack)) return;
        ivRight.setEnabled(enabled);
        containerBeginPlay.setEnabled(enabled);
        containerPlayBack.setEnabled(enabled);
    }

    /**
     * Puts the drawableOn mark at the end of the landscape name. loadDeviceList calls it only when
     * there are two or more landscape devices.
     */
    private void setNameLandDrawable() {
        if(null == tvNameLand) return;
        try {
            tvNameLand.setCompoundDrawables(null, null, drawableOn, null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Resets the alarm tag to 0, meaning idle, and shows the alarm icons only for camera types.
     */
    private void setupAlarmView() {
        ivAlarm.setTag(0);
        ivAlarm.setupView(R.drawable.alarm_audio_level_list);
        ivAlarmLand.setupView(R.drawable.alarm_audio_level_list);
        ivAlarm.setVisibility(isAlarmSupported() ? View.VISIBLE : View.GONE);
        ivAlarmLand.setVisibility(isAlarmSupported() ? View.VISIBLE : View.GONE);
    }

    /**
     * Requests version info only when the screen is not paused, the user is owner, the device is
     * online with open_status 1, and both the id and the model code are non-empty. showAppVersion
     * compares the installed version against a returned result.
     */
    private void requestDeviceInfo() {
        DeviceInfo info = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        boolean success = info != null && info.getDorbevoDevice() != null && info.getDorbevoDevice().getOnline() == 1 && info.getDorbevoDevice().getOpen_status() == 1;
        success = !isPause() && owner && success;
        if (!success) return;
        String ipcModel = info != null && info.getDorbevoDevice() != null ? info.getDorbevoDevice().getType() : "";
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(ipcModel)) return;
        presenter.loadAppVersion(deviceId, info.getDorbevoDevice().getP_model(), ipcModel);
    }

    /**
     * Menu ids are the quality values sent to startDorbevoLive: 0 for full HD, 1 for HD. Id 0 starts
     * out selected.
     */
    private void initQualityMenu() {
        List<RelativePopMenuItem> menuItemList = new ArrayList<>();
        RelativePopMenuItem item = new RelativePopMenuItem();
        item.setId(0);
        item.setTitle(getString(R.string.fhd_upper));
        item.setSelected(true);
        menuItemList.add(item);

        RelativePopMenuItem item1 = new RelativePopMenuItem();
        item1.setId(1);
        item1.setTitle(getString(R.string.hd_upper));
        menuItemList.add(item1);

        // A 100 dp wide menu with no dimming and no animation. In landscape, dismissing it
        // schedules the controls to hide after a 500 ms animation.
        qualityMenu = new RelativePopupMenu(this);
        qualityMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setWidth(DisplayUtil.dpToPx(BaseApplication.mCtx, 100.0F))
            .dimBackground(false)
            .needAnimationStyle(false)
            .addMenuList(menuItemList)
            .setOnMenuItemDisMissListener(new RelativePopupMenu.OnMenuItemDisMissListener() {
                @Override
                public void onDismiss() {
                    if(isLandscape()) {
                        hideLandControls(500);
                    }
                }
            })
            .setOnMenuItemClickListener(new RelativePopupMenu.OnMenuItemClickListener() {
            // The position-only callback just closes the menu; quality changes are handled by the
            // item overload below.
            @Override
            public void onMenuItemClick(int position) {
                dismissQualityMenu();
            }

            @Override
            public void onMenuItemClick(RelativePopMenuItem item) {
                dismissQualityMenu();
                // Picking the quality already in use only closes the menu. A new pick updates both
                // labels, stops everything through resetDefault and calls resumeData(false, true,
                // true), which reaches startLpLive with onLine and useAnim true, so the new
                // request is sent after the 1 s delay.
                if (null != item && item.getId() != videoQuality) {
                    videoQuality = item.getId();
                    tvVideoQuality.setText(videoQuality == 0 ? getString(R.string.fhd_upper) : getString(R.string.hd_upper));
                    tvVideoQualityLand.setText(videoQuality == 0 ? getString(R.string.fhd_upper) : getString(R.string.hd_upper));
                    resetDefault(true);
                    resumeData(false, true, true);
                }
            }
        });
    }

    /**
     * Works only in landscape. It resets the auto-hide timer, then hides the shown controls
     * together with the landscape list in 500 ms, or shows them in 600 ms.
     */
    private void toggleLandControls() {
        if (hasNullArgument(containerCtrlLand, rvDeviceListLand)) return;
        if (isLandscape()) {
            resetAutoHide();
            if (containerCtrlLand.isShown()) {
                rvDeviceListLand.setVisibility(View.GONE);
                hideLandControls(500);
            } else {
                showLandControlsAnimated(600);
            }
        }
    }

    /**
     * Rebuilds both lists. When the cache holds devices under getDeviceInfosByPlatform(1), all
     * cached online devices are used: for example, with A current and A, B and C online, devices
     * becomes [B, C] and landDevices becomes [A, B, C]. Otherwise the previous landscape list is
     * reused.
     */
    private void loadDeviceList(boolean isInit) {
        if (null == devices) {
            devices = new ArrayList();
        }
        if(null == landDevices) {
            landDevices = new ArrayList();
        }
        if(CollectionUtil.isNotEmpty(DeviceInfoCache.getInstance().getDeviceInfosByPlatform(1))) {
            devices.clear();
            landDevices.clear();
            List allDevices = DorbevoDeviceHelper.getAllDeviceInfos();
            for(Iterator iterator = CollectionUtil.safeFor(allDevices).iterator(); iterator.hasNext();) {
                DeviceInfo deviceInfo = (DeviceInfo) iterator.next();
                if(deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getDeviceId()) && deviceInfo.getDorbevoDevice() != null && deviceInfo.getDorbevoDevice().getOnline() == 1) {
                    if(!deviceInfo.getDeviceId().equalsIgnoreCase(this.deviceId)) {
                        devices.add(deviceInfo);
                    }
                    landDevices.add(deviceInfo);
                }
            }
        } else {
            // The landscape list holds the portrait list and the previous device.
            List previousDevices = new ArrayList(landDevices);
            devices.clear();
            landDevices.clear();
            for (Iterator iterator = previousDevices.iterator(); iterator.hasNext();) {
                DeviceInfo deviceInfo = (DeviceInfo) iterator.next();
                if (deviceInfo != null && !this.deviceId.equalsIgnoreCase(deviceInfo.getDeviceId())) {
                    devices.add(deviceInfo);
                }
            }
            landDevices.addAll(devices);
            DeviceInfo targetDeviceInfo = DorbevoDeviceHelper.getDeviceInfo(this.deviceId);
            if(null != targetDeviceInfo) {
                landDevices.add(targetDeviceInfo);
            }
        }
        // Adapters are created once, on the init call from initData. Later calls only pass the new
        // lists and the selected id to them.
        if(isInit) {
            devicesAdapter = new DorbevoPlayerDevicesAdapter(devices);
            landDevicesAdapter = new DorbevoPlayerDevicesLandAdapter(landDevices, this.deviceId);
            // A pick from either list switches the device and then hides both lists: false hides
            // the portrait list and true hides the landscape container.
            devicesAdapter.setOnClickLiveDeviceItemListener(new DorbevoPlayerDevicesAdapter.OnClickLiveDeviceItemListener() {
                @Override
                public void onDeviceClick(String deviceId) {
                    switchDevice(deviceId);
                    hideDeviceListAnimated(500, false);
                    hideDeviceListAnimated(500, true);
                }
            });

            landDevicesAdapter.setOnClickLiveDeviceItemListener(new DorbevoPlayerDevicesLandAdapter.OnClickLiveDeviceItemListener() {
                @Override
                public void onDeviceClick(String deviceId) {
                    switchDevice(deviceId);
                    hideDeviceListAnimated(500, false);
                    hideDeviceListAnimated(500, true);
                }
            });

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvDeviceList.setLayoutManager(linearLayoutManager);
            rvDeviceList.setAdapter(devicesAdapter);

            // Clicks reported by the helper for the portrait list close both lists.
            RecyclerMarginClickHelper recyclerMarginClickHelper = new RecyclerMarginClickHelper();
            recyclerMarginClickHelper.attach(rvDeviceList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DorbevoLog.debugCaller("-->> debug recyclerMarginClickHelper onClick: ");
                    hideDeviceListAnimated(500, false);
                    hideDeviceListAnimated(500, true);
                }
            });

            LinearLayoutManager landLinearLayoutManager = new LinearLayoutManager(this);
            rvDeviceListLand.setLayoutManager(landLinearLayoutManager);
            // stackFromEnd lays the landscape items out from the bottom of the list.
            landLinearLayoutManager.setStackFromEnd(true);
            rvDeviceListLand.setAdapter(landDevicesAdapter);
        } else {
            devicesAdapter.setData(devices);
            landDevicesAdapter.setSelectedDeviceId(deviceId);
            landDevicesAdapter.setData(landDevices);
        }
        refreshTitleColor();
        if (CollectionUtil.isNotEmpty(landDevices)) {
            if(landDevices.size() > 1) {
                setNameLandDrawable();
            }
        }
    }

    /**
     * Clears both texts, always hides fps and makes the live badge INVISIBLE. Only the bitrate
     * follows the flag, and onVideoStart shows the badge again after calling this.
     */
    private void setStatsVisible(boolean visible) {
        if (hasNullArgument(tvFps, tvBitrate, tvLive)) return;
        tvFps.setText("");
        tvBitrate.setText("");
        tvFps.setVisibility(View.GONE);
        tvLive.setVisibility(View.INVISIBLE);
        tvBitrate.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * ClickListenerUtil delivers throttled clicks to onThrottledClick. Repeated clicks inside its
     * window are dropped, because onRepeatedClick is empty.
     */
    private void bindSnapAndRecordClicks() {
        ivSnapShot.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onThrottledClick(View view) {
                takeSnapShot();
            }

            @Override
            protected void onRepeatedClick() {
            }
        });
        ivSnapShotLand.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onThrottledClick(View view) {
                takeSnapShot();
            }

            @Override
            protected void onRepeatedClick() {
            }
        });
        ivRecord.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onThrottledClick(View view) {
                toggleRecord();
            }

            @Override
            protected void onRepeatedClick() {
            }
        });
        ivRecordLand.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onThrottledClick(View view) {
                toggleRecord();
            }

            @Override
            protected void onRepeatedClick() {
            }
        });
    }

    /**
     * true is passed on entering landscape: the controls appear with no animation and the
     * full-screen icon hides. false is passed on returning to portrait: the landscape controls
     * hide at once. The landscape quality label shows only with quality support, in landscape, and
     * while begin-play is hidden.
     */
    private void showLandControls(boolean immediately) {
        hideDeviceListAnimated(500, true);
        if (immediately) {
            showLandControlsAnimated(0);
            ivFullScreen.setVisibility(View.INVISIBLE);
        } else {
            hideLandControls(0);
            hideDeviceListAnimated(0,true);
        }
        tvVideoQualityLand.setVisibility(supportVideoQuality && immediately && containerBeginPlay.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * Each spotlight control shows only when the spotlight is supported: the portrait slider in
     * portrait, the landscape icon and slider in landscape.
     */
    private void refreshSpotlightVisibility() {
        spotlightView.setVisibility(supportSpotlight && !isLandscape() ? View.VISIBLE : View.GONE);
        ivSpotlightLand.setVisibility(supportSpotlight && isLandscape() ? View.VISIBLE : View.GONE);
        spotlightLandView.setVisibility(supportSpotlight && isLandscape() ? View.VISIBLE : View.GONE);
    }

    /**
     * Even with visible true the button shows only in mode 3. handleStartLpLiveResult's failure
     * branch, for example, hides it after setting mode 1.
     */
    private void setBeginPlayVisible(boolean visible) {
        if (hasNullArgument(containerBeginPlay)) return;
        if (visible) {
            containerBeginPlay.setVisibility(devicePowerMode == 3 ? View.VISIBLE : View.GONE);
        } else {
            containerBeginPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Decides from the model type alone. supportVideoQuality, which also checks the firmware
     * version, is applied later in switchDevice, showPortraitPlayer and refreshQualityViews.
     */
    private void refreshQualityVisibility() {
        tvVideoQuality.setVisibility(isQualitySupported() ? View.VISIBLE : View.GONE);
        tvVideoQualityLand.setVisibility(isQualitySupported() ? View.VISIBLE : View.GONE);
    }

    /**
     * visible is true in portrait and false in landscape. The full-screen icon shows only while
     * playing, the portrait quality label hides while begin-play is visible, and the spotlight
     * controls swap between the portrait slider and the landscape pair.
     */
    private void showPortraitPlayer(boolean visible) {
        if (hasNullArgument(playerMenuBar, containerCtrlPortrait, containerContolLand)) return;
        hideDeviceListAnimated(500, false);
        playerMenuBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible && mediaPlayer.isPlayingng()) {
            ivFullScreen.setVisibility(View.VISIBLE);
        } else {
            ivFullScreen.setVisibility(View.INVISIBLE);
        }
        if (supportVideoQuality) {
            tvVideoQuality.setVisibility(containerBeginPlay.getVisibility() == View.VISIBLE? View.GONE: (visible ? View.VISIBLE : View.GONE));
        } else {
            tvVideoQuality.setVisibility(View.GONE);
        }
        containerCtrlPortrait.setVisibility(visible ? View.VISIBLE : View.GONE);
        refreshPlaybackVisibility(openCloud, hasSdCard);
        if(visible) {
            rvDeviceListLand.setVisibility(View.GONE);
        }
        spotlightView.setVisibility(supportSpotlight && visible ? View.VISIBLE : View.GONE);
        ivSpotlightLand.setVisibility(supportSpotlight && !visible ? View.VISIBLE : View.GONE);
        spotlightLandView.setVisibility(supportSpotlight && !visible ? View.VISIBLE : View.GONE);
        DorbevoLog.debugCaller("-->> debug  displayPortraitPlayer show " + visible + " mSupportSpotlight " + supportSpotlight + " ivSpotlightLand visible " + ivSpotlightLand.getVisibility());
    }

    /**
     * Any pending hide is cancelled first, and the hide is armed again 3000 ms after the right
     * panel finishes its animation. With 600 ms, for example, the controls hide about 3.6 s after
     * the call.
     */
    private void showLandControlsAnimated(int animDuration) {
        if(isDestroyed()) return;
        if(null == containerContolLand) return;
        handler.removeCallbacks(hideControlsRunnable);
        DialogUtils.showWithAnimation(containerContolLand, DialogUtils.ShowFromType.BOTTOM, animDuration);
        if(supportSpotlight) {
            DialogUtils.showWithAnimation(spotlightLandView, DialogUtils.ShowFromType.BOTTOM, animDuration);
        }
        DialogUtils.animateShow(containerCtrlLand, DialogUtils.ShowFromType.RIGHT, animDuration, new Animation.AnimationListener() {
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
     * Owners open playback with cloud storage or an SD card and otherwise get the storage dialog.
     * Shared users open it only with cloud storage, and without it the tap does nothing on screen.
     */
    private void doPlayBack() {
        DorbevoLog.debugCaller("-->> debug doPlayBack mOpenCloud " + openCloud + " mHasSDCard " + hasSdCard + " mIsOwner " + owner);
        if (owner) {
            if (openCloud || hasSdCard) {
                DorbevoDoorbellPlaybackActivity.startFromActivity(this, deviceId, 5, openCloud, getOwnerType(), 0);
            } else {
                showStorageDialog();
            }
        } else {
            if (openCloud) {
                DorbevoDoorbellPlaybackActivity.startFromActivity(this, deviceId, 5, openCloud, getOwnerType(), 0);
            } else {
                DorbevoLog.debugCaller("-->> debug doPlayBack mOpenCloud " + openCloud);
            }
        }
    }

    /**
     * Without storage permission the tap only asks for it. isRecording 1 stops the recording and 2
     * starts one into a per-device mp4 path; any other value leaves the recording and the icons
     * unchanged.
     */
    private void toggleRecord() {
        if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, CommonUtil.getStoragePermissions())) {
            requestPermissionsIfNeeded(CommonUtil.getStoragePermissions());
            return;
        }
        if (mediaPlayer.isRecording() == 1) {
            ivRecord.setImageResource(R.drawable.record_icon_state_list);
            ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
            stopRecordTimer();
            DorbevoLog.debugCaller("-->> debug layer.stopRecord() ");
            mediaPlayer.stopRecord();
        } else if (mediaPlayer.isRecording() == 2) {
            ivRecord.setImageResource(R.drawable.recording_icon_state_list);
            ivRecordLand.setImageResource(R.drawable.recording_land_icon_state_list);
            startRecordTimer();
            DorbevoLog.debugCaller("-->> debug player.startRecord ");
            mediaPlayer.startRecord(FileUtils.getRecordVideoPath(BaseApplication.mCtx, deviceId, "mp4", savedRegion));

        }
    }

    /**
     * Does nothing if the list is already shown. Landscape uses the container with DialogUtils,
     * and portrait uses showDeviceListAnim, both sliding from the top in 600 ms.
     */
    private void showDeviceList(boolean isLand) {
        if (isDestroyed() || null == deviceListContainer || null == rvDeviceList) return;
        if (isLand) {
            if (deviceListContainer.isShown()) {
                return;
            }
            DialogUtils.showWithAnimation(deviceListContainer, DialogUtils.ShowFromType.TOP, 600);
        } else {
            if (rvDeviceList.isShown()) return;
            showDeviceListAnim(rvDeviceList, ShowFromType.TOP, 600);
        }
    }

    /**
     * Only a "SUCCESS" status acts. It returns the screen to begin-play mode, stops everything,
     * hides stats and asks through the reminder dialog whether to resume; other statuses are
     * ignored.
     */
    @Override
    public void onStreamError(String status, String message, int code) {
        if(isDestroyed()) return;
        if("SUCCESS".equalsIgnoreCase(status)) {
            devicePowerMode = 3;
            setBeginPlayVisible(true);
            refreshQualityViews(false);
            resetDefault(true);
            refreshControls();
            setStatsVisible(false);
            showReminderDialog();
        }
    }

    /**
     * Acts only while a live start is in flight (mode 2): it stops everything and starts a new
     * live request 200 ms later through restartForOnline.
     */
    private void onDevicePowerModeChanged() {
        DorbevoLog.debugCaller("-->> mDevicePowerMode  " + devicePowerMode);
        if (devicePowerMode == 2) {
            resetDefault(true);
            restartForOnline();
        }
    }

    /**
     * OK resumes with the begin-play arguments, so the stream starts at once; Cancel only hides
     * the quality views.
     */
    private void showReminderDialog() {
        dismissReminderDialog();
        reminderDialog = DialogUtils.createConfirmWithSubmessageDialogFromResource(this, R.string.reminder, R.string.reminder_message, R.string.dorbevo_cancel, R.string.confirm, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onOkClick() {
                resumeData(false, true, false);
            }

            @Override
            public void onCancelClick() {
                refreshQualityViews(false);
            }
        });
    }

    /**
     * Without storage permission the tap only requests it; otherwise the snapshot goes to a
     * per-device jpg path for the saved region.
     */
    private void takeSnapShot() {
        if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, CommonUtil.getStoragePermissions())) {
            requestPermissionsIfNeeded(CommonUtil.getStoragePermissions());
            return;
        }
        mediaPlayer.snapShot(FileUtils.getSnapshotPath(BaseApplication.mCtx, deviceId, "jpg", savedRegion));
    }

    /**
     * Confirming always stores the owner's acceptance, which resumePlay checks next time, and
     * stores the do-not-remind flag only when the box is checked. It then unlocks orientation,
     * starts the player and enables operations.
     */
    private void showOwnerPrivacyDialog(boolean sendPush, boolean useAnim, boolean useLeft) {
        dismissOwnerPrivacyDialog();
        ownerPrivacyDialog = DialogNewStyleUtil.showOwnerPrivacyDialog(this, new DialogNewStyleUtil.OnClickOwnerPrivacyButtonListener() {
            @Override
            public void onConfirm6(boolean isChecked) {
                if (isChecked) {
                    BasisData.getInstance().setOwnerDeviceNotRemindPrivacy(savedRegion, deviceId, true);
                }
                BasisData.getInstance().setOwnerDevicePrivacy(savedRegion, deviceId, true);
                setOrientationLockState(0);
                startPlayer(sendPush, useAnim, useLeft);
                setOperationEnabled(true);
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

    /**
     * 1 means the speaker should be on, which is the value saveAudioState writes when switching it
     * on.
     */
    private boolean isWaveoutEnabled(String deviceId) {
        return GlobalPrefs.getInstance(BaseApplication.mCtx).getAudioState(deviceId) == 1;
    }

    @Override
    protected String getEventTag() {
        return deviceId;
    }

    @Override
    protected void onPlayerAction(int action) {
        super.onPlayerAction(action);
    }

    /**
     * The notice dialog is dismissed whatever the status. On success the returned object is kept,
     * and its status is set to the requested switchStatus when that equals statusOn or statusOff,
     * so the views show the state just asked for.
     */
    @Override
    public void onLedBrightnessSet(String status, LedBrightness brightness, int switchStatus) {
        if (isDestroyed()) return;
        dismissNoticeDialog();
        if ("SUCCESS".equalsIgnoreCase(status)) {
            ledBrightness = brightness;
            if (statusOn == switchStatus) {
                brightness.setStatus(statusOn);
            } else if (switchStatus == statusOff) {
                brightness.setStatus(statusOff);
            }
            refreshSpotlight();
        }
    }

    /**
     * Any connection change re-runs resumeData(true, false, false), which reaches startLpLive with
     * onLine false and returns the screen to the begin-play button.
     */
    @Override
    protected void onStatusChanged(String deviceId, int connectionStatus) {
        super.onStatusChanged(deviceId, connectionStatus);
        if (isDestroyed()) return;
        resumeData(true, false, false);
    }

    @Override
    public void showLedState(String status, LedBrightness bright) {
        if (isDestroyed()) return;
        if ("SUCCESS".equalsIgnoreCase(status)) {
            ledBrightness = bright;
            refreshSpotlight();
        }
    }

    @Override
    protected void onConnectError(String deviceId, int errorCode) {
        // Only the listed codes lead to a toast, and only for this device or its parent. The first
        // one sets retryingConnect, which is cleared after 120000 ms, so for example two such
        // errors a minute apart give one toast.
        if (errorCode == -105 || errorCode == 1 || errorCode == 7 || errorCode == 9 || errorCode == 17 || errorCode == 101 || errorCode == 105 || errorCode == 558) {
            boolean equals = deviceId.equals(this.deviceId) || deviceId.equals(puuid);
            if (equals && !retryingConnect) {
                retryingConnect = true;
                Util.delayTask(2 * 60 * 1000, () -> clearRetryFlag());
                ToastUtil.showToast(this, getString(R.string.trying_to_connect_tip));
            }
        }
    }

    /**
     * Alarm support is the camera-type check, which also decides whether stopOtherModes does
     * anything.
     */
    private boolean isAlarmSupported() {
        return DorbevoDeviceHelper.isCameraIpcType(ipcType);
    }

    private boolean isQualitySupported() {
        return IpcControlHelper.INSTANCE.isIpc300CamFamily(ipcType);
    }

    /**
     * Compares ignoring case; an empty or null id on either side is never the current device.
     */
    private boolean isCurrentDevice(String deviceId) {
        return !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(this.deviceId) && deviceId.equalsIgnoreCase(this.deviceId);
    }

    private void showCloseWhenLoading(boolean delay) {
        ToastUtil.showToast(this, R.string.play_close_when_loading_tip);
    }

    /**
     * 1 for owners and 2 for shared users, passed to the cloud info request and to playback.
     */
    private int getOwnerType() {
        return owner ? 1 : 2;
    }

    private void openTermsOfService() {
        //使用webView打开
        WebViewActivity.startWithDefaults(DoorbellLiveActivity.this, CommonUtil.getTermsOfServiceUrl(), getString(R.string.terms_of_service));
    }

    private void openPrivacyPolicy() {
        //使用webView打开
        String url = CommonUtil.getPrivacyPolicyUrlForRegion(CommonUtil.getCountryCode());
        WebViewActivity.startWithDefaults(DoorbellLiveActivity.this, url, getString(R.string.privacy_policy));
    }

    /**
     * Shared-device version of the privacy gate: confirming stores the shared acceptance for this
     * device and region, unlocks orientation, starts the player and enables operations.
     */
    private void showPrivacyDialog(boolean sendPush, boolean useAnim, boolean useLeft) {
        dismissPrivacyDialog();
        privacyDialog = DialogNewStyleUtil.showPrivacyDialog(this, new DialogNewStyleUtil.OnClickPrivacyButtonListener() {
            @Override
            public void onConfirm7() {
                setOrientationLockState(0);
                BasisData.getInstance().setSharedDevicePrivacy(savedRegion, deviceId, true);
                DoorbellLiveActivity.this.startPlayer(sendPush, useAnim, useLeft);
                setOperationEnabled(true);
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

    /**
     * Confirm opens the subscription panel through requestOpenPanel, and Learn more opens
     * CardStorageActivity.
     */
    private void showStorageDialog() {
        dismissStorageDialog();
        storageDialog = DialogNewStyleUtil.showStorageDialog(this, new DialogNewStyleUtil.OnClickStorageConfirmButtonListener() {
            @Override
            public void onConfirm8() {
                requestOpenPanel();
            }

            @Override
            public void onLearnMore() {
                CardStorageActivity.start(DoorbellLiveActivity.this);
            }
        });
    }

    /**
     * Landscape hides the container with DialogUtils. Portrait animates only when the list is both
     * shown and VISIBLE, so a list already going away is not animated twice.
     */
    private void hideDeviceListAnimated(int animDuration, boolean isLand) {
        if(isDestroyed()) return;
        if (null == deviceListContainer || null == rvDeviceList) return;
        if (isLand) {
            if (!deviceListContainer.isShown()) {
                return;
            }
            DialogUtils.hideWithAnimation(deviceListContainer, DialogUtils.ShowFromType.TOP, animDuration);
        } else {
            DorbevoLog.debugCaller("-->> debug rvDeviceList.isShown() " + rvDeviceList.isShown() + " rvDeviceList.getVisibility() " + rvDeviceList.getVisibility());
            if (rvDeviceList.isShown() && rvDeviceList.getVisibility() == View.VISIBLE) {
                hideDeviceListAnim(rvDeviceList, ShowFromType.TOP, animDuration);
            }
        }
    }

    /**
     * Offers an upgrade only when the installed version and the offered version_code are both
     * non-empty and getVersionNum of the installed one is lower.
     */
    @Override
    public void showAppVersion(String deviceId, DoorbellAppVersionResult result) {
        if(isDestroyed()) return;
        boolean success = isCurrentDevice(deviceId);
        if(success && result != null) {
            String currentVersion = "";
            DeviceInfo info = DorbevoDeviceHelper.getDeviceInfo(this.deviceId);
            if(info != null && info.getDorbevoDevice() != null) {
                currentVersion = info.getDorbevoDevice().getVersion();
                info.getDorbevoDevice().getP_version();
            }
            boolean haveUpgrade = result.getChild() != null && !TextUtils.isEmpty(currentVersion) && !TextUtils.isEmpty(result.getChild().getVersion_code()) && Util.getVersionNum(currentVersion) < Util.getVersionNum(result.getChild().getVersion_code());
            if(haveUpgrade) {
                // Per-device key under the saved region. It defaults to false, so the prompt shows
                // until the dialog's checkbox writes true to the same key.
                String tipKey = this.deviceId + "_upgrade_tip_off";
                boolean isTipOn =  !GlobalPrefs.getBoolean(BaseApplication.mCtx, savedRegion, tipKey, false);
                if(isTipOn) {
                    showUpgradeDialog(result.getChild().getVersion_code(), !TextUtils.isEmpty(result.getChild().getLog()) ? result.getChild().getLog() : "", tipKey, false);
                }
            }
        }
    }

    /**
     * OK opens the device info screen, passing 2 when canUpdate is true and 1 otherwise; its only
     * caller here passes false. If the talk delegate is active, a toast is shown instead.
     */
    private void showUpgradeDialog(String version, String log, String tipKey, boolean canUpdate) {
        dismissUpgradeDialog();
        upgradeDialog = DialogUtils.createFirmwareUpdateDialog(this, version, log, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onOkClick() {
                if(isTalkDelegateActive()) {
                    showCloseWhenLoading(true);
                } else {
                    DoorbellInfoActivity.start(DoorbellLiveActivity.this, deviceId, canUpdate ? 2 : 1);
                }
            }

            @Override
            public void onCancelClick() {

            }
        }, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                GlobalPrefs.putBoolean(BaseApplication.mCtx, savedRegion, tipKey, isChecked);
            }
        });
    }

    private void dismissUpgradeDialog() {
        if(null != upgradeDialog) {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
    }

    /**
     * Codes 0 and 6 move on to the version check. Any other code shows the updating dialog, whose
     * only button finishes the screen.
     */
    @Override
    public void updateStorageState(String deviceId, int errorCode, boolean isGateway) {
        if(isDestroyed()) return;
        boolean success = isCurrentDevice(deviceId);
        if(success) {
            if (errorCode == 0 || errorCode == 6) {
                requestDeviceInfo();
            } else {
                showUpdatingDialog(isGateway);
            }
        }
    }

    /**
     * The message depends on isGateway; pressing OK closes this screen.
     */
    private void showUpdatingDialog(boolean isGateway){
        dismissUpdatingDialog();
        updatingDialog = DialogNewStyleUtil.showSingleButtonDialogResWithMessage(this, R.string.camera_settings_updating, isGateway ? getResources().getString(R.string.gateway_settings_updating_tips) : getResources().getString(R.string.camera_settings_updating_tips), R.string.ok, false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    private void dismissUpdatingDialog(){
        if(null != updatingDialog) {
            updatingDialog.dismiss();
            updatingDialog = null;
        }
    }

    private void dismissQualityMenu() {
        if (null != qualityMenu) {
            qualityMenu.dismiss();
        }
    }

    /**
     * Loading shows only on the first attempt. Success hides it and reports 0. A failure retries
     * after 500 ms while retryCount is below 3; for example four failures in a row make retries 1,
     * 2 and 3, and the fourth failure hides loading and reports -1.
     */
    private void startAlarmRequest(String deviceId, boolean retry, OnActionResultListener listener) {
        if(null != presenter) {
            if(!retry) {
                showLoading();
            }
            presenter.startCamAlarm(deviceId, new OnActionResultListener() {
                @Override
                public void onResult(int resultCode) {
                    DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity camStartAlarm  code=" + resultCode + " deviceId=" + deviceId);
                    if(resultCode == 0) {
                        hideLoading();
                        if(null != listener) {
                            listener.onResult(resultCode);
                        }
                    } else {
                        if(retryCount < 3) {
                            retryCount++;
                            scheduleRetry(new Observer<Integer>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Integer integer) {
                                    startAlarm(true);
                                }
                            });
                        } else {
                            hideLoading();
                            if(null != listener) {
                                listener.onResult(-1);
                            }
                        }
                    }
                }
            });
        }
    }

    private void dismissReminderDialog() {
        if (null != reminderDialog) {
            reminderDialog.dismiss();
        }
    }

    private void dismissOwnerPrivacyDialog() {
        if (null != ownerPrivacyDialog) {
            ownerPrivacyDialog.dismiss();
            ownerPrivacyDialog = null;
        }
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, so it can be called from a context that is not an Activity. The
     * address, port, data and action type go in as extras.
     */
    public static void launch(Context context, String deviceId, IpcType ipcType, String ip, int port, String data1, int actionType) {
        Intent intent = new Intent(context, DoorbellLiveActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);//设备uuid
        intent.putExtra("IPC_MODEL", ipcType.getType());//设备型号
        intent.putExtra("INTENT_KEY_DEVICE_IP", ip);//设备ip
        intent.putExtra("INTENT_KEY_DEVICE_PORT", port);//端口
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", data1);
        intent.putExtra("INTENT_KEY_ACTION_TYPE", actionType);// actionType 0默认 1 无卡号无套餐 2 有套餐时长不足
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Frees the presenter and the animated icons, then nulls those fields, so later callbacks stop
     * at their null checks instead of touching released views.
     */
    private void release() {
        if (null != presenter) {
            presenter.releaseResources();
        }
        ivRight = null;
        if (null != ivAlarm) {
            ivAlarm.release();
            ivAlarm = null;
        }
        if (null != ivAlarmLand) {
            ivAlarmLand.release();
            ivAlarmLand = null;
        }
        if (null != ivTalk) {
            ivTalk.release();
            ivTalk = null;
        }
        if (null != ivTalkLand) {
            ivTalkLand.release();
            ivTalkLand = null;
        }
        releaseBaseResources();
    }

    private void dismissPrivacyDialog() {
        if (null != privacyDialog) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }

    /**
     * Tells the presenter the live stream started for this device.
     */
    private void onLpLiveStarted(String taskId) {
        if (!TextUtils.isEmpty(lpCameraTaskId)) {
            lpCameraTaskId.equalsIgnoreCase(taskId);
        }
        if (null != presenter) {
            presenter.notifyLiveStarted(deviceId, 5);
        }
    }

    private void dismissStorageDialog() {
        if (null != storageDialog) {
            storageDialog.dismiss();
            storageDialog = null;
        }
    }

    /**
     * Offline (onLine false) only sets mode 3 and shows the begin-play button. Online, a new task
     * id is stored, mode becomes 2, the button hides and state 1 with code 1 is reported before
     * the live request goes out.
     */
    private void startLpLive(String deviceId, int modelType, boolean onLine, boolean useAnim) {
        DorbevoLog.debugCaller("-->> ebug DoorbellLiveActivity startLpLive isStartLpDevice " + onLine);
        if (!onLine) {
            devicePowerMode = 3;
            setBeginPlayVisible(true);
        } else {
            devicePowerMode = 2;
            String taskId = UUID.randomUUID().toString();
            DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity startVideo LpLive taskId=" + taskId + " needDelay " + useAnim + " mVideoVideoQuality " + videoQuality);
            setBeginPlayVisible(false);
            lpCameraTaskId = taskId;
            reportPlayerState(1, 1);
            // The delayed branch waits 1000 ms before the play timeout and the live request. In
            // both branches the timeout starts right before startDorbevoLive.
            if(useAnim) {
                Util.delayTask(1000, new Util.OnDelayTaskFinishListener() {
                    @Override
                    public void onFinish() {
                        // The delayed start is dropped if the screen was destroyed or paused, or
                        // if lpCameraTaskId changed, for example because resetDefault cleared it
                        // or a newer start replaced it.
                        if (isDestroyed() || isPause() || !taskId.equals(lpCameraTaskId)) return;
                        trackEvent();
                        mediaPlayer.startDorbevoLive(deviceId, liveMode, modelType, videoQuality, new OnActionResultListener() {
                            @Override
                            public void onResult(int resultCode) {
                                DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity startVideo Live DorbevoLive onResult deviceId=" + DoorbellLiveActivity.this.deviceId + " code=" + resultCode + " mVideoVideoQuality " + videoQuality);
                                // The stored task id at callback time is passed, not the one
                                // captured at start, so the comparison in stopLpCameraTask always
                                // matches it.
                                handleStartLpLiveResult(resultCode, lpCameraTaskId);
                            }
                        });
                    }
                });
            } else {
                trackEvent();
                mediaPlayer.startDorbevoLive(deviceId, liveMode, modelType, videoQuality, new OnActionResultListener() {
                    @Override
                    public void onResult(int resultCode) {
                        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity startVideo Live DorbevoLive onResult deviceId=" + DoorbellLiveActivity.this.deviceId + " code=" + resultCode + " mVideoVideoQuality " + videoQuality);
                        handleStartLpLiveResult(resultCode, lpCameraTaskId);
                    }
                });
            }
        }
    }

    /**
     * The listener is set before starting so the player callbacks for this stream reach this
     * activity. With sendPush, a live push is sent for the device, its parent and the region.
     */
    private void startPlayer(boolean sendPush, boolean useAnim, boolean useLeft) {
        mediaPlayer.setPlayerListener(this);
        startVideo(useAnim, useLeft);
        if(sendPush) {
            presenter.sendLivePush(deviceId, puuid, savedRegion);
        }
    }

    /**
     * Cancels any earlier retry, then emits retryCount once, 500 ms later, on the main thread. The
     * observers here ignore the value.
     */
    private void scheduleRetry(Observer observer) {
        cancelRetrySubscription();
        retrySubscription = Observable.just(Integer.valueOf(retryCount)).delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Asks the player to talk and reports 0 at once without waiting for talk to start.
     * onTalkingStart arrives separately; retry is not used.
     */
    private void startTalkLocal(boolean retry, OnActionResultListener listener) {
        if(null != mediaPlayer) {
            mediaPlayer.startTalk(null);
            if (null != listener) {
                listener.onResult(0);
            }
        }
    }

    /**
     * Returns false and changes nothing for types without alarm support. A tap on anything other
     * than the alarm stops a running alarm. A tap on anything other than talk or audio also stops
     * talk and switches the speaker off. The result is not read by callers.
     */
    private boolean stopOtherModes(int excludeId) {
        if(!isAlarmSupported()) {
            return false;
        }
        if(excludeId != R.id.ivAlarm && excludeId != R.id.ivAlarm && ivAlarm.getTag() != null && (int)ivAlarm.getTag() == 1) {
            ivAlarm.setTag(0);
            ivAlarm.setTag(0);
            ivAlarm.runEndIconAnim();
            ivAlarmLand.runEndIconAnim();
            stopStream(deviceId, null);
        }
        if(excludeId != R.id.ivTalk && excludeId != R.id.ivTalkLand && excludeId != R.id.ivAudio && excludeId != R.id.ivAudioLand) {
            ivTalk.setIvIconOnOrOff(false);
            ivTalkLand.setIvIconOnOrOff(false);
            if(mediaPlayer.isTalking()) {
                mediaPlayer.stopTalk();
            }
            ivAudio.setImageResource(R.drawable.audio_off_icon_state_list);
            ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
            if(mediaPlayer.isWaveout()) {
                mediaPlayer.setWaveoutState(false);
            }
        }
        return true;
    }

    /**
     * The first parameter is passed to startLpLive as its online flag, and the second as its delay
     * flag.
     */
    private void startVideo( boolean onLine, boolean useAnim) {
        int modelType = IpcControlHelper.INSTANCE.getModelCode(ipcType);
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity startVideo modeType=" + modelType);
        startLpLive(deviceId, modelType, onLine, useAnim);
    }

    /**
     * Views must be bound before initView, and initView must set the player before initData and
     * bindPlayerListeners use it. Orientation starts locked with SCREEN_ORIENTATION_USER until
     * resumePlay decides. If initData finishes early, the remaining calls still run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onClickItem dorbevo 1");
        ImmersionBar.with(this)
                .statusBarColor(R.color.dorbevo_camera_background)
                .init();
        setSlideable(false);
        setContentView(R.layout.activity_doorbell_live);
        ButterKnife.bind(this);
        setOrientationLockState(1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        initView();
        initData();
        bindPlayerListeners();
        registerMqttCallback();
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onClickItem dorbevo 2");
    }

    @Override
    public void onResume() {
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onClickItem dorbevo 3");
        super.onResume();
        // Mode 1 first, then resumeData(true, false, false) passes the privacy gate and reaches
        // startLpLive offline, which sets mode 3 and shows begin-play. So playback waits for a tap
        // after each resume.
        devicePowerMode = 1;
        resumeData(true, false, false);
        onConfigurationChanged(getResources().getConfiguration());
        keepScreenOn();
        // Requests cloud info again on every resume, which also clears subscribeCloud until
        // showPackInfo answers.
        startLiveStream(true);
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onClickItem dorbevo 4");
    }

    @Override
    protected void onPause() {
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onClickItem dorbevo 5");
        // Everything started on this screen is stopped on pause. After 1 s each path still in
        // recordFiles, meaning a recording whose stop callback did not remove it, is passed to
        // scanMediaFile.
        super.onPause();
        setStatsVisible(false);
        refreshQualityViews(false);
        resetDefault(true);
        clearKeepScreenOn();
        Util.delayTask(1000, new Util.OnDelayTaskFinishListener() {
            @Override
            public void onFinish() {
                for(Iterator iterator = CollectionUtil.safeFor(recordFiles).iterator(); iterator.hasNext(); ) {
                    String path = (String) iterator.next();
                    scanMediaFile(path);
                }
            }
        });
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onClickItem dorbevo 6");
    }

    @Override
    public void onBitrate(DorbevoMediaPlayer layer, double bitrate) {
        DorbevoLog.errorCaller("-->> debug DoorbellLiveActivity onBitrate  bitrate " + bitrate);
        if (isDestroyed() || null == tvBitrate) return;
        // Rounds to whole units; for example 123.6 shows as "124KB/s".
        tvBitrate.setText(String.format("%.0fKB/s", bitrate));
    }

    @Override
    public void onFps(DorbevoMediaPlayer layer, int fps) {
        // The fps value is only logged; tvFps is kept hidden by setStatsVisible.
        DorbevoLog.errorCaller("-->> debug DoorbellLiveActivity onBitrate  bitrate " + fps);
        if (isDestroyed()) return;
    }

    @Override
    public void onBufferingStart(DorbevoMediaPlayer layer) {
        super.onBufferingStart(layer);
        DorbevoLog.errorCaller("-->> debug DoorbellLiveActivity onBufferingStart");
    }

    @Override
    public void onBufferingStop(DorbevoMediaPlayer layer) {
        super.onBufferingStop(layer);
        DorbevoLog.errorCaller("-->> debug DoorbellLiveActivity onBufferingStop");
    }

    @Override
    public void onRecordTimer(DorbevoMediaPlayer layer, int timeMs) {
        DorbevoLog.errorCaller("-->> debug DoorbellLiveActivity onRecordTimer  duration " + timeMs);
        updateRecordTime(timeMs);
    }

    /**
     * A started recording's path is remembered for the scan in onPause. A failed start puts the
     * record icons back, stops the timer and shows a toast.
     */
    @Override
    public void onRecordStart(DorbevoMediaPlayer layer, boolean ret, String filePath) {
        if (isDestroyed()) return;
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onRecordStart result " + ret + " file " + filePath);
        if (ret) {
            recordFiles.add(filePath);
        } else {
            ivRecord.setImageResource(R.drawable.record_icon_state_list);
            ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
            stopRecordTimer();
            ToastUtil.showToast(this, R.string.get_fail);
        }
    }

    @Override
    public void onRecordStop(DorbevoMediaPlayer layer, boolean ret, String filePath) {
        if (isDestroyed()) return;
        super.onRecordStop(layer, ret, filePath);
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onRecordStop");
        if (ret) {
            // Removing the path here keeps onPause from scanning a file that showSnapshotThumbnail has
            // already handled.
            if (recordFiles.contains(filePath)) {
                recordFiles.remove(filePath);
            }
            // Shows the thumbnail for the finished recording.
            showSnapshotThumbnail(filePath, true);
        }
    }

    @Override
    public void onTalkingStart(DorbevoMediaPlayer layer) {
        if (isDestroyed()) return;
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onTalkingStart");
        super.onTalkingStart(layer);
    }

    @Override
    public void onTalkingStop(DorbevoMediaPlayer layer) {
        if (isDestroyed()) return;
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onTalkingStop");
        super.onTalkingStop(layer);
    }

    /**
     * The audio icons follow the speaker's real state, so they also correct themselves when
     * stopOtherModes or resetDefault switches the speaker.
     */
    @Override
    public void onAudioStart(DorbevoMediaPlayer layer) {
        if (isDestroyed() || null == ivAudio || null == ivAudioLand) return;
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onAudioStart");
        super.onAudioStart(layer);
        ivAudio.setImageResource(R.drawable.audio_on_icon_state_list);
        ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
    }

    @Override
    public void onAudioStop(DorbevoMediaPlayer layer) {
        if (isDestroyed() || null == ivAudio || null == ivAudioLand) return;
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onAudioStop");
        super.onAudioStop(layer);
        ivAudio.setImageResource(R.drawable.audio_off_icon_state_list);
        ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
    }

    /**
     * setStatsVisible hides the live badge, so the badge is shown after it. refreshControls now
     * enables the controls because the player is playing. A thumbnail is saved, the saved speaker
     * state is restored, and LED state is requested for spotlight types.
     */
    @Override
    public void onVideoStart(DorbevoMediaPlayer layer) {
        if (isDestroyed() && layer == null) return;
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity DORBEVO- onVideoStart");
        super.onVideoStart(layer);
        setStatsVisible(true);
        tvLive.setVisibility(View.VISIBLE);
        refreshControls();
        layer.snapShot(FileUtils.getThumbnailPath(BaseApplication.mCtx, deviceId));
        layer.setWaveoutState(isWaveoutEnabled(deviceId));
        if (supportSpotlight) {
            presenter.loadLedBrightness(deviceId);
        }
        videoStartTime = System.currentTimeMillis();
    }

    @Override
    public void onVideoStop(DorbevoMediaPlayer layer) {
        if (isDestroyed()) return;
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onVideoStop");
        super.onVideoStop(layer);
        tvLive.setVisibility(View.INVISIBLE);
        setStatsVisible(false);
    }

    /**
     * resizePlayer runs first and zeroes the margins, so the bottom margins set below take effect.
     * Landscape uses a black background, 14 sp badge text and the landscape controls. Portrait
     * restores the theme background, 10 sp text and a 40 dp bottom margin under the player.
     */
    @Override
    public void onScreenOrientationChanged(boolean isLandscape) {
        DorbevoLog.debugCaller("-->> debug screenOrientationChanged landscape " + isLandscape);
        updateStatusBar();
        if (hasNullArgument(mediaPlayer, tvLive, ivFullScreen)) return;
        if (null != qualityMenu) {
            dismissQualityMenu();
        }
        resizePlayer();
        refreshRecordTimeViews(recording);
        if (isLandscape) {
            cslRoot.setBackgroundColor(getResources().getColor(R.color.black));
            tvLive.setTextSize(2, 14);
            if(null != tvLive.getLayoutParams()) {
                ((ViewGroup.MarginLayoutParams) tvLive.getLayoutParams()).setMargins(0, (int) getResources().getDimension(R.dimen.dp_18), (int) getResources().getDimension(R.dimen.dp_12), 0);
            }
            showPortraitPlayer(false);
            ((ViewGroup.MarginLayoutParams) mediaPlayer.getLayoutParams()).setMargins(0, 0, 0, DisplayUtil.dpToPx(BaseApplication.mCtx, 0.0F));
            showLandControls(true);
        } else {
            cslRoot.setBackgroundColor(getResources().getColor(R.color.dorbevo_camera_background));
            tvLive.setTextSize(2, 10);
            if(null != tvLive.getLayoutParams()) {
                ((ViewGroup.MarginLayoutParams) tvLive.getLayoutParams()).setMargins(0, (int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_12), 0);
            }
            showLandControls(false);
            ((ViewGroup.MarginLayoutParams) mediaPlayer.getLayoutParams()).setMargins(0, 0, 0, DisplayUtil.dpToPx(BaseApplication.mCtx, 40.0F));
            showPortraitPlayer(true);
        }
        refreshTitleColor();
    }

    @Override
    public void onDeviceInfoLoaded(String deviceId, String model) {
        if (!isDestroyed()) {
            isCurrentDevice(deviceId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 1 is treated like a new launch for the returned intent.
        if (requestCode == 1 && resultCode == 1) {
            onNewIntent(data);
        }
    }

    /**
     * Shows the action type toast, then switches only when the launch intent names a different
     * device; the same device is left playing as it is.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onNewIntent: deviceId=" + deviceId);
        if(getLaunchIntent() == null) {
            return;
        }
        showActionTypeToast(getLaunchIntent().getIntExtra("INTENT_KEY_ACTION_TYPE", 0));
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onNewIntent: getCurrentIntent deviceId=" + getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID"));
        boolean success = isCurrentDevice(getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID"));
        if(success) {
            return;
        }
        switchDevice(getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID"));
    }

    /**
     * The listener is cleared before destroy so no player callback arrives afterwards. Then every
     * dialog is dismissed, views and presenter are released, and the MQTT callback registered
     * under tagName is removed.
     */
    @Override
    public void onDestroy() {
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onDestroy 1");
        super.onDestroy();
        if (null != mediaPlayer) {
            mediaPlayer.setPlayerListener(null);
            mediaPlayer.destroy();
        }
        if (null != handler) {
            handler.removeCallbacks(refreshRunnable);
        }
        dismissUpgradeDialog();
        dismissStorageDialog();
        dismissPrivacyDialog();
        dismissOwnerPrivacyDialog();
        dismissReminderDialog();
        dismissUpdatingDialog();
        release();
        IpcCoreMqttProcessor.IpcCoreMqttConnectManager.INSTANCE.unregisterCallback(tagName);
        DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity onDestroy dorbevo 2");
    }

    /**
     * With data type 3 back opens the home screen with a refresh instead of returning to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {
        if (getLaunchIntent() != null && getLaunchIntent().getIntExtra("INTENT_KEY_DATA_TYPE",0) == 3) {
            HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Parses each message and reacts only when it names this device, the screen is not paused, the
     * device reports online and it is not a hub type. After 500 ms, and only if not destroyed,
     * onDevicePowerModeChanged runs; it acts only while a live start is in flight.
     */
    private void registerMqttCallback() {
        IpcCoreMqttProcessor.IpcCoreMqttConnectManager.INSTANCE.registerCallback(tagName, new IpcCoreMqttProcessor.IpcCoreMqttConnectManager.IpcCoreMqttConnectManagerCallback() {
            @Override
            public void onData(Map msgMap) {
                IpcConnectModel ipcConnectModel =IpcCoreMqttProcessor.INSTANCE.handleMqttMessage(msgMap);
                if(ipcConnectModel == null){
                    return;
                }
                DorbevoLog.debugCaller("-->> debug ipcConnectModel " + ipcConnectModel.toString() + " mDevicePowerMode " + devicePowerMode);
                if(deviceId.equals(ipcConnectModel.getUuid())) {
                    if (paused || ipcConnectModel.getOnline()!= 1 || IpcControlHelper.INSTANCE.isHub(IpcType.getIpcType(ipcConnectModel.getModel_type()))) {
                        return;
                    }
                    CommonUtil.runDelayed(500, new CommonUtil.OnDelayTimeFinishListener() {
                        @Override
                        public void onFinish() {
                            if (isDestroyed()) return;
                            onDevicePowerModeChanged();
                        }
                    });
                }
            }

            @Override
            public void onConnectState(boolean connected) { }
        });
    }

    /**
     * True when the player delegate exists and reports itself active.
     */
    private boolean isTalkDelegateActive() {
        return null != playerDelegate && playerDelegate.isActive();
    }

    private void clearRetryFlag() {
        retryingConnect = false;
    }

    /**
     * Replaces any earlier timer. 60 s later, on the main thread, it resets the alarm icons and
     * tag to idle.
     */
    public void startLiveTimeout() {
        cancelLiveTimeout();
        liveTimeoutSubscription = Observable.just(Long.valueOf(System.currentTimeMillis())).delay(60l, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                resetAlarmIcon();
            }
        });
    }

    /**
     * Sends stopCamAlarm for the given device through the presenter, and does nothing before the
     * presenter exists.
     */
    public void stopStream(String deviceId, OnActionResultListener listener) {
        if(null != presenter) {
            presenter.stopCamAlarm(deviceId, listener);
        }
    }

    public void cancelLiveTimeout() {
        if(null != liveTimeoutSubscription && !liveTimeoutSubscription.isUnsubscribed()) {
            liveTimeoutSubscription.unsubscribe();
            liveTimeoutSubscription = null;
        }
    }

    /**
     * Used by resumePlay so a second resume cannot stack another privacy dialog over an open one.
     */
    private boolean isDialogShowing() {
        return (null != privacyDialog && privacyDialog.isShowing()) || (null != ownerPrivacyDialog && ownerPrivacyDialog.isShowing());
    }

    private void cancelHideControls() {
        handler.removeCallbacks(hideControlsRunnable);
    }

    /**
     * The list is made VISIBLE before the animation so it is drawn while moving. Offsets are
     * fractions of the view's own size: TOP starts one full height above its place and slides down
     * while fading in. The title and list are disabled while it runs so taps cannot restart it.
     */
    public void showDeviceListAnim(View view, ShowFromType direction, int duration) {
        DorbevoLog.debugCaller("-->> debug showDeviceListAnim beigin");
        rvDeviceList.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(duration);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);

        animationSet.addAnimation(alphaAnimation);
        float fromX = 0f;
        float fromY = 0f;

        if (direction == ShowFromType.LEFT) {
            fromX = -1f;
        } else if (direction == ShowFromType.TOP) {
            fromY = -1f;
        } else if (direction == ShowFromType.RIGHT) {
            fromX = 1f;
        } else if (direction == ShowFromType.BOTTOM) {
            fromY = 1f;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, fromX,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY,
            Animation.RELATIVE_TO_SELF, 0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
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
                DorbevoLog.debugCaller("-->> debug showDeviceListAnim onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * Mirror of showDeviceListAnim: it moves toward the offset while fading out, and the list
     * becomes GONE only when the animation ends.
     */
    public void hideDeviceListAnim(View view, ShowFromType direction, int duration) {
        DorbevoLog.debugCaller("-->> debug hideDeviceListAnim begin");
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(duration);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);

        animationSet.addAnimation(alphaAnimation);
        float fromX = 0f;
        float fromY = 0f;

        if (direction == ShowFromType.LEFT) {
            fromX = -1f;
        } else if (direction == ShowFromType.TOP) {
            fromY = -1f;
        } else if (direction == ShowFromType.RIGHT) {
            fromX = 1f;
        } else if (direction == ShowFromType.BOTTOM) {
            fromY = 1f;
        }

        TranslateAnimation translateAnimation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromX,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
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
                DorbevoLog.debugCaller("-->> debug hideDeviceListAnim onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    @Override
    public String getExpectedDeviceId() {
        return deviceId;
    }

    /**
     * Does nothing without other devices. Opening turns the title blue and hides the arrow;
     * closing restores white and the arrow.
     */
    private void toggleDeviceList() {
        if (hasNullArgument(devices, rvDeviceList, tvTitle, ivTitleRightIcon)) return;
        if (null != devices && devices.size() < 1) return;
        if (rvDeviceList.getVisibility() == View.VISIBLE) {
            tvTitle.setTextColor(getResources().getColor(R.color.theme_white));
            ivTitleRightIcon.setVisibility(View.VISIBLE);
            hideDeviceListAnimated(500, false);
        } else {
            tvTitle.setTextColor(getResources().getColor(R.color.theme_blue));
            ivTitleRightIcon.setVisibility(View.GONE);
            showDeviceList(false);
        }
    }

    // Shows the privacy dialog first unless the user already accepted it for this device
    private void resumePlay(boolean sendPush, boolean useAnim, boolean useLeft) {
        // An open privacy dialog blocks the call, so a second resume does not show another one.
        if (isDialogShowing()) return;
        // An owner who has already accepted starts at once. Otherwise the screen is locked to
        // portrait and the owner dialog appears after 1200 ms, provided the screen is not
        // destroyed by then.
        if (owner) {
            if (BasisData.getInstance().isOwnerDevicePrivacy(savedRegion, deviceId)) {
                setOperationEnabled(true);
                setOrientationLockState(0);
                startPlayer(sendPush, useAnim, useLeft);
                return;
            }
            setOrientationLockState(1);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Util.delayTask(1200, new Util.OnDelayTaskFinishListener() {
                @Override
                public void onFinish() {
                    if (isDestroyed()) return;
                    showOwnerPrivacyDialog(sendPush, useAnim, useLeft);
                }
            });
            return;
        }
        // Shared devices follow the same flow with the shared acceptance flag and dialog.
        if (!BasisData.getInstance().isSharedDevicePrivacy(savedRegion, deviceId)) {
            setOrientationLockState(1);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Util.delayTask(1200, new Util.OnDelayTaskFinishListener() {
                @Override
                public void onFinish() {
                    if (isDestroyed()) return;
                    showPrivacyDialog(sendPush, useAnim, useLeft);
                }
            });
        } else {
            setOrientationLockState(0);
            setOperationEnabled(true);
            startPlayer(sendPush, useAnim, useLeft);
        }
    }

    /**
     * Player, thumbnail and record-time views are looked up by id instead of bound. The quality
     * menu is built, orientation starts locked to SCREEN_ORIENTATION_USER, and operations stay
     * disabled until resumePlay allows them.
     */
    private void initView() {
        vSettingComponentBg.setVisibility(View.GONE);
        ivRight.setImageResource(R.drawable.settings_icon_state_list);
        mediaPlayer = (DorbevoMediaPlayer) findViewById(R.id.player);
        ivThumbnail = (ImageView) findViewById(R.id.ivThumbnail);
        tvRecordTime = (TextView) findViewById(R.id.tvRecordTime);
        tvRecordTimeLand = (TextView) findViewById(R.id.tvRecordTimeLand);
        int left = DisplayUtil.dpToPx(BaseApplication.mCtx, 0.0F);
        // A failure loading either drawable is only printed, which leaves drawableOn or
        // drawableOff null.
        try {
            drawableOn = ContextCompat.getDrawable(BaseApplication.mCtx, R.drawable.ic_on);
            drawableOn.setBounds(left, 0, drawableOn.getMinimumWidth(), drawableOn.getMinimumHeight());
            drawableOff = ContextCompat.getDrawable(BaseApplication.mCtx, R.drawable.ic_off);
            drawableOff.setBounds(left, 0, drawableOff.getMinimumWidth(), drawableOff.getMinimumHeight());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        tvVideoQuality.setText(getString(R.string.fhd_upper));
        tvVideoQualityLand.setText(getString(R.string.fhd_upper));
        refreshPlaybackVisibility(false, false);
        initQualityMenu();
        setOrientationLockState(1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        setAngleChangeListener(new DorbevoBasePlayerActivity.AngleChangeListener() {
            @Override
            public void onAutoRotateChanged(boolean landscape) {
                // When the reported orientation matches the current one, the request goes back to
                // SCREEN_ORIENTATION_USER, which drops a forced orientation set by the full-screen
                // buttons.
                if (landscape == isLandscape()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }

            @Override
            public void onChange(int angle) {
            }
        });
        setOperationEnabled(false);
        refreshSpotlight();
        bindSnapAndRecordClicks();
    }

    private void initData() {
        // Finishes when there is no launch intent. deviceId itself is read from getIntent, while
        // the other extras come from getLaunchIntent.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        showActionTypeToast(getLaunchIntent().getIntExtra("INTENT_KEY_ACTION_TYPE", 0));
        isLivePage = true;
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        ipcType = TextUtils.isEmpty(getIntent().getStringExtra("IPC_MODEL")) ? IpcType.IPC_1080 : IpcType.getIpcType(getIntent().getStringExtra("IPC_MODEL"));
        aspectRatio = IpcControlHelper.INSTANCE.isDoorBell(ipcType) ? 4f / 3f : 16f / 9f;
        supportSpotlight = DorbevoDeviceHelper.isIpc500CamType(ipcType);
        DeviceInfo info = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        // The screen closes if the id is empty or the device is unknown. Everything after this
        // point assumes info.getDorbevoDevice() is non-null.
        if (TextUtils.isEmpty(deviceId) || info == null || info.getDorbevoDevice() == null) {
            finish();
            return;
        }
        puuid = info.getDorbevoDevice().getPuuid();
        presenter = new DoorbellLivePlayerPresenterImpl(this);
        if (info.getDorbevoDevice() != null) {
            tvTitle.setText(info.getDorbevoDevice().getName());
            tvCurrentDeviceName.setText(info.getDorbevoDevice().getName());
            tvNameLand.setText(info.getDorbevoDevice().getName());
            owner = info.getDorbevoDevice().getBind_type() == 1;
        }
        // Quality needs a p_version of at least 0.1.39 under Util.getVersionNum and an
        // IPC300-family type.
        supportVideoQuality = Util.getVersionNum(info.getDorbevoDevice().getP_version()) >= Util.getVersionNum("0.1.39") && isQualitySupported();
        tvVideoQualityLand.setVisibility(supportVideoQuality ? View.VISIBLE : View.GONE);
        String deviceListJson = getLaunchIntent().getStringExtra("INTENT_KEY_DATA_PARAM_1");
        // Gson returns null for a missing extra, which the emptiness check treats as no list.
        // Otherwise the items are turned into device infos other than the current one.
        List deviceItems = (List) new Gson().fromJson(deviceListJson, new TypeToken<List<ListDeviceItem>>() {}.getType());
        if (CollectionUtil.isNotEmpty(deviceItems)) {
            devices.clear();
            devices.addAll(DorbevoDeviceHelper.toOtherDeviceInfos(deviceItems, deviceId));
        }
        // Without a passed list, every cached online device other than the current one is used.
        if (CollectionUtil.isEmpty(devices)) {
            for (Iterator iterator = CollectionUtil.safeFor(DorbevoDeviceHelper.getAllDeviceInfos()).iterator(); iterator.hasNext();) {
                DeviceInfo deviceInfo = (DeviceInfo) iterator.next();
                if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null
                        && !TextUtils.isEmpty(deviceInfo.getDorbevoDevice().getUuid())
                        && !deviceInfo.getDorbevoDevice().getUuid().equalsIgnoreCase(deviceId)
                        && deviceInfo.getDorbevoDevice().getOnline() == 1) {
                    devices.add(deviceInfo);
                }
            }
        }
        loadDeviceList(true);
        GlobalPrefs.getInstance(BaseApplication.mCtx).reload();
        setupAlarmView();
        refreshQualityVisibility();
        refreshSpotlightVisibility();
        refreshPlaybackVisibility(false, false);
        loadingStateView = new LoadingStateView(findViewById(R.id.container));
        // The error view's retry action calls onRetryClick, which resumes the same way onResume
        // does.
        loadingStateView.register(new LiveErrorViewDelegate(this, ipcType, () -> onRetryClick()));
    }

    private void onRetryClick() {
        resumeData(true, false, false);
    }

    /**
     * Tag 0 makes the next alarm tap start a new alarm instead of stopping one.
     */
    public void resetAlarmIcon() {
        if (hasNullArgument(ivAlarm, ivAlarmLand)) return;
        ivAlarm.setTag(0);
        ivAlarm.resetIvIcon();
        ivAlarmLand.resetIvIcon();
    }

    public void resetTalkIcon() {
        if (hasNullArgument(ivTalk, ivTalkLand)) return;
        ivTalk.resetIvIcon();
        ivTalkLand.resetIvIcon();
    }

    /**
     * Orientation 1 is portrait and 2 landscape, as in android.content.res.Configuration. In
     * portrait the player fills the width: for example 1080 px at 16/9 gives 607 px, and at 4/3
     * gives 810 px. A failure is logged and the previous size stays.
     */
    public void resizePlayer() {
        if (hasNullArgument(mediaPlayer)) return;
        try {
            DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(BaseApplication.mCtx);
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            if (getResources().getConfiguration().orientation == 1) {
                ViewGroup.LayoutParams layoutParams = mediaPlayer.getLayoutParams();
                layoutParams.width = widthPixels;
                layoutParams.height = (int) (widthPixels / aspectRatio);
                mediaPlayer.setLayoutParams(layoutParams);
                ((ViewGroup.MarginLayoutParams) mediaPlayer.getLayoutParams()).setMargins(0, 0, 0, 0);
            } else if (getResources().getConfiguration().orientation == 2) {
                ViewGroup.LayoutParams layoutParams = getScreenLpByFactor(mediaPlayer.getLayoutParams(), widthPixels, heightPixels);
                mediaPlayer.setLayoutParams(layoutParams);
                ((ViewGroup.MarginLayoutParams) mediaPlayer.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        } catch (Exception exception) {
            DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity resize fail");
            exception.printStackTrace();
        }
    }

    // Fits the player into width x height while keeping the current aspect ratio
    private ViewGroup.LayoutParams getScreenLpByFactor(ViewGroup.LayoutParams params, int width, int height) {
        if (params != null && width != 0 && height != 0) {
            float widthF = width;
            float heightF = height;
            DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity getScreenLpByFactor width=" + width + " height=" + height);
            // A screen wider than the ratio is fitted by height. For example, 2400x1080 at 16/9 is
            // 2.22 > 1.78, giving 1920x1080; 1080x2400 is narrower, giving a height of 607.
            if (widthF / heightF > aspectRatio) {
                width = (int) (heightF * aspectRatio);
            } else {
                height = (int) (widthF / aspectRatio);
            }
            DorbevoLog.debugCaller("-->> debug DoorbellLiveActivity getScreenLpByFactor lp width=" + width + " height=" + height);
            params.width = width;
            params.height = height;
        }
        return params;
    }

    /**
     * Shows the record time only for the current orientation while recording, and hides both
     * otherwise.
     */
    private void refreshRecordTimeViews(boolean show) {
        if (hasNullArgument(tvRecordTime, tvRecordTimeLand)) return;
        if (show) {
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

    @Override
    protected void hideLandControls(int duration) {
        super.hideLandControls(duration);
        if (!isDestroyed() && containerCtrlLand != null && containerContolLand != null) {
            handler.removeCallbacks(hideControlsRunnable);
            DialogUtils.hideWithAnimation(containerContolLand, DialogUtils.ShowFromType.BOTTOM, duration);
            if (supportSpotlight) {
                DialogUtils.hideWithAnimation(spotlightLandView, DialogUtils.ShowFromType.BOTTOM, duration);
            }
            DialogUtils.hideWithAnimation(containerCtrlLand, DialogUtils.ShowFromType.RIGHT, duration);
            rvDeviceListLand.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
