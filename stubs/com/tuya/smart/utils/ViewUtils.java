// Stand-in for the Tuya SDK (not served here): shows and hides views.
package com.tuya.smart.utils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {}

    public static void setViewGone(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void setViewVisible(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }
}
