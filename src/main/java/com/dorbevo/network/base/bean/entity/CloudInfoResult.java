/*
 * Wraps a list of CloudInfo records with an int time, which is narrower than the long time fields
 * inside each record.
 */
package com.dorbevo.network.base.bean.entity;

import java.util.List;

public class CloudInfoResult {
    private List<CloudInfo> list;
    private int time;

    public List<CloudInfo> getList() {
        return list;
    }

    public int getTime() {
        return time;
    }

    public void setList(List<CloudInfo> list) {
        this.list = list;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
