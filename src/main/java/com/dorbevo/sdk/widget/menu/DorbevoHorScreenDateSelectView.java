/*
 * Builds a landscape playback menu entirely in code: a root container that fills this view and
 * holds an inflated title bar, a close button, a date strip, an event thumbnail strip and an hour
 * strip, each a RecyclerView sized from the screen's long and short sides. init reads optional XML
 * attributes, lays out the children, wires adapters and scroll listeners, and then fills the date
 * and time strips. The title's tag holds the open or closed state of the date strip; clickTitle,
 * setSelectDate, setEventList and prepareData all read it, and showDateSelect and hideDateSelect
 * fade the strip in and out. Host code pushes events and selections in through the public setters,
 * and the OnHorDateSelectListener reports taps, date picks, settled time positions and requests
 * for more thumbnails back to it. An intercepted upward drag switches the layout into its
 * data-showing arrangement.
 */
package com.dorbevo.sdk.widget.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.common.utils.configure.LanguageUtil;
import com.dorbevo.sdk.widget.base.CenterLinearLayoutManager;
import com.dorbevo.sdk.widget.base.DorbevoBaseRelativeLayout;
import com.dorbevo.sdk.widget.helper.PlaybackEventUtil;
import com.dorbevo.sdk.widget.helper.RecordEventInfo;
import com.dorbevo.sdk.widget.scroller.bean.RecFragment;
import com.victure.dorbevo_widget.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Acts as its own click listener and as the listener for all three strip adapters, so taps in any
 * strip come back through this one object and are passed on to the host listener.
 */
public class DorbevoHorScreenDateSelectView extends DorbevoBaseRelativeLayout implements View.OnClickListener, DateAdapter.OnSelectDateItemListener, HorEventAdapter.OnSelectEventItemListener, TimeAdapter.OnSelectTimeItemListener {
    private static final String TAG = DorbevoHorScreenDateSelectView.class.getName();
    private static final int TITLE_BAR_HEIGHT_DP = 60;
    private static final int TITLE_DATE_SELECT_HEIGHT_DP = 80;
    private static final int TITLE_DRAWABLE_MARGIN_DP = 0;

    private static final int EVENT_ITEM_HEIGHT_MAX_DP = 150;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one; Calendar counts Sunday as 1, so Sunday maps to
     * index 0.
     */
    private static final String[] WEEKS = new String[]{"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
    /**
     * Indexed directly by Calendar.MONTH, which is zero-based (January is 0).
     */
    private static final String[] MONTHS = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String[] MONTHS_ZH = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};

    /**
     * Stored as the title's tag: SWITCH_OFF means the date strip is hidden, SWITCH_ON means it is
     * shown.
     */
    private static final int SWITCH_OFF = 0;
    private static final int SWITCH_ON = 1;
    /**
     * Default number of days in the date strip, counting back from today and including it.
     */
    private static final int SHOW_PREVIOUS_DAT_CNT = 7;
    /**
     * Offset from the first fully visible time cell to the selected one. With nine cells on
     * screen, the first visible cell p and the middle cell p + 4 line up. It is also passed to
     * prepareHorTime.
     */
    public static final int SHOW_PREVIOUS_TIME_SPACE_CNT = 4;
    private Context ctx;

    private TextView tvTitle;
    private ImageView ivTitle;
    private ImageView ivLeft;
    private ImageView ivRight;

    private Drawable switchOnDrawable;
    private Drawable switchOffDrawable;

    private ImageButton closeBtn;
    private ViewGroup vDateSelectRoot;
    private ImageButton iconLeftBtn;
    private ImageButton iconRightBtn;
    private int dateSelectDrawable;
    private int dateNormalDrawable;
    private int weekTextColor;
    private int titleColor;
    private RecyclerView dateRv;
    private RecyclerView eventRv;
    private ImageView timeBackground;  //时间文字显示背景
    private RecyclerView timeRv;
    private DateAdapter dateAdapter;
    private TimeAdapter timeAdapter;
    private HorEventAdapter eventAdapter;
    private OnHorDateSelectListener listener;
    private List<RecFragment> recordList = new ArrayList();
    private PlaybackEventUtil selectRecentEvent;
    private RecordEventInfo recordEventInfo;
    /**
     * Set from the first completely visible time cell each time the time strip stops scrolling in
     * landscape.
     */
    private int currentTimePosition = 0;
    LinearLayoutManager layoutManager;
    CenterLinearLayoutManager centerEventLinearLayoutManager;
    CenterLinearLayoutManager centerTimeLinearLayoutManager;
    /**
     * Short and long screen sides in pixels, taken once in init, so layout sizes do not depend on
     * which side is the width.
     */
    private int minScreenSize = 0;
    private int maxScreenSize = 0;
    /**
     * The inflated title bar; setViewShow shows and hides it together with the close button and
     * the time strip.
     */
    private View resetView;

    private int dateSelectHeight;
    private String todayStr;
    private boolean speedShow = false;
    /**
     * Held in dp, because getStatusBarHeight converts pixels to dp; the time-strip sizing converts
     * it back with dpToPx.
     */
    private int statusBarHeight = 0;
    private float getLastY = 0;
    /**
     * Y positions collected during the current touch gesture. It is cleared on ACTION_DOWN and
     * read to measure upward drags.
     */
    private List<Float> upScrollList = new ArrayList<>();
    private static final int ANIMATION_DUR = 500;
    /**
     * Second offset from setEventList. It is added to an event's start time when a thumbnail
     * request is sent to the listener.
     */
    private long timeBaseSec;
    /**
     * Becomes true once setShowPreviousDays runs. From then on prepareData keeps the previous date
     * selection and no longer resets the title to today.
     */
    private boolean haveInitDay = false;
    /**
     * The time strip's scroll listener reports settled positions only while this is true.
     */
    private boolean landScape = false;
    private List<TimeItem> timeItemlist = new ArrayList<>();
    private float thumbnailWHRatio;
    private float thumbnailHeightRatio;
    /**
     * Own copy of the current event list, used by getEventSelectedPosition; setEventList and
     * clearData keep it in step with the event adapter.
     */
    private List<RecFragment> recList = new ArrayList<>();

