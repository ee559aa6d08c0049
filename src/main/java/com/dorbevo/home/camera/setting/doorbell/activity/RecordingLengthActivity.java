/*
 * Lets the user pick one of three recording lengths for a device. onCreate binds the views, reads
 * the device id and builds the presenter. Each onResume asks the presenter for parent device info
 * and for the current PirState. The IRecordingLengthView callbacks store the returned state and
 * mark the option whose duration matches it, and the device-info callback hides or shows the third
 * option. A tap on an option sends a mode code from 1 to 3, together with the stored state, to the
 * presenter.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.setting.doorbell.presenter.IRecordingLengthPresenter;
import com.dorbevo.home.camera.setting.doorbell.presenter.RecordingLengthPresenterImpl;
import com.dorbevo.home.camera.setting.doorbell.view.IRecordingLengthView;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.sdk.device.bean.hub.PirState;

public class RecordingLengthActivity extends BaseActivity implements IRecordingLengthView {

  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.ivLowLength)
  ImageView ivLowLength;
  @BindView(R.id.ivMiddleLength)
  ImageView ivMiddleLength;
  @BindView(R.id.ivHighLength)
  ImageView ivHighLength;
  @BindView(R.id.cslHighLength)
  ConstraintLayout cslHighLength;

  private IRecordingLengthPresenter presenter;

  private String deviceId;
  /**
   * Last PIR state from the presenter. It stays null until the first successful fetch or set, and
   * it is passed back into every setRecordingLength call.
   */
  private PirState pirState;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recording_length);
    ButterKnife.bind(this);
    initData();
    initView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshed on every resume, so the highlight shows the device's current duration rather than
    // a stale one.
    requestPirState();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  private void initData() {
    // With no launch intent the presenter stays null, so requestPirState and changeRecordingLength
    // do nothing.
    if (getLaunchIntent() == null) {
      finish();
      return;
    }
    deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
    presenter = new RecordingLengthPresenterImpl(this);
  }

  private void initView() {
    tvTitle.setText(R.string.recording_length);
  }

  @OnClick({R.id.ivLowLength, R.id.ivMiddleLength, R.id.ivHighLength, R.id.ivLeft})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.ivLeft:
        finish();
        break;
      case R.id.ivLowLength:
        changeRecordingLength(1);
        break;
      case R.id.ivMiddleLength:
        changeRecordingLength(2);
        break;
      case R.id.ivHighLength:
        changeRecordingLength(3);
        break;
      default:
    }
  }

  /**
   * The device-info request runs without the loading indicator. Only the PIR fetch shows it, and
   * onPirStateGet hides it. savedUserId is not declared here, so it comes from BaseActivity.
   */
  private void requestPirState() {
    if (presenter != null) {
      presenter.fetchParentDeviceInfo(deviceId);
    }
    if (presenter != null) {
      showLoading();
      presenter.fetchPirState(savedUserId, deviceId);
    } else {
      // Without a presenter this only re-shows the stored state. If no state has been stored,
      // showPirState returns and nothing is highlighted.
      showPirState();
    }
  }

  public static void start(Context context, String id) {
    Intent intent = new Intent(context, RecordingLengthActivity.class);
    intent.putExtra("INTENT_KEY_DEVICE_ID", id);
    context.startActivity(intent);
  }

  @Override
  public void onPirStateGet(boolean isSuccess, PirState state) {
    if (isDestroyed()) {
      return;
    }
    hideLoading();
    // On failure the previous pirState and its highlight stay as they were, and only a failure
    // toast is shown.
    if (isSuccess) {
      this.pirState = state;
      showPirState();
    } else {
      ToastUtil.showToast(this, R.string.dorbevo_fail);
    }
  }

  @Override
  public void onRecordingLengthSet(boolean isSuccess, PirState state, int length) {
    if (isDestroyed()) {
      return;
    }
    hideLoading();
    // The highlight follows the state returned by the presenter, not the mode that was requested.
    if (isSuccess) {
      this.pirState = state;
      showPirState();
    } else {
      ToastUtil.showToast(this, R.string.dorbevo_fail);
    }
  }

  @Override
  public void onDeviceInfo(boolean result, BindDevice device) {
    if (isDestroyed()) {
      return;
    }

    // The third option is visible only when the device's type and version pass the hub support
    // check. It is hidden otherwise.
    boolean isDeviceSupport = IpcControlHelper.INSTANCE.isHubVersionSupported(device.getType(), device.getVersion());
    cslHighLength.setVisibility(isDeviceSupport ? View.VISIBLE : View.GONE);
  }

  private void showPirState() {
    // Nothing is highlighted until a state has been received.
    if (pirState == null) {
      return;
    }
    highlightLength(pirState.duration);
  }

  // Marks the option matching the PIR recording duration (10, 15 or 20).
  private void highlightLength(int mode) {
    ivLowLength.setImageResource(mode == 10 ? R.drawable.selected_icon : R.drawable.select_icon);
    ivMiddleLength.setImageResource(mode == 15 ? R.drawable.selected_icon : R.drawable.select_icon);
    ivHighLength.setImageResource(mode == 20 ? R.drawable.selected_icon : R.drawable.select_icon);
  }

  /**
   * mode is 1, 2 or 3, chosen by onViewClick. The loading indicator shown here is hidden again in
   * onRecordingLengthSet.
   */
  private void changeRecordingLength(int mode) {
    if (presenter == null) {
      return;
    }
    showLoading();
    presenter.setRecordingLength(savedUserId, deviceId, pirState, mode);
  }

}
