// Stand-in for the Tuya SDK (not served here): the home page's menu of entrances (security, energy, gateway, cameras): view and presenter.
package com.tuya.smart.homepage.menu.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public interface HomePageMenuContract {
    interface View<P extends Presenter> {
        Context context();

        boolean doesHomeTabSelected();

        Fragment fragment();

        Activity activity();

        void setPresenter(P presenter);
    }

    interface Presenter {
        void checkHomeElectionGatewayEntrance(long homeId);

        void checkHomeEnergyManagementEntrance(long homeId, Object extra);

        void checkHomeSecurityEntrance(long homeId, Object extra);

        void checkHomeSecurityAlarm(long homeId, Object extra);

        void checkIpcPreviewEntrance(long homeId);

        void requestClearCurrentMenu();

        void gotoHomeElectionGateway(Activity activity);

        void gotoHomeEnergyManagement(Activity activity);

        void gotoHomeSecurity(Context context);

        void onDestory();
    }
}
