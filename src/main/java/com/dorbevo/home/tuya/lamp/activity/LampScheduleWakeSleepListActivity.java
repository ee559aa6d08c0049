/*
 * Shows the wake-up or sleep schedules stored in a device's or a group's data points, and lets the
 * user switch, confirm, edit, add or delete them. The launch extras fill deviceId, groupId and
 * scheduleType. initData then makes a presenter for the device or the group, asks for its data and
 * registers this activity with the matching monitor helper. showDevice and showGroup parse the
 * stored times string into adapter rows. Each row action rebuilds the full times string from the
 * last value read and sends it to the data point id from getTargetId. Data point and group updates
 * fetch the data again, which redraws the list. onDestroy releases the presenter and clears the
 * listener.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.tuya.LampScheduleBean;
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.TuyaGroupMonitorHelper;
import com.dorbevo.home.common.helper.tuya.device.LampMonitorHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.tuya.lamp.adapter.LampWakeupScheduleAdapter;
import com.dorbevo.home.tuya.lamp.presenter.ILampScheduleWakeupListPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampScheduleWakeupListPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampSchdeleWakeupListView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.titlebar.TitleBarView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LampScheduleWakeSleepListActivity extends BaseActivity implements ILampSchdeleWakeupListView, TitleBarView.TitleBarEventsListenter, LampMonitorHelper.ILampListener, TuyaGroupMonitorHelper.ITuyaGroupListener {

    private final String TAG = LampScheduleWakeSleepListActivity.class.getSimpleName();
    private String deviceId;
    private long groupId;
    /**
     * 1 means wake-up, and any other value is treated as sleep by isWakeUpType and
     * getCurrentTimesValue. getTargetId also checks for 2 in group mode.
     */
    private int scheduleType;

    private ILampScheduleWakeupListPresenter presenter;
    private LampWakeupScheduleAdapter adapter;
    /**
     * The raw times strings last read from the data points are the base for every edit. They stay
     * null until the first showDevice or showGroup.
     */
    private String sleepTimesValue;
    private String wakeUpTimesValue;

    public final int TYPE_SLEEP_TIGHT = 0;
    public final int TYPE_WAKE_UP = 1;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.rcvDeviceSchedule)
    RecyclerView rcvDeviceSchedule;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.btnDeviceScheduleOption)
    TextView btnDeviceScheduleOption;
    private List timerList = new ArrayList();
    private List<LampScheduleBean> scheduleData = new ArrayList<>();

    /**
     * The helper makes a new full times value with entry pos set from data. That value is written
     * to the wake-up or sleep data point of the device or group.
     */
    private void submitSchedule(LampScheduleBean data, int pos) {
        String ret = ScheduleHelper.getInstance().buildScheduleValue(getCurrentTimesValue(), data, pos);
        if(isGroupMode()) {
            presenter.setGroupSchedule(getTargetId(), ret);
        } else {
            presenter.setDeviceSchedule(getTargetId(), ret);
        }
    }

    /**
     * Like submitSchedule, but only the on or off flag of entry pos changes in the rebuilt value.
     */
    private void submitScheduleEnabled(LampScheduleBean data, int pos, boolean enabled) {
        String ret = ScheduleHelper.getInstance().buildScheduleSwitchValue(getCurrentTimesValue(), data, pos, enabled);
        if(isGroupMode()) {
            presenter.setGroupSchedule(getTargetId(), ret);
        } else {
            presenter.setDeviceSchedule(getTargetId(), ret);
        }
    }

    /**
     * Mode 1 plus the row position and the current entry value open the editor on an existing
     * schedule. rightEvent uses mode 0 for a new one.
     */
    private void editSchedule(LampScheduleBean data, int pos) {
        if(isGroupMode()) {
            LampWakeupScheduleActivity.startWithGroupSchedule(this, groupId, scheduleType, 1, pos, data.getValue());
        } else {
            LampWakeupScheduleActivity.startWithDeviceSchedule(this, deviceId, scheduleType, 1, pos, data.getValue());
        }
    }

    /**
     * Group mode with type 1 gives the group wake-up id, and group mode with type 2 gives the
     * group sleep id. Device mode with type 1 gives the power-strip wake-up id. Every other case
     * gives the power-strip sleep id.
     */
    private String getTargetId() {
        String id;
        if(isGroupMode() && scheduleType == TYPE_WAKE_UP) {
            id = GroupHelper.getInstance().getWakeUpDpId();
        } else if(isGroupMode() && scheduleType == 2) {
            id = GroupHelper.getInstance().getSleepDpId();
        } else if(scheduleType == TYPE_WAKE_UP){
            id = PowerStripHelper.getInstance().getWakeUpDpId();
        } else {
            id = PowerStripHelper.getInstance().getSleepDpId();
        }

        return id;
    }

    private void initData() {
        if(getLaunchIntent() == null) {
            finish();
            return;
        }

        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        groupId = getLaunchIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0L);
        // A missing type defaults to 1, which is wake-up.
        scheduleType = getLaunchIntent().getIntExtra("INTENT_KEY_DATA_PARAM_1", 1);
        DorbevoLog.errorCaller("---------->> mDeviceId " + deviceId + "  mGroupId " + groupId);
        // Only one monitor helper gets this listener, and onDestroy uses the same isGroupMode test
        // to clear it.
        if(isGroupMode()) {
            presenter = new LampScheduleWakeupListPresenterImpl(this, groupId);
            presenter.showGroupInfo(groupId);
            TuyaGroupMonitorHelper.getInstance().setListenerI(this);
        } else {
            presenter = new LampScheduleWakeupListPresenterImpl(this, deviceId);
            presenter.getDeviceInfo(deviceId);
            LampMonitorHelper.getInstance().setListener5(this);
        }
        titlebar.setTitleText(getString(scheduleType == 1 ? R.string.wake_up : R.string.sleep_tight));
    }

    private void initView() {
        titlebar.setTitleBarEventsListenter(this);
        initAdapter();
    }

    /**
     * setData replaces the rows, so the current normal or delete mode has to be applied again to
     * the new rows.
     */
    private void syncAdapterMode() {
        if((int)btnDeviceScheduleOption.getTag() == 0) {
            if(adapter != null) {
                adapter.setAllScheduleStates(0);
            }
        } else {
            if(adapter != null) {
                adapter.setAllScheduleStates(1);
            }
        }
    }

    private void initAdapter() {
        // Tag 0 means normal mode and 1 means delete mode. The tag is set here before anything
        // reads it, because the (int) cast of a null tag would throw.
        btnDeviceScheduleOption.setTag(0);
        adapter = new LampWakeupScheduleAdapter();
        adapter.setScheduleListener(new LampWakeupScheduleAdapter.ScheduleAdapterListener() {
            @Override
            public void onScheduleSwitched(LampScheduleBean data, int pos, boolean on) {
                // The loading dialog stays up until a result callback such as onWakeupError,
                // onDeleteResult or onTimerResult hides it.
                showLoading();
                submitScheduleEnabled(data, pos, on);
            }

            @Override
            public void onScheduleConfirm(LampScheduleBean data, int pos) {
                showLoading();
                submitSchedule(data, pos);
            }

            @Override
            public void onScheduleClick(LampScheduleBean data, int pos) {
                editSchedule(data, pos);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvDeviceSchedule.setLayoutManager(layoutManager);
        rcvDeviceSchedule.setAdapter(adapter);
    }

    public static void launch(Context context, String deviceId, long  groupId, int type){
        Intent intent = new Intent(context, LampScheduleWakeSleepListActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", type);
        context.startActivity(intent);
    }

    /**
     * Tag 0 changes to 1 and the button reads "done", with all rows in state 1. Tag 1 changes back
     * to 0 with the delete label and state 0.
     */
    private void toggleEditMode() {
        if((int)btnDeviceScheduleOption.getTag() == 0) {
            btnDeviceScheduleOption.setTag(1);
            btnDeviceScheduleOption.setText(R.string.dorbevo_done);
            if(adapter != null) {
                adapter.setAllScheduleStates(1);
            }
        } else {
            btnDeviceScheduleOption.setTag(0);
            btnDeviceScheduleOption.setText(R.string.delete_uppercase);
            if(adapter != null) {
                adapter.setAllScheduleStates(0);
            }
        }
    }

    /**
     * A null device shows an empty list. Otherwise the raw times string is kept for later edits,
     * and the parsed rows are handed to the adapter, not to scheduleData.
     */
    private void bindDeviceData(DeviceBean data) {
        if(scheduleData == null) {
            scheduleData = new ArrayList<LampScheduleBean>();
        } else {
            scheduleData.clear();
        }

        if(data == null) {
            adapter.setData(scheduleData);
            return;
        }

        tvName.setText(data.getName());
        Map dps = data.getDps();
        if(isWakeUpType()) {
            wakeUpTimesValue = PowerStripHelper.getInstance().getWakeUpTimesValue(dps);
            DorbevoLog.debugCaller("--->> mWakeupTimesValue " + wakeUpTimesValue);
            adapter.setData(ScheduleHelper.getInstance().parseSchedules(wakeUpTimesValue, scheduleType));
        } else {
            sleepTimesValue = PowerStripHelper.getInstance().getSleepTimesValue(dps);
            DorbevoLog.debugCaller("--->> mSleepTimesValue " + sleepTimesValue);
            adapter.setData(ScheduleHelper.getInstance().parseSchedules(sleepTimesValue, scheduleType));
        }
        syncAdapterMode();
    }

    /**
     * Works the same as bindDeviceData, but reads group data points through GroupHelper.
     */
    private void bindGroupData(GroupBean data) {
        if(scheduleData == null) {
            scheduleData = new ArrayList<LampScheduleBean>();
        } else {
            scheduleData.clear();
        }

        if(data == null) {
            adapter.setData(scheduleData);
            return;
        }

        tvName.setText(data.getName());
        Map dps = data.getDps();
        if(isWakeUpType()) {
            wakeUpTimesValue = GroupHelper.getInstance().getWakeUpTimesValue(dps);
            DorbevoLog.debugCaller("--->> mWakeupTimesValue " + wakeUpTimesValue);
            adapter.setData(ScheduleHelper.getInstance().parseSchedules(wakeUpTimesValue, scheduleType));
        } else {
            sleepTimesValue = GroupHelper.getInstance().getSleepTimesValue(dps);
            DorbevoLog.debugCaller("--->> mSleepTimesValue " + sleepTimesValue);
            adapter.setData(ScheduleHelper.getInstance().parseSchedules(sleepTimesValue, scheduleType));
        }
        syncAdapterMode();
    }

    @Override
    public void showDevice(DeviceBean data) {
        if(isDestroyed()) {
            return;
        }

        // A null result is ignored, so the list already shown stays as it is.
        if(data == null) {
            return;
        }

        bindDeviceData(data);
    }

    @Override
    public void onDeleteResult(String errorCode) {
        if(isDestroyed()) {
            return;
        }

        hideLoadingDialog();
        // Any code other than "SUCCESS" (any letter case) shows a failure toast. The loading
        // dialog is hidden in either case.
        if(!"SUCCESS".equalsIgnoreCase(errorCode)) {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void onWakeupError(String errorCode) {
        if(isDestroyed()) {
            return;
        }

        hideLoadingDialog();
        if(!"SUCCESS".equalsIgnoreCase(errorCode)) {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void showTimerTask(TimerTask data) {
        timerList.clear();
        // The list is kept only when the task has timers; otherwise it stays empty after the
        // clear.
        if (timerList != null && CollectionUtil.isNotEmpty(data.getTimerList())) {
            timerList = data.getTimerList();
        }
    }

    @Override
    public void showTimerCount(int count) {
        // The count is unused; the timer tasks are loaded again for the device, and the answer
        // arrives in showTimerTask.
        presenter.loadTimerTask(deviceId, deviceId);
        hideLoadingDialog();
    }

    @Override
    public void showGroup(GroupBean data) {
        if(isDestroyed()) {
            return;
        }

        if(data == null) {
            return;
        }

        bindGroupData(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContent();
        setContentView(R.layout.activity_lamp_schedule);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released before the listener is cleared, so no later data is passed to
        // this activity.
        if(presenter != null) {
            presenter.release();
        }
        if(isGroupMode()) {
            TuyaGroupMonitorHelper.getInstance().setListenerI(null);
        } else {
            LampMonitorHelper.getInstance().setListener5(null);
        }
    }

    @Override
    public void onDevInfoUpdate(String devId) {

    }

    @Override
    public void onGroupRemoved(long groupId) {

    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        DorbevoLog.debugCaller("--->> onGroupInfoUpdate groupId " + groupId);
        if(isDestroyed()) {
            return;
        }

        // Only updates for this screen's own group cause a new fetch, and the reply comes back
        // through showGroup.
        if(this.groupId == groupId) {
            presenter.showGroupInfo(this.groupId);
        }
    }

    @Override
    public void onDpUpdate(String devId, String dps) {
        if(isDestroyed()) {
            return;
        }

        // Ids are compared without letter case. The new device info comes back through showDevice
        // and rebuilds the list after a write.
        if (devId.equalsIgnoreCase(deviceId)) {
            if(presenter != null) {
                presenter.getDeviceInfo(deviceId);
            }
        }
    }

    @Override
    public void onDpCodeUpdate(long groupId, Map dps) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onRemoved(String devId) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only these fields change here. The presenter, the monitor listener and the title set up
        // in initData stay as they were.
        deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        groupId = intent.getLongExtra("INTENT_KEY_GROUP_ID", 0L);
        scheduleType = intent.getIntExtra("INTENT_KEY_DATA_PARAM_1", 1);
        DorbevoLog.errorCaller("---------->>onNewIntent mDeviceId " + deviceId);
    }

    @OnClick(R.id.btnDeviceScheduleOption)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnDeviceScheduleOption:
                toggleEditMode();
                break;
        }
    }

    @Override
    public void onDpUpdate(long groupId, String dps) {
        DorbevoLog.debugCaller("--->> onDpUpdate groupId " + groupId + " dps " + dps);
        if(isDestroyed()) {
            return;
        }

        if(this.groupId == groupId && presenter != null) {
            presenter.showGroupInfo(this.groupId);
        }
    }

    @Override
    public void showError(String errorCode, String error) {
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void rightEvent() {
        // Mode 0 opens the editor to add a new schedule of the current type.
        if (isGroupMode()) {
            LampWakeupScheduleActivity.startWithGroup(this, groupId, scheduleType, 0);
        } else {
            LampWakeupScheduleActivity.startWithDevice(this, deviceId, scheduleType, 0);
        }
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void addTimer(String code, String error, int numberForTimer, Timer timer) {
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void updateTimer(int numberForTimer, Timer timer, boolean sucess) {

    }

    @Override
    public void onTimerResult(String errorCode, String error) {
        hideLoadingDialog();
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data); }

    /**
     * Type 1 returns the wake-up string, and any other type returns the sleep string. The value
     * may be null before data has loaded.
     */
    private String getCurrentTimesValue() {
        return scheduleType == 1 ? wakeUpTimesValue : sleepTimesValue;
    }

    // Without a device id the screen works on a group.
    private boolean isGroupMode() {
        return TextUtils.isEmpty(deviceId);
    }

    private boolean isWakeUpType() {
        return scheduleType == 1;
    }
}
