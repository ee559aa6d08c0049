/*
 * Holds an int array and an int today. setList keeps the caller's array itself, so later edits
 * show through getList.
 */
package com.dorbevo.home.common.db.bean;

public class SDCardImgDayResult {

    private int[] list;
    private int today;

    public int[] getList() {
        return list;
    }

    public int getToday() {
        return today;
    }

    public void setList(int[] list) {
        this.list = list;
    }

    public void setToday(int today) {
        this.today = today;
    }
}
