/*
 * Lets the user name a newly added camera by tapping one of seven preset room names or opening a
 * custom-name screen. openScanName passes the device id and model as extras, and initData reads
 * them, creates the presenter and clears the device's cached commands. A touch-down turns an
 * option's icon blue. A touch-up turns it white, stores the name in selectedName and asks the
 * presenter to rename. The presenter answers through showRenameResult, which either connects an
 * online device and opens live view, or returns to Home with a refresh. A baby-cam tip dialog may
 * appear on create and is dismissed on destroy.
 */
package com.dorbevo.home.camera.scan.ipc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.IPv4IntTransformer;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.camera.player.activity.DorbevoLiveActivity;
import com.dorbevo.home.camera.scan.ipc.presenter.IDorbevoNameDevicePresenter;
import com.dorbevo.home.camera.scan.ipc.presenter.DorbevoNameDevicePresenterImpl;
import com.dorbevo.home.camera.scan.ipc.view.IDorbevoNameDeviceView;
import com.dorbevo.home.camera.setting.ipc.activity.CustomNameActivity;
import com.dorbevo.home.common.cache.DeviceConnectionCache;
import com.dorbevo.home.common.db.DeviceCmdCacheApi;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.sdk.device.DeviceCmdService;

import java.util.ArrayList;
import java.util.List;

