/*
 * Draws two concentric circles at the centre of the view, a white outer circle and a red inner one
 * painted over it. onSizeChanged sets both radii from half the smaller padded side. When selected,
 * the inner radius is 90% of the outer, leaving a thin white ring; when not selected, the two
 * radii are equal and the ring disappears. setSelected recomputes only the inner radius from the
 * last size and redraws.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorbevo.common.utils.log.DorbevoLog;

public class ShapeView extends View {
    private float mCenterX;
    private float mCenterY;
    private float mSelectedRadius;
    private float mNormalRadius;
    private Paint mNormalPaint;
    private Paint mSelectedpaint;
    private float mHaltWidth;
    /**
     * Starts true, so the white ring shows as soon as the view is first sized.
     */
    private boolean mSelected = true;

    public ShapeView(Context context) {
        super(context);
        initView(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * attrs is not read; only the paints are set up.
     */
    private void initView(Context context, AttributeSet attrs) {
        initPaint();
    }

    private void initPaint() {
        mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNormalPaint.setColor(Color.RED);
        mSelectedpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedpaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outer circle is drawn first so the inner one covers its middle, leaving white only
        // where the outer radius is larger.
        super.onDraw(canvas);
        // 画外圈
        canvas.drawCircle(mCenterX, mCenterY, mSelectedRadius, mSelectedpaint);
        // 画内圈
        canvas.drawCircle(mCenterX, mCenterY, mNormalRadius, mNormalPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example: a 100x80 view with padding 10 on every side gives min(80, 60) = 60, so the half
        // width is 30.
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取最小的边长
        mHaltWidth = 0.5f * Math.min(w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom());
        DorbevoLog.errorCaller("------------->>> haltWidth " + mHaltWidth);
        // Negative when padding exceeds the size; the old centre and radii are then kept, all zero
        // if none were ever set.
        if (mHaltWidth < 0) return;
        // Centred on the full view size, not the padded area.
        mCenterX = w * 0.5f;
        mCenterY = h * 0.5f;
        // 赋值外圈半径
        mSelectedRadius = mHaltWidth;
        // With a half width of 30, the inner radius is 27 and the ring is 3 px wide.
        if (mSelected) {
            // 赋值内圈半径
            mNormalRadius = 0.9f * mHaltWidth;
        } else {
            // 赋值内圈半径
            mNormalRadius = mHaltWidth;
        }
            DorbevoLog.errorCaller("------------->>> haltWidth " + mHaltWidth + "   selectedRadius " + mSelectedRadius + "  normalRadius " + mNormalRadius);
    }

    @Override
    public void setSelected(boolean selected) {
        // Does not call super, so View.isSelected() does not follow this value; before the first
        // onSizeChanged the half width is 0, so both radii stay 0.
        mSelected = selected;
        if (mSelected) {
            // 赋值内圈半径
            mNormalRadius = 0.9f * mHaltWidth;
        } else {
            // 赋值内圈半径
            mNormalRadius = mHaltWidth;
        }
        // Requests a redraw so onDraw uses the new inner radius.
        invalidate();
    }
}
