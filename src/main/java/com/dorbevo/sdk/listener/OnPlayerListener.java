/*
 * Callback set for one player view. Every method receives the DorbevoMediaPlayer that raised the
 * event, so one listener can serve several players and tell them apart.
 */
package com.dorbevo.sdk.listener;

import com.dorbevo.sdk.media.DorbevoMediaPlayer;

/**
 * Events of a player view: stream, talk, record and snapshot.
 */
public interface OnPlayerListener {
    void onVideoStart(DorbevoMediaPlayer player);

    void onVideoStop(DorbevoMediaPlayer player);

    void onAudioStart(DorbevoMediaPlayer player);

    void onAudioStop(DorbevoMediaPlayer player);

    void onTalkingStart(DorbevoMediaPlayer player);

    void onTalkingStop(DorbevoMediaPlayer player);

    void onBufferingStart(DorbevoMediaPlayer player);

    void onBufferingStop(DorbevoMediaPlayer player);

    void onPlayFinish(DorbevoMediaPlayer player);

    void onPlayOneFinish(DorbevoMediaPlayer player);

    void onPlayFileBad(DorbevoMediaPlayer player);

    /**
     * Frames per second as an int, reported while the stream plays.
     */
    void onFps(DorbevoMediaPlayer player, int fps);

    /**
     * Bitrate comes as a double in kilobits per second, unlike the int fps.
     */
    void onBitrate(DorbevoMediaPlayer player, double kbps);

    /**
     * The boolean gives the outcome and path gives the file involved; record start and stop follow
     * the same pattern.
     */
    void onSnapShot(DorbevoMediaPlayer player, boolean result, String path);

    void onRecordStart(DorbevoMediaPlayer player, boolean result, String path);

    void onRecordStop(DorbevoMediaPlayer player, boolean result, String path);

    /**
     * Elapsed recording length in whole seconds.
     */
    void onRecordTimer(DorbevoMediaPlayer player, int seconds);
}
