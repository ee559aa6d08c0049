/*
 * Adds no behaviour to AppCompatSpinner; its two constructors let it be built in code or inflated
 * from XML with attributes.
 */
package com.dorbevo.home.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The drop-down picker of the feedback form.
 */
public class NiceSpinner extends AppCompatSpinner {

    public NiceSpinner(Context context) {
        super(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
