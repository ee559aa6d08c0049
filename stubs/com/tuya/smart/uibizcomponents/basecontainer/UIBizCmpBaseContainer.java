// Stand-in for the Tuya SDK (not served here): base of the themed business components: a frame with a component name.
package com.tuya.smart.uibizcomponents.basecontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public abstract class UIBizCmpBaseContainer extends FrameLayout implements ViewTreeObserver.OnPreDrawListener {
    public UIBizCmpBaseContainer(Context context) {
        super(context);
    }

    public UIBizCmpBaseContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIBizCmpBaseContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The name the component's settings are kept under. */
    public abstract String getComponentName();

    @Override
    public boolean onPreDraw() {
        return true;
    }
}
