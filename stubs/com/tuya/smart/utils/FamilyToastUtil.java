// Stand-in for the Tuya SDK (not served here): short messages about homes.
package com.tuya.smart.utils;

import android.content.Context;
import android.widget.Toast;

public final class FamilyToastUtil {
    private FamilyToastUtil() {}

    public static void showFaimlyToast(Context context, int resId) {
        if (context != null) Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
