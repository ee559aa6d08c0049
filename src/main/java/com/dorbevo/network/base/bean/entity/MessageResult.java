/*
 * Pairs a list of Message records with one PageInfo for a page of results, storing both references
 * as given.
 */
package com.dorbevo.network.base.bean.entity;

import java.util.List;

public class MessageResult {
    private List<Message> data;
    private PageInfo page_info;

    public List<Message> getData() {
        return data;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setData(List<Message> data) {
        this.data = data;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
