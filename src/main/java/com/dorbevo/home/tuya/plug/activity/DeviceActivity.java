/*
 * Drives the screen for one Tuya plug: it shows the plug's name, on/off state, offline tip and a
 * running countdown, and sends toggle, countdown-cancel and schedule requests through
 * IDevicePresenter. Setup runs in a fixed order. The device instance and its listener are created,
 * dp 9 is actively queried, and only once that query answers is the device bean loaded; its
 * callback fills the UI and may open the share privacy dialog. Live dp pushes from the SDK
 * listener are merged into the shared dps map and drawn by updateDps. The countdown is kept
 * locally in countDownTime and ticked by TimerHandler, whose delay is stretched or shortened to
 * follow the value the plug reports.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.tuya.SwitchBean;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.device.activity.DeviceScheduleActivity;
import com.dorbevo.home.tuya.device.activity.PlugTimerSettingActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleSelectActivity;
import com.dorbevo.home.tuya.plug.presenter.DevicePresenterImpl;
import com.dorbevo.home.tuya.plug.presenter.IDevicePresenter;
import com.dorbevo.home.tuya.plug.view.IDeviceView;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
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

public class DeviceActivity extends BaseActivity implements IDeviceView {

    /**
     * Created in initData, so it stays null if the screen closes for lack of a launch intent;
     * onDestroy checks for that.
     */
    private IDevicePresenter presenter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.btnDeviceToggle)
    ImageView btnDeviceToggle;
    @BindView(R.id.btnDeviceSchedule)
    View btnDeviceSchedule;
    @BindView(R.id.btnDeviceTimer)
    View btnDeviceTimer;
    @BindView(R.id.btnDeviceCountDown)
    View btnDeviceCountDown;
    @BindView(R.id.tvDeviceCountdown)
    TextView tvDeviceCountdown;
    @BindView(R.id.tvOffline)
    TextView tvOffline;
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;

    private boolean isShare;
    private boolean isOnline;
    private boolean hasCountdown;
    private boolean hasSchedule;
    private String deviceId;
    private ITuyaDevice tuyaDevice;
    private String tag = DeviceActivity.class.getSimpleName();
    /**
     * Latest known dp values keyed by dp id. onDeviceLoaded replaces the whole map with the
     * bean's, onDpUpdate patches it, and the settings screen receives it.
     */
    private Map dps;
    private SwitchBean switchBean;
    /**
     * Set by the dp query callback before loadDeviceBean runs; when true, onDeviceLoaded does not
     * read the countdown from the bean.
     */
    private boolean querySuccess = false;
    // Countdown time in seconds
    private int countDownTime;
    /**
     * Relative gap between the reported and the local countdown, used only to derive delayMillis.
     */
    private double intervalTime;
    /**
     * Either cleared or swapped for the list in the latest TimerTask; gotoSchedule only looks at
     * its size.
     */
    private List timerList = new ArrayList<>();
    private TimerHandler timerHandler = new TimerHandler(this);
    /**
     * Delay between countdown ticks in milliseconds; reset to 1000 whenever the countdown ends.
     */
    private long delayMillis = 1000;

    /**
     * Message code for countdown ticks. TimerHandler tests the literal 8888, so the two must stay
     * equal.
     */
    public int countDownMessage = 8888;

    private Dialog privacyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        ivRight.setImageResource(R.drawable.menu_setting_icon_state_list);
        initOfflineTip();
    }

    private void initData() {
        // Without a launch intent there is no device id, so the screen closes before the presenter
        // is created.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }

        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        presenter = new DevicePresenterImpl(this, deviceId);

        // Bean for switch dp "1", the same key updateDps reads the on/off state from.
        switchBean = new SwitchBean("1");

        // initDevice must run first because queryDps uses tuyaDevice.
        initDevice();
        queryDps();

        presenter.loadTimerTask(deviceId, deviceId);
    }

    /**
     * Asks the plug to report dp 9 and loads the device bean whether or not that query succeeds.
     * querySuccess records the outcome so onDeviceLoaded can decide whether to read the countdown
     * from the bean.
     */
    private void queryDps() {
        List<Integer> dpsIds = new ArrayList<>();
        dpsIds.add(9);
        tuyaDevice.getInitiativeQueryDpsInfoWithDpsArray(dpsIds, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                querySuccess = false;
                presenter.loadDeviceBean(deviceId);
            }

            @Override
            public void onSuccess() {
                querySuccess = true;
                presenter.loadDeviceBean(deviceId);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPrivacyDialog();
        if (tuyaDevice != null) {
            // Stops the SDK listener so its callbacks no longer reach this activity.
            tuyaDevice.unRegisterDevListener();
            tuyaDevice.onDestroy();
        }
        if (timerHandler != null) {
            // Drops queued ticks so the handler stops updating this screen's views after
            // destruction.
            timerHandler.removeMessages(countDownMessage);
        }
        if (presenter != null) {
            presenter.release();
        }
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnDeviceToggle, R.id.btnDeviceSchedule, R.id.btnDeviceTimer, R.id.btnDeviceCountDown})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            DeviceSettingActivity.launch(this, 38, deviceId, isShare, dps);
        } else if (id == R.id.btnDeviceToggle) {
            // Toggle, schedule, timer and countdown taps do nothing while the plug is offline;
            // only the back and settings icons always respond.
            if (isOnline) {
                // The bean is flipped before the request. The icon and label follow only when
                // onSwitchResult receives SUCCESS.
                switchBean.setOpen(!switchBean.isOpen());
                presenter.setSwitch(switchBean);
            }
        } else if (id == R.id.btnDeviceSchedule) {
            if (isOnline) {
                presenter.loadTimerTaskInfo(deviceId, deviceId);
            }
        } else if (id == R.id.btnDeviceTimer) {
            if (isOnline) {
                PlugTimerSettingActivity.start(this, deviceId, DeviceHelper.getInstance().getCountdownDpId());
            }
        } else if (id == R.id.btnDeviceCountDown) {
            if (isOnline) {
                // The buttons switch back at once, before onPowerModeResult reports whether the
                // plug accepted the cancel.
                cancelCountDown(0);
            }
        }
    }

    private void initDevice() {
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId);
        tuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // SDK callbacks can arrive after the activity is gone, so each one returns early
                // in that case.
                if (isDestroyed()) {
                    return;
                }
                DorbevoLog.errorCaller("-->> debug onDpUpdate devId " + devId + " dps " + dpStr);
                Map map = DeviceHelper.getInstance().parseDps(dpStr);

                if (map != null) {
                    // The first push becomes the map. Later pushes only overwrite keys already
                    // present, so a dp id missing from the map is dropped.
                    if (dps == null) {
                        dps = map;
                    } else {
                        for (Object o : map.entrySet()) {
                            Map.Entry entry = (Map.Entry) o;
                            if (dps.containsKey(entry.getKey())) {
                                dps.put(entry.getKey(), map.get(entry.getKey()));
                            }
                        }
                    }
                }

                if (map != null) { // Update dps and UI
                    // Pushed values always re-check the countdown, unlike the bean path in
                    // onDeviceLoaded.
                    updateDps(dps, true);
                }
            }

            @Override
            public void onRemoved(String s) {
                // While the screen is paused the removal is ignored and the screen stays open.
                if (isPause()) {
                    return;
                }
                HomeActivity.startHomeWithRefresh(DeviceActivity.this, "TYPE_REMOVE_DEVICE");
                finish();
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                if (isDestroyed()) {
                    return;
                }
                isOnline = online;
                updateOfflineTip();
            }

            @Override
            public void onNetworkStatusChanged(String s, boolean b) {

            }

            @Override
            public void onDevInfoUpdate(String s) {
                if (isDestroyed()) {
                    return;
                }
                presenter.onDevInfoUpdate(s);
            }
        });
    }

    private void updateCountDown(long mCountDownTime) {
        DorbevoLog.errorCaller("-->> debug DeviceActivity mCountDownTime " + countDownTime + "  time " + mCountDownTime);

        // Zero or less ends the countdown. The buttons switch back, the counter resets, and one
        // immediate tick is posted; that tick decrements to -1 and takes the handler's end branch
        // without rescheduling.
        if (mCountDownTime <= 0) {
            btnDeviceCountDown.setVisibility(View.GONE);
            btnDeviceTimer.setVisibility(View.VISIBLE);
            timerHandler.removeMessages(countDownMessage);
            countDownTime = 0;
            delayMillis = 1000;
            Message message = timerHandler.obtainMessage();
            message.what = countDownMessage;
            timerHandler.sendMessage(message);
        } else if (mCountDownTime > 0) {
            // With no local count yet, the reported value seeds it, so countDownTime is above zero
            // by the division below.
            if (countDownTime <= 0) {
                DorbevoLog.debugCaller("-->> debug DeviceActivity mCountDownTime 0 ");
                countDownTime = (int) mCountDownTime;
            }

            int tempTime = (int) mCountDownTime;
            // A gap over 60 seconds counts as a new countdown and the local value jumps to the
            // report. Smaller gaps are smoothed by changing the tick delay instead.
            if (Math.abs(countDownTime - tempTime) > 60) {
                countDownTime = tempTime;
                DorbevoLog.debugCaller("-->> debug DeviceActivity  Math.abs > 60 mCountDownTime " + countDownTime);
            }

            timerHandler.removeMessages(countDownMessage);

            // Example: local 100 and reported 110 give an interval of 0.1 and a delay of 1100 ms.
            // Reported 90 gives -0.1 and 900 ms. After a jump the two match, giving 0 and 1000 ms.
            intervalTime = (double)(mCountDownTime - countDownTime)/countDownTime;
            delayMillis = (long) ((1 * 1000) + 1000 * intervalTime);
            DorbevoLog.errorCaller("-->> debug DeviceActivity delayMillis " + delayMillis + " intervalTime " + intervalTime + "  tempTime " + tempTime);
            Message message = timerHandler.obtainMessage();
            message.what = countDownMessage;
            // The first tick is posted with no delay so the display refreshes now; later ticks are
            // spaced by delayMillis.
            timerHandler.sendMessage(message);
        }
    }

    @Override
    public void onPowerModeResult(String responseStr) {
        if (isDestroyed()) {
            return;
        }
        // Only failure is shown; the countdown UI that cancelCountDown already changed is left as
        // it is.
        if (!"SUCCESS".equals(responseStr)) {
            ErrorHandleUtil.showNetworkErrorToast(this);
        }
    }

    @Override
    public void onSwitchResult(String responseStr) {
        if (isDestroyed()) {
            return;
        }
        if ("SUCCESS".equals(responseStr)) {
            // On success the UI is redrawn from the bean, which onViewClick already flipped.
            updateSwitchState(switchBean.isOpen());
        } else {
            // The request failed, so the bean goes back to the state the plug still has.
            switchBean.setOpen(!switchBean.isOpen());
            ErrorHandleUtil.toastRequestError(this, responseStr);
        }
    }

    @Override
    public void onTimerTaskLoadFailed(String errorCode, String errorMsg) {
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void addTimer(TimerTask timerTask) {
        if (isDestroyed()) {
            return;
        }
        // If the task reports no timers, the list stays empty and gotoSchedule then counts zero
        // timers.
        timerList.clear();
        if (timerList != null && CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            timerList = timerTask.getTimerList();
        }
        gotoSchedule();
    }

    @Override
    public void updateTimer(TimerTask timerTask) {
        if (isDestroyed()) {
            return;
        }
        // Same refresh as addTimer, but without navigating anywhere.
        timerList.clear();
        if (timerList != null && CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            timerList = timerTask.getTimerList();
        }
    }

    @Override
    public void onDeviceLoaded(DeviceBean deviceBean) {
        if (isDestroyed()) {
            return;
        }

        if (deviceBean != null) {
            DeviceHelper.getInstance().setDeviceBean(deviceBean);
            isShare = deviceBean.isShare;
            isOnline = deviceBean.getIsOnline();
            tvTitle.setText(deviceBean.getName());
            // Replaces any dps gathered from earlier pushes with the bean's map.
            dps = deviceBean.getDps();

            String dpsStr = "";
            if (DeviceHelper.getInstance().containsCountdownDp(dps)) {
                dpsStr = String.valueOf(dps.get(DeviceHelper.getInstance().getCountdownDpId()));
            }

            // When the dp query succeeded, the bean's countdown is skipped and the countdown comes
            // only from later onDpUpdate pushes.
            updateDps(deviceBean.getDps(), !querySuccess);

            updateOfflineTip();
            // Runs on every bean load, so an unanswered privacy dialog for a shared device
            // reappears each time.
            checkPrivacyPolicy();
        }
    }

    @Override
    public void updateDeviceTitle(DeviceBean deviceBean) {
        if (isDestroyed()) {
            return;
        }

        if (hasNullArgument(tvTitle)) {
            return;
        }
        tvTitle.setText(deviceBean.getName());
    }

    /**
     * 关闭倒记时
     *
     * @param doCancel 0 关闭 Close countdown
     */
    private void cancelCountDown(int doCancel) {
        // Only 0 does anything: it sends power mode 0 and ends the local countdown at once.
        if (doCancel == 0) {
            presenter.setPowerMode(doCancel);
            updateCountDown(0);
        }
    }

    private void updateOfflineTip() {
        tvOffline.setVisibility(isOnline ? View.GONE : View.VISIBLE);
    }

    private void initOfflineTip() {
        String offlineHelp = getResources().getString(R.string.help_upper_letter);
        String tipStr = String.format(getResources().getString(R.string.device_offline_tip), offlineHelp);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
        builder.append(tipStr);
        // Click to jump to Help
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DeviceHelpActivity.start(DeviceActivity.this, "add_device");
            }
        }, tipStr.indexOf(offlineHelp), tipStr.indexOf(offlineHelp) + offlineHelp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOffline.setText(builder);
        //Theme color font
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_blue)), tipStr.indexOf(offlineHelp), tipStr.indexOf(offlineHelp) + offlineHelp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again so that the colour span, added after the first setText, is shown.
        tvOffline.setText(builder);
    }

    private void updateSwitchState(boolean isOpen) {
        // Keeps the bean in step with what is drawn, so the next toggle flips from the shown
        // state.
        switchBean.setOpen(isOpen);
        if (isOpen) {
            btnDeviceToggle.setImageResource(R.drawable.device_plug_turn_on);
            tvSwitch.setText(getResources().getString(R.string.on_uppercase));
            tvSwitch.setTextColor(getResources().getColor(R.color.theme_blue));
        } else {
            btnDeviceToggle.setImageResource(R.drawable.device_plug_turn_off);
            tvSwitch.setText(getResources().getString(R.string.off_uppercase));
            tvSwitch.setTextColor(getResources().getColor(R.color.dorbevo_text_assistant19));
        }
    }

    private void updateDps(Map dps, boolean checkCountDown) {
        if (dps != null) {
            // Switch status
            if (dps.containsKey("1") && dps.get("1") != null) {
                // The value is cast straight to boolean, so dp "1" must hold a Boolean.
                updateSwitchState((boolean)dps.get("1"));
            }

            // Show countdown
            if (DeviceHelper.getInstance().getCountdownDpId() != null && dps.containsKey(DeviceHelper.getInstance().getCountdownDpId())) {
                String time = String.valueOf(dps.get(DeviceHelper.getInstance().getCountdownDpId()));

                if (!TextUtils.isEmpty(time) && checkCountDown) {
                    try {
                        // The countdown may arrive as number text such as "120.0", so it is parsed
                        // as a double and truncated. Unparsable text is only logged.
                        long dpsCdTime = (long) Double.parseDouble(time);
                        updateCountDown(dpsCdTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Refreshed on every dps update because gotoSchedule reads these two flags.
            hasCountdown = DeviceHelper.getInstance().hasCountdown(dps);
            hasSchedule = DeviceHelper.getInstance().hasSchedule(dps);
        }
    }

    private void gotoSchedule() {
        // Offline does nothing. Online with any schedule, countdown or timer opens the schedule
        // list; online with none opens the schedule picker.
        if (isOnline && (hasSchedule || hasCountdown || timerList.size() > 0)) {
            DeviceScheduleActivity.start(this, deviceId, false);
        } else if (isOnline && !hasSchedule && !hasCountdown && timerList.size() <= 0) {
            ScheduleSelectActivity.launch(this, deviceId, "", "SCHEDULE_DEVICE_SELECT");
        }
    }

    private void checkPrivacyPolicy() {
        // Only shared devices need consent, which is stored per savedRegion and device id.
        if (!isShare) {
            return;
        }
        boolean isAgree = BasisData.getInstance().isTuyaSharePrivacy(savedRegion, deviceId);
        if (!isAgree) {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        // Closes any earlier dialog so only one is open and referenced at a time.
        dismissPrivacyDialog();
        privacyDialog = DialogNewStyleUtil.showPrivacyDialog(this, new DialogNewStyleUtil.OnClickPrivacyButtonListener() {
            @Override
            public void onPrivacyPolicyClick() {
                WebViewActivity.startWithDefaults(DeviceActivity.this,
                        CommonUtil.getPrivacyPolicyUrlForRegion(CommonUtil.getCountryCode()),
                        getString(R.string.privacy_policy));
            }

            @Override
            public void onTermsClick() {
                WebViewActivity.startWithDefaults(DeviceActivity.this,
                        CommonUtil.getTermsOfServiceUrl(),
                        getString(R.string.terms_of_service));
            }

            @Override
            public void onConfirm7() {
                // The stored agreement makes checkPrivacyPolicy skip the dialog from then on for
                // this region and device.
                BasisData.getInstance().setTuyaSharePrivacy(savedRegion, deviceId, true);
            }
        });
    }

    private void dismissPrivacyDialog() {
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }

    private boolean isPrivacyDialogShowing() {
        if (privacyDialog == null) {
            return false;
        }
        return privacyDialog.isShowing();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the privacy dialog shows, so the dialog cannot be left that way.
        if(keyCode == KeyEvent.KEYCODE_BACK && isPrivacyDialogShowing()){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void start(Activity context, String deviceId) {
        Intent intent = new Intent(context, DeviceActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    /**
     * Holds the activity through a WeakReference so queued ticks do not keep it in memory.
     */
    public static class TimerHandler extends Handler {
        WeakReference activityRef;

        public TimerHandler(DeviceActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each tick takes one second off. It then either ends the countdown or shows the
            // remaining time and posts the next tick after delayMillis.
            if (msg.what == 8888) {
                ((DeviceActivity)activityRef.get()).countDownTime--;

                if (((DeviceActivity)activityRef.get()).countDownTime <= 0) {
                    ((DeviceActivity)activityRef.get()).btnDeviceCountDown.setVisibility(View.GONE);
                    ((DeviceActivity)activityRef.get()).btnDeviceTimer.setVisibility(View.VISIBLE);
                    ((DeviceActivity)activityRef.get()).delayMillis = 1000;
                    ((DeviceActivity)activityRef.get()).timerHandler.removeMessages(((DeviceActivity)activityRef.get()).countDownMessage);
                } else {
                    ((DeviceActivity)activityRef.get()).btnDeviceCountDown.setVisibility(View.VISIBLE);
                    ((DeviceActivity)activityRef.get()).btnDeviceTimer.setVisibility(View.GONE);
                    ((DeviceActivity)activityRef.get()).tvDeviceCountdown.setText(DateTimeUtil.formatSecondsAsTime(((DeviceActivity)activityRef.get()).countDownTime));

                    Message message = Message.obtain();
                    message.what = ((DeviceActivity)activityRef.get()).countDownMessage;
                    DorbevoLog.errorCaller("-->> debug DeviceActivity mCountDownTime " + ((DeviceActivity)activityRef.get()).countDownTime + " delayMillis " + ((DeviceActivity)activityRef.get()).delayMillis);
                    ((DeviceActivity)activityRef.get()).timerHandler.sendMessageDelayed(message, ((DeviceActivity)activityRef.get()).delayMillis);
                }
            }
        }
    }
}
