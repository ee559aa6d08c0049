/*
 * Uses a React view group as a chart marker. refreshContent sizes and places it at its natural
 * size. draw(Canvas, x, y) shifts the canvas to the highlighted point plus an offset that keeps
 * the marker inside the chart, then draws the view's children there. The chart is held only weakly
 * through setChartView; until it is set, only the left and top edges are kept in bounds.
 */
package com.tuya.smart.rnplugin.tyrctchartmarker.mark;

import android.content.Context;
import android.graphics.Canvas;

import com.facebook.react.views.view.ReactViewGroup;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class TYRCTChartMarker extends ReactViewGroup implements IMarker {

    private MPPointF mOffset = new MPPointF();
    private WeakReference<Chart<?>> mWeakChart;

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        // Saving and later restoring to this count keeps the translation from carrying over into
        // whatever the chart draws after the marker.
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    public Chart<?> getChartView() {
        return mWeakChart == null ? null : mWeakChart.get();
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        // The offset is copied into a new point so that clamping never changes the stored mOffset.
        MPPointF offset = new MPPointF();
        offset.x = getOffset().x;
        offset.y = getOffset().y;

        Chart<?> chart = getChartView();
        int width = getWidth();
        int height = getHeight();

        // Example: posX 10 with offset.x -30 starts at -20, so offset.x becomes -10 and the marker
        // starts at 0. A 300-wide chart with posX 280, width 50 and offset 0 ends at 330, so
        // offset.x becomes 300 - 280 - 50 = -30.
        if (posX + offset.x < 0) {
            offset.x = -posX;
        } else if (chart != null && posX + width + offset.x > chart.getWidth()) {
            offset.x = chart.getWidth() - posX - width;
        }

        if (posY + offset.y < 0) {
            offset.y = -posY;
        } else if (chart != null && posY + height + offset.y > chart.getHeight()) {
            offset.y = chart.getHeight() - posY - height;
        }

        return offset;
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {

        // Unspecified specs let the children choose their own size, so getWidth and getHeight in
        // the clamping reflect the current content.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setOffset(float offsetX, float offsetY) {
        mOffset.x = offsetX;
        mOffset.y = offsetY;
    }

    public void setChartView(Chart<?> chart) {
        mWeakChart = new WeakReference<Chart<?>>(chart);
    }

    public TYRCTChartMarker(Context context) {
        super(context);
    }

    @Override
    public MPPointF getOffset() {
        return mOffset;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The view's current bounds are passed on in place of the ones supplied.
        super.onLayout(changed, getLeft(), getTop(), getRight(), getBottom());
    }
}
