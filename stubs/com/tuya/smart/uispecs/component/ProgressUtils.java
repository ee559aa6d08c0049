// Stand-in for the Tuya SDK (not served here): the full-page loading view.
package com.tuya.smart.uispecs.component;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public final class ProgressUtils {
    private static Dialog loading;

    private ProgressUtils() {}

    public static void showLoadingViewFullPage(Context context) {
        hideLoadingViewFullPage();
        loading = new Dialog(context);
        loading.setContentView(new ProgressBar(context));
        loading.show();
    }

    public static void hideLoadingViewFullPage() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        loading = null;
    }
}
