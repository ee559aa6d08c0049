/*
 * Drives a full-screen playback screen for one camera's day of recordings, which opens and closes
 * with circular reveal animations. launch packs the intent extras that onCreate, setupOrientation
 * and setupStartAnimation read back. Control then runs in a chain: the reveal's end listener fades
 * in the player and posts delayedStartTask, which marks the screen ready and asks the presenter
 * for records. The presenter calls back showDayPlaybackList, which converts fragments and starts
 * cloud or SD playback. Exit runs the reveal in reverse toward the start icon and finishes the
 * activity when it ends.
 */
package com.dorbevo.home.camera.player.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.DorbevoBasePlayerActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.camera.player.presenter.IDorbevoDayPresenter;
import com.dorbevo.home.camera.player.presenter.DorbevoDayPresenterImpl;
import com.dorbevo.home.camera.player.view.IDorbevoDayView;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.sdk.device.bean.PlaySpeed;
import com.dorbevo.sdk.device.bean.RecordFragment;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.dorbevo.sdk.media.listener.PlayerClickListener;
import com.dorbevo.sdk.widget.scroller.bean.RecFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the presenter's view and as the media player's click listener, and shares isReady,
 * isStarting and the static listener between animation callbacks, lifecycle methods and playback
 * callbacks.
 */
public class DorbevoDayActivity extends DorbevoBasePlayerActivity implements IDorbevoDayView, PlayerClickListener {
    /**
     * The time base and both offsets are read from the intent in initData and passed unchanged to
     * every loadDayRecords call.
     */
    private long timeBaseSec = 0;
    private int timeOffSec;
    private int seekTimeOffSec = 0;
    /**
     * Passed to cloud playback as the key argument.
     */
    private int cloudKey;
    private boolean openCloud;

    View decorView;
    /**
     * Static, so one listener is shared by every instance of this screen; each callback site
     * null-checks it.
     */
    private static DorbevoDayListener listener;
    private int intentParam1;
    private int ipcModel;
    /**
     * Stays false until the opening sequence has posted the record load, and again from
     * exitPlayback until the end animation finishes; onBackPressed ignores Back while it is false.
     */
    private boolean isReady = false;

