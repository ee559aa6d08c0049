/*
 * Draws the pull-to-refresh header for a SwipeToLoadLayout: it flips an arrow when the pull
 * distance crosses the header height and hides the arrow once refreshing starts. The layout drives
 * it through onPrepare, onMove, onRelease, onRefresh, onComplete and onReset. mRotated records
 * which way the arrow currently points, so each animation starts only when a threshold is crossed.
 * The arrow view is looked up in onFinishInflate, so the callbacks rely on inflation having
 * completed.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;

public class RefreshHeaderView extends SwipeRefreshHeaderLayout {
    private ImageView ivArrow;

    private Animation mRotateUp;
    private Animation mRotateDown;
    /**
     * True after the up rotation has played, and stays true until a down rotation, onComplete or
     * onReset clears it.
     */
    private boolean mRotated = false;

    /**
     * Field initializers run after the superclass constructor, so resources are already available
     * here.
     */
    private int mHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_twitter);

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mRotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        mRotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivArrow = findViewById(R.id.ivArrow);
    }

    @Override
    public void onPrepare() {
        DorbevoLog.debugChunked("RefreshHeader", "onPrepare()");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Movement reported after completion is ignored, so the arrow is not shown again once the
        // refresh has completed.
        if (!isComplete) {
            ivArrow.setVisibility(VISIBLE);
            // With a header height of 100 px, a pull to 120 flips the arrow up once, a move to 110
            // then does nothing, and 90 flips it back. A value of exactly 100 changes nothing.
            if (y > mHeaderHeight) {
                if (!mRotated) {
                    ivArrow.clearAnimation();
                    ivArrow.startAnimation(mRotateUp);
                    mRotated = true;
                }
            } else if (y < mHeaderHeight) {
                if (mRotated) {
                    ivArrow.clearAnimation();
                    ivArrow.startAnimation(mRotateDown);
                    mRotated = false;
                }
            }
        }
    }

    @Override
    public void onRelease() {
        DorbevoLog.debugChunked("RefreshHeader", "onRelease()");
    }

    @Override
    public void onRefresh() {
        // mRotated stays set here. onComplete or onReset clears it before the next pull.
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
    }

    @Override
    public void onComplete() {
        mRotated = false;
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
    }

    @Override
    public void onReset() {
        mRotated = false;
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
    }
}
