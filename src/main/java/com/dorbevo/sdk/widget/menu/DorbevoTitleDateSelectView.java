/*
 * A title bar with a date strip that slides out beneath it for picking one of the last few days.
 * Tapping the title toggles the strip, and the title's tag records which state it is in. The title
 * switches between a short "m/d" form and a month-year form to match. prepareData fills the
 * adapter with one item per day, ending at today. setSelectDate and the adapter's callback keep
 * the title and notExistDateItem in step with the chosen day. Clicks, picks and show/hide events
 * go to one OnClickViewItemListener.
 */
package com.dorbevo.sdk.widget.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.common.utils.configure.LanguageUtil;
import com.dorbevo.sdk.widget.base.DorbevoBaseRelativeLayout;
import com.victure.dorbevo_widget.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Gets item-pick callbacks from DateAdapter through onSelectDateItem, and clicks on the bar's
 * icons and title through onClick.
 */
public class DorbevoTitleDateSelectView extends DorbevoBaseRelativeLayout implements View.OnClickListener, DateAdapter.OnSelectDateItemListener {
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvTitle;
    private ImageView ivTitle;
    private DateAdapter dateAdapter;
    private RecyclerView dateRv;

    private Context ctx;
    private static final String TAG = DorbevoTitleDateSelectView.class.getName();
    private static final String[] WEEKS = {"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String[] MONTHS_ZH = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
    /**
     * Set by setShowPreviousDays; while false, prepareData does not reselect a date after
     * rebuilding the list.
     */
    private boolean haveInitDay = false;

    /**
     * The "on" drawable sits beside the title while the strip is hidden, and the "off" drawable
     * while it is shown.
     */
    private Drawable switchOnDrawable;
    private Drawable switchOffDrawable;

    private int titleColor;
    private int weekTextColor;
    /**
     * Height of the date strip in pixels, which is also how far the show and hide animations move
     * it.
     */
    private int dateSelectHeight;
    private int dateSelectDrawable;

    /**
     * Holds the last date given to setSelectDate that the adapter's list did not contain, so
     * titles can still be built for it. Until then it is a default DateItem.
     */
    private DateItem notExistDateItem = new DateItem();

    private String todayStr;

    private static final int ANIMATION_DUR = 600;
    /**
     * Used both as the default number of days listed and as the divisor of the screen width passed
     * to the adapter.
     */
    private static final int SHOW_PREVIOUS_DAT_CNT = 7;
    private static final int SWITCH_ON = 1;
    private static final int SWITCH_OFF = 0;

    private static final int TITLE_BAR_HEIGHT_DP = 60;
    private static final int TITLE_DATE_SELECT_HEIGHT_DP = 80;
    private static final int TITLE_DRAWABLE_MARGIN_DP = 0;

    private OnClickViewItemListener listener;

    public DorbevoTitleDateSelectView(Context context) {
        this(context, null);
    }

    public DorbevoTitleDateSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DorbevoTitleDateSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DorbevoTitleDateSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * The inflated layout has no root, so its size and position come only from the params given to
     * addView below.
     */
    private void init(final Context context, AttributeSet attrs) {
        ctx = context;
        todayStr = "Today";
        View v = LayoutInflater.from(context).inflate(R.layout.menu_bar_toggle, null);
        ivLeft = v.findViewById(R.id.ivLeft);
        ivLeft.setOnClickListener(this);
        ivRight = v.findViewById(R.id.ivRight);
        ivRight.setOnClickListener(this);
        tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setOnClickListener(this);
        // the title's tag holds whether the date selector is shown (SWITCH_ON) or hidden (SWITCH_OFF)
        tvTitle.setTag(SWITCH_OFF);
        tvTitle.setTextColor(Color.WHITE);
        ivTitle = v.findViewById(R.id.ivTitle);
        ivTitle.setOnClickListener(this);

        // With a margin of 0 dp, each drawable's bounds run from 0 to its minimum width and
        // height.
        int drawableMargin = dpToPx(context, TITLE_DRAWABLE_MARGIN_DP);
        // If getDrawable returns null, setBounds throws and the exception is caught. The field
        // then stays null and the title shows no side drawable.
        try {
            switchOnDrawable = ContextCompat.getDrawable(context, R.drawable.ic_on);
            switchOnDrawable.setBounds(drawableMargin, 0, drawableMargin + switchOnDrawable.getMinimumWidth(), switchOnDrawable.getMinimumHeight());
            switchOffDrawable = ContextCompat.getDrawable(context, R.drawable.ic_off);
            switchOffDrawable.setBounds(drawableMargin, 0, drawableMargin + switchOffDrawable.getMinimumWidth(), switchOffDrawable.getMinimumHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }

        weekTextColor = ContextCompat.getColor(context, R.color.normal_dur_default_color);
        dateSelectDrawable = R.drawable.date_day_circle;
        titleColor = ContextCompat.getColor(context, R.color.normal_default_color);
        int background = ContextCompat.getColor(context, R.color.colorPrimary);
        int titleHeight = dpToPx(context, TITLE_BAR_HEIGHT_DP);
        dateSelectHeight = dpToPx(context, TITLE_DATE_SELECT_HEIGHT_DP);
        // Each styled attribute replaces the default set above. With attributes present, the
        // background falls back to select_default_color instead of colorPrimary.
        if(null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DorbevoTitleBarWidget);
            if(null != typedArray) {
                titleHeight = typedArray.getDimensionPixelSize(R.styleable.DorbevoTitleBarWidget_title_height, dpToPx(context, TITLE_BAR_HEIGHT_DP));
                dateSelectHeight = typedArray.getDimensionPixelSize(R.styleable.DorbevoTitleBarWidget_title_date_select_height, dpToPx(context, TITLE_DATE_SELECT_HEIGHT_DP));
                titleColor = typedArray.getColor(R.styleable.DorbevoTitleBarWidget_title_text_color, ContextCompat.getColor(context, R.color.normal_default_color));
                tvTitle.setTextColor(titleColor);
                dateSelectDrawable = typedArray.getResourceId(R.styleable.DorbevoTitleBarWidget_date_selected_drawable, R.drawable.date_day_circle);
                weekTextColor = typedArray.getColor(R.styleable.DorbevoTitleBarWidget_date_week_text_color, ContextCompat.getColor(context, R.color.normal_dur_default_color));
                background = typedArray.getColor(R.styleable.DorbevoTitleBarWidget_title_background_color, ContextCompat.getColor(context, R.color.select_default_color));

                int drawable = typedArray.getResourceId(R.styleable.DorbevoTitleBarWidget_title_left_icon_drawable, R.drawable.back_icon_white);
                if(drawable <= 0) {
                    drawable = R.drawable.back_icon_white;
                }
                ivLeft.setImageResource(drawable);

                // With no right icon given, the right image is hidden. Later in init it is still
                // given the playback menu icon and made visible.
                drawable = typedArray.getResourceId(R.styleable.DorbevoTitleBarWidget_title_right_icon_drawable, -1);
                if(drawable <= 0) {
                    ivRight.setVisibility(INVISIBLE);
                } else {
                    ivRight.setVisibility(VISIBLE);
                    ivRight.setImageResource(drawable);
                }

                drawable = typedArray.getResourceId(R.styleable.DorbevoTitleBarWidget_title_content, R.string.title);
                if(drawable <= 0) {
                    drawable = R.string.title;
                }
                tvTitle.setText(drawable);
                drawable = typedArray.getResourceId(R.styleable.DorbevoTitleBarWidget_title_switch_on_drawable, R.drawable.ic_on);
                if(drawable <= 0) {
                    drawable = R.drawable.ic_on;
                }
                try {
                    switchOnDrawable = ContextCompat.getDrawable(context, drawable);
                    switchOnDrawable.setBounds(drawableMargin, 0, drawableMargin + switchOnDrawable.getMinimumWidth(), switchOnDrawable.getMinimumHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                drawable = typedArray.getResourceId(R.styleable.DorbevoTitleBarWidget_title_switch_off_drawable, R.drawable.ic_off);
                if(drawable <= 0) {
                    drawable = R.drawable.ic_off;
                }
                try {
                    switchOffDrawable = ContextCompat.getDrawable(context, drawable);
                    switchOffDrawable.setBounds(drawableMargin, 0, drawableMargin + switchOffDrawable.getMinimumWidth(), switchOffDrawable.getMinimumHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                typedArray.recycle();
            }
        }

        tvTitle.setCompoundDrawables(null, null, switchOnDrawable, null);
        // The strip is added before the bar, so the bar is drawn over it. The top margin is
        // titleHeight minus dateSelectHeight, which puts the strip's bottom edge at the bar's
        // bottom edge, hidden behind it. With the default 60 dp and 80 dp at density 3, the margin
        // is 180 - 240 = -60 px. Moving the strip down 240 px places it at 180–420 px, just under
        // the bar.
        dateRv = new RecyclerView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dateSelectHeight);
        params.addRule(ALIGN_PARENT_TOP, TRUE);
        params.topMargin = (titleHeight - dateSelectHeight);
        params.addRule(ALIGN_PARENT_LEFT, TRUE);
        params.addRule(ALIGN_PARENT_RIGHT, TRUE);
        addView(dateRv, params);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
        params.addRule(ALIGN_PARENT_TOP, TRUE);
        params.addRule(ALIGN_PARENT_LEFT, TRUE);
        params.addRule(ALIGN_PARENT_RIGHT, TRUE);
        addView(v, params);
        v.setBackgroundColor(background);
        dateRv.setBackgroundColor(background);

        DisplayMetrics dm = this.ctx.getResources().getDisplayMetrics();
        int with = dm.widthPixels;
        // The last argument is the screen width divided by seven with integer division; for
        // example, 1080 px gives 154.
        dateAdapter = new DateAdapter(this.ctx, R.layout.date_item, dateSelectDrawable, -1, weekTextColor, titleColor, with / SHOW_PREVIOUS_DAT_CNT);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        dateRv.setLayoutManager(linearLayoutManager);
        dateRv.setAdapter(dateAdapter);
        // Kept invisible until showDateSelect starts its animation.
        dateRv.setVisibility(INVISIBLE);
        dateAdapter.setListener(this);
        prepareData(SHOW_PREVIOUS_DAT_CNT);

        // Replaces any title text set from attributes with the today label and the current month
        // and day, for example "Today 3/7" when MONTH is 2 and DATE is 7.
        Calendar calendar = Calendar.getInstance();
        tvTitle.setText(String.format("%s %d/%d", todayStr, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        ivRight.setImageResource(R.drawable.dorbevo_playback_menu);
        ivRight.setVisibility(VISIBLE);
        // The tag stores the resource id of the icon currently shown, which onClick reads to know
        // which icon to switch to next.
        ivRight.setTag(R.drawable.dorbevo_playback_menu);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 60 dp at density 2.75 is 165.0
     * + 0.5, which truncates to 165.
     */
    private int dpToPx(final Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((dpValue * scale) + 0.5f);
    }

    private int pxToDp(final Context context, float pxValue) {
        return (int) ((pxValue / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Rebuilds the list oldest day first, so today is the last item and the only one marked
     * selected.
     */
    private void prepareData(int previousDays) {
        if(TextUtils.isEmpty(todayStr)) {
            todayStr = "Today";
        }
        List<DateItem> dateItems = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The loop counts i down from previousDays - 1 to 0. A previousDays of 0 or less adds no
        // items.
        for(int i = previousDays - 1; i >= 0; i --) {
            Calendar cal = Calendar.getInstance();
            // Calendar is lenient by default, so a day of zero or below rolls back into the
            // previous month. On the 3rd, i = 5 gives DATE -2, which becomes the 26th when the
            // previous month has 28 days.
            cal.set(Calendar.DATE, calendar.get(Calendar.DATE) - i);
            DateItem item = new DateItem();
            item.day = String.format("%d", cal.get(Calendar.DATE));
            // DAY_OF_WEEK starts at 1 for Sunday, hence the minus one to index WEEKS.
            item.week = WEEKS[cal.get(Calendar.DAY_OF_WEEK) - 1];
            item.selected = (i == 0);
            item.y = cal.get(Calendar.YEAR);
            // The month is stored 0-based, as Calendar gives it. Display strings add one.
            item.m = cal.get(Calendar.MONTH);
            item.d = cal.get(Calendar.DATE);
            item.dateSelectTitleStr = String.format("%s %d", getMonth(cal), item.y);
            item.normalTitleStr = String.format("%d/%d", cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
            if(calendar.get(Calendar.YEAR) == item.y && calendar.get(Calendar.MONTH) == item.m && calendar.get(Calendar.DATE) == item.d) {
                item.normalTitleStr = String.format("%s %d/%d", todayStr, item.m + 1, item.d);
            }
            dateItems.add(item);
        }
        // The selected item is read before setDatas replaces the list, so the previous choice can
        // be looked up again in the new list.
        DateItem selectItem = dateAdapter.getSelectItem();
        if(null != dateAdapter) {
            dateAdapter.setDatas(dateItems);
        }
        // After setShowPreviousDays, the earlier selection is restored by year, month and day. If
        // there was none, the stored off-list date is used instead.
        if(haveInitDay) {
            if(selectItem != null) {
                setSelectDate(selectItem.y, selectItem.m, selectItem.d);
                return;
            }
            if(null != notExistDateItem) {
                setSelectDate(notExistDateItem.y, notExistDateItem.m, notExistDateItem.d);
                return;
            }
        }
        // When the strip is hidden and nothing was restored, the title resets to the today label.
        if(((int)tvTitle.getTag()) == SWITCH_OFF) {
            tvTitle.setText(String.format("%s %d/%d", todayStr, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        }
    }

    /**
     * Marks that the day count was chosen by the caller, then rebuilds the list while keeping the
     * current selection.
     */
    public void setShowPreviousDays(int days) {
        haveInitDay = true;
        prepareData(days);
    }

    @Override
    public void onClick(View v) {
        if(v == ivLeft) {
            if(null != listener) {
                listener.onClickLeftIcon();
            }
        } else if(v == ivRight) {
            // Without a listener the right icon does not change. With one, the icon alternates
            // between the two playback menu icons, and onShowEventList gets true when the load
            // icon is shown.
            if(null == listener) {
                return;
            }
            int resId = (int)ivRight.getTag();
            if(resId == R.drawable.dorbevo_playback_menu) {
                ivRight.setTag(R.drawable.dorbevo_playback_load_menu);
                ivRight.setImageResource(R.drawable.dorbevo_playback_load_menu);
                listener.onShowEventList(true);
            } else {
                ivRight.setTag(R.drawable.dorbevo_playback_menu);
                ivRight.setImageResource(R.drawable.dorbevo_playback_menu);
                listener.onShowEventList(false);
            }
        } else if(v == tvTitle || v == ivTitle) {
            clickTitle();
        }
    }

    /**
     * Flips the tag before the animation starts, so the tag already holds the target state while
     * the strip is moving.
     */
    private void clickTitle() {
        if(null == tvTitle) {
            return;
        }
        int swicth = (int)tvTitle.getTag();
        if(swicth == SWITCH_OFF) {
            tvTitle.setTag(SWITCH_ON);
            showDateSelect();
        } else {
            tvTitle.setTag(SWITCH_OFF);
            hideDateSelect();
        }
    }

    /**
     * The title is disabled while either animation runs, so calls made mid-slide are ignored.
     */
    public void toggleTitle() {
        if(tvTitle.isEnabled()) {
            clickTitle();
        }
    }

    /**
     * Only acts when the requested state differs from the current one and no animation is running.
     * Otherwise it does nothing.
     */
    public void setupDateSelectShow(final boolean onOff) {
        if(onOff && tvTitle.isEnabled() && (int)tvTitle.getTag() == SWITCH_OFF) {
            tvTitle.setTag(SWITCH_ON);
            showDateSelect();
        } else if(!onOff && tvTitle.isEnabled() && ((int)tvTitle.getTag() == SWITCH_ON)) {
            tvTitle.setTag(SWITCH_OFF);
            hideDateSelect();
        }
    }

    private void showDateSelect() {
        try {
            tvTitle.setCompoundDrawables(null, null, switchOffDrawable, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Slides the strip from behind the bar (0) down by its own height.
        ObjectAnimator animator = ObjectAnimator.ofFloat(dateRv, "translationY", 0, dateSelectHeight);
        animator.setDuration(ANIMATION_DUR);
        animator.setRepeatCount(0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tvTitle.setEnabled(true);
                ivTitle.setEnabled(true);
                dateRv.setEnabled(true);
                dateRv.setVisibility(VISIBLE);
                dateAdapter.setEnable(true);
                DateItem dateItem = dateAdapter.getSelectItem();
                if(null != dateItem) {
                    tvTitle.setText(dateItem.dateSelectTitleStr);
                } else {
                    if(null != notExistDateItem) {
                        tvTitle.setText(notExistDateItem.dateSelectTitleStr);
                    }
                }
                if(null != listener) {
                    listener.onDateSelectShow();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                tvTitle.setEnabled(false);
                ivTitle.setEnabled(false);
                dateRv.setEnabled(false);
                dateAdapter.setEnable(false);
                dateRv.setVisibility(VISIBLE);
            }
        });
        animator.start();
    }

    private void hideDateSelect() {
        try {
            tvTitle.setCompoundDrawables(null, null, switchOnDrawable, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Slides the strip back up behind the bar, taking 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(dateRv, "translationY", dateSelectHeight, 0);
        animator.setDuration(300);
        animator.setRepeatCount(0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tvTitle.setEnabled(true);
                ivTitle.setEnabled(true);
                dateRv.setEnabled(false);
                dateAdapter.setEnable(false);
                dateRv.setVisibility(INVISIBLE);
                DateItem dateItem = dateAdapter.getSelectItem();
                if(null != dateItem) {
                    tvTitle.setText(dateItem.normalTitleStr);
                } else {
                    if(null != notExistDateItem) {
                        tvTitle.setText(notExistDateItem.normalTitleStr);
                    }
                }
                if(null != listener) {
                    listener.onDateSelectHide();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                tvTitle.setEnabled(false);
                ivTitle.setEnabled(false);
                dateRv.setEnabled(false);
                dateAdapter.setEnable(false);
                dateRv.setVisibility(VISIBLE);
            }
        });
        animator.start();
    }

    @Override
    public void onSelectDateItem(DateItem item) {
        if(((int)tvTitle.getTag()) == SWITCH_OFF) {
            return;
        }
        tvTitle.setText(item.dateSelectTitleStr);
        if(listener != null) {
            // Builds midnight UTC of the chosen day. Milliseconds are not cleared, but dividing by
            // 1000 drops them, so the result is a whole-day value in epoch seconds. The month
            // passed to the listener is still 0-based.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.set(Calendar.YEAR, item.y);
            calendar.set(Calendar.MONTH, item.m);
            calendar.set(Calendar.DAY_OF_MONTH, item.d);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            listener.onSelectDate(item.y, item.m, item.d, calendar.getTimeInMillis() / 1000);
        }
    }

    /**
     * Expects a 0-based month. If the adapter's list has no matching day, a standalone item is
     * built and kept in notExistDateItem, and the adapter's selection is cleared.
     */
    public void setSelectDate(int y, int m, int d) {
        dateAdapter.setSelectItem(y, m, d);
        DateItem dateItem = dateAdapter.getSelectItem();
        if(null == dateItem) {
            dateItem = new DateItem();
            dateItem.y = y;
            dateItem.m = m;
            dateItem.d = d;
            Calendar calendar = Calendar.getInstance();
            Calendar monthCal = Calendar.getInstance();
            // Day 1 is used so that a large day value cannot roll the month over when the month
            // name is read.
            monthCal.set(dateItem.y, dateItem.m, 1);
            dateItem.dateSelectTitleStr = String.format("%s %d", getMonth(monthCal), dateItem.y);
            dateItem.normalTitleStr = String.format("%d/%d", dateItem.m + 1, dateItem.d);
            if(calendar.get(Calendar.YEAR) == dateItem.y && calendar.get(Calendar.MONTH) == dateItem.m && calendar.get(Calendar.DATE) == dateItem.d) {
                dateItem.normalTitleStr = String.format("%s %d/%d", todayStr, dateItem.m + 1, dateItem.d);
            }
            notExistDateItem = dateItem;
            dateAdapter.clearSelectedStatus();
        }

        // The title form follows the current state: short while hidden, month and year while
        // shown.
        if(((int)tvTitle.getTag()) == SWITCH_OFF) {
            tvTitle.setText(dateItem.normalTitleStr);
        } else {
            tvTitle.setText(dateItem.dateSelectTitleStr);
        }
        // Scrolls the strip to the position the adapter reports for its selection.
        dateRv.smoothScrollToPosition(dateAdapter.getSelectItemPos());
    }

    /**
     * The 0-based month indexes the name arrays directly. Any language code containing "zh" gets
     * the Chinese names, and every other language gets the English abbreviations.
     */
    private String getMonth(Calendar calendar) {
        String localLanguage = LanguageUtil.getLocale(getContext().getApplicationContext()).getLanguage();
        if(!TextUtils.isEmpty(localLanguage) && localLanguage.contains("zh")) {
            return MONTHS_ZH[calendar.get(Calendar.MONTH)];
        }
        return MONTHS[calendar.get(Calendar.MONTH)];
    }

    /**
     * Receives the bar's events. onSelectDate gets a 0-based month and the UTC midnight of that
     * day in epoch seconds.
     */
    public interface OnClickViewItemListener {
        void onClickLeftIcon();
        void onShowEventList(boolean show);
        void onSelectDate(int y, int m, int d, long timeInSeconds);
        void onDateSelectShow();
        void onDateSelectHide();
    }

    public void setOnClickViewItemListener(OnClickViewItemListener listener) {
        this.listener = listener;
    }

    /**
     * Affects only titles built afterwards. Items already in the list keep their old label until
     * prepareData runs again, which turns an empty label back into "Today".
     */
    public void setTodayStr(String str) {
        todayStr = str;
    }
}
