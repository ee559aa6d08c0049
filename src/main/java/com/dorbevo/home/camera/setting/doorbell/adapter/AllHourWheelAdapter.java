/*
 * Supplies a wheel picker with hour labels "0" through "24". Because the loop bound is inclusive,
 * there are 25 entries. getValueAt turns a wheel index into its integer and returns 0 when the
 * index is out of range. indexOf finds a label's position and returns -1 when no label matches.
 */
package com.dorbevo.home.camera.setting.doorbell.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllHourWheelAdapter implements WheelAdapter<String> {
    private static int maxHour = 24;

    List<Integer> items = new ArrayList<>();

    public AllHourWheelAdapter() {
        // The inclusive bound gives 25 items, 0..24, so index 24 reads back as 24, not as 0.
        for (int i = 0; i <= maxHour; i++) {
            items.add(i);
        }
    }

    public int getValueAt(int index) {
        if (index > -1 && index < items.size()) {
            return items.get(index);
        } else {
            return 0;
        }
    }

    @Override
    public int indexOf(String target) {
        for (int i = 0; i < items.size(); i++) {
            if (target.equals(String.valueOf(items.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String getItem(int index) {
        // Unlike getValueAt, this method has no range check, so an index outside 0..24 throws from
        // the list.
        int value = items.get(index);
        return String.valueOf(value);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
