/*
 * Shows and edits a Tuya lamp's colour: a colour wheel, brightness and saturation bars, three
 * preset swatches, and buttons that open themes and schedules. Views are bound in onCreateView.
 * The presenter is built in onActivityCreated and asked for the device, and it answers through
 * showDevice, which loads the device's data points into the shared hsvValues array and from there
 * into the wheel and bars. User edits go the other way: each control rewrites part of hsvValues,
 * PowerStripHelper turns it into a hex string, and presenter.changeColor sends it. Device events
 * from LampMonitorHelper either ask for the device again or recompute which controls are enabled
 * from isOnline and isColourMode.
 */
package com.dorbevo.home.tuya.lamp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.Fragment.BaseFragment;
import com.dorbevo.home.common.helper.tuya.device.LampMonitorHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActionActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleSelectActivity;
import com.dorbevo.home.tuya.lamp.activity.LampSettingActivity;
import com.dorbevo.home.tuya.lamp.activity.ThemesSelectActivity;
import com.dorbevo.home.tuya.lamp.presenter.ILampColourPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampColourPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampColorView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.widget.DorbevoProgressbar;
import com.dorbevo.home.widget.colorPicker.ColorWheelPalette;
import com.dorbevo.home.widget.titlebar.TitleBarView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.Map;

public class LampColourFragment extends BaseFragment implements ILampColorView, LampMonitorHelper.ILampListener, TitleBarView.TitleBarEventsListenter {

    @BindView(R.id.titlebar)
    TitleBarView mTitleBarView;

    @BindView(R.id.ivColourLeft)
    ImageView ivColourLeft;

    @BindView(R.id.ivColourCenter)
    ImageView ivColourCenter;

    @BindView(R.id.ivColourRight)
    ImageView ivColourRight;

    @BindView(R.id.colorPicker)
    ColorWheelPalette colorPicker;

    @BindView(R.id.myColorBright)
    DorbevoProgressbar myColorBright;

    @BindView(R.id.myColorSaturation)
    DorbevoProgressbar myColorSaturation;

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

    private View rootView;
    private ILampColourPresenter presenter;
    private String deviceId;
    private DeviceBean deviceBean;
    /**
     * Raw data point map from the last showDevice, passed to PowerStripHelper to read the mode,
     * the colour string and whether the lamp is on.
     */
    private Map dpsMap;
    /**
     * Current hue, saturation and value, shared by every control. The wheel rewrites all three
     * entries, the brightness bar index 2 and the saturation bar index 1, and showDevice replaces
     * the whole array. Each send therefore encodes whatever the other controls last left here.
     */
    private float[] hsvValues = new float[3];
    private boolean isColourMode;
    /**
     * Colour string from the last showDevice, stored after the preset remapping there, so it can
     * differ from the device's stored value.
     */
    private String colourHexStr;
    /**
     * Together with isColourMode, decides in refreshControlsState which controls are enabled;
     * onStatusChanged also updates it on its own.
     */
    private boolean isOnline;

