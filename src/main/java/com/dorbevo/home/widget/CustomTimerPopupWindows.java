/*
 * Lets the user pick a duration on an hour wheel and a minute wheel and reports it in seconds.
 * bindView attaches an adapter to each wheel, preselects positions derived from mInitTime, and
 * keeps the pair from resting on 0h 0m by moving the minute wheel to position 1. On confirm, the
 * current positions are turned into hour and minute values through the adapters, converted to
 * seconds and passed to OnCustomTimeListener before the popup is dismissed.
 */
package com.dorbevo.home.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dorbevo.home.R;
import com.dorbevo.home.tuya.setting.adapter.HourWheelAdapter;
import com.dorbevo.home.tuya.setting.adapter.MinutesWheelAdapter;
import com.dorbevo.home.widget.base.BasePopupWindows;

public class CustomTimerPopupWindows extends BasePopupWindows {
    private static final String LABEL_HOUR = "h";
    private static final String LABEL_MINUTE = "m";

    private OnCustomTimeListener mListener;
    private WheelView mWheelCtStartHour;
    private HourWheelAdapter mHourWheelAdapter;
    private WheelView mWheelCtStartMinute;

    private MinutesWheelAdapter mMinutesWheelAdapter;
    /**
     * Duration in seconds to preselect; 0 selects hour position 0 with minute position 1.
     */
    private int mInitTime = 0;

    public CustomTimerPopupWindows(Activity context, OnCustomTimeListener listener) {
        super(context);
        mListener = listener;
    }

    public CustomTimerPopupWindows(Activity context, int initTime, OnCustomTimeListener listener) {
        super(context);
        mInitTime = initTime;
        mListener = listener;
        initTimeSelected();
    }

    @Override
    public void bindView(View view) {
        mWheelCtStartHour = view.findViewById(R.id.wheelCtStartHour);
        mHourWheelAdapter = new HourWheelAdapter();
        mWheelCtStartHour.setAdapter(mHourWheelAdapter);

        mWheelCtStartMinute = view.findViewById(R.id.wheelCtStartMinutes);
        mMinutesWheelAdapter = new MinutesWheelAdapter();
        mWheelCtStartMinute.setAdapter(mMinutesWheelAdapter);

        // The preselection runs only once the wheels and adapters exist, before the listeners are
        // attached.
        initTimeSelected();

        mWheelCtStartHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Either wheel landing on 0h 0m pushes the minute wheel to position 1, so a
                // zero-length duration cannot stay selected.
                if (getCurrentH() == 0 && getCurrentM() == 0) {
                    mWheelCtStartMinute.setCurrentItem(1);
                }
            }
        });

        mWheelCtStartMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (getCurrentH() == 0 && getCurrentM() == 0) {
                    mWheelCtStartMinute.setCurrentItem(1);
                }
            }
        });

        TextView btnCustomTimerCancel = view.findViewById(R.id.btnCustomTimerCancel);
        btnCustomTimerCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView btnCustomTimerConfirm = view.findViewById(R.id.btnCustomTimerConfirm);
        btnCustomTimerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The listener gets seconds, not minutes, and it is skipped when null while
                    // the popup still closes.
                    mListener.onConfirmClick(getTimeLen(getCurrentH(), getCurrentM()));
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pop_custom_timer;
    }

    /**
     * Maps the wheel position to an hour value through the adapter, returning 0 until bindView has
     * set both.
     */
    private int getCurrentH() {
        if (mWheelCtStartHour != null && mHourWheelAdapter != null) {
            return mHourWheelAdapter.getHourAt(mWheelCtStartHour.getCurrentItem());
        }

        return 0;
    }

    private int getCurrentM() {
        if (mWheelCtStartMinute != null && mMinutesWheelAdapter != null) {
            return mMinutesWheelAdapter.getMinuteAt(mWheelCtStartMinute.getCurrentItem());
        }

        return 0;
    }

    /**
     * For example, 1h 30m gives 3600 + 1800 = 5400 seconds.
     */
    private int getTimeLen(int hour, int minute) {
        return hour * 3600 + minute * 60;
    }

    /**
     * For example, 5400 seconds gives hour 1, and 5430 gives hour 1 as well, because integer
     * division drops the remainder.
     */
    private int getInitHour() {
        return mInitTime == 0 ? 0 : mInitTime / 3600;
    }

    /**
     * For example, 5430 leaves 1830 after the hour part, which is minute 30, and the last 30
     * seconds are dropped.
     */
    private int getInitMinute() {
        return mInitTime == 0 ? 0 : (mInitTime % 3600) / 60;
    }

    private void initTimeSelected() {
        int initHour = getInitHour();
        int initMinute = getInitMinute();
        // The hour and minute values are passed straight to setCurrentItem as wheel positions.
        if (initHour == 0 && initMinute == 0) {
            mWheelCtStartHour.setCurrentItem(0);
            mWheelCtStartMinute.setCurrentItem(1);
        } else {
            mWheelCtStartHour.setCurrentItem(initHour);
            mWheelCtStartMinute.setCurrentItem(initMinute);
        }
    }

    public interface OnCustomTimeListener {
        void onConfirmClick(int timeLen);
    }
}
