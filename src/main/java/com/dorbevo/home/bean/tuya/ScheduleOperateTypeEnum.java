/*
 * Operation codes for timers: add, update and delete on groups (0 to 2), plugs (3 to 5) and power
 * strips (6 to 8). UNKNOWN, with code 1999, is the fallback for any code that matches nothing.
 */
package com.dorbevo.home.bean.tuya;

import java.lang.reflect.Field;

public enum ScheduleOperateTypeEnum {
    GROUP_TIMER_ADD(0),
    GROUP_TIMER_UPDATE(1),
    GROUP_TIMER_DELETE(2),
    PLUG_TIMER_ADD(3),
    PLUG_TIMER_UPDATE(4),
    PLUG_TIMER_DELETE(5),
    POWER_STRIP_TIMER_ADD(6),
    POWER_STRIP_TIMER_UPDATE(7),
    POWER_STRIP_TIMER_DELETE(8),
    UNKNOWN(1999);

    public int code;

    ScheduleOperateTypeEnum(int code) {
        this.code = code;
    }

    /**
     * Scans the public fields by reflection and keeps only the enum constants declared here. It
     * returns the first whose code matches. Because the constants are static, the argument to
     * field.get is ignored. For example, getState(4) gives PLUG_TIMER_UPDATE, getState(42) gives
     * UNKNOWN, and an access failure also gives UNKNOWN.
     */
    public static ScheduleOperateTypeEnum getState(int code) {
        for (Field field : ScheduleOperateTypeEnum.class.getFields()) {
            if (field != null && field.getDeclaringClass() == ScheduleOperateTypeEnum.class && field.isEnumConstant()) {
                try {
                    ScheduleOperateTypeEnum sote = ((ScheduleOperateTypeEnum) field.get(UNKNOWN));
                    if (sote != null && sote.intValue() == code) {
                        return sote;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return UNKNOWN;
                }
            }
        }
        return UNKNOWN;
    }

    public int intValue() {
        return code;
    }

}
