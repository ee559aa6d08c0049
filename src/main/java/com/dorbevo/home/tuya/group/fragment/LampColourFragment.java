/*
 * Shows and edits the colour of a lamp group. A presenter loads the group, this class displays its
 * switch state, colour wheel, brightness and saturation, and every change goes back as a hex
 * string built by GroupHelper. onCreateView binds the views, reads the group id, builds the
 * presenter and asks it to load; the presenter answers through showGroupColor, and group-monitor
 * callbacks trigger a reload or a title refresh. The hsv array is shared state that the wheel and
 * both sliders write into, so each send carries the current values of the other two parts.
 * switchOn and online decide which controls are enabled.
 */
package com.dorbevo.home.tuya.group.fragment;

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
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.TuyaGroupMonitorHelper;
import com.dorbevo.home.tuya.group.activity.GroupSettingActivity;
import com.dorbevo.home.tuya.group.activity.GroupThemesActivity;
import com.dorbevo.home.tuya.group.presenter.ILampColourPresenter;
import com.dorbevo.home.tuya.group.presenter.LampColourPresenterImpl;
import com.dorbevo.home.tuya.group.view.ILampColorView;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActionActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleSelectActivity;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.widget.DorbevoProgressbar;
import com.dorbevo.home.widget.colorPicker.ColorWheelPalette;
import com.dorbevo.home.widget.titlebar.TitleBarView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.Map;

public class LampColourFragment extends BaseFragment implements ILampColorView, TitleBarView.TitleBarEventsListenter, TuyaGroupMonitorHelper.ITuyaGroupListener {
    /**
     * Built in initData during onCreateView; onActivityCreated builds one only if it is still
     * null.
     */
    private ILampColourPresenter presenter;

    private View rootView;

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

    private String colorHexStr;
    private long groupId;
    /**
     * The raw data-point map of the group as last loaded; showGroupColor reads the switch state
     * and colour string from it.
     */
    private Map dps;
    private boolean switchOn;
    /**
     * Starts as true; while it is false, updateControlsState disables both the colour controls and
     * the schedule controls.
     */
    private boolean online = true;

    /**
     * Index 0 is hue, 1 is saturation and 2 is value. Color.colorToHSV fills it with saturation
     * and value in 0..1, and the sliders write progress/1000 into the same range. showGroupColor
     * replaces the whole array.
     */
    private float[] hsv = new float[3];

    /**
     * For positions 0–2 exactly one swatch is selected; position 3 clears all three.
     */
    private void updateColourSelection(int position) {
        ivColourLeft.setSelected(position == 0);
        ivColourCenter.setSelected(position == 1);
        ivColourRight.setSelected(position == 2);
    }

