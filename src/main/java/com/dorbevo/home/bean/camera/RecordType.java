/*
 * Maps integer record codes to recording kinds. getType returns null for any code other than 1, 2
 * or -1, and getValue returns the code.
 */
package com.dorbevo.home.bean.camera;

public enum RecordType {
    PLAN_RECORD(1),
    ALERT_RECORD(2),
    ALERT_JUST_MARK(-1),
    ;

    private int num;

    RecordType(int num) {
        this.num = num;
    }

    public static RecordType getType(int type) {
        if (PLAN_RECORD.num == type) {
            return PLAN_RECORD;
        } else if (ALERT_RECORD.num == type) {
            return ALERT_RECORD;
        } else if (ALERT_JUST_MARK.num == type) {
            return ALERT_JUST_MARK;
        }
        return null;
    }

    public int getValue() {
        return num;
    }
}
