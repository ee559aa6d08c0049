package com.dorbevo.network.base.bean.entity;

/**
 * A doorbell quick reply. name arrives Base64 encoded; sort is the reply's slot, from 1.
 */
public class QuickResponseResult {
    private String name;
    private int sort;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
