/*
 * Lets the user name a device right after it was added, then returns to the home screen with a
 * refresh. initData reads the device id and add type from the launch intent and builds the
 * presenter for that id. initView picks the icon and title by add type and sets up the name field.
 * A rename tap validates the text and hands it to the presenter while a loading dialog shows. The
 * presenter gets this activity as its view. showNameLoading posts a home event with a device
 * category and opens HomeActivity, while onNameSaved shows the error and keeps the user here.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.eventBus.TuYaHomeEvent;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.tuya.scan.presenter.ITuyaDeviceNamePresenter;
import com.dorbevo.home.tuya.scan.presenter.TuyaDeviceNamePresenterImpl;
import com.dorbevo.home.tuya.scan.view.ITuyaScanDeviceNameView;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.greenrobot.eventbus.EventBus;

public class TuyaScanDeviceNameActivity extends BaseActivity implements ITuyaScanDeviceNameView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;
    @BindView(R.id.ipvDeviceName)
    InputFrameView ipvDeviceName;
    @BindView(R.id.btnRename)
    FButton btnRename;
    @BindView(R.id.editNameContainer)
    View editNameContainer;

    /**
     * deviceId must be non-empty or the screen closes in initData. deviceAddType only affects the
     * icon and title.
     */
    private String deviceId;
    private String deviceName;
    private String deviceAddType;
    private ITuyaDeviceNamePresenter presenter;

    /**
     * The loading dialog stays up until showNameLoading or onNameSaved hides it.
     */
    private void submitName(String name) {
        showLoadingDialog();
        presenter.renameDevice(name);
    }

    /**
     * Empty input is refused with a toast. The limit is 50 characters, so a 50-character name is
     * sent and a 51-character one is refused.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(ipvDeviceName.getInputText())) {
            ToastUtil.showToast(this, R.string.device_name_can_not_blank);
        } else {
            deviceName = ipvDeviceName.getInputText();
            if (deviceName.length() > 50) {
                ToastUtil.showToast(this, getString(R.string.name_too_long));
            } else {
                submitName(ipvDeviceName.getInputText());
            }
        }
    }

    public static void start(Context context, String devId, String addType) {
        Intent intent = new Intent(context, TuyaScanDeviceNameActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", devId);
        intent.putExtra("INTENT_KEY_DEVICE_ADD_TYPE", addType);
        context.startActivity(intent);
    }

    /**
     * The clear button empties the field and hides itself, and typing again shows it. Every text
     * change re-evaluates the rename button.
     */
    private void setupInput() {
        ipvDeviceName
                .setInputTitle(getString(R.string.name))
                .setInputBtnType(1)
                .setInputBtn(R.drawable.close_icon_black)
                .setEtInputType(1)
                .setInputBtnIsShow(true)
                .setTitleBold(false)
                .setInputBtnBold(false)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onInputBtnClick() {
                        ipvDeviceName.setEtInputText("");
                        ipvDeviceName.setInputBtnIsShow(false);
                    }

                    @Override
                    public void onEtInputClick() {

                    }

                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                    }
                })
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Clearing through the button triggers this with empty text, which
                        // disables rename and leaves the clear button hidden.
                        updateRenameButton();
                        if (!ipvDeviceName.getInputText().isEmpty()) {
                            ipvDeviceName.setInputBtnIsShow(true);
                        }
                    }
                });
        // Sets the button's starting state before any typing, since the watcher fires only on
        // changes.
        updateRenameButton();
    }

    private void initData() {
        // finish() does not stop onCreate, so initView still runs after either early return.
        // initView does not use the presenter.
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        deviceAddType = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ADD_TYPE");
        if (TextUtils.isEmpty(deviceId)) {
            finish();
            return;
        }

        presenter = new TuyaDeviceNamePresenterImpl(this, deviceId);
    }

    private void initView() {
        // Checks run in order and the first match wins. A type that matches none of them gets the
        // plug icon and title.
        if (PowerStripHelper.getInstance().isPlugType(deviceAddType)) {
            ivDeviceIcon.setImageResource(R.drawable.home_plug_icon);
            tvTitle.setText(R.string.name_your_plug);
        } else if (PowerStripHelper.getInstance().isPowerStripType(deviceAddType)) {
            ivDeviceIcon.setImageResource(R.drawable.power_strip_name);
            tvTitle.setText(R.string.name_your_plugs);
        } else if (PowerStripHelper.getInstance().isLampType(deviceAddType)) {
            ivDeviceIcon.setImageResource(R.drawable.light_bulb_icon_name);
            tvTitle.setText(R.string.name_your_light);
        } else if (PowerStripHelper.getInstance().isPetFeederType(deviceAddType)) {
            ivDeviceIcon.setImageResource(R.drawable.pet_feeder_rename_icon);
            tvTitle.setText(R.string.key_petfeeder_name_your_pet_feeder);
        } else if (PowerStripHelper.getInstance().isAirPurifierType(deviceAddType)) {
            ivDeviceIcon.setImageResource(R.drawable.dorbevo_pair_mode_air_purifier);
            tvTitle.setText(R.string.name_you_air_purifier);
        } else {
            ivDeviceIcon.setImageResource(R.drawable.home_plug_icon);
            tvTitle.setText(R.string.name_your_plug);
        }
        ivRight.setVisibility(View.INVISIBLE);
        setupInput();
    }

    @Override
    public void showNameLoading() {
        // Skips all UI work and navigation if the activity is already destroyed when the presenter
        // answers.
        if (isDestroyed()) {
            return;
        }
        hideLoadingDialog();
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        // This is the category posted to the home screen: 1 for power strips, plugs and power
        // devices, 2 for lamps, and 0 otherwise. It is also 0 when the SDK has no cached bean for
        // the id.
        int deviceType = 0;
        if (deviceBean != null) {
            if (PowerStripHelper.getInstance().isPowerStrip(deviceBean) ||
                    PowerStripHelper.getInstance().isPlug(deviceBean) ||
                    PowerStripHelper.getInstance().isPowerDevice(deviceBean)) {
                deviceType = 1;
            } else if (PowerStripHelper.getInstance().isLamp(deviceBean)) {
                deviceType = 2;
            } else {
                // Result is not used; all remaining devices are reported as type 0.
                PowerStripHelper.getInstance().isPetFeeder(deviceBean);
            }
        }
        EventBus.getDefault().post(new TuYaHomeEvent(deviceType));
        // Finishing after starting home removes this screen, so back does not return to the naming
        // step.
        HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
        finish();
    }

    @Override
    public void onNameSaved(String errorMsg) {
        if (isDestroyed()) {
            return;
        }
        hideLoadingDialog();
        // Only the dialog is dismissed, and the field keeps its text so the user can retry.
        ErrorHandleUtil.toastTuyaError(this, errorMsg);
    }

    /**
     * The button is enabled exactly when the field has text. Whitespace-only text counts as
     * non-empty here.
     */
    public void updateRenameButton() {
        if (!TextUtils.isEmpty(ipvDeviceName.getInputText())) {
            btnRename.setEnabled(true);
        } else {
            btnRename.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_scan_device_name);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @OnClick({R.id.ivLeft, R.id.btnRename})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnRename:
                validateAndSubmit();
                break;
            default:
                break;
        }
    }
}
