/*
 * Plays a scanning animation in a single GIF view, then a one-pass success or failure clip, and
 * reports progress to an optional listener. When the view is built, init() decodes three GIF
 * drawables chosen by the add-type string: a loop that is shown at once but left stopped, and
 * success and failure clips that each play one pass. Callers start the loop with startScanLoop and
 * end it with stopScan(success), which swaps in the matching clip. closeScan recycles all three
 * drawables, so it belongs at the end of that sequence. The listener is read at each callback, so
 * it may be set or replaced at any time.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.base.BaseScanAnimView;
import com.dorbevo.home.widget.listener.BaseScanAnimListener;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import java.io.IOException;

import pl.droidsonroids.gif.GifIOException;
import pl.droidsonroids.gif.GifImageView;

public class ScanAnimView extends BaseScanAnimView {
    /**
     * Looping scan animation; it is the only drawable put into the frame during setup.
     */
    private GifDrawable mScanLoop;
    private GifDrawable mScanSuccess;
    private GifDrawable mScanFailed;
    /**
     * Chooses which set of GIFs is loaded. Only the (Context, String) constructor assigns it, and
     * it does so before init() because every setup method reads it.
     */
    private String mAddType;
    private BaseScanAnimListener mListener;

    @BindView(R.id.givScanFrame)
    GifImageView givScamFrame;

    public ScanAnimView(Context context) {
        super(context);
        init();
    }

    @Override
    public void closeScan() {
        // Stops and recycles each clip that was built. Recycling frees the decoded frame memory,
        // so none of these drawables may be started again afterwards.
        if (mScanLoop != null) {
            mScanLoop.stop();
            mScanLoop.recycle();
        }
        if (mScanSuccess != null) {
            mScanSuccess.stop();
            mScanSuccess.recycle();
        }
        if (mScanFailed != null) {
            mScanFailed.stop();
            mScanFailed.recycle();
        }
    }

    @Override
    public void init() {
        super.init();
        setupScanCameraView();
    }

    /**
     * Builds the loop first so the frame shows it, then the failure and success clips. Any
     * exception, including a decoding IOException, is printed and skips the remaining steps.
     * Fields not yet built stay null, and the start methods skip them.
     */
    public void setupScanCameraView() {
        try {
            setupScanLoop();
            setupScanFailed();
            setupScanSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupScanFailed() throws IOException {
        // Types not matched fall back to the generic failure clip, and the door bell type reuses
        // the power strip clip. For example, "ADD_DEVICE" still takes the first branch because it
        // uses equalsIgnoreCase.
        if (mAddType.equalsIgnoreCase("add_device")) {
            mScanFailed = new GifDrawable(getResources(), R.raw.scan_failed);
        } else if (mAddType.equals("add_power_strip")) {
            mScanFailed = new GifDrawable(getResources(), R.raw.scan_power_strip_failed);
        } else if (mAddType.equals("add_lamp")) {
            mScanFailed = new GifDrawable(getResources(), R.raw.scan_lamp_failed);
        } else if (mAddType.equalsIgnoreCase("ADD_DOOR_BELL")) {
            mScanFailed = new GifDrawable(getResources(), R.raw.scan_power_strip_failed);
        } else if (mAddType.equalsIgnoreCase("add_pet_feeder")) {
            mScanFailed = new GifDrawable(getResources(), R.raw.scan_pet_feeder_failed);
        } else {
            mScanFailed = new GifDrawable(getResources(), R.raw.scan_failed);
        }
        // Kept stopped so it waits for startScanFailed. A loop count of one makes the completion
        // callback fire after a single pass.
        mScanFailed.stop();
        mScanFailed.setLoopCount(1);
        mScanFailed.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                if (mListener != null) {
                    mListener.onScanFailed();
                }
            }
        });
    }

    public void setupScanLoop() throws IOException {
        // The first four types are matched case-sensitively here, so "ADD_DEVICE" reaches the
        // default branch, which loads the same generic loop. A custom quick response has its own
        // loop only; its success and failure clips fall back to the generic ones.
        if (mAddType.equals("add_device")) {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_loop);
        } else if (mAddType.equals("add_power_strip")) {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_power_strip_loop);
        } else if (mAddType.equals("add_lamp")) {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_lamp_loop);
        } else if (mAddType.equals("ADD_DOOR_BELL")) {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_power_strip_loop);
        } else if (mAddType.equalsIgnoreCase("ADD_CUSTOM_QUICK_RESPONSE")) {
            mScanLoop = new GifDrawable(getResources(), R.raw.custom_quick_response);
        } else if (mAddType.equalsIgnoreCase("add_pet_feeder")) {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_pet_feeder_loop);
        } else {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_loop);
        }
        // Shown stopped so its first frame is visible until startScanLoop. No loop count is set,
        // so it repeats as the GIF file itself specifies.
        mScanLoop.stop();
        givScamFrame.setImageDrawable(mScanLoop);
        mScanLoop.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loop_num) {

            }
        });
    }

    public void setupScanSuccess() throws IOException {
        if (mAddType.equalsIgnoreCase("add_device")) {
            mScanSuccess = new GifDrawable(getResources(), R.raw.scan_success);
        } else if (mAddType.equals("add_power_strip")) {
            mScanSuccess = new GifDrawable(getResources(), R.raw.scan_power_strip_success);
        } else if (mAddType.equals("add_lamp")) {
            mScanSuccess = new GifDrawable(getResources(), R.raw.scan_lamp_success);
        } else if (mAddType.equalsIgnoreCase("ADD_DOOR_BELL")) {
            mScanSuccess = new GifDrawable(getResources(), R.raw.scan_power_strip_success);
        } else if (mAddType.equalsIgnoreCase("add_pet_feeder")) {
            mScanSuccess = new GifDrawable(getResources(), R.raw.scan_pet_feeder_success);
        } else {
            mScanSuccess = new GifDrawable(getResources(), R.raw.scan_success);
        }
        // Same one-pass setup as the failure clip; completion reports onScanSuccess instead.
        mScanSuccess.stop();
        mScanSuccess.setLoopCount(1);
        mScanSuccess.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loop_num) {
                if (mListener != null) {
                    mListener.onScanSuccess();
                }
            }
        });
    }

    @Override
    public void startScanFailed() {
        if (mScanFailed != null) {
            givScamFrame.setImageDrawable(mScanFailed);
            mScanFailed.start();
            if (mListener != null) {
                mListener.onStartScanFailed();
            }
        }
    }

    @Override
    public void startScanLoop() {
        // Only starts the drawable, because setupScanLoop already placed it in the frame. If a
        // result clip has since replaced it, the loop plays but is not displayed.
        if (mScanLoop != null) {
            mScanLoop.start();
        }
    }

    @Override
    public void startScanSuccess() {
        if (mScanSuccess != null) {
            givScamFrame.setImageDrawable(mScanSuccess);
            mScanSuccess.start();
            if (mListener != null) {
                mListener.onStartScanSuccess();
            }
        }
    }

    @Override
    public void stopScan(boolean success) {
        // The loop is stopped first so it is not left running after the frame switches to the
        // result clip.
        stopScanLoop();
        if (success) {
            startScanSuccess();
        } else {
            startScanFailed();
        }
    }

    @Override
    public void stopScanLoop() {
        // Pauses without recycling, so startScanLoop can resume it later.
        if (mScanLoop != null) {
            mScanLoop.stop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_scam_anim;
    }

    @Override
    public void setListener(BaseScanAnimListener listener) {
        mListener = listener;
    }

    public ScanAnimView(Context context, String addType) {
        super(context);
        this.mAddType = addType;
        init();
    }

    public ScanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

}
