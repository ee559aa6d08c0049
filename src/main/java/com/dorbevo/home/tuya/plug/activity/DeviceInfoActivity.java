/*
 * Screen that shows one device's details: model, name, owner, id, IP, MAC and firmware. It is
 * started with a device id extra and builds a presenter for that id. The presenter then calls back
 * through the view interface: showDevice, showDeviceInfo and showUpgradeInfo, plus the failure
 * callbacks. Both showDevice and showUpgradeInfo write the firmware label, so whichever arrives
 * last decides its text. Tapping the device id row opens a dialog that can copy the id to the
 * clipboard. onDestroy closes that dialog and releases the presenter.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ErrorHandleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceInfoActivity extends BaseActivity implements IDeviceInfoView {
    @BindView(R.id.containerInfoModel)
    LinearLayout containerInfoModel;
    @BindView(R.id.tvInfoDeviceId)
    TextView tvInfoDeviceId;
    @BindView(R.id.tvInfoIp)
    TextView tvInfoIp;
    @BindView(R.id.tvMac)
    TextView tvMac;
    @BindView(R.id.tvInfoModel)
    TextView tvInfoModel;
    @BindView(R.id.tvInfoName)
    TextView tvInfoName;
    @BindView(R.id.tvInfoOwner)
    TextView tvInfoOwner;
    @BindView(R.id.tvFirmware)
    TextView tvFirmware;
    @BindView(R.id.model_thin)
    View modelThin;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Set only after initData finds a non-empty id in the launch intent. It is reused later as the
     * dialog text and as the clipboard content.
     */
    private String deviceId;
    /**
     * Stays null when initData finishes early, which is why onDestroy checks it before calling
     * release.
     */
    private IDeviceInfoPresenter presenter;
    /**
     * Holds the dialog that is open now, or null, so that only one dialog exists at a time.
     */
    private AlertDialog dialog;

    /**
     * Nulls the field after dismissing, so repeated calls, including the one in onDestroy, do
     * nothing.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showDeviceIdDialog() {
        // Closes any earlier dialog first, so repeated taps never stack dialogs on top of each
        // other.
        dismissDialog();
        dialog = DialogNewStyleUtil.showConfirmCancelDialogButtonRes(this,                 getResources().getString(R.string.device_id),
                deviceId,
                R.string.hide_upper_case,
                R.string.copy_upper_case,
                new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onConfirm4() {
                        // Copies the id as plain text with no label. The success toast below is
                        // shown whether or not the clipboard service was available.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                            ClipData clip = ClipData.newPlainText(null, deviceId);
                            clipboard.setPrimaryClip(clip);
                            if (clipboard.hasPrimaryClip()) {
                                clipboard.getPrimaryClip().getItemAt(0).getText();
                            }
                        }
                        ToastUtil.showToast(DeviceInfoActivity.this, DeviceInfoActivity.this.getResources().getString(R.string.copy_success));
                    }

                    @Override
                    public void onCancel3() {
                    }
                }
                );
    }

    /**
     * Calls presenter.startOta only when the info is not null, its status is 1 and its type is 0
     * or 2. For example, status 1 with type 1 does nothing.
     */
    private void startOtaIfNeeded(UpgradeInfoBean upgradeInfo) {
        if (upgradeInfo != null && upgradeInfo.getUpgradeStatus() == 1) {
            int upgradeType = upgradeInfo.getUpgradeType();
            if (upgradeType == 0 || upgradeType == 2) {
                presenter.startOta();
            }
        }
    }

    private final static String KEY_DEVICE = "INTENT_KEY_DEVICE_ID";
    private UpgradeInfoBean upgradeInfo;

    private void initView() {
        tvTitle.setText(R.string.information);
    }

    private void initData() {
        // A missing intent, a missing extra or an empty id ends the screen before a presenter is
        // created.
        if (getLaunchIntent() == null || TextUtils.isEmpty(getLaunchIntent().getStringExtra(KEY_DEVICE))) {
            finish();
            return;
        }
        deviceId = getLaunchIntent().getStringExtra(KEY_DEVICE);
        // The presenter gets this activity as its view, so its results come back through the
        // callbacks below.
        presenter = new DeviceInfoPresenterImpl(this, deviceId);
        presenter.loadDeviceBean(deviceId);

        presenter.fetchDeviceInfo(deviceId);
    }

    @Override
    public void showDeviceInfo(DeviceInfoBean deviceInfoBean) {
        // A null bean is ignored, and the IP and MAC labels keep whatever text they had.
        if (deviceInfoBean != null) {
            tvInfoIp.setText(deviceInfoBean.getIp());
            tvMac.setText(deviceInfoBean.getMac());
        }
    }

    private void showDeviceDetail(DeviceBean deviceBean) {
        if (deviceBean != null) {
            // The model row and its divider are shown only when the product category is non-empty.
            // Otherwise they keep the visibility set in the layout.
            if (!TextUtils.isEmpty(deviceBean.getProductBean().getCategory())) {
                containerInfoModel.setVisibility(View.VISIBLE);
                modelThin.setVisibility(View.VISIBLE);
                DorbevoLog.debugCaller("-->> debug showDeviceInfo getProductId " + deviceBean.getProductId());
                // Each fixed product id maps to a model label. Any id not listed shows "unknown".
                if (deviceBean.getProductId().equals("3yhfkdoo1lvvmyti")) {
                    tvInfoModel.setText("PA10");
                } else if (deviceBean.getProductId().equals("aayoytmh7pmwg9pa")) {
                    tvInfoModel.setText("PJ10");
                } else if (deviceBean.getProductId().equals("5qkmo8rawimwnxgw")) {
                    tvInfoModel.setText("PE10");
                } else if (deviceBean.getProductId().equals("eimdzrehi6a6vixn")) {
                    tvInfoModel.setText("PU13");
                } else if (deviceBean.getProductId().equals("ay2ung983p4qiz6j")) {
                    tvInfoModel.setText("SA10");
                } else if (deviceBean.getProductId().equals("lqo71fvxmaugesup")) {
                    tvInfoModel.setText("LB126/LB127");
                } else if (deviceBean.getProductId().equals("nemuy4tutawgngbl")) {
                    tvInfoModel.setText("LB126");
                } else if (deviceBean.getProductId().equals("8e0ahuuexxoabtpl")) {
                    tvInfoModel.setText("LB127");
                } else if (deviceBean.getProductId().equals("9eo0qllaxz3tyaoa")) {
                    tvInfoModel.setText("NPF01");
                } else if (deviceBean.getProductId().equals("5ivsctz1ugygna70")) {
                    tvInfoModel.setText("NCA01");
                } else if (deviceBean.getProductId().equals("7h2xrecltdyezs8n")) {
                    tvInfoModel.setText("NSP01");
                } else if (deviceBean.getProductId().equals("e8dqdqxjgmilloml")) {
                    tvInfoModel.setText("NSP21");
                } else if (deviceBean.getProductId().equals("3ou9n7bparjzub5m")) {
                    tvInfoModel.setText("NSP11");
                } else if (deviceBean.getProductId().equals("ra2qju45udhbodrb")) {
                    tvInfoModel.setText("NSP Pro01");
                } else if (deviceBean.getProductId().equals("wrtjaswtiqhks8jq")) {
                    tvInfoModel.setText("NSP21 Pro");
                } else if (deviceBean.getProductId().equals("m0k0umjmjbt8xkfy")) {
                    tvInfoModel.setText("NSP11 Pro");
                } else {
                    tvInfoModel.setText("unknown");
                }
            }
            // These labels are filled for any non-null bean, even when the model block was
            // skipped.
            tvInfoName.setText(deviceBean.getName());
            tvInfoOwner.setText(deviceBean.getUuid());
            tvInfoDeviceId.setText(deviceBean.getDevId());
            // The firmware text here can later be replaced by showUpgradeInfo, and this call can
            // also replace that one.
            tvFirmware.setText(deviceBean.getVerSw());
        }
    }

    /**
     * Puts the id under the same key that initData reads. A null or empty id makes the new screen
     * close right away.
     */
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.putExtra(KEY_DEVICE, deviceId);
        context.startActivity(intent);
    }

    @Override
    public void showUpgradeInfo(UpgradeInfoBean upgradeInfoBean) {
        if (upgradeInfoBean == null) return;
        // Keeps the latest non-null info so that startOtaIfNeeded can check it. A null argument
        // leaves both the stored info and the label unchanged.
        this.upgradeInfo = upgradeInfoBean;
        switch (upgradeInfoBean.getUpgradeStatus()) {
            // Status 0 shows the current version. Statuses 1 and 2 show the update label. Any
            // other status leaves the label as it was.
            case 0:
                tvFirmware.setText(upgradeInfoBean.getCurrentVersion());
                break;
            case 1:
                tvFirmware.setText(R.string.update_upper);
                break;
            case 2:
                tvFirmware.setText(R.string.update_upper);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeviceInfoLoadFailed(String errorMsg) {

    }

    @Override
    public void showDevice(DeviceBean deviceBean) {
        // The presenter may answer after the activity is destroyed. This guard stops it from
        // writing to views of a finished screen.
        if(isDestroyed()) return;

        showDeviceDetail(deviceBean);
    }

    @Override
    public void onOtaInfoLoadFailed(String code) {
        // The error code is ignored, and every failure shows the same network-error toast.
        ErrorHandleUtil.showNetworkErrorToast(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. The layout must be set before binding, binding must come before
        // initView uses tvTitle, and initData comes last because the presenter's callbacks write
        // into the bound views.
        setContentView(R.layout.activity_device_information);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps an open dialog from outliving the activity's window.
        dismissDialog();

        if (presenter != null) {
            presenter.release();
        }
    }

    @OnClick({R.id.ivLeft, R.id.containerInfoDeviceId})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                // The back image simply closes the screen.
                finish();
                break;
            case R.id.containerInfoDeviceId:
                showDeviceIdDialog();
                break;
            case R.id.tvFirmware:
                startOtaIfNeeded(upgradeInfo);
                break;
        }
    }


}