    /**
     * Every call returns a new instance whose arguments hold only the given device id.
     */
    public static LampColourFragment newInstance(String deviceId) {
        LampColourFragment fragment = new LampColourFragment();

        Bundle args = new Bundle();
        args.putString("INTENT_KEY_DEVICE_ID", deviceId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached, then ButterKnife fills every annotated
        // field, so nothing below may touch a view before this binding.
        rootView = inflater.inflate(R.layout.fragment_lamp_colour, container, false);
        ButterKnife.bind(this, rootView);

        initTitleBar();
        initData();

        // Registers this fragment with the shared monitor so lamp events reach onDpUpdate,
        // onStatusChanged and the other callbacks. The presenter does not exist yet at this point,
        // which is why onDpUpdate checks it for null.
        LampMonitorHelper.getInstance().setListener3(this);
        setupListeners();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter needs deviceId, so it is created only after initData in onCreateView has
        // read it; the device request answers through showDevice.
        createPresenter();
        presenter.showDeviceInfo(deviceId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Relies on the arguments set by newInstance. A fragment created without them gets null
        // from getArguments here, and this line throws.
        deviceId = bundle.getString("INTENT_KEY_DEVICE_ID");
    }

    private void initTitleBar() {
        mTitleBarView.setTitleBarEventsListenter(this);
    }

    protected void createPresenter() {
        presenter = new LampColourPresenterImpl(this, deviceId);
    }

    /**
     * Marks at most one swatch as selected: 0, 1 and 2 pick left, center and right. Any other
     * value, such as 3 for a custom colour, clears all three.
     */
    private void updateColourSelection(int checked) {
        ivColourLeft.setSelected(checked == 0);
        ivColourCenter.setSelected(checked == 1);
        ivColourRight.setSelected(checked == 2);
    }

    private void setupListeners() {
        colorPicker.setOnClickChangeListener(new ColorWheelPalette.OnClickChangeListener() {
            @Override
            public void onClickChanged(boolean dragged) {
                // Forwards the wheel's tap to the switch data point and passes the dragged flag
                // through unchanged.
                presenter.toggleLamp(PowerStripHelper.getInstance().getSwitchDpId(), dragged);
            }
        });
        colorPicker.setOnColorChangedListener(new ColorWheelPalette.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color, boolean colourable, boolean changed) {
                // Only changes that the wheel flags are sent. The RGB hex always goes to the RGB
                // data point; the HSV form goes to the colour data point only when the wheel
                // reports the colour as colourable.
                if (changed) {
                    // Overwrites all three hsvValues entries, so later slider sends start from the
                    // wheel's colour.
                    Color.colorToHSV(color, hsvValues);
                    String data = PowerStripHelper.getInstance().colorToHex(color);
                    presenter.changeColor(PowerStripHelper.getInstance().getColourRgbDpId(), data);
                    if (colourable) {
                        String colourHex = PowerStripHelper.getInstance().hsvToHex(hsvValues);
                        presenter.changeColor(PowerStripHelper.getInstance().getColourDataDpId(), colourHex);
                    }
                }
            }
        });

        myColorBright.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onStartTrackingTouch(int progressChanged, float scalProgressChanged) {
            }

            @Override
            public void onProgressChanged(int progressChanged, float scalProgressChanged, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(int progressChanged, float scalProgressChanged) {
                // Progress becomes the value by dividing by 1000, e.g. 750 gives 0.75. It is sent
                // only when the drag ends, not on each progress step.
                hsvValues[2] = progressChanged / 1000f;
                // Keeps the wheel's brightness in step; the saturation bar has no matching wheel
                // update.
                colorPicker.setColorHsv2(hsvValues[2]);
                String colourHex = PowerStripHelper.getInstance().hsvToHex(hsvValues);
                presenter.changeColor(PowerStripHelper.getInstance().getColourDataDpId(), colourHex);
            }
        });

        myColorSaturation.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onStartTrackingTouch(int progressChanged, float scalProgressChanged) {

            }

