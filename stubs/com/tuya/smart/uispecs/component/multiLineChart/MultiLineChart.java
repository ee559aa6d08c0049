// Stand-in for the Tuya SDK (not served here): a chart of several lines: each named series of values drawn over the x-axis titles.
package com.tuya.smart.uispecs.component.multiLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class MultiLineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<String, String[]> pointsMap = new LinkedHashMap<>();
    private Map<String, String> pointsColorMap = new LinkedHashMap<>();
    private String[] xItems = new String[0];
    private String[] yItems = new String[0];
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.LTGRAY;
    private int xAxisTextColor = Color.DKGRAY;
    private int yAxisTextColor = Color.DKGRAY;
    private float xAxisFontSize = 24;
    private float yAxisFontSize = 24;
    private float xAxisPerWidth = 60;
    private int xAxisInterval = 1;
    private boolean showGrid;
    private boolean showTips;
    private String yAxisUnit = "";
    private float chartWidth;
    private float chartHeight;

    public MultiLineChart(Context context) {
        super(context);
    }

    public MultiLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAxisLineColor(int color) { axisLineColor = color; invalidate(); }
    public void setGridColor(int color) { gridColor = color; invalidate(); }
    public void setIsShowGrid(boolean show) { showGrid = show; invalidate(); }
    public void setIsShowTips(boolean show) { showTips = show; invalidate(); }
    public void setPointsColorMap(Map<String, String> map) { pointsColorMap = map; invalidate(); }
    public void setPointsMap(Map<String, String[]> map) { pointsMap = map; invalidate(); }
    public void setXAxisInterval(int interval) { xAxisInterval = Math.max(1, interval); invalidate(); }
    public void setXAxisPerWidth(float width) { xAxisPerWidth = width; invalidate(); }
    public void setXItem(String[] items) { xItems = items; invalidate(); }
    public void setYItem(String[] items) { yItems = items; invalidate(); }
    public void setWidth(float width) { chartWidth = width; requestLayout(); }
    public void setHeight(float height) { chartHeight = height; requestLayout(); }
    public void setXAxisTextColor(int color) { xAxisTextColor = color; invalidate(); }
    public void setYAxisTextColor(int color) { yAxisTextColor = color; invalidate(); }
    public void setXAxisFontSize(float size) { xAxisFontSize = size; invalidate(); }
    public void setYAxisFontSize(float size) { yAxisFontSize = size; invalidate(); }
    public void setYAxisUnit(String unit) { yAxisUnit = unit; invalidate(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = chartWidth > 0 ? (int) chartWidth : MeasureSpec.getSize(widthMeasureSpec);
        int height = chartHeight > 0 ? (int) chartHeight : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight() - xAxisFontSize * 1.5f;
        paint.setColor(axisLineColor);
        canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        if (showGrid && yItems.length > 1) {
            paint.setColor(gridColor);
            for (int i = 0; i < yItems.length; i++) {
                float y = bottom - bottom * i / (yItems.length - 1);
                canvas.drawLine(0, y, getWidth(), y, paint);
            }
        }
        paint.setColor(xAxisTextColor);
        paint.setTextSize(xAxisFontSize);
        for (int i = 0; i < xItems.length; i += xAxisInterval) {
            canvas.drawText(xItems[i], i * xAxisPerWidth, getHeight() - xAxisFontSize * 0.3f, paint);
        }
        float max = 1;
        for (String[] values : pointsMap.values()) {
            for (String v : values) max = Math.max(max, parse(v));
        }
        for (Map.Entry<String, String[]> series : pointsMap.entrySet()) {
            String color = pointsColorMap.get(series.getKey());
            paint.setColor(color == null ? Color.BLUE : Color.parseColor(color));
            String[] values = series.getValue();
            for (int i = 1; i < values.length; i++) {
                canvas.drawLine((i - 1) * xAxisPerWidth, bottom - bottom * parse(values[i - 1]) / max,
                        i * xAxisPerWidth, bottom - bottom * parse(values[i]) / max, paint);
            }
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
