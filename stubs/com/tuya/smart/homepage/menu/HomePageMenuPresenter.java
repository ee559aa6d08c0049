// Stand-in for the Tuya SDK (not served here): the home page menu's presenter. The security, energy, gateway and camera-preview entrances
// belong to bundles that are not part of this app, so every check finds none to show.
package com.tuya.smart.homepage.menu;

import android.app.Activity;
import android.content.Context;

import com.tuya.smart.arch.clean.UseCaseHandler;
import com.tuya.smart.homepage.menu.api.HomePageMenuContract;

public class HomePageMenuPresenter implements HomePageMenuContract.Presenter {
    private final UseCaseHandler handler;
    private final HomePageMenuContract.View<HomePageMenuContract.Presenter> view;

    public HomePageMenuPresenter(UseCaseHandler handler, HomePageMenuContract.View<HomePageMenuContract.Presenter> view) {
        this.handler = handler;
        this.view = view;
        view.setPresenter(this);
    }

    @Override public void checkHomeElectionGatewayEntrance(long homeId) {}
    @Override public void checkHomeEnergyManagementEntrance(long homeId, Object extra) {}
    @Override public void checkHomeSecurityEntrance(long homeId, Object extra) {}
    @Override public void checkHomeSecurityAlarm(long homeId, Object extra) {}
    @Override public void checkIpcPreviewEntrance(long homeId) {}
    @Override public void requestClearCurrentMenu() {}
    @Override public void gotoHomeElectionGateway(Activity activity) {}
    @Override public void gotoHomeEnergyManagement(Activity activity) {}
    @Override public void gotoHomeSecurity(Context context) {}
    @Override public void onDestory() {}
}
