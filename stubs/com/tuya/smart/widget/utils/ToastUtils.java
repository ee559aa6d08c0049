// Stand-in for the Tuya SDK (not served here): themes of the toasts (the default look here).
package com.tuya.smart.widget.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class ToastUtils {
    /** Told whether the theme id names a theme. */
    public interface CallBack {
        void isThemeId(boolean hasTheme);
    }

    private ToastUtils() {}

    public static void defaultTheme(View view) {
    }

    public static void setViewTheme(Context context, String themeId, View view) {
    }

    /** No named themes exist here, so the callback hears that the id has none. */
    public static void setTitleTheme(String themeId, TextView title, TextView subTitle, CallBack callBack) {
        if (callBack != null) callBack.isThemeId(false);
    }
}
