// Stand-in for CropIwa's area view (com.steelkiwi.cropiwa, not served here): dims the view outside a framed rectangle that the user drags to move; the rectangle is read and set in view pixels.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Once sized, the area starts as the view's middle half each way (a 400×200 view gives 100,50 to
 * 300,150); drags that begin inside it move it, clamped to the view, so a 150-pixel drag left
 * moves it only 100.
 */
public class SelectAreaIwaView extends View {
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF area = new RectF();
    private float lastX;
    private float lastY;

    public SelectAreaIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.argb(128, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (area.isEmpty()) {
            area.set(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f);
        }
    }

    public RectF getArea() {
        return new RectF(area);
    }

    public void setArea(RectF rect) {
        area.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), area.top, shadePaint);
        canvas.drawRect(0, area.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, area.top, area.left, area.bottom, shadePaint);
        canvas.drawRect(area.right, area.top, getWidth(), area.bottom, shadePaint);
        canvas.drawRect(area, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return area.contains(lastX, lastY);
            case MotionEvent.ACTION_MOVE:
                float dx = Math.max(-area.left, Math.min(getWidth() - area.right, event.getX() - lastX));
                float dy = Math.max(-area.top, Math.min(getHeight() - area.bottom, event.getY() - lastY));
                area.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
