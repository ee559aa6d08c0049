/*
 * Launch screen that decides where the app goes next: the home screen, the sign-in screen, or a
 * device or message screen named in the launch intent. onCreate logs open and first-install
 * events, quits at once for a launch intent brought to the front, then reads intent extras into
 * the routing fields before any loading starts. Loading either waits behind the privacy dialog or
 * goes straight to presenter.checkLogin. From there, setAgreementVisible leads to checkAutoLogin,
 * which calls presenter.autoLogin or goes to sign-in. notifySignInResult sets up the user session
 * and calls jumpToHome on "SUCCESS"; any other reply calls presenter.logout.
 */
package com.dorbevo.home.account.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.obtafen.yrbridge.YRMiddleRequestManger;
import com.mivizo.base.utils.DataFormatUtil;
import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.DorbevoRNManager;
import com.dorbevo.home.R;
import com.dorbevo.home.account.presenter.ISplashPresenter;
import com.dorbevo.home.account.presenter.SplashPresenterImpl;
import com.dorbevo.home.account.view.ISplashView;
import com.dorbevo.home.application.activity.WebViewActivity;
import com.dorbevo.home.base.ActivityStack;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.base.DorbevoCrashHandler;
import com.dorbevo.home.base.activity.BaseActivity;
import com.dorbevo.home.common.helper.AccountHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.platformbridge.xmessage.YRXMessageManager;
import com.dorbevo.home.push.PushManager;
import com.dorbevo.home.push.TrackAnalytics;
import com.dorbevo.home.util.CommonUtil;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.TestManager;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.network.base.bean.PushCode;
import com.dorbevo.network.base.core.SharedData;

import java.util.HashMap;

public class SplashActivity extends BaseActivity implements ISplashView {
    private ISplashPresenter presenter;
    /**
     * Routing data handed to HomeActivity by jumpToHome. A dataType of 0 gives a plain home start,
     * and any other value also passes deviceId, deviceName and both timestamps. The intent
     * handlers below fill these fields.
     */
    int dataType = 0;
    String deviceId = "";
    String deviceName = "";
    int timeStamp = 0;
    int utcTimeStamp = 0;
    /**
     * Set when the privacy dialog is shown, so that dismissDialog in onDestroy can close it.
     */
    private AlertDialog alertDialog;

    @Override
    public void startSplashActivity() {

    }

