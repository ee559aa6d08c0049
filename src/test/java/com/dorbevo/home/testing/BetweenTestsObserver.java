package com.dorbevo.home.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.ViewTreeObserver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's ViewTreeObserver, but for one moment: a frame that a screen of the last test scheduled
 * when its threads answered late can run while Robolectric sets up the next test, before there is
 * an application, and a keyboard listener that measures the window then threw. Such a frame tells
 * no global-layout listener.
 */
@Implements(ViewTreeObserver.class)
public class BetweenTestsObserver {
    @RealObject
    private ViewTreeObserver realObserver;

    @Implementation
    protected void dispatchOnGlobalLayout() {
        if (RuntimeEnvironment.getApplication() != null) {
            reflector(ObserverReflector.class, realObserver).dispatchOnGlobalLayout();
        }
    }

    @ForType(ViewTreeObserver.class)
    interface ObserverReflector {
        @Direct
        void dispatchOnGlobalLayout();
    }
}
