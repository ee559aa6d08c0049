/*
 * Custom view that inflates a layout holding a SurfaceView and plays an asset video through a
 * DorbevoVideoPlayer it owns. The player is created during construction, and its events pass
 * through an inner callback. That callback forwards them to an optional outer callback, starts
 * playback as soon as the video is prepared, and takes or gives up audio focus as the state moves
 * to PREPARING or IDLE. When the surface is created it is handed to the player and the video is
 * opened, so startPlayVideo may be called before or after the surface exists. onStop pauses a
 * playing video and remembers it, onStart resumes only that case, and onDestroy releases the
 * player.
 */
package com.dorbevo.home.util.nooieplay;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.util.nooieplay.listener.PlayerCallback;
import com.dorbevo.home.util.nooieplay.listener.SimplePlayerCallback;

/**
 * Hosts a SurfaceView and drives a DorbevoVideoPlayer. Player events are forwarded to an optional
 * outer callback, and playback starts automatically once prepared.
 */
public class DorbevoVideoView extends VideoBehaviorView {
    /**
     * Assigned only in initPlayer, which runs from every constructor through init.
     */
    private DorbevoVideoPlayer mMediaPlayer;

    /**
     * Last descriptor given to startPlayVideo.
     */
    private AssetFileDescriptor mAssetFileDescriptor;
    private SurfaceView mSurfaceView;
    /**
     * View size captured when the surface is created; onConfigurationChanged restores it on return
     * to portrait.
     */
    private int mInitWidth;
    private int mInitHeight;
    /**
     * Set by onStop only when it paused a playing video, so onStart does not resume a video the
     * user had paused.
     */
    private boolean isBackgroundPause;
    /**
     * Outer listener for completion, error, loading, prepared and state events.
     */
    private PlayerCallback mSimplePlayerCallback;

    public DorbevoVideoView(Context context) {
        super(context);
        init();
    }

    public DorbevoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DorbevoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void updateSeekUI(int duration) {

    }

    @Override
    protected void updateVolumeUI(int percent, int currentVolume) {
    }

    @Override
    protected void updateLightUI(int percent, int currentBrightness) {
    }

    @Override
    protected void endGesture(int gesture) {
        // Gesture 1 and gestures 2 or 3 are only logged; any other value is ignored.
        switch (gesture) {
            case 1:
                DorbevoLog.infoChunked("DDD", "endGesture: bottom");
                break;
            case 2:
            case 3:
                DorbevoLog.infoChunked("DDD","endGesture: left right");
                break;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait restores the size captured in surfaceCreated; any other orientation makes the
        // view fill its parent.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getLayoutParams().width = mInitWidth;
            getLayoutParams().height = mInitHeight;
        } else {
            getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_dorbevo_video_view, this);
        mSurfaceView = findViewById(R.id.video_surface);
        // The player must exist before the surface callback is added, since surfaceCreated passes
        // the holder to it.
        initPlayer();
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The size at this moment becomes the portrait size that onConfigurationChanged
                // restores.
                mInitWidth = getWidth();
                mInitHeight = getHeight();
                if(mMediaPlayer!=null){
                    // Giving the player the holder and then opening lets a video set before the
                    // surface existed start now. Without a descriptor, openVideo does nothing.
                    mMediaPlayer.setDisplay(holder);
                    if (mAssetFileDescriptor == null) {
                        mMediaPlayer.openVideo();
                    } else {
                        mMediaPlayer.openVideo();
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    private void initPlayer() {
        mMediaPlayer = new DorbevoVideoPlayer();
        mMediaPlayer.setPlayerCallback(new SimplePlayerCallback() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mSimplePlayerCallback != null) {
                    mSimplePlayerCallback.onCompletion(mp);
                }
            }

            @Override
            public void onError(MediaPlayer mp, int frameworkErr, int implErr) {
                if (mSimplePlayerCallback != null) {
                    mSimplePlayerCallback.onError(mp, frameworkErr, implErr);
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                if (mSimplePlayerCallback != null) {
                    mSimplePlayerCallback.onLoadingChanged(isLoading);
                }
                // The loading indicators are driven here as well as being forwarded.
                if (isLoading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mSimplePlayerCallback != null) {
                    mSimplePlayerCallback.onPrepared(mp);
                }
                // Playback starts automatically once preparation completes, after the outer
                // callback has seen onPrepared.
                mMediaPlayer.start();
            }

            @Override
            public void onStateChanged(int state) {
                if (mSimplePlayerCallback != null) {
                    mSimplePlayerCallback.onStateChanged(state);
                }
                // Audio focus is requested as a new video begins preparing. It is abandoned when
                // the player returns to IDLE after stop, reset or the completion teardown.
                switch (state) {
                    case DorbevoVideoPlayer.STATE_PREPARING:
                        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                        break;
                    case DorbevoVideoPlayer.STATE_IDLE:
                        mAudioManager.abandonAudioFocus(null);
                        break;
                }
            }
        });
    }

    private void hideLoading() {
    }


    private void showLoading() {
    }

    public void onDestroy() {
        // Releases the player and forgets the surface, so nothing plays again until a new surface
        // is created.
        mMediaPlayer.stop();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    public void onStart() {
        // Resumes only if onStop paused a playing video, and clears the flag first so a second
        // onStart does nothing.
        if (isBackgroundPause) {
            isBackgroundPause = false;
            mMediaPlayer.start();
        }
    }

    public void onStop() {
        // A paused or unprepared video is left alone, and the flag is not set.
        if (mMediaPlayer.isPlaying()) {
            isBackgroundPause = true;
            mMediaPlayer.pause();
        }
    }

    public void onplayCompletion(){
        // Tears down the player but keeps the display, so a later startPlayVideo can reopen the
        // video on the same surface.
        if(mMediaPlayer != null){
            mMediaPlayer.onplayCompletion();
        }
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return super.onSingleTapUp(e);
    }

    public void setSimplePlayerCallback(PlayerCallback playerCallback) {
        mSimplePlayerCallback = playerCallback;
    }

    public void startPlay() {
        // Has an effect only if the player is prepared, paused or completed.
        mMediaPlayer.start();
    }

    public void startPlayVideo(AssetFileDescriptor assetFileDescriptor) {
        // Null is ignored. Resetting first stops any current video before the new one is stored
        // and opened. Playback begins from onPrepared if the surface already exists, otherwise
        // once surfaceCreated opens the video.
        if(assetFileDescriptor == null){
            return;
        }
        mMediaPlayer.reset();
        mAssetFileDescriptor = assetFileDescriptor;
        mMediaPlayer.setVideo(assetFileDescriptor);
    }
}
