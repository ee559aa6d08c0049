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

import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.util.CommonUtil;

public class LegalActivity extends BaseActivity {
  @BindView(R.id.ivLeft)
  ImageView ivLeft;
  @BindView(R.id.tvTitle)
  TextView tvTitle;


  public static void start(Context context) {
    Intent intent = new Intent(context, LegalActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSlideable(false);
    setContentView(R.layout.activity_legal);
    ButterKnife.bind(this);

    initView();
  }

  @OnClick({R.id.ivLeft, R.id.containerTermsofService, R.id.containerPrivacyPolicy})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.containerTermsofService:
        WebViewActivity.startWithDefaults(this, CommonUtil.getTermsOfServiceUrl(), getString(R.string.terms_of_service));
        break;
      case R.id.containerPrivacyPolicy:
        WebViewActivity.startWithDefaults(this, CommonUtil.getPrivacyPolicyUrlForRegion(CommonUtil.getCountryCode()), getString(R.string.privacy_policy));
        break;
      case R.id.ivLeft:
        finish();
      default:
        break;
    }
  }

  private void initView() {
    tvTitle.setText(R.string.home_Legal);
  }
}
