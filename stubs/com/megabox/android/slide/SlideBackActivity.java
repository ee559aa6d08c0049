// Stand-in for SlideBack (com.megabox.android.slide, not served here): an AppCompatActivity that closes when the user swipes right from its left edge, unless sliding is turned off.
package com.megabox.android.slide;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

public class SlideBackActivity extends AppCompatActivity {
    private static final float EDGE_DP = 24;
    private boolean slideable = true;
    private boolean tracking;
    private float downX;

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    /** Called when a slide closes the activity, before it finishes. */
    public void onSlideBack() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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
        }
        return super.dispatchTouchEvent(ev);
    }
}
