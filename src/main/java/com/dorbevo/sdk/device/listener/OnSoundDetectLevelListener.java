/*
 * Callback with a result code and the camera's sound detection level.
 */
package com.dorbevo.sdk.device.listener;

import com.dorbevo.sdk.device.bean.SoundDetectLevel;

public interface OnSoundDetectLevelListener {
    void OnSoundDetectLevelListener(int code, SoundDetectLevel level);
}
