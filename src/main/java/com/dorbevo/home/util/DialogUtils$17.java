package com.dorbevo.home.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * OK handler for confirm dialogs. The listener runs before the dismiss.
 */
class DialogUtils$17 implements View.OnClickListener {
  AlertDialog dialog;

  DialogUtils.OnClickConfirmButtonListener listener;

  @Override
  public void onClick(View view) {
    if (listener != null) {
      listener.onOkClick();
    }
    dialog.dismiss();
  }
}
