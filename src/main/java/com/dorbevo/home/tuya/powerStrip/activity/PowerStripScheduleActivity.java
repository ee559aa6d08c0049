/*
 * Shows the schedules of one plug on a power strip: cycle and random schedules decoded from hex
 * strings in the device's data points, merged with cloud timers that the presenter loads. On
 * creation the screen reads the intent extras, builds the presenter, and loads the data points,
 * after one second if asked. It also registers a device listener that reloads when either schedule
 * data point changes. Loading caches the hex strings and the data-point map, then asks the
 * presenter for the timer task; its callbacks rebuild the list through refreshSchedules. Toggling
 * or deleting a schedule rewrites the cached hex and sends it back with setDpValue. The edit or
 * normal mode lives in the option button's tag.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.tuya.Schedule;
import com.dorbevo.home.bean.tuya.ScheduleOperateTypeEnum;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.tuya.device.activity.ScheduleActionActivity;
import com.dorbevo.home.tuya.device.activity.ScheduleSelectActivity;
import com.dorbevo.home.tuya.powerStrip.adapter.PowerStripScheduleAdapter;
import com.dorbevo.home.tuya.powerStrip.presenter.IPowerStripSchedulePresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PowerStripSchedulePresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripScheduleView;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.StringUtil;
import com.dorbevo.home.util.ToastUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PowerStripScheduleActivity extends BaseActivity implements IPowerStripScheduleView {

    private final String TAG = PowerStripScheduleActivity.class.getSimpleName();
    /**
     * Created in registerDevListener3 and released in onDestroy; it stays null if initData
     * finishes before registering.
     */
    private ITuyaDevice tuyaDevice;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvDeviceScheduleName)
    TextView tvDeviceScheduleName;
    @BindView(R.id.rcvDeviceSchedule)
    RecyclerView rcvDeviceSchedule;
    @BindView(R.id.btnDeviceScheduleOption)
    TextView btnDeviceScheduleOption;
    private IPowerStripSchedulePresenter presenter;
    private PowerStripScheduleAdapter scheduleAdapter;
    private String deviceId;
    private String deviceDpId;
    private String plugName;

    /**
     * Values stored in the option button's tag; toggleEditMode and refreshAdapterMode read the tag
     * back as an Integer.
     */
    public final int MODE_NORMAL                                = 0;
    public final int MODE_EDIT                                  = 1;

    /**
     * Start and end offsets passed to the parse helpers: the on time lies between 4 and 8 and the
     * off time between 8 and 12 within each schedule item.
     */
    public final int HEX_TIME_ON_START                          = 4;
    public final int HEX_TIME_OFF_START                         = 8;
    public final int HEX_DESC_END                               = 8;
    public final int HEX_TIME_OFF_END                           = 12;

    /**
     * Full hex of the cycle and random data points as last read; deletes and switches edit these
     * strings and send them whole, so they must match the device.
     */
    private String cycleHexData                                 = "";
    private String randomHexData                                = "";
    private boolean needDelay;
    /**
     * Last data-point map read from the device; refreshSchedules reuses it when the timer task
     * arrives.
     */
    private Map dpsMap;
    /**
     * Timers from the latest timer task, merged with the decoded schedules on each refresh.
     */
    private List<Timer> timerList                               = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_strip_schedule);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterDevListener();
    }

    /**
     * Reuses the running screen for a new device or plug: ids are read again, but plugName is not,
     * so the earlier name stays shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        deviceDpId = intent.getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        tvDeviceScheduleName.setText(plugName);

        if (presenter != null) {
            // The data points are not reloaded here; only the timer task is fetched again.
            presenter.loadTimerTask(PowerStripHelper.getInstance().getTimerTaskName(deviceId, deviceDpId), deviceId, true);
        }
        DorbevoLog.errorCaller("---------->>onNewIntent mDeviceId " + deviceId + " mDpId " + deviceDpId + "mPlugName " + plugName);
    }

    @OnClick({R.id.ivLeft, R.id.btnDeviceScheduleOption, R.id.ivRight})
    public void onViewClick(View view){
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnDeviceScheduleOption:
                toggleEditMode();
                break;
            case R.id.ivRight:
                // The add button opens the selection screen with this device and data-point id.
                ScheduleSelectActivity.launch(this, deviceId, deviceDpId, "SCHEDULE_POWER_STRIP_SELECT");
                break;
            default:
                break;
        }
    }

    private void initView(){
        tvTitle.setText(R.string.schedule);
        ivRight.setImageResource(R.drawable.add);
        setupScheduleAdapter();
    }

    private void initData(){
        // Without a launch intent there are no ids, so the screen closes before the presenter or
        // listener exist.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        deviceDpId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        plugName = getLaunchIntent().getStringExtra("INTENT_KEY_POWERSTRIP_PLUG_NAME");
        tvDeviceScheduleName.setText(plugName);
        DorbevoLog.errorCaller("---------->> mDeviceId " + deviceId + " mDpId " + deviceDpId + "mPlugName " + plugName);
        needDelay = getLaunchIntent().getBooleanExtra("INTENT_KEY_SCHEDULE_NEED_DELAY", false);
        presenter = new PowerStripSchedulePresenterImpl(this, deviceId);

        // With needDelay set, the first read waits 1000 ms; the listener below is still registered
        // at once.
        if (needDelay) {
            CommonUtil.runDelayed(1000, new CommonUtil.OnDelayTimeFinishListener() {
                @Override
                public void onFinish() {
                    loadDeviceDps(deviceId);
                }
            });
        } else {
            loadDeviceDps(deviceId);
        }
        registerDevListener3();
    }

    private void setupScheduleAdapter() {
        // The tag must be set before any toggle, because toggleEditMode unboxes it and a null tag
        // would throw.
        btnDeviceScheduleOption.setTag(0);
        scheduleAdapter = new PowerStripScheduleAdapter();
        scheduleAdapter.setListener(new PowerStripScheduleAdapter.ScheduleAdapterListener() {
            @Override
            public void onScheduleClick(Schedule schedule) {
                // Cycle schedules open the cycle editor; every other schedule opens the random
                // editor, each with the item's own hex.
                if (schedule.isCycleTime()) {
                    PsScheduleCycleUpdateActivity.launch(PowerStripScheduleActivity.this, deviceId, deviceDpId, schedule.getHexStr());
                    return;
                }
                PsScheduleRandomUpdateActivity.launch(PowerStripScheduleActivity.this, deviceId, deviceDpId, schedule.getHexStr());
            }

            @Override
            public void onScheduleSwitch(Schedule schedule, String newHex, String oldHex, boolean isChecked) {
                // isChecked is not used; the change is made purely by string replacement in
                // updateScheduleHex.
                updateScheduleHex(schedule, newHex, oldHex);
            }

            @Override
            public void onScheduleConfirm(Schedule schedule) {
                deleteSchedule(schedule);
            }

            @Override
            public void onTimerClick(int position, Timer timer) {
                openTimerAction(position, timer);
            }

            @Override
            public void onTimerSwitch(Timer timer, boolean isChecked, int position) {
                // Timer actions go to the presenter directly; the task name comes from the device
                // and data-point id.
                presenter.updateTimerStatus(PowerStripHelper.getInstance().getTimerTaskName(deviceId, deviceDpId), deviceId, timer.getTimerId(), isChecked, position, timer);
            }

            @Override
            public void onTimerConfirm(int position, Timer timer) {
                presenter.removeTimer(PowerStripHelper.getInstance().getTimerTaskName(deviceId, deviceDpId), deviceId, timer.getTimerId(), position);
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this);
        rcvDeviceSchedule.setLayoutManager(lm);
        rcvDeviceSchedule.setAdapter(scheduleAdapter);
    }

    public static void start(Context context, String deviceId, String dpId, String plugName, boolean needDelay) {
        Intent intent = new Intent(context, PowerStripScheduleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        intent.putExtra("INTENT_KEY_POWERSTRIP_PLUG_NAME", plugName);
        intent.putExtra("INTENT_KEY_SCHEDULE_NEED_DELAY", needDelay);
        context.startActivity(intent);
    }

    /**
     * State 1 puts the rows in edit mode with a Done label; state 0 puts them back in normal mode
     * with the Delete label.
     */
    private void toggleEditMode(){
        if ((Integer) btnDeviceScheduleOption.getTag() == MODE_NORMAL) {
            btnDeviceScheduleOption.setTag(MODE_EDIT);
            btnDeviceScheduleOption.setText(R.string.dorbevo_done);
            if (scheduleAdapter != null) {
                scheduleAdapter.setAllScheduleState(1);
            }
        } else {
            btnDeviceScheduleOption.setTag(MODE_NORMAL);
            btnDeviceScheduleOption.setText(R.string.delete_uppercase);
            if (scheduleAdapter != null) {
                scheduleAdapter.setAllScheduleState(0);
            }
        }
    }

    private void registerDevListener3() {
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId);

        tuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String s, String dpStr) {
                // The update string is checked by substring, so any update text containing either
                // schedule data-point id reloads everything.
                if (dpStr.contains(PowerStripHelper.getInstance().getCycleScheduleDpId()) || dpStr.contains(PowerStripHelper.getInstance().getRandomScheduleDpId())) {
                    loadDeviceDps(deviceId);
                }

            }

            @Override
            public void onRemoved(String s) {

            }

            @Override
            public void onStatusChanged(String s, boolean b) {

            }

            @Override
            public void onNetworkStatusChanged(String s, boolean b) {

            }

            @Override
            public void onDevInfoUpdate(String s) {

            }
        });
    }

    private void unregisterDevListener() {
        if (tuyaDevice != null) {
            tuyaDevice.unRegisterDevListener();
            // The device instance is destroyed together with its listener, so it must not be used
            // after onDestroy.
            tuyaDevice.onDestroy();
        }
    }

    // load device hex dp
    private void loadDeviceDps(String deviceId) {
        // An empty id, a missing device bean or missing data points leaves the screen as it was,
        // and no timer task is requested.
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            if (deviceBean == null || deviceBean.getDps() == null) {
                return;
            }
            dpsMap = deviceBean.getDps();
            // Each hex cache is only overwritten when that schedule exists; otherwise the previous
            // value is kept.
            if (PowerStripHelper.getInstance().hasCycleSchedule(dpsMap)) {
                cycleHexData = PowerStripHelper.getInstance().getCycleScheduleHex(dpsMap);
            }

            if (PowerStripHelper.getInstance().hasRandomSchedule(dpsMap)) {
                randomHexData = PowerStripHelper.getInstance().getRandomScheduleHex(dpsMap);
            }
            // Uses the field deviceId, not the parameter of the same name; the two match at every
            // call site.
            presenter.loadTimerTask(PowerStripHelper.getInstance().getTimerTaskName(this.deviceId, deviceDpId), this.deviceId, false);
        }
    }

    /**
     * Rebuilds the whole list from the given data points and the current timerList; a null map
     * shows timers only.
     */
    private void refreshSchedules(Map dps) {
        scheduleAdapter.clearData();
        if (dps == null) {
            scheduleAdapter.setData(PowerStripHelper.toTimerItems(timerList));
            refreshAdapterMode();
            return;
        }
        List<Schedule> scheduleList = new ArrayList<>();
        if (PowerStripHelper.getInstance().hasCycleSchedule(dps)) {
            cycleHexData = PowerStripHelper.getInstance().getCycleScheduleHex(dps);
            // Cycle hex is cut into 20-character items and kept only for this plug's data point;
            // for example, 40 characters give two items before filtering.
            List<String> cycleScheduleList = PowerStripHelper.getInstance().filterByDpId(deviceDpId, StringUtil.splitByLength(cycleHexData, 20));
            for (String hexItem : cycleScheduleList) {
                String timeOnValue = ScheduleHelper.getInstance().parseCycleTimeOn(hexItem, HEX_TIME_ON_START, HEX_TIME_OFF_START);
                String timeOffValue = ScheduleHelper.getInstance().parseCycleTimeOff(hexItem, HEX_TIME_OFF_START, HEX_TIME_OFF_END);
                Schedule schedule = new Schedule();
                // In each item, characters 0–2 hold the open state and 2–4 hold the repeat code.
                schedule.setOpen(PowerStripHelper.getInstance().parseOpenState(hexItem.substring(0, 2)));
                schedule.setDes(ScheduleHelper.getInstance().parseRepeatDes(hexItem.substring(2, 4)));
                schedule.setTimeOn(timeOnValue);
                schedule.setTimeOff(timeOffValue);
                schedule.setCycleTime(true);
                schedule.setShowCycleTime(ScheduleHelper.getInstance().parseShowCycleTime(hexItem));
                schedule.setHexStr(hexItem);
                scheduleList.add(schedule);
            }
        }
        if (PowerStripHelper.getInstance().hasRandomSchedule(dps)) {
            randomHexData = PowerStripHelper.getInstance().getRandomScheduleHex(dps);
            // Random items are 12 characters long; cycleTime is left unset here, so clicks,
            // switches and deletes route these items to the random data.
            List<String> randomScheduleList = PowerStripHelper.getInstance().filterByDpId(deviceDpId, StringUtil.splitByLength(randomHexData, 12));
            for (String hexItem : randomScheduleList) {
                String timeOnValue = DeviceHelper.getInstance().parseRandomTimeOn(hexItem, HEX_TIME_ON_START, HEX_TIME_OFF_START);
                String timeOffValue = DeviceHelper.getInstance().parseRandomTimeOff(hexItem, HEX_TIME_OFF_START, HEX_TIME_OFF_END);
                Schedule schedule = new Schedule();
                schedule.setOpen(PowerStripHelper.getInstance().parseOpenState(hexItem.substring(0, 2)));
                schedule.setDes(ScheduleHelper.getInstance().parseRepeatDes(hexItem.substring(2, 4)));
                schedule.setTimeOn(timeOnValue);
                schedule.setTimeOff(timeOffValue);
                schedule.setHexStr(hexItem);
                scheduleList.add(schedule);
            }
        }
        scheduleAdapter.setData(PowerStripHelper.getInstance().mergeSchedulesAndTimers(scheduleList, timerList));
        // New rows need the current mode applied again, or they would drop out of edit mode after
        // a reload.
        refreshAdapterMode();
    }

    private void refreshAdapterMode() {
        if ((Integer) btnDeviceScheduleOption.getTag() == MODE_NORMAL) {
            if (scheduleAdapter != null) {
                scheduleAdapter.setAllScheduleState(0);
            }
        } else {
            if (scheduleAdapter != null) {
                scheduleAdapter.setAllScheduleState(1);
            }
        }
    }

    /**
     * String.replace removes every occurrence of the item's hex from the cache, so two identical
     * items would both go. The new string is then written to the matching data point.
     */
    private void deleteSchedule(Schedule schedule) {
        if (schedule.isCycleTime()) {
            // Example: with cache "A…B…", removing item "A…" leaves "B…", which is converted by
            // hexToDpValue and sent.
            cycleHexData = cycleHexData.replace(schedule.getHexStr(), "");
            presenter.setDpValue(PowerStripHelper.getInstance().getCycleScheduleDpId(), PowerStripHelper.getInstance().hexToDpValue(cycleHexData));
        }

        if (!schedule.isCycleTime()) {
            randomHexData = randomHexData.replace(schedule.getHexStr(), "");
            presenter.setDpValue(PowerStripHelper.getInstance().getRandomScheduleDpId(), PowerStripHelper.getInstance().hexToDpValue(randomHexData));
        }
    }

    /**
     * The dialog shown here is hidden in showScheduleError, which the presenter calls when the
     * write ends.
     */
    private void updateScheduleHex(Schedule schedule, String newHex, String oldHex) {
        showLoadingDialog();
        if (schedule.isCycleTime()) {
            // Each occurrence of newHex in the cache is replaced by oldHex, in that argument
            // order, before the write.
            cycleHexData = cycleHexData.replace(newHex, oldHex);
            presenter.setDpValue(PowerStripHelper.getInstance().getCycleScheduleDpId(), PowerStripHelper.getInstance().hexToDpValue(cycleHexData));
        }

        if (!schedule.isCycleTime()) {
            randomHexData = randomHexData.replace(newHex, oldHex);
            presenter.setDpValue(PowerStripHelper.getInstance().getRandomScheduleDpId(), PowerStripHelper.getInstance().hexToDpValue(randomHexData));
        }
    }

    @Override
    public void showScheduleError(String msgId) {
        hideLoadingDialog();
        // Success is reported through this same callback, so only a msgId other than "SUCCESS"
        // (any case) shows a failure toast.
        if (!"SUCCESS".equalsIgnoreCase(msgId)) {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void onTimerTaskLoadFailed(String code, String msgId) {
        // The list is still rebuilt from the cached data points with the previous timerList, so
        // schedules appear even when the timers fail to load.
        refreshSchedules(dpsMap);
        ErrorHandleUtil.toastTuyaError(this, msgId);
    }

    private void openTimerAction(int position, Timer timer) {
        // The timer is passed as JSON together with the timer-update operation code.
        ScheduleActionActivity.startWithParam(this, deviceId, deviceDpId,
                new Gson().toJson(timer),
                ScheduleOperateTypeEnum.POWER_STRIP_TIMER_UPDATE.code);
    }

    @Override
    public void onTimerRemoved(int index) {
        // The whole task is reloaded rather than removing one row, so the list is rebuilt by
        // onTaskUpdated.
        presenter.loadTimerTask(PowerStripHelper.getInstance().getTimerTaskName(deviceId, deviceDpId), deviceId, false);
    }

    @Override
    public void onTimerChanged(int position, Timer timer, boolean isOpen) {

    }

    @Override
    public void onTimerStatusUpdateFailed(String code, String msgId, int position, Timer timer) {
        ErrorHandleUtil.toastTuyaError(this, msgId);
    }

    @Override
    public void onTimerRemoveFailed(String code, String msgId) {
        ErrorHandleUtil.toastTuyaError(this, msgId);
    }

    @Override
    public void onTaskUpdated(TimerTask timerTaskBean){
        // An empty or missing timer list in the task leaves timerList empty; otherwise the field
        // takes the task's own list.
        timerList.clear();
        if (timerList != null && CollectionUtil.isNotEmpty(timerTaskBean.getTimerList())) {
            timerList = timerTaskBean.getTimerList();
        }
        refreshSchedules(dpsMap);
    }
}
