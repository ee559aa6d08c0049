// Stand-in for SwitchHomeButton (com.suke.widget, not served here): a switch that reports taps, or onClickChange calls, with its state and flips only when told.
package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchHomeButton extends SwitchDrawingView {
    private OnClickChangeListener onClickChangeListener;

    public SwitchHomeButton(Context context) {
        this(context, null);
    }

    public SwitchHomeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickChangeListener(OnClickChangeListener listener) {
        onClickChangeListener = listener;
    }

    /** Acts as a tap on the switch: the listener gets the current state. */
    public void onClickChange() {
        if (onClickChangeListener != null) {
            onClickChangeListener.onClickChanged(this, isChecked());
        }
    }

    @Override
    void onSwitchClicked() {
        onClickChange();
    }

    public interface OnClickChangeListener {
        void onClickChanged(SwitchHomeButton switchHomeButton, boolean isChecked);
    }
}