            @Override
            public void onProgressChanged(int progressChanged, float scalProgressChanged, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(int progressChanged, float scalProgressChanged) {
                // Same scaling as brightness, written to the saturation slot: 400 becomes 0.4.
                hsvValues[1] = progressChanged / 1000f;
                String colourHex = PowerStripHelper.getInstance().hsvToHex(hsvValues);
                presenter.changeColor(PowerStripHelper.getInstance().getColourDataDpId(), colourHex);
            }
        });
    }

    /**
     * Compares exactly, case included, against the three preset strings that selectColourIndex
     * sends. Anything else counts as custom and clears the swatches. Nothing is sent because send
     * is false.
     */
    private void selectPresetColour(String hexRgb) {
        if (hexRgb.equals("000003E803E8")) {
            selectColourIndex(0, false);
        } else if (hexRgb.equals("000B03E803E8")) {
            selectColourIndex(1, false);
        } else if (hexRgb.equals("002003E803E8")) {
            selectColourIndex(2, false);
        } else {
            selectColourIndex(3, false);
        }
    }

    /**
     * Enables or disables the swatches, both bars and the themes button. The bars take separate
     * theme modes when enabled and share one when disabled, and the themes label changes colour to
     * match.
     */
    private void setColourControlsEnabled(boolean enabled) {
        ivColourLeft.setEnabled(enabled);
        ivColourCenter.setEnabled(enabled);
        ivColourRight.setEnabled(enabled);
        myColorBright.setEnabled(enabled);
        myColorSaturation.setEnabled(enabled);
        btnLampThemes.setEnabled(enabled);
        ivThemes.setEnabled(enabled);

        if (enabled) {
            myColorBright.setThemeMode(2, true);
            myColorSaturation.setThemeMode(3, true);
            tvThemes.setTextColor(getResources().getColor(R.color.theme_white));
        } else {
            myColorBright.setThemeMode(4, true);
            myColorSaturation.setThemeMode(4, true);
            tvThemes.setTextColor(getResources().getColor(R.color.lamp_tv_offfline));
        }
    }

    /**
     * Covers the colour wheel as well as the schedule button, so the wheel stays usable outside
     * colour mode while the swatches and bars do not.
     */
    private void setScheduleControlsEnabled(boolean enabled) {
        colorPicker.setEnabled(enabled);
        btnLampSchedule.setEnabled(enabled);
        ivSchedule.setEnabled(enabled);

        if (enabled) {
            tvShedule.setTextColor(getResources().getColor(R.color.theme_white));
        } else {
            tvShedule.setTextColor(getResources().getColor(R.color.lamp_tv_offfline));
        }
    }

    /**
     * Indices 0 to 2 select a swatch and, when send is true, write its preset string to the colour
     * data point. Index 3 only clears the selection, and any other index does nothing.
     */
    private void selectColourIndex(int index, boolean send) {
        switch (index) {
            case 0:
                updateColourSelection(0);
                if (send) {
                    presenter.changeColor(PowerStripHelper.getInstance().getColourDataDpId(), "000003E803E8");
                }
                break;
            case 1:
                updateColourSelection(1);
                if (send) {
                    presenter.changeColor(PowerStripHelper.getInstance().getColourDataDpId(), "000B03E803E8");
                }
                break;
            case 2:
                updateColourSelection(2);
                if (send) {
                    presenter.changeColor(PowerStripHelper.getInstance().getColourDataDpId(), "002003E803E8");
                }
                break;
            case 3:
                updateColourSelection(3); // custom
                break;
        }
    }

    /**
     * Three states: offline disables everything; online but not in colour mode leaves only the
     * wheel and the schedule button enabled; colour mode enables all controls.
     */
    private void refreshControlsState() {
        if (!isOnline) {
            setColourControlsEnabled(false);
            setScheduleControlsEnabled(false);
        } else if (!isColourMode) {
            setColourControlsEnabled(false);
            setScheduleControlsEnabled(true);
        } else {
            setColourControlsEnabled(true);
            setScheduleControlsEnabled(true);
        }
    }

    /**
     * Reads the name from the SDK's cached device rather than from the stored deviceBean; a
     * missing device leaves the title unchanged.
     */
    private void updateTitle() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (deviceBean != null) {
            mTitleBarView.setTitleText(deviceBean.getName());
        }
    }

    @Override
    public void backEvent() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void rightEvent() {
        // Uses the bean from showDevice when there is one, otherwise fetches it from the SDK
        // cache. If both are null, the settings screen is told the device is not shared.
        if (this.deviceBean == null) {
            this.deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        }
        LampSettingActivity.start(getActivity(), deviceId, this.deviceBean == null ? false : this.deviceBean.getIsShare().booleanValue());
    }

    @Override
    public void showDevice(DeviceBean devBean) {
        // Presenter callbacks can arrive after the views are gone, so an early return skips all
        // view updates when isDestroyed2 reports true.
        if (isDestroyed2()) {
            return;
        }

        // A null bean changes nothing and leaves the previous state and controls as they were.
        if (devBean != null) {
            this.deviceBean = devBean;
            mTitleBarView.setTitleText(devBean.getName());
            // The shared helper receives the bean before the data point queries below.
            PowerStripHelper.getInstance().setDeviceBean(devBean);
            dpsMap = devBean.getDps();
            isOnline = devBean.getIsOnline();
            isColourMode = PowerStripHelper.getInstance().isColourMode(dpsMap);
            colourHexStr = PowerStripHelper.getInstance().getColourHexStr(dpsMap);
            DorbevoLog.errorCaller("---------->> mColorHexStr " + colourHexStr);

            // With an empty colour string the wheel and bars keep their old values, but the
            // enabled state is still refreshed below.
            if (!TextUtils.isEmpty(colourHexStr)) {
                // Swatch selection uses the stored string, before the remapping below.
                selectPresetColour(colourHexStr);

                // The first preset keeps its string, while the second and third are replaced by
                // different strings. The wheel and bars then show the HSV of the replacement
                // rather than of the stored value. Other strings pass through unchanged.
                if (colourHexStr.equalsIgnoreCase("000003E803E8")) {
                    colourHexStr = "000003E803E8";
                } else if (colourHexStr.equalsIgnoreCase("000B03E803E8")) {
                    colourHexStr = "002103E803E8";
                } else if (colourHexStr.equalsIgnoreCase("002003E803E8")) {
                    colourHexStr = "003C03E803E8";
                }

                hsvValues = PowerStripHelper.getInstance().hexToHsv(colourHexStr);
                colorPicker.setColor(hsvValues[0], hsvValues[1], hsvValues[2], PowerStripHelper.getInstance().isLampOn(dpsMap), true);
                // Inverse of the slider scaling: a value of 0.75 sets progress 750.
                myColorBright.setProgress((int) (hsvValues[2] * 1000f), true);
                myColorSaturation.setProgress((int) (hsvValues[1] * 1000f), true);
                // Tints the saturation bar with the current colour.
                myColorSaturation.setThemeColorSaturation(PowerStripHelper.getInstance().hsvToColor(hsvValues));
            }

            refreshControlsState();
        }
    }

    @Override
    public void showTimerTask(TimerTask timer) {
        if (isDestroyed2()) {
            return;
        }

        // An existing timer list opens the schedule list, and an empty one opens the screen for
        // adding an action. Both screens receive the same mode string.
        if (CollectionUtil.isNotEmpty(timer.getTimerList())) {
            LampScheduleActivity.start(getActivity(), deviceId, "LAMP_SCHEDULE_LIST");
        } else {
            LampScheduleActionActivity.start(getActivity(), deviceId, "LAMP_SCHEDULE_LIST");
        }
    }

    @Override
    public void showColorResult(String code, String colour) {
        if (isDestroyed2()) {
            return;
        }

        // Only the result code is used; the colour argument is ignored.
        ErrorHandleUtil.toastTuyaError(getActivity(), code);
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
        DorbevoLog.debugCaller("LampColourFragment onNetworkStatusChanged devId " + devId + "  status " + status);
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        DorbevoLog.debugCaller("LampColourFragment onDevInfoUpdate devId " + devId);

        if (isDestroyed2()) {
            return;
        }

        updateTitle();
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        DorbevoLog.debugCaller("LampColourFragment onDpUpdate devId " + devId + " dpStr " + dpStr);

        if (isDestroyed2()) {
            return;
        }

        // Any data point update, for any devId, asks for this device's info again. The presenter
        // may not exist yet if the monitor fires before onActivityCreated.
        if (presenter != null) {
            presenter.showDeviceInfo(deviceId);
        }
    }

    @Override
    public void onRemoved(String devId) {
        DorbevoLog.debugCaller("LampColourFragment onRemoved devId " + devId);
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {

        if (isDestroyed2()) {
            return;
        }

        // Unlike onDpUpdate, only events for this fragment's own device change the online state.
        if (deviceId.equals(devId)) {
            isOnline = online;
            refreshControlsState();
        }

        DorbevoLog.debugCaller("LampColourFragment onStatusChanged devId " + devId + "  online " + online);
    }

    @OnClick({R.id.ivColourLeft, R.id.ivColourCenter, R.id.ivColourRight, R.id.btnLampThemes, R.id.btnLampSchedule})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivColourLeft:
                // Tapping the swatch that is already selected sends nothing again.
                if (!ivColourLeft.isSelected()) {
                    selectColourIndex(0, true);
                }
                break;
            case R.id.ivColourCenter:
                if (!ivColourCenter.isSelected()) {
                    selectColourIndex(1, true);
                }
                break;
            case R.id.ivColourRight:
                if (!ivColourRight.isSelected()) {
                    selectColourIndex(2, true);
                }
                break;

            case R.id.btnLampThemes:
                ThemesSelectActivity.start(getActivity(), deviceId, true);
                break;

            case R.id.btnLampSchedule:
                LampScheduleSelectActivity.launch(getActivity(), deviceId, 0L);
                break;
        }
    }
}
