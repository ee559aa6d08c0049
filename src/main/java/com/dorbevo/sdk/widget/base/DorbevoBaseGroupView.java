/*
 * ViewGroup subclass that forwards all four standard constructor forms unchanged. It supplies an
 * empty onLayout, so it can be instantiated directly.
 */
package com.dorbevo.sdk.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class DorbevoBaseGroupView extends ViewGroup {

    public DorbevoBaseGroupView(Context context) {
        super(context);
    }

    public DorbevoBaseGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DorbevoBaseGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DorbevoBaseGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Empty body: children are never positioned unless a subclass overrides this.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
