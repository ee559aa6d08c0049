/*
 * Draws a horizontal row of equal circles centred in the view. The circle at the current position
 * uses the selected colour with a filled paint, and the rest use a second paint that is filled or
 * stroked depending on an attribute. setNumber sets how many circles are drawn, and setPosition
 * moves the highlight and requests a redraw.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbevo.home.R;

public class LandscapeCircle extends View {

    private Paint mPaint;
    private Paint mUnselectPaint;

    /**
     * Starts at 0, so nothing is drawn until setNumber is called.
     */
    private int mNumber;
    private int mPosition = 0;
    private int mSelectColor;
    private int mUnSelectColor;
    private float mRadius;
    private float mSpace;
    private boolean mUnselectedFillCircle;

    public LandscapeCircle(Context context) {
        this(context, null);
    }

    public LandscapeCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mUnselectPaint = new Paint();
        mUnselectPaint.setAntiAlias(true);

        TypedArray typedArr = context.obtainStyledAttributes(attrs, R.styleable.LandscapeCircle);
        mSelectColor = typedArr.getColor(1, Color.RED);
        mUnSelectColor = typedArr.getColor(3, Color.BLACK);
        // When the attributes are absent, the defaults 10 and 20 are returned unchanged as pixel
        // values.
        mRadius = typedArr.getDimension(0, 10);
        mSpace = typedArr.getDimension(2, 20);
        mUnselectedFillCircle = typedArr.getBoolean(4, true);
        typedArr.recycle();
        // style depends on the attribute, so it is set once the attributes are read
        mUnselectPaint.setStyle(mUnselectedFillCircle ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        float y = viewHeight / 2;
        // Total row width: with radius 10, space 20 and three circles, 2*10*3 + 20*2 = 100; in a
        // 300-wide view x = 100, and the centres fall at 110, 150 and 190.
        float circleWidth = 2 * mRadius * mNumber + mSpace * (mNumber - 1);
        float x = viewWidth / 2 - circleWidth / 2;
        canvas.save();
        for (int i = 0; i < mNumber; i++) {
            // A position outside 0 to mNumber-1 leaves every circle drawn unselected.
            if (i == mPosition) {
                mPaint.setColor(mSelectColor);
                canvas.drawCircle(x + mRadius + i * 2 * mRadius + i * mSpace, y, mRadius, mPaint);
            } else {
                mUnselectPaint.setColor(mUnSelectColor);
                canvas.drawCircle(x + mRadius + i * 2 * mRadius + i * mSpace, y, mRadius, mUnselectPaint);
            }
        }
        canvas.restore();
    }

    public void setNumber(int number) {
        // Stores the count only; it appears on the next redraw, such as the one setPosition
        // requests.
        mNumber = number;
    }

    public void setPosition(int position) {
        mPosition = position;
        invalidate();
    }
}
