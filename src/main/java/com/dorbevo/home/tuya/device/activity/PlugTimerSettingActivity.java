/*
 * Lets the user pick a countdown length in seconds for one device data point (dpId) and saves it
 * through the presenter. Before saving, it checks the device's primary and secondary schedule
 * strings for entries whose time window overlaps the countdown. A grid of presets or a custom
 * popup sets customTimeLen, and the right toolbar icon runs applyTimerSettings. That method either
 * saves at once or shows a dialog whose confirm removes the overlapping entries and saves them
 * together with the countdown. After a successful save, LoadingHandler closes the screen on
 * message 1, sent either 1500 ms later or at once when the device reports a data point update.
 */
package com.dorbevo.home.tuya.device.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.tuya.TimerSelect;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.device.presenter.IPlugTimerSettingPresenter;
import com.dorbevo.home.tuya.device.presenter.PlugTimerSettingPresenterImpl;
import com.dorbevo.home.tuya.setting.adapter.TimerSelectAdapter;
import com.dorbevo.home.tuya.setting.view.IPsTimerSettingView;
import com.dorbevo.home.util.DateUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.StringUtil;
import com.dorbevo.home.widget.CustomTimerPopupWindows;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlugTimerSettingActivity extends BaseActivity implements IPsTimerSettingView {
    /**
     * Set true only when the presenter reports SUCCESS and false on failure; onDpUpdate checks it
     * so that updates arriving before a successful save do not close the screen.
     */
    private boolean isSuccess;
    private IPlugTimerSettingPresenter presenter;
    private LoadingHandler loadingHandler;

    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rcvSelectTimer)
    RecyclerView rcvSelectTimer;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private TimerSelectAdapter timerSelectAdapter;

    private String deviceId;
    private String plugId;

    /**
     * Countdown length in seconds applied by the right icon; setupTimerList sets it to 300 to
     * match the preselected grid item.
     */
    private int customTimeLen = 0;
    private CustomTimerPopupWindows timerPopupWindow;

    /**
     * Raw schedule strings copied from the device dps in applyTimerSettings and then cut down in
     * the dialog's confirm handler, so both methods share them.
     */
    private String secondaryTimerData = "";
    private String primaryTimerData = "";
    /**
     * Chunks of the schedule strings that overlap the requested countdown; cleared at the start of
     * each applyTimerSettings and read later by the confirm handler, so they must not change while
     * the dialog is open.
     */
    private List secondaryConflictList = new ArrayList();
    private List primaryConflictList = new ArrayList();
    /**
     * Key under which the countdown seconds are written in the map passed to the presenter.
     */
    private String dpId;

    private ITuyaDevice tuyaDevice;

    private AlertDialog conflictDialog;

    /**
     * Runs after initView; registerDeviceListener and the presenter both need deviceId, so the
     * intent extras are read first.
     */
    private void initData() {
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        plugId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_PLUG_ID");
        dpId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        registerDeviceListener();
        loadingHandler = new LoadingHandler(this);
        // The presenter reports the save outcome back through onTimerSaveResult on this view.
        presenter = new PlugTimerSettingPresenterImpl(this, deviceId);
    }

    private void initView() {
        tvTitle.setText(R.string.dorbevo_timer);
        ivRight.setImageResource(R.drawable.menu_finish_icon_state_list);
        setupTimerList();
    }

    /**
     * Decides whether a countdown of timerTime seconds can be saved as is, comparing everything as
     * seconds since midnight: at 14:30:00 nowTime is 52200, and a 300 s countdown gives endTime
     * 52500.
     */
    private void applyTimerSettings(int timerTime) {
        // Device data points are read fresh on each attempt, so the conflict check uses the
        // schedules as currently known to the SDK.
        Map<String, Object> dps = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId).getDps();
        Map timerMap = new HashMap();
        // Reset before scanning so entries from an earlier attempt are not removed on a later
        // confirm.
        primaryConflictList.clear();
        secondaryConflictList.clear();
        int nowTime = DateUtil.getHourOfDay() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
        int endTime = nowTime + timerTime;

        // Primary schedule data is split into 12-character entries, and each entry's window is
        // tested against the countdown window.
        if (DeviceHelper.getInstance().hasPrimaryTimer(dps)) {
            primaryTimerData = DeviceHelper.getInstance().getPrimaryTimerData(dps);
            List primaryTimerList = StringUtil.splitByLength(primaryTimerData, 12);
            boolean conflict;

            for (Object obj : primaryTimerList) {
                String data = (String)obj;

                // Start and end come back in minutes and are scaled by 60 to match nowTime and
                // endTime.
                int startTime = DeviceHelper.getInstance().getPrimaryTimerStartMinutes(data) * 60;
                int endTime1 = DeviceHelper.getInstance().getPrimaryTimerEndMinutes(data) * 60;
                conflict = ScheduleHelper.getInstance().isTimeOverlapping(startTime, endTime1, nowTime, endTime);
                if (conflict) {
                    // Characters 2 to 4 hold the entry's week field. A value of 00 makes time
                    // overlap alone a conflict; any other value also needs a day shared with the
                    // current-week list.
                    if (data.substring(2, 4).equals("00")) {
                        primaryConflictList.add(data);
                        continue;
                    } else {
                        List nowWeekList = ScheduleHelper.getInstance().getCurrentWeekList();
                        List conflictWeekList = new ArrayList();
                        List targetWeekList;
                        if (data.substring(2, 4).equals("00")) {
                            targetWeekList = ScheduleHelper.getInstance().getDefaultWeekList();
                        } else {
                            targetWeekList = ScheduleHelper.getInstance().parseWeekList(data.substring(2, 4));
                        }

                        // Index 0 of the week lists is skipped. The entry is added once per day
                        // set to 1 in both lists, so the same entry can appear more than once.
                        for (int week = 1; week < nowWeekList.size(); ++week) {
                            if (((String)nowWeekList.get(week)).equals("1")) {
                                if (((String)targetWeekList.get(week)).equals("1")) {
                                    primaryConflictList.add(data);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same scan for the secondary schedule, whose entries are 20 characters long.
        if (DeviceHelper.getInstance().hasSecondaryTimer(dps)) {
            secondaryTimerData = DeviceHelper.getInstance().getSecondaryTimerData(dps);
            List secondaryTimerList = StringUtil.splitByLength(secondaryTimerData, 20);
            boolean conflict;

            for (Object obj : secondaryTimerList) {
                String data = (String)obj;

                int startTime = DeviceHelper.getInstance().getSecondaryTimerStartMinutes(data) * 60;
                int endTime1 = DeviceHelper.getInstance().getSecondaryTimerEndMinutes(data) * 60;
                conflict = ScheduleHelper.getInstance().isTimeOverlapping(startTime, endTime1, nowTime, endTime);
                if (conflict) {
                    if (data.substring(2, 4).equals("00")) {
                        secondaryConflictList.add(data);
                        continue;
                    } else {
                        List nowWeekList = ScheduleHelper.getInstance().getCurrentWeekList();
                        List conflictWeekList = new ArrayList();
                        List targetWeekList;
                        if (data.substring(2, 4).equals("00")) {
                            targetWeekList = ScheduleHelper.getInstance().getDefaultWeekList();
                        } else {
                            targetWeekList = ScheduleHelper.getInstance().parseWeekList(data.substring(2, 4));
                        }

                        for (int week = 1; week < nowWeekList.size(); ++week) {
                            if (((String)nowWeekList.get(week)).equals("1")) {
                                if (((String)targetWeekList.get(week)).equals("1")) {
                                    secondaryConflictList.add(data);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Primary conflicts are listed before secondary ones. Loading is hidden here because
        // saving now waits for the user's choice; cancelling the dialog sends nothing.
        if (secondaryConflictList.size() > 0 || primaryConflictList.size() > 0) {
            List mixedConflictList = new ArrayList();
            if (primaryConflictList.size() > 0) {
                for (int i = 0; i < primaryConflictList.size(); i++) {
                    mixedConflictList.add(primaryConflictList.get(i));
                }
            }
            if (secondaryConflictList.size() > 0) {
                for (int i = 0; i < secondaryConflictList.size(); i++) {
                    mixedConflictList.add(secondaryConflictList.get(i));
                }
            }
            hideLoading();
            showConflictDialog(mixedConflictList, timerMap, timerTime);
        } else {
            // No overlap, so only the countdown is written and both schedules stay untouched.
            timerMap.put(dpId, timerTime);
            presenter.saveTimer(timerMap);
        }
    }

    /**
     * Nulling the field lets showConflictDialog and onDestroy call this repeatedly without a
     * second dismiss.
     */
    private void dismissConflictDialog() {
        if (conflictDialog != null) {
            conflictDialog.dismiss();
            conflictDialog = null;
        }
    }

    /**
     * The SDK device instance is kept in tuyaDevice so that onDestroy can unregister the listener
     * and destroy it.
     */
    private void registerDeviceListener() {
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId);
        tuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Callbacks can still arrive after the screen is destroyed; they are ignored then.
                if (isDestroyed()) {
                    return;
                }
                // After a successful save, a data point update is taken as confirmation. The
                // pending delayed message 1 is replaced with an immediate one, so the screen
                // closes without waiting the full 1500 ms.
                if (isSuccess) {
                    hideLoading();
                    loadingHandler.removeMessages(1);
                    Message msg = loadingHandler.obtainMessage();
                    msg.what = 1;
                    loadingHandler.sendMessage(msg);
                }
            }

            @Override
            public void onRemoved(String devId) {
                if (isDestroyed()) {
                    return;
                }
                // A removed device sends the user home with a removal refresh type instead of
                // leaving this screen open.
                HomeActivity.startHomeWithRefresh(PlugTimerSettingActivity.this, "TYPE_REMOVE_DEVICE");
                finish();
            }

            @Override
            public void onStatusChanged(String devId, boolean online) { }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) { }

            @Override
            public void onDevInfoUpdate(String devId) { }
        });
    }

    /**
     * Any open dialog is dismissed first so that conflictDialog refers to only one at a time.
     */
    private void showConflictDialog(List<String> conflictList, final Map timerMap, final int timerTime) {
        dismissConflictDialog();
        conflictDialog = DialogNewStyleUtil.showScheduleConflictDialog(this, conflictList, getResources().getString(R.string.timer_mutually_exclusive_tip), getResources().getString(R.string.cancel_upper_case), getResources().getString(R.string.confirm_upper_case), new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onCancel3() { }

            // Confirm strips each conflicting chunk from its schedule string with String.replace,
            // which removes every occurrence, so a duplicate's later pass finds nothing. It then
            // re-encodes only the schedules that had conflicts and saves them in the same map as
            // the countdown. It reads the conflict fields, which hold the same entries as
            // conflictList.
            @Override
            public void onConfirm4() {
                for (int i = 0; i < secondaryConflictList.size(); i++) {
                    secondaryTimerData = secondaryTimerData.replace((CharSequence)secondaryConflictList.get(i), "");
                }
                for (int i = 0; i < primaryConflictList.size(); i++) {
                    primaryTimerData = primaryTimerData.replace((CharSequence)primaryConflictList.get(i), "");
                }

                if (secondaryConflictList.size() > 0) {
                    timerMap.put(DeviceHelper.getInstance().getSecondaryTimerDpId(), DeviceHelper.getInstance().encodeTimerData(secondaryTimerData));
                }

                if (primaryConflictList.size() > 0) {
                    timerMap.put(DeviceHelper.getInstance().getPrimaryTimerDpId(), DeviceHelper.getInstance().encodeTimerData(primaryTimerData));
                }
                timerMap.put(dpId, timerTime);
                presenter.saveTimer(timerMap);
            }
        });
    }

    /**
     * Puts only the device id and data point id in the intent.
     */
    public static void start(Activity activity, String deviceId, String dpId) {
        Intent intent = new Intent(activity, PlugTimerSettingActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        activity.startActivity(intent);
    }

    /**
     * ButterKnife must bind before initView touches tvTitle, ivRight and rcvSelectTimer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_setting);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Removing message 1 stops a delayed success message from finishing a screen that is already
     * gone. Unregistering the listener stops onDpUpdate and onRemoved from firing afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissConflictDialog();
        if(tuyaDevice != null) {
            tuyaDevice.unRegisterDevListener();
            tuyaDevice.onDestroy();
        }
        if(loadingHandler != null) {
            loadingHandler.removeMessages(1);
        }
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * The left icon closes without saving. The right icon shows loading first; applyTimerSettings
     * hides it again when a conflict dialog is needed, and onTimerSaveResult hides it on failure.
     */
    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            showLoading();
            DorbevoLog.debugCaller("---- >>> mCustomTimeLen " + customTimeLen);
            applyTimerSettings(customTimeLen);
        }
    }

    /**
     * Fills a three-column grid with preset durations in seconds (900, 600, 300, 7200, 3600, 1200)
     * plus one item with time 0. The 300 s item starts selected, and customTimeLen is set to
     * match.
     */
    public void setupTimerList() {
        timerSelectAdapter = new TimerSelectAdapter();
        timerSelectAdapter.setOnTimerItemSelectListener(new TimerSelectAdapter.OnTimerItemSelectListener() {
            @Override
            public void onTimerSelected(int time, boolean isCustomTime) {
                // A reported time of 0 keeps the current length, so selecting that item never sets
                // a zero-second countdown; the popup is opened only when isCustomTime is true.
                if(time != 0) {
                    customTimeLen = time;
                }
                if(isCustomTime) {
                    showCustomTimerPopup();
                }
            }
        });
        GridLayoutManager gridLayoutManager =  new GridLayoutManager(this, 3);
        rcvSelectTimer.setLayoutManager(gridLayoutManager);
        rcvSelectTimer.setAdapter(timerSelectAdapter);
        List data = new ArrayList();
        TimerSelect timerSelect= new TimerSelect();
        timerSelect.setTime(5 * 60);
        timerSelect.setSelected(false);
        data.add(new TimerSelect(false, 15 * 60));
        data.add(new TimerSelect(false, 10 * 60));
        data.add(new TimerSelect(true, 5 * 60));
        data.add(new TimerSelect(false, 2 * 60 * 60));
        data.add(new TimerSelect(false, 60 * 60));
        data.add(new TimerSelect(false, 20 * 60));
        data.add(new TimerSelect(false, 0));
        timerSelectAdapter.setData(data);
        customTimeLen = 5 * 60;
    }

    /**
     * The popup opens preset to the current length at the bottom centre of the container.
     * Confirming stores the new length and passes it to the adapter so the grid can show it.
     */
    public void showCustomTimerPopup() {
        timerPopupWindow = new CustomTimerPopupWindows(this, customTimeLen, new CustomTimerPopupWindows.OnCustomTimeListener() {
            @Override
            public void onConfirmClick(int time) {
                customTimeLen = time;
                if(timerSelectAdapter != null) {
                    timerSelectAdapter.updateCustomTime(customTimeLen);
                }
            }
        });
        // Clearing the field on dismiss means timerPopupWindow is non-null only while a popup is
        // showing.
        timerPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                timerPopupWindow = null;
            }
        });
        timerPopupWindow.showAtLocation((View) findViewById(R.id.containerTimerSetting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Static, holding only a weak reference, so a message delayed by 1500 ms does not keep the
     * activity in memory; if the activity has been collected, the message is ignored.
     */
    public static class LoadingHandler extends Handler {
        WeakReference activityRef;

        public LoadingHandler(PlugTimerSettingActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = (Activity)activityRef.get();
            if(activity == null) {
                return;
            }
            // Message 1 is the only one handled: it hides loading and closes the screen, whether
            // it came from the delay or from onDpUpdate.
            if(msg.what == 1) {
                // success
                ((PlugTimerSettingActivity) activity).hideLoading();
                activity.finish();
            }
        }
    }

    /**
     * Spaces grid cells so that the outer edges and every inner gap equal the spacing; both
     * spacing fields stay zero unless assigned.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int horizontalSpacing;
        private int verticalSpacing;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int index = parent.getChildAdapterPosition(view);
            int totalSpan = gridLayoutManager.getSpanCount();
            if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
                int spanSize = layoutParams.getSpanSize();

                int spanGroupIndex = gridLayoutManager.getSpanSizeLookup().
                        getSpanGroupIndex(index, totalSpan);


                // Only the first row gets top space and every row gets bottom space, so rows are
                // separated by exactly one spacing.
                if (spanGroupIndex == 0) {
                    outRect.top = verticalSpacing;
                }
                outRect.bottom = verticalSpacing;

                if (spanSize == totalSpan) {
                    outRect.left = horizontalSpacing;
                    outRect.right = horizontalSpacing;
                }
                else {
                    // With 3 spans and spacing 30, span 0 gets left 30 and right 40 - 30 = 10,
                    // span 1 gets 20 and 20, and span 2 gets 10 and 30. Each pair of neighbours
                    // therefore sums to 30, and both outer edges are 30.
                    int underSpan = totalSpan - layoutParams.getSpanIndex();
                    outRect.left = (int)((float)underSpan / totalSpan * horizontalSpacing);
                    outRect.right = (int)((float)horizontalSpacing * (totalSpan + 1) / totalSpan - outRect.left);
                }

            } else {

                // 现在所在列
                int spanGroupIndex = gridLayoutManager.getSpanSizeLookup().
                        getSpanGroupIndex(index, totalSpan);

                // Horizontal orientation mirrors the vertical case: the first column gets left
                // space, and top and bottom are split by the same formula along the span axis.
                if (spanGroupIndex == 0) {
                    outRect.left = horizontalSpacing;
                }
                outRect.right = horizontalSpacing;

                int spanSize = layoutParams.getSpanSize();
                if (spanSize == totalSpan) {
                    outRect.top = verticalSpacing;
                    outRect.bottom = verticalSpacing;
                }
                else {
                    int underSpan = totalSpan - layoutParams.getSpanIndex();
                    outRect.top = (int)((float)underSpan / totalSpan * verticalSpacing);
                    outRect.bottom = (int)((float)verticalSpacing * (totalSpan + 1) / totalSpan - outRect.top);
                }
            }
        }
    }

    /**
     * On SUCCESS, loading stays up and the screen closes after 1500 ms, or sooner if onDpUpdate
     * arrives. Any other code hides loading and shows the request error for that code.
     */
    @Override
    public void onTimerSaveResult(String code) {
        if(isDestroyed()) {
            return;
        }
        if("SUCCESS".equals(code)) {
            isSuccess = true;
            Message msg = loadingHandler.obtainMessage();
            msg.what = 1;
            loadingHandler.sendMessageDelayed(msg, 1500);
        } else {
            isSuccess = false;
            hideLoading();
            ErrorHandleUtil.toastRequestError(this, code);
        }
    }
}
