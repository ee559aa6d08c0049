/*
 * Shows the storage settings screen for a camera or a gateway: SD card state, a two-step format
 * flow, the recording type and a cloud subscription panel. onCreate binds views, initData reads
 * the launch extras and creates the presenter, and initView draws the starting layout. Each
 * onResume calls queryStorage (outside gateway mode) and, if the device is online, asks for
 * loop-record and SD card data; the IDorbevoStorageView callbacks then redraw the views. The
 * formatting flag is shared by click handling, format results and SD reports, and decides when
 * polling starts and stops. The subscription status chosen in showCloudPackage is kept as the tag
 * of tvSubscribeStatus, and onCloudManageClick reads that tag to pick a request or dialog.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.configure.CountryUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.camera.setting.ipc.presenter.IDorbevoStoragePresenter;
import com.dorbevo.home.camera.setting.ipc.presenter.DorbevoStoragePresenterImpl;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoStorageView;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.helper.camera.DorbevoCloudHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.LabelTextArrowItemView;
import com.dorbevo.network.base.bean.entity.CloudPackageResult;
import com.dorbevo.network.base.bean.entity.GatewayDevice;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.base.bean.entity.PackageInfo;

import java.util.HashMap;

public class DorbevoStorageActivity extends BaseActivity implements IDorbevoStorageView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.livSdFormat)
    LabelTextArrowItemView livSdFormat;
    @BindView(R.id.livSdRecordingType)
    LabelTextArrowItemView livSdRecordingType;
    @BindView(R.id.tvSdDamage)
    TextView tvSdDamage;
    @BindView(R.id.tvGatewayName)
    TextView tvGatewayName;

    @BindView(R.id.cslDorbevoPro)
    ConstraintLayout cslDorbevoPro;
    @BindView(R.id.tvSubscribeStatus)
    TextView tvSubscribeStatus;
    @BindView(R.id.tvCloudInfoDes)
    TextView tvCloudInfoDes;
    @BindView(R.id.tvSubscribeTime)
    TextView tvSubscribeTime;
    @BindView(R.id.tvSubscribeTimeDes)
    TextView tvSubscribeTimeDes;
    @BindView(R.id.btnCloudManage)
    FButton btnCloudManage;
    @BindView(R.id.tvAiCloudDes)
    TextView tvAiCloudDes;
    @BindView(R.id.tvPackagePrice)
    TextView tvPackagePrice;
    @BindView(R.id.tvPackagePriceDes)
    TextView tvPackagePriceDes;

    /**
     * Only their distinctness matters: updateSubscribeStatus stores one as the tag of
     * tvSubscribeStatus and onCloudManageClick compares against it. statusExpired shares both the
     * layout and the click handling of statusSubscribe.
     */
    private final int statusSubscribe = 0x10;
    private final int statusFreeTrial = 0x20;
    private final int statusExpired = 0x30;
    private final int statusActive = 0x40;
    private final int statusNextBill = 0x50;
    private final int statusExpiring = 0x60;
    private final int statusCancelPlan = 0x70;

    /**
     * Read from the launch intent. Used for device-cache lookups, cloud and SD presenter calls,
     * and as the "uuid" subscription param.
     */
    private String deviceId;
    /**
     * Used for gateway-cache lookups and passed with deviceId to the SD and format presenter
     * calls. For shared devices it takes deviceId's place when opening RecordingTypeActivity.
     */
    private String gatewayId;
    /**
     * Together with gatewayMode, this decides isStorageSupported: a shared device outside gateway
     * mode gets no SD card UI.
     */
    private boolean isSharedDevice;
    /**
     * In gateway mode the cloud panel and recording type are hidden, queryStorage and loop-record
     * loading are skipped, and online state comes from the gateway cache.
     */
    private boolean gatewayMode;
    /**
     * Set by a successful format request or a status-1 report. Cleared by a status 0, 2 or 3
     * report, or when refreshDeviceState finds the device offline. While it is true, format and
     * recording-type clicks only show a toast.
     */
    private boolean formatting;
    /**
     * Only a status-0 SD report sets this. Until then, tapping the format item shows the no-card
     * toast instead of the dialog.
     */
    private boolean sdCardAvailable;
    /**
     * Last value from a successful showLoopRecord, handed on to RecordingTypeActivity. It stays
     * false if loading never succeeds.
     */
    private boolean recordAllEvents;
    /**
     * Dialog references are kept so each dialog can be dismissed before it is shown again, and
     * once more in onDestroy.
     */
    private AlertDialog formatDialog;
    private AlertDialog formatConfirmDialog;
    private AlertDialog unsubscribeDialog;

    private IDorbevoStoragePresenter presenter;
    /**
     * Blocks a second openSubscriber call while one is pending. The listener clears it for every
     * response code.
     */
    private boolean requestInFlight = false;
    /**
     * Filled by showCloudPackage and only read by updateSubscribeStatus, so they must be set
     * before a paid status is applied. planName stays unchanged when the package level is not 1 to
     * 3.
     */
    private String planName;
    private String packageName;
    private String priceText;
    private String expireTimeText;
    /**
     * Zero means no package info, and onCloudManageClick then leaves "packageId" out of the
     * params.
     */
    private int packageId;

    /**
     * The order matters. Views must be bound before initView touches them, and initData must run
     * first because updateStorageUi reads isSharedDevice, gatewayMode and gatewayId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_storage);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes any open dialog so it does not outlive the activity window.
        dismissFormatDialog();
        dismissFormatConfirmDialog();
        dismissUnsubscribeDialog();
    }

    /**
     * Runs each time the screen returns, so data is fetched again after the subscription panel or
     * recording-type screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The cloud panel is hidden in gateway mode, so the storage query is skipped there.
        if (!gatewayMode) {
            presenter.queryStorage(savedUserId, deviceId);
        }
        refreshDeviceState();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The presenter is null when initData finished early on a missing intent. refreshDeviceState
        // in onResume sets storage work up again.
        if (presenter != null) {
            presenter.stopPolling();
        }
    }

    /**
     * tvSubscribeStatus and btnCloudManage share one handler, which branches on the status tag and
     * not on which view was tapped.
     */
    @OnClick({R.id.btnCloudManage, R.id.tvSubscribeStatus, R.id.ivLeft, R.id.livSdFormat, R.id.livSdRecordingType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubscribeStatus:
            case R.id.btnCloudManage:
                onCloudManageClick();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.livSdRecordingType:
                if (formatting) {
                    ToastUtil.showToast(this, R.string.storage_sd_card_is_formatting);
                } else {
                    // Shared devices send the gateway id, all others the device id.
                    RecordingTypeActivity.start(this, isSharedDevice ? gatewayId : deviceId, isSharedDevice, recordAllEvents);
                }
                break;
            case R.id.livSdFormat:
                if (formatting) {
                    ToastUtil.showToast(this, R.string.storage_sd_card_is_formatting);
                } else if (sdCardAvailable) {
                    showFormatDialog();
                } else {
                    ToastUtil.showToast(this, R.string.storage_no_sdcard_tip);
                }
                break;
        }
    }

    /**
     * Without a launch intent, it returns before the presenter is created. finish() does not stop
     * onCreate, so initView still runs afterwards.
     */
    private void initData() {
        if (getLaunchIntent() == null) {
            ToastUtil.showToast(this, R.string.storage_abnormal_parameter);
            finish();
            return;
        }

        // These extra keys must match the ones start() writes. Missing booleans default to false.
        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        gatewayId = getLaunchIntent().getStringExtra("INTENT_KEY_PARAM_4");
        isSharedDevice = getLaunchIntent().getBooleanExtra("INTENT_KEY_PARAM_5", false);
        gatewayMode = getLaunchIntent().getBooleanExtra("INTENT_KEY_PARAM_6", false);
        presenter = new DorbevoStoragePresenterImpl(this);
    }

    /**
     * The right icon is made invisible, not gone, so it keeps its space in the title bar.
     */
    private void initView() {
        tvTitle.setText(R.string.camera_settings_storage);
        ivRight.setVisibility(View.INVISIBLE);
        updateStorageUi();
        cslDorbevoPro.setVisibility(gatewayMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Needs updateSubscribeStatus to have stored a status first, since the tag is unboxed by the
     * int cast. Params always hold uuid and isSetting=false, hold packageId only when it is
     * nonzero, and hold deviceName and model only when the device is cached.
     */
    private void onCloudManageClick() {
        if (tvSubscribeStatus == null) return;
        // the tag holds the status last applied by updateSubscribeStatus
        int tag = (int) tvSubscribeStatus.getTag();

        HashMap params = new HashMap();
        params.put("uuid", deviceId);
        params.put("isSetting", false);
        if (packageId != 0) {
            params.put("packageId", packageId);
        }
        DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
        if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null) {
            params.put("deviceName", deviceInfo.getDorbevoDevice().getName());
            params.put("model", deviceInfo.getDorbevoDevice().getType());
        }

        // Free trial, subscribe and expired send type 2 with no upgrade. Active sends type 2 with
        // isUpgrade=true, next bill sends type 3, and cancel plan opens the unsubscribe dialog
        // instead. Expiring sends nothing. Example: tag statusActive with packageId 7 sends {uuid,
        // isSetting=false, packageId=7, type=2, isUpgrade=true}.
        if (tag == statusFreeTrial) {
            params.put("type", 2);
            params.put("isUpgrade", false);
            sendSubscriptionRequest(params);
        } else if (tag == statusSubscribe ||tag == statusExpired) {
            params.put("type", 2);
            params.put("isUpgrade", false);
            sendSubscriptionRequest(params);
        } else if (tag == statusActive) {
            params.put("type", 2);
            params.put("isUpgrade", true);
            sendSubscriptionRequest(params);
        } else if (tag == statusNextBill) {
            params.put("type", 3);
            params.put("isUpgrade", false);
            sendSubscriptionRequest(params);
        } else if (tag == statusCancelPlan) {
            showUnsubscribeDialog();
        }
    }

    /**
     * Builds currency symbol, sale price, currency code, "/", duration, a space and a localized
     * unit, in that order. The unit is matched case-insensitively on month, year or day. Example:
     * "$", 4.99, "USD", time 1 and "Month" give "$4.99USD/1 " plus the month string. Either
     * argument null gives "".
     */
    private String buildPriceText(CloudPackageResult cloudPackageResult, PackageInfo packageInfo) {
        if (cloudPackageResult == null || packageInfo == null) return "";
        String unit = null;
        if (!TextUtils.isEmpty(packageInfo.getTime_unit()) && packageInfo.getTime_unit().equalsIgnoreCase("month")) {
            unit = getResources().getString(R.string.month);
        } else if (!TextUtils.isEmpty(packageInfo.getTime_unit()) && packageInfo.getTime_unit().equalsIgnoreCase("year")) {
            unit = getResources().getString(R.string.year);
        } else if (!TextUtils.isEmpty(packageInfo.getTime_unit()) && packageInfo.getTime_unit().equalsIgnoreCase("day")) {
            unit = getResources().getString(R.string.day);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(cloudPackageResult.getCurrency());
        sb.append(packageInfo.getSaleprice());
        sb.append(cloudPackageResult.currency_code);
        sb.append("/");
        sb.append(packageInfo.getTime());
        sb.append(" ");
        sb.append(unit);
        return sb.toString();
    }

    /**
     * Both response branches hide loading and clear requestInFlight; only a code other than 1000
     * also shows the failure toast. A second call while one is pending returns before showing
     * loading.
     */
    private void sendSubscriptionRequest(HashMap params) {
        if (requestInFlight) return;
        requestInFlight = true;
        showLoading();
        DorbevoRNManager.INSTANCE.openSubscriber(params, new YRMiddleServiceListener() {
            @Override
            public void onCall(YRMiddleServiceResponse response) {
                // Once the activity is destroyed, the response is dropped and the flag and loading
                // state are left alone.
                if (isDestroyed()) return;

                int code = response.getCode();
                if (code == 1000) {
                    hideLoading();
                    requestInFlight = false;
                } else {
                    hideLoading();
                    requestInFlight = false;
                    ToastUtil.showToast(DorbevoStorageActivity.this, BaseApplication.mCtx.getString(R.string.open_panel_fail_tip));
                }
            }
        });
    }

    /**
     * Initial layout before any device data arrives. When storage is unsupported, only the gateway
     * location line shows. Otherwise a "no SD card" placeholder shows with no arrow until
     * showSdCardInfo fills in real values.
     */
    private void updateStorageUi() {
        if (!isStorageSupported()) {
            // If the gateway is not cached or has no name, an empty name is put into the
            // location_gateway format.
            GatewayDevice gatewayDevice = GatewayDeviceCache.getInstance().get(gatewayId);
            String gatewayName = gatewayDevice != null && !TextUtils.isEmpty(gatewayDevice.getName())
                    ? gatewayDevice.getName()
                    : "";
            tvGatewayName.setText(String.format(getString(R.string.location_gateway), gatewayName));
            tvGatewayName.setVisibility(View.VISIBLE);
            tvSdDamage.setVisibility(View.GONE);
            livSdFormat.setVisibility(View.GONE);
            setRecordingTypeVisibility(View.GONE);
        } else {
            livSdFormat.setLabelContent(getString(R.string.storage_no_sd_card));
            tvGatewayName.setVisibility(View.GONE);
            tvSdDamage.setVisibility(View.GONE);
            livSdFormat.setVisibility(View.VISIBLE);
            livSdFormat.displayArrow(View.GONE);
            setRecordingTypeVisibility(View.GONE);
        }
    }

    /**
     * Online means getOnline() == 1. In gateway mode this is read from the gateway cache,
     * otherwise from the device's cached info; a missing entry counts as offline.
     */
    private void refreshDeviceState() {
        if (!isStorageSupported()) return;
        boolean isOnline;
        if (gatewayMode) {
            GatewayDevice gatewayDevice = GatewayDeviceCache.getInstance().get(gatewayId);
            isOnline = gatewayDevice != null && gatewayDevice.getOnline() == 1;
            DorbevoLog.debugCaller("-->> DorbevoStorageActivity gatewayDevice null " + (gatewayDevice == null) + " isOnline=" + isOnline);
        } else {
            DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
            isOnline = deviceInfo != null
                    && deviceInfo.getDorbevoDevice() != null
                    && deviceInfo.getDorbevoDevice().getOnline() == 1;
            DorbevoLog.debugCaller("-->> DorbevoStorageActivity deviceInfo null " + (deviceInfo == null) + " bindDevice null " + (deviceInfo != null && deviceInfo.getDorbevoDevice() == null) + " isOnline=" + isOnline);
        }
        // Loop-record loading is skipped in gateway mode because recording type is never shown
        // there. SD info is always asked for, with the last argument false.
        if (isOnline) {
            if (!gatewayMode) {
                presenter.loadLoopRecord(deviceId, gatewayId, isSharedDevice);
            }
            presenter.loadSdCardInfo(savedRegion, deviceId, gatewayId, isSharedDevice, false);
        } else {
            // Offline clears formatting and stops polling, so a format left unfinished does not
            // keep the format and recording-type items blocked.
            formatting = false;
            presenter.stopPolling();
        }
    }

    /**
     * Not shared gives true; shared in gateway mode gives true; shared outside gateway mode gives
     * false.
     */
    private boolean isStorageSupported() {
        return !isSharedDevice || gatewayMode;
    }

    private void updateRecordingTypeLabel(boolean isAllEvents) {
        livSdRecordingType.setLabelContent(isAllEvents
                ? getResources().getString(R.string.event_recording_all)
                : getResources().getString(R.string.event_recording_only));
    }

    private void setRecordingTypeVisibility(int visibility) {
        // In gateway mode or for shared devices, this forces GONE, so a VISIBLE request from the
        // SD callbacks has no effect there.
        if (gatewayMode || isSharedDevice) {
            livSdRecordingType.setVisibility(View.GONE);
            return;
        }
        livSdRecordingType.setVisibility(visibility);
    }

    /**
     * The status goes into the tag before the layout changes, and onCloudManageClick later reads
     * it back. For an unknown status, only the tag changes.
     */
    private void updateSubscribeStatus(int status) {
        if (tvSubscribeStatus == null) return;
        tvSubscribeStatus.setTag(status);
        // Free trial and subscribe/expired use the same layout apart from the label. Only the AI
        // cloud description shows; price, time and the manage button are hidden.
        if (status == statusFreeTrial) {
            this.tvSubscribeStatus.setText(this.getString(R.string.free_trial_14_day));
            this.tvSubscribeStatus.setTextColor(this.getResources().getColor(R.color.theme_white));
            this.tvSubscribeStatus.setBackgroundResource(R.drawable.button_blue_state_list_radius_5);
            this.tvSubscribeStatus.setVisibility(View.VISIBLE);
            tvCloudInfoDes.setVisibility(View.GONE);
            tvPackagePriceDes.setVisibility(View.GONE);
            tvPackagePrice.setVisibility(View.GONE);
            tvSubscribeTimeDes.setVisibility(View.GONE);
            tvSubscribeTime.setVisibility(View.GONE);
            btnCloudManage.setVisibility(View.GONE);
            tvAiCloudDes.setVisibility(View.VISIBLE);
        } else if (status == statusSubscribe ||status == statusExpired) {
            this.tvSubscribeStatus.setText(this.getString(R.string.subscribe));
            this.tvSubscribeStatus.setTextColor(this.getResources().getColor(R.color.theme_white));
            this.tvSubscribeStatus.setBackgroundResource(R.drawable.button_blue_state_list_radius_5);
            this.tvSubscribeStatus.setVisibility(View.VISIBLE);
            tvCloudInfoDes.setVisibility(View.GONE);
            tvPackagePriceDes.setVisibility(View.GONE);
            tvPackagePrice.setVisibility(View.GONE);
            tvSubscribeTimeDes.setVisibility(View.GONE);
            tvSubscribeTime.setVisibility(View.GONE);
            btnCloudManage.setVisibility(View.GONE);
            tvAiCloudDes.setVisibility(View.VISIBLE);
        } else if (status == statusActive) {
            this.tvSubscribeStatus.setText(planName);
            this.tvSubscribeStatus.setTextColor(this.getResources().getColor(R.color.theme_blue));
            this.tvSubscribeStatus.setBackgroundResource(R.drawable.button_ipc_selected_state_list_radius_5);
            this.tvSubscribeStatus.setVisibility(View.VISIBLE);
            this.tvCloudInfoDes.setText(packageName);
            this.tvPackagePrice.setText(priceText);
            this.tvSubscribeTimeDes.setText(this.getResources().getString(R.string.cloud_storage_will_expire_date));
            this.tvSubscribeTime.setText(expireTimeText);
            this.btnCloudManage.setText(this.getString(R.string.upgrade_to_pro));
            this.btnCloudManage.setBackgroundResource(R.drawable.button_blue_state_list_radius_22);
            tvCloudInfoDes.setVisibility(View.VISIBLE);
            tvPackagePriceDes.setVisibility(View.VISIBLE);
            tvPackagePrice.setVisibility(View.VISIBLE);
            tvSubscribeTimeDes.setVisibility(View.VISIBLE);
            tvSubscribeTime.setVisibility(View.VISIBLE);
            btnCloudManage.setVisibility(View.VISIBLE);
            tvAiCloudDes.setVisibility(View.GONE);
        } else if (status == statusNextBill) {
            this.tvSubscribeStatus.setText(planName);
            this.tvSubscribeStatus.setTextColor(this.getResources().getColor(R.color.theme_blue));
            this.tvSubscribeStatus.setBackgroundResource(R.drawable.button_ipc_selected_state_list_radius_5);
            this.tvSubscribeStatus.setVisibility(View.VISIBLE);
            tvCloudInfoDes.setText(packageName);
            tvSubscribeTimeDes.setText(this.getResources().getString(R.string.key_cloud_next_bill_date));
            tvPackagePrice.setText(priceText);
            tvSubscribeTime.setText(expireTimeText);
            btnCloudManage.setText(this.getString(R.string.btn_cancel_plan));
            btnCloudManage.setBackgroundResource(R.drawable.button_blue_state_list_radius_22);
            tvCloudInfoDes.setVisibility(View.VISIBLE);
            tvPackagePriceDes.setVisibility(View.VISIBLE);
            tvPackagePrice.setVisibility(View.VISIBLE);
            tvSubscribeTimeDes.setVisibility(View.VISIBLE);
            tvSubscribeTime.setVisibility(View.VISIBLE);
            btnCloudManage.setVisibility(View.VISIBLE);
            tvAiCloudDes.setVisibility(View.GONE);
        } else if (status == statusExpiring) {
            this.tvSubscribeStatus.setText(planName);
            this.tvSubscribeStatus.setTextColor(this.getResources().getColor(R.color.theme_blue));
            this.tvSubscribeStatus.setBackgroundResource(R.drawable.button_ipc_selected_state_list_radius_5);
            this.tvSubscribeStatus.setVisibility(View.VISIBLE);
            tvCloudInfoDes.setText(packageName);
            tvPackagePrice.setText(priceText);
            tvSubscribeTimeDes.setText(this.getResources().getString(R.string.cloud_storage_will_expire_date));
            tvSubscribeTime.setText(expireTimeText);
            btnCloudManage.setText(this.getString(R.string.btn_cancel_plan));
            btnCloudManage.setBackgroundResource(R.drawable.button_blue_state_list_radius_22);
            tvCloudInfoDes.setVisibility(View.VISIBLE);
            tvPackagePriceDes.setVisibility(View.VISIBLE);
            tvPackagePrice.setVisibility(View.VISIBLE);
            tvSubscribeTimeDes.setVisibility(View.VISIBLE);
            tvSubscribeTime.setVisibility(View.VISIBLE);
            btnCloudManage.setVisibility(View.GONE);
        } else if (status == statusCancelPlan) {
            this.tvSubscribeStatus.setText(planName);
            this.tvSubscribeStatus.setTextColor(this.getResources().getColor(R.color.theme_blue));
            this.tvSubscribeStatus.setBackgroundResource(R.drawable.button_ipc_selected_state_list_radius_5);
            this.tvSubscribeStatus.setVisibility(View.VISIBLE);
            tvCloudInfoDes.setText(packageName);
            this.tvPackagePrice.setText(priceText);
            this.tvSubscribeTimeDes.setText(this.getResources().getString(R.string.key_cloud_next_bill_date));
            this.tvSubscribeTime.setText(expireTimeText);
            this.btnCloudManage.setText(this.getString(R.string.alert_title_cancel_dorbevo_plus));
            this.btnCloudManage.setBackgroundResource(R.drawable.button_black_state_list_radius_22);
            tvCloudInfoDes.setVisibility(View.VISIBLE);
            tvPackagePriceDes.setVisibility(View.VISIBLE);
            tvPackagePrice.setVisibility(View.VISIBLE);
            tvSubscribeTimeDes.setVisibility(View.VISIBLE);
            tvSubscribeTime.setVisibility(View.VISIBLE);
            btnCloudManage.setVisibility(View.VISIBLE);
        }
    }

    // region IDorbevoStorageView
    @Override
    public void showCloudPackage(boolean isFreeTrial, CloudPackageResult cloudPackageResult) {
        if (isDestroyed()) return;
        boolean freeTrialEnd = BasisData.getInstance().getFreeCloudStatus(savedUserId) != -1;
        if (freeTrialEnd) {
            updateSubscribeStatus(statusFreeTrial);
        } else if (!isFreeTrial) {
            updateSubscribeStatus(statusSubscribe);
        } else if (isFreeTrial) {
            DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
            // The expiry check uses the device's own time zone, or the current zone when the
            // device is not cached.
            float zone = deviceInfo != null && deviceInfo.getDorbevoDevice() != null ? deviceInfo.getDorbevoDevice().getZone() : CountryUtil.getCurrentZone();
            PackInfoResult cloud = cloudPackageResult.getCloud();
            PackageInfo packageInfo = cloudPackageResult.getPackage_info();
            // Zero when there is no package info, which keeps packageId out of subscription
            // params.
            packageId = packageInfo == null ? 0 : packageInfo.getId();
            boolean isExpire = cloud != null && DorbevoCloudHelper.isExpired(cloud.getEnd_time(), zone);
            boolean isPlanUp = false;
            boolean isNewSetting = false;
            priceText = buildPriceText(cloudPackageResult, packageInfo);
            if (cloud != null) {
                // end_time is scaled by 1000L, so the product is computed as a long and passed on
                // in milliseconds: an end_time of 2000 becomes 2000000. Without cloud data,
                // expireTimeText keeps its previous value.
                expireTimeText = DorbevoDeviceHelper.formatDeviceDate(deviceId, cloud.getEnd_time() * 1000L);
            }
            // Levels 1 to 3 set planName; any other level sets only packageName. Only level 3 sets
            // isPlanUp.
            if (packageInfo != null) {
                if (packageInfo.getLevel() == 1) {
                    planName = getString(R.string.subscription_plan_starter);
                    packageName = packageInfo.getName();
                } else if (packageInfo.getLevel() == 2) {
                    planName = getString(R.string.subscription_plan_standard);
                    packageName = packageInfo.getName();
                } else if (packageInfo.getLevel() == 3) {
                    planName = getString(R.string.subscription_plan_pro);
                    packageName = packageInfo.getName();
                    isPlanUp = true;
                } else {
                    packageName = packageInfo.getName();
                }
            }
            // A cloud status of 0 marks isNewSetting.
            if (cloud != null && cloud.getStatus() == 0) {
                isNewSetting = true;
            }
            // Traces with isExpire true: level 2 and cloud status 0 give statusActive; level 1 and
            // status 1 give statusNextBill; level 3 and status 1 give statusCancelPlan; level 3
            // and status 0 give statusExpiring. When isExpire is false, statusExpired is applied
            // before any of these checks.
            if (!isExpire) {
                updateSubscribeStatus(statusExpired);
                return;
            }
            if (!isPlanUp && isNewSetting) {
                updateSubscribeStatus(statusActive);
                return;
            }
            if (!isPlanUp) {
                updateSubscribeStatus(statusNextBill);
                return;
            }
            if (!isNewSetting) {
                updateSubscribeStatus(statusCancelPlan);
                return;
            }
            updateSubscribeStatus(statusExpiring);
        }
    }

    @Override
    public void showFormatResult(boolean success) {
        if (isDestroyed()) return;
        // On success the label shows "formatting" without a percentage until showSdCardInfo
        // reports progress. On failure formatting stays as it was.
        if (success) {
            // formatting is set before polling starts, so a status-1 report arriving from the poll
            // does not start a second poll.
            formatting = true;
            presenter.pollSdCardFormatState(savedRegion, deviceId, gatewayId, isSharedDevice);
            livSdFormat.setEnabled(true);
            livSdFormat.setLabelTitle(getResources().getString(R.string.format_sd_card));
            livSdFormat.setLabelContent(getResources().getString(R.string.storage_formatting));
            livSdFormat.displayArrow(View.VISIBLE);
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.network_error0));
        }
    }

    /**
     * Always hides loading first. On success it calls queryStorage again so the panel redraws; on
     * failure it shows the get-failed toast.
     */
    @Override
    public void showLoading2(boolean success) {
        if (isDestroyed()) return;
        hideLoading();
        if (success) {
            presenter.queryStorage(savedUserId, deviceId);
        } else {
            ToastUtil.showToast(this, R.string.get_fail);
        }
    }

    /**
     * On failure, recordAllEvents and the label keep their earlier values.
     */
    @Override
    public void showLoopRecord(boolean success, boolean allEvent) {
        if (isDestroyed()) return;
        hideLoadingDialog();
        if (success) {
            recordAllEvents = allEvent;
            updateRecordingTypeLabel(allEvent);
        }
    }

    @Override
    public void showSdCardInfo(boolean success, int status, String freeGB, String totalGB, int progress, boolean isDataBasePin) {
        if (isDestroyed()) return;
        if (!success) {
            ToastUtil.showToast(this, R.string.camera_settings_warn_msg_get_sd_fail);
            return;
        }
        // status: 0 card ready, 1 formatting, 2 no card, 3 card damaged
        switch (status) {
            // Example: freeGB "12.5" and totalGB "32" give the label "12.5GB/32GB". The item and
            // its arrow show, and recording type shows unless setRecordingTypeVisibility forces it
            // hidden.
            case 0x00:
                sdCardAvailable = true;
                if (formatting) {
                    // Statuses 0, 2 and 3 end a running format: the presenter's poll is stopped
                    // once and the flag dropped.
                    presenter.stopPolling();
                    formatting = false;
                }
                tvSdDamage.setVisibility(View.GONE);
                livSdFormat.setEnabled(true);
                livSdFormat.setLabelTitle(getResources().getString(R.string.format_sd_card));
                DorbevoLog.debugCaller("-->> debug  freeGB " + freeGB + " totalGB " + totalGB);
                livSdFormat.setLabelContent(String.format("%sGB/%sGB", freeGB, totalGB));
                livSdFormat.displayArrow(View.VISIBLE);
                livSdFormat.setVisibility(View.VISIBLE);
                setRecordingTypeVisibility(View.VISIBLE);
                break;
            // Example: progress 40 gives the formatting text followed by "(40%)". The item stays
            // enabled, so taps reach onViewClicked and get the formatting toast.
            case 0x01:
                // A format may already be running when the screen opens. pollSdCardFormatState is
                // called once and the flag set, so repeated status-1 reports don't call it again.
                if (!formatting) {
                    presenter.pollSdCardFormatState(savedRegion, deviceId, gatewayId, isSharedDevice);
                    formatting = true;
                }
                tvSdDamage.setVisibility(View.GONE);
                livSdFormat.setEnabled(true);
                livSdFormat.setLabelTitle(getResources().getString(R.string.format_sd_card));
                DorbevoLog.debugCaller("-->> debug tvCapacity storage_formatting progress " + progress);
                livSdFormat.setLabelContent(getResources().getString(R.string.storage_formatting) + "(" + progress + "%)");
                livSdFormat.displayArrow(View.VISIBLE);
                livSdFormat.setVisibility(View.VISIBLE);
                setRecordingTypeVisibility(View.VISIBLE);
                break;
            // The no-card text goes into tvSdDamage, and both the format and recording-type items
            // are hidden. sdCardAvailable is not changed here.
            case 0x02:
                if (formatting) {
                    presenter.stopPolling();
                    formatting = false;
                }
                tvSdDamage.setText(getResources().getString(R.string.storage_no_sd_card));
                tvSdDamage.setVisibility(View.VISIBLE);
                livSdFormat.setEnabled(false);
                livSdFormat.setLabelTitle(getResources().getString(R.string.format_sd_card));
                livSdFormat.setLabelContent("");
                livSdFormat.displayArrow(View.GONE);
                livSdFormat.setVisibility(View.GONE);
                setRecordingTypeVisibility(View.GONE);
                break;
            // Same layout as the no-card case, but with the damaged-card text. Any status other
            // than 0 to 3 leaves the views unchanged.
            case 0x03:
                if (formatting) {
                    presenter.stopPolling();
                    formatting = false;
                }
                tvSdDamage.setVisibility(View.VISIBLE);
                tvSdDamage.setText(getResources().getString(R.string.storage_sd_card_damaged));
                livSdFormat.setEnabled(false);
                livSdFormat.setLabelTitle(getResources().getString(R.string.format_sd_card));
                livSdFormat.setLabelContent("");
                livSdFormat.displayArrow(View.GONE);
                livSdFormat.setVisibility(View.GONE);
                setRecordingTypeVisibility(View.GONE);
                break;
        }
    }
    // endregion

    private void showUnsubscribeDialog() {
        dismissUnsubscribeDialog();
        unsubscribeDialog = DialogNewStyleUtil.showConfirmDialogWithTitleRes(this, R.string.unsubscribe, R.string.storage_unsubscribe_info, R.string.cancel_upper_case, R.string.confirm_upper, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                if (presenter != null) {
                    showLoading();
                    presenter.loadStorageInfo(deviceId);
                }
            }
            @Override
            public void onCancel3() {
            }
        });
    }

    /**
     * Formatting takes two confirmations. This dialog only opens the second one; only the second
     * calls formatSdCard.
     */
    private void showFormatDialog() {
        // Dismissing first keeps repeated taps from stacking dialogs or losing the reference to an
        // open one.
        dismissFormatDialog();
        formatDialog = DialogNewStyleUtil.showConfirmDialogWithTitleRes(this, R.string.storage_format_card, R.string.storage_format_card_into, R.string.cancel_upper_case, R.string.confirm_upper, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                showFormatConfirmDialog();
            }
            @Override
            public void onCancel3() {
            }
        });
    }

    /**
     * Second step of the format flow. The presenter is checked because initData can return before
     * creating it.
     */
    private void showFormatConfirmDialog() {
        dismissFormatConfirmDialog();
        formatConfirmDialog = DialogNewStyleUtil.showConfirmDialogWithTitleRes(this, R.string.storage_format_card, R.string.storage_format_card_into_confirm, R.string.cancel_upper_case, R.string.confirm_upper, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onConfirm4() {
                if (presenter != null) {
                    presenter.formatSdCard(deviceId, gatewayId, isSharedDevice);
                }
            }
            @Override
            public void onCancel3() {
            }
        });
    }

    /**
     * These helpers null the field after dismissing, so a second call, such as from onDestroy,
     * does nothing.
     */
    private void dismissUnsubscribeDialog() {
        if (unsubscribeDialog != null) {
            unsubscribeDialog.dismiss();
            unsubscribeDialog = null;
        }
    }

    private void dismissFormatDialog() {
        if (formatDialog != null) {
            formatDialog.dismiss();
            formatDialog = null;
        }
    }

    private void dismissFormatConfirmDialog() {
        if (formatConfirmDialog != null) {
            formatConfirmDialog.dismiss();
            formatConfirmDialog = null;
        }
    }

    /**
     * Writes the four extras under the keys initData reads, so the keys in both places must stay
     * in step.
     */
    public static void start(Context context, String deviceId, String gatewayId, boolean isSharedDevice, boolean gatewayMode) {
        Intent intent = new Intent(context, DorbevoStorageActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_PARAM_4", gatewayId);
        intent.putExtra("INTENT_KEY_PARAM_5", isSharedDevice);
        intent.putExtra("INTENT_KEY_PARAM_6", gatewayMode);
        context.startActivity(intent);
    }
}
