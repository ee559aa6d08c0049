package com.dorbevo.home.account.activity;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.home.R;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.ActivityStack;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;

/**
 * Callbacks for the splash privacy dialog. activity must be assigned before any callback fires,
 * because none of them checks it for null.
 */
class SplashActivity$1 implements DialogNewStyleUtil.OnClickSplashPrivacyListener {
  SplashActivity activity;

    @Override
    public void onTermsClick() {
      String termsOfServiceUrl = CommonUtil.getTermsOfServiceUrl();
      WebViewActivity.startWithDefaults(activity, termsOfServiceUrl, activity.getString(R.string.terms_of_service));
    }

    @Override
    public void onPrivacyClick() {
      // The URL is requested for the fixed region "86", not the stored region.
      String privacyPolicyUrl = CommonUtil.getPrivacyPolicyUrlForRegion("86");
      WebViewActivity.startWithDefaults(activity, privacyPolicyUrl, activity.getString(R.string.privacy_policy));
    }

    @Override
    public void onCancel() {
      // Cancel closes every activity on the stack.
      ActivityStack.getInstance().removeAllActivities();
    }

    @Override
    public void onConfirm() {
        // 同意隐私政策后才初始化push管理器
      // Only initialize push notification manager after accepting the privacy policy
        activity.initPushManager();
        // Consent is stored before the login check starts.
        BasisData.getInstance().setSplashShowPrivacyPolicy(true);
        activity.fetchSplashData();
    }
}
