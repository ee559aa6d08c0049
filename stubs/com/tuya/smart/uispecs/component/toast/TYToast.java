// Stand-in for the Tuya SDK (not served here): a short message to the user.
package com.tuya.smart.uispecs.component.toast;

import android.content.Context;
import android.widget.Toast;

public final class TYToast {
    private TYToast() {}

    public static void show(Context context, String text, int duration) {
        if (context != null) Toast.makeText(context, text, duration).show();
    }
}
