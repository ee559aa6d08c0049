/*
 * Base for a frame layout that inflates its own content and plays keyed animations. Construction
 * calls init, which inflates getLayoutId into the view and binds its fields. Subclasses fill
 * mAllAnimBeanMap, copy one list into mLoopBeanList with setLoopBean, and look beans up by key,
 * reporting progress through mListener.
 */
package com.dorbevo.home.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dorbevo.home.widget.bean.GifBean;
import com.dorbevo.home.widget.listener.BaseLoopAnimListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAnimView extends FrameLayout {
    /**
     * Set through setListener; subclasses null-check it before each callback.
     */
    public BaseLoopAnimListener mListener;

    public List<GifBean.BaseLoopAnimBean> mLoopBeanList = new ArrayList<>();

    public Map<String, List<GifBean.BaseLoopAnimBean>> mAllAnimBeanMap = new HashMap<>();

    public BaseAnimView(@NonNull Context context) {
        this(context, null);
    }

    public abstract void closeScan();

    public abstract int getLayoutId();

    /**
     * Returns the first bean whose key matches ignoring case, e.g. "base_loop_anim_home" finds a
     * bean keyed "BASE_LOOP_ANIM_HOME"; null when none matches.
     */
    public GifBean.BaseLoopAnimBean getLoopAnimBeanByKey(String key) {
        for (GifBean.BaseLoopAnimBean loopAnimBean : mLoopBeanList) {
            if (loopAnimBean.getKey().equalsIgnoreCase(key)) {
                return loopAnimBean;
            }
        }
        return null;
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as root without attaching keeps the layout root's parameters; the view is
        // then added explicitly.
        View mView = inflater.inflate(getLayoutId(), this, false);
        ButterKnife.bind(this, mView);
        addView(mView);
    }

    public void setListener(BaseLoopAnimListener listener) {
        this.mListener = listener;
    }

    public void setLoopBean(List<GifBean.BaseLoopAnimBean> baseLoopBeans) {
        mLoopBeanList.clear();
        mLoopBeanList.addAll(baseLoopBeans);
    }

    public abstract void setupAnimView(String key);

    public abstract void startFailed();

    public abstract void startLoop();

    public abstract void startSuccess();

    public abstract void stopByState(boolean isSuccess);

    public abstract void stopLoop();

    public BaseAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init runs inside the constructor, before subclass field initializers, so a subclass
        // field set during init must have no initializer of its own or it would be overwritten.
        init();
    }
}
