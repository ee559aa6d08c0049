/*
 * Maps integer status codes to device online states through getNum and getOnlineType.
 */
package com.dorbevo.home.bean.camera;

public enum OnlineType {
    OFFLINE(0),
    ONLINE(1),
    OTHER(2),
    SUSPEND(3),
    SLEEP(4);

    private int num;

    OnlineType(int num){
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public static OnlineType getOnlineType(int num) {
        if (ONLINE.num == num) {
            return ONLINE;
        } else if (OFFLINE.num == num) {
            return OFFLINE;
        } else if (SUSPEND.num == num) {
            return SUSPEND;
        } else if (SLEEP.num == num) {
            return SLEEP;
        }

        // Any unmatched code, including 2 and negative values, falls back to OTHER, so this method
        // never returns null.
        return OTHER;
    }
}
