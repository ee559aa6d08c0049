package com.dorbevo.home.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismiss-only handler; with a null dialog the click does nothing.
 */
class DialogUtils$19 implements View.OnClickListener {
  AlertDialog dialog;

  @Override
  public void onClick(View view) {
    if(dialog != null) {
      dialog.dismiss();
    }
  }
}
