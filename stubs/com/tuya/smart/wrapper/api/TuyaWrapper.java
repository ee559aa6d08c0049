// Stand-in for the Tuya SDK (not served here): starts the Tuya bundles: their route fallback, their services, sign-in and sign-out.
package com.tuya.smart.wrapper.api;

import android.app.Application;
import android.content.Context;

import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.service.MicroServiceManager;

public final class TuyaWrapper {
    /** Told of a route that no page here opens. */
    public interface RouteEventListener {
        void onFaild(int errorCode, UrlBuilder urlBuilder);
    }

    /** Told of a service that could not be found. */
    public interface ServiceEventListener {
        void onFaild(String serviceName);
    }

    private static RouteEventListener routeEventListener;
    private static ServiceEventListener serviceEventListener;
    private static boolean loggedIn;

    private TuyaWrapper() {}

    public static void init(Application application, RouteEventListener routeListener, ServiceEventListener serviceListener) {
        routeEventListener = routeListener;
        serviceEventListener = serviceListener;
    }

    public static RouteEventListener getRouteEventListener() {
        return routeEventListener;
    }

    public static <T> void registerService(Class<T> type, T service) {
        MicroServiceManager.getInstance().registerService(type.getName(), service);
    }

    public static void onLogin() {
        loggedIn = true;
    }

    public static void onLogout(Context context) {
        loggedIn = false;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }
}
