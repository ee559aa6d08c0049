/*
 * Holds the mutable state for one day cell: week and day are the display strings that DateAdapter
 * binds, y, m and d are the numeric fields setSelectItem matches on, and selected is the flag the
 * adapter flips when a day is picked. The fields are public and also exposed through getters and
 * setters, so both paths read and write the same state.
 */
package com.dorbevo.sdk.widget.menu;

public class DateItem {

    public String week;
    public String day;
    /**
     * The item never resets this itself; DateAdapter clears it on the other items when one is
     * picked.
     */
    public boolean selected;
    public int y;
    public int m;
    public int d;
    /**
     * Two title strings carried with the item; neither is read by DateAdapter.
     */
    public String dateSelectTitleStr;
    public String normalTitleStr;

    public int getD() {
        return d;
    }

    public String getDateSelectTitleStr() {
        return dateSelectTitleStr;
    }

    public String getDay() {
        return day;
    }

    public int getM() {
        return m;
    }

    public String getNormalTitleStr() {
        return normalTitleStr;
    }

    public String getWeek() {
        return week;
    }

    public int getY() {
        return y;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setD(int d) {
        this.d = d;
    }

    public void setDateSelectTitleStr(String dateSelectTitleStr) {
        this.dateSelectTitleStr = dateSelectTitleStr;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setM(int m) {
        this.m = m;
    }

    public void setNormalTitleStr(String normalTitleStr) {
        this.normalTitleStr = normalTitleStr;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        // Includes every field, with the string fields quoted.
        return "DateItem{" +
                "week='" + week + '\'' +
                ", day='" + day + '\'' +
                ", selected=" + selected +
                ", y=" + y +
                ", m=" + m +
                ", d=" + d +
                ", dateSelectTitleStr='" + dateSelectTitleStr + '\'' +
                ", normalTitleStr='" + normalTitleStr + '\'' +
                '}';
    }
}
