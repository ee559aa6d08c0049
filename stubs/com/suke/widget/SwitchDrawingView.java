// Stand-in base for SwitchStateButton and SwitchHomeButton (not served here; the served switch-button has only SwitchButton): draws an on/off switch and reports taps without flipping itself.
package com.suke.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

abstract class SwitchDrawingView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;

    SwitchDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        setClickable(true);
        setOnClickListener(v -> onSwitchClicked());
    }

    /** A tap reports the current state; the owner flips the switch once the change is done. */
    abstract void onSwitchClicked();

    public boolean isChecked() {
        return checked;
    }

    /** Flips the switch without telling the listener. */
    public void toggleNoCallback() {
        checked = !checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        trackPaint.setColor(checked ? Color.parseColor("#2F80ED") : Color.parseColor("#C8C8C8"));
        canvas.drawRoundRect(track, height / 2, height / 2, trackPaint);
        float radius = height / 2 - inset;
        float cx = checked ? track.right - inset - radius : track.left + inset + radius;
        canvas.drawCircle(cx, track.centerY(), radius, thumbPaint);
    }
}
