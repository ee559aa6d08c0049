/*
 * Callback with a result code and whether siren or talk holds the speaker.
 */
package com.dorbevo.sdk.listener;

import com.dorbevo.sdk.device.bean.SpeakerInfo;

public interface OnGetSpeakerInfoListener {
    void onSpeakerInfo(int code, SpeakerInfo speakerInfo);
}
