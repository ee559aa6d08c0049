// Stand-in for the Tuya SDK (not served here): who hears the home fragment's life, tab changes and permission answers.
package com.tuya.smart.homepage.trigger.api;

import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener;
import com.tuya.smart.homepage.trigger.api.listener.PermissionResultCallback;
import com.tuya.smart.homepage.trigger.manager.LifecycleListenerManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsHomepageTriggerService {
    private final List<PermissionResultCallback> permissionCallbacks = new ArrayList<>();

    public void registerLifecycleListener(ILifecycleListener listener) {
        LifecycleListenerManager.Initializer.INSTANCE.add(listener);
    }

    public void unregisterLifecycleListener(ILifecycleListener listener) {
        LifecycleListenerManager.Initializer.INSTANCE.remove(listener);
    }

    public void registerTabChangedListener(ILifecycleListener listener) {
        LifecycleListenerManager.Initializer.INSTANCE.add(listener);
    }

    public void unregisterTabChangedListener(ILifecycleListener listener) {
        LifecycleListenerManager.Initializer.INSTANCE.remove(listener);
    }

    public void registerRequestPermissionsResultCallback(PermissionResultCallback callback) {
        permissionCallbacks.add(callback);
    }

    public void unregisterRequestPermissionsResultCallback(PermissionResultCallback callback) {
        permissionCallbacks.remove(callback);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (PermissionResultCallback callback : new ArrayList<>(permissionCallbacks)) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
