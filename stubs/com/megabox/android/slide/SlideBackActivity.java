// Stand-in for a swipe-back activity library (not served here): an AppCompatActivity that the user
// closes by dragging from its left edge over a third of its width, unless setSlideable(false) turned
// that off. onSlideBack runs just before it finishes.
package com.megabox.android.slide;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

public class SlideBackActivity extends AppCompatActivity {
    private static final int EDGE_DP = 24;
    private boolean mSlideable = true;
    private boolean mSliding;

    public void setSlideable(boolean slideable) {
        mSlideable = slideable;
    }

    /** Called when a slide closes the activity, before it finishes. */
    public void onSlideBack() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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
        }
        return super.dispatchTouchEvent(ev);
    }
}
