/*
 * Base fragment that loads the saved account, token and user id from GlobalPrefs in onCreate,
 * tracks pause and destroy state, and manages one loading dialog at a time. Each show method first
 * dismisses the tracked dialog and then replaces it, and hide calls do nothing once the fragment
 * is destroyed. checkPermissions either calls onPermissionsGranted at once or asks EasyPermissions
 * to request what is missing.
 */
package com.dorbevo.home.base.Fragment;

import android.app.AlertDialog;
import android.os.Bundle;

import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.util.DialogNewStyleUtil;
import com.dorbevo.home.util.DialogUtils;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends LazyFragment implements IBaseView {
    private volatile boolean paused;
    protected String userId;
    /**
     * Set true at the end of onDestroy; both show methods and hideLoading skip their work once it
     * is set.
     */
    private volatile boolean destroyed;
    private AlertDialog loadingDialog;

    protected String userAccount;
    protected String userToken;

    /**
     * Returns true at the first null argument and false for an empty argument list.
     */
    public boolean hasNullArgs(Object... objects) {
        for (Object obj : objects) {
            if (obj == null) {
                return true;
            }
        }
        return false;
    }

    protected DorbevoMediaPlayer getPlayer(){
        return null;
    }

    public void showNewStyleLoading(boolean cancelable) {
        // The previous dialog is dismissed first so only the newest is tracked; cancelable only
        // sets cancel-on-touch-outside on the returned dialog.
        if (!destroyed) {
            hideLoadingDialog();
            loadingDialog = DialogNewStyleUtil.showUncancelableLoadingDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void loadPrefs() {
        GlobalPrefs instance = GlobalPrefs.getInstance(BaseApplication.mCtx);
        userAccount = instance.getAccount();
        userToken = instance.getApiToken();
        userId = instance.getUid();
    }

    public void hideLoading() {
        if (!destroyed && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
        // Runs after destroyed is reset, so userAccount, userToken and userId are filled before
        // the view is created.
        loadPrefs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must come before destroyed is set, because hideLoading does nothing once destroyed is
        // true.
        hideLoading();
        destroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void hideLoadingDialog() {
        hideLoading();
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    protected void checkPermissions(String[] permissions) {
        if (EasyPermissions.hasPermissions(BaseApplication.mCtx, permissions)) {
            onPermissionsGranted();
        } else {
            // 100 is the request code; onPermissionsGranted is not called on this path.
            EasyPermissions.requestPermissions(this, getString(R.string.request_title), 100, permissions);
        }
    }

    protected void onPermissionsGranted() {
    }

    public void showLoading() {
        if (!destroyed) {
            hideLoading();
            loadingDialog = DialogUtils.createLoadingDialog(getActivity());
        }
    }

    public boolean isDestroyed2() {
        return destroyed;
    }
}
