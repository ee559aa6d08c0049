/*
 * Pairs a title string with a list of CommunityBean entries. The list is stored as given and stays
 * null until set.
 */
package com.dorbevo.network.base.bean.entity;

import java.util.List;

public class CommunityResult {
    private List<CommunityBean> community;
    private String title;

    public List<CommunityBean> getCommunity() {
        return community;
    }

    public String getTitle() {
        return title;
    }

    public void setCommunity(List<CommunityBean> community) {
        this.community = community;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
