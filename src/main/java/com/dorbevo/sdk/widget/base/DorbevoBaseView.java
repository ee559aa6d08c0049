/*
 * View subclass that forwards the three standard constructors to View unchanged, accepting a null
 * attribute set, and adds no drawing or behaviour.
 */
package com.dorbevo.sdk.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class DorbevoBaseView extends View {
    public DorbevoBaseView(Context context) {
        super(context);
    }

    public DorbevoBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DorbevoBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
