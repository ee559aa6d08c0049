/*
 * Scroller whose startScroll calls ignore the duration the caller passes. They use a duration held
 * in the instance instead, either zero or a configurable value.
 */
package com.tuya.smart.widget.manager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class XScroller extends Scroller {

    private boolean noDuration = false;

    /**
     * Duration in milliseconds for every scroll unless noDuration is set; defaults to 1000.
     */
    private int mScrollDuration = 1000;

    XScroller(Context context) {
        super(context);
    }

    /**
     * The duration argument is discarded. With noDuration the scroll completes at once; otherwise
     * it runs for mScrollDuration, so a call asking for 250 still takes 1000 by default.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (noDuration) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }

    public XScroller(Context context,
                     Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        if (noDuration) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, this.mScrollDuration);
        }
    }

    public XScroller(Context context, Interpolator interpolator,
                     boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    void setNoDuration(boolean noDuration) {
        this.noDuration = noDuration;
    }

    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }
}
