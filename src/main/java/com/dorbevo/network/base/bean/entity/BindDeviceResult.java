/*
 * Pairs a list of BindDevice items with one PageInfo for a single page of results. Both fields
 * stay null until set, and the setters keep the caller's references rather than copying them.
 */
package com.dorbevo.network.base.bean.entity;

import java.util.List;

public class BindDeviceResult {
    private List<BindDevice> data;
    private PageInfo page_info;

    public List<BindDevice> getData() {
        return data;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setData(List<BindDevice> data) {
        this.data = data;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
