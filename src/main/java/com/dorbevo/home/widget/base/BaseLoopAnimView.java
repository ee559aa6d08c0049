/*
 * Plays a four-stage GIF animation in one GifImageView: a home clip, a repeating loop, and
 * one-shot success and failed clips. setupAnimView picks a bean list from mAllAnimBeanMap by type,
 * then builds a GifDrawable for each stage whose key appears in that list. startLoop runs the
 * loop; stopByState stops it and swaps in the success or failed clip, whose single pass ends in a
 * listener callback. closeScan stops and releases every drawable built.
 */
package com.dorbevo.home.widget.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.bean.GifBean;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import java.io.IOException;

import pl.droidsonroids.gif.GifIOException;
import pl.droidsonroids.gif.GifImageView;

public class BaseLoopAnimView extends BaseAnimView {

    /**
     * Matched case-insensitively against bean keys by getLoopAnimBeanByKey; the BEAN_TYPE
     * constants below are keys of mAllAnimBeanMap instead.
     */
    public static final String BASE_LOOP_ANIM_HOME = "BASE_LOOP_ANIM_HOME";

    public static final String BASE_LOOP_ANIM_LOOP = "BASE_LOOP_ANIM_LOOP";

    public static final String BASE_LOOP_ANIM_SUCCESS = "BASE_LOOP_ANIM_SUCCESS";

    public static final String BASE_LOOP_ANIM_FAILED = "BASE_LOOP_ANIM_FAILED";

    public static final String BEAN_TYPE_CREATE_HOME = "BEAN_TYPE_CREATE_HOME";

    public static final String BEAN_TYPE_CREATE_LOOPER = "BEAN_TYPE_CREATE_LOOPER";

    public static final String BEAN_TYPE_CREATE_SCAN = "BEAN_TYPE_CREATE_SCAN";

    /**
     * Filled when init binds the layout; every stage drawable is shown in this one view.
     */
    @BindView(R.id.givScanFrame)
    GifImageView givScamFrame;

    private GifDrawable mAnimHome;

    private GifDrawable mAnimLoop;

    private GifDrawable mAnimSuccess;

    private GifDrawable mAnimFailed;

    public BaseLoopAnimView(@NonNull Context context) {
        super(context);
    }

    public BaseLoopAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each type maps to a one-bean list at speed 0.6, so setupAnimView builds a new drawable only
     * for the stage that bean names; e.g. BEAN_TYPE_CREATE_LOOPER rebuilds only mAnimLoop.
     */
    private void initAllAnimBeans() {
        List<GifBean.BaseLoopAnimBean> baseBeans = new ArrayList<>();
        baseBeans.add(new GifBean.BaseLoopAnimBean(BASE_LOOP_ANIM_HOME, R.raw.create_home, 0.6F, 0));
        mAllAnimBeanMap.put(BEAN_TYPE_CREATE_HOME, baseBeans);

        List<GifBean.BaseLoopAnimBean> looperBeans = new ArrayList<>();
        looperBeans.add(new GifBean.BaseLoopAnimBean(BASE_LOOP_ANIM_LOOP, R.raw.looper_on_and_off_loop, 0.6F, 0));
        mAllAnimBeanMap.put(BEAN_TYPE_CREATE_LOOPER, looperBeans);
    }

