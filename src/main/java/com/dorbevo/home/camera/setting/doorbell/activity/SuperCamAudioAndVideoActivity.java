/*
 * Shows and changes a camera's audio-recording and image-rotation settings and its recording
 * length, working through a presenter that calls back into the ISuperCamAudioAndVideoView methods.
 * Each onResume asks the presenter for the audio state, video state and doorbell info, and the
 * show*State callbacks move the switches to match the device. A user toggle sends a set request at
 * once. If the presenter reports that the set failed, the switch is flipped back through
 * SwitchButtonUtil and a failure toast appears. Every callback first checks isDestroyed, since
 * results can arrive after the screen has closed.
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

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.setting.doorbell.presenter.ISuperCamAudioAndVideoPresenter;
import com.dorbevo.home.camera.setting.doorbell.presenter.SuperCamAudioAndVideoPresenterImpl;
import com.dorbevo.home.camera.setting.doorbell.view.ISuperCamAudioAndVideoView;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.SwitchButtonUtil;
import com.suke.widget.SwitchButton;

public class SuperCamAudioAndVideoActivity extends BaseActivity implements ISuperCamAudioAndVideoView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.switchAudioRecord)
    SwitchButton switchAudioRecord;
    @BindView(R.id.switchRotateImg)
    SwitchButton switchRotateImg;
    @BindView(R.id.tvRecordLength)
    TextView tvRecordLength;

    /**
     * Read from the launch intent and passed together with savedUserId on every presenter call.
     */
    private String deviceId;
    private ISuperCamAudioAndVideoPresenter presenter;

    public static void launch(Context context, String deviceId) {
        Intent intent = new Intent(context, SuperCamAudioAndVideoActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_cam_audio_and_video);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestDeviceStatus();
    }

    private void initData() {
        this.deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        this.presenter = new SuperCamAudioAndVideoPresenterImpl(this);
    }

    private void initView() {
        tvTitle.setText(R.string.camera_settings_video_and_audio);
        switchAudioRecord.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (presenter != null && presenter != null) {
                    showLoading();
                    // isChecked is the position the user just chose, and it is sent as the desired
                    // audio state.
                    presenter.setAudioEnabled(savedUserId, deviceId, isChecked);
                }
            }
        });
        switchRotateImg.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (presenter != null) {
                    showLoading();
                    presenter.setVideoEnabled(savedUserId, deviceId, isChecked);
                }
            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.rlRecordingLength})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft: {
                finish();
                break;
            }
            case R.id.rlRecordingLength: {
                RecordingLengthActivity.start(this, deviceId);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void requestDeviceStatus() {
        // One loading indicator covers three requests. Of the callbacks shown, showSettingResult
        // hides it, while showAudioState and showVideoState leave it as it is.
        showLoading();
        presenter.loadAudioState(savedUserId, deviceId);
        presenter.loadVideoState(savedUserId, deviceId);
        presenter.loadDoorbellInfo(savedUserId, deviceId);
    }

    @Override
    public void showSettingResult(boolean success, int requestCode, DeviceCmdResultEntity resultEntity) {
        if (isDestroyed()) return;
        hideLoading();
        if (!success || resultEntity == null || resultEntity.getPirState() == null)
            return;
        // The PIR duration is shown with an "s" suffix, so a duration of 20 reads as 20s.
        tvRecordLength.setText(resultEntity.getPirState().duration + "s");
    }

    @Override
    public void showAudioState(boolean success, int requestCode, DeviceCmdResultEntity resultEntity) {
        // A failed load is dropped without a message, and the switch keeps its current position.
        if (isDestroyed() || !success) return;
        if (resultEntity == null || resultEntity.getPirState() == null)
            return;
        // The switch is toggled only when it differs from the device value, so a matching state
        // causes no change.
        if (switchAudioRecord != null && switchAudioRecord.isChecked() != resultEntity.isRecordAudioOn()) {
            SwitchButtonUtil.toggleNoCallback(switchAudioRecord);
        }
    }

    @Override
    public void showAudioEnabled(boolean isSetSuccess) {
        if (isDestroyed()) return;
        hideLoading();
        if (!isSetSuccess) {
            // A failed set toggles the switch back to the position it had before the user's tap.
            SwitchButtonUtil.toggleNoCallback(switchAudioRecord);
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void showVideoState(boolean success, int requestCode, DeviceCmdResultEntity resultEntity) {
        if (isDestroyed() || !success) return;
        if (resultEntity == null) return;
        // The rotation switch is compared against isRotate from the same result type that the
        // audio switch uses.
        if (switchRotateImg != null && switchRotateImg.isChecked() != resultEntity.isRotate()) {
            SwitchButtonUtil.toggleNoCallback(switchRotateImg);
        }
    }

    @Override
    public void showVideoEnabled(boolean isSetSuccess) {
        if (isDestroyed()) return;
        hideLoading();
        if (!isSetSuccess && switchRotateImg != null) {
            SwitchButtonUtil.toggleNoCallback(switchRotateImg);
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }
}
