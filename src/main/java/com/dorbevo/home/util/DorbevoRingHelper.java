/*
 * Keeps one ring player for the whole app: initMediaPlayer starts the default ringtone looping and
 * stopRing stops and releases it. Both methods are synchronized on the single instance, so a start
 * and a stop from different threads cannot interleave.
 */
package com.dorbevo.home.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.dorbevo.common.utils.log.DorbevoLog;

/**
 * Rings the phone's ringtone, looping, while a doorbell calls.
 */
public class DorbevoRingHelper {

    private static DorbevoRingHelper instance;

    private final Context context;
    private MediaPlayer mediaPlayer;

    private DorbevoRingHelper(Context context) {
        // The application context is kept so that the long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized DorbevoRingHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DorbevoRingHelper(context);
        }
        return instance;
    }

    /**
     * Starts ringing; a ring already going goes on.
     */
    public synchronized void initMediaPlayer() {
        if (mediaPlayer != null) {
            return;
        }
        Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // With no ringtone set this is null; then nothing rings and nothing is logged.
        if (ringtone == null) {
            return;
        }
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            player.setDataSource(context, ringtone);
            player.setLooping(true);
            player.setOnPreparedListener(MediaPlayer::start);
            // Preparation happens in the background and the prepared listener starts playback.
            // mediaPlayer is set right away, so stopRing can release a player that is still
            // preparing.
            player.prepareAsync();
            mediaPlayer = player;
        } catch (Exception e) {
            // A failed setup releases the half-built player and leaves mediaPlayer null, so a
            // later call tries again.
            if (player != null) {
                player.release();
            }
            DorbevoLog.debug("DorbevoRingHelper", "-->> ring failed " + e.getMessage());
        }
    }

    public synchronized void stopRing() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            // stop throws IllegalStateException on a player that isn't prepared yet; that is
            // ignored so release still runs.
            mediaPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
