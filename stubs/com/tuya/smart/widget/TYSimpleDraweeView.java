// Stand-in for the Tuya SDK's widget library (not served here): Fresco's image view, themed.
package com.tuya.smart.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class TYSimpleDraweeView extends SimpleDraweeView {
    public TYSimpleDraweeView(Context context) {
        super(context);
    }

    public TYSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TYSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
