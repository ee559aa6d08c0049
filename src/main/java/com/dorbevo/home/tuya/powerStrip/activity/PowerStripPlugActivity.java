/*
 * Shows and controls one outlet of a multi-outlet power strip: its on/off switch, a countdown that
 * switches it after a delay, and entry to the schedule and timer screens. initData reads the
 * device id and dp id from the launch intent and registers an SDK device listener. It then asks
 * the device for its countdown dps and loads the device bean and timer tasks through the
 * presenter, which answers through the IPowerStripPlugView callbacks. Device dps drive the switch
 * image and a local countdown that TimerHandler ticks down once every tickDelayMillis. Picking
 * another outlet from the title dropdown replaces currentDpId, currentPlugName and switchBean,
 * which every later action reads. Before a countdown is sent, the schedule and timer dps are
 * scanned for entries of this outlet whose time range overlaps it, and the user can confirm
 * removing them.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.tuya.PowerStripName;
import com.dorbevo.home.bean.tuya.SwitchBean;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleSelectActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceHelpActivity;
import com.dorbevo.home.tuya.powerStrip.adapter.PlugNameListAdapter;
import com.dorbevo.home.tuya.powerStrip.presenter.IPowerStripPlugPresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PowerStripPlugPresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripPlugView;
import com.dorbevo.home.tuya.setting.activity.PsTimerSettingActivity;
import com.dorbevo.home.util.DateUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.StringUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each presenter callback returns at once when isDestroyed() is true, so results that arrive after
 * the screen has closed never touch its views.
 */
