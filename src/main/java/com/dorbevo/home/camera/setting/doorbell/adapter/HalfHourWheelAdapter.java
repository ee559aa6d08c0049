/*
 * Feeds a wheel picker with two minute options, step 0 and step 1, shown as "00" and "30".
 * getValueAt returns the step index, not minutes, so callers multiply by minutesPerStep to get
 * minutes. indexOf compares against the step index as text, not against the label: indexOf("1")
 * returns 1 but indexOf("30") returns -1.
 */
package com.dorbevo.home.camera.setting.doorbell.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class HalfHourWheelAdapter implements WheelAdapter<String> {
    /**
     * Public, static and not final, so a change here alters the labels of every instance; with 30
     * the labels are 0*30 → "00" and 1*30 → "30".
     */
    public static int minutesPerStep = 30;
    private static int maxIndex = 1;

    List<Integer> items = new ArrayList<>();

    public HalfHourWheelAdapter() {
        for (int i = 0; i <= maxIndex; i++) {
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
        int value = items.get(index);
        // The %02d pads zero to "00" so both labels have two digits.
        return String.format("%02d", value * minutesPerStep);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
