/*
 * Names a hub or a camera just paired under a hub. It reads the launch extras and prefills the
 * name from the cached device. Save stays enabled only while the field has text. Save sends the
 * name through the presenter, which answers through onGatewayNameSaved or onDeviceNameSaved
 * depending on the mode. Success opens the next step and closes this screen; failure shows a toast
 * and leaves the user here. The suggestion chips overwrite the field.
 */
package com.dorbevo.home.camera.hub.activity;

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
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.camera.hub.presenter.GatewayNamePresenterImpl;
import com.dorbevo.home.camera.hub.presenter.IGatewayNamePresenter;
import com.dorbevo.home.camera.hub.view.IGatewayNameView;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellInstallActivity;
import com.dorbevo.home.camera.scan.hub.activity.DoorbellScanSuccessActivity;
import com.dorbevo.home.camera.scan.hub.activity.SubDeviceAddSelectActivity;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

/**
 * Names a device just paired in the hub flow. Mode 1 names the hub itself (from the hub scan) and
 * then goes on to add a camera to it; mode 2 names a camera paired under the hub (deviceId is the
 * camera, puuid the hub) and then opens the install guide.
 */
public class GatewayNameActivity extends BaseActivity implements IGatewayNameView {
    /**
     * The launch mode. When the extra is missing, MODE_GATEWAY is used; any value other than
     * MODE_GATEWAY takes the sub-device branches in initView and saveName.
     */
    public static final int MODE_GATEWAY = 1;
    public static final int MODE_SUB_DEVICE = 2;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.ipvName)
    InputFrameView ipvName;
    @BindView(R.id.tvSuggestion)
    TextView tvSuggestion;
    @BindView(R.id.tvDoorbell)
    TextView tvDoorBell;
    @BindView(R.id.tvBaseStation)
    TextView tvBaseStation;
    @BindView(R.id.tvOffice)
    TextView tvOffice;
    @BindView(R.id.tvBackyard)
    TextView tvBackyard;
    @BindView(R.id.btnSave)
    FButton btnSave;

    private String deviceId;
    private String puuid;
    /**
     * The SSID, password, model and connect mode are not used on this screen; they are only
     * forwarded to the next screen.
     */
    private String ssid;
    private String psd;
    private String ipcModel;
    private String bellConnectMode;
    private int mode;
    /**
     * Created in initData; it stays null if the screen finishes for lack of a launch intent.
     */
    private IGatewayNamePresenter presenter;

    public static void launch(Context context, String deviceId, String puuid, String ssid, String psd,
                              String ipcModel, String bellConnectMode, int mode) {
        Intent intent = new Intent(context, GatewayNameActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_PARAM_2", puuid);
        intent.putExtra("INTENT_KEY_SSID", ssid);
        intent.putExtra("INTENT_KEY_PSD", psd);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_BELL_CONNECT_MODE", bellConnectMode);
        intent.putExtra("INTENT_KEY_PARAM_1", mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSlideable(false);
        setContentView(R.layout.activity_gateway_name);
        ButterKnife.bind(this);
        // initData has already called finish when it returns false, so the views are not filled in
        // that case.
        if (!initData()) {
            return;
        }
        initView();
    }

    private boolean initData() {
        if (getLaunchIntent() == null) {
            finish();
            return false;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        puuid = getLaunchIntent().getStringExtra("INTENT_KEY_PARAM_2");
        ssid = getLaunchIntent().getStringExtra("INTENT_KEY_SSID");
        psd = getLaunchIntent().getStringExtra("INTENT_KEY_PSD");
        ipcModel = getLaunchIntent().getStringExtra("IPC_MODEL");
        bellConnectMode = getLaunchIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
        mode = getLaunchIntent().getIntExtra("INTENT_KEY_PARAM_1", MODE_GATEWAY);
        presenter = new GatewayNamePresenterImpl(this);
        return true;
    }

    private void initView() {
        String currentName = null;
        // The prefill comes from the cached hub. A missing device or a null name leaves the field
        // empty; the sub-device branch works the same way with the cached child device.
        if (mode == MODE_GATEWAY) {
            tvTitle.setText(R.string.hub_name_title);
            ivIcon.setImageResource(R.drawable.dorbevo_hub);
            GatewayDevice gatewayDevice = DorbevoDeviceHelper.getGatewayDevice(deviceId);
            currentName = gatewayDevice == null ? null : gatewayDevice.getName();
        } else {
            tvTitle.setText(R.string.name_your_device);
            // The icon follows the camera model passed in.
            ivIcon.setImageResource(IpcControlHelper.INSTANCE.getDeviceIconRes(IpcType.getIpcType(ipcModel)));
            BindDevice bindDevice = DorbevoDeviceHelper.getGatewayChildDevice(deviceId, puuid);
            currentName = bindDevice == null ? null : bindDevice.getName();
        }
        ipvName.setInputTitle(getString(R.string.name))
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                    }

                    @Override
                    public void onEtInputClick() {
                    }

                    @Override
                    public void onInputBtnClick() {
                        // The clear button empties the field, and the text watcher then disables
                        // Save.
                        ipvName.setEtInputText("");
                    }
                })
                .setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Runs after every change of the text, so Save follows the field.
                        updateSaveButtonState();
                    }
                });
        if (!TextUtils.isEmpty(currentName)) {
            ipvName.setEtInputText(currentName);
        }
        // Needed for the case where nothing was prefilled: no text change fires then, and Save
        // must still start disabled.
        updateSaveButtonState();
    }

    private void updateSaveButtonState() {
        // TextUtils.isEmpty only checks for null or zero length, so a name of three spaces still
        // enables Save.
        btnSave.setEnabled(!TextUtils.isEmpty(ipvName.getInputText()));
    }

    @OnClick({R.id.ivLeft, R.id.tvDoorbell, R.id.tvBaseStation, R.id.tvOffice, R.id.tvBackyard, R.id.btnSave})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.tvDoorbell) {
            // Each chip replaces the whole field with its suggested name.
            ipvName.setEtInputText(getString(R.string.doorbell));
        } else if (id == R.id.tvBaseStation) {
            ipvName.setEtInputText(getString(R.string.base_station));
        } else if (id == R.id.tvOffice) {
            ipvName.setEtInputText(getString(R.string.add_camera_office));
        } else if (id == R.id.tvBackyard) {
            ipvName.setEtInputText(getString(R.string.add_camera_backyard));
        } else if (id == R.id.btnSave) {
            saveName();
        }
    }

    private void saveName() {
        String name = ipvName.getInputText();
        // An empty name or a missing deviceId returns silently, with no toast and no request.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Counts UTF-16 chars: a 51-char name shows the toast and sends nothing, while a 50-char
        // name is sent.
        if (name.length() > 50) {
            ToastUtil.showToast(this, getString(R.string.name_too_long));
            return;
        }
        // The loading indicator is hidden again in the matching callback below.
        showLoading();
        if (mode == MODE_GATEWAY) {
            // savedRegion and savedUserId come from BaseActivity. The mode decides whether the hub
            // or the camera is renamed.
            presenter.renameGateway(savedRegion, savedUserId, deviceId, name);
        } else {
            presenter.renameDevice(savedRegion, savedUserId, deviceId, name);
        }
    }

    /**
     * Result of naming a camera under the hub: the install guide follows.
     */
    @Override
    public void onDeviceNameSaved(String result) {
        // The presenter's answer can arrive after the screen has closed.
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        // The comparison ignores case, and a null result counts as a failure.
        if ("SUCCESS".equalsIgnoreCase(result)) {
            DoorbellInstallActivity.launch(this, deviceId, puuid, ssid, psd, ipcModel, bellConnectMode);
            // The screen finishes after the launch, so going back from the install guide skips the
            // naming step.
            finish();
        } else {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }

    /**
     * Result of naming the hub: a camera is added to it next, as from the hub's device page.
     */
    @Override
    public void onGatewayNameSaved(String result) {
        if (isDestroyed()) {
            return;
        }
        hideLoading();
        if (!"SUCCESS".equalsIgnoreCase(result)) {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
            return;
        }
        // The hub is read again from the cache after the rename. It can be null, and then the scan
        // cache is not updated.
        GatewayDevice gatewayDevice = DorbevoDeviceHelper.getGatewayDevice(deviceId);
        if (gatewayDevice != null) {
            DorbevoDeviceHelper.updateGatewayScanCache(gatewayDevice);
        }
        // A hub that is not in the cache takes the first-generation path,
        // DoorbellScanSuccessActivity.
        if (gatewayDevice != null && DorbevoDeviceHelper.isIpc500HubType(gatewayDevice.getType())) {
            SubDeviceAddSelectActivity.launch(this, deviceId, ssid, psd, ipcModel, bellConnectMode, true);
        } else {
            DoorbellScanSuccessActivity.start(this, deviceId, ssid, psd, ipcModel, bellConnectMode);
        }
        // Reached on both branches, so this screen never stays under the add flow.
        finish();
    }
}
