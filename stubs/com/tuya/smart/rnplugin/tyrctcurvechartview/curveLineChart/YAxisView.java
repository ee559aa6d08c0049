// Stand-in for the Tuya SDK (not served here): the y-axis beside a temperature curve: its titles over the normal, low and high fever bands.
package com.tuya.smart.rnplugin.tyrctcurvechartview.curveLineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class YAxisView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] yItems = new String[0];
    private boolean centigrade = true;
    private int yAxisTextColor = Color.DKGRAY;
    private float yAxisFontSize = 24;
    private int normalColor = Color.GREEN;
    private int lowFeverColor = Color.YELLOW;
    private int highFeverColor = Color.RED;
    private float normalOpacity = 0.1f;
    private float lowFeverOpacity = 0.1f;
    private float highFeverOpacity = 0.1f;
    private int axisHeight;

    public YAxisView(Context context) {
        super(context);
    }

    public YAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsentigrade(boolean centigrade) { this.centigrade = centigrade; invalidate(); }
    public void setHeight(int height) { axisHeight = height; requestLayout(); }
    public void setYItem(String[] items) { yItems = items; invalidate(); }
    public void setYAxisFontSize(float size) { yAxisFontSize = size; invalidate(); }
    public void setYAxisTextColor(int color) { yAxisTextColor = color; invalidate(); }
    public void setNormalTempAreaColor(int color) { normalColor = color; invalidate(); }
    public void setLowFeverTempAreaColor(int color) { lowFeverColor = color; invalidate(); }
    public void setHighFeverTempAreaColor(int color) { highFeverColor = color; invalidate(); }
    public void setNormalTempColorOpacity(float opacity) { normalOpacity = opacity; invalidate(); }
    public void setLowFeverColorOpacity(float opacity) { lowFeverOpacity = opacity; invalidate(); }
    public void setHighFeverColorOpacity(float opacity) { highFeverOpacity = opacity; invalidate(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = axisHeight > 0 ? axisHeight : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float third = getHeight() / 3f;
        int[] colors = {highFeverColor, lowFeverColor, normalColor};
        float[] opacities = {highFeverOpacity, lowFeverOpacity, normalOpacity};
        for (int i = 0; i < 3; i++) {
            paint.setColor(colors[i]);
            paint.setAlpha(Math.round(255 * opacities[i]));
            canvas.drawRect(0, i * third, getWidth(), (i + 1) * third, paint);
        }
        paint.setAlpha(255);
        paint.setColor(yAxisTextColor);
        paint.setTextSize(yAxisFontSize);
        for (int i = 0; i < yItems.length; i++) {
            float y = yItems.length > 1 ? getHeight() - getHeight() * i / (float) (yItems.length - 1) : getHeight();
            canvas.drawText(yItems[i], 0, Math.max(yAxisFontSize, y), paint);
        }
    }
}