    @Override
    public void closeScan() {
        if (mAnimHome != null) {
            mAnimHome.stop();
            mAnimHome.recycle();
        }
        if (mAnimLoop != null) {
            mAnimLoop.stop();
            mAnimLoop.recycle();
        }
        if (mAnimSuccess != null) {
            mAnimSuccess.stop();
            mAnimSuccess.recycle();
        }
        if (mAnimFailed != null) {
            mAnimFailed.stop();
            mAnimFailed.recycle();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_scam_anim;
    }

    @Override
    public void init() {
        super.init();
        initAllAnimBeans();
    }

    public void setupAnimFailed() throws IOException {
        GifBean.BaseLoopAnimBean animBean = getLoopAnimBeanByKey(BASE_LOOP_ANIM_FAILED);
        if (animBean == null) {
            return;
        }
        // A null lookup leaves mAnimFailed as it was; otherwise the drawable plays once and its
        // completion reports failure. It is not put in the frame here; startFailed does that.
        mAnimFailed = new GifDrawable(getResources(), animBean.getResId());
        mAnimFailed.setLoopCount(1);
        mAnimFailed.setSpeed(animBean.getSpeed());
        mAnimFailed.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int i) {
                if (mListener != null) {
                    mListener.onAnimFailed();
                }
            }
        });
    }

    public void setupAnimHome() throws IOException {
        GifBean.BaseLoopAnimBean animBean = getLoopAnimBeanByKey(BASE_LOOP_ANIM_HOME);
        if (animBean == null) {
            return;
        }
        mAnimHome = new GifDrawable(getResources(), animBean.getResId());
        // Shown at once, but setupAnimLoop, called next by setupAnimView, replaces it in the frame
        // when a loop bean exists.
        givScamFrame.setImageDrawable(mAnimHome);
        mAnimHome.setSpeed(animBean.getSpeed());
        mAnimHome.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int i) {

            }
        });
    }

    public void setupAnimLoop() throws IOException {
        GifBean.BaseLoopAnimBean animBean = getLoopAnimBeanByKey(BASE_LOOP_ANIM_LOOP);
        if (animBean == null) {
            return;
        }
        mAnimLoop = new GifDrawable(getResources(), animBean.getResId());
        // Put in the frame here because startLoop only starts the drawable and never sets it.
        givScamFrame.setImageDrawable(mAnimLoop);
        // No loop count is set, so repetition comes from the GIF itself, unlike the one-shot
        // success and failed clips.
        mAnimLoop.setSpeed(animBean.getSpeed());
        mAnimLoop.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int i) {

            }
        });
    }

    public void setupAnimSuccess() throws IOException {
        GifBean.BaseLoopAnimBean animBean = getLoopAnimBeanByKey(BASE_LOOP_ANIM_SUCCESS);
        if (animBean == null) {
            return;
        }
        mAnimSuccess = new GifDrawable(getResources(), animBean.getResId());
        // One pass, so the completion listener fires once and reports success after the clip ends.
        mAnimSuccess.setLoopCount(1);
        mAnimSuccess.setSpeed(animBean.getSpeed());
        mAnimSuccess.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int i) {
                if (mListener != null) {
                    mListener.onAnimSuccess();
                }
            }
        });
    }

    @Override
    public void setupAnimView(String type) {
        // An unknown or null-valued type leaves mLoopBeanList as it was, so the stages are rebuilt
        // from the previous selection.
        if (mAllAnimBeanMap.containsKey(type)) {
            if (mAllAnimBeanMap.get(type) != null) {
                setLoopBean(mAllAnimBeanMap.get(type));
            }
        }
        // The stages share one try, so any exception in an earlier one skips those after it; the
        // error is only printed.
        try {
            setupAnimHome();
            setupAnimLoop();
            setupAnimSuccess();
            setupAnimFailed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startFailed() {
        // Does nothing unless setupAnimFailed found a failed bean.
        if (mAnimFailed != null) {
            givScamFrame.setImageDrawable(mAnimFailed);
            mAnimFailed.start();
        }
    }

    @Override
    public void startLoop() {
        if (mAnimLoop != null) {
            mAnimLoop.start();
        }
    }

    @Override
    public void startSuccess() {
        if (mAnimSuccess != null) {
            givScamFrame.setImageDrawable(mAnimSuccess);
            mAnimSuccess.start();
        }
    }

    @Override
    public void stopByState(boolean isSuccess) {
        // Stopping first keeps the loop drawable from running behind the result clip that replaces
        // it in the frame.
        stopLoop();
        if (isSuccess) {
            startSuccess();
        } else {
            startFailed();
        }
    }

    @Override
    public void stopLoop() {
        if (mAnimLoop != null) {
            mAnimLoop.stop();
        }
    }
}
