/*
 * Implements every PlayerCallback method with an empty body, so a listener can extend it and
 * override only the events it handles. Events it does not override are dropped without effect.
 */
package com.dorbevo.home.util.nooieplay.listener;

import android.media.MediaPlayer;

/**
 * A PlayerCallback that ignores everything; override what is needed.
 */
public class SimplePlayerCallback implements PlayerCallback {

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onError(MediaPlayer mp, int frameworkErr, int implErr) {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
