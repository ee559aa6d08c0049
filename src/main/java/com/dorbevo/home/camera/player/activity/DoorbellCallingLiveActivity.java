/*
 * Shows an incoming doorbell call, lets the user answer, reject or send a canned reply, and then
 * plays the device's live video with two-way audio. onCreate reads the launch extras and asks the
 * presenter to set up the player, start its countdown and poll the access check. The presenter
 * reports back through the view callbacks such as showCallingState, showAccessCheckResult,
 * onCallEnded and onHangUp. Live video starts on every onResume and stops on every onPause,
 * whatever the call state. Talk and speaker output begin only once showCallingState has set
 * readyToPlay and the player reports video started, whichever of the two happens last.
 */
package com.dorbevo.home.camera.player.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.data.DataHelper;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.DorbevoBasePlayerActivity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.camera.player.presenter.DoorbellCallingLivePlayerPresenterImpl;
import com.dorbevo.home.camera.player.presenter.IDoorbellCallingLivePlayerPresenter;
import com.dorbevo.home.camera.player.view.IDoorbellCallingLiveView;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.util.Base64Util;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.DorbevoDoorbellCallingView;
import com.dorbevo.home.widget.QuickNoticeWindows;
import com.dorbevo.network.base.bean.entity.BellCallingAccessCheckResult;
import com.dorbevo.network.base.bean.entity.QuickResponseResult;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DoorbellCallingLiveActivity extends DorbevoBasePlayerActivity implements IDoorbellCallingLiveView, DorbevoDoorbellCallingView.OnCallingClickListener {
    /**
     * Set by showQuickNotices and cleared by the popup's dismiss listener, so it is non-null only
     * while the quick-response popup is showing.
     */
    private QuickNoticeWindows quickNoticeWindow;

    /**
     * Numeric form of the INTENT_KEY_DATA_TYPE extra; it is passed with deviceId to the
     * presenter's pollAccessCheck, updateAccessStatus and sendQuickNotice calls.
     */
    private long dataTypeValue;
    private IpcType ipcType;
    private int stateCode = 0;
    /**
     * Becomes true on the first full pass of ensurePermissionsAndAudio and is never reset, so the
     * audio preference is forced on only once per activity.
     */
    private boolean playSuccess = false;
    /**
     * Set by showCallingState; until then ensurePermissionsAndAudio returns at once, so video may
     * play before any talk starts.
     */
    private boolean readyToPlay = false;
    /**
     * Counts speaker-state retries in startTalkInternal; beginTalkSession(false) resets it and it
     * stops growing at three.
     */
    private int talkRetryCount = 0;
    /**
     * The pending 500 ms retry; scheduleDelayedObserver replaces it and cancelDelayedTask drops
     * it.
     */
    private Subscription delaySubscription = null;
    /**
     * Cancelled by cancelTimerTask during stopPlayback.
     */
    public Subscription timerSubscription = null;
    private IDoorbellCallingLivePlayerPresenter presenter;

    @BindView(R.id.ivAudio)
    ImageView ivAudio;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvLive)
    TextView tvLive;
    @BindView(R.id.tvFps)
    TextView tvFps;
    @BindView(R.id.tvBitrate)
    TextView tvBitrate;

    @BindView(R.id.cslRoot)
    ConstraintLayout cslRoot;
    @BindView(R.id.dorbevoDoorbellCallingView)
    DorbevoDoorbellCallingView dorbevoDoorbellCallingView;
    @BindView(R.id.ivBgAfter)
    ImageView ivBgAfter;
    /**
     * Tears the session down in order: recording, talk and speaker output first, then presenter
     * stopAlarm through sendTalkCommand and both Rx tasks, and only then the player. The listener
     * is cleared before stop() and resumePlayback reattaches it. The audio button ends disabled
     * even when mediaPlayer is null.
     */
    private void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stopRecord();
            mediaPlayer.stopTalk();
            mediaPlayer.setWaveoutState(false);
            sendTalkCommand(deviceId, null);
            cancelTimerTask();
            cancelDelayedTask();
            mediaPlayer.setPlayerListener(null);
            mediaPlayer.stop();
        }
        resetAudioButton();
    }

    private void resetAudioButton() {
        // Skips the update when the activity is destroyed or the view is not bound.
        if (isDestroyed() || ivAudio == null) {
            return;
        }
        ivAudio.setImageResource(R.drawable.audio_off_calling_icon_state_list);
        ivAudio.setEnabled(false);
    }

    /**
     * True only when the stored per-device audio state equals 1; saveAudioPref writes 1 for
     * unmuted and 0 for muted.
     */
    private boolean isAudioEnabled(String deviceId) {
        return GlobalPrefs.getInstance(BaseApplication.mCtx).getAudioState(deviceId) == 1;
    }

    /**
     * Returns true only after asking the presenter to stop; because isTalkSupported returns false,
     * it sends nothing and returns false.
     */
    private boolean stopTalkIfAllowed() {
        if (!isTalkSupported()) {
            return false;
        }
        sendTalkCommand(deviceId, null);
        return true;
    }

    /**
     * Clears both stat texts and hides the FPS label every time; only the bitrate label's
     * visibility depends on showBitrate, which is true from resumePlayback and false from onPause.
     */
    private void updateStatsLabels(boolean showBitrate) {
        if (hasNullArgument(tvFps, tvBitrate)) {
            return;
        }
        tvFps.setText("");
        tvBitrate.setText("");
        tvFps.setVisibility(View.GONE);
        tvBitrate.setVisibility(showBitrate ? View.VISIBLE : View.GONE);
    }

    /**
     * The stored value is the inverse of muted: muted=false stores 1, muted=true stores 0.
     */
    private void saveAudioPref(String deviceId, boolean muted) {
        GlobalPrefs.getInstance(BaseApplication.mCtx).setAudioState(deviceId, !muted ? 1 : 0);
    }

    /**
     * ipcType must be non-null because getType() is called on it; the four extras written here are
     * the ones initData reads back.
     */
    public static void launch(Context packageContext, String deviceId, String dataType, IpcType ipcType, String deviceName) {
        Intent intent = new Intent(packageContext, DoorbellCallingLiveActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DATA_TYPE", dataType);
        intent.putExtra("IPC_MODEL", ipcType.getType());
        intent.putExtra("INTENT_KEY_DEVICE_NAME", deviceName);
        packageContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before initView and initData touch views, and
        // setPlayerPortraitLayout runs after initView so mediaPlayer has already been looked up.
        super.onCreate(savedInstanceState);
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity  DORBEVO- onClickItem dorbevo 1");
        ImmersionBar.with(this)
                .statusBarColor(R.color.dorbevo_bell_calling_living)
                .init();
        setSlideable(false);
        setContentView(R.layout.activity_player_bell_living);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
        initData();
        setPlayerPortraitLayout();
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO-  onClickItem dorbevo 2");
    }

    @OnClick({R.id.ivBackLand, R.id.ivAudio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackLand:
                finish();
                break;
            case R.id.ivAudio:
                // The preference is saved from the state before the toggle, so it records the new
                // state: with output on, isWaveout() is true, muted=true stores 0 and output is
                // then turned off; with output off it stores 1 and turns output on.
                saveAudioPref(deviceId, mediaPlayer.isWaveout());
                if (mediaPlayer.isWaveout()) {
                    ivAudio.setImageResource(R.drawable.audio_off_calling_icon_state_list);
                    mediaPlayer.setWaveoutState(false);
                } else {
                    // Turning speaker output on first calls stopTalkIfAllowed, which does nothing
                    // while isTalkSupported returns false.
                    stopTalkIfAllowed();
                    ivAudio.setImageResource(R.drawable.audio_on_calling_icon_state_list);
                    mediaPlayer.setWaveoutState(true);
                }
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Without a launch intent the screen finishes and presenter setup is skipped, so presenter
        // stays null and every presenter call guarded by a null check does nothing.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        // A missing or empty IPC_MODEL falls back to IPC300_CAM; otherwise IpcType.getIpcType maps
        // the string.
        ipcType = TextUtils.isEmpty(getIntent().getStringExtra("IPC_MODEL")) ? IpcType.IPC300_CAM : IpcType.getIpcType(getIntent().getStringExtra("IPC_MODEL"));
        String dataTypeStr = getLaunchIntent().getStringExtra("INTENT_KEY_DATA_TYPE");
        // Parsed with DataHelper.parseLongOrZero; the raw string is also stored as a boolean true
        // flag under savedRegion.
        dataTypeValue = DataHelper.parseLongOrZero(dataTypeStr);
        GlobalPrefs.putBoolean(BaseApplication.mCtx, savedRegion, dataTypeStr, true);
        // The presenter must exist before loadDeviceData and before any view callback, and the
        // preferences are reloaded before any audio state is read from them.
        presenter = new DoorbellCallingLivePlayerPresenterImpl(this);
        GlobalPrefs.getInstance(BaseApplication.mCtx).reload();
        String deviceName = getIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        tvTitle.setText(TextUtils.isEmpty(deviceName) ? "" : deviceName);
        loadDeviceData();
    }

    /**
     * stopPresenterTasks later stops the countdown and the access poll together with stopCallRing.
     */
    private void loadDeviceData() {
        presenter.initMediaPlayer(BaseApplication.mCtx);
        presenter.startCountDown();
        presenter.pollAccessCheck(deviceId, dataTypeValue);
    }

    // Talk switching through the presenter is turned off; talk starts directly on the player.
    private boolean isTalkSupported() {
        return false;
    }

    private void initView() {
        // mediaPlayer is an inherited field filled from the layout here, so onCreate must call
        // initView before initData and the layout helpers.
        mediaPlayer = findViewById(R.id.player);
        dorbevoDoorbellCallingView.setOnCallingClickListener(this);
    }

    private void startLiveVideo() {
        // The model code comes from IpcControlHelper for ipcType; a non-zero errorCode only shows
        // a toast, so the next attempt is the next onResume.
        int modeType = IpcControlHelper.INSTANCE.getModelCode(ipcType);
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity  DORBEVO- startVideo modeType=" + modeType);
        trackEvent();
        mediaPlayer.startDorbevoLive(deviceId, 0, modeType, 0, new OnActionResultListener() {
            @Override
            public void onResult(int errorCode) {
                DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- startVideo code=" + errorCode + " deviceId=" + deviceId);
                if (errorCode != 0) {
                    ToastUtil.showToast(DoorbellCallingLiveActivity.this, getResources().getString(R.string.get_fail));
                }
            }
        });
    }

    /**
     * Called from onVideoStart and showCallingState; it goes on only after readyToPlay is set and
     * audio permissions are held, so whichever event comes last starts talk. Without permission it
     * requests them and returns. On the first full pass it also saves the audio preference as on,
     * so beginTalkSession's listener turns speaker output on; later passes keep the user's saved
     * choice.
     */
    private void ensurePermissionsAndAudio() {
        DorbevoLog.debugCaller("-->> debug BellRingLiveActivity DORBEVO- onVideoStart getTalkState(mDeviceId) hasPermissions ");
        if (!readyToPlay) {
            return;
        }
        if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, AUDIO_PERMISSIONS)) {
            requestPermissionsIfNeeded(AUDIO_PERMISSIONS);
            return;
        }
        DorbevoLog.debugCaller("-->> debug BellRingLiveActivity DORBEVO- getAudioState(mDeviceId) " + isAudioEnabled(deviceId) + " mIsPlaySuccess " + playSuccess);
        if (!playSuccess) {
            playSuccess = true;
            saveAudioPref(deviceId, false);
            stopTalkIfAllowed();
            beginTalkSession(false);
            return;
        }
        stopTalkIfAllowed();
        beginTalkSession(false);
    }

    /**
     * fromLoop is false for a fresh start, which zeroes the retry count; retries pass true so the
     * count keeps growing. On success the listener turns speaker output on only when it is off and
     * the saved audio state is 1.
     */
    private void beginTalkSession(boolean fromLoop) {
        if (!fromLoop) {
            talkRetryCount = 0;
        }
        startTalkInternal(fromLoop, new OnActionResultListener() {
            @Override
            public void onResult(int errorCode) {
                DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- onResult start talk code=" + errorCode + "  getAudioState(mDeviceId) " + isAudioEnabled(deviceId));
                if (errorCode == 0 && !mediaPlayer.isWaveout() && isAudioEnabled(deviceId)) {
                    mediaPlayer.setWaveoutState(true);
                }
            }
        });
    }

    /**
     * With isTalkSupported false or no presenter, talk starts at once on the player and the
     * listener gets 0 synchronously. Otherwise loading is shown for a fresh start, the speaker
     * state is queried, and talk starts only when the query reports code 0 and open.
     */
    private void startTalkInternal(boolean fromLoop, OnActionResultListener listener) {
        if (mediaPlayer == null) {
            return;
        }
        if (!isTalkSupported() || presenter == null) {
            mediaPlayer.startTalk(null);
            if (listener != null) {
                listener.onResult(0);
            }
            return;
        }
        if (!fromLoop) {
            showLoading();
        }
        presenter.getSpeakerState(deviceId, new OnSwitchStateListener() {
            @Override
            public void onStateInfo(int code, boolean isOpen) {
                DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- onStateInfo code " + code + " enable " + isOpen);
                if (code == 0 && isOpen) {
                    hideLoading();
                    mediaPlayer.startTalk(null);
                    if (listener != null) {
                        listener.onResult(0);
                    }
                } else {
                    // Retry up to three times before reporting failure.
                    if (talkRetryCount < 3) {
                        // Trace: the first query fails with count 0, and retries run at counts 1,
                        // 2 and 3, each 500 ms apart; the fourth failure finds count 3 and reports
                        // -1, so at most four queries are made.
                        talkRetryCount++;
                        scheduleDelayedObserver(new Observer<Integer>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onNext(Integer integer) {
                                beginTalkSession(true);
                            }
                        });
                    } else {
                        hideLoading();
                        if (listener != null) {
                            listener.onResult(-1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Cancels any pending retry first, so only one delayed retry exists at a time. The emitted
     * value is the retry count, which the observer ignores, and it arrives on the main thread
     * after 500 ms.
     */
    private void scheduleDelayedObserver(Observer observer) {
        cancelDelayedTask();
        delaySubscription = Observable.just(talkRetryCount).delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Only a still-active subscription is unsubscribed and cleared.
     */
    private void cancelDelayedTask() {
        if (delaySubscription != null && !delaySubscription.isUnsubscribed()) {
            delaySubscription.unsubscribe();
            delaySubscription = null;
        }
    }

    @Override
    protected void onPause() {
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO-  onClickItem dorbevo 5");
        super.onPause();
        // Stats are hidden, playback stopped and the screen-on flag cleared, and then 1000 ms
        // later each path still in recordFiles is passed to scanMediaFile unless the activity is
        // destroyed by then. Since onRecordStop removes a path after a successful stop, only
        // recordings without one are left.
        updateStatsLabels(false);
        stopPlayback();
        clearKeepScreenOn();
        Util.delayTask(1000, new Util.OnDelayTaskFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                for (String path : CollectionUtil.safeFor(recordFiles)) {
                    scanMediaFile(path);
                }
            }
        });
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity  DORBEVO-  onClickItem dorbevo 6");
    }

    @Override
    public void onResume() {
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO-  onClickItem dorbevo 3");
        super.onResume();
        // Restarts video on every resume, matching the stopPlayback in onPause.
        resumePlayback();
        keepScreenOn();
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO-  onClickItem dorbevo 4");
    }

    @Override
    public void onDestroy() {
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity  DORBEVO-  onClickItem dorbevo 7");
        super.onDestroy();
        // The player is destroyed first, then presenter resources and the loading dialog are
        // released, then the presenter tasks are stopped.
        if (mediaPlayer != null) {
            mediaPlayer.destroy();
        }
        release();
        stopPresenterTasks();
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO-  onClickItem dorbevo 8");
    }

    /**
     * The audio button is shown but disabled until onVideoStart enables it; the listener removed
     * in stopPlayback is reattached before live video starts so that onVideoStart is received.
     */
    private void resumePlayback() {
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity resumeData 1");
        updateAudioButton(false);
        updateStatsLabels(true);
        mediaPlayer.setPlayerListener(this);
        startLiveVideo();
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity resumeData 2");
    }

    /**
     * The enabled state follows isLive, while the icon always mirrors the player's current speaker
     * output rather than the saved preference.
     */
    private void updateAudioButton(boolean isLive) {
        if (mediaPlayer != null && ivAudio != null) {
            ivAudio.setEnabled(isLive);
            if (mediaPlayer.isWaveout()) {
                ivAudio.setImageResource(R.drawable.audio_on_calling_icon_state_list);
            } else {
                ivAudio.setImageResource(R.drawable.audio_off_calling_icon_state_list);
            }
        }
    }

    /**
     * Called both when the call state arrives and on destroy; with no presenter it does nothing.
     */
    private void stopPresenterTasks() {
        if (presenter != null) {
            presenter.stopCallRing();
            presenter.stopCountDown();
            presenter.stopAccessPoll();
        }
    }

    @Override
    protected String getEventTag() {
        return deviceId;
    }

    @Override
    public String getExpectedDeviceId() {
        return deviceId;
    }

    /**
     * Handles the call-state update. For "SUCCESS" in any case, stateCode 2 closes the screen and
     * 3 switches to the player; other codes do nothing. Any other status also switches to the
     * player. The stateCode argument is used here, not the field. If video is already playing,
     * talk starts from here; otherwise onVideoStart starts it.
     */
    @Override
    public void showCallingState(String status, String code, int stateCode) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (status.equalsIgnoreCase("SUCCESS")) {
            if (stateCode == 2) {
               finish();
            } else if (stateCode == 3) {
                readyToPlay=true;
                stopPresenterTasks();
                showPlayerView();
                DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- player.isPlayingng() " + mediaPlayer.isPlayingng());
                if(mediaPlayer.isPlayingng()){
                    ensurePermissionsAndAudio();
                }
            }
        }else {
            readyToPlay=true;
            stopPresenterTasks();
            showPlayerView();
            DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- player.isPlayingng() " + mediaPlayer.isPlayingng());
            if(mediaPlayer.isPlayingng()){
                ensurePermissionsAndAudio();
            }
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        // A null or empty message falls back to the generic network error string.
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(this, getString(R.string.network_error0));
        } else {
            ErrorHandleUtil.toastRequestError(this, msg);
        }
    }

    @Override
    public void onAnswerClick() {
        answerCall();
    }

    @Override
    public void onCancleClick() {
        cancelCall();
    }

    @Override
    public void onQuickResponseClick() {
        requestQuickResponses();
    }

    /**
     * Sends state 3 when answering, and cancelCall sends 2; showCallingState treats stateCode 2
     * and 3 the same way.
     */
    private void answerCall() {
        if (presenter != null) {
            showLoading();
            presenter.updateAccessStatus(dataTypeValue, deviceId, 3);
        }
    }

    private void cancelCall() {
        if (presenter != null) {
            showLoading();
            presenter.updateAccessStatus(dataTypeValue, deviceId, 2);
        }
    }

    private void requestQuickResponses() {
        if (presenter != null) {
            presenter.getQuickResponseList(deviceId);
        }
    }

    /**
     * Builds the popup list: two built-in replies with sort 1 and 2 first, then the server entries
     * with their names Base64-decoded in place. Example: one server entry gives three rows; a null
     * list gives just the two built-ins. The sort value is what sendQuickNotice later receives.
     */
    @Override
    public void showQuickResponseList(List list) {
        if (isDestroyed()) {
            return;
        }
        List<QuickResponseResult> quickResponseList = new ArrayList<>();
        QuickResponseResult quickResponseResult1 = new QuickResponseResult();
        quickResponseResult1.setName(getString(R.string.we_will_be_right_there));
        quickResponseResult1.setSort(1);
        QuickResponseResult quickResponseResult2 = new QuickResponseResult();
        quickResponseResult2.setName(getString(R.string.please_leave_the_package));
        quickResponseResult2.setSort(2);
        quickResponseList.add(quickResponseResult1);
        quickResponseList.add(quickResponseResult2);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ((QuickResponseResult) list.get(i)).setName(Base64Util.decode(((QuickResponseResult) list.get(i)).getName()));
            }
            quickResponseList.addAll(list);
        }
        showQuickNotices(quickResponseList);
    }

    /**
     * The popup is dismissed before finishing so it does not outlive the activity.
     */
    @Override
    public void onCallEnded() {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (quickNoticeWindow != null) {
            quickNoticeWindow.dismiss();
        }
        finish();
    }

    /**
     * Forwards to presenter.stopAlarm with the given listener and does nothing when presenter is
     * null; stopPlayback and stopTalkIfAllowed pass a null listener.
     */
    public void sendTalkCommand(final String deviceId, final OnActionResultListener listener) {
        if (presenter != null) {
            presenter.stopAlarm(deviceId, listener);
        }
    }

    /**
     * Same teardown as onCallEnded: hide loading, dismiss any popup, then finish.
     */
    @Override
    public void onHangUp() {
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- onTimerFinish");
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (quickNoticeWindow != null) {
            quickNoticeWindow.dismiss();
        }
        finish();
    }

    /**
     * Any open popup is dismissed first, and its dismiss listener nulls the field before the new
     * window is assigned. Picking a reply shows loading and sends that reply's sort value.
     */
    private void showQuickNotices(List list) {
        if (quickNoticeWindow != null) {
            quickNoticeWindow.dismiss();
        }
        quickNoticeWindow = new QuickNoticeWindows(DoorbellCallingLiveActivity.this, list, new QuickNoticeWindows.OnClickSelectPhotoListener() {
            @Override
            public void onClick(QuickResponseResult quickResponseResult) {
                DorbevoLog.errorCaller("-->> debug DoorbellCallingLiveActivity DORBEVO-  " + quickResponseResult.toString());
                if (presenter != null) {
                    showLoading();
                    presenter.sendQuickNotice(dataTypeValue, deviceId, quickResponseResult.getSort());
                }
            }
        });

        quickNoticeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                quickNoticeWindow = null;
            }
        });
        quickNoticeWindow.showAtLocation((View) findViewById(R.id.containerRoot), Gravity.FILL_VERTICAL, 0, 0);
    }

    /**
     * Unsubscribes only a live subscription, then clears the field.
     */
    public void cancelTimerTask() {
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

    @Override
    public void showQuickResponseError(String error) {
        if (this.isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastRequestError(this, error);
    }

    /**
     * If the result's account equals savedRegion, it returns with no toast and no finish.
     * Otherwise a toast names who cancelled (2), answered (3) or responded (4), any other status
     * shows nothing, and the screen closes 1.5 s later; a null result also closes it.
     */
    @Override
    public void showAccessCheckResult(BellCallingAccessCheckResult result) {
        if (isDestroyed()) {
            return;
        }
        if (result != null) {
            if (savedRegion.equalsIgnoreCase(result.getAccount())) {
                DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- deal by yourself");
                return;
            } else {
                if (result.getStatus() == 2) {
                    ToastUtil.showLongToast(this, String.format(getResources().getString(R.string.who_had_cancel_calling_info), result.getNickname()));
                } else if (result.getStatus() == 3) {
                    ToastUtil.showLongToast(this, String.format(getResources().getString(R.string.who_had_answer_calling_info), result.getNickname()));
                } else if (result.getStatus() == 4) {
                    ToastUtil.showLongToast(this, String.format(getResources().getString(R.string.who_had_responsed_calling_info), result.getNickname()));
                }
            }
        }

        Util.delayTask(1500, new Util.OnDelayTaskFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Presenter resources and the loading dialog are released together from onDestroy.
     */
    private void release() {
        if (presenter != null) {
            presenter.releaseResources();
        }
        clearLoadingDialog();
    }

    /**
     * Only logged; no view shows the remaining time.
     */
    @Override
    public void onUpdateTimer(int timeRemaining) {
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- onUpdateTimer time " + timeRemaining);
    }


    /**
     * Keeps the icon in step with the player's speaker output, which beginTalkSession's listener
     * can change as well as the button.
     */
    @Override
    public void onAudioStart(DorbevoMediaPlayer player) {
        if (isDestroyed() || ivAudio == null) {
            return;
        }
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- onAudioStart");
        super.onAudioStart(player);
        ivAudio.setImageResource(R.drawable.audio_on_calling_icon_state_list);
    }

    @Override
    public void onAudioStop(DorbevoMediaPlayer player) {
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- onAudioStop");
        if (isDestroyed() || ivAudio == null) {
            return;
        }
        super.onAudioStop(player);
        ivAudio.setImageResource(R.drawable.audio_off_calling_icon_state_list);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Example: br 123.6 prints as "124KB/s"; the value is shown as given, with no unit conversion.
     */
    @Override
    public void onBitrate(DorbevoMediaPlayer player, double br) {
        if (isDestroyed()) {
            return;
        }
        if (tvBitrate != null) {
            tvBitrate.setText(String.format("%.0fKB/s", br));
        }
    }

    /**
     * FPS is not displayed; tvFps stays hidden by updateStatsLabels.
     */
    @Override
    public void onFps(DorbevoMediaPlayer player, int fps) {
        if (isDestroyed()) {
            return;
        }
    }


    /**
     * Only delegates to the base class.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        super.onPermissionsGranted(requestCode, perms);
    }

    /**
     * Only successful starts are tracked; onRecordStop removes the path again.
     */
    @Override
    public void onRecordStart(DorbevoMediaPlayer player, boolean result, String path) {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- onRecordStart");
        if (result) {
            recordFiles.add(path);
        }
    }

    /**
     * A successful stop removes the path from recordFiles and shows its thumbnail, so the delayed
     * scan in onPause does not see that file.
     */
    @Override
    public void onRecordStop(DorbevoMediaPlayer player, boolean result, String path) {
        if (isDestroyed()) {
            return;
        }
        super.onRecordStop(player, result, path);
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- onRecordStop result " + result + " file " + path);
        if (result) {
            if (recordFiles.contains(path)) {
                recordFiles.remove(path);
            }
            showSnapshotThumbnail(path, true);
        }
    }

    /**
     * Forwards the elapsed seconds to the inherited updateRecordTime.
     */
    @Override
    public void onRecordTimer(DorbevoMediaPlayer player, int seconds) {
        if (isDestroyed()) {
            return;
        }
        updateRecordTime(seconds);
    }

    /**
     * Portrait and landscape differ only in tvLive's top margin (dp_10 against dp_22) and the
     * player's bottom margin (40 dp against 0). Both set the player's top margin to 0, replacing
     * the one set by setPlayerPortraitLayout or setPlayerFullWidth. The layout params must be
     * MarginLayoutParams for these casts.
     */
    @Override
    public void onScreenOrientationChanged(boolean landscape) {
        DorbevoLog.errorCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- screenOrientationChanged landscape " + landscape);
        if (hasNullArgument(mediaPlayer, tvLive)) {
            return;
        }
        if (landscape) {
            int topMargin = (int) getResources().getDimension(R.dimen.dp_22);
            int rightMargin = (int) getResources().getDimension(R.dimen.dp_12);
            if (tvLive.getLayoutParams() != null) {
                ((ViewGroup.MarginLayoutParams) tvLive.getLayoutParams()).setMargins(0, topMargin, rightMargin, 0);
            }

            int rightM = 0;
            int bottomM = DisplayUtil.dpToPx(BaseApplication.mCtx, 0.0f);
            ((ViewGroup.MarginLayoutParams) mediaPlayer.getLayoutParams()).setMargins(0, 0, rightM, bottomM);

        } else {
            int topMargin = (int) getResources().getDimension(R.dimen.dp_10);
            int rightMargin = (int) getResources().getDimension(R.dimen.dp_12);
            if (tvLive.getLayoutParams() != null) {
                ((ViewGroup.MarginLayoutParams) tvLive.getLayoutParams()).setMargins(0, topMargin, rightMargin, 0);
            }
            int rightM = 0;
            int bottomM = DisplayUtil.dpToPx(BaseApplication.mCtx, 40.0f);
            ((ViewGroup.MarginLayoutParams) mediaPlayer.getLayoutParams()).setMargins(0, 0, rightM, bottomM);
        }

    }

    @Override
    public void onTalkingStart(DorbevoMediaPlayer player) {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- onTalkingStart");
        super.onTalkingStart(player);
    }

    @Override
    public void onTalkingStop(DorbevoMediaPlayer player) {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- onTalkingStop");
        super.onTalkingStop(player);
    }

    @Override
    public void onVideoStart(DorbevoMediaPlayer player) {
        if (isDestroyed() && player == null) {
            return;
        }
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity  DORBEVO- onVideoStart mIsPlaySuccess " + playSuccess);
        super.onVideoStart(player);
        // onVideoStop hides the label as INVISIBLE, so its space stays reserved between starts.
        tvLive.setVisibility(View.VISIBLE);

        updateAudioButton(true);
        // Every video start overwrites this device's snapshot file and resets videoStartTime.
        player.snapShot(FileUtils.getThumbnailPath(BaseApplication.mCtx, deviceId));
        videoStartTime = System.currentTimeMillis();
        // The second trigger for talk; it goes on only if showCallingState has already set
        // readyToPlay.
        ensurePermissionsAndAudio();
    }

    @Override
    public void onVideoStop(DorbevoMediaPlayer player) {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debugCaller("-->> debug DoorbellCallingLiveActivity DORBEVO- onVideoStop");
        super.onVideoStop(player);
        tvLive.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean shouldLockOrientation() {
        return false;
    }

    /**
     * Sizes the player to full screen width at a 4:3 aspect ratio and centres it at 29.835% of
     * screen height. Example: a 1080 x 2340 screen gives height 810 and centre 698, so the top
     * margin is 698 - 405 = 293.
     */
    public void setPlayerPortraitLayout() {
        if (hasNullArgument(mediaPlayer)) {
            return;
        }
        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(BaseApplication.mCtx);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        ViewGroup.LayoutParams layoutParams = mediaPlayer.getLayoutParams();
        layoutParams.width = screenWidth;
        // Dividing by 4/3 is the same as multiplying by 0.75.
        layoutParams.height = (int) (screenWidth / (4f / 3f));
        int topMargin = (int) (screenHeight * 0.29835) - layoutParams.height / 2;
        mediaPlayer.setLayoutParams(layoutParams);
        ((ViewGroup.MarginLayoutParams) mediaPlayer.getLayoutParams()).setMargins(0, topMargin, 0, 0);
    }

    /**
     * Same 4:3 sizing as setPlayerPortraitLayout, but with a fixed 90 dp top margin instead of the
     * proportional one.
     */
    public void setPlayerFullWidth() {
        if (hasNullArgument(mediaPlayer)) {
            return;
        }
        int screenWidth = DisplayUtil.getDisplayMetrics(BaseApplication.mCtx).widthPixels;
        ViewGroup.LayoutParams layoutParams = mediaPlayer.getLayoutParams();
        layoutParams.width = screenWidth;

        layoutParams.height = (int) (screenWidth / (4f / 3f));
        mediaPlayer.setLayoutParams(layoutParams);
        int topMargin = DisplayUtil.dpToPx(this, 90);
        ((ViewGroup.MarginLayoutParams) mediaPlayer.getLayoutParams()).setMargins(0, topMargin, 0, 0);
    }

    /**
     * Used once the call moves to the player: hides the calling controls, shows the after-call
     * background and moves the player to the fixed-top layout.
     */
    public void showPlayerView() {
        dorbevoDoorbellCallingView.setVisibility(View.GONE);
        ivBgAfter.setVisibility(View.VISIBLE);
        setPlayerFullWidth();
    }
}
