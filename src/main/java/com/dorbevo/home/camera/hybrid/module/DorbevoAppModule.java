package com.dorbevo.home.camera.hybrid.module;

import android.net.Uri;

public class DorbevoAppModule {

    private DorbevoAppModuleCallback callback;

    public DorbevoAppModule(DorbevoAppModuleCallback callback) {
        this.callback = callback;
    }

    /**
     * Handles nooieapp:// URLs by passing their authority to the callback.
     * @param url the URL to check
     * @return true if the URL uses the nooieapp scheme
     */
    public boolean handleUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            // A URL with no scheme makes getScheme() null; the resulting exception is swallowed
            // below, yielding false. The match is case-sensitive.
            if(null != uri && uri.getScheme().equals("nooieapp")) {
                // The URL still counts as handled when no callback is set.
                if(null != callback) {callback.onAuthority(uri.getAuthority());}
                return true;
            }
        } catch (Exception e) {}
        return false;
    }

    public interface DorbevoAppModuleCallback {
        void onAuthority(String key);
    }
}
