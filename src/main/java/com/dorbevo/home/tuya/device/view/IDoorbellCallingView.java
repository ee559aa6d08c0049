/*
 * Receives the extras of a doorbell calling push and, unlike its sibling views, does not extend
 * the base view.
 */
package com.dorbevo.home.tuya.device.view;

import com.dorbevo.common.bean.push.PushBellCallingMessageExtras;

public interface IDoorbellCallingView {
    void onBellCalling(PushBellCallingMessageExtras bellCallingMsgExtras);
}
