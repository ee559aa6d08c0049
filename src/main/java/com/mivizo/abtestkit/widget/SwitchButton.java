package com.mivizo.abtestkit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The config page's switch, which the page locks so that a value is changed by hand only
 * while manual values take priority.
 */
public class SwitchButton extends com.suke.widget.SwitchButton {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether a tap may toggle the switch; setChecked works either way (see below). */
    public void setCheckAble(boolean checkAble) {
        setEnabled(checkAble);
    }

    /** The served switch ignores setChecked while disabled, so it is enabled for the call. */
    @Override
    public void setChecked(boolean checked) {
        boolean checkAble = isEnabled();
        setEnabled(true);
        super.setChecked(checked);
        setEnabled(checkAble);
    }
}
