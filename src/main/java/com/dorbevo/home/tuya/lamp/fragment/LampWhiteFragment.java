/*
 * Shows and controls one white-light lamp. onCreateView binds the views, reads the device id from
 * the arguments and registers this fragment with LampMonitorHelper; onActivityCreated then creates
 * the presenter and asks it for the device. The presenter answers through showDevice, which stores
 * the device and its dp map, and applyDps sets the toggle icon, both sliders, the preset indicator
 * and which controls are enabled. Taps and slider releases go to the presenter as dp commands, and
 * the themes, schedule and settings buttons open other screens. Monitor callbacks either ask the
 * presenter for the device again or change the online state and re-run the enable rules.
 */
package com.dorbevo.home.tuya.lamp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.Fragment.BaseFragment;
import com.dorbevo.home.common.helper.tuya.device.LampMonitorHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActionActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleSelectActivity;
import com.dorbevo.home.tuya.lamp.activity.LampSettingActivity;
import com.dorbevo.home.tuya.lamp.activity.ThemesSelectActivity;
import com.dorbevo.home.tuya.lamp.presenter.ILampWhitePresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampWhitePresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampWhiteView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.widget.DorbevoProgressbar;
import com.dorbevo.home.widget.titlebar.TitleBarView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.Map;

