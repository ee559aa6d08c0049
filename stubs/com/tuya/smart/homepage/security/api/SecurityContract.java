// Stand-in for the Tuya SDK (not served here): the home page's security entrance: its view and presenter.
package com.tuya.smart.homepage.security.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public interface SecurityContract {
    interface View<P extends Presenter> {
        void hideSecurityEntrance();

        void showSecurityEntrance();

        void setPresenter(P presenter);

        Activity activity();

        Context context();

        boolean doesHomeTabSelected();

        Fragment fragment();
    }

    interface Presenter {
        void checkHomeSecurityEntrance(long homeId, Object extra);
    }
}
