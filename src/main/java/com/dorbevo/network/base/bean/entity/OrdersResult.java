/*
 * Wraps a list of OrderInfo with a PageInfo for the page it belongs to; both stay null until set.
 */
package com.dorbevo.network.base.bean.entity;

import java.util.List;

public class OrdersResult {

    private List<OrderInfo> data;
    private PageInfo page_info;

    public OrdersResult() {

    }

    public List<OrderInfo> getData() {
        return data;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setData(List<OrderInfo> data) {
        this.data = data;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }
}