    /**
     * Auto-login is tried only when the stored uid, refresh token and region are all non-empty. If
     * any one is empty, for example a uid with no stored region, the app goes straight to sign-in.
     */
    private void checkAutoLogin() {
        DorbevoLog.debugCaller("--> debug checkAutoLogin before");
        String uid, refreshToken, region;
        GlobalPrefs globalPrefs = GlobalPrefs.getInstance(getApplicationContext());
        uid = globalPrefs.getUid();
        refreshToken = globalPrefs.getRefreshToken();
        region = globalPrefs.getRegion();
        // The refresh token is logged only as "***" or empty, so its value never reaches the log.
        DorbevoLog.debugCaller("-->> debug " + " uid " + uid + "  getRefreshToken  " + (TextUtils.isEmpty(refreshToken) ? "" : "***") + "  getRegion " + region);
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(region)) {
            DorbevoLog.debugCaller("--> debug checkAutoLogin login");
            presenter.autoLogin(uid, refreshToken);
        } else {
            DorbevoLog.debugCaller("--> debug showStartContainerWithAnim 01");
            jumpToSignIn();
        }
    }

    /**
     * Once the privacy policy has been accepted, the login check starts at once. Before that, only
     * the dialog is shown, and loading waits for its confirm handler.
     */
    private void resetBasisDataAndLoad() {
        if (BasisData.getInstance().isSplashShowPrivacyPolicy()) {
            fetchSplashData();
            return;
        }
        // Not agreed yet: the dialog's confirm handler starts push and the login check.
        PrivacyDialogListener listener = new PrivacyDialogListener();
        // The listener is a static class, so it reaches this activity only through this field,
        // which is set before the dialog can fire.
        listener.activity = this;
        alertDialog = DialogNewStyleUtil.showSplashPrivacyDialog(this, listener);
    }

    private void jumpToHome() {
        if (dataType != 0) {
            HomeActivity.startHomeWithDevice(this, "TYPE_LOGIN_HOME", dataType, deviceId, deviceName, timeStamp,utcTimeStamp);
        } else {
            HomeActivity.startHomeWithRefresh(this, "TYPE_LOGIN_HOME");
        }

        // The fade transition is set right after the next screen starts and before finish, so the
        // splash fades into it.
        overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
        finish();
    }

    private void jumpToSignIn() {
        SignActivity.start(this);
        overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim);
        finish();
    }
    /**
     * Extras are handled only for a logged-in user whose launch intent has extras. A dataType of 2
     * reads device extras. A dataType of 1 opens the system message screen and finishes.
     * Otherwise, a "code" equal to one of the five listed push codes reads the push extras. Any
     * other dataType stays as read and steers jumpToHome later.
     */
    private void handleIntentExtra() {
        DorbevoLog.debugCaller("-->>  handleIntentExtra --数据是否为null==" + getIntent().getExtras());
        if (!AccountHelper.getInstance().isLoggedIn()) {
            return;
        }
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }

        // A missing INTENT_KEY_DATA_TYPE defaults to 0, which is the plain home start.
        dataType = getIntent().getIntExtra("INTENT_KEY_DATA_TYPE", 0);
        String messageType = getIntent().getExtras().getString("code");
        DorbevoLog.debugCaller("handleIntentExtra getExtras=$"+getIntent().getExtras()+",dataType="+dataType+",code= "+ messageType);
        if (dataType == 2) {
            handleDeviceIntent();
        } else if (dataType == 1) {
            DorbevoRNManager.INSTANCE.openSystemMessage(null);
            finish();
        } else if (messageType != null && (messageType.equals(PushCode.MOTION_DETECT.code + "")
                || messageType.equals(PushCode.SOUND_DETECT.code + "")
                || messageType.equals(PushCode.PIR_DETECT.code + "")
                || messageType.equals(PushCode.CRYING_DETECT.code + "")
                || messageType.equals(PushCode.PUSH_DOORBELL_CALLING.code + ""))) {
            handlePushIntent();
        }
    }

    private void dismissDialog(){
        if (alertDialog != null){
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Called both from resetBasisDataAndLoad and from the dialog's confirm handler. It does
     * nothing while presenter is still null.
     */
    final void fetchSplashData() {
        if (presenter != null) {
            presenter.checkLogin();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DorbevoLog.debugCaller("-->> debug SplashActivity onCreate liveFlag=" + DorbevoApplication.sInitState);
        // sInitState is logged and then reset to 0 on every splash creation.
        DorbevoApplication.sInitState = 0;
        TrackAnalytics.INSTANCE.logEvent(SplashActivity.this, "app_open", null);
        // isFirstInstall defaults to true when absent. It is written as false before the install
        // event is logged, so that event fires only on the first launch.
        boolean isFirstLaunchProduct = (boolean)GlobalPrefs.getBoolean(this, "global.prefs.name", "isFirstInstall", true);
        if(isFirstLaunchProduct) {
            GlobalPrefs.putBoolean(this, "global.prefs.name", "isFirstInstall", false);
            TrackAnalytics.INSTANCE.logEvent(SplashActivity.this, "install", null);
        }

        // The analytics above run before super.onCreate, so they are logged even when the check
        // below finishes the activity at once.
        super.onCreate(savedInstanceState);

        // A launch intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once. No layout,
        // presenter or routing is set up for it.
        if (getIntent() != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            DorbevoLog.debugCaller("-->> debug SplashActivity onCreate open app from apk installer");
            finish();
            return;
        }
        setSlideable(false);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The presenter must exist before resetBasisDataAndLoad, which may call
        // presenter.checkLogin straight away.
        presenter = new SplashPresenterImpl(this);
        // Extras are read before loading starts, so the routing fields are set before any later
        // jumpToHome. An intent handler may also finish the activity here.
        handleIntentExtra();
        resetBasisDataAndLoad();
        trackInactivityDays();
        TestManager.INSTANCE.applyServerConfig();
        YRXMessageManager.INSTANCE.loadShareMessages(this);
    }

    @Override
    public void onFront() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    /**
     * A false flag logs the account out before checkAutoLogin runs, and checkAutoLogin then
     * chooses between autoLogin and sign-in. The call is ignored once the activity is destroyed.
     */
    @Override
    public void setAgreementVisible(boolean isAgreement) {
        if (isDestroyed()) return;

        if (!isAgreement) {
            DorbevoLog.debugCaller("-->> debug SplashActivity logout ");
            AccountHelper.getInstance().logout();
        }
        checkAutoLogin();
    }

    @Override
    public void notifyLogoutState(String msg) {
        DorbevoLog.debugCaller("-->> debug notifyLogoutState msg " + msg);
        DorbevoDeviceHelper.clearAllCaches();
        GlobalPrefs.getInstance(getApplicationContext()).clearUserData();
        AccountHelper.getInstance().logout();
        jumpToSignIn();
    }

    @Override
    public void notifySignInResult(String msg) {
        if (isDestroyed()) return;

        DorbevoLog.debugCaller("-->> debug SplashActivity notifySignInResult sign msg=" + msg);
        // Only the exact, case-sensitive string "SUCCESS" counts as signed in. A null, empty or
        // any other message asks the presenter to log out, which can lead on to notifyLogoutState.
        if (!TextUtils.isEmpty(msg) && msg.equals("SUCCESS")) {
            loadUserPrefs();
            DorbevoCrashHandler.getInstance().setUserInfo(savedUserId, savedRegion);
            DorbevoRNManager.INSTANCE.initBridge();
            DorbevoRNManager.INSTANCE.setUserInfo(savedRegion, null, null, BasisData.getInstance().getRegisterCountry(), null);
            DorbevoDeviceHelper.initNativeConnect2();
            // The user info and native setup above must run before jumpToHome, because jumpToHome
            // finishes this activity.
            jumpToHome();
        } else {
            presenter.logout();
        }
    }
    /**
     * dataType is forced to 2 so that jumpToHome takes the device branch. The time extras arrive
     * as strings and are parsed to ints.
     */
    private void handlePushIntent(){
        dataType = 2;
        deviceId = getIntent().getStringExtra("device_id");
        deviceName = getIntent().getStringExtra("device");
        String time = getIntent().getStringExtra("time");
        String utcTime = getIntent().getStringExtra("utc_time");
        timeStamp = DataFormatUtil.INSTANCE.parseInt(time);
        utcTimeStamp = DataFormatUtil.INSTANCE.parseInt(utcTime);

        if (!AccountHelper.getInstance().isLoggedIn()) {
            return;
        }
        // With a device id, the device time is synced and the splash finishes here. Without one,
        // the fields stay set for a later jumpToHome.
        if (!TextUtils.isEmpty(deviceId)) {
            DorbevoRNManager.INSTANCE.syncDeviceTime(deviceId, timeStamp, utcTimeStamp);
            finish();
        }
    }
    /**
     * The timestamps arrive as int extras, and a missing one reads as 0. requestMessageStatus is
     * sent before the login check, so it runs even when not logged in.
     */
    private void handleDeviceIntent() {
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        timeStamp = getIntent().getIntExtra("INTENT_KEY_TIME_STAMP",0);
        utcTimeStamp = getIntent().getIntExtra("INTENT_KEY_UTC_TIME_STAMP",0);
        deviceName = getIntent().getStringExtra("INTENT_KEY_DEVICE_NAME");
        YRMiddleRequestManger.INSTANCE.requestMessageStatus(deviceId);

        if (!AccountHelper.getInstance().isLoggedIn()) {
            return;
        }
        if (!TextUtils.isEmpty(deviceId)) {
            DorbevoRNManager.INSTANCE.syncDeviceTime(deviceId, timeStamp, utcTimeStamp);
            finish();
        }
    }

    /**
     * A stored last launch time of 0 counts as the first launch: it stores the current time and
     * reports 0 days. Otherwise, whole days since that time are reported. For example, a gap of
     * 3.5 days is 302,400,000 ms, and 302,400,000 / 86,400,000 gives 3 after integer division.
     */
    private void trackInactivityDays() {
        HashMap<String, String> properties = new HashMap<String, String>();
        // 定义常量
        // Define constant
        long DAY_IN_MILLIS = 24 * 60 * 60 * 1000;
        long lastLaunchTime = SharedData.getInstance().getLastLaunchTime();

        long inactivityDays = 0;

        if (lastLaunchTime == 0) {
            // 用户从未启动过应用，这是他们首次启动
            // User has never launched the app before, this is their first launch
            SharedData.getInstance().setLastLaunchTime(System.currentTimeMillis());
        } else {
            // 计算未使用天数
            // Calculate the inactivity days
            long currentTime = System.currentTimeMillis();
            long differenceInMillis = currentTime - lastLaunchTime;
            inactivityDays = differenceInMillis / DAY_IN_MILLIS;
        }

        // 上报未使用天数到你的数据分析工具
        // Report inactivity days to your analytics tool
        properties.put("inactivity_days", String.valueOf(inactivityDays));
        TrackAnalytics.INSTANCE.logEvent(SplashActivity.this, "Inactivity_days", properties);
    }

    /**
     * Called only from the privacy dialog's confirm handler.
     */
    final void initPushManager() {
        PushManager.INSTANCE.initPush(getApplicationContext());
    }

    /**
     * Handles the privacy dialog's buttons. Terms and privacy open web pages, cancel calls
     * ActivityStack.removeAllActivities without recording agreement, and confirm records agreement
     * and starts the login check.
     */
    static class PrivacyDialogListener implements DialogNewStyleUtil.OnClickSplashPrivacyListener {
        SplashActivity activity;

        @Override
        public void onTermsClick() {
            String termsOfServiceUrl = CommonUtil.getTermsOfServiceUrl();
            WebViewActivity.startWithDefaults(activity, termsOfServiceUrl, activity.getString(R.string.terms_of_service));
        }

        @Override
        public void onPrivacyClick() {
            String privacyPolicyUrl = CommonUtil.getPrivacyPolicyUrlForRegion("86");
            WebViewActivity.startWithDefaults(activity, privacyPolicyUrl, activity.getString(R.string.privacy_policy));
        }

        @Override
        public void onCancel() {
            ActivityStack.getInstance().removeAllActivities();
        }

        /**
         * If onCancel ran instead, the agreement flag stays unset, so the dialog shows again on
         * the next launch.
         */
        @Override
        public void onConfirm() {
            // 同意隐私政策后才初始化push管理器
            // Only initialize push notification manager after accepting the privacy policy
            activity.initPushManager();
            // The flag is stored before fetchSplashData, so later launches skip the dialog and
            // load directly.
            BasisData.getInstance().setSplashShowPrivacyPolicy(true);
            activity.fetchSplashData();
        }
    }
}
