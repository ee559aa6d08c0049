// Stand-in for the Tuya SDK (not served here): helpers of the Tuya screens.
package com.tuyasmart.stencil.base.activity;

import android.view.View;

public class InternalActivity {
    public static void setViewVisible(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void setViewGone(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }
}
