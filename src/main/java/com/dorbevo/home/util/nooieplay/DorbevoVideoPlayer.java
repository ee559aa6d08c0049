/*
 * Plays a video from an AssetFileDescriptor onto a SurfaceHolder through an Android MediaPlayer,
 * and tracks its own integer state alongside it. Callers supply the descriptor and the display.
 * openVideo then builds a fresh MediaPlayer, wires its listeners and prepares it in the
 * background. The prepared, completion, error, info, buffering and size events come back through
 * those listeners and are relayed to an optional PlayerCallback. Every state change goes through
 * setCurrentState, which also reports loading on or off. Position, duration, seek, start and pause
 * act only after isInPlaybackState confirms the player has prepared and is not idle or in error.
 */
package com.dorbevo.home.util.nooieplay;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.util.nooieplay.listener.PlayerCallback;

import java.io.IOException;

public class DorbevoVideoPlayer {
    private static final String TAG = "VideoPlayer";
    /**
     * State codes passed to PlayerCallback.onStateChanged; ERROR, IDLE and PREPARING are the
     * states in which playback calls are ignored.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    private AssetFileDescriptor mAssetFileDescriptor;
    private SurfaceHolder mSurfaceHolder;
    private MediaPlayer mPlayer;
    /**
     * Last percent reported by onBufferingUpdate; set back to 0 before each new data source.
     */
    private int mCurrentBufferPercentage;
    private PlayerCallback mPlayerCallback;
    /**
     * Written only through setCurrentState, so the stored state and the callback never disagree.
     */
    private int curState = STATE_IDLE;

    public DorbevoVideoPlayer() {
        // No callback can be set yet, so this only stores IDLE without notifying anyone.
        setCurrentState(STATE_IDLE);
    }

    /**
     * The state is stored before notifying, so a callback that queries isInPlaybackState sees the
     * new value. PREPARING turns loading on, and ERROR, IDLE and PREPARED turn it off. PLAYING,
     * PAUSED and PLAYBACK_COMPLETED leave loading as it was.
     */
    private void setCurrentState(int state) {
        curState = state;
        if (mPlayerCallback != null) {
            mPlayerCallback.onStateChanged(state);
            switch (state) {
                case STATE_ERROR:
                case STATE_IDLE:
                case STATE_PREPARED:
                    mPlayerCallback.onLoadingChanged(false);
                    break;
                case STATE_PREPARING:
                    mPlayerCallback.onLoadingChanged(true);
                    break;
            }
        }
    }

