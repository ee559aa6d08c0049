// Stand-in for the Tuya SDK (not served here): the theme service: who hears theme changes.
package com.tuya.smart.theme.api;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsThemeService {
    private final List<ThemeCallback> themeCallbacks = new ArrayList<>();

    public List<ThemeCallback> getThemeCallbacks() {
        return themeCallbacks;
    }

    public void registerThemeCallback(ThemeCallback callback) {
        themeCallbacks.add(callback);
    }

    public void unregisterThemeCallback(ThemeCallback callback) {
        themeCallbacks.remove(callback);
    }
}
