package com.dorbevo.network.base.bean.entity;

/**
 * One community link. Items of the same type are listed under one title; android names the app
 * that opens the link, and url is the web fallback.
 */
public class CommunityBean {
    private Android android;
    private String name;
    private String title;
    private int type;
    private String url;

    public Android getAndroid() {
        return android;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The app package to look for and the link to open in it.
     */
    public static class Android {
        private String action;
        private String package_name;

        public String getAction() {
            return action;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
