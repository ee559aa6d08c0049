/*
 * Describes one detection time window as start and end minute counts, each also kept as hour and
 * minute parts, with an open flag, a validity flag and a list of week day numbers. The
 * constructor, setStart and setEnd derive the parts by dividing by 60 and taking the remainder.
 * The part setters change only their own part and leave the minute total untouched. The week day
 * list exists from construction until clear sets it to null.
 */
package com.dorbevo.home.bean.camera;

import com.dorbevo.common.utils.collection.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetectionSchedule implements Serializable {
    private int id;
    private int start; // 分钟数
    private int startH;
    private int startM;
    private int end; // 分钟数
    private int endH;
    private int endM;
    boolean open;
    boolean effective;// 是否有效
    private List<Integer> weekDayList = new ArrayList<>();

    /**
     * For example, start 570 gives 9 h 30 m and end 1439 gives 23 h 59 m; id and effective stay at
     * their defaults.
     */
    public DetectionSchedule(int start, int end, boolean open) {
        this.start = start;
        this.startH = start / 60;
        this.startM = start % 60;

        this.end = end;
        this.endH = end / 60;
        this.endM = end % 60;

        this.open = open;
    }

    /**
     * Afterwards getWeekDays returns null and setWeekDays would hit the null list, so
     * resetWeekDays must run before setWeekDays.
     */
    public void clear() {
        if (weekDayList != null) {
            weekDayList.clear();
            weekDayList = null;
        }
    }

    /**
     * Recreates the list if clear removed it; with isAll false the list is left empty.
     */
    public void resetWeekDays(boolean isAll) {
        if (weekDayList == null) {
            weekDayList = new ArrayList<>();
        }

       weekDayList.clear();
        if (isAll) {
            // all week days, in the order 2..7, 1
            weekDayList.add(2);
            weekDayList.add(3);
            weekDayList.add(4);
            weekDayList.add(5);
            weekDayList.add(6);
            weekDayList.add(7);
            weekDayList.add(1);
        }
    }

    public int getEnd() {
        return end;
    }

    public int getEndH() {
        return endH;
    }

    public int getEndM() {
        return endM;
    }

    public int getId() {
        return id;
    }

    public int getStart() {
        return start;
    }

    public int getStartH() {
        return startH;
    }

    public int getStartM() {
        return startM;
    }

    /**
     * Returns the live list, so changes made by the caller alter this schedule.
     */
    public List<Integer> getWeekDays() {
        return weekDayList;
    }
    public boolean isEffective() {
        return effective;
    }

    public boolean isOpen() {
        return open;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }

    public void setEnd(int end) {
        this.end = end;
        this.endH = end / 60;
        this.endM = end % 60;
    }

    public void setEndH(int endH) {
        this.endH = endH;
    }

    public void setEndM(int endM) {
        this.endM = endM;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setStart(int start) {
        this.start = start;
        this.startH = start / 60;
        this.startM = start % 60;
    }

    public void setStartH(int startH) {
        this.startH = startH;
    }

    public void setStartM(int startM) {
        this.startM = startM;
    }

    /**
     * Copies the entries into the existing list; a null or empty list, or one with more than 7
     * entries, leaves the days empty, and duplicates are kept.
     */
    public void setWeekDays(List<Integer> weekDayList) {
        this.weekDayList.clear();
        if (CollectionUtil.isNotEmpty(weekDayList) && weekDayList.size() <= 7) {
            this.weekDayList.addAll(weekDayList);
        }
    }

    @Override
    public String toString() {
        return "DetectionSchedule{" +
                "open=" + open +
                ", id=" + id +
                ", start=" + start +
                ", startH=" + startH +
                ", startM=" + startM +
                ", end=" + end +
                ", endH=" + endH +
                ", endM=" + endM +
                ", effective=" + effective +
                ", weekDayList=" + weekDayList +
                '}';
    }
}
