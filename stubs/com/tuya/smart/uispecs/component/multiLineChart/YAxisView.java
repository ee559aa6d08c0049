// Stand-in for the Tuya SDK (not served here): the y-axis beside a multi-line chart: its titles.
package com.tuya.smart.uispecs.component.multiLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class YAxisView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] yItems = new String[0];
    private String[] xItems = new String[0];
    private int axisLineColor = Color.GRAY;
    private int yAxisTextColor = Color.DKGRAY;
    private float yAxisFontSize = 24;
    private float xAxisFontSize = 24;
    private float axisHeight;

    public YAxisView(Context context) {
        super(context);
    }

    public YAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAxisLineColor(int color) { axisLineColor = color; invalidate(); }
    public void setXItem(String[] items) { xItems = items; invalidate(); }
    public void setYItem(String[] items) { yItems = items; invalidate(); }
    public void setXAxisFontSize(float size) { xAxisFontSize = size; invalidate(); }
    public void setYAxisTextColor(int color) { yAxisTextColor = color; invalidate(); }
    public void setYAxisFontSize(float size) { yAxisFontSize = size; invalidate(); }
    public void setHeight(float height) { axisHeight = height; requestLayout(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = axisHeight > 0 ? (int) axisHeight : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight() - xAxisFontSize * 1.5f;
        paint.setColor(axisLineColor);
        canvas.drawLine(getWidth() - 1, 0, getWidth() - 1, bottom, paint);
        paint.setColor(yAxisTextColor);
        paint.setTextSize(yAxisFontSize);
        for (int i = 0; i < yItems.length; i++) {
            float y = yItems.length > 1 ? bottom - bottom * i / (yItems.length - 1) : bottom;
            canvas.drawText(yItems[i], 0, y, paint);
        }
    }
}
