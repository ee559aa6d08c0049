/*
 * Shows a Tuya device's information screen: model, name, owner UUID, device id, IP, MAC and
 * firmware version. On creation it reads the device id from the launch intent and builds a
 * presenter that loads the device bean, the device info and the OTA info. It also registers an SDK
 * device listener that reloads the bean whenever the device's info changes. The presenter answers
 * through the IDeviceInfoView callbacks, which fill the text views; both the bean and the upgrade
 * info write the firmware field, so whichever arrives last is shown. Tapping the name opens the
 * rename screen, tapping the id copies it, and onDestroy unregisters the listener and releases the
 * presenter.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfoBean;
import com.dorbevo.home.tuya.device.view.IDeviceInfoView;
import com.dorbevo.home.tuya.plug.presenter.DeviceInfoPresenterImpl;
import com.dorbevo.home.tuya.plug.presenter.IDeviceInfoPresenter;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

public class TuyaCommonGeneralActivity extends BaseActivity implements IDeviceInfoView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfoModel)
    TextView tvInfoModel;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvInfoOwner)
    TextView tvInfoOwner;
    @BindView(R.id.tvInfoDeviceId)
    TextView tvInfoDeviceId;
    @BindView(R.id.tvInfoIp)
    TextView tvInfoIp;
    @BindView(R.id.tvFirmware)
    TextView tvFirmware;
    @BindView(R.id.tvMac)
    TextView tvMac;
    /**
     * Set once in initData and then passed to the presenter, the SDK device instance, the
     * clipboard and the rename screen.
     */
    private String deviceId;
    /**
     * Created in initData; it stays null when initData finishes early, which is why onDestroy
     * checks it.
     */
    IDeviceInfoPresenter presenter;
    /**
     * Last non-null upgrade info reported to showUpgradeInfo, kept for its current version.
     */
    private UpgradeInfoBean upgradeInfo;
    /**
     * SDK handle made in registerDeviceListener and used by onDestroy to unregister the listener;
     * null when initData exits early.
     */
    private ITuyaDevice device;
    /**
     * Set by OtaListener.onFailure so that only the first OTA failure reloads OTA info and shows a
     * toast; nothing in this class clears it.
     */
    boolean failureHandled;
    /**
     * Set by OtaListener.onProgress so that only the first progress event reloads OTA info;
     * nothing in this class clears it.
     */
    boolean progressHandled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_common_general);
        ButterKnife.bind(this);
        // initView only sets the title, while initData may finish the activity when no device id
        // was passed, so initData runs last.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops SDK callbacks, whose handler calls the presenter, from arriving
        // after the screen is gone.
        if (device != null) {
            device.unRegisterDevListener();
        }
        if (presenter != null) {
            presenter.release();
        }
    }

    @OnClick({R.id.ivLeft, R.id.containerInfoDeviceId, R.id.containerNickname})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.containerInfoDeviceId) {
            copyDeviceId();
        } else if (id == R.id.containerNickname) {
            // Passes the name as currently displayed and the air purifier add type, which selects
            // the icon on the rename screen.
            TuyaCommonRenameDeviceActivity.start(this, deviceId, tvNickName.getText().toString(), "add_air_purifier");
        }
    }

    private void copyDeviceId()
    {
        ClipboardManager manager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The id is copied as plain text with a null label.
            manager.setPrimaryClip(ClipData.newPlainText(null, deviceId));
            if (manager.hasPrimaryClip()) {
                manager.getPrimaryClip().getItemAt(0).getText();
            }
        }
        ToastUtil.showToast(this, getResources().getString(R.string.ty_copy_success));
    }

    /**
     * The id is stored under the same extra key that initData reads back; a missing or empty id
     * makes the screen close at once.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, TuyaCommonGeneralActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        context.startActivity(intent);
    }

    private void initView() {
        tvTitle.setText(R.string.camera_settings_cam_info);
    }

    private void initData() {
        // A missing intent or a null or "" id closes the screen before any presenter or listener
        // is created.
        if (null == getLaunchIntent() || TextUtils.isEmpty(getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID"))){
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        presenter = new DeviceInfoPresenterImpl(this, deviceId);
        // The presenter reports each of these loads back through this class's IDeviceInfoView
        // callbacks.
        presenter.loadDeviceBean(deviceId);
        presenter.fetchDeviceInfo(deviceId);
        presenter.loadOtaInfo();
        registerDeviceListener();
    }

    private void registerDeviceListener(){
        // Of the listener's callbacks, only onDevInfoUpdate acts: it reloads the device bean
        // through the presenter, using the id the SDK reports.
        device = TuyaHomeSdk.newDeviceInstance(deviceId);
        device.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {}

            @Override
            public void onRemoved(String devId) {}

            @Override
            public void onStatusChanged(String devId, boolean online) {}

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {}

            @Override
            public void onDevInfoUpdate(String devId) {
                presenter.loadDeviceBean(devId);
            }
        });
    }

    /**
     * Fills the fields taken from the bean, and a null bean leaves all of them untouched. The
     * model text is set only when the product category is non-empty; otherwise it keeps what it
     * showed before.
     */
    private void showDeviceInfo(DeviceBean device) {
        if (device != null) {
            if (!TextUtils.isEmpty(device.getProductBean().getCategory())) {
                DorbevoLog.debugCaller("-->> debug showDeviceInfo getProductId " + device.getProductId());
                // Map the Tuya product id to the model name shown to the user
                if (device.getProductId().equals("3yhfkdoo1lvvmyti")) {
                    tvInfoModel.setText("PA10");
                } else if (device.getProductId().equals("aayoytmh7pmwg9pa")) {
                    tvInfoModel.setText("PJ10");
                } else if (device.getProductId().equals("5qkmo8rawimwnxgw")) {
                    tvInfoModel.setText("PE10");
                } else if (device.getProductId().equals("eimdzrehi6a6vixn")) {
                    tvInfoModel.setText("PU13");
                } else if (device.getProductId().equals("ay2ung983p4qiz6j")) {
                    tvInfoModel.setText("SA10");
                } else if (device.getProductId().equals("lqo71fvxmaugesup")) {
                    tvInfoModel.setText("LB126/LB127");
                } else if (device.getProductId().equals("nemuy4tutawgngbl")) {
                    tvInfoModel.setText("LB126");
                } else if (device.getProductId().equals("8e0ahuuexxoabtpl")) {
                    tvInfoModel.setText("LB127");
                } else if (device.getProductId().equals("9eo0qllaxz3tyaoa")) {
                    tvInfoModel.setText("NPF01");
                } else if (device.getProductId().equals("5ivsctz1ugygna70")) {
                    tvInfoModel.setText("NCA01");
                } else if (device.getProductId().equals("7h2xrecltdyezs8n")) {
                    tvInfoModel.setText("NSP01");
                } else if (device.getProductId().equals("e8dqdqxjgmilloml")) {
                    tvInfoModel.setText("NSP21");
                } else if (device.getProductId().equals("3ou9n7bparjzub5m")) {
                    tvInfoModel.setText("NSP11");
                } else if (device.getProductId().equals("ra2qju45udhbodrb")) {
                    tvInfoModel.setText("NSP Pro01");
                } else if (device.getProductId().equals("wrtjaswtiqhks8jq")) {
                    tvInfoModel.setText("NSP21 Pro");
                } else if (device.getProductId().equals("m0k0umjmjbt8xkfy")) {
                    tvInfoModel.setText("NSP11 Pro");
                } else {
                    tvInfoModel.setText("unknown");
                }
            }
            tvNickName.setText(device.getName());
            // The owner field shows the device UUID.
            tvInfoOwner.setText(device.getUuid());
            tvInfoDeviceId.setText(device.getDevId());
            // showUpgradeInfo may later overwrite this with the OTA current version; whichever
            // call comes last decides what is shown.
            tvFirmware.setText(device.getVerSw());
        }
    }

    /**
     * Fills IP and MAC from the fetched device info; a null bean leaves both fields as they were.
     */
    @Override
    public void showDeviceInfo(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null) {
            tvInfoIp.setText(deviceInfoBean.getIp());
            tvMac.setText(deviceInfoBean.getMac());
        }
    }

    /**
     * Stores the upgrade info and shows its current version in the firmware field; null is
     * ignored.
     */
    @Override
    public void showUpgradeInfo(UpgradeInfoBean upgradeInfo) {
        if (upgradeInfo != null) {
            this.upgradeInfo = upgradeInfo;
            tvFirmware.setText(this.upgradeInfo.getCurrentVersion());
        }
    }

    /**
     * A device info load failure is not shown to the user.
     */
    @Override
    public void onDeviceInfoLoadFailed(String errorMsg) {

    }

    @Override
    public void showDevice(DeviceBean device) {
        // A presenter result can arrive after the activity is destroyed; in that case the view
        // updates are skipped.
        if (isDestroyed()) return;
        showDeviceInfo(device);
    }

    @Override
    public void onOtaInfoLoadFailed(String code) {
        // Every OTA info load failure shows the same network error toast; the code is not used.
        ErrorHandleUtil.showNetworkErrorToast(this);
    }

    /**
     * Turns SDK OTA events into reloads of the activity's OTA info. Success always reloads, while
     * failure and progress reload only the first time, guarded by the activity's flags.
     */
    static class OtaListener implements IOtaListener {
        TuyaCommonGeneralActivity activity;

        @Override
        public void onFailure(int otaType, String code, String error) {
            DorbevoLog.errorCaller("-->> debug IOtaListener onFailure otaType " + otaType + " code " + code + " error " + error);
            // Only the first failure reloads OTA info and toasts the SDK's error text; later
            // failures are only logged.
            if (!activity.failureHandled) {
                activity.failureHandled = true;
                activity.presenter.loadOtaInfo();
                ErrorHandleUtil.toastTuyaError(activity, error);
            }
        }

        @Override
        public void onFailureWithText(int otaType, String code, OTAErrorMessageBean otaErrorMessageBean) {
            // Failures that carry a message bean are only logged; they neither reload nor toast.
            DorbevoLog.errorCaller("-->> debug onFailureWithText onFailure otaType " + otaType + " code " + code);
        }

        @Override
        public void onProgress(int otaType, int progress) {
            DorbevoLog.errorCaller("-->> debug onProgress  otaType " + otaType + " progress " + progress);
            // Progress events can arrive many times during one update; the flag limits the reload
            // to the first of them.
            if (!activity.progressHandled) {
                activity.progressHandled = true;
                activity.presenter.loadOtaInfo();
            }
        }

        @Override
        public void onStatusChanged(int otaType, int status) {

        }

        @Override
        public void onSuccess(int otaType) {
            DorbevoLog.errorCaller("-->> debug IOtaListener onSuccess otaType " + otaType);
            // Each success reloads OTA info without a guard, so the firmware field can be
            // refreshed after every update.
            activity.presenter.loadOtaInfo();
        }

        @Override
        public void onTimeout(int otaType) {
            // Timeouts are only logged.
            DorbevoLog.errorCaller("-->> debug onTimeout  otaType " + otaType);
        }
    }
}
