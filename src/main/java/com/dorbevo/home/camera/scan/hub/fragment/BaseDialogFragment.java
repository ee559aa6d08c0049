/*
 * Base dialog that shapes its window into a full-width sheet anchored to the bottom of the screen
 * and tracks one loading AlertDialog at a time. The volatile isViewDestroyed flag is cleared in
 * onCreateView and set in onDestroy; while it is set, showLoading and hideLoading return without
 * touching the loader.
 */
package com.dorbevo.home.camera.scan.hub.fragment;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.util.DialogUtils;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Applied in initParams through setCancelable, so a subclass must set it before initParams
     * runs.
     */
    protected boolean cancelable = false;
    private volatile boolean isViewDestroyed;
    private AlertDialog loadingDialog;

    public void hideLoading() {
        if (isViewDestroyed) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Needs the dialog to exist with no content installed yet, since requestFeature throws once
     * content is added; onCreateView meets both. Height is screen height minus 70dp, e.g. 2340px
     * at density 3 gives 2340 - 210 = 2130px.
     */
    protected void initParams() {
        Window window = getDialog().getWindow();

        //去除dialog标题栏
        window.requestFeature(Window.FEATURE_NO_TITLE);

        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = DisplayUtil.screenHeight - DisplayUtil.dpToPx(BaseApplication.mCtx, 70.0F);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.windowAnimations = R.style.dialogFragmentAnim;

        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(cancelable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        isViewDestroyed = false;
        initParams();
        bindListeners();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides before setting the flag; otherwise hideLoading's own guard would skip dismissing a
        // loader that is showing.
        hideLoading();
        isViewDestroyed = true;
    }

    /**
     * Dismisses any earlier loader before replacing the reference, so only the newest one is
     * tracked.
     */
    public void showLoading(boolean canceledOnTouchOutside) {
        if (isViewDestroyed) {
            return;
        }
        hideLoading();
        loadingDialog = DialogUtils.createLoadingDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    private void bindListeners() {

    }

}
