/*
 * Shows and edits a doorbell's audio and video settings: the press-sound switch, the night-vision
 * mode, the anti-flicker power frequency and the recording length. Each user action shows the
 * loading indicator and hands the request to the presenter, which answers through the view
 * callbacks at the bottom. Those callbacks hide the indicator and repaint the chosen option in the
 * theme colour, or roll the change back on failure. Every resume reloads the doorbell info and the
 * power frequency, so the screen is refreshed each time it comes back to the foreground, including
 * after the quick-response and recording-length screens it opens. Every callback returns early
 * once the activity is destroyed.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.setting.doorbell.presenter.DoorBellAudioAndVideoPresenterImpl;
import com.dorbevo.home.camera.setting.doorbell.presenter.IDoorBellAudioAndVideoPresenter;
import com.dorbevo.home.camera.setting.doorbell.view.IDoorBellAudioAndVideoView;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.sdk.device.bean.hub.IRMode;
import com.dorbevo.sdk.device.bean.hub.PirState;
import com.dorbevo.home.util.SwitchButtonUtil;
import com.suke.widget.SwitchButton;

public class DoorBellAudioAndVideoActivity extends BaseActivity implements IDoorBellAudioAndVideoView {
    @BindView(R.id.switchBellSound)
    SwitchButton switchBellSound;
    @BindView(R.id.tvNightVisionOn)
    TextView tvNightVisionOn;
    @BindView(R.id.tvNightVisionOff)
    TextView tvNightVisionOff;
    @BindView(R.id.tvNightVisionAuto)
    TextView tvNightVisionAuto;
    @BindView(R.id.tvAntiFlicker50Hz)
    TextView tvAntiFlicker50Hz;
    @BindView(R.id.tvAntiFlicker60Hz)
    TextView tvAntiFlicker60Hz;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRecordLength)
    TextView tvRecordLength;

    private String deviceId;
    /**
     * Holds the frequency last confirmed by the device. The 60 default is replaced only by a
     * successful get or set callback, and only 50 or 60 move the highlight.
     */
    private int powerFreq = 60;
    /**
     * Last mode applied to the screen; stays null when the device reports a code that
     * IRMode.getIRMode does not map.
     */
    private IRMode irMode;
    /**
     * Source of the recording-length text; null until doorbell info has loaded.
     */
    private PirState pirState;

    private IDoorBellAudioAndVideoPresenter presenter;

    /**
     * Of the three extras, only INTENT_KEY_DEVICE_ID is read back by this activity, in initData.
     */
    public static void open(Context context, String deviceId, String ipcModel, String version) {
        Intent intent = new Intent(context, DoorBellAudioAndVideoActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_VERSION", version);
        context.startActivity(intent);
    }

    /**
     * The highlight does not move here; it waits for onPowerFreqSet, so a failed set leaves the
     * previous choice shown.
     */
    private void requestPowerFreq(int value) {
        if (presenter != null) {
            showLoading();
            presenter.setPowerFreq(savedUserId, deviceId, value);
        }
    }

    /**
     * Sends two requests under one loading indicator. Only onDoorbellInfoLoaded hides it, because
     * onPowerFreqGet never calls hideLoading.
     */
    private void loadDeviceSettings() {
        if (presenter != null) {
            showLoading();
            presenter.loadDoorbellInfo(savedUserId, deviceId);
            presenter.getPowerFreq(savedUserId, deviceId);
        }
    }

    /**
     * Colours exactly one label with the theme colour and the other two with the normal text
     * colour. A value that matches none of the three IRMode constants changes nothing, and the
     * method skips entirely if any label is not bound.
     */
    private void highlightNightVisionMode(int irModeIntValue) {
        if (hasNullArgument(tvNightVisionAuto, tvNightVisionOff, tvNightVisionOn)) {
            return;
        }
        if (irModeIntValue == IRMode.IR_MODE_AUTO.getIntValue()) {
            tvNightVisionAuto.setTextColor(getResources().getColor(R.color.theme_blue));
            tvNightVisionOff.setTextColor(getResources().getColor(R.color.input_text_color));
            tvNightVisionOn.setTextColor(getResources().getColor(R.color.input_text_color));
        } else if (irModeIntValue == IRMode.IR_MODE_OFF.getIntValue()) {
            tvNightVisionAuto.setTextColor(getResources().getColor(R.color.input_text_color));
            tvNightVisionOff.setTextColor(getResources().getColor(R.color.theme_blue));
            tvNightVisionOn.setTextColor(getResources().getColor(R.color.input_text_color));
        } else if (irModeIntValue == IRMode.IR_MODE_ON.getIntValue()) {
            tvNightVisionAuto.setTextColor(getResources().getColor(R.color.input_text_color));
            tvNightVisionOff.setTextColor(getResources().getColor(R.color.input_text_color));
            tvNightVisionOn.setTextColor(getResources().getColor(R.color.theme_blue));
        }
    }

    // 1 = on, 2 = auto, 3 = off
    private void setNightVisionMode(int value) {
        // Any value other than 1, 2 or 3 is ignored without showing the loading indicator.
        switch (value) {
            case 1 :
                if (presenter != null) {
                    showLoading();
                    presenter.setIrMode(savedUserId, deviceId, IRMode.IR_MODE_ON);
                }
                break;
            case 2 :
                if (presenter != null) {
                    showLoading();
                    presenter.setIrMode(savedUserId, deviceId, IRMode.IR_MODE_AUTO);
                }
                break;
            case 3 :
                if (presenter != null) {
                    showLoading();
                    presenter.setIrMode(savedUserId, deviceId, IRMode.IR_MODE_OFF);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The duration is shown in seconds, for example a duration of 30 gives "30s". While pirState
     * is null the previous text stays.
     */
    private void updateRecordLength() {
        if (pirState != null) {
            tvRecordLength.setText(pirState.duration + "s");
        }
    }

    /**
     * Applies a loaded device snapshot to the screen; a null entity leaves every view and field
     * unchanged.
     */
    private void applyDeviceState(DeviceCmdResultEntity entity) {
        if (entity == null) return;

        // The switch is flipped through toggleNoCallback so that syncing it to the device does not
        // fire the listener in initView and send a setAudioEnabled request back.
        if (switchBellSound.isChecked() != entity.isDoorbellPressAudioOn()) {
            SwitchButtonUtil.toggleNoCallback(switchBellSound);
        }

        // A null result keeps whatever highlight is already shown.
        this.irMode = IRMode.getIRMode(entity.getIrMode());
        if (this.irMode != null) {
            highlightNightVisionMode(this.irMode.getIntValue());
        }

        // pirState is replaced even with null, and updateRecordLength then leaves the old text in
        // place.
        this.pirState = entity.getPirState();
        updateRecordLength();
    }

    /**
     * Only 50 and 60 change colours. A reported 55, for example, leaves both labels as they were.
     */
    private void updatePowerFreq() {
        DorbevoLog.debugCaller("-->> debug updatePowerFreq mPowerFreq " + this.powerFreq);
        if (this.powerFreq == 50) {
            tvAntiFlicker50Hz.setTextColor(getResources().getColor(R.color.theme_blue));
            tvAntiFlicker60Hz.setTextColor(getResources().getColor(R.color.input_text_color));
        } else if (this.powerFreq == 60) {
            tvAntiFlicker50Hz.setTextColor(getResources().getColor(R.color.input_text_color));
            tvAntiFlicker60Hz.setTextColor(getResources().getColor(R.color.theme_blue));
        }
    }

    private void initData() {
        // deviceId is null if the extra is absent, and it is passed unchecked into every presenter
        // call.
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        // The presenter is given this activity as its view, so all results come back through the
        // callbacks below.
        presenter =  new DoorBellAudioAndVideoPresenterImpl(this);
    }

    private void initView() {
        tvTitle.setText(R.string.camera_settings_video_and_audio);
        // Hides the On night-vision label, leaving Off and Auto visible.
        tvNightVisionOn.setVisibility(View.GONE);

        // Fires on user toggles. The new state is sent at once, and onAudioVideoSet flips the
        // switch back if the device rejects it.
        switchBellSound.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (presenter != null) {
                    showLoading();
                    presenter.setAudioEnabled(savedUserId, deviceId, isChecked);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bell_audio_and_video);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here rather than in onCreate refreshes the settings on every return to this
        // screen.
        loadDeviceSettings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        irMode = null;
    }

    @OnClick({
            R.id.ivLeft,
            R.id.containerRecordingLength,
            R.id.containerQuickResponse,
            R.id.tvNightVisionOn,
            R.id.tvNightVisionOff,
            R.id.tvNightVisionAuto,
            R.id.tvAntiFlicker50Hz,
            R.id.tvAntiFlicker60Hz,
    })
    public void onViewClick(View view) {
        // The night-vision labels pass the codes listed on setNightVisionMode: On 1, Off 3, Auto
        // 2. Quick response and recording length open their own screens for the same device.
        switch (view.getId()) {
            case R.id.ivLeft :
                finish();
                break;
            case R.id.tvAntiFlicker50Hz:
                requestPowerFreq(50);
                break;
            case R.id.tvAntiFlicker60Hz:
                requestPowerFreq(60);
                break;
            case R.id.tvNightVisionOn:
                setNightVisionMode(1);
                break;
            case R.id.tvNightVisionOff:
                setNightVisionMode(3);
                break;
            case R.id.tvNightVisionAuto:
                setNightVisionMode(2);
                break;
            case R.id.containerQuickResponse:
                QuickResponseActivity.start(this, deviceId);
                break;
            case R.id.containerRecordingLength:
                RecordingLengthActivity.start(this, deviceId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPowerFreqGet(boolean success, int powerFreq) {
        // Does not hide loading. A failed read is silent and keeps the current value and
        // highlight.
        if (isDestroyed()) return;

        if (success) {
            this.powerFreq = powerFreq;
            updatePowerFreq();
        }
    }

    @Override
    public void onPowerFreqSet(boolean success, int powerFreq) {
        if (isDestroyed()) return;

        hideLoading();

        if (success) {
            // Stores the frequency reported back by the callback rather than the value that was
            // requested.
            this.powerFreq = powerFreq;
            updatePowerFreq();
        } else {
            ToastUtil.showToast(this, getString(R.string.dorbevo_fail));
        }
    }

    @Override
    public void onIrModeResult(boolean success, IRMode irMode) {
        if (isDestroyed()) return;

        // Unlike the power-frequency and audio setters, a failed mode change only hides the
        // indicator and shows no toast.
        hideLoading();

        if (success) {
            this.irMode = irMode;
            if (this.irMode != null) {
                highlightNightVisionMode(this.irMode.getIntValue());
            }
        }
    }

    @Override
    public void onDoorbellInfoLoaded(boolean success, int code, DeviceCmdResultEntity entity) {
        if (isDestroyed()) return;

        hideLoading();

        // code is not read. A failed load only hides the indicator, so the views keep their
        // earlier state.
        if (success) {
            applyDeviceState(entity);
        }
    }

    @Override
    public void onAudioVideoSet(boolean success) {
        if (isDestroyed()) return;

        hideLoading();

        if (!success && switchBellSound != null) {
            ToastUtil.showToast(this, getString(R.string.dorbevo_fail));
            // Puts the switch back to its state before the user's toggle, again without firing its
            // listener, so no second request goes out.
            SwitchButtonUtil.toggleNoCallback(switchBellSound);
        }
    }
}
