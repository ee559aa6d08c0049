/*
 * Wraps a line chart that can show several series, adding a horizontal scroll view and a separate
 * Y-axis view. The three views come from one inflated layout. Most setters forward a value to the
 * chart, and several also send it to the Y-axis view, which keeps height, font sizes and labels
 * consistent between the two. setIndex and setXAxisPerWidth both store their value and call
 * scrollTo, which scrolls only once both are positive, so either can be set first.
 */
package com.tuya.smart.rnplugin.tyrctmultilinechartview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.tuya.smart.uispecs.component.multiLineChart.MultiLineChart;
import com.tuya.smart.uispecs.component.multiLineChart.YAxisView;

import java.util.Map;

/**
 * 多条折线图
 */
@SuppressLint("NewApi")
public class TYRCTMultiLineChart extends LinearLayout {
    private MultiLineChart mChart;
    private HorizontalScrollView mScrollView;
    private YAxisView mYAxisView;
    /**
     * mIndex and mXAxisPerWidth are kept here only so scrollTo can compute the scroll offset.
     */
    private int mIndex;
    private float mXAxisPerWidth;

    public TYRCTMultiLineChart(Context context) {
        super(context);
        init();
    }

    public TYRCTMultiLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TYRCTMultiLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TYRCTMultiLineChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so the root's XML layout_ attributes are
        // dropped, and addView gives it this LinearLayout's default layout params.
        View root = layoutInflater.inflate(R.layout.multi_linechat, null, false);

        mScrollView = root.findViewById(R.id.scrollView);

        mChart = root.findViewById(R.id.lineChart);
        mYAxisView = root.findViewById(R.id.yAxisView);
        this.addView(root);
    }

    /**
     * 滚动视图
     */
    private void scrollTo() {
        // An index of 0 or less, or an unset width, does not scroll. Index 1 scrolls to x = 0.
        if (mIndex > 0 && mXAxisPerWidth > 0) {
            // post runs the scroll after the view's pending work, such as layout, so the content
            // has a width to scroll across.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    // Example: index 3 with a per-item width of 40 gives (3 - 1) × 40 = 80, which
                    // is then passed through DensityUtil.dip2px.
                    final float scrollViewX = (mIndex - 1) * mXAxisPerWidth;
                    mScrollView.scrollTo(DensityUtil.dip2px(getContext(), scrollViewX), 0);
                }
            });
        }
    }

    public void setAxisLineColor(String axisLineColor) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string. This holds
        // for every colour setter here.
        mChart.setAxisLineColor(Color.parseColor(axisLineColor));
        mYAxisView.setAxisLineColor(Color.parseColor(axisLineColor));
    }

    public void setGridColor(String gridColor) {
        mChart.setGridColor(Color.parseColor(gridColor));
    }

    public void setIndex(int index) {
        mIndex = index;
        scrollTo();
    }

    public void setIsShowGrid(boolean isShowGrid) {
        mChart.setIsShowGrid(isShowGrid);
    }

    public void setIsShowTips(boolean isShowTips) {
        mChart.setIsShowTips(isShowTips);
    }

    public void setPointsColorMap(Map<String, String> pointsColorMap) {
        mChart.setPointsColorMap(pointsColorMap);
    }

    public void setPointsMap(Map<String, String[]> pointsMap) {
        mChart.setPointsMap(pointsMap);
    }

    public void setXAxisInterval(int xAxisInterval) {
        mChart.setXAxisInterval(xAxisInterval);
    }

    public void setXAxisPerWidth(float xAxisPerWidth) {
        mChart.setXAxisPerWidth(xAxisPerWidth);
        mXAxisPerWidth = xAxisPerWidth;
        scrollTo();
    }

    public void setXAxisTitleArray(String[] xAxisTitleArray) {
        // The X titles also go to the Y-axis view, not only to the chart.
        mChart.setXItem(xAxisTitleArray);
        mYAxisView.setXItem(xAxisTitleArray);
    }

    public void setXAxisWidth(float xAxisWidth) {
        mChart.setWidth(xAxisWidth);
    }

    public void setXTextColor(String xTextColor) {
        mChart.setXAxisTextColor(Color.parseColor(xTextColor));
    }

    public void setXTextFontSize(float xTextFontSize) {
        mChart.setXAxisFontSize(xTextFontSize);
        mYAxisView.setXAxisFontSize(xTextFontSize);
    }

    public void setYAxisHeight(float yAxisHeight) {
        // Both views get the same height, so the Y labels line up with the chart's rows.
        mChart.setHeight(yAxisHeight);
        mYAxisView.setHeight(yAxisHeight);
    }

    public void setYAxisTitleArray(String[] yAxisTitleArray) {
        mChart.setYItem(yAxisTitleArray);
        // Each view is told to lay out again after it receives its new labels, so both re-measure.
        mChart.requestLayout();
        mYAxisView.setYItem(yAxisTitleArray);
        mYAxisView.requestLayout();
    }

    public void setYAxisUnit(String yAxisUnit) {
        mChart.setYAxisUnit(yAxisUnit);
    }

    public void setYTextColor(String yTextColor) {
        mChart.setYAxisTextColor(Color.parseColor(yTextColor));
        mYAxisView.setYAxisTextColor(Color.parseColor(yTextColor));
    }

    public void setYTextFontSize(float yTextFontSize) {
        mChart.setYAxisFontSize(yTextFontSize);
        mYAxisView.setYAxisFontSize(yTextFontSize);
    }
}
