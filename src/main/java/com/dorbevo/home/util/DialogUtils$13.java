package com.dorbevo.home.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * Secondary button: calls onSecondaryClick, then dismisses. A null dialog throws.
 */
class DialogUtils$13 implements View.OnClickListener {
  AlertDialog dialog;

  DialogUtils.OnClickShareDeviceHandleButtonListener listener;

  @Override
  public void onClick(View view) {
    if (listener != null) {
      listener.onSecondaryClick();
    }
    dialog.dismiss();
  }
}
