/*
 * Read-only record of one package as parsed from a response, with getters only and no setters.
 */
package com.dorbevo.network.base.bean.entity;

/**
 * A cloud storage package: time counts time_unit ("day", "month" or "year") units.
 */
public class PackageInfo {
    private int id;
    private int level;
    private String name;
    /**
     * A String, so the price keeps the exact text the server sent.
     */
    private String saleprice;
    /**
     * A count of time_unit; for example, time 3 with time_unit "month" means three months.
     */
    private int time;
    private String time_unit;

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getSaleprice() {
        return saleprice;
    }

    public int getTime() {
        return time;
    }

    public String getTime_unit() {
        return time_unit;
    }
}
