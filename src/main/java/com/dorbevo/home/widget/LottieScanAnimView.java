/*
 * A scan animation that loops a Lottie file while a search runs. stopScan pauses the loop and then
 * reports success or failure to the listener. Each outcome sends its start callback and its result
 * callback back to back, with no animation in between. closeScan cancels the animation outright.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.base.BaseScanAnimView;
import com.dorbevo.home.widget.listener.BaseScanAnimListener;

/**
 * The search animation of devices added the default way: a Lottie loop that stops when the
 * search ends and reports the result at once.
 */
public class LottieScanAnimView extends BaseScanAnimView {

    private LottieAnimationView lavScanAnim;

    private BaseScanAnimListener listener;

    public LottieScanAnimView(Context context) {
        super(context);
        init();
    }

    public LottieScanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs from both constructors. The view is looked up after super.init, and the loop repeats
     * without end until it is paused or cancelled.
     */
    @Override
    public void init() {
        super.init();
        lavScanAnim = findViewById(R.id.lavScanAnim);
        lavScanAnim.setAnimation(R.raw.common_scan_loop);
        lavScanAnim.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_lottie_scan_anim_view;
    }

    @Override
    public void setListener(BaseScanAnimListener listener) {
        this.listener = listener;
    }

    @Override
    public void startScanLoop() {
        lavScanAnim.playAnimation();
    }

    @Override
    public void stopScanLoop() {
        // Pausing keeps the current frame on screen, unlike closeScan.
        lavScanAnim.pauseAnimation();
    }

    @Override
    public void startScanSuccess() {
        if (listener != null) {
            listener.onStartScanSuccess();
            listener.onScanSuccess();
        }
    }

    @Override
    public void startScanFailed() {
        if (listener != null) {
            listener.onStartScanFailed();
            listener.onScanFailed();
        }
    }

    @Override
    public void stopScan(boolean success) {
        stopScanLoop();
        // The loop stops before the result is reported, so the listener never sees it still
        // running.
        if (success) {
            startScanSuccess();
        } else {
            startScanFailed();
        }
    }

    @Override
    public void closeScan() {
        lavScanAnim.cancelAnimation();
    }
}
