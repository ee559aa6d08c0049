/*
 * Shows a control icon from a level-list and can animate it. runStartIconAnim shows level 1 and
 * posts a runnable on the main thread that steps the level every 300 ms and reposts itself. Every
 * other state change removes that runnable first, so at most one chain runs and a pending frame
 * can't overwrite the fixed level just set.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorbevo.home.R;

import butterknife.ButterKnife;

/**
 * A control icon (talk, siren) drawn from a level-list: level 0 is off, 1 on, and while it runs
 * the icon steps through levels 1 to 3 every 300 ms.
 */
public class IconAnimView extends FrameLayout {

    private static final int LEVEL_OFF = 0;
    private static final int LEVEL_ON = 1;
    private static final int LEVEL_LAST = 3;
    private static final long FRAME_MILLIS = 300L;

    ImageView ivIconAnim;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int level = LEVEL_OFF;
    /**
     * Cycles 1, 2, 3, 1 and so on, never back to level 0, and keeps rescheduling itself until it
     * is removed.
     */
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            // Example: level 3 wraps to 1, and level 2 goes to 3.
            level = level >= LEVEL_LAST ? LEVEL_ON : level + 1;
            ivIconAnim.setImageLevel(level);
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public IconAnimView(Context context) {
        this(context, null);
    }

    public IconAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.common_icon_anim_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Shows the level-list drawable resId, off.
     */
    public void setupView(int resId) {
        ivIconAnim.setImageResource(resId);
        ivIconAnim.setImageLevel(LEVEL_OFF);
    }

    public void runStartIconAnim() {
        handler.removeCallbacks(nextFrame);
        level = LEVEL_ON;
        ivIconAnim.setImageLevel(level);
        handler.postDelayed(nextFrame, FRAME_MILLIS);
    }

    public void runEndIconAnim() {
        handler.removeCallbacks(nextFrame);
        level = LEVEL_OFF;
        ivIconAnim.setImageLevel(level);
    }

    public void setIvIconOnOrOff(boolean on) {
        handler.removeCallbacks(nextFrame);
        level = on ? LEVEL_ON : LEVEL_OFF;
        ivIconAnim.setImageLevel(level);
    }

    /**
     * Drops to 40 percent alpha when disabled, so the state shows even if the drawable has no
     * disabled look.
     */
    public void setIvIconEnable(boolean enable) {
        setEnabled(enable);
        ivIconAnim.setEnabled(enable);
        ivIconAnim.setAlpha(enable ? 1f : 0.4f);
    }

    /**
     * Stops the animation and shows the icon off.
     */
    public void resetIvIcon() {
        runEndIconAnim();
    }

    /**
     * Call when the view is done with; otherwise a posted frame keeps rescheduling on the main
     * looper.
     */
    public void release() {
        handler.removeCallbacks(nextFrame);
    }
}
