// Stand-in for GuideView (com.binioter.guideview, not served here): a mask over the activity that leaves its target clear and shows the components beside it.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Guide {
    private final GuideBuilder config;
    private boolean shouldCheckLocInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** True measures the target within the window, false on the whole screen. */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        if (mask != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) return;
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    /** Takes the mask away without telling the listener (after it heard onDismiss). */
    public void clear() {
        if (mask != null && mask.getParent() != null) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
    }

    private final class MaskView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF target = new RectF();
        private final float density;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            density = context.getResources().getDisplayMetrics().density;
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        /** The target's bounds in this view, grown by the padding. */
        private void locateTarget() {
            int[] targetLocation = new int[2];
            int[] ownLocation = new int[2];
            if (shouldCheckLocInWindow) {
                config.targetView.getLocationInWindow(targetLocation);
                getLocationInWindow(ownLocation);
            } else {
                config.targetView.getLocationOnScreen(targetLocation);
                getLocationOnScreen(ownLocation);
            }
            float left = targetLocation[0] - ownLocation[0];
            float top = targetLocation[1] - ownLocation[1];
            float padding = config.padding * density;
            target.set(left - padding, top - padding,
                    left + config.targetView.getWidth() + padding, top + config.targetView.getHeight() + padding);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            locateTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT: x = target.left - w; y = alongY(component, h); break;
                    case Component.ANCHOR_TOP: x = alongX(component, w); y = target.top - h; break;
                    case Component.ANCHOR_RIGHT: x = target.right; y = alongY(component, h); break;
                    case Component.ANCHOR_BOTTOM: x = alongX(component, w); y = target.bottom; break;
                    default: x = target.centerX() - w / 2f; y = target.centerY() - h / 2f; break;
                }
                x += component.getXOffset() * density;
                y += component.getYOffset() * density;
                // kept inside the view, as a guide shows its words on the screen
                x = Math.max(0, Math.min(x, (r - l) - w));
                child.layout((int) x, (int) y, (int) x + w, (int) y + h);
            }
        }

        private float alongX(Component component, int width) {
            switch (component.getFitPosition()) {
                case Component.FIT_START: return target.left;
                case Component.FIT_END: return target.right - width;
                default: return target.centerX() - width / 2f;
            }
        }

        private float alongY(Component component, int height) {
            switch (component.getFitPosition()) {
                case Component.FIT_START: return target.top;
                case Component.FIT_END: return target.bottom - height;
                default: return target.centerY() - height / 2f;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!config.overlayTarget) {
                if (config.graphStyle == Component.CIRCLE) {
                    path.addCircle(target.centerX(), target.centerY(), Math.max(target.width(), target.height()) / 2, Path.Direction.CW);
                } else {
                    float radius = config.corner * density;
                    path.addRoundRect(target, radius, radius, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && config.autoDismiss) {
                dismiss();
                return true;
            }
            return !config.outsideTouchable;
        }
    }
}
