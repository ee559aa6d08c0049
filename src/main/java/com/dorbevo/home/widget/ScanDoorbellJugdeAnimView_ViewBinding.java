/*
 * Assigns the doorbell view's GIF frame field from the view with id givScanFrame, and sets it back
 * to null on unbind. The single-argument constructor uses the target as its own search root.
 * Because unbind clears target before the field, a second unbind throws instead of touching the
 * view again.
 */
package com.dorbevo.home.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

import pl.droidsonroids.gif.GifImageView;

public class ScanDoorbellJugdeAnimView_ViewBinding implements Unbinder {
    private ScanDoorbellJugdeAnimView target;

    @UiThread
    public ScanDoorbellJugdeAnimView_ViewBinding(ScanDoorbellJugdeAnimView target) {
        this(target, target);
    }

    @UiThread
    public ScanDoorbellJugdeAnimView_ViewBinding(ScanDoorbellJugdeAnimView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this id or holds a view of another
        // type.
        target.givScamFrame = Utils.findRequiredViewAsType(source, R.id.givScanFrame, "field 'givScamFrame'", GifImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanDoorbellJugdeAnimView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.givScamFrame = null;
    }
}
