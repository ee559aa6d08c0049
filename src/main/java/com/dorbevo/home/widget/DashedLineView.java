/*
 * Draws an L-shaped dashed stroke in a settable color, running down the view's left edge and then
 * along its bottom edge.
 */
package com.dorbevo.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbevo.home.R;

public class DashedLineView extends View {
    /**
     * Starts as the dotted_line_bg resource color, and each setColor overload replaces it and
     * calls invalidate so onDraw repaints with it.
     */
    private int color = getResources().getColor(R.color.dotted_line_bg);

    public DashedLineView(Context context) {
        super(context);
    }

    public DashedLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        // The 10px stroke is centred on the path, so along the left and bottom edges about half of
        // it falls outside the view.
        paint.setStrokeWidth(10f);

        // The intervals alternate on and off: 0 on, 10 off, 35 on, 2 off. The phase of 1 shifts
        // where that pattern starts.
        PathEffect pathEffect = new DashPathEffect(new float[]{0, 10, 35, 2}, 1);
        Path path = new Path();
        // The path runs from the top-left to the bottom-left, then to the bottom-right, using the
        // measured size.
        path.moveTo(0, 0);
        path.lineTo(0, getMeasuredHeight());
        path.lineTo(getMeasuredWidth(), getMeasuredHeight());
        paint.setPathEffect(pathEffect);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        this.color = Color.parseColor(color);
        invalidate();
    }
}
