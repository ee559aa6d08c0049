/*
 * Draws a horizontal slider made of a track, a filled progress segment and a round thumb, and
 * turns touches into an integer value between a minimum and maximum read from XML attributes.
 * onSizeChanged derives the pixel track from the view width and padding. setProgress and the touch
 * path both convert between that value and the thumb's x coordinate mCurrentProgress, which onDraw
 * paints as background, then progress, then thumb. mThemeMode picks the paints, colors and
 * gradients for each layer and, in offline mode, blocks touch input, while an OnProgressListener
 * hears start, change and stop events.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.DorbevoApplication;

public class DorbevoProgressbar extends View {

    private String TAG = "DorbevoProgressbar";
    private Context mContext;
    //进度条底色
    private int mBackgroudColor;
    //进度条底色背景画笔
    private Paint mBgPaint;
    //圆点颜色
    private int mCircleColor;
    //圆点画笔
    private Paint mCirclePaint;
    //已完成的进度条颜色驱
    private int mProgressColor;
    //已完成的进度条画笔
    private Paint mProgressPaint;
    //滑动引导圆半径
    private int mCircleRadius;
    //进度条View宽度
    private int mWidth;
    //进度条View高度
    private int mHeight;
    //进度条可滑动的最大长度
    private float mMaxProgress;
    //默认进度,设置了进度后不为0
    private int mProgress;
    //默认当前进度,与进度对应
    private float mCurrentProgress;
    //进度条总进度，默认为100
    private int mTotalPercent = 100;
    //进度条线宽
    private int mStrokeWidth;
    //左右两边较大边缩进值(用于布局时不留出空隙,和滑块画线取短边时不超出view)
    private int mPaddingLeft, mPaddingRight;

    /**
     * Holds one of the THEME_ constants below; the draw methods branch on it, and any other value
     * falls into their last else branch.
     */
    private int mThemeMode;

    /**
     * 主题颜色，白色亮度
     */
    public final static int THEME_WHITE_BTRIGHT = 0;
    /**
     * 主题颜色，白色饱和度
     */
    public final static int THEME_WHITE_SATURATION = 1;

    /**
     * 主题颜色，蓝色亮度
     */
    public final static int THEME_COLOR_BRIGHT = 2;

    /**
     * 主题颜色，蓝色饱和度
     */
    public final static int THEME_COLOR_SATURATION = 3;

    /**
     * 主题颜色，离线模式
     */
    public final static int THEME_MODE_OFFLINE = 4;

    /**
     * 主题颜色，普通主题色
     */
    public final static int THEME_MODE_COMMON = 5;
    /**
     * 进度监听
     */
    private OnProgressListener mOnProgressListener;

    /**
     * Value range mapped onto the track; setProgress divides by mProgressMax - mProgressMin, so
     * the two must differ.
     */
    private float mProgressMin, mProgressMax;

    /**
     * Color stops spread along the view by a LinearGradient in drawBackGround, the first array for
     * both brightness themes and the second for white saturation.
     */
    private int[] whiteBrightGradient = new int[] { Color.parseColor("#FF858585"), Color.parseColor("#FFFFFFFF") };
    private int[] whiteSaturationGradient = new int[] { Color.parseColor("#fae39f"), Color.parseColor("#d9e5f4"),
            Color.parseColor("#85bfed") };
    private int mOfflineColor;
    private Paint mOfflinePaint;

    public DorbevoProgressbar(Context context) {
        super(context);
        init(context, null);
    }

    public DorbevoProgressbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DorbevoProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Resources for the dp conversions come from the application instance, not from the view's
        // context; dip2px is called on the next line, so this must be assigned first.
        mContext = DorbevoApplication.getInstance();
        mCircleRadius = dip2px(14);
        // Attributes are read by index into R.styleable.DorbevoProgressBar, so indices 0 to 8 must
        // follow the attribute order of that styleable.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DorbevoProgressBar);
        mBackgroudColor = typedArray.getColor(0, Color.parseColor("#F0F0F0"));
        mProgressColor = typedArray.getColor(4, Color.parseColor("#0DE6C2"));
        mCircleColor = typedArray.getColor(1, Color.parseColor("#fafafa"));
        mOfflineColor = typedArray.getColor(3, Color.parseColor("#C4C4C4"));
        mThemeMode = typedArray.getInt(8, THEME_MODE_COMMON);

        mProgressMin = typedArray.getFloat(6, 0);
        mProgressMax = typedArray.getFloat(5, 100);

        // The radius computed above is only the fallback here; for example at density 2,
        // dip2px(14) gives (int)(28 + 0.5) = 28 px.
        mCircleRadius = (int) typedArray.getDimension(2, dip2px(14));
        mStrokeWidth = (int) typedArray.getDimension(7, dip2px(5));

        typedArray.recycle();
        // Runs after every color and the stroke width are read, because each paint takes those
        // values when it is built.
        initPaint();
    }

    private void initPaint() {
        //offline paint
        mOfflinePaint = new Paint();
        mOfflinePaint.setColor(mOfflineColor);
        mOfflinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mOfflinePaint.setAntiAlias(true);
        mOfflinePaint.setStrokeCap(Paint.Cap.ROUND);
        mOfflinePaint.setStrokeWidth(mStrokeWidth);

        //进度条背景画笔
        mBgPaint = new Paint();
        mBgPaint.setColor(mBackgroudColor);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        mBgPaint.setStrokeWidth(mStrokeWidth);

        //进度条画笔
        mProgressPaint = new Paint();
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(mStrokeWidth);

        //进度焦点外圆内圆画笔
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    /** 绘制滑块 */
    private void drawCircle(Canvas canvas) {
        // Every branch sets the thumb color before drawing, because the shared mCirclePaint keeps
        // whatever color the previous draw left in it.
        if (mThemeMode == THEME_MODE_OFFLINE) {
            mCirclePaint.setColor(Color.parseColor("#c4c4c4"));
            // The thumb center sits at half the view height, and its x is the clamped
            // mCurrentProgress.
            canvas.drawCircle(mCurrentProgress, getHeight() / 2, mCircleRadius, mCirclePaint);
        } else {
            if (mThemeMode == THEME_COLOR_SATURATION || mThemeMode == THEME_MODE_COMMON) {//蓝色饱和度，画圆
                mCirclePaint.setColor(mCircleColor);
                canvas.drawCircle(mCurrentProgress, getHeight() / 2, mCircleRadius, mCirclePaint);
            } else { //拉杆
                mCirclePaint.setColor(Color.WHITE);
                canvas.drawCircle(mCurrentProgress, getHeight() / 2, mCircleRadius, mCirclePaint);
            }
        }
    }

    /** 绘制进度 */
    private void drawProgress(Canvas canvas) {
        if (mThemeMode == THEME_MODE_OFFLINE) {

        } else {
            if (mThemeMode == THEME_WHITE_BTRIGHT) {//白色亮度

            } else if (mThemeMode == THEME_WHITE_SATURATION) {//白色饱和度

            } else if (mThemeMode == THEME_COLOR_BRIGHT) {//蓝色亮度

            } else if (mThemeMode == THEME_COLOR_SATURATION || mThemeMode == THEME_MODE_COMMON) {//蓝色饱和度
                // The filled segment runs from the track start to the thumb center, so it grows
                // and shrinks with mCurrentProgress.
                canvas.drawLine(mPaddingLeft, mHeight / 2, mCurrentProgress, mHeight / 2, mProgressPaint);
            } else {
                canvas.drawLine(mPaddingLeft, mHeight / 2, mCurrentProgress, mHeight / 2, mProgressPaint);
            }
        }
    }

    /** 绘制背景 */
    private void drawBackGround(Canvas canvas) {
        if (mThemeMode == THEME_MODE_OFFLINE) {
            canvas.drawLine(mPaddingLeft, mHeight / 2, mWidth - mPaddingRight, mHeight / 2, mOfflinePaint);
        } else {
            if (mThemeMode == THEME_WHITE_BTRIGHT || mThemeMode == THEME_COLOR_BRIGHT) {//亮度
                float[] position = new float[] { 0, 1 };
                // A new gradient is built on every draw and spans the full measured width from x
                // 0, not just the padded track.
                LinearGradient bgr = new LinearGradient(0, 0, getMeasuredWidth(), 0, whiteBrightGradient, position, Shader.TileMode.CLAMP);
                mBgPaint.setShader(bgr);
                canvas.drawLine(mPaddingLeft, mHeight / 2, mWidth - mPaddingRight, mHeight / 2, mBgPaint);
            } else if (mThemeMode == THEME_WHITE_SATURATION) {//白色饱和度
                float[] position = new float[] { 0, 0.5f, 1 };
                LinearGradient bgr = new LinearGradient(0, 0, getMeasuredWidth(), 0, whiteSaturationGradient, position, Shader.TileMode.CLAMP);
                mBgPaint.setShader(bgr);
                canvas.drawLine(mPaddingLeft, mHeight / 2, mWidth - mPaddingRight, mHeight / 2, mBgPaint);
            } else if (mThemeMode == THEME_COLOR_SATURATION || mThemeMode == THEME_MODE_COMMON) {//蓝色饱和度
                // Clears any gradient that a brightness or white saturation theme left on the
                // shared mBgPaint, so the plain background color shows.
                mBgPaint.setShader(null);
                canvas.drawLine(mPaddingLeft, mHeight / 2, mWidth - mPaddingRight, mHeight / 2, mBgPaint);
            } else {
                canvas.drawLine(mPaddingLeft, mHeight / 2, mWidth - mPaddingRight, mHeight / 2, mBgPaint);
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later layers paint over earlier ones, so the thumb sits on top of the filled segment,
        // which covers the track.
        drawBackGround(canvas);
        drawProgress(canvas);
        drawCircle(canvas);
    }

    /**
     * 进度条View大小改变
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getWidth();
        mHeight = getHeight();

        mPaddingLeft = getPaddingLeft();
        // Keeps each track end at least one thumb radius from the edge, so the whole circle stays
        // inside the view at either end.
        if (getPaddingLeft() < mCircleRadius) mPaddingLeft = mCircleRadius;

        mPaddingRight = getPaddingRight();
        if (getPaddingRight() < mCircleRadius) mPaddingRight = mCircleRadius;

        // Pulls an existing thumb position back inside the new track bounds after a resize.
        if (mCurrentProgress < mPaddingLeft) {
            mCurrentProgress = mPaddingLeft;
        } else if (mCurrentProgress > mWidth - mPaddingRight) {
            mCurrentProgress = mWidth - mPaddingRight;
        }
        // Track length in pixels; for example, width 300 with a 28 px radius and no padding gives
        // 300 - 28 - 28 = 244.
        mMaxProgress = mWidth - mPaddingLeft - mPaddingRight;

        //设置进度
        if (mProgress > 0) setProgress(mProgress, false);
    }

    /**
     * View大小变化时重新计算布局
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width takes the parent's spec size as is; height asks for the thumb diameter, which
        // resolveSize caps under AT_MOST and replaces under EXACTLY.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = mCircleRadius * 2;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * 设置当前位置精度边界
     */
    private void setCurrentProgress() {
        // Clamps the thumb x to the range from mPaddingLeft to mWidth - mPaddingRight.
        if (mCurrentProgress < mPaddingLeft) {
            mCurrentProgress = mPaddingLeft;
        } else if (mCurrentProgress > mWidth - mPaddingRight) {
            mCurrentProgress = mWidth - mPaddingRight;
        }
    }

    /**
     * 获取触摸时位置
     */
    private void setMotionProgress(MotionEvent event) {
        // The int cast drops the sub-pixel part of the touch x before clamping.
        mCurrentProgress = (int) event.getX();
        setCurrentProgress();//设置当前精度
        float currentSlide = mCurrentProgress - mPaddingLeft;//实际点击位置离最大滑动距离
        float fraction = currentSlide / mMaxProgress;//两值相除，算分比 = 百分比
        // Example with a 244 px track starting at x 28 and range 0 to 100: a touch at x 89 gives a
        // slide of 61, a fraction of 0.25 and a value of 25; the int cast on the next line
        // truncates, so 25.9 would become 25.
        float thumbValue = (mProgressMax - mProgressMin) * fraction + mProgressMin;
        int currProgree = (int) (thumbValue);
        this.mProgress = currProgree;

        // Only DOWN, MOVE, UP and CANCEL reach this method (see onTouchEvent), and each action
        // maps to exactly one listener callback.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mOnProgressListener != null) mOnProgressListener.onStartTrackingTouch(currProgree, fraction);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mOnProgressListener != null) mOnProgressListener.onProgressChanged(currProgree, fraction, true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mOnProgressListener != null) mOnProgressListener.onStopTrackingTouch(currProgree, fraction);
        }
        // Redraws so the thumb and filled segment follow the new position.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is disabled or offline the event skips this block but is still consumed by
        // the final return true, so touches do not pass to parents; other actions inside the block
        // go to the default View handling.
        if (isEnabled() && mThemeMode != THEME_MODE_OFFLINE) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                    //设置当前进度
                    setMotionProgress(event);
                    break;
                default:
                    return super.onTouchEvent(event);
            }
        }

        return true;
    }

    /**
     * 设置进度接口
     */
    public interface OnProgressListener {
        /**
         * isManual is true for touch moves and false for calls from setProgress.
         */
        void onProgressChanged(int progress, float fraction, boolean isManual);

        void onStartTrackingTouch(int progress, float fraction);

        void onStopTrackingTouch(int progress, float fraction);
    }

    public void setOnProgressListener(OnProgressListener l) {
        this.mOnProgressListener = l;
    }

    /**
     * 进度方法
     *
     * @param progress 进度值
     */
    public void setProgress(int progress, boolean isResetProgress) {
        // An out-of-range value is only logged; it is still stored, and the thumb position is
        // clamped to the track by setCurrentProgress.
        if (progress > mProgressMax || progress < mProgressMin) {
            DorbevoLog.errorCaller("------------>>>输入的进度值不符合规范");
        }
        this.mProgress = progress;
        float progressRatio = (progress - mProgressMin) / (mProgressMax - mProgressMin);
        // Example with range 0 to 100 and a 244 px track from x 28: progress 50 gives ratio 0.5
        // and x = 122 + 28 = 150. Before onSizeChanged both mMaxProgress and mPaddingLeft are 0,
        // so the position is settled only once the size is known.
        mCurrentProgress = mMaxProgress * progressRatio + mPaddingLeft;
        setCurrentProgress();

        if (mOnProgressListener != null)
            mOnProgressListener.onProgressChanged(progress, progressRatio, false);
        // Passing false leaves the redraw to the caller or to the next draw pass.
        if (isResetProgress) invalidate();
    }

    public void setThemeColorSaturation(int progressColor) {//改变背景颜色
        // The thumb and filled segment take the same color, and the mode switch below makes
        // drawCircle and drawProgress use these colors.
        this.mProgressColor = progressColor;
        mProgressPaint.setColor(progressColor);
        this.mCircleColor = progressColor;
        mCirclePaint.setColor(progressColor);
        this.mThemeMode = THEME_COLOR_SATURATION;
        invalidate();
    }

    public void setThemeMode(int mode, boolean isReset) {
        this.mThemeMode = mode;
        // With isReset false the new mode shows only on the next redraw, while touch handling
        // follows it at once.
        if (isReset) invalidate();
    }

    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    public int px2dip(float pxValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public int px2sp(float pxValue) {
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding, but dividing by scaledDensity, which also includes the user's font size
        // setting.
        return (int) (pxValue / fontScale + 0.5f);
    }
}
