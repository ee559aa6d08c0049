// Stand-in for the Tuya SDK (not served here): where H5 panel bundles live. Panels come with the app here, so every bundle is present.
package com.tuyasmart.stencil.utils;

public final class WebViewUtils {
    private WebViewUtils() {}

    public static boolean isH5UIExists(String uiId) {
        return true;
    }
}
