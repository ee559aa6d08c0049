/*
 * Contract for video player events. Preparation, completion, errors, size and buffering callbacks
 * carry the MediaPlayer; state and loading changes carry only a value.
 */
package com.dorbevo.home.util.nooieplay.listener;

import android.media.MediaPlayer;

/**
 * What DorbevoVideoPlayer reports about the video it plays.
 */
public interface PlayerCallback {

    void onPrepared(MediaPlayer mp);

    void onCompletion(MediaPlayer mp);

    void onStateChanged(int state);

    void onLoadingChanged(boolean isLoading);

    void onError(MediaPlayer mp, int frameworkErr, int implErr);

    void onVideoSizeChanged(MediaPlayer mp, int width, int height);

    void onBufferingUpdate(MediaPlayer mp, int percent);
}
