package com.dorbevo.home.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * OK button: calls onOkClick before dismissing. dialog must already be assigned.
 */
class DialogUtils$12 implements View.OnClickListener {
  AlertDialog dialog;

  DialogUtils.OnClickShareDeviceHandleButtonListener listener;

  @Override
  public void onClick(View view) {
    if (listener != null) {
      listener.onOkClick();
    }
    dialog.dismiss();
  }
}
