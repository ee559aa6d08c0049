/*
 * Pairs a list of CloudOrder items with one PageInfo for a page of results. The setter keeps the
 * caller's list reference, so later changes to that list show through getData.
 */
package com.dorbevo.network.base.bean.entity;

import java.util.List;

public class CloudOrderResult {
    private List<CloudOrder> data;
    private PageInfo page_info;

    public List<CloudOrder> getData() {
        return data;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setData(List<CloudOrder> data) {
        this.data = data;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
