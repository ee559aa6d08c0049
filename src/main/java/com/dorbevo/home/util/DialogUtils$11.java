package com.dorbevo.home.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel button: notifies onCancelClick if a listener is set, then dismisses.
 */
class DialogUtils$11 implements View.OnClickListener {
  AlertDialog dialog;

  DialogUtils.OnClickShareDeviceHandleButtonListener listener;

  @Override
  public void onClick(View view) {
    if (listener != null) {
      listener.onCancelClick();
    }
    // dialog must be assigned before any click, or this dismiss call throws a
    // NullPointerException.
    dialog.dismiss();
  }
}
