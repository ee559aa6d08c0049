// Stand-in for the Tuya SDK (not served here): short messages to the user.
package com.tuya.smart.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {}

    public static void shortToast(Context context, String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void shortToast(Context context, int resId) {
        if (context != null) Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        shortToast(context, text);
    }

    public static void showToast(Context context, int resId) {
        shortToast(context, resId);
    }
}
