// Stand-in for wheelview (com.contrarywind, not served here): a vertical picker wheel that draws its adapter's items, scrolls and flings by touch and settles on one item.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final float LINE_SPACING = 2.0f;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final float itemHeight;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /** How far the wheel is scrolled past currentItem, in pixels; positive moves to later items. */
    private float offset;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's attributes go only to View, so text size, colours and line spacing stay
        // fixed here, whereas the library's WheelView reads them from its XML attributes.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#D5D5D5"));
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        // A line of text is about 1.2 times the text size tall.
        itemHeight = textSize * 1.2f * LINE_SPACING;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                cancelAnimation();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                settle(offset - velocityY * 0.2f);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap above or below the centre moves the wheel to the tapped item.
                settle(offset + Math.round((e.getY() - getHeight() / 2f) / itemHeight) * itemHeight);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Shows the item at [index] without telling the listener. */
    public void setCurrentItem(int index) {
        cancelAnimation();
        currentItem = Math.max(0, Math.min(index, getItemsCount() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** The height of one row, in pixels. */
    public float getItemHeight() {
        return itemHeight;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void scrollBy(float distance) {
        int count = getItemsCount();
        if (count == 0) return;
        float min = -currentItem * itemHeight;
        float max = (count - 1 - currentItem) * itemHeight;
        offset = Math.max(min, Math.min(max, offset + distance));
        invalidate();
    }

    /** Animates to the item nearest to [targetOffset] and reports it when the wheel stops. */
    private void settle(float targetOffset) {
        int count = getItemsCount();
        if (count == 0) return;
        int target = Math.round(currentItem + targetOffset / itemHeight);
        target = Math.max(0, Math.min(count - 1, target));
        final int selected = target;
        cancelAnimation();
        animator = ValueAnimator.ofFloat(offset, (selected - currentItem) * itemHeight);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
            if (animation.getAnimatedFraction() >= 1f) {
                animator = null;
                currentItem = selected;
                offset = 0;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(selected);
                }
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && animator == null) {
            settle(offset);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            float widest = centerPaint.measureText("0000");
            for (int i = 0; i < getItemsCount(); i++) {
                widest = Math.max(widest, centerPaint.measureText(String.valueOf(adapter.getItem(i))));
            }
            width = resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        }
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Rows are drawn flat, with only the centred row in a darker paint, unlike the library's
     * WheelView, which scales the rows to look like a turning drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = getItemsCount();
        int reach = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        int shift = (int) Math.floor(offset / itemHeight);
        for (int k = shift - reach; k <= shift + reach; k++) {
            int index = currentItem + k;
            if (index < 0 || index >= count) continue;
            float rowCenter = centerY + k * itemHeight - offset;
            boolean centered = Math.abs(rowCenter - centerY) < itemHeight / 2;
            Paint paint = centered ? centerPaint : outerPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, baseline, paint);
        }
    }
}
