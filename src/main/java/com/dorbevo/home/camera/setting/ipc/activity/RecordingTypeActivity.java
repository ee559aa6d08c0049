/*
 * Shows a screen with two recording-type rows, event and all, and sends the user's choice for one
 * device through a presenter. The launch intent supplies the device id and two flags. onCreate
 * binds the views, reads those values and draws the selection marks. Each resume shows a loading
 * indicator and calls setRecordingEnabled. Presenter results come back through the two
 * IRecordingTypeView callbacks, which update isRecordingAll and the marks.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.setting.ipc.presenter.IRecordingTypePresenter;
import com.dorbevo.home.camera.setting.ipc.presenter.RecordingTypePresenterImpl;
import com.dorbevo.home.camera.setting.ipc.view.IRecordingTypeView;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.widget.LabelTextArrowItemView;

public class RecordingTypeActivity extends BaseActivity implements IRecordingTypeView {
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.livTypeEvent)
  LabelTextArrowItemView livTypeEvent;
  @BindView(R.id.livTypeAll)
  LabelTextArrowItemView livTypeAll;

  private String deviceId;
  private boolean isGw;
  private boolean isRecordingAll;

  private IRecordingTypePresenter presenter;

  /**
   * If an extra is missing, initData reads back null for the id and false for both flags.
   */
  public static void start(Context context, String deviceId, boolean isGw, boolean isRecordingAll ) {
    Intent intent = new Intent(context, RecordingTypeActivity.class);
    intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
    intent.putExtra("INTENT_KEY_PARAM_1", isGw);
    intent.putExtra("INTENT_KEY_PARAM_2", isRecordingAll);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recording_type);
    ButterKnife.bind(this);
    // initData must run before initView, because updateArrows reads isRecordingAll, and the
    // presenter must exist before onResume uses it.
    initData();
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    showLoading();
    presenter.setRecordingEnabled(deviceId, isGw);
  }

  private void initData() {
    this.deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
    this.isGw = getLaunchIntent().getBooleanExtra("INTENT_KEY_PARAM_1", false);
    this.isRecordingAll = getLaunchIntent().getBooleanExtra("INTENT_KEY_PARAM_2", false);
    presenter = new RecordingTypePresenterImpl(this);
  }

  private void initView() {
    tvTitle.setText(getResources().getString(R.string.recording_type));
    livTypeEvent.setArrowRes(R.drawable.define_black);
    livTypeAll.setArrowRes(R.drawable.define_black);
    updateArrows();
  }

  /**
   * The arrow icon acts as the selection mark: with isRecordingAll true only the all row shows it,
   * and with false only the event row does.
   */
  private void updateArrows() {
    livTypeEvent.displayArrow(isRecordingAll ? View.GONE : View.VISIBLE);
    livTypeAll.displayArrow(isRecordingAll ? View.VISIBLE : View.GONE);
  }

  @OnClick({R.id.ivLeft, R.id.livTypeEvent, R.id.livTypeAll})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivLeft:
        finish();
        break;
      case R.id.livTypeEvent:
        // Tapping the row that is already selected sends nothing, so only a real change starts a
        // loading request.
        if(isRecordingAll) {
          switchType(false);
        }
        break;
      case R.id.livTypeAll:
        if(!isRecordingAll) {
          switchType(true);
        }
        break;
      default:
        break;
    }
  }

  void switchType(boolean isTypeAll) {
    showLoading();
    presenter.setRecordingType(deviceId, isGw, isTypeAll);
  }

  @Override
  public void onRecordingEnabled(boolean success, boolean isEnable) {
    // Presenter results can arrive after the screen is destroyed, and returning early keeps them
    // from touching its views.
    if(isDestroyed()) {
      return;
    }
    hideLoading();
    // On success the screen stores the state, redraws the marks and then closes; on failure it
    // stays open and shows a toast.
    if(success) {
      isRecordingAll = isEnable;
      updateArrows();
      finish();
    } else {
      ToastUtil.showToast(this, R.string.fail);
    }
  }

  @Override
  public void onRecordingSwitched(boolean success, boolean isTypeAll) {
    if(isDestroyed()) {
      return;
    }
    hideLoading();
    // A failed switch only hides the loading indicator and leaves the previous selection and marks
    // unchanged.
    if(success) {
      isRecordingAll = isTypeAll;
      updateArrows();
    }
  }
}
