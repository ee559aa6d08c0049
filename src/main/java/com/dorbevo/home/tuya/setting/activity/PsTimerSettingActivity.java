/*
 * Lets the user pick a countdown length for one outlet of a power strip and writes it to the
 * device. The preset grid and the custom popup set customTimeLen, and the finish button passes it
 * to saveTimer. saveTimer checks the countdown window against the schedule entries in the cached
 * device dps. If any overlap, the user must confirm before those entries are removed in the same
 * write. The presenter reports back through onTimerSaveResult, and the page then closes through
 * mLoadingHandler, either on the device's next dp update or after a delay.
 */
package com.dorbevo.home.tuya.setting.activity;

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
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.common.helper.tuya.device.ScheduleHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.powerStrip.presenter.IPsTimerSettingPresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PsTimerSettingPresenterImpl;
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

public class PsTimerSettingActivity extends BaseActivity implements IPsTimerSettingView {
    /**
     * SDK device handle whose listener closes the page after a successful save; onDestroy
     * unregisters and destroys it.
     */
    private ITuyaDevice tuyaDevice;
    private String deviceId;
    private String plugId;
    private String dpId;
    private IPsTimerSettingPresenter presenter;
    private AlertDialog conflictDialog;
    /**
     * Plug timer entries that overlap the new countdown. saveTimer fills this list and the
     * dialog's confirm action reads it later, so nothing may clear it between those two steps.
     */
    private List plugConflictList = new ArrayList();
    /**
     * Timer dp entries that overlap the new countdown, kept under the same rule as
     * plugConflictList.
     */
    private List timerConflictList = new ArrayList();
    private mLoadingHandler loadingHandler;
    /**
     * Becomes true only on a SUCCESS result; while it is true, any dp update from the device
     * closes the page.
     */
    private boolean isResultOk;
    /**
     * Raw dp strings captured by saveTimer; the confirm action cuts the conflicting entries out of
     * these copies and sends back what remains.
     */
    private String plugDpsValue = "";
    private String timerDpsValue = "";
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcvSelectTimer)
    RecyclerView rcvSelectTimer;
    private CustomTimerPopupWindows timerPopup;
    private TimerSelectAdapter timerAdapter;
    /**
     * Countdown length in seconds, written as the value of dpId; initTimerList sets it to 300, and
     * later selections or the custom popup replace it.
     */
    private int customTimeLen = 0;

    /**
     * Reads the three extras that launch writes; getStringExtra gives null for a missing key.
     * deviceId must be set before initDevice runs, because it builds the SDK device from it.
     */
    private void initData() {
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        plugId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_PLUG_ID");
        dpId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_DP_ID");
        initDevice();
        loadingHandler = new mLoadingHandler(this);
        presenter = new PsTimerSettingPresenterImpl(this, deviceId);
    }

    private void initView() {
        tvTitle.setText(R.string.dorbevo_timer);
        ivRight.setImageResource(R.drawable.menu_finish_icon_state_list);
        initTimerList();
    }

    /**
     * Holds the activity through a weak reference so a delayed close message does not keep a
     * destroyed page in memory; message 1 hides the loading indicator and finishes the page.
     */
    public static class mLoadingHandler extends Handler {
        WeakReference activityRef;

        public mLoadingHandler(PsTimerSettingActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = (Activity) activityRef.get();
            // The activity has already been collected, so the message is dropped.
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    ((PsTimerSettingActivity) activity).hideLoading();
                    activity.finish();
                    break;
            }
        }
    }

    /**
     * Checks the countdown window against both schedule dps for this plug before writing. All
     * times are seconds since midnight: at 10:00:00 with time 300, nowTime is 36000 and endTime is
     * 36300. Entry start and end minutes are multiplied by 60 so they use the same unit. If any
     * entry conflicts, the dialog takes over with an empty params map; otherwise only dpId is
     * written.
     */
    private void saveTimer(int time) {
        // Reads the SDK's cached device bean, so the check works on the last known dp values.
        Map<String, Object> dps = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId).getDps();
        Map params = new HashMap<>();
        // The lists are reused across calls, so each check starts empty; the conflict dialog later
        // works on whatever this call leaves in them.
        timerConflictList.clear();
        plugConflictList.clear();
        int nowTime = DateUtil.getHourOfDay() * 60 * 60 + DateUtil.getMinute() * 60 + DateUtil.getSecond();
        int endTime = nowTime + time;
        if (PowerStripHelper.getInstance().hasTimerDp(dps)) {
            timerDpsValue = PowerStripHelper.getInstance().getTimerDpValue(dps);
            // The timer dp value is cut into 12-character entries, and only the entries for plugId
            // are kept.
            List timerCodeList = PowerStripHelper.getInstance().filterPlugItems(plugId, StringUtil.splitByLength(timerDpsValue, 12));
            for (String workTimer : (List<String>) timerCodeList) {
                int startTime = DeviceHelper.getInstance().getTimerStartMinute(workTimer) * 60;
                int stopTime = DeviceHelper.getInstance().getTimerEndMinute(workTimer) * 60;
                if (ScheduleHelper.getInstance().isTimeOverlap(startTime, stopTime, nowTime, endTime)) {
                    // An entry whose characters 2–3 are "00" conflicts on time overlap alone, with
                    // no weekday check.
                    if (workTimer.substring(2, 4).equals("00")) {
                        timerConflictList.add(workTimer);
                        continue;
                    }
                    // Otherwise the entry conflicts when it shares a "1" flag with the current
                    // week list, comparing from index 1 upward. An entry that matches on several
                    // indices is added once per match.
                    List curAlarmList = ScheduleHelper.getInstance().getCurrentWeekList();
                    List targetAlarmList = new ArrayList();
                    if (workTimer.substring(2, 4).equals("00")) {
                        targetAlarmList = ScheduleHelper.getInstance().getDefaultWeekList();
                    } else {
                        targetAlarmList = ScheduleHelper.getInstance().parseWeekList(workTimer.substring(2, 4));
                    }
                    for (int i = 1; i < curAlarmList.size(); i++) {
                        if (curAlarmList.get(i).equals("1") && targetAlarmList.get(i).equals("1")) {
                            timerConflictList.add(workTimer);
                        }
                    }
                }
            }
        }
        if (PowerStripHelper.getInstance().hasPlugTimerDp(dps)) {
            plugDpsValue = PowerStripHelper.getInstance().getPlugTimerDpValue(dps);
            // The plug timer dp is cut into 20-character entries, filtered to plugId and checked
            // in the same way as the timer entries above.
            List cycleList = PowerStripHelper.getInstance().filterPlugItems(plugId, StringUtil.splitByLength(plugDpsValue, 20));
            for (String loopCode : (List<String>) cycleList) {
                int startTime = DeviceHelper.getInstance().getPlugTimerStartMinute(loopCode) * 60;
                int stopTime = DeviceHelper.getInstance().getPlugTimerEndMinute(loopCode) * 60;
                if (ScheduleHelper.getInstance().isTimeOverlap(startTime, stopTime, nowTime, endTime)) {
                    if (loopCode.substring(2, 4).equals("00")) {
                        plugConflictList.add(loopCode);
                        continue;
                    }
                    List curAlarmList = ScheduleHelper.getInstance().getCurrentWeekList();
                    List targetAlarmList = new ArrayList();
                    if (loopCode.substring(2, 4).equals("00")) {
                        targetAlarmList = ScheduleHelper.getInstance().getDefaultWeekList();
                    } else {
                        targetAlarmList = ScheduleHelper.getInstance().parseWeekList(loopCode.substring(2, 4));
                    }
                    for (int i = 1; i < curAlarmList.size(); i++) {
                        if (curAlarmList.get(i).equals("1") && targetAlarmList.get(i).equals("1")) {
                            plugConflictList.add(loopCode);
                        }
                    }
                }
            }
        }
        // The dialog lists timer conflicts first, then plug conflicts. Loading is hidden because
        // nothing is sent until the user answers.
        if (plugConflictList.size() > 0 || timerConflictList.size() > 0) {
            List errorCodeList = new ArrayList();
            if (timerConflictList.size() > 0) {
                for (int i = 0; i < timerConflictList.size(); i++) {
                    errorCodeList.add((String) timerConflictList.get(i));
                }
            }
            if (plugConflictList.size() > 0) {
                for (int i = 0; i < plugConflictList.size(); i++) {
                    errorCodeList.add((String) plugConflictList.get(i));
                }
            }
            hideLoading();
            showConflictDialog(errorCodeList, params, time);
            return;
        }
        // No conflict, so only the countdown dp is written.
        params.put(dpId, time);
        presenter.saveTimerSetting(params);
    }

    /**
     * Clearing the reference lets the next showConflictDialog start fresh; this runs before each
     * new dialog and in onDestroy.
     */
    private void dismissConflictDialog() {
        if (conflictDialog != null) {
            conflictDialog.dismiss();
            conflictDialog = null;
        }
    }

    /**
     * Builds the SDK device from deviceId, so it must run after initData has read the extras.
     */
    private void initDevice() {
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId);
        tuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Only after onTimerSaveResult reported SUCCESS. The pending delayed close is dropped
                // and replaced by an immediate one, so the page finishes once, on the first dp
                // echo or after 1500 ms.
                if (isResultOk) {
                    hideLoading();
                    loadingHandler.removeMessages(1);
                    Message message = loadingHandler.obtainMessage();
                    message.what = 1;
                    loadingHandler.sendMessage(message);
                }
            }

            @Override
            public void onRemoved(String devId) {
                // Skipped once the page is destroyed; otherwise the app returns home with a
                // removal refresh and this page closes.
                if (!isDestroyed()) {
                    HomeActivity.startHomeWithRefresh(PsTimerSettingActivity.this, "TYPE_REMOVE_DEVICE");
                    finish();
                }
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
        });
    }

    /**
     * Cancel does nothing, so the countdown stays unsaved and the user can try again. Confirm
     * writes any rebuilt schedule dps and the countdown together in one saveTimerSetting call.
     */
    private void showConflictDialog(List alarmList, Map params, int time) {
        dismissConflictDialog();
        conflictDialog = DialogNewStyleUtil.showScheduleConflictDialog(this, alarmList, getResources().getString(R.string.timer_mutually_exclusive_tip), getResources().getString(R.string.cancel_upper_case), getResources().getString(R.string.confirm_upper_case),
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onCancel3() {

                    }

                    @Override
                    public void onConfirm4() {
                        for (int i = 0; i < plugConflictList.size(); i++) {
                            // String.replace removes every occurrence of the entry, so an entry
                            // listed more than once is still cut only once in effect.
                            plugDpsValue = plugDpsValue.replace((String) plugConflictList.get(i), "");
                        }
                        for (int i = 0; i < timerConflictList.size(); i++) {
                            timerDpsValue = timerDpsValue.replace((String) timerConflictList.get(i), "");
                        }
                        // Only a dp that actually lost entries is rebuilt and sent.
                        if (plugConflictList.size() > 0) {
                            params.put(PowerStripHelper.getInstance().getPlugTimerDpId(), PowerStripHelper.getInstance().buildDpValue(plugDpsValue));
                        }
                        if (timerConflictList.size() > 0) {
                            params.put(PowerStripHelper.getInstance().getTimerDpId(), PowerStripHelper.getInstance().buildDpValue(timerDpsValue));
                        }
                        params.put(dpId, time);
                        presenter.saveTimerSetting(params);
                    }
                });
    }

    /**
     * The extra keys must match the ones initData reads, or the page runs with null ids.
     */
    public static void launch(Activity activity, String deviceId, String plugId, String dpId) {
        Intent intent = new Intent(activity, PsTimerSettingActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DEVICE_PLUG_ID", plugId);
        intent.putExtra("INTENT_KEY_DEVICE_DP_ID", dpId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_setting);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending message 1 is removed so a delayed close cannot fire after destruction. The
        // device listener is unregistered so dp updates stop reaching this page.
        dismissConflictDialog();
        if (tuyaDevice != null) {
            tuyaDevice.unRegisterDevListener();
            tuyaDevice.onDestroy();
        }
        if (loadingHandler != null) {
            loadingHandler.removeMessages(1);
        }
    }

    @OnClick({R.id.ivRight, R.id.ivLeft})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // This loading indicator is hidden when a conflict appears, when an error result
            // arrives, or by the close message.
            showLoading();
            DorbevoLog.debugCaller("---- >>> mCustomTimeLen " + customTimeLen);
            saveTimer(customTimeLen);
        }
    }

    /**
     * Spaces grid items so every cell keeps the same total side padding. With 3 columns and
     * spacing 30 in a vertical grid, span indices 0, 1 and 2 get left 30, 20, 10 and right 10, 20,
     * 30, and each pair sums to 40, which is 30*4/3. The first row also gets top spacing, every
     * row gets bottom spacing, and full-span items get spacing on both sides. Horizontal grids
     * swap the axes.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * 水平间距
         */
        private int horizontalSpacing;
        /**
         * 垂直间距
         */
        private int verticalSpacing;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int childAdapterPosition = parent.getChildAdapterPosition(view);//得到item的postion
            int spanCount = gridLayoutManager.getSpanCount(); //得到RecyclerView列数
            if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
                int spanGroupIndex = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount);
                // Only the first row gets top spacing; every row gets bottom spacing, so no gap is
                // doubled between rows.
                if (spanGroupIndex == 0) {
                    outRect.top = verticalSpacing;
                }
                outRect.bottom = verticalSpacing;
                if (lp.getSpanSize() == spanCount) { //父总列数等于子占用总列数，充满
                    outRect.left = horizontalSpacing;
                    outRect.right = horizontalSpacing;
                } else {
                    int columnIndex = spanCount - lp.getSpanIndex();
                    outRect.left = (int) (horizontalSpacing * ((float) columnIndex / spanCount));
                    outRect.right = (int) ((float) horizontalSpacing * (spanCount + 1) / spanCount - outRect.left);
                }
            } else {
                int columnIndex = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount);
                if (columnIndex == 0) {
                    outRect.left = horizontalSpacing;
                }
                outRect.right = horizontalSpacing;
                if (lp.getSpanSize() == spanCount) { //父总列数等于子占用总列数，充满
                    outRect.top = verticalSpacing;
                    outRect.bottom = verticalSpacing;
                } else {
                    int spanIndex = spanCount - lp.getSpanIndex();
                    outRect.top = (int) (verticalSpacing * ((float) spanIndex / spanCount));
                    outRect.bottom = (int) ((float) verticalSpacing * (spanCount + 1) / spanCount - outRect.top);
                }
            }
        }
    }

    /**
     * Fills a 3-column grid with presets in seconds: 900, 600, 300 (preselected), 7200, 3600, 1200
     * and 0. customTimeLen starts at 300 to match the preselected item. A selection with time 0
     * keeps the previous length, and a custom selection opens the popup.
     */
    public void initTimerList() {
        timerAdapter = new TimerSelectAdapter();
        timerAdapter.setOnTimerItemSelectListener(new TimerSelectAdapter.OnTimerItemSelectListener() {
            @Override
            public void onTimerSelected(int time, boolean isCustom) {
                if (time != 0) {
                    customTimeLen = time;
                }
                if (isCustom) showCustomTimerPopup();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcvSelectTimer.setLayoutManager(gridLayoutManager);
        rcvSelectTimer.setAdapter(timerAdapter);
        List<TimerSelect> timerList = new ArrayList<>();
        TimerSelect timerInit = new TimerSelect();
        timerInit.setTime(300);
        timerInit.setSelected(false);
        timerList.add(new TimerSelect(false, 900));
        timerList.add(new TimerSelect(false, 600));
        timerList.add(new TimerSelect(true, 300));
        timerList.add(new TimerSelect(false, 7200));
        timerList.add(new TimerSelect(false, 3600));
        timerList.add(new TimerSelect(false, 1200));
        timerList.add(new TimerSelect(false, 0));
        timerAdapter.setData(timerList);
        customTimeLen = 300;
    }

    /**
     * Opens the popup seeded with the current length. Confirming stores the chosen time and shows
     * it in the adapter. The reference is dropped on dismiss.
     */
    public void showCustomTimerPopup() {
        timerPopup = new CustomTimerPopupWindows(this, customTimeLen, new CustomTimerPopupWindows.OnCustomTimeListener() {
            @Override
            public void onConfirmClick(int time) {
                customTimeLen = time;
                if (timerAdapter != null) {
                    timerAdapter.updateCustomTime(customTimeLen);
                }
            }
        });
        timerPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                timerPopup = null;
            }
        });
        timerPopup.showAtLocation((View) findViewById(R.id.containerTimerSetting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * On SUCCESS, schedules a close after 1500 ms, and sets isResultOk so an earlier dp update
     * from the device closes the page sooner. Any other result hides loading, shows the error as a
     * toast, and leaves the page open for another try.
     */
    @Override
    public void onTimerSaveResult(String result) {
        if (isDestroyed()) {
            return;
        }
        if ("SUCCESS".equals(result)) {
            isResultOk = true;
            Message message = loadingHandler.obtainMessage();
            message.what = 1;
            loadingHandler.sendMessageDelayed(message, 1500);
        } else {
            isResultOk = false;
            hideLoading();
            ErrorHandleUtil.toastRequestError(this, result);
        }
    }
}
