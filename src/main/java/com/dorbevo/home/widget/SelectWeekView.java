package com.dorbevo.home.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevo.home.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Seven day buttons, Monday first; tapping one selects or deselects it. Days are the Calendar
 * numbers (Sunday 1 ... Saturday 7).
 */
public class SelectWeekView extends LinearLayout {

    TextView btnSelectMon;
    TextView btnSelectTues;
    TextView btnSelectWed;
    TextView btnSelectThur;
    TextView btnSelectFri;
    TextView btnSelectSat;
    TextView btnSelectSun;

    private static final int[] DAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    public SelectWeekView(Context context) {
        this(context, null);
    }

    public SelectWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.common_select_week_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        TextView[] buttons = buttons();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(names[DAYS[i]]);
            buttons[i].setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.WHITE, Color.DKGRAY}));
            buttons[i].setBackground(dayBackground());
        }
    }

    private StateListDrawable dayBackground() {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        GradientDrawable selected = new GradientDrawable();
        selected.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        selected.setCornerRadius(radius);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        normal.setCornerRadius(radius);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, selected);
        background.addState(new int[]{}, normal);
        return background;
    }

    private TextView[] buttons() {
        return new TextView[]{btnSelectMon, btnSelectTues, btnSelectWed, btnSelectThur, btnSelectFri, btnSelectSat, btnSelectSun};
    }

    public void onViewClick(View view) {
        view.setSelected(!view.isSelected());
    }

    /**
     * The selected days, Monday first.
     */
    public List<Integer> getSelectedDays() {
        List<Integer> days = new ArrayList<>();
        TextView[] buttons = buttons();
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].isSelected()) {
                days.add(DAYS[i]);
            }
        }
        return days;
    }

    /**
     * Selects exactly the given days.
     */
    protected void selectDays(List<Integer> days) {
        TextView[] buttons = buttons();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setSelected(days != null && days.contains(DAYS[i]));
        }
    }

    public void setSelectedAll() {
        for (TextView button : buttons()) {
            button.setSelected(true);
        }
    }

    /**
     * Selects the days of a schedule's two hex digit day mask: bit 0 is Sunday, bit 1 Monday ...
     * bit 6 Saturday. "3e" selects Monday to Friday.
     */
    public void setScheduleTimerSelectedDays(String hexDays) {
        int mask;
        try {
            mask = TextUtils.isEmpty(hexDays) ? 0 : Integer.parseInt(hexDays, 16);
        } catch (NumberFormatException e) {
            mask = 0;
        }
        List<Integer> days = new ArrayList<>();
        for (int bit = 0; bit < 7; bit++) {
            if ((mask & (1 << bit)) != 0) {
                days.add(Calendar.SUNDAY + bit);
            }
        }
        selectDays(days);
    }

    /**
     * Selects the days of a lamp wake-up schedule, a day mask like setScheduleTimerSelectedDays.
     */
    public void setScheduleWakeupSelectedDays(String hexDays) {
        setScheduleTimerSelectedDays(hexDays);
    }

    /**
     * Selects the days of a timer's loops text, seven '0' or '1' from Sunday to Saturday:
     * "0111110" selects Monday to Friday.
     */
    public void setActionTimerSelectedDays(String loops) {
        List<Integer> days = new ArrayList<>();
        for (int i = 0; loops != null && i < Math.min(7, loops.length()); i++) {
            if (loops.charAt(i) == '1') {
                days.add(Calendar.SUNDAY + i);
            }
        }
        selectDays(days);
    }
}
