/*
 * Base screen that tracks lifecycle flags (paused, destroyed, active), owns the app's loading,
 * wait, notice and confirm dialogs, and drives runtime permission requests through
 * EasyPermissions. Each onCreate registers the screen in ActivityStack, creates its presenter,
 * reloads the saved user fields and takes over the application's front/back listener; onStop
 * releases that listener only if this screen still holds it. The paused flag gates the dialog
 * methods, and the destroyed flag makes the dismiss calls no-ops after onDestroy. Subclasses hook
 * in through the empty callbacks (permissions ready or granted, rationale cancelled, return from
 * settings, device change) and the overridable getters for status bar mode and expected device id.
 */
package com.dorbevo.home.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gyf.immersionbar.ImmersionBar;
import com.megabox.android.slide.SlideBackActivity;
import com.dorbevo.common.bean.push.PushBellCallingMessageExtras;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.SplashActivity;
import com.dorbevo.home.base.ActivityStack;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.base.presenter.BaseActivityPresenterImpl;
import com.dorbevo.home.base.presenter.IBaseActivityPresenter;
import com.dorbevo.home.base.view.IBaseActivityView;
import com.dorbevo.home.common.helper.camera.DorbevoCallingHelper;
import com.dorbevo.home.home.activity.HomeActivity;
import com.dorbevo.home.util.AppFrontBackListener;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class BaseActivity extends SlideBackActivity implements EasyPermissions.PermissionCallbacks, IBaseActivityView, AppFrontBackListener {
    private volatile Activity currentActivity;
    protected volatile boolean paused;
    private volatile boolean destroyed;
    private volatile boolean active;
    /**
     * Static, so it is shared by every screen: it records which instance last registered with the
     * application, letting onStop tell whether it may clear the listener.
     */
    private static volatile BaseActivity frontBackOwner;
    private Intent launchIntent;
    private volatile IBaseActivityPresenter presenter;
    private volatile boolean enabled = true;
    /**
     * Filled in by onRequestPermissionsResult just before EasyPermissions dispatches, so
     * onPermissionsGranted can compare the granted count with the requested count.
     */
    private volatile int requestedCount = 0;
    protected String savedUserId;
    protected String savedUserName;
    protected String savedRegion;
    private AlertDialog loadingDialog;
    private AlertDialog noticeDialog;
    private AlertDialog permissionDialog;
    private AlertDialog confirmDialog;
    private AlertDialog waitDialog;

    class DorbevoDevicesChangeBroadcastReceiver extends BroadcastReceiver {
        BaseActivity activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            activity.onDeviceChangeReceived(intent);
        }
    }

    private void dismissPermissionDialog() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    /**
     * Empty lists return at once. OK re-requests the same permissions with the same code on API 23
     * and up; Cancel goes to onRationaleCancelled.
     */
    private void showRationaleDialog(int requestCode, List perms) {
        if (perms.size() == 0) {
            return;
        }
        DialogUtils.createConfirmDialog(this, R.string.request_rationale_ask, R.string.cancel_upper_case, R.string.request, false, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onOkClick() {
                if (Build.VERSION.SDK_INT < 23) {
                    return;
                }
                try {
                    ActivityCompat.requestPermissions(BaseActivity.this, (String[]) perms.toArray(new String[perms.size()]), requestCode);
                } catch (Exception e) {
                    DorbevoLog.errorCaller("-->> debug showRationaleAskDialog error " + e.getMessage());
                }
            }

            @Override
            public void onCancelClick() {
                onRationaleCancelled();
            }
        });
    }

    /**
     * The key is "device_preview_" plus the device id, stored under the current account. For
     * example, device "A1" gives "device_preview_A1". Returns null when there is no account or no
     * id, and "" when nothing is stored.
     */
    public static String getDevicePreviewValue(String deviceId) {
        String currentUserId = GlobalPrefs.getInstance(BaseApplication.mCtx).getAccount();
        if (TextUtils.isEmpty(currentUserId) || TextUtils.isEmpty(deviceId)) {
            return null;
        }
        String key = String.format("%s_%s", "device_preview", deviceId);
        return GlobalPrefs.getString(BaseApplication.mCtx, currentUserId, key, "");
    }

    private void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * Only hides the dialog and keeps the reference; showWaitDialog builds a new one each time.
     */
    public void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public void loadUserPrefs() {
        GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
        savedUserId = globalPrefs.getUid();
        savedUserName = globalPrefs.getAccount();
        savedRegion = globalPrefs.getAccount();
    }

    public void keepScreenOn() {
        Window window = getWindow();
        // clearKeepScreenOn clears the same flag, so the two must stay in step.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Hands the push to the calling helper only when the top screen is not already a doorbell
     * calling screen and the message reports online == 1; any other online value is only logged.
     */
    @Override
    public void onBellCalling(PushBellCallingMessageExtras message) {
        DorbevoLog.debugCaller("-->> debug BaseActivity isLiveOrCallingActivity() " + ActivityStack.getInstance().isTopDoorbellCallingActivity() + " online " + message.getOnline());
        if (!ActivityStack.getInstance().isTopDoorbellCallingActivity() && message.getOnline() == 1) {
            DorbevoCallingHelper.getInstance().handlePushCalling(this, message, GlobalPrefs.getInstance(BaseApplication.mCtx).getUid());
        }
    }

    /**
     * CLEAR_TOP removes screens above an existing splash instance, and finish drops this one.
     */
    public void startSplashActivity() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Uses request code 100, so after a full grant onPermissionsGrantedWithCode(100) runs as well
     * as onPermissionsReady.
     */
    protected void requestPermissionsIfNeeded(String[] perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            onPermissionsReady();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.request_title), 100, perms);
        }
    }

    /**
     * The toast uses currentActivity, which onCreate sets to this screen. The local broadcast goes
     * only to receivers inside the app.
     */
    @Override
    public void dismissCallingView() {
        ToastUtil.showToast(currentActivity, R.string.dorbevo_success);
        Intent mIntent = new Intent("BROADCAST.KEY.UPDATE.CAMERA");
        LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);
    }

    /**
     * When everything is already granted, the callback runs at once with the caller's code and no
     * dialog is shown.
     */
    protected void requestPermissionsWithCode(String[] perms, int requestCode) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            onPermissionsGrantedWithCode(requestCode);
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, requestCode, perms)
                            .setRationale(R.string.request_title)
                            .setTheme(R.style.EasyPermissionsDialogStyle)
                            .build());
        }
    }

    /**
     * Nothing happens for an empty path or a missing file. The scan broadcast goes through the
     * application context, and failures are logged and not rethrown.
     */
    public void scanMediaFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        try {
            Uri contentUri = Uri.fromFile(file);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
            BaseApplication.mCtx.sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            DorbevoLog.printException(e);
        }
    }

    /**
     * Mode 2, the default from getStatusBarMode, uses dark icons, falling back to the 0.2f variant
     * where the device cannot do dark fonts. Modes 3 and 4 use light icons on their own colours,
     * and any other value uses the home background colour.
     */
    public void updateStatusBar() {
        if (getStatusBarMode() == 2) {
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(true)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, 0.2f)
                        .fitsSystemWindows(true)
                        .init();
            }
        } else if (getStatusBarMode() == 3) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.colorPrimary)
                    .init();
        } else if (getStatusBarMode() == 4) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.playback_land_bottom_bg)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.dorbevo_home_backgroud)
                    .init();
        }
    }

    /**
     * Skipped while paused. Any earlier notice dialog is dismissed first, so only one circle
     * loader is up at a time.
     */
    protected void showNoticeDialog() {
        if (paused) return;

        dismissNoticeDialog();

        noticeDialog = DialogNewStyleUtil.showCircleLoadingDialog(this);
        noticeDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Only hides the dialog and keeps the reference.
     */
    protected void dismissNoticeDialog() {
        if (destroyed) return;

        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
    }

    /**
     * The dialog is built once and reused, so touchable only takes effect on the first call;
     * clearLoadingDialog resets it so the next call builds it again.
     */
    protected void displayLoadingDialog(boolean touchable) {
        if (paused) return;
        if (loadingDialog == null) {
            loadingDialog = DialogNewStyleUtil.showUncancelableLoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(touchable);
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * The dialog is built on currentActivity. Ignore does nothing, and any earlier confirm dialog
     * is closed first so only one is held.
     */
    public void showConfirmDialog(final int confType, final int value, final String title, String tip, String msg) {
        dismissConfirmDialog();
        confirmDialog = DialogUtils.createConfirmWithSubmessageDialog(currentActivity, title, tip, R.string.ignore, R.string.accept, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onOkClick() {
                // Accepting while paused is ignored. Otherwise the share answer is sent with its
                // last flag set to true.
                if (paused) return;
                presenter.feedbackShare(confType, value, true);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Hides the loading dialog first so the two loaders are not shown at once.
     */
    public void showWaitDialog(boolean touchable) {
        if (paused) return;
        hideLoadingDialog();
        waitDialog = DialogNewStyleUtil.showLoadingDialog(this);
        waitDialog.setCanceledOnTouchOutside(touchable);
    }

    /**
     * Locks portrait, lets content lay out under the status bar with stable insets, and makes the
     * status bar transparent.
     */
    protected void beforeSetContent() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        setTransparentStatusBar(this);
    }

    public void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    // Keeps the app's text size independent of the system font scale.
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // For example, with a system fontScale of 1.3 the configuration is rewritten to 1.0 and
        // pushed back, so later text sizes come out unscaled.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                configuration.fontScale = 1.0f;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    protected void showLoading() {
        displayLoadingDialog(false);
    }

    protected void hideLoading() {
        if (destroyed) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16 matches the code showSettingsDialog uses to open the app's system settings page.
        if (requestCode == 16) {
            onReturnFromSettings();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the application's init state is -1, the app is sent to the splash screen.
        if (DorbevoApplication.sInitState == -1) {
            DorbevoLog.debugCaller("-->> debug BaseActivity onCreate liveFlag=" + DorbevoApplication.sInitState);
            startSplashActivity();
        }

        currentActivity = this;
        destroyed = false;
        active = true;
        launchIntent = getIntent();

        ActivityStack.getInstance().addActivity(this);
        presenter = new BaseActivityPresenterImpl(this);

        if (DorbevoApplication.getInstance() != null) {
            // The application holds one listener. Each onCreate takes it over and onStop clears it
            // only while this screen still holds it.
            DorbevoApplication.getInstance().setFrontBackListener(this);
            // Example: when screen A opens B, B takes the listener here; when A stops, the owner
            // is B, so A leaves it alone.
            frontBackOwner = this;
        }
        loadUserPrefs();
        if (shouldApplyStatusBar()) {
            updateStatusBar();
        }
    }

    /**
     * The dialogs are closed before destroyed is set, because both dismiss methods return early
     * once it is true.
     */
    @Override
    protected void onDestroy() {
        hideLoading();
        dismissNoticeDialog();
        super.onDestroy();

        destroyed = true;
        ActivityStack.getInstance().removeActivity(this);
    }

    public void onDeviceChangeReceived(Intent intent) {

    }

    /**
     * On return to the foreground, asks the presenter for the latest bell call. The presenter is
     * null only before onCreate.
     */
    @Override
    public void onFront() {
        DorbevoLog.debugCaller("-->> debug BaseActivity onFront ");
        if (presenter != null) {
            presenter.getBellCallingLast();
        }
    }

    @Override
    public void onBack() {
        DorbevoLog.debugCaller("-->> debug BaseActivity onBack ");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DorbevoLog.debugCaller("-->> debug BaseActivity onNewIntent: ");
        // Stores the new intent for getLaunchIntent, falling back to the original intent if null
        // is passed.
        launchIntent = intent == null ? getIntent() : intent;
    }

    /**
     * Marks the screen paused, which blocks the show methods, and closes the keyboard, permission
     * and confirm dialogs so none stay attached while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        active = false;
        hideKeyboard();

        dismissPermissionDialog();

        dismissConfirmDialog();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showSettingsDialog();
        } else {
            showRationaleDialog(requestCode, perms);
        }
    }

    // Only reports success when every requested permission was granted.
    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        // Example: three permissions requested and two granted gives 2 != 3, so neither callback
        // runs; EasyPermissions reports the refused one through onPermissionsDenied.
        if (perms.size() == requestedCount) {
            onPermissionsReady();
            onPermissionsGrantedWithCode(requestCode);
        }
    }

    protected void onPermissionsReady() {

    }

    protected void onPermissionsGrantedWithCode(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // Must run before the EasyPermissions dispatch below, since the granted callback reads
        // this count.
        requestedCount = perms == null ? 0 : perms.length;
        EasyPermissions.onRequestPermissionsResult(requestCode, perms, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        active = true;
        hideKeyboard();

        dismissPermissionDialog();

        dismissConfirmDialog();
    }

    protected void onReturnFromSettings() {

    }

    /**
     * Takes the listener back on return. When B finishes, A restarts before B stops, so B's onStop
     * finds A as owner and does not clear it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (DorbevoApplication.getInstance() != null) {
            DorbevoApplication.getInstance().setFrontBackListener(this);
            frontBackOwner = this;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        DorbevoLog.debugCaller("-->> debug BaseActivity onStop");
        // Clears the listener only when this instance is still the owner, so a newer screen's
        // registration survives.
        if (DorbevoApplication.getInstance() != null && frontBackOwner == this) {
            DorbevoApplication.getInstance().setFrontBackListener(null);
            frontBackOwner = null;
        }
    }

    public boolean isActive() {
        return active;
    }

    public Intent getLaunchIntent() {
        return launchIntent;
    }

    public void clearKeepScreenOn() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void clearLoadingDialog() {
        loadingDialog = null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setViewsVisible(boolean value, View... views) {
        if (views == null || views.length == 0) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(value ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Returns home with an add-device refresh and finishes, but only when both ids are non-empty
     * and equal ignoring case. getExpectedDeviceId returns null unless overridden, so by default
     * nothing happens.
     */
    public void handleAddDeviceResult(final String expectedId) {
        if (!TextUtils.isEmpty(expectedId)) {
            String addedId = getExpectedDeviceId();
            if (!TextUtils.isEmpty(addedId) && expectedId.equalsIgnoreCase(addedId)) {
                HomeActivity.startHomeWithRefresh(this, "TYPE_ADD_DEVICE");
                finish();
            }
        }
    }

    /**
     * Uses the decor view's window token, so it works whichever view has focus.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getWindow().getDecorView();
            IBinder binder = view.getWindowToken();
            imm.hideSoftInputFromWindow(binder, InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    /**
     * OK opens this app's details page in system settings with code 16, which leads to
     * onReturnFromSettings.
     */
    private void showSettingsDialog() {
        DialogUtils.createConfirmDialog(this, R.string.request_rationale_ask_again, R.string.cancel_upper_case, R.string.settings, false, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onOkClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 16);
            }

            @Override
            public void onCancelClick() {
                onRationaleCancelled();
            }
        });
    }

    public void onRationaleCancelled() {

    }

    /**
     * Returns true at the first null; an empty argument list gives false.
     */
    public boolean hasNullArgument(Object... args) {
        for (Object arg : args) {
            if (arg == null) {
                return true;
            }
        }
        return false;
    }

    public String getExpectedDeviceId() {
        return null;
    }

    public int getStatusBarMode() {
        return 2;
    }

    public boolean shouldApplyStatusBar() {
        return false;
    }

    public boolean isPause() {
        return paused;
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hideLoadingDialog() {
        hideLoading();
    }
}
