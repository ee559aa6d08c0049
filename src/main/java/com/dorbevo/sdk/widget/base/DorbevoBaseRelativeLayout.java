/*
 * RelativeLayout subclass that forwards the three standard constructors to RelativeLayout
 * unchanged and adds no behaviour of its own.
 */
package com.dorbevo.sdk.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DorbevoBaseRelativeLayout extends RelativeLayout {

    public DorbevoBaseRelativeLayout(Context context) {
        super(context);
    }

    public DorbevoBaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DorbevoBaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
