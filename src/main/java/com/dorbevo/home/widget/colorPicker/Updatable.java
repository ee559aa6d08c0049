/*
 * Receiver for touch events forwarded by ThrottledTouchEventHandler.
 */
package com.dorbevo.home.widget.colorPicker;

import android.view.MotionEvent;

public interface Updatable {
    void update(MotionEvent event);
}
