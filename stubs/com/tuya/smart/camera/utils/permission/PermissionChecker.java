// Stand-in for the Tuya SDK (not served here): asks for runtime permissions.
package com.tuya.smart.camera.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

public final class PermissionChecker {
    private PermissionChecker() {}

    /** True when the permission is already granted; otherwise asks for it and returns false. */
    public static boolean requestPermission(Activity activity, String permission, int requestCode, int tip) {
        if (activity == null) return false;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    public static boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(TuyaHomeSdk.getApplication(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
