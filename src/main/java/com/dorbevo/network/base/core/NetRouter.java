/*
 * Singleton holding URL fragments for which HttpCommonInterceptor leaves out the uid and token
 * headers. The private constructor fills the static list once, through the holder. matchesRoute is
 * a plain substring test, so a fragment can match anywhere in the URL, query included.
 */
package com.dorbevo.network.base.core;

import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class NetRouter {

    static List<String> apiRoutes = new ArrayList<>();

    private void registerRoutes() {
        apiRoutes.add("user/refresh");
        apiRoutes.add("global/time");
        apiRoutes.add("account/get-baseurl");
        apiRoutes.add("login/login");
        apiRoutes.add("account/country");
        apiRoutes.add("register/send");
        apiRoutes.add("register/verify");
        apiRoutes.add("register/register");
        apiRoutes.add("login/send");
        apiRoutes.add("tuya/reset");
        apiRoutes.add("account/tuya");
        apiRoutes.add("user/tuya");
        apiRoutes.add("community/list");
        apiRoutes.add("login/two_auth");
    }

    public boolean matchesRoute(String url) {
        if(TextUtils.isEmpty(url)) return false;
        for (String route : CollectionUtil.safeFor(apiRoutes)) {
            if(url.contains(route)) return true;
        }
        return false;
    }

    private static class NetRouterHolder {
        private final static NetRouter instance = new NetRouter();
    }
    private NetRouter() {
        registerRoutes();
    }
    public static NetRouter getInstance() {
        return NetRouterHolder.instance;
    }
}
