/*
 * Alarm levels with integer codes 0 to 3, and a lookup from code to level.
 */
package com.dorbevo.home.bean.camera;

import java.lang.reflect.Field;

public enum AlarmLevel {
    //  0-off 1-low 2-medium 3-high
    Close(0), Low(1), Medium(2), High(3);

    private final int intVal;

    AlarmLevel(int intVal) {
        this.intVal = intVal;
    }

    /**
     * Uses reflection over the public fields, keeping only enum constants declared here, and
     * returns the first whose code equals num.
     */
    public static AlarmLevel getAlarmLevel(int num) {
        for(Field f : AlarmLevel.class.getFields()) {
            if (f != null && f.isEnumConstant() &&
                    f.getDeclaringClass() == AlarmLevel.class) {
                try {
                    AlarmLevel alarmLevel = (AlarmLevel) f.get(null);
                    if (alarmLevel.getIntVal() == num) {
                        return alarmLevel;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Any other code, such as 5, falls back to Close; this recursive call ends because 0
        // always matches Close.
        return getAlarmLevel(0);
    }

    public int getIntVal() {
        return intVal;
    }
}
