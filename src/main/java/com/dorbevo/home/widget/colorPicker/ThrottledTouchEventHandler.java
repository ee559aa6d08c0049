/*
 * Rate-limits touch events: an event reaches the Updatable only if more than mMinInterval
 * milliseconds have passed since the last forwarded one.
 */
package com.dorbevo.home.widget.colorPicker;

import android.view.MotionEvent;

public class ThrottledTouchEventHandler {
    private long mLastPassedEventTime = 0;

    private int mMinInterval;

    public Updatable mUpdatable;

    public ThrottledTouchEventHandler(Updatable updatable) {
        this(16, updatable);
    }

    public void onTouchEvent(MotionEvent event) {
        if (mUpdatable == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Strictly greater: at 16 ms, events at 100, 116 and 117 forward only 100 and 117.
        if (currentTime - mLastPassedEventTime > mMinInterval) {
            mLastPassedEventTime = currentTime;
            mUpdatable.update(event);
        }
    }

    private ThrottledTouchEventHandler(int minIntervalInMS, Updatable updatable) {
        mMinInterval = minIntervalInMS;
        mUpdatable = updatable;
    }
}
