package com.dorbevo.home.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel handler: listener first, then dismiss. dialog must be non-null.
 */
class DialogUtils$23 implements View.OnClickListener {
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