public class PowerStripPlugActivity extends BaseActivity implements IPowerStripPlugView {
    /**
     * Used as the message what for every countdown tick. TimerHandler compares msg.what with the
     * literal 8888, so the two values must change together.
     */
    public static int countdownMessageId = 8888;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOffline)
    TextView tvOffline;
    @BindView(R.id.btnDeviceToggle)
    ImageView btnDeviceToggle;
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;
    @BindView(R.id.btnDeviceSchedule)
    View btnDeviceSchedule;
    @BindView(R.id.btnDeviceTimer)
    View btnDeviceTimer;
    @BindView(R.id.btnDeviceCountDown)
    View btnDeviceCountDown;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvDeviceCountdown)
    TextView tvDeviceCountdown;
    @BindView(R.id.rcvPlugList)
    RecyclerView rcvPlugList;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.flPlugList)
    FrameLayout flPlugList;
    private String deviceId;
    /**
     * Dp id of the outlet on screen. It comes from the launch intent and changes when another
     * outlet is picked, and it is compared as a string with PowerStripName.getDpId().
     */
    private String currentDpId;
    /**
     * updateCountDownFromDps, openTimerSettings and applyPlugSwitch all call getCode() on this to
     * pick the matching countdown dp, so it must be set before any dps arrive.
     */
    private PowerStripName currentPlugName;
    private boolean isOnline;
    /**
     * Holds the wanted on/off state for currentDpId. The toggle tap flips it before the request,
     * and onSwitchResult flips it back on failure.
     */
    private SwitchBean switchBean;
    private IPowerStripPlugPresenter presenter;
    private Map lastDps;
    private ITuyaDevice tuyaDevice;
    /**
     * Only one conflict dialog is kept. dismissConfirmDialog closes it before a new one is shown
     * and again on destroy.
     */
    private AlertDialog confirmDialog;
    /**
     * Full timer and schedule dp strings captured by startTimedSwitch. Confirming the conflict
     * dialog strips the conflicting entries from them and writes the result back.
     */
    private String timerDpsString = "";
    private String scheduleDpsString = "";
    private PlugNameListAdapter plugNameAdapter;
    /**
     * Seconds left on the on-screen countdown. TimerHandler decrements it and startCountDown
     * resyncs it with the device value.
     */
    private int countDownSeconds;
    /**
     * Set by queryDpsSupport when the active dp query succeeds. onDeviceLoaded only starts a
     * countdown from the cached dps when this is false.
     */
    private boolean supportsDp = false;
    /**
     * Tasks from the latest onTimerAdded or onTimerUpdated. A non-empty list makes
     * openScheduleSettings open the schedule list screen.
     */
    private List timerList = new ArrayList();
    /**
     * Relative drift computed by startCountDown. tickDelayMillis becomes 1000 ms times (1 + this
     * value).
     */
    private double intervalTime;
    private TimerHandler timerHandler = new TimerHandler(this);
    private long tickDelayMillis = 1000;
    /**
     * Conflicting task entries found by startTimedSwitch for the pending countdown. The dialog's
     * confirm handler reads them later, so nothing may clear them in between.
     */
    private List timerConflictDpIds = new ArrayList();
    private List scheduleConflictDpIds = new ArrayList();
    /**
     * Every outlet entry from showPlugList, including the current one. refreshPlugNameList filters
     * it for display.
     */
    private List plugNames = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView runs first, so the adapter and the title tag exist before initData starts the
        // requests whose callbacks use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_strip_plug);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Stops the device listener and the SDK device, removes pending countdown ticks so
        // TimerHandler stops updating the views, and releases the presenter. presenter and
        // tuyaDevice are null when initData finished early because there was no launch intent.
        super.onDestroy();
        dismissConfirmDialog();
        if (null != tuyaDevice) {
            tuyaDevice.unRegisterDevListener();
            tuyaDevice.onDestroy();
        }
        timerHandler.removeMessages(countdownMessageId);
        if (null != presenter) {
            presenter.release();
        }
    }

    /**
     * initData reads both extras back. dpId must be a numeric dp string, because
     * resolveCurrentPlugName parses it as an int.
     */
    public static void launch(Activity activity, String deviceId, String dpId) {
        Intent intent = new Intent(activity, PowerStripPlugActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        activity.startActivity(intent);
    }

    @Override
    public void onPlugListLoadFailed(String errorCode, String errorMsg) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void showPlugList(List list) {
        if (isDestroyed()) return;
        plugNames.clear();

        if (CollectionUtil.isNotEmpty(list)) {
            for (PowerStripName name : (List<PowerStripName>) list) {
                if (name.getCode().contains("switch") && !name.getCode().equals("switch_all")) {
                    name.setSelected(name.getDpId().equals(currentDpId));
                    if (name.getDpId().equals(currentDpId)) {
                        currentPlugName = name;
                    }
                    if (name.getDpId().equals(currentDpId)) {
                        if (TextUtils.isEmpty(name.getName())) {
                            name.setName(PowerStripHelper.getInstance().getDefaultPlugName(currentDpId));
                        }
                        tvTitle.setText(name.getName());
                    }
                    plugNames.add(name);
                }

            }
            refreshPlugNameList();
        }
    }

    @Override
    public void onSwitchResult(String result) {
        if (isDestroyed()) return;
        if ("SUCCESS".equals(result)) {
            updateSwitchState(switchBean.isOpen());
        } else {
            switchBean.setOpen(!switchBean.isOpen());
            ErrorHandleUtil.toastTuyaError(this, result);
        }
    }

    @Override
    public void onDpPublishResult(String result) {
        if (isDestroyed()) return;
        // Only a non-SUCCESS result is reported; success changes nothing on screen.
        if (!"SUCCESS".equals(result)) {
            ErrorHandleUtil.showNetworkErrorToast(this);
        }
    }

    @Override
    public void onTimerAdded(TimerTask timerTask) {
        if (isDestroyed()) return;
        timerList.clear();
        if (null != timerList && CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            timerList = timerTask.getTimerList();
        }
        openScheduleSettings();
    }

    @Override
    public void onTimerUpdated(TimerTask timerTask) {
        if (isDestroyed()) return;
        timerList.clear();
        if (null != timerList && CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            timerList = timerTask.getTimerList();
        }
    }

    @Override
    public void onDeviceLoaded(DeviceBean deviceBean) {
        if (isDestroyed()) return;
        if (deviceBean != null) {
            DeviceHelper.getInstance().updateDevice(deviceBean);
            isOnline = deviceBean.getIsOnline();
            lastDps = deviceBean.getDps();
            updateCountDownFromDps(deviceBean.getDps(), !supportsDp);
            updateOnlineState();
        }
    }

    @Override
    public void onTimerTaskLoadFailed(String errorCode, String errorMsg) {
        if (isDestroyed()) return;
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 16) {
                int timeLen = 0;
                if (null != data) {
                    timeLen = data.getIntExtra("INTENT_KEY_CUSTOM_TIME_LEN", 0);
                }
                DorbevoLog.errorCaller("------------->> timeLen " + timeLen);
                startTimedSwitch(timeLen);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ivLeft, R.id.tvTitle, R.id.flPlugList, R.id.btnDeviceToggle, R.id.btnDeviceSchedule, R.id.btnDeviceTimer, R.id.btnDeviceCountDown})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            // Tapping the title or the open dropdown area both toggle the outlet list.
            case R.id.tvTitle:
            case R.id.flPlugList:
                togglePlugListVisibility();
                break;
            case R.id.btnDeviceToggle:
                // The button image is not changed here. It follows onSwitchResult("SUCCESS") or
                // a later dp update. Offline taps are ignored.
                if (isOnline) {
                    switchBean.setOpen(!switchBean.isOpen());
                    presenter.applySwitch(switchBean);
                }
                break;
            // No online check here. openScheduleSettings, called from onTimerAdded, opens nothing
            // while the device is offline.
            case R.id.btnDeviceSchedule:
                presenter.loadTimerWithTask(PowerStripHelper.getInstance().getTaskCategory(deviceId, currentDpId), deviceId);
                break;
            case R.id.btnDeviceTimer:
                if (isOnline) {
                    openTimerSettings();
                }
                break;
            // This button is visible only while a countdown runs. Tapping it sends 0 to the
            // outlet's countdown dp and resets the local countdown.
            case R.id.btnDeviceCountDown:
                if (isOnline) {
                    startTimedSwitch(0);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Applies the current outlet's switch dp to the UI, then picks the countdown dp that pairs
     * with currentPlugName's code (switch_1 to countdown 1, and so on through switch_usb1). The
     * value goes through String.valueOf and Double.parseDouble, so 3600 becomes a 3600-second
     * countdown, and 0 hides the countdown. With usePerDpCountdown false, only the switch state
     * changes.
     */
    private void updateCountDownFromDps(Map dps, boolean usePerDpCountdown) {
        if (null == dps) return;
        if (dps.containsKey(currentDpId) && null != dps.get(currentDpId)) {
            // The switch dp value is cast to boolean, so the dps map must hold a Boolean under
            // currentDpId.
            updateSwitchState((boolean) dps.get(currentDpId));
        }

        String countDownStr = "";
        if (currentPlugName.getCode().equals("switch_1") && dps.containsKey(PowerStripHelper.getInstance().getCountdown1Dp())) {
            countDownStr = String.valueOf(dps.get(PowerStripHelper.getInstance().getCountdown1Dp()));
        } else if (currentPlugName.getCode().equals("switch_2") && dps.containsKey(PowerStripHelper.getInstance().getCountdown2Dp())) {
            countDownStr = String.valueOf(dps.get(PowerStripHelper.getInstance().getCountdown2Dp()));
        } else if (currentPlugName.getCode().equals("switch_3") && dps.containsKey(PowerStripHelper.getInstance().getCountdown3Dp())) {
            countDownStr = String.valueOf(dps.get(PowerStripHelper.getInstance().getCountdown3Dp()));
        } else if (currentPlugName.getCode().equals("switch_4") && dps.containsKey(PowerStripHelper.getInstance().getCountdown4Dp())) {
            countDownStr = String.valueOf(dps.get(PowerStripHelper.getInstance().getCountdown4Dp()));
        } else if (currentPlugName.getCode().equals("switch_usb1") && dps.containsKey(PowerStripHelper.getInstance().getCountdownUsb1Dp())) {
            countDownStr = String.valueOf(dps.get(PowerStripHelper.getInstance().getCountdownUsb1Dp()));
        }
        DorbevoLog.errorCaller("------>>>  countDownStr " + countDownStr);
        // Any outlet code other than the five known ones leaves countDownStr empty, and no
        // countdown starts.
        if (!TextUtils.isEmpty(countDownStr) && usePerDpCountdown) {
            startCountDown((long) Double.parseDouble(countDownStr));
        }
    }

    private void initView() {
        // Tag 0 marks the outlet list as closed. togglePlugListVisibility reads this int tag, so
        // it must be set before the first title tap.
        tvTitle.setTag(0);
        showToggleDownArrow();

        initOfflineTip();
        initPlugNameList();
    }

    private void initData() {
        // Order matters: registerDeviceListener creates tuyaDevice, which queryDpsSupport uses,
        // and resolveCurrentPlugName sets currentPlugName before any dps callback reads its code.
        if (null == getLaunchIntent()) {
            finish();
            return;
        }

        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        currentDpId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        presenter = new PowerStripPlugPresenterImpl(this, deviceId);
        switchBean = new SwitchBean(currentDpId);

        registerDeviceListener();
        resolveCurrentPlugName();
        queryDpsSupport();
        presenter.requestDpState(deviceId);
        presenter.loadTimerTask(PowerStripHelper.getInstance().getTaskCategory(deviceId, currentDpId), deviceId);
    }

    /**
     * Requires a numeric dp id. If currentDpId matches none of the five switch dps,
     * currentPlugName stays null until showPlugList finds a matching entry.
     */
    private void resolveCurrentPlugName() {
        if (currentDpId.equals(PowerStripHelper.getInstance().getSwitch1Dp())) {
            currentPlugName = new PowerStripName("switch_1", Integer.parseInt(currentDpId));
        } else if (currentDpId.equals(PowerStripHelper.getInstance().getSwitch2Dp())) {
            currentPlugName = new PowerStripName("switch_2", Integer.parseInt(currentDpId));
        } else if (currentDpId.equals(PowerStripHelper.getInstance().getSwitch3Dp())) {
            currentPlugName = new PowerStripName("switch_3", Integer.parseInt(currentDpId));
        } else if (currentDpId.equals(PowerStripHelper.getInstance().getSwitch4Dp())) {
            currentPlugName = new PowerStripName("switch_4", Integer.parseInt(currentDpId));
        } else if (currentDpId.equals(PowerStripHelper.getInstance().getSwitchUsb1Dp())) {
            currentPlugName = new PowerStripName("switch_usb1", Integer.parseInt(currentDpId));
        }
    }

    /**
     * The dropdown lists every other outlet. The current dp is left out, so picking an entry
     * always moves to a different outlet. Nothing changes when plugNames is empty.
     */
    private void refreshPlugNameList() {
        if (CollectionUtil.isNotEmpty(plugNames)) {
            List plugNameList = new ArrayList();
            for (PowerStripName name : (List<PowerStripName>) plugNames) {
                if (name.getCode().contains("switch") && !name.getCode().equals("switch_all")) {
                    if (!name.getDpId().equals(currentDpId)) {
                        plugNameList.add(name);
                    }
                }
            }
            plugNameAdapter.setData(plugNameList);
        }
    }

    private void initPlugNameList() {
        plugNameAdapter = new PlugNameListAdapter();
        plugNameAdapter.setListener(new PlugNameListAdapter.PowerStripListListener() {
            @Override
            public void onItemClick(PowerStripName tssPowerPlug) {
                // The list is open when an item is tapped, so the toggle closes it and resets the
                // tag and arrows. switchBean is replaced so the toggle button acts on the new
                // outlet. The local countdown is reset, and queryDpsSupport then refreshes its
                // switch state and countdown.
                flPlugList.setVisibility(View.GONE);
                PowerStripPlugActivity.this.togglePlugListVisibility();

                currentDpId = tssPowerPlug.getDpId();
                switchBean = new SwitchBean(currentDpId);
                currentPlugName = tssPowerPlug;
                DorbevoLog.errorCaller("----------> mPowerStripName " + currentPlugName.toString() + " mDpId " + currentDpId);

                tvTitle.setText(tssPowerPlug.getName());
                startCountDown(0);
                queryDpsSupport();
                // Rebuilds the dropdown so the newly picked outlet drops out of it and the
                // previous one comes back.
                refreshPlugNameList();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvPlugList.setLayoutManager(layoutManager);
        rcvPlugList.setAdapter(plugNameAdapter);
    }

    private void updateOnlineState() {
        // The offline banner, with its help link, shows only while the device is offline.
        tvOffline.setVisibility(isOnline ? View.GONE : View.VISIBLE);
    }

    /**
     * Resyncs the on-screen countdown with a device value in seconds. A value of 0 or less hides
     * the countdown, shows the timer button, sets the count to 0 and sends one immediate tick;
     * that tick drops the count below zero, which ends the ticking. A positive value is adopted
     * when no countdown is running or when the two differ by more than 60 seconds. Smaller gaps
     * are absorbed by changing the tick length.
     */
    private void startCountDown(long time) {
        DorbevoLog.errorCaller("---------------->DeviceActivity mCountDownTime " + countDownSeconds + "  time " + time);
        if (time <= 0) {
            btnDeviceCountDown.setVisibility(View.GONE);
            btnDeviceTimer.setVisibility(View.VISIBLE);
            timerHandler.removeMessages(countdownMessageId);

            countDownSeconds = 0;
            tickDelayMillis = 1000L;
            Message message = timerHandler.obtainMessage();
            message.what = countdownMessageId;
            timerHandler.sendMessage(message);
            return;
        }
        if (time > 0) {
            if (countDownSeconds <= 0) {
                DorbevoLog.debugCaller("---> PowerStripPlugActivity mCountDownTime 0 ");
                countDownSeconds = (int) time;
            }
            int tempTime = (int) time;
            // Example: a local 100 against a device 300 differs by 200, so the count jumps to 300.
            // A local 100 against a device 130 differs by 30, so the local count stays.
            if (Math.abs(countDownSeconds - tempTime) > 60) {
                countDownSeconds = tempTime;
                DorbevoLog.debugCaller("--> PowerStripPlugActivity  Math.abs > 60 mCountDownTime " + countDownSeconds);
            }

            // The pending tick is removed before a new one is sent, so only one chain of ticks
            // runs.
            timerHandler.removeMessages(countdownMessageId);

            // stretch the tick interval by the drift between the device value and the local countdown
            intervalTime = (time - countDownSeconds) / (double) (countDownSeconds);
            // Example: a device 110 against a local 100 gives 0.1 and an 1100 ms tick, so the
            // local count slows toward the device. A device 90 gives -0.1 and a 900 ms tick.
            // countDownSeconds is positive at this point, so the divisor is never zero.
            tickDelayMillis = (long) (1000L + intervalTime * 1000L);
            DorbevoLog.errorCaller("-------> PowerStripPlugActivity delayMillis " + tickDelayMillis + " intervalTime " + intervalTime + "  tempTime " + tempTime);

            Message message = timerHandler.obtainMessage();
            message.what = countdownMessageId;
            timerHandler.sendMessage(message);
        }
    }

    /**
     * Passes the switch dp together with the countdown dp that pairs with the current outlet code,
     * or an empty string for any other code.
     */
    private void openTimerSettings() {
        String dpId = "";
        if (currentPlugName.getCode().equals("switch_1")) {
            dpId = PowerStripHelper.getInstance().getCountdown1Dp();
        } else if (currentPlugName.getCode().equals("switch_2")) {
            dpId = PowerStripHelper.getInstance().getCountdown2Dp();
        } else if (currentPlugName.getCode().equals("switch_3")) {
            dpId = PowerStripHelper.getInstance().getCountdown3Dp();
        } else if (currentPlugName.getCode().equals("switch_4")) {
            dpId = PowerStripHelper.getInstance().getCountdown4Dp();
        } else if (currentPlugName.getCode().equals("switch_usb1")) {
            dpId = PowerStripHelper.getInstance().getCountdownUsb1Dp();
        }
        PsTimerSettingActivity.launch(this, deviceId, currentDpId, dpId);
    }

    /**
     * Reads the dps from the SDK cache. It splits the timer dp into 20-character entries and the
     * schedule dp into 12-character entries, then asks the helper which entries belong to
     * currentDpId. If the outlet has loaded timer tasks or any such entry, the schedule list
     * screen opens; if it has none, the select screen opens to create one. While offline, nothing
     * opens.
     */
    private void openScheduleSettings() {
        DorbevoLog.errorCaller("----------> mdp " + currentDpId);
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (null == deviceBean) return;
        Map dps = deviceBean.getDps();
        boolean timerConflict = false;
        if (PowerStripHelper.getInstance().hasTimerDps(dps)) {
            String timerDps = PowerStripHelper.getInstance().getTimerDpsValue(dps);
            List timerHexDps = StringUtil.splitByLength(timerDps, 20);
            List powerStripTimerList = PowerStripHelper.getInstance().filterTasksByDp(currentDpId, timerHexDps);

            if (CollectionUtil.isNotEmpty(powerStripTimerList)) {
                timerConflict = true;
            }
        }

        boolean scheduleConflict = false;
        if (PowerStripHelper.getInstance().hasScheduleDps(dps)) {
            String scheduleDps = PowerStripHelper.getInstance().getScheduleDpsValue(dps);
            List scheduleHexDps = StringUtil.splitByLength(scheduleDps, 12);
            List powerStripScheduleList = PowerStripHelper.getInstance().filterTasksByDp(currentDpId, scheduleHexDps);

            if (CollectionUtil.isNotEmpty(powerStripScheduleList)) {
                scheduleConflict = true;
            }
        }

        if (isOnline && (timerList.size() > 0 || timerConflict || scheduleConflict)) {
            PowerStripScheduleActivity.start(this, deviceId, currentDpId, tvTitle.getText().toString(), false);
        } else if (isOnline && timerList.size() <= 0 && !timerConflict && !scheduleConflict) {
            ScheduleSelectActivity.launch(this, deviceId, currentDpId, "SCHEDULE_POWER_STRIP_SELECT");
        }
    }

    /**
     * Sends a countdown of time seconds for the current outlet. First it checks the schedule and
     * timer dps for entries of this outlet whose range overlaps now to now plus time. A time of 0
     * skips the check, sends 0 and clears the local countdown. With conflicts, a dialog asks
     * before removing them; without them, the countdown is sent at once.
     */
    private void startTimedSwitch(int time) {
        if (time == 0) {
            applyPlugSwitch(time);
            startCountDown(0);
            return;
        }
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        Map dps = deviceBean.getDps();
        // Both conflict lists are rebuilt on each call, and the dialog's confirm handler reads
        // them afterwards.
        scheduleConflictDpIds.clear();
        timerConflictDpIds.clear();

        // Seconds since midnight: 14:30:05 gives 52205, and a 3600-second countdown makes
        // applyTime 55805. applyTime is not wrapped, so a countdown that crosses midnight goes
        // past 86400.
        int currentTime = DateUtil.getHourOfDay() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
        int applyTime = currentTime + time;

        if (PowerStripHelper.getInstance().hasScheduleDps(dps)) {
            String scheduleDps = PowerStripHelper.getInstance().getScheduleDpsValue(dps);
            // The whole dp string is kept so that confirming the dialog can strip the conflicting
            // entries out of it.
            scheduleDpsString = scheduleDps;
            List scheduleHexDps = StringUtil.splitByLength(scheduleDps, 12);
            List<String> scheduleDpIds = PowerStripHelper.getInstance().filterTasksByDp(currentDpId, scheduleHexDps);

            for (String dpId : scheduleDpIds) {
                // The helper returns minutes, which are turned into seconds to compare with
                // currentTime and applyTime.
                int start = DeviceHelper.getInstance().getScheduleStartMinute(dpId) * 60;
                int end = DeviceHelper.getInstance().getScheduleEndMinute(dpId) * 60;

                if (ScheduleHelper.getInstance().isTimeOverlap(start, end, currentTime, applyTime)) {
                    // When characters 2 and 3 of the entry are "00", the entry conflicts without a
                    // weekday check. Otherwise those two characters are parsed as weekday flags
                    // and compared with today's flags.
                    if (dpId.substring(2, 4).equals("00")) {
                        scheduleConflictDpIds.add(dpId);
                    } else {
                        List weekList = ScheduleHelper.getInstance().getTodayWeekFlags();
                        List weekDayList = new ArrayList();
                        weekDayList = dpId.substring(2, 4).equals("00") ? ScheduleHelper.getInstance().getDefaultWeekFlags() : ScheduleHelper.getInstance().parseWeekFlags(dpId.substring(2, 4));

                        // Index 0 is skipped. The entry is added once for each later index where
                        // both today's flags and its own flags hold "1".
                        for (int i = 1; i < weekList.size(); i++) {
                            if (((String) weekList.get(i)).equals("1")) {
                                if (((String) weekDayList.get(i)).equals("1")) {
                                    scheduleConflictDpIds.add(dpId);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Same check for the timer dp, using 20-character entries and the timer start and end
        // minutes.
        if (PowerStripHelper.getInstance().hasTimerDps(dps)) {
            String timerDps = PowerStripHelper.getInstance().getTimerDpsValue(dps);
            timerDpsString = timerDps;
            List timerHexDps = StringUtil.splitByLength(timerDps, 20);
            List<String> timerDpIds = PowerStripHelper.getInstance().filterTasksByDp(currentDpId, timerHexDps);

            for (String dpId : timerDpIds) {
                int start = DeviceHelper.getInstance().getTimerStartMinute(dpId) * 60;
                int end = DeviceHelper.getInstance().getTimerEndMinute(dpId) * 60;

                if (ScheduleHelper.getInstance().isTimeOverlap(start, end, currentTime, applyTime)) {
                    if (dpId.substring(2, 4).equals("00")) {
                        timerConflictDpIds.add(dpId);
                    } else {
                        List weekList = ScheduleHelper.getInstance().getTodayWeekFlags();
                        List weekDayList = new ArrayList();
                        weekDayList = dpId.substring(2, 4).equals("00") ? ScheduleHelper.getInstance().getDefaultWeekFlags() : ScheduleHelper.getInstance().parseWeekFlags(dpId.substring(2, 4));

                        for (int i = 1; i < weekList.size(); i++) {
                            if (((String) weekList.get(i)).equals("1")) {
                                if (((String) weekDayList.get(i)).equals("1")) {
                                    timerConflictDpIds.add(dpId);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The dialog lists schedule conflicts before timer conflicts.
        if (timerConflictDpIds.size() > 0 || scheduleConflictDpIds.size() > 0) {// show dialog
            List conflictIds = new ArrayList();

            if (scheduleConflictDpIds.size() > 0) {
                for (int i = 0; i < scheduleConflictDpIds.size(); i++) {
                    conflictIds.add((String) scheduleConflictDpIds.get(i));
                }
            }
            if (timerConflictDpIds.size() > 0) {
                for (int i = 0; i < timerConflictDpIds.size(); i++) {
                    conflictIds.add((String) timerConflictDpIds.get(i));
                }
            }
            showConflictDialog(conflictIds, time);
        } else {
            applyPlugSwitch(time);
        }
    }

    private void registerDeviceListener() {
        // Creates the SDK device handle kept in tuyaDevice. Dp pushes reload the full dps from the
        // SDK cache instead of parsing dpStr, and always resync the countdown.
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId);

        tuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                DorbevoLog.errorCaller("--->>> registerDeviceListener onDpUpdate devId " + devId + " dps " + dpStr);
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
                lastDps = deviceBean.getDps();
                updateCountDownFromDps(lastDps, true);
            }

            @Override
            public void onRemoved(String devId) {
                if (!isDestroyed()) {
                    // When the device is removed, the user goes back to home with a refresh flag
                    // and this screen closes.
                    HomeActivity.startHomeWithRefresh(PowerStripPlugActivity.this, "TYPE_REMOVE_DEVICE");
                    finish();
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                // Online changes only toggle the offline banner. The toggle, timer and countdown
                // taps check isOnline themselves.
                isOnline = online;
                updateOnlineState();
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {
            }

        });
    }

    private void initOfflineTip() {
        // Builds the offline message with the help word inserted, then turns that word into a blue
        // link to the device help page. Both spans cover the first occurrence of the word in the
        // formatted text.
        final String helpWord = getResources().getString(R.string.help_upper_letter);
        String offlineTip = String.format(getResources().getString(R.string.device_offline_tip), helpWord);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
        spannableStringBuilder.append(offlineTip);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DeviceHelpActivity.start(PowerStripPlugActivity.this, "add_power_strip");
            }
        }, offlineTip.indexOf(helpWord), offlineTip.indexOf(helpWord) + helpWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvOffline.setText(spannableStringBuilder);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_blue)), offlineTip.indexOf(helpWord), offlineTip.indexOf(helpWord) + helpWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
        tvOffline.setText(spannableStringBuilder);
    }

    public void togglePlugListVisibility() {
        // Tag 1 means the list is showing, so this branch hides it and restores the down arrow and
        // the side icons. Tag 0 opens the list, shows the up arrow and hides the side icons.
        if ((int) tvTitle.getTag() == 1) { //closed
            tvTitle.setTag(0);
            showToggleDownArrow();
            flPlugList.setVisibility(View.GONE);
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
        } else { // opened
            tvTitle.setTag(1);
            showToggleUpArrow();
            flPlugList.setVisibility(View.VISIBLE);
            ivLeft.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        }
    }

    private void showToggleDownArrow() {
        Drawable drawableRight = getResources().getDrawable(R.drawable.home_toggle_down_black);
        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // own minimum size.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, drawableRight, null);
    }

    private void showToggleUpArrow() {
        Drawable drawableRight = getResources().getDrawable(R.drawable.home_toggle_up_black);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, drawableRight, null);
    }

    /**
     * Asks the device to report the five countdown dps, whose ids must be numeric strings. Either
     * outcome records the result in supportsDp before loading the device bean, so onDeviceLoaded
     * sees the flag for this query. This runs again after an outlet pick to refresh that outlet's
     * switch state and countdown.
     */
    private void queryDpsSupport() {
        List<Integer> dpIds = new ArrayList<>(5);
        dpIds.add(Integer.parseInt(PowerStripHelper.getInstance().getCountdown1Dp()));
        dpIds.add(Integer.parseInt(PowerStripHelper.getInstance().getCountdown2Dp()));
        dpIds.add(Integer.parseInt(PowerStripHelper.getInstance().getCountdown3Dp()));
        dpIds.add(Integer.parseInt(PowerStripHelper.getInstance().getCountdown4Dp()));
        dpIds.add(Integer.parseInt(PowerStripHelper.getInstance().getCountdownUsb1Dp()));

        tuyaDevice.getInitiativeQueryDpsInfoWithDpsArray(dpIds, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                supportsDp = false;
                DorbevoLog.errorCaller("--------->onError supooertDp " + supportsDp + " code " + code + "  error " + error);
                presenter.loadDeviceBean(deviceId);
            }

            @Override
            public void onSuccess() {
                supportsDp = true;
                DorbevoLog.errorCaller("--------->onSuccess supooertDp " + supportsDp);
                presenter.loadDeviceBean(deviceId);
            }
        });
    }

    private void updateSwitchState(boolean open) {
        // switchBean follows the shown state, so the next toggle tap flips from what the user
        // sees.
        switchBean.setOpen(open);
        if (open) {
            btnDeviceToggle.setImageResource(R.drawable.device_plug_turn_on);
            tvSwitch.setText(getResources().getString(R.string.on_uppercase));
            tvSwitch.setTextColor(getResources().getColor(R.color.theme_blue));
        } else {
            btnDeviceToggle.setImageResource(R.drawable.device_plug_turn_off);
            tvSwitch.setText(getResources().getString(R.string.off_uppercase));
            tvSwitch.setTextColor(getResources().getColor(R.color.dorbevo_text_assistant19));
        }
    }

    /**
     * Confirm removes every conflicting entry from the saved timer and schedule strings, writes
     * back only the dps that had conflicts, and then sends the countdown. Cancel sends nothing.
     */
    private void showConflictDialog(List ids, int time) {
        dismissConfirmDialog();
        confirmDialog = DialogNewStyleUtil.showScheduleConflictDialog(this, ids, getResources().getString(R.string.timer_mutually_exclusive_tip),
                getResources().getString(R.string.cancel_upper_case), getResources().getString(R.string.confirm_upper_case), new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        for (int i = 0; i < timerConflictDpIds.size(); i++) {
                            // String.replace removes every occurrence of the entry text, not only
                            // the first.
                            timerDpsString = timerDpsString.replace((CharSequence) timerConflictDpIds.get(i), "");
                        }
                        for (int i = 0; i < scheduleConflictDpIds.size(); i++) {
                            scheduleDpsString = scheduleDpsString.replace((CharSequence) scheduleConflictDpIds.get(i), "");
                        }

                        if (timerConflictDpIds.size() > 0) {
                            presenter.setDpValue(PowerStripHelper.getInstance().getTimerDp(), PowerStripHelper.getInstance().toDpValue(timerDpsString));
                        }
                        if (scheduleConflictDpIds.size() > 0) {
                            presenter.setDpValue(PowerStripHelper.getInstance().getScheduleDp(), PowerStripHelper.getInstance().toDpValue(scheduleDpsString));
                        }
                        applyPlugSwitch(time);
                    }

                    @Override
                    public void onCancel3() {

                    }
                });
    }

    /**
     * Writes time seconds to the countdown dp that pairs with the current outlet code. Any other
     * code sends nothing.
     */
    private void applyPlugSwitch(int time) {
        if (currentPlugName.getCode().equals("switch_1")) {
            presenter.setDeviceTimer(PowerStripHelper.getInstance().getCountdown1Dp(), time);
        } else if (currentPlugName.getCode().equals("switch_2")) {
            presenter.setDeviceTimer(PowerStripHelper.getInstance().getCountdown2Dp(), time);
        } else if (currentPlugName.getCode().equals("switch_3")) {
            presenter.setDeviceTimer(PowerStripHelper.getInstance().getCountdown3Dp(), time);
        } else if (currentPlugName.getCode().equals("switch_4")) {
            presenter.setDeviceTimer(PowerStripHelper.getInstance().getCountdown4Dp(), time);
        } else if (currentPlugName.getCode().equals("switch_usb1")) {
            presenter.setDeviceTimer(PowerStripHelper.getInstance().getCountdownUsb1Dp(), time);
        }
    }

    private void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * Ticks the on-screen countdown. Each message takes one second off countDownSeconds. At zero
     * or below it hides the countdown and shows the timer button; otherwise it shows the formatted
     * time and schedules the next tick after tickDelayMillis. The activity is held through a
     * WeakReference so that queued ticks do not keep it alive.
     */
    public static class TimerHandler extends Handler {

        WeakReference activityRef;

        public TimerHandler(PowerStripPlugActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 8888 is the same value as countdownMessageId.
            if (msg.what == 8888) {
                ((PowerStripPlugActivity) activityRef.get()).countDownSeconds--;
                if (((PowerStripPlugActivity) activityRef.get()).countDownSeconds <= 0) {
                    ((PowerStripPlugActivity) activityRef.get()).btnDeviceCountDown.setVisibility(View.GONE);
                    ((PowerStripPlugActivity) activityRef.get()).btnDeviceTimer.setVisibility(View.VISIBLE);
                    ((PowerStripPlugActivity) activityRef.get()).timerHandler.removeMessages(countdownMessageId);
                } else {
                    ((PowerStripPlugActivity) activityRef.get()).btnDeviceCountDown.setVisibility(View.VISIBLE);
                    ((PowerStripPlugActivity) activityRef.get()).btnDeviceTimer.setVisibility(View.GONE);
                    ((PowerStripPlugActivity) activityRef.get()).tvDeviceCountdown.setText(DateTimeUtil.formatSecondsAsTime(((PowerStripPlugActivity) activityRef.get()).countDownSeconds));
                    // Each tick posts exactly one successor, so after startCountDown clears the
                    // queue only one chain of ticks runs.
                    Message message = Message.obtain();
                    message.what = countdownMessageId;
                    DorbevoLog.errorCaller("------>PowerStripPlugActivity mCountDownTime " + ((PowerStripPlugActivity) activityRef.get()).countDownSeconds + " delayMillis " + ((PowerStripPlugActivity) activityRef.get()).tickDelayMillis);
                    ((PowerStripPlugActivity) activityRef.get()).timerHandler.sendMessageDelayed(message, ((PowerStripPlugActivity) activityRef.get()).tickDelayMillis);
                }
            }
        }
    }
}
