package com.dorbevo.home.bean.message;

/**
 * A row of the message inbox: the system messages, or the messages of one device.
 */
public class InboxBean {

    private String id;
    private String name;
    private int unreadCount;

    public InboxBean(String id, String name, int unreadCount) {
        this.id = id;
        this.name = name;
        this.unreadCount = unreadCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
