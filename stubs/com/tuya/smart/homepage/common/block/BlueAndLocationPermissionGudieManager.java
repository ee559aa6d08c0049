// Stand-in for the Tuya SDK (not served here): which home page item asked for Bluetooth and location permissions, and the guide to give them.
package com.tuya.smart.homepage.common.block;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public final class BlueAndLocationPermissionGudieManager {
    private static final BlueAndLocationPermissionGudieManager INSTANCE = new BlueAndLocationPermissionGudieManager();

    private String currentCheckPermissionUid;

    private BlueAndLocationPermissionGudieManager() {}

    public static BlueAndLocationPermissionGudieManager getInstance() {
        return INSTANCE;
    }

    public String getCurrentCheckPermissionUid() { return currentCheckPermissionUid; }
    public void setCurrentCheckPermissionUid(String uid) { this.currentCheckPermissionUid = uid; }

    /** Opens the app's settings so the user can give the permissions the item needs. */
    public void panelGiduePermission(Activity activity, String uiId) {
        currentCheckPermissionUid = uiId;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(android.net.Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
