/*
 * Mutable holder of one content string, read and written through its getter and setter.
 */
package com.dorbevo.network.base.bean.entity;

public class MsgSysInfo {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
