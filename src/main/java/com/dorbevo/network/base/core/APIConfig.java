package com.dorbevo.network.base.core;

public class APIConfig {
    public static String apiBaseUrl = "https://api.example/v2/";

    /**
     * Appends unconditionally: "a/" becomes "a//".
     */
    public static String withTrailingSlash(String url) {
        return url + "/";
    }
}
