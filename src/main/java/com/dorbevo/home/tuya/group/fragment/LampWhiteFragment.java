/*
 * Shows the white-light controls of one lamp group and turns user input into presenter commands.
 * newInstance puts the group id in the arguments. onActivityCreated then creates the presenter and
 * has it load that group. Presenter callbacks such as showGroupWhite push the group's data points
 * back into the views through applyGroupDps. Buttons and progress bars call the presenter with a
 * data point from GroupHelper or PowerStripHelper and a value. Group monitor events either refresh
 * the title or reload the whole group, and powerOn and groupOnline decide which controls stay
 * enabled after each refresh.
 */
package com.dorbevo.home.tuya.group.fragment;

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
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.TuyaGroupMonitorHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.group.activity.GroupSettingActivity;
import com.dorbevo.home.tuya.group.activity.GroupThemesActivity;
import com.dorbevo.home.tuya.group.presenter.ILampWhitePresenter;
import com.dorbevo.home.tuya.group.presenter.LampWhitePresenterImpl;
import com.dorbevo.home.tuya.group.view.ILampWhiteView;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActionActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleSelectActivity;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.widget.DorbevoProgressbar;
import com.dorbevo.home.widget.titlebar.TitleBarView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.Map;

public class LampWhiteFragment extends BaseFragment
    implements ILampWhiteView, TitleBarView.TitleBarEventsListenter, TuyaGroupMonitorHelper.ITuyaGroupListener {

    private View rootView;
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
     * Read from the arguments in onCreateView, and used for every presenter call, screen launch
     * and title lookup.
     */
    private long groupId;
    /**
     * Created in onActivityCreated, after onCreateView has set up the views and their listeners,
     * and released in onDestroyView.
     */
    private ILampWhitePresenter presenter;
    /**
     * Last switch state read from the group's data points; the toggle button sends the opposite of
     * this value.
     */
    private boolean powerOn;
    /**
     * Data point map from the latest GroupBean; applyGroupDps reads the switch state from this
     * field.
     */
    private Map groupDps;
    // Preset values sent for the left, center and right white buttons
    private final int levelLowBrightness = 250;
    private final int levelMidBrightness = 500;
    private final int levelHighBrightness = 750;
    /**
     * When false, updateControlsState disables every control, the toggle and the schedule button
     * included.
     */
    private boolean groupOnline = true;

    // A new fragment with its own arguments is built on each call
    public static Fragment newInstance(long groupId) {
        // initData reads back the key stored here, so the two must change together.
        LampWhiteFragment fragment = new LampWhiteFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY_GROUP_ID", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lamp_white, container, false);
        ButterKnife.bind(this, rootView);
        initTitleBar();
        // Must run before onActivityCreated, where groupId is handed to the presenter.
        initData();
        initProgressListeners();
        // Registers this fragment as the group monitor's listener, so the onGroupInfoUpdate and
        // onDpUpdate callbacks below reach it.
        TuyaGroupMonitorHelper.getInstance().setListenerF(this);
        return rootView;
    }

    /**
     * Both bars send a command only when a drag ends, so one drag sends one value and intermediate
     * progress is ignored.
     */
    private void initProgressListeners() {
        myWhiteBright.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int i, float v, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(int i, float v) {

            }

            @Override
            public void onStopTrackingTouch(int i, float v) {
                // Sends the bar's integer position as it is, with the brightness data point from
                // PowerStripHelper.
                presenter.changeBrightness(PowerStripHelper.getInstance().getBrightnessDp(), i);
            }
        });
        myWhiteTemperature.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int i, float v, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(int i, float v) {

            }

            @Override
            public void onStopTrackingTouch(int i, float v) {
                // Also goes through changeBrightness, but with PowerStripHelper's temperature data
                // point, so this bar writes temperature.
                presenter.changeBrightness(PowerStripHelper.getInstance().getTemperatureDp(), i);
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Needs the arguments set by newInstance.
        groupId = bundle.getLong("INTENT_KEY_GROUP_ID");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created only here, when groupId has already been read from the
        // arguments in onCreateView.
        initPresenter();
        presenter.loadGroup(groupId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // The null check covers a view destroyed before onActivityCreated created the
            // presenter.
            presenter.release();
        }
    }

    private void initPresenter() {
        presenter = new LampWhitePresenterImpl(this, groupId);
    }

    @Override
    public void showGroupWhite(GroupBean groupBean) {
        if (isDestroyed2()) {
            return;
        }
        if (groupBean != null) {
            titlebar.setTitleText(groupBean.getName());
            groupDps = groupBean.getDps();
            applyGroupDps(groupDps);
        }
    }

    @Override
    public void showWhiteInfo(String action, String errorMsg) {
        if (isDestroyed2()) {
            return;
        }
        ErrorHandleUtil.toastTuyaError(getActivity(), errorMsg);
    }

    @Override
    public void showWhiteSuccess(String action) {
        if (isDestroyed2()) {
            return;
        }
        if (!"SUCCESS".equals(action)) {
            ErrorHandleUtil.toastTuyaError(getActivity(), action);
        }
    }

    @Override
    public void showWhiteError(String errorCode) {

    }

    @Override
    public void showTimerTask(TimerTask timerTask) {
        if (isDestroyed2()) {
            return;
        }
        if (CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            LampScheduleActivity.start(getActivity(), String.valueOf(groupId), "LAMP_GROUP_SCHEDULE_LIST");
        } else {
            LampScheduleActionActivity.start(getActivity(), String.valueOf(groupId), "LAMP_GROUP_SCHEDULE_LIST");
        }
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

    @OnClick({R.id.ivWhiteLeft, R.id.ivWhiteCenter, R.id.ivWhiteRight, R.id.ivLampToggle, R.id.btnLampThemes, R.id.btnLampSchedule})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnLampSchedule:
                LampScheduleSelectActivity.launch(getActivity(), "", groupId);
                break;
            case R.id.btnLampThemes:
                GroupThemesActivity.start(getActivity(), groupId, true);
                break;
            case R.id.ivLampToggle:
                presenter.toggleLamp(GroupHelper.getInstance().getSwitchDp(), !powerOn);
                break;
            case R.id.ivWhiteLeft:
                selectWhiteLevel(0, true);
                break;
            case R.id.ivWhiteCenter:
                selectWhiteLevel(1, true);
                break;
            case R.id.ivWhiteRight:
                selectWhiteLevel(2, true);
                break;
        }
    }

    /**
     * Indexes 0 to 2 highlight the matching button and, when changeByUser is true, send that
     * preset to GroupHelper's temperature data point. Index 3 only clears all highlights, and
     * other values do nothing. Syncs from device data pass false, so redrawing never sends a
     * command back.
     */
    private void selectWhiteLevel(int index, boolean changeByUser) {
        switch (index) {
            case 0:
                selectWhiteLevelButton(0);
                if (changeByUser) {
                    presenter.changeBrightness(GroupHelper.getInstance().getTemperatureDp(), levelLowBrightness);
                }
                break;
            case 1:
                selectWhiteLevelButton(1);
                if (changeByUser) {
                    presenter.changeBrightness(GroupHelper.getInstance().getTemperatureDp(), levelMidBrightness);
                }
                break;
            case 2:
                selectWhiteLevelButton(2);
                if (changeByUser) {
                    presenter.changeBrightness(GroupHelper.getInstance().getTemperatureDp(), levelHighBrightness);
                }
                break;
            case 3:
                selectWhiteLevelButton(3);
                break;
        }
    }

    /**
     * Selects at most one of the three; any index outside 0 to 2, such as 3, leaves all three
     * unselected.
     */
    private void selectWhiteLevelButton(int index) {
        ivWhiteLeft.setSelected(index == 0);
        ivWhiteCenter.setSelected(index == 1);
        ivWhiteRight.setSelected(index == 2);
    }

    // Values that match no preset clear the selection of all three buttons
    private void syncLevelFromBrightness(int brightness) {
        // For example, 500 selects the center button, while 600 falls through to index 3 and
        // clears all three.
        if (brightness == levelLowBrightness) {
            selectWhiteLevel(0, false);
        } else if (brightness == levelMidBrightness) {
            selectWhiteLevel(1, false);
        } else if (brightness == levelHighBrightness) {
            selectWhiteLevel(2, false);
        } else {
            selectWhiteLevel(3, false);
        }
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        refreshGroupTitle();
    }

    @Override
    public void onDpUpdate(long groupId, String dpStr) {
        // Reloads this fragment's own group, not the one passed in, and the reload ends in
        // showGroupWhite redrawing everything from the fresh data points.
        presenter.loadGroup(this.groupId);
    }

    @Override
    public void onDpCodeUpdate(long groupId, Map dps) {

    }

    @Override
    public void onGroupRemoved(long groupId) {

    }

    private void initTitleBar() {
        titlebar.setTitleBarEventsListenter(this);
    }

    /**
     * Redraws in order the switch state, temperature bar, preset highlight, brightness bar and
     * toggle icon, then the enabled states. The preset highlight is driven by the temperature
     * value, the same data point the preset buttons write. updateControlsState runs last so that
     * it sees the refreshed powerOn.
     */
    public void applyGroupDps(Map dps) {
        powerOn = GroupHelper.getInstance().isSwitchOn(groupDps);
        int brightnessPos = GroupHelper.getInstance().getTemperature(dps);
        myWhiteTemperature.setProgress(brightnessPos, true);
        syncLevelFromBrightness(brightnessPos);
        int brightness = GroupHelper.getInstance().getBrightness(dps);
        myWhiteBright.setProgress(brightness, true);
        ivLampToggle.setImageResource(powerOn ? R.drawable.on : R.drawable.off);
        updateControlsState();
    }

    /**
     * An offline group disables everything. An online group that is off keeps only the toggle and
     * schedule usable, so it can still be switched back on. An online group that is on enables
     * everything.
     */
    private void updateControlsState() {
        if (!groupOnline) {
            setWhiteControlsEnabled(false);
            setScheduleControlsEnabled(false);
            return;
        }
        if (!powerOn) {
            setWhiteControlsEnabled(false);
            setScheduleControlsEnabled(true);
            return;
        }
        setWhiteControlsEnabled(true);
        setScheduleControlsEnabled(true);
    }

    /**
     * Besides enabling, this switches both bars to theme mode 4 and gives the themes label the
     * offline colour when disabled, and restores modes 0 and 1 and the white colour when enabled.
     */
    private void setWhiteControlsEnabled(boolean enabled) {
        ivWhiteLeft.setEnabled(enabled);
        ivWhiteCenter.setEnabled(enabled);
        ivWhiteRight.setEnabled(enabled);
        myWhiteBright.setEnabled(enabled);
        myWhiteTemperature.setEnabled(enabled);
        btnLampThemes.setEnabled(enabled);
        ivThemes.setEnabled(enabled);
        if (enabled) {
            myWhiteBright.setThemeMode(0, true);
            myWhiteTemperature.setThemeMode(1, true);
            tvThemes.setTextColor(getResources().getColor(R.color.theme_white));
        } else {
            myWhiteBright.setThemeMode(4, true);
            myWhiteTemperature.setThemeMode(4, true);
            tvThemes.setTextColor(getResources().getColor(R.color.lamp_tv_offfline));
        }
    }

    /**
     * Covers the power toggle as well, so an offline group cannot be switched from this screen.
     */
    private void setScheduleControlsEnabled(boolean enabled) {
        ivLampToggle.setEnabled(enabled);
        btnLampSchedule.setEnabled(enabled);
        ivSchedule.setEnabled(enabled);
        if (enabled) {
            tvShedule.setTextColor(getResources().getColor(R.color.theme_white));
        } else {
            tvShedule.setTextColor(getResources().getColor(R.color.lamp_tv_offfline));
        }
    }

    private void refreshGroupTitle() {
        // The group is read from the SDK's data cache by id, not from the event that triggered the
        // refresh.
        GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        titlebar.setTitleText(groupBean.getName());
    }
}
