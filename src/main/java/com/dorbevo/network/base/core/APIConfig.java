package com.dorbevo.network.base.core;

public class APIConfig {
    public static String apiBaseUrl = "https://api.example/v2/";

    /**
     * Base URL of the brain API (BrainModule's server) handed to the API SDK: the same server as
     * apiBaseUrl.
     */
    public static String BRAIN_BASE_URL = apiBaseUrl;

    /**
     * Ensures exactly one trailing slash: "a" becomes "a/", and "a/" stays "a/".
     */
    public static String withTrailingSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
