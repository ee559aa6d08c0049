/*
 * Converts between dp and px using a density read once in setContext; until that call the density
 * is 1, so values only get rounded.
 */
package com.symeren.timeaxis.util;

import android.content.Context;

import java.lang.ref.WeakReference;

public class DensityUtil {
    private static float mDensity = 1;
    private static WeakReference<Context> mWeakReference;

    public static void setContext(Context context){
        mWeakReference = new WeakReference<>(context);
        if (mWeakReference.get() != null) {
            mDensity = mWeakReference.get().getResources().getDisplayMetrics().density;
        }
    }

    public static int dip2px(float dp){
        // Rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * mDensity +0.5f);
    }

    public static int px2dip(float px){
        px = mDensity !=0 ? px / mDensity +0.5f : px;
        return (int) px;
    }
}
