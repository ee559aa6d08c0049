/*
 * Accept-button handler for showSplashPrivacyDialog: it calls listener.onConfirm and then
 * dismisses the dialog. showSplashPrivacyDialog fills both fields, and a null one is skipped.
 */
package com.dorbevo.home.util;

import android.app.AlertDialog;
import android.view.View;

class SplashPrivacyConfirmClickListener implements View.OnClickListener {
    DialogNewStyleUtil.OnClickSplashPrivacyListener listener;
    AlertDialog dialog;

    @Override
    public void onClick(View v) {
        DialogNewStyleUtil.OnClickSplashPrivacyListener listener = this.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        AlertDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
