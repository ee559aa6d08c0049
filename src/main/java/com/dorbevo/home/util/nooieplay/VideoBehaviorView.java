package com.dorbevo.home.util.nooieplay;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A video surface's host that turns swipes into controls: across the view to seek, up and down on
 * the left half for the screen brightness, on the right half for the music volume. Subclasses show
 * each change and are told when the swipe ends: 1 after a seek, 2 after brightness, 3 after volume.
 */
public abstract class VideoBehaviorView extends FrameLayout implements GestureDetector.OnGestureListener {

    private static final int NONE = 0;
    private static final int SEEK = 1;
    private static final int LIGHT = 2;
    private static final int VOLUME = 3;

    protected AudioManager mAudioManager;
    private final GestureDetector gestureDetector;
    private int gesture = NONE;
    private int seekDelta;
    private int startVolume;

    public VideoBehaviorView(Context context) {
        this(context, null);
    }

    public VideoBehaviorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoBehaviorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        gestureDetector = new GestureDetector(context, this);
    }

    protected abstract void updateSeekUI(int duration);

    protected abstract void updateVolumeUI(int percent, int currentVolume);

    protected abstract void updateLightUI(int percent, int currentBrightness);

    protected abstract void endGesture(int gesture);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gesture != NONE) {
            endGesture(gesture);
            gesture = NONE;
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        gesture = NONE;
        seekDelta = 0;
        return true;
    }

    /**
     * The first move decides the gesture for the rest of the swipe. A swipe across the whole width
     * seeks by 100 units; one along the whole height moves volume or brightness from end to end.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        if (gesture == NONE) {
            gesture = Math.abs(distanceX) >= Math.abs(distanceY) ? SEEK
                    : e1.getX() < getWidth() / 2f ? LIGHT : VOLUME;
            startVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        if (gesture == SEEK) {
            seekDelta = (int) ((e2.getX() - e1.getX()) * 100 / getWidth());
            updateSeekUI(seekDelta);
        } else if (gesture == VOLUME) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = startVolume
                    + Math.round((e1.getY() - e2.getY()) * max / getHeight());
            volume = Math.max(0, Math.min(max, volume));
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            updateVolumeUI(max == 0 ? 0 : volume * 100 / max, volume);
        } else if (getContext() instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
            float current = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
            params.screenBrightness = Math.max(0.01f, Math.min(1f, current + distanceY / getHeight()));
            ((Activity) getContext()).getWindow().setAttributes(params);
            int percent = Math.round(params.screenBrightness * 100);
            updateLightUI(percent, Math.round(params.screenBrightness * 255));
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
