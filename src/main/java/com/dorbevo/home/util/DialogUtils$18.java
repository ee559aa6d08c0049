package com.dorbevo.home.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses before calling onConfirmClick. Either field may be null and is then skipped.
 */
class DialogUtils$18 implements View.OnClickListener {
  AlertDialog dialog;

  DialogUtils.OnClickInformationDialogLisenter listener;

  @Override
  public void onClick(View view) {
    if(dialog != null) {
      dialog.dismiss();
    }
    if(listener != null) {
      listener.onConfirmClick();
    }
  }
}
