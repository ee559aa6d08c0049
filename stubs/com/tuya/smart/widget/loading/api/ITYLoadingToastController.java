// Stand-in for the Tuya SDK (not served here): a loading indicator that can be shown and dismissed.
package com.tuya.smart.widget.loading.api;

import android.content.Context;

public interface ITYLoadingToastController {
    void show(Context context);

    void dismiss();
}