    private int channel = 0;
    private boolean intentParam2 = false;
    int seekTime = 0;
    @BindView(R.id.dorbevo_day_anim_logo)
    LinearLayout dorbevo_day_anim_logo;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.ivDorbevoDayProcessing)
    ImageView ivDorbevoDayProcessing;
    @BindView(R.id.ivVerRotate)
    ImageView ivVerRotate;
    @BindView(R.id.dorbevoDaySign)
    ImageView dorbevoDaySign;
    @BindView(R.id.dorbevoDayStartIcon)
    ImageView dorbevoDayStartIcon;
    @BindView(R.id.dorbevoDayBack)
    LinearLayout dorbevoDayBack;
    @BindView(R.id.dorbevoDayTitle)
    TextView dorbevoDayTitle;
    @BindView(R.id.tvDorbevoDayProcessing)
    TextView tvDorbevoDayProcessing;
    @BindView(R.id.clickBackGround)
    ImageView clickBackGround;
    @BindView(R.id.tvDorbevoDay)
    TextView tvDorbevoDay;
    @BindView(R.id.dorbevo_day_icon_view)
    View dorbevo_day_icon_view;
    @BindView(R.id.tvBitrate)
    TextView tvBitrate;
    @BindView(R.id.vBg)
    View vBg;
    private int startAnimX;
    private int startAnimY;
    /**
     * Static and rewritten in initData for each device: 4:3 for doorbell types, 16:9 for all
     * others.
     */
    private static float aspectRatio = 4 / 3f;
    private boolean landscape;
    private IDorbevoDayPresenter presenter;
    /**
     * Set by startPlay and cleared by either playback result callback; onKeyDown reads it to
     * decide whether to pass Back on.
     */
    private volatile boolean isStarting;
    private Context context;
    /**
     * Created during field initialisation, so it posts to the thread that builds the activity;
     * onDestroy removes delayedStartTask from it.
     */
    private Handler handler = new Handler();
    /**
     * Runs about 2 s after the opening reveal ends, because createFadeOutAnimation posts it with a
     * 2000 ms delay.
     */
    private Runnable delayedStartTask = new Runnable() {
        @Override
        public void run() {
            // Skips the load if the screen has already been marked ready, for example after the
            // end animation has set isReady.
            if (isReady) return;
            boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            if (!portrait) {
                ivDorbevoDayProcessing.setVisibility(View.INVISIBLE);
            } else {
                dorbevoDayStartIcon.setVisibility(View.VISIBLE);
            }
            tvDorbevoDayProcessing.setVisibility(View.INVISIBLE);
            // isReady is set before the presenter call, so Back is accepted from here on, even
            // while records are still loading.
            isReady = true;
            presenter.loadDayRecords(deviceId, openCloud, savedUserId, timeBaseSec, timeOffSec, seekTimeOffSec, intentParam1, ipcModel, intentParam2);
        }
    };
    /**
     * Listener for the growing reveal: it hides the player while the reveal covers the window and
     * hands off to the fade-out and delayed record load when it ends.
     */
    private Animator.AnimatorListener showAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            mediaPlayer.setVisibility(View.INVISIBLE);
            dorbevo_day_icon_view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // createFadeOutAnimation also shows the player, lays out the screen and schedules
            // delayedStartTask, so the record load depends on this reveal reaching its end.
            dorbevo_day_icon_view.startAnimation(createFadeOutAnimation());
            dorbevo_day_icon_view.setVisibility(View.INVISIBLE);
            // Only on the device model matched against Build.MODEL here, the listener learns of
            // the orientation at the end of the opening reveal; the flag passes the negated
            // landscape extra.
            if ("BND-AL10".equals(android.os.Build.MODEL) && listener != null) {
                listener.onOrientationChange(!landscape, getOrientation(), true);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    /**
     * Listener for the shrinking reveal: it clears the bitrate, player and start icon from view
     * and finishes the activity when the reveal completes.
     */
    private Animator.AnimatorListener finishAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            tvBitrate.setVisibility(View.INVISIBLE);
            mediaPlayer.setVisibility(View.INVISIBLE);
            dorbevoDayStartIcon.setVisibility(View.INVISIBLE);
            dorbevo_day_icon_view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Finishing the activity is tied to this animator, so an exit that gets no animator
            // does not finish from here.
            finish();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected String getEventTag() {
        return deviceId;
    }

    /**
     * The extra keys written here must match the ones read in initData, setupOrientation and
     * setupStartAnimation. startAnimX and startAnimY are the window coordinates the opening reveal
     * grows from. type 1 requests portrait, 2 requests landscape, and any other value follows the
     * sensor.
     */
    public static void launch(Activity activity, String deviceId, int ipcModel, boolean openCloud, int intentParams1, long timeBaseSec, int offSetSec, int seekTimeOffSec, boolean isLandscape, int startAnimX, int startAnimY, int type, boolean intentParam2) {
        Intent intent = new Intent(activity, DorbevoDayActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_OPEN_CLOUD", openCloud);
        intent.putExtra("INTENT_KEY_PARAM_1", intentParams1);
        intent.putExtra("INTENT_KEY_PARAM_2", intentParam2);
        intent.putExtra("DORBEVO_DAY_LAND_SCAPE", isLandscape);
        intent.putExtra("DORBEVO_DAY_TIME_BASE_SEC", timeBaseSec);
        intent.putExtra("DORBEVO_DAY_TIME_OFF_SEC", offSetSec);
        intent.putExtra("DORBEVO_DAY_SEEK_TIME_OFF_SEC", seekTimeOffSec);
        intent.putExtra("DORBEVO_DAY_START_ANIM_POST_X", startAnimX);
        intent.putExtra("DORBEVO_DAY_START_ANIM_POST_Y", startAnimY);
        intent.putExtra("DORBEVO_DAY_ORIENTATION_TYPE", type);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dorbevo_day_playback);
        // Binding must come before anything below, because every method called here touches the
        // bound views.
        ButterKnife.bind(this);
        setupOrientation();
        // Only posts its work to root, so the reveal runs after initView and initData have set up
        // the player and aspect ratio.
        setupStartAnimation();
        initView();
        initData();
    }

    private void initData() {
        // An empty id shows an error toast and requests finish.
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        if (TextUtils.isEmpty(deviceId)) {
            ToastUtil.showToast(this, R.string.error_params_error);
            finish();
        }
        // Defaults used when an extra is missing: model 5, parameter 1, and false for the second
        // parameter.
        ipcModel = getIntent().getIntExtra("IPC_MODEL", 5);
        intentParam1 = getIntent().getIntExtra("INTENT_KEY_PARAM_1", 1);
        intentParam2 = getIntent().getBooleanExtra("INTENT_KEY_PARAM_2", false);

        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        // Cloud playback is honoured only for a device DorbevoDeviceHelper knows. Unknown devices
        // use SD playback.
        if (deviceInfo != null) {
            openCloud = getIntent().getBooleanExtra("INTENT_KEY_OPEN_CLOUD", true);
        } else {
            openCloud = false;
        }
        // Falls back to IPC_1080 when the device, its inner device object or its type string is
        // missing; the type then chooses the aspect ratio.
        IpcType ipcType = deviceInfo != null && deviceInfo.getDorbevoDevice() != null && !TextUtils.isEmpty(deviceInfo.getDorbevoDevice().getType()) ? IpcType.getIpcType(deviceInfo.getDorbevoDevice().getType()) : IpcType.IPC_1080;
        if (IpcControlHelper.INSTANCE.isDoorBell(ipcType)) {
            aspectRatio = 4 / 3f;
        } else {
            aspectRatio = 16 / 9f;
        }

        timeOffSec = 0;
        isStarting = false;
        presenter = new DorbevoDayPresenterImpl(this);

        // The intent's time extras overwrite the zero offset set just above.
        landscape = getIntent().getBooleanExtra("DORBEVO_DAY_LAND_SCAPE", false);
        timeBaseSec = getIntent().getLongExtra("DORBEVO_DAY_TIME_BASE_SEC", 0);
        timeOffSec = getIntent().getIntExtra("DORBEVO_DAY_TIME_OFF_SEC", 0);
        seekTimeOffSec = getIntent().getIntExtra("DORBEVO_DAY_SEEK_TIME_OFF_SEC", 0);
        applyLandscape(landscape);
    }

    private void initView() {
        mediaPlayer = findViewById(R.id.player);
        mediaPlayer.setPlayerListener(this);
        mediaPlayer.setPlayerClickListener(this);
        context = this;
    }

    /**
     * Plays the logo's end animation alongside the shrinking reveal; when it ends, the screen is
     * marked ready again, root is hidden and the listener gets onAnimationDone.
     */
    private void playEndAnimation() {
        dorbevo_day_anim_logo.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, (R.anim.activity_dorbevo_day_end_anim1));
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        dorbevo_day_anim_logo.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isReady = true;
                dorbevo_day_anim_logo.setVisibility(View.INVISIBLE);
                dorbevo_day_icon_view.setVisibility(View.INVISIBLE);
                // GONE rather than INVISIBLE, so root no longer takes part in layout once the exit
                // animation is over.
                root.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationDone(getOrientation());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Runs the logo's start animation alongside the growing reveal and calls trackEvent once, when
     * that animation ends.
     */
    private void playStartAnimation() {
        final Animation animation = AnimationUtils.loadAnimation(context, (R.anim.activity_dorbevo_day_start_anim1));
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        dorbevo_day_anim_logo.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                dorbevo_day_anim_logo.setVisibility(View.INVISIBLE);

                trackEvent();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Returns true when seekTime falls inside any non-null fragment. Both ends are inclusive: a
     * fragment starting at 100 with length 30 accepts 100 through 130 but not 131. A null or empty
     * list gives false.
     */
    private boolean isSeekTimeValid(int seekTime, List<RecordFragment> recordFragments) {
        for (RecordFragment recordFragment : CollectionUtil.safeFor(recordFragments)) {
            if (recordFragment == null) {
                continue;
            }
            if (seekTime >= recordFragment.getStart() && seekTime <= recordFragment.getStart() + recordFragment.getLen()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Despite its name, this also makes the player, processing text and click background visible,
     * re-applies the orientation layout and posts the delayed record load; only the 1 s alpha
     * animation is returned.
     */
    private AlphaAnimation createFadeOutAnimation() {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(1000L); // 动画持续时间为1秒
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());

        mediaPlayer.setVisibility(View.VISIBLE);
        tvDorbevoDayProcessing.setVisibility(View.VISIBLE);
        clickBackGround.setVisibility(View.VISIBLE);
        onScreenOrientationChanged(landscape);
        // The 2000 ms delay is the time between the reveal ending and delayedStartTask loading
        // records; onDestroy cancels it.
        handler.postDelayed(delayedStartTask, 2000);
        return fadeOut;
    }

    // Circular reveal over the whole window: grows from the point when showing, shrinks to the start icon when closing.
    private Animator createRevealAnimator(int startAnimX, int startAnimY, boolean isShow) {
        decorView = getWindow().getDecorView();
        float startR = 0, endR = 0;
        // The window diagonal is the largest distance any point in the window can be from a
        // corner, so a circle of that radius covers the whole window from any centre. For
        // 1080×2340 this is about 2577 px.
        if (isShow) {
            endR = (float) Math.hypot(decorView.getHeight(), decorView.getWidth());
        } else {
            startR = (float) Math.hypot(decorView.getHeight(), decorView.getWidth());
            // Shrinking stops at half the start icon's measured width, so the circle closes onto
            // the icon centred by exitPlayback.
            endR = dorbevoDayStartIcon.getMeasuredWidth() / 2;
        }
        Animator revealAnimator = null;
        try {
            revealAnimator = ViewAnimationUtils.createCircularReveal(decorView, startAnimX, startAnimY, startR, endR);
        } catch (Exception e) {
            // Any exception from createCircularReveal yields null; every caller checks for null
            // and then skips the reveal.
            e.printStackTrace();
            return null;
        }
        // Both the growing and the shrinking reveal last 2 s; the listener attached depends on
        // isShow.
        revealAnimator.setDuration(2000L); // 设置动画持续时间
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        if (isShow) {
            revealAnimator.addListener(showAnimListener);
        } else {
            revealAnimator.addListener(finishAnimListener);
        }
        return revealAnimator;
    }

    private void setupStartAnimation() {
        // Posted so the decor view has been measured, since its width and height set the reveal
        // radius. When no animator can be made, neither the reveal nor the logo animation starts.
        root.post(new Runnable() {
            @Override
            public void run() {
                startAnimX = getIntent().getIntExtra("DORBEVO_DAY_START_ANIM_POST_X", 0);
                startAnimY = getIntent().getIntExtra("DORBEVO_DAY_START_ANIM_POST_Y", 0);
                Animator revealAnimator = createRevealAnimator(startAnimX, startAnimY, true);
                if (revealAnimator == null) {
                    return;
                }
                revealAnimator.start();
                playStartAnimation();
            }
        });
        // Translucent status and navigation bars let the reveal and player draw behind the system
        // bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * The orientation type comes from the launch intent and defaults to 0 (sensor). On the device
     * model matched here, no orientation is requested at all.
     */
    private void setupOrientation() {
        int type = 0;
        if (getLaunchIntent() != null) {
            type = getLaunchIntent().getIntExtra("DORBEVO_DAY_ORIENTATION_TYPE", 0);
        }
        if (!"BND-AL10".equals(android.os.Build.MODEL)) {
            setOrientationLockState(type);

            // Codes used by launch: 1 is portrait, 2 is landscape, and any other value follows the
            // sensor.
            if (type == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (type == 2) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

    /**
     * Starts the closing sequence: the shrinking reveal, whose end finishes the activity, and the
     * logo end animation, whose end notifies the listener.
     */
    private void exitPlayback() {
        // Clearing isReady makes a second Back press during the exit do nothing.
        isReady = false;
        int[] location = new int[2];
        dorbevoDayStartIcon.getLocationInWindow(location);
        // getLocationInWindow gives the icon's top-left corner, and adding half its measured size
        // gives its centre. An icon at (40, 100) sized 80×80 gives (80, 140).
        startAnimX = location[0] + dorbevoDayStartIcon.getMeasuredWidth() / 2;
        startAnimY = location[1] + dorbevoDayStartIcon.getMeasuredHeight() / 2;
        // Posted so the reveal starts after the orientation request made by the caller in the same
        // pass.
        root.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onExitStart(getOrientation());
                }
                Animator revealAnimator = createRevealAnimator(startAnimX, startAnimY, false);
                if (revealAnimator != null) {
                    revealAnimator.start();
                }
                playEndAnimation();
            }
        });
    }

    /**
     * Pins the bitrate label to the player's top-end corner, with smaller margins and 10 sp text
     * in portrait and larger margins and 12 sp text in landscape.
     */
    private void updateBitrateLayout(boolean portrait) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvBitrate.getLayoutParams();
        params.endToEnd = R.id.player;
        params.topToTop = R.id.player;
        params.topMargin = (int) getResources().getDimension(portrait ? R.dimen.dp_9 : R.dimen.dp_18);
        params.rightMargin = (int) getResources().getDimension(portrait ? R.dimen.dp_20 : R.dimen.dp_22);
        tvBitrate.setTextSize(portrait ? 10 : 12);
        tvBitrate.setLayoutParams(params);
    }

    /**
     * Always stops playback. keepListener false re-registers this activity as the player listener,
     * which onPlayFinish uses; onPause keeps the current one.
     */
    private void resetPlayer(boolean keepListener) {
        DorbevoLog.debugCaller("-->> DorbevoDayActivity DORBEVO- resetDefault 1");
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            if (!keepListener) {
                mediaPlayer.setPlayerListener(this);
            }
        }
        DorbevoLog.debugCaller("-->> DorbevoDayActivity DORBEVO- resetDefault 2");
    }

    /**
     * Centres the player in root and fits it inside the screen at aspectRatio. In landscape its
     * top margin is zeroed and the background is black.
     */
    private void layoutPlayer(boolean portrait, int screenWidth, int screenHeight) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mediaPlayer.getLayoutParams();
        params.leftToLeft = R.id.root;
        params.rightToRight = R.id.root;
        params.topToTop = R.id.root;
        params.bottomToBottom = R.id.root;
        if (portrait) {
            root.setBackgroundResource(R.color.dorbevo_camera_background);
        } else {
            root.setBackgroundResource(R.color.black);
            params.topMargin = 0;
        }
        // Width-bound screens are letterboxed on the sides. At 2340×1080 and 16:9, 2340 > 1920, so
        // the player is 1920×1080. At 1080×2340, 1080 is not greater than 4160, so it is 1080×607.
        if (screenWidth > screenHeight * aspectRatio) {
            params.width = (int) (screenHeight * aspectRatio);
            params.height = screenHeight;
        } else {
            params.width = screenWidth;
            params.height = (int) (screenWidth / aspectRatio);
        }
        mediaPlayer.setLayoutParams(params);
        updateBitrateLayout(portrait);
    }

    /**
     * Sizes the player from the current display metrics, so it is called again on each orientation
     * change.
     */
    private void applyScreenLayout(boolean portrait) {
        ivVerRotate.setVisibility(View.INVISIBLE);
        layoutPlayer(portrait, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        // The layout fits the system windows only in portrait; in landscape it draws under them.
        ImmersionBar.with(this).fitsSystemWindows(portrait).statusBarColor(R.color.dorbevo_camera_background).init();
    }

    /**
     * Starts cloud or SD playback. Either result callback clears isStarting and hides the loading
     * indicator, whatever the result code.
     */
    private void startPlay(boolean openCloud, List<RecordFragment> recordFragments, String fileType, String address, int port, int recordType, long fileStartTsSec, int gapTime, int storageType, int encryption, String appId, String apiSecret, String filePrefix, int seekTimeSecs) {
        DorbevoLog.debugCaller("-->> DorbevoDayActivity startPlay DORBEVO- deviceId=" + deviceId + " =" + openCloud + " address=" + address + " port=" + port + " bindType=" + recordType + " fileType=" + fileType + " expire=" + storageType + " encryption=" + encryption + " secret=" + (TextUtils.isEmpty(apiSecret) ? "" : "***") + " prefix=" + filePrefix + " seekTime=" + seekTimeSecs);
        isStarting = true;
        if (openCloud) {
            // Sorts the caller's list in place by ascending start time before it reaches the cloud
            // player.
            Collections.sort(recordFragments, new Comparator<RecordFragment>() {
                @Override
                public int compare(RecordFragment o1, RecordFragment o2) {
                    return o1.getStart() - o2.getStart();
                }
            });
            DorbevoLog.debugCaller("------>>DorbevoDayActivity  DORBEVO- startDorbevoCloudPlayback before  isStarting " + isStarting);
            // A positive seek time inside a fragment is stored in the seekTime field; the cloud
            // call below receives seekTimeSecs either way.
            if (seekTimeSecs > 0) {
                DorbevoLog.debugCaller("DorbevoDayActivity  DORBEVO-  isSeektimeValid " + isSeekTimeValid(seekTimeSecs, recordFragments));
                if (isSeekTimeValid(seekTimeSecs, recordFragments)) {
                    seekTime = seekTimeSecs;
                }
            }
            mediaPlayer.startDorbevoCloudPlayback(deviceId, ipcModel, recordFragments, savedUserId, fileType, address, port, recordType, fileStartTsSec, gapTime, storageType, encryption, appId, cloudKey, apiSecret, filePrefix, "", seekTimeSecs, new OnActionResultListener() {
                @Override
                public void onResult(int result) {
                    DorbevoLog.debugCaller("--->> DorbevoDoorbellPlaybackActivity DORBEVO-  startDorbevoCloudPlayback code " + result);
                    isStarting = false;
                    hideLoading();
                }
            });
        } else {
            // SD playback takes an absolute start second: the file start plus the seek offset,
            // narrowed to int.
            mediaPlayer.startDorbevoSDPlayback(deviceId, channel, ipcModel, (int) (fileStartTsSec + seekTimeSecs), new OnActionResultListener() {
                @Override
                public void onResult(int result) {
                    DorbevoLog.debugCaller("--->> DorbevoDoorbellPlaybackActivity DORBEVO-  startDorbevoSDPlayback code " + result);
                    isStarting = false;
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void showDayPlaybackList(boolean result, boolean openCloud, long fileStartTsSec, List recordFragments, String fileType, String address, int port, int recordType, int gapTime, int storageType, int encryption, String appId, String apiSecret, String filePrefix, int seekTimeSecs) {
        // Presenter results can arrive after the activity is destroyed; they are dropped then.
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debugCaller("-->> DorbevoDayActivity onLoadRecInfo DORBEVO- deviceId=" + deviceId + " result=" + result + " timeBaseSec" + fileStartTsSec + " seekTime=" + seekTimeSecs);
        if (result) {
            final int seekTime;
            if (recordFragments != null && recordFragments.size() > 0) {
                // The start time of the last fragment in the list becomes the seek offset. With
                // fragments starting at 3600 and 7200, playback is asked to start at 7200.
                seekTime = ((RecFragment) recordFragments.get(recordFragments.size() - 1)).getStartTime();
                List<RecordFragment> allRecordFragments = new ArrayList<>();
                // Each element is cast to RecFragment and copied into a new RecordFragment holding
                // only its start and duration; any other element type would throw here.
                for (int i = 0; i < recordFragments.size(); i++) {
                    RecordFragment recordFragment = new RecordFragment();
                    recordFragment.setStart(((RecFragment) recordFragments.get(i)).getStartTime());
                    recordFragment.setLen(((RecFragment) recordFragments.get(i)).getDuration());
                    allRecordFragments.add(recordFragment);
                }
                startPlay(openCloud, allRecordFragments, fileType, address, port, recordType, fileStartTsSec, gapTime, storageType, encryption, appId, apiSecret, filePrefix, seekTime);
            } else {
                hideLoadingDialog();
                ToastUtil.showToast(this, R.string.no_found_records);
            }
        } else {
            hideLoadingDialog();
            ToastUtil.showToast(this, R.string.get_rec_list_failed);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until delayedStartTask has run, and again once exitPlayback has
        // cleared isReady.
        if (!isReady) {
            return;
        }
        if (!"BND-AL10".equals(android.os.Build.MODEL)) {
            // The lock state gets the current orientation's code (2 landscape, 1 portrait) while
            // the opposite orientation is requested; both calls are skipped on the matched device
            // model.
            setOrientationLockState(isLandscape() ? 2 : 1);
            setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        exitPlayback();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed while playback is still starting
        if (isStarting && keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stopping here while keeping the listener means onRestart must reload the records for
     * playback to resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        DorbevoLog.debugCaller("-->> DorbevoDayActivity DORBEVO- onPause 1");
        resetPlayer(true);
        DorbevoLog.debugCaller("-->> DorbevoDayActivity DORBEVO-  onPause 2");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(delayedStartTask);
        if (mediaPlayer != null) {
            mediaPlayer.destroy();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        String model = android.os.Build.MODEL;
        DorbevoLog.debugCaller("-->> DorbevoTitleDateSelectView tvTitle " + "android.os.Build.MODEL: " + model);
        // On the matched device model, vBg is shown again after a restart and stays until
        // onVideoStart hides it.
        if ("BND-AL10".equals(model)) {
            vBg.setVisibility(View.VISIBLE);
        }
        // Re-runs the same record load as delayedStartTask, with the same arguments, since onPause
        // stopped the player.
        presenter.loadDayRecords(deviceId, openCloud, savedUserId, timeBaseSec, timeOffSec, seekTimeOffSec, intentParam1, ipcModel, intentParam2);
    }

    /**
     * Base-class player state is resumed here and paused in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshOrientation();
        resumePlayerState();
    }

    @Override
    public void onStop() {
        super.onStop();
        pausePlayerState();
    }

    private void refreshOrientation() {
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        handleOrientation(isLandscape());
    }

    /**
     * Layout follows the actual configuration; the isLandscape argument is only logged.
     */
    @Override
    public void onScreenOrientationChanged(boolean isLandscape) {
        // Also reached from createFadeOutAnimation, which passes the landscape extra rather than a
        // new configuration.
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        DorbevoLog.errorCaller("---->>> onScreenOrientationChanged landscape " + isLandscape + "  isPortrait " + isPortrait + " isLandscape " + isLandscape());
        applyScreenLayout(isPortrait);
        if (isPortrait) {
            showSystemBars(this);
        } else {
            hideSystemBars(this);
        }
        // In landscape the start icon and title are hidden, the processing spinner shows until
        // isReady, and the sign shows after it. Portrait shows the close icon and title instead.
        if (!isPortrait) {
            dorbevoDayStartIcon.setImageResource(R.drawable.dorbevo_day_animation_icon);
            dorbevoDayStartIcon.setVisibility(View.INVISIBLE);
            dorbevoDayTitle.setVisibility(View.INVISIBLE);
            ivDorbevoDayProcessing.setVisibility(isReady ? View.INVISIBLE : View.VISIBLE);
            dorbevoDaySign.setVisibility(isReady ? View.VISIBLE : View.INVISIBLE);
            ivVerRotate.setImageResource(R.drawable.doorbell_rotate_land_press);
            if (ivVerRotate.getLayoutParams() != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivVerRotate.getLayoutParams();
                params.setMargins(0, (int) getResources().getDimension(R.dimen.dp_22), (int) getResources().getDimension(R.dimen.dp_10), (int) getResources().getDimension(R.dimen.dp_73));
            }
        } else {
            dorbevoDaySign.setVisibility(View.INVISIBLE);
            dorbevoDayBack.setVisibility(View.INVISIBLE);
            tvDorbevoDay.setVisibility(View.INVISIBLE);
            ivDorbevoDayProcessing.setVisibility(View.GONE);
            dorbevoDayStartIcon.setImageResource(R.drawable.dorbevo_day_animation_close_icon);
            dorbevoDayStartIcon.setVisibility(View.VISIBLE);
            dorbevoDayTitle.setVisibility(View.VISIBLE);
            ivVerRotate.setImageResource(R.drawable.playback_rotate_vertical_press);
            if (ivVerRotate.getLayoutParams() != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivVerRotate.getLayoutParams();
                params.setMargins(0, (int) getResources().getDimension(R.dimen.dp_22), (int) getResources().getDimension(R.dimen.dp_0), 0);
            }
        }
        // Every orientation change hides the rotate button and click background; a tap on the
        // player then brings them back through onClick.
        ivVerRotate.setVisibility(View.INVISIBLE);
        clickBackGround.setVisibility(View.INVISIBLE);
    }

    /**
     * A tap on the player flips each overlay view's visibility on its own; in landscape the back
     * button, day label and sign are flipped as well.
     */
    @Override
    public void onClick(DorbevoMediaPlayer player) {
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!isPortrait) {
            dorbevoDayBack.setVisibility(dorbevoDayBack.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            tvDorbevoDay.setVisibility(tvDorbevoDay.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            dorbevoDaySign.setVisibility(dorbevoDaySign.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
        clickBackGround.setVisibility(clickBackGround.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        ivVerRotate.setVisibility(ivVerRotate.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Back and the start icon both run the same exit as onBackPressed, except that isReady is not
     * checked here.
     */
    @OnClick({R.id.dorbevoDayBack, R.id.dorbevoDayStartIcon, R.id.ivVerRotate})
    public void viewClick(View view) {
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        int id = view.getId();
        if (id == R.id.dorbevoDayBack || id == R.id.dorbevoDayStartIcon) {
            if (!"BND-AL10".equals(android.os.Build.MODEL)) {
                setOrientationLockState(isLandscape() ? 2 : 1);
                setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            exitPlayback();
        } else if (id == R.id.ivVerRotate) {
            if (listener != null) {
                listener.onOrientationChange(!isPortrait, getOrientation(), false);
            }
            // Rotation first tells the listener the current landscape state, with entry false. It
            // then requests the opposite orientation, except when the OS release string is 8.0.0.
            String version = android.os.Build.VERSION.RELEASE;
            DorbevoLog.debugCaller("-->> Android version: " + version);
            if (!version.equals("8.0.0")) {
                if (isPortrait) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }

    /**
     * Each video start sets the player's speed to SPEED_2 and removes the vBg cover.
     */
    @Override
    public void onVideoStart(DorbevoMediaPlayer player) {
        if (isDestroyed()) {
            return;
        }
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!isPortrait) {
            dorbevoDaySign.setVisibility(View.VISIBLE);
        }
        player.setSpeed(PlaySpeed.SPEED_2);
        vBg.setVisibility(View.INVISIBLE);
        super.onVideoStart(player);
    }

    /**
     * At the end of the whole playback, the player is stopped and reset with this activity as its
     * listener. The bitrate text is cleared 200 ms later, and a toast reports the end.
     */
    @Override
    public void onPlayFinish(DorbevoMediaPlayer player) {
        super.onPlayFinish(player);
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debugCaller("-->> DorbevoDayActivity  DORBEVO- onPlayFinish1");
        stopPlay();
        resetPlayer(false);
        // tvBitrate is null-checked because the delayed clear can run after the activity is gone.
        CommonUtil.runDelayed(200, new CommonUtil.OnDelayTimeFinishListener() {
            @Override
            public void onFinish() {
                if (tvBitrate != null) {
                    tvBitrate.setText("");
                }
            }
        });
        ToastUtil.showToast(this, R.string.playback_finish);
        DorbevoLog.debugCaller("-->> DorbevoDayActivity  DORBEVO- onPlayFinish2");
    }

    @Override
    public void onPlayOneFinish(DorbevoMediaPlayer player) {
        super.onPlayOneFinish(player);
        DorbevoLog.debugCaller("-->> DorbevoDayActivity DORBEVO- onPlayOneFinish");
    }

    @Override
    public void onPlayFileBad(DorbevoMediaPlayer player) {
        super.onPlayFileBad(player);
        DorbevoLog.debugCaller("-->> DorbevoDayActivity DORBEVO- onPlayFileBad");
        ToastUtil.showToast(this, R.string.file_damaged);
    }

    /**
     * Ignored after destroy. The base class is only told about the bitrate when the label exists.
     */
    @Override
    public void onBitrate(DorbevoMediaPlayer player, double bitrate) {
        if (isDestroyed()) {
            return;
        }
        if (tvBitrate != null) {
            // Rounds to whole units, so 512.6 is shown as 513KB/s.
            tvBitrate.setText(String.format("%.0fKB/s", bitrate));
            super.onBitrate(player, bitrate);
        }
    }

    /**
     * Stops without touching listeners; onPlayFinish follows it with resetPlayer, which stops the
     * player again.
     */
    private void stopPlay() {
        DorbevoLog.debugCaller("-->> DorbevoDayActivity DORBEVO- stopPlay 1");
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        DorbevoLog.debugCaller("-->> DorbevoDayActivity DORBEVO- stopPlay 2");
    }

    private void handleOrientation(boolean isLandscape) {

    }

    /**
     * seekTime always comes from getOrientation. entry is true only when the opening reveal
     * ends.
     */
    public interface DorbevoDayListener {

        /**
         * Called when the logo end animation finishes, after root has been hidden.
         */
        void onAnimationDone(int seekTime);

        /**
         * Called just before the shrinking reveal and the logo end animation start.
         */
        void onExitStart(int seekTime);

        /**
         * From the rotate button, landscape is the orientation before the rotation request; at the
         * end of the opening reveal, it is the negated landscape extra.
         */
        void onOrientationChange(boolean landscape, int seekTime, boolean entry);
    }

    /**
     * Replaces the static listener for all later instances; passing null turns every callback off.
     */
    public static void setListener(DorbevoDayListener dorbevoDayListener) {
        listener = dorbevoDayListener;
    }
}
