package com.dorbevo.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The day buttons of a camera's detection schedule.
 */
public class DorbevoSelectWeekView extends SelectWeekView {

    public DorbevoSelectWeekView(Context context) {
        super(context);
    }

    public DorbevoSelectWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Selects exactly weekDays (Calendar numbers).
     */
    public void setBtnSelected(List<Integer> weekDays) {
        selectDays(weekDays);
    }
}
