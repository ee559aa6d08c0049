/*
 * Fixes the creation order for activities: the pre-layout hook, then the layout from getLayoutId,
 * then attach, initView and initData. Subclasses supply the layout, view setup and data loading.
 */
package com.tuya.smart.ipc.panel.api.basemvp;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.tuyasmart.stencil.base.activity.BaseActivity;

public abstract class BaseCompatActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate, and null before that.
     */
    public Context mContext;

    @LayoutRes
    public abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected void attach() {

    }

    /**
     * set contentView Before
     *
     * @param savedInstanceState
     */
    protected void setContentViewBefore(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before the layout is inflated, so work that must precede setContentView goes here.
        setContentViewBefore(savedInstanceState);
        // The content view is set before attach and initView, so those steps can find views in the
        // layout.
        setContentView(getLayoutId());
        attach();
        initView(savedInstanceState);
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
