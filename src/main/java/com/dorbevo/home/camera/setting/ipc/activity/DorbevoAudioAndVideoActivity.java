/*
 * Shows and edits a camera's audio and video settings: three switches, a night-vision mode picker
 * and a title bar. On each resume it asks the presenter for the device state, and when a
 * successful result with an entity arrives it moves the switches and the highlighted night-vision
 * option to match. Each switch change or night-vision tap shows the loading indicator and sends
 * one presenter command. The result callbacks hide the indicator and, on failure, show a toast,
 * and three of them also flip a switch back. Which optional sections appear depends on the camera
 * model and firmware version passed at launch.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.camera.setting.ipc.presenter.IDorbevoAudioAndVideoPresenter;
import com.dorbevo.home.camera.setting.ipc.presenter.DorbevoAudioAndVideoPresenterImpl;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoAudioAndVideoView;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.Util;
import com.dorbevo.sdk.device.bean.ICRMode;
import com.dorbevo.home.util.SwitchButtonUtil;
import com.suke.widget.SwitchButton;

public class DorbevoAudioAndVideoActivity extends BaseActivity implements IDorbevoAudioAndVideoView {
    /**
     * Read from the launch intent in initData and sent with every presenter call.
     */
    private String deviceId;
    /**
     * Created in initData. Every use below checks it for null first, so a call made before it
     * exists does nothing.
     */
    private IDorbevoAudioAndVideoPresenter presenter;
    @BindView(R.id.switchAudioRecord)
    SwitchButton switchAudioRecord;
    @BindView(R.id.switchRotateImg)
    SwitchButton switchRotateImg;
    @BindView(R.id.switchStartSound)
    SwitchButton switchStartSound;
    @BindView(R.id.switchDesktopWidget)
    SwitchButton switchDesktopWidget;
    @BindView(R.id.containerNightVision)
    View containerNightVision;
    @BindView(R.id.tvNightVisionOn)
    TextView tvNightVisionOn;
    @BindView(R.id.tvNightVisionOff)
    TextView tvNightVisionOff;
    @BindView(R.id.tvNightVisionAuto)
    TextView tvNightVisionAuto;
    @BindView(R.id.containerStartSound)
    View containerStartSound;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Packs the device id, model and firmware version string into the intent. initData and
     * initView read them back under the same keys, so the keys must stay in step.
     */
    public static void launch(Context context, String deviceId, String ipcModel, String vars) {
        Intent intent = new Intent(context, DorbevoAudioAndVideoActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_VERSION", vars);
        context.startActivity(intent);
    }

    /**
     * Copies a device state report onto the controls. The record-audio flag goes to
     * switchAudioRecord, the rotate flag to switchRotateImg, the power-on-audio-play flag to
     * switchStartSound, and the ICR mode to the night-vision highlight. Each switch is toggled
     * only when its state differs, because toggling flips it, and calling it on a switch that
     * already matches would invert it.
     */
    private void applyDeviceCmdResult(DeviceCmdResultEntity entity) {
        // Returns without touching any control if the entity or either of the first two switches
        // is missing.
        if (hasNullArgument(entity, switchAudioRecord, switchRotateImg)) return;

        boolean isAudio = entity.isRecordAudioOn();
        boolean isVideo = entity.isRotate();
        boolean isLiveStream = entity.isPowerOnAudioPlayOn();
        int icrMode = entity.getIcrMode();

        if (switchAudioRecord.isChecked() != isAudio) {
            SwitchButtonUtil.toggleNoCallback(switchAudioRecord);
        }
        if (switchRotateImg.isChecked() != isVideo) {
            SwitchButtonUtil.toggleNoCallback(switchRotateImg);
        }
        if (switchStartSound.isChecked() != isLiveStream) {
            SwitchButtonUtil.toggleNoCallback(switchStartSound);
        }
        updateNightVisionMode(icrMode);
    }

    /**
     * Called from onResume, so the controls are refreshed whenever the screen returns. onCmdResult
     * is the only callback here that applies a state entity.
     */
    private void queryDeviceState() {
        if (presenter != null) {
            showLoading();
            presenter.getAudioVideoState(savedUserId, deviceId);
        }
    }

    /**
     * Highlights the option matching the ICR mode in theme blue and resets the other two to the
     * input text color. Auto highlights tvNightVisionAuto, day highlights tvNightVisionOff and
     * night highlights tvNightVisionOn. A value matching none of the three leaves every color
     * unchanged.
     */
    private void updateNightVisionMode(int irOpen) {
        if (hasNullArgument(tvNightVisionAuto, tvNightVisionOff)) return;
        if (irOpen == ICRMode.ICR_MODE_AUTO.getIntValue()) {
            tvNightVisionAuto.setTextColor(getResources().getColor(R.color.theme_blue));
            tvNightVisionOff.setTextColor(getResources().getColor(R.color.input_text_color));
            tvNightVisionOn.setTextColor(getResources().getColor(R.color.input_text_color));
        } else if (irOpen == ICRMode.ICR_MODE_DAY.getIntValue()) {
            tvNightVisionAuto.setTextColor(getResources().getColor(R.color.input_text_color));
            tvNightVisionOff.setTextColor(getResources().getColor(R.color.theme_blue));
            tvNightVisionOn.setTextColor(getResources().getColor(R.color.input_text_color));
        } else if (irOpen == ICRMode.ICR_MODE_NIGHT.getIntValue()) {
            tvNightVisionAuto.setTextColor(getResources().getColor(R.color.input_text_color));
            tvNightVisionOff.setTextColor(getResources().getColor(R.color.input_text_color));
            tvNightVisionOn.setTextColor(getResources().getColor(R.color.theme_blue));
        }
    }

    /**
     * Runs before initView in onCreate, so deviceId and presenter are set before onResume first
     * queries the device.
     */
    private void initData() {
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        presenter = new DorbevoAudioAndVideoPresenterImpl(this);
    }

    private void initView() {
        tvTitle.setText(R.string.camera_settings_video_and_audio);
        // The night-on option is hidden here, leaving only off and auto visible, though
        // updateNightVisionMode still colors it.
        tvNightVisionOn.setVisibility(View.GONE);

        // The model and firmware version from the launch intent decide which optional sections
        // show. Util.getVersionNum turns the version string into the number the helper checks
        // take.
        IpcType ipcType = IpcType.getIpcType(getLaunchIntent().getStringExtra("IPC_MODEL"));
        int version = Util.getVersionNum(getLaunchIntent().getStringExtra("INTENT_KEY_VERSION"));

        // The night-vision section shows only when the helper reports alternate firmware support
        // for this model and version.
        boolean isAlternateSupported = IpcControlHelper.INSTANCE.isAlternateFirmwareSupported(ipcType, version);
        containerNightVision.setVisibility(isAlternateSupported ? View.VISIBLE : View.GONE);

        // The start-sound section follows the helper's version check in the same way.
        boolean isNewFeatureSupported = IpcControlHelper.INSTANCE.isVersionSupported(ipcType, version);
        containerStartSound.setVisibility(isNewFeatureSupported ? View.VISIBLE : View.GONE);

        bindSwitchListeners();
    }

    /**
     * Maps a choice number to an ICR mode: 1 is day, 2 is auto and 3 is night. The highlight
     * changes at once, before any reply, even when presenter is null, and any other number does
     * nothing. For example, tapping tvNightVisionAuto passes 2, sends ICR_MODE_AUTO and turns the
     * auto label blue.
     */
    private void switchNightVisionMode(int whichOne) {
        if (whichOne == 1) {
            if (presenter != null) {
                showLoading();
                presenter.setIcrMode(savedUserId, deviceId, ICRMode.ICR_MODE_DAY);
            }
            updateNightVisionMode(ICRMode.ICR_MODE_DAY.getIntValue());
        } else if (whichOne == 2) {
            if (presenter != null) {
                showLoading();
                presenter.setIcrMode(savedUserId, deviceId, ICRMode.ICR_MODE_AUTO);
            }
            updateNightVisionMode(ICRMode.ICR_MODE_AUTO.getIntValue());
        } else if (whichOne == 3) {
            if (presenter != null) {
                showLoading();
                presenter.setIcrMode(savedUserId, deviceId, ICRMode.ICR_MODE_NIGHT);
            }
            updateNightVisionMode(ICRMode.ICR_MODE_NIGHT.getIntValue());
        }
    }

    /**
     * Each listener shows the loading indicator and passes the new checked state to one presenter
     * command. A result callback later hides the indicator.
     */
    private void bindSwitchListeners() {
        switchAudioRecord.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (presenter != null) {
                    showLoading();
                    presenter.setVideoEnabled(savedUserId, deviceId, isChecked);
                }
            }
        });

        switchRotateImg.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (presenter != null) {
                    showLoading();
                    presenter.setAudioEnabled(savedUserId, deviceId, isChecked);
                }
            }
        });

        switchStartSound.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (presenter != null) {
                    showLoading();
                    presenter.startLiveStream(savedUserId, deviceId, isChecked);
                }
            }
        });
    }

    @Override
    public void onAudioSet(boolean success) {
        // Replies can arrive after the activity is destroyed, and this guard keeps them from
        // touching views or showing a toast.
        if (isDestroyed()) return;

        hideLoading();
        // On failure the switch is flipped back with toggleNoCallback and a failure toast appears.
        // On success the switch stays where the user left it.
        if (! success) {
            SwitchButtonUtil.toggleNoCallback(switchRotateImg);
            ToastUtil.showToast(this, R.string.fail);
        }
    }

    /**
     * cmdType is not read. Any successful result with an entity is applied to every control, while
     * a failure only hides the loading indicator.
     */
    @Override
    public void onCmdResult(boolean success, int cmdType, DeviceCmdResultEntity entity) {
        if (isDestroyed()) return;

        hideLoading();
        if (success && entity != null) {
            applyDeviceCmdResult(entity);
        }
    }

    @Override
    public void onVideoSet(boolean success) {
        if (isDestroyed()) return;

        hideLoading();
        // Same pattern as onAudioSet: a failure flips switchStartSound and shows the toast.
        if (! success) {
            SwitchButtonUtil.toggleNoCallback(switchStartSound);
            ToastUtil.showToast(this, R.string.fail);
        }
    }

    @Override
    public void onStreamStarted(boolean success) {
        if (isDestroyed()) return;

        hideLoading();
        // A failure here shows only the toast and moves no switch.
        if (! success) {
            ToastUtil.showToast(this, R.string.fail);
        }
    }

    /**
     * Order matters. The layout must be set before ButterKnife.bind looks up the views, and
     * initData must create presenter before initView attaches the listeners that call it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_audio_and_video);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        queryDeviceState();
    }

    /**
     * The back arrow closes the screen. The on, off and auto labels pass 3, 1 and 2 to
     * switchNightVisionMode.
     */
    @OnClick({R.id.ivLeft, R.id.tvNightVisionOn, R.id.tvNightVisionOff, R.id.tvNightVisionAuto})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvNightVisionOn:
                switchNightVisionMode(3);
                break;
            case R.id.tvNightVisionOff:
                switchNightVisionMode(1);
                break;
            case R.id.tvNightVisionAuto:
                switchNightVisionMode(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSwitchSet(boolean success) {
        if (isDestroyed()) return;

        hideLoading();
        // On failure switchAudioRecord is flipped with toggleNoCallback and the failure toast is
        // shown.
        if (! success) {
            SwitchButtonUtil.toggleNoCallback(switchAudioRecord);
            ToastUtil.showToast(this, R.string.fail);
        }
    }
}
