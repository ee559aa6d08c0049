package com.dorbevo.home.bean;

/**
 * A router brand on the router set-up help: the name shown and the brand's type (1 Netgear,
 * 2 ASUS, 3 D-Link, 4 TP-Link) that picks its steps.
 */
public class RouterConfigureLink {

    private String title;
    private int type;

    public RouterConfigureLink(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
