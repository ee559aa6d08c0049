package com.dorbevo.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's flat button. A disabled one is drawn half transparent so the two states are told
 * apart on any background.
 */
public class FButton extends AppCompatButton {

    public FButton(Context context) {
        this(context, null);
    }

    public FButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public FButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAllCaps(false);
        setAlpha(isEnabled() ? 1f : 0.5f);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
