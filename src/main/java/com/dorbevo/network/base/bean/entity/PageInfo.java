/*
 * Paging position of a list response: the current page number and the total number of pages.
 */
package com.dorbevo.network.base.bean.entity;

public class PageInfo {
    private int current_page;
    private int total_page;

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal_page() {
        return total_page;
    }
}
