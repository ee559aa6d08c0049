// Stand-in for the Tuya SDK (not served here): the home page's menu as a plugin.
package com.tuya.smart.homepage.menu.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface HomePageMenuApi {
    void checkHomeMenuEntrance(long homeId);

    void gotoHomeMutliIpcPage(Context context);

    AbsHomeMenuLogic provideHomePageMenuLogic(Fragment fragment);

    void clearCurrentMenu();

    void gotoHomeElectionGateway(Context context);

    void gotoHomeEnergyManagement(Context context);

    void gotoHomeSecurity(Context context);

    void onDestory();
}
