// Stand-in for the Tuya SDK (not served here): frames and state of a media player.
package com.tuya.smart.mediaplayer.callback;

import com.tuya.smart.mediaplayer.bean.TuyaRunningInfo;
import com.tuya.smart.mediaplayer.bean.TuyaVideoFrameInfo;

import java.nio.ByteBuffer;

public interface MediaPlayerListener {
    void onReceiveVideoFrame(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, TuyaVideoFrameInfo frameInfo);

    void onReceiveRunningInfo(TuyaRunningInfo runningInfo);
}
