/*
 * Callback with a result code and the camera's motion detection schedule entries.
 */
package com.dorbevo.sdk.device.listener;

import com.dorbevo.sdk.device.bean.AlertPlanItem;

import java.util.List;

public interface OnMotionDetectPlanListener {
    void onMotionDetectPlanInfo(int code, List<AlertPlanItem> plans);
}