public class DorbevoScanNameActivity extends BaseActivity implements IDorbevoNameDeviceView {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvFrontDoor)
    TextView tvFrontDoor;
    @BindView(R.id.tvOffice)
    TextView tvOffice;
    @BindView(R.id.tvLivingRoom)
    TextView tvLivingRoom;
    @BindView(R.id.tvGarage)
    TextView tvGarage;
    @BindView(R.id.tvBabyRoom)
    TextView tvBabyRoom;
    @BindView(R.id.tvKitchen)
    TextView tvKitchen;
    @BindView(R.id.tvBackyard)
    TextView tvBackyard;
    @BindView(R.id.tvCustomize)
    TextView tvCustomize;
    /**
     * Name to send to the presenter: set by a preset touch-up or a custom-name result, and still
     * null until one of those happens.
     */
    private String selectedName;
    /**
     * Device id and model come from the launch extras written by openScanName. The model decides
     * whether the baby-cam tip is shown.
     */
    private String deviceId;
    private String deviceModel;

    private IDorbevoNameDevicePresenter presenter;
    /**
     * Kept so a second showBabyCamTip or onDestroy can dismiss the dialog that is already open.
     */
    private AlertDialog tipDialog;

    /**
     * Nulls the field after dismissing, so a repeated call does nothing.
     */
    private void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    /**
     * The tip appears only for models that DorbevoDeviceHelper.isSupportedCameraType accepts.
     */
    private void showBabyCamTipIfNeeded() {
        if (!DorbevoDeviceHelper.isSupportedCameraType(deviceModel)) {
            return;
        }
        showBabyCamTip();
    }

    /**
     * A drawableId of -1 or a null view means there is nothing to draw. setCompoundDrawables uses
     * the drawable's own bounds, so the bounds are set to its minimum size first, or the icon
     * would not show. The icon goes in the top slot, above the label.
     */
    private void setViewDrawable(TextView view, int drawableId) {
        if (drawableId == -1 || view == null) {
            return;
        }

        Drawable drawableAdd = ContextCompat.getDrawable(this, drawableId);
        drawableAdd.setBounds(0, 0, drawableAdd.getMinimumWidth(), drawableAdd.getMinimumHeight());
        view.setCompoundDrawables(null, drawableAdd, null, null);
    }

    /**
     * Any earlier tip is dismissed first so that only one dialog is held in tipDialog at a time.
     */
    private void showBabyCamTip() {
        dismissTipDialog();
        tipDialog = DialogNewStyleUtil.showBabyCamConfirmDialog(this, getResources().getString(R.string.baby_cam_tip_title),
                getResources().getString(R.string.baby_cam_tip_content), getResources().getString(R.string.add_camera_guide_got_it), false, new DialogNewStyleUtil.OnClickSingleButtonListener() {
                    @Override
                    public void onClick() {
                        // The flag is recorded under the account, where Home reads it, when the
                        // single button is pressed.
                        BasisData.getInstance().setBabyCamTip(savedRegion, true);
                    }
                });
    }

    /**
     * The extra keys must match the ones initData reads. The screen starts without expecting a
     * result.
     */
    public static void openScanName(Activity activity, String deviceId, String model) {
        Intent intent = new Intent(activity, DorbevoScanNameActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("IPC_MODEL", model);
        activity.startActivity(intent);
    }

    /**
     * Always returns true. Consuming ACTION_DOWN is what makes Android deliver the later ACTION_UP
     * to this listener, and the views' click handling never runs. Other actions, such as
     * ACTION_MOVE, change nothing.
     */
    @OnTouch({R.id.tvFrontDoor, R.id.tvOffice, R.id.tvLivingRoom, R.id.tvGarage, R.id.tvBabyRoom, R.id.tvKitchen, R.id.tvBackyard, R.id.tvCustomize})
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下的时候更换为蓝色图标
                switch (v.getId()) {
                    case R.id.tvFrontDoor:
                        setViewDrawable(tvFrontDoor, R.drawable.front_door_blue);
                        break;
                    case R.id.tvOffice:
                        setViewDrawable(tvOffice, R.drawable.offic_blue);
                        break;
                    case R.id.tvLivingRoom:
                        setViewDrawable(tvLivingRoom, R.drawable.living_room_blue);
                        break;
                    case R.id.tvGarage:
                        setViewDrawable(tvGarage, R.drawable.garage_blue);
                        break;
                    case R.id.tvBabyRoom:
                        setViewDrawable(tvBabyRoom, R.drawable.baby_room_blue);
                        break;
                    case R.id.tvKitchen:
                        setViewDrawable(tvKitchen, R.drawable.kitchen_blue);
                        break;
                    case R.id.tvBackyard:
                        setViewDrawable(tvBackyard, R.drawable.backyrad_blue);
                        break;
                    case R.id.tvCustomize:
                        setViewDrawable(tvCustomize, R.drawable.add_cam_blue);
                        break;
                    default:
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                onTouchUpSelect(v);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The left icon closes the screen without sending any rename.
     */
    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * For a preset, the icon goes back to white, the localized label becomes selectedName, and a
     * rename is requested at once. Customize sets no name here; it opens CustomNameActivity, and
     * any name that comes back is handled in onActivityResult.
     */
    private void onTouchUpSelect(View v) {
        switch (v.getId()) {
            case R.id.tvFrontDoor:
                setViewDrawable(tvFrontDoor, R.drawable.front_door_white);
                selectedName = getString(R.string.add_camera_front_door);
                updateDeviceName();
                break;
            case R.id.tvOffice:
                setViewDrawable(tvOffice, R.drawable.offic_white);
                selectedName = getString(R.string.add_camera_office);
                updateDeviceName();
                break;
            case R.id.tvLivingRoom:
                setViewDrawable(tvLivingRoom, R.drawable.living_room_white);
                selectedName = getString(R.string.add_camera_living_room);
                updateDeviceName();
                break;
            case R.id.tvGarage:
                setViewDrawable(tvGarage, R.drawable.garage_white);
                selectedName = getString(R.string.add_camera_garage);
                updateDeviceName();
                break;
            case R.id.tvBabyRoom:
                setViewDrawable(tvBabyRoom, R.drawable.baby_room_white);
                selectedName = getString(R.string.add_camera_baby_room);
                updateDeviceName();
                break;
            case R.id.tvKitchen:
                setViewDrawable(tvKitchen, R.drawable.kitchen_white);
                selectedName = getString(R.string.add_camera_kitchen);
                updateDeviceName();
                break;
            case R.id.tvBackyard:
                setViewDrawable(tvBackyard, R.drawable.backyrad_white);
                selectedName = getString(R.string.add_camera_backyard);
                updateDeviceName();
                break;
            case R.id.tvCustomize:
                setViewDrawable(tvCustomize, R.drawable.add_cam_white);
                CustomNameActivity.start(this,deviceId, 3,
                        getString(R.string.add_camera_name_your_camera),deviceModel,"");
                break;
            default:
                break;
        }
    }

    /**
     * Runs before any touch can arrive, so the presenter exists by the time updateDeviceName uses
     * it. The device's command cache is cleared under savedUserId for the id just read.
     */
    private void initData() {
        if (getLaunchIntent() == null) {
            finish();
        }

        deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        deviceModel = getLaunchIntent().getStringExtra("IPC_MODEL");
        DorbevoLog.debugCaller("-->> debug mDeviceModel " + deviceModel);
        presenter = new DorbevoNameDevicePresenterImpl(this);
        DeviceCmdCacheApi.getInstance().deleteCache(savedUserId, deviceId, true);
    }

    /**
     * The rename answer can arrive after the screen is destroyed, so it is dropped then. Only a
     * case-insensitive "SUCCESS" is treated as success; any other code, null included, goes to
     * Home. Every path that is not dropped finishes this screen.
     */
    @Override
    public void showRenameResult(String errorCode) {
        if(isDestroyed()) {
            return;
        }
        if ("SUCCESS".equalsIgnoreCase(errorCode)) {
            // Reads the id again from the launch intent rather than from the field, then looks up
            // the device's stored info.
            String deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
            DeviceInfo deviceInfo = DorbevoDeviceHelper.getDeviceInfo(deviceId);
            // Live view is opened only when the device info exists and its online flag is 1. An
            // offline or unknown device goes to Home instead.
            if (deviceInfo != null && deviceInfo.getDorbevoDevice() != null && deviceInfo.getDorbevoDevice().getOnline() == 1) {
                DorbevoLog.debugCaller("-->> DorbevoScanNameActivity notifyUpdateDeviceNameState deviceId=" + deviceInfo.getDorbevoDevice().getUuid() + " modelType=" + IpcControlHelper.INSTANCE.getModelCode(IpcType.getIpcType(deviceInfo.getDorbevoDevice().getType())) + " ip=" + IPv4IntTransformer.longToIpAddress(deviceInfo.getDorbevoDevice().getHb_server()) + " port=" + deviceInfo.getDorbevoDevice().getHb_port());
                // convertToConnInfos takes a list, so the single device is wrapped in one.
                List devices = new ArrayList<>();
                devices.add(deviceInfo.getDorbevoDevice());
                // Connection infos are built for the signed-in user. An empty list skips
                // connecting, but live view still opens.
                List deviceConnInfoList = DorbevoDeviceHelper.convertToConnInfos(devices, GlobalPrefs.getInstance(BaseApplication.mCtx).getUid());
                if (CollectionUtil.isNotEmpty(deviceConnInfoList)) {
                    // Starts the connection and records the same infos in DeviceConnectionCache
                    // before live view is launched.
                    DeviceCmdService.getInstance(BaseApplication.mCtx).connecDorbevoDevice(deviceConnInfoList);
                    DeviceConnectionCache.getInstance().cacheConnections(deviceConnInfoList);
                }
                DorbevoLiveActivity.launchWithDataType(this, deviceId, IpcType.getIpcType(deviceInfo.getDorbevoDevice().getType()), 3);
            } else {
                HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
            }
            finish();
        } else {
            HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
            finish();
        }
    }

    /**
     * If either the name or the device id is empty, no request is sent. No showRenameResult then
     * follows, and the screen stays open.
     */
    public void updateDeviceName() {
        if (!TextUtils.isEmpty(selectedName) && !TextUtils.isEmpty(deviceId)) {
            presenter.renameDevice(deviceId, selectedName);
        }
    }

    /**
     * Acts only on request code 5 with RESULT_OK and a non-null intent. An empty nickname keeps
     * the previous selectedName, so updateDeviceName may still skip the request if no name was
     * ever chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK && requestCode == 5) {
            String name = data.getStringExtra("INTENT_KEY_NICK_NAME");
            if (!TextUtils.isEmpty(name)) {
                selectedName = name;
            }
            updateDeviceName();
        }
    }

    /**
     * setContentView must come before ButterKnife.bind so the bound views exist. initData fills
     * deviceModel before showBabyCamTipIfNeeded checks it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_device);
        ButterKnife.bind(this);
        initData();
        initView();
        showBabyCamTipIfNeeded();
    }

    private void initView() {
        tvTitle.setText(R.string.add_camera_name_your_camera);
    }

    /**
     * Dismissing here keeps an open tip dialog from outliving the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissTipDialog();
    }

}
