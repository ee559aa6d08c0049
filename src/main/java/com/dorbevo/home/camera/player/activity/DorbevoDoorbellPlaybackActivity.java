/*
 * Plays back one device's recorded video for a chosen day, from cloud storage or the SD card, and
 * keeps several timeline widgets and the player in step. initData reads the launch extras, splits
 * the start time into a day start (dayStartTime) and a second offset within that day (seekOffset),
 * and builds the hour, speed and event lists. onResume then asks the presenter for that day's
 * records. The presenter answers through showDayRecords or showPlaybackList, which copy the
 * records into mRecordFragments and mEventList, resolve a start point from seekMode and start the
 * player. Scrolling, tapping an event or picking a date calls back into the activity, which
 * rewrites dayStartTime and seekOffset and re-syncs every widget through updateSelectedTime.
 * seekMode, dateChanged and awaitingRecords decide whether a fresh response rebuilds the lists.
 */
package com.dorbevo.home.camera.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.DorbevoBasePlayerActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.camera.player.presenter.DoorbellPlaybackPresenterImpl;
import com.dorbevo.home.camera.player.presenter.IDoorbellPlaybackPresenter;
import com.dorbevo.home.camera.player.view.IDoorbellPlaybackView;
import com.dorbevo.home.common.cache.DeviceListCache;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.ClickListenerUtil;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.base.bean.entity.aws.AwsFilePreSign;
import com.dorbevo.network.cloud.CloudService;
import com.dorbevo.network.util.EncryptHelper;
import com.dorbevo.sdk.device.bean.PlaySpeed;
import com.dorbevo.sdk.device.bean.RecordFragment;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.dorbevo.sdk.media.listener.PlayerClickListener;
import com.dorbevo.sdk.widget.base.CenterLinearLayoutManager;
import com.dorbevo.sdk.widget.helper.DownloadRoundProgress;
import com.dorbevo.sdk.widget.helper.PlaybackEventUtil;
import com.dorbevo.sdk.widget.helper.RecordEventInfo;
import com.dorbevo.sdk.widget.menu.DorbevoHorScreenDateSelectView;
import com.dorbevo.sdk.widget.menu.DorbevoTitleDateSelectView;
import com.dorbevo.sdk.widget.menu.SpeedAdapter;
import com.dorbevo.sdk.widget.menu.SpeedItem;
import com.dorbevo.sdk.widget.menu.TimeItem;
import com.dorbevo.sdk.widget.scroller.DorbevoVerticalScrollView;
import com.dorbevo.sdk.widget.scroller.adapter.EventListAdapter;
import com.dorbevo.sdk.widget.scroller.adapter.TimeListAdapter;
import com.dorbevo.sdk.widget.scroller.bean.RecFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the callback interfaces of the timeline, date, speed, event and hour widgets and of
 * the player, so every user gesture and player event lands in this class.
 */
