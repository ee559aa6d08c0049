/*
 * Pairs a list of DeviceMessage entries with one PageInfo for a page of results. The list is
 * stored by reference and stays null until set.
 */
package com.dorbevo.network.base.bean.entity;

import java.util.List;

public class DeviceMessageResult {
    private List<DeviceMessage> data;
    private PageInfo page_info;

    public List<DeviceMessage> getData() {
        return data;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setData(List<DeviceMessage> data) {
        this.data = data;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
