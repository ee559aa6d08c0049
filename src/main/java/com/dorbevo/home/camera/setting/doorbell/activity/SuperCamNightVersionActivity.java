/*
 * Lets the user choose a camera's night-vision mode, loading the device's current setting through
 * a presenter and marking it with selected icons. On start the presenter fetches an LedBrightness
 * object, and every mode tap is ignored until that arrives because setNightMode builds its request
 * from it. Taps send fixed integer codes to setLedBrightness, and each success callback replaces
 * the stored LedBrightness and redraws the icons from its mode. The spotlight option goes through
 * a confirmation dialog unless the user earlier ticked the box that skips it. That choice is
 * stored per region and device in BasisData.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.setting.doorbell.presenter.ISuperCamNightVersionPresenter;
import com.dorbevo.home.camera.setting.doorbell.presenter.SuperCamNightVersionPresenterImpl;
import com.dorbevo.home.camera.setting.doorbell.view.ISuperCamNightVersionView;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.sdk.device.bean.LedBrightness;

public class SuperCamNightVersionActivity extends BaseActivity implements ISuperCamNightVersionView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBw)
    ImageView ivBw;
    @BindView(R.id.ivSpotlight)
    ImageView ivSpotlight;
    @BindView(R.id.ivOff)
    ImageView ivOff;

    private String deviceId;
    private ISuperCamNightVersionPresenter presenter;
    /**
     * Null until the first successful load, and afterwards the base object for every set request.
     */
    private LedBrightness ledBrightness;
    /**
     * At most one dialog is held: it is dismissed before a new one opens and when the activity is
     * destroyed.
     */
    private AlertDialog confirmDialog = null;

    public static void launch(Context context, String deviceId) {
        Intent intent = new Intent(context, SuperCamNightVersionActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_cam_night_version);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Without a launch intent the presenter stays null, and initView then skips the load.
        if (getLaunchIntent() == null) {
            finish();
        } else {
            this.deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
            this.presenter = new SuperCamNightVersionPresenterImpl(this);
        }
    }

    private void initView() {
        tvTitle.setText(R.string.cam_setting_night_vision_title);
        if (presenter != null) {
            showLoading();
            presenter.getNightVersion(deviceId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    /**
     * Each clickable option sends its own code: tvOpen 1, tvClose 0, tvLow 5, tvMid 6, tvHigh 7,
     * ivBw 2 and ivOff 4, while ivSpotlight sends 3 only after the confirmation check.
     */
    @OnClick({R.id.ivLeft, R.id.tvOpen, R.id.tvClose, R.id.ivOff, R.id.tvLow, R.id.tvMid, R.id.tvHigh, R.id.ivBw, R.id.ivSpotlight})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft: {
                finish();
                break;
            }
            case R.id.tvOpen: {
                setNightMode(1);
                break;
            }
            case R.id.tvClose: {
                setNightMode(0);
                break;
            }
            case R.id.tvLow: {
                setNightMode(5);
                break;
            }
            case R.id.tvMid: {
                setNightMode(6);
                break;
            }
            case R.id.tvHigh: {
                setNightMode(7);
                break;
            }
            case R.id.ivBw: {
                setNightMode(2);
                break;
            }
            case R.id.ivSpotlight: {
                applySpotlightMode();
                break;
            }
            case R.id.ivOff: {
                setNightMode(4);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void refreshModeIcons() {
        if (ledBrightness == null) return;
        updateModeIcons(ledBrightness.getMode());
    }

    /**
     * Modes 1, 4 and 0 each mark exactly one icon (ivBw, ivSpotlight and ivOff respectively), and
     * any other mode leaves all three unmarked.
     */
    private void updateModeIcons(int nightVersion) {
        ivBw.setImageResource(nightVersion == 1 ? R.drawable.selected_icon : R.drawable.select_icon);
        ivSpotlight.setImageResource(nightVersion == 4 ? R.drawable.selected_icon : R.drawable.select_icon);
        ivOff.setImageResource(nightVersion == 0 ? R.drawable.selected_icon : R.drawable.select_icon);
    }

    private void applySpotlightMode() {
        // The flag is keyed by savedRegion and deviceId, so confirming on one camera doesn't skip
        // the dialog on another.
        boolean isSpotlightModeConfirmed = BasisData.getInstance().isIpc500SpotlightMode(savedRegion, deviceId);
        if (isSpotlightModeConfirmed) {
            setNightMode(3);
        } else {
            showConfirmDialog();
        }
    }

    private void setNightMode(int nightMode) {
        // A null ledBrightness means no load has succeeded yet, so the tap does nothing and no
        // loading indicator appears.
        if (ledBrightness != null) {
            showLoading();
            presenter.setLedBrightness(deviceId, ledBrightness, nightMode);
        }
    }

    private void dismissDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    private void showConfirmDialog() {
        dismissDialog();
        // Confirming calls setNightMode(3), and the checkbox value only decides whether later
        // spotlight taps skip this dialog.
        confirmDialog = DialogNewStyleUtil.showSpotlightSettingDialog(this, new DialogNewStyleUtil.OnClickConfirmCheckBoxButtonListener() {
            @Override
            public void onConfirm5(boolean boolValue) {
                setNightMode(3);
                if (boolValue) {
                    BasisData.getInstance().setIpc500SpotlightMode(savedRegion, deviceId, true);
                }
            }

            @Override
            public void onTipClick() {
                // The tip link opens the recording-length screen for the same device.
                RecordingLengthActivity.start(SuperCamNightVersionActivity.this, deviceId);
            }
        });
    }

    @Override
    public void showBrightness(String result, LedBrightness ledBrightness) {
        if (isDestroyed()) return;
        hideLoading();
        // The comparison ignores case, and a null result fails it, so a null result ends in the
        // failure toast.
        if ("SUCCESS".equalsIgnoreCase(result)){
            this.ledBrightness = ledBrightness;
            DorbevoLog.errorCaller("--->>> DORBEVO- ledBrightness " + ledBrightness);
            refreshModeIcons();
        } else {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void showBrightnessResult(String result, LedBrightness ledBrightness, int actionIndex) {
        if (isDestroyed()) return;
        hideLoading();
        if ("SUCCESS".equalsIgnoreCase(result)){
            // The returned object replaces the stored one, so the next request is built from the
            // values in this result.
            this.ledBrightness = ledBrightness;
            refreshModeIcons();
        } else {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }
}
