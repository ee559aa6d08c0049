/*
 * Supplies the 24 hours 0 to 23 to a wheel picker as text, kept as Integer values in a list that
 * the constructor builds once.
 */
package com.dorbevo.home.tuya.setting.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class HourWheelAdapter implements WheelAdapter<String> {

    private static int maxHour = 23;
    List hours = new ArrayList();

    public HourWheelAdapter() {
        for (int i=0;i<=maxHour;i++) {
            hours.add(i);
        }
    }

    /**
     * Maps a wheel index back to its hour; an index outside 0 to 23 yields 0 instead of throwing.
     */
    public int getHourAt(int index) {
        if (index > -1 && index < hours.size()) {
            return (Integer)hours.get(index);
        }else {
            return 0;
        }
    }

    @Override
    public int indexOf(String s) {
        // Matches unpadded decimal text, so "7" gives index 7 while "07" gives -1.
        for (int i=0;i<hours.size();i++) {
            if (s.equals(String.valueOf(hours.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String getItem(int i) {
        return String.valueOf(hours.get(i));
    }

    @Override
    public int getItemsCount() {
        return hours.size();
    }
}
