// Stand-in for the Tuya SDK (not served here): a temperature curve: the points over the x-axis titles, coloured by fever band.
package com.tuya.smart.rnplugin.tyrctcurvechartview.curveLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CurveLineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] xItems = new String[0];
    private String[] yItems = new String[0];
    private String[] points = new String[0];
    private boolean centigrade = true;
    private int pointColor = Color.BLUE;
    private float pointFontSize = 24;
    private int xAxisTextColor = Color.DKGRAY;
    private float xAxisFontSize = 24;
    private float yAxisFontSize = 24;
    private int xIntervalNum = 1;
    private int normalTextColor = Color.DKGRAY;
    private int lowFeverTextColor = Color.rgb(255, 160, 0);
    private int highFeverTextColor = Color.RED;
    private int otherTextColor = Color.GRAY;
    private float chartWidth;
    private int chartHeight;

    public CurveLineChart(Context context) {
        super(context);
    }

    public CurveLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsentigrade(boolean centigrade) { this.centigrade = centigrade; invalidate(); }
    public void setXItem(String[] items) { xItems = items; invalidate(); }
    public void setYItem(String[] items) { yItems = items; invalidate(); }
    public void setPoints(String[] points) { this.points = points; invalidate(); }
    public void setPointColor(int color) { pointColor = color; invalidate(); }
    public void setPointFontSize(float size) { pointFontSize = size; invalidate(); }
    public void setXAxisTextColor(int color) { xAxisTextColor = color; invalidate(); }
    public void setXAxisFontSize(float size) { xAxisFontSize = size; invalidate(); }
    public void setYAxisFontSize(float size) { yAxisFontSize = size; invalidate(); }
    public void setxIntervalNum(int num) { xIntervalNum = Math.max(1, num); invalidate(); }
    public void setmPointNormalTextColor(int color) { normalTextColor = color; invalidate(); }
    public void setmPointLowFeverTextColor(int color) { lowFeverTextColor = color; invalidate(); }
    public void setmPointHighFeverTextColor(int color) { highFeverTextColor = color; invalidate(); }
    public void setmPointOtherTextColor(int color) { otherTextColor = color; invalidate(); }
    public void setWidth(float width) { chartWidth = width; requestLayout(); }
    public void setHeight(int height) { chartHeight = height; requestLayout(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = chartWidth > 0 ? (int) chartWidth : MeasureSpec.getSize(widthMeasureSpec);
        int height = chartHeight > 0 ? chartHeight : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /** Body temperature bands: up to 37.2 °C normal, up to 38 °C low fever, above that high. */
    private int colorOf(float value) {
        float celsius = centigrade ? value : (value - 32) / 1.8f;
        if (celsius <= 0) return otherTextColor;
        if (celsius <= 37.2f) return normalTextColor;
        return celsius <= 38f ? lowFeverTextColor : highFeverTextColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight() - xAxisFontSize * 1.5f;
        float step = xItems.length > 0 ? getWidth() / (float) xItems.length : 0;
        paint.setColor(xAxisTextColor);
        paint.setTextSize(xAxisFontSize);
        for (int i = 0; i < xItems.length; i += xIntervalNum) {
            canvas.drawText(xItems[i], i * step, getHeight() - xAxisFontSize * 0.3f, paint);
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (String p : points) {
            float v = parse(p);
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        float range = max > min ? max - min : 1;
        paint.setTextSize(pointFontSize);
        for (int i = 0; i < points.length; i++) {
            float v = parse(points[i]);
            float x = i * step;
            float y = bottom - (bottom - pointFontSize) * (v - min) / range;
            paint.setColor(pointColor);
            canvas.drawCircle(x, y, 6, paint);
            paint.setColor(colorOf(v));
            canvas.drawText(points[i], x, y - 10, paint);
        }
    }

    private static float parse(String value) {
        try {
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
