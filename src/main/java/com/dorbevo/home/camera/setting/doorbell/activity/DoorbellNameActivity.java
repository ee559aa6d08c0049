/*
 * Lets the user name a newly added doorbell, either by typing or by touching one of four preset
 * tiles, and then sends the name to a rename presenter and navigates on the reply. onCreate binds
 * the views, reads the device id, model, password and connection mode from the launch intent,
 * creates the presenter and sets up the input field. deviceName is the shared state: the text
 * watcher, preset touches and a returned activity result write it, and saveDeviceName sends it.
 * When showRenameResult receives the presenter's answer, it either reconnects online devices and
 * opens live view or returns home, and it finishes this activity in every branch.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.network.IPv4IntTransformer;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.camera.player.activity.DoorbellLiveActivity;
import com.dorbevo.home.camera.scan.ipc.presenter.IDorbevoNameDevicePresenter;
import com.dorbevo.home.camera.scan.ipc.presenter.DorbevoNameDevicePresenterImpl;
import com.dorbevo.home.camera.scan.ipc.view.IDorbevoNameDeviceView;
import com.dorbevo.home.common.cache.DeviceConnectionCache;
import com.dorbevo.home.common.cache.DeviceInfoCache;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.sdk.device.DeviceCmdService;

import java.util.List;

public class DoorbellNameActivity extends BaseActivity implements IDorbevoNameDeviceView {
  @BindView(R.id.ivLeft)
  ImageView ivLeft;

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @BindView(R.id.ivRight)
  ImageView ivRight;

  @BindView(R.id.ipvName)
  InputFrameView ipvName;

  @BindView(R.id.tvDoorBell)
  TextView tvDoorBell;

  @BindView(R.id.tvFrontDoor)
  TextView tvFrontDoor;

  @BindView(R.id.tvOffice)
  TextView tvOffice;

  @BindView(R.id.tvBackyard)
  TextView tvBackyard;

  @BindView(R.id.btnSave)
  FButton btnSave;

  /**
   * Filled from the same IPC_MODEL extra as ipcModel.
   */
  private String ipcModelName;

  private String devicePassword;

  private String deviceId;

  private IDorbevoNameDevicePresenter presenter;

  private String connectMode;

  /**
   * The name to save. Typing, preset touches and onActivityResult set it; saveDeviceName and
   * fillNameInput read it.
   */
  private String deviceName;

  private String ipcModel;

  /**
   * A resId of -1 or a null view is ignored. The bounds are set from the drawable's minimum size
   * because setCompoundDrawables draws nothing without bounds. The icon goes in the top slot,
   * above the label.
   */
  private void setTextViewIcon(TextView textView, int resId) {
    if(resId == -1 || textView == null) {
      return;
    }

    Drawable icon = ContextCompat.getDrawable(this, resId);
    icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
    textView.setCompoundDrawables(null, icon, null, null);
  }

  /**
   * The chain sets the field's title, a clear button that empties the text, and a watcher. The
   * last call sets Save's initial enabled state before any typing happens.
   */
  private void setupNameInput() {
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
                // Every text change reported to this watcher updates deviceName and then re-checks
                // Save, so the button follows the field.
                deviceName = s.toString();
                updateSaveButtonState();
              }
            });
    updateSaveButtonState();
  }

  /**
   * Runs on ACTION_DOWN and shows the blue pressed icon for the touched tile. Any id other than
   * the four presets matches no case, so nothing changes.
   */
  private void showPressedPresetIcon(View view) {
    switch (view.getId()) {
      case R.id.tvDoorBell:
        setTextViewIcon(tvDoorBell, R.drawable.bell_name_doorbell_blue);
        break;
      case R.id.tvFrontDoor:
        setTextViewIcon(tvFrontDoor, R.drawable.bell_name_front_door_blue);
        break;
      case R.id.tvOffice:
        setTextViewIcon(tvOffice, R.drawable.bell_name_office_blue);
        break;
      case R.id.tvBackyard:
        setTextViewIcon(tvBackyard, R.drawable.bell_name_backyard_blue);
        break;
    }
  }

  /**
   * Runs on ACTION_UP. It restores the tile's normal icon, stores the preset's localized string in
   * deviceName and copies that string into the input field.
   */
  private void selectPresetName(View view) {
    switch (view.getId()) {
      case R.id.tvDoorBell:
        setTextViewIcon(tvDoorBell, R.drawable.bell_name_doorbell);
        deviceName = getString(R.string.doorbell);
        fillNameInput();
        break;
      case R.id.tvFrontDoor:
        setTextViewIcon(tvFrontDoor, R.drawable.bell_name_front_door);
        deviceName = getString(R.string.add_camera_front_door);
        fillNameInput();
        break;
      case R.id.tvOffice:
        setTextViewIcon(tvOffice, R.drawable.bell_name_office);
        deviceName = getString(R.string.add_camera_office);
        fillNameInput();
        break;
      case R.id.tvBackyard:
        setTextViewIcon(tvBackyard, R.drawable.bell_name_backyard);
        deviceName = getString(R.string.add_camera_backyard);
        fillNameInput();
        break;
    }
  }

  /**
   * Returns silently when either the name or the device id is empty. Otherwise the presenter
   * performs the rename and later reports back through showRenameResult.
   */
  private void saveDeviceName() {
    if(TextUtils.isEmpty(deviceName)
            || TextUtils.isEmpty(deviceId)) {
      return;
    }
    presenter.renameDevice(deviceId, deviceName);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 5 with RESULT_OK is handled. An empty returned name keeps the current
    // deviceName, but the input is refilled from deviceName either way.
    if (data != null) {
      if (resultCode == RESULT_OK) {
        switch (requestCode) {
          case 5:
            String name = data.getStringExtra("INTENT_KEY_NICK_NAME");
            if (!TextUtils.isEmpty(name)) {
              deviceName = name;
            }
            fillNameInput();
            break;
          default:
            break;
        }
      }

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_doorbell_name);
    // Binding must come before initView, which uses tvTitle, ipvName and btnSave.
    ButterKnife.bind(this);
    initData();
    initView();
  }

  @Override
  public void showRenameResult(String state) {
    // The match ignores case, so "success" also counts. Any other state, including null, sends the
    // user home.
    if ("SUCCESS".equalsIgnoreCase(state)) {
      // The id is read again from the launch intent into a local that shadows the deviceId field.
      String deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
      DeviceInfo devInfo =  DorbevoDeviceHelper.getDeviceInfo(deviceId);
      // This local broadcast goes out before the online check, so it is sent on every success,
      // including the cases that go home.
      Intent outIntent = new Intent("BROADCAST.KEY.UPDATE.CAMERA");
      LocalBroadcastManager.getInstance(this).sendBroadcast(outIntent);
      // A device counts as online only when getOnline() is the integer 1. Any other value, or no
      // DeviceInfo for the id, leads to home with TYPE_ADD_DEVICE.
      if(devInfo != null && devInfo.getDorbevoDevice() != null && devInfo.getDorbevoDevice().getOnline() ==1) {
        IpcType ipcType = IpcType.getIpcType(devInfo.getDorbevoDevice().getType());
        DorbevoLog.debugCaller("-->> DorbevoScanNameActivity notifyUpdateDeviceNameState deviceId=" + devInfo.getDorbevoDevice().getUuid() + " modelType=" +  IpcControlHelper.INSTANCE.getModelCode(ipcType) + " ip=" +  IPv4IntTransformer.longToIpAddress(devInfo.getDorbevoDevice().getHb_server()) + " port=" + devInfo.getDorbevoDevice().getHb_port());
        // All cached device infos are sorted, filtered down to online bound devices, and converted
        // to connection infos for the account stored in GlobalPrefs.
        List fiterConndevs = DorbevoDeviceHelper.convertToConnInfos(DorbevoDeviceHelper.getOnlineBindDevices(DorbevoDeviceHelper.toSortedListItems(DeviceInfoCache.getInstance().getAllDeviceInfos())), GlobalPrefs.getInstance(BaseApplication.mCtx).getAccount());
        DorbevoLog.debugCaller("-->> DorbevoHomeActivity preConnectDevice device size=" + fiterConndevs.size());
        // Connections are cached and started only when at least one device qualifies; live view
        // opens either way.
        if (CollectionUtil.isNotEmpty(fiterConndevs)) {
          DeviceConnectionCache.getInstance().cacheConnections(fiterConndevs);
          DeviceCmdService.getInstance(BaseApplication.mCtx).connecDorbevoDevice(fiterConndevs);
        }
        DoorbellLiveActivity.start(this, deviceId, IpcType.getIpcType(devInfo.getDorbevoDevice().getType()), 3);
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
   * Save is enabled exactly when the input holds non-empty text. The 50-character limit is checked
   * only when Save is clicked.
   */
  public void updateSaveButtonState() {
    if (TextUtils.isEmpty(ipvName.getInputText())) {
      btnSave.setEnabled(false);
    } else {
      btnSave.setEnabled(true);
    }
  }

  private void initData() {
    if(getLaunchIntent() == null) {
      finish();
    }
    deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
    ipcModelName = getLaunchIntent().getStringExtra("IPC_MODEL");
    ipcModel = getLaunchIntent().getStringExtra("IPC_MODEL");
    devicePassword = getLaunchIntent().getStringExtra("INTENT_KEY_PSD");
    connectMode = getLaunchIntent().getStringExtra("INTENT_KEY_BELL_CONNECT_MODE");
    // The presenter receives this activity as its view, which is how showRenameResult gets called.
    presenter = new DorbevoNameDevicePresenterImpl(this);
  }

  private void initView() {
    tvTitle.setText(R.string.name_your_device);
    setupNameInput();
  }

  // Highlights a preset on press and applies its name on release.
  @OnTouch({R.id.tvDoorBell, R.id.tvFrontDoor, R.id.tvOffice, R.id.tvBackyard})
  public boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        showPressedPresetIcon(view);
        break;
      case MotionEvent.ACTION_UP:
        selectPresetName(view);
        break;
    }
    // Returning true consumes every touch event on the tiles, so a preset is chosen on ACTION_UP
    // here rather than through a click listener.
    return true;
  }

  @OnClick({R.id.ivLeft, R.id.btnSave})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivLeft:
        finish();
        break;
      case R.id.btnSave:
        // A name longer than 50 characters only shows a toast. For example, 51 characters is
        // rejected and 50 goes on to saveDeviceName.
        if (ipvName.getInputText().length() > 50) {
          ToastUtil.showToast(this, getString(R.string.name_too_long));
        } else {
          saveDeviceName();
        }
        break;
    }
  }

  /**
   * Copies deviceName into the input field, so callers set deviceName first.
   */
  public void fillNameInput() {
    ipvName.setEtInputText(deviceName);
  }
}
