// Stand-in for the Tuya SDK (not served here): the listeners of the home fragment's life, each made a step of the event chain.
package com.tuya.smart.homepage.trigger.manager;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tuya.smart.homepage.trigger.api.enums.FragmentLifecycleEnum;
import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener;
import com.tuya.smart.homepage.trigger.chain.Filtrator;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one duplicate-free listener list and, for each fragment event, builds one step per
 * listener in registration order; a step calls the listener method for that event (any other value
 * goes to onFragmentOnDetach), then proceeds a non-null chain.
 */
public final class LifecycleListenerManager {
    private LifecycleListenerManager() {}

    /** The one set of listeners. */
    public enum Initializer {
        INSTANCE;

        private final List<ILifecycleListener> listeners = new ArrayList<>();

        public synchronized void add(ILifecycleListener listener) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }

        public synchronized void remove(ILifecycleListener listener) {
            listeners.remove(listener);
        }

        /** A step per listener that tells it of the event and passes it on. */
        public synchronized List<Filtrator> toFiltrators(Activity activity, Fragment fragment, FragmentLifecycleEnum trigger) {
            List<Filtrator> filtrators = new ArrayList<>();
            for (ILifecycleListener listener : listeners) {
                filtrators.add(chain -> {
                    tell(listener, activity, fragment, trigger);
                    if (chain != null) chain.proceed();
                });
            }
            return filtrators;
        }

        private static void tell(ILifecycleListener l, Activity a, Fragment f, FragmentLifecycleEnum trigger) {
            switch (trigger) {
                case ON_ATTACH: l.onFragmentOnAttach(a, f); break;
                case ON_CREATE: l.onFragmentOnCreate(a, f); break;
                case ON_CREATE_VIEW: l.onFragmentOnCreateView(a, f); break;
                case ON_VIEW_CREATED: l.onFragmentOnViewCreated(a, f); break;
                case ON_ACTIVITY_CREATED: l.onFragmentOnActivityCreated(a, f); break;
                case ON_START: l.onFragmentOnStart(a, f); break;
                case ON_RESUME: l.onFragmentOnResume(a, f); break;
                case ON_PAUSE: l.onFragmentOnPause(a, f); break;
                case ON_STOP: l.onFragmentOnStop(a, f); break;
                case ON_DESTROY_VIEW: l.onFragmentDestroyView(a, f); break;
                case ON_DESTROY: l.onFragmentOnDestroy(a, f); break;
                default: l.onFragmentOnDetach(a, f); break;
            }
        }
    }
}
