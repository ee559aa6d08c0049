/*
 * Callback with a result code and the camera's motion detection level.
 */
package com.dorbevo.sdk.device.listener;

import com.dorbevo.sdk.device.bean.MotionDetectLevel;

public interface OnMotionDetectLevelListener {
    void onMotionDetectInfo(int code, MotionDetectLevel level);
}
