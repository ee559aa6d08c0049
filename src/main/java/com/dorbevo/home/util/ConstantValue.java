/*
 * Holds runtime-permission name arrays for location, notifications, storage and camera. The legacy
 * and media arrays come in pairs: CommonUtil returns mediaImagePermissions or
 * cameraMediaPermissions from API 33 on, and legacyStoragePermissions or legacyCameraPermissions
 * below it.
 */
package com.dorbevo.home.util;

import android.Manifest;

public class ConstantValue {
    public static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    public static final String[] notificationPermissions = new String[]{
            Manifest.permission.POST_NOTIFICATIONS
    };
    public static final String[] legacyStoragePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] mediaImagePermissions = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES
    };
    public static final String[] legacyCameraPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    public static final String[] cameraMediaPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
    };
    /**
     * Camera alone, without the storage or media entries the paired camera arrays add.
     */
    public static final String[] cameraPermission = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Declares no members.
     */
    public interface Suffix {
    }
}
