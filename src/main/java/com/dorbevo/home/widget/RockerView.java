package com.dorbevo.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A joystick for moving a pan-tilt camera: a ring with a knob that follows the finger. It reports
 * every move and each change of direction; letting go brings the knob back to the centre.
 */
public class RockerView extends View {

    public enum Direction {
        LEFT, RIGHT, UP, DOWN, CENTER
    }

    public interface OnRockerMoveListener {
        void onRockerMove();
    }

    public interface OnDirectionChangedListener {
        void onDirectionChanged(Direction direction);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float knobX;
    private float knobY;
    private Direction direction = Direction.CENTER;
    private OnRockerMoveListener onRockerMoveListener;
    private OnDirectionChangedListener onDirectionChangedListener;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        knobPaint.setColor(Color.WHITE);
    }

    public void setOnRockerMoveListener(OnRockerMoveListener listener) {
        this.onRockerMoveListener = listener;
    }

    public void setOnDirectionChangedListener(OnDirectionChangedListener listener) {
        this.onDirectionChangedListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        knobX = w / 2f;
        knobY = h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius(), ringPaint);
        canvas.drawCircle(knobX, knobY, radius() / 3f, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - centerX;
                float dy = event.getY() - centerY;
                float distance = (float) Math.hypot(dx, dy);
                float max = radius() * 2f / 3f;
                if (distance > max) {
                    dx = dx * max / distance;
                    dy = dy * max / distance;
                }
                knobX = centerX + dx;
                knobY = centerY + dy;
                invalidate();
                if (onRockerMoveListener != null) {
                    onRockerMoveListener.onRockerMove();
                }
                // Within a third of the ring counts as the centre.
                Direction now = distance < radius() / 3f ? Direction.CENTER
                        : Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? Direction.LEFT : Direction.RIGHT)
                        : (dy < 0 ? Direction.UP : Direction.DOWN);
                changeDirection(now);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = centerX;
                knobY = centerY;
                invalidate();
                changeDirection(Direction.CENTER);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void changeDirection(Direction now) {
        if (now != direction) {
            direction = now;
            if (onDirectionChangedListener != null) {
                onDirectionChangedListener.onDirectionChanged(now);
            }
        }
    }
}
