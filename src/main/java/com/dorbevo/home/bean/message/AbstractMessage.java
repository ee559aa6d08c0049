/*
 * Base for message beans keyed by a string id and stamped with a UTC time. Sorting puts newer
 * messages first, while equals and hashCode look only at the id. Two messages with the same id but
 * different times are therefore equal, yet compareTo can still rank them apart. A nested holder
 * pairs a system unread count with a list of DevMsgUnreadInfo entries.
 */
package com.dorbevo.home.bean.message;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public abstract class AbstractMessage implements Comparable<AbstractMessage>, Serializable {
    protected String id;
    protected long utcTime;

    public AbstractMessage(String id) {
        this.id = id;
    }

    public AbstractMessage() {
    }

    /**
     * Orders by utcTime, newest first. For times 200 and 100, the 200 message returns -1 and sorts
     * ahead; equal times return 0.
     */
    @Override
    public int compareTo(AbstractMessage msg) {
        // TextUtils.isEmpty covers both a null and an empty id. In those cases, and for a null
        // argument, this returns 1, so this message ranks after the argument.
        if (msg == null || TextUtils.isEmpty(msg.getId())) {
            return 1;
        }
        if (this.utcTime > msg.getUtcTime()) {
            return -1;
        } else if (this.utcTime < msg.getUtcTime()) {
            return 1;
        }
        return 0;
    }

    public String getId() {
        return id;
    }

    public long getUtcTime() {
        return utcTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUtcTime(long utcTime) {
        this.utcTime = utcTime;
    }

    @Override
    public String toString() {
        return "AbstractMessage{" +
                "id=" + id +
                ", utcTime=" + utcTime +
                "}";
    }

    /**
     * Requires the exact same runtime class, so messages of two different subclasses are never
     * equal even with matching ids. Two null ids count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbstractMessage that = (AbstractMessage) o;

        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Stores the given list reference as is, without copying it.
     */
    public static class MsgUnreadInfo {
        private int systemUnreadCount;
        private List<DevMsgUnreadInfo> devMsgUnreadInfos;

        public MsgUnreadInfo(int systemUnreadCount, List<DevMsgUnreadInfo> devMsgUnreadInfos) {
            this.systemUnreadCount = systemUnreadCount;
            this.devMsgUnreadInfos = devMsgUnreadInfos;
        }

        public List<DevMsgUnreadInfo> getDevMsgUnreadInfos() {
            return devMsgUnreadInfos;
        }

        public int getSystemUnreadCount() {
            return systemUnreadCount;
        }

        public void setDevMsgUnreadInfos(List<DevMsgUnreadInfo> devMsgUnreadInfos) {
            this.devMsgUnreadInfos = devMsgUnreadInfos;
        }

        public void setSystemUnreadCount(int systemUnreadCount) {
            this.systemUnreadCount = systemUnreadCount;
        }
    }

}