public class DorbevoDoorbellPlaybackActivity extends DorbevoBasePlayerActivity implements IDoorbellPlaybackView, DorbevoVerticalScrollView.DorbevoScrollListener, DorbevoTitleDateSelectView.OnClickViewItemListener, PlayerClickListener, DorbevoHorScreenDateSelectView.OnHorDateSelectListener, DorbevoDayActivity.DorbevoDayListener, SpeedAdapter.OnSelectSpeedItemListener, EventListAdapter.OnSelectEventListListener,
        TimeListAdapter.OnSetRecyTimeClickListener, PlaybackEventUtil.OnSetSelectRecentEventListener {
    @BindView(R.id.verticalScroller)
    DorbevoVerticalScrollView verticalScroller;
    @BindView(R.id.containerCtrl)
    LinearLayout containerCtrl;
    @BindView(R.id.ivPlaybackType)
    ImageView ivPlaybackType;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivSnapShot)
    ImageView ivSnapShot;
    @BindView(R.id.ivRecord)
    ImageView ivRecord;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.ivPortraitScreen)
    ImageView ivPortraitScreen;
    @BindView(R.id.ivVerSpeed)
    TextView ivVerSpeed;
    @BindView(R.id.ivDorbevoDay)
    ImageView ivDorbevoDay;
    @BindView(R.id.titleBar)
    DorbevoTitleDateSelectView titleBar;
    @BindView(R.id.horDateSelect)
    DorbevoHorScreenDateSelectView horDateSelect;
    @BindView(R.id.ivSnapShotLand)
    ImageView ivSnapShotLand;
    @BindView(R.id.ivRecordLand)
    ImageView ivRecordLand;
    @BindView(R.id.ivAudioLand)
    ImageView ivAudioLand;
    @BindView(R.id.ivVerSpeedLand)
    Button ivVerSpeedLand;
    @BindView(R.id.containerCtrlLand)
    LinearLayout containerCtrlLand;
    @BindView(R.id.clickBackGround)
    ImageView clickBackGround;
    @BindView(R.id.tvNothingEvent)
    TextView tvNothingEvent;
    @BindView(R.id.tvBitrate)
    TextView tvBitrate;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.llFitsSystem)
    LinearLayout llFitsSystem;
    @BindView(R.id.tvPurchaseCloud)
    TextView tvPurchaseCloud;
    @BindView(R.id.rcvSpeedSelect)
    RecyclerView rcvSpeedSelect;
    @BindView(R.id.rcvTimeSelect)
    RecyclerView rcvTimeSelect;
    @BindView(R.id.rcvEvent)
    RecyclerView rcvEvent;
    @BindView(R.id.timeSelectBg)
    LinearLayout timeSelectBg;
    @BindView(R.id.speedCancel)
    View speedCancel;

    private final int modeDefault = 1;
    private final int modeSeekTime = 2;
    /**
     * Records for the selected day, held as RecFragment objects whose start times are seconds from
     * dayStartTime; start / 3600 gives the hour of day.
     */
    private List mRecordFragments;
    /**
     * Event fragments for the selected day, searched by findEventIndexAt to find the event that
     * covers a time.
     */
    private List mEventList;
    private int ipcModel;
    private IpcType ipcType;
    /**
     * Channel passed to SD-card playback; this class never changes it from 0.
     */
    private int sdChannel = 0;
    private int fileType;
    /**
     * Start of the selected day in epoch seconds; seeks and downloads add record offsets to it.
     */
    private long dayStartTime = 0;
    /**
     * Playback position in seconds from dayStartTime, for example 37800 for 10:30.
     */
    private int seekOffset = 0;
    private int intentParam1;
    private boolean openCloud;
    /**
     * One-shot start rule for the next record response: 0 jumps to the newest record, 1 to the
     * requested time, and any other value keeps or repairs seekOffset. showDayRecords resets it to
     * 2 after use.
     */
    private int seekMode;
    private boolean supportsWaveout = false;
    /**
     * Starts at -1 and is incremented on the first landscape overlay toggle, so toggleControls
     * syncs the selection to seekOffset only once.
     */
    private int pendingSelect = -1;
    private IDoorbellPlaybackPresenter presenter;
    private int selectedSpeedPos = -1;
    /**
     * recordFileName, recordChannel and recordFileKey keep values from the last successful day
     * load, and the presigned download request sends them back.
     */
    private String recordFileName = null;
    private int recordChannel = 0;
    private String recordFileKey = null;
    /**
     * Whether the presenter allowed the day view; it is shown only together with openCloud.
     */
    private boolean dayEnabled;
    private PlaybackEventUtil playbackEventUtil;
    /**
     * Static, so every instance shares it; initData sets it to 4:3 for doorbells and 16:9 for
     * other models before the list heights and player size are computed from it.
     */
    private static float aspectRatio = 1.33333333f;
    private SpeedAdapter speedAdapter;
    private LinearLayoutManager speedLayoutManager;
    private TimeListAdapter timeAdapter;
    private EventListAdapter eventAdapter;
    private CenterLinearLayoutManager timeLayoutManager;
    private CenterLinearLayoutManager eventLayoutManager;
    /**
     * Status bar height in dp, not pixels; the layout code turns it back into pixels with dpToPx.
     */
    private int statusBarHeight = 0;
    private RecordEventInfo recordEventInfo;
    /**
     * Number of retention days reported by the cloud package, 7 when the service gives none.
     */
    private int fileTime = 7;
    private int dayIconX;
    private int dayIconY;
    /**
     * Set when a record load fails so that the next successful response counts as fresh through
     * isUiReady and rebuilds the lists.
     */
    private boolean awaitingRecords;
    /**
     * Set by onSelectDate so the next response picks its start record with
     * getChangeDateSelectedItem and rebuilds the widgets.
     */
    private boolean dateChanged;
    private boolean isLocalRecord;
    private float thumbnailRatio;
    private float thumbnailRotation;
    /**
     * Set when a playback start is requested and cleared in the player's result callback, which
     * the SDK may invoke off the main thread. While it is set, onKeyDown swallows the back key.
     */
    private volatile boolean playStarting;
    private String encryptKey;
    private String encryptSecret;
    private int accountId;
    private boolean dataReady;
    /**
     * Hour rows built by prepareTime(3); scrollToHour indexes this list with the same positions
     * the hour adapter reports.
     */
    private List timeItems;

    /**
     * Reads the app credentials once per instance and creates the three lists at construction, so
     * the list fields are not null before initData runs.
     */
    public DorbevoDoorbellPlaybackActivity() {
        EncryptHelper encrypt = EncryptHelper.instance;
        encryptKey = encrypt.getAppIdValue();
        encryptSecret = encrypt.getApiSecretValue();
        timeItems = new ArrayList();
        mEventList = new ArrayList();
        mRecordFragments = new ArrayList();
    }

    /**
     * Starts playback for a result with request code 1; no timestamp extra is set, so initData
     * reads 0 and opens today.
     */
    public static void startFromActivity(Activity activity, String deviceId, int ipcModel, boolean openCloud, int intentParam1, int intentParam2) {
        Intent intent = new Intent(activity, DorbevoDoorbellPlaybackActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_OPEN_CLOUD", openCloud);
        intent.putExtra("INTENT_KEY_PARAM_1", intentParam1);
        intent.putExtra("INTENT_KEY_PARAM_2", intentParam2);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so a non-Activity context can start the screen. switchDevice
     * calls this with intentParam2 = 1, which makes the new screen seek to seekTime.
     */
    public static void launchPlayback(Context context, String deviceId, int ipcModel, boolean openCloud, int seekTime, int sourceKind, int intentParam2) {
        Intent intent = new Intent(context, DorbevoDoorbellPlaybackActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_OPEN_CLOUD", openCloud);
        intent.putExtra("INTENT_KEY_TIME_STAMP", seekTime);
        intent.putExtra("INTENT_KEY_PARAM_1", sourceKind);
        intent.putExtra("INTENT_KEY_PARAM_2", intentParam2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Pins the bitrate and recording-time labels to the top of the player. Portrait uses the
     * smaller margins and 10sp text, landscape the larger margins and 12sp.
     */
    private void updateOverlayLayout(boolean portraitLayout) {
        ConstraintLayout.LayoutParams rateLayout = (ConstraintLayout.LayoutParams) tvBitrate.getLayoutParams();
        rateLayout.topToTop = R.id.player;
        rateLayout.topMargin = (int) getResources().getDimension(portraitLayout ? R.dimen.dp_4 : R.dimen.dp_17);
        tvBitrate.setTextSize(portraitLayout ? 10 : 12);
        tvBitrate.setLayoutParams(rateLayout);
        ConstraintLayout.LayoutParams durationLayout = (ConstraintLayout.LayoutParams) tvRecordTimeLand.getLayoutParams();
        durationLayout.topToTop = R.id.player;
        durationLayout.leftToLeft = R.id.player;
        durationLayout.rightToRight = R.id.player;
        durationLayout.topMargin = (int) getResources().getDimension(portraitLayout ? R.dimen.dp_7 : R.dimen.dp_18);
        tvRecordTimeLand.setTextSize(portraitLayout ? 10 : 12);
        tvRecordTimeLand.setLayoutParams(durationLayout);
    }

    /**
     * Called after a rotation. Relays the mode to the date strip, redoes the layout, and
     * re-applies the visibility of controls and lists for the new orientation.
     */
    @Override
    public void onScreenOrientationChanged(boolean landscapeMode) {
        horDateSelect.setLandScape(landscapeMode);
        applyLayoutOrientation(!landscapeMode);

        if (landscapeMode) {
            if (tvNothingEvent.getLayoutParams() != null) {
                ((ViewGroup.MarginLayoutParams) tvNothingEvent.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        } else {
            if (tvNothingEvent.getLayoutParams() != null) {
                ((ViewGroup.MarginLayoutParams) tvNothingEvent.getLayoutParams()).setMargins(0, 0, 0, 0);
            }

            if (ivSetting.getLayoutParams() != null) {
                ((ViewGroup.MarginLayoutParams) ivSetting.getLayoutParams()).setMargins(0,
                        (int) getResources().getDimension(R.dimen.dp_22),
                        (int) getResources().getDimension(R.dimen.dp_0),
                        (int) getResources().getDimension(R.dimen.dp_12));
            }
            // Waits 300 ms so the hour and event lists have laid out in portrait before they
            // scroll back to the selected hour and event.
            Util.delayTask(300, new Util.OnDelayTaskFinishListener() {
                @Override
                public void onFinish() {
                    timeLayoutManager.smoothScrollToPosition(rcvTimeSelect, new RecyclerView.State(), timeAdapter.getSelectItemPos());
                    if (eventAdapter.getSelectItemPos() != -1) {
                        eventLayoutManager.scrollToPosition(eventAdapter.getSelectItemPos());
                    }
                }
            });
        }

        // When the day has records, every rotation hides the overlay buttons and the speed picker,
        // so the user starts from a clean screen and taps to bring them back.
        if (tvNothingEvent.getVisibility() != View.VISIBLE) {
            ivSetting.setVisibility(View.INVISIBLE);
            ivPlaybackType.setVisibility(View.INVISIBLE);
            ivVerSpeed.setVisibility(View.INVISIBLE);
            ivVerSpeedLand.setVisibility(View.INVISIBLE);
            setLandControlsVisible(false);
            clickBackGround.setVisibility(View.INVISIBLE);
            horDateSelect.hideDateSelectContainerView();
        }

        if (landscapeMode) {
            rcvEvent.setVisibility(View.INVISIBLE);
        } else {
            // The event list tag is 1 while the list is open (see onShowEventList), so returning
            // to portrait reopens it only if the user had it open.
            if ((int) rcvEvent.getTag() == 1) {
                rcvEvent.setVisibility(View.VISIBLE);
            }
        }

        updateCloudPurchaseVisibility();
        llFitsSystem.setVisibility(landscapeMode ? View.INVISIBLE : View.GONE);
        rcvTimeSelect.setVisibility(landscapeMode ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Answers a plain record-list request. Results that arrive after destroy are dropped. On
     * success each RecFragment becomes a RecordFragment holding start and length for the player.
     * An empty list clears the screen with the "no records" toast, and a failure clears it with
     * the "list failed" toast.
     */
    @Override
    public void showPlaybackList(boolean isSuccess, boolean cloudMode, long startedAt, List entries, String fileType, String ip, int port, int recordType, int gapTime, int storageType, int encryptMode, String encryptKey, String encryptSecret, String filePrefix, int seekTime) {
        if (isDestroyed()) {
            return;
        }
        if (isSuccess) {
            if (entries != null && entries.size() > 0) {
                List fragments = new ArrayList();
                for (int i = 0; i < entries.size(); i++) {
                    RecordFragment recordFragment = new RecordFragment();
                    recordFragment.setStart(((RecFragment) entries.get(i)).getStartTime());
                    recordFragment.setLen(((RecFragment) entries.get(i)).getDuration());
                    fragments.add(recordFragment);
                }
                tvNothingEvent.setVisibility(View.INVISIBLE);
                if ((clickBackGround.getVisibility() != View.VISIBLE)) {
                    // The day button is refreshed only while the tap overlay is hidden, so an open
                    // overlay keeps its own button state.
                    ivDorbevoDay.setVisibility(openCloud && dayEnabled ? View.VISIBLE : View.INVISIBLE);
                }
                startPlayerWithRecords(cloudMode, fragments, fileType, ip, port, recordType, startedAt, gapTime, storageType, encryptMode, encryptKey, encryptSecret, filePrefix, seekTime);
            } else {
                clearRecordList(true);
            }
        } else {
            clearRecordList(false);
        }
    }

    /**
     * Resets every widget to an empty day and hides loading. ivSetting's tag is forced to 2 first
     * so that toggleSettingIcon flips it to 1, which always collapses the control row. The
     * argument only picks which toast is shown.
     */
    private void clearRecordList(boolean isListEmpty) {
        if (mRecordFragments != null) {
            mRecordFragments.clear();
        }
        if (mEventList != null) {
            mEventList.clear();
        }
        refreshEventDates();
        eventAdapter.clearEventList();
        tvNothingEvent.setVisibility(View.VISIBLE);
        horDateSelect.hideDateSelectContainerView();
        tvBitrate.setVisibility(View.INVISIBLE);
        ivSetting.setTag(2);
        timeAdapter.clearData();
        titleBar.setupDateSelectShow(false);
        horDateSelect.clearData();
        // -1 in all three slots means no hour, hour row or event is selected.
        recordEventInfo.setValue(-1, -1, -1);
        verticalScroller.setData(new ArrayList(), 0, openCloud, isLocalRecord);
        horDateSelect.setupDateSelectShow(false);
        toggleSettingIcon();
        updateControlsVisibility();
        hideLoadingDialog();
        if (isListEmpty) {
            ToastUtil.showToast(this, R.string.no_found_records);
        } else {
            ToastUtil.showToast(this, R.string.get_rec_list_failed);
        }
    }

    /**
     * Hides the tap overlay and its buttons. The day button stays visible only in portrait, with
     * records on screen, the day view enabled and cloud mode on.
     */
    private void updateControlsVisibility() {
        if (containerCtrlLand.getVisibility() == View.VISIBLE) {
            // If the landscape control panel is showing, restarts the auto-hide timer and slides
            // the panel out after 500 ms.
            resetAutoHide();
            hideLandControls(500);
        }
        clickBackGround.setVisibility(View.INVISIBLE);
        ivSetting.setVisibility(View.INVISIBLE);
        ivPlaybackType.setVisibility(View.INVISIBLE);
        ivVerSpeed.setVisibility(View.INVISIBLE);
        ivVerSpeedLand.setVisibility(View.INVISIBLE);
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (portrait && tvNothingEvent.getVisibility() != View.VISIBLE && dayEnabled && openCloud) {
            ivDorbevoDay.setVisibility(View.VISIBLE);
        } else {
            ivDorbevoDay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts playback and sets playStarting until the SDK reports a result code. Cloud playback
     * gets the whole fragment list sorted by start time plus a seek offset within the day. SD
     * playback gets one absolute time: day start 1000000 with seekTime 3600 starts at 1003600.
     */
    private void startPlayerWithRecords(boolean isCloudPlayback, List fragments, String fileName, String ip, int port, int recordType,
                                        long startTimeSec, int gapTime, int storageType, int encryptMode, String encryptKey,
                                        String encryptSecret, String filePrefix, int seekTime) {
        DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity startPlay DORBEVO- deviceId=" + deviceId + " =" + isCloudPlayback + " address=" + ip + " port=" + port + " bindType=" + recordType + " fileType=" + fileName + " expire=" + storageType + " encryption=" + encryptMode + " prefix=" + filePrefix + " seekTime=" + seekTime);
        playStarting = true;
        if (isCloudPlayback) {
            // The cloud player receives the fragments ordered by ascending start, whatever order
            // the caller built.
            Collections.sort(fragments, new Comparator<RecordFragment>() {
                @Override
                public int compare(RecordFragment fragment, RecordFragment otherFragment) {
                    return fragment.getStart() - otherFragment.getStart();
                }
            });
            DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity  DORBEVO- startDorbevoCloudPlayback before " + " isStarting "
                    + playStarting);
            mediaPlayer.startDorbevoCloudPlayback(deviceId, ipcModel, fragments, savedUserId, fileName, ip, port, recordType,
                    startTimeSec, gapTime, storageType, encryptMode, encryptKey, accountId, encryptSecret, filePrefix, "", seekTime, new OnActionResultListener() {
                        @Override
                        public void onResult(int errorCode) {
                            DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity DORBEVO-  startDorbevoCloudPlayback code " + errorCode);
                            // Both result callbacks clear playStarting and hide loading on every
                            // code, so the back key works again even if the start failed.
                            playStarting = false;
                            hideLoading();
                        }
                    });
        } else {
            mediaPlayer.startDorbevoSDPlayback(deviceId, sdChannel, ipcModel, (int) (startTimeSec + seekTime),
                    new OnActionResultListener() {
                        @Override
                        public void onResult(int errorCode) {
                            DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity DORBEVO-  startDorbevoSDPlayback code " + errorCode);
                            playStarting = false;
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * Moves every widget to timePeriod, a second offset in the day. Hour rows are indexed as 26 -
     * hour, so 37800 (10:30) selects hour 10 and row 16. selectedIndex must be a valid position in
     * mRecordFragments. The call ends in onScrollFinish, which stores the position and schedules a
     * refresh.
     */
    public void scrollToRecord(int timePeriod, int selectedIndex, boolean fromUser) {
        recordEventInfo.setSelectedHour(timePeriod / 3600);
        recordEventInfo.setSelectTimeIndex(26 - timePeriod / 3600);
        recordEventInfo.setRecentEventTime(findEventIndexAt(timePeriod));
        horDateSelect.onScrollStateChangedFinished(timePeriod, (RecFragment) mRecordFragments.get(selectedIndex), fromUser);
        verticalScroller.setValue(timePeriod);

        onScrollFinish(dayStartTime, timePeriod);
    }

    /**
     * Main response to a day load. It records whether the day view is allowed, updates the date
     * widgets, converts the records for the player, picks a start second from seekMode or
     * dateChanged, starts playback, and syncs the lists to that second. An empty day or a failure
     * ends in clearRecordList.
     */
    @Override
    public void showDayRecords(boolean isSuccess, boolean cloudMode, long timeSec, List recordData, List eventFragments,
                               String fileName, String address, int port, int recordType, int gapTime, int storageType,
                               int encryptMode, String filePrefix, int seekTime, boolean showDayView) {
        if (isDestroyed()) {
            return;
        }

        dayEnabled = showDayView;
        // timeSec * 1000 gives milliseconds. Calendar.MONTH is zero-based, so January is passed on
        // as 0.
        Calendar utcCalendar = DateTimeUtil.getUtcCalendar();
        utcCalendar.setTimeInMillis(timeSec * 1000);
        int yearX = utcCalendar.get(Calendar.YEAR);
        int monthX = utcCalendar.get(Calendar.MONTH);
        int dayX = utcCalendar.get(Calendar.DATE);

        // Widgets are rebuilt only when isUiReady marks this response as a fresh load (date
        // change, launch mode 0 or 1, or after a failure). A response to a seek reload leaves the
        // lists as they are.
        if (isUiReady()) {
            timeAdapter.updataEventListInfo(recordData);
            horDateSelect.setEventList(yearX, monthX, dayX, (int) timeSec, eventFragments);
            titleBar.setSelectDate(yearX, monthX, dayX);
        }

        if (isSuccess) {
            List fragments = new ArrayList();
            if (recordData != null && recordData.size() > 0) {
                for (int index = 0; index < recordData.size(); index++) {
                    RecordFragment recordFragment = new RecordFragment();
                    recordFragment.setStart(((RecFragment) recordData.get(index)).getStartTime());
                    recordFragment.setLen(((RecFragment) recordData.get(index)).getDuration());
                    fragments.add(recordFragment);
                }
            }

            if (isUiReady()) {
                verticalScroller.setData(recordData, timeSec, cloudMode, isLocalRecord);
            }

            if (recordData != null && recordData.size() > 0) {
                if (isUiReady()) {
                    if (mRecordFragments != null) {
                        mRecordFragments.clear();
                    }
                    // The shared lists are replaced only on a fresh load, so a seek reload keeps
                    // the event list and record list the user is scrolling.
                    mRecordFragments.addAll(recordData);

                    if (mEventList != null) {
                        mEventList.clear();
                    }
                    mEventList.addAll(eventFragments);
                }

                // seekMode 0: latest record, 1: requested time, otherwise keep or reset the current offset
                int resolvedSeekTime;
                // Mode 0 picks the record matching the current system time. If the index is out of
                // range it falls back to the last record, so with 5 records an index of -1 becomes
                // 4.
                if (seekMode == 0) {
                    int itemIndex = getMsgSelectedIndex(recordData, playbackEventUtil.getCurrentSystemTime());
                    if (itemIndex < 0 || itemIndex > recordData.size() - 1) {
                        itemIndex = recordData.size() - 1;
                    }
                    resolvedSeekTime = ((RecFragment) recordData.get(itemIndex)).getStartTime();
                    seekOffset = resolvedSeekTime;
                } else if (seekMode == 1) {
                    boolean timeWithinRange = containsTime(seekTime, recordData);
                    if (!timeWithinRange) {
                        onSelectTimeNoRecordToast();
                    }

                    int itemIndex = getMsgSelectedIndex(recordData, seekTime);
                    if (!timeWithinRange) {
                        if ((itemIndex <= 0) || (itemIndex >= recordData.size())) {
                            itemIndex = 0;
                        }
                        resolvedSeekTime = ((RecFragment) recordData.get(itemIndex)).getStartTime();
                    } else {
                        resolvedSeekTime = seekTime;
                    }
                    seekOffset = resolvedSeekTime;
                } else if (dateChanged) {
                    // After a date change the start fragment is picked by
                    // getChangeDateSelectedItem from seekTime.
                    int itemIndex = getChangeDateSelectedIndex(recordData, seekTime);
                    resolvedSeekTime = ((RecFragment) recordData.get(itemIndex)).getStartTime();
                    seekOffset = resolvedSeekTime;
                } else {
                    // Any other mode keeps the current seekOffset if getMsgSelectedItem finds a
                    // record for it; otherwise it jumps to the first record's start.
                    int itemIndex = getMsgSelectedIndex(recordData, seekOffset);
                    resolvedSeekTime = itemIndex == -1 ? ((RecFragment) recordData.get(0)).getStartTime() : seekOffset;
                    seekOffset = resolvedSeekTime;
                }

                DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity onLoadRecInfo DORBEVO-  seekTime=" + resolvedSeekTime);
                // Passes this activity's own encryption key field, not a value from the response.
                startPlayerWithRecords(cloudMode, fragments, fileName, address, port, recordType, timeSec, gapTime, storageType, encryptMode, this.encryptKey, encryptSecret, filePrefix, resolvedSeekTime);
                // Remembered here because onClickDownLoad later sends them back to request a
                // presigned download URL.
                recordChannel = storageType;
                recordFileKey = filePrefix;
                recordFileName = fileName;
                refreshEventDates();

                // Highlights the hour, hour row and covering event of the resolved second, then
                // scrolls the event list, date strip, vertical timeline and hour list to it.
                recordEventInfo.setSelectedHour(resolvedSeekTime / 3600);
                recordEventInfo.setSelectTimeIndex(26 - resolvedSeekTime / 3600);
                recordEventInfo.setRecentEventTime(findEventIndexAt(resolvedSeekTime));
                scrollEventTo(resolvedSeekTime);
                horDateSelect.setSelectEvent(resolvedSeekTime);
                verticalScroller.setValue(resolvedSeekTime);
                scrollTimeListTo(resolvedSeekTime);
                // Consumes the one-shot flags. With dateChanged false, seekMode 2 and
                // awaitingRecords cleared at the end, isUiReady becomes false, so later seek
                // reloads do not rebuild the lists.
                dateChanged = false;
                seekMode = 2;
                tvNothingEvent.setVisibility(View.INVISIBLE);
                if ((clickBackGround.getVisibility() != View.VISIBLE)) {
                    ivDorbevoDay.setVisibility(openCloud && dayEnabled ? View.VISIBLE : View.INVISIBLE);
                }
            } else {
                dateChanged = false;
                seekMode = 2;
                clearRecordList(true);
            }
            awaitingRecords = false;
        } else {
            // A failed load sets awaitingRecords, so isUiReady counts the next response as fresh.
            awaitingRecords = true;
            clearRecordList(false);
        }
    }

    /**
     * Syncs the selection to a time. A time that falls in a gap is snapped to the start of the
     * record from getMsgSelectedItem, clamped to index 0. adjustHorScreen true (from onDrawTime)
     * only moves the event highlight; false also scrolls the hour list, the event list and the
     * date strip.
     */
    private void updateSelectedTime(int timePeriod, boolean adjustHorScreen) {
        if (mRecordFragments != null && mRecordFragments.size() > 0) {
            boolean isTimeRecExist = containsTime(timePeriod, mRecordFragments);
            int eventSyncIndex = getMsgSelectedIndex(mRecordFragments, timePeriod);
            if (eventSyncIndex < 0) {
                eventSyncIndex = 0;
            }

            if (!isTimeRecExist) {
                timePeriod = ((RecFragment) mRecordFragments.get(eventSyncIndex)).getStartTime();
            }

            recordEventInfo.setSelectedHour(timePeriod / 3600);
            recordEventInfo.setSelectTimeIndex(26 - (timePeriod / 3600));
            recordEventInfo.setRecentEventTime(findEventIndexAt(timePeriod));

            if (adjustHorScreen) {
                eventAdapter.setSelectedItem(timePeriod);
            } else {
                scrollTimeListTo(timePeriod);
                scrollEventTo(timePeriod);
                horDateSelect.setSelectEvent(timePeriod);
            }
        }
    }

    /**
     * Gives the thumbnail map to all three widgets, then redraws the visible event rows with false
     * so no further network request is made.
     */
    @Override
    public void showRecordThumbnails(boolean isSuccess, Map thumbnailFiles) {
        if (isSuccess) {
            verticalScroller.updateRecListThumbnail(thumbnailFiles);
            horDateSelect.updateRecListThumbnail(thumbnailFiles);
            eventAdapter.updateRecListThumbnail(thumbnailFiles);
            refreshEventThumbnails(false);
        }
    }

    /**
     * Only when the OS release string is exactly "8.0.0", locks the current orientation and
     * requests the opposite one.
     */
    @Override
    public void onExitStart(int originStatusOrientation) {
        if (Build.VERSION.RELEASE.equals("8.0.0")) {
            setOrientationLockState(isLandscape() ? 2 : 1);
            setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * With needRestore, the 8.0.0 path also refreshes the status bar before the new orientation is
     * requested.
     */
    @Override
    public void onOrientationChange(boolean isPortrait, int status, boolean needRestore) {
        if (Build.VERSION.RELEASE.equals("8.0.0") && needRestore) {
            updateStatusBar();
        }
        if (isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * The adapter change is posted to the UI thread, and the file is handed to the presenter for
     * decryption. The decrypted file comes back through showDecryptedVideo.
     */
    @Override
    public void downloadVideoFinish(String filePath, final RecFragment recFragment, final int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                eventAdapter.setDownloadItem(recFragment, position);
            }
        });
        presenter.decryptMovieFile(filePath);
    }

    /**
     * Reads the retention days from the package info. A missing or non-positive value becomes 7,
     * and the result limits how many past days the date pickers offer.
     */
    @Override
    public void showPlaybackPackInfo(String result, PackInfoResult packInfo) {
        if (isDestroyed()) {
            return;
        }

        if ("SUCCESS".equalsIgnoreCase(result)) {
            int fileDays = packInfo != null && packInfo.getFile_time() > 0 ? packInfo.getFile_time() : 7;
            fileTime = fileDays;
            setPreviousDays(fileDays);
        }
    }

    /**
     * After the base handling, seeks to the stored position with startPlay true, so a player that
     * is not playing reloads the records at that point.
     */
    @Override
    protected void onStatusChanged(String fileName, int previousDayChange) {
        super.onStatusChanged(fileName, previousDayChange);
        seekPlayer(dayStartTime, seekOffset, true);
    }

    /**
     * Shows the thumbnail on the UI thread and saves the mp4 to the album under savedRegion.
     * Nothing happens on failure.
     */
    @Override
    public void showDecryptedVideo(boolean isSuccess, final String filePath) {
        if (isDestroyed()) {
            return;
        }

        if (isSuccess) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSnapshotThumbnail(filePath, true);
                }
            });
            saveToAlbum(savedRegion, filePath, "video/mp4");
        }
    }

    /**
     * Cancels any pending auto-hide before animating the landscape panel out to the right, so the
     * two hides cannot overlap.
     */
    @Override
    protected void hideLandControls(int delayMs) {
        super.hideLandControls(delayMs);
        if (containerCtrlLand == null) {
            return;
        }

        handler.removeCallbacks(hideControlsRunnable);
        DialogUtils.hideWithAnimation(containerCtrlLand, DialogUtils.ShowFromType.RIGHT, delayMs);
    }

    @Override
    public void onAudioStart(DorbevoMediaPlayer player) {
        super.onAudioStart(player);
        DorbevoLog.debugCaller("-->> debug onAudioStart ");
    }

    @Override
    public void onAudioStop(DorbevoMediaPlayer player) {
        super.onAudioStop(player);
        DorbevoLog.debugCaller("-->> debug onAudioStop ");
    }

    /**
     * Formats the rate with no decimals, so 123.6 shows as "124KB/s". The base class is told only
     * while the label exists.
     */
    @Override
    public void onBitrate(DorbevoMediaPlayer player, double bitRate) {
        if (isDestroyed()) {
            return;
        }

        if (tvBitrate != null) {
            tvBitrate.setText(String.format("%.0fKB/s", bitRate));
            super.onBitrate(player, bitRate);
        }
    }

    @Override
    public void onBufferingStart(DorbevoMediaPlayer player) {
        super.onBufferingStart(player);
        DorbevoLog.debugCaller("-->> debug onBufferingStart ");
    }

    @Override
    public void onBufferingStop(DorbevoMediaPlayer player) {
        super.onBufferingStop(player);
        DorbevoLog.debugCaller("-->> debug onBufferingStop ");
    }

    /**
     * Taps on the player are ignored while the "no records" label is visible; otherwise they
     * toggle the overlay.
     */
    @Override
    public void onClick(DorbevoMediaPlayer player) {
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (tvNothingEvent.getVisibility() != View.VISIBLE) {
            toggleControls(portrait, clickBackGround.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * isHidden is true when the overlay is visible, and then the call hides it; otherwise it shows
     * it. Portrait shows the speed button only in cloud mode. Landscape hides the portrait icons
     * and shows the landscape speed button and the date strip instead.
     */
    private void toggleControls(boolean portraitMode, boolean isHidden) {
        clickBackGround.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
        ivSetting.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);
        ivPlaybackType.setVisibility(isHidden ? View.INVISIBLE : View.VISIBLE);

        if (isHidden) {
            ivVerSpeed.setVisibility(View.INVISIBLE);
            ivVerSpeedLand.setVisibility(View.INVISIBLE);
            if (!portraitMode) {
                ivDorbevoDay.setVisibility(openCloud && dayEnabled ? View.VISIBLE : View.INVISIBLE);
                horDateSelect.hideDateSelectContainerView();
            }
        } else if (portraitMode) {
            ivVerSpeed.setVisibility(openCloud ? View.VISIBLE : View.INVISIBLE);
        } else {
            ivSetting.setVisibility(View.INVISIBLE);
            ivPlaybackType.setVisibility(View.INVISIBLE);
            ivDorbevoDay.setVisibility(View.INVISIBLE);
            ivVerSpeedLand.setVisibility(openCloud ? View.VISIBLE : View.INVISIBLE);
            horDateSelect.showDateSelectContainerViewOnClick();
        }

        // In landscape the side control panel is slid in or out together with the overlay.
        if (!portraitMode) {
            handleControlsToggle();
        }

        // The first landscape toggle also syncs every list to seekOffset, then pendingSelect
        // leaves -1 so this runs only once.
        if ((pendingSelect == -1) && !portraitMode) {
            updateSelectedTime(seekOffset, false);
            pendingSelect++;
        }
    }

    /**
     * Restarts the auto-hide timer. A shown panel slides out after 500 ms when the overlay was
     * just hidden, and a hidden panel slides in with 600. A shown panel with the overlay visible
     * stays put.
     */
    private void handleControlsToggle() {
        resetAutoHide();
        if (containerCtrlLand.isShown() && (clickBackGround.getVisibility() == View.INVISIBLE)) {
            hideLandControls(500);
        } else if (!containerCtrlLand.isShown()) {
            showLandControls(600);
        }
    }

    /**
     * Cancels any pending auto-hide and slides the panel in from the right, passing the delay to
     * animateShow; the animation callbacks do nothing.
     */
    private void showLandControls(int hideDelayMs) {
        handler.removeCallbacks(hideControlsRunnable);
        DialogUtils.animateShow(containerCtrlLand, DialogUtils.ShowFromType.RIGHT, hideDelayMs, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Closing the date strip hides the overlay, then shows the day button if cloud mode and the
     * day view allow it.
     */
    @Override
    public void onClickClose() {
        updateControlsVisibility();
        horDateSelect.hideDateSelectContainerView();
        ivDorbevoDay.setVisibility(openCloud && dayEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Downloads one record as mp4. Without storage permission it only asks for it and returns, so
     * the user must tap again after granting. The absolute start is dayStartTime plus the record
     * offset. The device must be in DeviceListCache to supply its bind type. The presigned URL is
     * fetched on the io scheduler and handled on the main thread.
     */
    @Override
    public void onClickDownLoad(final RecFragment recFragment, final int position, final boolean isEventListDownload) {
        if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, CommonUtil.getStoragePermissions())) {
            requestPermissionsIfNeeded(CommonUtil.getStoragePermissions());
            return;
        }

        final long startTime = dayStartTime + recFragment.getStartTime();
        ListDeviceItem listDeviceItem = (ListDeviceItem) DeviceListCache.getInstance().get(deviceId);
        if (listDeviceItem == null) {
            return;
        }

        GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
        CloudService cloudService = CloudService.getInstance();
        if (cloudService == null || globalPrefs == null) {
            return;
        }
        cloudService.getDownloadFilePresignUrl(deviceId, globalPrefs.getUid(), startTime, recordFileName, recordChannel, listDeviceItem.getBindType(), recordFileKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AwsFilePreSign>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.debugCaller("-->> debug onClickDownLoad getDownloadFilePresignUrl error " + e.getMessage());
                        ToastUtil.showToast(DorbevoDoorbellPlaybackActivity.this, R.string.get_fail);
                    }

                    @Override
                    public void onNext(BaseResponse<AwsFilePreSign> awsFilePreSignBaseResponse) {
                        // Proceeds only when the response code is SUCCESS and it carries a URL.
                        // Any other response is dropped without a toast; only a transport error
                        // shows get_fail.
                        if (awsFilePreSignBaseResponse != null && (awsFilePreSignBaseResponse.getCode() == StateCode.SUCCESS.code)
                                && awsFilePreSignBaseResponse.getData() != null
                                && awsFilePreSignBaseResponse.getData().getUrl() != null) {
                            String videoUrl = awsFilePreSignBaseResponse.getData().getUrl();
                            String filePath = FileUtils.getDownloadVideoPath(BaseApplication.mCtx, deviceId, "mp4", savedRegion);
                            DownloadRoundProgress eventLoadProgress = null;
                            // For a download started from the event list, the row's icon is
                            // swapped for its progress ring. If the row has scrolled off screen
                            // its view is null and the download is abandoned. Timeline downloads
                            // pass a null progress view.
                            if (isEventListDownload) {
                                RecyclerView.LayoutManager lm = rcvEvent.getLayoutManager();
                                if (lm instanceof CenterLinearLayoutManager) {
                                    CenterLinearLayoutManager linearLayoutManager = (CenterLinearLayoutManager) lm;
                                    View view = linearLayoutManager.findViewByPosition(position);
                                    if (view == null) {
                                        return;
                                    }
                                    ImageView eventLoadImage = view.findViewById(R.id.eventLoad);
                                    eventLoadProgress = view.findViewById(R.id.eventLoadProgress);
                                    DorbevoLog.debugCaller("-->> debug onClickDownLoad isEventListDownload eventLoadImage " + eventLoadImage + " eventLoadProgress ");
                                    if (eventLoadProgress != null && eventLoadImage != null) {
                                        eventLoadImage.setVisibility(View.INVISIBLE);
                                        eventLoadProgress.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            playbackEventUtil.downloadVideo(filePath, videoUrl, recFragment, position, eventLoadProgress, isEventListDownload, verticalScroller);
                        }
                    }
                });
    }

    /**
     * Views must be bound before initView and initData touch them. initView assigns mediaPlayer,
     * which requestPlayback in onResume needs. The static listener routes day-view results back to
     * this instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doorbell_playback);
        ButterKnife.bind(this);

        initView();

        initData();

        DorbevoDayActivity.setListener(this);
    }

    /**
     * Stops recording and audio, detaches the listener and stops the player before destroying it,
     * then resets icons and detaches the widget listeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            DorbevoLog.debugCaller("-->> debug DorbevoLandscapeLiveFragment resetDefault playing=" + mediaPlayer.isPlayingng() + " recording=" + mediaPlayer.isRecording() + " sounding=" + mediaPlayer.isWaveout());
            mediaPlayer.stopRecord();
            mediaPlayer.setWaveoutState(false);
            mediaPlayer.setPlayerListener(null);
            mediaPlayer.stop();
            setRecordTimeVisible(recording);
        }
        resetControlIcons();
        if (mediaPlayer != null) {
            mediaPlayer.destroy();
        }

        unregisterListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false consumes the back key while a playback start is pending, so the screen
        // cannot close during the start.
        if (playStarting && keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the presenter for msgNum device messages starting one second before startTimeSec.
     */
    @Override
    public void onNeedLoadThumbnail(int startTimeSec, int msgNum) {
        int videoHour = startTimeSec / 3600;
        int videoMinute = (startTimeSec - videoHour * 3600) / 60;
        int videoSecond = startTimeSec % 60;
        presenter.queryDeviceMessages(deviceId, startTimeSec - 1, msgNum);
    }

    @Override
    public void onAnimationDone(int status) {
        setOrientationMode(status);
        updateStatusBar();
    }

    /**
     * 1 locks portrait, 2 locks landscape, and any other value returns to sensor rotation; the
     * lock state is stored first.
     */
    private void setOrientationMode(int mode) {
        setOrientationLockState(mode);
        if (mode == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (mode == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * A new launch intent for the same device only resets the day and offset. Android calls
     * onResume after onNewIntent, and onResume requests the records. A different device goes
     * through switchDevice.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DorbevoLog.infoCaller("-->> debug onNewIntent ");

        if (getLaunchIntent() == null) {
            return;
        }
        seekMode = getLaunchIntent().getIntExtra("INTENT_KEY_PARAM_2", 0);
        if (isSameDevice(getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID"))) {
            int seekTime = getLaunchIntent().getIntExtra("INTENT_KEY_TIME_STAMP", 0);
            // A timestamp of 0 means today. Otherwise the offset is counted from the start of that
            // timestamp's day, so day start + 45000 gives offset 45000 (12:30). A negative offset
            // is clamped to 0.
            long dotSec = seekTime == 0 ? DateTimeUtil.getTodayStartMillis() / 1000 : DateTimeUtil.getStartOfDay(seekTime * 1000L) / 1000;
            int dotSecOffset = seekTime - (int) dotSec;
            if (dotSecOffset < 0) {
                dotSecOffset = 0;
            }
            dayStartTime = dotSec;
            seekOffset = dotSecOffset;
        } else {
            switchDevice(getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID"));
        }
    }

    private boolean isSameDevice(String deviceId) {
        // Both ids must be non-empty and equal ignoring case; an empty id on either side counts as
        // a different device.
        return !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(this.deviceId) && deviceId.equalsIgnoreCase(this.deviceId);
    }

    /**
     * For a new, known device, refreshes the type-derived fields, then relaunches this screen with
     * seek mode 1 and finishes this instance with result code 1 carrying the new id. Unknown
     * devices are ignored.
     */
    private void switchDevice(String deviceId) {
        if (!TextUtils.isEmpty(deviceId) && !this.deviceId.equalsIgnoreCase(deviceId)) {
            DeviceInfo info = DorbevoDeviceHelper.getDeviceInfo(deviceId);
            if (info == null || info.getDorbevoDevice() == null) {
                return;
            }

            ipcModel = getLaunchIntent().getIntExtra("IPC_MODEL", 5);
            intentParam1 = getLaunchIntent().getIntExtra("INTENT_KEY_PARAM_1", 1);
            DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(this.deviceId);
            if (deviceInfo != null) {
                openCloud = getLaunchIntent().getBooleanExtra("INTENT_KEY_OPEN_CLOUD", true);
            } else {
                openCloud = false;
            }
            updatePlaybackTypeIcon();
            // A device with an empty type string is treated as IPC_1080.
            ipcType = info.getDorbevoDevice() != null ? TextUtils.isEmpty(info.getDorbevoDevice().getType()) ? IpcType.IPC_1080 : IpcType.getIpcType(info.getDorbevoDevice().getType()) : IpcType.IPC_1080;
            supportsWaveout = IpcControlHelper.INSTANCE.isIpc007Family(ipcType);
            isLocalRecord = DorbevoDeviceHelper.isCameraIpcType(ipcType);
            updateCloudPurchaseVisibility();

            int seekTime = getLaunchIntent().getIntExtra("INTENT_KEY_TIME_STAMP", 0);
            DorbevoLog.debugCaller("-->> debug seekTime " + seekTime);
            launchPlayback(this, deviceId, ipcModel, openCloud, seekTime, intentParam1, 1);

            Intent intent = new Intent();
            intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
            setResult(1, intent);
            finish();
        }
    }

    /**
     * Leaving the screen stops recording and audio and stops the player, keeping the listener as
     * it was (isJustStop true).
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopRecordAndAudio();
        DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity DORBEVO- onPause 1");
        resetPlayer(true);
        DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity DORBEVO-  onPause 2");
    }

    @Override
    public void onPlayFileBad(DorbevoMediaPlayer player) {
        super.onPlayFileBad(player);
        DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity DORBEVO- onPlayFileBad");
        ToastUtil.showToast(this, R.string.file_damaged);
    }

    /**
     * At end of playback the player is stopped with the listener re-attached, the bitrate label
     * clears after 200 ms, and the controls are re-evaluated.
     */
    @Override
    public void onPlayFinish(DorbevoMediaPlayer player) {
        super.onPlayFinish(player);
        DorbevoLog.infoCaller("-->> debug onPlayFinish ");
        if (isDestroyed() || hasNullArgument(tvBitrate)) {
            return;
        }

        stopRecordAndAudio();
        resetPlayer(false);
        CommonUtil.runDelayed(200, new CommonUtil.OnDelayTimeFinishListener() {
            @Override
            public void onFinish() {
                if (tvBitrate != null) {
                    tvBitrate.setText("");
                    tvBitrate.setVisibility(View.GONE);
                }
            }
        });

        ToastUtil.showToast(this, R.string.playback_finish);
        updatePlayerControls();
    }

    @Override
    public void onPlayOneFinish(DorbevoMediaPlayer player) {
        super.onPlayOneFinish(player);
        DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity DORBEVO- onPlayOneFinish");
    }

    /**
     * A successful start adds the path to recordFiles so onRecordStop can remove it. A failed
     * start puts back the idle icon and stops the timer.
     */
    @Override
    public void onRecordStart(DorbevoMediaPlayer player, boolean success, String filePath) {
        DorbevoLog.debugCaller("-->> debug onRecordStart ");
        if (success) {
            recordFiles.add(filePath);
        } else {
            ivRecord.setImageResource(R.drawable.record_land_icon_state_list);
            ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
            stopRecordTimer();
            ToastUtil.showToast(this, R.string.get_fail);
        }
        super.onRecordStart(player, success, filePath);
    }

    @Override
    public void onRecordStop(DorbevoMediaPlayer player, boolean success, String filePath) {
        DorbevoLog.debugCaller("-->> debug onRecordStop ");
        if (success) {
            if (recordFiles.contains(filePath)) {
                recordFiles.remove(filePath);
            }
            showSnapshotThumbnail(filePath, true);
        }
        super.onRecordStop(player, success, filePath);
    }

    /**
     * Ignored after destroy or once the record-time label is gone, so a late timer tick does not
     * touch a dead view.
     */
    @Override
    public void onRecordTimer(DorbevoMediaPlayer player, int timeSec) {
        if (isDestroyed() || hasNullArgument(tvRecordTimeLand)) {
            return;
        }

        DorbevoLog.debugCaller("-->> debug onRecordTimer ");
        updateRecordTime(timeSec);
        super.onRecordTimer(player, timeSec);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout is redone before the records are requested, so the player has its size before
        // playback starts.
        applyOrientationState();
        resumePlayerState();
    }

    private void applyOrientationState() {
        boolean portraitLayout = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        applyLayoutOrientation(portraitLayout);
        requestPlayback(!isPause());
    }

    /**
     * The speed button's tag holds the speed position, and audio is enabled only at position 3
     * (1x). The audio icon shows "on" only when sound is playing at 1x. When nothing plays, all
     * six capture and audio buttons are disabled.
     */
    private void updatePlayerControls() {
        if (mediaPlayer == null) {
            return;
        }
        boolean playing;
        playing = mediaPlayer.isPlayingng();
        boolean sounding = mediaPlayer.isWaveout();

        if (playing) {
            DisplayUtil.setViewEnabled(containerCtrl, true);
            DisplayUtil.setViewEnabled(containerCtrlLand, true);

            if ((int) ivVerSpeed.getTag() != 3) {
                ivAudio.setEnabled(false);
                ivAudioLand.setEnabled(false);
            } else {
                ivAudio.setEnabled(true);
                ivAudioLand.setEnabled(true);
            }

            if (sounding && (int) ivVerSpeed.getTag() == 3) {
                ivAudio.setImageResource(R.drawable.audio_on_land_icon_state_list);
                ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
            } else {
                ivAudio.setImageResource(R.drawable.audio_off_icon_state_list);
                ivAudioLand.setImageResource(R.drawable.audio_off_icon_state_list);
            }
        } else {
            ivSnapShot.setEnabled(false);
            ivRecord.setEnabled(false);
            ivAudio.setEnabled(false);
            ivSnapShotLand.setEnabled(false);
            ivRecordLand.setEnabled(false);
            ivAudioLand.setEnabled(false);
        }
    }

    /**
     * Re-attaches the player listener, then asks the presenter to load records for dayStartTime,
     * seekOffset and the current device settings. The answer arrives through the view callbacks.
     */
    private void requestPlayback(boolean autostart) {
        mediaPlayer.setPlayerListener(this);
        presenter.loadPlaybackRecords(deviceId, openCloud, savedUserId,
                dayStartTime, fileType, seekOffset,
                intentParam1, ipcModel, supportsWaveout);
    }

    /**
     * Assigns views that are not bound by annotation, connects the player and widget listeners,
     * and sets ivSetting's tag to 1, the collapsed state of the control row.
     */
    private void initView() {
        ivDorbevoDay.setVisibility(View.INVISIBLE);
        tvRecordTimeLand = findViewById(R.id.tvRecordTimeLand);

        ivThumbnail = findViewById(R.id.ivThumbnail);
        mediaPlayer = findViewById(R.id.player);
        mediaPlayer.setPlayerListener(this);
        mediaPlayer.setPlayerClickListener(this);
        rcvTimeSelect.setVisibility(View.VISIBLE);

        verticalScroller.setDorbevoVerticalScrollListener(this);
        titleBar.setTodayStr(getResources().getString(R.string.message_today));
        titleBar.setOnClickViewItemListener(this);
        horDateSelect.setTodayStr(getResources().getString(R.string.message_today));
        horDateSelect.setOnHorDateSelectListener(this);
        ivSetting.setTag(1);
        ivSetting.setImageResource(R.drawable.playback_more);

        updatePlayerControls();
        bindClickListeners();
    }

    /**
     * Exits with an error toast if there is no launch intent or no device id. Otherwise it derives
     * the device type and aspect ratio, creates the presenter and lists, and sets the starting day
     * and offset.
     */
    private void initData() {
        if (getLaunchIntent() == null) {
            ToastUtil.showToast(this, R.string.error_params_error);
            finish();
            return;
        }
        dataReady = true;

        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        ipcModel = getLaunchIntent().getIntExtra("IPC_MODEL", 5);
        intentParam1 = getLaunchIntent().getIntExtra("INTENT_KEY_PARAM_1", 1);
        openCloud = getLaunchIntent().getBooleanExtra("INTENT_KEY_OPEN_CLOUD", true);
        seekMode = getLaunchIntent().getIntExtra("INTENT_KEY_PARAM_2", 0);
        int seekTime = getLaunchIntent().getIntExtra("INTENT_KEY_TIME_STAMP", 0);

        if (TextUtils.isEmpty(deviceId)) {
            ToastUtil.showToast(this, R.string.error_params_error);
            finish();
            return;
        }

        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        ipcType = deviceInfo != null && deviceInfo.getDorbevoDevice() != null ? (!TextUtils.isEmpty(deviceInfo.getDorbevoDevice().getType()) ? IpcType.getIpcType(deviceInfo.getDorbevoDevice().getType()) : IpcType.IPC_1080) : IpcType.IPC_1080;
        supportsWaveout = IpcControlHelper.INSTANCE.isIpc007Family(ipcType);
        isLocalRecord = DorbevoDeviceHelper.isCameraIpcType(ipcType);
        // Doorbells use 4:3 and other models 16:9; the list heights and player size are computed
        // from this value.
        aspectRatio = IpcControlHelper.INSTANCE.isDoorBell(ipcType) ? (4 / 3f) : (16 / 9f);
        statusBarHeight = getStatusBarHeight();
        // Tag 0 marks the event list as closed for the rotation handling.
        rcvEvent.setTag(0);
        fileType = 0;
        playStarting = false;
        presenter = new DoorbellPlaybackPresenterImpl(this);

        long seekTimeSec = seekTime == 0 ? DateTimeUtil.getTodayStartMillis() / 1000 : DateTimeUtil.getStartOfDay(seekTime * 1000L) / 1000;
        int seekTimeOffset = seekTime - (int) seekTimeSec;
        if (seekTimeOffset < 0) {
            seekTimeOffset = 0;
        }

        DorbevoLog.infoCaller("-->> debug seekTime " + seekTime + " timeBaseSec " + seekTimeSec + " seekTimeOffset " + seekTimeOffset);

        // Cloud mode fetches the retention days from the service. SD-card mode offers 92 past
        // days.
        if (openCloud) {
            presenter.queryPackInfo(deviceId, "", intentParam1);
        } else {
            setPreviousDays(92);
        }
        dayStartTime = seekTimeSec;
        seekOffset = seekTimeOffset;

        // playbackEventUtil must exist before initEventList, whose loadDefaultThumb uses it, and
        // before refreshTimeData.
        playbackEventUtil = new PlaybackEventUtil();

        playbackEventUtil.setSelectRecentEventListener(this);

        recordEventInfo = new RecordEventInfo(-1, -1, -1);

        initTimeList();
        initSpeedList();
        initEventList();
        updatePlaybackTypeIcon();
        updateCloudPurchaseVisibility();
        refreshTimeData();
        refreshSpeedData();
    }

    /**
     * Builds the event list. When a scroll stops, it loads the thumbnails of the visible rows and
     * asks the network for more. A drag cancels loads already in flight, so fast scrolling does
     * not queue stale requests.
     */
    private void initEventList() {
        int darkModeBg = ContextCompat.getColor(this, R.color.dorbevo_camera_background);
        int lightModeBg = ContextCompat.getColor(this, R.color.dorbevo_splah_bg);
        Bitmap defaultThumbnail = loadDefaultThumb(R.drawable.thumbnail);
        eventAdapter = new EventListAdapter(this, darkModeBg, lightModeBg, defaultThumbnail);

        eventLayoutManager = new CenterLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        eventLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcvEvent.setLayoutManager(eventLayoutManager);
        rcvEvent.setAdapter(eventAdapter);
        eventAdapter.setEventListListener(this);

        rcvEvent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshEventThumbnails(true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    eventAdapter.cancelLoadThumbnail();
                }
            }
        });
    }

    private void initTimeList() {
        int lightColor = ContextCompat.getColor(this, R.color.normal_default_color);
        int darkColor = ContextCompat.getColor(this, R.color.time_hour_normal_color);

        // Height left below the player: screen height, minus two 60dp bars, minus the player
        // height, minus the status bar twice. At 2400x1080 px, density 3, ratio 4:3 and a 24dp
        // bar, 2400 - 360 - 810 - 144 = 1086, giving rows of 155 px and a 1085 px list.
        int contentHeight = getResources().getDisplayMetrics().heightPixels - dpToPx(this, 60 * 2) - (int) (getResources().getDisplayMetrics().widthPixels / aspectRatio) - dpToPx(this, statusBarHeight) * 2;

        int avgTextViewHeight = contentHeight / 7;

        ConstraintLayout.LayoutParams rcvLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, avgTextViewHeight * 7);
        rcvLayoutParams.bottomToBottom = R.id.root;
        rcvLayoutParams.topToBottom = R.id.containerCtrl;
        rcvLayoutParams.endToEnd = R.id.root;
        rcvLayoutParams.bottomMargin = dpToPx(this, statusBarHeight) + dpToPx(this, 5);
        rcvTimeSelect.setLayoutParams(rcvLayoutParams);

        ConstraintLayout.LayoutParams rcvBgParams = (ConstraintLayout.LayoutParams) (timeSelectBg.getLayoutParams());
        rcvBgParams.bottomMargin = dpToPx(this, statusBarHeight) + dpToPx(this, 5);
        timeSelectBg.setLayoutParams(rcvBgParams);

        timeAdapter = new TimeListAdapter(this, lightColor, darkColor, avgTextViewHeight);
        timeLayoutManager = new CenterLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        timeLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcvTimeSelect.setLayoutManager(timeLayoutManager);
        // The snap helper settles a flung list on a row, and syncTimeSelection reads the row the
        // list stopped on.
        LinearSnapHelper startSnapHelper = new LinearSnapHelper();
        startSnapHelper.attachToRecyclerView(rcvTimeSelect);

        rcvTimeSelect.setAdapter(timeAdapter);
        timeAdapter.setRecyTimeListener(this);
        rcvTimeSelect.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                DorbevoLog.infoCaller("-->> debug rcvTimeSelect onScrollStateChanged newState " + newState + "  mIsLandScreen  " + isLandscape());
                // Landscape scrolls of the hour list are ignored; in portrait the selection is
                // read only once the list is idle.
                if (isLandscape()) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    syncTimeSelection();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Eight speed rows share the height left under the player. Both speed buttons start with tag
     * 3, which is 1x.
     */
    private void initSpeedList() {
        int contentWidth = getResources().getDisplayMetrics().widthPixels;
        int contentHeight = getResources().getDisplayMetrics().heightPixels - dpToPx(this, 60) - (int) (contentWidth / aspectRatio) - dpToPx(this, statusBarHeight);
        speedAdapter = new SpeedAdapter(this, R.layout.speed_item, contentHeight / 8);
        speedLayoutManager = new LinearLayoutManager(this);
        speedLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcvSpeedSelect.setLayoutManager(speedLayoutManager);
        rcvSpeedSelect.setAdapter(speedAdapter);
        speedAdapter.setListener(this);
        ivVerSpeed.setTag(3);
        ivVerSpeedLand.setTag(3);
    }

    /**
     * IPC300 cameras pass because isIpc300Supported returns true for them. Other models must be
     * IPC_200 with firmware 2.1.50 or later. If the tap did not come from the landscape button,
     * the landscape icon is reset and any playing sound is turned off first.
     */
    private boolean enableAudio(int id) {
        if (ipcType == IpcType.IPC300_CAM) {
            if (!isIpc300Supported(ipcType)) {
                return false;
            }
        } else if (!isVersionSupported()) {
            return false;
        }

        if (id != R.id.ivAudioLand) {
            ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
            if (mediaPlayer.isWaveout()) {
                mediaPlayer.setWaveoutState(false);
            }
        }
        return true;
    }

    private boolean isVersionSupported() {
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        // A device without info counts as version 0 and fails the check.
        int versionCode = deviceInfo != null ? Util.getVersionNum(deviceInfo.getVersionCode()) : 0;
        boolean versionOk = versionCode >= Util.getVersionNum("2.1.50");

        return ipcType == IpcType.IPC_200 && versionOk;
    }

    /**
     * Snapshot and record buttons in both orientations go through the throttled click helper;
     * repeated clicks fall into onRepeatedClick, which does nothing.
     */
    private void bindClickListeners() {
        ivSnapShot.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onRepeatedClick() {

            }

            @Override
            protected void onThrottledClick(View view) {
                takeSnapshot();
            }
        });

        ivSnapShotLand.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onRepeatedClick() {

            }

            @Override
            protected void onThrottledClick(View view) {
                takeSnapshot();
            }
        });

        ivRecord.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onRepeatedClick() {

            }

            @Override
            protected void onThrottledClick(View view) {
                toggleRecord();
            }
        });

        ivRecordLand.setOnClickListener(new ClickListenerUtil() {
            @Override
            protected void onRepeatedClick() {

            }

            @Override
            protected void onThrottledClick(View view) {
                toggleRecord();
            }
        });
    }

    /**
     * Fits the player to the screen at aspectRatio. A landscape screen of 2400x1080 at 4:3 gives
     * 1440x1080, height-bound. A portrait screen of 1080x2400 gives 1080x810, width-bound.
     * Portrait also leaves a 60dp top margin and a dark background.
     */
    private void layoutPlayer(boolean portraitLayout, int parentWidth, int parentHeight) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) (mediaPlayer.getLayoutParams());
        params.leftToLeft = R.id.root;
        params.rightToRight = R.id.root;
        params.topToTop = R.id.root;
        if (portraitLayout) {
            root.setBackgroundResource(R.color.dorbevo_camera_background);
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_60);
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        } else {
            root.setBackgroundResource(R.color.black);
            params.topMargin = 0;
            params.bottomToBottom = R.id.root;
        }
        if (parentWidth > parentHeight * aspectRatio) {
            params.width = (int) (parentHeight * aspectRatio);
            params.height = parentHeight;
        } else {
            params.width = parentWidth;
            params.height = (int) ((float) parentWidth / aspectRatio);
        }
        mediaPlayer.setLayoutParams(params);
        updateOverlayLayout(portraitLayout);
    }

    /**
     * isRecording reports 1 while recording, and a tap then stops it; 2 starts a new recording to
     * a fresh path. Other values change nothing. Storage permission is required before either
     * action.
     */
    private void toggleRecord() {
        if (mediaPlayer.isPlayingng()) {
            if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, CommonUtil.getStoragePermissions())) {
                requestPermissionsIfNeeded(CommonUtil.getStoragePermissions());
                return;
            }
            if (mediaPlayer.isRecording() == 1) {
                ivRecord.setImageResource(R.drawable.record_land_icon_state_list);
                ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
                stopRecordTimer();
                mediaPlayer.stopRecord();
            } else if (mediaPlayer.isRecording() == 2) {
                ivRecord.setImageResource(R.drawable.recording_land_icon_state_list);
                ivRecordLand.setImageResource(R.drawable.recording_land_icon_state_list);
                startRecordTimer();
                mediaPlayer.startRecord(FileUtils.getRecordVideoPath(BaseApplication.mCtx, deviceId, "mp4", savedRegion));
            }
            setRecordTimeVisible(recording);
        }
    }

    private void takeSnapshot() {
        if (mediaPlayer.isPlayingng()) {
            if (!EasyPermissions.hasPermissions(BaseApplication.mCtx, CommonUtil.getStoragePermissions())) {
                requestPermissionsIfNeeded(CommonUtil.getStoragePermissions());
                return;
            }
            mediaPlayer.snapShot(FileUtils.getSnapshotPath(BaseApplication.mCtx, deviceId, "jpg", savedRegion));
        }
    }

    private void unregisterListeners() {
        verticalScroller.setDorbevoVerticalScrollListener(null);
        titleBar.setOnClickViewItemListener(null);
        horDateSelect.setOnHorDateSelectListener(null);
        verticalScroller.clearData();
    }

    /**
     * Stores 0 when sound is currently on and 1 when it is off, which is the state after the
     * toggle, because isWaveoutEnabled treats 1 as enabled.
     */
    private void saveWaveoutPref(String deviceId, boolean currentState) {
        GlobalPrefs.getInstance(BaseApplication.mCtx).setAudioState(deviceId, currentState ? 0 : 1);
    }

    private boolean isWaveoutEnabled(String deviceId) {
        return GlobalPrefs.getInstance(BaseApplication.mCtx).getAudioState(deviceId) == 1;
    }

    /**
     * Skips the reset if any button is already gone; otherwise puts back the idle record and audio
     * icons, stops the timer and disables the landscape panel.
     */
    private void resetControlIcons() {
        if (ivRecord == null || ivSnapShot == null || ivAudio == null || ivRecordLand == null || ivSnapShotLand == null || ivAudioLand == null) {
            return;
        }
        ivRecord.setImageResource(R.drawable.record_land_icon_state_list);
        ivAudio.setImageResource(R.drawable.audio_off_land_icon_state_list);
        ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
        ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
        stopRecordTimer();
        DisplayUtil.setViewEnabled(containerCtrlLand, false);
    }

    private void applyLayoutOrientation(boolean portraitLayout) {
        titleBar.setVisibility(portraitLayout ? View.VISIBLE : View.GONE);
        verticalScroller.setVisibility(portraitLayout ? View.VISIBLE : View.GONE);
        // The portrait control row is shown only while ivSetting's tag is 2, meaning expanded.
        containerCtrl.setVisibility(portraitLayout && (int) ivSetting.getTag() == 2 ? View.VISIBLE : View.GONE);
        horDateSelect.setVisibility(portraitLayout ? View.GONE : View.VISIBLE);
        if (clickBackGround.getVisibility() == View.VISIBLE) {
            ivSetting.setVisibility(portraitLayout ? View.VISIBLE : View.INVISIBLE);
            ivPlaybackType.setVisibility(portraitLayout ? View.VISIBLE : View.INVISIBLE);
        } else {
            ivSetting.setVisibility(View.INVISIBLE);
            ivPlaybackType.setVisibility(View.INVISIBLE);
        }

        layoutPlayer(portraitLayout, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);

        // The system bar insets are applied only in portrait, so landscape draws under the status
        // bar.
        ImmersionBar.with(this).fitsSystemWindows(portraitLayout).statusBarColor(R.color.dorbevo_camera_background).init();
    }

    private void setRecordTimeVisible(boolean isVisible) {
        if (hasNullArgument(tvRecordTimeLand)) {
            return;
        }
        if (isVisible) {
            tvRecordTimeLand.setVisibility(View.VISIBLE);
        } else {
            tvRecordTimeLand.setVisibility(View.GONE);
        }
    }

    private boolean isIpc300Supported(IpcType ipcType) {
        return true;
    }

    /**
     * Drops any pending refresh before posting a new one 200 ms later, so a burst of scroll events
     * causes one refresh.
     */
    private void postScrollUpdate() {
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 200);
        }
    }

    /**
     * Builds eight speed labels from (i + 1) * 0.25: 0.25x, 0.5x, 0.75x, "1x" (preselected at
     * index 3), 1.25x, 1.5x, 1.75x and 2.0x.
     */
    private List buildSpeedItems() {
        int totalSpeeds = 8;
        List speedList = new ArrayList();
        for (int i = 0; i < totalSpeeds; i++) {
            SpeedItem speedItem = new SpeedItem();
            speedItem.selected = i == 3;
            speedItem.playSpeedPosition = i;
            if (i == 3) {
                speedItem.speed = "1x";
            } else {
                speedItem.speed = (i + 1) * 0.25 + "x";
            }
            speedList.add(speedItem);
        }
        return speedList;
    }

    /**
     * While playing, cloud playback seeks to the offset within the day and SD playback to the
     * absolute second (offset + timeBase). When not playing and startPlay is set, the presenter
     * reloads the records at that point instead.
     */
    private void seekPlayer(long timeBase, int timeOffset, boolean startPlay) {
        DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity seek DORBEVO- deviceId=" + deviceId + " timeBase=" + timeBase + " timeOffset=" + timeOffset + " startPlay=" + startPlay + " openCloud=" + openCloud + " playing=" + mediaPlayer.isPlayingng());
        if (mediaPlayer.isPlayingng()) {
            mediaPlayer.seek((int) ((openCloud ? timeOffset : (timeOffset + timeBase))));
        } else {
            DorbevoLog.infoCaller("-->> debug DorbevoDoorbellPlaybackActivity Please start Play, " + " DORBEVO- then seek to specific timestamp");
            if (startPlay) {
                presenter.refreshPlaybackRecords(deviceId, openCloud, savedUserId, timeBase, fileType, timeOffset, intentParam1,
                        ipcModel, supportsWaveout);
            }
        }
    }

    @Override
    protected String getEventTag() {
        return deviceId;
    }

    private void syncTimeSelection() {
        try {
            int firstPosition = timeLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The selected row is three below the first fully visible one, the middle of the seven
            // rows that fit the list.
            int index = firstPosition + 3;

            if (recordEventInfo.getSelectTimeIndex() != index) {
                timeAdapter.setSelectTimeItemColor(index);
                onScrollStateChanged(false, index);
            }
        } catch (Exception ex) {
            DorbevoLog.infoCaller("-->> debug selectTime Exception " + ex.getMessage());
        }
    }

    /**
     * Hour rows run backwards: hour 23 is row 3 and hour 0 is row 26, so later hours sit near the
     * top.
     */
    private void scrollTimeListTo(int timePoint) {
        int i = 26 - (timePoint / 3600);
        timeAdapter.setSelectTimeItemColor(i);
        timeLayoutManager.smoothScrollToPosition(rcvTimeSelect, new RecyclerView.State(), i);
    }

    @Override
    public void onClickLeftIcon() {
        finish();
    }

    @Override
    public void onClickRightIcon() {

    }

    @Override
    public void onScrollStateChanged(boolean forward, int hourIndex) {
        // Hour scrolling does nothing on an empty day.
        if (mRecordFragments == null || mRecordFragments.size() == 0) {
            return;
        }
        scrollToHour(forward, hourIndex);
    }

    @Override
    public void onScrollUpShowData() {
        updateControlsVisibility();
        clickBackGround.setVisibility(View.VISIBLE);
    }

    /**
     * Finds where to play for the hour at hourIndex, or the row above it when forward. First it
     * looks at event-flagged records that start in that hour, then at any record starting in it.
     * In both passes fileTimeMin keeps the earliest start and selectIndex the last matching
     * position.
     */
    private void scrollToHour(boolean forward, final int hourIndex) {
        int targetHour = ((TimeItem) timeItems.get(forward ? hourIndex - 1 : hourIndex)).hour;
        boolean found = false;
        int fileTimeMin = -1;
        int selectIndex = -1;

        for (int i = 0; i < mRecordFragments.size(); i++) {
            if (!((RecFragment) mRecordFragments.get(i)).isEventShow() || ((RecFragment) mRecordFragments.get(i)).getStartTime() / 3600 != targetHour) {
                continue;
            }

            if (fileTimeMin == -1) {
                fileTimeMin = ((RecFragment) mRecordFragments.get(i)).getStartTime();
            } else if (fileTimeMin > ((RecFragment) mRecordFragments.get(i)).getStartTime()) {
                fileTimeMin = ((RecFragment) mRecordFragments.get(i)).getStartTime();
            }

            selectIndex = i;
            found = true;
        }

        if (!found) {
            for (int i = 0; i < mRecordFragments.size(); i++) {
                if (((RecFragment) mRecordFragments.get(i)).getStartTime() / 3600 != targetHour) {
                    continue;
                }

                if (fileTimeMin == -1) {
                    fileTimeMin = ((RecFragment) mRecordFragments.get(i)).getStartTime();
                } else if (fileTimeMin > ((RecFragment) mRecordFragments.get(i)).getStartTime()) {
                    fileTimeMin = ((RecFragment) mRecordFragments.get(i)).getStartTime();
                }

                selectIndex = i;
                found = true;
            }

            // If the record after the last match ends inside the target hour, that record is
            // selected and playback starts at the top of the hour.
            if (found && selectIndex < mRecordFragments.size() - 1) {
                RecFragment nextFragment = (RecFragment) mRecordFragments.get(selectIndex + 1);
                if ((nextFragment.getStartTime() + nextFragment.getDuration()) / 3600 == targetHour) {
                    selectIndex++;
                    fileTimeMin = targetHour * 3600;
                }
            }
        }

        // With nothing in the hour, a toast is shown and the record whose start is closest to the
        // hour start is played. For hour 10 (36000), starts 30000 and 39000 are 6000 and 3000
        // away, so 39000 wins.
        if (!found) {
            onSelectTimeNoRecordToast();
            for (int i = 0; i < mRecordFragments.size(); i++) {
                if (fileTimeMin == -1) {
                    fileTimeMin = timeDistance(targetHour * 3600, ((RecFragment) mRecordFragments.get(i)).getStartTime());
                } else if (fileTimeMin > timeDistance(targetHour * 3600, ((RecFragment) mRecordFragments.get(i)).getStartTime())) {
                    fileTimeMin = timeDistance(targetHour * 3600, ((RecFragment) mRecordFragments.get(i)).getStartTime());
                }
            }

            if (fileTimeMin == -1) {
                return;
            }

            for (int i = 0; i < mRecordFragments.size(); i++) {
                if (timeDistance(targetHour * 3600, ((RecFragment) mRecordFragments.get(i)).getStartTime()) == fileTimeMin) {
                    selectIndex = i;
                    break;
                }
            }
            scrollToRecord(((RecFragment) mRecordFragments.get(selectIndex)).getStartTime(), selectIndex, forward);
            return;
        }

        scrollToRecord(fileTimeMin, selectIndex, forward);
    }

    /**
     * Stores the new day and offset, schedules the debounced refresh, then syncs every list to the
     * offset.
     */
    @Override
    public void onScrollFinish(long dayStartTimeSec, int seekTimePeriod) {
        dayStartTime = dayStartTimeSec;
        seekOffset = seekTimePeriod;
        postScrollUpdate();
        updateSelectedTime(seekOffset, false);
    }

    /**
     * Both ends count: a record starting at 100 with duration 50 contains 100 through 150.
     */
    private boolean containsTime(int timeValue, List timelineItems) {
        for (int i = 0; i < timelineItems.size(); i++) {
            if (timeValue >= ((RecFragment) timelineItems.get(i)).getStartTime() && timeValue <= (((RecFragment) timelineItems.get(i)).getStartTime() + ((RecFragment) timelineItems.get(i)).getDuration())) {
                return true;
            }
        }
        return false;
    }

    private int getMsgSelectedIndex(List timelineItems, int timeValue) {
        return playbackEventUtil.getMsgSelectedItem(timelineItems, timeValue);
    }

    private int getChangeDateSelectedIndex(List timelineItems, int timeValue) {
        return playbackEventUtil.getChangeDateSelectedItem(timelineItems, timeValue);
    }

    /**
     * Stops the player, moves to the start of the chosen day with offset 0 and sets dateChanged so
     * the next response rebuilds the widgets. The date widgets are emptied before the new records
     * are requested.
     */
    @Override
    public void onSelectDate(int year, int month, int day, long dayStartTimeSec) {
        DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity DORBEVO- onSelectDate y=" + " m=" + month + " d=" + day + " dayStartTimeSec=" + dayStartTimeSec);
        resetForDateChange();
        dayStartTime = dayStartTimeSec;
        seekOffset = 0;
        dateChanged = true;
        recordEventInfo.setValue(-1, -1, -1);
        titleBar.setSelectDate(year, month, day);
        titleBar.setupDateSelectShow(false);
        horDateSelect.setEventList(year, month, day, (int) dayStartTimeSec, new ArrayList());
        verticalScroller.setData(new ArrayList(), 0, openCloud, isLocalRecord);
        horDateSelect.setupDateSelectShow(false);
        requestPlayback(true);
    }

    @Override
    public void onDownloadVideo(RecFragment recFragment, int position) {
        // The fragment is looked up by position in mRecordFragments; a position past the end is
        // ignored.
        if (mRecordFragments == null || mRecordFragments.size() == 0 || position >= mRecordFragments.size()) {
            return;
        }
        onClickDownLoad((RecFragment) mRecordFragments.get(position), position, false);
    }

    private void updatePlaybackTypeIcon() {
        ivPlaybackType.setImageResource(openCloud ? R.drawable.playback_cloud : R.drawable.playback_card);
    }

    /**
     * Seeks, or reloads if not playing, then records the new offset and syncs the lists.
     */
    @Override
    public void onSeek(long timeBase, int seekTime, int position) {
        seekPlayer(timeBase, seekTime, true);
        verticalScroller.setValue(seekTime);
        seekOffset = seekTime;
        DorbevoLog.debugCaller("-->> debug setPlaybackTime onSeek mSeekTimeOffset " + seekOffset);
        updateSelectedTime(seekTime, false);
    }

    @OnClick({R.id.ivAudio, R.id.ivAudioLand, R.id.ivFullScreen, R.id.ivPortraitScreen, R.id.ivDorbevoDay,
            R.id.ivSetting, R.id.ivVerSpeed, R.id.ivVerSpeedLand, R.id.speedCancel})
    public void viewClick(View view) {
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        switch (view.getId()) {
            case R.id.ivAudioLand:
            case R.id.ivAudio: {
                if (mediaPlayer.isPlayingng()) {
                    // The new sound state is saved before it is flipped, so the next video start
                    // restores it.
                    saveWaveoutPref(deviceId, mediaPlayer.isWaveout());
                    if (mediaPlayer.isWaveout()) {
                        ivAudio.setImageResource(R.drawable.audio_off_land_icon_state_list);
                        ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
                        mediaPlayer.setWaveoutState(false);
                    } else {
                        enableAudio(view.getId());
                        ivAudio.setImageResource(R.drawable.audio_on_land_icon_state_list);
                        ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
                        mediaPlayer.setWaveoutState(true);
                    }
                }
                break;
            }
            case R.id.ivDorbevoDay: {
                // Locks the current orientation and requests the opposite one, stops capture and
                // sound, then opens the day view.
                setOrientationLockState(isLandscape() ? 2 : 1);
                setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                stopRecordAndAudio();
                openDayView();
                break;
            }
            case R.id.ivVerSpeedLand:
            case R.id.ivVerSpeed: {
                if (mediaPlayer.isPlayingng()) {
                    showSpeedSelect(isPortrait);
                }
                break;
            }
            case R.id.ivSetting: {
                toggleSettingIcon();
                break;
            }
            case R.id.ivFullScreen:
            case R.id.ivPortraitScreen: {
                // Clears any orientation lock before requesting the other orientation, so sensor
                // rotation cannot undo the switch.
                if (getOrientation() != 0) {
                    setOrientationLockState(0);
                }
                setLandControlsVisible(false);
                if (isPortrait) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            }
            case R.id.speedCancel: {
                horDateSelect.setSpeedShow(false);
                horDateSelect.hideDateSelectContainerView();
                setLandControlsVisible(false);
                break;
            }
            default:
                break;
        }
    }

    private void openDayView() {
        int[] dayIconLocation = new int[2];

        // The icon's center in window coordinates is passed to DorbevoDayActivity.launch together
        // with the current playback state.
        ivDorbevoDay.getLocationInWindow(dayIconLocation);
        dayIconX = dayIconLocation[0] + ivDorbevoDay.getMeasuredWidth() / 2;
        dayIconY = dayIconLocation[1] + ivDorbevoDay.getMeasuredHeight() / 2;

        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        DorbevoDayActivity.launch(this, deviceId, ipcModel, openCloud, intentParam1,
                dayStartTime, fileType, seekOffset, !isPortrait,
                dayIconX, dayIconY, getOrientation(), supportsWaveout);
    }

    /**
     * Stops only what is active: recording when isRecording reports 1, and sound when it is
     * playing; each resets its icons.
     */
    private void stopRecordAndAudio() {
        if (mediaPlayer.isRecording() == 1) {
            ivRecord.setImageResource(R.drawable.record_land_icon_state_list);
            ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
            stopRecordTimer();
            mediaPlayer.stopRecord();
            setRecordTimeVisible(recording);
        }
        if (mediaPlayer.isWaveout()) {
            ivAudio.setImageResource(R.drawable.audio_off_land_icon_state_list);
            ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
            mediaPlayer.setWaveoutState(false);
        }
    }

    /**
     * Always hides the overlay buttons and the landscape panel. The flag only shows or hides the
     * speed list and its cancel area.
     */
    private void setLandControlsVisible(boolean isVisible) {
        clickBackGround.setVisibility(View.INVISIBLE);
        ivVerSpeed.setVisibility(View.INVISIBLE);
        ivVerSpeedLand.setVisibility(View.INVISIBLE);
        ivSetting.setVisibility(View.INVISIBLE);
        ivPlaybackType.setVisibility(View.INVISIBLE);
        rcvSpeedSelect.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        speedCancel.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        ivDorbevoDay.setVisibility(openCloud && dayEnabled ? View.VISIBLE : View.INVISIBLE);
        containerCtrlLand.setVisibility(View.GONE);
    }

    /**
     * In portrait the speed list sits under the player; in landscape it fills the screen height
     * and the date strip is told the speeds are showing.
     */
    private void showSpeedSelect(boolean isPortrait) {
        ConstraintLayout.LayoutParams rcvrcvSpeedSelectParams = (ConstraintLayout.LayoutParams) (rcvSpeedSelect.getLayoutParams());
        rcvrcvSpeedSelectParams.leftToLeft = R.id.root;
        rcvrcvSpeedSelectParams.rightToRight = R.id.root;
        rcvrcvSpeedSelectParams.bottomToBottom = R.id.root;
        if (isPortrait) {
            rcvrcvSpeedSelectParams.topToBottom = R.id.player;
            rcvrcvSpeedSelectParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        } else {
            horDateSelect.setSpeedShow(true);
            rcvrcvSpeedSelectParams.topToTop = R.id.root;
            rcvrcvSpeedSelectParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        rcvSpeedSelect.setLayoutParams(rcvrcvSpeedSelectParams);
        setLandControlsVisible(true);
        updateControlsVisibility();
    }

    /**
     * Flips between tag 1 (collapsed, "more" icon) and tag 2 (expanded, "close" icon); any other
     * tag is left alone.
     */
    private void toggleSettingIcon() {
        if ((int) ivSetting.getTag() == 1) {
            ivSetting.setTag(2);
            ivSetting.setImageResource(R.drawable.playback_close);
            containerCtrl.setVisibility(View.VISIBLE);
        } else if ((int) ivSetting.getTag() == 2) {
            ivSetting.setTag(1);
            ivSetting.setImageResource(R.drawable.playback_more);
            containerCtrl.setVisibility(View.GONE);
        }
    }

    private void resetForDateChange() {
        stopRecordAndAudio();
        resetPlayer(true);
    }

    private void updateCloudPurchaseVisibility() {
        // The purchase prompt shows only in portrait, without cloud mode and for devices that are
        // not local-record cameras.
        tvPurchaseCloud.setVisibility(!openCloud && !isLocalRecord && !isLandscape() ? View.VISIBLE : View.GONE);
    }

    private void setPreviousDays(int days) {
        if (hasNullArgument(titleBar, horDateSelect)) {
            return;
        }
        titleBar.setShowPreviousDays(days);
        horDateSelect.setShowPreviousDays(days);
    }

    private boolean isUiReady() {
        // True when the next response should rebuild the lists: after a date change, for launch
        // modes 0 or 1, or after a failed load.
        return dateChanged || seekMode == 0 || seekMode == 1 || awaitingRecords;
    }

    /**
     * Loads thumbnails for every visible event row and counts them. The absolute start of the last
     * visible row (dayStartTime + offset) becomes the network query point. Five visible rows
     * request 15 messages. A row without a view ends the method before any network request.
     */
    private void refreshEventThumbnails(boolean fetchFromNetwork) {
        int msgNum = 0;
        int timestampSecondOfMsgTime = 0;
        RecyclerView.LayoutManager layoutManager = rcvEvent.getLayoutManager();
        if (layoutManager instanceof CenterLinearLayoutManager) {
            CenterLinearLayoutManager linearLayoutManager = (CenterLinearLayoutManager) layoutManager;

            int firstCompletelyItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastCompletelyItemPosition = linearLayoutManager.findLastVisibleItemPosition();

            for (int index = firstCompletelyItemPosition; index <= lastCompletelyItemPosition; index++) {
                if (index == lastCompletelyItemPosition) {
                    RecFragment recFragment = eventAdapter.getItem(index);
                    if (recFragment != null) {
                        timestampSecondOfMsgTime = recFragment.getStartTime() + (int) dayStartTime;
                    }
                }
                msgNum++;
                View view = linearLayoutManager.findViewByPosition(index);
                if (view == null) {
                    return;
                }
                ImageView thumbnailImage = view.findViewById(R.id.eventThumbnail);
                if (thumbnailImage != null) {
                    eventAdapter.loadThumbnail(thumbnailImage, index);
                }
            }
        }
        if (fetchFromNetwork) {
            onNeedLoadThumbnail(timestampSecondOfMsgTime, msgNum + 10);
        }
    }

    /**
     * The event dates reach the adapter only on fresh loads, like the other list rebuilds.
     */
    private void refreshEventDates() {
        if (mEventList == null) {
            return;
        }
        if (isUiReady()) {
            eventAdapter.setDates(mEventList, openCloud);
        }
    }

    private void refreshSpeedData() {
        List speeds = buildSpeedItems();

        if (speedAdapter != null) {
            speedAdapter.setDatas(speeds);
        }
    }

    private void refreshTimeData() {
        // The list is kept in timeItems as well, because scrollToHour maps row positions back to
        // hours through it.
        List timeline = playbackEventUtil.prepareTime(3);
        timeItems = timeline;

        if (timeAdapter != null) {
            timeAdapter.setDatas(timeline);
        }
    }

    @Override
    public void onShowEventList(boolean isShow) {
        // The toast warns of an empty day, but the list still opens.
        if (mRecordFragments == null || mRecordFragments.size() == 0) {
            ToastUtil.showToast(this, R.string.no_found_records);
        }
        if (isShow) {
            if (rcvSpeedSelect.getVisibility() == View.VISIBLE) {
                rcvSpeedSelect.setVisibility(View.INVISIBLE);
                speedCancel.setVisibility(View.INVISIBLE);
            }
            // Tag 1 lets a rotation back to portrait reopen the list. Opening it also hides the
            // speed picker, reloads thumbnails and scrolls to the selected event.
            rcvEvent.setTag(1);
            rcvEvent.setVisibility(View.VISIBLE);
            eventAdapter.notifyDataSetChanged();
            refreshEventThumbnails(true);
            eventLayoutManager.scrollToPosition(eventAdapter.getSelectItemPos());
        } else {
            rcvEvent.setTag(0);
            rcvEvent.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        pausePlayerState();
    }

    @Override
    public void onTalkingStart(DorbevoMediaPlayer player) {
        super.onTalkingStart(player);
        DorbevoLog.debugCaller("-->> debug onTalkingStart ");
    }

    @Override
    public void onTalkingStop(DorbevoMediaPlayer player) {
        super.onTalkingStop(player);
        DorbevoLog.debugCaller("-->> debug onTalkingStop ");
    }

    /**
     * On each video start, shows the bitrate and re-applies the stored speed, which also stops
     * capture and sound. It then saves a device thumbnail and restores the saved sound state.
     */
    @Override
    public void onVideoStart(DorbevoMediaPlayer player) {
        if (isDestroyed() || hasNullArgument(containerCtrlLand, tvBitrate, ivVerSpeed)) {
            return;
        }
        tvBitrate.setVisibility(View.VISIBLE);
        applySpeed((Integer) ivVerSpeed.getTag());
        player.snapShot(FileUtils.getThumbnailPath(BaseApplication.mCtx, deviceId));
        player.setWaveoutState(isWaveoutEnabled(deviceId));
        updatePlayerControls();
        super.onVideoStart(player);
    }

    @Override
    public void onVideoStop(DorbevoMediaPlayer player) {
        super.onVideoStop(player);
        DorbevoLog.debugCaller("-->> debug onVideoStop ");
        if (isDestroyed() || hasNullArgument(tvBitrate)) {
            return;
        }
        // The label clears 200 ms later, and destruction is checked again because the activity may
        // have ended in between.
        CommonUtil.runDelayed(200, new CommonUtil.OnDelayTimeFinishListener() {
            @Override
            public void onFinish() {
                if (isDestroyed()) {
                    return;
                }
                if (tvBitrate != null) {
                    tvBitrate.setText("");
                    tvBitrate.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onSelectTimeItem(TimeItem timeItem, int position) {
        DorbevoLog.infoCaller("-->> debug clickTimeItem position " + position + " item " + timeItem.toString());
        timeLayoutManager.smoothScrollToPosition(rcvTimeSelect, new RecyclerView.State(), position);
    }

    @Override
    public void onDateSelectShow() {

    }

    @Override
    public void onDateSelectHide() {

    }

    @Override
    public void onSelectSpeedItem(SpeedItem speedItem) {
        // -1 is never applied; any real position updates the speed and the buttons.
        selectedSpeedPos = speedItem.playSpeedPosition;
        if (selectedSpeedPos != -1) {
            applySpeed(selectedSpeedPos);
        }
    }

    /**
     * Stops capture and sound, then labels and applies the speed. (position + 1) * 0.25 gives
     * "0.5x" for 1, "1.0x" for 3 (shown as "1x") and "2.0x" for 7 (shown as "2x"). The position
     * goes into the button tag, which updatePlayerControls reads. Positions outside 0 to 7 play at
     * 1x but keep their computed label.
     */
    private void applySpeed(int playSpeedPosition) {
        stopRecordAndAudio();
        String selectedSpeed = (playSpeedPosition + 1) * 0.25 + "x";
        if ("1.0x".equals(selectedSpeed)) {
            selectedSpeed = "1x";
        } else if ("2.0x".equals(selectedSpeed)) {
            selectedSpeed = "2x";
        }
        ivVerSpeed.setTag(playSpeedPosition);
        ivVerSpeed.setText(selectedSpeed);
        ivVerSpeedLand.setText(selectedSpeed);
        updatePlayerControls();

        switch (playSpeedPosition) {
            case 0: {
                mediaPlayer.setSpeed(PlaySpeed.SPEED_0_25);
                break;
            }
            case 1: {
                mediaPlayer.setSpeed(PlaySpeed.SPEED_0_5);
                break;
            }
            case 2: {
                mediaPlayer.setSpeed(PlaySpeed.SPEED_0_75);
                break;
            }
            case 3: {
                mediaPlayer.setSpeed(PlaySpeed.SPEED_1);
                break;
            }
            case 4: {
                mediaPlayer.setSpeed(PlaySpeed.SPEED_1_25);
                break;
            }
            case 5: {
                mediaPlayer.setSpeed(PlaySpeed.SPEED_1_5);
                break;
            }
            case 6: {
                mediaPlayer.setSpeed(PlaySpeed.SPEED_1_75);
                break;
            }
            case 7: {
                mediaPlayer.setSpeed(PlaySpeed.SPEED_2);
                break;
            }
            default: {
                mediaPlayer.setSpeed(PlaySpeed.SPEED_1);
            }
        }
    }

    @Override
    public void onSelectEventItem(RecFragment recFragment, int position) {
        if (recFragment != null) {
            // Scrolls the list to the tapped row and seeks to the event's start.
            eventLayoutManager.smoothScrollToPosition(rcvEvent, new RecyclerView.State(), position);
            onSeek(dayStartTime, recFragment.getStartTime(), position);
        }
    }

    private void scrollEventTo(int syncPeriod) {
        // Scrolls to the top when no event matches the time.
        eventAdapter.setSelectedItem(syncPeriod);
        if (eventAdapter.getSelectItemPos() == -1) {
            eventLayoutManager.scrollToPosition(0);
        } else {
            eventLayoutManager.scrollToPosition(eventAdapter.getSelectItemPos());
        }
    }

    /**
     * Returns the first event whose span contains the time, both ends included, or -1 when none
     * does or the list is empty.
     */
    private int findEventIndexAt(int timePoint) {
        if (mEventList == null || mEventList.size() == 0) {
            return -1;
        }

        for (int i = 0; i < mEventList.size(); i++) {
            if (timePoint >= ((RecFragment) mEventList.get(i)).getStartTime() && (timePoint <= (((RecFragment) mEventList.get(i)).getStartTime() + ((RecFragment) mEventList.get(i)).getDuration()))) {
                return i;
            }
        }
        return -1;
    }

    public int timeDistance(int beginTime, int endTime) {
        return Math.abs(beginTime - endTime);
    }

    @Override
    public void onSelectTimeNoRecordToast() {
        ToastUtil.showTimedToast(this, R.string.dorbevo_play_back_no_record_toast, 1500);
    }

    /**
     * isJustStop true only stops the player. False also re-attaches this activity as listener so
     * the next playback reports here.
     */
    private void resetPlayer(boolean isJustStop) {
        DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity DORBEVO- resetDefault1");
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            if (!isJustStop) {
                mediaPlayer.setPlayerListener(this);
            }
        }
        DorbevoLog.debugCaller("-->> debug DorbevoDoorbellPlaybackActivity DORBEVO- resetDefault2");
    }

    /**
     * Reads the system status bar height in pixels and returns it in dp; at density 3, 72 px
     * becomes 24 dp.
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return pxToDp(this, height);
    }

    /**
     * Rounds half up, so 5 dp at density 2.75 is 13.75 + 0.5 = 14 px.
     */
    private int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * The placeholder thumbnail is built at 16:9 with no rotation, and both values are kept in
     * fields.
     */
    private Bitmap loadDefaultThumb(int resId) {
        thumbnailRatio = 16f / 9f;
        thumbnailRotation = 0;
        return playbackEventUtil.loadDefaultThumbnail(resId, thumbnailRatio, thumbnailRotation, getResources());
    }

    @Override
    public void onDrawTime(int time) {
        // Times reported by the event widget only move the event highlight, without scrolling the
        // other lists.
        updateSelectedTime(time, true);
    }
}
