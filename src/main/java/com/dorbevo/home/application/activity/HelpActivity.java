package com.dorbevo.home.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class HelpActivity extends BaseActivity {
  @BindView(R.id.ivLeft)
  ImageView ivLeft;
  @BindView(R.id.tvTitle)
  TextView tvTitle;

  private boolean useNativeHelp;
  // Prevents opening the panel again while a request is still pending
  private boolean isRequesting = false;

  private void openSendMessage() {
    if (useNativeHelp) {
      CommonUtil.openFeedback(this);
    } else {
      openRnPanel();
    }
  }

  private void openFaq() {
    if (useNativeHelp) {
      FAQActivity.start(this);
    } else {
      FeedBackWebActivity.start(this, "https://help.vendor.example/hc/?device=app", getString(R.string.dorbevo_help_center));
    }
  }

  private void openRnPanel() {
    if (isRequesting) {
      return;
    }
    isRequesting = true;
    showLoading();
    HashMap<String, Object> params = new HashMap<>();
    DorbevoRNManager.INSTANCE.openHelpCenter(params, new YRMiddleServiceListener() {
      @Override
      public void onCall(YRMiddleServiceResponse yrMiddleServiceResponse) {
        hideLoading();
        isRequesting = false;
        // any code other than 1000 means the panel could not be opened
        if (yrMiddleServiceResponse.getCode() != 1000) {
          ToastUtil.showToast(HelpActivity.this, getString(R.string.open_panel_fail_tip));
        }
      }
    });
  }

  public static void start(Context activity) {
    activity.startActivity(new Intent(activity, HelpActivity.class));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && requestCode == 48) {
      ToastUtil.showToast(this, R.string.feedback_success);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSlideable(false);
    setContentView(R.layout.activity_dorbevo_help);
    ButterKnife.bind(this);
    initView();
    useNativeHelp = false;
  }

  @OnClick({R.id.ivLeft, R.id.helpUserGuide, R.id.helpFaq, R.id.helpSendUsMessage})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.helpUserGuide:
        UserManualActivity.start(this);
        break;
      case R.id.helpFaq:
        openFaq();
        break;
      case R.id.helpSendUsMessage:
        openSendMessage();
        break;
      case R.id.ivLeft:
        finish();
        break;
      default:
        break;
    }
  }

  private void initView() {
    tvTitle.setText(R.string.support);
  }
}
