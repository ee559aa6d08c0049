package com.dorbevo.home.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dorbevo.home.widget.listener.BaseScanAnimListener;

/**
 * The animation shown while a device is searched for: a loop, then a success or failure ending.
 * Subclasses call init() from their constructors once their own fields are set; it inflates
 * getLayoutId() and binds its views.
 */
public abstract class BaseScanAnimView extends FrameLayout {

    public BaseScanAnimView(@NonNull Context context) {
        super(context);
    }

    public BaseScanAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public abstract int getLayoutId();

    /**
     * Views whose ending nobody waits for keep the default, which ignores the listener.
     */
    public void setListener(BaseScanAnimListener listener) {
    }

    public abstract void startScanLoop();

    public abstract void stopScanLoop();

    public abstract void startScanSuccess();

    public abstract void startScanFailed();

    /**
     * Ends the loop with the success or the failure animation.
     */
    public abstract void stopScan(boolean success);

    /**
     * Stops everything and frees the animations.
     */
    public abstract void closeScan();
}
