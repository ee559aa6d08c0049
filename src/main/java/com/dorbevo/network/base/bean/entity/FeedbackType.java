/*
 * Read-only id and name of one entry in a feedback type list.
 */
package com.dorbevo.network.base.bean.entity;

public class FeedbackType {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
