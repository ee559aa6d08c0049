// Stand-in for SwitchStateButton (com.suke.widget, not served here): a switch that reports taps with its state, flips only when told, and can be disabled.
package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchStateButton extends SwitchDrawingView {
    private OnClickChangeListener onClickChangeListener;

    public SwitchStateButton(Context context) {
        this(context, null);
    }

    public SwitchStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickChangeListener(OnClickChangeListener listener) {
        onClickChangeListener = listener;
    }

    /** A disabled switch is dimmed and ignores taps. */
    public void setEnable(boolean enable) {
        setEnabled(enable);
        setAlpha(enable ? 1f : 0.5f);
    }

    @Override
    void onSwitchClicked() {
        if (onClickChangeListener != null) {
            onClickChangeListener.onClickChanged(this, isChecked());
        }
    }

    public interface OnClickChangeListener {
        void onClickChanged(SwitchStateButton switchStateButton, boolean isChecked);
    }
}
