/*
 * Opens other screens from the home page through UrlRouter, using the activity given at
 * construction as the routing context. Some routes carry extras, and the speech route also records
 * stat events.
 */
package com.tuya.smart.homepage.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.homepage.utils.StatUtil;

import java.util.HashMap;
import java.util.Map;

public class RouterPresenter implements IRouterPresenter {
    /**
     * Route key passed to UrlRouter for the network check screen.
     */
    private static final String URL_ROUTER_TO_NET_CHECK = "netdiagnosis_home";
    private Activity mActivity;
    private static final String TAG = "RouterPresenter";

    public RouterPresenter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void gotoEmptyFamily(boolean whenFamilyRemove) {
        // The flag goes into a Bundle merged with putExtras, next to the action string set on the
        // same builder.
        Bundle bundle = new Bundle();
        bundle.putBoolean("whenFamilyRemove",whenFamilyRemove);
        UrlRouter.execute(UrlRouter.makeBuilder(mActivity, "familyAction").putExtras(bundle).putString("action", "no_family"));
    }

    @Override
    public void gotoSpeech() {
        // One stat event fires before routing and a second, tagged with source home, fires after
        // routing.
        StatUtil.setStatEvent("44roGFQqs6YEKgldNr01u");
        UrlRouter.execute(UrlRouter.makeBuilder(mActivity, "speech"));
        Map<String, String> properties = new HashMap<>(1);
        properties.put("source", "home");
        StatUtil.setStatEvent("ty_tfhq3wcwtbj4yqqbd1lxemvv9wlz0k4r", properties);
    }

    @Override
    public void gotoNetCheck() {
        UrlRouter.execute(UrlRouter.makeBuilder(mActivity, URL_ROUTER_TO_NET_CHECK));
    }

    @Override
    public void gotoPersonalInfo() {
        UrlRouter.execute(UrlRouter.makeBuilder(mActivity, "personal_info"));
    }

}
