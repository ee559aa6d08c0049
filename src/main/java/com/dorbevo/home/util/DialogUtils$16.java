package com.dorbevo.home.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel handler for confirm dialogs. The listener is optional; the dialog field is required.
 */
class DialogUtils$16 implements View.OnClickListener {
  AlertDialog dialog;

  DialogUtils.OnClickConfirmButtonListener listener;

  @Override
  public void onClick(View view) {
    if (listener != null) {
      listener.onCancelClick();
    }
    dialog.dismiss();
  }
}
