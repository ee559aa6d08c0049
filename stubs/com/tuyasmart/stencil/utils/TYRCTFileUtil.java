// Stand-in for the Tuya SDK (not served here): where React Native panel bundles live. Panels come with the app here, so every bundle is present.
package com.tuyasmart.stencil.utils;

public final class TYRCTFileUtil {
    private TYRCTFileUtil() {}

    public static void checkRNsUI(String rnName) {
    }

    public static void checkTheUi(String uiId, boolean force) {
    }

    public static boolean isRNUIExists(String rnName, String uiName, String appRnVersion) {
        return true;
    }

    public static boolean isRNSplitUIExists(String rnName, String uiName, String appRnVersion) {
        return true;
    }
}
