/*
 * Shows one looping GIF in the frame. It picks a doorbell clip when the int add type equals
 * DOOR_BELL and a camera clip for any other value. init() decodes the drawable in a stopped state;
 * startScanLoop attaches it to the frame and plays it, stopScanLoop pauses it, and closeScan
 * recycles it. The success, failure and stopScan hooks do nothing here, and each completed pass is
 * only logged.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.base.BaseScanAnimView;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import java.io.IOException;

import pl.droidsonroids.gif.GifIOException;
import pl.droidsonroids.gif.GifImageView;

public class ScanDoorbellJugdeAnimView extends BaseScanAnimView {
    public final int DOOR_BELL = 0;
    public final int CAM_PRO = 1;
    @BindView(R.id.givScanFrame)
    GifImageView givScamFrame;
    private GifDrawable mScanLoop;
    /**
     * Defaults to 0, which equals DOOR_BELL, so constructors that take no type load the doorbell
     * clip.
     */
    private int mAddType;
    private GatewayAnimationListener mAnimationListener;

    public ScanDoorbellJugdeAnimView(Context context) {
        super(context);
        init();
    }

    @Override
    public void closeScan() {
        if (mScanLoop != null) {
            mScanLoop.stop();
            mScanLoop.recycle();
        }
    }

    @Override
    public void init() {
        super.init();
        setupScanCameraView();
    }

    public void setupScanCameraView() {
        // A decoding failure is printed and leaves mScanLoop null, which the start, stop and close
        // methods check for.
        try {
            setupScanLoop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupScanLoop() throws IOException {
        if (mAddType == DOOR_BELL) {
            mScanLoop = new GifDrawable(getResources(), R.raw.add_doorbell_step_2);
        } else {
            mScanLoop = new GifDrawable(getResources(), R.raw.scan_cam_pro_judge_loop);
        }
        mScanLoop.stop();
        // Plays at normal speed. Each completed pass is logged with its pass number and the clip
        // duration.
        mScanLoop.setSpeed(1.0f);
        mScanLoop.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loop_num) {
                DorbevoLog.errorCaller("-->> debug ScanDoorbellJugdeAnimView  DoorbellJudgeSub loop loop_num=" + loop_num + " duration=" + mScanLoop.getDuration());
            }
        });
    }

    @Override
    public void startScanFailed() {

    }

    @Override
    public void startScanLoop() {
        if (mScanLoop != null) {
            givScamFrame.setImageDrawable(mScanLoop);
            mScanLoop.start();
        }
    }

    @Override
    public void startScanSuccess() {

    }

    @Override
    public void stopScan(boolean success) {

    }

    @Override
    public void stopScanLoop() {
        if (mScanLoop != null) {
            mScanLoop.stop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_scam_anim;
    }

    public ScanDoorbellJugdeAnimView(Context context, int addType) {
        super(context);
        this.mAddType = addType;
        init();
    }

    public ScanDoorbellJugdeAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setGatewayAnimationListener(GatewayAnimationListener animationListener) {
        this.mAnimationListener = animationListener;
    }

    /**
     * Callback type for loop completions; setGatewayAnimationListener stores one instance of it.
     */
    public interface GatewayAnimationListener{
        void onAnimationCompleted(int loopCount);
    }

}
