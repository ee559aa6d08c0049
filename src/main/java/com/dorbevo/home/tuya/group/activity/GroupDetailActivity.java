/*
 * Shows one device group: its name, a three-column grid of member devices and a list of the
 * group's timers, with a delete-mode toggle and a button to add a timer. The group id arrives in
 * the launch intent. onCreate binds views, registers with EventBus and builds both lists, then
 * fetches the home detail; after that the group is read from the SDK's data instance and a timer
 * fetch is sent to the presenter. Presenter results (showTimerTask, showDeleteResult and others)
 * and group monitor callbacks (onGroupInfoUpdate, onGroupRemoved) come back through the
 * implemented interfaces, and each is guarded by isDestroyed. The schedule list's delete mode
 * lives in the tag of btnGroupScheduleOption and is reapplied whenever timers reload.
 */
package com.dorbevo.home.tuya.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dorbevo.home.bean.eventBus.GroupManageEvent;
import com.dorbevo.home.bean.tuya.Schedule;
import com.dorbevo.home.bean.tuya.ScheduleOperateTypeEnum;
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.TuyaGroupMonitorHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.common.helper.tuya.family.FamilyManager;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.TuyaManager;
import com.dorbevo.home.tuya.device.activity.ScheduleActionActivity;
import com.dorbevo.home.tuya.device.adapter.MixScheduleAdapter;
import com.dorbevo.home.tuya.family.adapter.HomeManagerDeviceAdapter;
import com.dorbevo.home.tuya.group.presenter.GroupDetailPresenterImpl;
import com.dorbevo.home.tuya.group.presenter.IGroupDetailPresenter;
import com.dorbevo.home.tuya.group.view.IGroupDetailView;
import com.dorbevo.home.tuya.lamp.activity.LampActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PowerStripActivity;
import com.dorbevo.home.tuya.scan.activity.WrongDeviceActivity;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupDetailActivity extends BaseActivity implements IGroupDetailView, TuyaGroupMonitorHelper.ITuyaGroupListener {
    /**
     * Puts the group id under the same key that initData reads; a missing extra reads back as 0.
     */
    public static void start(Activity activity, long groupId) {
        Intent intent = new Intent(activity, GroupDetailActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        activity.startActivity(intent);
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.rcvGroupDevice)
    RecyclerView rcvGroupDevice;

    @BindView(R.id.rcvGroupSchedule)
    RecyclerView rcvGroupSchedule;

    @BindView(R.id.btnGroupScheduleOption)
    TextView btnGroupScheduleOption;

    @BindView(R.id.btnAddGroupSchedule)
    TextView btnAddGroupSchedule;

    @BindView(R.id.vLine)
    View vLine;

    /**
     * Created in initData, after the adapters whose listeners call it. Those listeners fire only
     * on taps on timer rows, and the rows appear only after the presenter has returned timers.
     */
    private IGroupDetailPresenter presenter;

    private String scheduleKey;

    private HomeManagerDeviceAdapter deviceAdapter;
    private MixScheduleAdapter scheduleAdapter;

    private long groupId;

    /**
     * Raw list of timers from the latest TimerTask; refreshSchedules turns it into adapter rows
     * through ScheduleHelper.
     */
    private List timerList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        // Binding must come before initView, which uses the bound views. initView in turn must
        // precede initData, because loading the group fills deviceAdapter and tvTitle.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. The monitor helper's listeners are also
        // cleared, so group callbacks stop reaching this finished activity.
        EventBus.getDefault().unregister(this);
        TuyaGroupMonitorHelper.getInstance().clearListenersCD();
    }

    private void initView() {
        ivRight.setImageResource(R.drawable.menu_setting_icon_state_list);
        // Hidden until the first timer load, when refreshSchedules shows it.
        btnAddGroupSchedule.setVisibility(View.GONE);
        initDeviceList();
        initScheduleList();
    }

    private void initDeviceList() {
        deviceAdapter = new HomeManagerDeviceAdapter();
        // The checks run in order and the first match wins: a plug device opens DeviceActivity
        // before the type checks are reached. Plug, switch and curtain types not caught earlier
        // open the panel through TuyaManager, and anything else goes to WrongDeviceActivity.
        deviceAdapter.setListener(new HomeManagerDeviceAdapter.HomeManagerDeviceListener() {
            @Override
            public void onDeviceClick(DeviceBean data) {
                if (PowerStripHelper.getInstance().isPlugDevice(data)) {
                    DeviceActivity.start(GroupDetailActivity.this, data.getDevId());
                } else if (PowerStripHelper.getInstance().isLampDevice(data)) {
                    LampActivity.launch(GroupDetailActivity.this, data.getDevId());
                } else if (PowerStripHelper.getInstance().isPowerStripDevice(data)) {
                    PowerStripActivity.start(GroupDetailActivity.this, data.getDevId());
                } else if (PowerStripHelper.getInstance().isPlugType(data) || PowerStripHelper.getInstance().isSwitchType(data) || PowerStripHelper.getInstance().isCurtainType(data)) {
                    TuyaManager.INSTANCE.goPanel(GroupDetailActivity.this, data.devId);
                } else {
                    WrongDeviceActivity.start(GroupDetailActivity.this, data.getDevId());
                }
            }
        });
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        rcvGroupDevice.setLayoutManager(linearLayoutManager);
        rcvGroupDevice.setAdapter(deviceAdapter);
    }

    private void initScheduleList() {
        // Tag 0 starts the list in normal mode. syncScheduleAdapterMode and toggleScheduleOption
        // cast this tag to int, so it must be set before either of them runs.
        btnGroupScheduleOption.setTag(0);
        scheduleAdapter = new MixScheduleAdapter();
        scheduleAdapter.setScheduleListener(new MixScheduleAdapter.ScheduleAdapterListener() {
            @Override
            public void onTimerDeleteConfirm(int position, Timer dataInfo) {
                // Both id arguments get the group id; the position tells the presenter which row
                // was removed.
                presenter.removeTimer(String.valueOf(groupId), String.valueOf(groupId), dataInfo.getTimerId(), position);
            }

            @Override
            public void onTimerClick(int position, Timer dataInfo) {
                // The timer goes to the editor as JSON, together with the update operation code.
                ScheduleActionActivity.startWithParam(GroupDetailActivity.this, String.valueOf(groupId), GroupHelper.getInstance().getGroupType(), new Gson().toJson(dataInfo), ScheduleOperateTypeEnum.GROUP_TIMER_UPDATE.code);
            }

            @Override
            public void onTimerSwitch(Timer dataInfo, boolean open, int position) {
                presenter.updateTimerStatus(String.valueOf(groupId), String.valueOf(groupId), dataInfo.getTimerId(), open, position, dataInfo);
            }

            @Override
            public void onScheduleClick(Schedule dataInfo) {

            }

            @Override
            public void onScheduleDeleteConfirm(Schedule scheduleInfo) {

            }

            @Override
            public void onScheduleSwitch(Schedule data, String tuyaDPCode, String key, boolean open) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvGroupSchedule.setLayoutManager(linearLayoutManager);
        rcvGroupSchedule.setAdapter(scheduleAdapter);
    }

    private void initData() {
        // Without a launch intent there is no group id, so the screen closes at once.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }

        groupId = getLaunchIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0);
        presenter = new GroupDetailPresenterImpl(this, groupId);

        // Starts monitoring this group and registers this activity as its ITuyaGroupListener.
        TuyaGroupMonitorHelper.getInstance().createGroup(groupId);
        TuyaGroupMonitorHelper.getInstance().setListenerC(this);
        loadHomeDetail(groupId);
    }

    private void loadHomeDetail(long groupId) {
        showLoadingDialog();
        // Both outcomes go on to loadGroup, so a failed home fetch still shows whatever group data
        // the SDK data instance holds. The isDestroyed checks stop UI work once the activity is
        // gone.
        TuyaHomeSdk.newHomeInstance(FamilyManager.getInstance().getCurrentHomeId()).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (isDestroyed()) {
                    return;
                }
                loadGroup(groupId);
                hideLoadingDialog();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (isDestroyed()) {
                    return;
                }
                loadGroup(groupId);
                hideLoadingDialog();
            }
        });
    }

    private void loadGroup(long groupId) {
        // Reads the group from the SDK's local data. A null bean leaves the title, devices and
        // timers untouched, and no timer fetch is made.
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (groupBean != null) {
            tvTitle.setText(groupBean.getName());
            setDevices(groupBean.getDeviceBeans());
            if (!TextUtils.isEmpty(groupBean.getProductId()) && (PowerStripHelper.getInstance().isPlugProduct(groupBean.getProductId()) || PowerStripHelper.getInstance().isPowerStripProduct(groupBean.getProductId()) || PowerStripHelper.getInstance().isLampProduct(groupBean.getProductId()))) {
                scheduleKey = "group_shedule_for_plug";
            } else {
                scheduleKey = "group_shedule_for_lamp";
            }
            // A missing product or schema info leaves whatever schema GroupHelper already holds.
            ProductBean productBean = TuyaHomeSdk.getDataInstance().getProductBean(groupBean.getProductId());
            if (productBean != null && productBean.getSchemaInfo() != null) {
                GroupHelper.getInstance().setSchema(productBean.getSchemaInfo().getSchema());
            }
            // Timers come back asynchronously through showTimerTask.
            presenter.getTimer(String.valueOf(groupId), String.valueOf(groupId));
        }
    }

    private void setDevices(List<DeviceBean> deviceBeans) {
        // An empty list leaves the grid's previous contents unchanged.
        if (CollectionUtil.isNotEmpty(deviceBeans)) {
            deviceAdapter.setData(deviceBeans);
        }
    }

    private void openAddSchedule() {
        // Adding a timer needs at least one device in the grid; otherwise a toast asks the user to
        // select one.
        if (CollectionUtil.isNotEmpty(deviceAdapter.getData())) {
            ScheduleActionActivity.start(this, String.valueOf(groupId), GroupHelper.getInstance().getGroupType(), ScheduleOperateTypeEnum.GROUP_TIMER_ADD.code);
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.select_least_one_device));
        }
    }

    @Override
    public void showGroup(GroupBean groupBean) {
        if (isDestroyed()) {
            return;
        }
        if (groupBean != null) {
            tvTitle.setText(groupBean.getName());
        }
    }

    @Override
    public void showGroupName(String groupName, String errorMsg) {
        // Only errorMsg is used, shown as a toast; groupName is ignored.
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void showDeviceInfo(String deviceId, String errorMsg) {
        if (isDestroyed()) {
            return;
        }
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    @Override
    public void showDeleteResult(String errorMsg) {
        if (isDestroyed()) {
            return;
        }
        // Any result other than SUCCESS, in any letter case and including null, counts as a
        // failure and shows a toast.
        if (!"SUCCESS".equalsIgnoreCase(errorMsg)) {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void showTimerTask(TimerTask timetTask) {
        if (isDestroyed()) {
            return;
        }
        // The old list is cleared first, so a TimerTask with no timers leaves the schedule list
        // empty after the refresh.
        timerList.clear();
        if (timerList != null && CollectionUtil.isNotEmpty(timetTask.getTimerList())) {
            timerList = timetTask.getTimerList();
        }
        refreshSchedules();
    }

    @Override
    public void showTimerUpdated(int position, Timer dtInfo, boolean isEnable) {

    }

    @Override
    public void showTimerAdded(String groupId, String devId, int errorCode, Timer info) {

    }

    @Override
    public void showBrightness(int brightness) {
        if (isDestroyed()) {
            return;
        }
        // A brightness result triggers a fresh timer fetch rather than any brightness display.
        presenter.getTimer(String.valueOf(groupId), String.valueOf(groupId));
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        if (isDestroyed()) {
            return;
        }
        // presenter is null only if initData returned early, and in that case updates are dropped.
        if (presenter != null) {
            presenter.onGroupInfoUpdate(groupId);
        }
    }

    @Override
    public void onGroupRemoved(long groupId) {
        // Logged before the isDestroyed check, so removals are recorded even after the screen is
        // gone.
        DorbevoLog.debugCaller("--->>> onGroupRemoved groupId " + groupId);
        if (isDestroyed()) {
            return;
        }
        // The group no longer exists, so the screen returns home with a refresh type and closes.
        HomeActivity.startHomeWithRefresh(this, "TYPE_REMOVE_GROUP");
        finish();
    }

    private void refreshSchedules() {
        // Shown from the first timer load onward, even when the group has no timers.
        btnAddGroupSchedule.setVisibility(View.VISIBLE);
        scheduleAdapter.clearData();
        scheduleAdapter.setData(ScheduleHelper.buildSchedules(timerList));
        // A reload replaces the adapter's rows, so the mode held in the button tag is applied to
        // the new rows as well.
        syncScheduleAdapterMode();
        // The delete option and the divider appear only when at least one schedule row exists.
        updateScheduleVisibility(scheduleAdapter.getData());
    }

    /**
     * Runs on the main thread. A change event refreshes only the device grid, from the SDK's
     * cached group, and leaves the timers alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupManageEvent(GroupManageEvent event) {
        if (event != null && event.isChange()) {
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            if (groupBean != null) {
                setDevices(groupBean.getDeviceBeans());
            }
        }
    }

    @OnClick({R.id.ivRight, R.id.btnGroupScheduleOption, R.id.btnAddGroupSchedule, R.id.ivLeft})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                // Settings always open with the plug group type, whatever the group's product.
                GroupSettingActivity.start(this, groupId, "GROUP_TYPE_PLUG");
                break;
            case R.id.btnGroupScheduleOption:
                toggleScheduleOption();
                break;
            case R.id.btnAddGroupSchedule:
                openAddSchedule();
                break;
        }
    }

    // The button tag holds the list mode: 0 = normal, 1 = delete mode
    private void toggleScheduleOption() {
        // Example: tag 0 becomes 1, the label becomes the done text and every row gets state 1. A
        // second tap restores tag 0, the delete label and state 0.
        if ((int) btnGroupScheduleOption.getTag() == 0) {
            btnGroupScheduleOption.setTag(1);
            btnGroupScheduleOption.setText(R.string.dorbevo_done);
            if ( scheduleAdapter != null) {
                scheduleAdapter.setAllScheduleStates(1);
            }
        } else {
            btnGroupScheduleOption.setTag(0);
            btnGroupScheduleOption.setText(R.string.delete_uppercase);
            if (scheduleAdapter != null) {
                scheduleAdapter.setAllScheduleStates(0);
            }
        }
    }

    private void syncScheduleAdapterMode() {
        // Uses the same tag-to-state mapping as toggleScheduleOption but changes neither tag nor
        // label, so it only brings the adapter back to the mode the button shows.
        if ((int) btnGroupScheduleOption.getTag() == 0) {
            if (scheduleAdapter != null) {
                scheduleAdapter.setAllScheduleStates(0);
            }
        } else {
            if (scheduleAdapter != null) {
                scheduleAdapter.setAllScheduleStates(1);
            }
        }
    }

    private void updateScheduleVisibility(List schedules) {
        // A null list counts as having no schedules.
        boolean hasSchedules = schedules != null && schedules.size() > 0;
        btnGroupScheduleOption.setVisibility(hasSchedules ? View.VISIBLE : View.GONE);
        vLine.setVisibility(hasSchedules ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDpCodeUpdate(long groupId, Map dps) {

    }

    @Override
    public void onDpUpdate(long groupId, String dps) {

    }
}
