/*
 * Supplies the 60 minutes 0 to 59 to a wheel picker, kept as Integer values that the constructor
 * builds once and displayed zero-padded to two digits.
 */
package com.dorbevo.home.tuya.setting.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class MinutesWheelAdapter implements WheelAdapter<String> {

    private static int maxMinute = 59;
    List minutes = new ArrayList();

    public MinutesWheelAdapter() {
        for (int i=0;i<=maxMinute;i++) {
            minutes.add(i);
        }
    }

    /**
     * Any index outside 0 to 59 yields 0 instead of throwing.
     */
    public int getMinuteAt(int index) {
        if (index > -1 && index < minutes.size()) {
            return (Integer)minutes.get(index);
        }else {
            return 0;
        }
    }

    @Override
    public int indexOf(String s) {
        // Matches unpadded decimal text, e.g. "5" gives index 5.
        for (int i=0;i<minutes.size();i++) {
            if (s.equals(String.valueOf(minutes.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String getItem(int i) {
        // Pads to two digits, e.g. index 5 displays as "05".
        return String.format("%02d",(Integer)minutes.get(i));
    }

    @Override
    public int getItemsCount() {
        return minutes.size();
    }
}
