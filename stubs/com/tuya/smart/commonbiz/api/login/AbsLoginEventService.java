// Stand-in for the Tuya SDK (not served here): tells the Tuya bundles of sign-in and sign-out.
package com.tuya.smart.commonbiz.api.login;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsLoginEventService {
    /** Told of sign-in and sign-out. */
    public interface LoginEventCallback {
        void onLogin();

        void onLogout();
    }

    private final List<LoginEventCallback> callbacks = new ArrayList<>();

    public void registerLoginEventCallback(LoginEventCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterLoginEventCallback(LoginEventCallback callback) {
        callbacks.remove(callback);
    }
}
