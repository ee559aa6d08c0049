/*
 * Pairs a list of per-uuid counts with a separate int total. Nothing here computes num from the
 * list or keeps the two in step.
 */
package com.dorbevo.network.base.bean.entity;

import java.util.List;

public class MsgUnreadResult {

    /**
     * Stays null until setData runs, so callers must guard against null as well as an empty list.
     */
    private List<MsgUnreadItem> data;
    private int num;

    public MsgUnreadResult() {

    }

    public List<MsgUnreadItem> getData() {
        return data;
    }

    public int getNum() {
        return num;
    }

    public void setData(List<MsgUnreadItem> data) {
        this.data = data;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * A non-static inner class, so creating one in Java code needs an enclosing MsgUnreadResult
     * instance; each item pairs a uuid with its count.
     */
    public class MsgUnreadItem {

        private int count;
        private String uuid;

        public MsgUnreadItem() {

        }

        public int getCount() {
            return count;
        }

        public String getUuid() {
            return uuid;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
