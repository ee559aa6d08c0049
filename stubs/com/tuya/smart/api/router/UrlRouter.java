// Stand-in for the Tuya SDK (not served here): opens pages by route name. The routes of the Tuya pages in the app are known here; any
// other route goes to the fallback that TuyaWrapper.init was given.
package com.tuya.smart.api.router;

import android.app.Activity;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tuya.smart.wrapper.api.TuyaWrapper;

import java.util.HashMap;
import java.util.Map;

public final class UrlRouter {
    /** Route name to the page (activity class name) it opens. */
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("addAlarm", "com.tuya.smart.timer.ui.activity.TimerSettingActivity");
        ROUTES.put("alarmOptionActivity", "com.tuya.smart.timer.ui.activity.TimerOptionActivity");
        ROUTES.put("timer", "com.tuya.smart.timer.ui.activity.TimerActivity");
        ROUTES.put("update_firmware", "com.tuya.smart.panel.newota.activity.OTAUpdateActivity");
    }

    private UrlRouter() {}

    public static String getScheme() {
        return "tuyaSmart";
    }

    public static UrlBuilder makeBuilder(Context context, String target) {
        return new UrlBuilder(context, target);
    }

    public static UrlBuilder makeBuilder(Context context, String target, Bundle bundle) {
        return new UrlBuilder(context, target).putExtras(bundle);
    }

    public static UrlBuilder makeBuilder(Context context, String target, Bundle bundle, int requestCode) {
        return new UrlBuilder(context, target).putExtras(bundle).setRequestCode(requestCode);
    }

    /**
     * Opens the route's page; a route with no page here, or whose page is not built into the app or
     * not declared in its manifest, goes to the wrapper's fallback.
     */
    public static void execute(UrlBuilder builder) {
        String page = ROUTES.get(builder.target);
        if (page == null || builder.context == null || !present(page)) {
            fallback(builder);
            return;
        }
        Intent intent = new Intent().setClassName(builder.context, page).putExtras(builder.params);
        try {
            if (builder.context instanceof Activity && builder.requestCode >= 0) {
                ((Activity) builder.context).startActivityForResult(intent, builder.requestCode);
            } else {
                if (!(builder.context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                builder.context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            fallback(builder);
        }
    }

    private static boolean present(String className) {
        try {
            Class.forName(className, false, UrlRouter.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static void fallback(UrlBuilder builder) {
        TuyaWrapper.RouteEventListener fallback = TuyaWrapper.getRouteEventListener();
        if (fallback != null) fallback.onFaild(404, builder);
    }

    /** Opens a web address or an app route given as a URL. */
    public static void execute(Context context, String url) {
        if (url == null) return;
        Uri uri = Uri.parse(url);
        if (getScheme().equalsIgnoreCase(uri.getScheme())) {
            UrlBuilder builder = new UrlBuilder(context, uri.getHost());
            for (String key : uri.getQueryParameterNames()) builder.putString(key, uri.getQueryParameter(key));
            execute(builder);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
