/*
 * Lists the timers of one lamp device or lamp group and lets the user edit, switch, delete or add
 * them. The lamp type extra decides whether the id extra names a device or a group. Both paths set
 * the title from the SDK's cached bean and then ask the presenter for the timer task. Presenter
 * callbacks replace timerList and redraw the adapter through refreshSchedules, which also
 * reapplies the view or edit mode kept in the option button's tag. Rows send clicks, delete
 * confirmations and switch changes back through the adapter listener to the presenter or the
 * editor screen.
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

import com.google.gson.Gson;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.tuya.Schedule;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.lamp.adapter.LampScheduleAdapter;
import com.dorbevo.home.tuya.powerStrip.presenter.IPowerStripSchedulePresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PowerStripSchedulePresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripScheduleView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.titlebar.TitleBarView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;

public class LampScheduleActivity extends BaseActivity implements IPowerStripScheduleView,
        TitleBarView.TitleBarEventsListenter {
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    private final String TAG = LampScheduleActivity.class.getSimpleName();
    @BindView(R.id.tvName)
    TextView tvDeviceScheduleName;
    @BindView(R.id.btnDeviceScheduleOption)
    TextView btnDeviceScheduleOption;
    @BindView(R.id.rcvDeviceSchedule)
    RecyclerView rcvDeviceSchedule;

    /**
     * Mode values stored in the option button's tag and passed to the adapter to set every row's
     * state.
     */
    public final int MODE_VIEW = 0;
    public final int MODE_EDIT = 1;

    private LampScheduleAdapter scheduleAdapter;
    /**
     * The latest timers from onTaskUpdated; refreshSchedules converts this list for the adapter.
     */
    private List<Timer> timerList = new ArrayList<>();
    private String deviceId;
    private IPowerStripSchedulePresenter presenter;
    private String lampType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContent();
        setContentView(R.layout.activity_lamp_schedule);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Handles a relaunch of a running instance, such as the one from the editor after a save. It
     * rereads both extras and reloads the list for the new id and type.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deviceId = intent.getStringExtra("INTENT_KEY_DEVICE_ID");
        lampType = intent.getStringExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE");

        if (lampType.equals("LAMP_SCHEDULE_LIST")) {
            loadDeviceSchedule(deviceId);
        } else if (lampType.equals("LAMP_GROUP_SCHEDULE_LIST")) {
            loadGroupSchedule();
        }
        DorbevoLog.debug("---------->>onNewIntent mDeviceId " + deviceId);
    }

    private void initView() {
        titlebar.setTitleBarEventsListenter(this);

        initRecyclerView();
    }

    @OnClick({R.id.btnDeviceScheduleOption})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnDeviceScheduleOption:
                toggleEditMode();
                break;
            default:
                break;
        }
    }

    /**
     * Flips the mode kept in the tag. From view mode (0) the tag becomes 1, the label becomes the
     * done string and the rows enter edit mode; pressing again returns to view mode with the
     * delete label.
     */
    private void toggleEditMode() {
        if ((int) btnDeviceScheduleOption.getTag() == MODE_VIEW) {
            btnDeviceScheduleOption.setTag(MODE_EDIT);
            btnDeviceScheduleOption.setText(R.string.dorbevo_done);
            if (scheduleAdapter != null) scheduleAdapter.updateAllScheduleStates(MODE_EDIT);
        } else {
            btnDeviceScheduleOption.setTag(MODE_VIEW);
            btnDeviceScheduleOption.setText(R.string.delete_uppercase);
            if (scheduleAdapter != null) scheduleAdapter.updateAllScheduleStates(MODE_VIEW);
        }
    }

    private void initRecyclerView() {
        // The tag is set before any data arrives, because updateAdapterMode casts it on every
        // refresh.
        btnDeviceScheduleOption.setTag(MODE_VIEW);

        scheduleAdapter = new LampScheduleAdapter();
        scheduleAdapter.setListener(new LampScheduleAdapter.ScheduleAdapterListener() {
            @Override
            public void onTimerClick(int pos, Timer timer) {
                openScheduleEditor(pos, timer);
            }

            @Override
            public void onTimerConfirm(int pos, Timer timer) {
                // The loading dialog is hidden again in onTimerRemoved or onTimerRemoveFailed.
                showLoadingDialog();
                presenter.removeTimer(deviceId, deviceId, timer.getTimerId(), pos);
            }

            @Override
            public void onTimerSwitchChanged(Timer timer, boolean isChecked, int position) {
                // Only a failure is reported back, through onTimerStatusUpdateFailed, which shows
                // a toast.
                presenter.updateTimerStatus(deviceId, deviceId, timer.getTimerId(), isChecked, position, timer);
            }

            @Override
            public void onScheduleClick(Schedule schedule) {

            }

            @Override
            public void onScheduleConfirm(Schedule schedule) {

            }

            @Override
            public void onScheduleSwitchChanged(Schedule schedule, String id, String dpId, boolean isOn) {

            }


        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(LampScheduleActivity.this);
        rcvDeviceSchedule.setLayoutManager(layoutManager);
        rcvDeviceSchedule.setAdapter(scheduleAdapter);
    }

    private void openScheduleEditor(int position, Timer timer) {
        // The editor parses this JSON back into a Timer with Gson.
        LampScheduleActionUpdateActivity.start(this, deviceId, new Gson().toJson(timer), lampType);
    }

    private void initData(){
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        lampType = getLaunchIntent().getStringExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE");
        DorbevoLog.error("---------->> mDeviceId " + deviceId);
        // The presenter must exist before either load below runs, since both call it.
        presenter = new PowerStripSchedulePresenterImpl(this, deviceId);
        // Only the two known type strings trigger a load; any other value leaves the list empty.
        if (lampType.equals("LAMP_SCHEDULE_LIST")) {
            loadDeviceSchedule(deviceId);
        } else if (lampType.equals("LAMP_GROUP_SCHEDULE_LIST")) {
            loadGroupSchedule();
        }
    }

    /**
     * Stops silently when the id is empty or the SDK has no cached device with data points.
     * Otherwise it shows the device name and requests its timers.
     */
    private void loadDeviceSchedule(String mDeviceId) {
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }

        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        if (deviceBean == null || deviceBean.getDps() == null) {
            return;
        }

        tvDeviceScheduleName.setText(deviceBean.getName());
        presenter.loadTimerTask(deviceId, deviceId, true);

    }

    private void loadGroupSchedule(){
        // For groups, the same id extra carries the group id as a decimal string.
        long groupId = Integer.parseInt(deviceId);
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if(groupBean == null){
            return;
        }
        tvDeviceScheduleName.setText(groupBean.getName());
        presenter.loadTimerTask(deviceId, deviceId, true);
    }

    @Override
    public void onTimerRemoveFailed(String code, String error) {
        // Callbacks can arrive after the screen is gone, so each one checks for a destroyed
        // activity before touching views.
        if (isDestroyed()) {
            return;
        }
        hideLoadingDialog();
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void showScheduleError(String success) {
        if (isDestroyed()) {
            return;
        }
        hideLoadingDialog();
        // Hides the dialog in every case but shows a failure toast only when the status is not
        // "SUCCESS", compared ignoring case.
        if (!"SUCCESS".equalsIgnoreCase(success)) {
            ToastUtil.showToast(LampScheduleActivity.this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void onTimerRemoved(int index) {
        if (isDestroyed()) {
            return;
        }
        // The list is reloaded from the presenter rather than dropping the row by index, with the
        // last argument false where the initial loads pass true.
        presenter.loadTimerTask(deviceId, deviceId, false);
        hideLoadingDialog();
    }

    @Override
    public void onTimerStatusUpdateFailed(String code, String error, int index, Timer timer) {
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastTuyaError(LampScheduleActivity.this, error);
    }

    @Override
    public void onTimerChanged(int position, Timer timer, boolean enable) {

    }

    @Override
    public void onTimerTaskLoadFailed(String code, String message) {
        if (isDestroyed()) {
            return;
        }
        // Redraws from the timers already held, so the list stays as it was while the error is
        // shown.
        refreshSchedules();
        ErrorHandleUtil.toastTuyaError(this, message);
    }

    @Override
    public void onTaskUpdated(TimerTask timerTask) {
        if (isDestroyed()) {
            return;
        }
        // The old timers are dropped first, so a task with no timers leaves an empty list.
        timerList.clear();
        if (timerList != null && CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            timerList = timerTask.getTimerList();
        }
        refreshSchedules();
    }


    /**
     * Replaces all rows with the converted timers, then reapplies the current mode so new rows
     * match the view or edit state.
     */
    private void refreshSchedules() {
        scheduleAdapter.clear();
        scheduleAdapter.setData(PowerStripHelper.convertTimerList(timerList));
        updateAdapterMode();
    }

    private void updateAdapterMode() {
        if ((int) btnDeviceScheduleOption.getTag() == MODE_VIEW) {
            if (scheduleAdapter != null) scheduleAdapter.updateAllScheduleStates(MODE_VIEW);
        } else {
            if (scheduleAdapter != null) scheduleAdapter.updateAllScheduleStates(MODE_EDIT);
        }
    }

    public static void start(Context context, String deviceId, String lampType) {
        final Intent intent = new Intent(context, LampScheduleActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_SCHEDULE_LAMP_TYPE", lampType);
        context.startActivity(intent);
    }

    @Override
    public void backEvent() {
        finish();
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void rightEvent() {
        // Opens the create-timer screen for the same id and lamp type.
        LampScheduleActionActivity.start(this, deviceId, lampType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
