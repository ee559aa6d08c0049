// Stand-in for the Tuya SDK (not served here): an RTSP player. No native player exists here, so a stream cannot be opened and every call
// answers the error code -1; the view stays on its placeholder.
package com.tuya.smart.mediaplayer;

import com.tuya.smart.mediaplayer.callback.MediaPlayerListener;

public class TuyaMediaPlayer {
    /** The code for "no player". */
    public static final int ERROR_NO_PLAYER = -1;

    private MediaPlayerListener listener;

    public void createMediaPlayer() {
    }

    public void regesiterMediaPlayerListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    public int openStream(String url) {
        return ERROR_NO_PLAYER;
    }

    public int startPlay() {
        return ERROR_NO_PLAYER;
    }

    public int snatShot(String filePath) {
        return ERROR_NO_PLAYER;
    }

    public int startRecord(String path, String videoName, String thumbnailName, int rotate, int format) {
        return ERROR_NO_PLAYER;
    }

    public int stopRecord() {
        return ERROR_NO_PLAYER;
    }

    public void destroyMediaPlayer() {
        listener = null;
    }
}
