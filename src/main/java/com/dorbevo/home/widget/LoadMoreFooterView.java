/*
 * Drives an arrow icon in a swipe-to-load footer. While a pull is in progress the arrow is shown,
 * turned by one animation once the pull reaches the footer height, and turned back by another if
 * the pull falls short again. mRotated records which way the arrow points, so each animation
 * starts only when the threshold is crossed. onComplete and onReset hide the arrow and clear that
 * flag.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.dorbevo.home.R;

public class LoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    private ImageView ivArrow;

    private Animation mRotateUp;
    private Animation mRotateDown;
    private boolean mRotated = false;

    /**
     * Threshold in pixels, read from the classic footer height dimension.
     */
    private int mFooterHeight;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFooterHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);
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

    }

    @Override
    public void onMove(int yScroll, boolean isComplete, boolean automatic) {
        // Once the gesture is complete the arrow is left as it is until onComplete or onReset.
        if (!isComplete) {
            ivArrow.setVisibility(View.VISIBLE);
            // yScroll is negated before the comparison: with a 60 px footer, yScroll -75 gives 75
            // >= 60 and starts rotate-up, while -40 starts rotate-down only if the arrow was
            // already up.
            if (-yScroll >= mFooterHeight) {
                if (!mRotated) {
                    ivArrow.clearAnimation();
                    ivArrow.startAnimation(mRotateUp);
                    mRotated = true;
                }
            } else if (mRotated) {
                ivArrow.clearAnimation();
                ivArrow.startAnimation(mRotateDown);
                mRotated = false;
            }
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        mRotated = false;
        ivArrow.clearAnimation();
        ivArrow.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onReset() {
        mRotated = false;
        ivArrow.clearAnimation();
        ivArrow.setVisibility(View.GONE);
    }
}
