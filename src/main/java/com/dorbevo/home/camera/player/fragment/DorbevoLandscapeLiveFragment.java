/*
 * Shows one camera's live stream full-screen in landscape, as one page among several identified by
 * a position, and drives its snapshot, recording, two-way talk, speaker and alarm-sound controls.
 * onCreateView reads the device id and position, creates the presenter, sizes the player and shows
 * a stored preview image. DorbevoMultiLandscapePlayEvent messages then post resetRunnable or
 * resumeRunnable on handler2, which either tear the page back to the preview or start the stream.
 * Player callbacks update the controls, and the first video frame triggers a thumbnail snapshot
 * that becomes the stored preview. Talk and alarm starts can go through a presenter call that is
 * retried up to three times 500 ms apart, sharing one retry counter and one pending subscription.
 */
package com.dorbevo.home.camera.player.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.Fragment.BasePlayerFragment;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.eventBus.DorbevoMultiLandscapePlayEvent;
import com.dorbevo.home.bean.eventBus.DorbevoMultiRefreshEvent;
import com.dorbevo.home.camera.player.presenter.IDorbevoLandscapeLivePlayerPresenter;
import com.dorbevo.home.camera.player.presenter.DorbevoLandscapeLivePlayerPresenterImpl;
import com.dorbevo.home.camera.player.view.IDorbevoLandScapeLiveView;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.ClickListenerUtil;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.IconAnimView;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.dorbevo.sdk.media.listener.PlayerClickListener;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as mPlayer's listener once startVideoStream registers it, and as the view the presenter
 * reports landscape stream errors to.
 */
public class DorbevoLandscapeLiveFragment extends BasePlayerFragment implements IDorbevoLandScapeLiveView {


    @BindView(R.id.cslRoot)
    ConstraintLayout cslRoot;

