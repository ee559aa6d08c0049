/*
 * Screen for editing a single name-like text value, which is a nickname, a device name or an
 * email, chosen by the integer data type in the launch intent. onCreate binds the views and reads
 * the extras in initData. initView then picks the input title, empty-name hint and device icon for
 * that type and wires the input frame, whose text watcher keeps both save controls enabled only
 * while there is text. On save, types 1 and 3 are limited to 50 characters; type 3 renames the
 * device through the presenter, and every other type returns the text to the caller as an activity
 * result. showCustomName then handles the rename status: on success with an online device it
 * reconnects and opens live view, otherwise it goes back home with a refresh.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.app.Activity;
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

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.IPv4IntTransformer;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.camera.player.activity.DorbevoLiveActivity;
import com.dorbevo.home.camera.setting.ipc.presenter.CustomNamePresenterImpl;
import com.dorbevo.home.camera.setting.ipc.presenter.ICustomNamePresenter;
import com.dorbevo.home.camera.setting.ipc.view.ICustomNameView;
import com.dorbevo.home.common.cache.DeviceConnectionCache;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.sdk.device.DeviceCmdService;

import java.util.ArrayList;
import java.util.List;

public class CustomNameActivity extends BaseActivity implements ICustomNameView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.ivDeviceIcon)
    ImageView ivDeviceIcon;

    @BindView(R.id.ipvCustomName)
    InputFrameView ipvCustomName;

    @BindView(R.id.btnDone)
    FButton btnDone;

    private String deviceId;
    /**
     * Integer that selects the layout and the save behaviour: 0 for nickname, 1 and 3 for device
     * name (3 also renames through the presenter), and 2 for email.
     */
    private int dataType;
    private String title;
    /**
     * Text prefilled into the input when the screen opens.
     */
    private String initialName;
    /**
     * Toast shown when saving with an empty field; it is set only for types 0, 1 and 3.
     */
    private String emptyNameTip;

    private String ipcModel;
    private ICustomNamePresenter presenter;

    /**
     * Launch used when the caller wants the entered text back through onActivityResult under
     * INTENT_KEY_NICK_NAME; no device id is put in the intent, so deviceId stays null.
     */
    public static void startForResult(Activity activity, int requestCode, int dataType, String title, String ipcModel, String initialName) {
        Intent intent = new Intent(activity, CustomNameActivity.class);
        intent.putExtra("INTENT_KEY_DATA_TYPE", dataType);
        intent.putExtra("INTENT_KEY_TITLE", title);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_NAME_TYPE", initialName);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launch that also passes the device id, which the type 3 rename and showCustomName read;
     * because it uses startActivity, the caller gets no result back.
     */
    public static void start(Activity activity, String deviceId, int dataType, String title, String ipcModel, String initialName) {
        Intent intent = new Intent(activity, CustomNameActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DATA_TYPE", dataType);
        intent.putExtra("INTENT_KEY_TITLE", title);
        intent.putExtra("IPC_MODEL", ipcModel);
        intent.putExtra("INTENT_KEY_NAME_TYPE", initialName);
        activity.startActivity(intent);
    }

    /**
     * Sets the input frame's title, clear button and listeners. The final updateDoneButtonState
     * call is needed because initView fills in initialName before the text watcher is attached, so
     * the prefilled text would not otherwise set the save controls' state.
     */
    private void setupInputFrame(String inputTitle) {
        ipvCustomName.setInputTitle(inputTitle)
                .setInputBtn(R.drawable.close_icon_state_list)
                .setOnClickListener(new InputFrameView.OnInputFrameClickListener() {
                    @Override
                    public void onEtInputClick() {

                    }

                    @Override
                    public void onInputBtnClick() {
                        ipvCustomName.setEtInputText("");
                    }

                    @Override
                    public void onEditorAction() {
                        hideKeyboard();
                    }
                }).setInputTextChangeListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        updateDoneButtonState();
                    }
                });
        updateDoneButtonState();
    }

    /**
     * Reads every extra once; a missing data type defaults to 0, the nickname layout. The
     * presenter is created here, so it already exists before any click can reach renameDevice.
     */
    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        title = getLaunchIntent().getStringExtra("INTENT_KEY_TITLE");
        initialName = getLaunchIntent().getStringExtra("INTENT_KEY_NAME_TYPE");
        ipcModel = getLaunchIntent().getStringExtra("IPC_MODEL");
        dataType = getLaunchIntent().getIntExtra("INTENT_KEY_DATA_TYPE", 0);
        presenter = new CustomNamePresenterImpl(this);
    }

    private void initView() {
        tvTitle.setText(title);
        tvRight.setText(R.string.dorbevo_save);
        tvRight.setTextColor(getResources().getColor(R.color.gray_c0c0c0));

        ipvCustomName.setEtInputText(initialName);

        String inputTitle = "";
        // The type picks the input title, the empty-name hint and whether the device icon shows;
        // any other value keeps an empty title and leaves the icon untouched.
        switch (dataType) {
            case 0:
                inputTitle = this.getString(R.string.account_nick_name);
                ivDeviceIcon.setVisibility(View.GONE);
                emptyNameTip = this.getString(R.string.name_device_enter_custom_name);
                break;
            case 1:
            case 3:
                inputTitle = this.getString(R.string.account_nick_name);
                ivDeviceIcon.setVisibility(View.VISIBLE);
                emptyNameTip = this.getString(R.string.name_device_enter_custom_name);
                // A missing model falls back to IPC_720 rather than passing an empty string to
                // getIpcType.
                IpcType ipcType = TextUtils.isEmpty(ipcModel) ? IpcType.IPC_720 : IpcType.getIpcType(ipcModel);
                // The generic icon is the default; the checks below replace it in order, so the
                // first matching series wins.
                ivDeviceIcon.setImageResource(R.drawable.device_icon);

                if (IpcControlHelper.INSTANCE.isIpc100Series(ipcType)) {
                    ivDeviceIcon.setImageResource(R.drawable.device_icon_360);

                } else if (IpcControlHelper.INSTANCE.isIpc200(ipcType)) {
                    ivDeviceIcon.setImageResource(R.drawable.device_icon_outdoor);
                } else if (IpcControlHelper.INSTANCE.isDoorBell(ipcType)) {
                    ivDeviceIcon.setImageResource(R.drawable.dorbevo_door_bell);
                }
                break;
            case 2:
                inputTitle = this.getString(R.string.email);
                ivDeviceIcon.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        setupInputFrame(inputTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_name);
        ButterKnife.bind(this);

        // The views must already be bound here, because initView writes to them right after
        // initData.
        initData();
        initView();
    }

    @OnClick({R.id.ivLeft,
            R.id.tvRight,
            R.id.btnDone})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
            case R.id.btnDone:
                // An empty field only shows the type's hint and saves nothing.
                if (TextUtils.isEmpty(ipvCustomName.getInputText())) {
                    ToastUtil.showToast(this, emptyNameTip);
                } else {
                    // Device names (types 1 and 3) are capped at 50 characters: a 50-character
                    // name passes, while 51 shows name_too_long and nothing is saved.
                    if ((1 == dataType || 3 == dataType) && ipvCustomName.getInputText().length() > 50) {
                        ToastUtil.showToast(this, this.getString(R.string.name_too_long));
                    } else {
                        // Type 3 hands the rename to the presenter and keeps the screen open;
                        // other types return the text as RESULT_OK and close at once.
                        if (3 == dataType) {
                            presenter.renameDevice(deviceId, ipvCustomName.getInputText());
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("INTENT_KEY_NICK_NAME", ipvCustomName.getInputText());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enables the done button and the title-bar save text only while the input is non-empty, and
     * switches the save text between blue and gray to match; it runs after every text change.
     */
    public void updateDoneButtonState() {
        if (!TextUtils.isEmpty(ipvCustomName.getInputText())) {
            btnDone.setEnabled(true);
            tvRight.setEnabled(true);
            tvRight.setTextColor(getResources().getColor(R.color.theme_new_blue));
        } else {
            tvRight.setEnabled(false);
            btnDone.setEnabled(false);
            tvRight.setTextColor(getResources().getColor(R.color.gray_c0c0c0));
        }
    }

    /**
     * Handles the rename status string; the isDestroyed check stops it from starting activities
     * for a screen that has already been torn down.
     */
    @Override
    public void showCustomName(String status) {
        if (isDestroyed()) {
            return;
        }
        // The status is compared case-insensitively, so "success" also counts; any other value,
        // including null, goes straight back home.
        if ("SUCCESS".equalsIgnoreCase(status)) {
            // The device id is read again from the intent; it is the same extra that initData
            // stored in the field.
            String deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
            DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
            // Only a device found locally and reporting getOnline() equal to 1 is reconnected and
            // opened in live view; an unknown or offline device sends the user home with a refresh
            // instead.
            if(deviceInfo != null && deviceInfo.getDorbevoDevice() != null && deviceInfo.getDorbevoDevice().getOnline() == 1) {
                DorbevoLog.debugCaller("-->> debug DorbevoScanNameActivity notifyUpdateDeviceNameState deviceId=" + deviceInfo.getDorbevoDevice().getUuid()
                        + " modelType=" + IpcControlHelper.INSTANCE.getModelCode(IpcType.getIpcType(deviceInfo.getDorbevoDevice().getType()))
                        + " ip=" + IPv4IntTransformer.longToIpAddress(deviceInfo.getDorbevoDevice().getHb_server())
                        + " port=" + deviceInfo.getDorbevoDevice().getHb_port());
                // The single device is wrapped in a list for convertToConnInfos, which pairs it
                // with the user id from preferences; the resulting connection infos are connected
                // and cached only when the list is not empty.
                List dorbevoDevices = new ArrayList<>();
                dorbevoDevices.add(deviceInfo.getDorbevoDevice());
                List dorbevoConnInfos = DorbevoDeviceHelper.convertToConnInfos(dorbevoDevices, GlobalPrefs.getInstance(BaseApplication.mCtx).getUid());
                if(CollectionUtil.isNotEmpty(dorbevoConnInfos)) {
                    DeviceCmdService.getInstance(BaseApplication.mCtx).connecDorbevoDevice(dorbevoConnInfos);
                    DeviceConnectionCache.getInstance().cacheConnections(dorbevoConnInfos);
                }
                // Opens live view for the renamed device, passing data type 3.
                DorbevoLiveActivity.launchWithDataType(this, deviceId, IpcType.getIpcType(deviceInfo.getDorbevoDevice().getType()), 3);
            } else {
                HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
            }
        } else {
            HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
        }
        // Every path past the destroy check closes this screen, so the user does not come back to
        // the name editor.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
