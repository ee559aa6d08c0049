package com.dorbevo.network.base.core;

public class APIConfig {
    public static String apiBaseUrl = "https://api.example/v2/";

    /**
     * Base URL of the brain API (BrainModule's server) handed to the API SDK: the same server as
     * apiBaseUrl.
     */
    public static String BRAIN_BASE_URL = apiBaseUrl;

    /**
     * Appends unconditionally: "a/" becomes "a//".
     */
    public static String withTrailingSlash(String url) {
        return url + "/";
    }
}
