package com.dorbevo.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableClickTextView extends AppCompatTextView {
    public DrawableClickTextView(Context context) {
        super(context);
    }

    public DrawableClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked; down and move events always reach super.
        if (event.getAction() == MotionEvent.ACTION_UP && mDrawableRightListener != null) {
            // Compound drawables are ordered left, top, right, bottom, so index 2 is the right
            // one.
            Drawable drawableRight = getCompoundDrawables()[2];
            // The release counts as a hit when its view-local x is at or past getWidth() minus the
            // drawable's width. The event is then consumed and super is skipped, so a normal click
            // does not also fire.
            if (drawableRight != null && event.getX() >= (getWidth() - drawableRight.getBounds().width())) {
                mDrawableRightListener.click();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setDrawableRightListener(DrawableRightClickListener listener) {
        this.mDrawableRightListener = listener;
    }

    private DrawableRightClickListener mDrawableRightListener;

    interface DrawableRightClickListener {
        void click();
    }
}
