/*
 * Base click listener that passes a click to onThrottledClick only when more than one second has
 * passed since the last accepted click. Clicks inside that window go to onRepeatedClick and do not
 * reset it.
 */
package com.dorbevo.home.util;

import android.view.View;

import java.util.Calendar;

public abstract class ClickListenerUtil implements View.OnClickListener {
    private int intervalMillis = 1000*1;

    private long lastClickTime = 0;

    protected abstract  void onThrottledClick(View v);

    protected abstract  void onRepeatedClick();

    @Override
    public void onClick(View v) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        if(currentClickTime - lastClickTime > intervalMillis) {
            lastClickTime = currentClickTime;
            onThrottledClick(v);
            return;
        }
        onRepeatedClick();
    }
}
