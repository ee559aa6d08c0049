/*
 * Shows a frame-by-frame spinner by stepping the drawable set in initData through image levels 0
 * to 7, about fifteen times a second. A runnable is posted on a handler bound to the creating
 * thread's looper, and the view's tag holds its running frame counter. showLoading and hideLoading
 * reset that counter to 0 and start or stop the loop. Attaching to a window restarts the loop, and
 * detaching cancels it.
 */
package com.dorbevo.sdk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorbevo.smart.p2p.R;

public class DorbevoLoading extends ImageView {

    /**
     * Number of image levels cycled; the counter is taken modulo this.
     */
    private static final int LOADING_IMG_COUNT = 8;

    /**
     * Bound to the looper of the thread that constructs the view, so the runnable runs on that
     * thread.
     */
    private Handler handler = new Handler(Looper.myLooper());

    public DorbevoLoading(Context context) {
        super(context);

        initData();
    }

    public void hideLoading() {
        setVisibility(GONE);
        setTag(0);
        handler.removeCallbacks(updateImgRunnable);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        setTag(0);
        // Removing before posting keeps a single loop running when showLoading is called
        // repeatedly.
        handler.removeCallbacks(updateImgRunnable);
        handler.post(updateImgRunnable);
    }

    public DorbevoLoading(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initData();
    }

    public DorbevoLoading(Context context, AttributeSet attributeSet, int density) {
        super(context, attributeSet, density);
        initData();
    }

    private void initData() {
        setImageResource(R.drawable.dorbevo_loading);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An Integer tag, as set by showLoading or hideLoading, lets the animation resume after
        // the view is reattached while visible.
        if (getVisibility() == VISIBLE && getTag() instanceof Integer) {
            handler.removeCallbacks(updateImgRunnable);
            handler.post(updateImgRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(updateImgRunnable);
        super.onDetachedFromWindow();
    }

    private Runnable updateImgRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: tag 9 gives level 9 % 8 = 1, and the tag becomes 10.
            int hasSetImgCount = Math.max((int) getTag(), 0);
            setImageLevel(hasSetImgCount % LOADING_IMG_COUNT);
            hasSetImgCount++;
            setTag(hasSetImgCount);
            if (getVisibility() == VISIBLE) {
                // 1000 / 15 is 66 ms by integer division; the loop stops rescheduling once the
                // view is not VISIBLE.
                handler.postDelayed(this, 1000 / 15);
            }
        }
    };
}