    public DorbevoHorScreenDateSelectView(Context context) {
        this(context, null);
    }

    public DorbevoHorScreenDateSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DorbevoHorScreenDateSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DorbevoHorScreenDateSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 55 dp at density 1.5 is 82.5,
     * and 83.0 truncates to 83.
     */
    private int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int getStatusBarHeight() {
        Resources resources = getResources();
        // Looks up the platform's status_bar_height dimension by name and returns it converted to
        // dp.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return pxToDp(ctx, resources.getDimensionPixelSize(resourceId));
    }


    /**
     * Inverse of dpToPx with the same half-up rounding: 66 px at density 2.75 gives 24.0 plus 0.5,
     * which truncates to 24 dp.
     */
    private int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Must finish before any other method runs, since it creates every child view and adapter.
     * Adapters are set up before prepareData and prepareTime, because both call adapter and
     * RecyclerView methods.
     */
    private void init(Context context, AttributeSet attrs) {
        ctx = context;
        statusBarHeight = getStatusBarHeight();
        // Uses -1 for hour, time index and event position to mean that nothing is selected;
        // clearData restores the same values.
        recordEventInfo = new RecordEventInfo(-1, -1, -1);
        selectRecentEvent = new PlaybackEventUtil();

        todayStr = "Today";
        thumbnailWHRatio = 16.0f / 9;
        thumbnailHeightRatio = 8.0f;
        // Inflated without a parent; it gets its real layout params later, when it is added with
        // titleParams.
        View view = LayoutInflater.from(context).inflate(R.layout.menu_bar_toggle, null);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.transition));
        resetView = view;
        ivLeft = view.findViewById(R.id.ivLeft);
        ivLeft.setOnClickListener(this);

        ivRight = view.findViewById(R.id.ivRight);
        ivRight.setOnClickListener(this);

        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setOnClickListener(this);
        // The tag starts as closed. clickTitle and the other readers cast it straight to int, so
        // it must be set before any of them runs.
        tvTitle.setTag(SWITCH_OFF);
        tvTitle.setTextColor(Color.WHITE);

        ivTitle = view.findViewById(R.id.ivTitle);
        ivTitle.setOnClickListener(this);

        int titleDrawablePadding = dpToPx(context, TITLE_DRAWABLE_MARGIN_DP);

        // Default switch icons. Bounds are set by hand because setCompoundDrawables uses each
        // drawable's existing bounds. With a zero margin the bounds are 0,0 to the drawable's
        // minimum width and height.
        try {
            switchOnDrawable = ContextCompat.getDrawable(context, R.drawable.ic_on);
            switchOnDrawable.setBounds(titleDrawablePadding, 0, titleDrawablePadding + switchOnDrawable.getMinimumWidth(), switchOnDrawable.getMinimumHeight());

            switchOffDrawable = ContextCompat.getDrawable(context, R.drawable.ic_off);
            switchOffDrawable.setBounds(titleDrawablePadding, 0, titleDrawablePadding + switchOffDrawable.getMinimumWidth(), switchOffDrawable.getMinimumHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }

        weekTextColor = ContextCompat.getColor(context, R.color.normal_dur_default_color);
        dateSelectDrawable = R.drawable.date_day_circle;
        dateNormalDrawable = R.drawable.date_day_normal_circle;
        titleColor = ContextCompat.getColor(context, R.color.normal_default_color);

        int _screenWidth = getResources().getDisplayMetrics().widthPixels;
        int _screenHeight = getResources().getDisplayMetrics().heightPixels;
        minScreenSize = _screenWidth > _screenHeight ? _screenHeight : _screenWidth;
        maxScreenSize = _screenWidth > _screenHeight ? _screenWidth : _screenHeight;

        int eventNormalTextColor = ContextCompat.getColor(context, R.color.normal_dur_default_color);

        int closeDrawable = R.drawable.ic_menu_close;
        int thumbnailRes = R.drawable.thumbnail;

        int titleBarHeight = dpToPx(context, TITLE_BAR_HEIGHT_DP);
        dateSelectHeight = dpToPx(context, TITLE_DATE_SELECT_HEIGHT_DP);
        // Attributes only exist when the view is inflated from XML; with no attributes every
        // default set above stays in force.
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DorbevoHorScreenDateSelectWidget);
            if (ta != null) {
                titleBarHeight = ta.getDimensionPixelSize(R.styleable.DorbevoHorScreenDateSelectWidget_hor_title_height, dpToPx(context, TITLE_BAR_HEIGHT_DP));
                dateSelectHeight = ta.getDimensionPixelSize(R.styleable.DorbevoHorScreenDateSelectWidget_hor_title_date_select_height, dpToPx(context, TITLE_DATE_SELECT_HEIGHT_DP));

                titleColor = ta.getColor(R.styleable.DorbevoHorScreenDateSelectWidget_hor_title_text_color, ContextCompat.getColor(context, R.color.normal_default_color));
                tvTitle.setTextColor(titleColor);

                eventNormalTextColor = ta.getColor(R.styleable.DorbevoHorScreenDateSelectWidget_hor_event_title_normal_text_color, ContextCompat.getColor(context, R.color.normal_dur_default_color));
                closeDrawable = ta.getResourceId(R.styleable.DorbevoHorScreenDateSelectWidget_hor_close_drawable, closeDrawable);

                dateSelectDrawable = ta.getResourceId(R.styleable.DorbevoHorScreenDateSelectWidget_hor_date_selected_drawable, dateSelectDrawable);
                dateNormalDrawable = ta.getResourceId(R.styleable.DorbevoHorScreenDateSelectWidget_hor_date_normal_drawable, dateNormalDrawable);
                weekTextColor = ta.getColor(R.styleable.DorbevoHorScreenDateSelectWidget_hor_date_week_text_color, ContextCompat.getColor(context, R.color.normal_dur_default_color));

                thumbnailRes = ta.getResourceId(R.styleable.DorbevoHorScreenDateSelectWidget_hor_default_thumbnail, thumbnailRes);

                int left = ta.getResourceId(R.styleable.DorbevoHorScreenDateSelectWidget_hor_title_left_icon_drawable, R.drawable.back_icon_white);
                // A zero or negative resource id, for example an attribute set to 0, falls back to
                // the white back icon.
                if (left <= 0) {
                    left = R.drawable.back_icon_white;
                }
                ivLeft.setImageResource(left);

                // The right icon uses -1 as its default, so it stays invisible unless the
                // attribute names a resource.
                int right = ta.getResourceId(R.styleable.DorbevoHorScreenDateSelectWidget_hor_title_right_icon_drawable, -1);
                if (right <= 0) {
                    ivRight.setVisibility(View.INVISIBLE);
                } else {
                    ivRight.setVisibility(View.VISIBLE);
                    ivRight.setImageResource(right);
                }

                int resource = ta.getResourceId(R.styleable.DorbevoHorScreenDateSelectWidget_hor_title_content, R.string.title);
                if (resource <= 0) {
                    resource = R.string.title;
                }
                tvTitle.setText(resource);

                int switchOnDrawableRes = ta.getResourceId(R.styleable.DorbevoHorScreenDateSelectWidget_hor_title_switch_on_drawable, R.drawable.ic_on);
                if (switchOnDrawableRes <= 0) {
                    switchOnDrawableRes = R.drawable.ic_on;
                }

                try {
                    // Reloaded from the attribute so a custom icon replaces the default loaded
                    // earlier. A failure is only printed, which leaves the default icon in place.
                    switchOnDrawable = ContextCompat.getDrawable(context, switchOnDrawableRes);
                    switchOnDrawable.setBounds(titleDrawablePadding, 0, titleDrawablePadding + switchOnDrawable.getMinimumWidth(), switchOnDrawable.getMinimumHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int switchOffDrawableRes = ta.getResourceId(R.styleable.DorbevoHorScreenDateSelectWidget_hor_title_switch_off_drawable, R.drawable.ic_off);
                if (switchOffDrawableRes <= 0) {
                    switchOffDrawableRes = R.drawable.ic_off;
                }

                try {
                    switchOffDrawable = ContextCompat.getDrawable(context, switchOffDrawableRes);
                    switchOffDrawable.setBounds(titleDrawablePadding, 0, titleDrawablePadding + switchOffDrawable.getMinimumWidth(), switchOffDrawable.getMinimumHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Recycled only after all values are read, because the TypedArray cannot be used
                // after recycle.
                ta.recycle();
            }
        }
        // The closed-state title carries the switch-on icon; showDateSelect swaps in
        // switchOffDrawable and hideDateSelect swaps it back.
        tvTitle.setCompoundDrawables(null, null, switchOnDrawable, null);

        vDateSelectRoot = new DorbevoBaseRelativeLayout(context);
        // Setting a click listener makes the root clickable, so taps on its empty areas stop
        // there; onClick takes no action for it.
        vDateSelectRoot.setOnClickListener(this);
        RelativeLayout.LayoutParams dateSelectRootParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        vDateSelectRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.event_bar_container_bg_color));
        dateSelectRootParams.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        dateSelectRootParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        addView(vDateSelectRoot, dateSelectRootParams);

        //init close button
        int closeSize = dpToPx(context, TITLE_BAR_HEIGHT_DP);
        // Square button whose side equals the default title bar height, pinned to the root's
        // top-left corner.
        closeBtn = new ImageButton(context);
        closeBtn.setBackgroundResource(R.color.transition);
        closeBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        closeBtn.setImageResource(closeDrawable);
        closeBtn.setOnClickListener(this);
        RelativeLayout.LayoutParams closeBtnParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, TRUE);
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, TRUE);
        vDateSelectRoot.addView(closeBtn, closeBtnParams);

        //init show time on center background
        timeBackground = new ImageView(context);
        // A 55 by 28 dp oval, centred horizontally 22 dp above the bottom, behind the middle of
        // the time strip.
        timeBackground.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        timeBackground.setBackgroundResource(R.drawable.time_hour_oval);
        RelativeLayout.LayoutParams timerBgParams = new RelativeLayout.LayoutParams(dpToPx(context, 55), dpToPx(context, 28));
        timerBgParams.bottomMargin = dpToPx(context, 22);
        timerBgParams.addRule(RelativeLayout.ALIGN_BOTTOM, TRUE);
        timerBgParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        timerBgParams.addRule(CENTER_HORIZONTAL, TRUE);
        vDateSelectRoot.addView(timeBackground, timerBgParams);

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleBarHeight);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, TRUE);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, TRUE);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, TRUE);
        vDateSelectRoot.addView(view, titleParams);


        RelativeLayout.LayoutParams topIconParams;

        //init right and left arrow icon
        int topIconWidth = Math.min((maxScreenSize * 3) / 9, maxScreenSize);
        // Each arrow is a third of the long side wide: 2400 px gives 800 px. The Math.min with the
        // long side never changes the value for a non-negative size. Both arrows sit just below
        // the title bar, one at each edge.
        iconLeftBtn = new ImageButton(context);
        iconLeftBtn.setBackgroundResource(R.color.transition);
        iconLeftBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconLeftBtn.setImageResource(R.drawable.left_arrow_white);
        iconLeftBtn.setOnClickListener(this);
        topIconParams = new RelativeLayout.LayoutParams(topIconWidth, closeSize);
        topIconParams.topMargin = titleBarHeight;
        topIconParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);
        topIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        vDateSelectRoot.addView(iconLeftBtn, topIconParams);

        iconRightBtn = new ImageButton(context);
        iconRightBtn.setBackgroundResource(R.color.transition);
        iconRightBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Reuses the left arrow image rotated 180 degrees so that it points right.
        iconRightBtn.setImageResource(R.drawable.left_arrow_white);
        iconRightBtn.setRotation(180);
        iconRightBtn.setOnClickListener(this);
        topIconParams = new RelativeLayout.LayoutParams(topIconWidth, closeSize);
        topIconParams.topMargin = titleBarHeight;
        topIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        topIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        vDateSelectRoot.addView(iconRightBtn, topIconParams);


        // The date strip takes three fifths of the long side: 2400 px gives 1440 px, and 1440 / 7
        // = 205 px per day cell, so seven days fit across.
        int containerWidth = (maxScreenSize * 3) / 5;
        containerWidth = Math.min(containerWidth, maxScreenSize);

        //init date RecyclerView
        dateRv = new RecyclerView(context);
        RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(containerWidth, dateSelectHeight);
        dateParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, TRUE);
        // The date strip's top margin is 12 dp less than the title bar height, so it overlaps the
        // bottom of the title bar.
        dateParams.topMargin = (titleBarHeight - dpToPx(ctx, 12));
        dateParams.addRule(RelativeLayout.CENTER_HORIZONTAL, TRUE);
        vDateSelectRoot.addView(dateRv, dateParams);

        //init event RecyclerView
        eventRv = new RecyclerView(context);
        int eventNormalPaddingTop = 10;
        // Height is one third of the short side, capped at 150 dp, plus 10 dp of padding. At
        // density 2.75 with a 1080 px short side: min(360, 413) = 360, plus 28 gives 388 px.
        int eventHeight = Math.min((minScreenSize * 1) / 3, dpToPx(ctx, EVENT_ITEM_HEIGHT_MAX_DP));
        RelativeLayout.LayoutParams eventParams = new RelativeLayout.LayoutParams(maxScreenSize, dpToPx(ctx, eventNormalPaddingTop) + eventHeight);
        eventParams.topMargin = dpToPx(context, 30);
        eventParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        eventParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        vDateSelectRoot.addView(eventRv, eventParams);

        // Takes off the status bar height on both ends of the long side and splits the rest into
        // nine cells, and the strip is exactly nine cells wide. Example: 2400 px with a 24 dp bar
        // at density 2.75 is (2400 - 132) / 9 = 252 px per cell.
        int timeWidth = (maxScreenSize - dpToPx(ctx, statusBarHeight) * 2) / 9;
        //init time RecyclerView
        timeRv = new RecyclerView(context);
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(timeWidth * 9, LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.CENTER_HORIZONTAL, TRUE);
        timeParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        timeParams.addRule(ALIGN_BOTTOM, TRUE);
        vDateSelectRoot.addView(timeRv, timeParams);

        //configure adapter,manager,listener
        dateAdapter = new DateAdapter(ctx, R.layout.date_item, dateSelectDrawable, dateNormalDrawable, weekTextColor, titleColor, containerWidth / 7);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        dateRv.setLayoutManager(layoutManager);
        dateRv.setAdapter(dateAdapter);
        dateAdapter.setListener(this);

        timeAdapter = new TimeAdapter(ctx, R.layout.time_item, titleColor, timeWidth);
        centerTimeLinearLayoutManager = new CenterLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        centerTimeLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        timeRv.setLayoutManager(centerTimeLinearLayoutManager);
        LinearSnapHelper linearSnapHelper4 = new LinearSnapHelper();
        // LinearSnapHelper settles the cell nearest the strip's centre into place after a fling,
        // so scrolling stops on whole cells.
        linearSnapHelper4.attachToRecyclerView(timeRv);
        timeRv.setAdapter(timeAdapter);
        timeAdapter.setListener(this);
        // When scrolling stops in landscape, the middle cell becomes the selection: a first fully
        // visible position of 10 gives 14. The listener is told only when this index differs from
        // the one stored in recordEventInfo. Exceptions here are swallowed.
        timeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!landScape) {
                        return;
                    }
                    try {
                        currentTimePosition = centerTimeLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        // -1 means no cell is fully visible, so there is no position to report.
                        if (currentTimePosition == -1) {
                            return;
                        }
                        int selectedPos = currentTimePosition + SHOW_PREVIOUS_TIME_SPACE_CNT;
                        if (recordEventInfo.getSelectTimeIndex() != selectedPos) {
                            timeAdapter.setSelectTimeItemColor(selectedPos);
                            if (listener != null) {
                                listener.onScrollStateChanged(true, selectedPos);
                            }
                        }
                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        Bitmap defaultTb = loadDefaultThumbnail(thumbnailRes);
        eventAdapter = new HorEventAdapter(ctx, R.layout.event_item, eventNormalTextColor, defaultTb, thumbnailHeightRatio);
        centerEventLinearLayoutManager = new CenterLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        centerEventLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        eventRv.setLayoutManager(centerEventLinearLayoutManager);
        eventRv.setAdapter(eventAdapter);
        eventAdapter.setListener(this);
        // Pending thumbnail loads are cancelled when a drag starts. Thumbnails for the visible
        // events load once scrolling is idle, with the callback enabled so the host can be asked
        // for more.
        eventRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadThumbnail(true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    eventAdapter.cancelLoadThumbnail();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Fills the strips with the last seven days and the time slots; both calls scroll their
        // strip to the selected entry.
        prepareData(SHOW_PREVIOUS_DAT_CNT);
        prepareTime();

        Calendar calendar = Calendar.getInstance();

        // Month plus one because Calendar months are zero-based, so the title reads like "Today
        // 3/7".
        tvTitle.setText(String.format("%s %d/%d", todayStr, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
        ivLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        // The date strip starts hidden and fully transparent, which matches the 0-to-1 alpha fade
        // that showDateSelect runs.
        dateRv.setVisibility(GONE);
        iconLeftBtn.setVisibility(GONE);
        iconRightBtn.setVisibility(GONE);
        dateRv.setAlpha(0f);
    }

    /**
     * Linear scan for the first fragment whose range from start to start plus duration holds the
     * given second, with both ends included. For start 3600 and duration 60, second 3660 matches
     * and 3661 does not. Where two fragments share a boundary, the earlier one wins. Returns -1
     * when there is no match or no list.
     */
    private int getEventSelectedPosition(int selectInSec) {
        if (recList == null || recList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < recList.size(); i++) {
            if (selectInSec >= recList.get(i).getStartTime() && selectInSec <= (recList.get(i).getStartTime() + recList.get(i).getDuration())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Asks the event adapter to load a thumbnail for each visible position and counts the
     * failures. If callBack is set and failures reach count / 4 (integer division), the listener
     * is asked for count + 10 more, starting from the last visible item's start plus timeBaseSec.
     * With 6 visible, 6 / 4 = 1, so a single failure triggers the request.
     */
    private void loadThumbnail(boolean callBack) {
        Log.e(TAG, "---->>>load the thumbnail position started");
        RecyclerView.LayoutManager layoutManager = eventRv.getLayoutManager();
        int count = 0;
        int loadFailCnt = 0;
        long minTimeLine = 0;
        if (layoutManager instanceof CenterLinearLayoutManager) {
            int firstItem = ((CenterLinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int lastItem = ((CenterLinearLayoutManager) layoutManager).findLastVisibleItemPosition();

            int position = firstItem;
            while (position <= lastItem) {
                // The request's starting time comes from the last visible item, so more thumbnails
                // are fetched from there onward.
                if (position == lastItem) {
                    RecFragment item = eventAdapter.getItem(position);
                    if (item != null) {
                        minTimeLine = item.getStartTime() + timeBaseSec;
                    }
                }
                count++;
                View view = ((CenterLinearLayoutManager) layoutManager).findViewByPosition(position);
                // A visible position that has no view yet ends the pass early, and the listener is
                // not called.
                if (view == null) {
                    return;
                }
                ImageView ivThumbnail = view.findViewById(R.id.ivThumbnail);
                if (ivThumbnail != null) {
                    boolean ret = eventAdapter.loadThumbnail(ivThumbnail, position);
                    if (!ret) {
                        loadFailCnt++;
                    }
                }
                position++;
            }
        }

        if (callBack && loadFailCnt >= (count / 4) && listener != null) {
            listener.onNeedLoadThumbnail((int) minTimeLine, count + 10);
        }
    }

    //init data&show days
    private void prepareData(int days) {
        if (TextUtils.isEmpty(todayStr)) {
            todayStr = "Today";
        }
        List<DateItem> dateItems = new ArrayList<>();
        Calendar todayCalendar = Calendar.getInstance();
        for (int i = days - 1; i >= 0; i--) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DATE, todayCalendar.get(Calendar.DATE) - i);
            DateItem item = new DateItem();
            item.day = String.format("%d", calendar.get(Calendar.DATE));
            item.week = WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            item.selected = i == 0;
            item.y = calendar.get(Calendar.YEAR);
            item.m = calendar.get(Calendar.MONTH);
            item.d = calendar.get(Calendar.DATE);
            // Month name in the current language followed by the year; showDateSelect uses it as
            // the title while the strip is open.
            item.dateSelectTitleStr = String.format("%s %d", getMonth(calendar), item.y);
            Log.e("TAG", "dateSelectTitleStr " + item.dateSelectTitleStr);
            // Only the entry for today gets the todayStr prefix; every other day shows just
            // month/day.
            if (todayCalendar.get(Calendar.YEAR) == item.y && todayCalendar.get(Calendar.MONTH) == item.m && todayCalendar.get(Calendar.DATE) == item.d) {
                item.normalTitleStr = String.format("%s %d/%d", todayStr, item.m + 1, item.d);
            } else {
                item.normalTitleStr = String.format("%d/%d", item.m + 1, item.d);
            }
            dateItems.add(item);
        }
        // Replacing the data would drop the selection, so the previously selected day is
        // reapplied, but only after setShowPreviousDays has run.
        if (dateAdapter != null) {
            DateItem selectedItem = dateAdapter.getSelectItem();
            dateAdapter.setDatas(dateItems);
            if (haveInitDay) {
                if (selectedItem != null) {
                    setSelectDate(selectedItem.y, selectedItem.m, selectedItem.d);
                }
            }
        }
        // Resets the title to today only while the strip is closed and before setShowPreviousDays
        // has run.
        if ((int) tvTitle.getTag() == SWITCH_OFF) {
            if (!haveInitDay) {
                tvTitle.setText(String.format("%s %d/%d", todayStr, (todayCalendar.get(Calendar.MONTH) + 1), todayCalendar.get(Calendar.DATE)));
            }
        }
        dateRv.smoothScrollToPosition(dateAdapter.getSelectItemPos());
    }

    private void prepareTime() {
        // The helper builds the hour slots using the same offset that the scroll listener adds to
        // find the middle cell.
        timeItemlist = selectRecentEvent.prepareHorTime(SHOW_PREVIOUS_TIME_SPACE_CNT);
        if (timeAdapter != null) {
            timeAdapter.setDatas(timeItemlist);
        }
        timeRv.smoothScrollToPosition(timeAdapter.getSelectItemPos());
    }

    /**
     * INVISIBLE rather than GONE, so the hidden views keep their layout space and the other
     * children do not move.
     */
    private void setViewShow(boolean isShow) {
        resetView.setVisibility(isShow ? VISIBLE : INVISIBLE);
        closeBtn.setVisibility(isShow ? VISIBLE : INVISIBLE);
        timeBackground.setVisibility(isShow ? VISIBLE : INVISIBLE);
        timeRv.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * Slides the root up from a long-side distance below to its resting place over 250 ms. This
     * view is disabled while the slide runs, and the visible thumbnails are loaded once it ends.
     */
    public void showDateSelectContainerView() {
        vDateSelectRoot.setVisibility(VISIBLE);
        int _screenWidth = getResources().getDisplayMetrics().widthPixels;
        int _screenHeight = getResources().getDisplayMetrics().heightPixels;
        int screenSize = _screenWidth > _screenHeight ? _screenWidth : _screenHeight;
        final ObjectAnimator animator = ObjectAnimator.ofFloat(vDateSelectRoot, "translationY", screenSize, 0);
        animator.setDuration(250);
        animator.setRepeatCount(0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            @SuppressLint("WrongConstant")
            public void onAnimationEnd(Animator animation) {
                setEnabled(true);
                loadThumbnail(true);
            }

            @Override
            @SuppressLint("WrongConstant")
            public void onAnimationStart(Animator animation) {
                setEnabled(false);
            }
        });
        animator.start();
    }


    // click event
    @Override
    public void onClick(View v) {
        // Left icon, right icon and close taps are dropped when no listener is set; title taps
        // work without one.
        if (v == ivLeft && listener != null) {
            listener.onClickLeftIcon();
        } else if (v == ivRight && listener != null) {
            listener.onClickRightIcon();
        } else if (v == tvTitle || v == ivTitle) {
            clickTitle();
        } else if (v == closeBtn && listener != null) {
            listener.onClickClose();
        } else if (v == vDateSelectRoot) {
        } else if (v == iconLeftBtn) {
            // Steps the date strip one day earlier than the first fully visible day, unless that
            // day is already the first.
            int position = ((LinearLayoutManager) dateRv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            if (position != 0) {
                dateRv.smoothScrollToPosition(position - 1);
            }
        } else if (v == iconRightBtn) {
            // Steps one day later than the last fully visible day, unless it is already the last.
            int position = ((LinearLayoutManager) dateRv.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (position != dateAdapter.getItemCount() - 1) {
                dateRv.smoothScrollToPosition(position + 1);
            }
        }
    }


    /**
     * Flips the tag first and then runs the matching animation, so the tag already holds the new
     * state while the fade runs.
     */
    private void clickTitle() {
        if (tvTitle == null) {
            return;
        }
        int switchVal = (int) tvTitle.getTag();
        if (switchVal == SWITCH_OFF) {
            tvTitle.setTag(SWITCH_ON);
            showDateSelect();
        } else {
            tvTitle.setTag(SWITCH_OFF);
            hideDateSelect();

        }
    }

    /**
     * Fades the date strip in over 500 ms. The title, strip and adapter are disabled during the
     * fade, which makes toggleTitle ignore taps. At the start the arrows appear and the time strip
     * is hidden; at the end the title shows the selected day's month-and-year text.
     */
    private void showDateSelect() {
        try {
            tvTitle.setCompoundDrawables(null, null, switchOffDrawable, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dateRv.setVisibility(View.VISIBLE);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(dateRv, "alpha", 0.0f, 1.0f);
        animator.setDuration(ANIMATION_DUR);
        animator.setRepeatCount(0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tvTitle.setEnabled(true);
                ivTitle.setEnabled(true);
                dateRv.setEnabled(true);
                dateAdapter.setEnable(true);
                DateItem item = dateAdapter.getSelectItem();
                if (item != null) {
                    tvTitle.setText(item.dateSelectTitleStr);
                }
                if (null != listener) {
                    listener.onDateSelectShow();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                tvTitle.setEnabled(false);
                ivTitle.setEnabled(false);
                dateRv.setEnabled(false);
                dateAdapter.setEnable(false);
                scrollToPosition();
                iconLeftBtn.setVisibility(View.VISIBLE);
                iconRightBtn.setVisibility(View.VISIBLE);
                timeBackground.setVisibility(View.INVISIBLE);
                timeRv.setVisibility(View.INVISIBLE);

            }
        });
        animator.start();
    }

    /**
     * Fades the strip out over 250 ms, then removes it and the arrows from layout and restores the
     * short date title. The adapter stays disabled while the strip is hidden. The time strip and
     * its background come back only when a listener is set.
     */
    private void hideDateSelect() {
        try {
            tvTitle.setCompoundDrawables(null, null, switchOnDrawable, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final ObjectAnimator animator = ObjectAnimator.ofFloat(dateRv, "alpha", 1.0f, 0.0f);
        animator.setDuration(ANIMATION_DUR / 2);
        animator.setRepeatCount(0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tvTitle.setEnabled(true);
                ivTitle.setEnabled(true);
                dateRv.setEnabled(true);
                dateAdapter.setEnable(false);
                dateRv.setVisibility(GONE);
                iconLeftBtn.setVisibility(GONE);
                iconRightBtn.setVisibility(GONE);
                DateItem item = dateAdapter.getSelectItem();
                if (item != null) {
                    tvTitle.setText(item.normalTitleStr);
                }
                if (null != listener) {
                    timeBackground.setVisibility(VISIBLE);
                    timeRv.setVisibility(VISIBLE);
                    listener.onDateSelectHide();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                tvTitle.setEnabled(false);
                ivTitle.setEnabled(false);
                dateRv.setEnabled(false);
                dateAdapter.setEnable(false);
                scrollToPosition();
            }
        });
        animator.start();
    }

    /**
     * Converts the picked day to UTC midnight in epoch seconds. The milliseconds field is left at
     * the current instant's value, and the division by 1000 drops it. The event list is emptied
     * until the host supplies the new day's events. Nothing happens beyond the title update when
     * no listener is set.
     */
    @Override
    public void onSelectDateItem(DateItem dateItem) {
        tvTitle.setText(dateItem.dateSelectTitleStr);
        if (null != listener) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.set(Calendar.YEAR, dateItem.y);
            calendar.set(Calendar.MONTH, dateItem.m);
            calendar.set(Calendar.DATE, dateItem.d);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            listener.onSelectDate(dateItem.y, dateItem.m, dateItem.d, calendar.getTimeInMillis() / 1000);
            List<RecFragment> m = new ArrayList<>();
            eventAdapter.setDatas(m);
        }
    }

    /**
     * Chinese month names are used when the configured language contains "zh"; English
     * abbreviations are used otherwise.
     */
    private String getMonth(Calendar ca) {
        Locale locale = LanguageUtil.getLocale(getContext().getApplicationContext());
        String lang = locale.getLanguage();
        if (!TextUtils.isEmpty(lang) && lang.contains("zh")) {
            return MONTHS_ZH[ca.get(Calendar.MONTH)];
        } else {
            return MONTHS[ca.get(Calendar.MONTH)];
        }
    }

    @Override
    public void onSelectEventItem(RecFragment rec, int position) {
        if (null != listener) {
            listener.onSelectEventItem(rec, position);
        }
    }

    /**
     * Only scrolls the tapped cell into place; the selection is reported later by the scroll
     * listener once the strip is idle.
     */
    @Override
    public void onSelectTimeItem(TimeItem rec) {
        centerTimeLinearLayoutManager.smoothScrollToPosition(timeRv, new RecyclerView.State(), rec.index);
    }

    /**
     * Jumps without animation to the selected day, which the show and hide fades call as they
     * start.
     */
    public void scrollToPosition() {
        if (dateRv != null && dateAdapter != null) {
            dateRv.scrollToPosition(dateAdapter.getSelectItemPos());
        }
    }

    private Bitmap loadDefaultThumbnail(int resId) {
        return selectRecentEvent.loadDefaultThumbnail(resId, thumbnailWHRatio, thumbnailHeightRatio, getResources());
    }


    public void setOnHorDateSelectListener(OnHorDateSelectListener l) {
        listener = l;
    }

    /**
     * Callbacks the host implements; every call from this view first checks that a listener is
     * set.
     */
    public interface OnHorDateSelectListener {
        public void onSeek(long timeMillis, int hour, int sec);

        public void onSelectDate(int y, int m, int d, long timeMillis);

        public void onSelectEventItem(RecFragment rec, int position);

        public void onSelectTimeNoRecordToast();

        public void onDateSelectShow();

        public void onDateSelectHide();

        public void onClickLeftIcon();

        public void onClickRightIcon();

        public void onClickClose();

        public void onScrollStateChanged(boolean isStop, int timeIndex);

        public void onScrollUpShowData();

        public void onNeedLoadThumbnail(int minTimeLine, int loadMinute);
    }

    /**
     * Hour index is 27 minus the hour: 5400 s is hour 1, giving index 26; 86399 s is hour 23,
     * giving index 4. The event strip scrolls only when a fragment holds the second, while the
     * time strip always scrolls and recolours.
     */
    public void setSelectEvent(int selectInSec) {
        int hour = selectInSec / 3600;
        int selectedTime = 27 - hour;
        int recentPosition = getEventSelectedPosition(selectInSec);
        recordEventInfo.setSelectedHour(hour);
        recordEventInfo.setSelectTimeIndex(selectedTime);
        recordEventInfo.setRecentEventTime(recentPosition);
        eventAdapter.setSelectedItem(selectInSec);
        if (recentPosition != -1) {
            centerEventLinearLayoutManager.smoothScrollToPosition(eventRv, new RecyclerView.State(), recentPosition);
        }
        timeAdapter.setSelectTimeItemColor(selectedTime);
        centerTimeLinearLayoutManager.smoothScrollToPosition(timeRv, new RecyclerView.State(), selectedTime);

    }


    /**
     * The title follows the strip state: the short date when closed, the month and year when open.
     */
    public void setSelectDate(int y, int m, int d) {
        dateAdapter.setSelectItem(y, m, d);
        DateItem item = dateAdapter.getSelectItem();
        if ((int) tvTitle.getTag() == SWITCH_OFF) {
            tvTitle.setText(item.normalTitleStr);
        } else {
            tvTitle.setText(item.dateSelectTitleStr);
        }
        dateRv.smoothScrollToPosition(dateAdapter.getSelectItemPos());
    }

    /**
     * Stores the time base, selects the day and refreshes the title, then replaces recList with a
     * copy of mes. The adapters get mes itself. With a null mes, recList is still cleared and the
     * adapters keep their old data.
     */
    public void setEventList(int y, int m, int d, int time, List<RecFragment> mes) {
        timeBaseSec = time;
        dateAdapter.setSelectItem(y, m, d);
        DateItem item = dateAdapter.getSelectItem();
        if ((int) tvTitle.getTag() == SWITCH_OFF) {
            tvTitle.setText(item != null ? item.normalTitleStr : "");
        } else {
            tvTitle.setText(item != null ? item.dateSelectTitleStr : "");
        }
        if (recList != null) {
            recList.clear();
        }
        if (mes != null) {
            recList.addAll(mes);
            eventAdapter.setDatas(mes);

            timeAdapter.updataEventListInfo(mes);
        }
    }


    /**
     * Works like setSelectEvent, but first jumps the event strip to the adapter's selected
     * position so the smooth scroll that follows starts near its target.
     */
    public void onScrollStateChangedFinished(int selectInSec, RecFragment rec, boolean resonFromUser) {
        int hour = selectInSec / 3600;
        int selectedTime = 27 - hour;
        int recentPosition = getEventSelectedPosition(selectInSec);
        recordEventInfo.setSelectedHour(hour);
        recordEventInfo.setSelectTimeIndex(selectedTime);
        recordEventInfo.setRecentEventTime(recentPosition);
        eventAdapter.setSelectedItem(selectInSec);
        eventRv.scrollToPosition(eventAdapter.getSelectItemPos());
        if (recentPosition != -1) {
            centerEventLinearLayoutManager.smoothScrollToPosition(eventRv, new RecyclerView.State(), recentPosition);
        }
        timeAdapter.setSelectTimeItemColor(selectedTime);
        centerTimeLinearLayoutManager.smoothScrollToPosition(timeRv, new RecyclerView.State(), selectedTime);

    }

    /**
     * Marks the days as set by the host, so prepareData keeps the current selection when it
     * rebuilds the strip.
     */
    public void setShowPreviousDays(int days) {
        haveInitDay = true;
        prepareData(days);
    }

    public void setLandScape(boolean isLandScape) {
        this.landScape = isLandScape;
    }

    /**
     * Reloads the visible thumbnails without the callback, so applying new URLs does not trigger
     * another request.
     */
    public void updateRecListThumbnail(Map<String, String> thumbnailUrlMap) {
        eventAdapter.updateRecListThumbnail(thumbnailUrlMap);
        loadThumbnail(false);
    }

    public void setSpeedShow(boolean speedShow) {
        this.speedShow = speedShow;
    }

    public void setTodayStr(String todayStr) {
        this.todayStr = todayStr;
    }

    /**
     * ACTION_MOVE has no break, so the drag check also runs on every move, not only on lift. A
     * drag measures start Y minus latest Y: from 800 to 650 is 150, which is over 100 and counts
     * as upward. Down, move and up always return false, so child views still get every event.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (upScrollList != null && upScrollList.size() > 0) {
                    upScrollList.clear();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                getLastY = ev.getY();
                if (upScrollList != null) {
                    upScrollList.add(getLastY);
                }
            case MotionEvent.ACTION_UP:
                if (upScrollList != null && upScrollList.size() > 0) {
                    float startY = upScrollList.get(0);
                    float lastY = upScrollList.get(upScrollList.size() - 1);
                    float len = startY - lastY;
                    if (len > 100) {
                        if (listener != null) {
                            upScrollGesture();
                        }
                    }
                }
                return false;
            default:
                return super.onInterceptTouchEvent(ev);
        }

    }

    /**
     * After the first call, setViewShow(true) makes the time strip visible, so the repeated calls
     * from later moves return at the first check. The event strip is re-added centred in the root,
     * and the title is forced closed before the container slides in.
     */
    private void upScrollGesture() {
        if (timeRv.getVisibility() == VISIBLE || speedShow) {
            return;
        }
        if (listener != null) {
            listener.onScrollUpShowData();
        }
        vDateSelectRoot.removeView(eventRv);
        int eventHeight = Math.min((minScreenSize * 1) / 3, dpToPx(ctx, EVENT_ITEM_HEIGHT_MAX_DP));
        RelativeLayout.LayoutParams eventParams = new RelativeLayout.LayoutParams(maxScreenSize, dpToPx(ctx, 10) + eventHeight);
        eventParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        eventParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        eventParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        vDateSelectRoot.addView(eventRv, eventParams);
        tvTitle.setTag(SWITCH_OFF);
        hideDateSelect();
        setViewShow(true);
        eventRv.setVisibility(VISIBLE);
        showDateSelectContainerView();
    }

    /**
     * Hides the controls and puts the event strip back 30 dp below the top. Zero duration makes
     * the root jump straight to a translation of two and a half event heights: 360 px gives 900
     * px. The start callback enables this view and loads thumbnails; the end callback disables it
     * again.
     */
    public void showDateSelectContainerViewOnClick() {
        setViewShow(false);
        dateRv.setVisibility(INVISIBLE);
        iconLeftBtn.setVisibility(INVISIBLE);
        iconRightBtn.setVisibility(INVISIBLE);
        vDateSelectRoot.removeView(eventRv);
        int eventHeight = Math.min((minScreenSize * 1) / 3, dpToPx(ctx, EVENT_ITEM_HEIGHT_MAX_DP));
        RelativeLayout.LayoutParams eventParams = new RelativeLayout.LayoutParams(maxScreenSize, dpToPx(ctx, 10) + eventHeight);
        eventParams.topMargin = dpToPx(ctx, 30);
        eventParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        eventParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        vDateSelectRoot.addView(eventRv, eventParams);
        vDateSelectRoot.setVisibility(VISIBLE);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(vDateSelectRoot, "translationY", dpToPx(ctx, 65), eventHeight * 2 + eventHeight / 2);
        animator.setDuration(0);
        animator.setRepeatCount(0);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            @SuppressLint("WrongConstant")
            public void onAnimationStart(Animator animation) {
                setEnabled(true);
                loadThumbnail(true);
            }

            @Override
            @SuppressLint("WrongConstant")
            public void onAnimationEnd(Animator animation) {
                setEnabled(false);
            }
        });
        animator.start();
    }

    /**
     * Hides only the root container; this view itself stays visible and keeps intercepting
     * touches.
     */
    public void hideDateSelectContainerView() {
        vDateSelectRoot.setVisibility(INVISIBLE);
    }

    /**
     * Hands the emptied recList itself to the event adapter, resets the selection to -1 and clears
     * the time adapter's event info.
     */
    public void clearData() {
        if (recList != null) {
            recList.clear();
            eventAdapter.setDatas(recList);
        }
        recordEventInfo.setValue(-1, -1, -1);
        if (timeAdapter != null) {
            timeAdapter.updataEventListInfo(new ArrayList<RecFragment>());
        }
    }

    /**
     * Ignored while a show or hide fade is running, because the title is disabled until the fade
     * ends.
     */
    public void toggleTitle() {
        if (tvTitle.isEnabled()) {
            clickTitle();
        }
    }

    /**
     * Shows only from the closed state and hides only from the open state, while idle.
     */
    public void setupDateSelectShow(boolean isShow) {
        if (isShow && tvTitle.isEnabled() && (int) tvTitle.getTag() == SWITCH_OFF) {
            tvTitle.setTag(SWITCH_ON);
            showDateSelect();
        } else if (!isShow && tvTitle.isEnabled() && (int) tvTitle.getTag() == SWITCH_ON) {
            tvTitle.setTag(SWITCH_OFF);
            hideDateSelect();
        }
    }
}