public class LampWhiteFragment extends BaseFragment implements ILampWhiteView, LampMonitorHelper.ILampListener,
        TitleBarView.TitleBarEventsListenter {
    /**
     * Root of the inflated layout; onCreateView binds it and returns it.
     */
    private View rootView;

    /**
     * Returns a new instance on each call. Its arguments are a Bundle that holds only the given
     * device id under "INTENT_KEY_DEVICE_ID", which initData reads back.
     */
    public static LampWhiteFragment newInstance(String deviceId) {
        LampWhiteFragment fragment = new LampWhiteFragment();
        String strKey = "INTENT_KEY_DEVICE_ID";
        Bundle bd = new Bundle();
        bd.putString(strKey, deviceId);
        fragment.setArguments(bd);
        return fragment;
    }

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.ivWhiteLeft)
    ImageView ivWhiteLeft;
    @BindView(R.id.ivWhiteCenter)
    ImageView ivWhiteCenter;
    @BindView(R.id.ivWhiteRight)
    ImageView ivWhiteRight;
    @BindView(R.id.ivLampToggle)
    ImageView ivLampToggle;
    @BindView(R.id.myWhiteBright)
    DorbevoProgressbar myWhiteBright;
    @BindView(R.id.myWhiteTemperature)
    DorbevoProgressbar myWhiteTemperature;
    @BindView(R.id.btnLampThemes)
    LinearLayout btnLampThemes;
    @BindView(R.id.ivThemes)
    ImageView ivThemes;
    @BindView(R.id.tvThemes)
    TextView tvThemes;
    @BindView(R.id.btnLampSchedule)
    LinearLayout btnLampSchedule;
    @BindView(R.id.ivSchedule)
    ImageView ivSchedule;
    @BindView(R.id.tvShedule)
    TextView tvShedule;

    /**
     * Set once in initData from the fragment arguments, and used for every presenter call and
     * activity launch.
     */
    private String deviceId;
    /**
     * Set by showDevice. If it is still null when the settings button is tapped, rightEvent loads
     * it from the SDK cache.
     */
    private DeviceBean deviceBean;
    /**
     * Stays null until onActivityCreated, so onDpUpdate checks it before use.
     */
    private ILampWhitePresenter presenter;
    private Map dps;
    /**
     * Switch state read by applyDps. The toggle sends its inverse, and refreshControlsState uses
     * it.
     */
    private boolean isOn;
    /**
     * Comes from showDevice or onStatusChanged, and decides whether any control is enabled.
     */
    private boolean isOnline;
    /**
     * Preset temperature values. syncWhiteLevel compares with exact equality, so a device value of
     * 500 lights the centre preset but 499 lights none.
     */
    private final int lowLevel = 250;
    private final int midLevel = 500;
    private final int highLevel = 750;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lamp_white, container, false);
        // Must run before bindTitleBarEvents and applyDps, because the binding is what fills the
        // view fields they use.
        ButterKnife.bind(this, rootView);

        bindTitleBarEvents();
        initData();
        initProgressListeners();

        // The monitor can call back after the view is gone, so each callback first checks
        // isDestroyed2.
        LampMonitorHelper.getInstance().setListener2(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData has already set deviceId in onCreateView, so the presenter is built with the
        // real id.
        createPresenter();
        presenter.showDeviceInfo(deviceId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
    }

    @OnClick({R.id.ivWhiteLeft, R.id.ivWhiteCenter, R.id.ivWhiteRight, R.id.ivLampToggle, R.id.btnLampThemes, R.id.btnLampSchedule})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivWhiteLeft:
                // needEvent true both moves the indicator and sends the matching preset
                // temperature to the device.
                setWhitePosition(0, true);
                break;
            case R.id.ivWhiteCenter:
                setWhitePosition(1, true);
                break;
            case R.id.ivWhiteRight:
                setWhitePosition(2, true);
                presenter.changeWhiteValue(PowerStripHelper.getInstance().getTemperatureDpId(), highLevel);
                break;
            case R.id.ivLampToggle:
                // Sends the inverse of the last known state. isOn changes only when new dps come
                // back through showDevice.
                presenter.toggleLamp(PowerStripHelper.getInstance().getSwitchDpId(), !isOn);
                break;
            case R.id.btnLampThemes:
                ThemesSelectActivity.start(getActivity(), deviceId, true);
                break;
            case R.id.btnLampSchedule:
                LampScheduleSelectActivity.launch(getActivity(), deviceId, 0L);
                break;
        }
    }

    @Override
    public void showDevice(DeviceBean device) {
        // A null device is ignored, so the screen keeps showing the last known state.
        if (null != device) {
            PowerStripHelper.getInstance().updateDeviceBean(device);
            titlebar.setTitleText(device.getName());
            dps = device.getDps();
            deviceBean = device;
            isOnline = device.getIsOnline();
            applyDps(dps);
        }
    }

    @Override
    public void onBrightnessResult(String error) {
        // Only the exact string "SUCCESS" counts as success. Any other value, null included, is
        // shown as an SDK error toast.
        if (!"SUCCESS".equals(error)) {
            ErrorHandleUtil.toastTuyaError(getActivity(), error);
        }
    }

    @Override
    public void onToggleLampResult(String error) {

    }

    @Override
    public void showTimerTask(TimerTask task) {
        // If timers already exist the schedule list opens; otherwise the action screen opens for
        // creating the first one.
        if (CollectionUtil.isNotEmpty(task.getTimerList())) {
            LampScheduleActivity.start(getActivity(), deviceId, "LAMP_SCHEDULE_LIST");
        } else {
            LampScheduleActionActivity.start(getActivity(), deviceId, "LAMP_SCHEDULE_LIST");
        }
    }

    @Override
    public void showTimerError(String error, String detail) {
        ErrorHandleUtil.toastTuyaError(getActivity(), detail);
    }

    @Override
    public void onDpUpdate(String deviceId, String dpStr) {
        if (isDestroyed2()) {
            return;
        }

        if (null != presenter) {
            // Ignores the callback's device id and reloads this fragment's own device; the result
            // arrives again through showDevice.
            presenter.showDeviceInfo(this.deviceId);
        }
    }

    @Override
    public void onRemoved(String deviceId) {

    }

    @Override
    public void onStatusChanged(String deviceId, boolean online) {
        if (isDestroyed2()) {
            return;
        }

        // Updates from other devices are ignored. Only the enable state changes here; the dps are
        // not reloaded.
        if (this.deviceId.equals(deviceId)) {
            isOnline = online;
            refreshControlsState();
        }
    }

    @Override
    public void onNetworkStatusChanged(String deviceId, boolean status) {

    }

    @Override
    public void onDevInfoUpdate(String deviceId) {
        if (isDestroyed2()) {
            return;
        }

        // Reads the name from the SDK device cache, not from deviceBean.
        refreshTitle();
    }

    @Override
    public void textEvent() {
    }

    @Override
    public void backEvent() {
        // getActivity is null once the fragment is detached.
        if (null == getActivity()) {
            return;
        }

        getActivity().finish();
    }

    @Override
    public void rightEvent() {
        if (null == deviceBean) {
            deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        }

        // When no bean can be found, the share flag passed to settings is false.
        LampSettingActivity.start(getActivity(), deviceId, null != deviceBean ? deviceBean.getIsShare() : false);
    }


    public void applyDps(Map dps) {
        // Reads the switch from the field, which showDevice has just set to the same map it passes
        // in here.
        isOn = PowerStripHelper.getInstance().isLampOn(this.dps);

        int value = PowerStripHelper.getInstance().getTemperatureValue(dps);
        myWhiteTemperature.setProgress(value, true);
        // Moves the preset indicator to match the temperature without sending a command back.
        syncWhiteLevel(value);

        int light = PowerStripHelper.getInstance().getBrightValue(dps);
        myWhiteBright.setProgress(light, true);

        ivLampToggle.setImageResource(isOn ? R.drawable.on : R.drawable.off);

        // Runs last so the enable rules see the isOn value just updated.
        refreshControlsState();
    }

    private void createPresenter() {
        presenter = new LampWhitePresenterImpl(this, deviceId);
    }

    private void bindTitleBarEvents() {
        titlebar.setTitleBarEventsListenter(this);
    }

    private void refreshTitle() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (null != deviceBean) {
            titlebar.setTitleText(deviceBean.getName());
        }
    }

    private void refreshControlsState() {
        // Offline disables everything. Online but off disables only the white controls, so the
        // toggle and schedule stay usable. Online and on enables everything.
        if (!isOnline) {
            setWhiteControlsEnabled(false);
            setScheduleControlsEnabled(false);
        } else {
            if (!isOn) {
                setWhiteControlsEnabled(false);
                setScheduleControlsEnabled(true);
            } else {
                setWhiteControlsEnabled(true);
                setScheduleControlsEnabled(true);
            }
        }
    }

    private void setWhiteControlsEnabled(boolean enabled) {
        ivWhiteLeft.setEnabled(enabled);
        ivWhiteCenter.setEnabled(enabled);
        ivWhiteRight.setEnabled(enabled);

        myWhiteBright.setEnabled(enabled);
        myWhiteTemperature.setEnabled(enabled);

        btnLampThemes.setEnabled(enabled);
        ivThemes.setEnabled(enabled);
        // Enabling uses theme modes 0 and 1 for brightness and temperature and the normal text
        // color; disabling puts both bars in mode 4 and greys the themes label.
        if (enabled) {
            myWhiteBright.setThemeMode(0, true);
            myWhiteTemperature.setThemeMode(1, true);
            tvThemes.setTextColor(getResources().getColor(R.color.theme_white));
        }else {
            myWhiteBright.setThemeMode(4, true);
            myWhiteTemperature.setThemeMode(4, true);
            tvThemes.setTextColor(getResources().getColor(R.color.lamp_tv_offfline));
        }


    }

    private void setScheduleControlsEnabled(boolean enabled) {
        // The power toggle belongs to this group, so it stays usable whenever the device is
        // online.
        ivLampToggle.setEnabled(enabled);

        btnLampSchedule.setEnabled(enabled);
        ivSchedule.setEnabled(enabled);

        if (enabled) {
            tvShedule.setTextColor(getResources().getColor(R.color.theme_white));
        }else{
            tvShedule.setTextColor(getResources().getColor(R.color.lamp_tv_offfline));
        }

    }

    private void initData() {
        // Expects the arguments Bundle that newInstance sets up.
        deviceId = getArguments().getString("INTENT_KEY_DEVICE_ID");
    }

    private void initProgressListeners() {
        myWhiteBright.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float percent, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(int progress, float percent) {

            }

            @Override
            public void onStopTrackingTouch(int progress, float percent) {
                // Sent only when the touch is released, so one drag produces a single dp command.
                presenter.changeWhiteValue(PowerStripHelper.getInstance().getBrightDpId(), progress);
            }
        });
        myWhiteTemperature.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float percent, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(int progress, float percent) {

            }

            @Override
            public void onStopTrackingTouch(int progress, float percent) {
                // A temperature dragged to a value other than 250, 500 or 750 leaves the indicator
                // unchanged until the device reports back and syncWhiteLevel clears it.
                presenter.changeWhiteValue(PowerStripHelper.getInstance().getTemperatureDpId(), progress);
            }
        });
    }

    private void syncWhiteLevel(int value) {
        if (value == lowLevel) {
            setWhitePosition(0, false);
        } else if (value == midLevel) {
            setWhitePosition(1, false);
        } else if (value == highLevel) {
            setWhitePosition(2, false);
        } else {
            // Position 3 stands for a value that matches no preset; selectWhiteIndicator then
            // clears all three icons.
            setWhitePosition(3, false);
        }
    }

    /**
     * needEvent false is used when syncing from device data, so a reported value is not sent back
     * as a command.
     */
    private void setWhitePosition(int position, boolean needEvent) {
        switch (position) {
            case 0:
                selectWhiteIndicator(0);
                if (needEvent) {
                    presenter.changeWhiteValue(PowerStripHelper.getInstance().getTemperatureDpId(), lowLevel);
                }
                break;
            case 1:
                selectWhiteIndicator(1);
                if (needEvent) {
                    presenter.changeWhiteValue(PowerStripHelper.getInstance().getTemperatureDpId(), midLevel);
                }
                break;
            case 2:
                selectWhiteIndicator(2);
                if (needEvent) {
                    presenter.changeWhiteValue(PowerStripHelper.getInstance().getTemperatureDpId(), highLevel);
                }
                break;
            case 3:
                selectWhiteIndicator(3); //同步后可能出现4种不同结果
                break;
        }
    }

    private void selectWhiteIndicator(int position) {
        // At most one icon is selected: positions 0 to 2 select one, and any other value clears
        // all three.
        ivWhiteLeft.setSelected(position == 0);
        ivWhiteCenter.setSelected(position == 1);
        ivWhiteRight.setSelected(position == 2);
    }
}
