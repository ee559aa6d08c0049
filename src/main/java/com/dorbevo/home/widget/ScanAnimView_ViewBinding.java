/*
 * Assigns ScanAnimView's GIF frame field from the view with id givScanFrame, and clears it again
 * on unbind. The one-argument constructor searches the target view itself, while the two-argument
 * form searches the given root. unbind may run only once: a second call finds the target already
 * cleared and throws.
 */
package com.dorbevo.home.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

import pl.droidsonroids.gif.GifImageView;

public class ScanAnimView_ViewBinding implements Unbinder {
    private ScanAnimView target;

    @UiThread
    public ScanAnimView_ViewBinding(ScanAnimView target) {
        this(target, target);
    }

    @UiThread
    public ScanAnimView_ViewBinding(ScanAnimView target, View source) {
        this.target = target;

        target.givScamFrame = Utils.findRequiredViewAsType(source, R.id.givScanFrame, "field 'givScamFrame'", GifImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanAnimView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.givScamFrame = null;
    }
}