    @BindView(R.id.ivPreview)
    ImageView ivPreview;
    @BindView(R.id.ivPreviewShadow)
    ImageView ivPreviewShadow;

    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.mPlayer)
    DorbevoMediaPlayer mPlayer;

    @BindView(R.id.ivPortraitScreen)
    ImageView ivPortraitScreen;

    @BindView(R.id.deviceName)
    TextView deviceName;

    @BindView(R.id.ivSnapShotLand)
    ImageView ivSnapShotLand;
    @BindView(R.id.ivRecordLand)
    ImageView ivRecordLand;
    @BindView(R.id.ivTalkLand)
    IconAnimView ivTalkLand;
    @BindView(R.id.ivAlarmLand)
    IconAnimView ivAlarmLand;
    @BindView(R.id.ivAudioLand)
    ImageView ivAudioLand;
    @BindView(R.id.containerCtrlLand)
    LinearLayout containerCtrlLand;
    @BindView(R.id.tvBitrate_land)
    TextView tvBitrate;

    /**
     * Created at the end of readArguments and stays null when the fragment has no arguments; each
     * method here that uses it checks for null first and returns or skips the call.
     */
    private IDorbevoLandscapeLivePlayerPresenter presenter;

    private View rootView;
    private Unbinder unbinder;

    private IpcType ipcType;
    /**
     * True when isIpc300Or500Cam matches the device type. Such devices start through startLpVideo,
     * stop the alarm with stopAlarm, start talk without a speaker check, and always apply the
     * shared-audio rules in stopOtherControls.
     */
    private boolean isSubDevice;

    /**
     * Read from GlobalPrefs at the start of onViewClick. Snapshot and record buttons have their
     * own listeners and do not pass through onViewClick, so they use whatever value the last
     * onViewClick read.
     */
    private String mediaDir;

    /**
     * Passed unchanged as the stream type in every startDorbevoLive call.
     */
    private int streamType = 0;

    /**
     * Player width divided by height. Static, so every instance shares the value the most recent
     * initViews set: 4:3 for doorbells and 16:9 for everything else.
     */
    private static float aspectRatio = 800f / 600f;

    /**
     * Id of the current sub-device live start; empty once stopLpTask clears it. stopLpTask
     * compares against it so that a failure reported for an older start does not stop the timer of
     * a newer one.
     */
    private String lpTaskId;
    private String currentDeviceId;
    private int devicePosition;
    private BindDevice bindDevice;

    private AlertDialog reminderDialog;

    /**
     * Built with the looper of the thread that creates the fragment. It runs resetRunnable,
     * resumeRunnable and the base class's hideRecordTimeWorker, all removed again in the methods
     * that reschedule them.
     */
    private Handler handler2 = new Handler(Looper.myLooper());
    /**
     * The pending 60-second alarm timeout; null when none is pending. cancelAlarmTimeout is the
     * only place that clears it.
     */
    public Subscription alarmTimeoutSubscription = null;
    /**
     * Shared by talk and alarm retries. A fresh user action (isRetry false) resets it to 0; each
     * retry only increments it.
     */
    private int retryCount = 0;
    /**
     * Holds at most one pending retry, because scheduleRetry cancels the previous one before
     * creating another.
     */
    private Subscription retrySubscription = null;
    private static final int MAX_RETRY_COUNT = 3;
    private static final long ALARM_TIMEOUT_MS = 60 * 1000;

    /**
     * Stores the device id and page position under the exact keys readArguments reads back.
     */
    public static DorbevoLandscapeLiveFragment newInstance(String deviceId, int position) {
        DorbevoLandscapeLiveFragment fragment = new DorbevoLandscapeLiveFragment();
        Bundle args = new Bundle();
        args.putString("LAND_SCAPE_PLAY_BACK_FRAGMENT_CURRENT_DEVICE_ID", deviceId);
        args.putInt("LAND_SCAPE_PLAY_BACK_FRAGMENT_POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after readArguments, since the alarm button's visibility depends on ipcType. Tag 0
     * on ivAlarmLand means the alarm is off and 1 that it is playing. The button is shown for
     * IPC_200 devices with alarm-audio firmware, for doorbells and for IPC500 cameras, and hidden
     * otherwise.
     */
    private void initAlarmAndTalkViews() {
        ivTalkLand.setupView(R.drawable.talk_level_list);
        ivAlarmLand.setTag(0);
        ivAlarmLand.setupView(R.drawable.alarm_audio_level_list);
        boolean isSupportAlarm = isAlarmAudioSupported() ||
                IpcControlHelper.INSTANCE.isDoorBell(ipcType) ||
                IpcControlHelper.INSTANCE.isIpc500Camera(ipcType);
        ivAlarmLand.setVisibility(isSupportAlarm ? View.VISIBLE : View.GONE);
    }

    /**
     * These two buttons use throttled listeners instead of onViewClick; clicks that come too soon
     * reach onRepeatedClick, which does nothing, so rapid taps cannot start two snapshots or
     * toggle recording twice.
     */
    private void initSnapAndRecordClicks() {
        ivSnapShotLand.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onThrottledClick(View v) {
                takeSnapshot();
            }

            @Override
            protected void onRepeatedClick() {
            }
        });
        ivRecordLand.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onThrottledClick(View v) {
                toggleRecord();
            }

            @Override
            protected void onRepeatedClick() {
            }
        });
    }

    /**
     * Cancels any pending auto-hide first, so an earlier timer cannot hide the bar just after it
     * slides back in. Once the slide-in from the right ends, hideRecordTimeWorker is posted to
     * hide the bar again five seconds later.
     */
    private void showControlBarAnimated(int duration) {
        handler2.removeCallbacks(hideRecordTimeWorker);
        DialogUtils.animateShow(containerCtrlLand, DialogUtils.ShowFromType.RIGHT, duration, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler2.postDelayed(hideRecordTimeWorker, 5 * 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Dismisses any earlier reminder before creating a new one. Confirm cancels queued reset or
     * resume work and restarts with autoRefresh true, so sub-devices start as well. However the
     * dialog closes, the system bars are hidden again so the view returns to full screen.
     */
    private void showReminderDialog() {
        dismissReminderDialog();
        reminderDialog = DialogUtils.createConfirmWithSubmessageDialogFromResource(getActivity(), R.string.reminder, R.string.reminder_message, R.string.dorbevo_cancel, R.string.confirm, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onOkClick() {
                cancelScheduledTasks();
                resumeData(true);
            }

            @Override
            public void onCancelClick() {
            }
        });
        reminderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSystemBar();
            }
        });
    }

    /**
     * True only for IPC_200 devices whose firmware is at least 2.1.50 when both are turned into
     * numbers by Util.getVersionNum. With no DeviceInfo the version is taken as 0, so the check
     * fails and the result is false.
     */
    private boolean isAlarmAudioSupported() {
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(currentDeviceId);
        int version = deviceInfo != null ? Util.getVersionNum(deviceInfo.getVersionCode()) : 0;
        boolean agree = version >= Util.getVersionNum("2.1.50");
        return ipcType == IpcType.IPC_200 && agree;
    }

    private void setRecordTimeVisibility(boolean show) {
        // timeView is a base-class field found in initViews, so this returns while it is still
        // null.
        if (hasNullArgs(timeView)) {
            return;
        }
        if (show) {
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }
    }

    /**
     * Non-sub devices need a successful getSpeakerState with enable true before setAlarmSound is
     * sent. Sub-devices use startAlarm instead. Loading is shown only on the first attempt, so
     * a retry does not stack another indicator. Retries re-enter through restartAlarm(true).
     */
    private void startAlarmWithRetry(String deviceId, boolean cmdOn, int streamMode, int bitrate, int encLevel, boolean isRetry, OnActionResultListener callback) {
        // Without a presenter the callback is never called, so the caller's icon and timeout stay
        // as they were.
        if (presenter == null) {
            return;
        }
        // Retries pass isRetry true, so only the first attempt shows the loading indicator and
        // every ending path hides it once.
        if (!isRetry) {
            showLoading();
        }
        // Sub-devices retry startAlarm itself; a success hides loading and reports 0 to the
        // callback.
        if (isSubDevice) {
            presenter.startAlarm(deviceId, new OnActionResultListener() {
                @Override
                public void onResult(int code) {
                    DorbevoLog.debug("-->> DorbevoLandscape camStartAlarm  code=" + code + " deviceId=" + deviceId);
                    if (code == 0) {
                        hideLoading();
                        if (callback != null) {
                            callback.onResult(code);
                        }
                    } else if (retryCount < MAX_RETRY_COUNT) {
                        // With MAX_RETRY_COUNT 3 there are four calls at most: failures seen with
                        // counts 0, 1 and 2 retry and raise it to 1, 2 and 3, and the fourth
                        // failure sees 3 and reports -1.
                        retryCount++;
                        scheduleRetry(new Observer<Integer>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Integer v) {
                                // Re-enters through restartAlarm with isRetry true, which keeps
                                // retryCount and sends to currentDeviceId.
                                restartAlarm(true);
                            }
                        });
                    } else {
                        hideLoading();
                        if (callback != null) {
                            callback.onResult(-1);
                        }
                    }
                }
            });
            return;
        }
        // The speaker check uses currentDeviceId while the alarm command goes to deviceId;
        // restartAlarm, the only caller, passes currentDeviceId for both.
        presenter.getSpeakerState(currentDeviceId, new OnSwitchStateListener() {
            @Override
            public void onStateInfo(int errCode, boolean enable) {
                DorbevoLog.debug("-->> stopAlarmAudio startAlarmAudio onStateInfo code=" + errCode + " enable=" + enable);
                if (errCode == 0 && enable) {
                    // Only the speaker-state check is retried; the setAlarmSound result, success
                    // or failure, goes straight to the callback.
                    presenter.setAlarmSound(deviceId, cmdOn, streamMode, bitrate, encLevel, new OnActionResultListener() {
                        @Override
                        public void onResult(int code2) {
                            hideLoading();
                            if (callback != null) {
                                callback.onResult(code2);
                            }
                        }
                    });
                } else if (retryCount < MAX_RETRY_COUNT) {
                    retryCount++;
                    scheduleRetry(new Observer<Integer>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Integer v) {
                            restartAlarm(true);
                        }
                    });
                } else {
                    // Retries used up: -1 makes restartAlarm cancel the alarm timeout and reset
                    // the alarm icon.
                    hideLoading();
                    if (callback != null) {
                        callback.onResult(-1);
                    }
                }
            }
        });
    }

    /**
     * isShown is true only when the bar and all its ancestors are visible. A shown bar slides out
     * over 500 ms; a hidden one slides in over 600 ms and then hides itself again later.
     */
    private void toggleControlBar() {
        if (containerCtrlLand == null) {
            return;
        }
        if (containerCtrlLand.isShown()) {
            hideRecordTime(500);
        } else {
            showControlBarAnimated(600);
        }
    }

    /**
     * Starts the presenter's timer for currentDeviceId with 5. The taskId argument is not
     * forwarded; matching task ids is left to stopLpTask.
     */
    private void startLpLiveVideo(String taskId) {
        if (presenter == null) {
            return;
        }
        presenter.startLpTimer(currentDeviceId, 5);
    }

    /**
     * A new random id is stored in lpTaskId before starting, and the callback hands the same id
     * on, so onLpLiveStarted can tell whether its result still belongs to the current start.
     */
    private void startLpVideo(String deviceId, int modelCode) {
        String taskId = UUID.randomUUID().toString();
        DorbevoLog.debug("-->> DorbevoLandscapeLiveFragment startVideo LpLive taskId=" + taskId);

        lpTaskId = taskId;
        mPlayer.startDorbevoLive(deviceId, streamType, modelCode, 0, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debug("-->> DorbevoLandscapeLiveFragment startVideo startLpLive  onResult deviceId=" + currentDeviceId + " code=" + code);
                onLpLiveStarted(code, taskId);
            }
        });
    }

    /**
     * Non-sub devices: the start result is only logged; the fragment learns the stream is running
     * through onVideoStart and the other player callbacks.
     */
    private void startLive(String deviceId, int modelCode) {
        mPlayer.startDorbevoLive(deviceId, streamType, modelCode, 0, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debug("-->> DorbevoLandscapeLiveFragment startLive  onResult deviceId=" + currentDeviceId + " code=" + code);
            }
        });
    }

    /**
     * Removes both pending runnables before posting, so a resume replaces a queued reset and only
     * the most recent request runs.
     */
    private void scheduleResume(long delay) {
        if (handler2 != null) {
            handler2.removeCallbacks(resetRunnable);
            handler2.removeCallbacks(resumeRunnable);
            handler2.postDelayed(resumeRunnable, delay);
        }
    }

    /**
     * Emits retryCount after 500 ms on the main thread; observers ignore the emitted value and
     * only restart the request.
     */
    private void scheduleRetry(Observer<Integer> observer) {
        cancelRetry();

        retrySubscription = Observable.just(retryCount)
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void setBitrateVisibility(boolean show) {
        if (hasNullArgs(tvBitrate)) return;
        // Clears the previous rate text so a restarted stream does not show the last stream's
        // figure before the first onBitrate arrives.
        tvBitrate.setText("");
        tvBitrate.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Sub-devices and non-sub devices without alarm-audio support start talking at once and report
     * 0. Only non-sub devices with alarm-audio support check the speaker state first, with the
     * same retry rules as the alarm.
     */
    private void startTalkInternal(boolean isRetry, OnActionResultListener callback) {
        if (mPlayer == null)
            return;
        if (isSubDevice) {
            mPlayer.startTalk(null);
            if (callback != null) {
                callback.onResult(0);
            }
            return;
        }
        boolean enableAlarmAudio = isAlarmAudioSupported();
        if (enableAlarmAudio && presenter != null) {
            if (!isRetry) {
                showLoading();
            }
            presenter.getSpeakerState(currentDeviceId, new OnSwitchStateListener() {
                @Override
                public void onStateInfo(int code, boolean enable) {
                    // Talk starts only after the speaker reports enabled; a failed check retries
                    // through restartTalk(true) with the shared retryCount, four attempts in all.
                    if (code == 0 && enable) {
                        hideLoading();
                        mPlayer.startTalk(null);
                        if (callback != null) {
                            callback.onResult(0);
                        }
                    } else if (retryCount < MAX_RETRY_COUNT) {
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
                                restartTalk(true);
                            }
                        });
                    } else {
                        // After the last retry, -1 makes restartTalk reset the talk icon.
                        hideLoading();
                        if (callback != null) {
                            callback.onResult(-1);
                        }
                    }
                }
            });
        } else {
            mPlayer.startTalk(null);
            if (callback != null) {
                callback.onResult(0);
            }
        }
    }

    /**
     * The parameter shadows the field: it carries resumeData's autoRefresh flag, while
     * this.isSubDevice is the device kind. The log line prints the field twice.
     */
    private void startVideoStream(boolean isSubDevice) {
        DorbevoLog.debug("-->> DorbevoLandscapeLiveFragment startVideo isSubDevice=" + this.isSubDevice + " mDeviceId " + this.isSubDevice);
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(currentDeviceId);
        // A device counts as online only when getOnline and getOpen_status both equal 1; missing
        // DeviceInfo also leaves the preview showing and starts nothing.
        boolean isOnline = (deviceInfo != null &&
                deviceInfo.getDorbevoDevice() != null &&
                deviceInfo.getDorbevoDevice().getOnline() == 1 &&
                deviceInfo.getDorbevoDevice().getOpen_status() == 1);
        if (!isOnline) {
            setPreviewVisibility(true);
            return;
        }

        // Sub-devices start only on an explicit refresh: resumeRunnable passes false and stops
        // here, while the play button and reminder confirm pass true. Non-sub devices start either
        // way.
        if (!isSubDevice && this.isSubDevice) {
            setPreviewVisibility(true);
            return;
        }

        setPreviewVisibility(false);

        int modelCode = IpcControlHelper.INSTANCE.getModelCode(ipcType);


        DorbevoLog.debug("-->> DorbevoLandscapeLiveFragment startVideo modeType=" + modelCode + " mDeviceId " + currentDeviceId);
        // The listener is set before starting so onVideoStart and the other callbacks reach this
        // fragment; resetDefault(true) removes it again.
        mPlayer.setPlayerListener(this);

        if (this.isSubDevice) {
            startLpVideo(currentDeviceId, modelCode);
        } else {
            startLive(currentDeviceId, modelCode);
        }
    }

    private void toggleRecord() {
        // Without storage permission it asks and returns, leaving the icon and recording
        // unchanged.
        if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, CommonUtil.getStoragePermissions())) {
            checkPermissions(CommonUtil.getStoragePermissions());
            return;
        }

        DorbevoLog.debug("--->>> mPlayer.isRecording() " + mPlayer.isRecording());

        // isRecording 1 stops and 2 starts a recording; any other value changes neither. The icon
        // is switched before the player call, and onRecordStart puts it back if starting fails.
        if (mPlayer.isRecording() == 1) {
            ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
            resetTimeView();
            mPlayer.stopRecord();
        } else if (mPlayer.isRecording() == 2) {
            ivRecordLand.setImageResource(R.drawable.recording_land_icon_state_list);
            showRecordingIndicator();
            mPlayer.startRecord(FileUtils.getRecordVideoPath(BaseApplication.mCtx, currentDeviceId, "mp4", mediaDir));
        }
        // Runs for every branch and follows the base class's recording flag rather than the value
        // just checked.
        setRecordTimeVisibility(recording);
    }

    private void stopLpTask(String networkTaskId, boolean force) {
        DorbevoLog.debug("-->> DorbevoLandscapeLiveFragment stopLpCameraCameraTask taskId=" + networkTaskId + " mLpCameraTaskId=" + lpTaskId);

        // The timer stops when forced, when no task is tracked, or when networkTaskId equals
        // lpTaskId ignoring case. Example: a failure reported for task A after task B has started
        // leaves B's timer running.
        boolean validTask = force || TextUtils.isEmpty(this.lpTaskId) || this.lpTaskId.equalsIgnoreCase(networkTaskId);

        if (validTask && presenter != null) {
            presenter.stopLpTimer();
            this.lpTaskId = "";
        }
    }

    /**
     * Same as scheduleResume but posts the reset, so a reset replaces a queued resume.
     */
    private void scheduleReset(long delay) {
        if (handler2 != null) {
            handler2.removeCallbacks(resetRunnable);
            handler2.removeCallbacks(resumeRunnable);
            handler2.postDelayed(resetRunnable, delay);
        }
    }

    private void cancelRetry() {
        // Does nothing when no retry is pending or it has already run.
        if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
            retrySubscription.unsubscribe();
            retrySubscription = null;
        }
    }

    /**
     * isRetry false marks a user action and resets the retry budget. The alarm starts with cmdOn
     * true, streamMode 0, bitrate 60 and encLevel 1; any non-zero result, including -1 after
     * retries, cancels the 60-second timeout and resets the icon.
     */
    private void restartAlarm(boolean isRetry) {
        if (!isRetry) {
            retryCount = 0;
        }
        startAlarmWithRetry(currentDeviceId, true, 0, 60, 1, isRetry, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if (code != 0) {
                    cancelAlarmTimeout();
                    resetAlarmIcon();
                }
            }
        });
    }

    /**
     * Resets the retry budget for a user action. After a successful start on a device without
     * alarm-audio support, the speaker is turned on if it was off; alarm-audio devices keep their
     * speaker state. Only -1, the used-up-retries result, resets the talk icon.
     */
    private void restartTalk(boolean isRetry) {
        if (!isRetry) {
            retryCount = 0;
        }
        startTalkInternal(isRetry, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debug("-->> DorbevoLandscape onResult start talk code=" + code);
                DorbevoLog.debug("-->> DorbevoLandscape onResult start talk isWaveout()=" + mPlayer.isWaveout() + " checkAlarmAudioEnable " + isAlarmAudioSupported());
                if (code == 0 && !mPlayer.isWaveout() && !isAlarmAudioSupported()) {
                    DorbevoLog.debug("-->> DorbevoLandscape onResult start talk setWaveoutState true");
                    mPlayer.setWaveoutState(true);
                    DorbevoLog.info("--->>> startTalk onclick mPlayer.setWaveoutState(true)");
                }
                if (code == -1) {
                    resetTalkIcon();
                }
            }
        });
    }

    private void takeSnapshot() {
        // Without storage permission it asks and returns; the result arrives later in onSnapShot.
        if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, CommonUtil.getStoragePermissions())) {
            checkPermissions(CommonUtil.getStoragePermissions());
            return;
        }
        mPlayer.snapShot(FileUtils.getSnapshotPath(BaseApplication.mCtx, currentDeviceId, "jpg", mediaDir));
    }

    private boolean getSavedAudioState(String deviceId) {
        // Stored 1 means speaker on; any other stored value reads as off.
        return GlobalPrefs.getInstance(BaseApplication.mCtx).getAudioState(deviceId) == 1;
    }

    /**
     * Fit player layout to the screen, keeping the aspect ratio.
     */
    private ViewGroup.LayoutParams fitPlayerLayout(ViewGroup.LayoutParams playerLayoutParams, int screenWidth, int screenHeight) {
        if (playerLayoutParams == null || screenWidth == 0 || screenHeight == 0) {
            return playerLayoutParams;
        }

        // Wider screens are bound by height: 2400x1080 gives 2.22, above 16/9, so width 1920 and
        // height 1080. Narrower ones are bound by width: 1600x1200 gives 1.33, so width 1600 and
        // height 900. Zero sizes or null params return the params unchanged.
        float screenRatio = (float) screenWidth / (float) screenHeight;
        if (screenRatio > aspectRatio) {
            playerLayoutParams.width = (int) (screenHeight * aspectRatio);
            playerLayoutParams.height = screenHeight;
        } else {
            playerLayoutParams.width = screenWidth;
            playerLayoutParams.height = (int) (screenWidth / aspectRatio);
        }
        return playerLayoutParams;
    }

    private void dismissReminderDialog() {
        // Does nothing when no reminder has been created yet.
        if (reminderDialog != null) {
            reminderDialog.dismiss();
        }
    }

    /**
     * Returns false without creating the presenter when there are no arguments. An empty device
     * type falls back to IPC_1080; with no DeviceInfo, ipcType stays null and isSubDevice stays
     * false.
     */
    private boolean readArguments() {
        Bundle bundle = getArguments();

        if (bundle == null) {
            return false;
        }

        currentDeviceId = bundle.getString("LAND_SCAPE_PLAY_BACK_FRAGMENT_CURRENT_DEVICE_ID");
        devicePosition = bundle.getInt("LAND_SCAPE_PLAY_BACK_FRAGMENT_POSITION");

        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(currentDeviceId);
        isSubDevice = deviceInfo != null && deviceInfo.getDorbevoDevice() != null && DorbevoDeviceHelper.isIpc300Or500Cam(deviceInfo.getDorbevoDevice().getType());

        DorbevoLog.info("--->>> mIsSubDevice " + isSubDevice + " devicePosition " + devicePosition + " devicePosition " + devicePosition);

        if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null) {
            ipcType = TextUtils.isEmpty(deviceInfo.getDorbevoDevice().getType()) ? IpcType.IPC_1080 : IpcType.getIpcType(deviceInfo.getDorbevoDevice().getType());
        }

        presenter = new DorbevoLandscapeLivePlayerPresenterImpl(this);

        return true;
    }

    private void loadPreview() {
        // The placeholder is the doorbell image for doorbells and the generic one otherwise. Disk
        // caching is off, so the preview file is read from disk on every load instead of from
        // Glide's disk cache.
        String thumbnailPath = BaseActivity.getDevicePreviewValue(currentDeviceId);
        int resId = IpcControlHelper.INSTANCE.isDoorBell(ipcType) ? R.drawable.default_preview_ipc300 : R.drawable.default_preview;
        RequestOptions requestOptions = new RequestOptions().dontTransform()
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(BaseApplication.mCtx, 1.0F))))
                .placeholder(resId).format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(BaseApplication.mCtx).load(thumbnailPath).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade()).into(ivPreview);
    }

    private void initViews() {
        // timeView and ivThumbnail are base-class fields found by id rather than bound by
        // ButterKnife.
        timeView = rootView.findViewById(R.id.tvRecordTimeLand);
        ivThumbnail = rootView.findViewById(R.id.ivThumbnail);
        bindDevice = DorbevoDeviceHelper.getBindDevice(currentDeviceId);
        deviceName.setText(bindDevice == null ? "" : bindDevice.getName());
        // The ratio must be set before resizePlayer, which reads it.
        if (IpcControlHelper.INSTANCE.isDoorBell(ipcType)) {
            aspectRatio = 4f / 3f;
        } else {
            aspectRatio = 16f / 9f;
        }
        resizePlayer();
        initSnapAndRecordClicks();
    }

    /**
     * Only for sub-devices and alarm-audio devices: turns off the alarm, talk and speaker except
     * the control whose id is viewId, so one audio function runs at a time. Returns true when it
     * acted, false for other devices.
     */
    private boolean stopOtherControls(int viewId) {
        boolean enableAlarmAudio = isSubDevice || isAlarmAudioSupported();

        if (enableAlarmAudio) {
            // The tag is checked for null before the cast, so an untagged button counts as off.
            if (viewId != R.id.ivAlarmLand && ivAlarmLand.getTag() != null && (int) ivAlarmLand.getTag() == 1) {
                ivAlarmLand.setTag(0);
                ivAlarmLand.runEndIconAnim();
                ivAlarmLand.runEndIconAnim();
                stopLive(currentDeviceId, null);
            }
            if (viewId != R.id.ivTalkLand) {
                ivTalkLand.setIvIconOnOrOff(false);
                if (mPlayer.isTalking()) {
                    mPlayer.stopTalk();
                }
            }
            if (viewId != R.id.ivAudioLand) {
                ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
                if (mPlayer.isWaveout()) {
                    mPlayer.setWaveoutState(false);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected Window getWindow() {
        return null;
    }

    @Override
    protected DorbevoMediaPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * Results that arrive after destruction are dropped. On failure the call's own taskId is
     * passed, so only a start that is still current stops the timer.
     */
    private void onLpLiveStarted(int code, String taskId) {
        DorbevoLog.debug("-->> DorbevoLandscapeLiveFragment onStartLpLive deviceId=" + currentDeviceId + " code=" + code + " taskId=" + taskId);

        if (isDestroyed2()) {
            return;
        }

        if (code == 0) {
            startLpLiveVideo(taskId);
        } else {
            stopLpTask(taskId, false);
        }
    }

    private void setPreviewVisibility(boolean show) {
        ivPreview.setVisibility(show ? View.VISIBLE : View.GONE);
        ivPreviewShadow.setVisibility(show ? View.VISIBLE : View.GONE);
        // The play button appears only for camera IPC types, and only while the preview is shown.
        ivPlay.setVisibility(show && DorbevoDeviceHelper.isCameraIpcType(ipcType) ? View.VISIBLE : View.GONE);
    }

    /**
     * Set controls enabled
     */
    private void refreshPlayerControls() {
        // Returns while any of these views is missing, for example after onDestroy has nulled
        // mPlayer.
        if (hasNullArgs(mPlayer, ivAlarmLand, ivTalkLand, ivAudioLand, containerCtrlLand)) {
            return;
        }

        // Controls are enabled only while the player is playing; the portrait button stays enabled
        // in every state, and the speaker icon mirrors isWaveout.
        boolean visible = mPlayer.isPlayingng();
        DisplayUtil.setViewEnabled(containerCtrlLand, visible);
        ivTalkLand.setIvIconEnable(mPlayer.isPlayingng());
        ivAlarmLand.setIvIconEnable(mPlayer.isPlayingng());
        ivPortraitScreen.setEnabled(true);
        if (mPlayer.isWaveout()) {
            ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
        } else {
            ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
        }

        DorbevoLog.debug("--->>>  refreshPlayerControl end mPlayer.isPlayingng() " + mPlayer.isPlayingng() + " mPlayer.isWaveout() " + mPlayer.isWaveout());
    }

    private void cancelScheduledTasks() {
        if (handler2 != null) {
            handler2.removeCallbacks(resetRunnable);
            handler2.removeCallbacks(resumeRunnable);
        }
    }

    /**
     * Stops the alarm, cancels the alarm timeout and any retry, detaches the listener when
     * isPlayer is true so later callbacks no longer arrive, then stops the player. The page goes
     * back to its preview, and the LP task is stopped with force whatever its id.
     */
    private void resetDefault(boolean isPlayer) {
        DorbevoLog.debug("-->> DorbevoLandscapeLiveFragment resetDefault 1 mDeviceId  " + currentDeviceId + "  devicePosition " + devicePosition);
        if (mPlayer != null) {
            stopLive(currentDeviceId, null);
            cancelAlarmTimeout();
            cancelRetry();
            if (isPlayer) {
                mPlayer.setPlayerListener(null);
            }
            mPlayer.stop();
        }
        loadPreview();
        resetControls();
        setPreviewVisibility(true);
        setBitrateVisibility(false);
        stopLpTask(lpTaskId, true);

        DorbevoLog.debug("-->> DorbevoLandscapeLiveFragment resetDefault 2  mDeviceId " + currentDeviceId + " devicePosition " + devicePosition);
    }

    private void resetControls() {
        // Puts the controls into their idle, disabled state; the portrait button alone stays
        // enabled.
        if (ivRecordLand == null || ivSnapShotLand == null || ivTalkLand == null || ivAudioLand == null) {
            return;
        }
        ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
        ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
        resetTimeView();
        DisplayUtil.setViewEnabled(containerCtrlLand, false);
        ivPortraitScreen.setEnabled(true);
        ivTalkLand.setIvIconEnable(false);
        ivAlarmLand.setIvIconEnable(false);
    }

    /**
     * The preview is shown first; startVideoStream hides it only when a stream is actually
     * started. autoRefresh becomes startVideoStream's flag.
     */
    private void resumeData(boolean autoRefresh) {
        refreshPlayerControls();
        setPreviewVisibility(true);
        DorbevoLog.debug("-->> debug DorbevoLandscapeLiveFragment resumeData: 1001 deviceId " + currentDeviceId + "  isSubDevice " + autoRefresh);
        startVideoStream(autoRefresh);
    }

    private void saveAudioState(String deviceId, boolean enable) {
        // Called with the state before the toggle and stores its opposite: isWaveout true, the
        // speaker about to turn off, stores 0; false stores 1, which getSavedAudioState reads as
        // on.
        GlobalPrefs.getInstance(BaseApplication.mCtx).setAudioState(deviceId, !enable ? 1 : 0);
    }

    private void hideSystemBar() {
        // Hides both status and navigation bars for the host activity.
        ImmersionBar.with(getActivity()).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    private void initPlayerClickListener() {
        // Taps on the video itself toggle the control bar, the same as taps on cslRoot.
        mPlayer.setPlayerClickListener(new PlayerClickListener() {
            @Override
            public void onClick(DorbevoMediaPlayer dorbevoMediaPlayer) {
                toggleControlBar();
            }
        });
        DorbevoLog.debug("mPlayer setPlayPtzCtrl: " + mPlayer);
    }

    /**
     * Runs on the main thread. Both actions go through handler2 with no delay, which also drops
     * any reset or resume still queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDorbevoMultiLandscapePlayEvent(DorbevoMultiLandscapePlayEvent event) {
        if (isDestroyed2() || event == null) {
            return;
        }

        DorbevoLog.info("--->>> onDorbevoMultiLandscapePlayEvent " + event.toString() + " devicePosition " + devicePosition + " mIsSubDevice " + isSubDevice);

        // 1 pauses every page, 0 starts only the page at the given position
        if (event.getEventType() == 1) {
            scheduleReset(0);
            // Hiding with delay 0 also slides the control bar out at once.
            hideRecordTime(0);
        } else if (event.getEventType() == 0 && event.getPositon() == devicePosition) {
            scheduleResume(0);
        }
    }

    public void scheduleAlarmTimeout() {
        // Replaces any earlier timeout. After ALARM_TIMEOUT_MS, 60000 ms, it resets the alarm icon
        // and tag on the main thread; it sends no stop command to the device.
        cancelAlarmTimeout();
        alarmTimeoutSubscription = Observable.just(System.currentTimeMillis())
                .delay(ALARM_TIMEOUT_MS, TimeUnit.MILLISECONDS)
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
                    public void onNext(Long result) {
                        resetAlarmIcon();
                    }
                });
    }

    public void resetAlarmIcon() {
        if (hasNullArgs(ivAlarmLand)) {
            return;
        }
        // Tag 0 makes the next alarm click start the alarm rather than stop it.
        ivAlarmLand.setTag(0);
        ivAlarmLand.resetIvIcon();
    }

    public void resetTalkIcon() {
        if (hasNullArgs(ivTalkLand)) {
            return;
        }
        ivTalkLand.resetIvIcon();
    }

    /**
     * Sub-devices are stopped with stopAlarm. Others get setAlarmSound with the command
     * off and zero values.
     */
    public void stopLive(String deviceId, OnActionResultListener callback) {
        // Nothing is sent without a presenter, and the callback is then not called.
        if (presenter != null) {
            if (isSubDevice) {
                presenter.stopAlarm(deviceId, callback);
            } else {
                presenter.setAlarmSound(deviceId, false, 0, 0, 0, callback);
            }
        }
    }

    public void cancelAlarmTimeout() {
        if (alarmTimeoutSubscription != null && !alarmTimeoutSubscription.isUnsubscribed()) {
            alarmTimeoutSubscription.unsubscribe();
            alarmTimeoutSubscription = null;
        }
    }

    /**
     * Portrait fills the screen width and takes the height from aspectRatio, e.g. 1080 px wide at
     * 16:9 gives 607 px; landscape fits the whole player inside the screen through
     * fitPlayerLayout. Margins are zeroed either way, and any exception is only logged.
     */
    public void resizePlayer() {
        if (hasNullArgs(mPlayer)) {
            return;
        }
        try {
            DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(BaseApplication.mCtx);
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) mPlayer.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = (int) (screenWidth / aspectRatio);
                mPlayer.setLayoutParams(layoutParams);
                ((ViewGroup.MarginLayoutParams) mPlayer.getLayoutParams()).setMargins(0, 0, 0, 0);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ViewGroup.LayoutParams playerLayoutParams = mPlayer.getLayoutParams();
                ViewGroup.LayoutParams fitParams = fitPlayerLayout(playerLayoutParams, screenWidth, screenHeight);
                mPlayer.setLayoutParams(fitParams);
                ((ViewGroup.MarginLayoutParams) mPlayer.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        } catch (Exception e) {
            DorbevoLog.debug("-->> DoorbellLiveActivity resize fail");
            e.printStackTrace();
        }
    }

    @Override
    public void onRecordStart(DorbevoMediaPlayer player, boolean result, String fileName) {
        if (isDestroyed2()) {
            return;
        }
        DorbevoLog.info("-->> onRecordStart mDeviceId " + currentDeviceId + "  devicePosition  " + devicePosition + " result " + result);
        // Success keeps the file in the base class's itemList until onRecordStop; failure restores
        // the idle record icon and time display, then shows a toast.
        if (result) {
            itemList.add(fileName);
        } else {
            ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
            resetTimeView();
            ToastUtil.showToast(getActivity(), R.string.get_fail);
        }
        super.onRecordStart(player, result, fileName);
    }

    @Override
    public void onRecordStop(DorbevoMediaPlayer player, boolean result, String fileName) {
        DorbevoLog.info("-->> onRecordStop mDeviceId " + currentDeviceId + "  devicePosition  " + devicePosition + " result " + result);

        // A successful stop drops the file from itemList and shows it in the thumbnail view.
        if (result) {
            if (itemList.contains(fileName)) {
                itemList.remove(fileName);
            }
            showSnapshotThumbnail(fileName, true);
        }
        super.onRecordStop(player, result, fileName);
    }

    @Override
    public void onRecordTimer(DorbevoMediaPlayer player, int duration) {
        super.onRecordTimer(player, duration);
        DorbevoLog.info("-->> onRecordTimer mDeviceId " + currentDeviceId + "  devicePosition  " + devicePosition + " duration " + duration);
        updateRecordTime(duration);
    }

    @Override
    public void onSnapShot(DorbevoMediaPlayer player, boolean result, String fileName) {
        // An empty file name or device id returns before the base handling.
        if (isDestroyed2() || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(currentDeviceId)) {
            return;
        }
        super.onSnapShot(player, result, fileName);
        // Only thumbnail snapshots replace the stored preview. Posting DorbevoMultiRefreshEvent lets
        // other pages pick up the new image. User snapshots only go through the base handling.
        if (isThumbnailPath(fileName) && result) {
            String previewPath = FileUtils.getPreviewPath(fileName);
            FileUtils.copyFile(fileName, previewPath);
            savePreviewPath(currentDeviceId, previewPath);
            EventBus.getDefault().post(new DorbevoMultiRefreshEvent(currentDeviceId));
        }
    }

    @Override
    public void onTalkingStart(DorbevoMediaPlayer player) {
        if (isDestroyed2()) {
            return;
        }
        DorbevoLog.info("-->> onTalkingStart mDeviceId " + currentDeviceId + "  devicePosition  " + devicePosition);
        super.onTalkingStart(player);
    }

    @Override
    public void onTalkingStop(DorbevoMediaPlayer player) {
        if (isDestroyed2()) {
            return;
        }
        DorbevoLog.info("-->> onTalkingStop mDeviceId " + currentDeviceId + "  devicePosition  " + devicePosition);
        super.onTalkingStop(player);
    }

    @Override
    public void onFps(DorbevoMediaPlayer player, int fps) {
        super.onFps(player, fps);
    }

    @Override
    public void onVideoStart(DorbevoMediaPlayer player) {
        if (isDestroyed2() || hasNullArgs(player)) {
            return;
        }
        // Restores the device's saved speaker state, then takes a thumbnail snapshot whose result
        // in onSnapShot becomes the stored preview, and finally shows the bitrate and enables the
        // controls.
        DorbevoLog.debug("-->> onVideoStart  player.setWaveoutState(getAudioState(mDeviceId)) " + getSavedAudioState(currentDeviceId));

        super.onVideoStart(player);
        player.setWaveoutState(getSavedAudioState(currentDeviceId));
        player.snapShot(FileUtils.getThumbnailPath(BaseApplication.mCtx, currentDeviceId));

        setBitrateVisibility(true);
        refreshPlayerControls();
    }

    @Override
    public void onVideoStop(DorbevoMediaPlayer player) {
        if (isDestroyed2()) {
            return;
        }
        DorbevoLog.debug("-->> onVideoStop mDeviceId " + currentDeviceId + "  devicePosition  " + devicePosition);

        super.onVideoStop(player);
        setBitrateVisibility(false);
    }

    @Override
    public void onAudioStop(DorbevoMediaPlayer player) {
        if (isDestroyed2() || ivAudioLand == null) {
            return;
        }
        DorbevoLog.info("-->> onAudioStop mDeviceId " + currentDeviceId + "  devicePosition  " + devicePosition + " mPlayer.isWaveout() " + mPlayer.isWaveout());

        super.onAudioStop(player);
        // Keeps the speaker icon in step when audio stops from the player side.
        ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
    }

    @Override
    public void onAudioStart(DorbevoMediaPlayer player) {
        if (isDestroyed2() || ivAudioLand == null) {
            return;
        }
        DorbevoLog.debug("-->> onAudioStart mDeviceId " + currentDeviceId + "  devicePosition  " + devicePosition);

        super.onAudioStart(player);
        ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
    }

    @Override
    public void onBitrate(DorbevoMediaPlayer player, double bytePerSec) {
        if (isDestroyed2() || hasNullArgs(tvBitrate)) {
            return;
        }
        DorbevoLog.debug("-->> onBitrate mDeviceId " + currentDeviceId + "  devicePosition  " + devicePosition + " bitrate " + bytePerSec);
        super.onBitrate(player, bytePerSec);
        // Rounded to no decimals: 123.6 shows as 124KB/s.
        tvBitrate.setText(String.format("%.0fKB/s", bytePerSec));
    }

    @Override
    public void showLandscapeStreamError(String token, String deviceId, int code) {
        // Acts only on a SUCCESS token in any letter case: the stream is reset with the listener
        // removed, then the reminder dialog is shown, whose confirm button restarts the stream.
        if ("SUCCESS".equalsIgnoreCase(token)) {
            setPreviewVisibility(true);
            resetDefault(true);
            showReminderDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_landscape_live, container, false);

        unbinder = ButterKnife.bind(DorbevoLandscapeLiveFragment.this, rootView);

        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // Must run before initViews, which needs currentDeviceId and ipcType to load the name and pick
        // the aspect ratio.
        readArguments();

        initViews();

        // After readArguments, since the alarm button's visibility depends on ipcType and the
        // device info.
        initAlarmAndTalkViews();

        refreshPlayerControls();

        setPreviewVisibility(true);

        setBitrateVisibility(false);

        initPlayerClickListener();

        loadPreview();
        DorbevoLog.debug("onCreateView mDeviceId " + currentDeviceId + " devicePosition " + devicePosition);

        return rootView;
    }

    @Override
    public void onDestroy() {
        DorbevoLog.debug("onDestroy  mDeviceId " + currentDeviceId + "  devicePosition " + devicePosition);

        // Scheduled runnables, the alarm timeout and any retry are cancelled before the player is
        // destroyed, so none of them runs against it later; mPlayer is nulled so guarded calls
        // return.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        cancelScheduledTasks();
        cancelAlarmTimeout();
        cancelRetry();

        if (mPlayer != null) {
            mPlayer.destroy();
            mPlayer = null;
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void hideRecordTime(int delay) {
        // Besides the base work, cancels the bar's auto-hide and slides it out to the right after
        // delay; when the bar is not bound only the base work runs.
        super.hideRecordTime(delay);
        if (containerCtrlLand == null) {
            return;
        }
        handler2.removeCallbacks(hideRecordTimeWorker);
        DialogUtils.hideWithAnimation(containerCtrlLand, DialogUtils.ShowFromType.RIGHT, delay);
    }

    @OnClick({R.id.ivPortraitScreen, R.id.ivAlarmLand, R.id.ivTalkLand, R.id.ivAudioLand, R.id.cslRoot, R.id.ivPlay})
    public void onViewClick(View v) {
        // Refreshes the media directory that snapshot and record paths use.
        mediaDir = GlobalPrefs.getInstance(BaseApplication.mCtx).getMediaDir();

        int viewId = v.getId();
        if (viewId == R.id.ivPlay) {
            cancelScheduledTasks();
            resumeData(true);
        } else if (viewId == R.id.cslRoot) {
            toggleControlBar();
        } else if (viewId == R.id.ivTalkLand) {
            // The talk icon is set up again on every click, before the permission check.
            ivTalkLand.setupView(R.drawable.talk_level_list);
            if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, RECORD_PERMISSIONS)) {
                checkPermissions(RECORD_PERMISSIONS);
                return;
            }
            // Stopping talk also turns the speaker off unless the saved preference is on, undoing
            // the speaker that restartTalk may have switched on.
            if (mPlayer.isTalking()) {
                ivTalkLand.runEndIconAnim();
                mPlayer.stopTalk();
                boolean savedAudioState = getSavedAudioState(currentDeviceId);
                if (!savedAudioState) {
                    if (mPlayer.isWaveout()) {
                        mPlayer.setWaveoutState(false);
                    }
                }
            } else {
                stopOtherControls(v.getId());
                ivTalkLand.runStartIconAnim();
                restartTalk(false);
            }
        } else if (viewId == R.id.ivAudioLand) {
            // Saves the state being switched to, before the toggle below changes isWaveout.
            saveAudioState(currentDeviceId, mPlayer.isWaveout());
            if (mPlayer.isWaveout()) {
                ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
                mPlayer.setWaveoutState(false);
                DorbevoLog.info("--->>> ivAudioLand onclick mPlayer.setWaveoutState(false)");
            } else {
                stopOtherControls(v.getId());
                ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
                mPlayer.setWaveoutState(true);
                DorbevoLog.info("--->>> ivAudioLand onclick mPlayer.setWaveoutState(true)");
            }
        } else if (viewId == R.id.ivAlarmLand) {
            // Tag 1 means the alarm is playing, so this click stops it and cancels the timeout.
            if (ivAlarmLand.getTag() != null && (int) ivAlarmLand.getTag() == 1) {
                ivAlarmLand.setTag(0);
                ivAlarmLand.runEndIconAnim();
                ivAlarmLand.runEndIconAnim();
                cancelAlarmTimeout();
                stopLive(currentDeviceId, null);
            } else {
                // The 60-second timeout is armed before the request; a failed start cancels it
                // again through restartAlarm's callback.
                stopOtherControls(v.getId());
                ivAlarmLand.setTag(1);
                ivAlarmLand.runStartIconAnim();
                ivAlarmLand.runStartIconAnim();
                scheduleAlarmTimeout();
                restartAlarm(false);
            }
        } else if (viewId == R.id.ivPortraitScreen) {
            // Leaves landscape by finishing the host activity.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Passes false, so sub-devices stay on the preview; posted by scheduleResume for the
     * multi-page play event.
     */
    private Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            resumeData(false);
        }
    };

    /**
     * Posted by scheduleReset; detaches the player listener as part of the reset.
     */
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            resetDefault(true);
        }
    };

}
