// Stand-in for the Tuya SDK (not served here): a loading indicator (a progress dialog).
package com.tuya.smart.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.tuya.smart.widget.loading.api.ITYLoadingToastController;

public class TYLoadingToastController implements ITYLoadingToastController {
    private Dialog dialog;

    public static ITYLoadingToastController newBuilder() {
        return new TYLoadingToastController();
    }

    @Override
    public void show(Context context) {
        dismiss();
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
