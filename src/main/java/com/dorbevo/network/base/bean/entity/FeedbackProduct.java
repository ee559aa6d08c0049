package com.dorbevo.network.base.bean.entity;

/**
 * A product the feedback can be about, as the feedback form lists it.
 */
public class FeedbackProduct {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
