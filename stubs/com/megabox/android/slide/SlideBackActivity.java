<<<<<<< HEAD
// Stand-in for a swipe-back activity library (not served here): an AppCompatActivity that the user
// closes by dragging from its left edge over a third of its width, unless setSlideable(false) turned
// that off. onSlideBack runs just before it finishes.
=======
// Stand-in for SlideBack (com.megabox.android.slide, not served here): an AppCompatActivity that closes when the user swipes right from its left edge, unless sliding is turned off.
>>>>>>> h-libstubs
package com.megabox.android.slide;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

public class SlideBackActivity extends AppCompatActivity {
<<<<<<< HEAD
    private static final int EDGE_DP = 24;
    private boolean mSlideable = true;
    private boolean mSliding;

    public void setSlideable(boolean slideable) {
        mSlideable = slideable;
=======
    private static final float EDGE_DP = 24;
    private boolean slideable = true;
    private boolean tracking;
    private float downX;

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
>>>>>>> h-libstubs
    }

    /** Called when a slide closes the activity, before it finishes. */
    public void onSlideBack() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
<<<<<<< HEAD
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSliding = mSlideable && ev.getX() <= EDGE_DP * getResources().getDisplayMetrics().density;
                break;
            case MotionEvent.ACTION_UP:
                if (mSliding && ev.getX() > getWindow().getDecorView().getWidth() / 3f) {
                    mSliding = false;
                    onSlideBack();
                    finish();
                    return true;
                }
                mSliding = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mSliding = false;
                break;
=======
        if (slideable) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    tracking = downX <= EDGE_DP * getResources().getDisplayMetrics().density;
                    break;
                case MotionEvent.ACTION_UP:
                    // A slide across a third of the screen from the left edge closes the activity.
                    if (tracking && ev.getX() - downX > getWindow().getDecorView().getWidth() / 3f) {
                        tracking = false;
                        onSlideBack();
                        if (!isFinishing()) {
                            finish();
                        }
                        return true;
                    }
                    tracking = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    break;
                default:
                    break;
            }
>>>>>>> h-libstubs
        }
        return super.dispatchTouchEvent(ev);
    }
}
