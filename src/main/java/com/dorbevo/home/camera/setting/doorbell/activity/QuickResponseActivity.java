/*
 * Shows the names of up to three custom quick responses for one device, and opens an editor for
 * each of them. onCreate binds the views, reads the device id from the launch intent and creates
 * the presenter. Each onResume shows the loading indicator and asks the presenter for the list.
 * The presenter answers through the IQuickResponseView callbacks, which hide the indicator and
 * fill in the labels. Other screens open it through start, which puts the device id under the same
 * extra key that initData reads.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.camera.setting.doorbell.presenter.IQuickResponsePresenter;
import com.dorbevo.home.camera.setting.doorbell.presenter.QuickResponsePresenterImpl;
import com.dorbevo.home.camera.setting.doorbell.view.IQuickResponseView;
import com.dorbevo.home.util.Base64Util;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.network.base.bean.entity.QuickResponseResult;

import java.util.ArrayList;
import java.util.List;

public class QuickResponseActivity extends BaseActivity implements IQuickResponseView {

  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvCustonOne)
  TextView tvCustonOne;
  @BindView(R.id.tvCustonTwo)
  TextView tvCustonTwo;
  @BindView(R.id.tvCustomThree)
  TextView tvCustomThree;
  private String deviceId;
  private IQuickResponsePresenter presenter;
  /**
   * Last list delivered by the presenter. It starts out empty, so showQuickResponses changes
   * nothing before the first result arrives, and a callback can replace it with null.
   */
  private List<QuickResponseResult> quickResponses = new ArrayList<>();

  /**
   * initData runs before initView. If it calls finish and returns early, initView still runs,
   * because the views were already bound.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_quick_response);
    ButterKnife.bind(this);
    initData();
    initView();
  }

  /**
   * The list is fetched again on every resume, so names edited in CustomQuickResponseActivity
   * appear when the user comes back.
   */
  @Override
  public void onResume() {
    super.onResume();
    requestQuickResponses();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  private void initData() {
    // Without a launch intent the presenter is never created, and that makes requestQuickResponses
    // a no-op.
    if (getLaunchIntent() == null) {
      finish();
      return;
    }

    deviceId = getLaunchIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
    presenter = new QuickResponsePresenterImpl(this);
  }

  private void initView() {
    tvTitle.setText(R.string.quick_response);
  }

  /**
   * Each custom container opens CustomQuickResponseActivity for the same device, each passing its
   * own distinct number.
   */
  @OnClick({R.id.ivLeft, R.id.containerCustomOne, R.id.containerCustomTwo, R.id.containerCustomThree})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.ivLeft:
        finish();
        break;
      case R.id.containerCustomOne:
        CustomQuickResponseActivity.launch(this, deviceId, 3);
        break;
      case R.id.containerCustomTwo:
        CustomQuickResponseActivity.launch(this, deviceId, 4);
        break;
      case R.id.containerCustomThree:
        CustomQuickResponseActivity.launch(this, deviceId, 5);
        break;
    }
  }

  private void requestQuickResponses() {
    // presenter is null only when initData finished early.
    if (presenter == null) {
      return;
    }

    showLoading();
    presenter.getQuickResponseList(deviceId);
  }

  public static void start(Context context, String deviceId) {
    Intent intent = new Intent(context, QuickResponseActivity.class);
    intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
    context.startActivity(intent);
  }

  @Override
  public void showResponses(String[] fileList) {
    isDestroyed();
  }

  @Override
  public void showResponseError(String error) {
    hideLoading();
  }

  @Override
  public void showResponseLoading() {
    if (isDestroyed()) {
      return;
    }

    hideLoading();
    ToastUtil.showToast(this, getString(R.string.dorbevo_fail));
  }

  /**
   * The whole list is replaced. A null list leaves the labels as they were.
   */
  @Override
  public void showResponseList(List<QuickResponseResult> quickResponseResults) {
    if (isDestroyed()) {
      return;
    }

    hideLoading();
    this.quickResponses = quickResponseResults;
    showQuickResponses();
  }

  /**
   * Labels are filled by position. With a two-item list only the first two are set, and the third
   * keeps its layout text. A null entry or an empty name shows the record_message string; any
   * other name is Base64-decoded before it is shown.
   */
  private void showQuickResponses() {
    if (quickResponses == null) {
      return;
    }

    if (quickResponses.size() > 0) {
      tvCustonOne.setText(quickResponses.get(0) != null && !TextUtils.isEmpty(quickResponses.get(0).getName())
          ? Base64Util.decode(quickResponses.get(0).getName()) : getString(R.string.record_message));
    }
    if (quickResponses.size() > 1) {
      tvCustonTwo.setText(quickResponses.get(1) != null && !TextUtils.isEmpty(quickResponses.get(1).getName())
          ? Base64Util.decode(quickResponses.get(1).getName()) : getString(R.string.record_message));
    }
    if (quickResponses.size() > 2) {
      tvCustomThree.setText(quickResponses.get(2) != null && !TextUtils.isEmpty(quickResponses.get(2).getName())
          ? Base64Util.decode(quickResponses.get(2).getName()) : getString(R.string.record_message));
    }
  }

}
