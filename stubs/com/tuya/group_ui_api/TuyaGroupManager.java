// Stand-in for the Tuya SDK (not served here): the group bundle's pages (not part of this app: the app has its own group screens).
package com.tuya.group_ui_api;

import android.app.Activity;
import android.widget.Toast;

public final class TuyaGroupManager {
    private static final TuyaGroupManager INSTANCE = new TuyaGroupManager();

    private TuyaGroupManager() {}

    public static TuyaGroupManager getInstance() {
        return INSTANCE;
    }

    public void createGroup(Activity activity, String devId) {
        Toast.makeText(activity, "Groups are made from the device list", Toast.LENGTH_SHORT).show();
    }

    public void editGroup(Activity activity, long groupId) {
        Toast.makeText(activity, "Groups are edited from the group's settings", Toast.LENGTH_SHORT).show();
    }
}
