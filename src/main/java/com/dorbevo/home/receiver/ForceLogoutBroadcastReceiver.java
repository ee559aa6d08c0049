/*
 * Turns session-ending broadcasts (forced logout, token expiry, server error codes and an account
 * region move) into logout flows on the current top activity. Forced logout and account move show
 * a dialog whose reference is kept in a field, so repeated broadcasts do not stack copies. Token
 * expiry skips any dialog: it posts a notification and logs out at once. Every path ends in
 * clearLoginAndFinish, which clears the account, opens SignActivity and finishes the top activity,
 * unless SignActivity is already on top.
 */
package com.dorbevo.home.receiver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dylanc.longan.ActivityKt;
import com.dorbevo.common.bean.push.PushNormalMessageExtras;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.SignActivity;
import com.dorbevo.home.base.ActivityStack;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.common.db.dao.UserRegionService;
import com.dorbevo.home.common.helper.AccountHelper;
import com.dorbevo.home.push.TrackAnalytics;
import com.dorbevo.home.push.notification.NotificationManager;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.network.base.bean.PushCode;
import com.dorbevo.network.util.EncryptHelper;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ForceLogoutBroadcastReceiver extends BroadcastReceiver {

    private ForceLogoutCallback callback;
    /**
     * Each dialog field stays non-null from creation until it is reset; while it is set, repeated
     * broadcasts of that kind do not build another dialog.
     */
    private AlertDialog forceLogoutDialog = null;
    private AlertDialog tokenExpireDialog = null;
    private AlertDialog accountMoveDialog = null;

    /**
     * On OK, device connections are torn down before the login is cleared. Cancel changes nothing,
     * so forceLogoutDialog stays set.
     */
    private DialogUtils.OnClickConfirmButtonListener confirmListener = new DialogUtils.OnClickConfirmButtonListener() {
        @Override
        public void onOkClick() {
            destroyAllConnections();
            clearLoginAndFinish(true);
        }

        @Override
        public void onCancelClick() {

        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        DorbevoLog.debugCaller("-->> debug ForceLogoutBroadcastReceiver onReceive \uff0caction=" + intent.getAction());
        // The first two actions are matched case-sensitively and the last two case-insensitively.
        if ("com.danale.video.force_logout".equals(intent.getAction())) {
            DorbevoLog.debugCaller("-->> debug ForceLogoutBroadcastReceiver onReceive force logout");
            showForceLogoutDialog();
        } else if ("com.dorbevo.token_expire".equals(intent.getAction())) {
            handleTokenExpired();
        } else if ("action_responsed_error_code".equalsIgnoreCase(intent.getAction())) {
            // The error-code extra picks between the token-expiry path and the forced-logout path;
            // any other code is ignored.
            String errCode = intent.getStringExtra("responsed_error_code");
            if (errCode.equals("token_invalid") || errCode.equals("iot_unauthorized")) {
                handleTokenExpired();
            } else if (errCode.equals("com.danale.video.force_logout")) {
                showForceLogoutDialog();
            }
        } else if ("com.dorbevo.account_move".equalsIgnoreCase(intent.getAction())) {
            // The extra keys come from EncryptHelper, so the sender must build the intent with the
            // same keys.
            final String account = intent.getStringExtra(EncryptHelper.instance.getAccount());
            final String countryCode = intent.getStringExtra(EncryptHelper.instance.getCountryCode());
            DorbevoLog.debugCaller("-->> debug ForceLogoutBroadcastReceiver onReceive ACTION_ACCOUNT_MOVE account=" + account + " countryCode=" + countryCode);
            // The region is saved before the dialog appears, so it is stored even if the user
            // never confirms.
            updateCountryCode(account, countryCode);
            if (accountMoveDialog == null) {
                accountMoveDialog = DialogUtils.showInfoDialogCancelable(
                        getCurrentActivity(),
                        BaseApplication.mCtx.getResources().getString(R.string.account_move), BaseApplication.mCtx.getResources().getString(R.string.account_move_info),
                        false,
                        new DialogUtils.OnClickInformationDialogLisenter() {
                            @Override
                            public void onConfirmClick() {
                                onAccountMoveConfirmed(account, countryCode);
                            }
                        }
                );
            }
            // Notifications are cleared whether or not a new dialog was created.
            NotificationManager.getInstance().cancelAllNotifications();
        }
    }

    /**
     * Clears the dialog reference first, so a later account-move broadcast can show a fresh
     * dialog.
     */
    private void onAccountMoveConfirmed(String account, String countryCode) {
        accountMoveDialog = null;
        clearLoginAndFinish(false);
    }

    /**
     * Writes the new country code on the io scheduler; an empty account or code skips the write,
     * and failures are dropped by the empty onError.
     */
    private void updateCountryCode(final String account, final String countryCode) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(countryCode)) {
            return;
        }
        Observable.just(account).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String s) {
                UserRegionService.getInstance().saveCountryCode(s, countryCode);
                return Observable.just(s);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                DorbevoLog.debugCaller("-->> debug ForceLogoutBroadcastReceiver updateCountryCode onNext");
            }
        });
    }

    /**
     * The kick-out dialog is built only while forceLogoutDialog is null; clearLoginAndFinish
     * resets it after a successful logout.
     */
    private void showForceLogoutDialog() {
        if (forceLogoutDialog == null) {
            forceLogoutDialog = DialogUtils.createKickOutDialog(getCurrentActivity(), confirmListener);
        }
        NotificationManager.getInstance().cancelAllNotifications();
    }

    /**
     * Old notifications are cleared before the expiry notice is posted, so the new notice is not
     * swept away; connections are closed before the login is cleared.
     */
    private void handleTokenExpired() {
        NotificationManager.getInstance().cancelAllNotifications();
        showLoginExpiredNotification();
        destroyAllConnections();
        clearLoginAndFinish(true);
    }

    /**
     * Wraps the localized expiry text in a normal-code push payload so the usual notification path
     * can show it.
     */
    private void showLoginExpiredNotification() {
        PushNormalMessageExtras pushNormalMessageExtras = new PushNormalMessageExtras();
        pushNormalMessageExtras.setCode(PushCode.NORMAL.code);
        pushNormalMessageExtras.setMsg(BaseApplication.mCtx.getResources().getString(R.string.login_expire_info));
        NotificationManager.getInstance().showNotification(BaseApplication.mCtx, pushNormalMessageExtras);
    }

    /**
     * Asks longan for the top activity and falls back to ActivityStack if that call throws.
     */
    private Activity getCurrentActivity() {
        try {
            return ActivityKt.getTopActivity();
        } catch (Exception e) {
            return ActivityStack.getInstance().getTopActivity();
        }
    }

    /**
     * Any exception counts as "not SignActivity", so logout goes ahead.
     */
    private boolean isTopSignActivity() {
        try {
            Activity currentActivity = getCurrentActivity();
            return currentActivity instanceof SignActivity;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Synchronized on the receiver, so a dialog click and a broadcast cannot run two logouts at
     * once. Returning when SignActivity is on top keeps a second sign screen from opening. If a
     * step throws, the later steps are skipped: for example, a failing logout leaves
     * forceLogoutDialog set and opens no sign screen.
     */
    private void clearLoginAndFinish(boolean isForceLogout) {
        synchronized (this) {
            boolean topIsSignActivity = isTopSignActivity();
            if (topIsSignActivity) {
                DorbevoLog.debugCaller("-->> topIsSignActivity true ");
                return;
            }
            try {
                AccountHelper.getInstance().logout();
                SignActivity.startWithAccount(getCurrentActivity(), "", "");
                TrackAnalytics.INSTANCE.logEvent(getCurrentActivity(), "api_token_invalid", null);
                // Only forceLogoutDialog is reset here. accountMoveDialog is reset when the move
                // is confirmed, so later account-move broadcasts show a new dialog.
                forceLogoutDialog = null;
                getCurrentActivity().finish();
            } catch (Exception e) {
                DorbevoLog.debugCaller("-->> clearLoginInfo Exception " + e.getMessage());
            }
        }
    }

    /**
     * The result code is only logged; the logout that follows does not wait for it.
     */
    private void destroyAllConnections() {
        DeviceCmdService.getInstance(BaseApplication.mCtx).destroyAllConn(new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.errorCaller("-->> destroyAllConn onResult code " + code);
            }
        });
    }

    public void setCallback(ForceLogoutCallback callback) {
        this.callback = callback;
    }

    public interface ForceLogoutCallback {

    }
}
