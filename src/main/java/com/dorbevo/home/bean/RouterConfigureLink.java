package com.dorbevo.home.bean;

/**
 * A help link of the router set-up screen: the text shown and the page it opens.
 */
public class RouterConfigureLink {

    private String title;
    private String url;

    public RouterConfigureLink(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
