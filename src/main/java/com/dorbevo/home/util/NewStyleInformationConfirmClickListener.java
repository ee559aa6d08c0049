/*
 * Click handler that dismisses its dialog first and only then calls onConfirmClick, so the
 * callback runs after the dialog has closed; dialog must be set before any tap.
 */
package com.dorbevo.home.util;

import android.app.AlertDialog;
import android.view.View;

class NewStyleInformationConfirmClickListener implements View.OnClickListener {
    AlertDialog dialog;
    DialogNewStyleUtil.OnClickInformationDialogLisenter listener;

    @Override
    public void onClick(View v) {
        // dismiss first, then notify
        dialog.dismiss();
        DialogNewStyleUtil.OnClickInformationDialogLisenter listener = this.listener;
        if (listener != null) {
            listener.onConfirmClick();
        }
    }
}