    private void setupListeners() {
        // A click on the wheel sends the switch data point with the wheel's new on/off flag.
        colorPicker.setOnClickChangeListener(new ColorWheelPalette.OnClickChangeListener() {
            @Override
            public void onClickChanged(boolean clicked) {
                presenter.toggleLamp(GroupHelper.getInstance().getSwitchDpCode(), clicked);
            }
        });

        colorPicker.setOnColorChangedListener(new ColorWheelPalette.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color, boolean fromCode, boolean continuous) {
                // Only continuous changes are sent. Every one writes the colour data point; a
                // change coming from code also writes the colour-data point built from the
                // refreshed hsv.
                if (continuous) {

                    // Updates the shared hsv first, so later slider sends keep this hue.
                    Color.colorToHSV(color, hsv);
                    String colorStr = GroupHelper.getInstance().convertColorToHex(color);

                    presenter.changeColor(GroupHelper.getInstance().getColorDpCode(), colorStr);
                    if (fromCode) {
                        String hsvStr = GroupHelper.getInstance().convertHsvToHex(hsv);
                        presenter.changeColor(GroupHelper.getInstance().getColourDataDpCode(), hsvStr);
                    }

                }
            }
        });

        //亮度值
        myColorBright.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(int progress, float progressFloat) {
            }

            @Override
            public void onStopTrackingTouch(int progress, float progressFloat) {

                // Progress is scaled by 1000, for example 500 → 0.5. The wheel is updated to the
                // new value, and the value is sent only when the slider is released, not at each
                // drag step.
                hsv[2] = ((float) progress) / 1000;
                colorPicker.setColorHsv2(hsv[2]);
                String hsvStr = GroupHelper.getInstance().convertHsvToHex(hsv);
                presenter.changeColor(GroupHelper.getInstance().getColourDataDpCode(), hsvStr);
            }
        });

        //饱和度
        myColorSaturation.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(int progress, float progressFloat) {
            }

            @Override
            public void onStopTrackingTouch(int progress, float progressFloat) {
                // Same 1/1000 scaling as brightness, but the wheel is not updated. The current hue
                // and value go out with the new saturation.
                hsv[1] = ((float) progress) / 1000;
                String hsvStr = GroupHelper.getInstance().convertHsvToHex(hsv);
                presenter.changeColor(GroupHelper.getInstance().getColourDataDpCode(), hsvStr);
            }
        });
    }

    /**
     * Maps the three preset strings to swatches 0–2 and any other string to 3, which clears all
     * three. byClick is false, so nothing is sent back. equals is case-sensitive, and callers pass
     * a non-empty string.
     */
    private void selectColourByHex(String colorHexStr) {
        if (colorHexStr.equals("000003E803E8")) {
            selectColour(0, false);
        } else if (colorHexStr.equals("000B03E803E8")) {
            selectColour(1, false);
        } else if (colorHexStr.equals("002003E803E8")) {
            selectColour(2, false);
        } else {
            selectColour(3, false);
        }
    }

    /**
     * Returns a new object on each call, with arguments holding the given group id.
     */
    public static Fragment newInstance(long groupId) {

        LampColourFragment fragment = new LampColourFragment();

        Bundle args = new Bundle();
        // This key must match the one initData reads.
        args.putLong("INTENT_KEY_GROUP_ID", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        // Reads the arguments set by newInstance. groupId must be read before initPresenter,
        // because the presenter is built with it.
        groupId = getArguments().getLong("INTENT_KEY_GROUP_ID");

        initPresenter();
        presenter.loadGroup(groupId);
    }

    /**
     * Switches the swatches, the two sliders and the themes button together. Enabled sliders get
     * separate theme modes for brightness and saturation; disabled ones both get mode 4, and the
     * themes label changes colour to match.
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

            tvThemes.setTextColor(getActivity().getResources().getColor(R.color.theme_white));
        } else {
            myColorBright.setThemeMode(4, true);
            myColorSaturation.setThemeMode(4, true);

            tvThemes.setTextColor(getActivity().getResources().getColor(R.color.lamp_tv_offfline));
        }
    }

    /**
     * Groups the wheel with the schedule button. The wheel's enabled state follows this method,
     * not setColourControlsEnabled, so it stays usable whenever the group is online, even while
     * switched off.
     */
    private void setScheduleEnabled(boolean enabled) {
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
     * Positions 0–2 mark a swatch and send their preset string only when byClick is true. This
     * keeps state that was loaded from the group from being echoed back as a command. Position 3
     * only clears the swatches.
     */
    private void selectColour(int position, boolean byClick) {

        switch (position) {
            case 0:
                updateColourSelection(0);
                if (byClick) {
                    presenter.changeColor(GroupHelper.getInstance().getColourDataDpCode(),
                            "000003E803E8");
                }
                break;
            case 1:
                updateColourSelection(1);
                if (byClick) {
                    presenter.changeColor(GroupHelper.getInstance().getColourDataDpCode(),
                            "000B03E803E8");
                }
                break;
            case 2:
                updateColourSelection(2);
                if (byClick) {
                    presenter.changeColor(GroupHelper.getInstance().getColourDataDpCode(),
                            "002003E803E8");
                }
                break;
            case 3:
                updateColourSelection(3);
                break;
        }

    }

    /**
     * Offline → everything disabled; online and off → only the wheel and schedule enabled; online
     * and on → everything enabled.
     */
    private void updateControlsState() {
        if (!online) {
            setColourControlsEnabled(false);
            setScheduleEnabled(false);
        } else {
            if (!switchOn) {
                setColourControlsEnabled(false);
                setScheduleEnabled(true);
            } else {
                setColourControlsEnabled(true);
                setScheduleEnabled(true);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData normally builds the presenter before this point; this covers the case where it
        // is still null.
        if (presenter == null) {
            initPresenter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lamp_colour, container, false);
        // The views must be bound before initTitleBar and initData touch them. The presenter is
        // built in initData, before setupListeners attaches callbacks that call it.
        ButterKnife.bind(this, rootView);

        initTitleBar();
        initData();

        // Registers for group changes, which arrive in onDpUpdate and onGroupInfoUpdate.
        TuyaGroupMonitorHelper.getInstance().setListenerG(this);

        setupListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter once the view is gone; the presenter is built again the next time
        // onCreateView runs.
        presenter.release();
    }

    private void initTitleBar() {
        mTitleBarView.setTitleBarEventsListenter(this);
    }

    @Override
    public void backEvent() {
        getActivity().finish();
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void rightEvent() {
        GroupSettingActivity.start(getActivity(), groupId, "GROUP_TYPE_LAMP");
    }

    private void updateTitle() {
        // Reads the cached group from the Tuya SDK; if there is no group, the title stays as it
        // was.
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (groupBean == null) {
            return;
        }
        mTitleBarView.setTitleText(groupBean.getName());
    }

    protected void initPresenter() {
        presenter = new LampColourPresenterImpl(this, groupId);
        DorbevoLog.errorCaller("----- groupId " + groupId);
    }

    @Override
    public void showColorInfo(String result, String errorMsg) {
        // Presenter callbacks can arrive after the view has been destroyed, so each view method
        // returns early in that case.
        if (isDestroyed2()) {
            return;
        }
        // Shows result through the Tuya error toast helper.
        ErrorHandleUtil.toastTuyaError(getActivity(), result);
    }


    @Override
    public void showTimerTask(TimerTask timerTask) {
        if (isDestroyed2()) {
            return;
        }

        // With timers present this opens LampScheduleActivity, otherwise
        // LampScheduleActionActivity. Both get the group id as a string.
        if (CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            LampScheduleActivity.start(getActivity(), String.valueOf(groupId),
                    "LAMP_GROUP_SCHEDULE_LIST");
        } else {
            LampScheduleActionActivity.start(getActivity(), String.valueOf(groupId),
                    "LAMP_GROUP_SCHEDULE_LIST");
        }
    }

    @Override
    public void showGroupColor(GroupBean groupBean) {
        if (isDestroyed2()) {
            return;
        }

        if (groupBean != null) {
            mTitleBarView.setTitleText(groupBean.getName());

            dps = groupBean.getDps();

            // The switch state and colour string are read again from dps on every load. The
            // wheel's switch is set before its colour.
            switchOn = GroupHelper.getInstance().isSwitchOn(dps);
            colorHexStr = GroupHelper.getInstance().getColorHex(dps);
            colorPicker.setSwitchOnOff(switchOn, false);

            DorbevoLog.errorCaller("---------->> mColorHexStr " + colorHexStr);

            if (!TextUtils.isEmpty(colorHexStr)) {
                // Swatch matching uses the string as reported. After that, the second and third
                // presets are replaced by other strings for the wheel and sliders, for example
                // "000B03E803E8" becomes "002103E803E8", while the first preset is kept. The
                // replacement ignores case.
                selectColourByHex(colorHexStr);

                if (colorHexStr.equalsIgnoreCase("000003E803E8")) {
                    colorHexStr = "000003E803E8";
                } else if (colorHexStr.equalsIgnoreCase("000B03E803E8")) {
                    colorHexStr = "002103E803E8";
                } else if (colorHexStr.equalsIgnoreCase("002003E803E8")) {
                    colorHexStr = "003C03E803E8";
                }

                // Replaces the shared hsv array with the converted one; the wheel and slider
                // listeners then read and change this new array.
                hsv = GroupHelper.getInstance().convertHexToHsv(colorHexStr);

                // Sets all three parts on the wheel, together with switchOn so it matches the
                // group's on/off state.
                colorPicker.setColor(hsv[0], hsv[1], hsv[2], switchOn, true);

                //亮度值
                myColorBright.setProgress((int) (hsv[2] * 1000), true);
                //饱和度
                myColorSaturation.setProgress((int) (hsv[1] * 1000), true);

                // Recolours the saturation slider to match the current hsv.
                myColorSaturation.setThemeColorSaturation(GroupHelper.getInstance().getSaturationColor(hsv));
            }

            // Runs even when the colour string is empty, so the enabled state always follows
            // switchOn.
            updateControlsState();
        }
    }

    @Override
    public void onDpUpdate(long groupId, String dps) {
        if (isDestroyed2()) {
            return;
        }
        DorbevoLog.debugCaller("--------->>> onDpUpdate groupId " + groupId + " dps " + dps);
        // Ignores the pushed dps string and the callback's groupId, and reloads the whole group
        // using this fragment's own id.
        presenter.loadGroup(this.groupId);
    }

    @Override
    public void onDpCodeUpdate(long groupId, Map dps) {

    }

    @Override
    public void onGroupRemoved(long groupId) {

    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        if (isDestroyed2()) {
            return;
        }
        // Only the title is refreshed; the colour state is not reloaded here.
        updateTitle();
    }

    @OnClick({R.id.ivColourLeft, R.id.ivColourCenter, R.id.ivColourRight, R.id.btnLampThemes, R.id.btnLampSchedule})
    public void onViewClick(View view) {
        // A tap on a swatch that is already selected sends nothing. The themes and schedule
        // buttons open other screens with the group id; the schedule screen also gets an empty
        // string as its first value.
        switch (view.getId()) {
            case R.id.ivColourLeft:
                if (!ivColourLeft.isSelected()) {
                    selectColour(0, true);
                }
                break;
            case R.id.ivColourCenter:
                if (!ivColourCenter.isSelected()) {
                    selectColour(1, true);
                }
                break;
            case R.id.ivColourRight:
                if (!ivColourRight.isSelected()) {
                    selectColour(2, true);
                }
                break;
            case R.id.btnLampThemes:
                GroupThemesActivity.start(getActivity(), groupId, true);
                break;
            case R.id.btnLampSchedule:
                LampScheduleSelectActivity.launch(getActivity(), "", groupId);
                break;
        }
    }
}
