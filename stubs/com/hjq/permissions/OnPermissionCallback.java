// Stand-in for XXPermissions (com.hjq.permissions, not served here): told which requested permissions were granted and which refused.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
