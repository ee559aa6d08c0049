/*
 * Draws a scrollable vertical timeline of recordings in which later times sit higher up, with a
 * fixed horizontal baseline marking the selected time, and snaps scrolling so the baseline rests
 * on a record. setData, or onMeasure once the width is known, turns each RecFragment into an
 * InnerScrollerItem. Each item's pixel span is its duration times DURATION_SCALE, and items are
 * stacked downward with extra gaps for thumbnail cards and for whole hours that have no record.
 * Touch, fling and setValue move the scroll offset, checkSelectItem marks the record under the
 * baseline, and onDraw paints the track, hour labels, cards, thumbnails and download state for
 * records near the viewport. Delayed runnables on a main-looper Handler report the settled time,
 * restore the last selection and request thumbnails, which the shared image loader places in a
 * small bitmap cache.
 */
package com.dorbevo.sdk.widget.scroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.DorbevoImageLoader;
import com.dorbevo.sdk.cach.bean.DorbevoLoadImgTask;
import com.dorbevo.sdk.cach.listener.OnLoadImgListener;
import com.dorbevo.sdk.widget.base.DorbevoBaseRelativeLayout;
import com.dorbevo.sdk.widget.scroller.bean.RecFragment;
import com.victure.dorbevo_widget.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DorbevoVerticalScrollView extends DorbevoBaseRelativeLayout {
    private static final String TAG = DorbevoVerticalScrollView.class.getName();

    /**
     * Default pixels per second for DURATION_SCALE when no len_px_per_sec attribute is given.
     */
    private static final int DUR_SCALE_PX = 10; // 10px->1s
    private static final float THUMBNAIL_RADIUS_HEIGHT_RATIO = 8;
    private static final float THUMBNAIL_W_H_RATIO = 16f/9;
    private static final int TRACK_WIDTH_DP = 18;
    private static final int TIME_FONT_SIZE_PX = 60;
    private static final int DUR_FONT_SIZE_PX = 40;
    private static final int DUR_HOUR_NO_RECORD_DP = 30;
    private static final int DUR_HOUR_NO_RECORD_LINE_DP = 10;
    private static final int CURRENT_TIME_VERTICAL_INTERVAL = 20;
    private static final int CURRENT_TIME_FONT_SIZE = 30;
    private static final int TEXT_HEIGHT_POOR_DP = 9;
    /**
     * Pixels per second of recording. It is static, so every instance shares it. init sets it from
     * the attribute or DUR_SCALE_PX, and setData forces it to 4 for doorbell devices. At 10, a 90
     * s record is 900 px tall.
     */
    private static int DURATION_SCALE;
    private static final int DEFAULT_VERTICAL_INTERVAL = 30; // dp gap between two adjacent thumbnails
    private static final int DEFAULT_HOUR_NO_RECORD_FULL_HOUR_RECORD_INTERVAL_DP = 5;
    private static final int FULL_HOUR_RECORD_INTERVAL_MAX_DP = 3;
    private static final int FULL_HOUR_RECORD_INTERVAL_MIN_DP = 1;
    /**
     * Starting sizes only: parseData recomputes all four from the measured width. The _IMAGE pair
     * is the thumbnail picture, and its height is what InnerScrollerItem.initData spaces records
     * against. The plain pair is the whole card.
     */
    private static int THUMBNAIL_WIDTH = 385;
    private static int THUMBNAIL_HEIGHT = 216;
    private static int THUMBNAIL_WIDTH_IMAGE = 385;
    private static int THUMBNAIL_HEIGHT_IMAGE = 216;

    //the thumbnail count to load per time of sliding
    private static int THUMBNAIL_LOAD_SIZE_PER_TIME = 20;
    /**
     * Paddings inside a card around the title and download button, recomputed in parseData as 1/22
     * of the card width and 1/18 of its height.
     */
    private static int DEFAULT_RIGHT_CARD_LR_PADDING_PX = 20;
    private static int DEFAULT_RIGHT_CARD_TB_PADDING_PX = 20;

    /**
     * Pixel values derived in init from the dp constants at the current density.
     * BASELINE_OFFSET_PX is the distance from the view's top edge to the selection baseline, so
     * content y BASELINE_OFFSET_PX + getScrollY() is the point being selected.
     */
    private static int BASELINE_OFFSET_PX;
    private static int DUR_HOUR_NO_RECORD_PX;
    private static int DUR_HOUR_NO_RECORD_LINE_PX;
    private static int DEFAULT_VERTICAL_INTERVAL_PX;
    private static int DEFAULT_HOUR_NO_RECORD_FULL_HOUR_RECORD_INTERVAL_PX;
    private static int FULL_HOUR_RECORD_INTERVAL_MAX_PX;
    private static int FULL_HOUR_RECORD_INTERVAL_MIN_PX;
    private static float SCREEN_DENSITY;

    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mMaximumVelocity;
    private int mMinimumVelocity;
    /**
     * Finger movement of the last ACTION_MOVE in pixels, positive when the finger moved down.
     */
    private int mCurrentOffset = 0;
    /**
     * Margin above and below the viewport within which onDraw still draws records. It is computed
     * once in init from DURATION_SCALE and THUMBNAIL_WIDTH as they stand at that moment.
     */
    private int drawOverflow;
    /**
     * Left edge of the track, set in onMeasure to one seventh of the measured width; the time
     * labels are centred in the space to its left.
     */
    private int trackX;
    private int trackWidth;
    /**
     * Inset applied on both sides when an event record is filled on the track; assigned only when
     * attributes are present, otherwise it stays 0.
     */
    private int trackPadding;
    private int timeFontSize;
    private int durFontSize;
    private float thumbnailHeightRatio;
    private float thumbnailWHRatio;
    //x coordinate of the time text left of the track
    private float textX = 0;
    //height of the time text
    private float timeTextH = 0;
    //vertical offset of the event title text
    private float eventTextH = 0;
    //height of the duration text
    private float durTextH = 0;
    private int mWidth;
    private int mHeight;
    //total height of the content
    private int mRealHeight = -1;
    //keys of the loaded thumbnails, in load order
    private List<String> mKeyList = new ArrayList<>();
    //areas of the track
    private Rect trackRt = null;
    /**
     * Right-hand strip 55 dp wide that onDraw fills with trackPaint; only its left and right edges
     * are read elsewhere.
     */
    private Rect trackTimeRt = null;
    private Paint trackPaint = null;
    /**
     * Black fill for records whose isEventShow is false; these are drawn across the full track
     * width with no card.
     */
    private Paint trackSdPaint = null;
    private Paint timeBgPaint = null;

    //paint of the record blocks on the track
    private Paint selectedTrackPaint = null;
    //the height width in pixel of the line
    private int lineWidth = 0;
    /**
     * Stroke width of the selection baseline drawn by onDraw.
     */
    private int lineHeight = 2;
    //paint of the line
    private Paint linePaint = null;
    /**
     * Largest movement between ACTION_DOWN and ACTION_UP that still counts as a tap.
     */
    private int mTouchSlop;
    /**
     * Y of the initial touch, used to tell a tap from a drag on release.
     */
    private float mDownY;
    private float mLastY;
    private DorbevoScrollListener mListener;
    /**
     * Handler on the main looper, so every posted runner touches the view on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Opaque base value from setData: returned unchanged in onScrollFinish and added to the offset
     * passed to onNeedLoadThumbnail.
     */
    private long timeBase;
    //paints of the selected item's text
    private Paint selectTimePaint = null;
    private Paint selectDurPaint = null;
    private Paint eventTitlePaint = null;
    private Paint eventStartTimePaint = null;
    private Paint normalTimePaint = null;
    private Paint normalDurPaint = null;
    private Paint curTimePaint = null;
    private Paint hourNoRecordPaint = null;
    private Paint hourNoRecordTrackPaint = null;
    /**
     * Width of the "00:00:00" template in curTimePaint, used to place the selected-time text
     * beside the track centre.
     */
    private float curTimeTextW = 0;
    private float curTimeTextX = 0;
    //source records given by setData()
    private List<RecFragment> mSrcList = new ArrayList<>();
    //parsed data for drawing
    private List<InnerScrollerItem> mInnerScrollerItemList = new ArrayList<>();
    //paints of the thumbnails and their cards
    private Paint imgPaint = null;
    private Paint imgCardPaint = null;
    /**
     * Size of the download_finish icon decoded in parseData; every item sizes its download button
     * from it.
     */
    private int downLoadWidth;
    private int downLoadHeight;
    /**
     * Ensures setBaseOffset scrolls to the initial position only once per instance.
     */
    private boolean mHaveMeasured = false;
    /**
     * Each runner is created once and reused, so removeCallbacks followed by postDelayed collapses
     * repeated requests into one pending run.
     */
    private PostInvalidateRunner postInvalidateRunnable = new PostInvalidateRunner(this);
    private GotoRightPosRunner gotoRightPosRunner = new GotoRightPosRunner(this);
    private PostRestoreLastPosRunner postRestoreLastPosRunner = new PostRestoreLastPosRunner(this);
    private StartLoadThumbRunner startLoadThumbnailRunner = new StartLoadThumbRunner(this);
    private PostCallbackRunner postCallbackRunner = new PostCallbackRunner(this);
    /**
     * Set when ACTION_UP starts a fling; computeScroll snaps and clears it once the scroller
     * stops.
     */
    private boolean mIsFastScroll;
    /**
     * Placeholder drawn when the cache has no bitmap for an item's key; built by
     * loadDefaultThumbnail with defaultBmpRt as its source rectangle.
     */
    private Bitmap defaultBmp;
    private Rect defaultBmpRt;
    /**
     * While true, parseData returns without rebuilding. setData and a width change in onMeasure
     * clear it, and parseData sets it again after rebuilding.
     */
    private boolean isCalculated = false;
    /**
     * Selected time in seconds. PostCallbackRunner updates it when scrolling settles, and
     * PostRestoreLastPosRunner scrolls back to it through setValue.
     */
    private int mSelectedTimeOffset = 0;
    private boolean cloudPlayback = false;
    private boolean doorbellDevice = false;
    /**
     * Stroke paint for the download progress ring; drawRoundProgress switches its colour between
     * the background circle and the arc.
     */
    private Paint mPaintRound;
    private Context mContext;
    private static double SDCARD_DURATION_SCALE = 1;

    public DorbevoVerticalScrollView(Context context) {
        this(context, null, 0);
    }

    public DorbevoVerticalScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }
    public DorbevoVerticalScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    public DorbevoVerticalScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * Builds every paint, reads the styled attributes, falling back to the constant defaults when
     * attrs is null, converts the dp constants to pixels, loads the default thumbnail and measures
     * the fonts. The thumbnail ratios must be set before loadDefaultThumbnail runs, because its
     * sample size and corner radius are computed from them; both branches keep that order.
     */
    @SuppressLint("ResourceAsColor")
    private void init(Context context, @Nullable AttributeSet attrs) {
        int i;
        mContext = context;

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(5);

        timeBgPaint = new Paint();
        timeBgPaint.setAntiAlias(true);
        timeBgPaint.setStrokeWidth(5);

        trackSdPaint = new Paint();
        trackSdPaint.setAntiAlias(true);
        trackSdPaint.setStrokeWidth(5);
        trackSdPaint.setColor(Color.parseColor("#000000"));

        selectedTrackPaint = new Paint();
        selectedTrackPaint.setAntiAlias(true);
        selectedTrackPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineHeight);

        selectTimePaint = new Paint();
        selectTimePaint.setAntiAlias(true);

        selectDurPaint = new Paint();
        selectDurPaint.setAntiAlias(true);

        normalTimePaint = new Paint();
        normalTimePaint.setAntiAlias(true);

        eventTitlePaint = new Paint();
        eventTitlePaint.setAntiAlias(true);
        eventTitlePaint.setTextSize(DUR_FONT_SIZE_PX);
        eventTitlePaint.setColor(Color.WHITE);

        eventStartTimePaint = new Paint();
        eventStartTimePaint.setAntiAlias(true);
        eventStartTimePaint.setTextSize(32);
        eventStartTimePaint.setColor(ContextCompat.getColor(mContext, R.color.event_start_time_color));

        normalDurPaint = new Paint();
        normalDurPaint.setAntiAlias(true);

        curTimePaint = new Paint();
        curTimePaint.setAntiAlias(true);
        curTimePaint.setColor(Color.parseColor("#4A6ACE"));
        curTimePaint.setTextSize(CURRENT_TIME_FONT_SIZE);

        hourNoRecordPaint = new Paint();
        hourNoRecordPaint.setAntiAlias(true);
        hourNoRecordPaint.setColor(Color.parseColor("#7f7f7f"));
        hourNoRecordPaint.setTextSize(CURRENT_TIME_FONT_SIZE);

        hourNoRecordTrackPaint = new Paint();
        hourNoRecordTrackPaint.setAntiAlias(true);

        linePaint.setStrokeWidth(lineHeight);

        imgPaint = new Paint();
        imgPaint.setAntiAlias(true);
        imgPaint.setColor(Color.BLACK);

        imgCardPaint = new Paint();
        imgCardPaint.setAntiAlias(true);
        imgCardPaint.setColor(ContextCompat.getColor(context, R.color.image_card_color));

        mPaintRound = new Paint();
        mPaintRound.setColor(R.color.round_color);
        mPaintRound.setStyle(Paint.Style.STROKE);
        mPaintRound.setStrokeWidth(dpToPx(context, 3));
        mPaintRound.setAntiAlias(true);

        // These statics are recomputed by each instance's init from its own context density, and
        // the last run wins for all instances.
        BASELINE_OFFSET_PX = dpToPx(context, 80);
        DUR_HOUR_NO_RECORD_PX = dpToPx(context, DUR_HOUR_NO_RECORD_DP);
        DUR_HOUR_NO_RECORD_LINE_PX = dpToPx(context, DUR_HOUR_NO_RECORD_LINE_DP);
        DEFAULT_VERTICAL_INTERVAL_PX = dpToPx(context, DEFAULT_VERTICAL_INTERVAL);
        DEFAULT_HOUR_NO_RECORD_FULL_HOUR_RECORD_INTERVAL_PX = dpToPx(context, DEFAULT_HOUR_NO_RECORD_FULL_HOUR_RECORD_INTERVAL_DP);
        FULL_HOUR_RECORD_INTERVAL_MAX_PX = dpToPx(context, FULL_HOUR_RECORD_INTERVAL_MAX_DP);
        FULL_HOUR_RECORD_INTERVAL_MIN_PX = dpToPx(context, FULL_HOUR_RECORD_INTERVAL_MIN_DP);
        TypedArray typedArray = null;
        if (attrs != null) {
            // obtainStyledAttributes is called only with a non-null attrs, so a view built in code
            // takes the else branch below.
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.DorbevoVerticalScrollWidget);
        }
        if (typedArray != null) {
            trackWidth = typedArray.getDimensionPixelSize(R.styleable.DorbevoVerticalScrollWidget_track_width, dpToPx(mContext,TRACK_WIDTH_DP));
            trackPadding = dpToPx(mContext, 2);
            timeFontSize = typedArray.getDimensionPixelSize(R.styleable.DorbevoVerticalScrollWidget_time_font_size, TIME_FONT_SIZE_PX);
            durFontSize = typedArray.getDimensionPixelSize(R.styleable.DorbevoVerticalScrollWidget_duration_font_size, DUR_FONT_SIZE_PX);
            DURATION_SCALE = typedArray.getInt(R.styleable.DorbevoVerticalScrollWidget_len_px_per_sec, DUR_SCALE_PX);
            thumbnailHeightRatio = typedArray.getFloat(R.styleable.DorbevoVerticalScrollWidget_thumbnail_radius_height_ratio, THUMBNAIL_RADIUS_HEIGHT_RATIO);
            thumbnailWHRatio = typedArray.getFloat(R.styleable.DorbevoVerticalScrollWidget_thumbnail_width_height_ratio, THUMBNAIL_W_H_RATIO);

            int track_color = typedArray.getColor(R.styleable.DorbevoVerticalScrollWidget_track_background_color, ContextCompat.getColor(mContext, R.color.track_default_color));
            trackPaint.setColor(track_color);

            int track2_color = typedArray.getColor(R.styleable.DorbevoVerticalScrollWidget_track2_color, ContextCompat.getColor(mContext, R.color.track2_default_color));
            selectedTrackPaint.setColor(track2_color);

            int select_color = typedArray.getColor(R.styleable.DorbevoVerticalScrollWidget_select_color, ContextCompat.getColor(mContext, R.color.select_default_color));
            linePaint.setColor(select_color);
            selectTimePaint.setColor(select_color);
            selectTimePaint.setTextSize(timeFontSize);
            selectDurPaint.setColor(select_color);
            selectDurPaint.setTextSize(durFontSize);
            curTimePaint.setColor(select_color);

            int normal_color = typedArray.getColor(R.styleable.DorbevoVerticalScrollWidget_normal_color, ContextCompat.getColor(mContext, R.color.normal_default_color));
            normalTimePaint.setColor(normal_color);
            normalTimePaint.setTextSize(timeFontSize);

            int normal_dur_color = typedArray.getColor(R.styleable.DorbevoVerticalScrollWidget_normal_dur_color, ContextCompat.getColor(mContext, R.color.normal_dur_default_color));
            normalDurPaint.setColor(normal_dur_color);
            normalDurPaint.setTextSize(durFontSize);

            // A resource id of 0 or less means the attribute gave nothing usable, so the bundled
            // thumbnail drawable is used instead.
            i = typedArray.getResourceId(R.styleable.DorbevoVerticalScrollWidget_default_thumbnail, R.drawable.thumbnail);
            if (i > 0) {
                loadDefaultThumbnail(i);
            } else {
                loadDefaultThumbnail(R.drawable.thumbnail);
            }

            // Styled attributes must be recycled after reading so the framework can reuse the
            // array.
            typedArray.recycle();
            typedArray = null;
        } else {
            // Same defaults applied without attributes. trackPadding is not assigned here and
            // stays 0, and timeBgPaint gets a colour only in this branch.
            trackWidth = dpToPx(mContext,TRACK_WIDTH_DP);
            timeFontSize = TIME_FONT_SIZE_PX;
            durFontSize = DUR_FONT_SIZE_PX;
            DURATION_SCALE = DUR_SCALE_PX;
            thumbnailHeightRatio = THUMBNAIL_RADIUS_HEIGHT_RATIO;
            thumbnailWHRatio = THUMBNAIL_W_H_RATIO;

            trackPaint.setColor(ContextCompat.getColor(mContext, R.color.track_default_color));
            timeBgPaint.setColor(ContextCompat.getColor(mContext, R.color.track_default_color));
            selectedTrackPaint.setColor(ContextCompat.getColor(mContext, R.color.track2_default_color));
            linePaint.setColor(ContextCompat.getColor(mContext, R.color.select_default_color));
            selectTimePaint.setColor(ContextCompat.getColor(mContext, R.color.select_default_color));
            selectDurPaint.setColor(ContextCompat.getColor(mContext, R.color.select_default_color));
            normalTimePaint.setColor(ContextCompat.getColor(mContext, R.color.normal_default_color));
            normalDurPaint.setColor(ContextCompat.getColor(mContext, R.color.normal_dur_default_color));

            normalDurPaint.setTextSize(durFontSize);
            normalTimePaint.setTextSize(timeFontSize);
            selectDurPaint.setTextSize(durFontSize);
            selectTimePaint.setTextSize(timeFontSize);

            loadDefaultThumbnail(R.drawable.thumbnail);
        }

        // Touch slop and fling velocity limits come from the platform configuration, so tap
        // detection and flings scale with screen density.
        mScroller = new Scroller(mContext);
        ViewConfiguration mConfiguration = ViewConfiguration.get(mContext);
        mTouchSlop = mConfiguration.getScaledTouchSlop();
        mMinimumVelocity = mConfiguration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = mConfiguration.getScaledMaximumFlingVelocity();

        // timeTextH is the font height reduced by 9 dp and is used to centre labels vertically on
        // a y. eventTextH is descent plus half the negative ascent and serves as the title's
        // vertical offset inside its card.
        Paint.FontMetrics fm = normalTimePaint.getFontMetrics();
        timeTextH = fm.descent - fm.ascent - dpToPx(context,TEXT_HEIGHT_POOR_DP);
        eventTextH = fm.descent + fm.ascent / 2f;

        fm = normalDurPaint.getFontMetrics();
        durTextH = fm.descent - fm.ascent - dpToPx(context,TEXT_HEIGHT_POOR_DP);

        curTimeTextW = curTimePaint.measureText("00:00:00");

        // Bitmap cache keyed by thumbnail key; it must exist before any load or clear call.
        mThumbnailList = new HashMap<>();
        // Example at density 3 with the defaults: 10 dp becomes 30 px and 385 dp becomes 1155 px,
        // giving a 1185 px margin.
        drawOverflow = dpToPx(mContext, DURATION_SCALE) + dpToPx(mContext, THUMBNAIL_WIDTH);

        WindowManager mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dMetrics);
        SCREEN_DENSITY = dMetrics.density;
        // Marks the still-empty item list as current; setData or a width change clears the flag
        // before parseData runs.
        isCalculated = true;
    }

    /**
     * Callbacks to the host. onDrawTime fires from onDraw on every frame while a record is
     * selected, so its work should stay light.
     */
    public interface DorbevoScrollListener {
        /**
         * Called when the scrolling has settled on a record.
         * @param time : the time base given to setData()
         * @param offset : the selected time in seconds
         */
        void onScrollFinish(long time, int offset);
        /**
         * Called when records near the selection have no thumbnail yet; update them with updateRecListThumbnail().
         * @param fromOffset : the time base plus the start time of a record without thumbnail
         * @param length : how many thumbnails to load
         */
        void onNeedLoadThumbnail(int fromOffset, int length);
        /**
         * Called while drawing, with the time under the baseline.
         * @param time : the selected time in seconds
         */
        void onDrawTime(int time);
        /**
         * Called when the download button of a record is clicked.
         * @param recFragment : the record, may be null
         * @param position : the index of the record
         */
        void onDownloadVideo(RecFragment recFragment, int position);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops all
     * callbacks.
     */
    public void setDorbevoVerticalScrollListener(DorbevoScrollListener listener) {
        mListener = listener;
    }

    /**
     * Cancels pending snap, callback, redraw and thumbnail runners, drops cached thumbnails and
     * both record lists, redraws empty, and purges the shared image loader's executor. The restore
     * runner is not removed here.
     */
    public void clearData() {
        mHandler.removeCallbacks(gotoRightPosRunner);
        mHandler.removeCallbacks(postCallbackRunner);
        mHandler.removeCallbacks(postInvalidateRunnable);
        mHandler.removeCallbacks(startLoadThumbnailRunner);

        // clearThumbnail evicts only when more than 10 keys are tracked, so a smaller cache
        // survives this call.
        clearThumbnail();
        if (defaultBmp != null && defaultBmp.isRecycled()) {
            defaultBmp.recycle();
            defaultBmp = null;
        }

        mSrcList.clear();
        mInnerScrollerItemList.clear();
        invalidate();
        DorbevoImageLoader.getInstance(mContext.getApplicationContext()).purgeExecutor();
    }

    /**
     * Must be called on the main thread; otherwise it logs and returns with nothing changed. The
     * list's references are copied into mSrcList, but the RecFragment objects are shared, and the
     * last one can have a negative start time set to 0. parseData assumes start hours fall going
     * down the list when it counts empty hours.
     */
    public void setData(List<RecFragment> list, long base, final boolean isCloudPlayback, final boolean isDoorbellDevice) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            DorbevoLog.info("Please In Main thread to use this API");
            return;
        }
        if (list == null || list.size() < 0) {
            return;
        }
        cloudPlayback = isCloudPlayback;
        doorbellDevice = isDoorbellDevice;
        // Doorbell data uses 4 px per second. Because the field is static, this also changes the
        // scale for every other instance.
        if (isDoorbellDevice) {
            DURATION_SCALE = 4;
        }
        if (cloudPlayback) {
            SDCARD_DURATION_SCALE = 1.0;
        } else if (isDoorbellDevice) {
            SDCARD_DURATION_SCALE = 1;
        } else {
            SDCARD_DURATION_SCALE = 0.5;
        }
        // The first record's start time becomes the pending selection, which the restore runner
        // scrolls to 100 ms after parseData. An empty list leaves it at 0.
        mSelectedTimeOffset = 0;
        if (list.size() > 0) {
            mSelectedTimeOffset = list.get(0).getStartTime();
            if (list.get(list.size() - 1).getStartTime() < 0) {
                list.get(list.size() - 1).setStartTime(0);
            }
        }
        // Clearing the flag forces parseData to rebuild. If the view has no width yet, parseData
        // returns and onMeasure rebuilds later.
        isCalculated = false;
        Log.e(TAG, "set data >>");
        timeBase = base;
        mSrcList.clear();
        mSrcList.addAll(list);
        //if only set data , the onMeasure() will not get method called, then we call parseData method here
        parseData(mSrcList);
        // calcTrackFrame reads mRealHeight from parseData, so it has to run after it.
        setBaseOffset();
        calcTrackFrame();
        invalidate();
        Log.e(TAG, "set data <<");
    }

    /**
     * Takes thumbnail sources keyed by thumbnail cache key and writes each one into the first item
     * with that key, and into the mSrcList entry at the same index, then loads the updated items.
     * Matched keys are removed from the caller's map. The map is therefore changed, a key shared
     * by several items is applied only once, and the loop stops as soon as the map is empty.
     */
    public void updateRecListThumbnail(Map<String, String> map) {
        if (map == null) {
            return;
        }
        List<InnerScrollerItem>  tmp = new ArrayList<>();
        for (int i = 0; i < mInnerScrollerItemList.size(); i++) {
            InnerScrollerItem item = mInnerScrollerItemList.get(i);
            if (map.keySet().size() == 0) {
                break;
            }
            if (map.containsKey(item.thumbnailKey)) {
                mInnerScrollerItemList.get(i).thumbnail = map.get(item.thumbnailKey);
                if (i < mSrcList.size() && mSrcList.get(i) != null) {
                    mSrcList.get(i).setThumbnail(map.get(item.thumbnailKey));
                }
                map.remove(item.thumbnailKey);
                tmp.add(item);
            }
        }
        loadThumbnailAction(tmp);
    }

    /**
     * position is only range-checked; the item actually updated is the first one whose start time
     * equals recFragment's. Out-of-range positions throw IllegalArgumentException, and an unknown
     * start time returns quietly. postInvalidate lets this be called from a worker thread.
     */
    public synchronized void setCurrentProgress(final int currentProgress, RecFragment recFragment, int position) {
        if (position < 0 || position > mInnerScrollerItemList.size() - 1) {
            throw new IllegalArgumentException("ArrayIndexOutOfBoundsException position " + position);
        }
        int findPosition = findDownloadPosition(recFragment);
        if (findPosition == -1) {
            return;
        }
        mInnerScrollerItemList.get(findPosition).setCurrentProgress(currentProgress);
        postInvalidate();
    }

    /**
     * Negative max throws IllegalArgumentException. A max of 0 is accepted and makes
     * drawRoundProgress draw only the background circle. A null fragment returns without change,
     * and no redraw is requested here.
     */
    public synchronized void setMax(int max, RecFragment recFragment, int position) {
        if (max < 0) {
            DorbevoLog.error("-->> max not less than 0");
            throw new IllegalArgumentException("max not less than 0");
        }
        if (position < 0 || position > mInnerScrollerItemList.size() - 1) {
            throw new IllegalArgumentException("ArrayIndexOutOfBoundsException position " + position);
        }
        if (recFragment == null) {
            return;
        }
        int findPosition = findDownloadPosition(recFragment);
        if (findPosition == -1) {
            return;
        }
        mInnerScrollerItemList.get(findPosition).setMaxProgress(max);
    }

    /**
     * Marks the download finished, so drawDownLoad shows the finished icon and a tap on the button
     * no longer reports onDownloadVideo.
     */
    public synchronized void setDownFinish(int currentProgress, RecFragment recFragment, int position) {
        if (position < 0 || position > mInnerScrollerItemList.size() - 1) {
            throw new IllegalArgumentException("ArrayIndexOutOfBoundsException position " + position);
        }
        int findPosition = findDownloadPosition(recFragment);
        if (findPosition == -1) {
            return;
        }
        mInnerScrollerItemList.get(findPosition).setCurrentProgress(currentProgress);
        mInnerScrollerItemList.get(findPosition).download = true;
        postInvalidate();
    }

    /**
     * Linear search by start time; the first equal item wins and -1 means none matched.
     */
    private int findDownloadPosition(RecFragment recFragment) {
        for (int i = 0; i < mInnerScrollerItemList.size(); i++) {
            if (recFragment.getStartTime() == mInnerScrollerItemList.get(i).startTime) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds mInnerScrollerItemList from list, but only when the view has a width and
     * isCalculated is clear. It sizes the thumbnails from the space right of the track, counts the
     * whole empty hours above each record, and lets each InnerScrollerItem place itself below the
     * one before it.
     */
    private void parseData(List<RecFragment> list) {
        if (mWidth == 0) {
            //data maybe set to this view before onMeasure() method called. Then we will do nothing here
            return;
        }
        if (isCalculated) {
            return;
        }
        mInnerScrollerItemList.clear();

        // Example at width 1080 and density 3: trackX 154 plus trackWidth 54 plus 36 gives
        // itemLeft 244. The card is then 836 * 0.78 = 652 wide and 366 tall at 16:9. The image is
        // 260 by 195, and the paddings are 29 and 20.
        int itemLeft = trackX + trackWidth + dpToPx(getContext(), 12);
        int MAX_WIDTH = mWidth;

        double res = mWidth - itemLeft;
        THUMBNAIL_WIDTH = (int)(res * 0.78);
        THUMBNAIL_HEIGHT = (int)(THUMBNAIL_WIDTH / thumbnailWHRatio);
        THUMBNAIL_WIDTH_IMAGE = (int)(THUMBNAIL_WIDTH * 0.4);
        // The image keeps a 4:3 shape, matching the crop that ImageCrop applies to the default
        // thumbnail.
        THUMBNAIL_HEIGHT_IMAGE = THUMBNAIL_WIDTH_IMAGE * 3 / 4;
        DEFAULT_RIGHT_CARD_LR_PADDING_PX = THUMBNAIL_WIDTH / 22;
        DEFAULT_RIGHT_CARD_TB_PADDING_PX = THUMBNAIL_HEIGHT / 18;
        // The download icon is decoded here so every item's download button matches its size.
        Bitmap downloadIcon = BitmapFactory.decodeResource(getResources(), R.drawable.download_finish);
        downLoadWidth = downloadIcon.getWidth();
        downLoadHeight = downloadIcon.getHeight();
        // Running total of empty hours between records, stored in each item as preHourTotalNum.
        int fullHour = 0;
        for (int i = 0; i < list.size(); i++) {
            int preHourNum = 0;
            // For the first record, empty hours are counted up to hour 23. A first record starting
            // at 10:30 (37800 s, hour 10) gets 23 - 10 = 13.
            if (i == 0) {
                preHourNum = 23 - list.get(i).getStartTime() / 3600;
            } else {
                // Previous hour 10 and current hour 7 give 10 - 7 - 1 = 2 empty hours (8 and 9); a
                // current hour equal to or above the previous one gives 0.
                int divPrex = list.get(i-1).getStartTime() / 3600;
                int divCurr = list.get(i).getStartTime() / 3600;
                if (divPrex > divCurr) {
                    preHourNum = divPrex - divCurr - 1;
                }
                fullHour += preHourNum;
            }

            // The previous item is passed in because each item's y position is derived from it.
            // The title width measured with eventTitlePaint is later compared with the space in
            // the card to decide on ellipsizing.
            InnerScrollerItem item = new InnerScrollerItem(i, list.get(i).getTitle(), list.get(i).getStartTime(), list.get(i).getDuration(),
                    itemLeft,  list.get(i).getThumbnail(), list.get(i).getThumbnailCacheKey(), MAX_WIDTH,
                    preHourNum, fullHour,
                    list.get(i).isLowPowerDevice(), list.get(i).isEventShow(), list.get(i).isCloudPlayback(), list.get(i).getDetectIcon(), downLoadWidth, downLoadHeight, eventTitlePaint.measureText(list.get(i).getTitle()), eventTextH, i == 0 ? null : mInnerScrollerItemList.get(i - 1));
            mInnerScrollerItemList.add(item);
        }

        if (mInnerScrollerItemList != null && mInnerScrollerItemList.size() > 0) {
            // Room for 24 hour slots is added below the last record for the trailing hour labels
            // that drawRecordHour places there; the height never drops below the view height.
            mRealHeight = mInnerScrollerItemList.get(mInnerScrollerItemList.size() - 1).endY + 24 * DUR_HOUR_NO_RECORD_PX;
        } else {
            mRealHeight = 24 * DUR_HOUR_NO_RECORD_PX;
        }
        mRealHeight = Math.max(mHeight, mRealHeight);
        // The restore runs at 100 ms and the thumbnail load at 200 ms, so the selection is settled
        // before loadThumbnail looks for the selected item.
        mHandler.removeCallbacks(postRestoreLastPosRunner);
        mHandler.postDelayed(postRestoreLastPosRunner, 100);
        mHandler.removeCallbacks(startLoadThumbnailRunner);
        mHandler.postDelayed(startLoadThumbnailRunner, 200);
        isCalculated = true;
    }

    /**
     * Scrolling to -BASELINE_OFFSET_PX puts content y 0, the top of the first record and its
     * latest time, under the baseline. mHaveMeasured limits this to the first call on each
     * instance.
     */
    private void setBaseOffset() {
        int baseLine = -BASELINE_OFFSET_PX;
        if (!mHaveMeasured) {
            scrollTo(0, baseLine);
            checkSelectItem(baseLine);
            mHaveMeasured = true;
        }
    }

    /**
     * Only the horizontal edges and trackRt's centre are read elsewhere; onDraw builds the strips'
     * vertical extent from the scroll position.
     */
    private void calcTrackFrame() {
        // Centres a label as wide as "88:88" in the space left of the track.
        textX = (trackX - normalTimePaint.measureText("88:88")) / 2;
        trackRt = new Rect(trackX, -BASELINE_OFFSET_PX - mHeight * 2, trackX + trackWidth, mRealHeight + mHeight * 2);
        trackTimeRt = new Rect(mWidth - dpToPx(getContext(), 55), -BASELINE_OFFSET_PX - mHeight * 2, mWidth, mRealHeight + mHeight * 2);
        // Paint's default left alignment means the selected-time text starts half its width to the
        // right of the track centre.
        curTimeTextX = trackRt.centerX() + curTimeTextW / 2;
    }

    /**
     * Open interval: a value equal to either end returns false.
     */
    private boolean haveIntersection(int src, int top, int bottom) {
        if (src > top && src < bottom) {
            return true;
        }
        return false;
    }

    /**
     * Same hit test as checkSelectItem but leaves the selection flags untouched; returns the first
     * record whose span holds the baseline point, or -1.
     */
    private int checkClickDownloadItem(int scrollY) {
        int curPos = BASELINE_OFFSET_PX + scrollY;
        for (int i = 0; i < mInnerScrollerItemList.size(); i++) {
            InnerScrollerItem item = mInnerScrollerItemList.get(i);
            if (curPos >= item.startY && curPos <= item.endY) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Marks every record whose span holds the baseline point as selected and clears the rest,
     * returning the last match or -1. Records that share a boundary y are both marked, and readers
     * such as getSelectTime use the first one.
     */
    private int checkSelectItem(int scrollY) {
        int curPos = BASELINE_OFFSET_PX + scrollY;
        int selectIndex = -1;
        for (int i = 0; i < mInnerScrollerItemList.size(); i++) {
            InnerScrollerItem item = mInnerScrollerItemList.get(i);
            if (curPos >= item.startY && curPos <= item.endY) {
                mInnerScrollerItemList.get(i).selected = true;
                selectIndex = i;
            } else {
                mInnerScrollerItemList.get(i).selected = false;
            }
        }
        return selectIndex;
    }

    /**
     * Pixel distance below startY of the hour mark inside a record that crosses an hour. Example:
     * start 3500 s and duration 200 s end at 3700 s, in hour 1 against start hour 0, so the offset
     * is 100 * DURATION_SCALE, which is 1000 px at 10.
     */
    private int hourOffset(InnerScrollerItem innerScrollerItem) {
        int divRet = (innerScrollerItem.startTime + innerScrollerItem.duration) / 3600;
        int offset = 0;
        if ( divRet != innerScrollerItem.hour) {
            offset = (innerScrollerItem.startTime + innerScrollerItem.duration - divRet * 3600)*DURATION_SCALE;
        }
        return offset;
    }

    /**
     * Converts the baseline position to seconds inside the selected record, with time falling as y
     * grows. Example: start 3600, duration 60, startY 0, scale 10 and a baseline at y 150 give
     * 3660 - 15 = 3645. It returns 0 when nothing is selected.
     */
    public int getCurrentOffset() {
        int curPos = BASELINE_OFFSET_PX + getScrollY();
        int offset = 0;
        for (int i = 0; i < mInnerScrollerItemList.size(); i++) {
            InnerScrollerItem item = mInnerScrollerItemList.get(i);
            if (mInnerScrollerItemList.get(i).selected) {
                offset = item.startTime + item.duration - (curPos - item.startY) / DURATION_SCALE;
                return offset;
            }
        }
        return offset;
    }

    /**
     * Same conversion as getCurrentOffset, formatted as HH:MM:SS, so 3645 becomes "01:00:45" with
     * hours not wrapped at 24. It also reports the raw seconds through onDrawTime and returns null
     * when no record is selected.
     */
    private String getSelectTime(int scrollY) {
        int curPos = BASELINE_OFFSET_PX + scrollY;
        for (int i = 0; i < mInnerScrollerItemList.size(); i++) {
            InnerScrollerItem item = mInnerScrollerItemList.get(i);
            if (mInnerScrollerItemList.get(i).selected) {
                int time = item.startTime + item.duration - (curPos - item.startY) / DURATION_SCALE;
                int iHour = time / 3600;
                int iMin = (time - iHour * 3600) / 60;
                int iSec = time % 60;
                if (mListener != null) {
                    mListener.onDrawTime(time);
                }
                return String.format("%02d:%02d:%02d", iHour, iMin, iSec);
            }
        }
        return null;
    }

    /**
     * While the scroller is animating, follows it, reselects and keeps requesting frames. When it
     * stops after a fling, it snaps the baseline onto a record and schedules the thumbnail load
     * and the onScrollFinish callback 200 ms later.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int currY = mScroller.getCurrY();
            scrollTo(0, currY);
            checkSelectItem(currY);
            postInvalidate();
        } else if (mIsFastScroll) {
            // the fling has ended, settle on the nearest record
            int shouldY = findRightScrollY(mScroller.getCurrY());
            scrollTo(0, shouldY);
            checkSelectItem(shouldY);
            postInvalidate();
            mIsFastScroll = false;
            Log.e(TAG, "post the load thumbnail runner");
            mHandler.removeCallbacks(startLoadThumbnailRunner);
            mHandler.postDelayed(startLoadThumbnailRunner, 200);
            mHandler.removeCallbacks(postCallbackRunner);
            mHandler.postDelayed(postCallbackRunner, 200);
        }
    }

    /**
     * Paints the track strips, then every record near the viewport with its hour labels, then the
     * baseline and the selected-time text last so they sit on top.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int currentPosY = getScrollY();
        // Both strips run from one view height above to two view heights below the current scroll,
        // so they cover the visible area whatever the content height.
        canvas.drawRect(new Rect(trackRt.left, currentPosY - mHeight, trackRt.right, currentPosY + mHeight * 2), trackPaint);
        canvas.drawRect(new Rect(trackTimeRt.left, currentPosY - mHeight, trackTimeRt.right, currentPosY + mHeight * 2), trackPaint);

        for (int i = 0; i < mInnerScrollerItemList.size(); i++) {
            InnerScrollerItem item = mInnerScrollerItemList.get(i);
            // Skips records lying more than drawOverflow outside the viewport. The margin leaves
            // room for cards and hour labels that extend beyond a record's own span.
            if (item.endY - currentPosY < -drawOverflow || item.startY - currentPosY > mHeight + drawOverflow) {
                continue;
            }
            // Hour labels belonging to this record are drawn before the record itself: the empty
            // hours above it, hour marks inside it, and the trailing hours after the last record.
            drawRecordHour(i, item, canvas);
            if (item.isEventShow) {
                // fill the record on the track
                RectF rectf = new RectF(trackRt.left + trackPadding, item.startY, trackRt.right - trackPadding, item.endY);
                // Event records get a rounded fill inset by trackPadding on the track, with the
                // start-time label centred on the record's span.
                canvas.drawRoundRect(rectf, trackWidth, trackWidth, selectedTrackPaint);
                String src = item.leftTimeStr;
                canvas.drawText(src, textX, item.startY + timeTextH / 2 + (item.endY - item.startY) / 2, item.selected ? selectDurPaint : normalDurPaint);

                canvas.drawRoundRect(item.thumbnailBgCardRt, 10, 10, imgCardPaint);
                drawEventTitle(canvas, item);
                // Cached bitmaps are scaled into thumbnailRt; without one, the placeholder is used
                // if it exists.
                Bitmap bitmap = mThumbnailList.get(item.thumbnailKey);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, new Rect(0,0, bitmap.getWidth(), bitmap.getHeight()), item.thumbnailRt, imgPaint);
                } else if (defaultBmp != null) {
                    canvas.drawBitmap(defaultBmp, defaultBmpRt, item.thumbnailRt, imgPaint);
                }
                if (item.haveLoadLoad) {
                    drawDownLoad(canvas, item);
                }
                if (item.haveDetectIcon) {
                    drawEventView(canvas, item.detectIcon, item);
                }
            } else {
                canvas.drawRect(new RectF(trackRt.left, item.startY, trackRt.right, item.endY), trackSdPaint);
            }
        }

        // draw the baseline marking the selected time
        canvas.drawLine(trackRt.left, getScrollY() + BASELINE_OFFSET_PX, trackTimeRt.left + 0, getScrollY() + BASELINE_OFFSET_PX, linePaint);
        // Also fires onDrawTime through getSelectTime.
        String curTime = getSelectTime(getScrollY());
        if (curTime != null) {
            canvas.drawText(curTime, curTimeTextX, getScrollY() + BASELINE_OFFSET_PX - CURRENT_TIME_VERTICAL_INTERVAL, curTimePaint);
        }
    }

    /**
     * Cache of loaded thumbnails by key; mKeyList keeps the insertion order, and clearThumbnail
     * empties both together.
     */
    private Map<String, Bitmap> mThumbnailList;

    /**
     * Decodes the resource's bounds first to pick a sample size that brings a landscape width near
     * 480 * thumbnailWHRatio, or a portrait height near 480. Example at 16:9: a 1920-wide
     * landscape image gives 1920 / 853.3, truncated to 2. It then decodes, crops to 4:3 and rounds
     * the corners.
     */
    private void loadDefaultThumbnail(int rId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), rId, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        int scale = 1;
        if (imageWidth > imageHeight && imageWidth > 480 * thumbnailWHRatio) {
            scale = (int) (imageWidth/(480 * thumbnailWHRatio));
        } else if (imageWidth < imageHeight && imageHeight > 480) {
            scale = imageHeight/(480);
        }
        options.inSampleSize = scale > 0 ? scale : 1;
        options.inJustDecodeBounds = false;

        Bitmap temp = ImageCrop(BitmapFactory.decodeResource(getResources(), rId, options));
        // Corner radius is the height divided by thumbnailHeightRatio, so a 540 px tall crop at
        // ratio 8 gets 67.5 px corners.
        defaultBmp = getRoundedCornerBitmap(temp, temp.getHeight()/thumbnailHeightRatio);
        // getRoundedCornerBitmap draws into a new bitmap, so the crop can be recycled.
        if (!temp.isRecycled()) {
            temp.recycle();
        }
        defaultBmpRt = new Rect(0, 0, defaultBmp.getWidth(), defaultBmp.getHeight());
    }

    /**
     * Renders a drawable at its intrinsic size into a new bitmap, using ARGB_8888 unless the
     * drawable reports itself opaque, in which case RGB_565 is used.
     */
    private Bitmap cvtDrawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Three states: finished shows the finish icon, zero progress shows the download icon, and
     * anything in between shows the progress ring. Icons are decoded on each draw.
     */
    private void drawDownLoad(Canvas canvas, InnerScrollerItem inner) {
        if (inner.download) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.download_finish);
            canvas.drawBitmap(bitmap, new Rect(0,0, bitmap.getWidth(), bitmap.getHeight()), inner.thumbnailDownLoadRt, eventTitlePaint);
        } else if (inner.getCurrentProgress() == 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.playback_event_download);
            canvas.drawBitmap(bitmap, new Rect(0,0, bitmap.getWidth(), bitmap.getHeight()), inner.thumbnailDownLoadRt, eventTitlePaint);
        } else {
            drawRoundProgress(canvas, inner);
        }
    }

    /**
     * The title is ellipsized only when the space between eventTextStartX and eventTextEndX is
     * narrower than the measured title, and in that case a negative start x is pulled back to 0.
     */
    private void drawEventTitle(Canvas canvas, InnerScrollerItem item) {
        String src = item.eventTitle;
        if (item.eventTextMeasuredWidth < item.eventTextWidth) {
            TextPaint textPaint = new TextPaint(eventTitlePaint);
            CharSequence charSequence = TextUtils.ellipsize(item.eventTitle, textPaint, item.eventTextMeasuredWidth, TextUtils.TruncateAt.END);
            src = charSequence.toString();
            if (item.eventTextStartX < 0) {
                item.eventTextStartX = 0;
            }
        }
        canvas.drawText(src, item.eventTextStartX, item.eventTextStartY, eventTitlePaint);
    }


    /**
     * Lays the detection icons left to right past the thumbnail's right edge; speanY adds up the
     * widths already placed. Their bottoms sit one seventh of the thumbnail height above its
     * bottom, and each bitmap is recycled right after drawing.
     */
    private void drawEventView(Canvas canvas, List<Integer> detectIcon, InnerScrollerItem item) {
        if (detectIcon == null || detectIcon.size() == 0) {
            return;
        }
        float speanY = 0;
        for (int i = 0; i < detectIcon.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), detectIcon.get(i));
            float detectLeft = item.thumbnailRt.right + item.thumbnailRt.right/18 + speanY;
            float detectTop = item.thumbnailRt.bottom - bitmap.getHeight() - item.thumbnailRt.height()/7;
            float detectRight = item.thumbnailRt.right + item.thumbnailRt.right/18 + bitmap.getWidth() + speanY;
            float detectBottom = item.thumbnailRt.bottom - item.thumbnailRt.height()/7;
            speanY += bitmap.getWidth();
            RectF rectDetect = new RectF(detectLeft, detectTop, detectRight, detectBottom);
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rectDetect, eventTitlePaint);
            bitmap.recycle();
        }
    }

    /**
     * Draws a dark circle inscribed in the download button, then a white arc clockwise from the 3
     * o'clock position. Example: progress 25 of 100 sweeps 25 * 360 / 100 = 90 degrees in integer
     * arithmetic. The early return on a max of 0 avoids dividing by zero.
     */
    @SuppressLint("ResourceAsColor")
    private void drawRoundProgress(Canvas canvas, InnerScrollerItem inner) {
        mPaintRound.setColor(Color.parseColor("#393939"));
        canvas.drawCircle((inner.thumbnailDownLoadRt.left + inner.thumbnailDownLoadRt.right) / 2,
                (inner.thumbnailDownLoadRt.top + inner.thumbnailDownLoadRt.bottom) / 2,
                (inner.thumbnailDownLoadRt.right - inner.thumbnailDownLoadRt.left) / 2,
                mPaintRound);
        mPaintRound.setColor(Color.WHITE);
        RectF oval = new RectF((inner.thumbnailDownLoadRt.left + inner.thumbnailDownLoadRt.right) / 2 - (inner.thumbnailDownLoadRt.right - inner.thumbnailDownLoadRt.left) / 2,
                (inner.thumbnailDownLoadRt.top + inner.thumbnailDownLoadRt.bottom) / 2 - (inner.thumbnailDownLoadRt.right - inner.thumbnailDownLoadRt.left) / 2,
                (inner.thumbnailDownLoadRt.left + inner.thumbnailDownLoadRt.right) / 2 + (inner.thumbnailDownLoadRt.right - inner.thumbnailDownLoadRt.left) / 2,
                (inner.thumbnailDownLoadRt.top + inner.thumbnailDownLoadRt.bottom) / 2 + (inner.thumbnailDownLoadRt.right - inner.thumbnailDownLoadRt.left) / 2);
        mPaintRound.setStyle(Paint.Style.STROKE);
        if (inner.maxProgress == 0) {
            return;
        }
        canvas.drawArc(oval, 0, inner.currentProgress * 360 / inner.maxProgress, false, mPaintRound);
    }

    /**
     * Draws the hour tick marks and labels at the left edge of the view. Empty hours above a
     * record are stacked upward from its startY, and after the last record every hour below its
     * own is stacked downward from its endY. Inside non-event records, the hour boundary is
     * marked.
     */
    private void drawRecordHour(int index, InnerScrollerItem inner, Canvas canvas) {
        if (inner.preHourNum > 0) {
            // Example: hour 7 with 2 empty hours. At i = 1 it labels hour 8 one slot above startY
            // minus interval, and at i = 0 it labels hour 9 two slots above, so later hours sit
            // higher.
            for (int i = inner.preHourNum-1; i >= 0; i--) {
                String timeDes = getHourDes(inner.hour + inner.preHourNum - i);
                int interval;
                if (inner.isEventShow) {
                    // Event records push the labels up by half the image height, because their
                    // cards can extend that far above the record.
                    interval = THUMBNAIL_HEIGHT_IMAGE / 2;
                } else {
                    interval = DEFAULT_HOUR_NO_RECORD_FULL_HOUR_RECORD_INTERVAL_PX;
                }
                RectF rectfStroke = new RectF(trackRt.left, inner.startY - DUR_HOUR_NO_RECORD_PX * (inner.preHourNum - i) - interval, trackRt.right, inner.startY - DUR_HOUR_NO_RECORD_PX * (inner.preHourNum - i - 1) - interval);
                canvas.drawLine(0, rectfStroke.top + DUR_HOUR_NO_RECORD_PX / 2, DUR_HOUR_NO_RECORD_LINE_PX, rectfStroke.top + DUR_HOUR_NO_RECORD_PX / 2, hourNoRecordPaint);
                canvas.drawText(timeDes, DUR_HOUR_NO_RECORD_LINE_PX + CURRENT_TIME_VERTICAL_INTERVAL, rectfStroke.top + DUR_HOUR_NO_RECORD_PX / 2 + timeTextH / 2f, hourNoRecordPaint);
            }
        }

        if (index == mInnerScrollerItemList.size() - 1) {
            int maxHour = mInnerScrollerItemList.get(index).hour;
            // Example: a last record in hour 3 labels hours 2, 1 and 0 at endY plus half a slot,
            // one and a half slots and two and a half slots, each also shifted by interval.
            for (int i = maxHour-1; i >= 0; i--) {
                String timeDes = getHourDes(i);
                int interval;
                if (inner.isEventShow) {
                    interval = THUMBNAIL_HEIGHT_IMAGE / 2;
                } else {
                    interval = DEFAULT_HOUR_NO_RECORD_FULL_HOUR_RECORD_INTERVAL_PX;
                }
                RectF rectfStroke = new RectF(trackRt.left, inner.endY + DUR_HOUR_NO_RECORD_PX * (maxHour - i) + interval, trackRt.right, inner.endY + DUR_HOUR_NO_RECORD_PX * (maxHour - i - 1) + interval);
                canvas.drawLine(0, rectfStroke.top - DUR_HOUR_NO_RECORD_PX / 2, DUR_HOUR_NO_RECORD_LINE_PX, rectfStroke.top - DUR_HOUR_NO_RECORD_PX / 2, hourNoRecordPaint);
                canvas.drawText(timeDes, DUR_HOUR_NO_RECORD_LINE_PX + CURRENT_TIME_VERTICAL_INTERVAL, rectfStroke.top - DUR_HOUR_NO_RECORD_PX / 2 + timeTextH / 2f, hourNoRecordPaint);
            }
        }

        // Event records get no marks inside their span; the rest applies to non-event records
        // only.
        if (inner.isEventShow) {
            return;
        }
        String timeDes = getHourDes(inner.hour + 1);
        // A mark is drawn at hourOffset below startY, which is startY itself when the record does
        // not cross an hour. It is drawn for the first record when it has no empty hours above, or
        // for a later record whose hour differs from the previous one with no empty hours between.
        if (index == 0 && inner.preHourNum == 0) {
            int offetRet = hourOffset(inner);
            canvas.drawLine(0, inner.startY + offetRet, DUR_HOUR_NO_RECORD_LINE_PX, inner.startY + offetRet, hourNoRecordPaint);
            canvas.drawText(timeDes, DUR_HOUR_NO_RECORD_LINE_PX + CURRENT_TIME_VERTICAL_INTERVAL, inner.startY + offetRet + timeTextH / 2f, hourNoRecordPaint);
        } else if (index > 0 && mInnerScrollerItemList.get(index-1).hour != inner.hour && inner.preHourNum == 0){
            int offetRet = hourOffset(inner);
            canvas.drawLine(0, inner.startY + offetRet, DUR_HOUR_NO_RECORD_LINE_PX, inner.startY + offetRet, hourNoRecordPaint);
            canvas.drawText(timeDes, DUR_HOUR_NO_RECORD_LINE_PX + CURRENT_TIME_VERTICAL_INTERVAL, inner.startY + offetRet + timeTextH / 2f, hourNoRecordPaint);
        } else if (index == mInnerScrollerItemList.size() - 1) {
            timeDes = getHourDes(inner.hour);
            if (inner.startTime == 0) {
                canvas.drawLine(0, inner.endY - 1, DUR_HOUR_NO_RECORD_LINE_PX, inner.endY - 1, hourNoRecordPaint);
                canvas.drawText(timeDes, DUR_HOUR_NO_RECORD_LINE_PX + CURRENT_TIME_VERTICAL_INTERVAL, inner.endY + timeTextH / 2f -1, hourNoRecordPaint);
            }
        }
    }

    /**
     * Example outputs: 0 gives "0A", 11 gives "11A", 12 gives "12P", 13 gives "1P" and 24 gives
     * "12P". The uppercase %S in the noon case prints the same "P".
     */
    private String getHourDes(int time) {
        if (time == 12) {
            return String.format("%d%S", time, "P");
        } else if (time <= 11) {
            return String.format("%d%s", time, "A");
        } else {
            return String.format("%d%s", time - 12, "P");
        }
    }

    /**
     * The tracker is obtained lazily on the first event of a gesture and released on ACTION_UP or
     * ACTION_CANCEL.
     */
    private void obtainVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Uses the spec size for EXACTLY and otherwise 200 dp wide by the full screen height. It then
     * rebuilds the layout if the width changed, does the first baseline scroll and recomputes the
     * track rectangles.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int defaultWidth = (int) (200 * mContext.getResources().getDisplayMetrics().density + 0.5);
        int defaultHeight = mContext.getResources().getDisplayMetrics().heightPixels;

        int width;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            width = defaultWidth;
        }

        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = defaultHeight;
        }
        setMeasuredDimension(width, height);
        // Thumbnail sizes and every item's position depend on the width, so a new width forces
        // parseData to rebuild.
        if (width != mWidth) {
            isCalculated = false;
        }
        mWidth = width;
        mHeight = height;
        trackX = (int) (mWidth / 7.0);
        parseData(mSrcList);
        setBaseOffset();
        calcTrackFrame();
        // The baseline's nominal width follows the first thumbnail's right edge when one exists,
        // otherwise seven eighths of the width.
        if (mInnerScrollerItemList.size() == 0  || mInnerScrollerItemList.get(0).thumbnailRt == null) {
            lineWidth = mWidth * 7/8;
        } else {
            lineWidth = (int) mInnerScrollerItemList.get(0).thumbnailRt.right;
        }
    }


    /**
     * Drags move the content directly, fast releases fling, slow releases snap the baseline onto a
     * record, and taps are resolved through clickItem. Every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e(TAG, "-->> onTouchEvent getScrollY " + getScrollY() + " drawOverflow " + drawOverflow);
        obtainVelocityTracker();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels pending snap, load and callback runs and stops any fling, so
                // none of them moves the view under the finger.
                mHandler.removeCallbacks(gotoRightPosRunner);
                mHandler.removeCallbacks(startLoadThumbnailRunner);
                mHandler.removeCallbacks(postCallbackRunner);
                mDownY = event.getY();
                mLastY = mDownY;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mIsFastScroll = false;
                float currentY = event.getY();
                // Example: the finger moves 30 px down, so scrollY drops by 30 and the content
                // follows the finger, bringing a later time under the baseline.
                mCurrentOffset = (int) (currentY  - mLastY);
                scrollTo(0, getScrollY() - mCurrentOffset);
                checkSelectItem(getScrollY());
                mLastY = currentY;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On ACTION_UP, movement under the touch slop counts as a tap and is resolved by
                // clickItem(); anything else is a drag release.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    int clickRet = clickItem((int)event.getX(), (int)event.getY());
                    // clickItem codes: -1000 for the selected thumbnail, which ends handling at
                    // once; -1 when nothing was hit; other negatives for a download button; and
                    // positives for a record to select.
                    if (clickRet == -1000) {
                        return true;
                    } else if (clickRet == -1) {
                        // nothing was hit
                    } else if (clickRet < 0) {
                        // Undoes the -(endY + 2) encoding. With endY 900 the code -902 gives 900,
                        // and the target puts that record's bottom edge under the baseline. The
                        // view does not scroll here; the target only finds which record to report.
                        int scrollY = -clickRet - 2;
                        int shouldY = scrollY - BASELINE_OFFSET_PX;
                        shouldY = findRightScrollY(shouldY);
                        // A target above the top bound becomes 0, and one past the bottom bound
                        // becomes mRealHeight.
                        if (shouldY < -BASELINE_OFFSET_PX) {
                            shouldY = -BASELINE_OFFSET_PX + BASELINE_OFFSET_PX;
                        } else if (shouldY > mRealHeight - BASELINE_OFFSET_PX) {
                            shouldY = mRealHeight - BASELINE_OFFSET_PX + BASELINE_OFFSET_PX;
                        }
                        int curIndex = checkClickDownloadItem(shouldY);
                        // Downloads are reported only for records not yet downloaded and with no
                        // progress, with a null fragment and the record's index.
                        if (mListener != null && curIndex >= 0 && !mInnerScrollerItemList.get(curIndex).download && mInnerScrollerItemList.get(curIndex).currentProgress == 0) {
                            mListener.onDownloadVideo(null, curIndex);
                        }
                    } else {
                        // Undoes the endY + 2 encoding: code 902 gives 900 - BASELINE_OFFSET_PX,
                        // so the tapped record's bottom edge, its start time, lands on the
                        // baseline.
                        int shouldY = clickRet - (BASELINE_OFFSET_PX + 2);
                        shouldY = findRightScrollY(shouldY);
                        if (shouldY < -BASELINE_OFFSET_PX) {
                            shouldY = -BASELINE_OFFSET_PX + BASELINE_OFFSET_PX;
                        } else if (shouldY > mRealHeight - BASELINE_OFFSET_PX) {
                            shouldY = mRealHeight - BASELINE_OFFSET_PX + BASELINE_OFFSET_PX;
                        }
                        scrollTo(0, shouldY);
                        checkSelectItem(shouldY);
                        mHandler.removeCallbacks(postCallbackRunner);
                        mHandler.postDelayed(postCallbackRunner, 200);
                    }
                } else {
                    // Velocity is measured in pixels per second and capped at the platform
                    // maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();

                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        mIsFastScroll = true;
                        // The velocity is negated because the scroll offset moves against the
                        // finger.
                        flingY( -velocityY);
                    } else {
                        int shouldY = findRightScrollY(getScrollY());
                        if (shouldY < -BASELINE_OFFSET_PX) {
                            shouldY = -BASELINE_OFFSET_PX + BASELINE_OFFSET_PX;
                        } else if (shouldY > mRealHeight - BASELINE_OFFSET_PX) {
                            shouldY = mRealHeight - BASELINE_OFFSET_PX + BASELINE_OFFSET_PX;
                        }
                        scrollTo(0, shouldY);
                        checkSelectItem(shouldY);
                        mHandler.removeCallbacks(postCallbackRunner);
                        mHandler.postDelayed(postCallbackRunner, 200);
                    }
                    // A second snap 800 ms after any release catches positions a fling left
                    // between records.
                    mHandler.removeCallbacks(gotoRightPosRunner);
                    mHandler.postDelayed(gotoRightPosRunner, 800);
                }
                releaseVelocityTracker();
                break;
            default:
                break;

        }

        // Runs after the switch, so ACTION_DOWN starts the new tracker, while the released tracker
        // is already null on ACTION_UP.
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(event);
        }
        return true;
    }

    /**
     * Flings between -BASELINE_OFFSET_PX - 24 slots and mRealHeight - BASELINE_OFFSET_PX - 24
     * slots. computeScroll snaps the result once the scroller stops.
     */
    public void flingY(int velocityY) {
        mScroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, -BASELINE_OFFSET_PX - 24 * DUR_HOUR_NO_RECORD_PX, mRealHeight - BASELINE_OFFSET_PX - 24 * DUR_HOUR_NO_RECORD_PX);
        awakenScrollBars(mScroller.getDuration());
        invalidate();
    }

    /**
     * Finds what a tap hits.
     *
     * @param h_y the y coordinate of the tap in the view
     * @return -1000 for the selected thumbnail, -(endY + 2) for a download button,
     *         endY + 2 of the record to select, or -1 when nothing is hit
     */
    private int clickItem(int x, int h_y) {
        // Taps are tested in content coordinates. For each record the download button is checked
        // first, then a tap in the vertical band of the selected record's thumbnail. Left of the
        // track only these two can hit. Right of the track, a tap above the first record or inside
        // a record selects that record, and a tap in a gap selects the nearer neighbour.
        int y = h_y;
        y = y + getScrollY();
        InnerScrollerItem pre = null;
        for (int i = 0; i < mInnerScrollerItemList.size(); i++) {
            InnerScrollerItem item = mInnerScrollerItemList.get(i);
            if (item.thumbnailDownLoadRt != null && item.thumbnailDownLoadRt.contains(x, y)) {
                item.print();
                return -(item.endY + 2);
            }
            if (item.thumbnailRt != null && y >= item.thumbnailRt.top && y <= item.thumbnailRt.bottom && item.selected) {
                return -1000;
            }

            if (x > trackRt.right  && i == 0  && y < item.startY) {
                item.print();
                return item.endY + 2;
            } else if (x > trackRt.right && y >= item.startY && y <= item.endY) {
                item.print();
                return item.endY + 2;
            } else if (x > trackRt.right && i > 0 && haveIntersection(y, pre.endY, item.startY)) {
                if (Math.abs(y - pre.endY) < Math.abs(item.startY - y)) {
                    pre.print();
                    return pre.endY + 2;
                } else {
                    item.print();
                    return item.endY + 2;
                }
            }
            pre = item;
        }
        return -1;
    }

    /**
     * Scrolls so that value, in seconds, lies under the baseline. Example: start 3600, duration
     * 60, startY 0 and scale 10 put value 3630 at y 300. A value after one record's end but before
     * the previous record's start goes to that record's endY, its start time. Negative or
     * unmatched values go to y 0.
     */
    public void  setValue(int value) {
        int shouldY = 0;
        if (value >= 0) {
            RecFragment pre = null;
            for (int i = 0; i < mSrcList.size(); i++) {
                RecFragment item = mSrcList.get(i);
                if (item.getStartTime() <= value && item.getStartTime() + item.getDuration() >= value) {
                    // Falls back to 0 when the item list is shorter than mSrcList, as it is before
                    // parseData has run.
                    shouldY = mInnerScrollerItemList.size() > i ? mInnerScrollerItemList.get(i).startY + (mInnerScrollerItemList.get(i).startTime + mInnerScrollerItemList.get(i).duration - value) * DURATION_SCALE : 0;
                    mSelectedTimeOffset = value;
                    break;
                } else if (pre != null && pre.getStartTime() + pre.getDuration() > value && item.getStartTime() < value) {
                    shouldY = mInnerScrollerItemList.size() > i ? mInnerScrollerItemList.get(i).endY : 0;
                    mSelectedTimeOffset = value;
                    break;
                }
                pre = item;
            }
        }
        shouldY -= BASELINE_OFFSET_PX;
        scrollTo(0, shouldY);
        checkSelectItem(shouldY);
        // Thumbnails are reloaded 150 ms later around the new selection.
        mHandler.removeCallbacks(startLoadThumbnailRunner);
        mHandler.postDelayed(startLoadThumbnailRunner, 150);
        postInvalidate();
    }

    /**
     * Returns the scroll offset that puts the baseline on a record. Inside a record the offset is
     * unchanged. Above the top it returns the first record's endY, its start time. Past the bottom
     * it returns the last valid offset. In a gap it picks the nearer neighbour but lands on that
     * neighbour's endY. Past the last record it returns the last record's endY.
     */
    private int findRightScrollY(int scrollY) {
        int curPos = BASELINE_OFFSET_PX + scrollY;
        int nearestItem = curPos;
        InnerScrollerItem pre = null;
        if (scrollY < -BASELINE_OFFSET_PX) {
            if (mInnerScrollerItemList != null && mInnerScrollerItemList.size() > 0) {
                return -BASELINE_OFFSET_PX + mInnerScrollerItemList.get(0).endY;
            } else {
                return -BASELINE_OFFSET_PX;
            }
        } else if (scrollY > mRealHeight - BASELINE_OFFSET_PX) {
            return mRealHeight - BASELINE_OFFSET_PX;
        } else {
            for (int i = 0; i < mInnerScrollerItemList.size(); i++) {
                InnerScrollerItem item = mInnerScrollerItemList.get(i);
                if (curPos >= item.startY && curPos <= item.endY) {
                    break;
                }
                if (pre != null) {
                    if (pre.endY < curPos && curPos < item.startY) {
                        if (Math.abs(curPos - pre.endY) > Math.abs(item.startY - curPos)) {
                            nearestItem = item.endY;
                        } else {
                            nearestItem = pre.endY;
                        }
                        break;
                    }
                }
                if (i == mInnerScrollerItemList.size() - 1) {
                    if (curPos > item.endY) {
                        nearestItem = item.endY;
                    }
                }
                pre = item;
            }
            return nearestItem - BASELINE_OFFSET_PX;
        }
    }

    /**
     * Starting at the selected record, it collects up to 20 records going down the list and up to
     * 20 going back toward index 0, and the selected record is counted in both. Records that have
     * a thumbnail source are queued for loading. Records without one are counted so the listener
     * can be asked for sources. Nothing is loaded or requested when no record is selected.
     */
    private void loadThumbnail() {
        clearThumbnail();
        DorbevoImageLoader.getInstance(mContext.getApplicationContext()).purgeExecutor();
        List<InnerScrollerItem> tmp = new ArrayList<>();
        int totalLoadLen = 0;
        int backLoadLen = 0;
        int curIndex = -1;
        int selectedIndex = 0;
        int timeRangeStart = 0;
        for (int i = 0; i < mInnerScrollerItemList.size(); i++) {
            InnerScrollerItem item = mInnerScrollerItemList.get(i);
            if (mInnerScrollerItemList.get(i).selected) {
                curIndex = i;
            }
            if (curIndex == -1) {
                continue;
            }
            if (totalLoadLen >= THUMBNAIL_LOAD_SIZE_PER_TIME) {
                break;
            }
            if (TextUtils.isEmpty(item.thumbnail)) {
                selectedIndex++;
                // timeRangeStart comes only from the forward pass; when every missing source lies
                // behind the selection it stays 0.
                timeRangeStart = item.startTime;
            } else {
                tmp.add(item);
                Log.d(TAG, " loadThumbnail item " + item.toString());
            }
            totalLoadLen++;
        }
        if (curIndex != -1) {
            for (int i = curIndex; i >= 0; i--) {
                InnerScrollerItem item = mInnerScrollerItemList.get(i);
                if (backLoadLen >= THUMBNAIL_LOAD_SIZE_PER_TIME) {
                    break;
                }
                if (TextUtils.isEmpty(item.thumbnail)) {
                    selectedIndex++;
                } else {
                    tmp.add(item);
                }
                backLoadLen++;
            }
        }
        loadThumbnailAction(tmp);
        if (selectedIndex >= 1) {
            if (mListener != null) {
                // Requests 3 * 20 + 10 = 70 thumbnails, starting at the last missing record found
                // going down the list, offset by timeBase.
                mListener.onNeedLoadThumbnail(timeRangeStart + (int)timeBase, 3 * THUMBNAIL_LOAD_SIZE_PER_TIME + 10);
            }
        }
    }

    /**
     * Queues a loader task for each event record whose key is not cached yet. Each successful
     * bitmap is cached once per key and triggers a redraw 200 ms later, coalesced through the
     * shared runner. An empty or null list returns before the cache is cleared or the loader is
     * purged.
     */
    private void loadThumbnailAction(List<InnerScrollerItem> tmp) {
        if (tmp == null || tmp.size() == 0) {
            return;
        }
        clearThumbnail();
        DorbevoImageLoader loader = DorbevoImageLoader.getInstance(mContext.getApplicationContext());
        loader.purgeExecutor();
        for (int i = 0; i < tmp.size(); i++) {
            InnerScrollerItem item = tmp.get(i);
            Log.d(TAG, " loadThumbnailAction item " + item.toString());
            if (mThumbnailList.containsKey(item.thumbnailKey) || !item.isEventShow) {
                continue;
            }
            Log.e(TAG, "start load key:" + item.thumbnailKey + " thumbnail size:[" + THUMBNAIL_WIDTH + ", " + THUMBNAIL_HEIGHT + "]");
            // Tasks ask for the image size, not the card size, with corners rounded by the same
            // height ratio as the placeholder.
            DorbevoLoadImgTask task = new DorbevoLoadImgTask(item.thumbnailKey, item.thumbnail, THUMBNAIL_WIDTH_IMAGE, THUMBNAIL_HEIGHT_IMAGE);
            task.setNeedRadius(true);
            task.setRadius(0);
            task.setRadiusRatio(thumbnailHeightRatio);
            loader.loadImage(task, new OnLoadImgListener() {
                @Override
                public void onLoad(boolean isSuccess, String id, String key, Bitmap bitmap) {
                    // The cache check here also guards against a second result for a key that
                    // arrived while earlier tasks were still pending.
                    if (isSuccess && key != null && bitmap != null && !mThumbnailList.containsKey(key)) {
                        mThumbnailList.put(key, bitmap);
                        Log.e(TAG, "loadThumbnailAction put key " + key);
                        mKeyList.add(key);
                        mHandler.removeCallbacks(postInvalidateRunnable);
                        mHandler.postDelayed(postInvalidateRunnable, 200);
                    }
                    Log.e(TAG, "end load result:" + (isSuccess ? "succ" : "falid") + " key:" + key + " bitmap:" + bitmap);
                }
            });
        }
        // An immediate redraw shows the current cache state before any new bitmap arrives.
        mHandler.removeCallbacks(postInvalidateRunnable);
        mHandler.post(postInvalidateRunnable);
    }

    /**
     * Rounds to the nearest pixel: 18 dp at density 3 is 54 px, and 2.5 dp at density 3 is 7.5 +
     * 0.5, which gives 8.
     */
    private int dpToPx(Context context, float dpValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int pxToDp(Context context, float pxValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Eviction is all-or-nothing: with 10 or fewer keys nothing happens, and with 11 or more every
     * tracked bitmap is removed and recycled.
     */
    private void clearThumbnail() {
        mThumbnailList.keySet();
        if (mKeyList.size() > 10) {
            while (mKeyList.size() > 0) {
                String key = mKeyList.get(0);
                Bitmap b = mThumbnailList.remove(key);
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                }
                mKeyList.remove(0);
            }
        }
    }

    /**
     * Crops to 4:3. A 1920x1080 image keeps 1440x1080 starting 240 px from the left. When width is
     * not greater than height, it keeps the full width at 3/4 of that width in height, starting (h
     * - w) / 2 from the top.
     */
    public static Bitmap ImageCrop(Bitmap bitmap) {
        int w = bitmap.getWidth(); 
        int h = bitmap.getHeight(); 
        int retX = w > h ? (w - h * 4/3) / 2 : 0;
        int retY = w > h ? 0 : (h - w) / 2;

        int retWidth = w > h ? h * 4 / 3 : w;
        int retHeight = w > h ? h : w * 3 / 4;

        return Bitmap.createBitmap(bitmap, retX , retY, retWidth, retHeight, null,false);
    }

    /**
     * Draws an anti-aliased rounded rectangle into a transparent ARGB_8888 bitmap, then draws the
     * source with SRC_IN, so only pixels inside the rounded shape keep the image.
     */
    private Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {  
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),  
            bitmap.getHeight(), Bitmap.Config.ARGB_8888);  
        Canvas canvas = new Canvas(output);  
        final Paint paint = new Paint();  
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());  
        final RectF rectF = new RectF(rect);  
  
        paint.setAntiAlias(true);  
        canvas.drawARGB(0, 0, 0, 0);  
        canvas.drawRoundRect(rectF, radius, radius, paint);  
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));  
        canvas.drawBitmap(bitmap, rect, rect, paint);  
        return output;  
    }

    /**
     * Each runner holds the view only through a WeakReference, so a pending post does not keep a
     * detached view alive. Each does nothing once the view is gone.
     */
    static class PostInvalidateRunner implements Runnable {
        WeakReference<DorbevoVerticalScrollView> scrollViewWeakReference = null;
        public PostInvalidateRunner(DorbevoVerticalScrollView scrollView) {
            scrollViewWeakReference = new WeakReference<>(scrollView);
        }
        @Override
        public void run() {
            if (scrollViewWeakReference.get() != null) {
                scrollViewWeakReference.get().invalidate();
            }
        }
    }

    /**
     * Reports the settled selection: seconds into the selected record are duration minus the
     * baseline's distance below startY divided by the scale. The absolute time is also saved as
     * mSelectedTimeOffset. Nothing is reported when no listener is set or no record is selected.
     */
    static class PostCallbackRunner implements Runnable {
        WeakReference<DorbevoVerticalScrollView> scrollViewWeakReference = null;
        public PostCallbackRunner(DorbevoVerticalScrollView scrollView) {
            scrollViewWeakReference = new WeakReference<>(scrollView);
        }
        @Override
        public void run() {
            if (scrollViewWeakReference == null || scrollViewWeakReference.get() == null
                    || scrollViewWeakReference.get().mListener == null) {
                return;
            }
            int curPos = BASELINE_OFFSET_PX + scrollViewWeakReference.get().getScrollY();
            int currentIndex = 0;
            for (int i = 0; i < scrollViewWeakReference.get().mInnerScrollerItemList.size(); i++) {
                InnerScrollerItem item = scrollViewWeakReference.get().mInnerScrollerItemList.get(i);
                if (item.selected) {
                    currentIndex = item.duration - (curPos - item.startY) / DURATION_SCALE;
                    scrollViewWeakReference.get().mSelectedTimeOffset = item.startTime + currentIndex;
                    Log.e(TAG, "-->>  DorbevoVerticalScrollView scrollViewWeakReference onScrollFinish " + (item.startTime + currentIndex));
                    scrollViewWeakReference.get().mListener.onScrollFinish(scrollViewWeakReference.get().timeBase, currentIndex + item.startTime);
                    break;
                }
            }
        }
    }

    /**
     * Snaps the current scroll onto a record, as a slow release does, without triggering the
     * onScrollFinish callback.
     */
    static class GotoRightPosRunner implements Runnable {
        WeakReference<DorbevoVerticalScrollView> scrollViewWeakReference = null;
        public GotoRightPosRunner(DorbevoVerticalScrollView scrollView) {
            scrollViewWeakReference = new WeakReference<>(scrollView);
        }
        @Override
        public void run() {
            if (scrollViewWeakReference == null || scrollViewWeakReference.get() == null) {
                return;
            }
            int shouldY = scrollViewWeakReference.get().getScrollY();
            shouldY = scrollViewWeakReference.get().findRightScrollY(shouldY);
            scrollViewWeakReference.get().scrollTo(0, shouldY);
            scrollViewWeakReference.get().checkSelectItem(shouldY);
            scrollViewWeakReference.get().postInvalidate();
        }
    }

    /**
     * Scrolls back to mSelectedTimeOffset through setValue, which also schedules a thumbnail load.
     */
    static class PostRestoreLastPosRunner implements Runnable {
        WeakReference<DorbevoVerticalScrollView> scrollViewWeakReference = null;
        public PostRestoreLastPosRunner(DorbevoVerticalScrollView scrollView) {
            scrollViewWeakReference = new WeakReference<>(scrollView);
        }
        @Override
        public void run() {
            if (scrollViewWeakReference == null || scrollViewWeakReference.get() == null) {
                return;
            }
            scrollViewWeakReference.get().setValue(scrollViewWeakReference.get().mSelectedTimeOffset);
        }
    }

    /**
     * Calls loadThumbnail on the view, which loads around the current selection.
     */
    static class StartLoadThumbRunner implements Runnable {
        WeakReference<DorbevoVerticalScrollView> scrollViewWeakReference = null;
        public StartLoadThumbRunner(DorbevoVerticalScrollView scrollView) {
            scrollViewWeakReference = new WeakReference<>(scrollView);
        }
        @Override
        public void run() {
            if (scrollViewWeakReference == null || scrollViewWeakReference.get() == null) {
                return;
            }
            DorbevoLog.info("receive the load thumbnail in runner");
            scrollViewWeakReference.get().loadThumbnail();
        }
    }

    /**
     * Layout and state for one record. Positions are content pixels measured from the first
     * record's top, and all sizes are read from the outer class's statics at construction time.
     * selected, download and the progress fields change after construction.
     */
    static class InnerScrollerItem {
        private boolean selected;
        private int index;
        private int trackType;
        private int startTime;
        private int duration;
        /**
         * startY is the record's latest time and endY its start time, since time falls as y grows.
         */
        private int startY;
        private int endY;
        private int thumbnailRtTop;
        private int thumbnailRtBottom;
        private String leftTimeStr;
        private String timeStr;
        private String durStr;
        private String thumbnail;
        private String thumbnailKey;
        private String eventTitle;
        /**
         * Height of the record on the track: duration times DURATION_SCALE.
         */
        private int durationPx;
        private RectF thumbnailRt;
        private RectF thumbnailBgCardRt;
        private RectF thumbnailDownLoadRt;
        private Rect itemFrame;
        private boolean download;
        private int hour;
        /**
         * Whole empty hours between this record and the previous one, or hour 23 for the first.
         */
        private int preHourNum;
        private int preHourTotalNum;
        private boolean lowPower;
        private boolean isEventShow;
        private boolean cloudPlayback;
        private List<Integer> detectIcon;
        private boolean haveDetectIcon;
        private int currentProgress;
        private int maxProgress;
        private int downWidth;
        private int downHeight;
        /**
         * eventTextWidth is the measured title width, while eventTextMeasuredWidth is the space
         * available in the card; drawEventTitle ellipsizes when the second is smaller.
         */
        float eventTextWidth;
        float eventTextMeasuredWidth;
        float eventTextStartX;
        float eventTextEndX;
        float eventTextStartY;
        float eventTextH;
        /**
         * True for event records unless isLowPowerSdPlay holds; it controls whether a download
         * button is laid out and drawn.
         */
        private boolean haveLoadLoad;

        /**
         * haveDetectIcon and haveLoadLoad are computed before initData because the card layout
         * branches on them.
         */
        public InnerScrollerItem(int index, String eventTitle,int startTime, int duration, int left, String thumbnail, String thumbnailKey, int width, int preHourNum, int preHourTotalNum,
                                 boolean lowPower, boolean isEventShow, boolean cloudPlayback, List<Integer> detectIcon, int downWidth, int downHeight, float eventTextWidth,
                                 float eventTextH, InnerScrollerItem preInnerScroller) {
            this.eventTitle = eventTitle;
            this.selected = false;
            this.download = false;
            this.index = index;
            this.thumbnail = thumbnail;
            this.thumbnailKey = thumbnailKey;
            this.startTime = startTime;
            this.duration = duration;
            this.preHourNum = preHourNum;
            this.preHourTotalNum = preHourTotalNum;
            this.lowPower = lowPower;
            this.isEventShow = isEventShow;
            this.cloudPlayback = cloudPlayback;
            this.detectIcon = detectIcon;
            this.downWidth = downWidth;
            this.downHeight = downHeight;
            this.eventTextWidth = eventTextWidth;
            this.eventTextH = eventTextH;
            this.haveDetectIcon = haveDetectIcon(detectIcon);
            this.haveLoadLoad = haveDownLoad();

            initData(left, width, preInnerScroller);
        }

        private boolean haveDetectIcon(List<Integer> detectIcon) {
            return detectIcon != null && detectIcon.size() > 0;
        }

        private boolean haveDownLoad() {
            return isEventShow  && !isLowPowerSdPlay();
        }

        /**
         * Formats the start-time strings and places the record by four cases, depending on whether
         * it and the previous record show an event card. Card records are centred against their
         * thumbnail, and plain records sit directly under the previous one.
         */
        private void initData(int left, int width, InnerScrollerItem preInnerScroller) {
            int iHour = startTime / 3600;
            int iMin = (startTime - iHour * 3600) / 60;
            int iSec = startTime % 60;
            hour = iHour;
            timeStr = String.format("%02d:%02d", iHour, iMin);
            leftTimeStr = String.format("%02d:%02d:%02d", iHour, iMin, iSec);
            durationPx = duration * DURATION_SCALE;
            // The first record starts at y 0, and its thumbnail is centred on it, extending above
            // y 0 when the record is shorter than the image.
            if (index == 0) {
                startY = 0;
                endY = durationPx;
                if (isEventShow) {
                    if (durationPx >= THUMBNAIL_HEIGHT_IMAGE) {
                        thumbnailRtTop = startY + (durationPx - THUMBNAIL_HEIGHT_IMAGE)/2;
                        thumbnailRtBottom = thumbnailRtTop  + THUMBNAIL_HEIGHT_IMAGE;
                    } else {
                        thumbnailRtTop = startY - (THUMBNAIL_HEIGHT_IMAGE - durationPx)/2;
                        thumbnailRtBottom = thumbnailRtTop  + THUMBNAIL_HEIGHT_IMAGE;
                    }
                } else {
                    thumbnailRtTop = 0;
                    thumbnailRtBottom = endY;
                }
            } else if (preInnerScroller.isEventShow && isEventShow) {
                int preEndY;
                int preTop;
                if (preInnerScroller.durationPx > THUMBNAIL_HEIGHT_IMAGE) {
                    preEndY = preInnerScroller.endY;
                } else {
                    preEndY = preInnerScroller.thumbnailRtBottom;
                }
                preTop = preEndY + preHourNum * DUR_HOUR_NO_RECORD_PX + DEFAULT_VERTICAL_INTERVAL_PX;
                if (durationPx > THUMBNAIL_HEIGHT_IMAGE) {
                    startY = preTop;
                    thumbnailRtTop = startY + (durationPx - THUMBNAIL_HEIGHT_IMAGE)/2;
                } else {
                    startY = preEndY + preHourNum * DUR_HOUR_NO_RECORD_PX + DEFAULT_VERTICAL_INTERVAL_PX + THUMBNAIL_HEIGHT_IMAGE / 2 - durationPx/2;
                    thumbnailRtTop = preEndY + preHourNum * DUR_HOUR_NO_RECORD_PX + DEFAULT_VERTICAL_INTERVAL_PX;
                }
                thumbnailRtBottom = thumbnailRtTop + THUMBNAIL_HEIGHT_IMAGE;
                endY = startY + durationPx;
            } else if (preInnerScroller.isEventShow) {
                int preEndY;
                if (preInnerScroller.durationPx > THUMBNAIL_HEIGHT_IMAGE) {
                    preEndY = preInnerScroller.endY;
                } else {
                    preEndY = preInnerScroller.thumbnailRtBottom;
                }
                if (durationPx > THUMBNAIL_HEIGHT_IMAGE) {
                    startY = preEndY + preHourNum * DUR_HOUR_NO_RECORD_PX + DEFAULT_VERTICAL_INTERVAL_PX;
                    thumbnailRtTop = startY + (durationPx - THUMBNAIL_HEIGHT_IMAGE)/2;
                } else {
                    startY = preEndY + preHourNum * DUR_HOUR_NO_RECORD_PX + DEFAULT_VERTICAL_INTERVAL_PX + THUMBNAIL_HEIGHT_IMAGE / 2 - durationPx/2;
                    thumbnailRtTop = preEndY + preHourNum * DUR_HOUR_NO_RECORD_PX + DEFAULT_VERTICAL_INTERVAL_PX;
                }
                thumbnailRtBottom = thumbnailRtTop + THUMBNAIL_HEIGHT_IMAGE;
                endY = startY + durationPx;
            } else if (isEventShow) {
                if (durationPx > THUMBNAIL_HEIGHT_IMAGE) {
                    startY = preInnerScroller.endY + preHourNum * DUR_HOUR_NO_RECORD_PX + DEFAULT_VERTICAL_INTERVAL_PX;
                    thumbnailRtTop = startY + (durationPx - THUMBNAIL_HEIGHT_IMAGE)/2;
                } else {
                    startY = preInnerScroller.endY + preHourNum * DUR_HOUR_NO_RECORD_PX + DEFAULT_VERTICAL_INTERVAL_PX + THUMBNAIL_HEIGHT_IMAGE / 2 - durationPx/2;
                    thumbnailRtTop = preInnerScroller.endY + preHourNum * DUR_HOUR_NO_RECORD_PX + DEFAULT_VERTICAL_INTERVAL_PX;
                }
                thumbnailRtBottom = thumbnailRtTop + THUMBNAIL_HEIGHT_IMAGE;
                endY = startY + durationPx;
            } else {

                // Between two plain records, a time gap adds a spacer equal to the record's pixel
                // height clamped to 1 to 3 dp; contiguous records touch.
                if (startTime + duration < preInnerScroller.startTime) {
                    int interval = durationPx > FULL_HOUR_RECORD_INTERVAL_MAX_PX ? FULL_HOUR_RECORD_INTERVAL_MAX_PX : (durationPx < FULL_HOUR_RECORD_INTERVAL_MIN_PX
                            ? FULL_HOUR_RECORD_INTERVAL_MIN_PX : durationPx);
                    startY = preInnerScroller.endY + preHourNum * DUR_HOUR_NO_RECORD_PX + interval;
                } else {
                    startY = preInnerScroller.endY + preHourNum * DUR_HOUR_NO_RECORD_PX;
                }
                thumbnailRtTop = startY;
                thumbnailRtBottom = startY + durationPx;
                endY = startY + durationPx;
            }


            // The image sits at the left of the card, and the card spans THUMBNAIL_WIDTH. The
            // title and download button are placed by whether detection icons and a download
            // button are present.
            if (isEventShow) {
                thumbnailRt = new RectF(left, thumbnailRtTop, left + THUMBNAIL_WIDTH_IMAGE, thumbnailRtBottom);
                thumbnailBgCardRt = new RectF(left, thumbnailRtTop, left + THUMBNAIL_WIDTH, thumbnailRtBottom);
                // With detection icons, the download button sits at the card's top-right corner
                // and the title near the top; without icons, the download button and title are
                // centred vertically in the card.
                if (haveDetectIcon && haveLoadLoad) {
                    thumbnailDownLoadRt = new RectF(thumbnailBgCardRt.right - downWidth - DEFAULT_RIGHT_CARD_LR_PADDING_PX,
                            thumbnailBgCardRt.top + DEFAULT_RIGHT_CARD_TB_PADDING_PX,
                            thumbnailBgCardRt.right - DEFAULT_RIGHT_CARD_LR_PADDING_PX,
                            thumbnailBgCardRt.top + downHeight + DEFAULT_RIGHT_CARD_TB_PADDING_PX);
                    eventTextStartX = thumbnailRt.right + DEFAULT_RIGHT_CARD_LR_PADDING_PX;
                    eventTextEndX = thumbnailBgCardRt.right - DEFAULT_RIGHT_CARD_LR_PADDING_PX - (thumbnailDownLoadRt.right - thumbnailDownLoadRt.left);
                    eventTextMeasuredWidth = eventTextEndX - eventTextStartX;
                    eventTextStartY = thumbnailRt.top - eventTextH + downHeight / 2 + DEFAULT_RIGHT_CARD_TB_PADDING_PX * 1.4f;
                } else if (haveDetectIcon) {
                    eventTextStartX = thumbnailRt.right + DEFAULT_RIGHT_CARD_LR_PADDING_PX;
                    eventTextEndX = thumbnailBgCardRt.right - DEFAULT_RIGHT_CARD_LR_PADDING_PX;
                    eventTextMeasuredWidth = eventTextEndX - eventTextStartX;
                    eventTextStartY = thumbnailRt.top - eventTextH + downHeight / 2 + DEFAULT_RIGHT_CARD_TB_PADDING_PX * 1.4f;
                } else if (haveLoadLoad) {
                    thumbnailDownLoadRt = new RectF(thumbnailBgCardRt.right - downWidth - DEFAULT_RIGHT_CARD_LR_PADDING_PX,
                            thumbnailBgCardRt.top + ((thumbnailBgCardRt.bottom - thumbnailBgCardRt.top) / 2f - downHeight / 2),
                            thumbnailBgCardRt.right - DEFAULT_RIGHT_CARD_LR_PADDING_PX,
                            thumbnailBgCardRt.bottom - ((thumbnailBgCardRt.bottom - thumbnailBgCardRt.top) / 2f - downHeight / 2));
                    eventTextStartX = thumbnailRt.right + DEFAULT_RIGHT_CARD_LR_PADDING_PX;
                    eventTextEndX = thumbnailBgCardRt.right - DEFAULT_RIGHT_CARD_LR_PADDING_PX - (thumbnailDownLoadRt.right - thumbnailDownLoadRt.left);
                    eventTextMeasuredWidth = eventTextEndX - eventTextStartX;
                    eventTextStartY = thumbnailRt.top + ((thumbnailRt.bottom - thumbnailRt.top) / 2f - eventTextH / 2f);
                } else {
                    eventTextStartX = thumbnailRt.right + DEFAULT_RIGHT_CARD_LR_PADDING_PX;
                    eventTextEndX = thumbnailBgCardRt.right - DEFAULT_RIGHT_CARD_LR_PADDING_PX;
                    eventTextMeasuredWidth = eventTextEndX - eventTextStartX;
                    eventTextStartY = thumbnailRt.top + ((thumbnailRt.bottom - thumbnailRt.top) / 2f - eventTextH / 2f);
                }
            }
            // Full-width frame of the record's span; it is not read elsewhere in the view.
            itemFrame = new Rect(0, startY, width, endY);
        }

        public int getCurrentProgress() {
            return currentProgress;
        }

        public void setCurrentProgress(int currentProgress) {
            this.currentProgress = currentProgress;
        }

        /**
         * True only for low-power records played from local storage rather than cloud playback;
         * such records get no download button.
         */
        public boolean isLowPowerSdPlay() {
            return !cloudPlayback && lowPower;
        }

        public boolean isLowPower() {
            return lowPower;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public void setEventTitle(String eventTitle) {
            this.eventTitle = eventTitle;
        }

        /**
         * Card records print their thumbnail rectangle, and plain records print their running
         * empty-hour total instead.
         */
        @Override
        public String toString() {
            if (isEventShow) {
                return String.format("index:%d track:%d start time:%d dur:%d start y:%d end y:%d  leftTimeStr:%s thum rect:[%f, %f, %f, %f]"
                        , index, trackType, startTime, duration, startY, endY, leftTimeStr,
                        thumbnailRt.left, thumbnailRt.top, thumbnailRt.right, thumbnailRt.bottom);
            } else {
                return String.format("index:%d track:%d start time:%d dur:%d start y:%d end y:%d  leftTimeStr:%s preHourTotalNum:%d"
                        , index, trackType, startTime, duration, startY, endY, leftTimeStr, preHourTotalNum);
            }
        }

        public void print() {
            Log.e(TAG, toString());
        }

        public void setLowPower(boolean lowPower) {
            this.lowPower = lowPower;
        }

        public boolean isCloudPlayback() {
            return cloudPlayback;
        }

        public void setCloudPlayback(boolean cloudPlayback) {
            this.cloudPlayback = cloudPlayback;
        }

        public List<Integer> getDetectIcon() {
            return detectIcon;
        }

        public void setDetectIcon(List<Integer> detectIcon) {
            this.detectIcon = detectIcon;
        }

        public int getMaxProgress() {
            return maxProgress;
        }

        public void setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;
        }

        public int getDownWidth() {
            return downWidth;
        }

        public void setDownWidth(int downWidth) {
            this.downWidth = downWidth;
        }

        public int getDownHeight() {
            return downHeight;
        }

        public void setDownHeight(int downHeight) {
            this.downHeight = downHeight;
        }
    }
}
