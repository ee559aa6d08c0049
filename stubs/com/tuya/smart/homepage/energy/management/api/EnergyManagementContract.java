// Stand-in for the Tuya SDK (not served here): the home page's energy management entrance: its view and presenter.
package com.tuya.smart.homepage.energy.management.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public interface EnergyManagementContract {
    interface View<P extends Presenter> {
        Context context();

        boolean doesHomeTabSelected();

        Fragment fragment();

        Activity activity();

        void hideEnergyManagementEntrance();

        void showEnergyManagementEntrance();

        void setPresenter(P presenter);
    }

    interface Presenter {
        void checkHomeEnergyManagementEntrance(long homeId, Object extra);
    }
}
