/*
 * Models a node in an FAQ tree, where each entry has a title, a body and optional children of the
 * same type, plus an expanded flag.
 */
package com.dorbevo.home.bean;

import java.util.List;

public class FAQBean {
    private String title;
    private String content;
    private List<FAQBean> children;
    private boolean haveExpand;


    /**
     * Flips the flag whether or not children were ever set, so the children list may still be null
     * or empty.
     */
    public void toggleExpand() {
        haveExpand = !haveExpand;
    }

    public List<FAQBean> getChildren() {
        return children;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return haveExpand;
    }

    public void setChildren(List<FAQBean> children) {
        this.children = children;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpand(boolean haveExpand) {
        this.haveExpand = haveExpand;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