    /**
     * Returns 0 when no player exists, so a stale percent is not shown after teardown through stop
     * or onplayCompletion.
     */
    public int getBufferPercentage() {
        if (mPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (isInPlaybackState()) {
            return mPlayer.getDuration();
        }
        // -1 means the duration is unknown, unlike the 0 that getCurrentPosition returns in the
        // same case.
        return -1;
    }


    /**
     * Stops and frees the player and drops the reference, so the next openVideo creates a new one.
     * Unlike stop, it keeps the SurfaceHolder, so the same surface can be reused. It does nothing
     * if no player exists.
     */
    public void onplayCompletion() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
            setCurrentState(STATE_IDLE);
        }
    }

    public void openVideo() {
        // Does nothing until both a descriptor and a display are set, so it can be called both
        // when the video is given and when the display arrives.
        if (mAssetFileDescriptor != null && mSurfaceHolder != null) {
            reset();
            try {
                mPlayer = new MediaPlayer();
                mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        mCurrentBufferPercentage = percent;
                        if (mPlayerCallback != null) {
                            mPlayerCallback.onBufferingUpdate(mp, percent);
                        }
                    }
                });
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        setCurrentState(STATE_PLAYBACK_COMPLETED);
                        if (mPlayerCallback != null) {
                            mPlayerCallback.onCompletion(mp);
                        }
                    }
                });
                mPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (mPlayerCallback != null) {
                            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                                mPlayerCallback.onLoadingChanged(true);
                            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                                mPlayerCallback.onLoadingChanged(false);
                            }
                        }
                        // Returning false marks the info as not handled; only the buffering start
                        // and end codes are acted on.
                        return false;
                    }
                });
                mPlayer.setOnErrorListener(mErrorListener);
                mPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        if (mPlayerCallback != null) {
                            mPlayerCallback.onVideoSizeChanged(mp, width, height);
                        }
                    }
                });
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        setCurrentState(STATE_PREPARED);
                        if (mPlayerCallback != null) {
                            mPlayerCallback.onPrepared(mp);
                        }
                    }
                });
                // Cleared before the new source, so getBufferPercentage does not report the
                // previous video's progress.
                mCurrentBufferPercentage = 0;
                // The offset and length limit reading to the descriptor's slice of the underlying
                // file rather than the whole file.
                mPlayer.setDataSource(mAssetFileDescriptor.getFileDescriptor(),mAssetFileDescriptor.getStartOffset(),mAssetFileDescriptor.getLength());
                mPlayer.setDisplay(mSurfaceHolder);
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setScreenOnWhilePlaying(true);
                // Preparation runs in the background. The state stays PREPARING until onPrepared
                // moves it to PREPARED, and playback calls are ignored meanwhile.
                mPlayer.prepareAsync();
                setCurrentState(STATE_PREPARING);
            } catch (IOException ex) {
                // An unreadable source or a bad argument is reported as MEDIA_ERROR_UNKNOWN with
                // extra 0, through the same listener used for runtime errors.
                setCurrentState(STATE_ERROR);
                mErrorListener.onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (IllegalArgumentException ex) {
                setCurrentState(STATE_ERROR);
                mErrorListener.onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }


    public void pause() {
        // Only a playing player is paused, so calling this while already paused or completed
        // leaves the state unchanged.
        if (isInPlaybackState()) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                setCurrentState(STATE_PAUSED);
            }
        }
    }

    public void reset() {
        // Any exception thrown during the reset or release is printed and swallowed rather than
        // passed to the caller.
        try {
            if (mPlayer != null) {
                mPlayer.reset();
                mPlayer.release();
                setCurrentState(STATE_IDLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the stored descriptor again on the stored display, subject to the same checks as
     * openVideo.
     */
    public void restart(){
        DorbevoLog.infoChunked("DDD","restart");
        openVideo();
    }

    /**
     * Ignored until the player has prepared; msec is passed to MediaPlayer unchanged.
     */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mPlayer.seekTo(msec);
        }
    }
    /**
     * Stores the descriptor and opens it at once. Playback is set up only if a display is already
     * present.
     */
    public void setVideo(AssetFileDescriptor assetFileDescriptor) {
        mAssetFileDescriptor = assetFileDescriptor;
        openVideo();
    }

    public void start() {
        DorbevoLog.infoChunked("DDD","start");
        // Works from PREPARED, PAUSED or PLAYBACK_COMPLETED; ignored while idle, preparing or in
        // error.
        if (isInPlaybackState()) {
            mPlayer.start();
            setCurrentState(STATE_PLAYING);
        }
    }

    /**
     * Same teardown as onplayCompletion, but it also forgets the SurfaceHolder, so openVideo does
     * nothing until setDisplay is called again.
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
            mSurfaceHolder = null;
            setCurrentState(STATE_IDLE);
        }
    }

    public AssetFileDescriptor getAssetFileDescriptor() {
        return mAssetFileDescriptor;
    }

    public boolean isInPlaybackState() {
        // True only in PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED, and only while a player
        // reference exists.
        return (mPlayer != null &&
                curState != STATE_ERROR &&
                curState != STATE_IDLE &&
                curState != STATE_PREPARING);
    }

    public boolean isPlaying() {
        // The state check runs first, so mPlayer.isPlaying is called only when a player reference
        // exists and has prepared.
        return (isInPlaybackState() && mPlayer.isPlaying());
    }

    public void setAssetFileDescriptor(AssetFileDescriptor assetFileDescriptor) {
        mAssetFileDescriptor = assetFileDescriptor;
    }

    /**
     * Takes effect on the next openVideo; a player that is already built keeps its old display.
     */
    public void setDisplay(SurfaceHolder mSurfaceHolder) {
        this.mSurfaceHolder = mSurfaceHolder;
    }

    public void setPlayerCallback(PlayerCallback callback) {
        mPlayerCallback = callback;
    }

    /**
     * Shared by MediaPlayer's error events and openVideo's exception path. It sets ERROR so
     * playback calls are ignored. Returning true tells MediaPlayer the error was handled, so
     * MediaPlayer does not go on to call the completion listener.
     */
    private MediaPlayer.OnErrorListener mErrorListener =
            new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
                    setCurrentState(STATE_ERROR);
                    if (mPlayerCallback != null) {
                        mPlayerCallback.onError(mPlayer, framework_err, impl_err);
                    }
                    return true;
                }
            };


}
