/*
 * Wraps an inflated panel holding a horizontally scrolling curve chart and a separate Y-axis view,
 * and forwards each property setter to one or both of them. Color setters parse their strings with
 * Color.parseColor. The chart width is the per-label width times the label count, and the scroll
 * offset comes from the selected index. setXAxisTitleArray, setXAxisWidth and setIndex can arrive
 * in any order: each recomputes whatever its inputs now allow, and does nothing until those inputs
 * are positive. Switching the unit swaps in one of two fixed five-label Y scales.
 */
package com.tuya.smart.rnplugin.tyrctcurvechartview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.tuya.smart.rnplugin.tyrctcurvechartview.curveLineChart.CurveLineChart;
import com.tuya.smart.rnplugin.tyrctcurvechartview.curveLineChart.YAxisView;

@SuppressLint("NewApi")
public class TYRCTCurveLineChart extends LinearLayout {
    private CurveLineChart mCurveLineChart;
    private HorizontalScrollView mScrollView;
    private YAxisView mYAxisView;
    private int mIndex;
    private int mXAxisWidth;
    private int mXAxisNum;


    /**
     * Both preset scales run from highest to lowest in equal steps, 1.8 for Celsius and 3.3 for
     * Fahrenheit. setIsCentigrade picks one of them.
     */
    private String[] yAXisStrC = {"42.2", "40.4", "38.6", "36.8", "35.0"};
    private String[] yAXisStrF = {"108.2", "104.9", "101.6", "98.3", "95.0"};

    public TYRCTCurveLineChart(Context context) {
        super(context);
        init();
    }

    public TYRCTCurveLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TYRCTCurveLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TYRCTCurveLineChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The panel is inflated without a parent and then added, which makes it this layout's only
        // child.
        View view = inflater.inflate(R.layout.panel_curve_linechart, null, false);
        mScrollView = view.findViewById(R.id.scrollView);
        mCurveLineChart = view.findViewById(R.id.curveLineChart);
        mYAxisView = view.findViewById(R.id.yAxisView);
        addView(view);
    }

    private void scrollTo() {
        if(mIndex>0 && mXAxisWidth>0 && mXAxisNum>0){
            // Posting defers the scroll until after pending layout, so the chart width set in the
            // same call sequence can be applied first.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    // Multiplication happens before the integer division, so width 100, index 3
                    // and 7 labels gives 300 / 7 = 42. An index of 0 never reaches here and leaves
                    // the scroll position as it was.
                    int dx =mXAxisWidth * mIndex/mXAxisNum;
                    mScrollView.scrollTo(dx, 0);
                }
            });
        }
    }

    private void setWidth() {
        if (mXAxisWidth > 0 && mXAxisNum > 0) {
            // Example: 24 labels at 60 px each make the chart 1440 px wide.
            mCurveLineChart.setWidth(mXAxisWidth * mXAxisNum);
        }
    }

    public void setIndex(int index) {
        mIndex = index;
        scrollTo();
    }

    public void setIsCentigrade(boolean isCenTigrade) {
        mCurveLineChart.setIsentigrade(isCenTigrade);
        mYAxisView.setIsentigrade(isCenTigrade);
        if (isCenTigrade) {
            setYAxisTitleArray(yAXisStrC);
        } else {
            setYAxisTitleArray(yAXisStrF);
        }
    }

    public void setXAxisTitleArray(String[] titleArray) {
        mCurveLineChart.setXItem(titleArray);
        // titleArray must not be null, because its length is read here.
        mXAxisNum = titleArray.length;
        scrollTo();
        setWidth();
    }

    public void setXAxisWidth(float axisWidth) {
        // The fraction is dropped, so 45.7 becomes 45.
        mXAxisWidth = (int) axisWidth;
        scrollTo();
        setWidth();
    }

    public void setYAxisHeight(float axisHeight) {
        // The same height goes to both views so the axis labels line up with the plotted rows.
        mCurveLineChart.setHeight((int) axisHeight);
        mYAxisView.setHeight((int) axisHeight);
    }

    /**
     * The same labels go to the chart and the axis view, keeping them in step.
     */
    public void setYAxisTitleArray(String[] titleArray) {
        mCurveLineChart.setYItem(titleArray);
        mYAxisView.setYItem(titleArray);
    }

    public void setYTextFontSize(float fontSize) {
        mCurveLineChart.setYAxisFontSize(fontSize);
        mYAxisView.setYAxisFontSize(fontSize);
    }

    public void setPointArray(String[] pointArray) {
        mCurveLineChart.setPoints(pointArray);
    }

    public void setPointColor(String pointColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read. That
        // applies to every color setter here, and none of them catches it.
        mCurveLineChart.setPointColor(Color.parseColor(pointColor));
    }

    public void setPointTextFontSize(float fontSize) {
        mCurveLineChart.setPointFontSize(fontSize);
    }

    public void setXTextColor(String xColor) {
        mCurveLineChart.setXAxisTextColor(Color.parseColor(xColor));
    }

    public void setXTextFontSize(float fontSize) {
        mCurveLineChart.setXAxisFontSize(fontSize);
    }

    public void setYTextColor(String yColor) {
        mYAxisView.setYAxisTextColor(Color.parseColor(yColor));
    }

    public void setNormalTempAreaColor(String normalTempAreaColor) {
        mYAxisView.setNormalTempAreaColor(Color.parseColor(normalTempAreaColor));
    }

    public void setLowFeverTempAreaColor(String lowFeverTempAreaColor) {
        mYAxisView.setLowFeverTempAreaColor(Color.parseColor(lowFeverTempAreaColor));
    }

    public void setHighFeverTempAreaColor(String highFeverTempAreaColor) {
        mYAxisView.setHighFeverTempAreaColor(Color.parseColor(highFeverTempAreaColor));
    }

    public void setNormalTempColorOpacity(float opacity) {
        mYAxisView.setNormalTempColorOpacity(opacity);
    }

    public void setLowFeverColorOpacity(float lowFeverOpacity) {
        mYAxisView.setLowFeverColorOpacity(lowFeverOpacity);
    }

    public void setHighFeverColorOpacity(float highFeverOpacity) {
        mYAxisView.setHighFeverColorOpacity(highFeverOpacity);
    }

    public void setmXAxisIntervalNum(int intervalNum) {
        mCurveLineChart.setxIntervalNum(intervalNum);
    }


    public void setmPointNormalTextColor(String mPointNormalTextColor) {
        mCurveLineChart.setmPointNormalTextColor(Color.parseColor(mPointNormalTextColor));
    }

    public void setmPointLowFeverTextColor(String mPointLowFeverTextColor) {
        mCurveLineChart.setmPointLowFeverTextColor(Color.parseColor(mPointLowFeverTextColor));

    }

    public void setmPointHighFeverTextColor(String mPointHighFeverTextColor) {
        mCurveLineChart.setmPointHighFeverTextColor(Color.parseColor(mPointHighFeverTextColor));

    }

    public void setmPointOtherTextColor(String mPointOtherTextColor) {
        mCurveLineChart.setmPointOtherTextColor(Color.parseColor(mPointOtherTextColor));
    }

}
