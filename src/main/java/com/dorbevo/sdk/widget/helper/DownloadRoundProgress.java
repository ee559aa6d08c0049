/*
 * Draws a ring progress indicator: a full circle in roundColor, overlaid by an arc in
 * roundProgressColor. The arc sweeps progress/max of 360 degrees, starting from the 3 o'clock
 * position. Colors, stroke width and max come from the RoundProgressBar styleable attributes, with
 * defaults red, green, 5 and 100. setProgress clamps into 0..max and asks for a redraw through
 * postInvalidate, so it can be called from a background thread. The color, width and max setters
 * request no redraw and take effect on the next draw.
 */
package com.dorbevo.sdk.widget.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.victure.dorbevo_widget.R;

public class DownloadRoundProgress extends View {
    private String TAG = DownloadRoundProgress.class.getSimpleName();

    private Paint paint;

    private int roundColor;
    private int roundProgressColor;

    private float roundWidth;

    private int progress;

    private int max;

    public DownloadRoundProgress(Context context) {
        this(context, null);
    }

    public DownloadRoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadRoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);
        roundColor = typedArray.getColor(R.styleable.RoundProgressBar_roundColor,
                Color.RED);
        roundProgressColor = typedArray.getColor(
                R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
        // The default 5 is used as pixels; a set attribute is converted to pixels by getDimension.
        roundWidth =  typedArray.getDimension(R.styleable.RoundProgressBar_roundWidth,
                5);
        max = typedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
        // The TypedArray is recycled once all values have been copied into fields.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cerilainViewWidth = this.getWidth();
        // Only the width is used, so the ring is centred on (width/2, width/2) whatever the
        // height.
        int cerilain = cerilainViewWidth / 2;
        int center = cerilain;
        // Example: width 200, roundWidth 10 gives center 100 and radius 100 - 5 - 4 - 10 = 81.
        int radius = (int) (center - roundWidth / 2 - 4 - roundWidth);// here is the radius
        paint.setColor(roundColor); // specify color
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth); // setting width
        paint.setAntiAlias(true); // specify anti aliasing

        canvas.drawCircle(center, center, radius, paint); // draw a circle

        paint.setStrokeWidth(roundWidth); // setting width
        paint.setColor(roundProgressColor); // 设置进度的颜色
        // The arc's bounds use the same radius as the background circle, so the arc lies on top of
        // it.
        RectF oval = new RectF(center - radius, center - radius, center
                + radius, center + radius); // use to locate the boundry of arc


        paint.setStyle(Paint.Style.STROKE);
        // The long product keeps large progress values such as byte counts from overflowing int;
        // max 0 sweeps nothing. Example: 50 of 200 sweeps 90 degrees.
        canvas.drawArc(oval, 0, max == 0 ? 0 : progress * 360L / max, false, paint);
    }

    /**
     * Only negative values are rejected; 0 is accepted, and onDraw then sweeps nothing.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * Clamps instead of rejecting: -5 becomes 0, and 150 with max 100 becomes 100; the value is
     * then stored and a redraw posted.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            Log.e(TAG, "" + this.progress);
            postInvalidate();
        }
    }

    public int getCricleColor() {
        return roundColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
