/*
 * Shows one device's schedules by merging two kinds of entry into one list: packed hex schedules
 * read from two device data points (cycle and random) and cloud timers fetched by the presenter.
 * loadDevice reads the cached device bean, keeps the two hex strings and the dps map, then asks
 * the presenter for timers. onTaskLoaded stores the timers, and bindSchedules rebuilds the adapter
 * from dpsMap plus timerList. Switching or deleting a hex schedule edits the kept hex string and
 * publishes it whole. Timer edits go through presenter timer calls. A device listener reloads
 * whenever a pushed update mentions either schedule data point.
 */
package com.dorbevo.home.tuya.device.activity;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.tuya.Schedule;
import com.dorbevo.home.bean.tuya.ScheduleOperateTypeEnum;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.tuya.device.adapter.MixScheduleAdapter;
import com.dorbevo.home.tuya.device.presenter.DeviceSchedulePresenterImpl;
import com.dorbevo.home.tuya.device.presenter.IDeviceSchedulePresenter;
import com.dorbevo.home.tuya.device.view.IDeviceScheduleView;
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

public class DeviceScheduleActivity extends BaseActivity implements IDeviceScheduleView {

    private final String tag = DeviceScheduleActivity.class.getSimpleName();
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivDeviceScheduleIcon)
    ImageView ivDeviceScheduleIcon;
    @BindView(R.id.tvDeviceScheduleName)
    TextView tvDeviceScheduleName;
    @BindView(R.id.btnDeviceScheduleOption)
    TextView btnDeviceScheduleOption;
    @BindView(R.id.rcvDeviceSchedule)
    RecyclerView rcvDeviceSchedule;
    private IDeviceSchedulePresenter presenter;
    private String deviceId;
    /**
     * When true, the first device read waits 1000 ms. It is taken from the launch extra in
     * initData.
     */
    private boolean needDelay;
    private ITuyaDevice tuyaDevice;
    private MixScheduleAdapter scheduleAdapter;
    /**
     * Last dps map read from the device bean, which bindSchedules rebuilds from. While it is null,
     * only timers are listed.
     */
    private Map dpsMap;
    /**
     * Concatenated cycle schedules, 20 hex chars each. Switch and delete edit it locally and
     * publish the whole string. Every bind with a cycle dp present overwrites it from dpsMap.
     */
    private String cycleHexStr = "";
    /**
     * Concatenated random schedules, 12 hex chars each, kept and published the same way as
     * cycleHexStr.
     */
    private String randomHexStr = "";
    /**
     * Cloud timers from the latest query, merged with the hex schedules by bindSchedules.
     */
    private List<Timer> timerList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(R.layout.activity_device_schedule);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the device listener and frees the device handle before the presenter is
        // released.
        releaseDevice();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Another device gets its own presenter, listener and schedules, in place of the earlier
        // device's. The same device only queries its timers again.
        if (!TextUtils.equals(deviceId, intent.getStringExtra("INTENT_KEY_DEVICE_ID"))) {
            releaseDevice();
            presenter.release();
            cycleHexStr = "";
            randomHexStr = "";
            dpsMap = null;
            initData();
            return;
        }
        // Same device: the bean is not read again; only the timer query is repeated.
        deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        if (presenter != null) {
            presenter.queryTimer(deviceId, deviceId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnDeviceScheduleOption})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft: {
                finish();
                break;
            }
            case R.id.ivRight: {
                // Opens schedule selection for this device with the SCHEDULE_DEVICE_SELECT mode
                // string.
                ScheduleSelectActivity.launch(this, deviceId, "", "SCHEDULE_DEVICE_SELECT");
                break;
            }
            case R.id.btnDeviceScheduleOption: {
                toggleEditMode();
                break;
            }
        }
    }

    /**
     * Reads the device id and delay flag from the launch intent, then builds a presenter for that
     * id. It loads the device bean now or after the delay, then registers the data-point listener.
     * With no launch intent the screen closes.
     */
    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        needDelay = getLaunchIntent().getBooleanExtra("INTENT_KEY_SCHEDULE_NEED_DELAY", false);
        presenter = new DeviceSchedulePresenterImpl(this, deviceId);
        if (needDelay) {
            // With needDelay the device bean is read after 1000 ms, unless the screen has been
            // destroyed by then. The listener below is still registered at once.
            CommonUtil.runDelayed(1000, new CommonUtil.OnDelayTimeFinishListener() {
                @Override
                public void onFinish() {
                    if (!isDestroyed()) {
                        loadDevice(deviceId);
                    }
                }
            });
        } else {
            loadDevice(deviceId);
        }
        registerDevListener2();
    }

    private void initView() {
        tvTitle.setText(R.string.schedule);
        ivRight.setImageResource(R.drawable.add);
        setupAdapter();
    }

    /**
     * A tag of 0 on the option button marks normal mode; toggleEditMode and refreshAdapterMode
     * both read it. Hex schedule switches and deletes edit the local hex strings. Timer switches
     * and deletes go to the presenter with the timer id and list position.
     */
    private void setupAdapter() {
        btnDeviceScheduleOption.setTag(0);
        scheduleAdapter = new MixScheduleAdapter();
        scheduleAdapter.setScheduleListener(new MixScheduleAdapter.ScheduleAdapterListener() {
            @Override
            public void onScheduleSwitch(Schedule schedule, String originHexStr, String newHexStr, boolean isChecked) {
                replaceScheduleHex(schedule, originHexStr, newHexStr);
            }

            @Override
            public void onScheduleDeleteConfirm(Schedule schedule) {
                removeScheduleHex(schedule);
            }

            @Override
            public void onScheduleClick(Schedule schedule) {
                // Cycle schedules open the cycle editor and all others open the random editor;
                // each editor gets the schedule's own hex chunk.
                if (schedule.isCycleTime()) {
                    ScheduleCycleUpdateActivity.start(DeviceScheduleActivity.this, deviceId, schedule.getHexStr());
                } else {
                    ScheduleRandomUpdateActivity.launch(DeviceScheduleActivity.this, deviceId, schedule.getHexStr());
                }
            }

            @Override
            public void onTimerSwitch(Timer timer, boolean isChecked, int position) {
                // The dialog opened here is hidden by onTimerChanged, onTimerSaved or
                // onLoadFailed.
                showLoadingDialog();
                presenter.updateTimerStatus(deviceId, deviceId, timer.getTimerId(), isChecked, position, timer);
            }

            @Override
            public void onTimerDeleteConfirm(int position, Timer timer) {
                presenter.removeTimer(deviceId, deviceId, timer.getTimerId(), position);
            }

            @Override
            public void onTimerClick(int position, Timer timer) {
                openTimerEdit(position, timer);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DeviceScheduleActivity.this);
        rcvDeviceSchedule.setLayoutManager(linearLayoutManager);
        rcvDeviceSchedule.setAdapter(scheduleAdapter);
    }

    /**
     * Tag 0 becomes 1: the label reads done and every row gets state 1. Tag 1 becomes 0: the label
     * returns to delete and rows go back to state 0.
     */
    private void toggleEditMode() {
        boolean isEditMode = ((int)btnDeviceScheduleOption.getTag()) == 0;
        if (isEditMode) {
            btnDeviceScheduleOption.setTag(1);
            btnDeviceScheduleOption.setText(R.string.dorbevo_done);
            if (scheduleAdapter != null) {
                scheduleAdapter.setAllScheduleStates(1);
            }
        } else {
            btnDeviceScheduleOption.setTag(0);
            btnDeviceScheduleOption.setText(R.string.delete_uppercase);
            if (scheduleAdapter != null) {
                scheduleAdapter.setAllScheduleStates(0);
            }
        }
    }

    /**
     * Reapplies the current tag to freshly set adapter data: tag 0 gives row state 0 and tag 1
     * gives state 1. This way a rebind while editing keeps rows in the edit state.
     */
    private void refreshAdapterMode() {
        boolean isEditMode = ((int)btnDeviceScheduleOption.getTag()) == 0;
        if (isEditMode) {
            if (scheduleAdapter != null) {
                scheduleAdapter.setAllScheduleStates(0);
            }
        } else {
            if (scheduleAdapter != null) {
                scheduleAdapter.setAllScheduleStates(1);
            }
        }
    }

    private void registerDevListener2() {
        // A fresh device handle is made for each registration; releaseDevice unregisters and
        // destroys it.
        tuyaDevice =  TuyaHomeSdk.newDeviceInstance(deviceId);
        IDevListener devListener = new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dps) {
                // The pushed dps arrive as a raw string. A substring match on either schedule
                // data-point id reloads the device bean, which in turn re-queries the timers.
                if (dps.contains(DeviceHelper.getInstance().getCycleTimeDpId()) || dps.contains(DeviceHelper.getInstance().getRandomTimeDpId())) {
                    loadDevice(deviceId);
                }
            }

            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

            }
        };
        tuyaDevice.registerDevListener(devListener);
    }

    private void releaseDevice() {
        tuyaDevice.unRegisterDevListener();
        tuyaDevice.onDestroy();
    }


    /**
     * Returns quietly on an empty id or on a device missing from the local cache. Each hex string
     * is overwritten only when its data point is present, so an absent dp keeps the earlier value.
     * Timers are queried only when the bean has dps.
     */
    private void loadDevice(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (device != null) {
            tvDeviceScheduleName.setText(device.getName());
            // The icon is the fixed plug drawable whatever the device type.
            Glide.with(this)
                    .load(R.drawable.home_plug_icon)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.home_plug_icon)
                            .error(R.drawable.home_plug_icon)
                            .centerCrop())
                    .into(ivDeviceScheduleIcon);

            if (device.getDps() != null) {
                if (DeviceHelper.getInstance().hasCycleTimeDp(device.getDps())) {
                    cycleHexStr = DeviceHelper.getInstance().getCycleTimeHex(device.getDps());
                }
                if (DeviceHelper.getInstance().hasRandomTimeDp(device.getDps())) {
                    randomHexStr = DeviceHelper.getInstance().getRandomTimeHex(device.getDps());
                }
                dpsMap = device.getDps();
                presenter.queryTimer(this.deviceId, this.deviceId);
            }
        }
    }

    /**
     * When dpsMap is null, only timers are listed and the edit-mode refresh is skipped. Example: a
     * 40-char cycle hex splits into two 20-char chunks. In each chunk, chars 0–2 give the open
     * state, 2–4 the description, 4–8 the on time and 8–12 the off time. A 24-char random hex
     * splits into two 12-char chunks decoded the same way. Only cycle rows get the cycle flag and
     * a display cycle time taken from the chunk.
     */
    private void bindSchedules(Map dpsMap) {
        scheduleAdapter.clearData();
        List<Schedule> scheduleList = new ArrayList<>();
        if (dpsMap == null) {
            scheduleAdapter.setData(ScheduleHelper.convertTimers(timerList));
            return;
        }
        // cycle schedules are packed as 20 hex chars each
        if (DeviceHelper.getInstance().hasCycleTimeDp(dpsMap)) {
            // Re-reading here discards any local edit to cycleHexStr; onSaveFailed relies on this
            // to put the list back.
            cycleHexStr = DeviceHelper.getInstance().getCycleTimeHex(dpsMap);
            List<String> scheduleCycleHexList = StringUtil.splitByLength(cycleHexStr, 20);
            for (String scheduleHex : scheduleCycleHexList) {
                String cycleTimeOnStr = DeviceHelper.getInstance().hexToTimeOn(scheduleHex, 4, 8);
                String cycleTimeOffStr = DeviceHelper.getInstance().hexToTimeOff(scheduleHex, 8, 12);
                Schedule scheduleItemCycle = new Schedule();
                scheduleItemCycle.setOpen(DeviceHelper.getInstance().hexToOpenState(scheduleHex.substring(0, 2)));
                scheduleItemCycle.setDes(ScheduleHelper.getInstance().hexToDescription(scheduleHex.substring(2, 4)));
                scheduleItemCycle.setTimeOn(cycleTimeOnStr);
                scheduleItemCycle.setTimeOff(cycleTimeOffStr);
                scheduleItemCycle.setCycleTime(true);
                scheduleItemCycle.setShowCycleTime(ScheduleHelper.getInstance().getShowCycleTime(scheduleHex));
                scheduleItemCycle.setHexStr(scheduleHex);
                scheduleList.add(scheduleItemCycle);
            }
        }

        // random schedules are packed as 12 hex chars each
        if (DeviceHelper.getInstance().containsRandomTimeDp(dpsMap)) {
            randomHexStr = DeviceHelper.getInstance().getRandomTimeHex(dpsMap);
            List<String> scheduleHexList = StringUtil.splitByLength(randomHexStr, 12);
            for (String scheduleHex : scheduleHexList) {
                String timeOnStr = DeviceHelper.getInstance().hexToTimeOn(scheduleHex, 4, 8);
                String timeOffStr = DeviceHelper.getInstance().hexToTimeOff(scheduleHex, 8, 12);
                Schedule scheduleItem = new Schedule();
                scheduleItem.setOpen(DeviceHelper.getInstance().hexToOpenState(scheduleHex.substring(0, 2)));
                scheduleItem.setDes(ScheduleHelper.getInstance().hexToDescription(scheduleHex.substring(2, 4)));
                scheduleItem.setTimeOn(timeOnStr);
                scheduleItem.setTimeOff(timeOffStr);
                scheduleItem.setHexStr(scheduleHex);
                scheduleList.add(scheduleItem);
            }
        }
        // Hex schedules come first in the list handed to the merge, cycle before random, followed
        // by the timers.
        scheduleAdapter.setData(ScheduleHelper.mergeSchedules(scheduleList, timerList));
        refreshAdapterMode();
    }

    /**
     * String.replace drops every occurrence of the chunk, so two identical schedules are both
     * removed. The remaining concatenation is converted and published to the matching data point.
     */
    private void removeScheduleHex(Schedule schedule) {
        if (schedule.isCycleTime()) {
            cycleHexStr = cycleHexStr.replace(schedule.getHexStr(), "");
            presenter.publishDps(DeviceHelper.getInstance().getCycleTimeDpId(), DeviceHelper.getInstance().hexToDpValue(cycleHexStr));
        }

        if (!schedule.isCycleTime()) {
            randomHexStr = randomHexStr.replace(schedule.getHexStr(), "");
            presenter.publishDps(DeviceHelper.getInstance().getRandomTimeDpId(), DeviceHelper.getInstance().hexToDpValue(randomHexStr));
        }
    }

    /**
     * Example: with cycleHexStr = A+B and origin B, the result is A+new, published whole to the
     * cycle data point. A random schedule edits randomHexStr the same way.
     */
    private void replaceScheduleHex(Schedule schedule, String originHexStr, String newHexStr) {
        showLoadingDialog();
        if (schedule.isCycleTime()) {
            cycleHexStr = cycleHexStr.replace(originHexStr, newHexStr);
            presenter.publishDps(DeviceHelper.getInstance().getCycleTimeDpId(), DeviceHelper.getInstance().hexToDpValue(cycleHexStr));
        }

        if (!schedule.isCycleTime()) {
            randomHexStr = randomHexStr.replace(originHexStr, newHexStr);
            presenter.publishDps(DeviceHelper.getInstance().getRandomTimeDpId(), DeviceHelper.getInstance().hexToDpValue(randomHexStr));
        }
    }

    /**
     * Launches the screen with the device id and the delay flag that initData reads back.
     */
    public static void start(Context context, String deviceId, boolean needDelay) {
        Intent intent = new Intent(context, DeviceScheduleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_SCHEDULE_NEED_DELAY", needDelay);
        context.startActivity(intent);
    }

    @Override
    public void onProgress(int progress) {
        // Any progress report triggers a fresh timer query, whatever its value.
        presenter.queryTimer(deviceId, deviceId);
    }

    @Override
    public void onLoadFailed(String retCode) {
        hideLoadingDialog();
        // A return code of SUCCESS, in any letter case, hides the dialog without a toast.
        if (!"SUCCESS".equalsIgnoreCase(retCode)) {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void onSaveFailed(String tips, String error) {
        // Rebinding from the stored dpsMap restores the hex strings and rows as last read from the
        // device. This undoes the local edit that failed to publish.
        bindSchedules(dpsMap);
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void onDeleteFailed(String tips, String error) {
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void onTimerSaved(String tips, String error, int position, Timer timer) {
        hideLoadingDialog();
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void onTaskLoaded(TimerTask timerTask) {
        // The list is emptied first, so an empty timer list from the task leaves no timers. A
        // non-empty list replaces the field with the task's own list.
        timerList.clear();
        if (timerList != null && CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            timerList = timerTask.getTimerList();
        }
        bindSchedules(dpsMap);
    }

    @Override
    public void onTimerChanged(int resultCode, Timer timer, boolean isChange) {
        // Only hides the dialog; the list is not rebound here.
        hideLoadingDialog();
    }

    private void openTimerEdit(int position, Timer timerBean) {
        // The timer goes to the action screen as JSON, together with the timer category and the
        // update operation code.
        String timer = new Gson().toJson(timerBean);
        ScheduleActionActivity.startWithParam(this, deviceId, DeviceHelper.getInstance().getTimerCategory(), timer, ScheduleOperateTypeEnum.PLUG_TIMER_UPDATE.code);
    }

}
