package com.dorbevo.home.widget.listener;

import android.view.View;

/**
 * Tells a single click from a repeated one: a click within 1000 ms of the last single click goes
 * to onFastClick instead of onSingleClick.
 */
public abstract class CustomClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000L;

    private long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick();
        } else {
            onFastClick();
        }
    }

    protected abstract void onSingleClick();

    protected abstract void onFastClick();
}
